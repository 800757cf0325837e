/*
 * Lets an agent create or edit a tenant (guest) record in a form and post it to the server as one
 * JSON object. The intent extras choose the mode: the value "new" under the "new" key means
 * create, anything else means edit. A Guest extra, when present, is copied into the fields by
 * setData after initData has set the defaults. Choice rows keep the shown text in each TextView
 * and the server code in its tag, and submit reads both back. Dictionary lists arrive through
 * mHandler, the price range through the EventBus subscriber getPrice, and address, staff and phone
 * picks through onActivityResult; a staff pick submits at once.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.AreaCircleBean;
import com.ralnedor.pms.bean.ConEvent;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.Guest;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.DictionaryManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.LocationDialog;
import com.ralnedor.pms.ui.widget.PriceRangePickerDialog;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.ResourceOwnerTenantStatusUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditTenantInformationActivity extends BaseActivity {

    private boolean more = true;
    private EditText et_scd_name, et_scd_age, et_scd_phone, et_scd_weiXin, et_scd_note;
    private TextView tv_scd_source, tv_scd_sourceType, tv_scd_focus_type, tv_scd_sex, tv_scd_client_type,
            tv_scd_state, tv_scd_area, tv_scd_address, tv_scd_demand_type, tv_scd_min_price,
            tv_scd_max_price, tv_scd_check_time, tv_scd_check_zuqi;

    private String isNew = "";//提交标识：为"new"时为新录入，否则为编辑
    private Guest guest;//跳转过来携带的信息
    private Personnel staffInfo;//指派的跟进人

    private String lng = "";//经度坐标
    private String lat = "";//纬度坐标
    private String xiaoquName = "";
    private String quYuId = "";
    private String quYuName = "";
    private String shangQuanId = "";
    private String shangQuanName = "";
    /**
     * cityId and cityName start as null, unlike the other location fields, which start empty. They
     * stay null until setData or an area pick fills them, and submit sends them as they are.
     */
    private String cityId;
    private String cityName;

    /**
     * Cached dictionary choices for the tv_scd_focus_type, tv_scd_check_zuqi and tv_scd_source
     * rows. Each list is filled only through mHandler and is read by showListDialog when its row
     * is tapped.
     */
    private ArrayList<DictionaryBean> chengduList = new ArrayList<>();
    private ArrayList<DictionaryBean> zuQiList = new ArrayList<>();
    private ArrayList<DictionaryBean> laiYuanList = new ArrayList<>();
    /**
     * Receives dictionary lists from DictionaryManager under the Bundle key "list". Codes 1, 2 and
     * 4 are the quiet preloads started in initData and only refill the cache. Codes 0, 3 and 5
     * come from a tap on a row whose cache was empty, so they also open that row's picker. Built
     * without a Looper argument, the Handler binds to the thread that creates the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://下载程度
                    chengduList.clear();
                    // The cast expects the sender to store an ArrayList of DictionaryBean.
                    // Clearing first keeps a repeated delivery from doubling the entries.
                    chengduList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    showListDialog(chengduList, tv_scd_focus_type);
                    break;
                case 1://程度数据
                    chengduList.clear();
                    chengduList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    break;
                case 2://租期数据
                    zuQiList.clear();
                    zuQiList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    break;
                case 3://下载租期
                    zuQiList.clear();
                    zuQiList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    showListDialog(zuQiList, tv_scd_check_zuqi);
                    break;
                case 4://来源数据
                    laiYuanList.clear();
                    laiYuanList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    break;
                case 5://下载来源
                    laiYuanList.clear();
                    laiYuanList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    showListDialog(laiYuanList, tv_scd_source);
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mContext is the application context, used here for inflating, dictionary calls and
        // intents; dialogs are given the activity itself.
        mContext = getApplicationContext();
        View view = View.inflate(mContext, R.layout.activity_edittenantinformation, null);
        addViewToParentLayout(view);
        // Each extra is read inside its own try so that a missing extra keeps the default. With a
        // null Bundle the call throws and isNew stays empty; with no "new" key getString gives
        // null. Both cases mean edit mode.
        try {
            isNew = getIntent().getExtras().getString("new");
        } catch (Exception e) {
        }
        try {
            guest = (Guest) getIntent().getSerializableExtra("Guest");
        } catch (Exception e) {
        }
        et_scd_name = (EditText) findViewById(R.id.et_scd_name);
        et_scd_age = (EditText) findViewById(R.id.et_scd_age);
        et_scd_phone = (EditText) findViewById(R.id.et_scd_phone);
        tv_scd_source = (TextView) findViewById(R.id.tv_scd_source);
        tv_scd_sourceType = (TextView) findViewById(R.id.tv_scd_sourceType);
        tv_scd_focus_type = (TextView) findViewById(R.id.tv_scd_focus_type);
        tv_scd_sex = (TextView) findViewById(R.id.tv_scd_sex);
        tv_scd_client_type = (TextView) findViewById(R.id.tv_scd_client_type);
        tv_scd_state = (TextView) findViewById(R.id.tv_scd_state);
        et_scd_weiXin = (EditText) findViewById(R.id.et_scd_weiXin);
        tv_scd_area = (TextView) findViewById(R.id.tv_scd_area);
        tv_scd_address = (TextView) findViewById(R.id.tv_scd_address);
        tv_scd_demand_type = (TextView) findViewById(R.id.tv_scd_demand_type);
        tv_scd_min_price = (TextView) findViewById(R.id.tv_scd_min_price);
        tv_scd_max_price = (TextView) findViewById(R.id.tv_scd_max_price);
        tv_scd_check_time = (TextView) findViewById(R.id.tv_scd_check_time);
        tv_scd_check_zuqi = (TextView) findViewById(R.id.tv_scd_check_zuqi);
        et_scd_note = (EditText) findViewById(R.id.et_scd_note);
        findViewById(R.id.ll_scd_check_zuqi).setVisibility(View.VISIBLE);
        // Registering lets getPrice receive ConEvent posts. onDestroy unregisters; the two calls
        // must stay paired, or the bus keeps a reference to a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initTitleBar() {
        if ("new".equals(isNew)) {
            tv_tfour_name.setText("录入租客");
        } else {
            tv_tfour_name.setText("编辑资料");
        }
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
    }

    @Override
    protected void initData() {
        //下载程度、租期、来源列表
        DictionaryManager.instance().getChengDuList(mContext, false, mHandler, 1);
        DictionaryManager.instance().getZuQiList(mContext, false, mHandler, 2);
        DictionaryManager.instance().getLaiYuanList(mContext, true, mHandler, 4);

        // Defaults for status, client type and source type: the tag holds the code that submit
        // sends and the text is what is shown. setData runs after this and replaces them when the
        // Guest has values, so these lines must come first.
        tv_scd_state.setTag("1");
        tv_scd_state.setText("正常");

        tv_scd_client_type.setTag("2");
        tv_scd_client_type.setText("私客");

        tv_scd_sourceType.setText("个人");
        tv_scd_sourceType.setTag("2");

        // In create mode this flag is cleared; in edit mode it keeps its initial true.
        if ("new".equals(isNew)) {
            more = false;
        }

        if (guest != null) {
            setData();
        }
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        findViewById(R.id.iv_scd_callLog).setOnClickListener(this);
        findViewById(R.id.ll_scd_source).setOnClickListener(this);
        findViewById(R.id.rl_scd_sourceType).setOnClickListener(this);
        findViewById(R.id.ll_scd_focus_type).setOnClickListener(this);
        findViewById(R.id.ll_scd_sex).setOnClickListener(this);
        findViewById(R.id.ll_scd_client_type).setOnClickListener(this);
        findViewById(R.id.ll_scd_state).setOnClickListener(this);
        findViewById(R.id.ll_scd_area).setOnClickListener(this);
        findViewById(R.id.ll_scd_address).setOnClickListener(this);
        findViewById(R.id.ll_scd_demand_type).setOnClickListener(this);
        findViewById(R.id.ll_scd_price).setOnClickListener(this);
        findViewById(R.id.ll_scd_check_time).setOnClickListener(this);
        findViewById(R.id.ll_scd_check_zuqi).setOnClickListener(this);
        findViewById(R.id.iv_ascd_yuyin).setOnClickListener(this);
        findViewById(R.id.bt_scd_submit).setOnClickListener(this);
        findViewById(R.id.bt_scd_zhipai).setOnClickListener(this);
        //监听电话变化
        et_scd_phone.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            /**
             * 编辑框的内容正在发生改变时的回调方法 >>用户正在输入
             * 将输入的电话同步到微信号
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");
                et_scd_weiXin.setText(s);
            }

            /**
             * 编辑框的内容改变以后,用户没有继续输入时 的回调方法
             */
            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");
            }
        });

    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through the same confirm dialog as the title-bar back icon
        // instead of closing the page directly.
        toSwitchUser();
    }

    /**
     * 返回上级页面
     */
    private void forBack() {
        finish();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_scd_callLog://获取通话记录

                // Started with request code 100. The returned phone is matched in onActivityResult
                // by result code 100, not by this request code.
                startActivityForResult(new Intent(mContext, GetCallRecordActivity.class), 100);
                break;
            case R.id.ll_scd_source://客源来源列表
                // An empty cache means the preload has not arrived yet. Code 5 downloads the list
                // again, and mHandler opens the picker when it comes back, so this tap shows
                // nothing by itself.
                if (laiYuanList == null || laiYuanList.size() == 0) {//没有数据进行一次下载操作
                    DictionaryManager.instance().getLaiYuanList(mContext, true, mHandler, 5);
                    break;
                }
                if (laiYuanList.size() > 0) {
                    showListDialog(laiYuanList, tv_scd_source);
                }
                break;
            case R.id.rl_scd_sourceType://来源类型   //个人或者公司
                // Paired arrays: the name at position i is shown and the code at position i
                // becomes the tag. For example, picking 个人 sets the tag "2", which submit sends as
                // guCustomerSource.
                String[] sourceName = {"公司", "个人"};
                String[] sourceIndex = {"1", "2"};
                showStateDialog(sourceName, sourceIndex, tv_scd_sourceType);
                break;
            case R.id.ll_scd_focus_type://关注类型
                // Same download-then-show pattern as the source row, using code 0 for the
                // focus-type list.
                if (chengduList == null || chengduList.size() == 0) {//没有数据进行一次下载操作
                    DictionaryManager.instance().getChengDuList(mContext, true, mHandler, 0);
                    break;
                }
                if (chengduList.size() > 0) {
                    showListDialog(chengduList, tv_scd_focus_type);
                }
                break;
            case R.id.ll_scd_sex://性别选择
                String[] sexName = {"男", "女"};
                // Gender codes: 男 maps to "1" and 女 maps to "0", the same pairing setData uses
                // when reading a stored gender back.
                String[] sexIndex = {"1", "0"};
                showStateDialog(sexName, sexIndex, tv_scd_sex);
                break;
            case R.id.ll_scd_client_type://客户类型
                String[] clientTypeName = {"公客", "私客"};
                String[] clientTypeIndex = {"1", "2"};
                showStateDialog(clientTypeName, clientTypeIndex, tv_scd_client_type);
                break;
            case R.id.ll_scd_state://状态
                String[] stateName = {"正常", "我租", "他租", "已退", "无效"};
                // Status codes 1 to 5 in this order; submit sends the chosen code as guNewStatus.
                String[] stateIndex = {"1", "2", "3", "4", "5"};
                showStateDialog(stateName, stateIndex, tv_scd_state);
                break;
            case R.id.ll_scd_area://区域
                chooseAreaAndCircle(tv_scd_area);
                break;
            case R.id.ll_scd_address://地址
                //打开地图选地址
                Intent intent = new Intent();
                intent.setClass(mContext, HousingLocationActivity.class);
                Bundle bundle = new Bundle();
                // The map screen gets the chooseMap flag 101 and the current address text. The
                // city goes under the key "ctiyName" exactly as spelled, and only when a city has
                // been chosen.
                bundle.putInt("chooseMap", 101);
                if (StringUtil.isNotEmpty(cityName)) {
                    bundle.putString("ctiyName", cityName);
                }
                bundle.putString("address", tv_scd_address.getText().toString().trim());
                intent.putExtras(bundle);
                startActivityForResult(intent, 101);
                break;
            case R.id.ll_scd_demand_type://需求类型
                String[] demandTypeName = {"整租", "合租", "床位"};
                String[] demandTypeIndex = {"1", "2", "3"};
                showStateDialog(demandTypeName, demandTypeIndex, tv_scd_demand_type);
                break;
            case R.id.ll_scd_price://价位选择
                //取出现在的值
                int minPrice = 500;
                int maxPrice = 10000;
                try {
                    minPrice = Integer.parseInt(tv_scd_min_price.getText().toString().trim());
                    if (500 > minPrice) {
                        minPrice = 500;
                    }
                } catch (Exception e) {

                }
                try {
                    maxPrice = Integer.parseInt(tv_scd_max_price.getText().toString().trim());
                    if (10000 < maxPrice || 500 > maxPrice) {
                        maxPrice = 10000;
                    }
                } catch (Exception e) {

                }
                // The slider gets the range and the currency symbol of the default locale. Nothing
                // is read back here; the price text views change only when getPrice handles a
                // ConEvent.
                PriceRangePickerDialog.newInstance(500, 10000, minPrice, maxPrice,
                        Currency.getInstance(Locale.getDefault()).getSymbol()).show(getSupportFragmentManager(), "slider");
                break;
            case R.id.ll_scd_check_time://入住时间
                // Passes the stored move-in time of the edited guest, or an empty string when
                // there is no guest or no time.
                String time = "";
                if (guest != null) {
                    if (StringUtil.isNotEmpty(guest.getGuRuZhuTime())) {
                        time = guest.getGuRuZhuTime();
                    }
                }
                chooseTime(time);
                break;
            case R.id.ll_scd_check_zuqi:
                // Same download-then-show pattern, using code 3 for the lease-term list.
                if (zuQiList == null || zuQiList.size() == 0) {//没有数据进行一次下载操作
                    DictionaryManager.instance().getZuQiList(mContext, true, mHandler, 3);
                    break;
                }
                if (zuQiList.size() > 0) {
                    showListDialog(zuQiList, tv_scd_check_zuqi);
                }
                break;
            case R.id.iv_ascd_yuyin:
                //语音输入
                new XunFeiSoundDialog(this, et_scd_note);
                break;
            case R.id.bt_scd_zhipai:
                // Assigning a follower needs a phone and a network. The pick returns under request
                // code 1012, and onActivityResult then submits the whole form, so this button both
                // assigns and saves.
                if (StringUtil.isNotEmpty(et_scd_phone.getText().toString().trim())) {
                    if (Utils.isNetworkAvailable(mContext)) {
                        Intent intent0 = new Intent(this, SelectPersonActivity.class);
                        startActivityForResult(intent0, 1012);
                    }
                } else {
                    Utils.showToast(this, "请输入手机号!");
                }
                break;
            case R.id.bt_scd_submit://提交
                // Besides the status tag checked inside submit, the phone is the only field
                // required here. When isNetworkAvailable is false, no request is made.
                if (StringUtil.isNotEmpty(et_scd_phone.getText().toString().trim())) {
                    if (Utils.isNetworkAvailable(mContext)) {
                        submit();
                    }
                } else {
                    Utils.showToast(this, "请输入手机号!");
                }
                break;
            case R.id.iv_tfour_back:
                toSwitchUser();
                break;
            default:
                break;
        }
    }

    // 提示是否退出当前页面
    private void toSwitchUser() {
        // Only the positive button acts, through listener, by finishing the page. Cancel or
        // dismissing the dialog leaves the form untouched.
        final AlertDialog isExit = new AlertDialog.Builder(this).create();
        // 对话框内容
        isExit.setMessage("是否确定退出？");
        // 添加选择按钮并注册监听
        isExit.setButton("确定", listener);
        isExit.setButton2("取消", listener);
        // 显示对话框
        isExit.show();
    }

    /**
     * Shared by both dialog buttons, so it switches on which; BUTTON_POSITIVE is the 确定 button.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE://"确定"按钮退出页面
                    forBack();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 选择区域
     * AreaAndCircle
     *
     * @param v
     */
    private void chooseAreaAndCircle(View v) {
        // LocationDialog reports one of four levels of choice. Each callback clears the levels
        // below the chosen one, so a new city is never sent with an old area or district. Each
        // also rewrites tv_scd_area as the chosen names joined by "/".
        LocationDialog popupView = new LocationDialog(this);
        popupView.initView(v);
        popupView.setOnDialogClickListener(new LocationDialog.DialogClickListenerInterface() {

            //不限制
            public void cityListChooseNoLimit() {
                quYuId = "";
                quYuName = "";
                shangQuanId = "";
                shangQuanName = "";
                cityName = "";
                cityId = "";
                // cityName has just been cleared, so this empties the area text.
                tv_scd_area.setText(cityName);
            }

            ;

            //选择了城市，此时片区和商圈不限制
            public void areaListChooseNoLimit(AreaCircleBean city) {
                quYuId = "";
                quYuName = "";
                shangQuanId = "";
                shangQuanName = "";
                cityName = city.getName();
                cityId = city.getId();
                tv_scd_area.setText(cityName);
            }

            ;

            //选择区域时候，商圈不限
            public void circleListChooseNoLimit(AreaCircleBean city, AreaCircleBean area) {
                // Ignored unless the area has a name. The city id and name come from the area's
                // own city fields, not from the city argument.
                if (area != null && StringUtil.isNotEmpty(area.getName())) {
                    quYuId = area.getId();
                    quYuName = area.getName();
                    shangQuanId = "";
                    shangQuanName = "";
                    cityName = area.getCityName();
                    cityId = area.getCityId();
                    tv_scd_area.setText(cityName + "/" + quYuName);
                }
            }

            ;

            //选择区域时候，并且商圈也有限制
            public void circleListChooseOther(AreaCircleBean city, AreaCircleBean area, AreaCircleBean circle) {
                // Applied only when both the area and the circle have names. The text then reads
                // city/area/circle, for example "A/B/C".
                if (area != null && StringUtil.isNotEmpty(area.getName()) && StringUtil.isNotEmpty(circle.getName())) {
                    quYuId = area.getId();
                    quYuName = area.getName();
                    shangQuanId = circle.getId();
                    shangQuanName = circle.getName();
                    cityName = area.getCityName();
                    cityId = area.getCityId();
                    tv_scd_area.setText(cityName + "/" + quYuName + "/" + shangQuanName);
                }
            }

            ;
        });
    }

    /**
     * 选择时间
     */
    private void chooseTime(String nowTime) {
        //关闭输入框
        Utils.closeInPut(this);
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is formatted with dashes for needLiveTime, which submit sends as
                // guRuZhuTime, and shown with dots in the view.
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                // A formatted date that contains "1900" is dropped, leaving the previous text and
                // needLiveTime unchanged.
                if (time.contains("1900")) {
                    return;
                }
                tv_scd_check_time.setText(time.replace("-", "."));
                needLiveTime = time;
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(20)
                .setTitleText("入住时间")
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
        pvTime.returnData();
        //设置默认时间为当前时间
        Calendar calendar = Calendar.getInstance();
        // Opens on today's date from Calendar.getInstance(). The six flags given to setType show
        // year, month and day and hide hour, minute and second.
        pvTime.setDate(calendar);
        pvTime.show();
    }

    //入住时间选择变量
    private String needLiveTime = "";

    private void chooseTime() {
        //关闭输入框
        Utils.closeInPut(this);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                if (time.contains("1900")) {
                    return;
                }
                // Same picker as chooseTime(String); here needLiveTime is stored first and the
                // view text is built from it.
                needLiveTime = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                tv_scd_check_time.setText(needLiveTime.replace("-", "."));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(20)
                .setTitleText("入住时间")
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
        pvTime.returnData();
        //设置默认时间为当前时间
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * 选择标识
     */
    public void showStateDialog(String[] names, String[] indexs, final TextView textView) {
        // names and indexs are read by the same index, so indexs must be at least as long as
        // names. Each item captures its own name and code in final locals for its click handler.
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true)
                .setCanceledOnTouchOutside(true);
        for (int i = 0; i < names.length; i++) {
            final String name = names[i];
            final String num = indexs[i];
            dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText(name);
                    textView.setTag(num);
                }
            });
        }
        dialog.show();
    }

    /**
     * 处理页面返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 101 comes from the map screen. The coordinates are replaced only when both lng
        // and lat come back non-empty, while the returned name always replaces xiaoquName and the
        // address text.
        if (requestCode == 101 && data != null) {
            try {
                if (StringUtil.isNotEmpty(data.getStringExtra("lng")) && StringUtil.isNotEmpty(data.getStringExtra("lat"))) {
                    lng = data.getStringExtra("lng");
                    lat = data.getStringExtra("lat");
                }
                xiaoquName = data.getStringExtra("name");
                tv_scd_address.setText(xiaoquName);

            } catch (Exception e) {
                showToast("搜索异常,请重新输入!");
            }
        }
        // Returning from staff selection submits the form straight away, with the chosen staff
        // member as the guest's follower.
        if (requestCode == 1012 && data != null) {//指派租客
            // staffInfo then supplies guNowCreateId and guNowCreateName in submit.
            Bundle bundle = data.getBundleExtra("bundle");
            staffInfo = (Personnel) bundle.getSerializable("staffInfo");
            submit();
        }

        // Matched on the result code, not the request code: any screen that returns 100 with data
        // fills the phone. The phone watcher then copies it into the WeChat box.
        if (resultCode == 100 && data != null) {
            et_scd_phone.setText(data.getStringExtra("phone"));
        }
    }

    /**
     * 选择标识
     */
    public void showListDialog(List<DictionaryBean> list, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true)
                .setCanceledOnTouchOutside(true);
        // The DictionaryBean key is shown and its id becomes the tag that submit sends, for
        // example guSourceTypeId from tv_scd_source.
        for (final DictionaryBean ziDian : list) {
            dialog.addSheetItem(ziDian.getKey(), ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText(ziDian.getKey());
                    textView.setTag(ziDian.getId());
                }
            });
        }
        dialog.show();
    }

    /**
     * 设置默认值
     */
    private void setData() {
        //guest数据
        if (guest.getGuHouseUserId() != null && StringUtil.isNotEmpty(guest.getGuHouseUserId().getNickname())) {
            // Each value is copied only when the Guest holds a non-empty one, so missing values
            // keep the initData defaults or the blank layout.
            et_scd_name.setText(guest.getGuHouseUserId().getNickname());
        }
        if (guest.getGuHouseUserId() != null && StringUtil.isNotEmpty(guest.getGuHouseUserId().getAge())) {
            // An age of "0" counts as unset and leaves the box empty.
            if (!"0".equals(guest.getGuHouseUserId().getAge())) {
                et_scd_age.setText(guest.getGuHouseUserId().getAge());
            }
        }
        if (guest.getGuHouseUserId() != null && StringUtil.isNotEmpty(guest.getGuHouseUserId().getPhone())) {
            et_scd_phone.setText(guest.getGuHouseUserId().getPhone());
        }
        if (guest.getGuSourceTypeId() != null) {
            if (StringUtil.isNotEmpty(guest.getGuSourceTypeId().getKey())) {
                tv_scd_source.setText(guest.getGuSourceTypeId().getKey());
            }
            if (StringUtil.isNotEmpty(guest.getGuSourceTypeId().getId())) {
                tv_scd_source.setTag(guest.getGuSourceTypeId().getId());
            }
        }
        // Builds the area text as the non-empty names joined by "/". The names are stored only in
        // some cases: quYuName only when a city name exists, and shangQuanName only when something
        // comes before it. Example: no city, town "T" and district "D" give "T/D", with quYuName
        // left empty and shangQuanName set to "D".
        String address = "";
        if (StringUtil.isNotEmpty(guest.getGuCityName()) || StringUtil.isNotEmpty(guest.getGuTownName()) || StringUtil.isNotEmpty(guest.getGuDistrictName())) {
            if (StringUtil.isNotEmpty(guest.getGuCityName())) {
                address = address + guest.getGuCityName();
                cityName = guest.getGuCityName();
            }
            if (StringUtil.isNotEmpty(guest.getGuTownName())) {
                if (StringUtil.isNotEmpty(guest.getGuCityName())) {
                    address = address + "/" + guest.getGuTownName();
                    quYuName = guest.getGuTownName();
                } else {
                    address = guest.getGuTownName();
                }
            }
            if (StringUtil.isNotEmpty(guest.getGuDistrictName())) {
                if (StringUtil.isNotEmpty(address)) {
                    address = address + "/" + guest.getGuDistrictName();
                    shangQuanName = guest.getGuDistrictName();
                } else {
                    address = guest.getGuDistrictName();
                }
            }
        }
        tv_scd_area.setText(address);
        // The ids are copied on their own, whichever names were present.
        if (StringUtil.isNotEmpty(guest.getGuCityId())) {
            cityId = guest.getGuCityId();
        }
        if (StringUtil.isNotEmpty(guest.getGuTownId())) {
            quYuId = guest.getGuTownId();
        }
        if (StringUtil.isNotEmpty(guest.getGuDistrictId())) {
            shangQuanId = guest.getGuDistrictId();
        }

        // The tag keeps the stored code even when it is neither "1" nor "2"; in that case the text
        // stays at the initData default.
        if (StringUtil.isNotEmpty(guest.getGuCustomerSource())) {
            if ("1".equals(guest.getGuCustomerSource())) {
                tv_scd_sourceType.setText("公司");
            } else if ("2".equals(guest.getGuCustomerSource())) {
                tv_scd_sourceType.setText("个人");
            }
            tv_scd_sourceType.setTag(guest.getGuCustomerSource());
        }
        if (guest.getGuImportanceTypeId() != null) {
            if (StringUtil.isNotEmpty(guest.getGuImportanceTypeId().getKey())) {
                tv_scd_focus_type.setText(guest.getGuImportanceTypeId().getKey());
            }
            if (StringUtil.isNotEmpty(guest.getGuImportanceTypeId().getId())) {
                tv_scd_focus_type.setTag(guest.getGuImportanceTypeId().getId());
            }
        }
        if (guest.getGuHouseUserId() != null) {
            if (StringUtil.isNotEmpty(guest.getGuHouseUserId().getGender())) {
                // Any gender other than "1" is shown and tagged as female, "0".
                if ("1".equals(guest.getGuHouseUserId().getGender())) {
                    tv_scd_sex.setText("男");
                    tv_scd_sex.setTag("1");
                } else {
                    tv_scd_sex.setText("女");
                    tv_scd_sex.setTag("0");
                }
            }
        }
        if (StringUtil.isNotEmpty(guest.getGuRenterType())) {
            if ("1".equals(guest.getGuRenterType())) {
                tv_scd_client_type.setText("公客");
            } else if ("2".equals(guest.getGuRenterType())) {
                tv_scd_client_type.setText("私客");
            }
            tv_scd_client_type.setTag(guest.getGuRenterType());
        }
        // The status text comes from ResourceOwnerTenantStatusUtil for the stored code. Without a
        // stored code, the "1"/正常 defaults are set again.
        if (StringUtil.isNotEmpty(guest.getGuNewStatus())) {
            tv_scd_state.setText(ResourceOwnerTenantStatusUtil.chooseTenantState(guest.getGuNewStatus()));
            tv_scd_state.setTag(guest.getGuNewStatus());
        } else {
            tv_scd_state.setText("正常");
            tv_scd_state.setTag("1");
        }
        if (guest.getGuXuqiuZuqi() != null) {
            if (StringUtil.isNotEmpty(guest.getGuXuqiuZuqi().getKey())) {
                tv_scd_check_zuqi.setText(guest.getGuXuqiuZuqi().getKey());
            }
        }
        if (guest.getGuXuqiuZuqi() != null) {
            if (StringUtil.isNotEmpty(guest.getGuXuqiuZuqi().getId())) {
                tv_scd_check_zuqi.setTag(guest.getGuXuqiuZuqi().getId());
            }

        }
        if (guest.getGuHouseUserId() != null && StringUtil.isNotEmpty(guest.getGuHouseUserId().getWeiXin())) {
            et_scd_weiXin.setText(guest.getGuHouseUserId().getWeiXin());
        }

        if (StringUtil.isNotEmpty(guest.getGuXiaoquName())) {
            tv_scd_address.setText(guest.getGuXiaoquName());
        }
        // Demand codes 1, 2 and 3 map to the same labels offered in onClick. The stored code
        // becomes the tag even when it matches none of them.
        if (StringUtil.isNotEmpty(guest.getGuXuqiuZhengZu())) {
            String[] ss = {"整租", "合租", "床位"};
            String[] ss1 = {"1", "2", "3"};
            if ("1".equals(guest.getGuXuqiuZhengZu())) {
                tv_scd_demand_type.setText("整租");
            } else if ("2".equals(guest.getGuXuqiuZhengZu())) {
                tv_scd_demand_type.setText("合租");
            } else if ("3".equals(guest.getGuXuqiuZhengZu())) {
                tv_scd_demand_type.setText("床位");
            }
            tv_scd_demand_type.setTag(guest.getGuXuqiuZhengZu());
        }
        if (StringUtil.isNotEmpty(guest.getGuMinMoney())) {
            tv_scd_min_price.setText(guest.getGuMinMoney());
        }
        if (StringUtil.isNotEmpty(guest.getGuMaxMoney())) {
            // Clearing the hint keeps it from showing beside a real maximum.
            tv_scd_max_price.setText(guest.getGuMaxMoney());
            tv_scd_max_price.setHint("");
        }
        if (StringUtil.isNotEmpty(guest.getGuRuZhuTime())) {
            tv_scd_check_time.setText(guest.getGuRuZhuTime().replace("-", "."));
            // needLiveTime keeps the stored form with dashes for submit, while the view shows
            // dots.
            needLiveTime = guest.getGuRuZhuTime();
        }
        if (StringUtil.isNotEmpty(guest.getGuGuestNote())) {
            et_scd_note.setText(guest.getGuGuestNote());
        }
    }

    /**
     * 提交资料
     */
    private void submit() {
        // The analytics event, tagged with the current user's gcid, is logged before any check, so
        // it fires even when the status guard below stops the submit.
        MobclickAgent.onEvent(mContext, "APP_LURUZUKE_TIME", BaseApplication.getCurrentUser().getGcid());
        String url = "";
        // The mode picks the endpoint. Only edit mode sends gfGuestSourceId, taken from the
        // guest's id.
        if ("new".equals(isNew)) {
            url = NetUrl.SAVE_GUEST_INFO;
        } else {
            url = NetUrl.EDIT_GUEST_INFO;
        }
        //提交信息
        JSONObject paramsJSON = new JSONObject();
        //guest信息
        try {
            //guest
            if (!"new".equals(isNew)) {
                if (guest != null) {
                    if (StringUtil.isNotEmpty(guest.getGuId())) {
                        paramsJSON.put("gfGuestSourceId", guest.getGuId());
                    }
                }
            }
            if (StringUtil.isNotEmpty(et_scd_name.getText().toString().trim())) {
                paramsJSON.put("nickname", et_scd_name.getText().toString().trim());
            }
            if (StringUtil.isNotEmpty(et_scd_age.getText().toString().trim())) {
                paramsJSON.put("age", et_scd_age.getText().toString().trim());
            }
            // Both paths into submit pass a non-empty phone check in onClick first; the staff path
            // does so before opening SelectPersonActivity.
            paramsJSON.put("phone", et_scd_phone.getText().toString().trim());
            if (tv_scd_source.getTag()!=null)
            paramsJSON.put("guSourceTypeId", tv_scd_source.getTag().toString());
            // Relies on initData having set this tag; showStateDialog and setData only ever
            // replace it with another non-empty code.
            paramsJSON.put("guCustomerSource", tv_scd_sourceType.getTag().toString());
            if (tv_scd_focus_type.getTag() != null) {
                paramsJSON.put("guImportanceTypeId", tv_scd_focus_type.getTag());
            }
            if (StringUtil.isNotEmpty(tv_scd_focus_type.getText().toString().trim())) {
                paramsJSON.put("guImportanceTypeName", tv_scd_focus_type.getText().toString().trim());
            }
            if (tv_scd_sex.getTag() != null) {
                paramsJSON.put("gender", tv_scd_sex.getTag());
            }
            // A missing status stops the submit with a toast before any request is made.
            if (tv_scd_state.getTag() == null) {
                Utils.showToast(this, "请选择状态");
                return;
            } else {
                paramsJSON.put("guNewStatus", tv_scd_state.getTag());
            }
            if (tv_scd_client_type.getTag() != null) {
                paramsJSON.put("guRenterType", tv_scd_client_type.getTag());
            }
            if (StringUtil.isNotEmpty(et_scd_weiXin.getText().toString().trim())) {
                paramsJSON.put("weiXin", et_scd_weiXin.getText().toString().trim());
            }

            if (StringUtil.isNotEmpty(tv_scd_min_price.getText().toString().trim())) {
                paramsJSON.put("guMinMoney", tv_scd_min_price.getText().toString().trim());
            }

            if (StringUtil.isNotEmpty(tv_scd_max_price.getText().toString().trim())) {
                paramsJSON.put("guMaxMoney", tv_scd_max_price.getText().toString().trim());
            }
            if (StringUtil.isNotEmpty(needLiveTime)) {
                paramsJSON.put("guRuZhuTime", needLiveTime);
            }

            // The location values are put even when empty, so a "no limit" area choice sends empty
            // strings; cityId and cityName may still be null here.
            paramsJSON.put("guCityId", cityId);
            paramsJSON.put("guCityName", cityName);
            paramsJSON.put("guTownId", quYuId);
            paramsJSON.put("guTownName", quYuName);
            paramsJSON.put("guDistrictId", shangQuanId);
            paramsJSON.put("guDistrictName", shangQuanName);

            if (StringUtil.isNotEmpty(tv_scd_address.getText().toString().trim())) {
                paramsJSON.put("guXiaoquName", tv_scd_address.getText().toString().trim());
            }

            if (StringUtil.isNotEmpty(tv_scd_demand_type.getText().toString().trim())) {
                // guNeedType carries the shown label and guXuqiuZhengZu the code from the tag.
                paramsJSON.put("guNeedType", tv_scd_demand_type.getText().toString().trim());
            }
            if (tv_scd_demand_type.getTag() != null) {
                paramsJSON.put("guXuqiuZhengZu", tv_scd_demand_type.getTag());
            }
            if (StringUtil.isNotEmpty(et_scd_note.getText().toString().trim())) {
                paramsJSON.put("guGuestNote", et_scd_note.getText().toString().trim());
            }
            if (tv_scd_check_zuqi.getTag() != null) {
                if (StringUtil.isNotEmpty(tv_scd_check_zuqi.getTag().toString())) {
                    paramsJSON.put("guXuqiuZuqi", tv_scd_check_zuqi.getTag().toString());
                }
            }
            // Set only after a return from SelectPersonActivity under request code 1012.
            if (staffInfo != null) {
                paramsJSON.put("guNowCreateId", staffInfo.getId());
                paramsJSON.put("guNowCreateName", staffInfo.getNickName());
            }

            Log.e("TAG------", "提交资料URL：" + url);
        } catch (JSONException e) {
            // A JSONException is only printed; the request below still goes out with whatever was
            // put before the failure.
            e.printStackTrace();
        }
        // On success, create mode shows a toast and closes the page. Edit mode returns result code
        // 100 with Refresh set to "This" for the calling screen, then closes.
        AbHttpManager.getInstance().post(mContext, url, paramsJSON,
                true, new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("TAG------", "提交资料返回：" + s);
                        try {
                            if ("new".equals(isNew)) {
                                Utils.showToast(EditTenantInformationActivity.this, "提交成功");
                                forBack();
                            } else {
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("Refresh", "This");
                                setResult(100, resultIntent);
                                forBack();
                            }
                        } catch (Exception e) {

                        }
                    }

                    // A failure does nothing here, so the form stays open with its values for
                    // another try.
                    @Override
                    public void onFailure() {

                    }

                });
    }

    /**
     * Runs on the main thread for each ConEvent posted to the default bus while this activity is
     * registered. It writes the min and max price text that submit later sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPrice(ConEvent conEvent) {
        tv_scd_min_price.setText(conEvent.getMinPrice());
        tv_scd_max_price.setText(conEvent.getMaxPrice());
    }

    //销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so no events reach this page after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
