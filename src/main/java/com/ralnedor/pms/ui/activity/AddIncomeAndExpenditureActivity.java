/*
 * A form screen for creating, editing or deleting one income or expense record, chosen by the
 * launching intent's extras. initData reads those extras and either fills the form from the passed
 * bean (edit mode) or shapes the two kind buttons from the user's permissions (new mode). It also
 * starts an async fetch of the cost-type list that the type picker needs. Saving or deleting
 * validates the fields, writes them into the same bean and returns it to the caller through
 * setResult with an "isDelete" marker, then finishes. Photos come back from a picker activity and
 * go into the scroll view, which must finish uploading before the form can be submitted.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.AddIncomeAndExpenditureBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.EditTextUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.google.gson.reflect.TypeToken;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.photoselector.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddIncomeAndExpenditureActivity extends BaseActivity {

    /**
     * tv_asz_bOne and tv_asz_bTwo are the paired kind buttons. tv_asz_bThree is shown alone when
     * the user holds only one of the two permissions of a group, and no click listener is set on
     * it.
     */
    private TextView tv_asz_bOne,tv_asz_bTwo,tv_asz_bThree, tv_asz_fyType, tv_asz_startTime, tv_asz_endTime, tv_asz_save;
    private LinearLayout ll_asz_fyType;
    private EditText et_asz_money, et_asz_note;
    /**
     * type is "1" for income and "2" for expense. modeType selects the permission group: "zk",
     * "yz", "fy" or "yy". Any other value matches no branch, so the buttons are left untouched.
     * indentType is "1" for the first button and "2" for the second, and starts at "1", or at the
     * edited record's own.
     */
    private String type, indentType = "1", isModify,modeType;
    /**
     * Holds the attached photos. save and delete are refused while its isUploadWin() returns
     * false.
     */
    private PhotoHorizontalScrollView dhs_asz_photo;
    /**
     * Filled only by a successful getZiDian response, so it stays null until the network call
     * returns. The type row refetches when it is null or empty.
     */
    private List<DictionaryBean> costTypeList;
    /**
     * The bean passed in by the launching intent. setSzIfo writes the form into this same object
     * and returns it, so the caller must supply it in both new and edit mode.
     */
    private AddIncomeAndExpenditureBean addSZ;
    /**
     * imageFresh is the title bar's right icon, reused here as the delete button. It is hidden
     * unless the screen opens in edit mode.
     */
    private ImageView imageFresh,iv_addr_yuyin;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mContext is used by the toasts, the permission checks and the HTTP call, so it must be
        // set before any of them runs.
        mContext = this;
        // The layout is inflated without a parent and handed to the base class, so the
        // findViewById calls below only work after addViewToParentLayout has attached it.
        View view = View.inflate(mContext, R.layout.activity_addincomeandexpenditure, null);
        addViewToParentLayout(view);

        tv_asz_bOne = (TextView) findViewById(R.id.tv_asz_bOne);
        tv_asz_bTwo = (TextView) findViewById(R.id.tv_asz_bTwo);
        tv_asz_bThree = (TextView) findViewById(R.id.tv_asz_bThree);
        ll_asz_fyType = (LinearLayout) findViewById(R.id.ll_asz_fyType);
        tv_asz_fyType = (TextView) findViewById(R.id.tv_asz_fyType);
        et_asz_money = (EditText) findViewById(R.id.et_asz_money);
        EditTextUtil.getInstance().setEditTextNum(et_asz_money);
        // Moves the cursor after any text already in the field rather than leaving it at position
        // 0.
        et_asz_money.setSelection(et_asz_money.getText().length());
        tv_asz_startTime = (TextView) findViewById(R.id.tv_asz_startTime);
        tv_asz_endTime = (TextView) findViewById(R.id.tv_asz_endTime);
        et_asz_note = (EditText) findViewById(R.id.et_asz_note);
        et_asz_note.setSelection(et_asz_note.getText().length());
        tv_asz_save = (TextView) findViewById(R.id.tv_asz_save);

        dhs_asz_photo = (PhotoHorizontalScrollView) findViewById(R.id.dhs_asz_photo);
        iv_addr_yuyin = (ImageView) findViewById(R.id.iv_addr_yuyin);

        // Both date fields start at today in yyyy-MM-dd, the same pattern the date picker writes.
        // A new record therefore passes the empty-date checks in setSzIfo without the user
        // touching them.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new Date());
        tv_asz_startTime.setText(date);
        tv_asz_endTime.setText(date);


    }

    @Override
    protected void initTitleBar() {
        // The title text set here is replaced with the edit title by initData when isModify is
        // "modify".
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("添加收支");
        imageFresh = (ImageView) findViewById(R.id.iv_tfour_pad11);
        // The same dimension is used for all four sides, so the delete icon keeps an even inset
        // inside the title bar's tap area.
        imageFresh.setPadding(getCount(R.dimen.px_26), getCount(R.dimen.px_26), getCount(R.dimen.px_26), getCount(R.dimen.px_26));
        imageFresh.setImageDrawable(getResources().getDrawable(R.drawable.delete_white));
        // The icon starts hidden, and initData shows it only in edit mode. In new mode the delete
        // case in onClick therefore cannot be reached.
        imageFresh.setVisibility(View.GONE);

    }

    /**
     * Uses imageFresh, which initTitleBar assigns, so initTitleBar must run before this method.
     */
    @Override
    protected void initData() {

        // Starts the type tag as an empty string, so setSzIfo's getTag().toString() has a value
        // and its empty check shows the choose-type toast until a type is picked.
        tv_asz_fyType.setTag("");

        // Runs before the extras are read, so the cost-type request is in flight whichever mode
        // the screen opens in.
        getZiDian();

        try {
            type = getIntent().getStringExtra("type");
            isModify = getIntent().getStringExtra("isModify");
            modeType = getIntent().getStringExtra("modeType");
            // Any exception from reading the extras, or from setViewData or powerJudge, is caught
            // below, and the screen stays in whatever state it had reached.
            addSZ = (AddIncomeAndExpenditureBean)getIntent().getSerializableExtra("AddIncomeAndExpenditureBean");

            //修改状态
            if ("modify".equals(isModify)){

                // Only edit mode reveals the delete icon. Its click calls setSzIfo with
                // "isDelete", so the caller receives the edited bean together with the delete
                // marker.
                imageFresh.setVisibility(View.VISIBLE);
                tv_tfour_name.setText("修改收支");
                // In edit mode the buttons are shaped from the record's own kind plus permissions,
                // and powerJudge is not called.
                setViewData(addSZ);


            } else{//新增权限判断
                // New mode: the record has no kind yet, so only the permissions decide whether
                // both buttons or a single fixed one are shown.
                powerJudge();

            }

        } catch (Exception e) {
        }

    }

    @Override
    protected void initOnclickListenter() {

        // Every view registered here goes to the one onClick switch below, which tells them apart
        // by view id. tv_asz_bThree is not registered.
        iv_tfour_back.setOnClickListener(this);
        tv_asz_bOne.setOnClickListener(this);
        tv_asz_bTwo.setOnClickListener(this);
        ll_asz_fyType.setOnClickListener(this);
        tv_asz_startTime.setOnClickListener(this);
        tv_asz_endTime.setOnClickListener(this);
        tv_asz_save.setOnClickListener(this);
        imageFresh.setOnClickListener(this);
        iv_addr_yuyin.setOnClickListener(this);


        // The add-photo tile launches the picker with request code 0. onActivityResult matches
        // that code to pass the chosen photos back into the scroll view.
        dhs_asz_photo.setAddPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no network the tap does nothing: the picker is not launched and no message
                // is shown.
                if (isNetworkAvailable(mContext)) {// 没有网络就不能上传照片
                    CommonUtils.launchActivityForResult(AddIncomeAndExpenditureActivity.this, PhotoSelectorActivity.class, 0);
                }
            }
        });

    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Any key routed here through the base class simply finishes the screen. No result is set,
        // so the caller gets Android's default cancelled result and the bean is not returned.
        forBack();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_addr_yuyin:
                // The dialog is given the note field as its target, and it is built and left to
                // run on its own, so no reference to it is kept.
                new XunFeiSoundDialog(mContext, et_asz_note);
                break;

            // Selecting the first button styles it as active, styles the second as inactive and
            // sets indentType to "1". That is the value setSzIfo stores on save.
            case R.id.tv_asz_bOne:

                tv_asz_bOne.setTextColor(getResources().getColor(R.color.white));
                tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                tv_asz_bTwo.setTextColor(getResources().getColor(R.color.green_49d65c));
                tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                indentType = "1";

                break;

            case R.id.tv_asz_bTwo:

                tv_asz_bOne.setTextColor(getResources().getColor(R.color.green_49d65c));
                tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                tv_asz_bTwo.setTextColor(getResources().getColor(R.color.white));
                tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                // Mirror of the first button's case: the second becomes active and indentType
                // becomes "2". Tapping the already active button only reapplies the same styling.
                indentType = "2";

                break;

            case R.id.ll_asz_fyType:

                // The list is filled asynchronously by getZiDian. Until it arrives, a tap shows a
                // toast and starts another fetch instead of opening the picker.
                if (costTypeList != null && costTypeList.size() != 0) {

                    showListDialog(costTypeList,tv_asz_fyType);

                } else {
                    Utils.showToast(mContext, "正在获取费用类型!");
                    getZiDian();
                }

                break;

            case R.id.tv_asz_startTime:

                // Both date rows share chooseTime, which writes the chosen day back into the row
                // that was tapped.
                chooseTime(tv_asz_startTime.getText().toString(),tv_asz_startTime);

                break;

            case R.id.tv_asz_endTime:

                chooseTime(tv_asz_endTime.getText().toString(),tv_asz_endTime);

                break;

            case R.id.tv_asz_save:

                // Save and delete share setSzIfo and differ only in the marker string returned to
                // the caller. Delete therefore also needs every required field filled in.
                setSzIfo("save");

                break;

            case R.id.iv_tfour_pad11://删除

                setSzIfo("isDelete");

                break;

            case R.id.iv_tfour_back:
                // The back icon takes the same path as the key handler: the screen finishes
                // without a result.
                forBack();
                break;

        }

    }


    /**
     * 选择时间
     */
    private void chooseTime(String nowTime,final TextView view) {

        // Hides the soft keyboard first so it does not cover the picker that opens next.
        Utils.closeInPut(this);

        // The listener gets the picked Date and formats it with the same yyyy-MM-dd pattern
        // initView uses, so both dates always share one format.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                // A formatted date containing "1900" is ignored and the row keeps its previous
                // text. Any other day, for example 2024-03-05, replaces it.
                if (!time.contains("1900")) {
                    view.setText(time);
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
        // The picker is configured for year, month and day only (the first three flags of
        // setType), so the time part of the Date is dropped by the format above.
        pvTime.returnData();
        // The picker always opens at the current date, whatever the row currently shows.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();

    }

    /**
     * 赋值修改数据
     * @param addSZ
     */
    private void setViewData(AddIncomeAndExpenditureBean addSZ){

        // The record keeps its own kind when no permission branch below matches; each branch that
        // does sets this same value.
        if (StringUtil.isNotEmpty(addSZ.getIndentType())){
            indentType = addSZ.getIndentType();
        }

        // The outer branch picks the income or expense permission names by type, and each inner
        // branch picks the group by modeType. Every group follows the same pattern, with different
        // permission keys.
        if ("1".equals(type)){//收入

            if ("zk".equals(modeType)){

                // StringUtil.isNotEmpty is used in the same sense here as in the field checks of
                // setSzIfo. A change to its meaning affects both places.
                if (StringUtil.isNotEmpty(addSZ.getIndentType())){
                    if ("1".equals(addSZ.getIndentType())){

                        // When the record is of the first kind and both permissions of the group
                        // are held, the first button is styled active and the second inactive. The
                        // button labels are left as the layout defines them here, unlike
                        // powerJudge, which sets them.
                        if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_zk_ys")&&Utils.havePermissions(mContext,false,"fq_cw_fwsz_zk_ss")){

                            tv_asz_bOne.setTextColor(getResources().getColor(R.color.white));
                            tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                            tv_asz_bTwo.setTextColor(getResources().getColor(R.color.green_up));
                            tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                            indentType = "1";

                        }else if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_zk_ys")){

                            // With only the first permission of the group, the pair is hidden and
                            // the single button shows that kind. Since tv_asz_bThree has no
                            // listener, indentType stays "1" through to save.
                            tv_asz_bOne.setVisibility(View.GONE);
                            tv_asz_bTwo.setVisibility(View.GONE);
                            tv_asz_bThree.setVisibility(View.VISIBLE);
                            tv_asz_bThree.setText("预收");
                            indentType = "1";
                        }
                    }else if ("2".equals(addSZ.getIndentType())){

                        // Same check for a record of the second kind: with both permissions the
                        // second button starts active, matching the record.
                        if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_zk_ys")&&Utils.havePermissions(mContext,false,"fq_cw_fwsz_zk_ss")){

                            tv_asz_bOne.setTextColor(getResources().getColor(R.color.green_up));
                            tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                            tv_asz_bTwo.setTextColor(getResources().getColor(R.color.white));
                            tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                            indentType = "2";

                        }else if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_zk_ss")){

                            // With only the second permission, the fixed single button shows that
                            // kind and indentType is kept at "2".
                            tv_asz_bOne.setVisibility(View.GONE);
                            tv_asz_bTwo.setVisibility(View.GONE);
                            tv_asz_bThree.setVisibility(View.VISIBLE);
                            tv_asz_bThree.setText("实收");
                            indentType = "2";
                        }
                    }
                }

            }else if ("yz".equals(modeType)){

                if (StringUtil.isNotEmpty(addSZ.getIndentType())){
                    if ("1".equals(addSZ.getIndentType())){

                        if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_yz_ys")&&Utils.havePermissions(mContext,false,"fq_cw_fwsz_yz_ss")){

                            tv_asz_bOne.setTextColor(getResources().getColor(R.color.white));
                            tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                            tv_asz_bTwo.setTextColor(getResources().getColor(R.color.green_up));
                            tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                            indentType = "1";

                        }else if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_yz_ys")){

                            tv_asz_bOne.setVisibility(View.GONE);
                            tv_asz_bTwo.setVisibility(View.GONE);
                            tv_asz_bThree.setVisibility(View.VISIBLE);
                            tv_asz_bThree.setText("预收");
                            indentType = "1";

                        }

                    }else if ("2".equals(addSZ.getIndentType())){

                        if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_yz_ys")&&Utils.havePermissions(mContext,false,"fq_cw_fwsz_yz_ss")){

                            tv_asz_bOne.setTextColor(getResources().getColor(R.color.green_up));
                            tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                            tv_asz_bTwo.setTextColor(getResources().getColor(R.color.white));
                            tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                            indentType = "2";

                        }else if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_yz_ss")){

                            tv_asz_bOne.setVisibility(View.GONE);
                            tv_asz_bTwo.setVisibility(View.GONE);
                            tv_asz_bThree.setVisibility(View.VISIBLE);
                            tv_asz_bThree.setText("实收");
                            indentType = "2";
                        }
                    }
                }
            }else if ("fy".equals(modeType)){

                if (StringUtil.isNotEmpty(addSZ.getIndentType())){
                    if ("1".equals(addSZ.getIndentType())){

                        if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_ys")&&Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_ss")){

                            tv_asz_bOne.setTextColor(getResources().getColor(R.color.white));
                            tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                            tv_asz_bTwo.setTextColor(getResources().getColor(R.color.green_up));
                            tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                            indentType = "1";

                        }else if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_ys")){

                            tv_asz_bOne.setVisibility(View.GONE);
                            tv_asz_bTwo.setVisibility(View.GONE);
                            tv_asz_bThree.setVisibility(View.VISIBLE);
                            tv_asz_bThree.setText("预收");
                            indentType = "1";

                        }


                    }else if ("2".equals(addSZ.getIndentType())){

                        if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_ys")&&Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_ss")){

                            tv_asz_bOne.setTextColor(getResources().getColor(R.color.green_up));
                            tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                            tv_asz_bTwo.setTextColor(getResources().getColor(R.color.white));
                            tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                            indentType = "2";

                        }else if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_ss")){

                            tv_asz_bOne.setVisibility(View.GONE);
                            tv_asz_bTwo.setVisibility(View.GONE);
                            tv_asz_bThree.setVisibility(View.VISIBLE);
                            tv_asz_bThree.setText("实收");
                            indentType = "2";
                        }
                    }
                }

            }else if ("yy".equals(modeType)){

                if (StringUtil.isNotEmpty(addSZ.getIndentType())){
                    if ("1".equals(addSZ.getIndentType())){

                        if (Utils.havePermissions(mContext,false,"fq_cw_yysz_ys")&&Utils.havePermissions(mContext,false,"fq_cw_yysz_ss")){

                            tv_asz_bOne.setTextColor(getResources().getColor(R.color.white));
                            tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                            tv_asz_bTwo.setTextColor(getResources().getColor(R.color.green_up));
                            tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                            indentType = "1";

                        }else if (Utils.havePermissions(mContext,false,"fq_cw_yysz_ys")){

                            tv_asz_bOne.setVisibility(View.GONE);
                            tv_asz_bTwo.setVisibility(View.GONE);
                            tv_asz_bThree.setVisibility(View.VISIBLE);
                            tv_asz_bThree.setText("预收");
                            indentType = "1";
                        }

                    }else if ("2".equals(addSZ.getIndentType())){

                        if (Utils.havePermissions(mContext,false,"fq_cw_yysz_ys")&&Utils.havePermissions(mContext,false,"fq_cw_yysz_ss")){

                            tv_asz_bOne.setTextColor(getResources().getColor(R.color.green_up));
                            tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                            tv_asz_bTwo.setTextColor(getResources().getColor(R.color.white));
                            tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                            indentType = "2";

                        }else if (Utils.havePermissions(mContext,false,"fq_cw_yysz_ss")){

                            tv_asz_bOne.setVisibility(View.GONE);
                            tv_asz_bTwo.setVisibility(View.GONE);
                            tv_asz_bThree.setVisibility(View.VISIBLE);
                            tv_asz_bThree.setText("实收");
                            indentType = "2";
                        }
                    }
                }
            }


        }else if ("2".equals(type)) {//支出

            // Expense records repeat the income structure with the expense permission keys. Only
            // the single-button labels change, to 预支 and 实支.
            if ("zk".equals(modeType)) {

                if (StringUtil.isNotEmpty(addSZ.getIndentType())) {
                    if ("1".equals(addSZ.getIndentType())) {

                        // Example: type "2", modeType "zk", record kind "1", and the user holds
                        // both fq_cw_fwsz_zk_yz and fq_cw_fwsz_zk_sz. The first button is made
                        // active and indentType becomes "1".
                        if (Utils.havePermissions(mContext, false, "fq_cw_fwsz_zk_yz") && Utils.havePermissions(mContext, false, "fq_cw_fwsz_zk_sz")) {

                            tv_asz_bOne.setTextColor(getResources().getColor(R.color.white));
                            tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                            tv_asz_bTwo.setTextColor(getResources().getColor(R.color.green_up));
                            tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                            indentType = "1";

                        } else if (Utils.havePermissions(mContext, false, "fq_cw_fwsz_zk_yz")) {

                            // With only fq_cw_fwsz_zk_yz held, the single button reads 预支 and the
                            // record stays kind "1".
                            tv_asz_bOne.setVisibility(View.GONE);
                            tv_asz_bTwo.setVisibility(View.GONE);
                            tv_asz_bThree.setVisibility(View.VISIBLE);
                            tv_asz_bThree.setText("预支");
                            indentType = "1";
                        }
                    } else if ("2".equals(addSZ.getIndentType())) {

                        if (Utils.havePermissions(mContext, false, "fq_cw_fwsz_zk_yz") && Utils.havePermissions(mContext, false, "fq_cw_fwsz_zk_sz")) {

                            tv_asz_bOne.setTextColor(getResources().getColor(R.color.green_up));
                            tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                            tv_asz_bTwo.setTextColor(getResources().getColor(R.color.white));
                            tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                            indentType = "2";

                        } else if (Utils.havePermissions(mContext, false, "fq_cw_fwsz_zk_sz")) {

                            tv_asz_bOne.setVisibility(View.GONE);
                            tv_asz_bTwo.setVisibility(View.GONE);
                            tv_asz_bThree.setVisibility(View.VISIBLE);
                            tv_asz_bThree.setText("实支");
                            indentType = "2";
                        }
                    }
                }

            } else if ("yz".equals(modeType)) {

                if (StringUtil.isNotEmpty(addSZ.getIndentType())) {
                    if ("1".equals(addSZ.getIndentType())) {

                        if (Utils.havePermissions(mContext, false, "fq_cw_fwsz_yz_yz") && Utils.havePermissions(mContext, false, "fq_cw_fwsz_yz_sz")) {

                            tv_asz_bOne.setTextColor(getResources().getColor(R.color.white));
                            tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                            tv_asz_bTwo.setTextColor(getResources().getColor(R.color.green_up));
                            tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                            indentType = "1";

                        } else if (Utils.havePermissions(mContext, false, "fq_cw_fwsz_yz_yz")) {

                            tv_asz_bOne.setVisibility(View.GONE);
                            tv_asz_bTwo.setVisibility(View.GONE);
                            tv_asz_bThree.setVisibility(View.VISIBLE);
                            tv_asz_bThree.setText("预支");
                            indentType = "1";
                        }

                    } else if ("2".equals(addSZ.getIndentType())) {

                        if (Utils.havePermissions(mContext, false, "fq_cw_fwsz_yz_yz") && Utils.havePermissions(mContext, false, "fq_cw_fwsz_yz_sz")) {

                            tv_asz_bOne.setTextColor(getResources().getColor(R.color.green_up));
                            tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                            tv_asz_bTwo.setTextColor(getResources().getColor(R.color.white));
                            tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                            indentType = "2";

                        } else if (Utils.havePermissions(mContext, false, "fq_cw_fwsz_yz_sz")) {

                            tv_asz_bOne.setVisibility(View.GONE);
                            tv_asz_bTwo.setVisibility(View.GONE);
                            tv_asz_bThree.setVisibility(View.VISIBLE);
                            tv_asz_bThree.setText("实支");
                            indentType = "2";
                        }
                    }
                }
            } else if ("fy".equals(modeType)) {

                if (StringUtil.isNotEmpty(addSZ.getIndentType())) {
                    if ("1".equals(addSZ.getIndentType())) {

                        if (Utils.havePermissions(mContext, false, "fq_cw_fwsz_fy_yz") && Utils.havePermissions(mContext, false, "fq_cw_fwsz_fy_sz")) {

                            tv_asz_bOne.setTextColor(getResources().getColor(R.color.white));
                            tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                            tv_asz_bTwo.setTextColor(getResources().getColor(R.color.green_up));
                            tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                            indentType = "1";

                        } else if (Utils.havePermissions(mContext, false, "fq_cw_fwsz_fy_yz")) {

                            tv_asz_bOne.setVisibility(View.GONE);
                            tv_asz_bTwo.setVisibility(View.GONE);
                            tv_asz_bThree.setVisibility(View.VISIBLE);
                            tv_asz_bThree.setText("预支");
                            indentType = "1";

                        }


                    } else if ("2".equals(addSZ.getIndentType())) {

                        if (Utils.havePermissions(mContext, false, "fq_cw_fwsz_fy_yz") && Utils.havePermissions(mContext, false, "fq_cw_fwsz_fy_sz")) {

                            tv_asz_bOne.setTextColor(getResources().getColor(R.color.green_up));
                            tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                            tv_asz_bTwo.setTextColor(getResources().getColor(R.color.white));
                            tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                            indentType = "2";

                        } else if (Utils.havePermissions(mContext, false, "fq_cw_fwsz_fy_sz")) {

                            tv_asz_bOne.setVisibility(View.GONE);
                            tv_asz_bTwo.setVisibility(View.GONE);
                            tv_asz_bThree.setVisibility(View.VISIBLE);
                            tv_asz_bThree.setText("实支");
                            indentType = "2";
                        }
                    }
                }

            } else if ("yy".equals(modeType)) {

                // The "yy" group uses permission keys without the fwsz part, unlike the other
                // three groups. Otherwise the branching is the same.
                if (StringUtil.isNotEmpty(addSZ.getIndentType())) {
                    if ("1".equals(addSZ.getIndentType())) {

                        if (Utils.havePermissions(mContext, false, "fq_cw_yysz_yz") && Utils.havePermissions(mContext, false, "fq_cw_yysz_sz")) {

                            tv_asz_bOne.setTextColor(getResources().getColor(R.color.white));
                            tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                            tv_asz_bTwo.setTextColor(getResources().getColor(R.color.green_up));
                            tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                            indentType = "1";

                        } else if (Utils.havePermissions(mContext, false, "fq_cw_yysz_yz")) {

                            tv_asz_bOne.setVisibility(View.GONE);
                            tv_asz_bTwo.setVisibility(View.GONE);
                            tv_asz_bThree.setVisibility(View.VISIBLE);
                            tv_asz_bThree.setText("预支");
                            indentType = "1";
                        }

                    } else if ("2".equals(addSZ.getIndentType())) {

                        if (Utils.havePermissions(mContext, false, "fq_cw_yysz_yz") && Utils.havePermissions(mContext, false, "fq_cw_yysz_sz")) {

                            tv_asz_bOne.setTextColor(getResources().getColor(R.color.green_up));
                            tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                            tv_asz_bTwo.setTextColor(getResources().getColor(R.color.white));
                            tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                            indentType = "2";

                        } else if (Utils.havePermissions(mContext, false, "fq_cw_yysz_sz")) {

                            tv_asz_bOne.setVisibility(View.GONE);
                            tv_asz_bTwo.setVisibility(View.GONE);
                            tv_asz_bThree.setVisibility(View.VISIBLE);
                            tv_asz_bThree.setText("实支");
                            indentType = "2";
                        }
                    }
                }
            }
        }

            // The type is restored only when both the id and the name are present. The id goes
            // into the tag and the name into the text, the two places setSzIfo reads back.
            if (StringUtil.isNotEmpty(addSZ.getTypeId())&&StringUtil.isNotEmpty(addSZ.getTypeName())){
                tv_asz_fyType.setTag(addSZ.getTypeId());
                tv_asz_fyType.setText(addSZ.getTypeName());
            }
            // Each field is filled only when non-empty. An empty value leaves the initView default
            // in place, for example today's date for the two time rows.
            if (StringUtil.isNotEmpty(addSZ.getMoney())){
                et_asz_money.setText(addSZ.getMoney());
            }
            if (StringUtil.isNotEmpty(addSZ.getBeginTime())){
                tv_asz_startTime.setText(addSZ.getBeginTime());
            }
            if (StringUtil.isNotEmpty(addSZ.getEndTime())){
                tv_asz_endTime.setText(addSZ.getEndTime());
            }
            if (StringUtil.isNotEmpty(addSZ.getDesc())){
                et_asz_note.setText(addSZ.getDesc());
            }

            // Existing pictures are handed to the photo view, so they count toward getPhotos when
            // setSzIfo saves.
            if (addSZ.getPicList() != null&&addSZ.getPicList().size()>0){
                dhs_asz_photo.setPhotoView(addSZ.getPicList());
            }

    }


    private void setSzIfo(String isDelete){
        // Money is trimmed, so an amount of only spaces counts as empty below. The note is taken
        // as typed and may be empty.
        String money = et_asz_money.getText().toString().trim();
        String beginTime = tv_asz_startTime.getText().toString();
        String endTime = tv_asz_endTime.getText().toString();
        String desc = et_asz_note.getText().toString();
        // The tag is set in initData, showListDialog or setViewData before this point, so the type
        // id comes from the tag while the visible text is kept as the name.
        String typeId = tv_asz_fyType.getTag().toString();
        String typeName = tv_asz_fyType.getText().toString();

        // The checks run in a fixed order: type, amount, start date, end date, upload state. Only
        // the first failing one shows a toast, and nothing is returned to the caller.
        if (!StringUtil.isNotEmpty(typeId)) {
            Utils.showToast(mContext, "请选择费用类型!");
            return;
        }

        if (!StringUtil.isNotEmpty(money)) {
            Utils.showToast(mContext, "请输入收支金额!");
            return;
        }

        if (!StringUtil.isNotEmpty(beginTime)) {
            Utils.showToast(mContext, "请选择开始时间!");
            return;
        }

        if (!StringUtil.isNotEmpty(endTime)) {
            Utils.showToast(mContext, "请选择结束时间!");
            return;
        }

        // The photo view must report its uploads finished before the bean is returned. Otherwise
        // the user waits and presses again.
        if (!dhs_asz_photo.isUploadWin()) {
            Utils.showToast(mContext, "正在上传图片，请稍后!");
            return;
        }

        // indentType is whatever the buttons last set. In new mode with both permissions and no
        // tap, that is the initial "1".
        addSZ.setIndentType(indentType);
        addSZ.setMoney(money);
        addSZ.setBeginTime(beginTime);
        addSZ.setEndTime(endTime);
        addSZ.setDesc(desc);
        addSZ.setTypeId(typeId);
        addSZ.setTypeName(typeName);
        // The photo list is taken from the view at submit time, so it holds both the pictures
        // loaded in edit mode and any added since.
        addSZ.setPicList(dhs_asz_photo.getPhotos());

        // The result carries the updated bean, the mode string received at launch and the marker,
        // "save" or "isDelete". The caller tells add, edit and delete apart from these.
        Bundle bundle = new Bundle();
        bundle.putSerializable("addSZ", addSZ);
        bundle.putSerializable("isModify", isModify);
        bundle.putSerializable("isDelete", isDelete);
        // getIntent().putExtras adds the bundle to the launching intent and returns it, so the
        // original extras such as type and modeType also travel back with Constants.ADD_SZ.
        setResult(Constants.ADD_SZ, getIntent().putExtras(bundle));
        // Finishing right after setResult delivers the result to the caller's onActivityResult.
        finish();

    }


    public void getZiDian() {

        // The request body is a single "mark" field holding this fixed value. The server's reply
        // is a dictionary list that fills costTypeList.
        String mark = "93e9ae54-12b6-47ad-9419-11514d8c1712";
        String url = NetUrl.GET_ZI_DIAN;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("mark", mark);

            Log.e("TAG------","获取费用类型URL："+url);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The call is asynchronous, so costTypeList is still unset when this method returns. The
        // type row's click handler deals with that by refetching.
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {

                Log.e("TAG------","获取费用类型返回："+response);

                try {
                    // The response is parsed with fastjson, while the generic target type comes
                    // from Gson's TypeToken, which keeps the ResultArray<DictionaryBean> element
                    // type for the parse.
                    ResultArray<DictionaryBean> tResultObj = JSON.parseObject(response.toString(), new TypeToken<ResultArray<DictionaryBean>>() {
                    }.getType());
                    // The list is replaced only when the result and its list are both present. A
                    // malformed or empty reply keeps any list fetched earlier.
                    if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {
                        costTypeList = tResultObj.getResult().getList();
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure() {
            }
        });

    }


    private void forBack() {

        // Finishing without setResult means the caller sees the default cancelled result.
        finish();

    }

    /**
     * 动作列表
     * @param moveList
     */
    public void showListDialog(List<DictionaryBean> moveList, final TextView textView) {

        // A new dialog is built on each call, so picks made in earlier dialogs have no effect on
        // it.
        ActionSheetDialog dialog = new ActionSheetDialog(this);

        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        // One sheet item per dictionary entry, in list order. Each item captures its own entry
        // through the final loop variable.
        for (final DictionaryBean dictionaryBean:moveList){

            dialog.addSheetItem(dictionaryBean.getKey(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // The picked entry's key becomes the visible name and its id becomes
                            // the tag, which is the pair setSzIfo reads as typeName and typeId.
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
        // The request code tells apart which launched activity is returning. Only code 0, the
        // photo picker, is acted on.
        switch (requestCode) {// 可以根据多个请求代码来作相应的操作
            // Results with code 101 are accepted and ignored.
            case 101:


                break;
            case 0:
                // A cancelled picker, or one that returns no extras, leaves the photo view
                // unchanged.
                if (resultCode == RESULT_OK) {
                    if (data != null && data.getExtras() != null) {
                        // 获取到用户所选中的图片的地址，用于上传
                        List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");

                        // An empty selection is skipped, so forAddPhotoCut is only called with at
                        // least one photo.
                        if (photos != null && !photos.isEmpty()) {
                            dhs_asz_photo.forAddPhotoCut(photos);
                        }
                    }
                }

                break;


            default:
                break;
        }
    }

    /**
     * Runs only in new mode. For the type and modeType pair, both permissions show the labelled
     * pair, a single permission shows one fixed button and sets indentType, and none changes
     * nothing, so indentType stays "1".
     */
    private void powerJudge(){

        if ("1".equals(type)){//收入

            if ("zk".equals(modeType)){

                // Both permissions held: the two buttons get their labels and stay selectable.
                // indentType keeps its initial "1" until the user taps.
                if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_zk_ys")&&Utils.havePermissions(mContext,false,"fq_cw_fwsz_zk_ss")){

                    tv_asz_bOne.setText("预收");
                    tv_asz_bTwo.setText("实收");

                } else if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_zk_ys")){

                    // Only the first permission held: the pair is hidden, and since the single
                    // button has no listener the kind is fixed at "1" for this record.
                    tv_asz_bOne.setVisibility(View.GONE);
                    tv_asz_bTwo.setVisibility(View.GONE);
                    tv_asz_bThree.setVisibility(View.VISIBLE);
                    tv_asz_bThree.setText("预收");
                    indentType = "1";

                } else if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_zk_ss")){

                    // Only the second permission held: the kind is fixed at "2". Example: type
                    // "1", modeType "zk", user holds fq_cw_fwsz_zk_ss alone, so the button reads
                    // 实收 and save stores indentType "2".
                    tv_asz_bOne.setVisibility(View.GONE);
                    tv_asz_bTwo.setVisibility(View.GONE);
                    tv_asz_bThree.setVisibility(View.VISIBLE);
                    tv_asz_bThree.setText("实收");
                    indentType = "2";
                }

            }else if ("yz".equals(modeType)){

                if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_yz_ys")&&Utils.havePermissions(mContext,false,"fq_cw_fwsz_yz_ss")){

                    tv_asz_bOne.setText("预收");
                    tv_asz_bTwo.setText("实收");

                } else if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_yz_ys")){

                    tv_asz_bOne.setVisibility(View.GONE);
                    tv_asz_bTwo.setVisibility(View.GONE);
                    tv_asz_bThree.setVisibility(View.VISIBLE);
                    tv_asz_bThree.setText("预收");
                    indentType = "1";

                } else if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_yz_ss")){

                    tv_asz_bOne.setVisibility(View.GONE);
                    tv_asz_bTwo.setVisibility(View.GONE);
                    tv_asz_bThree.setVisibility(View.VISIBLE);
                    tv_asz_bThree.setText("实收");
                    indentType = "2";
                }


            }else if ("fy".equals(modeType)){

                if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_ys")&&Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_ss")){

                    tv_asz_bOne.setText("预收");
                    tv_asz_bTwo.setText("实收");

                } else if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_ys")){

                    tv_asz_bOne.setVisibility(View.GONE);
                    tv_asz_bTwo.setVisibility(View.GONE);
                    tv_asz_bThree.setVisibility(View.VISIBLE);
                    tv_asz_bThree.setText("预收");
                    indentType = "1";

                } else if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_ss")){

                    tv_asz_bOne.setVisibility(View.GONE);
                    tv_asz_bTwo.setVisibility(View.GONE);
                    tv_asz_bThree.setVisibility(View.VISIBLE);
                    tv_asz_bThree.setText("实收");
                    indentType = "2";
                }


            }else if ("yy".equals(modeType)){

                if (Utils.havePermissions(mContext,false,"fq_cw_yysz_ys")&&Utils.havePermissions(mContext,false,"fq_cw_yysz_ss")){

                    tv_asz_bOne.setText("预收");
                    tv_asz_bTwo.setText("实收");

                } else if (Utils.havePermissions(mContext,false,"fq_cw_yysz_ys")){

                    tv_asz_bOne.setVisibility(View.GONE);
                    tv_asz_bTwo.setVisibility(View.GONE);
                    tv_asz_bThree.setVisibility(View.VISIBLE);
                    tv_asz_bThree.setText("预收");
                    indentType = "1";

                } else if (Utils.havePermissions(mContext,false,"fq_cw_yysz_ss")){

                    tv_asz_bOne.setVisibility(View.GONE);
                    tv_asz_bTwo.setVisibility(View.GONE);
                    tv_asz_bThree.setVisibility(View.VISIBLE);
                    tv_asz_bThree.setText("实收");
                    indentType = "2";
                }
            }


        }else if ("2".equals(type)){//支出

            // Expense side of the same decision, using the expense permission keys and the labels
            // 预支 and 实支.
            if ("zk".equals(modeType)){

                if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_zk_yz")&&Utils.havePermissions(mContext,false,"fq_cw_fwsz_zk_sz")){

                    tv_asz_bOne.setText("预支");
                    tv_asz_bTwo.setText("实支");

                } else if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_zk_yz")){

                    tv_asz_bOne.setVisibility(View.GONE);
                    tv_asz_bTwo.setVisibility(View.GONE);
                    tv_asz_bThree.setVisibility(View.VISIBLE);
                    tv_asz_bThree.setText("预支");
                    indentType = "1";

                } else if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_zk_sz")){

                    tv_asz_bOne.setVisibility(View.GONE);
                    tv_asz_bTwo.setVisibility(View.GONE);
                    tv_asz_bThree.setVisibility(View.VISIBLE);
                    tv_asz_bThree.setText("实支");
                    indentType = "2";
                }


            } else if ("yz".equals(modeType)){

                if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_yz_yz")&&Utils.havePermissions(mContext,false,"fq_cw_fwsz_yz_sz")){

                    tv_asz_bOne.setText("预支");
                    tv_asz_bTwo.setText("实支");

                } else if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_yz_yz")){

                    tv_asz_bOne.setVisibility(View.GONE);
                    tv_asz_bTwo.setVisibility(View.GONE);
                    tv_asz_bThree.setVisibility(View.VISIBLE);
                    tv_asz_bThree.setText("预支");
                    indentType = "1";

                } else if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_yz_sz")){

                    tv_asz_bOne.setVisibility(View.GONE);
                    tv_asz_bTwo.setVisibility(View.GONE);
                    tv_asz_bThree.setVisibility(View.VISIBLE);
                    tv_asz_bThree.setText("实支");
                    indentType = "2";
                }


            }else if ("fy".equals(modeType)){

                if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_yz")&&Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_sz")){

                    tv_asz_bOne.setText("预支");
                    tv_asz_bTwo.setText("实支");

                } else if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_yz")){

                    tv_asz_bOne.setVisibility(View.GONE);
                    tv_asz_bTwo.setVisibility(View.GONE);
                    tv_asz_bThree.setVisibility(View.VISIBLE);
                    tv_asz_bThree.setText("预支");
                    indentType = "1";

                } else if (Utils.havePermissions(mContext,false,"fq_cw_fwsz_fy_sz")){

                    tv_asz_bOne.setVisibility(View.GONE);
                    tv_asz_bTwo.setVisibility(View.GONE);
                    tv_asz_bThree.setVisibility(View.VISIBLE);
                    tv_asz_bThree.setText("实支");
                    indentType = "2";
                }


            }else if ("yy".equals(modeType)){

                // As on the income side, the "yy" group's keys have no fwsz part.
                if (Utils.havePermissions(mContext,false,"fq_cw_yysz_yz")&&Utils.havePermissions(mContext,false,"fq_cw_yysz_sz")){

                    tv_asz_bOne.setText("预支");
                    tv_asz_bTwo.setText("实支");

                } else if (Utils.havePermissions(mContext,false,"fq_cw_yysz_yz")){

                    tv_asz_bOne.setVisibility(View.GONE);
                    tv_asz_bTwo.setVisibility(View.GONE);
                    tv_asz_bThree.setVisibility(View.VISIBLE);
                    tv_asz_bThree.setText("预支");
                    indentType = "1";

                } else if (Utils.havePermissions(mContext,false,"fq_cw_yysz_sz")){

                    // Example: type "2", modeType "yy", user holds fq_cw_yysz_sz but not
                    // fq_cw_yysz_yz. The single button reads 实支 and indentType becomes "2".
                    tv_asz_bOne.setVisibility(View.GONE);
                    tv_asz_bTwo.setVisibility(View.GONE);
                    tv_asz_bThree.setVisibility(View.VISIBLE);
                    tv_asz_bThree.setText("实支");
                    indentType = "2";
                }
            }
        }
    }

}
