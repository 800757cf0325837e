/*
 * Callback contract for the house more-filter dialog: confirm delivers the chosen
 * HouseScreenMoreData, plus separate reset and dismiss events.
 */
package com.ralnedor.pms.interfaces;

import com.ralnedor.pms.bean.HouseScreenMoreData;

/**
 * 房源更多筛选弹框回调
 */
public interface HouseMoreScreenListenerInterface {

    /**
     * 确定筛选
     */
    void onClickHouseScreenButton(HouseScreenMoreData houseScreenMoreData);

    /**
     * 重置
     */
    void onClickHouseScreenResetButton();

    void onDismiss();
}
