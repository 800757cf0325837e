/*
 * Lists area names and paints the selected one green (#31C27C) and the rest black.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.AreaCircleBean;

import java.util.List;

public class AreasAdapter extends BaseQuickAdapter<AreaCircleBean, BaseViewHolder> {
    /**
     * Starts at -1, so it matches no bound row before setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public AreasAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<AreaCircleBean> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the index; rows show the new colour once the caller has them rebound, for
     * example through a notify call.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder holder, AreaCircleBean areaBean) {
        holder.setText(R.id.tvProvince, areaBean.getName());
        // Both branches set a colour because holders are recycled.
        if (selectedPosition == holder.getAdapterPosition()) {
            holder.setTextColor(R.id.tvProvince, Color.parseColor("#31C27C"));
        } else {
            holder.setTextColor(R.id.tvProvince, Color.parseColor("#000000"));
        }
    }
}
