/*
 * Feeds a grid of house configuration items, one cell per HouseConfigure, with its pic resource
 * shown as an icon above its configuration name. getView builds a cell in code the first time it
 * is needed. When a cell is reused, getView reads its two children back by index and refills them.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseConfigure;

import java.util.List;

/**
 * 房源详情的配置网格：每格上面是配置图标（bean 的 pic），下面是配置名称
 */
public class HouseConfigAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, and getCount reads its size on every call, so changes to it need
     * notifyDataSetChanged before the grid shows them.
     */
    private List<HouseConfigure> list;

    public HouseConfigAdapter(Context context, List<HouseConfigure> list) {
        this.context = context;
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
        ImageView imageView;
        TextView textView;
        // A new cell is a vertical LinearLayout with 8dp top and bottom padding, a 28dp square
        // icon and 12sp centred text.
        if (convertView == null) {
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            layout.setPadding(0, (int) (8 * density), 0, (int) (8 * density));
            imageView = new ImageView(context);
            layout.addView(imageView, new LinearLayout.LayoutParams((int) (28 * density), (int) (28 * density)));
            textView = new TextView(context);
            textView.setTextSize(12);
            textView.setTextColor(context.getResources().getColor(R.color.title));
            textView.setGravity(Gravity.CENTER);
            layout.addView(textView);
            convertView = layout;
        } else {
            // A reused cell is taken to be the layout built above, with child 0 the icon and child
            // 1 the name; any change to the child order must be matched here.
            imageView = (ImageView) ((LinearLayout) convertView).getChildAt(0);
            textView = (TextView) ((LinearLayout) convertView).getChildAt(1);
        }
        HouseConfigure bean = list.get(position);
        // getPic is used as a drawable resource id, and getPeiZhiKey as the text shown under the
        // icon.
        imageView.setImageResource(bean.getPic());
        textView.setText(bean.getPeiZhiKey());
        return convertView;
    }
}
