/*
 * Item callbacks from an income-and-expenditure list: delete by position, fixed payment for a
 * SouZi, or tapping a SouZi.
 */
package com.ralnedor.pms.interfaces;

import com.ralnedor.pms.bean.SouZi;

public interface CheckIncomeAndExpenditureListenerInterface {

    /**  删除 */
    void onDelete(int position);
    /**  固定月相 */
    void onFixedPayment(SouZi souZi);

    /** 点击 */
    void onClickItem(SouZi souZi);

}
