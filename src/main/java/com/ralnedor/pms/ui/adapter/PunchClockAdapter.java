/*
 * Binds each punch-clock record into a list row: the address line, a coloured status label, the
 * punch time, and a bottom spacer shown only under the final record. The label's text and
 * background come from two nested choices: first the record's type code, then, for types 1 and 2,
 * its current status code. The plain status code then picks between the on-duty and off-duty
 * wording.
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
import com.ralnedor.pms.bean.Clock;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class PunchClockAdapter extends BaseQuickAdapter<Clock, BaseViewHolder> {
    private Context mContext;

    public PunchClockAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<Clock> data) {
        super(layoutResId, data);
        this.mContext = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, Clock item) {
        // A missing or empty address still shows the location prefix, followed by the none
        // placeholder, so the row never has a blank location line.
        if (StringUtil.isNotEmpty(item.getAddress())) {
            helper.setText(R.id.tv_si_dizhi, "位置: " + item.getAddress().toString());
        } else {
            helper.setText(R.id.tv_si_dizhi, "位置: 暂无");
        }
        //标签状态 和 时间
        String bq = "";
        // bq starts empty, so any type or status code not handled below leaves the label text
        // blank once it is set after the branches.
        TextView textView = helper.getView(R.id.tv_si_state);

        if ("1".equals(item.getType())) {
            // Switching on a String requires getCurrentTypeStatus to be non-null whenever the type
            // is 1. Current status 1 takes green. Late arrival (3) and early leave (4) take orange
            // and never consult getStatus.
            switch (item.getCurrentTypeStatus()) {
                case "1":
                    if ("1".equals(item.getStatus())) {
                        bq = "正常上班";
                    } else if ("2".equals(item.getStatus())) {
                        bq = "正常下班";
                    }
                    textView.setBackgroundResource(R.drawable.background_workstate_green);
                    break;
                case "2":
                    if ("1".equals(item.getStatus())) {
                        bq = "上班缺卡";
                    } else if ("2".equals(item.getStatus())) {
                        bq = "下班缺卡";
                    }
                    textView.setBackgroundResource(R.drawable.background_workstate_orange);
                    break;
                case "3":
                    bq = "上班迟到";
                    textView.setBackgroundResource(R.drawable.background_workstate_orange);
                    break;
                case "4":
                    bq = "下班早退";
                    textView.setBackgroundResource(R.drawable.background_workstate_orange);
                    break;
                default:
                    break;
            }
        } else if ("2".equals(item.getType())) {
            // Type 2 follows type 1 with field-work wording, but its normal case takes blue. It
            // has no case 2, so a current status of 2 leaves the label empty.
            switch (item.getCurrentTypeStatus()) {
                case "1":
                    if ("1".equals(item.getStatus())) {
                        bq = "外勤上班";
                    } else if ("2".equals(item.getStatus())) {
                        bq = "外勤下班";
                    }
                    textView.setBackgroundResource(R.drawable.background_workstate_blue);
                    break;
                case "3":
                    bq = "外勤迟到";
                    textView.setBackgroundResource(R.drawable.background_workstate_orange);
                    break;
                case "4":
                    bq = "外勤早退";
                    textView.setBackgroundResource(R.drawable.background_workstate_orange);
                    break;
                default:
                    break;
            }

        } else if ("3".equals(item.getType())) {
            // Types 3 and 5 ignore the current status and always take orange. Only the plain
            // status chooses between start and end wording, or between on-duty and off-duty
            // wording.
            if ("1".equals(item.getStatus())) {
                bq = "请假开始";
            } else if ("2".equals(item.getStatus())) {
                bq = "请假结束";
            }
            textView.setBackgroundResource(R.drawable.background_workstate_orange);
        } else if ("5".equals(item.getType())) {
            if ("1".equals(item.getStatus())) {
                bq = "上班补卡";
            } else if ("2".equals(item.getStatus())) {
                bq = "下班补卡";
            }
            textView.setBackgroundResource(R.drawable.background_workstate_orange);
        }




        textView.setText(bq);
        //时间
        if (StringUtil.isNotEmpty(item.getApplyDate())) {
            // The apply date is reformatted with the HH_MM style. An empty value shows the none
            // placeholder instead.
            helper.setText(R.id.tv_si_qiandao_time, DateUtils.getString(item.getApplyDate(), DateStyleUtils.HH_MM));
        } else {
            helper.setText(R.id.tv_si_qiandao_time, "暂无");
        }

        // Compares ids with the last element of the adapter data, so the spacer appears under the
        // final row; any other item sharing the last item's id shows it too. Visibility is set in
        // both branches so a recycled row does not keep the previous state.
        if (item.getId().equals((getData().get(getData().size()-1)).getId())) {
            helper.getView(R.id.v_si_marginBot).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.v_si_marginBot).setVisibility(View.GONE);
        }
    }
}
