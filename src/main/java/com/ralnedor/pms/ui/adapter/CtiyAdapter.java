/*
 * Lists area names and colors the row at selectedPosition green and every other row black.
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

public class CtiyAdapter extends BaseQuickAdapter<AreaCircleBean, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no row is highlighted until a position is set.
     */
    private int selectedPosition = -1;  //选中的位置

    public CtiyAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<AreaCircleBean> data) {
        super(layoutResId, data);
    }

    /**
     * This only stores the index. Rows recolor when they are bound again, so the caller has to
     * refresh the adapter for the change to show.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, AreaCircleBean item) {
        holder.setText(R.id.tvProvince, item.getName());
        if (selectedPosition == holder.getAdapterPosition()) {
            //当前选中项文字为绿色
            holder.setTextColor(R.id.tvProvince, Color.parseColor("#31c27c"));
        } else {
            holder.setTextColor(R.id.tvProvince, Color.parseColor("#000000"));
        }
    }
}
