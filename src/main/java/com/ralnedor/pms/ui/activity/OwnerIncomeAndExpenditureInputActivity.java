/*
 * Lets the user fill in or edit one income or expense record and hands it back to the launching
 * screen instead of saving it here. initView defaults the three dates to today. initData fetches
 * the cost-type dictionary over HTTP and, in modify mode, fills the form from the
 * AddIncomeAndExpenditureBean passed in the intent. Clicks toggle the income/expense flag held in
 * the type field, pick a cost type whose id lives in the cost-type TextView's tag, and open date
 * pickers. Saving or deleting validates the form, writes it into that same bean and returns it
 * with setResult under Constants.ADD_SZ.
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
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Title：OwnerIncomeAndExpenditureInputActivity
 * Description：业主管家-添加收支
 */
public class OwnerIncomeAndExpenditureInputActivity extends BaseActivity {
    /**
     * Record received through the intent extra "AddIncomeAndExpenditureBean". setSzIfo writes the
     * form into this object and returns it, and it dereferences it without a null check, so the
     * launching intent must supply it.
     */
    private AddIncomeAndExpenditureBean addSZ;
    /**
     * Filled asynchronously by getZiDian. It stays null until a response with a non-null list
     * arrives, which the cost-type click handler checks before opening the picker.
     */
    private List<DictionaryBean> costTypeList = null;// 费用类型
    private LinearLayout mLy_detail;
    private TextView tv_asz_bOne;//收入
    private TextView tv_asz_bTwo;//支出
    private LinearLayout ll_asz_photo;//照片
    private LinearLayout ll_asz_fyType;//费用类型
    private TextView tv_asz_fyType;//费用类型
    private TextView tv_asz_skTime;//收款时间
    private EditText et_asz_money;//金额
    private TextView tv_asz_startTime;//开始时间
    private TextView tv_asz_endTime;//结束时间
    private EditText et_asz_note;//备注
    private TextView tv_asz_save;//保存
    private ImageView iv_addr_yuyin;// 语音转换文字
    /**
     * Current selection sent as the record's type. It starts as income and is switched only by the
     * two toggle buttons or by setViewData.
     */
    private String type = "1";// 收入	1, 支出		2，
    private ImageView imageFresh;
    /**
     * Raw "isModify" extra. Only the value "modify" fills the form and shows the delete icon, and
     * the value is passed back unchanged in the result.
     */
    private String isModify;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_ownerincomeandexpenditureinput, null);
        addViewToParentLayout(view);
        tv_asz_bOne = (TextView) findViewById(R.id.tv_asz_bOne);
        tv_asz_bTwo = (TextView) findViewById(R.id.tv_asz_bTwo);
        ll_asz_fyType = (LinearLayout) findViewById(R.id.ll_asz_fyType);
        tv_asz_fyType = (TextView) findViewById(R.id.tv_asz_fyType);
        et_asz_money = (EditText) findViewById(R.id.et_asz_money);
        tv_asz_startTime = (TextView) findViewById(R.id.tv_asz_startTime);
        tv_asz_skTime = (TextView) findViewById(R.id.tv_asz_skTime);
        tv_asz_endTime = (TextView) findViewById(R.id.tv_asz_endTime);
        et_asz_note = (EditText) findViewById(R.id.et_asz_note);
        tv_asz_save = (TextView) findViewById(R.id.tv_asz_save);
        iv_addr_yuyin = (ImageView) findViewById(R.id.iv_addr_yuyin);

        // All three date fields start as today's date in yyyy-MM-dd form, so the date checks in
        // setSzIfo pass for a new record unless a picker changes them.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new Date());
        tv_asz_startTime.setText(date);
        tv_asz_endTime.setText(date);
        tv_asz_skTime.setText(date);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("添加收支");

        imageFresh = (ImageView) findViewById(R.id.iv_tfour_pad11);
        imageFresh.setPadding(getCount(R.dimen.px_26), getCount(R.dimen.px_26), getCount(R.dimen.px_26), getCount(R.dimen.px_26));
        imageFresh.setImageDrawable(getResources().getDrawable(R.drawable.delete_white));
        // The delete icon stays hidden for new records; initData shows it only in modify mode.
        imageFresh.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // An empty tag marks that no cost type has been chosen. setSzIfo reads the tag with
        // toString, so it must be non-null before the first save.
        tv_asz_fyType.setTag("");
        // Starts the asynchronous dictionary fetch; its result arrives later in costTypeList.
        getZiDian();
        try {
            String type = getIntent().getStringExtra("type");
            isModify = getIntent().getStringExtra("isModify");
            addSZ = (AddIncomeAndExpenditureBean) getIntent().getSerializableExtra("AddIncomeAndExpenditureBean");
            if ("1".equals(type)) {
                tv_asz_bOne.setText("收入");
                tv_asz_bTwo.setText("支出");
            } else if ("2".equals(type)) {
                tv_asz_bOne.setText("收入");
                tv_asz_bTwo.setText("支出");
            }
            // This relies on initTitleBar having already assigned imageFresh. Any exception here,
            // such as a null bean reaching setViewData in modify mode, is swallowed and leaves the
            // form with its defaults.
            if ("modify".equals(isModify)) {
                setViewData(addSZ);
                imageFresh.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }


    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        tv_asz_bOne.setOnClickListener(this);
        tv_asz_bTwo.setOnClickListener(this);
        ll_asz_fyType.setOnClickListener(this);
        tv_asz_startTime.setOnClickListener(this);
        tv_asz_skTime.setOnClickListener(this);
        tv_asz_endTime.setOnClickListener(this);
        tv_asz_save.setOnClickListener(this);
        iv_addr_yuyin.setOnClickListener(this);
        imageFresh.setOnClickListener(this);
    }

    /**
     * Any key routed here closes the screen through forBack without calling setResult, so no
     * record is handed back.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_addr_yuyin://语音输入
                new XunFeiSoundDialog(mContext, et_asz_note);
                break;
            // Selecting income makes the left button white on green and outlines the right one;
            // the expense case below does the reverse and sets type "2".
            case R.id.tv_asz_bOne://收入
                tv_asz_bOne.setTextColor(getResources().getColor(R.color.white));
                tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));

                tv_asz_bTwo.setTextColor(getResources().getColor(R.color.green_up));
                tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));

                type = "1";
                break;
            case R.id.tv_asz_bTwo://支出
                tv_asz_bOne.setTextColor(getResources().getColor(R.color.green_up));
                tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));

                tv_asz_bTwo.setTextColor(getResources().getColor(R.color.white));
                tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));

                type = "2";
                break;
            case R.id.ll_asz_fyType://费用类型
                // On an empty or not yet loaded dictionary the tap only starts another fetch. The
                // user has to tap again once it arrives, because nothing opens the picker when the
                // response lands.
                if (costTypeList == null || costTypeList.size() == 0) {
                    Utils.showToast(mContext, "正在获取费用类型!");
                    getZiDian();
                } else {
                    showListDialog(costTypeList, tv_asz_fyType);
                }
                break;
            case R.id.tv_asz_startTime://开始时间
                chooseTime(tv_asz_startTime.getText().toString(), tv_asz_startTime);
                break;
            case R.id.tv_asz_endTime://结束时间
                chooseTime(tv_asz_endTime.getText().toString(), tv_asz_endTime);
                break;
            case R.id.tv_asz_save://保存
                // Save and delete both run the same validation. The string passed here comes back
                // as the "isDelete" extra, which is what tells the two actions apart in the
                // result.
                setSzIfo("isModify");
                break;
            case R.id.tv_asz_skTime://收款时间
                chooseTime(tv_asz_skTime.getText().toString(), tv_asz_skTime);
                break;
            case R.id.iv_tfour_pad11:// 删除
                setSzIfo("isDelete");
                break;
            case R.id.iv_tfour_back:
                forBack();
                break;
        }

    }

    /**
     * 选择时间
     */
    private void chooseTime(String nowTime, TextView view) {
        // Hides the soft keyboard so it does not cover the picker.
        Utils.closeInPut(this);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                // A picked date whose formatted text contains "1900" is ignored and the field
                // keeps its old value. Any other date is reformatted through DateUtils.getString
                // before it is shown.
                if (!time.contains("1900")) {
                    time = DateUtils.getString(time, "yyyy-MM-dd");
                    view.setText(time);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleSize(20)
                .setTitleText("选择时间")
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
        pvTime.returnData();
        // The picker opens on the current date rather than on the date already shown in the field.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * 设置收支内容及各种状态
     */
    private void setViewData(final AddIncomeAndExpenditureBean addSZ) {
        //收入支出类型
        if (StringUtil.isNotEmpty(addSZ.getType())) {
            // Each field is copied only when the bean holds a non-empty value, so blanks keep the
            // defaults from initView. A type other than "1" or "2" leaves the income selection and
            // type "1" in place.
            if ("1".equals(addSZ.getType())) {
                tv_asz_bOne.setTextColor(getResources().getColor(R.color.white));
                tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                tv_asz_bTwo.setTextColor(getResources().getColor(R.color.green_up));
                tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                type = "1";
            } else if ("2".equals(addSZ.getType())) {
                tv_asz_bOne.setTextColor(getResources().getColor(R.color.green_up));
                tv_asz_bOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                tv_asz_bTwo.setTextColor(getResources().getColor(R.color.white));
                tv_asz_bTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                type = "2";
            }
        }
        //费用类型
        if (StringUtil.isNotEmpty(addSZ.getTypeId()) && StringUtil.isNotEmpty(addSZ.getTypeName())) {
            // Tag and text are set together only when both id and name exist, so the id used for
            // saving always matches the shown name.
            tv_asz_fyType.setTag(addSZ.getTypeId());
            tv_asz_fyType.setText(addSZ.getTypeName());
        }
        //金额
        if (StringUtil.isNotEmpty(addSZ.getMoney())) {
            et_asz_money.setText(addSZ.getMoney());
        }
        //收入开始时间
        if (StringUtil.isNotEmpty(addSZ.getBeginTime())) {
            tv_asz_startTime.setText(addSZ.getBeginTime());
        }
        //收款时间
        if (StringUtil.isNotEmpty(addSZ.getSkTime())) {
            tv_asz_skTime.setText(addSZ.getSkTime());
        }
        //收入结束时间
        if (StringUtil.isNotEmpty(addSZ.getEndTime())) {
            tv_asz_endTime.setText(addSZ.getEndTime());
        }
        //描述
        if (StringUtil.isNotEmpty(addSZ.getDesc())) {
            et_asz_note.setText(addSZ.getDesc());
        }
    }

    /**
     * 设置收支消息
     */
    private void setSzIfo(String isDelete) {
        //收款时间
        String skTime = tv_asz_skTime.getText().toString();
        //金额
        String money = et_asz_money.getText().toString().trim();
        //开始时间
        String beginTime = tv_asz_startTime.getText().toString();
        //结束时间
        String endTime = tv_asz_endTime.getText().toString();
        //备注
        String desc = et_asz_note.getText().toString();

        //费用类型
        String typeId = tv_asz_fyType.getTag().toString();
        // The display name is returned along with the id taken from the tag.
        String typeName = tv_asz_fyType.getText().toString();

        // Checks run in this order and only the first failure is shown as a toast. The money text
        // is trimmed, so input made only of spaces counts as empty; its numeric form is not
        // checked.
        if (!StringUtil.isNotEmpty(typeId)) {
            Utils.showToast(mContext, "请选择费用类型!");
        } else if (!StringUtil.isNotEmpty(money)) {
            Utils.showToast(mContext, "请输入收支金额!");
        } else if (!StringUtil.isNotEmpty(beginTime)) {
            Utils.showToast(mContext, "请选择开始时间!");
        } else if (!StringUtil.isNotEmpty(skTime)) {
            Utils.showToast(mContext, "请选择收款时间!");
        } else if (!StringUtil.isNotEmpty(endTime)) {
            Utils.showToast(mContext, "请选择结束时间!");
        } else {
            //交易类型
            addSZ.setIndentType("1");
            //1表示收入，2表示支出
            addSZ.setType(type);
            //收支金额
            addSZ.setMoney(money);
            // 收入开始时间
            addSZ.setBeginTime(beginTime);
            //收入结束时间
            addSZ.setEndTime(endTime);
            //描述
            addSZ.setDesc(desc);
            //费用类型
            addSZ.setTypeId(typeId);
            addSZ.setTypeName(typeName);
            //流水时间
            addSZ.setSkTime(skTime);

            // The result reuses the launching intent with the bean, the modify flag and the action
            // string added, then closes the screen.
            Bundle bundle = new Bundle();
            bundle.putSerializable("addSZ", addSZ);
            bundle.putSerializable("isModify", isModify);
            bundle.putSerializable("isDelete", isDelete);
            setResult(Constants.ADD_SZ, getIntent().putExtras(bundle));
            finish();
        }
    }

    /**
     * 获取费用类型
     */
    public void getZiDian() {
        // Fixed key sent as the mark parameter of the dictionary request.
        String mark = "93e9ae54-12b6-47ad-9419-11514d8c1712";
        String url = NetUrl.GET_ZI_DIAN;

        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("mark", mark);
            Log.e("TAG------", "获取费用类型URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response is parsed by fastjson, using a Gson TypeToken to describe the generic type.
        // A missing result or list, a parse error or a failed request all leave costTypeList as it
        // was.
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG------", "获取费用类型返回：" + response);
                try {
                    ResultArray<DictionaryBean> tResultObj = JSON.parseObject(response.toString(), new TypeToken<ResultArray<DictionaryBean>>() {
                    }.getType());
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

    /**
     * 点击返回
     */
    private void forBack() {
        finish();
    }

    /**
     * 显示选择列表菜单
     */
    public void showListDialog(List<DictionaryBean> list, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        // Adds one sheet item per dictionary entry, labelled by its key. Choosing an item writes
        // the key as the text and the id as the tag, the pair that setSzIfo later reads.
        for (final DictionaryBean dictionaryBean : list) {
            dialog.addSheetItem(dictionaryBean.getKey(), ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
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
    }
}
