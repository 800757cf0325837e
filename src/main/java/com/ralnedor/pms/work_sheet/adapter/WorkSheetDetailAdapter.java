/*
 * Binds one WorkSheetDetailBean log entry per row, each in its own text view: the involved person,
 * the maintenance time, the dispatch time before, the change time and the getBz text. The divider
 * is hidden on the first row and shown on all the others.
 */
package com.ralnedor.pms.work_sheet.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.work_sheet.bean.WorkSheetDetailBean;

import java.util.List;

public class WorkSheetDetailAdapter extends BaseQuickAdapter<WorkSheetDetailBean.ResultBean.WorkFormLogListBean, BaseViewHolder> {

    private Activity mContext;

    public WorkSheetDetailAdapter(Activity mContext, @LayoutRes int layoutResId, @Nullable List<WorkSheetDetailBean.ResultBean.WorkFormLogListBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkSheetDetailBean.ResultBean.WorkFormLogListBean item) {

        // getAdapterPosition is the row's current place in the adapter. Position 0 gets no
        // divider, and every later row does.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.view_divider, false);
        } else {
            helper.setVisible(R.id.view_divider, true);
        }
        // Every field falls back to "无" when null or empty. Both branches set the text, so reused
        // rows never keep stale values.
        if (TextUtils.isEmpty(item.getPersonsInvolvedName())) {
            helper.setText(R.id.work_sheet_part_2_text1, "无");
        } else {
            helper.setText(R.id.work_sheet_part_2_text1, item.getPersonsInvolvedName());
        }

        if (TextUtils.isEmpty(item.getMaintenanceCt())) {
            helper.setText(R.id.work_sheet_part_2_text2, "无");
        } else {
            helper.setText(R.id.work_sheet_part_2_text2, item.getMaintenanceCt());
        }
        if (TextUtils.isEmpty(item.getDispatchTimeBefore())) {
            helper.setText(R.id.work_sheet_part_2_text3, "无");
        } else {
            helper.setText(R.id.work_sheet_part_2_text3, item.getDispatchTimeBefore());
        }
        if (TextUtils.isEmpty(item.getChangeTime())) {
            helper.setText(R.id.work_sheet_part_2_text4, "无");
        } else {
            helper.setText(R.id.work_sheet_part_2_text4, item.getChangeTime());
        }

        if (TextUtils.isEmpty(item.getBz())) {
            helper.setText(R.id.work_sheet_part_2_text5, "无");
        } else {
            helper.setText(R.id.work_sheet_part_2_text5, item.getBz());
        }
    }
}
