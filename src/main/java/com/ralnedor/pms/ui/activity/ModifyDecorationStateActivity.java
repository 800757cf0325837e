/*
 * Shows one decoration work order passed in through the Intent and lets the user move it to
 * another status. initView builds the views and the four status labels. initData reads the
 * serialized HouseDecorationList and, when it is present, setView fills in the stages that match
 * its status. The submit button first checks a permission, then opens an action sheet; the chosen
 * label becomes an index for setSubmie. setSubmie copies the order into a DecorationList, sets the
 * new status and posts it. On a "200" reply the screen closes and DecorationActivity.instance is
 * refreshed. houseDecorationList is the state that every display and submit method reads.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.DecorationList;
import com.ralnedor.pms.bean.HouseDecorationList;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ModifyDecorationStateActivity extends BaseActivity {
    private TextView tv_irc_logo;//设置状态
    private TextView tv_irc_name;//负责人名称
    private TextView tv_irc_phone;//负责人联系电话
    private ImageView tv_irc_pdorgp;//是否结算
    private TextView tv_irc_address;//装修项目
    private TextView tv_irc_urgency;//预计费用
    private TextView tv_irc_fankui;//装修时间
    private TextView tv_irc_beizhu;//备注
    private TextView tv_addr_submit;//点击修改状态
    private TextView fit_up_one_time_tv;//申请时间
    private RelativeLayout ll_irc_state;//状态背景
    private RelativeLayout rl_context_one;//整个第一个部分
    private RelativeLayout fit_title_one;
    private RelativeLayout fit_content_two;//装修中
    private RelativeLayout fit_title_two;//整个第二部分
    private TextView fit_two_finsh_time;//完成时间
    private TextView tv_name_fit_;//姓名
    private TextView fit_two_phone;//拨打电话号码
    private RelativeLayout fit_title_three;
    private RelativeLayout fit_context_three;
    private TextView flage_time_three;//验收时间
    private TextView tv_name_fit_one;//第三步的名字
    private TextView check_time_phone_;//第三部电话号码
    private TextView fit_end_time;//本次完成时间
    private TextView fit_comment_tv;//本次完成后的备注信息
    private RelativeLayout fit_content_four ;//第四个部分
    private RelativeLayout title_fit_four ;//第四个部分的title
    private TextView fit_tv_four ;//第四个部分的title上的时间
    private TextView tv_name_fit_fuor ;// 第四选项的名字
    private TextView fit_four_phone ;//第四选项的电话
    /**
     * Labels for the status action sheet, in index order 0 to 3. showListDialog matches the chosen
     * label back to a setSubmie index by exact string, so a label changed here must also change
     * there.
     */
    private List<String> fitUpStateList;//修改状态
    /**
     * Order received from the Intent; when the extra is missing it stays null and setView is not
     * called.
     */
    private HouseDecorationList houseDecorationList;
    private Context mContext;
    @Override
    protected void initView(Bundle savedInstanceState) {
       mContext = this;
        View view = View.inflate(mContext, R.layout.activity_modifydecorationstate, null);
        addViewToParentLayout(view);

        fit_title_one = view.findViewById(R.id.fit_title_one);
        rl_context_one = view.findViewById(R.id.rl_context_one);
        ll_irc_state = view.findViewById(R.id.ll_irc_state);
        tv_irc_logo = view.findViewById(R.id.tv_irc_logo);



        fit_title_two = view.findViewById(R.id.fit_title_two);//完成的titlke
        fit_content_two = view.findViewById(R.id.fit_content_two);

        fit_title_three = view.findViewById(R.id.fit_title_three);//验收的title
        fit_context_three = view.findViewById(R.id.fit_context_three);

        title_fit_four = view.findViewById(R.id.title_fit_four);//结算的title
        fit_content_four = view.findViewById(R.id.fit_content_four);//结算的内容

        tv_irc_name = view.findViewById(R.id.tv_irc_name);//负责人名称
        tv_irc_phone = view.findViewById(R.id.tv_irc_phone);//负责人电话
        tv_irc_pdorgp = view.findViewById(R.id.tv_irc_pdorgp);//结算状态
        tv_irc_address = view.findViewById(R.id.tv_irc_address);//装修项目
        tv_irc_urgency = view.findViewById(R.id.tv_irc_urgency);//预计费用
        tv_irc_fankui = view.findViewById(R.id.tv_irc_fankui);//装修时间
        tv_irc_beizhu = view.findViewById(R.id.tv_irc_beizhu);//备注

        fit_up_one_time_tv = view.findViewById(R.id.fit_up_one_time_tv);//第一选项申请时间
        fit_two_finsh_time = view.findViewById(R.id.fit_two_finsh_time);//第二选项完成时间
        tv_name_fit_ = view.findViewById(R.id.tv_name_fit_);//第二选项名字

        fit_two_phone = view.findViewById(R.id.fit_two_phone);//第二选项电话号码
        fit_end_time = view.findViewById(R.id.fit_end_time);//第二选项完成后时间
        fit_comment_tv = view.findViewById(R.id.fit_comment_tv);//第二选项完成后备注

        flage_time_three = view.findViewById(R.id.flage_time_three);//第三选项验收时间
        tv_name_fit_one = view.findViewById(R.id.tv_name_fit_one);//第三选项名称
        check_time_phone_ = view.findViewById(R.id.check_time_phone_);//第三选项验收电话号码

        fit_tv_four = view.findViewById(R.id.fit_tv_four);//第四选项结算后的时间
        tv_name_fit_fuor = view.findViewById(R.id.tv_name_fit_fuor);//第四选项结算后的名字
        fit_four_phone = view.findViewById(R.id.fit_four_phone);//第四选项结算后的电话号码

        tv_addr_submit  = view.findViewById(R.id.tv_addr_submit);//点击状态修改

        // The list is created empty and filled only by addFitUp, so calling addFitUp a second time
        // would add the four labels again.
        fitUpStateList = new ArrayList<>();
        addFitUp();//添加装修状态的数据源

    }

    //添加装修状态的下拉内容
    private void addFitUp() {
        // Index order matters: 0 未开始, 1 装修中, 2 已完成 and 3 已验收 line up with the senum values of
        // setSubmie and the status strings "0" to "3" that it sends.
        fitUpStateList.add("未开始");
        fitUpStateList.add("装修中");
        fitUpStateList.add("已完成");
        fitUpStateList.add("已验收");
    }

    @Override
    protected void initTitleBar() {
         addStatusBar(v_tfour_status_bar);
         tv_tfour_name.setText("工单详情");
    }

    @Override
    protected void initData() {
        // The key must match the one the launching screen uses; a missing or differently named
        // extra leaves every view as inflated.
        houseDecorationList = (HouseDecorationList) getIntent().getSerializableExtra("houseDecorationList");
        if (houseDecorationList != null) {
            setView();
        }
    }
    private void setView() {
        // The application stage is always shown. The later stages change visibility only when the
        // status checks below turn them on.
        fit_title_one.setVisibility(View.VISIBLE);
        rl_context_one.setVisibility(View.VISIBLE);
        //申请
        if (StringUtil.isNotEmpty(houseDecorationList.getBeginTime())) {
            fit_up_one_time_tv.setText("申请："+houseDecorationList.getBeginTime());
        }
        houseDecorationList.getDecorationStatus();
        if (StringUtil.isNotEmpty(houseDecorationList.getDecorationStatus())) {
            // Only "0" to "3" change the badge; any other non-empty status leaves its background
            // and text as inflated. For example, status "1" gives the fir_up_two background and
            // the text 装修中.
            switch (houseDecorationList.getDecorationStatus()) {
                //待装修
                case "0":
                    ll_irc_state.setBackgroundResource(R.drawable.fir_up_one);
                    tv_irc_logo.setText("待装修");
                    break;
                //装修中
                case "1":
                    ll_irc_state.setBackgroundResource(R.drawable.fir_up_two);
                    tv_irc_logo.setText("装修中");
                    break;
                //已完成
                case "2":
                    ll_irc_state.setBackgroundResource(R.drawable.fit_up_three);
                    tv_irc_logo.setText("已完成");
                    break;
                //已验收
                case "3":
                    ll_irc_state.setBackgroundResource(R.drawable.fit_up_four);
                    tv_irc_logo.setText("已验收");
                    break;
                default:
                    break;
            }
        }

        if (StringUtil.isNotEmpty(houseDecorationList.getWorker().getCustomer())) {
            tv_irc_name.setText(houseDecorationList.getWorker().getCustomer());
        }
        if (StringUtil.isNotEmpty(houseDecorationList.getWorker().getCustomerCalls())) {
            tv_irc_phone.setText(houseDecorationList.getWorker().getCustomerCalls());
        }
        // 是否结算
        if ("0".equals(houseDecorationList.getIsSettlement())) {
            tv_irc_pdorgp.setVisibility(View.GONE);
        } else if ("1".equals(houseDecorationList.getIsSettlement())) {
            tv_irc_pdorgp.setVisibility(View.VISIBLE);
        }

        if (StringUtil.isNotEmpty(houseDecorationList.getName())) {
            tv_irc_address.setText("装修项目："+houseDecorationList.getName());
        }
        if (StringUtil.isNotEmpty(houseDecorationList.getPredictMoney())) {
            tv_irc_urgency.setText("预计费用："+houseDecorationList.getPredictMoney());
        }
        if (StringUtil.isNotEmpty(houseDecorationList.getBeginTime())&& StringUtil.isNotEmpty(houseDecorationList.getEndTime())) {
            // Both times must be non-empty. Each has its dots replaced by hyphens, and the two are
            // joined directly after the label.
            tv_irc_fankui.setText("装修时间："+houseDecorationList.getBeginTime().replace(".", "-") + houseDecorationList.getEndTime().replace(".", "-"));
        }
        //备注
        if (StringUtil.isNotEmpty(houseDecorationList.getComment())) {
            tv_irc_beizhu.setText("备注："+houseDecorationList.getComment());
        }  else {
            // An empty or null comment still fills the field, showing 无 instead of the layout's
            // own text.
            tv_irc_beizhu.setText("备注：无");
        }
        // num decides how many later sections appear: "2" gives 0 (completion only) and "3" gives
        // 1 (completion, then acceptance). Any other status keeps -1 and shows neither. A missing
        // (null) status counts as any other status.
        int num = -1;
        switch (String.valueOf(houseDecorationList.getDecorationStatus())) {
            case "2"://已完成
                num = 0;
                break;
            case "3"://已验收
                num = 1;
                break;
        }
        switch (num) {//已完成
            case 0 ://基本视图
                baseSetView();
                break;
            case 1:
                baseSetView();
                checkView();
                break;
        }
        //结算
        if ("3".equals(houseDecorationList.getDecorationStatus()) && "1".equals(houseDecorationList.getIsSettlement())) {
            title_fit_four.setVisibility(View.VISIBLE);
            fit_content_four.setVisibility(View.VISIBLE);
            fit_tv_four.setText("结算："+houseDecorationList.getEndTime());
            tv_name_fit_fuor.setText(houseDecorationList.getWorker().getCustomer());
            fit_four_phone.setText(houseDecorationList.getWorker().getCustomerCalls());
        }
    }
    //验收
    private void checkView() {
        // Acceptance stage, reached only after baseSetView when the status is "3". With no check
        // time the title reads just 验收. Name and phone are set only when non-empty; otherwise the
        // layout text remains.
        fit_title_three.setVisibility(View.VISIBLE);
        fit_context_three.setVisibility(View.VISIBLE);
        if (StringUtil.isNotEmpty(houseDecorationList.getCheckTime())) {
            flage_time_three.setText("验收：" + houseDecorationList.getCheckTime());
        } else {
            flage_time_three.setText("验收");
        }
        if (StringUtil.isNotEmpty(houseDecorationList.getWorker().getCustomer())) {
            tv_name_fit_one.setText(houseDecorationList.getWorker().getCustomer());
        }
        if (StringUtil.isNotEmpty(houseDecorationList.getWorker().getCustomerCalls())) {
            check_time_phone_.setText(houseDecorationList.getWorker().getCustomerCalls());
        }

    }

    //基本数据视图
    private void baseSetView() {
        // Completion stage, shared by statuses "2" and "3". The finish time fills two views: the
        // title with a 完成： prefix and fit_end_time without one. When the finish time is empty they
        // show 完成 and 完工时间： instead.
        fit_title_two.setVisibility(View.VISIBLE);
        fit_content_two.setVisibility(View.VISIBLE);
        if (StringUtil.isNotEmpty(houseDecorationList.getFinishTime())) {
            fit_two_finsh_time.setText("完成：" + houseDecorationList.getFinishTime());
        } else {
            fit_two_finsh_time.setText("完成");
        }
        if (StringUtil.isNotEmpty(houseDecorationList.getWorker().getCustomer())) {
            tv_name_fit_.setText(houseDecorationList.getWorker().getCustomer());
        }
        if (StringUtil.isNotEmpty(houseDecorationList.getWorker().getCustomerCalls())) {
            fit_two_phone.setText(houseDecorationList.getWorker().getCustomerCalls());
        }
        if (StringUtil.isNotEmpty(houseDecorationList.getFinishTime())) {
            fit_end_time.setText(houseDecorationList.getFinishTime());
        } else {
            fit_end_time.setText("完工时间：");
        }
        // The order comment is repeated in the completion stage, with the same 无 fallback as the
        // summary.
        if (StringUtil.isNotEmpty(houseDecorationList.getComment())) {
            fit_comment_tv.setText("备注：" + houseDecorationList.getComment());
        } else {
            fit_comment_tv.setText("备注：无");
        }
    }

    @Override
    protected void initOnclickListenter() {
        // Both registrations pass this activity as the listener, so these taps arrive in onClick
        // below.
        iv_tfour_back.setOnClickListener(this);
        tv_addr_submit.setOnClickListener(this);

    }

    @Override
    protected void OnKeyDown(int i, KeyEvent keyEvent) {
        // Any key that reaches this hook closes the screen; the key code and event are not
        // checked.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_addr_submit:
                // The status sheet opens only when Utils.havePermissions returns true for this
                // key; otherwise the tap does nothing here.
                if (Utils.havePermissions(mContext,true,"fq_zh_zx_zt")) {
                    showListDialog(fitUpStateList, tv_addr_submit);
                }
                break;
            // These ids go straight to setSubmie with the same indices 0 to 3 that the action
            // sheet uses.
            case R.id.tv_iws_sxall:
                setSubmie(0);
                break;
            case R.id.tv_iws_sxpaidz:
                setSubmie(1);
                break;
            case R.id.tv_iws_sxdaipingj:
                setSubmie(2);
                break;
            case R.id.tv_iws_sxd_five:
                setSubmie(3);
                break;
            case R.id.iv_tfour_back:
                finish();
                break;
        }
    }
    //提交数据
    private void setSubmie(int senum) {
        // senum picks both the new status and which date becomes today. 0 resets beginTime, 1 sets
        // endTime, and 2 and 3 keep both dates. For example, senum 1 keeps beginTime, sets endTime
        // to Utils.getTodayDate() and sets status "1".
        DecorationList decorationList = new DecorationList();
        decorationList.setId(houseDecorationList.getId());
        decorationList.setName(houseDecorationList.getName());
        if (senum == 0) {
            decorationList.setBeginTime(Utils.getTodayDate());
        }else{
            decorationList.setBeginTime(houseDecorationList.getBeginTime());
        }

        if (senum == 1) {
            decorationList.setEndTime(Utils.getTodayDate());
        } else {
            decorationList.setEndTime(houseDecorationList.getEndTime());
        }
        decorationList.setPredictMoney(houseDecorationList.getPredictMoney());
        // getWorker() is dereferenced here as it is in setView, so the order must carry a worker.
        decorationList.setWorkerId(houseDecorationList.getWorker().getId());
        decorationList.setComment(houseDecorationList.getComment());
        // A senum outside 0 to 3 leaves the status unset on the copy, and every other field is
        // still sent.
        if (senum == 0) {
            decorationList.setDecorationStatus("0");
        }else if (senum == 1) {
            decorationList.setDecorationStatus("1");
        }else if (senum == 2) {
            decorationList.setDecorationStatus("2");
        }else if (senum == 3){
            decorationList.setDecorationStatus("3");
        }
        decorationList.setIsSettlement(houseDecorationList.getIsSettlement());
        decorationList.setGcid(houseDecorationList.getGcid());
        // The decorationList field of the payload is a list, so the single copy goes into a
        // one-element list.
        List<DecorationList> lishi = new ArrayList<>();
        lishi.add(decorationList);
        String url = NetUrl.CHANGE_FITUP_STATE;
        JSONObject paramsJSON = new JSONObject();
        try {
            // With no current user nothing is put, and the empty JSON object is still posted
            // below. houseId is added only when the house id is non-empty.
            if(BaseApplication.getCurrentUser() != null){
                if (StringUtil.isNotEmpty(houseDecorationList.getHouseId().getId()))
                paramsJSON.put("houseId", houseDecorationList.getHouseId().getId());
                paramsJSON.put("decorationList", lishi);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // onFailure is empty, so a failed request leaves this screen open and unchanged.
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                Log.e("TAG------", "获取未做维修数量返回：" + s);
                try {
                    // Utils.jsonResult supplies the reply code. Only "200" closes this screen and
                    // then calls autoRefresh on DecorationActivity.instance. Any exception thrown
                    // in this block, including from that static instance, is caught and printed.
                    String code = Utils.jsonResult(mContext, s);
                    if("200".equals(code)){
                        finish();
                        DecorationActivity.instance.autoRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {

            }
        });



    }
    /**
     * Adds one green item per label. Each click compares its label, not the which index, against
     * the four texts from addFitUp to choose the setSubmie index, so a label that matches none of
     * them submits nothing.
     */
    public void showListDialog(List<String> fitUpStateList, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(mContext);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (String str : fitUpStateList) {
            dialog.addSheetItem(str, ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            if ("未开始".equals(str)){
                                setSubmie(0);
                            }
                            if ("装修中".equals(str)){
                                setSubmie(1);
                            }
                            if ("已完成".equals(str)) {
                                setSubmie(2);
                            }
                            if ("已验收".equals(str)) {
                                setSubmie(3);
                            }
                        }
                    });
        }
        dialog.show();
    }

}
