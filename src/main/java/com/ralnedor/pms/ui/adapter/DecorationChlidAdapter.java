/*
 * Binds a list of HouseDecorationList records to rows of a ListView-style widget, using one
 * decoration_item layout per record. getView either inflates a new row and keeps its child views
 * in a ViewHolder stored as the row's tag, or takes that holder back from a recycled row. Either
 * way it then passes the holder and the record to setView. setView resets every view it controls,
 * then fills in the client name and phone, a status banner, a settled mark, the project name, the
 * estimated cost, the work period and a remark.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseDecorationList;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class DecorationChlidAdapter extends BaseAdapter {

    /**
     * Held by reference, and getCount and getView read it directly, so changes the caller makes
     * appear once the adapter is told to refresh.
     */
    private List<HouseDecorationList> list;
    private Context mContext;

    public DecorationChlidAdapter(Context mContext, List<HouseDecorationList> list) {
        super();
        this.mContext = mContext;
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
        // The row position doubles as the item id, so an item's id changes when entries before it
        // are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A null convertView means no row is free for reuse, so one is built and its view lookups
        // are done once here.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.decoration_item, null);
            vh.beizhu = (TextView) convertView.findViewById(R.id.tv_irc_beizhu);
            vh.fankui = (TextView) convertView.findViewById(R.id.tv_irc_fankui);
            vh.urgency = (TextView) convertView.findViewById(R.id.tv_irc_urgency);
            vh.address = (TextView) convertView.findViewById(R.id.tv_irc_address);
            vh.pdorgp = (ImageView) convertView.findViewById(R.id.iv_irc_pdorgp);
            vh.logo = (TextView) convertView.findViewById(R.id.tv_irc_logo);
            vh.phone = (TextView) convertView.findViewById(R.id.tv_irc_phone);
            vh.name = (TextView) convertView.findViewById(R.id.tv_irc_name);
            vh.state = (RelativeLayout) convertView.findViewById(R.id.rl_irc_state);
            vh.poto = (PhotoHorizontalScrollView) convertView.findViewById(R.id.dhs_irc_poto);
            // The tag lets the else branch below skip every findViewById call when a row is
            // reused.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Binding runs on both paths, because a recycled row still shows its previous record until
        // setView overwrites it.
        setView(vh, list.get(position));
        return convertView;
    }

    /**
     * Caches one row's child views so they are looked up only when the row is first inflated.
     */
    class ViewHolder {
        //网络图片
        PhotoHorizontalScrollView poto;

        //备注
        TextView beizhu;

        //反馈内容---装修时间
        TextView fankui;

        //紧急程度--预计费用
        TextView urgency;

        //地址---装修项目
        TextView address;

        //是否结算
        ImageView pdorgp;

        //装修状态
        TextView logo;

        //电话
        TextView phone;

        //承接人
        TextView name;

        //底图
        RelativeLayout state;
    }

    /**
     * Each field is first cleared, then written only when its StringUtil.isNotEmpty check returns
     * true. When the check fails, that view stays cleared, so a reused row shows nothing stale.
     */
    private void setView(ViewHolder vh, HouseDecorationList houseDecoration) {
        // The photo strip is hidden and set not to accept additions, and setView never shows it
        // again.
        vh.poto.setIsCanAdd(false);
        vh.poto.setVisibility(View.GONE);
        vh.name.setText("");
        vh.phone.setText("");
        vh.state.setBackgroundResource(0);
        vh.logo.setText("");
        vh.pdorgp.setVisibility(View.GONE);
        vh.address.setText("");
        vh.urgency.setText("");
        vh.fankui.setText("");

        // getWorker() is used without a null check here and on the next check, so every record
        // needs a non-null worker.
        if (StringUtil.isNotEmpty(houseDecoration.getWorker().getCustomer())) {
            vh.name.setText(houseDecoration.getWorker().getCustomer());
        }
        if (StringUtil.isNotEmpty(houseDecoration.getWorker().getCustomerCalls())) {
            vh.phone.setText(houseDecoration.getWorker().getCustomerCalls());
        }
        //装修状态结算
        if (StringUtil.isNotEmpty(houseDecoration.getDecorationStatus())) {
            // Only statuses "0" to "3" are handled. Any other value leaves the background and the
            // status label cleared.
            switch (houseDecoration.getDecorationStatus()) {
                // Example: status "1" gives the fir_up_two background and the label 装修中.
                case "0":
                    vh.state.setBackgroundResource(R.drawable.fir_up_one);
                    vh.logo.setText("待装修");
                    break;
                case "1":
                    vh.state.setBackgroundResource(R.drawable.fir_up_two);
                    vh.logo.setText("装修中");
                    break;
                case "2":
                    vh.state.setBackgroundResource(R.drawable.fit_up_three);
                    vh.logo.setText("已完成");
                    break;
                case "3":
                    vh.state.setBackgroundResource(R.drawable.fit_up_four);
                    vh.logo.setText("已验收");
                    break;
            }
        }
        if (StringUtil.isNotEmpty(houseDecoration.getIsSettlement())) {
            // "0" hides the settled mark and "1" shows it. Any other value leaves it hidden.
            if ("0".equals(houseDecoration.getIsSettlement())) {
                vh.pdorgp.setVisibility(View.GONE);
            } else if ("1".equals(houseDecoration.getIsSettlement())) {
                vh.pdorgp.setVisibility(View.VISIBLE);
            }
        }
        if (StringUtil.isNotEmpty(houseDecoration.getName())) {
            vh.address.setText("装修项目：" + houseDecoration.getName());
        }
        if (StringUtil.isNotEmpty(houseDecoration.getPredictMoney())) {
            vh.urgency.setText("预计费用：" + houseDecoration.getPredictMoney());
        }
        // Both times are required. A begin of A and an end of B give 装修时间：A-B, and if either is
        // empty the line stays cleared.
        if (StringUtil.isNotEmpty(houseDecoration.getBeginTime()) && StringUtil.isNotEmpty(houseDecoration.getEndTime())) {
            vh.fankui.setText("装修时间：" + houseDecoration.getBeginTime() + "-" + houseDecoration.getEndTime());
        }
        // The remark is written on every bind, with 无 as the fallback, which is why it is not in
        // the reset block above.
        if (StringUtil.isNotEmpty(houseDecoration.getComment())) {
            vh.beizhu.setText("备注：" + houseDecoration.getComment());
        } else {
            vh.beizhu.setText("备注：无");
        }
    }
}
