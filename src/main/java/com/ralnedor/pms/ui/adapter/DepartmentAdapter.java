/*
 * Lists departments by name in a RecyclerView and colours the row whose adapter position equals
 * selectedPosition. The highlight colour depends on isType: a value of 1 picks blue_new, any other
 * value picks green_style, and every other row is black. setSelectedPosition and setType only
 * store their values. Rows change colour when they are next bound, so callers must refresh the
 * adapter after calling these setters.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Department;

import java.util.List;

public class DepartmentAdapter extends BaseQuickAdapter<Department, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectedPosition = 0;//选中的位置
    private Context mContext;
    public int isType;

    public DepartmentAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<Department> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    public void setType(int num) {
        isType = num;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, Department depart) {

        helper.setText(R.id.tv_item_text, depart.getName());

        if (isType != 1) {//选中相应位置
            // getAdapterPosition is read at bind time, so the comparison follows the row's current
            // place in the data.
            if (selectedPosition == helper.getAdapterPosition()) {
                helper.setTextColor(R.id.tv_item_text, mContext.getResources().getColor(R.color.green_style));
            } else {
                helper.setTextColor(R.id.tv_item_text, Color.BLACK);
            }
        } else {
            if (selectedPosition == helper.getAdapterPosition()) {
                helper.setTextColor(R.id.tv_item_text, mContext.getResources().getColor(R.color.blue_new));
            } else {
                helper.setTextColor(R.id.tv_item_text, Color.BLACK);
            }
        }
    }

}
