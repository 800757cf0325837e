/*
 * Binds one viewing appointment (AppointmentDetailBean) to a row, with its process state driving
 * three things: the state badge background and label, which AppointmentDetailUtil supplies, and
 * the meaning of the two follow-up text views. Name, follower, viewing time, address, remark and
 * phone are filled from the bean, with a placeholder or empty string when a value is missing.
 * Dates in every field have each "-" replaced by ".". Last, the call icon is wired through
 * Utils.callPhone using the bean's phone number and the hosting Activity.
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

public class TenantReserveAdapter extends BaseQuickAdapter<AppointmentDetailBean,BaseViewHolder>{
    /**
     * Activity handed to Utils.callPhone so it can act on the call icon.
     */
    private Activity mContext;
    private String typeValue;
    public TenantReserveAdapter(Activity mContext, String typeValue, @LayoutRes int layoutResId, @Nullable List<AppointmentDetailBean> data) {
        super(layoutResId, data);
        this.mContext = mContext ;
        this.typeValue = typeValue;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentDetailBean appointmentDetailBean) {
        TextView tv_ias_followTime = helper.getView(R.id.tv_ias_followTime);
        TextView  tv_ias_followContent = helper.getView(R.id.tv_ias_followContent);
        // The three extra state labels are hidden on every bind, so a recycled row starts with all
        // of them hidden.
        helper.setVisible(R.id.tv_ias_cdState,false);
        helper.setVisible(R.id.tv_ias_priceState,false);
        helper.setVisible(R.id.tv_ias_followState,false);
        // The badge background and its text are both chosen from the same processState string, so
        // they always describe the same state.
        helper.getView(R.id.rl_ias_state).setBackgroundResource(AppointmentDetailUtil.chooseStateBackground(appointmentDetailBean.getProcessState()));
        helper.setText(R.id.tv_ias_state,AppointmentDetailUtil.chooseState(appointmentDetailBean.getProcessState()));
        if (StringUtil.isNotEmpty(appointmentDetailBean.getName())) {
            helper.setText(R.id.tv_ias_name, appointmentDetailBean.getName());
        } else helper.setText(R.id.tv_ias_name, "");
        if (StringUtil.isNotEmpty(appointmentDetailBean.getFollowPerson())) {
            helper.setText(R.id.tv_ias_followName, appointmentDetailBean.getFollowPerson());
        } else helper.setText(R.id.tv_ias_followName, "");
        if (StringUtil.isNotEmpty(appointmentDetailBean.getSeeTime())) {
            // replace swaps every dash, so a time such as yyyy-MM-dd HH:mm is shown as yyyy.MM.dd
            // HH:mm after the viewing-time label.
            helper.setText(R.id.tv_ias_seeTime, "约看时间：" + appointmentDetailBean.getSeeTime().replace("-","."));
        } else {helper.setText(R.id.tv_ias_seeTime, "约看时间：暂无");}
        if (StringUtil.isNotEmpty(appointmentDetailBean.getNeedAddress())) {
            helper.setText(R.id.tv_ias_address, appointmentDetailBean.getNeedAddress());
        } else {
            helper.setText(R.id.tv_ias_address, "暂无");
        }
        // the follow-up lines show different fields depending on the process state
        tv_ias_followTime.setText("");
        tv_ias_followContent.setText("");
        // Because both follow views were just cleared, a null or empty state skips every branch
        // and still shows nothing; this also keeps a recycled row from showing an earlier
        // appointment's follow-up.
        if (StringUtil.isNotEmpty(appointmentDetailBean.getProcessState())) {
            String  state = appointmentDetailBean.getProcessState();
            // States 1–4 show follow time and content. State 5 shows deposit and expected move-in.
            // State 6 shows rent and lease period. Any other state leaves both views empty.
            if ("1".equals(state) || "2".equals(state)
                    || "3".equals(state) || "4".equals(state)) {
                // In states 1–4 a missing follow time leaves the time view blank, while the
                // content view still shows its label with nothing after it.
                if (StringUtil.isNotEmpty(appointmentDetailBean.getFollowTime())) {
                    tv_ias_followTime.setText(appointmentDetailBean.getFollowTime().replace("-","."));
                }
                if (StringUtil.isNotEmpty(appointmentDetailBean.getFollowContent())) {
                    tv_ias_followContent.setText("内容：" + appointmentDetailBean.getFollowContent());
                } else tv_ias_followContent.setText("内容：");
            } else if ("5".equals(state)) {
                if (StringUtil.isNotEmpty(appointmentDetailBean.getDeposit())) {
                    tv_ias_followTime.setText("定金：" + appointmentDetailBean.getDeposit());
                } else tv_ias_followTime.setText("定金：");
                if (StringUtil.isNotEmpty(appointmentDetailBean.getEstimateLiveTime())) {
                    tv_ias_followContent.setText("预计入住时间："+appointmentDetailBean.getEstimateLiveTime().replace("-","."));
                } else tv_ias_followContent.setText("预计入住时间：");
            } else if ("6".equals(state)) {
                if (StringUtil.isNotEmpty(appointmentDetailBean.getRent())) {
                    tv_ias_followTime.setText("租金：" + appointmentDetailBean.getRent());
                } else tv_ias_followTime.setText("租金：");
                // Both lease ends must be present. The dashes inside each date become dots first,
                // so the single "-" between the two dates is the only dash left, for example
                // yyyy.MM.dd-yyyy.MM.dd.
                if (StringUtil.isNotEmpty(appointmentDetailBean.getLeaseStartTime()) && StringUtil.isNotEmpty(appointmentDetailBean.getLeaseEndTime())) {
                    tv_ias_followContent.setText("租期："+appointmentDetailBean.getLeaseStartTime().replace("-",".")+"-"+appointmentDetailBean.getLeaseEndTime().replace("-","."));
                } else  tv_ias_followContent.setText("租期：");
            }
        }
        // The remark is prefixed with its label, and an empty remark shows the label followed by
        // the placeholder text.
        if (StringUtil.isNotEmpty(appointmentDetailBean.getNeedRemark())) {
            helper.setVisible(R.id.tv_ias_reamk,true);
            helper.setText(R.id.tv_ias_reamk, "备注: " + appointmentDetailBean.getNeedRemark());
        } else helper.setText(R.id.tv_ias_reamk, "备注: " + "暂无");
        if (StringUtil.isNotEmpty(appointmentDetailBean.getPhone())) {
            helper.setText(R.id.tv_ias_phone, appointmentDetailBean.getPhone());
        } else helper.setText(R.id.tv_ias_phone, "");
        // The raw phone value, which may be empty, is passed along with the message meant for the
        // no-number case and the Activity used to act on the tap.
        Utils.callPhone(helper.getView(R.id.iv_ias_callPhone),appointmentDetailBean.getPhone(),"暂无客户电话!",mContext);
    }
}
