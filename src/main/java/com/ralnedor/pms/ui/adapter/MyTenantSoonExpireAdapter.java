/*
 * Binds Pact records to tenant rows: name, phone, deposit, lease start and end dates, house
 * address, and a day-count badge with a hint whose text and colours depend on the child status.
 * The call icon is passed to Utils.callPhone with the tenant's phone on every bind, and the
 * Activity given at construction supplies colour resources.
 */
package com.ralnedor.pms.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Pact;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.List;

public class MyTenantSoonExpireAdapter extends BaseQuickAdapter<Pact,BaseViewHolder> {

    private Context mContext;


    public MyTenantSoonExpireAdapter(Activity activity,
                                     @LayoutRes int layoutResId, @Nullable List<Pact> data) {
        super(layoutResId, data);
        mContext = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, Pact pact) {
        // The day badge is hidden up front; only statuses "1" to "3" with a non-empty day count
        // show it again.
        holder.setVisible(R.id.tv_ig_day,false);
        // Utils.callPhone gets the icon and the phone as it is, empty or not, before any checks,
        // with an empty string as its message argument.
        Utils.callPhone(holder.getView(R.id.iv_ig_callPhone),pact.getZukePhone(),"",mContext);
        if (StringUtil.isNotEmpty(pact.getZukeName())) {
            holder.setText(R.id.tv_ig_name, pact.getZukeName());
            }else {
            holder.setText(R.id.tv_ig_name, "");
            }


            if (StringUtil.isNotEmpty(pact.getZukePhone())){
            holder.setText(R.id.tv_ig_phone,pact.getZukePhone());
            }else {
            holder.setText(R.id.tv_ig_phone,"");
            }


            // An empty deposit shows "押金 0元" instead of blank text.
            if (StringUtil.isNotEmpty(pact.getYaJin())) {
            holder.setText(R.id.tv_ig_money, "押金 " + pact.getYaJin() + "元");
             }else {
            holder.setText(R.id.tv_ig_money, "押金 0元");
            }


            // Both status and day count must be non-empty to show the badge. Status "1" and "2"
            // show "N天后" on green, with hints "即将搬入" in blue and "即将到期" in red. Status "3" shows
            // "逾N天" on red with "已逾期": day count "5" gives "逾5天". Any other status hides badge and
            // hint.
            if (StringUtil.isNotEmpty(pact.getChildreStatus())&&StringUtil.isNotEmpty(pact.getChildreStatusDiffDays())){
            if ("1".equals(pact.getChildreStatus())){

            holder.setText(R.id.tv_ig_day, pact.getChildreStatusDiffDays() + "天后");
            holder.setVisible(R.id.tv_ig_day,true);
            holder.setVisible(R.id.tv_ig_hint,true);
            holder.setBackgroundRes(R.id.tv_ig_day,R.drawable.background_round_green);
            holder.setText(R.id.tv_ig_hint,"即将搬入");
            holder.setTextColor(R.id.tv_ig_hint,mContext.getResources().getColor(R.color.blue_30b6ff));
        }else if ("2".equals(pact.getChildreStatus())){

            holder.setText(R.id.tv_ig_day, pact.getChildreStatusDiffDays() + "天后");
            holder.setVisible(R.id.tv_ig_day,true);
            holder.setVisible(R.id.tv_ig_hint,true);
            holder.setBackgroundRes(R.id.tv_ig_day,R.drawable.background_round_green);
            holder.setText(R.id.tv_ig_hint,"即将到期");
            holder.setTextColor(R.id.tv_ig_hint,mContext.getResources().getColor(R.color.red_ff4840));
        }else if ("3".equals(pact.getChildreStatus())){

            holder.setText(R.id.tv_ig_day, "逾"+pact.getChildreStatusDiffDays()+"天");
            holder.setVisible(R.id.tv_ig_day,true);
            holder.setVisible(R.id.tv_ig_hint,true);
            holder.setBackgroundRes(R.id.tv_ig_day,R.drawable.background_round_red2);
            holder.setText(R.id.tv_ig_hint,"已逾期");
            holder.setTextColor(R.id.tv_ig_hint,mContext.getResources().getColor(R.color.red_ff4840));
        }else {
            holder.setVisible(R.id.tv_ig_day,false);
            holder.setVisible(R.id.tv_ig_hint,false);
        }
        }else {
            holder.setVisible(R.id.tv_ig_day,false);
            holder.setVisible(R.id.tv_ig_hint,false);
        }


        // Dates have every '-' replaced with '.', so "YYYY-MM-DD" is shown as "YYYY.MM.DD". An
        // empty value clears the view.
        if (StringUtil.isNotEmpty(pact.getStartTime())){
            holder.setText(R.id.tv_ig_time, pact.getStartTime().replace("-", "."));
          }else {
            holder.setText(R.id.tv_ig_time, "");
           }



        if (StringUtil.isNotEmpty(pact.getEndTime())){
            holder.setText(R.id.tv_ig_etime, pact.getEndTime().replace("-", "."));
          }else {
            holder.setText(R.id.tv_ig_etime, "");
           }



        // The address text is built by Utils.getHouseAddress from the house object, and a null
        // house clears it.
        if (pact.getHouse() != null){
            holder.setText(R.id.tv_ig_address, Utils.getHouseAddress(pact.getHouse()));
           }else {
            holder.setText(R.id.tv_ig_address, "");
           }
    }
}
