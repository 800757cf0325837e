/*
 * Binds one contract (Pact) to a list row, filling the address, the contract-type icon, the audit
 * and rent status labels, tenant name and phone, lease period, monthly price, pay type and a
 * remark. Formatting and status styling are delegated to PactUtils, which needs the stored
 * Context, while the null and empty checks are done here so that each text view gets either a
 * value or an empty string. The only remark shown is the one on the first workflow task form.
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

/**
 * Row adapter for contract list items. Each text field is written when its check passes and
 * cleared when it fails, so a recycled row shows no earlier contract's text.
 */
public class TenantRejectContractAdapter  extends BaseQuickAdapter<Pact, BaseViewHolder> {
    /**
     * Context passed to PactUtils when it styles the audit and rent status labels.
     */
    private Context mContext;
    private int isShowRed = -1;
    private String htStatus;
    public TenantRejectContractAdapter(Context mContext,@LayoutRes int layoutResId, @Nullable List<Pact> datas) {
        super(layoutResId, datas);
        this.mContext = mContext;
    }

    public void setIsShowRed(int isShowRed) {
        this.isShowRed = isShowRed;
    }

    @Override
    protected void convert(BaseViewHolder helper, Pact pact) {
        // PactUtils builds the displayed address from the contract's house object.
        helper.setText(R.id.tv_iop_adress, PactUtils.splicAddress(pact.getHouse()));
        // The icon is set only when the deal type is present and its key is one of the two
        // matching strings; a null type, an empty key or any other key makes no icon call at all.
        if (pact.getChengjiaoType() != null) {
            if (StringUtil.isNotEmpty(pact.getChengjiaoType().getKey())) {
                if ("新签".equals(pact.getChengjiaoType().getKey())) {
                    helper.setImageResource(R.id.iv_iop_icon, R.drawable.new_qian);
                } else if ("续签".equals(pact.getChengjiaoType().getKey())) {
                    helper.setImageResource(R.id.iv_iop_icon, R.drawable.new_xuqian_pic);
                }
            }
        }
        // The audit label depends on both the audit status and whether the workflow is open, so
        // both values are passed to PactUtils together.
        PactUtils.setAuditStatus(mContext, (TextView) helper.getView(R.id.tv_iop_bohui), pact.getContractAuditStatus(), pact.getIsWorkflowOpened());
        if (StringUtil.isNotEmpty(pact.getZukeName()))
            helper.setText(R.id.tv_iop_name, pact.getZukeName());
        else
            helper.setText(R.id.tv_iop_name, "");
        if (StringUtil.isNotEmpty(pact.getZukePhone()))
            helper.setText(R.id.tv_iop_phone, pact.getZukePhone());
        else
            helper.setText(R.id.tv_iop_phone, "");
        PactUtils.setInRentStatus(mContext, (TextView) helper.getView(R.id.tv_iop_flag), pact.getStatus());
        // Start and end times are joined by PactUtils using "/" as the separator between them.
        helper.setText(R.id.tv_iop_time, PactUtils.splicTime(pact.getStartTime(), pact.getEndTime(), "/"));
        if (StringUtil.isNotEmpty(pact.getJiage())) {
            // The per-month unit is appended to the raw price string, so "2000" is shown as
            // "2000元/月"; an empty price clears the view instead of showing the unit alone.
            helper.setText(R.id.tv_iop_price, pact.getJiage() + "元/月");
        } else {
            helper.setText(R.id.tv_iop_price, "");
        }
        if (pact.getZhifuType() != null && StringUtil.isNotEmpty(pact.getZhifuType().getKey())) {
            helper.setText(R.id.tv_iop_payType, pact.getZhifuType().getKey());
        } else {
            helper.setText(R.id.tv_iop_payType, "");
        }
        // The size check must come before get(0): a null or empty task list, or an empty first
        // remark, clears the remark view.
        if (pact.getWorkFlowTaskFormList() != null && pact.getWorkFlowTaskFormList().size() > 0 && StringUtil.isNotEmpty(pact.getWorkFlowTaskFormList().get(0).getRemark())) {
            helper.setText(R.id.tv_iop_remark, pact.getWorkFlowTaskFormList().get(0).getRemark());
        } else {
            helper.setText(R.id.tv_iop_remark, "");
        }
    }

    public void setHtStatus(String typeValue) {
        this.htStatus = typeValue;
    }
}
