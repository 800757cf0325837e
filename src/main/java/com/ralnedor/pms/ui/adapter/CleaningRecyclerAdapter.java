/*
 * Binds cleaning-request records to list rows through BaseQuickAdapter's convert callback and
 * opens a details screen when a row's action button is tapped. Each bind fills the customer,
 * phone, description, appointment time, address, photo strip and status badge. The status string
 * decides the badge text and background, the action button's label and visibility, and whether
 * rating stars appear. The inner click listener captures the bound record, checks the permission
 * code tied to that record's status through PermissionManager, and then starts
 * RepairCleaningDetailsActivity with the record serialized into the intent extras, using the
 * Context passed to the constructor.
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

public class CleaningRecyclerAdapter extends BaseQuickAdapter<RepairCleaningList, BaseViewHolder> {

    /**
     * Context given to the constructor; convert uses it for drawables, and the click listener uses
     * it for toasts and to start the details activity.
     */
    private Context mContext;


    public CleaningRecyclerAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<RepairCleaningList> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    /**
     * Runs for every row bind, including rebinds of recycled views, so a value is written to a
     * view on every bind only where no branch skips it.
     */
    @Override
    protected void convert(BaseViewHolder helper, RepairCleaningList repairCleaningData) {

        MyClickListener myClickListener = new MyClickListener(helper.getAdapterPosition(), repairCleaningData, helper);

        if (repairCleaningData != null) {

            // The action button is made visible here first because statuses "4" and "5" hide it,
            // and a recycled row would otherwise keep it hidden.
            helper.setVisible(R.id.tv_irc_pdorgp, true);
            helper.setImageDrawable(R.id.iv_irc_head, mContext.getResources().getDrawable(R.drawable.little_broom));
            // In this adapter, the real value is shown only when StringUtil.isNotEmpty returns true;
            // otherwise the row shows the placeholder. The same pattern is used for the phone,
            // description, time and address fields.
            if (StringUtil.isNotEmpty(repairCleaningData.getCustomer()))
                helper.setText(R.id.tv_irc_name, repairCleaningData.getCustomer());
            else
                helper.setText(R.id.tv_irc_name, "暂无");
            if (StringUtil.isNotEmpty(repairCleaningData.getCustomerCalls()))
                helper.setText(R.id.tv_irc_phone, repairCleaningData.getCustomerCalls());
            else
                helper.setText(R.id.tv_irc_phone, "暂无");


            // The steward-assignment flag "1" shows the assignment icon, while "0" or an empty
            // value hides it. Any other non-empty value leaves the icon's visibility as it was.
            if (StringUtil.isNotEmpty(repairCleaningData.getAssignStewardBs())) {

                if ("0".equals(repairCleaningData.getAssignStewardBs())) {

                    helper.setVisible(R.id.iv_irc_zp_status, false);
                } else if ("1".equals(repairCleaningData.getAssignStewardBs())) {

                    helper.setVisible(R.id.iv_irc_zp_status, true);
                }

            } else {

                helper.setVisible(R.id.iv_irc_zp_status, false);
            }

            // The urgency label is hidden for every row of this adapter, whatever the record
            // holds.
            helper.setVisible(R.id.tv_irc_urgency, false);

            if (StringUtil.isNotEmpty(repairCleaningData.getRepairServiceContent()))
                helper.setText(R.id.tv_irc_fankui, repairCleaningData.getRepairServiceContent());
            else
                helper.setText(R.id.tv_irc_fankui, "没有任何描述哦!");

            // View.setPadding takes pixels, so the 15 is a left inset in raw pixels that does not
            // scale with screen density.
            helper.getView(R.id.tv_irc_fankui).setPadding(15, 0, 0, 0);

            // The appointment time is passed through DateUtils.getString with the
            // YYYY_MM_DD_HH_MM_SS style and shown after a fixed label. An empty value shows the
            // placeholder instead.
            if (StringUtil.isNotEmpty(repairCleaningData.getExpectCompletionTime()))
                helper.setText(R.id.tv_irc_yytime, "预约时间 :" + DateUtils.getString(repairCleaningData.getExpectCompletionTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
            else
                helper.setText(R.id.tv_irc_yytime, "暂无");


            // With no house, the address shows the placeholder.
            if (repairCleaningData.getHouse() != null) {

                // Each address part starts as an empty string and is replaced only when non-empty.
                // A missing part therefore drops out, but the fixed separators stay in the text.
                String xiaoQuName = "";

                if (StringUtil.isNotEmpty(repairCleaningData.getHouse().getQuyuCName()))

                    xiaoQuName = repairCleaningData.getHouse().getQuyuCName();

                String louDongName = "";

                if (StringUtil.isNotEmpty(repairCleaningData.getHouse().getLouNo()))

                    louDongName = repairCleaningData.getHouse().getLouNo();

                String danYuan = "";

                if (StringUtil.isNotEmpty(repairCleaningData.getHouse().getMen()))

                    danYuan = repairCleaningData.getHouse().getMen();


                String fnagNum = "";

                if (StringUtil.isNotEmpty(repairCleaningData.getHouse().getFangNo()))

                    fnagNum = repairCleaningData.getHouse().getFangNo();

                String fnagJianName = "";

                if (StringUtil.isNotEmpty(repairCleaningData.getHouse().getFangjianName()))

                    fnagJianName = repairCleaningData.getHouse().getFangjianName();


                // Example: quyu "A", louNo "3", men "2", fangNo "101" and an empty room name give
                // "A3栋2单元101-".
                helper.setText(R.id.tv_irc_address, xiaoQuName + louDongName + "栋" + danYuan + "单元" + fnagNum + "-" + fnagJianName);

            } else {

                helper.setText(R.id.tv_irc_address, "暂无");
            }

            // Status drives the badge below. An empty status skips all of it, so the badge, action
            // label and stars keep whatever a previous bind set.
            if (StringUtil.isNotEmpty(repairCleaningData.getStatus())) {

                if ("1".equals(repairCleaningData.getStatus())) {

                    // The return marker is shown only for status "1" with a cancel count that is
                    // non-empty and not "0". For example, cancelNum "2" shows it, while "0" or an
                    // empty value hides it.
                    if (StringUtil.isNotEmpty(repairCleaningData.getCancelNum()) && !"0".equals(repairCleaningData.getCancelNum())) {
                        helper.setVisible(R.id.tv_irc_tuidan, true);
                    } else {
                        helper.setVisible(R.id.tv_irc_tuidan, false);
                    }
                } else {
                    helper.setVisible(R.id.tv_irc_tuidan, false);
                }

                // The switch has no default. A status other than "1" to "5" sets no badge text, no
                // background and no action label.
                switch (repairCleaningData.getStatus()) {

                    // Pending status: a blue badge, an action button labelled for dispatch, and no
                    // stars.
                    case "1":

                        helper.setText(R.id.tv_irc_logo, "待处理");
                        helper.setBackgroundRes(R.id.ll_irc_state, R.drawable.background_round_leftcorners_blue);
                        helper.setText(R.id.tv_irc_pdorgp, "派单");
                        helper.setVisible(R.id.rb_trc_pfxx, false);

                        break;
                    // Dispatching status: an orange badge, an action button labelled for
                    // reassignment, and no stars.
                    case "2":
                        helper.setText(R.id.tv_irc_logo, "派单中");
                        helper.setBackgroundRes(R.id.ll_irc_state, R.drawable.background_round_leftcorners_orange2);
                        helper.setText(R.id.tv_irc_pdorgp, "改派");
                        helper.setVisible(R.id.rb_trc_pfxx, false);
                        break;
                    // Awaiting-acceptance status: a red badge and an acceptance action. Stars
                    // appear only if a grade is present.
                    case "3":
                        helper.setText(R.id.tv_irc_logo, "待验收");
                        helper.setBackgroundRes(R.id.ll_irc_state, R.drawable.background_round_leftcorners_red2);
                        helper.setText(R.id.tv_irc_pdorgp, "验收");

                        if (StringUtil.isNotEmpty(repairCleaningData.getGrade())) {

                            // Grades "1" to "5" show the bar with that many stars, for example "3"
                            // gives setStar(3). Any other string, such as "6" or "4.5", hides the
                            // bar.
                            switch (repairCleaningData.getGrade()) {

                                case "1":
                                    helper.setVisible(R.id.rb_trc_pfxx, true);
                                    ((RatingBar) helper.getView(R.id.rb_trc_pfxx)).setStar(1);

                                    break;
                                case "2":
                                    helper.setVisible(R.id.rb_trc_pfxx, true);
                                    ((RatingBar) helper.getView(R.id.rb_trc_pfxx)).setStar(2);

                                    break;
                                case "3":
                                    helper.setVisible(R.id.rb_trc_pfxx, true);
                                    ((RatingBar) helper.getView(R.id.rb_trc_pfxx)).setStar(3);

                                    break;
                                case "4":
                                    helper.setVisible(R.id.rb_trc_pfxx, true);
                                    ((RatingBar) helper.getView(R.id.rb_trc_pfxx)).setStar(4);

                                    break;
                                case "5":
                                    helper.setVisible(R.id.rb_trc_pfxx, true);
                                    ((RatingBar) helper.getView(R.id.rb_trc_pfxx)).setStar(5);

                                    break;

                                default:

                                    helper.setVisible(R.id.rb_trc_pfxx, false);

                                    break;
                            }
                        } else {


                            // With no grade, every branch of this nested check ends with the
                            // rating bar hidden, whatever the current user and customer details
                            // are.
                            if (repairCleaningData != null && BaseApplication.getCurrentUser() != null) {

                                if (StringUtil.isNotEmpty(repairCleaningData.getCustomerCalls()) && StringUtil.isNotEmpty(repairCleaningData.getCustomer()) && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getPhone()) && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {

                                    if (repairCleaningData.getCustomerCalls().equals(BaseApplication.getCurrentUser().getPhone()) && repairCleaningData.getCustomer().equals(BaseApplication.getCurrentUser().getNickName())) {

                                        helper.setVisible(R.id.rb_trc_pfxx, false);

                                    } else
                                        helper.setVisible(R.id.rb_trc_pfxx, false);

                                } else
                                    helper.setVisible(R.id.rb_trc_pfxx, false);

                            } else
                                helper.setVisible(R.id.rb_trc_pfxx, false);
                        }

                        break;
                    // Cancelled status: a gray badge, with both the stars and the action button
                    // hidden.
                    case "4":
                        helper.setText(R.id.tv_irc_logo, "已取消");
                        helper.setBackgroundRes(R.id.ll_irc_state, R.drawable.background_round_leftcorners_gray2);
                        helper.setVisible(R.id.rb_trc_pfxx, false);
                        helper.setVisible(R.id.tv_irc_pdorgp, false);

                        break;
                    // Accepted status: a green badge. The stars and the action button are hidden
                    // first, then the grade may show stars, and a missing grade may bring back the
                    // action button.
                    case "5":
                        helper.setText(R.id.tv_irc_logo, "已验收");
                        helper.setBackgroundRes(R.id.ll_irc_state, R.drawable.background_round_leftcorners_green3);
                        helper.setVisible(R.id.rb_trc_pfxx, false);
                        helper.setVisible(R.id.tv_irc_pdorgp, false);

                        if (StringUtil.isNotEmpty(repairCleaningData.getGrade())) {

                            // This uses the same grade mapping as status "3": "1" to "5" set that
                            // star count, and anything else hides the bar.
                            switch (repairCleaningData.getGrade()) {

                                case "1":
                                    helper.setVisible(R.id.rb_trc_pfxx, true);
                                    ((RatingBar) helper.getView(R.id.rb_trc_pfxx)).setStar(1);

                                    break;
                                case "2":
                                    helper.setVisible(R.id.rb_trc_pfxx, true);
                                    ((RatingBar) helper.getView(R.id.rb_trc_pfxx)).setStar(2);

                                    break;
                                case "3":
                                    helper.setVisible(R.id.rb_trc_pfxx, true);
                                    ((RatingBar) helper.getView(R.id.rb_trc_pfxx)).setStar(3);

                                    break;
                                case "4":
                                    helper.setVisible(R.id.rb_trc_pfxx, true);
                                    ((RatingBar) helper.getView(R.id.rb_trc_pfxx)).setStar(4);

                                    break;
                                case "5":
                                    helper.setVisible(R.id.rb_trc_pfxx, true);
                                    ((RatingBar) helper.getView(R.id.rb_trc_pfxx)).setStar(5);

                                    break;

                                default:

                                    helper.setVisible(R.id.rb_trc_pfxx, false);

                                    break;
                            }
                        } else {


                            // The button reappears only when the current user exists and their
                            // phone and nickname both exactly equal the record's customer phone
                            // and customer name, all four values non-empty. For example, matching
                            // phone "138..." with a different nickname leaves it hidden.
                            if (repairCleaningData != null && BaseApplication.getCurrentUser() != null) {

                                if (StringUtil.isNotEmpty(repairCleaningData.getCustomerCalls()) && StringUtil.isNotEmpty(repairCleaningData.getCustomer()) && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getPhone()) && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {

                                    if (repairCleaningData.getCustomerCalls().equals(BaseApplication.getCurrentUser().getPhone()) && repairCleaningData.getCustomer().equals(BaseApplication.getCurrentUser().getNickName())) {

                                        helper.setVisible(R.id.rb_trc_pfxx, false);
                                        helper.setVisible(R.id.tv_irc_pdorgp, true);
                                        // The button text is changed to the evaluation label, so
                                        // the click handler's status "5" branch is reached only
                                        // through this path.
                                        helper.setText(R.id.tv_irc_pdorgp, "评价");


                                    } else {

                                        helper.setVisible(R.id.rb_trc_pfxx, false);
                                        helper.setVisible(R.id.tv_irc_pdorgp, false);
                                    }
                                } else {

                                    helper.setVisible(R.id.rb_trc_pfxx, false);
                                    helper.setVisible(R.id.tv_irc_pdorgp, false);
                                }
                            } else {

                                helper.setVisible(R.id.rb_trc_pfxx, false);
                                helper.setVisible(R.id.tv_irc_pdorgp, false);
                            }
                        }

                        break;
                }

            }
        }

        // The photo strip is handled outside the null check above and uses the record directly.
        PhotoHorizontalScrollView dhs_irc_poto = helper.getView(R.id.dhs_irc_poto);

        dhs_irc_poto.setIsCanAdd(false);

        // A null or empty picture list hides the strip entirely with GONE, so it takes no space in
        // the row.
        if (repairCleaningData.getApplyPicList() != null && repairCleaningData.getApplyPicList().size() > 0) {

            dhs_irc_poto.setVisibility(View.VISIBLE);
            // Existing image views are removed before this record's pictures are set, so a
            // recycled strip starts empty for the new row.
            dhs_irc_poto.removeAllImgView();
            dhs_irc_poto.setPhotoView(repairCleaningData.getApplyPicList(), false);

        } else {

            dhs_irc_poto.setVisibility(View.GONE);
        }

        // Only the action button gets the listener; tapping elsewhere in the row does nothing from
        // this adapter.
        helper.getView(R.id.tv_irc_pdorgp).setOnClickListener(myClickListener);

    }

    /**
     * A click handler bound to a single row's record. It is created once per bind in convert.
     */
    private class MyClickListener implements View.OnClickListener {

        int mPosition;

        RepairCleaningList repairCleaningData;

        BaseViewHolder holder;

        public MyClickListener(int mPosition, RepairCleaningList repairCleaningData, BaseViewHolder helper) {

            this.mPosition = mPosition;
            this.repairCleaningData = repairCleaningData;
            this.holder = helper;

        }

        @Override
        public void onClick(View v) {


            Bundle bundle = new Bundle();
            Intent intent = new Intent();

            // The listener is attached only to tv_irc_pdorgp, so this is the only id that reaches
            // the handling code.
            switch (v.getId()) {

                case R.id.tv_irc_pdorgp:

                    if (StringUtil.isNotEmpty(repairCleaningData.getStatus())) {

                        // Statuses "1", "2", "3" and "5" each check their own permission code. A
                        // refusal shows a toast and returns before any activity starts. Other
                        // statuses, or an empty status, go straight to the launch with no
                        // "isBjWxBj" extra.
                        switch (repairCleaningData.getStatus()) {

                            case "1":
                            /*********************Permissions Validation*********************/

                                if (PermissionManager.instance() != null) {

                                    // The dispatch permission code is checked for pending records.
                                    // If PermissionManager.instance() is null, the check is
                                    // skipped and the screen opens without the "isBjWxBj" extra.
                                    if (PermissionManager.instance().judgeHouseTypePower("fq_zh_bj_pd")) {

                                        bundle.putSerializable("isBjWxBj", "2");

                                    } else {

                                        Utils.showToast(mContext, "您没有权限!");
                                        return;
                                    }
                                }

                                break;
                            case "2":
                            /*********************Permissions Validation*********************/

                                if (PermissionManager.instance() != null) {

                                    // The reassignment permission code is checked for records that
                                    // are being dispatched.
                                    if (PermissionManager.instance().judgeHouseTypePower("fq_zh_bj_gp")) {

                                        bundle.putSerializable("isBjWxBj", "2");

                                    } else {

                                        Utils.showToast(mContext, "您没有权限!");

                                        return;
                                    }
                                }

                                break;
                            case "3":

                            /*********************Permissions Validation*********************/

                                if (PermissionManager.instance() != null) {

                                    // The acceptance permission code is checked for records
                                    // awaiting acceptance.
                                    if (PermissionManager.instance().judgeHouseTypePower("fq_zh_bj_ys")) {

                                        bundle.putSerializable("isBjWxBj", "2");

                                    } else {

                                        Utils.showToast(mContext, "您没有权限!");

                                        return;
                                    }
                                }

                                break;
                            case "5":
                            /*********************Permissions Validation*********************/

                                if (PermissionManager.instance() != null) {

                                    if (PermissionManager.instance() != null) {

                                        // The evaluation permission code is checked for accepted
                                        // records. The instance is null-checked twice, and either
                                        // null result skips the check.
                                        if (PermissionManager.instance().judgeHouseTypePower("fq_zh_bj_pj")) {

                                            bundle.putSerializable("isBjWxBj", "2");

                                        } else {

                                            Utils.showToast(mContext, "您没有权限!");

                                            return;
                                        }
                                    }
                                }

                                break;
                        }
                    }

                    // The whole record is put under "repairCleaningList" as a Serializable, so the
                    // details screen receives its own copy of the record rather than this
                    // adapter's list item.
                    bundle.putSerializable("repairCleaningList", repairCleaningData);
                    intent.putExtras(bundle);
                    intent.setClass(mContext, RepairCleaningDetailsActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an
                    // Activity. FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps any new task out of the
                    // recent-apps list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    mContext.startActivity(intent);

                    break;
            }
        }
    }

}
