/*
 * Binds DictionaryBean entries to tag cells showing each key, styled as selected or not by the
 * bean's own click value.
 */
package com.ralnedor.pms.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.DictionaryBean;

import java.util.List;

public class MyRoleAdapter extends BaseQuickAdapter<DictionaryBean, BaseViewHolder> {

    private int selectedPosition = -1;

    public MyRoleAdapter( int layoutResId, @Nullable List<DictionaryBean> data) {
        super(layoutResId, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryBean dictionaryBean) {
        helper.setText(R.id.tv_item,dictionaryBean.getKey());
        // A click value of 1 gives white text on green_rounded_bg. Any other value resets to black
        // on gray_circular_bead_bg, so recycled cells never keep the selected look. mContext here
        // is the field inherited from BaseQuickAdapter.
        if (1==dictionaryBean.getClick() ){
            helper.setTextColor(R.id.tv_item,mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_item,R.drawable.green_rounded_bg);
        }else {
            helper.setTextColor(R.id.tv_item,mContext.getResources().getColor(R.color.black));
            helper.setBackgroundRes(R.id.tv_item,R.drawable.gray_circular_bead_bg);
        }
    }
}
