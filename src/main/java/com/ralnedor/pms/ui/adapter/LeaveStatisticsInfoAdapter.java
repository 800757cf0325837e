/*
 * Binds DetailData records to rows of a leave statistics detail list, formatting each row by the
 * type string given at construction. The eight leave types go through leaveTime, which puts the
 * duration in the dates view and the start-to-end span in the content view. Field work, late
 * arrival and early leave go through dayWeekTime, then add an address or a lateness text. Any
 * other type gets only dayWeekTime. Dashed connector lines above the first row and below the last
 * row are hidden.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.DetailData;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

/*****
 *  请假统计 列表
 *
 ****/

public class LeaveStatisticsInfoAdapter extends BaseQuickAdapter<DetailData, BaseViewHolder> {

    private Context mContext;
    /**
     * Must be non-null: a switch on a null String throws NullPointerException on the first bind.
     */
    private String type;
    public LeaveStatisticsInfoAdapter( String type,Context mContext, @LayoutRes int layoutResId, @Nullable List<DetailData> data) {
        super( layoutResId, data);
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailData item) {

            //顶部虚线
            if(helper.getAdapterPosition() == 0){
                // INVISIBLE rather than GONE keeps the line's space, so rows stay aligned; the
                // else branch restores the line on recycled rows.
                helper.getView(R.id.v_ici_topLine).setVisibility(View.INVISIBLE);
            }else {
                helper.getView(R.id.v_ici_topLine).setVisibility(View.VISIBLE);
            }
            //底部虚线
            if(helper.getAdapterPosition() == getData().size()-1){
                // Index size minus 1 is the last data row, so the dashed line below it is hidden.
                helper.getView(R.id.v_ici_bottomLine).setVisibility(View.INVISIBLE);
            }else {
                helper.getView(R.id.v_ici_bottomLine).setVisibility(View.VISIBLE);
            }

            String content ;
            // Each label is compared as an exact string, and any label not listed falls to
            // default.
            switch (type){
                case "事假":
                    //请假时间 得到xx小时 xx分钟
                    leaveTime(helper,item);
                    break;
                case "病假":

                    //请假时间 得到xx小时 xx分钟
                    leaveTime(helper,item);
                    break;
                case "调休":

                    //请假时间 得到xx小时 xx分钟
                    leaveTime(helper,item);
                    break;

                case "产假":
                    //请假时间 得到xx小时 xx分钟
                    leaveTime(helper,item);
                    break;

                case "陪产假":
                    //请假时间 得到xx小时 xx分钟
                    leaveTime(helper,item);
                    break;

                case "婚假":

                    //请假时间 得到xx小时 xx分钟
                    leaveTime(helper,item);

                    break;

                case "年假":
                    //请假时间 得到xx小时 xx分钟
                    leaveTime(helper,item);
                    break;

                case "丧假":
                    //请假时间 得到xx小时 xx分钟
                    leaveTime(helper,item);
                    break;

                case "外勤次数":
                    dayWeekTime(helper,item);

                    //地址
                    if(StringUtil.isNotEmpty(item.getAddress())){
                        helper.setText(R.id.tv_ici_content,item.getAddress());
                    }
                    // Made visible even when the address is empty, so a recycled row may show the
                    // text it held before.
                    helper.setVisible(R.id.tv_ici_content,true);
                    break;

                case "迟到次数":

                    //建议时间 日期 星期 时间  上班迟到xx小时xx分钟
                    dayWeekTime(helper,item);

                    // For example, hour "1" and minute "20" give 上班迟到1小时20分; an empty hour gives
                    // 0小时, and an empty minute drops the minute part.
                    content = "上班迟到";
                    if(StringUtil.isNotEmpty(item.getHour()))
                        content = content + item.getHour() +"小时";
                    else
                        content = content + "0小时";

                    if(StringUtil.isNotEmpty(item.getMinute()))
                        content = content + item.getMinute() +"分";

                    helper.setText(R.id.tv_ici_content,content);
                    helper.setVisible(R.id.tv_ici_content,true);
                    break;

                case "早退次数":

                    //建议时间 日期 星期 时间  上班早退xx小时xx分钟
                    dayWeekTime(helper,item);
                    // Built the same way as the late case, with the early-leave prefix.
                    content = "上班早退";

                    if(StringUtil.isNotEmpty(item.getHour()))
                        content = content + item.getHour() +"小时";
                    else
                        content = content + "0小时";

                    if(StringUtil.isNotEmpty(item.getMinute()))
                        content = content + item.getMinute() +"分";
                    helper.setText(R.id.tv_ici_content,content);
                    helper.setVisible(R.id.tv_ici_content,true);
                    break;

                default:
                    // The content view is neither set nor made visible for unlisted types.
                    dayWeekTime(helper,item);
                    break;
            }

    }

    /**
     * Fills the date, weekday and time views, each only when present; empty values leave the
     * recycled text in place.
     */
    private void dayWeekTime(BaseViewHolder helper,DetailData item){

        if(StringUtil.isNotEmpty(item.getDay())){
            helper.setText(R.id.tv_ici_dates,item.getDay());
        }
        //星期
        if(StringUtil.isNotEmpty(item.getWeek())){

            helper.setText(R.id.tv_ici_week,item.getWeek());

        }

        //时间
        if(StringUtil.isNotEmpty(item.getTime())){

            // substring(0,5) keeps the first five characters, e.g. "08:30" out of "08:30:00"; a
            // time shorter than five characters throws StringIndexOutOfBoundsException.
            helper.setText(R.id.tv_ici_time,item.getTime().substring(0,5));
        }


    }


    /**
     * The duration goes into the dates view and the span into the content view, so leave rows
     * reuse the date slot for hours and minutes.
     */
    private void leaveTime(BaseViewHolder helper,DetailData item){

        //得到xx小时 xx分钟
        String text = "";
        // For example, hour "3" with minute "15" gives "3小时15分钟"; an empty hour gives "0小时", and
        // an empty minute drops the minute part.
        if(StringUtil.isNotEmpty(item.getHour())){
           text =  item.getHour()+"小时";
        }else {
            text = "0小时";
        }
        if(StringUtil.isNotEmpty(item.getMinute()))
            text = text + item.getMinute() +"分钟";

        helper.setText(R.id.tv_ici_dates,text);

        // Reused for the span; each piece is added only when present, so a missing start day
        // leaves the text starting with the space before the start time.
        text = "";
        // 日期  时间 - 日期 时间
        if(StringUtil.isNotEmpty(item.getStartday())){
            text = item.getStartday();
        }
        if(StringUtil.isNotEmpty(item.getStarttime())){
           // Like dayWeekTime, this keeps the first five characters and needs at least five.
           text = text + " " + item.getStarttime().substring(0,5);
        }
        if(StringUtil.isNotEmpty(item.getEndday())){
            text = text + " - " + item.getEndday();
        }
        if(StringUtil.isNotEmpty(item.getEndtime())){
            text = text + " " +item.getEndtime().substring(0,5);
        }

        helper.setText(R.id.tv_ici_content,text);
        helper.setVisible(R.id.tv_ici_content,true);
    }
}
