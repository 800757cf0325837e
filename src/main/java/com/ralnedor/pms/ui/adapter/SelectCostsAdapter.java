/*
 * Shows DictionaryBean entries as text rows in a ListView-style adapter and highlights one chosen
 * row. The row whose position equals seclection gets the green background and white text, and
 * every other row gets grey. The caller moves the highlight through setSeclection and must then
 * have the list redraw, because the setter does not notify the view.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.DictionaryBean;
import com.loopj.android.http.AsyncHttpClient;

import java.util.List;

public class SelectCostsAdapter extends BaseAdapter {
    TextView title;
    LinearLayout lin_text_bg;
    private Context mContext;
    private List<DictionaryBean> peizhiList;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first row is highlighted before any choice is made; a value outside 0 to
     * count minus one highlights no row.
     */
    private int seclection = 0;

    public SelectCostsAdapter(Context c, List<DictionaryBean> peizhiList) {
        mContext = c;
        this.peizhiList = peizhiList;
        // peizhiList must not be null, since size() is called on it here and again in getCount.
        AsyncHttpClient.log.e("xxxxxxxxx Adapter初始化", "" + peizhiList.size());

    }

    // 返回item的个数
    @Override
    public int getCount() {
        return peizhiList.size();
    }

    // 返回item的内容
    @Override
    public Object getItem(int position) {
        return peizhiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the entries
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;// 声明一个v，用来返回View
        if (0 == 0) {
            // 每次都重新实例化子项的view
            v = View.inflate(mContext, R.layout.item_selectcosts, null);
        } else {
            v = convertView;
        }

        // These are shared fields overwritten on each getView call, so after a call they point at
        // the last row built, not at any particular position.
        lin_text_bg = (LinearLayout) v.findViewById(R.id.lin_text_bg);
        title = (TextView) v.findViewById(R.id.text);

        title.setText(peizhiList.get(position).getKey());// 得到内容返回给视图
        // The entry id is stored as the TextView's tag, so it can be read back from the view alone
        // without going through the list.
        title.setTag(peizhiList.get(position).getId());// 得到内容返回给视图

        if (seclection == position) {// 判断当前位置是否被点击了
            lin_text_bg.setBackgroundColor(mContext.getResources().getColor(R.color.green00c76a));
            title.setTextColor(Color.WHITE);

        } else {
            lin_text_bg.setBackgroundColor(mContext.getResources().getColor(R.color.gray_e3e3e3));
            title.setTextColor(Color.GRAY);
        }
        return v;// 返回这个view
    }

    /**
     * Only stores the index; notifyDataSetChanged must follow for the rows to repaint with the new
     * highlight.
     */
    public void setSeclection(int seclection) {
        this.seclection = seclection;

    }
}
