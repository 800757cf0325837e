/*
 * Shows departments with a "choose this" control and reports a choice through a listener supplied
 * by the caller. An entry whose id equals the BACK_LAST_DEPARTMENT string resource is drawn as a
 * back row, with its own icon and no choose control. Tapping the control stores the row's adapter
 * position, requests a redraw, and passes the department's id, name and position to the listener.
 * The chosen row is then drawn with white text on a green_down background, and the others with
 * black text on white.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Department;
import com.ralnedor.pms.interfaces.DepartmentSelectAdapterListenerInterface;

import java.util.List;

public class DepartmentSelectAdapter extends BaseQuickAdapter<Department, BaseViewHolder> {

    private Context mContext;
    /**
     * -1 matches no row, so nothing is highlighted until a choice is made or setSelectedPosition
     * is called.
     */
    private int selectedPosition = -1;
    /**
     * Called on every tap, so it must be non-null whenever a choose control can be tapped.
     */
    private DepartmentSelectAdapterListenerInterface departmentSelectAdapterListenerInterface;

    public DepartmentSelectAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<Department> data, DepartmentSelectAdapterListenerInterface departmentSelectAdapterListenerInterface) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.departmentSelectAdapterListenerInterface = departmentSelectAdapterListenerInterface;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final Department depart) {

        // The back entry is recognised by its id matching the resource string, not by its
        // position.
        if (mContext.getString(R.string.BACK_LAST_DEPARTMENT).equals(depart.getId())) {
            holder.setVisible(R.id.iv_deparm_back_last, true);
            holder.setVisible(R.id.ll_item_chooseThis, false);
        } else {
            holder.setVisible(R.id.iv_deparm_back_last, false);
            holder.setVisible(R.id.ll_item_chooseThis, true);
            // A new listener is set on each bind and replaces the one a recycled row had, so it
            // always refers to the holder and department of the current bind.
            holder.getView(R.id.ll_item_chooseThis).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The redraw happens on a later layout pass, after this handler returns, so
                    // rows are rebound with the position stored on the next line.
                    notifyDataSetChanged();
                    selectedPosition = holder.getAdapterPosition();
                    departmentSelectAdapterListenerInterface.onClickThis(depart.getId(), depart.getName(), selectedPosition);
                }
            });
        }

        // A null name leaves the text view as it was on the reused row.
        if (null != depart.getName())
            holder.setText(R.id.tv_item_text, depart.getName());
        // Every style is set in both branches, so a reused row never keeps a previous record's
        // highlight.
        if (selectedPosition == holder.getAdapterPosition()) {
            holder.setTextColor(R.id.tv_item_text, Color.WHITE);
            holder.setTextColor(R.id.tv_item_chooseThis, Color.WHITE);
            holder.setBackgroundRes(R.id.tv_item_chooseThis, R.drawable.text_white);
            holder.setBackgroundColor(R.id.ll_item_parent, mContext.getResources().getColor(R.color.green_down));
        } else {
            holder.setTextColor(R.id.tv_item_text, Color.BLACK);
            holder.setTextColor(R.id.tv_item_chooseThis, mContext.getResources().getColor(R.color.green_style));
            holder.setBackgroundRes(R.id.tv_item_chooseThis, R.drawable.background_textview_green3);
            holder.setBackgroundColor(R.id.ll_item_parent, Color.WHITE);
        }
    }
}
