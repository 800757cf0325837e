package com.ralnedor.pms.ui.fragment;
import android.view.View;
import android.widget.TextView;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BusinessStatisticFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener{
    /**
     * These four flags start true and are passed unchanged into the count requests for the sign,
     * renew, repent and average blocks. Each block keeps its own zk/yz choice.
     */
    private boolean signIsZkYz = true;      //签约
    private boolean renewIsZkYz = true;   //续签
    private boolean repentIsZkYz = true;   //解约
    private boolean averageIsZkYz = true;   //平均入效

    /**
     * Highlights one button within a group: green background with white text. Every other button
     * in the same group goes gray with 999999 text. Group "1" is the collect type row, "2" the out
     * type row, "4" the renew zk/yz pair and "5" the repent zk/yz pair. Any other code does
     * nothing.
     */
    private void setHouseTypeButtonColor(String isHouseCountType,TextView textView){
        // "1" and "2" each cover four buttons (all, hz, zz, jz). Each branch sets all four, so
        // exactly one stays highlighted after any call.
        if("1".equals(isHouseCountType)){
            // The match is by reference against the views gTV returns. If textView belongs to none
            // of the group's buttons, no branch runs and the colors stay as they were.
            if(textView == gTV(R.id.tv_fbs_collect_typeall)){
                gTV(R.id.tv_fbs_collect_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_collect_typeall).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fbs_collect_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typehz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_collect_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typezz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_collect_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typejz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            }else if(textView == gTV(R.id.tv_fbs_collect_typehz)){
                gTV(R.id.tv_fbs_collect_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typeall).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_collect_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_collect_typehz).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fbs_collect_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typezz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_collect_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typejz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            }else if(textView == gTV(R.id.tv_fbs_collect_typezz)){
                gTV(R.id.tv_fbs_collect_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typeall).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_collect_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typehz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_collect_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_collect_typezz).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fbs_collect_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typejz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            }else if(textView == gTV(R.id.tv_fbs_collect_typejz)){
                gTV(R.id.tv_fbs_collect_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typeall).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_collect_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typehz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_collect_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_collect_typezz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_collect_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_collect_typejz).setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        } else if("2".equals(isHouseCountType)){
            if(textView == gTV(R.id.tv_fbs_out_typeall)){
                gTV(R.id.tv_fbs_out_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_out_typeall).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fbs_out_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typehz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_out_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typezz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_out_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typejz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            }else if(textView == gTV(R.id.tv_fbs_out_typehz)){
                gTV(R.id.tv_fbs_out_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typeall).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_out_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_out_typehz).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fbs_out_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typezz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_out_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typejz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            }else if(textView == gTV(R.id.tv_fbs_out_typezz)){
                gTV(R.id.tv_fbs_out_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typeall).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_out_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typehz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_out_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_out_typezz).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fbs_out_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typejz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            }else if(textView == gTV(R.id.tv_fbs_out_typejz)){
                gTV(R.id.tv_fbs_out_typeall).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typeall).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_out_typehz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typehz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_out_typezz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_out_typezz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_out_typejz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_out_typejz).setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        }else if("4".equals(isHouseCountType)){
            // Renew and repent groups have only two buttons, so each branch swaps the pair.
            if(textView == gTV(R.id.tv_fbs_renew_zk)){
                gTV(R.id.tv_fbs_renew_zk).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_renew_zk).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fbs_renew_yz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_renew_yz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            }else if(textView == gTV(R.id.tv_fbs_renew_yz)){
                gTV(R.id.tv_fbs_renew_zk).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_renew_zk).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_renew_yz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_renew_yz).setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        }else if("5".equals(isHouseCountType)){
            if(textView == gTV(R.id.tv_fbs_repent_zk)){
                gTV(R.id.tv_fbs_repent_zk).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_repent_zk).setTextColor(getActivity().getResources().getColor(R.color.white));
                gTV(R.id.tv_fbs_repent_yz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_repent_yz).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
            }else if(textView == gTV(R.id.tv_fbs_repent_yz)){
                gTV(R.id.tv_fbs_repent_zk).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_gray_home));
                gTV(R.id.tv_fbs_repent_zk).setTextColor(getActivity().getResources().getColor(R.color.hui999999));
                gTV(R.id.tv_fbs_repent_yz).setBackground(getActivity().getResources().getDrawable(R.drawable.background_border_green_home));
                gTV(R.id.tv_fbs_repent_yz).setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens a year/month picker seeded from textView's current text. timeType picks which block
     * the result belongs to: "1" is a single month, and "2" to "6" are start/end pairs that must
     * stay ordered. Only a kept pick triggers that block's refresh with true as the first
     * argument.
     */
    private void chooseTime(String TitleText,final TextView textView,final String timeType) {//选择时间
        String selectTime="";
        Date selectDate = null;
        // The soft keyboard is closed first so it does not cover the bottom picker.
        Utils.closeInPut(getActivity());
        // An empty or missing field leaves selectTime as "". The parse below then throws and is
        // caught, so the picker opens on the current month.
        if (textView.getText() != null && !StringUtil.isEmpty(textView.getText().toString())) {
            selectTime = textView.getText().toString();
        }
        try {
            // This pattern must match the text written back in onTimeSelect, or every reopen falls
            // back to today instead of the shown month.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            selectDate = sdf.parse(selectTime);
        } catch (Exception r) {
            r.printStackTrace();
        }
        // The calendar defaults to now and is overwritten only when the field held a month that
        // parses.
        final Calendar calendar = Calendar.getInstance();
        if (selectDate != null) {
            calendar.setTime(selectDate);
        }
        final TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                String time = DateUtils.toFormatTime(date, "yyyy-MM");
                // Any pick whose formatted text contains "1900" is dropped here: no field changes
                // and no refresh is requested.
                if(!time.contains("1900")){
                    // Type "1" sets a single month with no range check and refreshes the ranking
                    // only.
                    if("1".equals(timeType)){
                        textView.setText(time);
                        getAchievementRankCount(true);
                    }else if("2".equals(timeType)){
                        // The start field of each pair is matched by reference. Any other TextView
                        // passed with this timeType is handled as the end field. Both fields hold
                        // "yyyy-MM" text, which the equality fallback below relies on.
                        if(textView == gTV(R.id.tv_fbs_sign_starttime)){
                            // A new start month is kept if isEndTime accepts (new start, current
                            // end), or if it equals the end text exactly. So a one-month range
                            // such as 2023-05 to 2023-05 always passes. Otherwise the toast shows
                            // and the return skips both setText and the refresh, so the field
                            // keeps its old month.
                            if(DateUtils.isEndTime(time,gTV(R.id.tv_fbs_sign_endtime).getText().toString())){
                                textView.setText(time);
                            }else{
                                if(time.equals(gTV(R.id.tv_fbs_sign_endtime).getText().toString())){
                                    textView.setText(time);
                                }else{
                                    Utils.showToast(getActivity(),"开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }else{
                            // For the end field the arguments are swapped: (current start, new
                            // end). With start 2023-03, picking end 2023-01 is rejected with no
                            // refresh, while picking end 2023-03 passes through the equals check.
                            if(DateUtils.isEndTime(gTV(R.id.tv_fbs_sign_starttime).getText().toString(),time)){
                                textView.setText(time);
                            }else{
                                if(time.equals(gTV(R.id.tv_fbs_sign_starttime).getText().toString())){
                                    textView.setText(time);
                                }else{
                                    Utils.showToast(getActivity(),"开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }
                        // Picker type "2" refreshes the sign block with count type "1". Pickers
                        // "3" and "4" below map to "2" and "3", one lower than their own code.
                        // Keep this offset if codes are renumbered.
                        getSignRenewRepentCount(true,"1",signIsZkYz);
                    }else if("3".equals(timeType)){
                        if(textView == gTV(R.id.tv_fbs_renew_starttime)){
                            if(DateUtils.isEndTime(time,gTV(R.id.tv_fbs_renew_endtime).getText().toString())){
                                textView.setText(time);
                            }else{
                                if(time.equals(gTV(R.id.tv_fbs_renew_endtime).getText().toString())){
                                    textView.setText(time);
                                }else{
                                    Utils.showToast(getActivity(),"开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }else{
                            if(DateUtils.isEndTime(gTV(R.id.tv_fbs_renew_starttime).getText().toString(),time)){
                                textView.setText(time);
                            }else{
                                if(time.equals(gTV(R.id.tv_fbs_renew_starttime).getText().toString())){
                                    textView.setText(time);
                                }else{
                                    Utils.showToast(getActivity(),"开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }
                        // Renew range refresh. It passes the renew flag so the current zk/yz
                        // choice survives a date change.
                        getSignRenewRepentCount(true,"2",renewIsZkYz);
                    }else if("4".equals(timeType)){
                        if(textView == gTV(R.id.tv_fbs_repent_starttime)){
                            if(DateUtils.isEndTime(time,gTV(R.id.tv_fbs_repent_endtime).getText().toString())){
                                textView.setText(time);
                            }else{
                                if(time.equals(gTV(R.id.tv_fbs_repent_endtime).getText().toString())){
                                    textView.setText(time);
                                }else{
                                    Utils.showToast(getActivity(),"开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }else{
                            if(DateUtils.isEndTime(gTV(R.id.tv_fbs_repent_starttime).getText().toString(),time)){
                                textView.setText(time);
                            }else{
                                if(time.equals(gTV(R.id.tv_fbs_repent_starttime).getText().toString())){
                                    textView.setText(time);
                                }else{
                                    Utils.showToast(getActivity(),"开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }
                        // Repent range refresh. It uses the repent flag, which is kept separate
                        // from the sign and renew flags.
                        getSignRenewRepentCount(true,"3",repentIsZkYz);
                    }else if("5".equals(timeType)){
                        if(textView == gTV(R.id.tv_fbs_average_starttime)){
                            if(DateUtils.isEndTime(time,gTV(R.id.tv_fbs_average_endtime).getText().toString())){
                                textView.setText(time);
                            }else{
                                if(time.equals(gTV(R.id.tv_fbs_average_endtime).getText().toString())){
                                    textView.setText(time);
                                }else{
                                    Utils.showToast(getActivity(),"开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }else{
                            if(DateUtils.isEndTime(gTV(R.id.tv_fbs_average_starttime).getText().toString(),time)){
                                textView.setText(time);
                            }else{
                                if(time.equals(gTV(R.id.tv_fbs_average_starttime).getText().toString())){
                                    textView.setText(time);
                                }else{
                                    Utils.showToast(getActivity(),"开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }
                        // Average-entry range refresh. It takes only the average flag, with no
                        // count type code.
                        getAverageEnterCount(true,averageIsZkYz);
                    }else if("6".equals(timeType)){
                        if(textView == gTV(R.id.tv_fbs_bc_starttime)){
                            if(DateUtils.isEndTime(time,gTV(R.id.tv_fbs_bc_endtime).getText().toString())){
                                textView.setText(time);
                            }else{
                                if(time.equals(gTV(R.id.tv_fbs_bc_endtime).getText().toString())){
                                    textView.setText(time);
                                }else{
                                    Utils.showToast(getActivity(),"开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }else{
                            if(DateUtils.isEndTime(gTV(R.id.tv_fbs_bc_starttime).getText().toString(),time)){
                                textView.setText(time);
                            }else{
                                if(time.equals(gTV(R.id.tv_fbs_bc_starttime).getText().toString())){
                                    textView.setText(time);
                                }else{
                                    Utils.showToast(getActivity(),"开始时间不能大于结束时间!");
                                    return;
                                }
                            }
                        }
                        // Business-contrast range refresh. It takes no flag, since no zk/yz toggle
                        // applies to this block.
                        getBusinessContrastCount(true);
                    }
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setTitleSize(20)
                .setTitleText(TitleText)
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
        // The picker is built, seeded and shown on every call. Each tap opens a fresh instance
        // tied to this textView and timeType.
        pvTime.returnData();
        if (calendar != null) {
            pvTime.setDate(calendar);
        } else {
            pvTime.setDate(Calendar.getInstance());
        }
        pvTime.show();
    }


}
