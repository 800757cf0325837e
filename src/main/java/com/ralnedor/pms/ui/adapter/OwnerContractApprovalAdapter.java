/*
 * Binds each owner contract in an audit list to a row. Address assembly, the audit label, the
 * tenancy status label and the date range are delegated to PactUtils. The new-sign or renewal
 * text, owner name, phone, rent and payment type are set directly here. Fields whose values are
 * missing are skipped rather than written.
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
 * 描述：业主审核合同adapter
 */

public class OwnerContractApprovalAdapter extends BaseQuickAdapter<OwnerPact,BaseViewHolder> {

    private Context mContext;
    private String state="";

    public OwnerContractApprovalAdapter(Context mContext, String state, @LayoutRes int layoutResId, @Nullable List<OwnerPact> data) {
        super(layoutResId,data);
        this.mContext=mContext;
        this.state=state;
    }


    @Override
    protected void convert(BaseViewHolder helper, OwnerPact pact) {
        // PactUtils.splicAddress builds the address text from the contract's house object.
        helper.setText(R.id.tv_ipa_address, PactUtils.splicAddress(pact.getHouseId()));

        if(pact.getFangZhu()!=null){
            if ((StringUtil.isNotEmpty(pact.getFangZhu().getKey()))) {
                if("新签".equals(pact.getFangZhu().getKey())){
                    // Only the keys "新签" and "续签" write tv_ipa_paystatus; any other key leaves it
                    // unwritten.
                    helper.setText(R.id.tv_ipa_paystatus, "新签");
                }else if("续签".equals(pact.getFangZhu().getKey())){
                    helper.setText(R.id.tv_ipa_paystatus, "续签");
                }
            }
        }

        // The raw audit status and workflow flag are passed through, so PactUtils decides the
        // label's text and styling.
        PactUtils.setAuditStatus(mContext, (TextView) helper.getView(R.id.tv_ipa_stateLabel), pact.getContractAuditStatus(), pact.getIsWorkflowOpened());

        if (StringUtil.isNotEmpty(pact.getFangZhuName())) {
            helper.setText(R.id.tv_ipa_name, pact.getFangZhuName());
        }
        if (StringUtil.isNotEmpty(pact.getFangZhuPhone())) {
            helper.setText(R.id.tv_ipa_phone, pact.getFangZhuPhone());
        }

        // PactUtils maps the numeric status onto the flag label's text and colour.
        PactUtils.setInRentStatus(mContext, (TextView) helper.getView(R.id.tv_ipa_flag), pact.getStatus());

        // The start and end times are joined by PactUtils with "/" as the separator.
        helper.setText(R.id.tv_ipa_time, PactUtils.splicTime(pact.getQizuTime(), pact.getDaoQiTime(), "/"));
        if (StringUtil.isNotEmpty(String.valueOf(pact.getZuJin()))) {
            // The rent is followed by "元/月" with an ASCII slash, so 1500 shows as "1500元/月".
            helper.setText(R.id.tv_ipa_price, pact.getZuJin() + "元/月");
        }

        if(pact.getZhifuType()!=null){
            if (StringUtil.isNotEmpty(pact.getZhifuType().getKey())) {
                helper.setText(R.id.tv_ipa_payType, pact.getZhifuType().getKey());
            }
        }



    }

}
