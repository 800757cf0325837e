/*
 * Binds income and expense entries (SouZi) into list rows, taking part of each row's text from a
 * shared CheckIncomeAndExpenditureBean: the deposit amount and type, and the list of fee types.
 * convert can write itemType back into the entry, so the deduction state chosen on one bind
 * carries over to later binds. Taps go to the listener: the deduction tag calls onFixedPayment,
 * the delete button calls onDelete, and the row records a position on the bean before calling
 * onClickItem. Subtracting one from the adapter position gives the data index when one header row
 * comes before the data.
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
import com.ralnedor.pms.bean.CheckIncomeAndExpenditureBean;
import com.ralnedor.pms.bean.SouZi;
import com.ralnedor.pms.interfaces.CheckIncomeAndExpenditureListenerInterface;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class CheckIncomeAndExpenditureAdapter extends BaseQuickAdapter<SouZi, BaseViewHolder> {
    private Context mContext;
    private CheckIncomeAndExpenditureListenerInterface adapterListener;
    private CheckIncomeAndExpenditureBean bean;

    public CheckIncomeAndExpenditureAdapter(Context mContext, CheckIncomeAndExpenditureBean headerView, CheckIncomeAndExpenditureListenerInterface listener, @LayoutRes int layoutResId, @Nullable List<SouZi> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.adapterListener = listener;
        this.bean = headerView;
    }

    @Override
    protected void convert(BaseViewHolder holder, final SouZi souZi) {
        // Adapter positions count any header, so this matches the last entry when exactly one
        // header precedes the data. For example, with 3 entries it matches the row at position 3.
        if (holder.getAdapterPosition() == getData().size()) {
            holder.setVisible(R.id.s_ic_button, true);
        } else {
            holder.setVisible(R.id.s_ic_button, false);
        }
        final TextView tv_pis_earnest = holder.getView(R.id.tv_pis_earnest);// 抵定金
        //定金抵扣
        if (bean.getMoney() > 0.0f && "2".equals(bean.getDepositIndentType())) {
            if (!StringUtil.isNotEmpty(souZi.getItemType()) || "1".equals(souZi.getItemType())) {
                tv_pis_earnest.setVisibility(View.VISIBLE);
                souZi.setItemType("1");
                holder.setBackgroundRes(R.id.tv_pis_earnest, R.drawable.background_round_green);
                tv_pis_earnest.setText("定金抵扣");
            } else if ("2".equals(souZi.getItemType())) {
                tv_pis_earnest.setVisibility(View.VISIBLE);
                holder.setBackgroundRes(R.id.tv_pis_earnest, R.drawable.background_round_gray1);
                tv_pis_earnest.setText("已抵扣");
                souZi.setItemType("2");
            } else {
                tv_pis_earnest.setVisibility(View.GONE);
            }
        } else if ("2".equals(souZi.getItemType())) {
            tv_pis_earnest.setVisibility(View.VISIBLE);
            holder.setBackgroundRes(R.id.tv_pis_earnest, R.drawable.background_round_gray1);
            tv_pis_earnest.setText("已抵扣");
            souZi.setItemType("2");
        } else {
            tv_pis_earnest.setVisibility(View.GONE);
        }
        // The handler is attached on every bind, even when the tag is hidden.
        tv_pis_earnest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterListener.onFixedPayment(souZi);
            }
        });
        //租金
        if (bean.getOtherCostList() != null && bean.getOtherCostList().size() > 0) {
            for (int i = 0; i < bean.getOtherCostList().size(); i++) {
                if (StringUtil.isNotEmpty(souZi.getFeiYongTypeId()) && bean.getOtherCostList().get(i) != null && StringUtil.isNotEmpty(bean.getOtherCostList().get(i).getId())) {
                    if (souZi.getFeiYongTypeId().equals(bean.getOtherCostList().get(i).getId())) {
                        holder.setText(R.id.tv_ipi_zujname, bean.getOtherCostList().get(i).getKey() + ": ");
                    }

                }
            }
        }

        // Hidden first because the date is shown only for type "1" or "2" entries that have a
        // date. Otherwise a recycled row could keep an old date.
        holder.setVisible(R.id.tv_pis_sk_time, false);
        if (StringUtil.isNotEmpty(souZi.getType())) {
            if (souZi.getType().equals("1")) {
                holder.setText(R.id.tv_pis_sz_state, "收入");
                holder.setBackgroundRes(R.id.tv_pis_sz_state, R.drawable.background_blue);
                if (StringUtil.isNotEmpty(souZi.getBqBackPayDate())) {
                    holder.setText(R.id.tv_pis_sk_time, "收款日期：" + souZi.getBqBackPayDate());
                    holder.setVisible(R.id.tv_pis_sk_time, true);
                }
            } else if (souZi.getType().equals("2")) {
                holder.setText(R.id.tv_pis_sz_state, "支出");
                holder.setBackgroundRes(R.id.tv_pis_sz_state, R.drawable.background_round_red1);
                if (StringUtil.isNotEmpty(souZi.getBqBackPayDate())) {
                    holder.setText(R.id.tv_pis_sk_time, "付款日期：" + souZi.getBqBackPayDate());
                    holder.setVisible(R.id.tv_pis_sk_time, true);
                }
            }

        }
        // Cleared before filling so a recycled row does not show the previous entry's price,
        // period or note when this entry lacks them.
        holder.setText(R.id.tv_pis_price, "");
        holder.setText(R.id.tv_pis_fy_time, "");
        holder.setText(R.id.tv_pis_note, "");
        if (StringUtil.isNotEmpty(souZi.getBqMonthMoney())) {
            holder.setText(R.id.tv_pis_price, souZi.getBqMonthMoney() + "元");
        }
        if (StringUtil.isNotEmpty(souZi.getBqBeginDate()) && StringUtil.isNotEmpty(souZi.getBqEndDate())) {
            holder.setText(R.id.tv_pis_fy_time, "费用周期：" + souZi.getBqBeginDate() + "--" + souZi.getBqEndDate());
        }
        if (StringUtil.isNotEmpty(souZi.getFeiYongDesc())) {
            holder.setText(R.id.tv_pis_note, "描述：" + souZi.getFeiYongDesc());
        }
        holder.setOnClickListener(R.id.but_qif_szdelete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not bind time, so it reflects any moves since
                // the row was bound.
                adapterListener.onDelete(holder.getAdapterPosition() - 1);
            }
        });

        holder.setOnClickListener(R.id.ll_pis_itemtm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored on the bean before the callback, so the listener can read which entry was
                // tapped.
                bean.setPosition(holder.getAdapterPosition() - 1);
                adapterListener.onClickItem(souZi);
            }
        });
    }

}
