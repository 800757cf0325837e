/*
 * Binds each Pact to a row of the contract approval list. The address and lease period are built
 * by PactUtils, while the deal type, contract type, approval label, tenant name and phone, rent
 * and payment cycle come straight from the pact. The rent-status flag is first set by PactUtils
 * from the pact status and may then be replaced by a move-in or move-out countdown. Most fields
 * are written only when their value is present and recognised, so otherwise a recycled holder
 * keeps its earlier text.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Pact;
import com.ralnedor.pms.utils.PactUtils;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class TenantContractApprovalAdapter extends BaseQuickAdapter<Pact, BaseViewHolder> {
    private Context mContext;
    /**
     * This is stored from the constructor, and convert never reads it.
     */
    private String state = "";

    public TenantContractApprovalAdapter(Context mContext, String state, @LayoutRes int layoutResId, @Nullable List<Pact> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder holder, Pact pact) {
        // PactUtils.splicAddress receives the house even when it is null. How that case is handled
        // is left to the helper.
        holder.setText(R.id.tv_ipa_address, PactUtils.splicAddress(pact.getHouse()));

        //成交类型（新签/续签）
        if (pact.getChengjiaoType() != null && StringUtil.isNotEmpty(pact.getChengjiaoType().getKey())) {
            if ("新签".equals(pact.getChengjiaoType().getKey())) {
                holder.setText(R.id.tv_ipa_paystatus, "新签");
            } else if ("续签".equals(pact.getChengjiaoType().getKey())) {
                holder.setText(R.id.tv_ipa_paystatus, "续签");
            }
        }

        // 合同类型
        if (StringUtil.isNotEmpty(pact.getIsElectron())) {
            if ("1".equals(pact.getIsElectron())) {
                holder.setText(R.id.tv_ipa_pactType, "电子合同");
            } else if ("2".equals(pact.getIsElectron())) {
                holder.setText(R.id.tv_ipa_pactType, "纸质合同");
            }
        }

        // The countdown below overwrites this text and colour only when both childreStatus and the
        // day count are non-empty.
        PactUtils.setInRentStatus(mContext, (TextView) holder.getView(R.id.tv_ipa_flag), pact.getStatus());
        //入住状态（租客）入住倒计时childreStatus
        if (StringUtil.isNotEmpty(pact.getChildreStatus())) {
            // The day count is shown as given. For example, a count of "3" shows "3天后搬入" for "1"
            // and "3天后搬出" for "2", both in green, and "超3天" in red for "3".
            if (pact.getChildreStatus().equals("1")) {
                if (StringUtil.isNotEmpty(pact.getChildreStatusDiffDays())) {
                    holder.setText(R.id.tv_ipa_flag, pact.getChildreStatusDiffDays() + "天后搬入");

                    holder.setTextColor(R.id.tv_ipa_flag, mContext.getResources().getColor(R.color.green_style));
                }
            } else if (pact.getChildreStatus().equals("2")) {
                if (StringUtil.isNotEmpty(pact.getChildreStatusDiffDays())) {
                    holder.setText(R.id.tv_ipa_flag, pact.getChildreStatusDiffDays() + "天后搬出");

                    holder.setTextColor(R.id.tv_ipa_flag, mContext.getResources().getColor(R.color.green_style));
                }
            } else if (pact.getChildreStatus().equals("3")) {
                if (StringUtil.isNotEmpty(pact.getChildreStatusDiffDays())) {
                    holder.setText(R.id.tv_ipa_flag, "超" + pact.getChildreStatusDiffDays() + "天");

                    holder.setTextColor(R.id.tv_ipa_flag, mContext.getResources().getColor(R.color.red_fa1632));
                }
            }
        }

        //审批状态
        if ("待审批".equals(pact.getContractAuditStatusDesc())) {
            holder.setText(R.id.tv_ipa_stateLabel, "待审批");
            holder.setBackgroundRes(R.id.tv_ipa_stateLabel, R.drawable.background_lable_blue);
        } else if ("已审批".equals(pact.getContractAuditStatusDesc())) {
            holder.setText(R.id.tv_ipa_stateLabel, "已审批");
            holder.setBackgroundRes(R.id.tv_ipa_stateLabel, R.drawable.background_textview_green);
        }

        //租客姓名
        if (StringUtil.isNotEmpty(pact.getZukeName())) {
            holder.setText(R.id.tv_ipa_name, pact.getZukeName());
        }

        //租客电话
        if (StringUtil.isNotEmpty(pact.getZukePhone())) {
            holder.setText(R.id.tv_ipa_phone, pact.getZukePhone());
        }

        //合同周期
        holder.setText(R.id.tv_ipa_time, PactUtils.splicTime(pact.getStartTime(), pact.getEndTime(), "/"));
        //租金
        if (StringUtil.isNotEmpty(pact.getJiage()+"")) {
            // The value is shown with 元/月 appended and no formatting.
            holder.setText(R.id.tv_ipa_price, pact.getJiage() + "元/月");
        }

        //缴租周期
        if (pact.getZhifuType() != null && StringUtil.isNotEmpty(pact.getZhifuType().getKey())) {
            holder.setText(R.id.tv_ipa_payType, pact.getZhifuType().getKey());
        }
    }


}
