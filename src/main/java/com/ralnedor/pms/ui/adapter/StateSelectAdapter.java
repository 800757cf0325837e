/*
 * Renders each ClickBean as a state chip: its name in white on a background picked by the bean's
 * id. The empty id is the no-limit choice and is drawn differently, with black text, the fixed
 * label "不限" in place of the name, and its own background.
 */
package com.ralnedor.pms.ui.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.ClickBean;

import java.util.List;

public class StateSelectAdapter extends BaseQuickAdapter<ClickBean, BaseViewHolder> {
    public StateSelectAdapter(@LayoutRes int layoutResId, @Nullable List<ClickBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClickBean bean) {
        // The text colour is reset to white on every bind before the switch. The empty-id case
        // turns it black, and a recycled view would otherwise keep that colour.
        int textColor = Color.WHITE;
        holder.setTextColor(R.id.tv_pss_text, textColor);
        holder.setText(R.id.tv_pss_text, bean.getName());
        // Ids "20" through "25" share one green background, while "30", "40", "10", "50" and "60"
        // each get their own drawable. A switch on a String compares with equals, so "020" does
        // not match "20". An id matched by no case sets no background, and the view keeps the one
        // it already had.
        switch (bean.getId()) {
            case "20":
                holder.setBackgroundRes(R.id.tv_pss_text, R.drawable.background_button_green1);
                break;
            case "21":
                holder.setBackgroundRes(R.id.tv_pss_text, R.drawable.background_button_green1);
                break;
            case "22":
                holder.setBackgroundRes(R.id.tv_pss_text, R.drawable.background_button_green1);
                break;
            case "23":
                holder.setBackgroundRes(R.id.tv_pss_text, R.drawable.background_button_green1);
                break;
            case "24":
                holder.setBackgroundRes(R.id.tv_pss_text, R.drawable.background_button_green1);
                break;
            case "25":
                holder.setBackgroundRes(R.id.tv_pss_text, R.drawable.background_button_green1);
                break;
            case "30":
                holder.setBackgroundRes(R.id.tv_pss_text, R.drawable.background_button_orange2);
                break;
            case "40":
                holder.setBackgroundRes(R.id.tv_pss_text, R.drawable.background_button_red1);
                break;
            case "10":
                holder.setBackgroundRes(R.id.tv_pss_text, R.drawable.background_button_orange1);
                break;
            case "50":
                holder.setBackgroundRes(R.id.tv_pss_text, R.drawable.background_button_gray1);
                break;
            case "60":
                holder.setBackgroundRes(R.id.tv_pss_text, R.drawable.background_button_orange3);
                break;
            case "":
                textColor = Color.BLACK;
                holder.setTextColor(R.id.tv_pss_text, textColor);
                // This overwrites the name set before the switch, so the bean's own name is never
                // shown for the empty id.
                holder.setText(R.id.tv_pss_text, "不限");
                holder.setBackgroundRes(R.id.tv_pss_text, R.drawable.background_button_unlimited);
                break;

        }


    }
}
