/*
 * Lists leave applications with their progress, one per row, showing the same fields as the
 * pending-approval list: applicant name, submission time, status tag, start and end times, and
 * leave type. Here the tag is driven by getStatus and has five codes, including an orange
 * in-progress state and a grey withdrawn state, and no Context is kept. Each text field is reset
 * when empty so recycled rows don't keep stale text.
 */
package com.ralnedor.pms.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Apply;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

/**
 * 描述:请假申请状态列表
 */

public class ApplyLeaveStateAdapter extends BaseQuickAdapter<Apply, BaseViewHolder> {

    /**
     * Takes no Context: binding needs only the holder and the resources reached through its views.
     */
    public ApplyLeaveStateAdapter(@LayoutRes int layoutResId, @Nullable List<Apply> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Apply apply) {
        // Recycled holders need the divider reset on each bind; only adapter position 0 shows it.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.v_ial_topLine).setVisibility(View.VISIBLE);//第一行的头部分割线
        } else {
            helper.getView(R.id.v_ial_topLine).setVisibility(View.GONE);
        }
        // The "的请假" suffix is added only when a name is present; otherwise the view is cleared.
        if (StringUtil.isNotEmpty(apply.getApplyUserName())) {
            helper.setText(R.id.tv_ial_content, apply.getApplyUserName() + "的请假");
        } else {
            helper.setText(R.id.tv_ial_content, "");
        }
        // Like the approval list, the else branch clears the time when the check fails.
        if (StringUtil.isNotEmpty(apply.getCt())) {
            String ctTime = apply.getCt();
            ctTime = DateUtils.getString(ctTime, DateStyleUtils.YYYY_MM_DD_DH).replace("-", ".");
            helper.setText(R.id.tv_ial_sqTime, ctTime);
        } else {
            helper.setText(R.id.tv_ial_sqTime, "");
        }
        TextView tv_ial_state = helper.getView(R.id.tv_ial_state);
        // Codes "1" to "5" map to pending, in progress, passed, not passed and withdrawn, each
        // with its own background. Any other code hides the tag, and a null status throws
        // NullPointerException in the String switch.
        switch (apply.getStatus()) {

            case "1"://待审批
                tv_ial_state.setText("待审批");
                tv_ial_state.setBackgroundResource(R.drawable.background_blue);
                tv_ial_state.setVisibility(View.VISIBLE);
                break;
            case "2":
                tv_ial_state.setText("审批中");
                tv_ial_state.setBackgroundResource(R.drawable.background_round_orange);
                tv_ial_state.setVisibility(View.VISIBLE);
                break;
            case "3":
                tv_ial_state.setText("已通过");
                tv_ial_state.setBackgroundResource(R.drawable.background_round_green);
                tv_ial_state.setVisibility(View.VISIBLE);
                break;
            case "4":
                tv_ial_state.setText("未通过");
                tv_ial_state.setBackgroundResource(R.drawable.background_round_red2);
                tv_ial_state.setVisibility(View.VISIBLE);
                break;
            case "5":
                tv_ial_state.setText("已撤销");
                tv_ial_state.setBackgroundResource(R.drawable.background_round_gray1);
                tv_ial_state.setVisibility(View.VISIBLE);
                break;
            default:
                tv_ial_state.setVisibility(View.GONE);
                break;
        }
        // Both ends use the minute-level style and, unlike the submission time, keep their "-"
        // separators.
        if (StringUtil.isNotEmpty(apply.getStartDate())) {
            helper.setText(R.id.tv_ial_startTime, DateUtils.getString(apply.getStartDate(), DateStyleUtils.YYYY_MM_DD_HH_MM));
        } else {
            helper.setText(R.id.tv_ial_startTime, "");
        }
        if (StringUtil.isNotEmpty(apply.getEndDate())) {
            helper.setText(R.id.tv_ial_endTime, DateUtils.getString(apply.getEndDate(), DateStyleUtils.YYYY_MM_DD_HH_MM));
        } else {
            helper.setText(R.id.tv_ial_endTime, "");
        }
        // Code "1" to "8" becomes index 0 to 7, and the index picks the label, so "6" gives 5 and
        // then "调休"; other codes fall to -1 and "未知原由", and a null code throws.
        int leaveType;
        switch (apply.getLeaveType()) {
            case "1":
                leaveType = 0; //事假
                break;
            case "2":
                leaveType = 1; //病假
                break;
            case "3":
                leaveType = 2;  //婚假
                break;
            case "4":
                leaveType = 3; //产假
                break;
            case "5":
                leaveType = 4; //年假
                break;
            case "6":
                leaveType = 5; //调休
                break;
            case "7":
                leaveType = 6;  //丧假
                break;
            case "8":
                leaveType = 7; //陪产假
                break;
            default:
                leaveType = -1;
                break;
        }
        // Every path assigns a label, so the type view is rewritten on each bind.
        String leaveType1;
        switch (leaveType) {
            case 0:
                leaveType1 = "事假";
                break;
            case 1:
                leaveType1 = "病假";
                break;
            case 2:
                leaveType1 = "婚假";
                break;
            case 3:
                leaveType1 = "产假";
                break;
            case 4:
                leaveType1 = "年假";
                break;
            case 5:
                leaveType1 = "调休";
                break;
            case 6:
                leaveType1 = "丧假";
                break;
            case 7:
                leaveType1 = "陪产假";
                break;
            default:
                leaveType1 = "未知原由";
                break;
        }
        helper.setText(R.id.tv_ial_style, leaveType1);
    }
}
