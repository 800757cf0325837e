/*
 * Binds each Pact to a row of the tenant contract list and wires the row's taps. convert fills in
 * the address, the new-or-renewal icon, the tenant's name and phone, an audit badge, the lease
 * period, a status flag, the rent, the payment cycle and the contract type. The audit badge and
 * the third button depend on htStatus, which is set once for the whole adapter through
 * setHtStatus. convert also creates a fresh MyClickListener for each row, and its clicks either
 * dial the tenant or open TenantContractDetailsActivity. The third button's label is the state
 * shared between binding and clicking: convert writes 更多 when the button should act, and onClick
 * reads that text back to decide whether to navigate.
 */
package com.ralnedor.pms.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Pact;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.ui.activity.TenantContractDetailsActivity;
import com.ralnedor.pms.ui.activity.TenantSigningActivity;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.List;

/**
 * Rows reuse recycled view holders, so every branch in convert must set or reset each view it
 * touches; otherwise a row would keep a previous contract's text or visibility.
 */
public class TenantContractAdapter extends BaseQuickAdapter<Pact, BaseViewHolder> {

    /**
     * The constructor only accepts an Activity, so the cast to Activity in onClick for dialling
     * always holds.
     */
    private Context mContext;
    /**
     * The list-wide mode. "1" shows the audit badge driven by each pact's audit status, and "0"
     * hides it and drives the third button from the pact status. Null, empty or any other value
     * hides the badge. A change only reaches rows that are bound afterwards.
     */
    private String htStatus;

    public TenantContractAdapter(Activity mContext, @LayoutRes int layoutResId, @Nullable List<Pact> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    /**
     * Call this before the rows are bound, or rebind them afterwards, because convert reads the
     * field while binding.
     */
    public void setHtStatus(String htStatus) {
        this.htStatus = htStatus;
    }

    @Override
    protected void convert(BaseViewHolder holder, Pact pact) {
        //默认隐藏第一个按钮
        holder.setVisible(R.id.ll_imp_button_one, false);
        // The third button starts blank; only the 更多 cases below label it.
        holder.setText(R.id.tv_imp_button_three, "");
        // The icon is cleared as well, because a recycled holder may still carry the edit icon
        // from an earlier row. Without this reset, the stale 更多 text would also make onClick
        // navigate for a contract that should not allow it.
        holder.setImageDrawable(R.id.iv_imp_button_three, null);

        // The listener captures this bind's pact and holder, so a tap acts on the contract
        // currently shown in the row.
        MyClickListener listener = new MyClickListener(holder.getAdapterPosition(), pact, holder);

        // When the pact has no house, the address view is not written and keeps whatever text the
        // holder already had.
        if (pact.getHouse() != null) {
            holder.setText(R.id.item_mine_pact, Utils.getHouseAddress(pact.getHouse()));
        }

        //合同类型 新签续签显示图标
        if (pact.getChengjiaoType() != null && StringUtil.isNotEmpty(pact.getChengjiaoType().getKey())) {
            // The icon is made visible first and hidden again if the key is neither 新签 nor 续签, so
            // every path leaves it in a defined state.
            holder.setVisible(R.id.zk_ht_r_iv, true);
            if ("新签".equals(pact.getChengjiaoType().getKey())) {
                holder.setImageResource(R.id.zk_ht_r_iv, R.drawable.new_qian);
            } else if ("续签".equals(pact.getChengjiaoType().getKey())) {
                holder.setImageResource(R.id.zk_ht_r_iv, R.drawable.new_xuqian_pic);
            } else {
                holder.setVisible(R.id.zk_ht_r_iv, false);
            }
        } else {
            holder.setVisible(R.id.zk_ht_r_iv, false);
        }

        //租客的姓名
        if (StringUtil.isNotEmpty(pact.getZukeName())) {
            holder.setText(R.id.tv_item_ht_name, pact.getZukeName());
            holder.setVisible(R.id.tv_item_ht_name, true);
        } else {
            holder.getView(R.id.tv_item_ht_name).setVisibility(View.INVISIBLE);
        }

        //租客的手机号
        if (StringUtil.isNotEmpty(pact.getZukePhone())) {
            holder.setText(R.id.tv_ht_item_phone, pact.getZukePhone());
            holder.setVisible(R.id.tv_ht_item_phone, true);
        } else {
            holder.getView(R.id.tv_ht_item_phone).setVisibility(View.INVISIBLE);
        }

        // Only the "1" and "0" modes have branches. Every other path ends by hiding the audit
        // badge.
        if (StringUtil.isNotEmpty(htStatus)) {

            // 合同状态
            if ("1".equals(htStatus)) {

                // 合同审核状态
                if (StringUtil.isNotEmpty(pact.getContractAuditStatus())) {

                    //显示合同审核
                    holder.setVisible(R.id.tv_yi_bohui, true);

                    // 已审核
                    if ("2".equals(pact.getContractAuditStatus())) {

                        // 显示已审核
                        holder.setText(R.id.tv_yi_bohui, "已审核");
                        // In audited rows, the third button is labelled only when the pact status
                        // is "0". Otherwise it keeps the blank label set at the top of convert, so
                        // taps on it do nothing.
                        holder.setBackgroundRes(R.id.tv_yi_bohui, R.drawable.background_textview_green);

                        // 更多（编辑）
                        if ("0".equals(pact.getStatus())) {

                            holder.setImageResource(R.id.iv_imp_button_three, R.drawable.pact_edit_green);
                            holder.setText(R.id.tv_imp_button_three, "更多");
                            holder.setTextColor(R.id.tv_imp_button_three, mContext.getResources().getColor(R.color.green_style));
                        }
                        // 待审核
                    } else if ("0".equals(pact.getContractAuditStatus()) || "1".equals(pact.getContractAuditStatus())) {

                        // 显示待审核
                        holder.setText(R.id.tv_yi_bohui, "待审核");
                        // Pending audit, meaning an audit status of "0" or "1", always gets the 更多
                        // label, whatever the pact status is.
                        holder.setBackgroundRes(R.id.tv_yi_bohui, R.drawable.background_textview_back_blue);

                        // 更多（编辑）
                        holder.setImageResource(R.id.iv_imp_button_three, R.drawable.pact_edit_green);
                        holder.setText(R.id.tv_imp_button_three, "更多");
                        holder.setTextColor(R.id.tv_imp_button_three, mContext.getResources().getColor(R.color.green_style));
                        // 驳回
                    } else if ("3".equals(pact.getContractAuditStatus())) {

                        // 显示已驳回
                        holder.setText(R.id.tv_yi_bohui, "已驳回");
                        holder.setBackgroundRes(R.id.tv_yi_bohui, R.drawable.background_round_redtext2);

                        // A rejected contract gets 更多 only when its status is "16" or "0". For
                        // example, audit status "3" with status "13" leaves the label blank, so
                        // the third button does nothing when tapped.
                        if ("16".equals(pact.getStatus()) || "0".equals(pact.getStatus())) {
                            // 更多（编辑）
                            holder.setImageResource(R.id.iv_imp_button_three, R.drawable.pact_edit_green);
                            holder.setText(R.id.tv_imp_button_three, "更多");
                            holder.setTextColor(R.id.tv_imp_button_three, mContext.getResources().getColor(R.color.green_style));
                        }

                    } else {
                        // 隐藏
                        holder.setVisible(R.id.tv_yi_bohui, false);
                    }
                } else {
                    holder.setVisible(R.id.tv_yi_bohui, false);
                }
            } else if ("0".equals(htStatus)) {

                // 隐藏合同审核
                holder.setVisible(R.id.tv_yi_bohui, false);

                // In this mode, the button's visibility is set here, while in mode "1" it is never
                // changed. Status "0" or "17" shows 更多, and statuses "16", "13", "21" and "20"
                // hide the button. Any other status leaves the visibility as the recycled holder
                // had it.
                if (pact != null && StringUtil.isNotEmpty(pact.getStatus())) {
                    // 第三个按钮：租期中显示更多，其余状态隐藏
                    if ("0".equals(pact.getStatus()) || "17".equals(pact.getStatus())) {
                        holder.setVisible(R.id.ll_imp_button_three, true);
                        holder.setImageResource(R.id.iv_imp_button_three, R.drawable.pact_edit_green);
                        holder.setText(R.id.tv_imp_button_three, "更多");
                        holder.setTextColor(R.id.tv_imp_button_three, mContext.getResources().getColor(R.color.green_style));
                    } else if ("16".equals(pact.getStatus())) {
                        holder.setVisible(R.id.ll_imp_button_three, false);
                    } else if ("13".equals(pact.getStatus())) {
                        holder.setVisible(R.id.ll_imp_button_three, false);
                    } else if ("13".equals(pact.getStatus()) || "21".equals(pact.getStatus())) {
                        holder.setVisible(R.id.ll_imp_button_three, false);
                    } else if ("20".equals(pact.getStatus())) {
                        holder.setVisible(R.id.ll_imp_button_three, false);
                    }
                }
            } else {
                holder.setVisible(R.id.tv_yi_bohui, false);
            }
        } else {
            holder.setVisible(R.id.tv_yi_bohui, false);
        }

        //合同周期
        if (StringUtil.isNotEmpty(pact.getStartTime()) || StringUtil.isNotEmpty(pact.getEndTime())) {
            // Hyphens become slashes and the two ends are joined with " - ". For example, "A-B"
            // and "C-D" give "A/B - C/D". If only one side is present, just that side is shown,
            // without a dash.
            String time = "";
            if (StringUtil.isNotEmpty(pact.getStartTime())) {
                time = pact.getStartTime().replace("-", "/");
            }
            if (StringUtil.isNotEmpty(pact.getEndTime())) {
                if (StringUtil.isNotEmpty(time)) {
                    time = time + " - " + pact.getEndTime().replace("-", "/");
                } else {
                    time = pact.getEndTime().replace("-", "/");
                }
            }
            holder.setText(R.id.tv_imp_time, time);
        } else {
            holder.setText(R.id.tv_imp_time, "");
        }

        //合同状态标签
        holder.setVisible(R.id.ht_item_flag, true);
        // The flag is shown first and then hidden by any status, or for status "20" any signing
        // status, that has no case below.
        if ("0".equals(pact.getStatus()) || "17".equals(pact.getStatus())) {
            //租期中
            holder.setText(R.id.ht_item_flag, "租期中");
            holder.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.green_style));
        } else if ("16".equals(pact.getStatus()) || "1".equals(pact.getStatus())) {
            //已退租
            holder.setText(R.id.ht_item_flag, "已退租");
            holder.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.actionsheet_gray));
        } else if ("13".equals(pact.getStatus())) {
            //已违约
            holder.setText(R.id.ht_item_flag, "已违约");
            holder.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.focus_circle_bg));
        } else if ("21".equals(pact.getStatus())) {
            //已作废
            holder.setText(R.id.ht_item_flag, "已作废");
            holder.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.focus_circle_bg));
        } else if ("20".equals(pact.getStatus())) {
            //签字状态
            if (StringUtil.isNotEmpty(pact.getSigningStatus())) {
                // Status "20" is labelled by signing status instead: "1" gives 未签字 and "2" gives
                // 已签字.
                if ("1".equals(pact.getSigningStatus())) {
                    holder.setText(R.id.ht_item_flag, "未签字");
                    holder.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.blue_0faeff));
                } else if ("2".equals(pact.getSigningStatus())) {
                    holder.setText(R.id.ht_item_flag, "已签字");
                    holder.setTextColor(R.id.ht_item_flag, mContext.getResources().getColor(R.color.Gradient_right));
                } else {
                    holder.setVisible(R.id.ht_item_flag, false);
                }
            } else {
                holder.setVisible(R.id.ht_item_flag, false);
            }
        } else {
            holder.setVisible(R.id.ht_item_flag, false);
        }

        //租金
        if (StringUtil.isNotEmpty(pact.getJiage())) {
            holder.setVisible(R.id.tv_imp_price, true);
            // The raw rent string is shown with the 元/月 suffix appended and no formatting. For
            // example, "1500" becomes "1500元/月".
            holder.setText(R.id.tv_imp_price, pact.getJiage() + "元/月");
        } else {
            holder.setVisible(R.id.tv_imp_price, false);
        }
        //缴租周期
        if (pact.getZhifuType() != null && StringUtil.isNotEmpty(pact.getZhifuType().getKey())) {
            holder.setVisible(R.id.tv_imp_zhiFu, true);
            holder.setText(R.id.tv_imp_zhiFu, pact.getZhifuType().getKey());
        } else {
            holder.setVisible(R.id.tv_imp_zhiFu, false);
        }


        if (StringUtil.isNotEmpty(pact.getIsElectron())) {
            holder.setVisible(R.id.tv_imp_httype, true);
            // "1" means 电子合同 and "2" means 纸质合同. Any other non-empty value hides the type label.
            if ("1".equals(pact.getIsElectron())) {
                holder.setText(R.id.tv_imp_httype, "电子合同");
            } else if ("2".equals(pact.getIsElectron())) {
                holder.setText(R.id.tv_imp_httype, "纸质合同");
            } else {
                holder.setVisible(R.id.tv_imp_httype, false);
            }
        } else {
            holder.setVisible(R.id.tv_imp_httype, false);
        }
        // The row body and the second (call) and third buttons get this listener.
        holder.setOnClickListener(R.id.zk_ht_ll, listener);
        holder.setOnClickListener(R.id.ll_imp_button_two, listener);
        holder.setOnClickListener(R.id.ll_imp_button_three, listener);
    }

    /**
     * There is one instance per bind, holding that bind's pact and holder. It handles the three
     * views registered at the end of convert, dispatching on the clicked view's id.
     */
    private class MyClickListener implements View.OnClickListener {


        int mPosition;
        Pact pact;
        BaseViewHolder holder;

        public MyClickListener(int position, Pact pact, BaseViewHolder holder) {
            mPosition = position;
            this.pact = pact;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Each tap builds a new Bundle, so extras from one tap never carry over to the next.
            Bundle mB = new Bundle();
            switch (v.getId()) {
                case R.id.ll_imp_button_two:
                    // The raw phone string is passed through. Handling of an empty number is left
                    // to Utils.callPhone, which receives the message text for that case.
                    Utils.callPhone(v, pact.getZukePhone(), "号码为空", (Activity) mContext);
                    break;
                case R.id.ll_imp_button_three:
                    // The label is read back from the holder this listener was built with. It
                    // navigates only if convert wrote 更多, and a blank label makes the tap a no-op.
                    TextView mButtonThree = (TextView) holder.getView(R.id.tv_imp_button_three);
                    if (mButtonThree.getText().toString().equals("更多")) {
                        mB.putSerializable("openEntry", "3");
                        mB.putSerializable("pactId", pact.getId());
                        mB.putString("status", pact.getStatus());
                        mContext.startActivity(new Intent(mContext, TenantContractDetailsActivity.class).putExtras(mB));
                    }
                    break;
                case R.id.zk_ht_ll:
                    // Tapping the row body always opens the details screen, whatever the label
                    // says. It sends the same extras as the third button plus statusType "9".
                    mB.putSerializable("openEntry", "3");
                    mB.putSerializable("statusType", "9");
                    mB.putSerializable("pactId", pact.getId());
                    mB.putString("status", pact.getStatus());
                    mContext.startActivity(new Intent(mContext, TenantContractDetailsActivity.class).putExtras(mB));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 租客签约
     *
     * @param pact
     */
    private void qianyue(Pact pact) {
        // Each field is copied from the pact into two places: bundle extras, which are added only
        // when non-empty, and a PersonInfo, which is passed whole under "PersonInfo" to
        // TenantSigningActivity.
        Bundle mBundle = new Bundle();
        //签约人基本信息
        PersonInfo info = new PersonInfo();
        //租客的姓名和电话
        if (StringUtil.isNotEmpty(pact.getZukeName())) {
            mBundle.putString("zuKeName", pact.getZukeName());
        }
        // The name, phone and start time are set on PersonInfo even when empty, unlike the bundle
        // extras above.
        info.setName(pact.getZukeName());
        if (StringUtil.isNotEmpty(pact.getZukePhone())) {
            mBundle.putString("zuKePhone", pact.getZukePhone());
        }
        info.setPhone(pact.getZukePhone());

        //开始时间
        if (StringUtil.isNotEmpty(pact.getEndTime())) {
            // The start time passed on is the pact's end time.
            mBundle.putString("StartTime", pact.getEndTime());
        }
        info.setStartTime(pact.getEndTime());

        //租客的身份证
        if (StringUtil.isNotEmpty(pact.getZukeSfz())) {
            info.setSfzNo(pact.getZukeSfz());
        }
        //业主的id
        if (pact.getHouse() != null && pact.getHouse().getChengzu() != null && StringUtil.isNotEmpty(pact.getHouse().getChengzu().getId())) {
            info.setChengZuId(pact.getHouse().getChengzu().getId());
        }
        //到期时间
        if (StringUtil.isNotEmpty(pact.getDaoQiTime())) {
            info.setDaoqiTime(pact.getDaoQiTime());
        }

        //合同号
        if (pact.getHouse() != null && pact.getHouse().getHetongNo() != null) {
            info.setHeTongNum(pact.getHouse().getHetongNo());
        } else {
            // A missing house or contract number yields an empty contract number rather than null.
            info.setHeTongNum("");
        }
        //房屋信息
        if (pact.getHouse() != null && pact.getHouse().getId() != null) {
            info.setHouseId(pact.getHouse().getId());
        }
        if (pact.getHouse() != null && pact.getHouse().getParentId() != null) {
            info.setParentId(pact.getHouse().getParentId());
        }

        // 新签/续签
        info.setXinQianAndXuQian("2");
        //跳转对象到下一个界面
        mBundle.putSerializable("PersonInfo", info);
        // This starts the activity from the stored context, so it needs the Activity that was
        // passed to the constructor.
        mContext.startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(mBundle));
    }

}
