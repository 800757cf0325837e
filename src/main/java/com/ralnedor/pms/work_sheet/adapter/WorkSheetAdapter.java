/*
 * Binds work-form list rows from WorkSheetListBean.ListBean, reading every shown value from the
 * item's nested work form DTO. Each row gets a status badge, an urgency tag, the maintainer's name
 * and phone, an address and a time. A tapped phone number goes to the OnPhoneClickListener set on
 * the adapter, and the detail button opens WorkSheetServiceActivity with the form id. A missing
 * DTO is treated as status and degree 0, with blank or "暂无" texts.
 */
package com.ralnedor.pms.work_sheet.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.work_sheet.WorkSheetServiceActivity;
import com.ralnedor.pms.work_sheet.bean.WorkSheetListBean;

import java.util.List;

public class WorkSheetAdapter extends BaseQuickAdapter<WorkSheetListBean.ListBean, BaseViewHolder> {

    private Activity mContext;
    /**
     * Receives the phone number when a row's phone text is tapped. It is read at tap time, so
     * setOnPhoneClickListener must run before the first tap.
     */
    private OnPhoneClickListener mOnPhoneClickListener;

    public void setOnPhoneClickListener(OnPhoneClickListener onPhoneClickListener) {
        mOnPhoneClickListener = onPhoneClickListener;
    }

    public WorkSheetAdapter(Activity mContext, @LayoutRes int layoutResId, @Nullable List<WorkSheetListBean.ListBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkSheetListBean.ListBean item) {

        // Status 2 shows the blue pending badge with the detail button, 3 and 4 show the green
        // finished badge, and 5 shows the gray cancelled badge. Any other value, including 0 for a
        // missing DTO, matches no case and leaves the badge and button unchanged.
        int status = item.getWorkFormDTO() != null ? item.getWorkFormDTO().getStatus() : 0;
        switch (status) {
            //待处理
            case 2:
                helper.setBackgroundRes(R.id.tv_irc_status, R.drawable.background_round_leftcorners_blue);
                helper.setText(R.id.tv_irc_status, "待处理");
                helper.setVisible(R.id.tv_irc_button, true);
                break;
            //已完成
            case 3:
            case 4:
                helper.setBackgroundRes(R.id.tv_irc_status, R.drawable.background_round_leftcorners_green2);
                helper.setText(R.id.tv_irc_status, "已完成");
                helper.setVisible(R.id.tv_irc_button, false);
                break;
            //已取消
            case 5:
                helper.setBackgroundRes(R.id.tv_irc_status, R.drawable.background_round_leftcorners_gray2);
                helper.setText(R.id.tv_irc_status, "已取消");
                helper.setVisible(R.id.tv_irc_button, false);
                break;
        }

        //1紧急 2一般
        int degree = item.getWorkFormDTO() != null ? item.getWorkFormDTO().getDegree() : 0;
        // Degree 1 and 2 set both the text and the background. Other values leave the tag as it
        // was.
        if (degree == 1) {
            helper.setText(R.id.work_sheet_item_urgent, "紧急");
            helper.setBackgroundRes(R.id.work_sheet_item_urgent, R.mipmap.urgent_bg_red);
        } else if (degree == 2) {
            helper.setText(R.id.work_sheet_item_urgent, "一般");
            helper.setBackgroundRes(R.id.work_sheet_item_urgent, R.mipmap.bg_solid_green);
        }

        //维修人员
        if (item.getWorkFormDTO() != null && !TextUtils.isEmpty(item.getWorkFormDTO().getMaintenancePeple())) {
            helper.setText(R.id.tv_irc_name, item.getWorkFormDTO().getMaintenancePeple());
        } else {
            helper.setText(R.id.tv_irc_name, "暂无");
        }

        //维修人员电话
        if (item.getWorkFormDTO() != null && !TextUtils.isEmpty(item.getWorkFormDTO().getMaintenancePh())) {
            helper.setText(R.id.tv_irc_phone, item.getWorkFormDTO().getMaintenancePh());
            helper.getView(R.id.tv_irc_phone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnPhoneClickListener.onPhoneClick(item.getWorkFormDTO().getMaintenancePh());
                }
            });
        } else {
            helper.setText(R.id.tv_irc_phone, "暂无");
            // Clearing the listener stops a reused row from dialing the number of an earlier item.
            helper.getView(R.id.tv_irc_phone).setOnClickListener(null);
        }

        //进入详情
        helper.getView(R.id.tv_irc_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("id", item.getWorkFormDTO().getId());
                Intent intent = new Intent(mContext, WorkSheetServiceActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        //地址
        if (item.getWorkFormDTO() != null) {
            helper.setText(R.id.tv_irc_address, item.getWorkFormDTO().getHiItemName());
        } else {
            helper.setText(R.id.tv_irc_address, "");
        }

        //时间

        if (item.getWorkFormDTO() != null) {
            helper.setText(R.id.tv_irc_time, item.getWorkFormDTO().getMaintenanceCt());
        } else {
            helper.setText(R.id.tv_irc_time, "");
        }
    }


    /**
     * Callback for phone taps; the adapter passes the DTO's maintenance phone string unchanged.
     */
    public interface OnPhoneClickListener {
        void onPhoneClick(String phone);
    }
}
