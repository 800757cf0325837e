/*
 * Binds WarBean rows into a list in one of two layouts chosen by mode. Mode 1 shows a feed row
 * with the creation time, a colour-coded message tag, an avatar, the agent and the department. Any
 * other mode shows a ranking row with a medal image or rank number, the sign count, and either a
 * person or a team. convert reads isTeam on every bind, so setTeam must be called before rows are
 * bound or refreshed for the team look to apply.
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

public class WarAdapter extends BaseQuickAdapter<WarBean, BaseViewHolder> {

    /**
     * Team flag: only the exact string "2" selects team display, and null or empty means
     * per-person rows.
     */
    private String isTeam;
    /**
     * Layout selector read in convert. It stays 0 when the two-argument constructor is used, which
     * picks the ranking branch.
     */
    private int mode;

    public WarAdapter(int layoutResId, @Nullable List<WarBean> data) {
        super(layoutResId, data);
    }

    public WarAdapter(int layoutResId, @Nullable List<WarBean> data, final int mode) {
        super(layoutResId, data);
        this.mode = mode;

    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their look until they
     * are rebound.
     */
    public void setTeam(String isTeam) {
        this.isTeam = isTeam;
    }

    @Override
    protected void convert(BaseViewHolder helper, WarBean item) {
        if (mode == 1) {
            String substring = item.getTime().substring(item.getCreateTime().indexOf(" ") + 1);
            helper.setText(R.id.tv_war_item_id, item.getCreateTime());
            // Each known message gets its tag text plus " +1" and its own colour, and the "我来了"
            // case appends "! +1" instead. A null message throws NullPointerException from the
            // String switch, and a message matching no case leaves the tag view's text and colour
            // as they were.
            switch (item.getMessage()) {
                case "打破寂静":
                    helper.setText(R.id.tv_war_item_message, item.getMessage() + " +1");
                    helper.setTextColor(R.id.tv_war_item_message, Color.parseColor("#fe579e"));
                    break;
                case "我来了":
                    helper.setText(R.id.tv_war_item_message, item.getMessage() + "! +1");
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
            // An empty portrait clears the image so that a recycled row does not keep the previous
            // person's avatar.
            if (StringUtil.isNotEmpty(item.getHeadPortrait())) {
                ImageLoaderUtil.setImageView(item.getHeadPortrait(), (ImageView) helper.getView(R.id.iv_mine_photo));
            } else {
                helper.setImageDrawable(R.id.iv_mine_photo, null);
            }
            helper.setText(R.id.tv_war_item_title, item.getAgentName());
            helper.setText(R.id.tv_war_item_body, item.getDepartmentName());

        } else {
            // Ranks 1 to 3 show a medal drawable. Any other rank clears the medal and writes the
            // number, so rank 7 shows "7".
            if (item.getRanking() == 1) {
                helper.setImageDrawable(R.id.iv_war_id, mContext.getResources().getDrawable(R.drawable.no1));
            } else if (item.getRanking() == 2) {
                helper.setImageDrawable(R.id.iv_war_id, mContext.getResources().getDrawable(R.drawable.no2));
            } else if (item.getRanking() == 3) {
                helper.setImageDrawable(R.id.iv_war_id, mContext.getResources().getDrawable(R.drawable.no3));
            } else {
                helper.setImageDrawable(R.id.iv_war_id, null);
                // Concatenating with "" passes a String, so the text overload of setText is used
                // rather than the one that takes an int string resource id.
                helper.setText(R.id.tv_war_item_id, item.getRanking() + "");
            }
            // Team mode shows a fixed team avatar and uses getDeptName as the title.
            if (StringUtil.isNotEmpty(isTeam) && isTeam.equals("2")) {
                //显示部门的头像
                helper.setImageDrawable(R.id.iv_mine_photo, mContext.getResources().getDrawable(R.drawable.team_head));
                helper.setText(R.id.tv_war_item_title, item.getDeptName());
            } else {
                helper.setText(R.id.tv_war_item_title, item.getAgentName());
            }

            // This runs after the team branch, so a non-empty portrait URL is still loaded into
            // the avatar view in team mode. When the URL is empty, the "2" check keeps the team
            // drawable instead of clearing it.
            if (StringUtil.isNotEmpty(item.getHeadPortrait())) {
                ImageLoaderUtil.setImageView(item.getHeadPortrait(), (ImageView) helper.getView(R.id.iv_mine_photo));
            } else if (!"2".equals(isTeam)) {
                helper.setImageDrawable(R.id.iv_mine_photo, null);
            }
            helper.setText(R.id.tv_war_item_id, item.getRanking() + "");
            // The sign count is turned into text the same way so it is not read as a resource id.
            helper.setText(R.id.tv_war_item_time, item.getSignNum() + "");
            helper.setText(R.id.tv_war_item_body, item.getDepartmentName());
        }
    }
}
