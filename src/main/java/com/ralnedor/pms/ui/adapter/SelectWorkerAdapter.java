/*
 * Lists GongrenBean entries as rows with a customer name and phone in a ListView-style adapter.
 * getView reuses recycled rows through a holder stored as each row's tag, so the findViewById
 * lookups run only when a row is first inflated. Each bind then writes both text views from the
 * entry at that position.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.GongrenBean;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class SelectWorkerAdapter extends BaseAdapter {

    private Context context;
    private List<GongrenBean> mDatas;

    public SelectWorkerAdapter(Context context, List<GongrenBean> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        // An empty list gives 0 either way; mDatas must not be null, since size() is called on it
        // directly.
        return mDatas.size() > 0 ? mDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectWorkerAdapter.viewHoldr holdr;
        // A new row is inflated only when no recycled view is offered; otherwise the stored holder
        // supplies the views.
        if (convertView == null) {
            holdr = new SelectWorkerAdapter.viewHoldr();
            // Passing parent with attachToRoot false applies the parent's layout params without
            // adding the row to it; the list adds it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.selectworker_item, parent, false);
            holdr.name = (TextView)convertView.findViewById(R.id.item_fit_name_tv);
            holdr.phone = (TextView) convertView.findViewById(R.id.itme_fit_tv_phone);
            convertView.setTag(holdr);
        }else {
            holdr = (SelectWorkerAdapter.viewHoldr) convertView.getTag();
        }
        if (StringUtil.isNotEmpty(mDatas.get(position).getCustomer())) {
            holdr.name.setText(mDatas.get(position).getCustomer());
        } else {
            // Empty text is set explicitly so a recycled row does not keep the previous entry's
            // name.
            holdr.name.setText("");
        }
        if (StringUtil.isNotEmpty(mDatas.get(position).getCustomerCalls())) {
            holdr.phone.setText(mDatas.get(position).getCustomerCalls());
        } else {
            // Cleared for the same reason, so a stale phone number never shows on a reused row.
            holdr.phone.setText("");
        }

        return convertView;
    }


    /**
     * Holds one row's two TextViews; a row's holder is created once, stored with setTag and read
     * back with getTag.
     */
    class viewHoldr {
        TextView name;
        TextView phone;
    }
}
