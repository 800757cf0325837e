/*
 * Collects and submits a completed repair or cleaning order. initData reads the "isBjWxBj" extra
 * ("1" repair, "2" cleaning) and an optional house, prefills the applicant from the current user
 * and loads the worker list. onClick routes taps to time pickers, worker and bearer action sheets,
 * the cost-detail editor, house search and submit. onActivityResult updates shared state by
 * request code: 110 house, 0 photos, 1 new cost, 2 edited cost at position. uploadApplyDataRequest
 * checks fields in a fixed order, posts JSON to the repair or cleaning endpoint, broadcasts a
 * refresh and finishes on code "200".
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.Ren;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ZuHouCostBean;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.google.gson.reflect.TypeToken;
import com.photoselector.ui.PhotoSelectorActivity;
import com.photoselector.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 添加保洁或者维修申请选择完成时间
 */

public class AddRepairCleaningOkActivity extends BaseActivity {

    /**
     * Opens a voice input dialog that writes into the feedback field et_aaor_fankui.
     */
    private ImageView iv_aaor_fkyuyin;
    private EditText et_aaor_sqname;   //申请人姓名
    private EditText et_aaor_sqphone;  //申请人电话
    private TextView tv_aaor_yytime;   //预约时间
    private EditText et_aaor_fankui;   //反馈信息
    /**
     * The text shows the chosen worker's name, and the tag holds that worker's id, set only in
     * showRenDialog; submit reads the tag, not the text.
     */
    private TextView tv_aaor_pdclrenyuan;  //判定人员
    private TextView tv_aaor_cltime;       //处理时间
    /**
     * The text shows the bearer name, and the tag holds the matching code from cdf_index; submit
     * sends the tag as chengdanType.
     */
    private TextView tv_aaor_grwccengdanf;  //工人维修承担方
    /**
     * Holds the sum of the cost-detail amounts, written by setCostLayout; submit does not read it.
     */
    private TextView et_aaor_grwczuizhongfy;   //工人维修最终费用
    private TextView tv_aaor_add_fymx;      //添加费用明细
    private LinearLayout ll_aaor_fyall_layout; //显示费用明细布局
    private TextView tv_aaor_oktime;           //完成时间
    private EditText et_aaor_cljieguo;         //处理结果
    /**
     * Submit sends this typed value as totalPrice, separately from the sum shown in
     * et_aaor_grwczuizhongfy.
     */
    private EditText et_aaor_zuizhongfy;       //最终费用
    private TextView tv_aaor_yjfktime;         //预计付款时间
    private TextView tv_aaor_startTime;        //开始时间
    private TextView tv_aaor_endTime;         //结束时间
    private TextView tv_aaor_submit;          //提交按钮
    /**
     * Clickable only when no house came with the intent, so a passed-in house cannot be replaced.
     */
    private RelativeLayout rl_aaor_ssbuju;     //搜索布局
    private TextView tv_aaor_search;
    /**
     * House from the "housItem" extra; null means the user has to pick one through search.
     */
    private HouseType houseItem;
    private PhotoHorizontalScrollView hsv_aaor_showphoto; // 显示图片ScrollView
    /**
     * Filled by getGrList; while it is empty, tapping the worker field fetches again instead of
     * opening the sheet.
     */
    private List<Ren> clRenList = new ArrayList<>();
    /**
     * Parallel to cdf_index: the item at index i shows cdf_name[i] and stores cdf_index[i], so
     * both arrays must keep the same order and length.
     */
    private String[] cdf_name = new String[]{"公司", "租户", "业主"};
    private String[] cdf_index = new String[]{"1", "2", "3"};
    /**
     * Set from the passed-in house or from the search result (request 110); submit stops while it
     * is empty.
     */
    private String searchHouseId = "";   //搜索房源id
    /**
     * "1" when a house was passed in, otherwise empty; after a successful submit it decides which
     * refresh broadcast is sent.
     */
    private String ishouseInfo = "";
    private String houseAddress = "";
    /**
     * "1" means repair and "2" means cleaning; it selects the title, the worker type, the submit
     * endpoint and the refresh broadcast.
     */
    private String isBjWxBj = ""; //公寓详情 从保洁或者维修入口进来保持一致
    /**
     * Index of the cost row opened for editing; set by a row click and read when request 2
     * returns.
     */
    private int position = 0;
    /**
     * Items are appended by request 1, replaced by request 2 and removed by the delete dialog;
     * each change is followed by setCostLayout.
     */
    private List<ZuHouCostBean> zuHouCostBeanList = new ArrayList<>();  //最终费用明细数组


    @Override
    protected void initView(Bundle savedInstanceState) {

        // The application context is kept in mContext and is used for inflating, HTTP calls,
        // toasts and broadcasts.
        mContext = getApplicationContext();
        View rentView = View.inflate(mContext, R.layout.activity_add_ok_repaircleaning, null);
        // The form layout is inflated and handed to the base class, and the lookups below find
        // views inside it.
        addViewToParentLayout(rentView);
        rl_aaor_ssbuju = (RelativeLayout) findViewById(R.id.rl_aaor_ssbuju);
        tv_aaor_search = (TextView) findViewById(R.id.tv_aaor_search);
        et_aaor_sqname = (EditText) findViewById(R.id.et_aaor_sqname);
        et_aaor_sqphone = (EditText) findViewById(R.id.et_aaor_sqphone);
        tv_aaor_yytime = (TextView) findViewById(R.id.tv_aaor_yytime);
        et_aaor_fankui = (EditText) findViewById(R.id.et_aaor_fankui);
        iv_aaor_fkyuyin = (ImageView) findViewById(R.id.iv_aaor_fkyuyin);
        tv_aaor_pdclrenyuan = (TextView) findViewById(R.id.tv_aaor_pdclrenyuan);
        tv_aaor_cltime = (TextView) findViewById(R.id.tv_aaor_cltime);
        tv_aaor_grwccengdanf = (TextView) findViewById(R.id.tv_aaor_grwccengdanf);
        et_aaor_grwczuizhongfy = (TextView) findViewById(R.id.et_aaor_grwczuizhongfy);
        tv_aaor_add_fymx = (TextView) findViewById(R.id.tv_aaor_add_fymx);
        ll_aaor_fyall_layout = (LinearLayout) findViewById(R.id.ll_aaor_fyall_layout);
        tv_aaor_oktime = (TextView) findViewById(R.id.tv_aaor_oktime);
        et_aaor_cljieguo = (EditText) findViewById(R.id.et_aaor_cljieguo);
        et_aaor_zuizhongfy = (EditText) findViewById(R.id.et_aaor_zuizhongfy);
        tv_aaor_yjfktime = (TextView) findViewById(R.id.tv_aaor_yjfktime);
        tv_aaor_startTime = (TextView) findViewById(R.id.tv_aaor_startTime);
        tv_aaor_endTime = (TextView) findViewById(R.id.tv_aaor_endTime);
        hsv_aaor_showphoto = (PhotoHorizontalScrollView) findViewById(R.id.hsv_aaor_showphoto);
        tv_aaor_submit = (TextView) findViewById(R.id.tv_aaor_submit);


    }

    @Override
    protected void initTitleBar() {
        // Sets the default title; initData replaces it once the service type is known.
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("申请服务");
    }

    @Override
    protected void initData() {
        // Only the extras reading is guarded; an exception shows a toast, and the rest of initData
        // still runs with whatever was set.
        try {
            Intent intent = getIntent();
            intent.getExtras();
            // Null when the extra is absent, which the title logic below treats as the generic
            // service title.
            isBjWxBj = (String) intent.getSerializableExtra("isBjWxBj"); //公寓详情 从保洁或者维修入口进来保持一致
            //判断是否有房源信息
            if (intent.getSerializableExtra("housItem") != null) { //公寓租户详情
                ishouseInfo = "1";
                houseItem = (HouseType) intent.getSerializableExtra("housItem");
                if (houseItem != null) {
                    // The three area names are joined with no separator, so "A", "B" and "C" give
                    // "ABC".
                    houseAddress = houseItem.getQuyuAName() + houseItem.getQuyuBName() + houseItem.getQuyuCName();
                    searchHouseId = houseItem.getId();
                }
                tv_aaor_search.setText(houseAddress);
            } else {  //没有房源信息直接点击(跳搜索)
                ishouseInfo = "";
            }
        } catch (Exception e) {
            // Reached when an extra has an unexpected type and the cast fails.
            showToast("用户没有可用数据");
        }
        //判断是保洁还是维修
        if (StringUtil.isNotEmpty(isBjWxBj)) {
            // Only "1" and "2" change the title; any other non-empty value keeps the default
            // "申请服务".
            if (isBjWxBj.equals("1")) { //维修
                tv_tfour_name.setText("申请维修");
            } else if (isBjWxBj.equals("2")) { //保洁
                tv_tfour_name.setText("申请保洁");
            }
        } else {
            tv_tfour_name.setText("申请服务");
        }


        //判断自己的信息
        if (BaseApplication.getCurrentUser() != null)
            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName()))
                et_aaor_sqname.setText(BaseApplication.getCurrentUser().getNickName());
        // Name and phone are prefilled only when the current user exists and the value is
        // non-empty, and both stay editable.
        if (BaseApplication.getCurrentUser() != null)
            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getPhone()))
                et_aaor_sqphone.setText(BaseApplication.getCurrentUser().getPhone());

        // The worker list is loaded ahead of time so the first tap on the worker field can open
        // the sheet at once.
        if (isNetworkAvailable(this)) {
            getGrList();
        }
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        tv_aaor_yytime.setOnClickListener(this);
        // houseItem is read here, so this only locks the search when initData has already stored
        // the house.
        if (houseItem == null)
            rl_aaor_ssbuju.setOnClickListener(this);
        iv_aaor_fkyuyin.setOnClickListener(this);
        tv_aaor_pdclrenyuan.setOnClickListener(this);
        tv_aaor_cltime.setOnClickListener(this);
        tv_aaor_grwccengdanf.setOnClickListener(this);
        tv_aaor_add_fymx.setOnClickListener(this);
        tv_aaor_yjfktime.setOnClickListener(this);
        tv_aaor_startTime.setOnClickListener(this);
        tv_aaor_oktime.setOnClickListener(this);
        tv_aaor_endTime.setOnClickListener(this);
        tv_aaor_submit.setOnClickListener(this);


        // The photo selector is launched with request code 0, and the chosen paths come back
        // through onActivityResult.
        hsv_aaor_showphoto.setAddPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable(mContext)) {
                    //这里就是开源Selector里面定的跳转方法
                    CommonUtils.launchActivityForResult(AddRepairCleaningOkActivity.this, PhotoSelectorActivity.class, 0);

                }
            }
        });

    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Finishes the screen for whichever key the base class forwards to this method.
        forBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_aaor_ssbuju:
                Intent intent = new Intent();
                intent.setClass(mContext, SearchActivity.class);
                Bundle bundle = new Bundle();
                // The same value 110 is the request code, and the house id and address come back
                // in onActivityResult.
                bundle.putInt("chooseMap", 110);
                intent.putExtras(bundle);
                startActivityForResult(intent, 110);
                break;
            case R.id.tv_aaor_yytime:  //预约时间
                setChoiceTime(tv_aaor_yytime, "预约时间");
                break;

            case R.id.iv_aaor_fkyuyin: //反馈语音
                new XunFeiSoundDialog(this, et_aaor_fankui);
                break;

            case R.id.tv_aaor_pdclrenyuan:  //判定维修人员
                //判断数据是否加载成功
                if (clRenList.size() > 0) {
                    showRenDialog();
                } else if (isNetworkAvailable(mContext)) {
                    getGrList();
                }
                break;

            case R.id.tv_aaor_cltime:  //处理时间
                setChoiceTime(tv_aaor_cltime, "处理时间");
                break;

            case R.id.tv_aaor_grwccengdanf://选择承担方
                // The bearer sheet writes the name into the field's text and the code into its
                // tag.
                showEmergencyDialog(this, cdf_name, cdf_index, (TextView) gV(R.id.tv_aaor_grwccengdanf));

                break;
            case R.id.tv_aaor_add_fymx://增加费用明细
                Intent intent2 = new Intent();
                intent2.setClass(this, AddZuHouCostActivity.class);
                // Request code 1 adds a new cost item; editing an existing one uses code 2 from
                // setCostLayout.
                startActivityForResult(intent2, 1);
                break;

            case R.id.tv_aaor_oktime:  //完成时间
                setChoiceTime(tv_aaor_oktime, "完成时间");
                break;

            case R.id.tv_aaor_yjfktime: //预计付款时间
                setChoiceTime(tv_aaor_yjfktime, "预计付款时间");
                break;

            case R.id.tv_aaor_startTime: //费用开始时间
                setChoiceTime(tv_aaor_startTime, "开始时间");
                break;

            case R.id.tv_aaor_endTime: //费用结束时间
                setChoiceTime(tv_aaor_endTime, "结束时间");
                break;

            case R.id.tv_aaor_submit: //提交


                //图片上传状态
                if (!hsv_aaor_showphoto.isUploadWin()) {
                    showToast("图片正在上传");
                    return;
                }

                if (isNetworkAvailable(mContext)) {
                    // The photo list from the scroll view becomes picList in the request.
                    uploadApplyDataRequest(hsv_aaor_showphoto.getPhotos("122", "2"));
                }
                break;


            case R.id.iv_tfour_back:
                forBack();
                break;
        }

    }

    /**
     * 获取工人列表
     */
    public void getGrList() {

        // The body carries type "1" for repair or "2" for cleaning; for any other value it is sent
        // empty.
        JSONObject jsonObject = new JSONObject();
        if ("1".equals(isBjWxBj)) {  //维修
            jsonObject.put("type", "1");
        } else if ("2".equals(isBjWxBj)) {  //保洁
            jsonObject.put("type", "2");
        }

        AbHttpManager.getInstance().post(mContext, NetUrl.GET_WORKERS_LIST, jsonObject, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                // fastjson parses the response, using the generic Type from a Gson TypeToken to
                // fill ResultArray<Ren>.
                ResultArray<Ren> box = JSON.parseObject(content.toString(), new TypeToken<ResultArray<Ren>>() {
                }.getType());
                if (box.getResult() != null && box.getResult().getList() != null) {
                    // The old list is cleared before it is replaced, so an empty server list
                    // leaves no stale workers; when the result is null the list is left unchanged.
                    clRenList.clear(); //防止重复
                    if (box.getResult().getList().size() > 0) {
                        clRenList = box.getResult().getList();
                    } else {
                        showToast("贵公司还没有工人！");
                    }
                } else {
                    showToast("正在获取工人列表!");
                }

            }

            @Override
            public void onFailure(String error) {
                Utils.showToast(mContext, error);

            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 上传申请维修/保洁的数据
     *
     * @param photoList
     */
    private void uploadApplyDataRequest(List<PicUrl> photoList) {
        //接口地址
        String interfaceUrl = "";

        // The endpoint is chosen first, so a missing service type stops before any field is
        // checked.
        if (StringUtil.isNotEmpty(isBjWxBj)) {
            if (isBjWxBj.equals("1")) { //维修
                interfaceUrl = NetUrl.SET_WX_YIWANCHENG_DINGDAN;
            } else if (isBjWxBj.equals("2")) { //保洁
                interfaceUrl = NetUrl.SET_BJ_YIWANCHENG_DINGDAN;
            }
        } else {
            showToast("您准备申请什么服务呢?");
            return;
        }


        // Fields are checked in form order; the first missing one shows its toast and returns, and
        // nothing is sent.
        JSONObject jsonObject = new JSONObject();
        try {
            //所需参数
            // 1房源ID
            if (StringUtil.isNotEmpty(searchHouseId)) {
                jsonObject.put("houseId", searchHouseId);
            } else {
                showToast("请选择房源地址");
                return;
            }
            // 2申请人姓名
            if (et_aaor_sqname.getText() != null && StringUtil.isNotEmpty(et_aaor_sqname.getText().toString())) {
                jsonObject.put("customer", et_aaor_sqname.getText().toString());
            } else {
                showToast("请填写申请人姓名");
                return;
            }

            // 3申请人电话
            if (et_aaor_sqphone.getText() != null && StringUtil.isNotEmpty(et_aaor_sqphone.getText().toString())) {
                jsonObject.put("customerCalls", et_aaor_sqphone.getText().toString());
            } else {
                showToast("请填写申请人电话");
                return;
            }

            // 4预约时间
            if (tv_aaor_yytime.getText() != null && StringUtil.isNotEmpty(tv_aaor_yytime.getText().toString())) {
                jsonObject.put("expectCompletionTime", tv_aaor_yytime.getText().toString());
            } else {
                showToast("请选择预约时间");
                return;
            }
            // 5反馈信息
            if (et_aaor_fankui.getText() != null) {
                jsonObject.put("repairServiceContent", et_aaor_fankui.getText().toString());
            }

            // 6判定人员
            if (tv_aaor_pdclrenyuan.getTag() != null) {
                jsonObject.put("workerId", tv_aaor_pdclrenyuan.getTag().toString());
            } else {
                showToast("请选择供应商");
                return;
            }

            // 7 处理时间
            if (tv_aaor_cltime.getText() != null && StringUtil.isNotEmpty(tv_aaor_cltime.getText().toString())) {
                jsonObject.put("completionTime", tv_aaor_cltime.getText().toString());
            } else {
                showToast("请选择处理时间");
                return;
            }

            // 8 承担方
            if (tv_aaor_grwccengdanf.getTag() != null && StringUtil.isNotEmpty(tv_aaor_grwccengdanf.getTag().toString())) {
                jsonObject.put("chengdanType", tv_aaor_grwccengdanf.getTag().toString());
            } else {
                showToast("请选择承担方");
                return;
            }

            // 9 费用明细集合

            if (zuHouCostBeanList != null && zuHouCostBeanList.size() > 0) {
                jsonObject.put("detailList", zuHouCostBeanList);
            } else {
                showToast("请选择费用明细");
                return;
            }

            // 10完成时间
            if (tv_aaor_oktime.getText() != null && StringUtil.isNotEmpty(tv_aaor_oktime.getText().toString())) {
                jsonObject.put("wancheng", tv_aaor_oktime.getText().toString());
            } else {
                showToast("请选择完成时间");
                return;
            }

            // 11处理结果
            if (et_aaor_cljieguo.getText() != null && StringUtil.isNotEmpty(et_aaor_cljieguo.getText().toString())) {
                jsonObject.put("repairDetail", et_aaor_cljieguo.getText().toString());
            } else {
                showToast("请输入处理结果");
                return;
            }

            // 12 工人维修最终费用
            if (et_aaor_zuizhongfy.getText() != null && StringUtil.isNotEmpty(et_aaor_zuizhongfy.getText().toString())) {
                // totalPrice is the typed value, not the sum of the cost items.
                jsonObject.put("totalPrice", et_aaor_zuizhongfy.getText().toString());
            } else {
                showToast("请输入最终费用");
                return;
            }

            // 13 预计付款时间
            if (tv_aaor_yjfktime.getText() != null && StringUtil.isNotEmpty(tv_aaor_yjfktime.getText().toString())) {
                jsonObject.put("predictTime", tv_aaor_yjfktime.getText().toString());
            } else {
                showToast("请选择预计付款时间");
                return;
            }

            // 14 费用开始时间
            if (tv_aaor_startTime.getText() != null && StringUtil.isNotEmpty(tv_aaor_startTime.getText().toString())) {
                jsonObject.put("beginTime", tv_aaor_startTime.getText().toString());
            } else {
                showToast("请选择费用开始时间");
                return;
            }

            // 15 费用结束时间
            if (tv_aaor_endTime.getText() != null && StringUtil.isNotEmpty(tv_aaor_endTime.getText().toString())) {
                jsonObject.put("endTime", tv_aaor_endTime.getText().toString());
            } else {
                showToast("请选择费用结束时间");
                return;
            }

            // 16 完成情况
            jsonObject.put("degree", "2");

            jsonObject.put("picList", photoList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext, interfaceUrl, jsonObject, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                // The response must contain a "status" object with "code" and "msg"; only code
                // "200" counts as success.
                JSONObject jsobj = JSON.parseObject(content);
                com.alibaba.fastjson.JSONObject stjsobj = JSON.parseObject(jsobj.getString("status"));
                String retCode = stjsobj.getString("code"); //200 代表正常
                if (StringUtil.isNotEmpty(retCode)) {
                    if (retCode.equals("200")) {
                        showToast("提交成功!");
                        //告知前页面刷新数据
                        if (StringUtil.isNotEmpty(ishouseInfo)) { //从房源详情进来
                            //告知其他页面处理过
                            Intent intent = new Intent("houseRepaicCleaningDetailsInfo");
                            mContext.sendBroadcast(intent);
                        } else { //从维修、保洁列表进来
                            if (StringUtil.isNotEmpty(isBjWxBj)) {
                                if (isBjWxBj.equals("1")) { //维修
                                    //去刷新维修列表
                                    Intent intent = new Intent("rentRepaiInfo");
                                    mContext.sendBroadcast(intent);

                                } else if (isBjWxBj.equals("2")) { //保洁
                                    Intent intent = new Intent("rentCleaningInfo");
                                    mContext.sendBroadcast(intent);
                                }
                            }
                        }

                        // The screen closes only after a successful submit; on failure it stays
                        // open with the input kept.
                        forBack();
                    } else {
                        // Any code other than "200" shows the server's msg; an empty code shows
                        // nothing.
                        Utils.showToast(AddRepairCleaningOkActivity.this, stjsobj.getString("msg"));
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                Utils.showToast(mContext, error);

            }

            @Override
            public void onFinish() {

            }
        });

    }


    /**
     * 返回
     */
    private void forBack() {
        finish();
    }

    /**
     * 设置时间对话框
     */
    private void setChoiceTime(final TextView textView, String title) {

        // The keyboard is hidden first so it does not cover the picker.
        Utils.closeInPut(AddRepairCleaningOkActivity.this);
        TimePickerView pvTime = new TimePickerView.Builder(AddRepairCleaningOkActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A selection in the year 1900 is ignored, so the field keeps its previous text.
                if (!getTime(date).contains("1900")) {
                    textView.setText(getTime(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleSize(20)
                .setTitleText(title)
                .isCenterLabel(false)
                .build();

        // The picker opens at the current time every time, not at the field's earlier value.
        Calendar c = Calendar.getInstance();
        pvTime.setDate(c);
        pvTime.show();

    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Gives "yyyy-MM-dd HH:mm", the same text that submit sends for every time field.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    public void showRenDialog() {
        // 添加菜单项
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this);
        actionSheetDialog.builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        // Each worker adds one item whose listener captures that worker, and picking it sets the
        // name as text and the id as tag.
        for (final Ren ren : clRenList) {
            // 添加item动态获取的集合
            actionSheetDialog.addSheetItem(ren.getCustomer(),  // 动态 添加item
                    ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            tv_aaor_pdclrenyuan.setText(ren.getCustomer());
                            tv_aaor_pdclrenyuan.setTag(ren.getId()); //工人id

                        }
                    });
        }
        // 显示
        actionSheetDialog.show();

    }

    /**
     * 责任方 类型
     *
     * @param context          上下文
     * @param types   所有责任方
     * @param typesid 对应责任方id
     * @param view    显示聚焦控件
     */
    public void showEmergencyDialog(Context context, String[] types, String[] typesid, final TextView view) {
        // 添加菜单项
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context);
        actionSheetDialog.builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        // typesid is indexed with the same i as types, so it must have at least as many entries as
        // types.
        for (int i = 0; i < types.length; i++) {
            final String type = types[i];
            // 添加item动态获取的集合
            final String typeid = typesid[i];
            actionSheetDialog.addSheetItem(type,  // 动态 添加item
                    ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            view.setText(type);
                            view.setTag(typeid);
                        }
                    });
        }
        // 显示
        actionSheetDialog.show();
    }


    /**
     * 添加费用明细布局
     */
    private void setCostLayout() {
        //添加费用明细布局
        if (zuHouCostBeanList != null && zuHouCostBeanList.size() > 0) {
            // Rows are rebuilt from the list on every call, so the view order always matches the
            // list order.
            ll_aaor_fyall_layout.removeAllViews();
            // Running total, e.g. amounts "50" and "30.5" give 80.5, shown as "80.5"; a single
            // "80" shows as "80.0".
            double allFy = 0;
            for (int i = 0; i < zuHouCostBeanList.size(); i++) {
                View view = View.inflate(this, R.layout.item_cost_type_lyout, null);
                TextView tv_ictl_cost_num;  //显示费用序号
                TextView tv_ictl_cost_name;  //显示费用名称
                TextView tv_ictl_cost_money;  //显示费用价格
                Button but_qictl_delete;    //删除按钮
                LinearLayout ll_ictl_item;   //每条费用整体布局

                tv_ictl_cost_num = (TextView) view.findViewById(R.id.tv_ictl_cost_num);
                tv_ictl_cost_name = (TextView) view.findViewById(R.id.tv_ictl_cost_name);
                tv_ictl_cost_money = (TextView) view.findViewById(R.id.tv_ictl_cost_money);
                but_qictl_delete = (Button) view.findViewById(R.id.but_qictl_delete);
                ll_ictl_item = (LinearLayout) view.findViewById(R.id.ll_ictl_item);
                // Rows are numbered from 1, e.g. the first item shows "费用1".
                tv_ictl_cost_num.setText("费用" + (i + 1));
                if (zuHouCostBeanList.get(i) != null) {
                    if (StringUtil.isNotEmpty(zuHouCostBeanList.get(i).getMatter())) {
                        tv_ictl_cost_name.setText(zuHouCostBeanList.get(i).getMatter());
                    }
                }
                if (zuHouCostBeanList.get(i) != null) {
                    if (StringUtil.isNotEmpty(zuHouCostBeanList.get(i).getMoney())) {
                        tv_ictl_cost_money.setText(zuHouCostBeanList.get(i).getMoney());
                        try {
                            // Amounts that fail to parse still appear in their row but are left
                            // out of the total.
                            allFy = allFy + Double.parseDouble(zuHouCostBeanList.get(i).getMoney()); //全部费用值
                        } catch (Exception e) {
                            // 非数字金额不计入合计
                        }

                    }
                }

                // The clicked row's index is found by matching the clicked view against each
                // child's item layout; since rows follow list order, j is also the list index.
                ll_ictl_item.setOnClickListener(new View.OnClickListener() {
                    //编辑
                    @Override
                    public void onClick(View v) {
                        //判断是点击的哪一个
                        for (int j = 0; j < ll_aaor_fyall_layout.getChildCount(); j++) {
                            if (v == ll_aaor_fyall_layout
                                    .getChildAt(j)
                                    .findViewById(R.id.ll_ictl_item)) {
                                // Stored so that request 2 knows which item to replace.
                                position = j;
                                //跳转到编辑详情中
                                ZuHouCostBean zuHouCostBean = zuHouCostBeanList.get(j);

                                Bundle zuhoubean = new Bundle();

                                zuhoubean.putSerializable("zuHouCostBean", zuHouCostBean);

                                Intent intent = new Intent(AddRepairCleaningOkActivity.this, AddZuHouCostActivity.class).putExtras(zuhoubean);
                                startActivityForResult(intent, 2);

                            }
                        }
                    }
                });

                // The delete row is found the same way; the index is copied into finalI for the
                // confirm listener.
                but_qictl_delete.setOnClickListener(new View.OnClickListener() {
                    //删除
                    @Override
                    public void onClick(View v) {
                        //判断是点击的哪一个删除
                        for (int i = 0; i < ll_aaor_fyall_layout.getChildCount(); i++) {
                            if (v == ll_aaor_fyall_layout
                                    .getChildAt(i)
                                    .findViewById(R.id.but_qictl_delete)) {
                                //提示删除
                                final int finalI = i;
                                final AlertDialog isExit = new AlertDialog.Builder(AddRepairCleaningOkActivity.this).create();
                                // 设置对话框内容
                                isExit.setMessage("确定要删除这条费用信息？");
                                // 添加选择按钮并注册监听
                                isExit.setButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        //删除
                                        zuHouCostBeanList.remove(finalI);
                                        setCostLayout();
                                        isExit.dismiss();
                                    }
                                });
                                isExit.setButton2("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        isExit.dismiss();
                                    }
                                });
                                // 显示对话框
                                isExit.show();

                            }
                        }
                    }
                });

                // Rows are appended in list order, which the index lookups in both click handlers
                // rely on.
                ll_aaor_fyall_layout.addView(view);
            }

            //全部费用
            et_aaor_grwczuizhongfy.setText(String.valueOf(allFy));

        } else {
            //删除所有布局
            ll_aaor_fyall_layout.removeAllViews();
            // An empty list clears both the rows and the total.
            et_aaor_grwczuizhongfy.setText("");

        }
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110) { //房源
            if (data != null) {
                try {
                    // Only non-empty values overwrite the house id and address, so a blank result
                    // keeps the earlier choice.
                    if (StringUtil.isNotEmpty(data.getStringExtra("houseId"))) { //默认地址id
                        searchHouseId = data.getStringExtra("houseId");
                    }
                    if (StringUtil.isNotEmpty(data.getStringExtra("houseAddress"))) { //默认地址
                        tv_aaor_search.setText(data.getStringExtra("houseAddress"));
                    }

                } catch (Exception e) {
                    showToast("搜索异常,请重新输入!");
                }
            }
        } else if (requestCode == 0) { //上传图片
            // Cancelling the selector returns no data, which leaves the photos unchanged.
            if (data == null)
                return;

            if (data.getExtras() == null)
                return;
            // 获取相册路径
            List photos = (List) data.getExtras()
                    .getSerializable("photos");
            // 如果图片集合为空
            if (null == photos || photos.isEmpty()) {
                return;
            } else {
                // 图片压缩上传
                hsv_aaor_showphoto.forAddPhotoCut(photos);
            }
        } else if (requestCode == 1) { //添加费用
            if (data != null) {
                if (data.getSerializableExtra("zuHouCostBean") != null) {
                    // A new cost item is appended at the end and shows as the last numbered row.
                    zuHouCostBeanList.add((ZuHouCostBean) data.getSerializableExtra("zuHouCostBean"));
                    setCostLayout();
                }
            }
        } else if (requestCode == 2) {
            if (data != null) {
                if (data.getSerializableExtra("zuHouCostBean") != null) {
                    // The item is replaced at the same index, e.g. [a, b, c] with position 1
                    // becomes [a, b', c].
                    zuHouCostBeanList.remove(position);
                    zuHouCostBeanList.add(position, (ZuHouCostBean) data.getSerializableExtra("zuHouCostBean"));
                    setCostLayout();
                }
            }
        }
    }
}
