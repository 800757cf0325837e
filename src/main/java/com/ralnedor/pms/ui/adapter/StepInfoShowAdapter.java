/*
 * Shows a list of Contract entries, one row each, with the v_fj_top_line view hidden on the first
 * row only. Each field is formatted from its string value: the begin and end dates joined by " 至
 * ", a duration built from years, months and days, the monthly amount, the free-rent days, the
 * increase percentage, and the period in which free rent is deducted.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Contract;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class StepInfoShowAdapter extends BaseQuickAdapter<Contract, BaseViewHolder> {
    private Context mContext;

    public StepInfoShowAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<Contract> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, Contract contract) {
        // getAdapterPosition is 0 only for the first row, so every later row shows the line. The
        // visibility is set on every bind, so a recycled row moving to or from the top stays
        // correct.
        holder.setVisible(R.id.v_fj_top_line, holder.getAdapterPosition() != 0);
        // Term and duration are written only on the true branch of their check. On the other branch
        // the view keeps whatever text it already had; the remaining fields are cleared instead.
        if (StringUtil.isNotEmpty(contract.getBeginDate()) && StringUtil.isNotEmpty(contract.getEndDate())) {
            holder.setText(R.id.tv_fj_zu_qi, contract.getBeginDate() + " 至 " + contract.getEndDate());
        }
        if (StringUtil.isNotEmpty(contract.getYears()) || StringUtil.isNotEmpty(contract.getMonth()) || StringUtil.isNotEmpty(contract.getDates())) {
            // Each present part appends its number and unit in the order years, months, days, and
            // missing parts are skipped. Years "1" and days "15" with no month give "1年15天".
            String time = "";
            if (StringUtil.isNotEmpty(contract.getYears())) {
                time = contract.getYears() + "年";
            }
            if (StringUtil.isNotEmpty(contract.getMonth())) {
                time = time + contract.getMonth() + "月";
            }
            if (StringUtil.isNotEmpty(contract.getDates())) {
                time = time + contract.getDates() + "天";
            }
            holder.setText(R.id.tv_fj_qi_xian, time);
        }
        if (StringUtil.isNotEmpty(contract.getMonthMoney())) {
            holder.setText(R.id.tv_fj_money, contract.getMonthMoney() + "元/月");
        } else {
            holder.setText(R.id.tv_fj_money, "");
        }
        if (StringUtil.isNotEmpty(contract.getFreeRentDays())) {
            holder.setText(R.id.tv_fj_mian_zu, contract.getFreeRentDays());
        } else {
            holder.setText(R.id.tv_fj_mian_zu, "");
        }
        if (StringUtil.isNotEmpty(contract.getIncreasedPercent())) {
            // The percentage gets a prefix and a "%" sign, so "5" becomes "递增比例：5%".
            holder.setText(R.id.tv_fj_bi_li, "递增比例：" + contract.getIncreasedPercent() + "%");
        } else {
            holder.setText(R.id.tv_fj_bi_li, "");
        }
        if (StringUtil.isNotEmpty(contract.getFreeRentDaysNumber())) {
            // The period number is placed inside a sentence, so "3" gives "免租期在第3期抵扣".
            holder.setText(R.id.tv_fj_describe, "免租期在第" + contract.getFreeRentDaysNumber() + "期抵扣");
        } else {
            holder.setText(R.id.tv_fj_describe, "");
        }
    }
}
