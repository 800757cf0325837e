/*
 * Lists Person entries by nickname and colours the selected row's text green and every other row's
 * text black. getView inflates a row, initView stores that row's two views in fields, and
 * adapterInitData fills those fields for the position. These two helpers share state through the
 * fields and must run in that order on the same row. The caller reads and moves the selection
 * through getSelectedPosition and setSelectedPosition.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Person;

import java.util.List;

public class SelectDepartmentPersonAdapter extends BaseAdapter {
    private Context mContext;
    private List<Person> list;

    private LinearLayout ll_item_ll;
    private TextView tv_item_text;

    /**
     * -1 means nothing is selected, because no list position can equal it.
     */
    private int selectedPosition = -1;

    /**
     * Lets the caller read back the chosen index, for example to fetch the Person with getItem.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public SelectDepartmentPersonAdapter(Context context, List<Person> list) {
        this.mContext = context;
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
        View v;// 声明一个v，用来返回View
        if (0 == 0) {
            // 每次都重新实例化子项的view
            v = View.inflate(mContext, R.layout.item_text, null);
        } else {
            v = convertView;
        }
        // initView must run before adapterInitData, which writes into the fields it sets; swapping
        // them would fill the previous row's views instead of this one.
        initView(v);
        adapterInitData(position);
        return v;// 返回这个view
    }

    private void initView(View v) {
        ll_item_ll = (LinearLayout)v.findViewById(R.id.ll_item_ll);
        tv_item_text = (TextView) v.findViewById(R.id.tv_item_text);
    }

    /**
     * Takes no view argument and works on whatever views the last initView call stored.
     */
    private void adapterInitData(int position) {

        tv_item_text.setText(list.get(position).getNickName());// 得到内容返回给视图

        if (selectedPosition == position) {// 判断当前位置是否被点击了
            tv_item_text.setTextColor(mContext.getResources().getColor(R.color.green_style));
        } else {
            tv_item_text.setTextColor(mContext.getResources().getColor(R.color.black));
        }

    }
}
