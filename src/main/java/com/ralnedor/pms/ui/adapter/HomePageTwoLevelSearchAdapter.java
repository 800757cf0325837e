/*
 * Binds each HouseBean to a row with two text views, filling one from getTwoScreenTitleName and
 * the other from getTwoScrenntContent, with no fallback text, so each row shows exactly what those
 * getters return.
 */
package com.ralnedor.pms.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseBean;

import java.util.List;

public class HomePageTwoLevelSearchAdapter extends BaseQuickAdapter<HouseBean, BaseViewHolder> {

    public HomePageTwoLevelSearchAdapter(@LayoutRes int layoutResId, @Nullable List<HouseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HouseBean item) {
        holder.setText(R.id.tv_istl_screennaem, item.getTwoScreenTitleName());
        holder.setText(R.id.tv_istl_screen_content, item.getTwoScrenntContent());
    }
}
