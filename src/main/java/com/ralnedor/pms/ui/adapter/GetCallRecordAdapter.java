/*
 * Binds a list of MyCallLog entries to rows of a classic list view, showing each entry's number,
 * formatted date and a direction label with an icon chosen from its CallLog.Calls type. The
 * constructor keeps the list it is given, so getCount and getItem always read that list's current
 * contents. getView reuses the recycled convertView when the list view supplies one and inflates
 * mitemLayoutId only when there is none.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.provider.CallLog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.MyCallLog;

import java.util.List;

public class GetCallRecordAdapter extends BaseAdapter {
    Context mcontext;
    LayoutInflater mLayoutInflater;
    List<MyCallLog> mcalllogListData;
    int mitemLayoutId;

    public GetCallRecordAdapter(Context context,
                                List<MyCallLog> calllogListData, int itemLayoutId) {
        mcontext = context;
        mcalllogListData = calllogListData;
        mitemLayoutId = itemLayoutId;
        // Built once from the stored context so every getView call reuses the same inflater.
        mLayoutInflater = LayoutInflater.from(this.mcontext);
    }

    @Override
    public int getCount() {
        return mcalllogListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mcalllogListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the entry's hashCode, so ids are only as distinct and stable as
        // MyCallLog's hashCode makes them.
        return mcalllogListData.get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With no parent passed, the layout_ attributes on the item layout's root are not
            // resolved against the list.
            convertView = mLayoutInflater.inflate(mitemLayoutId, null);
        }
        // The item layout must contain all four ids looked up here; they are looked up again on
        // every bind, including for recycled views.
        TextView numberTv = (TextView) convertView
                .findViewById(R.id.call_log_item_number);
        TextView dateTv = (TextView) convertView
                .findViewById(R.id.call_log_item_date);

        TextView tv_cli_state = (TextView) convertView.findViewById(R.id.tv_cli_state);
        ImageView iv_cli_state = (ImageView) convertView.findViewById(R.id.iv_cli_state);

        MyCallLog nowCallLogs = mcalllogListData.get(position);

        //填充数据
        if (nowCallLogs.getTelNumber() != null) {
            numberTv.setText(nowCallLogs.getTelNumber());
        } else {
            numberTv.setText("保密");
        }
        dateTv.setText(nowCallLogs.getDateFormat());

        // A type other than incoming, outgoing or missed reaches default, which sets no label or
        // icon, so a recycled view keeps what its previous entry set.
        switch (nowCallLogs.getType()) {
            case CallLog.Calls.INCOMING_TYPE:
                tv_cli_state.setText("呼入");
                tv_cli_state.setTextColor(mcontext.getResources().getColor(R.color.hui999999));
                iv_cli_state.setImageResource(R.drawable.call_phone_in);
                break;
            case CallLog.Calls.OUTGOING_TYPE:
                tv_cli_state.setText("呼出");
                tv_cli_state.setTextColor(mcontext.getResources().getColor(R.color.hui999999));
                iv_cli_state.setImageResource(R.drawable.call_phone_out);
                break;
            case CallLog.Calls.MISSED_TYPE:
                tv_cli_state.setText("未接");
                tv_cli_state.setTextColor(mcontext.getResources().getColor(R.color.red));
                iv_cli_state.setImageResource(0);//如果是未接。就不添加图片增大小图片
                break;
            default:
                break;
        }

        return convertView;
    }

}
