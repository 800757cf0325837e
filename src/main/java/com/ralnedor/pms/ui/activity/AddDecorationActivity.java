/*
 * Collects a new decoration record for one house and posts it to the server. The house comes
 * either from the "houseParentId" launch extra or from SearchActivity, the worker from
 * SelectWorkerActivity and the photos from PhotoSelectorActivity. Each picker returns through
 * onActivityResult, routed by request code 110, 999 or 0, and fills a field or view that submit
 * later reads. submit checks that each required view no longer shows its placeholder text, then
 * saveInfo builds the request from the views' current text. A response code of "200" refreshes the
 * open DecorationActivity list and closes this screen.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.DecorationList;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.MyEditTextDialog;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.EditTextUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.photoselector.util.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddDecorationActivity extends BaseActivity {
    private TextView tv_select_gongren;       //选择工人
    private Context mContext;
    private RelativeLayout add_fit_state_rl;//选择装修状态
    private TextView add_fit_state_tv;      //选择装修状态
    /**
     * Holds the three status labels shown in the action sheet; saveInfo maps these same labels to
     * status codes "0", "1" and "2", so the two places must stay in step.
     */
    private List<String> fitUpStateList;  //选择装修状态

    private EditText fit_up_name_ed,  //装修名称
            et_addr_note, //填写备注
            fit_up_money_tv;//填写费用
    private TextView et_fit_end_time;   //装修结束时间
    private TextView et_fit_start_time; //装修开始时间
    private RelativeLayout rl_fit_money;   //装修费用布局
    private PhotoHorizontalScrollView hsv_fit_showphoto;

    private RelativeLayout rl_bse_sousuo;//搜索框布局
    private TextView et_arc_search;   //搜索框
    private ImageView iv_addr_yuyin;  //语音
    /**
     * Empty means no house is chosen yet, and submit refuses to send while it is empty; it is
     * filled from the launch extra or from the search result.
     */
    private String searchHouseId = "";
    /**
     * Set only from the worker picker result, and stays empty until a worker is picked; submit
     * checks the worker label, not this id.
     */
    private String gongrenId = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Inflates the layout into the base activity's container and looks up the views; the
        // status list is filled here so it is ready before any click.
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_adddecoration, null);
        addViewToParentLayout(view);
        tv_select_gongren = (TextView) view.findViewById(R.id.tv_select_gongren);
        add_fit_state_rl = (RelativeLayout) view.findViewById(R.id.add_fit_state_rl);
        add_fit_state_tv = (TextView) view.findViewById(R.id.add_fit_state_tv);
        fitUpStateList = new ArrayList<>();
        addFitUp();
        fit_up_name_ed = (EditText) view.findViewById(R.id.fit_up_name_ed);
        et_fit_start_time = (TextView) view.findViewById(R.id.et_fit_start_time);
        et_fit_end_time = (TextView) view.findViewById(R.id.et_fit_end_time);
        fit_up_money_tv = (EditText) view.findViewById(R.id.fit_up_money_tv);
        EditTextUtil.getInstance().setEditTextNum(fit_up_money_tv);
        et_addr_note = (EditText) view.findViewById(R.id.et_addr_note);
        iv_addr_yuyin = (ImageView) view.findViewById(R.id.iv_addr_yuyin);
        hsv_fit_showphoto = (PhotoHorizontalScrollView) view.findViewById(R.id.hsv_fit_showphoto);
        et_arc_search = (TextView) view.findViewById(R.id.tv_lws_search);
        rl_bse_sousuo = (RelativeLayout) view.findViewById(R.id.rl_bse_sousuo);
    }

    private void addFitUp() {
        fitUpStateList.add("待装修");
        fitUpStateList.add("装修中");
        fitUpStateList.add("装修完成");
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(v_tfour_status_bar);
        tv_tfour_name.setText("添加装修");
    }

    @Override
    protected void initData() {
        try {
            // Reads the house passed in by the caller; a failed cast and a missing extra both end
            // as an empty id.
            searchHouseId = (String) getIntent().getSerializableExtra("houseParentId");
        } catch (Exception e) {
            searchHouseId = "";
        }
        if (searchHouseId == null) {
            searchHouseId = "";
        }
        // With no house given, the search bar is shown so one can be picked; with one given, it is
        // hidden and the passed house is used as is.
        if (searchHouseId.equals("")) {
            rl_bse_sousuo.setVisibility(View.VISIBLE);
        } else {
            rl_bse_sousuo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        tv_select_gongren.setOnClickListener(this);
        add_fit_state_rl.setOnClickListener(this);
        et_fit_end_time.setOnClickListener(this);
        et_fit_start_time.setOnClickListener(this);
        findViewById(R.id.tv_addr_submit).setOnClickListener(this);
        iv_addr_yuyin.setOnClickListener(this);
        et_arc_search.setOnClickListener(this);
        hsv_fit_showphoto.setAddPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Opens the photo picker with request code 0 only when the network is reachable;
                // otherwise the tap does nothing.
                if (isNetworkAvailable(mContext)) {
                    CommonUtils.launchActivityForResult(AddDecorationActivity.this, PhotoSelectorActivity.class, 0);
                }
            }
        });
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Closes the screen for whatever key the base class forwards here.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_fit_state_rl:
                showListDialog(fitUpStateList, add_fit_state_tv);
                break;
            case R.id.et_fit_end_time:
                chooseTime(et_fit_end_time.getText().toString(), et_fit_end_time);
                break;
            case R.id.et_fit_start_time:
                chooseTime(et_fit_start_time.getText().toString(), et_fit_start_time);
                break;
            case R.id.tv_select_gongren:
                Intent intent1 = new Intent();
                intent1.setClass(mContext, SelectWorkerActivity.class);
                Bundle bundle = new Bundle();
                // Sends 999 both as the "gongren" extra and as the request code; the worker result
                // is matched on 999 in onActivityResult.
                bundle.putInt("gongren", 999);
                intent1.putExtras(bundle);
                startActivityForResult(intent1, 999);
                break;
            case R.id.iv_addr_yuyin://点击语音
                new XunFeiSoundDialog(mContext, et_addr_note);
                break;
            case R.id.tv_addr_submit://提交
                submit();
                break;
            case R.id.tv_lws_search://搜索
                Intent intent = new Intent();
                intent.setClass(mContext, SearchActivity.class);
                Bundle bundle2 = new Bundle();
                // The search result is matched on request code 110, the same number sent as
                // "chooseMap".
                bundle2.putInt("chooseMap", 110);
                bundle2.putString("isType", "2");
                intent.putExtras(bundle2);
                startActivityForResult(intent, 110);
                break;
            case R.id.iv_tfour_back:
                finish();
                break;
        }
    }

    /**
     * Adds one sheet item per string; each item's listener captures its own string and writes it
     * into the target view, ignoring the index passed to onClick. Picking "装修中" sets the view to
     * that label, which saveInfo later turns into status "1".
     */
    public void showListDialog(List<String> fitUpStateList, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(mContext);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final String state : fitUpStateList) {
            dialog.addSheetItem(state, ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText(state);
                }
            });
        }
        dialog.show();
    }

    /**
     * Opens a text dialog prefilled with the view's current text; confirming replaces the text
     * with the input, and cancelling leaves it unchanged.
     */
    private void openEditTextDialog(final TextView textView) {
        //编辑对话框（输入框）
        MyEditTextDialog myEditTextDialog = new MyEditTextDialog();
        myEditTextDialog.showMyEditDialog(mContext, textView.getText().toString(), new MyEditTextDialog.OnDialogButtonClickedListenered() {
            // 编辑框对话框 按钮点击接口,返回按钮点击
            @Override
            public void onCancelClicked() {

            }

            // 编辑框对话框 确定按钮
            @Override
            public void onConfirmClicked(String inputText) {
                textView.setText(inputText);
            }
        });
    }

    /**
     * 选择日期
     */
    private void chooseTime(String nowTime, final TextView view) {
        // Hides the soft keyboard first so it does not cover the picker.
        Utils.closeInPut(this);
        // Builds a picker showing only year, month and day, the first three flags of setType; it
        // opens on today's date, set just before show.
        TimePickerView pvTime = new TimePickerView.Builder(this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {     //选中事件回调
                        // Formats the choice as yyyy-MM-dd; a result containing "1900" is ignored
                        // and the old text stays, otherwise the text is replaced and turned black.
                        String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                        if (!time.contains("1900")) {
                            view.setText(time);
                            view.setTextColor(Color.BLACK);
                        }

                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(20).setTitleText("选择时间")

                .isCenterLabel(false).setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();

        pvTime.returnData();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * 提交
     */
    private void submit() {
        // Each check compares a view's text with its placeholder, so a view still showing the
        // placeholder counts as empty. Checks run in order and only the first failure is toasted:
        // end time, house, name, start time, money, then worker.
        if ("截止时间".equals(et_fit_end_time.getText().toString())) {
            Utils.showToast(mContext, "请选择装修时间");
        } else if ("".equals(searchHouseId)) {
            Utils.showToast(mContext, "请选择你要装修的房源");
        } else if ("请填写项目名称".equals(fit_up_name_ed.getText().toString())) {
            Utils.showToast(mContext, "请填写项目名称");
        } else if ("开始时间".equals(et_fit_start_time.getText().toString())) {
            Utils.showToast(mContext, "请选择开始时间");
        } else {
            if ("".equals(fit_up_money_tv.getText().toString())) {
                Utils.showToast(mContext, "请填写预计费用");
            } else if ("选择工人".equals(tv_select_gongren.getText().toString())) {
                Utils.showToast(mContext, "您还未选择工人");
            } else {
                // Reached only when every check above passes.
                saveInfo();
            }
        }
    }

    private void saveInfo() {
        // Copies the view texts into one DecorationList entry; the dates are the yyyy-MM-dd
        // strings written by the picker.
        DecorationList decorationList = new DecorationList();
        decorationList.setName(fit_up_name_ed.getText().toString());
        decorationList.setBeginTime(et_fit_start_time.getText().toString());
        decorationList.setEndTime(et_fit_end_time.getText().toString());
        decorationList.setPredictMoney(fit_up_money_tv.getText().toString());
        decorationList.setWorkerId(gongrenId);

        // A note still showing its placeholder is sent as an empty comment.
        if ("请填写".equals(et_addr_note.getText().toString())) {
            decorationList.setComment("");
        } else {
            decorationList.setComment(et_addr_note.getText().toString());
        }

        // Maps the label to a status code: 待装修 to "0", 装修中 to "1", 装修完成 to "2"; any other text
        // leaves the status unset.
        if ("待装修".equals(add_fit_state_tv.getText().toString())) {
            decorationList.setDecorationStatus("0");
        } else if ("装修中".equals(add_fit_state_tv.getText().toString())) {
            decorationList.setDecorationStatus("1");
        } else if ("装修完成".equals(add_fit_state_tv.getText().toString())) {
            decorationList.setDecorationStatus("2");
        }
        // New records are always sent as not settled, "0".
        decorationList.setIsSettlement("0");
        decorationList.setGcid(BaseApplication.getCurrentUser().getGcid());
        List<PicUrl> picUrls = new ArrayList<>();
        // The entry's own picture list is built with "" as the second argument, while the
        // top-level picList below uses "1"; both come from the same photo strip.
        List<PicUrl> PicUrlList = hsv_fit_showphoto.getPhotos("14", "");
        decorationList.setPicList(PicUrlList);
        List<DecorationList> decorationLists = new ArrayList<>();
        decorationLists.add(decorationList);
        String url = NetUrl.CHANGE_FITUP_STATE;
        JSONObject paramsJSON = new JSONObject();
        // The body is filled only while a user is logged in; houseId is left out when empty, and
        // decorationList goes as a one-element list.
        try {
            if (BaseApplication.getCurrentUser() != null) {
                if (StringUtil.isNotEmpty(searchHouseId)) {
                    paramsJSON.put("houseId", searchHouseId);
                }
                paramsJSON.put("decorationList", decorationLists);
                paramsJSON.put("picList", getPicUrlList());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG------", "获取未做维修数量返回：" + response);
                try {
                    // Parsing first makes a malformed body throw into the catch, so the screen
                    // stays open.
                    JSON.parseObject(response);
                    // Only code "200" counts as success: the static DecorationActivity instance,
                    // if one exists, reloads its list before this screen finishes. Any other code,
                    // and onFailure, leave the form open for another try.
                    if ("200".equals(Utils.jsonResult(mContext, response))) {
                        //刷新
                        if (DecorationActivity.instance != null) {
                            DecorationActivity.instance.getListData();
                        }
                        finish();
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

    //获取图片集合
    public List<PicUrl> getPicUrlList() {
        // Clears the field's previous list, then replaces it with a fresh list from the photo
        // strip using "1" as the second argument; the new list is kept in the field and returned.
        PicUrlList.clear();
        PicUrlList = hsv_fit_showphoto.getPhotos("14", "1");
        return PicUrlList;
    }

    private List<PicUrl> PicUrlList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes results by request code: 110 from the house search, 0 from the photo picker, 999
        // from the worker picker.
        if (requestCode == 110) {
            if (data != null) {
                //赋值房源id
                try {
                    // House id and address are each overwritten only when the result carries a
                    // non-empty value, so a blank result keeps the earlier choice.
                    if (StringUtil.isNotEmpty(data.getStringExtra("houseId"))) {
                        searchHouseId = data.getStringExtra("houseId");
                    }
                    if (StringUtil.isNotEmpty(data.getStringExtra("houseAddress"))) {
                        et_arc_search.setText(data.getStringExtra("houseAddress"));
                    }
                } catch (Exception e) {
                    // Any exception while reading the search result only shows a toast; the
                    // earlier house choice is kept.
                    showToast("搜索异常,请重新输入!");
                }

            }
        } else if (requestCode == 0) {
            if (data != null && data.getExtras() != null) {
                //获取选择的图片列表
                List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                // An empty or missing selection returns early and leaves the photo strip
                // unchanged.
                if (photos == null || photos.isEmpty()) {
                    return;
                }
                hsv_fit_showphoto.forAddPhotoCut(photos);
            }
        } else if (requestCode == 999) {
            if (requestCode == 999) {
                if (data != null && data.getExtras() != null) {
                    // The name and id are taken together only when the name is non-empty; the name
                    // replaces the placeholder label that submit checks.
                    if (StringUtil.isNotEmpty(data.getStringExtra("gongrenn"))) {
                        String gongrenName = data.getStringExtra("gongrenn");
                        gongrenId = data.getStringExtra("gongrendi");
                        tv_select_gongren.setText(gongrenName);
                    }
                }
            }
        }
    }
}
