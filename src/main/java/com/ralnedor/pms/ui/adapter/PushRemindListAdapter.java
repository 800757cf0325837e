/*
 * Fills each row of the push reminder list with a time, title, message and a logo chosen by the
 * reminder's type code. It also attaches a click handler to the info view that routes by the same
 * type code. Navigation goes through the stored Context: most types start an activity, type 19
 * sends a broadcast instead, and several types do nothing. Most branches that navigate first call
 * PushNumStatisticsUtils.setPushNum(false).
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.FragmentSwitchPageBean;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.messagebook.base.PushRemind;
import com.ralnedor.pms.ui.activity.AttendanceApprovalActivity;
import com.ralnedor.pms.ui.activity.AttendancePunchClockActivity;
import com.ralnedor.pms.ui.activity.HousingDetailsActivity;
import com.ralnedor.pms.ui.activity.MainActivity;
import com.ralnedor.pms.ui.activity.NoticeListActivity;
import com.ralnedor.pms.ui.activity.RepairCleaningComplainListActivity;
import com.ralnedor.pms.ui.activity.TodoListActivity;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.PushNumStatisticsUtils;
import com.ralnedor.pms.utils.StringUtil;

import java.util.List;

public class PushRemindListAdapter extends BaseQuickAdapter<PushRemind, BaseViewHolder> {
    /**
     * Context passed in by the caller, used to load logos, start activities and send the broadcast
     * from the click handler.
     */
    private Context mContext;

    public PushRemindListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<PushRemind> data) {
        super(layoutResId, data);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final PushRemind bean) {
        //时间
        if (StringUtil.isNotEmpty(bean.getCt())) {
            // The ct field only gates this branch; the text shown always comes from getTime. The
            // time is first run through the year-to-seconds style so IsToday can test it. Today's
            // reminders show the form returned by DateUtils.getTime, and older ones show the raw
            // string. Any exception on the way falls back to the raw string, so a malformed time
            // never stops the row from binding.
            try {
                String begin = DateUtils.getString(bean.getTime(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS);
                if (DateUtils.IsToday(begin)) {
                    helper.setText(R.id.tv_pi_tstime, DateUtils.getTime(bean.getTime()));
                } else {
                    helper.setText(R.id.tv_pi_tstime, bean.getTime());
                }
            } catch (Exception e) {
                helper.setText(R.id.tv_pi_tstime, bean.getTime());
            }
        } else {
            // Without ct a fixed all-zero timestamp is shown as a placeholder.
            helper.setText(R.id.tv_pi_tstime, "0000-00-00 00:00:00");
        }
        helper.setText(R.id.tv_pi_tstitle, bean.getTitle());
        helper.setText(R.id.tv_pi_tsmsg, bean.getMessage());
        ImageView imageView = helper.getView(R.id.iv_pi_logo);

        // Types 2, 15 and unknown codes show no image. Types 7 to 10 share one logo, and so do
        // 1, 11, 12 and 16 to 19.
        imageView.setImageDrawable(null);
        // The image was just cleared, so a recycled row never keeps the previous item's logo, and
        // an empty type leaves it blank.
        if (StringUtil.isNotEmpty(bean.getType())) {
            switch (bean.getType()) {
                case "1":
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.gonggaologo));
                    break;
                case "2":

                    break;
                case "3":
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tsbjlogo));
                    break;
                case "4":
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tswxlogo));
                    break;
                case "5":
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tshouselogo));
                    break;
                case "7":
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.resourcelogo));
                    break;
                case "8":
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.resourcelogo));
                    break;
                case "9":
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.resourcelogo));
                    break;
                case "6":
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tstslogo));
                    break;
                case "11":
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.gonggaologo));
                    break;
                case "12":
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.gonggaologo));
                    break;
                case "13":
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tszbxxlogo));
                    break;
                case "14":
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.tsdaibanlogo));
                    break;
                case "10":
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.resourcelogo));
                    break;

                case "15":

                    break;
                case "16":
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.gonggaologo));
                    break;
                case "17":
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.gonggaologo));
                    break;
                case "18":
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.gonggaologo));
                    break;
                case "19":
                    imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.gonggaologo));
                    break;
            }

        }
        // A new listener is set on every bind, capturing this row's final bean, so a recycled view
        // always routes for its current item. FLAG_ACTIVITY_NEW_TASK is required to start an
        // activity from a Context that is not an Activity. FLAG_ACTIVITY_CLEAR_TOP closes
        // activities above an existing instance of the target in the task.
        helper.setOnClickListener(R.id.tv_pi_tsinfo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Bundle per click keeps extras from one click out of the next.
                Bundle bundle = new Bundle();
                // An empty type does nothing on click, and codes with no matching case fall
                // through the switch silently.
                if (StringUtil.isNotEmpty(bean.getType())) {
                    switch (bean.getType()) {
                        case "1":
                            PushNumStatisticsUtils.setPushNum(false);
                            mContext.startActivity(new Intent(mContext, NoticeListActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            break;
                        case "3":
                            PushNumStatisticsUtils.setPushNum(false);
                            // Types 3, 4 and 6 open the same list screen and differ only in the
                            // Corner extra: 1, 0 and 2 respectively.
                            bundle.putString("Corner", "1");
                            mContext.startActivity(new Intent(mContext, RepairCleaningComplainListActivity.class).putExtras(bundle).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            break;
                        case "4":
                            PushNumStatisticsUtils.setPushNum(false);
                            bundle.putString("Corner", "0");
                            mContext.startActivity(new Intent(mContext, RepairCleaningComplainListActivity.class).putExtras(bundle).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            break;
                        case "5":
                            try {
                                // Type 5 navigates only when the reminder carries a prId, passed
                                // as the id extra. Any exception while launching is caught and
                                // ignored, so the click then does nothing.
                                if (StringUtil.isNotEmpty(bean.getPrId())) {
                                    PushNumStatisticsUtils.setPushNum(false);
                                    bundle.putString("id", bean.getPrId());
                                    mContext.startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtras(bundle).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                }
                            } catch (Exception e) {

                            }
                            break;
                        case "6":
                            bundle.putString("Corner", "2");
                            mContext.startActivity(new Intent(mContext, RepairCleaningComplainListActivity.class).putExtras(bundle).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            break;
                        case "7":
                            PushNumStatisticsUtils.setPushNum(false);
                            // Types 7, 8 and 9 all go to MainActivity and pass their own type code
                            // as the pushCode extra.
                            mContext.startActivity(new Intent(mContext, MainActivity.class).putExtra("pushCode", "7").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            break;
                        case "8":
                            PushNumStatisticsUtils.setPushNum(false);
                            mContext.startActivity(new Intent(mContext, MainActivity.class).putExtra("pushCode", "8").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            break;
                        case "9":
                            PushNumStatisticsUtils.setPushNum(false);
                            mContext.startActivity(new Intent(mContext, MainActivity.class).putExtra("pushCode", "9").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            break;
                        // Types 2, 10, 11, 12, 13 and 15 take no action on click.
                        case "11":

                            break;
                        case "12":
                            break;
                        case "13":

                            break;
                        case "14":
                            PushNumStatisticsUtils.setPushNum(false);
                            mContext.startActivity(new Intent(mContext, TodoListActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            break;
                        case "10":


                            break;
                        case "2":
                        case "15":
                            break;
                        case "16":
                            PushNumStatisticsUtils.setPushNum(false);
                            mContext.startActivity(new Intent(mContext, AttendanceApprovalActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            break;
                        case "17":
                            PushNumStatisticsUtils.setPushNum(false);
                            // Types 17 and 18 open the punch clock screen with position 1 and a
                            // page value of 3 or 4. They set no launch flags, so mContext must be
                            // able to start an activity without FLAG_ACTIVITY_NEW_TASK, as an
                            // Activity can.
                            bundle.putInt("position",1);
                            bundle.putInt("page",3);
                            mContext.startActivity(new Intent(mContext, AttendancePunchClockActivity.class).putExtras(bundle));
                            break;
                        case "18":
                            PushNumStatisticsUtils.setPushNum(false);
                            bundle.putInt("position",1);
                            bundle.putInt("page",4);
                            mContext.startActivity(new Intent(mContext, AttendancePunchClockActivity.class).putExtras(bundle));
                            break;
                        case "19":
                            PushNumStatisticsUtils.setPushNum(false);
                            // Type 19 starts nothing. It broadcasts an intent whose action is the
                            // OwnerToRefreshReceiver string resource. The intent carries a
                            // FragmentSwitchPageBean, built with switchPage(0) and refreshOne(0),
                            // under the fragment_switch_page key.
                            bundle.putSerializable(mContext.getString(R.string.fragment_switch_page), new FragmentSwitchPageBean().switchPage(0).refreshOne(0));
                            mContext.sendBroadcast(new Intent(mContext.getString(R.string.OwnerToRefreshReceiver)).putExtras(bundle));
                            break;
                    }
                }
            }
        });
    }
}
