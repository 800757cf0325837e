/*
 * Lists area circle names with BaseQuickAdapter and colors one entry green to mark it as selected,
 * all others black. The selection is an adapter position stored by setSelectedPosition; the setter
 * only stores the value, so callers must refresh the list for the colors to change.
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

public class CirclesAdapter extends BaseQuickAdapter<AreaCircleBean, BaseViewHolder> {


    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    /**
     * The context argument is not kept; only the layout id and data go to the superclass.
     */
    public CirclesAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<AreaCircleBean> data) {
        super(layoutResId, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, AreaCircleBean circleBean) {

        holder.setText(R.id.tvProvince,circleBean.getName());
        // Compares with the holder's current adapter position, so the highlight follows a list
        // position, not a particular item.
        if(selectedPosition==holder.getAdapterPosition()){
            holder.setTextColor(R.id.tvProvince, Color.parseColor("#31C27C"));
        }else{
            holder.setTextColor(R.id.tvProvince, Color.parseColor("#000000"));
        }

    }
}
