/*
 * Fills one or two labels for a rental contract from its string status codes. All the work happens
 * inside the constructor: it clears the contract label and hides the approval label. It then
 * either shows the approval state alone, when ExamineApprove is true, or picks a contract status
 * text and color. Status codes it does not list fall back to the approval or signing state.
 * setExamineApproveState is the single place that turns an approval code into a visible badge, and
 * it tolerates a null badge view; codes that match no case leave the labels blank or hidden.
 */
package com.ralnedor.pms.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Pact;

public class SetPactState {
    int STATUS_NONE = 0;
    int STATUS_CAISHEN = 10;
    int STATUS_ZISHEN = 11;
    int STATUS_HUIFANG = 12;
    int STATUS_WEIYUE = 13;
    int STATUS_HUIFANG_ERROR = 15;
    int STATUS_TUIZU = 16;
    int STATUS_XUQIAN = 17;
    int STATUS_ZHUANZU = 18;
    int STATUS_GUOQI = 19; //合同过期
    int STATUS_WEB = 20; //电子签约
    int STATUS_INVALID = 21;//合同作废

    /**
     * Creating the object is the whole effect, and the instance keeps no state afterwards.
     * context, tv_PactState and report must be non-null, while tv_ExamineApproveState may be null
     * for a screen with no approval badge.
     */
    public SetPactState(Context context, TextView tv_PactState, TextView tv_ExamineApproveState, Pact report, boolean ExamineApprove) {
        setPactState(context, tv_PactState, tv_ExamineApproveState, report, ExamineApprove);
    }

    private void setPactState(Context context, TextView tv_PactState, TextView tv_ExamineApproveState, Pact pact, boolean ExamineApprove) {
        // Resetting first means a TextView reused for another contract never keeps the previous
        // text or badge when the new codes match no case.
        tv_PactState.setText("");
        if (tv_ExamineApproveState != null) {
            tv_ExamineApproveState.setVisibility(View.GONE);
        }
        if (ExamineApprove) {//提报审批状态
            int ExamineApproveState = -1;
            // Switching on a String throws NullPointerException when the value is null, so an
            // audit status must be present here; values other than "0" to "3" leave -1 and nothing
            // is shown.
            switch (pact.getContractAuditStatus()) {
                case "0":
                    ExamineApproveState = 0;
                    break;
                case "1":
                    ExamineApproveState = 1;
                    break;
                case "2":
                    ExamineApproveState = 2;
                    break;
                case "3":
                    ExamineApproveState = 3;
                    break;
            }
            switch (ExamineApproveState) {
                // Codes 0 and 1 both become the pending badge: audit status "0" maps to 0 and is
                // passed on as "1", giving the blue pending label.
                case 0:
                case 1:
                    setExamineApproveState(context, tv_ExamineApproveState, "1");//待审批
                    break;
                case 2:
                    setExamineApproveState(context, tv_ExamineApproveState, "2");
                    break;
                case 3:
                    setExamineApproveState(context, tv_ExamineApproveState, "3");//驳回
                    break;
            }

        } else {
            // A missing status leaves the label empty and the badge hidden, unlike the audit and
            // signing codes below, which are switched on without a null check.
            if (pact.getStatus() != null) {
                switch (pact.getStatus()) {
                    // Breached, terminated, in-lease and voided contracts get a fixed text and
                    // color and never show the approval badge.
                    case "13":
                        tv_PactState.setText("已违约");
                        tv_PactState.setTextColor(context.getResources().getColor(R.color.focus_circle_bg));
                        break;
                    case "16":
                        tv_PactState.setText("已退租");
                        tv_PactState.setTextColor(context.getResources().getColor(R.color.actionsheet_gray));
                        break;
                    case "17":
                        tv_PactState.setText("租期中");
                        tv_PactState.setTextColor(context.getResources().getColor(R.color.green_style));
                        break;
                    case "21":
                        tv_PactState.setText("已作废");
                        tv_PactState.setTextColor(context.getResources().getColor(R.color.hui999999));
                        break;
                    case "20":
                        // Status "20" shows only a signing result, and only when isAudited is "1";
                        // "0" or any other value leaves the label blank.
                        switch (pact.getIsAudited()) {
                            case "0":
                                break;
                            case "1":
                                String signingStatus1 = pact.getSigningStatus();//0未上传签字合同,1未签字,2已签字
                                int signingStatus = -1;
                                // Signing code "1" maps to 0 (unsigned, blue) and "2" maps to 1
                                // (signed); "0", meaning no signed contract uploaded, stays -1 and
                                // shows nothing.
                                switch (signingStatus1) {
                                    case "1":
                                        signingStatus = 0;
                                        break;
                                    case "2":
                                        signingStatus = 1;
                                        break;
                                }
                                switch (signingStatus) {
                                    case 0:
                                        tv_PactState.setText("未签字");
                                        tv_PactState.setTextColor(context.getResources().getColor(R.color.blue_0faeff));
                                        break;
                                    case 1:
                                        tv_PactState.setText("已签字");
                                        tv_PactState.setTextColor(context.getResources().getColor(R.color.Gradient_right));
                                        break;
                                }
                                break;
                        }
                        break;
                    default:
                        // Every other status code, including ones such as "10" to "12" or "19"
                        // that have no case, is shown through the approval badge when the workflow
                        // flag is "1" and otherwise through the signing text on the contract
                        // label.
                        if ("1".equals(pact.getIsWorkflowOpened())) {//开启审批
                            int ExamineApproveState = -1;
                            switch (pact.getContractAuditStatus()) {
                                case "0":
                                    ExamineApproveState = 0;
                                    break;
                                case "1":
                                    ExamineApproveState = 1;
                                    break;
                                case "2":
                                    ExamineApproveState = 2;
                                    break;
                                case "3":
                                    ExamineApproveState = 3;
                                    break;
                            }
                            switch (ExamineApproveState) {
                                case 0:
                                case 1:
                                    setExamineApproveState(context, tv_ExamineApproveState, "1");//待审批
                                    break;
                                case 2:
                                    setExamineApproveState(context, tv_ExamineApproveState, "2");
                                    break;
                                case 3:
                                    setExamineApproveState(context, tv_ExamineApproveState, "3");//驳回
                                    break;
                            }

                        } else {
                            // This is the same signing mapping as for status "20", but it is
                            // reached without any isAudited check.
                            String signingStatus1 = pact.getSigningStatus();//0未上传签字合同,1未签字,2已签字
                            int signingStatus = -1;
                            switch (signingStatus1) {
                                case "1":
                                    signingStatus = 0;
                                    break;
                                case "2":
                                    signingStatus = 1;
                                    break;
                            }
                            switch (signingStatus) {
                                case 0:
                                    tv_PactState.setText("未签字");
                                    tv_PactState.setTextColor(context.getResources().getColor(R.color.blue_0faeff));
                                    break;
                                case 1:
                                    tv_PactState.setText("已签字");
                                    tv_PactState.setTextColor(context.getResources().getColor(R.color.Gradient_right));
                                    break;
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Accepts "0" and "1" as pending, "2" as approved and "3" as rejected, each with its own
     * background drawable. Any other code or a null view leaves the badge as the caller left it,
     * which after the reset in setPactState is hidden.
     */
    private void setExamineApproveState(Context context, TextView tv_ExamineApproveState, String ExamineApproveState) {
        if (tv_ExamineApproveState != null) {
            if ("0".equals(ExamineApproveState) ||
                    "1".equals(ExamineApproveState)) {
                tv_ExamineApproveState.setText("待审批");
                tv_ExamineApproveState.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.background_lable_blue));
                tv_ExamineApproveState.setVisibility(View.VISIBLE);
            } else if ("2".equals(ExamineApproveState)) {
                tv_ExamineApproveState.setText("已审批");
                tv_ExamineApproveState.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.background_textview_green));
                tv_ExamineApproveState.setVisibility(View.VISIBLE);
            } else if ("3".equals(ExamineApproveState)) {
                tv_ExamineApproveState.setText("已驳回");
                tv_ExamineApproveState.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.background_round_redtext2));
                tv_ExamineApproveState.setVisibility(View.VISIBLE);
            }
        }
    }
}
