/*
 * Renders each AfterRentBean's change-log entry as one step of an approval record: who handled it,
 * when, the outcome and the reason. convert reads every field from item.getChengzuChangeLog() with
 * no null check, so each item must carry a change log. Views are first put back to a base state
 * (row and handler line visible, time and cause cleared) and then adjusted by operateType. This
 * keeps a reused row from showing an earlier entry's outcome.
 */
package com.ralnedor.pms.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.AfterRentBean;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

/**
 * 重新起租
 * 审批流程
 */
public class ResetTenancyDetailsAdapter extends BaseQuickAdapter<AfterRentBean, BaseViewHolder> {


    public ResetTenancyDetailsAdapter(int layoutResId, @Nullable List<AfterRentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterRentBean item) {

        // All of the row's fields come from this nested log, not from the outer item.
        AfterRentBean.ChengzuChangeLogBean afterRent = item.getChengzuChangeLog();

        //处理结果
        helper.setVisible(R.id.ll_item, true);
        if (!StringUtil.isNotEmpty(afterRent.getHandleName()) && !StringUtil.isNotEmpty(afterRent.getHandlePhone()) && !StringUtil.isNotEmpty(afterRent.getCt())
                && !StringUtil.isNotEmpty(afterRent.getHandleReason())){
            // ll_item is hidden only when all four !isNotEmpty checks pass; otherwise it stays
            // visible.
            helper.setVisible(R.id.ll_item,false);
        }

        //处理人
        if (StringUtil.isNotEmpty(afterRent.getHandleName()) && StringUtil.isNotEmpty(afterRent.getHandlePhone())){
            // Shown as "处理人：name-phone" only when both parts exist. If either is missing, only the
            // bare label is shown.
            helper.setText(R.id.tv_arc_resettime,"处理人："+afterRent.getHandleName()+"-"+afterRent.getHandlePhone());
        }else {
            helper.setText(R.id.tv_arc_resettime,"处理人：");
        }

        //处理时间
        helper.setVisible(R.id.tv_arc_resettime, true);
        // Cleared before the branch on operateType, so a missing ct or reason, or an unrecognised
        // type, leaves these views empty instead of holding stale text.
        helper.setText(R.id.tv_arc_time, "");
        helper.setText(R.id.tv_arc_cause, "");
        if (StringUtil.isNotEmpty(afterRent.getOperateType())) {
            // "4", "2" and "3" select the cancel, pass and reject labels. Any other value leaves
            // tv_arc_time and tv_arc_cause empty.
            if (afterRent.getOperateType().equals("4")) {
                if (StringUtil.isNotEmpty(afterRent.getCt())) {
                    helper.setText(R.id.tv_arc_time, "取消 " + afterRent.getCt());
                }
                // Cancel entries hide the handler line, and their reason below is shown with no
                // prefix, unlike pass and reject.
                helper.setVisible(R.id.tv_arc_resettime, false);
                //处理原因
                if (StringUtil.isNotEmpty(afterRent.getHandleReason())) {
                    helper.setText(R.id.tv_arc_cause, afterRent.getHandleReason());
                }
            } else if (afterRent.getOperateType().equals("2")) {
                if (StringUtil.isNotEmpty(afterRent.getCt())) {
                    helper.setText(R.id.tv_arc_time, "通过 " + afterRent.getCt());
                }
                //处理原因
                if (StringUtil.isNotEmpty(afterRent.getHandleReason())) {
                    // For pass and reject, the reason text is prefixed with its outcome label,
                    // such as "通过原因：" followed by the reason.
                    helper.setText(R.id.tv_arc_cause, "通过原因：" + afterRent.getHandleReason());
                }
            } else if (afterRent.getOperateType().equals("3")) {
                if (StringUtil.isNotEmpty(afterRent.getCt())) {
                    helper.setText(R.id.tv_arc_time, "驳回 " + afterRent.getCt());
                }
                //处理原因
                if (StringUtil.isNotEmpty(afterRent.getHandleReason())) {
                    helper.setText(R.id.tv_arc_cause, "驳回原因：" + afterRent.getHandleReason());
                }
            }
        }
    }
}
