/*
 * Fills one list row for an appointment record. It shows a status badge and label derived from the
 * process state, plus the customer name, follower, viewing time and a house address built from its
 * parts. Two detail lines depend on the state, followed by a remark and a phone number wired to a
 * call button. BaseQuickAdapter calls convert for each row it binds, and each view touched here is
 * either given text or hidden on every call. Date strings are displayed with every "-" turned into
 * ".".
 */
package com.ralnedor.pms.ui.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.AppointmentDetailBean;
import com.ralnedor.pms.utils.AppointmentDetailUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.List;

/**
 * Binds one appointment row. Fields go through StringUtil.isNotEmpty first; the branch where it
 * returns true shows the value, the other branch shows a blank or a placeholder.
 */
public class ZiYuanChiYuYueAdapter extends BaseQuickAdapter<AppointmentDetailBean, BaseViewHolder> {


    /**
     * Host activity; convert uses it only as the context passed to Utils.callPhone.
     */
    private Activity mContext;
    private String typeValue;


    /**
     * layoutResId is the row layout, and data may be null as annotated; both go straight to
     * BaseQuickAdapter, which owns the list.
     */
    public ZiYuanChiYuYueAdapter(Activity context, String typeValue, @LayoutRes int layoutResId, @Nullable List<AppointmentDetailBean> data) {
        super(layoutResId, data);
        mContext = context;
        this.typeValue = typeValue;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentDetailBean guest) {
        // These two views are filled later according to the process state, so they are fetched
        // once up front.
        TextView tv_ias_followTime = helper.getView(R.id.tv_ias_followTime);
        TextView tv_ias_followContent = helper.getView(R.id.tv_ias_followContent);

        // The two badges are hidden on every bind, so a recycled row never shows them for this
        // adapter.
        helper.setVisible(R.id.tv_ias_cdState, false);
        helper.setVisible(R.id.tv_ias_priceState, false);

        // The follow-type tag is shown only when it has a name and is hidden otherwise, so a
        // recycled row does not keep a tag from the previous record.
        if(StringUtil.isNotEmpty(guest.getGuFollowTypeName())){
            helper.setVisible(R.id.tv_ias_followState,true);
            helper.setText(R.id.tv_ias_followState,guest.getGuFollowTypeName());
        }else {
            helper.setVisible(R.id.tv_ias_followState,false);
        }
        // The badge background and the state label both come from processState through
        // AppointmentDetailUtil, so they always change together.
        helper.getView(R.id.rl_ias_state).setBackgroundResource(AppointmentDetailUtil.chooseStateBackground(guest.getProcessState()));
        helper.setText(R.id.tv_ias_state, AppointmentDetailUtil.chooseState(guest.getProcessState()));
        if (StringUtil.isNotEmpty(guest.getName())) {
            helper.setText(R.id.tv_ias_name, guest.getName());
        } else {
            helper.setText(R.id.tv_ias_name, "");
        }
        if (StringUtil.isNotEmpty(guest.getFollowPerson())) {
            helper.setText(R.id.tv_ias_followName, guest.getFollowPerson());
        } else {
            helper.setText(R.id.tv_ias_followName, "");
        }

        if(StringUtil.isNotEmpty(guest.getSeeTime())){
            // String.replace swaps every "-", not just the first, so a whole date like
            // year-month-day becomes year.month.day.
            helper.setText(R.id.tv_ias_seeTime, "约看时间：" + guest.getSeeTime().replace("-", "."));

        }else{
            helper.setText(R.id.tv_ias_seeTime, "约看时间：暂无");
        }

        helper.setVisible(R.id.tv_ias_second, false);

        // Missing address parts default to "" so the concatenation below never inserts the text
        // "null" for them.
        String XiaoQu = "";
        String louNo = "";
        String men = "";
        String fangNo = "";


        if (StringUtil.isNotEmpty(guest.getHouse().getQuyuCName()))
            XiaoQu = guest.getHouse().getQuyuCName();
        if (StringUtil.isNotEmpty(guest.getHouse().getLouNo()))
            louNo = guest.getHouse().getLouNo();
        if (StringUtil.isNotEmpty(guest.getHouse().getMen()))
            men = guest.getHouse().getMen();
        if (StringUtil.isNotEmpty(guest.getHouse().getFangNo()))
            fangNo = guest.getHouse().getFangNo();

        // Example: louNo "3", men "2", fangNo "501" gives "3栋2单元501"; with only fangNo "501" the
        // result is just "501".
        String danYuan = "";
        if (StringUtil.isNotEmpty(louNo))
            danYuan = louNo + "栋";
        if (StringUtil.isNotEmpty(men))
            danYuan = danYuan + men + "单元";
        if (StringUtil.isNotEmpty(fangNo))
            danYuan = danYuan + fangNo;

        // The "-" separator is always written, so the room name follows it even when the area and
        // unit parts are empty, e.g. area "A" plus "3栋2单元501" and room "B" gives "A3栋2单元501-B".
        helper.setText(R.id.tv_ias_address, XiaoQu + danYuan + "-" + guest.getHouse().getFangjianName());


        //   根据不同的流程状态进行不同的展示
        tv_ias_followTime.setText("");
        tv_ias_followContent.setText("");
        // Both detail views were blanked just above, so an empty processState leaves them blank
        // too.
        if (StringUtil.isNotEmpty(guest.getProcessState())) {
            String state = guest.getProcessState();

            // States 1–4 show follow-up time and content, 5 shows deposit and expected move-in,
            // and 6 shows rent and lease period. Any other state leaves both views blank.
            if ("1".equals(state) || "2".equals(state) || "3".equals(state)
                    || "4".equals(state)) {
                if (StringUtil.isNotEmpty(guest.getFollowTime()))
                    tv_ias_followTime.setText(guest.getFollowTime().replace("-", "."));
                if (StringUtil.isNotEmpty(guest.getFollowContent()))
                    tv_ias_followContent.setText("内容：" + guest.getFollowContent());
                else
                    tv_ias_followContent.setText("内容：");

            } else if ("5".equals(state)) {
                if (StringUtil.isNotEmpty(guest.getDeposit()))
                    tv_ias_followTime.setText("定金：" + guest.getDeposit());
                else
                    tv_ias_followTime.setText("定金：");
                if (StringUtil.isNotEmpty(guest.getEstimateLiveTime()))
                    tv_ias_followContent.setText("预计入住时间：" + guest.getEstimateLiveTime().replace("-", "."));
                else
                    tv_ias_followContent.setText("预计入住时间：");
            } else if ("6".equals(state)) {
                if (StringUtil.isNotEmpty(guest.getRent()))
                    tv_ias_followTime.setText("租金：" + guest.getRent());
                else
                    tv_ias_followTime.setText("租金：");

                // The lease period is written only when both ends are present; with either one
                // missing only the label is shown.
                if (StringUtil.isNotEmpty(guest.getLeaseStartTime()) && StringUtil.isNotEmpty(guest.getLeaseEndTime())) {
                    tv_ias_followContent.setText("租期："
                            + guest.getLeaseStartTime().replace("-", ".") + "-"
                            + guest.getLeaseEndTime().replace("-", "."));
                } else {
                    tv_ias_followContent.setText("租期：");

                }
            }


        }

        // The remark view is made visible only in this branch; the other branch sets the
        // placeholder text and leaves visibility as it is.
        if (StringUtil.isNotEmpty(guest.getNeedRemark())) {
            helper.setVisible(R.id.tv_ias_reamk, true);
            helper.setText(R.id.tv_ias_reamk, "备注: " + guest.getNeedRemark());
        } else {
            helper.setText(R.id.tv_ias_reamk, "备注: 暂无");
        }
        if (StringUtil.isNotEmpty(guest.getPhone())) {
            helper.setText(R.id.tv_ias_phone, guest.getPhone());
        } else {
            helper.setText(R.id.tv_ias_phone, "");
        }
        // The raw phone value, which may be empty, is passed along with a message text and the
        // host activity.
        Utils.callPhone(helper.getView(R.id.iv_ias_callPhone), guest.getPhone(), "暂无客户电话!", mContext);
    }

}
