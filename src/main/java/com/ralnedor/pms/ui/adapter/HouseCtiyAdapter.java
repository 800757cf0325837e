/*
 * Shows area names from AreaCircleBean items in a list row whose secondary info line is hidden on
 * every bind.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.AreaCircleBean;

import java.util.List;

public class HouseCtiyAdapter extends BaseQuickAdapter<AreaCircleBean, BaseViewHolder> {

    private Context mContext;

    public HouseCtiyAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<AreaCircleBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaCircleBean cityBean) {
        // Any exception thrown while setting the name blanks the name instead of leaving convert.
        // The info line is hidden on both paths, so a recycled row never shows it.
        try {
            helper.setText(R.id.tv_map_addrs_name, cityBean.getName());
            helper.getView(R.id.tv_map_addrs_info).setVisibility(View.GONE);
        } catch (Exception e) {
            helper.setText(R.id.tv_map_addrs_name, "");
            helper.getView(R.id.tv_map_addrs_info).setVisibility(View.GONE);
        }
    }

}
