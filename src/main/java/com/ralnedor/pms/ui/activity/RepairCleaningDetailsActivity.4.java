package com.ralnedor.pms.ui.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.RepairCleaningList;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.hedgehog.ratingbar.RatingBar;
import com.photoselector.ui.PhotoSelectorActivity;
import com.photoselector.util.CommonUtils;
import java.util.Calendar;
import java.util.Date;

/**
 * Detail screen for one repair or cleaning order. It fills the order, cancel and rating sections
 * from a RepairCleaningList and drives the sliding action panels.
 */
public class RepairCleaningDetailsActivity extends BaseActivity {

    private static String CHOOSE_ONE = "pdzjcl";
    private static String CHOOSE_TWO = "yswc";
    private static String CHOOSE_THREE = "pjtc";
    /**
     * Holds the key of the sliding panel that is open, so the back key can close that panel first.
     * It starts as "", which matches no key, so back leaves the screen.
     */
    private String choose = "";  //选择(用于判断返回键)
    private TextView mWCTime, mDQTime;
    private TextView tv_arc_jindu;  //进度
    private TextView tv_arc_dclfankui; //反馈
    private ImageView iv_ddm_pdxiala;
    private ImageView iv_dwrw_pdxiala;
    private TextView tv_ddm_zjchuli;
    private View v_arc_choose_background;
    private ImageView rl_dwrw_grwcbeizu;
    private ImageView rl_dwo_ysbeizu;
    private ImageView rl_ddm_zjclbeizu;
    private ImageView rl_dwp_pjbeizu;
    private TextView tv_dwrw_grwccengdanf;//个人完成待定分层框
    private RelativeLayout rl_ddm_pdbeizu;
    //*******报修*******************
    private RelativeLayout rl_arc_pjitem;//评价总布局
    private TextView tv_arc_pjtime; //评价时间
    private RatingBar rb_arc_pfxx; //评分信息星星数
    private TextView tv_arc_pjfankui; //评价反馈信息
    private LinearLayout ll_ddm_yesnojj;//是否拒绝

    private TextView tv_ddm_yanshou;//验收
    private TextView tv_ddm_bohui;//驳回
    private TextView tv_dwo_wcyssubmit;//验收完成提交
    /**
     * Panel keys for choose. CHOOSE_ONE, CHOOSE_TWO, CHOOSE_THREE and CODE_FOUR must stay
     * distinct, since OnKeyDown takes the first one that matches.
     */
    private static String CODE_FOUR = "grwc";   //个人完成
    private LinearLayout ll_ddm_assignview; //分派
    private TextView tv_ddm_assign; //分派
    private RelativeLayout rl_ddm_sybuju; //稍候处理
    private RelativeLayout rl_dwrw_allwcbuju; //个人完成部局
    private RelativeLayout rl_dwo_allwcbuju; //完成验收部局
    private RelativeLayout rl_dwp_alldpjbuju; //待评价
    private TextView tv_ddm_pdsubmit; //判断提交
    private TextView tv_ddm_paidan;
    private LinearLayout ll_ddm_cltime; //处理时间
    private LinearLayout ll_ddm_zjclcdfang; //转交处理
    private LinearLayout ll_ddm_pdcdfang; //完成验收,处理人员
    private TextView tv_dwrw_wcyssubmit; //完成验收,验收提交
    private LinearLayout ll_dwrw_grwczkitem; //个人完成处理人员
    private TextView tv_arc_quxiaodd; //订单取消
    private TextView tv_arc_gaipai; //改派
    private TextView tv_arc_wancheng; //完成 按钮
    private TextView tv_arc_pingjia; //评价
    private PhotoHorizontalScrollView hsv_ddm_zjclshowphoto;//待定模块中转交处理模块照片选择

    private PhotoHorizontalScrollView hsv_dwrw_grwcshowphoto;//待处理照片
    private PhotoHorizontalScrollView rv_arc_dPhotos;
    private RatingBar rb_dwp_pfxx;//待评价评分星星数
    private TextView tv_dwp_pjsubmit;//待评价提交按钮
    /**
     * Stays 0 until the rating bar reports a change.
     */
    private int pjFen = 0;    //评价信息传的 分数
    private TextView tv_arc_paidan; //派单

    private TextView tv_arc_dclname; //预约人名字
    private TextView tv_arc_dclphone; //预约人电话
    private TextView tv_arc_dclsqtime; //申请时间
    private TextView tv_arc_dclyytime; //预约时间
    private TextView tv_arc_dcladdress; //地址
    private TextView tv_arc_dclurgency;//紧急度
    private TextView tv_arc_wgphone; //订单取消电话
    private TextView tv_arc_qxtime; //取消时间
    private TextView tv_arc_qxname; //取消人
    private TextView tv_arc_qxphone; //取消电话
    private TextView tv_arc_qxyy; //取消原因
    private TextView tv_arc_ysphone; //验收人电话
    private TextView tv_arc_pdphone; //验收模块的判断电话
    //******************
    private LinearLayout ll_dwp_wccdfang; /*完成验收*/
    private LinearLayout ll_ddm_pdclrybuju; /*待定,处理人员布局*/




    /**
     * Fills the rating section: time, stars and remark.
     */
    private void initpfValue(final RepairCleaningList details) {
        rl_arc_pjitem = (RelativeLayout) findViewById(R.id.rl_arc_pjitem);
        tv_arc_pjtime = (TextView) findViewById(R.id.tv_arc_pjtime);
        rb_arc_pfxx = (RatingBar) findViewById(R.id.rb_arc_pfxx);
        tv_arc_pjfankui = (TextView) findViewById(R.id.tv_arc_pjfankui);

        if(StringUtil.isEmpty(details.getGradeDate())){
            tv_arc_pjtime.setText("评价: "+ DateUtils.getString(details.getGradeDate().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));

        }else{
            tv_arc_pjtime.setText("评价: "+"暂无");
        }

        // Only the grades "1" to "5" set the stars and show the rating item. Any other value
        // leaves the item's visibility as it was.
        if(StringUtil.isEmpty(details.getGrade())){
            if(details.getGrade().equals("1")){
                rl_arc_pjitem.setVisibility(View.VISIBLE);
                rb_arc_pfxx.setVisibility(View.VISIBLE);
                rb_arc_pfxx.setStar(1);
            }else if(details.getGrade().equals("2")){
                rl_arc_pjitem.setVisibility(View.VISIBLE);
                rb_arc_pfxx.setVisibility(View.VISIBLE);
                rb_arc_pfxx.setStar(2);
            }else if(details.getGrade().equals("3")){
                rl_arc_pjitem.setVisibility(View.VISIBLE);
                rb_arc_pfxx.setVisibility(View.VISIBLE);
                rb_arc_pfxx.setStar(3);

            }else if(details.getGrade().equals("4")){
                rl_arc_pjitem.setVisibility(View.VISIBLE);
                rb_arc_pfxx.setVisibility(View.VISIBLE);
                rb_arc_pfxx.setStar(4);
            }else if(details.getGrade().equals("5")){
                rl_arc_pjitem.setVisibility(View.VISIBLE);
                rb_arc_pfxx.setVisibility(View.VISIBLE);
                rb_arc_pfxx.setStar(5);
            }
        }else{
            rl_arc_pjitem.setVisibility(View.GONE);
        }

        // Shows a placeholder remark when the first branch is not taken.
        if(StringUtil.isEmpty(details.getGradeContent())){
            tv_arc_pjfankui.setText(details.getGradeContent());

        }else{
            tv_arc_pjfankui.setText("没有评价备注哦!");
        }

    }



    /**
     *
     * 取消
     */
    private void initQxValue(RepairCleaningList details) {//取消

        if(StringUtil.isEmpty(details.getCancelTime())){
            tv_arc_qxtime.setText("取消: "+ DateUtils.getString(details.getCancelTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));

        }else{
            tv_arc_qxtime.setText("取消: "+"暂无");
        }

        if(StringUtil.isEmpty(details.getCancelName())){
            tv_arc_qxname.setText( details.getCustomer());

        }else{
            tv_arc_qxname.setText("暂无");
        }

        if(StringUtil.isEmpty(details.getCancelPhone())){
            tv_arc_qxphone.setText( details.getCancelPhone());

        }else{
            tv_arc_qxphone.setText("暂无");
        }

        if(StringUtil.isEmpty(details.getCancelReason())){
            tv_arc_qxyy.setText("取消原因: "+ details.getCancelReason());

        }else{
            tv_arc_qxyy.setText("取消原因: "+"没有任何描述哦!");
        }


    }



    /**
     * Fills the request section: times, contact, address, urgency, description and photos.
     */
    private void initTSClValue(final RepairCleaningList details) {
        /*
        * 申请时间
        * 预约时间
        * 姓名
        * 电话
        * 地址
        * 紧急度
        * 描述
        * 照片
        * */


        if(StringUtil.isEmpty(details.getExpectCompletionTime())){
            // The expected completion time fills both the 申请 and the 预约 fields, with the same
            // format.
            tv_arc_dclsqtime.setText("申请: "+ DateUtils.getString(details.getExpectCompletionTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
            tv_arc_dclyytime.setText(DateUtils.getString(details.getExpectCompletionTime().toString(), DateStyleUtils.YYYY_MM_DD_HH_MM_SS));
        }else{
            tv_arc_dclsqtime.setText("申请: "+"暂无");
            tv_arc_dclyytime.setText("暂无");
        }

        if(StringUtil.isEmpty(details.getCustomer())){
            tv_arc_dclname.setText( details.getCustomer());

        }else{
            tv_arc_dclname.setText("暂无");
        }

        if(StringUtil.isEmpty(details.getCustomerCalls())){
            tv_arc_dclphone.setText(details.getCustomerCalls());
        }else{
            tv_arc_dclphone.setText("暂无");
        }
        // With no house, the address view keeps its current text. Each part that is not taken
        // stays "", but the 栋, 单元 and - separators are always added. For example, "A", "3", "2",
        // "501", "B" gives "A3栋2单元501-B".
        if(details.getHouse()!=null){
            String community="";
            if(StringUtil.isEmpty(details.getHouse().getQuyuCName())){
                community=details.getHouse().getQuyuCName();
            }
            String build="";
            if(StringUtil.isEmpty(details.getHouse().getLouNo())){
                build=details.getHouse().getLouNo();
            }
            String unit="";
            if(StringUtil.isEmpty(details.getHouse().getMen())){
                unit=details.getHouse().getMen();
            }
            String fnagNum="";
            if(StringUtil.isEmpty(details.getHouse().getFangNo())){
                fnagNum=details.getHouse().getFangNo();
            }
            String fnagJianName="";
            if(StringUtil.isEmpty(details.getHouse().getFangjianName())){
                fnagJianName=details.getHouse().getFangjianName();
            }
            tv_arc_dcladdress.setText(community+build+"栋"+unit+"单元"+fnagNum+"-"+fnagJianName);
        }


        // Only degree "1" shows 紧急 on the red background. Every other value, or none, shows 一般 on
        // the submit-style background.
        if(StringUtil.isEmpty(details.getDegree())){
            if(details.getDegree().equals("1")){
                tv_arc_dclurgency.setText("紧急");
                tv_arc_dclurgency.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_red1));
            }else if(details.getDegree().equals("2")){
                tv_arc_dclurgency.setText("一般");
                tv_arc_dclurgency.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_button_submitup));
            }else{
                tv_arc_dclurgency.setText("一般");
                tv_arc_dclurgency.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_button_submitup));
            }
        }else{
            tv_arc_dclurgency.setText("一般");
            tv_arc_dclurgency.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_round_button_submitup));
        }
        if(StringUtil.isEmpty(details.getRepairServiceContent())){
            tv_arc_dclfankui.setText(details.getRepairServiceContent());
        }else{
            tv_arc_dclfankui.setText("没有任何描述哦!");
        }
        //申请图片
        if(details.getApplyPicList()!=null&&details.getApplyPicList().size()>0){
            rv_arc_dPhotos.setVisibility(View.VISIBLE);
            rv_arc_dPhotos.setPhotoView(details.getApplyPicList(),false);
        }else{
            rv_arc_dPhotos.setVisibility(View.GONE);
        }


    }

    /**
     * Every view used here must already be bound, since setOnClickListener on a null field throws.
     */
    @Override
    protected void initOnclickListenter() { //点击事件
        //待定,添加照片
        hsv_ddm_zjclshowphoto.setAddPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens without a network. Request code 0 marks the result for the 转交处理
                // photo strip.
                if (isNetworkAvailable(mContext)) {
                    CommonUtils.launchActivityForResult(RepairCleaningDetailsActivity.this, PhotoSelectorActivity.class, 0);
                }
            }
        });
        hsv_dwrw_grwcshowphoto.setAddPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable(mContext)) {
                    // Request code 1 marks the result for the 个人完成 photo strip, so the two strips
                    // stay apart.
                    CommonUtils.launchActivityForResult(RepairCleaningDetailsActivity.this, PhotoSelectorActivity.class, 1);
                }
            }
        });

        iv_tfour_back.setOnClickListener(this);

        tv_arc_quxiaodd.setOnClickListener(this);
        tv_dwrw_grwccengdanf.setOnClickListener(this);
        tv_arc_gaipai.setOnClickListener(this); //改派
        tv_arc_wancheng.setOnClickListener(this); //完成
        tv_dwrw_wcyssubmit.setOnClickListener(this); //个人完成上的验收
        rl_dwrw_grwcbeizu.setOnClickListener(this);
        tv_arc_pingjia.setOnClickListener(this); //评价
        v_arc_choose_background.setOnClickListener(this);
        ll_dwrw_grwczkitem.setOnClickListener(this);
        ll_ddm_assignview.setOnClickListener(this);
        ll_ddm_yesnojj.setOnClickListener(this);
        mTv.setOnClickListener(this);
        tv_arc_dclphone.setOnClickListener(this);//预约人电话
        tv_arc_wgphone.setOnClickListener(this);
        tv_arc_ysphone.setOnClickListener(this);
        tv_arc_pdphone.setOnClickListener(this); //判断电话
        tv_ddm_yanshou.setOnClickListener(this);//验收按钮
        tv_ddm_bohui.setOnClickListener(this);//驳回按钮
        ll_ddm_cltime.setOnClickListener(this);
        iv_ddm_pdxiala.setOnClickListener(this);
        iv_dwrw_pdxiala.setOnClickListener(this);
        ll_ddm_pdclrybuju.setOnClickListener(this);
        tv_ddm_pdsubmit.setOnClickListener(this);
        ll_ddm_zjclcdfang.setOnClickListener(this);
        rl_ddm_zjclbeizu.setOnClickListener(this);
        tv_arc_paidan.setOnClickListener(this);  //派单
        ll_dwp_wccdfang.setOnClickListener(this);
        tv_arc_dcladdress.setOnClickListener(this);
        rl_dwp_pjbeizu.setOnClickListener(this);
        rl_dwo_ysbeizu.setOnClickListener(this);
        tv_dwo_wcyssubmit.setOnClickListener(this); //完成验收提交
        tv_ddm_paidan.setOnClickListener(this); //派单
        tv_ddm_zjchuli.setOnClickListener(this);
        tv_ddm_assign.setOnClickListener(this);  //分派
        ll_ddm_pdcdfang.setOnClickListener(this);
        rl_ddm_pdbeizu.setOnClickListener(this);
        mWCTime.setOnClickListener(this);
        mDQTime.setOnClickListener(this);
        tv_arc_jindu.setOnClickListener(this);
        tv_dwp_pjsubmit.setOnClickListener(this); //待评价提交
        rb_dwp_pfxx.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The cast cuts off any fraction: 3.5 stars becomes 3.
                pjFen = (int) RatingCount;
            }
        });

    }


    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        if (choose.equals(CHOOSE_ONE)) {
            closeTranslatAnim(rl_ddm_sybuju);
        } else if (choose.equals(CHOOSE_TWO)) {
            closeTranslatAnim(rl_dwo_allwcbuju);
        } else if (choose.equals(CHOOSE_THREE)) { //待评价
            closeTranslatAnim(rl_dwp_alldpjbuju);
        } else if (choose.equals(CODE_FOUR)) { //个人完成状态
            closeTranslatAnim(rl_dwrw_allwcbuju);
        } else {
            forBack();
        }
    }

    /**
     * Opens a date-only picker. The selected date is written into view as yyyy-MM-dd.
     */
    private void chooseTime(final String nowTime, final TextView view) {//选择日期

        // Closes the soft keyboard first so it does not cover the picker.
        Utils.closeInPut(this);

        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                // A date in 1900 is never written, so the view keeps its old text and color.
                if (!time.contains("1900")) {
                    view.setText(time);
                    view.setTextColor(Color.BLACK);
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setTitleSize(20).setTitleText("选择时间").isCenterLabel(false).setSubmitColor(getResources().getColor(R.color.green_style)).setCancelColor(getResources().getColor(R.color.green_style)).build();
        pvTime.returnData();
        // The picker opens on the current date.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();

    }

}
