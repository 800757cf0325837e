/*
 * Shows an application's approval record, one row per step: who acted, when, and a coloured result
 * tag. The bottom divider, name, time and tag are set from each RecordBean on bind.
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
import com.ralnedor.pms.bean.RecordBean;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

/**
 * 描述:审批记录
 */

public class ApplyLeaveStateDetailsAdapter extends BaseQuickAdapter<RecordBean, BaseViewHolder> {

    private Context context;

    public ApplyLeaveStateDetailsAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<RecordBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean recordBean) {
        // The divider shows only on the row whose adapter position equals the data size; every
        // other row hides it.
        if (helper.getAdapterPosition() == getData().size()) {
            helper.getView(R.id.v_lar_bottom).setVisibility(View.VISIBLE);//底部分割线
        } else {
            helper.getView(R.id.v_lar_bottom).setVisibility(View.GONE);
        }
        if (StringUtil.isNotEmpty(recordBean.getUserName())) {
            helper.setText(R.id.tv_lar_name, recordBean.getUserName());
        }
        if (StringUtil.isNotEmpty(recordBean.getOperateTime())) {
            String ctTime = recordBean.getOperateTime();
            // Uses the same YYYY_MM_DD_DH style as the application lists but keeps the "-"
            // separators.
            ctTime = DateUtils.getString(ctTime, DateStyleUtils.YYYY_MM_DD_DH);
            helper.setText(R.id.tv_lar_time, ctTime);
        }
        TextView tv_lar_state = helper.getView(R.id.tv_lar_state);
        // "1" shows as passed in green, "0" as refused in red and "2" as the submitting step in
        // grey. Colours are read through mContext, and a null status throws in the String switch.
        switch (recordBean.getStatus()) {
            case "1"://已通过
                tv_lar_state.setText("已通过");
                tv_lar_state.setTextColor(mContext.getResources().getColor(R.color.color_31c37c));
                tv_lar_state.setVisibility(View.VISIBLE);
                break;
            case "0":
                tv_lar_state.setText("已拒绝");
                tv_lar_state.setTextColor(mContext.getResources().getColor(R.color.red));
                tv_lar_state.setVisibility(View.VISIBLE);
                break;
            case "2":
                tv_lar_state.setText("发起申请");
                tv_lar_state.setTextColor(mContext.getResources().getColor(R.color.hui999999));
                tv_lar_state.setVisibility(View.VISIBLE);
                break;
        }
    }

}
