/*
 * Lists people by nickname in a RecyclerView and colours the row at selectedPosition. The
 * highlight is blue_new when isType is 1 and green_style otherwise, and every other row is black.
 * The setters only store state, so callers refresh the adapter to see a change.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Person;

import java.util.List;

public class DepartmentPersonAdapter extends BaseQuickAdapter<Person, BaseViewHolder> {

    private Context mContext;
    /**
     * Keeps the same reference that is handed to the base class, so both see the same entries.
     */
    private List<Person> list;
    /**
     * -1 matches no adapter position, so nothing is highlighted at first.
     */
    private int selectedPosition = -1;

    private TextView tv_item_text;
    public int isType;

    public DepartmentPersonAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<Person> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.list = data;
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
    protected void convert(BaseViewHolder helper, Person person) {
        helper.setText(R.id.tv_item_text,person.getNickName());
        if (isType != 1) {
            // Compared with the row's adapter position at bind time. For example, a
            // selectedPosition of 2 colours the third row.
            if (selectedPosition == helper.getAdapterPosition()) {
                helper.setTextColor(R.id.tv_item_text, mContext.getResources().getColor(R.color.green_style));
            } else {
                helper.setTextColor(R.id.tv_item_text, mContext.getResources().getColor(R.color.black));
            }
        } else {
            if (selectedPosition == helper.getAdapterPosition()) {
                helper.setTextColor(R.id.tv_item_text, mContext.getResources().getColor(R.color.blue_new));
            } else {
                helper.setTextColor(R.id.tv_item_text, mContext.getResources().getColor(R.color.black));
            }
        }
    }
}
