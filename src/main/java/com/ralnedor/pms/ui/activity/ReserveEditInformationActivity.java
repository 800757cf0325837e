/*
 * Edits an existing customer appointment record and posts the changes back to the server. initView
 * reads an AppointmentDetailBean from the launching intent and binds the views, and initData
 * preloads two dictionary lists through mHandler and copies the bean into the form with setData.
 * Each picker row writes a display label into a TextView and a server code into that view's tag.
 * The area dialog, the location and call-log screens (via onActivityResult) and the price event
 * (via getPrice) fill the remaining fields and strings. submit reads those tags and fields into a
 * JSON body, and after a "200" reply it ends the screen with result code 100.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.ralnedor.pms.bean.AppointmentDetailBean;
import com.ralnedor.pms.bean.AreaCircleBean;
import com.ralnedor.pms.bean.ConEvent;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.DictionaryManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.LocationDialog;
import com.ralnedor.pms.ui.widget.PriceRangePickerDialog;
import com.ralnedor.pms.utils.AppointmentDetailUtil;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Form state is split between view tags, which hold the codes for picker rows, and the string
 * fields below, which hold area, price and live-time values. submit reads both, so anything that
 * changes a row must update the matching tag or field.
 */
public class ReserveEditInformationActivity extends BaseActivity {

    /**
     * Null when the intent has no "AppointmentDetailBean" extra or the cast fails. setData runs
     * only when it is non-null, while submit and the check-time row read its id, source type and
     * live time.
     */
    private AppointmentDetailBean appointmentDetailBean;
    /**
     * Price bounds kept as text. They are filled by setData or getPrice, are empty until then, and
     * are left out of the request while empty.
     */
    private String minPrice = "";
    private String maxPrice = "";

    private EditText et_scd_name,et_scd_phone,et_scd_note,et_scd_weiXin;
    private TextView tv_scd_source,tv_scd_focus_type,tv_scd_sex,tv_scd_client_type,tv_scd_state,tv_scd_area,tv_scd_address,tv_scd_demand_type,tv_scd_min_price,tv_scd_max_price,tv_scd_check_time;
    /**
     * Written only from the location screen's result in onActivityResult (request 101).
     */
    private String lng = "",lat = "",xiaoquName = "";

    /**
     * Selected district under the city. Both values are sent on every submit, so an empty string
     * goes out when no district is chosen.
     */
    private String quYuId = "",quYuName = "";

    /**
     * Selected business circle under the district. It is cleared whenever a higher level is
     * re-chosen without a circle.
     */
    private String shangQuanId = "",shangQuanName = "";

    /**
     * Null until setData or the area dialog sets them. cityName prefixes the area label and is
     * passed on to the location screen.
     */
    private String cityId,cityName;

    /**
     * -1 means no state was picked in this session. Otherwise it holds the picked position in the
     * state list (0 to 2), which is returned to the caller as "chooseViewPage".
     */
    private int stateIndex = -1;

    /**
     * Dictionary caches filled only by mHandler. Their emptiness decides whether a row click shows
     * the cached list or fetches it again.
     */
    private ArrayList<DictionaryBean> chengduList = new ArrayList<>();
    private ArrayList<DictionaryBean> laiYuanList = new ArrayList<>();

    /**
     * Created on the main thread as an activity field, so each case runs there and may touch
     * views. Codes 1 and 4 come from the preload in initData and only fill the caches. Codes 0 and
     * 5 come from a click on an empty cache, so after filling they open the picker straight away.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ArrayList<DictionaryBean> dictionaryBeanList;
            switch (msg.what) {
                case 0:
                    // The sender puts the list under the bundle key "list". The cast is unchecked,
                    // so a wrong type would only fail when addAll or the dialog reads its
                    // elements.
                    dictionaryBeanList = (ArrayList<DictionaryBean>) msg.getData().getSerializable("list");
                    chengduList.clear();
                    chengduList.addAll(dictionaryBeanList);
                    showListDialog(chengduList, tv_scd_focus_type);
                    break;

                case 4:
                    laiYuanList.clear();
                    laiYuanList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    break;

                case 1:
                    dictionaryBeanList = (ArrayList<DictionaryBean>) msg.getData().getSerializable("list");
                    chengduList.clear();
                    chengduList.addAll(dictionaryBeanList);
                    break;

                case 5:
                    laiYuanList.clear();
                    laiYuanList.addAll((ArrayList<DictionaryBean>) msg.getData().getSerializable("list"));
                    showListDialog(laiYuanList, tv_scd_source);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shared by both buttons of the exit dialog. The negative button falls through to default, so
     * it only dismisses the dialog.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {

                case AlertDialog.BUTTON_POSITIVE:// "确定"按钮关闭页面
                    forBack();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = getApplicationContext();
        // The layout is inflated without a parent and then handed to the base class. The getView
        // calls below must therefore follow addViewToParentLayout, or findViewById would not see
        // these ids.
        View view = View.inflate(mContext, R.layout.activity_edittenantinformation, null);
        addViewToParentLayout(view);
        // getSerializableExtra returns null when the extra is missing, and a wrong type throws
        // ClassCastException, which is swallowed here. Both cases leave the bean null.
        try {
            appointmentDetailBean = (AppointmentDetailBean) getIntent().getSerializableExtra("AppointmentDetailBean");
        }catch (Exception e){

        }
        et_scd_name = (EditText) getView(R.id.et_scd_name);
        et_scd_phone = (EditText) getView(R.id.et_scd_phone);
        tv_scd_source = (TextView) getView(R.id.tv_scd_source);
        tv_scd_focus_type = (TextView) getView(R.id.tv_scd_focus_type);
        tv_scd_sex = (TextView) getView(R.id.tv_scd_sex);
        tv_scd_client_type = (TextView) getView(R.id.tv_scd_client_type);
        tv_scd_state = (TextView) getView(R.id.tv_scd_state);
        et_scd_weiXin = (EditText) getView(R.id.et_scd_weiXin);
        tv_scd_area = (TextView) getView(R.id.tv_scd_area);
        tv_scd_address = (TextView) getView(R.id.tv_scd_address);
        tv_scd_demand_type = (TextView) getView(R.id.tv_scd_demand_type);
        tv_scd_min_price = (TextView) getView(R.id.tv_scd_min_price);
        tv_scd_max_price = (TextView) getView(R.id.tv_scd_max_price);
        tv_scd_check_time = (TextView) getView(R.id.tv_scd_check_time);
        et_scd_note = (EditText) getView(R.id.et_scd_note);
        // The source-type row is never shown. submit sends custSourceType straight from the bean
        // instead.
        getView(R.id.rl_scd_sourceType).setVisibility(View.GONE);
        // Registers so that getPrice receives ConEvent posts on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * Plain alias for findViewById. It returns null for an id that is not in the inflated
     * hierarchy.
     */
    private View getView(int id){
        return findViewById(id);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(getView(R.id.v_tfour_status_bar));
        // tv_tfour_name and iv_tfour_back are fields of BaseActivity.
        tv_tfour_name.setText("编辑资料");
    }

    @Override
    protected void initData() {
        // Preloads both dictionaries with codes 1 and 4, which fill the caches without opening a
        // dialog. Reading the bean with setData afterwards does not depend on these replies.
        DictionaryManager.instance().getChengDuList(mContext, false, mHandler, 1);
        DictionaryManager.instance().getLaiYuanList(mContext,true,mHandler,4);
        // Default client-type code "2", so custType is sent even when no bean value or pick
        // exists. setData overwrites it when the bean carries a type, and the label text stays as
        // the layout sets it.
        tv_scd_client_type.setTag("2");
        if (appointmentDetailBean!=null){
            setData();
        }
    }

    @Override
    protected void initOnclickListenter() {
        // Every clickable row routes to this activity's onClick, which switches on the view id.
        iv_tfour_back.setOnClickListener(this);
        getView(R.id.iv_scd_callLog).setOnClickListener(this);
        getView(R.id.ll_scd_source).setOnClickListener(this);
        getView(R.id.ll_scd_focus_type).setOnClickListener(this);
        getView(R.id.ll_scd_sex).setOnClickListener(this);
        getView(R.id.ll_scd_client_type).setOnClickListener(this);
        getView(R.id.ll_scd_address).setOnClickListener(this);
        getView(R.id.ll_scd_state).setOnClickListener(this);
        getView(R.id.ll_scd_area).setOnClickListener(this);
        getView(R.id.ll_scd_demand_type).setOnClickListener(this);
        getView(R.id.ll_scd_price).setOnClickListener(this);
        getView(R.id.ll_scd_check_time).setOnClickListener(this);
        getView(R.id.iv_ascd_yuyin).setOnClickListener(this);
        getView(R.id.bt_scd_submit).setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        toSwitchUser();
    }

    /**
     * Finishes without calling setResult, so the caller gets no "Refresh" extra on this path.
     */
    private void forBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_scd_callLog:
                // Request code 100. The phone number returns through onActivityResult, which
                // matches on resultCode 100 rather than on this request code.
                startActivityForResult(new Intent(mContext, GetCallRecordActivity.class),100);
                break;

            case R.id.ll_scd_source:
                // A non-empty cache opens the picker at once. An empty one triggers a fetch with
                // code 5, and mHandler opens the picker when the list arrives.
                if (laiYuanList!=null && laiYuanList.size()!=0){
                    if (laiYuanList.size()>0){
                        showListDialog(laiYuanList, tv_scd_source);
                    }
                }else{
                    DictionaryManager.instance().getLaiYuanList(mContext,true,mHandler,5);
                }
                break;

            case R.id.ll_scd_focus_type:
                // Same pattern for the other dictionary, with code 0 for the fetch-then-show path.
                if (chengduList!=null && chengduList.size()!=0){
                    if (chengduList.size()>0){
                        showListDialog(chengduList, tv_scd_focus_type);
                    }
                }else{
                    DictionaryManager.instance().getChengDuList(mContext,true,mHandler,0);
                }
                break;

            case R.id.ll_scd_sex:
                // Labels and codes are paired by position: the first label maps to "1" and the
                // second to "0". setData uses the same mapping when it reads the bean.
                String[] sexName = new String[]{"男","女"};
                String[] sexIndex = new String[]{"1","0"};
                showStateDialog(sexName,sexIndex,tv_scd_sex);
                break;

            case R.id.ll_scd_client_type:
                // Codes 1 and 2, matching the labels setData chooses for custType.
                String[] clientTypeName = new String[]{"公客","私客"};
                String[] clientTypeIndex = new String[]{"1","2"};
                showStateDialog(clientTypeName,clientTypeIndex,tv_scd_client_type);
                break;

            case R.id.ll_scd_state:
                // Uses showStateListDialog rather than showStateDialog so that the picked position
                // is recorded. For example, picking the third item sets the tag to "4" and
                // stateIndex to 2.
                String[] stateName = new String[]{"待受理","已受理","无效"};
                String[] stateIndex = new String[]{"1","2","4"};
                showStateListDialog(stateName,stateIndex,tv_scd_state);
                break;

            case R.id.ll_scd_area:
                chooseAreaAndCircle(tv_scd_area);
                break;

            case R.id.ll_scd_address:
                Intent intent = new Intent();
                intent.setClass(mContext, HousingLocationActivity.class);
                Bundle bundle = new Bundle();
                // "chooseMap" carries the same value as the request code, 101, that
                // onActivityResult checks.
                bundle.putInt("chooseMap", 101);
                // The city is only passed when StringUtil.isNotEmpty(cityName) passes. The key is
                // spelled "ctiyName" as the receiving screen reads it.
                if (StringUtil.isNotEmpty(cityName)){
                    bundle.putString("ctiyName", cityName);
                }

                // Sends the current address label so the location screen can start from it.
                bundle.putString("address", tv_scd_address.getText().toString().trim());
                intent.putExtras(bundle);
                startActivityForResult(intent, 101);
                break;

            case R.id.ll_scd_demand_type:
                // Codes 1 to 7 follow the label order, the same mapping setData applies to
                // getNeedType.
                String[] demandTypeName = new String[]{"整租一室","整租二室","整租三室","整租四室","合租主卧","合租次卧","床位"};
                String[] demandTypeIndex = new String[]{"1","2","3","4","5","6","7"};
                showStateDialog(demandTypeName,demandTypeIndex,tv_scd_demand_type);
                break;

            case R.id.ll_scd_price:
                // Starting handles for the range dialog. For minPrice, "300" is raised to 500 and
                // an empty or non-numeric value stays at 500 because parseInt throws into the
                // catch. For maxPrice, "12000" and "400" both become 10000, while "8000" stays
                // 8000. The minimum is never capped from above, so "20000" is passed as is.
                int minPriceInt = 500;
                int maxPriceInt = 10000;

                try {
                    minPriceInt = Integer.parseInt(minPrice);
                    if (500>minPriceInt){
                        minPriceInt = 500;
                    }
                }catch (Exception e){

                }

                try {
                    maxPriceInt = Integer.parseInt(maxPrice);
                    if (10000<maxPriceInt || 500>maxPriceInt) {
                        maxPriceInt = 10000;
                    }
                }catch (Exception e){

                }

                // The dialog's bounds are fixed at 500 to 10000 and the label uses the default
                // locale's currency symbol. Nothing is stored here: getPrice is what writes a
                // ConEvent's range into the labels and the price strings.
                PriceRangePickerDialog.newInstance(500,
                        10000, minPriceInt, maxPriceInt,
                        Currency.getInstance(Locale.getDefault()).getSymbol()).show(
                        getSupportFragmentManager(), "slider");
                break;

            case R.id.ll_scd_check_time:
                String time = "";
                // Passes the bean's stored live time when there is one, otherwise an empty string.
                if (appointmentDetailBean!=null && StringUtil.isNotEmpty(appointmentDetailBean.getNeedLiveTime())){
                    time = appointmentDetailBean.getNeedLiveTime();
                }

                chooseTime(time);
                break;

            case R.id.iv_ascd_yuyin:
                // Constructs the dialog with et_scd_note as its target. No reference to it is kept
                // here.
                new XunFeiSoundDialog(mContext,et_scd_note);
                break;

            case R.id.bt_scd_submit:
                // With no network the tap does nothing and shows no message.
                if (Utils.isNetworkAvailable(mContext)){
                    submit();
                }
                break;

            case R.id.iv_tfour_back:
                // The back icon shares the exit confirmation with the key handler.
                toSwitchUser();
                break;

            default:
                break;
        }
    }

    /**
     * Shows LocationDialog anchored at v. Each callback sets one level of city, district and
     * circle and clears the levels below it. Labels are joined with "/", so city "A", district "B"
     * and circle "C" display as "A/B/C". The district and circle callbacks take the city part from
     * the cityName field rather than from their city argument.
     */
    private void chooseAreaAndCircle(final View v) {
        final LocationDialog popupView = new LocationDialog(ReserveEditInformationActivity.this);
        popupView.initView(v);
        popupView.setOnDialogClickListener(new LocationDialog.DialogClickListenerInterface() {
            @Override
            public void cityListChooseNoLimit() {
                tv_scd_area.setText(cityName);
                quYuId = "";
                shangQuanId = "";
                quYuName = "";
                shangQuanName = "";
                cityName = "";
                cityId = "";
                tv_scd_area.setText("");
            }

            @Override
            public void areaListChooseNoLimit(AreaCircleBean city) {
                quYuId = "";
                quYuName = "";
                shangQuanId = "";
                shangQuanName = "";
                cityName = city.getName();
                cityId = city.getId();
                tv_scd_area.setText(cityName);
            }

            @Override
            public void circleListChooseNoLimit(AreaCircleBean city, AreaCircleBean area) {
                if (area != null && StringUtil.isNotEmpty(area.getName())) {
                    quYuId = area.getId();
                    tv_scd_area.setText(cityName + "/" + area.getName());
                    quYuName = area.getName();
                    shangQuanName = "";
                    shangQuanId = "";
                }
            }

            @Override
            public void circleListChooseOther(AreaCircleBean city, AreaCircleBean area, AreaCircleBean circle) {
                if (area != null && StringUtil.isNotEmpty(area.getName()) && StringUtil.isNotEmpty(circle.getName())) {
                    quYuId = area.getId();
                    shangQuanId = circle.getId();
                    quYuName = area.getName();
                    shangQuanName = circle.getName();
                    tv_scd_area.setText(cityName + "/" + area.getName() + "/" + circle.getName());
                }
            }
        });
    }

    /**
     * setButton and setButton2 place the positive and negative buttons, and both report to
     * listener, which finishes only on the positive one.
     */
    private void toSwitchUser(){
        AlertDialog isExit = new AlertDialog.Builder(ReserveEditInformationActivity.this).create();
        isExit.setMessage("是否确定退出？");
        isExit.setButton("确定", listener);
        isExit.setButton2("取消", listener);
        isExit.show();
    }

    /**
     * The picker shows only year, month and day and opens on today's date via setDate. A selection
     * whose formatted text contains "1900" is ignored. Otherwise the label shows the date with
     * dots, while needLiveTime keeps the dashed yyyy-MM-dd form that submit sends.
     */
    private void chooseTime(String nowTime){
        Utils.closeInPut(ReserveEditInformationActivity.this);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.toFormatTime(date,"yyyy-MM-dd");
                if (!time.contains("1900")){
                    tv_scd_check_time.setText(time.replace("-","."));
                    ReserveEditInformationActivity.this.needLiveTime = time;
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(20)
                .setTitleText("选择时间")
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
        pvTime.returnData();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Same date picker under a different title. It formats the selected date twice, and the label
     * is derived from needLiveTime after assignment.
     */
    private void chooseTime(){
        Utils.closeInPut(ReserveEditInformationActivity.this);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (!DateUtils.toFormatTime(date,"yyyy-MM-dd").contains("1900")){
                    ReserveEditInformationActivity.this.needLiveTime = DateUtils.toFormatTime(date,"yyyy-MM-dd");
                    tv_scd_check_time.setText(needLiveTime.replace("-","."));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(20)
                .setTitleText("预约时间")
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * names and indexs are parallel arrays, and indexs must be at least as long as names. A pick
     * sets the label, the code tag and stateIndex from that item's position.
     */
    public void showStateListDialog(String names[],String indexs[],final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(ReserveEditInformationActivity.this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (int index=0;index<names.length;index++){
            final String name = names[index];
            final String num = indexs[index];
            final int finalIndex = index;
            dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setText(name);
                            textView.setTag(num);
                            ReserveEditInformationActivity.this.stateIndex = finalIndex;
                        }
                    });
        }
        dialog.show();
    }

    /**
     * Same as showStateListDialog, except that a pick does not touch stateIndex.
     */
    public void showStateDialog(String names[],String indexs[],final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(ReserveEditInformationActivity.this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (int index=0;index<names.length;index++){
            final String name = names[index];
            final String num = indexs[index];
            dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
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
     * Shows each entry's key and tags the view with its id. An empty list opens a dialog with no
     * items.
     */
    public void showListDialog(List<DictionaryBean> list,final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(ReserveEditInformationActivity.this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final DictionaryBean dictionaryBean:list){
            dialog.addSheetItem(dictionaryBean.getKey(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setText(dictionaryBean.getKey());
                            textView.setTag(dictionaryBean.getId());
                        }
                    });
        }
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (data != null) {
                try {
                    // lng and lat are only replaced when both pass the StringUtil.isNotEmpty check.
                    // Otherwise the earlier coordinates stay, while the address text is still
                    // updated from "name".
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
        }

        // Matched on resultCode alone, so any screen that returns 100 with data replaces the phone
        // field with its "phone" extra.
        if(resultCode==100 && data!=null){
            et_scd_phone.setText(data.getStringExtra("phone"));
        }

    }

    /**
     * Copies the bean into the form. A field is only written when its StringUtil.isNotEmpty check
     * passes; otherwise the layout default stays. The tags set here carry the same codes the
     * pickers use, so an unedited form submits the stored values.
     */
    private void setData(){

        // Each block below also sets the tag or field that submit reads, so an unedited field is
        // sent back unchanged.
        if (StringUtil.isNotEmpty(appointmentDetailBean.getName()))
        et_scd_name.setText(appointmentDetailBean.getName());

        if (StringUtil.isNotEmpty(appointmentDetailBean.getPhone()))
            et_scd_phone.setText(appointmentDetailBean.getPhone());

        if (appointmentDetailBean.getCustSource()!=null){
            if (StringUtil.isNotEmpty(appointmentDetailBean.getCustSource().getKey()))
                tv_scd_source.setText(appointmentDetailBean.getCustSource().getKey());

            if (StringUtil.isNotEmpty(appointmentDetailBean.getCustSource().getId()))
                tv_scd_source.setTag(appointmentDetailBean.getCustSource().getId());
        }

        if (appointmentDetailBean.getUrgent()!=null){
            if (StringUtil.isNotEmpty(appointmentDetailBean.getUrgent().getKey()))
                tv_scd_focus_type.setText(appointmentDetailBean.getUrgent().getKey());

            if (StringUtil.isNotEmpty(appointmentDetailBean.getUrgent().getId()))
                tv_scd_focus_type.setTag(appointmentDetailBean.getUrgent().getId());
        }

        // Any non-empty sex other than "1" is shown as the second label with tag "0".
        if (StringUtil.isNotEmpty(appointmentDetailBean.getSex())){
            if ("1".equals(appointmentDetailBean.getSex())){
                tv_scd_sex.setText("男");
                tv_scd_sex.setTag("1");
            }else{
                tv_scd_sex.setText("女");
                tv_scd_sex.setTag("0");
            }
        }

        // An unknown type code leaves the layout label but still becomes the tag, so it is sent
        // back as it was.
        if (StringUtil.isNotEmpty(appointmentDetailBean.getCustType())){
            if ("1".equals(appointmentDetailBean.getCustType())){
                tv_scd_client_type.setText("公客");
            }else if("2".equals(appointmentDetailBean.getCustType())){
                tv_scd_client_type.setText("私客");
            }
            tv_scd_client_type.setTag(appointmentDetailBean.getCustType());
        }

        // The label comes from AppointmentDetailUtil. An empty state defaults to code "1", which
        // gives submit's required state check a tag. stateIndex is not set here.
        if (StringUtil.isNotEmpty(appointmentDetailBean.getProcessState())){
            tv_scd_state.setText(AppointmentDetailUtil.chooseState(appointmentDetailBean.getProcessState()));
            tv_scd_state.setTag(appointmentDetailBean.getProcessState());
        }else{
            tv_scd_state.setText("待受理");
            tv_scd_state.setTag("1");
        }

        if (StringUtil.isNotEmpty(appointmentDetailBean.getWeixin()))
            et_scd_weiXin.setText(appointmentDetailBean.getWeixin());

        // Joins the present levels with "/" and skips the missing ones. For example, city "A", no
        // district and business "C" give "A/C", and a lone district gives just its name.
        String address = "";

        if (StringUtil.isNotEmpty(appointmentDetailBean.getCityName())
                || StringUtil.isNotEmpty(appointmentDetailBean.getNeedArea())
                || StringUtil.isNotEmpty(appointmentDetailBean.getNeedBusiness())){
            if (StringUtil.isNotEmpty(appointmentDetailBean.getCityName())){
                address = appointmentDetailBean.getCityName();
                cityName = appointmentDetailBean.getCityName();
            }

            if (StringUtil.isNotEmpty(appointmentDetailBean.getNeedArea())){
                if (StringUtil.isNotEmpty(address)){
                    address += "/"+appointmentDetailBean.getNeedArea();
                    quYuName = appointmentDetailBean.getNeedArea();
                }else{
                    address = appointmentDetailBean.getNeedArea();
                    quYuName = appointmentDetailBean.getNeedArea();
                }
            }

            if (StringUtil.isNotEmpty(appointmentDetailBean.getNeedBusiness())){
                if (StringUtil.isNotEmpty(address)){
                    address += "/"+appointmentDetailBean.getNeedBusiness();
                    shangQuanName = appointmentDetailBean.getNeedBusiness();
                }else{
                    address = appointmentDetailBean.getNeedBusiness();
                    shangQuanName = appointmentDetailBean.getNeedBusiness();
                }
            }
        }

        // Always written, so a bean without any area leaves the label empty.
        tv_scd_area.setText(address);

        // Ids are copied apart from names. A name without its id leaves that id empty, and submit
        // sends it empty.
        if (StringUtil.isNotEmpty(appointmentDetailBean.getCityId()))
            cityId = appointmentDetailBean.getCityId();
        if (StringUtil.isNotEmpty(appointmentDetailBean.getNeedAreaId()))
            quYuId = appointmentDetailBean.getNeedAreaId();
        if (StringUtil.isNotEmpty(appointmentDetailBean.getNeedBusinessId()))
            shangQuanId = appointmentDetailBean.getNeedBusinessId();

        if (StringUtil.isNotEmpty(appointmentDetailBean.getNeedAddress()))
            tv_scd_address.setText(appointmentDetailBean.getNeedAddress());

        // Codes 1 to 7 map to the same labels as the demand-type picker. An unknown code keeps the
        // layout label but is still stored as the tag.
        if (StringUtil.isNotEmpty(appointmentDetailBean.getNeedType())){
            String[] ss = {"整租一室","整租二室","整租三室","整租四室","合租主卧","合租次卧","床位"};
            String[] ss1 = {"1","2","3","4","5","6","7"};

            if ("1".equals(appointmentDetailBean.getNeedType())){
                tv_scd_demand_type.setText("整租一室");
            }else if("2".equals(appointmentDetailBean.getNeedType())){
                tv_scd_demand_type.setText("整租二室");
            }else if("3".equals(appointmentDetailBean.getNeedType())){
                tv_scd_demand_type.setText("整租三室");
            }else if("4".equals(appointmentDetailBean.getNeedType())){
                tv_scd_demand_type.setText("整租四室");
            }else if("5".equals(appointmentDetailBean.getNeedType())){
                tv_scd_demand_type.setText("合租主卧");
            }else if("6".equals(appointmentDetailBean.getNeedType())){
                tv_scd_demand_type.setText("合租次卧");
            }else if("7".equals(appointmentDetailBean.getNeedType())){
                tv_scd_demand_type.setText("床位");
            }
            tv_scd_demand_type.setTag(appointmentDetailBean.getNeedType());
        }

        // The price strings are set as well as the labels, so the range dialog starts from the
        // stored values and submit sends them back.
        if (StringUtil.isNotEmpty(appointmentDetailBean.getNeedMinPrice())){
            minPrice = appointmentDetailBean.getNeedMinPrice();
            ((TextView)getView(R.id.tv_scd_min_price)).setText(appointmentDetailBean.getNeedMinPrice());
        }

        if (StringUtil.isNotEmpty(appointmentDetailBean.getNeedMaxPrice())){
            maxPrice = appointmentDetailBean.getNeedMaxPrice();
            ((TextView)getView(R.id.tv_scd_max_price)).setText(appointmentDetailBean.getNeedMaxPrice());
            ((TextView)getView(R.id.tv_scd_max_price)).setHint("");
        }

        // The label uses dots, while needLiveTime keeps the stored dashed form.
        if (StringUtil.isNotEmpty(appointmentDetailBean.getNeedLiveTime())) {
            tv_scd_check_time.setText(appointmentDetailBean.getNeedLiveTime().replace("-", "."));
            needLiveTime = appointmentDetailBean.getNeedLiveTime();
        }

        if (StringUtil.isNotEmpty(appointmentDetailBean.getNeedRemark()))
            et_scd_note.setText(appointmentDetailBean.getNeedRemark());

    }

    /**
     * Check-in date in yyyy-MM-dd form. It is written by setData and by both time pickers, and
     * submit sends it only when non-empty.
     */
    private String needLiveTime = "";
    /**
     * Builds the update request from the form. Text fields and prices are only sent when their
     * StringUtil.isNotEmpty check passes, and tagged rows only when their tag is set. The area fields
     * are always sent. The id comes from appointmentDetailBean.
     */
    private void submit(){
        String url = NetUrl.SET_CLIENT_DATA;

        JSONObject paramsJSON = new JSONObject();
        try {

            // The record id always comes from the bean, so the edit targets the record this screen
            // was opened with.
            paramsJSON.put("id", appointmentDetailBean.getId());

            if (StringUtil.isNotEmpty(et_scd_name.getText().toString().trim()))
                paramsJSON.put("name", et_scd_name.getText().toString().trim());

            if (StringUtil.isNotEmpty(et_scd_phone.getText().toString().trim()))
                paramsJSON.put("phone", et_scd_phone.getText().toString().trim());

            // Source and urgency tags are sent as strings. The sex, state, client-type and demand
            // tags are put as the objects set in code, which are all Strings.
            if (tv_scd_source.getTag()!=null)
                paramsJSON.put("custSource", tv_scd_source.getTag().toString());

            if (tv_scd_focus_type.getTag()!=null)
                paramsJSON.put("urgent", tv_scd_focus_type.getTag().toString());

            if (tv_scd_sex.getTag()!=null)
            paramsJSON.put("sex", tv_scd_sex.getTag());

            // State is the one required field. Without its tag a toast is shown and no request is
            // made.
            if (tv_scd_state.getTag()!=null){
            paramsJSON.put("processState", tv_scd_state.getTag());
            }else{
                Utils.showToast(this,"请选择状态");
                return;
            }

            if (tv_scd_client_type.getTag()!=null)
            paramsJSON.put("custType", tv_scd_client_type.getTag());

            // Copied from the bean unchanged, since its row is hidden in initView.
            paramsJSON.put("custSourceType", appointmentDetailBean.getCustSourceType());

            if (StringUtil.isNotEmpty(et_scd_weiXin.getText().toString().trim()))
                paramsJSON.put("weixin", et_scd_weiXin.getText().toString().trim());

            if (StringUtil.isNotEmpty(minPrice))
                paramsJSON.put("needMinPrice", minPrice);

            if (StringUtil.isNotEmpty(maxPrice))
                paramsJSON.put("needMaxPrice",maxPrice);

            if (StringUtil.isNotEmpty(needLiveTime))
                paramsJSON.put("needLiveTime", needLiveTime);

            // The area fields are always sent, so empty strings go out after the area dialog
            // clears them.
            paramsJSON.put("needArea", quYuName);

            paramsJSON.put("needAreaId", quYuId);

            paramsJSON.put("needBusiness", shangQuanName);

            paramsJSON.put("needBusinessId", shangQuanId);

            if (StringUtil.isNotEmpty(tv_scd_address.getText().toString().trim()))
                paramsJSON.put("needAddress", tv_scd_address.getText().toString().trim());

            if (tv_scd_demand_type.getTag()!=null)
            paramsJSON.put("needType", tv_scd_demand_type.getTag());

            if (StringUtil.isNotEmpty(et_scd_note.getText().toString().trim()))
                paramsJSON.put("needRemark",et_scd_note.getText().toString().trim());

            Log.e("TAG------","提交资料URL："+url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts the JSON body. The reply comes back through the listener below.
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                Log.e("TAG------","提交资料返回："+content);
                try {
                    // Utils.jsonResult extracts a status code from the reply. Only "200" ends the
                    // screen, and any other code or an exception while handling it leaves the form
                    // open.
                    String code = Utils.jsonResult(mContext, content);
                    if ("200".equals(code)){

                        // The caller receives result code 100 with "Refresh" and, when a state was
                        // picked, "chooseViewPage" set to that state's position.
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("Refresh","This");
                        if (stateIndex!=-1){
                            resultIntent.putExtra("chooseViewPage",stateIndex);
                        }
                        setResult(100,resultIntent);
                        finish();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
            }
        });
    }


    /**
     * Runs on the main thread for each ConEvent posted while this activity is registered. It
     * updates both labels, clears the max label's hint, and stores the new bounds for the next
     * range dialog and for submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPrice(ConEvent conEvent){
        tv_scd_min_price.setText(conEvent.getMinPrice());
        tv_scd_max_price.setText(conEvent.getMaxPrice());
        tv_scd_max_price.setHint("");
        minPrice = conEvent.getMinPrice();
        maxPrice = conEvent.getMaxPrice();
    }

}
