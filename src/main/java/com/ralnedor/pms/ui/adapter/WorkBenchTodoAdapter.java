/*
 * Feeds a ListView with up to four to-do entries. Each row shows the content and a clock time
 * taken from the reminder time or, when that is empty, from getCt. Rows reuse inflated views
 * through a GroupHolder stored as the view's tag.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Todo;
import com.ralnedor.pms.utils.StringUtil;
import com.loopj.android.http.AsyncHttpClient;

import java.util.List;

public class WorkBenchTodoAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy, so the count and rows follow its contents at
     * each call.
     */
    private List<Todo> list;
    /**
     * Scratch field overwritten at the start of each getView; it carries nothing between calls.
     */
    private Todo remind;

    public WorkBenchTodoAdapter(Context context, List<Todo> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Caps the row count at four: a list of 10 shows 4 rows, and a list of 3 shows 3.
        return list.size() <= 4 ? list.size() : 4;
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
        remind = list.get(position);
        // A null entry returns the recycled view unchanged, or null when there is no view to
        // reuse.
        if (remind == null) return convertView;
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_workbenchtodo, parent, false);
            holder.time = (TextView) convertView.findViewById(R.id.tv_iriw_time);
            holder.event = (TextView) convertView.findViewById(R.id.tv_iriw_content);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // Clears the time first so that a reused row does not keep the previous entry's time when
        // this entry has none or fails to parse.
        holder.time.setText("");
        holder.event.setText(remind.getContent());
        if(StringUtil.isNotEmpty(remind.getRemindTime())||StringUtil.isNotEmpty(remind.getCt())){
            try {
                // The reminder time wins when it is non-empty; otherwise getCt is used.
                String timeEnd = StringUtil.isNotEmpty(remind.getRemindTime()) ? remind.getRemindTime() : remind.getCt();
                // Keeps the text after the first space: "d 09:30" gives "09:30". Without a space,
                // index 1 throws and is caught below, and the time stays blank for this
                // row.
                String datas = timeEnd.split(" ")[1];
                holder.time.setText(datas);
                holder.event.setText(remind.getContent());
            } catch (Exception e) {
                // Parse failures are only logged, and the row still shows its content.
                AsyncHttpClient.log.e("xxxxxxxx", "日期格式异常!");
            }
        }
        return convertView;
    }

    class GroupHolder {
        TextView time;
        TextView event;
    }
}
