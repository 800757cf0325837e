/*
 * Binds ButtonSet entries to icon-and-label cells, showing a red dot only on the "考勤审批" entry and
 * only while isShowReddot is true.
 */
package com.ralnedor.pms.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.ButtonSet;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<ButtonSet, BaseViewHolder> {

    Boolean isShowReddot = false;

    public MineAdapter(@LayoutRes int layoutResId,
                       @Nullable List<ButtonSet> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ButtonSet buttonSet) {
        helper.setText(R.id.tv_mine_name, buttonSet.getName());
        // getName() must not be null here, since equals is called on it. Every other entry has its
        // dot hidden.
        if (buttonSet.getName().equals("考勤审批")) {
            helper.setVisible(R.id.im_fq_reddot, isShowReddot);
        } else {
            helper.setVisible(R.id.im_fq_reddot, false);
        }
        helper.setImageResource(R.id.iv_mine_button, buttonSet.getDrawable());
    }

    /**
     * Only stores the flag; rows already bound change only when they are bound again.
     */
    public void setIsShowReddot(Boolean isShowReddot) {
        this.isShowReddot = isShowReddot;
    }
}
