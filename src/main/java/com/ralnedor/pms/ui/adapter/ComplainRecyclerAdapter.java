/*
 * Binds complaint work orders into list rows and opens a details screen when a row is tapped.
 * convert fills each row from one RepairCleaningList: customer, phone, urgency badge, feedback and
 * assignment notes, an address built from the house parts, a status badge with an action label,
 * and a read-only photo strip. Each bind attaches a new MyClickListener holding that row's item.
 * The listener checks the order status against PermissionManager before starting
 * ComplaintDetailsActivity. The Context given to the constructor is kept for toasts and for
 * starting that activity.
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
import com.ralnedor.pms.bean.RepairCleaningList;
import com.ralnedor.pms.manager.PermissionManager;
import com.ralnedor.pms.ui.activity.ComplaintDetailsActivity;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.List;

public class ComplainRecyclerAdapter extends BaseQuickAdapter<RepairCleaningList, BaseViewHolder> {
    /**
     * Read only by the click listener, for the no-permission toast and to start the details
     * activity.
     */
    private Context mContext;

    public ComplainRecyclerAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<RepairCleaningList> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairCleaningList repairCleaningData) {
        // A new listener is made on every bind, so a tap on a reused row refers to the item the
        // row shows now.
        MyClickListener listener = new MyClickListener(helper.getAdapterPosition(), repairCleaningData, helper);
        if (repairCleaningData != null) {
            // Name and phone fall back to 暂无 when empty, so both views are written on every bind.
            if (StringUtil.isNotEmpty(repairCleaningData.getCustomer())) {  //客户姓名
                helper.setText(R.id.tv_iwt_name, repairCleaningData.getCustomer());
            } else {
                helper.setText(R.id.tv_iwt_name, "暂无");
            }

            if (StringUtil.isNotEmpty(repairCleaningData.getCustomerCalls())) {   //客户电话
                helper.setText(R.id.tv_iwt_phone, repairCleaningData.getCustomerCalls());
            } else {
                helper.setText(R.id.tv_iwt_phone, "暂无");
            }

            // A missing degree is treated like "2" (一般 with the submit-style background); a
            // non-empty value other than "1" or "2" sets neither the text nor the background.
            if (StringUtil.isNotEmpty(repairCleaningData.getDegree())) {
//                1.紧急，2.一般
                if (repairCleaningData.getDegree().equals("1")) {  //紧急 ：1  一般：2
                    helper.setText(R.id.tv_iwt_urgency, "紧急");  //优先级
                    helper.setBackgroundRes(R.id.tv_iwt_urgency, R.drawable.background_round_red1);  //优先级背景色
                } else if (repairCleaningData.getDegree().equals("2")) {
                    helper.setText(R.id.tv_iwt_urgency, "一般");  //优先级
                    helper.setBackgroundRes(R.id.tv_iwt_urgency, R.drawable.background_round_button_submitup);  //优先级背景色
                }
            } else {
                helper.setText(R.id.tv_iwt_urgency, "一般");  //优先级
                helper.setBackgroundRes(R.id.tv_iwt_urgency, R.drawable.background_round_button_submitup);  //优先级背景色
            }


            // Feedback and assignment notes keep their label prefix and fall back to 没有任何描述哦! when
            // empty.
            if (StringUtil.isNotEmpty(repairCleaningData.getRepairServiceContent())) {
                helper.setText(R.id.tv_iwt_fankui, "租户反馈:" + repairCleaningData.getRepairServiceContent());
            } else {
                helper.setText(R.id.tv_iwt_fankui, "租户反馈:" + "没有任何描述哦!");
            }

            if (StringUtil.isNotEmpty(repairCleaningData.getRepairContentJjr())) {
                helper.setText(R.id.tv_iwt_zhipaibz, "指派备注:" + repairCleaningData.getRepairContentJjr());
            } else {
                helper.setText(R.id.tv_iwt_zhipaibz, "指派备注: " + "没有任何描述哦!");
            }

            // The address is written only when a house is present; otherwise tv_iwt_address is
            // cleared. Missing parts become "", e.g. louNo "3", men "2", fangNo "101",
            // fangjianName "A" with no district gives "3栋2单元101-A".
            if (repairCleaningData.getHouse() != null) {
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
                helper.setText(R.id.tv_iwt_address, xiaoQuName + louDongName + "栋" + danYuan + "单元" + fnagNum + "-" + fnagJianName);

            } else {
                helper.setText(R.id.tv_iwt_address, "");
            }

            // Statuses "1" to "3" show tv_iwt_pdorgp with the matching action label (指派, 改派, 验收),
            // and "4" and "5" hide it. An empty or unknown status writes none of the badge,
            // background or action views.
            if (StringUtil.isNotEmpty(repairCleaningData.getStatus())) {
                switch (repairCleaningData.getStatus()) {
                    case "1":
                        helper.setText(R.id.tv_iwt_logo, "待处理");
                        helper.setBackgroundRes(R.id.ll_iwt_state, R.drawable.background_round_leftcorners_blue);
                        helper.getView(R.id.tv_iwt_pdorgp).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_iwt_pdorgp, "指派");

                        break;
                    case "2":
                        helper.setText(R.id.tv_iwt_logo, "已指派");
                        helper.setBackgroundRes(R.id.ll_iwt_state, R.drawable.background_round_leftcorners_orange2);
                        helper.getView(R.id.tv_iwt_pdorgp).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_iwt_pdorgp, "改派");

                        break;

                    case "3":
                        helper.setText(R.id.tv_iwt_logo, "待验收");
                        helper.setBackgroundRes(R.id.ll_iwt_state, R.drawable.background_round_leftcorners_red2);
                        helper.getView(R.id.tv_iwt_pdorgp).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_iwt_pdorgp, "验收");
                        break;

                    case "4":
                        helper.setText(R.id.tv_iwt_logo, "已取消");
                        helper.setBackgroundRes(R.id.ll_iwt_state, R.drawable.background_round_leftcorners_gray2);
                        helper.getView(R.id.tv_iwt_pdorgp).setVisibility(View.GONE);

                        break;
                    case "5":
                        helper.setText(R.id.tv_iwt_logo, "已验收");
                        helper.setBackgroundRes(R.id.ll_iwt_state, R.drawable.background_round_leftcorners_green3);
                        helper.getView(R.id.tv_iwt_pdorgp).setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        }

        // setIsCanAdd(false) makes the strip read-only. When the item has pictures, existing image
        // views are removed before this item's list is added; a null or empty list hides the
        // strip.
        PhotoHorizontalScrollView dhs_irc_poto = helper.getView(R.id.dhs_iwt_poto);
        dhs_irc_poto.setIsCanAdd(false);
        if (repairCleaningData.getApplyPicList() != null && repairCleaningData.getApplyPicList().size() > 0) {
            dhs_irc_poto.setVisibility(View.VISIBLE);
            dhs_irc_poto.removeAllImgView();
            dhs_irc_poto.setPhotoView(repairCleaningData.getApplyPicList(), false);
        } else {
            dhs_irc_poto.setVisibility(View.GONE);
        }
        // Only the ll_iwt_item container gets the listener, and that is the one view id onClick
        // handles.
        helper.getView(R.id.ll_iwt_item).setOnClickListener(listener);
    }

    /**
     * Holds the row's position, item and holder as they were at bind time.
     */
    private class MyClickListener implements View.OnClickListener {
        int mPosition;
        RepairCleaningList repairCleaningData;
        BaseViewHolder holder;

        public MyClickListener(int position, RepairCleaningList repairCleaningData, BaseViewHolder holder) {
            this.mPosition = position;
            this.repairCleaningData = repairCleaningData;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The status decides whether isBjWxBj="3" is added. Status "1" with the fq_zh_ts_zp
            // power adds it; without that power a toast shows and no activity starts. Status "2"
            // adds it with no power check, and "3" or "5" need fq_zh_ts_wc. Status "4", any other
            // value, or a null PermissionManager opens the details without the flag.
            Bundle bundle = new Bundle();
            Intent intent = new Intent();
            switch (v.getId()){
                case R.id.ll_iwt_item:
                    if (StringUtil.isNotEmpty(repairCleaningData.getStatus())) {
                        switch (repairCleaningData.getStatus()) {
                            case "1":
                                    if(PermissionManager.instance()!=null) {
                                        if(PermissionManager.instance().judgeHouseTypePower("fq_zh_ts_zp")) {
                                            bundle.putSerializable("isBjWxBj", "3");
                                        }else{
                                            Utils.showToast(mContext,"您没有权限!");
                                            return;
                                        }
                                    }
                                break;
                            case "2":
                                if(PermissionManager.instance()!=null) {
                                    bundle.putSerializable("isBjWxBj", "3");
                                }
                                break;
                            case "3":
                            case "5":
                                if(PermissionManager.instance()!=null){
                                    if(PermissionManager.instance().judgeHouseTypePower("fq_zh_ts_wc")) {
                                        bundle.putSerializable("isBjWxBj", "3");
                                    }else{
                                        Utils.showToast(mContext,"您没有权限!");
                                        return;
                                    }
                                }
                                break;
                        }
                    }
                    // The whole item goes to the details screen as a Serializable extra under
                    // repairCleaningList.
                    bundle.putSerializable("repairCleaningList", repairCleaningData);
                    intent.putExtras(bundle);
                    intent.setClass(mContext, ComplaintDetailsActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a Context that is not an
                    // Activity. EXCLUDE_FROM_RECENTS keeps the started task out of the recents
                    // list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    break;
            }

        }
    }
}
