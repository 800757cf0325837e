/*
 * Fills one contract detail row from a WarDetailsBean, copying the creation time, address, amount,
 * department, deal type, approval status, region, deal date and agent straight into their
 * TextViews.
 */
package com.ralnedor.pms.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.WarDetailsBean;

import java.util.List;

public class WarDetailsAdapter extends BaseQuickAdapter<WarDetailsBean, BaseViewHolder> {


    public WarDetailsAdapter(int layoutResId, @Nullable List<WarDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, WarDetailsBean item) {
        helper.setText(R.id.tv_war_details_time, item.getCreateTime());
        helper.setText(R.id.tv_war_details_title, item.getAddress());
        // Concatenating with " " turns the amount into text with a trailing space before it
        // reaches setText.
        helper.setText(R.id.tv_war_details_jine, item.getMoney() + " ");
        helper.setText(R.id.tv_war_details_bumen, item.getDepartmentName());
        helper.setText(R.id.tv_war_details_type, item.getClinchType());
        // Status codes 0 to 3 map to four approval labels. Any other code sets nothing, so the
        // status view keeps whatever text it had before.
        if (item.getContractIngStatus() == 0) {
            helper.setText(R.id.tv_war_details_status, "提交待审批");
        } else if (item.getContractIngStatus() == 1) {
            helper.setText(R.id.tv_war_details_status, "待审批");
        } else if (item.getContractIngStatus() == 2) {
            helper.setText(R.id.tv_war_details_status, "已审批");
        } else if (item.getContractIngStatus() == 3) {
            helper.setText(R.id.tv_war_details_status, "已驳回");
        }
        helper.setText(R.id.tv_war_details_quyu, item.getRegionName());
        helper.setText(R.id.tv_war_details_cjtime, item.getClinchDate());
        helper.setText(R.id.tv_war_details_yewu, item.getAgentName());
    }

}
