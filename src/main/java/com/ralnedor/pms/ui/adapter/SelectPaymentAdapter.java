/*
 * Shows DictionaryBean entries as payment-choice text rows and highlights the row at index
 * seclection in green with white text, and the others in grey. getView builds a fresh row and
 * writes into two shared view fields before colouring it. The caller changes the highlight with
 * setSeclection and then has the list redraw. The list size is also logged through
 * AsyncHttpClient's logger, once when the adapter is built and again on every getView call.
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

public class SelectPaymentAdapter extends BaseAdapter {
    TextView title;
    LinearLayout lin_text_bg;
    private Context mContext;
    private List<DictionaryBean> peizhiList;
    private LayoutInflater inflater;
    /**
     * Defaults to 0, so the first entry shows as chosen until the caller sets another index.
     */
    private int seclection = 0;

    public SelectPaymentAdapter(Context c, List<DictionaryBean> peizhiList) {
        mContext = c;
        this.peizhiList = peizhiList;
        // peizhiList must be non-null; size() is called here and again in getCount and getView.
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
        // Returns the position itself as the id, so it follows list order rather than the entry.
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
        // title and lin_text_bg are fields, so each getView call overwrites them with the row it
        // is building.
        title = (TextView) v.findViewById(R.id.text);// 得到子项的view实例,还有里面的内容
        lin_text_bg = (LinearLayout) v.findViewById(R.id.lin_text_bg);// 得到子项的view实例,还有里面的内容

        title.setText(peizhiList.get(position).getKey());// 得到内容返回给视图
        // The entry id rides on the TextView as its tag, so code holding only the view can recover
        // which entry it shows.
        title.setTag(peizhiList.get(position).getId());// 得到内容返回给视图

        // Runs on every row bound, so scrolling a long list writes one error-level log line per
        // row.
        AsyncHttpClient.log.e("xxxxxxxxx Adapter", "" + peizhiList.size());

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
     * Stores the index only; nothing is redrawn until notifyDataSetChanged is called.
     */
    public void setSeclection(int seclection) {
        this.seclection = seclection;

    }
}
