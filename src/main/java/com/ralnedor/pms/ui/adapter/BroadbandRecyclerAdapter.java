/*
 * Binds broadband work orders (RepairCleaningList items) into RecyclerView rows and opens the
 * order's details screen from each row's action button. BaseQuickAdapter calls convert for every
 * bound row, which fills customer, phone, dispatch mark, description, appointment time, address,
 * status badge, rating bar and photo strip, then attaches a new MyClickListener to the action
 * button. On a tap, that listener checks a permission code for the order's status through
 * PermissionManager and then starts RepairCleaningDetailsActivity with the order in the extras.
 * The stored Context is used for resources, toasts and launching that activity.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.RepairCleaningList;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.manager.PermissionManager;
import com.ralnedor.pms.ui.activity.RepairCleaningDetailsActivity;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

/**
 * Each row reuses a recycled BaseViewHolder, so every view that one status branch changes is set
 * again on each bind, either by a reset before the status switch or by the branch itself.
 */
public class BroadbandRecyclerAdapter extends BaseQuickAdapter<RepairCleaningList, BaseViewHolder> {
    /**
     * Used for the header drawable, permission toasts and startActivity; the launch sets
     * FLAG_ACTIVITY_NEW_TASK, so a non-Activity context can be passed here.
     */
    private Context mContext;
    /**
     * The layout id and the possibly null list go straight to BaseQuickAdapter, which inflates the
     * rows and calls convert for each.
     */
    public BroadbandRecyclerAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<RepairCleaningList> data) {
        super(layoutResId, data);
        this.mContext =context;
    }

    /**
     * Fills one row from the item at this position; the listener is attached to the action button
     * on every bind, replacing the one from the holder's previous item.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final RepairCleaningList repairCleaningData ) {
        // The listener keeps this bind's item, so a tap acts on the order this row currently
        // shows, not on whatever the position later holds.
        MyClickListener listener = new MyClickListener(helper.getAdapterPosition(),repairCleaningData,helper);
        if (repairCleaningData != null) {
            // Statuses "4" and "5" can hide the action button, so it is made visible again first;
            // otherwise a recycled holder would keep it hidden for an order of another status.
            helper.setVisible(R.id.tv_irc_pdorgp,true);
            // Every row gets the same header icon, whatever the order's fields are.
            helper.setImageDrawable(R.id.iv_irc_head, this.mContext.getResources().getDrawable(R.drawable.item_broadband));
            // The customer name is shown only when StringUtil.isNotEmpty returns true. Otherwise the
            // placeholder "暂无" is shown. The phone, description, time, address parts and status
            // checks below follow the same pattern.
            if (StringUtil.isNotEmpty(repairCleaningData.getCustomer())) {
                helper.setText(R.id.tv_irc_name, repairCleaningData.getCustomer());
            }else {
                helper.setText(R.id.tv_irc_name,"暂无");
            }
            if (StringUtil.isNotEmpty(repairCleaningData.getCustomerCalls())) {
                helper.setText(R.id.tv_irc_phone, repairCleaningData.getCustomerCalls());
            }else {
                helper.setText(R.id.tv_irc_phone,"暂无");
            }
            // The dispatch mark shows only for a non-empty value other than "0": "1" shows it,
            // while "0" or an empty value hides it.
            if (StringUtil.isNotEmpty(repairCleaningData.getAssignStewardBs())) {
                if ("0".equals(repairCleaningData.getAssignStewardBs())) {
                    helper.setVisible(R.id.iv_irc_zp_status,false);
                }else {
                    helper.setVisible(R.id.iv_irc_zp_status,true);
                }
            } else {
                helper.setVisible(R.id.iv_irc_zp_status,false);

            }

            // The urgency label is hidden for every broadband row.
            helper.setVisible(R.id.tv_irc_urgency,false);
            if (StringUtil.isNotEmpty(repairCleaningData.getRepairServiceContent())) {
                helper.setText(R.id.tv_irc_fankui, repairCleaningData.getRepairServiceContent());
            }else {
                helper.setText(R.id.tv_irc_fankui,"没有任何描述哦!");
            }
            if (StringUtil.isNotEmpty(repairCleaningData.getExpectCompletionTime())) {
                // The raw completion time is formatted with DateUtils.getString using the
                // year-to-second pattern from DateStyleUtils, then prefixed with the appointment
                // label.
                helper.setText(R.id.tv_irc_yytime, "预约时间 :" + DateUtils.getString(repairCleaningData.getExpectCompletionTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
            }else {
                helper.setText(R.id.tv_irc_yytime,"暂无");
            }
            // The address is built from the house; without one the placeholder is shown.
            if (repairCleaningData.getHouse() != null) {


                // Each house part starts as "" so that an empty part adds nothing to the joined
                // address instead of failing.
                String xiaoQuName = "";
                if (StringUtil.isNotEmpty(repairCleaningData.getHouse().getQuyuCName())) {
                    xiaoQuName = repairCleaningData.getHouse().getQuyuCName();
                }

                String louDongName = "";
                if (StringUtil.isNotEmpty(repairCleaningData.getHouse().getLouNo())) {
                    louDongName = repairCleaningData.getHouse().getLouNo();
                }
                String danYuan = "";
                if (StringUtil.isNotEmpty(repairCleaningData.getHouse().getMen())) {
                    danYuan = repairCleaningData.getHouse().getMen();
                }

                String fnagNum = "";
                if (StringUtil.isNotEmpty(repairCleaningData.getHouse().getFangNo())) {
                    fnagNum = repairCleaningData.getHouse().getFangNo();
                }

                String fnagJianName = "";
                if (StringUtil.isNotEmpty(repairCleaningData.getHouse().getFangjianName())) {
                    fnagJianName = repairCleaningData.getHouse().getFangjianName();
                }
                // The block labels and the dash are always added, even when their parts are empty:
                // for example, area "A", building "3", unit "2", room number "101" and an empty
                // room name give "A3栋2单元101-".
                helper.setText(R.id.tv_irc_address, xiaoQuName + louDongName + "栋" + danYuan + "单元" + fnagNum + "-" + fnagJianName);

            } else {
                helper.setText(R.id.tv_irc_address,"暂无");
            }

            // Status codes "1" to "5" each set the badge text, the badge background and the state
            // of the rating bar. Any other status clears the badge and hides the rating bar.
            helper.setText(R.id.tv_irc_logo,"");
            // Resource id 0 removes the badge background left by the previous item bound to this
            // holder.
            helper.setBackgroundRes(R.id.ll_irc_state,0);
            helper.setVisible(R.id.rb_trc_pfxx,false);
            // With an empty status the badge stays blank and the rating bar stays hidden, as set
            // just above.
            if (StringUtil.isNotEmpty(repairCleaningData.getStatus())) {
                switch (repairCleaningData.getStatus()){
                    case "1":
                        helper.setText(R.id.tv_irc_logo,"待处理");
                        helper.setBackgroundRes(R.id.ll_irc_state,R.drawable.background_round_leftcorners_blue);

                        // The action button's label follows the status, and onClick later picks
                        // the permission code from the same status value.
                        helper.setText(R.id.tv_irc_pdorgp,"派单");
                        helper.setVisible(R.id.rb_trc_pfxx,false);

                        break;
                    case "2":
                        helper.setText(R.id.tv_irc_logo,"派单中");
                        helper.setBackgroundRes(R.id.ll_irc_state,R.drawable.background_round_leftcorners_orange2);
                        helper.setText(R.id.tv_irc_pdorgp,"改派");
                        helper.setVisible(R.id.rb_trc_pfxx, false);

                        break;
                    case "3":
                        helper.setText(R.id.tv_irc_logo,"待验收");
                        helper.setBackgroundRes(R.id.ll_irc_state,R.drawable.background_round_leftcorners_red2);

                        helper.setText(R.id.tv_irc_pdorgp,"验收");
                        // For a status "3" order, a grade from "1" to "5" shows the rating bar
                        // with that many stars, and any other non-empty grade hides it.
                        if (StringUtil.isNotEmpty(repairCleaningData.getGrade())) {
                            switch (repairCleaningData.getGrade()) {
                                case "1":
                                    helper.setVisible(R.id.rb_trc_pfxx,true);
                                    ((RatingBar)helper.getView(R.id.rb_trc_pfxx)).setStar(1.0f);
                                    break;
                                case "2":
                                    helper.setVisible(R.id.rb_trc_pfxx,true);
                                    ((RatingBar)helper.getView(R.id.rb_trc_pfxx)).setStar(2.0f);
                                    break;
                                case "3":
                                    helper.setVisible(R.id.rb_trc_pfxx,true);
                                    ((RatingBar)helper.getView(R.id.rb_trc_pfxx)).setStar(3.0f);
                                    break;
                                case "4":
                                    helper.setVisible(R.id.rb_trc_pfxx,true);
                                    ((RatingBar)helper.getView(R.id.rb_trc_pfxx)).setStar(4.0f);
                                    break;
                                case "5":
                                    helper.setVisible(R.id.rb_trc_pfxx,true);
                                    ((RatingBar)helper.getView(R.id.rb_trc_pfxx)).setStar(5.0f);
                                    break;
                                default:
                                    helper.setVisible(R.id.rb_trc_pfxx,false);
                                    break;
                            }

                        }else {
                            // Without a grade, every branch below hides the rating bar, whether or
                            // not the signed-in user matches the customer.
                            if (repairCleaningData != null && BaseApplication.getCurrentUser()!=null) {
                                if (StringUtil.isNotEmpty(repairCleaningData.getCustomerCalls()) && StringUtil.isNotEmpty(repairCleaningData.getCustomer()) &&StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getPhone())&& StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
                                    if (repairCleaningData.getCustomerCalls().equals(BaseApplication.getCurrentUser().getPhone()) && repairCleaningData.getCustomer().equals(BaseApplication.getCurrentUser().getNickName())) {
                                        helper.setVisible(R.id.rb_trc_pfxx,false);

                                    }  else {
                                        helper.setVisible(R.id.rb_trc_pfxx,false);

                                    }
                                }else {
                                    helper.setVisible(R.id.rb_trc_pfxx,false);
                                }
                            } else {
                                helper.setVisible(R.id.rb_trc_pfxx,false);
                            }
                        }
                        break;

                    // Cancelled orders have no action and no rating, so both the button and the
                    // bar are hidden.
                    case "4":
                        helper.setText(R.id.tv_irc_logo,"已取消");
                        helper.setBackgroundRes(R.id.ll_irc_state,R.drawable.background_round_leftcorners_gray2);
                        helper.setVisible(R.id.rb_trc_pfxx,false);
                        helper.setVisible(R.id.tv_irc_pdorgp,false);
                        break;
                    case "5":
                        helper.setText(R.id.tv_irc_logo,"已验收");
                        helper.setBackgroundRes(R.id.ll_irc_state, R.drawable.background_round_leftcorners_green3);
                        // The button and bar are hidden first; a grade from "1" to "5" then shows
                        // only the stars, so a graded accepted order has no action button.
                        helper.setVisible(R.id.rb_trc_pfxx,false);
                        helper.setVisible(R.id.tv_irc_pdorgp,false);
                        if (StringUtil.isNotEmpty(repairCleaningData.getGrade())) {
                            switch (repairCleaningData.getGrade()) {
                                case "1":
                                    helper.setVisible(R.id.rb_trc_pfxx,true);
                                    ((RatingBar)helper.getView(R.id.rb_trc_pfxx)).setStar(1.0f);
                                    break;
                                case "2":
                                    helper.setVisible(R.id.rb_trc_pfxx, true);
                                    ((RatingBar)helper.getView(R.id.rb_trc_pfxx)).setStar(2.0f);
                                    break;
                                case "3":
                                    helper.setVisible(R.id.rb_trc_pfxx, true);
                                    ((RatingBar)helper.getView(R.id.rb_trc_pfxx)).setStar(3.0f);
                                    break;
                                case "4":
                                    helper.setVisible(R.id.rb_trc_pfxx,true);
                                    ((RatingBar)helper.getView(R.id.rb_trc_pfxx)).setStar(4.0f);
                                    break;
                                case "5":
                                    helper.setVisible(R.id.rb_trc_pfxx,true);
                                    ((RatingBar)helper.getView(R.id.rb_trc_pfxx)).setStar(5.0f);
                                    break;
                                default:
                                    helper.setVisible(R.id.rb_trc_pfxx,false);
                                    break;
                            }

                        }else {
                            // An ungraded accepted order shows the rating action only to its own
                            // customer: the current user must exist, all four strings must be
                            // non-empty, and the order's phone and customer name must equal the
                            // user's phone and nickname.
                            if (repairCleaningData != null && BaseApplication.getCurrentUser()!=null) {
                                if (StringUtil.isNotEmpty(repairCleaningData.getCustomerCalls()) && StringUtil.isNotEmpty(repairCleaningData.getCustomer()) &&StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getPhone())&& StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
                                    if (repairCleaningData.getCustomerCalls().equals(BaseApplication.getCurrentUser().getPhone()) && repairCleaningData.getCustomer().equals(BaseApplication.getCurrentUser().getNickName())) {
                                        helper.setVisible(R.id.rb_trc_pfxx,false);
                                        helper.setVisible(R.id.tv_irc_pdorgp,true);
                                        // The button is relabelled here, and a tap on it goes
                                        // through the status "5" permission check in onClick.
                                        helper.setText(R.id.tv_irc_pdorgp,"评价");
                                    }  else {
                                        helper.setVisible(R.id.rb_trc_pfxx,false);
                                        helper.setVisible(R.id.tv_irc_pdorgp,false);
                                    }

                                }else {
                                    helper.setVisible(R.id.rb_trc_pfxx,false);
                                    helper.setVisible(R.id.tv_irc_pdorgp,false);

                                }
                            }else {
                                helper.setVisible(R.id.rb_trc_pfxx,false);
                                helper.setVisible(R.id.tv_irc_pdorgp,false);

                            }

                        }

                        break;
                    // Other status values keep the reset badge and the hidden rating bar.
                    default:
                        break;

                }
            }
        }

        // The photo strip is set up for every row, outside the null check on the item, and
        // setIsCanAdd(false) makes it display-only.
        PhotoHorizontalScrollView dhs_irc_poto = helper.getView(R.id.dhs_irc_poto);
        dhs_irc_poto.setIsCanAdd(false);
        // The strip shows only when the order has at least one photo; a null or empty list hides
        // it with GONE, so it takes no space.
        if (repairCleaningData != null && repairCleaningData.getApplyPicList() != null && repairCleaningData.getApplyPicList().size()>0) {
            dhs_irc_poto.setVisibility(View.VISIBLE);
            // Old image views are removed before the new list is set, so a recycled row never
            // shows photos of the order it showed before.
            dhs_irc_poto.removeAllImgView();
            dhs_irc_poto.setPhotoView(repairCleaningData.getApplyPicList(),false);
        }else {
            dhs_irc_poto.setVisibility(View.GONE);
        }


        //跳转
        helper.getView(R.id.tv_irc_pdorgp).setOnClickListener(listener);
    }

    /**
     * Holds the state of one bind and opens the details screen for the action button, after the
     * permission check that matches the order's status.
     */
    private class MyClickListener implements View.OnClickListener {
        BaseViewHolder holder;
        int mPosition;
        RepairCleaningList repairCleaningData;
        public MyClickListener(int position, RepairCleaningList repairCleaningData, BaseViewHolder helper) {
           this.mPosition = position;
            this.repairCleaningData = repairCleaningData;
            this.holder = helper;
        }

        /**
         * A granted permission adds the "isBjWxBj" extra as "4" before launching, and a denied one
         * shows a toast and returns without launching.
         */
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent();
            // Only the action button's id is handled, so a click on any other view does nothing.
            switch (v.getId()){
                case R.id.tv_irc_pdorgp:
                    // Statuses "1", "2", "3" and "5" each need their own permission code; an empty
                    // status, "4" or any other value opens the details without a check and without
                    // the "isBjWxBj" extra.
                    if (StringUtil.isNotEmpty(repairCleaningData.getStatus())) {
                        switch (repairCleaningData.getStatus()){
                            case "1":
                                // When PermissionManager.instance() returns null, the check is
                                // skipped and the screen opens without the "isBjWxBj" extra; the
                                // other checked cases behave the same way.
                                if (PermissionManager.instance()!= null) {
                                    // The code for a status "1" order is checked with
                                    // judgeHouseTypePower, and the status "2", "3" and "5" cases
                                    // use their own codes.
                                    if (PermissionManager.instance().judgeHouseTypePower("fq_zh_kddd_pd")) {
                                        //派单
                                        bundle.putSerializable("isBjWxBj","4");
                                    }  else {
                                        Utils.showToast(mContext, "您没有权限!");
                                        return;
                                    }

                                }
                                break;
                            case "2":
                                if (PermissionManager.instance()!= null) {
                                    if (PermissionManager.instance().judgeHouseTypePower("fq_zh_kddd_gp")) {
                                        //改派
                                        bundle.putSerializable("isBjWxBj","4");
                                    }  else {
                                        Utils.showToast(mContext, "您没有权限!");
                                        return;
                                    }
                                }
                                break;
                            case "3":
                                if (PermissionManager.instance()!= null) {
                                    if (PermissionManager.instance().judgeHouseTypePower("fq_zh_kddd_ys")) {
                                        //验收
                                        bundle.putSerializable("isBjWxBj","4");
                                    }  else {
                                        Utils.showToast(mContext, "您没有权限!");
                                        return;
                                    }
                                }
                                break;
                            case "5":
                                //评价
                                if (PermissionManager.instance()!= null) {
                                    if (PermissionManager.instance() != null) {
                                        // This is the check behind the rating action shown for
                                        // ungraded accepted orders.
                                        if (PermissionManager.instance().judgeHouseTypePower("fq_zh_kddd_pj")) {
                                            //评价
                                            bundle.putSerializable("isBjWxBj","4");

                                        }  else {
                                            Utils.showToast(mContext, "您没有权限!");
                                            return;
                                        }
                                    }
                                }
                                break;
                            default:
                                break;

                        }
                    }
                    // The whole order goes into the extras under "repairCleaningList" through
                    // putSerializable, so RepairCleaningList has to stay Serializable for this
                    // call to compile.
                    bundle.putSerializable("repairCleaningList", repairCleaningData);
                    intent.putExtras(bundle);
                    intent.setClass(mContext, RepairCleaningDetailsActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen, and
                    // FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps the new task out of the recent-apps
                    // list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
