/*
 * Binds one MeterBillPeopleBean to a bill row: name, house, cost type, amount, payment date and
 * description. Each value falls back to "暂无" when StringUtil.isNotEmpty rejects it, and
 * s_imri_button appears on at most one position.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.MeterBillPeopleBean;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class MeterReadingGenerateBillAdapter extends BaseQuickAdapter<MeterBillPeopleBean, BaseViewHolder> {
    private Context mContext;

    public MeterReadingGenerateBillAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MeterBillPeopleBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeterBillPeopleBean item) {
        // The button is shown only when the holder's adapter position equals the size of the data
        // list, for example position 5 in a 5-item list. Every other row hides it, so a reused row
        // cannot keep a visible button from another item.
        if (helper.getAdapterPosition() == getData().size()) {
            helper.setVisible(R.id.s_imri_button, true);
        } else {
            helper.setVisible(R.id.s_imri_button, false);
        }
        //姓名
        if (StringUtil.isNotEmpty(item.getUserName())) {
            helper.setText(R.id.tv_imrib_name, item.getUserName());
        } else {
            helper.setText(R.id.tv_imrib_name, "暂无");
        }

        //房间
        if (StringUtil.isNotEmpty(item.getHouseName())) {
            helper.setText(R.id.tv_imrib_house_name, item.getHouseName());
        } else {
            helper.setText(R.id.tv_imrib_house_name, "暂无");
        }

        // 费用类型
        if (StringUtil.isNotEmpty(item.getCostType())) {
            // The cost type gets a trailing " :" only when it is present, so "X" shows "X :",
            // while the fallback "暂无" has no colon.
            helper.setText(R.id.tv_imrib_fytype_name, item.getCostType() + " :");
        } else {
            helper.setText(R.id.tv_imrib_fytype_name, "暂无");
        }

        //金额
        if (StringUtil.isNotEmpty(item.getMoney())) {
            helper.setText(R.id.tv_imrib_price, item.getMoney());
        } else {
            helper.setText(R.id.tv_imrib_price, "暂无");
        }
        //收款日期
        if (StringUtil.isNotEmpty(item.getPaymentTime())) {
            // Labelled fields keep their prefix in both branches, so an empty payment time reads
            // "收款日期: 暂无".
            helper.setText(R.id.tv_imrib_sk_time, "收款日期: " + item.getPaymentTime());
        } else {
            helper.setText(R.id.tv_imrib_sk_time, "收款日期: " + "暂无");
        }

        //描述
        if (StringUtil.isNotEmpty(item.getDesc())) {
            helper.setText(R.id.tv_imrib_note, "描述: " + item.getDesc());
        } else {
            helper.setText(R.id.tv_imrib_note, "描述: " + "暂无");
        }
    }
}
