/*
 * Draws GuestFollowUp entries as a vertical timeline. Each row hides its upper connector when it
 * is first and its lower connector when it is last, and the last row's dot uses the blue drawable.
 * Empty text fields show "", and the type-name label is hidden rather than left blank.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.GuestFollowUp;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class GuestFollowUpRecordAdapter extends BaseQuickAdapter<GuestFollowUp, BaseViewHolder> {

    private Context mContext;

    public GuestFollowUpRecordAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<GuestFollowUp> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GuestFollowUp item) {
        // Position is compared with getData().size(); for a one-item list, row 0 hides both
        // connectors and gets the blue dot.
        if (holder.getAdapterPosition() == 0) {
            holder.setVisible(R.id.v_ifu_up_line, false);
        } else {
            holder.setVisible(R.id.v_ifu_up_line, true);
        }
        if (holder.getAdapterPosition() == getData().size() - 1) {
            holder.setVisible(R.id.v_ifu_down_line, false);
            holder.setImageResource(R.id.iv_ifu_cent_line, R.drawable.or_yuan_dian_blue);
        } else {
            holder.setVisible(R.id.v_ifu_down_line, true);
            holder.setImageResource(R.id.iv_ifu_cent_line, R.drawable.or_yuan_dian);
        }

        if (StringUtil.isNotEmpty(item.getGfGotoTime())) {
            // Every hyphen in the visit time becomes a dot; the rest of the string is shown
            // unchanged.
            holder.setText(R.id.tv_ifu_followTime, item.getGfGotoTime().replace("-","."));
        } else {
            holder.setText(R.id.tv_ifu_followTime, "");
        }

        if (StringUtil.isNotEmpty(item.getGfFollowName())) {
            holder.setText(R.id.tv_ifu_followName, item.getGfFollowName());
        } else {
            holder.setText(R.id.tv_ifu_followName, "");
        }

        if (StringUtil.isNotEmpty(item.getGfInfo())) {
            holder.setText(R.id.tv_ifu_followContent, item.getGfInfo());
        } else {
            holder.setText(R.id.tv_ifu_followContent, "");
        }

        // Visibility is set in both branches, so a recycled row never keeps the previous item's
        // state label.
        if (StringUtil.isNotEmpty(item.getGfTypeName())) {
            holder.setVisible(R.id.tv_ifu_followState, true);
            holder.setText(R.id.tv_ifu_followState, item.getGfTypeName());
        } else {
            holder.setVisible(R.id.tv_ifu_followState, false);
        }
    }
}
