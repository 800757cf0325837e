/*
 * Binds WarBean rows into a feed list. Each row shows a clock time cut from the creation timestamp
 * and a colour-coded message tag. It then shows either the team avatar with the department name or
 * the person's portrait with the agent name. The team choice comes from setTeam and is read on
 * every bind, so it must be set before rows are bound.
 */
package com.ralnedor.pms.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.WarBean;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class WarZJAdapter extends BaseQuickAdapter<WarBean, BaseViewHolder> {


    /**
     * Only the exact string "2" means team display; null or any other value shows people.
     */
    private String isTeam;

    public WarZJAdapter(int layoutResId, @Nullable List<WarBean> data) {
        super(layoutResId, data);
    }

    public void setTeam(String isTeam) {
        this.isTeam = isTeam;
    }

    @Override
    protected void convert(BaseViewHolder helper, WarBean item) {
        // Takes the text after the first space and drops the last three characters, so "d
        // 09:30:15" gives "09:30". A timestamp with no space starts at index 0. One shorter than
        // three characters throws StringIndexOutOfBoundsException.
        String substring = item.getCreateTime().substring(item.getCreateTime().indexOf(" ") + 1, item.getCreateTime().length() - 3);
        helper.setText(R.id.tv_war_item_id, substring);
        // Unlike WarAdapter, the second case matches the message with its exclamation mark already
        // included, so both adapters show the same tag text. A null message throws from the String
        // switch, and an unmatched one leaves the tag view as it was.
        switch (item.getMessage()) {
            case "打破寂静":
                helper.setText(R.id.tv_war_item_message, item.getMessage() + " +1");
                helper.setTextColor(R.id.tv_war_item_message, Color.parseColor("#fe579e"));
                break;
            case "我来了!":
                helper.setText(R.id.tv_war_item_message, item.getMessage() + " +1");
                helper.setTextColor(R.id.tv_war_item_message, Color.parseColor("#0bdbd4"));
                break;
            case "乘风破浪":
                helper.setText(R.id.tv_war_item_message, item.getMessage() + " +1");
                helper.setTextColor(R.id.tv_war_item_message, Color.parseColor("#20a9f7"));
                break;
            case "激流勇进":
                helper.setText(R.id.tv_war_item_message, item.getMessage() + " +1");
                helper.setTextColor(R.id.tv_war_item_message, Color.parseColor("#f9ca3a"));
                break;
            case "穷追不舍":
                helper.setText(R.id.tv_war_item_message, item.getMessage() + " +1");
                helper.setTextColor(R.id.tv_war_item_message, Color.parseColor("#ff8c40"));
                break;
            case "勇往直前":
                helper.setText(R.id.tv_war_item_message, item.getMessage() + " +1");
                helper.setTextColor(R.id.tv_war_item_message, Color.parseColor("#1bce7b"));
                break;
            case "早鸟吃虫":
                helper.setText(R.id.tv_war_item_message, item.getMessage() + " +1");
                helper.setTextColor(R.id.tv_war_item_message, Color.parseColor("#c925ff"));
                break;
            case "高歌猛进":
                helper.setText(R.id.tv_war_item_message, item.getMessage() + " +1");
                helper.setTextColor(R.id.tv_war_item_message, Color.parseColor("#485eff"));
                break;
        }
        // Team rows use a fixed team drawable and getDeptName. Person rows fall back to the
        // mine_pic drawable when no portrait URL is given.
        if (StringUtil.isNotEmpty(isTeam) && isTeam.equals("2")) {
            helper.setImageDrawable(R.id.iv_mine_photo, mContext.getResources().getDrawable(R.drawable.team_head));
            helper.setText(R.id.tv_war_item_title, item.getDeptName());
        } else {
            if (StringUtil.isNotEmpty(item.getHeadPortrait())) {
                ImageLoaderUtil.setImageView(item.getHeadPortrait(), (ImageView) helper.getView(R.id.iv_mine_photo));
            } else {
                helper.setImageDrawable(R.id.iv_mine_photo, mContext.getResources().getDrawable(R.drawable.mine_pic));
            }
            helper.setText(R.id.tv_war_item_title, item.getAgentName());
        }
        helper.setText(R.id.tv_war_item_body, item.getDepartmentName());

    }
}
