/*
 * Binds each OwnerPact to a row in the owner's rejected-contract list. Address, lease span, audit
 * label and rent-status flag are delegated to PactUtils, while name, phone, rent, pay type and the
 * first workflow remark are set here only when present. Fields hidden by an absent value are not
 * reset, so a recycled row keeps earlier text for them. htStatus and isShowRed are only stored by
 * their setters.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.OwnerPact;
import com.ralnedor.pms.utils.PactUtils;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

/**
 * 房主驳回合同适配器
 */
public class OwnerRejectContractAdapter extends BaseQuickAdapter<OwnerPact, BaseViewHolder> {


    private Context mContext;
    private String htStatus;
    /**
     * Starts at -1 until setIsShowRed stores a caller's value.
     */
    private int isShowRed = -1;

    public OwnerRejectContractAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<OwnerPact> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    public void setIsShowRed(int isShowRed) {
        this.isShowRed = isShowRed;
    }

    @Override
    protected void convert(BaseViewHolder helper, OwnerPact contract) {
        // PactUtils.splicAddress builds the whole address text from the house object.
        helper.setText(R.id.tv_iop_adress, PactUtils.splicAddress(contract.getHouseId()));
        if (contract.getFangZhu() != null && StringUtil.isNotEmpty(contract.getFangZhu().getKey())) {
            // Only the keys "新签" and "续签" change the icon; any other key leaves the image as it
            // was.
            if ("新签".equals(contract.getFangZhu().getKey())) {
                helper.setImageResource(R.id.iv_iop_icon, R.drawable.new_qian);
            } else if ("续签".equals(contract.getFangZhu().getKey())) {
                helper.setImageResource(R.id.iv_iop_icon, R.drawable.new_xuqian_pic);
            }
        }

        // PactUtils styles the audit label from the audit status together with the workflow flag.
        PactUtils.setAuditStatus(mContext, (TextView) helper.getView(R.id.tv_iop_bohui), contract.getContractAuditStatus(), contract.getIsWorkflowOpened());

        if (StringUtil.isNotEmpty(contract.getFangZhuName())) {
            helper.setText(R.id.tv_iop_name, contract.getFangZhuName());
        }
        if (StringUtil.isNotEmpty(contract.getFangZhuPhone())) {
            helper.setText(R.id.tv_iop_phone, contract.getFangZhuPhone());
        }

        // The separator "/" is handed to PactUtils.splicTime for joining the start and end times.
        helper.setText(R.id.tv_iop_time, PactUtils.splicTime(contract.getQizuTime(), contract.getDaoQiTime(), "/"));
        PactUtils.setInRentStatus(mContext, (TextView) helper.getView(R.id.tv_iop_flag), contract.getStatus());

        if (StringUtil.isNotEmpty(String.valueOf(contract.getZuJin()))) {
            // This adapter uses an ASCII slash, so a rent of 1500 shows as "1500元/月".
            helper.setText(R.id.tv_iop_price, contract.getZuJin() + "元/月");
        }
        if (contract.getZhifuType() != null && StringUtil.isNotEmpty(contract.getZhifuType().getKey())) {
            helper.setText(R.id.tv_iop_payType, contract.getZhifuType().getKey());
        }

        // Shows the remark of the first workflow entry only.
        if (contract.getWorkFlowTaskFormList() != null && contract.getWorkFlowTaskFormList().size() > 0 && StringUtil.isNotEmpty(contract.getWorkFlowTaskFormList().get(0).getRemark())) {
            helper.setText(R.id.tv_iop_remark, contract.getWorkFlowTaskFormList().get(0).getRemark());
        }

    }

    public void setHtStatus(String htStatus) {
        this.htStatus = htStatus;
    }
}
