/*
 * Renders house search results. Each row shows an address joined from area, building, unit, number
 * and room name, an optional ledger line, and a status label colored by status code. A contact
 * line shows the owner or the tenant, depending on getYzAndZk. Every bind first makes the three
 * optional views visible, and the later branches only hide them. A room name of "无对应房源!" replaces
 * the address and hides those three views. Empty address parts become "" rather than null, so the
 * joined address never contains "null".
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseBean;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class HomePageSearchAdapter extends BaseQuickAdapter<HouseBean, BaseViewHolder> {

    private Context mContext;

    public HomePageSearchAdapter(Context context,@LayoutRes int layoutResId, @Nullable List<HouseBean> data) {
        super(layoutResId, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HouseBean item) {
        // Each address part starts as "" and takes the item's value only when StringUtil.isNotEmpty
        // returns true for it.
        String xiaoQuName = "";
        if (StringUtil.isNotEmpty(item.getQuyuCName())) {
            xiaoQuName = item.getQuyuCName();
        }
        String louDongName = "";
        if (StringUtil.isNotEmpty(item.getLouNo())) {
            louDongName = item.getLouNo();
        }
        String danYuan = "";
        if (StringUtil.isNotEmpty(item.getMen())) {
            danYuan = item.getMen();
        }
        String fnagNum = "";
        if (StringUtil.isNotEmpty(item.getFangNo())) {
            fnagNum = item.getFangNo();
        }
        String fnagJianName = "";
        if (StringUtil.isNotEmpty(item.getFangjianName())) {
            fnagJianName = item.getFangjianName();
        }

        // Reset first, because the branches below only set GONE and recycled rows would otherwise
        // keep the previous item's hidden state.
        holder.getView(R.id.tv_ishp_housenum).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_ishp_housestate).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_ishp_zkyz_info).setVisibility(View.VISIBLE);
        // The sentinel room name hides the other three views, but the status and contact steps
        // below still write text into them.
        if (StringUtil.isNotEmpty(item.getFangjianName()) && item.getFangjianName().equals("无对应房源!")) {
            holder.setText(R.id.tv_ishp_house_address, "无对应房源!");
            holder.getView(R.id.tv_ishp_housenum).setVisibility(View.GONE);
            holder.getView(R.id.tv_ishp_housestate).setVisibility(View.GONE);
            holder.getView(R.id.tv_ishp_zkyz_info).setVisibility(View.GONE);

        } else {
            // Example: area "A", building "3", unit "2", number "101", room "B" gives
            // "A3栋2单元101-B". If every part is empty, the row shows "栋单元-".
            holder.setText(R.id.tv_ishp_house_address, xiaoQuName + louDongName + "栋" + danYuan + "单元" + fnagNum + "-" + fnagJianName);
        }
        if (StringUtil.isNotEmpty(item.getTaizhang())) {
            holder.setText(R.id.tv_ishp_housenum, item.getTaizhang());
        } else {
            holder.getView(R.id.tv_ishp_housenum).setVisibility(View.GONE);
        }
        // The status text and color change only when a status is present; an absent status leaves
        // both as the recycled view had them.
        if (StringUtil.isNotEmpty(item.getStatus())) { //房源状态
            int color = R.color.title;
            String houseName="";

            // An unlisted code keeps houseName "" and the R.color.title color, so the label shows
            // blank text.
            switch (item.getStatus()) {
                case "10"://待配置
                    color = R.color.housetypepz;
                    houseName="待配置";
                    break;
                case "11"://配置中
                    color = R.color.housetypepz;
                    houseName="配置中";
                    break;
                case "20"://空置
                    color = R.color.kong_zhi_1;
                    houseName="空置";
                    break;
                case "30"://预定
                    color = R.color.housetypeyd;
                    houseName="预订";
                    break;
                case "40"://成租
                    color = R.color.housetypecz;
                    houseName="成租";
                    break;
                case "50"://正常退
                    color = R.color.gray_afafaf;
                    houseName="正常退";
                    break;
                case "51"://非正常退
                    color = R.color.gray_afafaf;
                    houseName="非正常退";
                    break;
                case "60"://无效
                    color = R.color.gray_afafaf;
                    houseName="无效";
                    break;
            }

            holder.setText(R.id.tv_ishp_housestate, houseName);
            holder.setTextColor(R.id.tv_ishp_housestate,mContext.getResources().getColor(color));

        }

        // Codes 4 and 5 show the owner, codes 1, 2, 3, 6 and 7 show the tenant, and any other
        // value, such as 0, hides the line.
        if (item.getYzAndZk() == 4||item.getYzAndZk() == 5) {//业主信息
            String fangZhuName = "";
            if (StringUtil.isNotEmpty(item.getFangZhuName())) {
                fangZhuName = item.getFangZhuName();
            }
            String fangzhuPhone = "";
            if (StringUtil.isNotEmpty(item.getFangZhuPhone())) {
                fangzhuPhone = item.getFangZhuPhone();
            }
            // The bare label is used when StringUtil.isNotEmpty is false for both name and phone.
            // Otherwise the label is followed by name, a space and phone.
            if (!StringUtil.isNotEmpty(fangZhuName) && !StringUtil.isNotEmpty(fangzhuPhone)) {
                holder.setText(R.id.tv_ishp_zkyz_info, "业主：");
            } else {
                // With only a name, for example "X", the text ends with a space: "业主：X ".
                holder.setText(R.id.tv_ishp_zkyz_info, "业主：" + fangZhuName + " " + fangzhuPhone);
            }
        } else if (item.getYzAndZk() == 1||item.getYzAndZk() == 2||item.getYzAndZk() == 3||
                item.getYzAndZk() == 6||item.getYzAndZk() ==7) {//租客信息
            String zukeName = "";
            if (StringUtil.isNotEmpty(item.getZukeName())) {
                zukeName = item.getZukeName();
            }
            String zukePhone = "";
            if (StringUtil.isNotEmpty(item.getZukePhone())) {
                zukePhone = item.getZukePhone();
            }
            if (!StringUtil.isNotEmpty(zukeName) && !StringUtil.isNotEmpty(zukePhone)) {
                holder.setText(R.id.tv_ishp_zkyz_info, "租客：");
            } else {
                // Same rule as the owner line: a trailing or leading space appears when only one
                // of the two parts is present.
                holder.setText(R.id.tv_ishp_zkyz_info, "租客：" + zukeName + " " + zukePhone);
            }
        } else {
            holder.getView(R.id.tv_ishp_zkyz_info).setVisibility(View.GONE);
        }
    }
}
