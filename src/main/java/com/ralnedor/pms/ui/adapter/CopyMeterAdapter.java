/*
 * Binds each Record into one row of a meter-reading list, filling the reading date, meter number,
 * operator, and a reading line tagged with its count type.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Record;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class CopyMeterAdapter extends BaseQuickAdapter<Record, BaseViewHolder> {
    private Context mContext;
    private String meterType;

    public CopyMeterAdapter(Context mContext, String meterType, @LayoutRes int layoutResId, @Nullable List<Record> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.meterType = meterType;

    }

    @Override
    protected void convert(BaseViewHolder holder, Record racd) {
        // The date is cut by position: characters 0–4 give the year and 5–10 the month-day of a
        // yyyy-MM-dd… string. A shorter string makes substring throw, which the empty catch
        // swallows, and both date views stay as they were.
        try {
            if (StringUtil.isNotEmpty(racd.getCtRecordTime())) {   //读数时间
                holder.setText(R.id.tv_ict_year, racd.getCtRecordTime().substring(0, 4));            //抄表年
                holder.setText(R.id.tv_ict_monthDay, racd.getCtRecordTime().substring(5, 10));        //抄读月日
            }
        } catch (Exception e) {

        }
        if (StringUtil.isNotEmpty(racd.getMeterNo())) {                                             //表号
            holder.setText(R.id.tv_ict_tableNum, "表号：" + racd.getMeterNo());
        }
        if (StringUtil.isNotEmpty(racd.getOperatorAccount())) {    //抄表人
            holder.setText(R.id.tv_ict_name, racd.getOperatorAccount());
        }

        String thisRead = "";   //读数
        String allGMoney;  //总用量金额
        String TypeName = "";
        if (StringUtil.isNotEmpty(racd.getThisRead())) {
            thisRead = racd.getThisRead();
        }
        // Count types "1", "2" and "3" map to the tags [余数], [底数] and [金额], each with two leading
        // spaces; any other value adds no tag. For example, a thisRead of "125" with type "2"
        // shows "125  [底数]".
        if (StringUtil.isNotEmpty(racd.getCountType())) {
            if ("1".equals(racd.getCountType())) {  //余数
                TypeName = "  [余数]";
            } else if ("2".equals(racd.getCountType())) {  //底数
                TypeName = "  [底数]";
            } else if ("3".equals(racd.getCountType())) {  //金额
                TypeName = "  [金额]";
            }
        }
        // allGMoney is always empty here, so the row shows only the reading and its tag. The count
        // view is left untouched when there is no reading.
        allGMoney = "";
        if (StringUtil.isNotEmpty(racd.getThisRead())) {
            //读数+TypeName+金额
            holder.setText(R.id.tv_ict_count, thisRead + TypeName + allGMoney);
        }

        // view_ict is shown only when the holder's adapter position equals the data size, and
        // hidden otherwise.
        if (getData().size() == holder.getAdapterPosition()) {
            holder.setVisible(R.id.view_ict, true);
        } else {
            holder.setVisible(R.id.view_ict, false);
        }
    }
}
