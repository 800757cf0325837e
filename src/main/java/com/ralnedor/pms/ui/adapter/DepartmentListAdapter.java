/*
 * Shows department names in a ListView-style widget, colouring the row at selectedPosition
 * green_style and the rest black. getView inflates item_text again on every call instead of
 * reusing convertView. initView then stores that row's child views in the adapter's own fields,
 * and adapterInitData fills them. Those fields are overwritten on every call, so initView must run
 * before adapterInitData for the same row.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Department;

import java.util.List;

public class DepartmentListAdapter extends BaseAdapter {

    private Context mContext;
    private List<Department> list;
    /**
     * -1 matches no position, so no row is highlighted until a selection is set.
     */
    private int selectedPosition = -1;
    /**
     * This field and the next point only at the views of the most recently built row. They hold
     * the right row only between initView and adapterInitData within one getView call.
     */
    private LinearLayout ll_item_ll;
    private TextView tv_item_text;

    public int getSelectedPosition() {
        return selectedPosition;

    }

    /**
     * Only stores the value; the highlight moves when the widget next asks for rows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public DepartmentListAdapter(Context context, List<Department> list) {
        super();
        mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //每次都重新加载布局，不复用 convertView
        View v = View.inflate(mContext, R.layout.item_text, null);

        initView(v);
        adapterInitData(position);
        return v;
    }

    private void initView(View v) {
        ll_item_ll = (LinearLayout) v.findViewById(R.id.ll_item_ll);

        tv_item_text = (TextView) v.findViewById(R.id.tv_item_text);

    }

    /**
     * position must be a valid index into list, as supplied by the widget through getView.
     */
    private void adapterInitData(final int position) {

        tv_item_text.setText(list.get(position).getName());
        if (selectedPosition == position) {
            tv_item_text.setTextColor(mContext.getResources().getColor(R.color.green_style));
        } else {
            tv_item_text.setTextColor(mContext.getResources().getColor(R.color.black));
        }


    }

}
