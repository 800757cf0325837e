/*
 * Renders one pending-approval leave request per row: applicant name, submission time, approval
 * tag, start and end times, and leave type. Each text field is checked with StringUtil.isNotEmpty
 * and otherwise reset to "", so a recycled row doesn't keep another request's text. The tag's
 * text, background and visibility come from checkStatus, and the leave type goes through a
 * code-to-index-to-label mapping.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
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
 * 描述:待审批请假
 */

public class ApplyLeaveApprovalAdapter extends BaseQuickAdapter<Apply, BaseViewHolder> {

    private Context mContext;

    public ApplyLeaveApprovalAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<Apply> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, Apply applyFor) {
        // Holders are recycled, so visibility is set on every bind; only the row at adapter
        // position 0 shows the top divider.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.v_ial_topLine).setVisibility(View.VISIBLE);//第一行的头部分割线
        } else {
            helper.getView(R.id.v_ial_topLine).setVisibility(View.GONE);
        }
        if (StringUtil.isNotEmpty(applyFor.getApplyUserName())) {
            helper.setText(R.id.tv_ial_content, applyFor.getApplyUserName() + "的请假");
        } else {
            helper.setText(R.id.tv_ial_content, "");
        }
        // Like the name, the time is reset to "" when the check fails. Every "-" in the
        // formatted date becomes ".".
        if (StringUtil.isNotEmpty(applyFor.getCt())) {
            String ctTime = applyFor.getCt();
            ctTime = DateUtils.getString(ctTime, DateStyleUtils.YYYY_MM_DD_DH).replace("-", ".");
            helper.setText(R.id.tv_ial_sqTime, ctTime);
        } else {
            helper.setText(R.id.tv_ial_sqTime, "");
        }
        TextView tv_ial_state = helper.getView(R.id.tv_ial_state);
        // Switching on a String throws NullPointerException when checkStatus is null. Codes "2"
        // and "5" share the passed tag, "1" and "4" share the blue background, and "3" and "6"
        // share the red one; any other code hides the tag.
        switch (applyFor.getCheckStatus()) {
            case "1"://待审批
                tv_ial_state.setText("待审批");
                tv_ial_state.setBackgroundResource(R.drawable.background_blue);
                tv_ial_state.setVisibility(View.VISIBLE);
                break;
            case "2":
            case "5":
                tv_ial_state.setText("已通过");
                tv_ial_state.setBackgroundResource(R.drawable.background_round_green);
                tv_ial_state.setVisibility(View.VISIBLE);
                break;
            case "3":
                tv_ial_state.setText("已拒绝");
                tv_ial_state.setBackgroundResource(R.drawable.background_round_red2);
                tv_ial_state.setVisibility(View.VISIBLE);
                break;
            case "4":
                tv_ial_state.setText("待他人审批");
                tv_ial_state.setBackgroundResource(R.drawable.background_blue);
                tv_ial_state.setVisibility(View.VISIBLE);
                break;
            case "6":
                tv_ial_state.setText("其他人拒绝");
                tv_ial_state.setBackgroundResource(R.drawable.background_round_red2);
                tv_ial_state.setVisibility(View.VISIBLE);
                break;
            default:
                tv_ial_state.setVisibility(View.GONE);
                break;
        }
        // Start and end use the minute-level YYYY_MM_DD_HH_MM style and, unlike the submission
        // time, keep their "-" separators.
        if (StringUtil.isNotEmpty(applyFor.getStartDate())) {
            helper.setText(R.id.tv_ial_startTime, DateUtils.getString(applyFor.getStartDate(), DateStyleUtils.YYYY_MM_DD_HH_MM));
        } else {
            helper.setText(R.id.tv_ial_startTime, "");
        }
        if (StringUtil.isNotEmpty(applyFor.getEndDate())) {
            helper.setText(R.id.tv_ial_endTime, DateUtils.getString(applyFor.getEndDate(), DateStyleUtils.YYYY_MM_DD_HH_MM));
        } else {
            helper.setText(R.id.tv_ial_endTime, "");
        }
        // The type is mapped in two steps: code "1" to "8" becomes index 0 to 7, and the index
        // picks the label, so "3" gives 2 and then "婚假". Any other code gives -1 and "未知原由", and a
        // null code throws like the status switch.
        int leaveType;
        switch (applyFor.getLeaveType()) {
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
