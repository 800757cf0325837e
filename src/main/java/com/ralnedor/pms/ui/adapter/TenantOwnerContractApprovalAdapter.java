/*
 * Binds each RecordBean to a row of a contract's approval history. The first row hides its
 * connecting line, and each status code from "0" to "3" maps to a fixed text. A rejection, status
 * "0", also pushes its remark to the open details screen: TenantContractDetailsActivity or
 * OwnerContractDetailsActivity, chosen by the type set through setType. Because this runs inside
 * binding, it repeats each time a rejected row is bound, and the last rejected row bound supplies
 * the remark.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.RecordBean;
import com.ralnedor.pms.ui.activity.OwnerContractDetailsActivity;
import com.ralnedor.pms.ui.activity.TenantContractDetailsActivity;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class TenantOwnerContractApprovalAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> {


    /**
     * The values accepted by setType. Any other value, including null, sends the remark to neither
     * details screen.
     */
    public static final String TENANT = "tenant";
    public static final String OWNER = "owner";

    private Context context;
    private String type;

    public TenantOwnerContractApprovalAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<RecordBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Call this before rows are bound, or no rejection remark is delivered.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean item) {
        // Position 0 hides the line, and every other row shows it again, because holders are
        // recycled.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.v_iar_jdLine, false);
        } else {
            helper.setVisible(R.id.v_iar_jdLine, true);
        }

        if (StringUtil.isNotEmpty(item.getStatus())) {
            // 状态为0表示驳回，把驳回备注交给对应的合同详情页
            if ("0".equals(item.getStatus())) {
                if (TENANT.equals(type)) {
                    // The static instance is null-checked, so a rejected row is still labelled
                    // when no details screen is open.
                    if(TenantContractDetailsActivity.instance!=null){
                        TenantContractDetailsActivity.instance.setBHdata(item.getRemark());
                    }
                }else if(OWNER.equals(type)){
                    if(OwnerContractDetailsActivity.instance!=null){
                        OwnerContractDetailsActivity.instance.setBHdata(item.getRemark());
                    }
                }
                helper.setText(R.id.tv_iar_state, "审批驳回");
            } else if ("1".equals(item.getStatus())) {
                helper.setText(R.id.tv_iar_state, "审批通过");
            } else if ("2".equals(item.getStatus())) {
                helper.setText(R.id.tv_iar_state, "提交待审批");
            } else if ("3".equals(item.getStatus())) {
                helper.setText(R.id.tv_iar_state, "合同修改");
            }
        }
        if (StringUtil.isNotEmpty(item.getOperateTime())) {
            helper.setText(R.id.tv_iar_time, item.getOperateTime());
        }
        if (StringUtil.isNotEmpty(item.getUserName())) {
            helper.setText(R.id.tv_iar_name, item.getUserName());
        }
        if (StringUtil.isNotEmpty(item.getRemark())) {
            // The remark is prefixed with "备注：". An empty remark leaves the view untouched.
            helper.setText(R.id.tv_iar_remark, "备注：" + item.getRemark());
        }

    }

}
