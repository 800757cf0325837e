/*
 * Binds each OwnerContract to one list row: it builds the address from the house parts, shows a
 * new or renewal badge, an audit label when workflow is on, the owner's name and phone, a status
 * flag chosen from the numeric status, the lease span, rent, pay type and a third-button label.
 * Rows are recycled, so most branches set a view both shown and hidden rather than only one way.
 * The second button gets a MyClickListener that dials the owner's phone through Utils.callPhone,
 * using the adapter's context as an Activity.
 */
package com.ralnedor.pms.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.OwnerContract;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.List;

public class OwnerRecyclerAdapter extends BaseQuickAdapter<OwnerContract, BaseViewHolder> {

    /**
     * Used for colour lookups and cast to Activity when the phone button is tapped, so the adapter
     * must be built with an Activity context or that tap throws ClassCastException.
     */
    private Context context;

    public OwnerRecyclerAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<OwnerContract> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OwnerContract contract) {
        // A new listener is made on every bind and replaces the one on the recycled view, so it
        // always carries the contract and holder of the row now shown.
        MyClickListener listener = new MyClickListener(helper.getAdapterPosition(), contract, helper);
        // Each address part is appended only when StringUtil.isNotEmpty returns true for it, in the
        // order area, building, unit, room.
        if (contract.getHouseId() != null) {
            String adress = "";
            if (StringUtil.isNotEmpty(contract.getHouseId().getQuyuBName())) {
            }
            if (StringUtil.isNotEmpty(contract.getHouseId().getQuyuCName())) {
                adress += contract.getHouseId().getQuyuCName();
            }
            if (StringUtil.isNotEmpty(contract.getHouseId().getLouNo())) {
                adress += contract.getHouseId().getLouNo() + "号楼";
            }
            if (StringUtil.isNotEmpty(contract.getHouseId().getMen())) {
                adress += contract.getHouseId().getMen() + "单元";
            }
            if (StringUtil.isNotEmpty(contract.getHouseId().getFangjianName())) {
                // When the room name is exactly "整租" the raw FangNo is appended; any other name
                // gets "室" added, so a room name "302" ends the address with "302室".
                if ("整租".equals(contract.getHouseId().getFangjianName()))
                    adress += contract.getHouseId().getFangNo();
                else
                    adress += contract.getHouseId().getFangjianName() + "室";
            }

            helper.setText(R.id.item_mine_pact, adress);
        }

        // Hidden first so a recycled row whose key is neither "新签" nor "续签" keeps no badge from an
        // earlier item.
        helper.setVisible(R.id.zk_ht_r_iv, false);
        if (contract.getFangZhu() != null && StringUtil.isNotEmpty(contract.getFangZhu().getKey())) {
            if ("新签".equals(contract.getFangZhu().getKey())) {
                helper.setImageResource(R.id.zk_ht_r_iv, R.drawable.new_qian);
                helper.setVisible(R.id.zk_ht_r_iv, true);
            } else if ("续签".equals(contract.getFangZhu().getKey())) {
                helper.setImageResource(R.id.zk_ht_r_iv, R.drawable.new_xuqian_pic);
                helper.setVisible(R.id.zk_ht_r_iv, true);
            }
        }

        if (StringUtil.isNotEmpty(contract.getIsWorkflowOpened())) {
            // The label is shown only when the flag is exactly "1". The switch needs a non-null
            // audit status, since switching on a null String throws NullPointerException; "0" and
            // "1" both read "待审核", and any value other than "0" to "3" leaves the text and
            // background from an earlier binding.
            if ("1".equals(contract.getIsWorkflowOpened())) {
                helper.setVisible(R.id.tv_yi_bohui, true);
                switch (contract.getContractAuditStatus()) {
                    case "0":
                        helper.setText(R.id.tv_yi_bohui, "待审核");
                        helper.setBackgroundRes(R.id.tv_yi_bohui, R.drawable.background_lable_blue);
                        break;
                    case "1":
                        helper.setText(R.id.tv_yi_bohui, "待审核");
                        helper.setBackgroundRes(R.id.tv_yi_bohui, R.drawable.background_lable_blue);
                        break;
                    case "2":
                        helper.setText(R.id.tv_yi_bohui, "已审核");
                        helper.setBackgroundRes(R.id.tv_yi_bohui, R.drawable.background_textview_green);
                        break;
                    case "3":
                        helper.setText(R.id.tv_yi_bohui, "已驳回");
                        helper.setBackgroundRes(R.id.tv_yi_bohui, R.drawable.background_round_redtext2);
                        break;
                }
            } else {
                helper.setVisible(R.id.tv_yi_bohui, false);
            }
        } else {
            helper.setVisible(R.id.tv_yi_bohui, false);
        }


        if (StringUtil.isNotEmpty(contract.getFangZhuName())) {
            helper.setText(R.id.tv_item_ht_name, contract.getFangZhuName());
            helper.getView(R.id.tv_item_ht_name).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row layout fixed when the name is missing.
            helper.getView(R.id.tv_item_ht_name).setVisibility(View.INVISIBLE);
        }
        if (StringUtil.isNotEmpty(contract.getFangZhuPhone())) {
            helper.setText(R.id.tv_ht_item_phone, contract.getFangZhuPhone());
            helper.getView(R.id.tv_ht_item_phone).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_ht_item_phone).setVisibility(View.INVISIBLE);
        }

        helper.setVisible(R.id.ht_item_flag, true);
        // Statuses are paired: 0 or 17 show "租期中" in green, 16 or 1 "已退房" in grey, 13 or 2 "已违约",
        // and 21 "已作废", both in the same colour; any other status hides the flag.
        if (contract.getStatus() == 0 || contract.getStatus() == 17) {
            helper.setText(R.id.ht_item_flag, "租期中");
            helper.setTextColor(R.id.ht_item_flag, context.getResources().getColor(R.color.green_style));
        } else if (contract.getStatus() == 16 || 1 == contract.getStatus()) {
            helper.setTextColor(R.id.ht_item_flag, context.getResources().getColor(R.color.actionsheet_gray));
            helper.setText(R.id.ht_item_flag, "已退房");
        } else if (contract.getStatus() == 13 || 2 == contract.getStatus()) {
            helper.setTextColor(R.id.ht_item_flag, context.getResources().getColor(R.color.focus_circle_bg));
            helper.setText(R.id.ht_item_flag, "已违约");
        } else if (contract.getStatus() == 21) {
            helper.setTextColor(R.id.ht_item_flag, context.getResources().getColor(R.color.focus_circle_bg));
            helper.setText(R.id.ht_item_flag, "已作废");
        } else {
            helper.setVisible(R.id.ht_item_flag, false);
        }
        // Both dates must be non-empty. Each comma in them becomes a slash and the two are joined
        // by "--", so "a,b" and "c,d" show as "a/b--c/d".
        if (StringUtil.isNotEmpty(contract.getQizuTime()) && StringUtil.isNotEmpty(contract.getDaoQiTime())) {
            helper.setText(R.id.tv_imp_time, contract.getQizuTime().replace(",", "/") + "--" + contract.getDaoQiTime().replace(",", "/"));
            helper.setVisible(R.id.tv_imp_time, true);
        } else {
            helper.setVisible(R.id.tv_imp_time, false);
        }

        if (!StringUtil.isNotEmpty(String.valueOf(contract.getZuJin()))) {
            helper.setVisible(R.id.tv_imp_price, false);
        } else {
            // The suffix uses a full-width slash, so a rent of 1500 shows as "1500元／月".
            helper.setText(R.id.tv_imp_price, String.valueOf(contract.getZuJin()) + "元／月");
            helper.setVisible(R.id.tv_imp_price, true);
        }

        if (contract.getZhifuType() == null) {
            helper.setVisible(R.id.tv_imp_zhiFu, false);
        } else {
            // The pay type shows the key text of the dictionary object, not its id.
            helper.setText(R.id.tv_imp_zhiFu, contract.getZhifuType().getKey());
            helper.setVisible(R.id.tv_imp_zhiFu, true);
        }

        // The third button starts blank and becomes a green "更多" only for rejected contracts ("3")
        // with status 16 or 0, or for audit "2" or "0" with status 0.
        helper.setText(R.id.tv_imp_button_three, "");
        // The icon is cleared along with the text, so a recycled row that showed "更多" before is
        // blank unless the checks below pass.
        helper.setImageDrawable(R.id.iv_imp_button_three, null);
        if ("3".equals(contract.getContractAuditStatus())) {
            if (contract.getStatus() == 16 || contract.getStatus() == 0) {
                helper.setImageResource(R.id.iv_imp_button_three, R.drawable.pact_edit_green);
                helper.setText(R.id.tv_imp_button_three, "更多");
                helper.setTextColor(R.id.tv_imp_button_three, context.getResources().getColor(R.color.green_style));
            }
        } else if ("2".equals(contract.getContractAuditStatus()) || "0".equals(contract.getContractAuditStatus())) {
            if (contract.getStatus() == 0) {
                helper.setImageResource(R.id.iv_imp_button_three, R.drawable.pact_edit_green);
                helper.setText(R.id.tv_imp_button_three, "更多");
                helper.setTextColor(R.id.tv_imp_button_three, context.getResources().getColor(R.color.green_style));
            }
        }

        // Only the second button gets a click handler here; the third button's label has none set
        // in this method.
        helper.getView(R.id.ll_imp_button_two).setOnClickListener(listener);
    }

    /**
     * Holds what one row needs at tap time: the position at bind, the contract and the holder.
     */
    private class MyClickListener implements View.OnClickListener {
        int mPosition;
        OwnerContract contract;
        BaseViewHolder holder;

        public MyClickListener(int position, OwnerContract contract, BaseViewHolder helper) {
            mPosition = position;
            this.contract = contract;
            holder = helper;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_imp_button_two:
                    // Passes the button view, the owner's phone, the message "号码为空" that
                    // Utils.callPhone is given for when the number is empty, and the context cast
                    // to Activity.
                    Utils.callPhone(holder.getView(R.id.ll_imp_button_two), contract.getFangZhuPhone(), "号码为空", (Activity) context);
                    break;
            }
        }
    }
}
