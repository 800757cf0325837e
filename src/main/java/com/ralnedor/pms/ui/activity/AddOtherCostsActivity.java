/*
 * Provides the screen for adding, editing or deleting one "other cost" entry, kept as a
 * MyCostBean. initData reads an optional bean from the launching intent, starts the asynchronous
 * fetch of cost types and, in edit mode, fills the form through setBuju. onClick drives the
 * income/expenditure toggle, the type and payment pickers, saving and deleting. Saving checks the
 * chosen type id, the payment label and the amount, then either returns result code 1 with the
 * edited bean or posts a CostEvent for a new one; confirming deletion returns result code 2.
 * Shared state is feiYongTypeId, souRuTag and dictionaryBeanList, each written by both the pickers
 * and the loaders.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.MyCostBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.eventbus.CostEvent;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.StateDialog;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//添加其他费用
public class AddOtherCostsActivity extends BaseActivity {

    private TextView mHt_tv_fyType;
    private TextView mHt_tv_fyPayment;
    private EditText mHt_et_fyMoney;
    private EditText mHt_et_fyDescribe;
    /**
     * Text snapshots of the four inputs, re-read from the views in initData, on save and on delete
     * confirmation before each bean is built.
     */
    private String mHt_qtfy_type;
    private String mHt_qtfy_payment;
    private String mHt_qtfy_money;
    private String mHt_qtfy_describe;
    private StateDialog mDialog;
    /**
     * Payment labels shown by the payment picker; the mapping blocks compare the chosen text
     * against exactly these strings.
     */
    private String[] ht_payment= {"一次付清", "随房租付", "月付", "季付", "半年付", "年付"};
    /**
     * Index strings parallel to ht_payment, passed together with it to StateDialog.
     */
    private String[] ht_index={"0","1","2","3","4","5"};
    /**
     * Cost types loaded by getZiDian; stays null until the first reply or parse attempt completes.
     */
    private List<DictionaryBean> dictionaryBeanList;
    /**
     * Bean passed in for editing; when non-null the screen is in edit mode and reports back
     * through setResult instead of EventBus.
     */
    private MyCostBean update;
    /**
     * Bean that is rebuilt from the form on every save or delete, so its values from initData are
     * replaced before anything is sent.
     */
    private MyCostBean mCost;
    /**
     * Id of the selected cost type; empty until the picker or setBuju sets it, and save refuses to
     * continue while it is empty.
     */
    private String feiYongTypeId="";
    private ImageView ig_delete;
    private TextView mHt_fy_tv_expenditure;
    private TextView mHt_fy_tv_income;
    /**
     * Direction flag sent as inOut: "1" for income (the default) and "2" for expenditure.
     */
    private String souRuTag="1";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout is added first because every findViewById below looks up views inside it.
        addViewToParentLayout(R.layout.activity_addothercosts);

        mContext = this;
        mHt_tv_fyType = (TextView) findViewById(R.id.ht_fy_tv_type);
        mHt_tv_fyPayment = (TextView) findViewById(R.id.ht_fy_tv_payment);
        mHt_fy_tv_income = (TextView) findViewById(R.id.ht_fy_tv_income);
        mHt_fy_tv_expenditure = (TextView) findViewById(R.id.ht_fy_tv_expenditure);
        mHt_et_fyMoney = (EditText) findViewById(R.id.ht_fy_et_money);
        // Number class with the decimal flag allows amounts such as 12.5; without the signed flag
        // a minus sign cannot be typed.
        mHt_et_fyMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mHt_et_fyDescribe = (EditText) findViewById(R.id.ht_fy_et_describe);

    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        // Delete icon; initData makes it visible only when an existing bean is being edited.
        ig_delete = (ImageView) findViewById(R.id.iv_tfour_pad11);

    }

    @Override
    protected void initData() {

        // Intent extra holding the bean to edit; absent means a new cost is being added.
        update = (MyCostBean)getIntent().getSerializableExtra("yuding_update");
        // The type list is requested here so it is usually loaded before the first tap on the type
        // field.
        getZiDian();
        mDialog = StateDialog.getInstance();
        if(update!=null){
            tv_tfour_name.setText("修改费用");
            ig_delete.setVisibility(View.VISIBLE);
            // Fills the form before the snapshot below, so the snapshot reflects the loaded
            // record.
            setBuju(update);
        }else{
            tv_tfour_name.setText("添加其他费用");
        }
        mHt_qtfy_type = mHt_tv_fyType.getText().toString();
        mHt_qtfy_payment = mHt_tv_fyPayment.getText().toString();
        mHt_qtfy_money = mHt_et_fyMoney.getText().toString().trim();
        mHt_qtfy_describe = mHt_et_fyDescribe.getText().toString().trim();
        mCost = new MyCostBean();
        mCost.setFeiYongTypeId(feiYongTypeId);
        mCost.setT_fy_type(mHt_qtfy_type);
        mCost.setT_fy_payment(mHt_qtfy_payment);
        // Every check in this class treats StringUtil.isNotEmpty(x) returning true as the branch that
        // reads x.
        if (StringUtil.isNotEmpty(mHt_qtfy_payment)){
            // Maps the payment label to a code, e.g. "季付" gives "3" and "随房租付" gives "-1"; a label
            // outside these six leaves FuKuanType unset.
            if(mHt_qtfy_payment.equals("一次付清")){
                mCost.setFuKuanType("0");
            }else if(mHt_qtfy_payment.equals("随房租付")){
                mCost.setFuKuanType("-1");
            }else if(mHt_qtfy_payment.equals("月付")){
                mCost.setFuKuanType("1");
            }else if(mHt_qtfy_payment.equals("季付")){
                mCost.setFuKuanType("3");
            }else if(mHt_qtfy_payment.equals("半年付")){
                mCost.setFuKuanType("6");
            }else if(mHt_qtfy_payment.equals("年付")){
                mCost.setFuKuanType("12");
            }
        }
        mCost.setT_fy_money(mHt_qtfy_money);
        mCost.setFeiYongMoney(mHt_qtfy_money);
        mCost.setT_fy_describe(mHt_qtfy_describe);
        mCost.setFeiYongDesc(mHt_qtfy_describe);
    }

    @Override
    protected void initOnclickListenter() {
        findViewById(R.id.ht_fy_tv_save).setOnClickListener(this);
        mHt_tv_fyType.setOnClickListener(this);
        mHt_tv_fyPayment.setOnClickListener(this);
        ig_delete.setOnClickListener(this);
        mHt_fy_tv_income.setOnClickListener(this);
        mHt_fy_tv_expenditure.setOnClickListener(this);

    }

    /**
     * Key presses finish without calling setResult, so no edit or delete is reported to the
     * caller.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Income and expenditure act as a two-way toggle: each branch swaps text colours and
            // backgrounds of both buttons and sets souRuTag.
            case R.id.ht_fy_tv_income:
                mHt_fy_tv_income.setTextColor(getResources().getColor(R.color.white));
                mHt_fy_tv_income.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                mHt_fy_tv_expenditure.setTextColor(getResources().getColor(R.color.green_up));
                mHt_fy_tv_expenditure.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                souRuTag="1";
                break;
            case R.id.ht_fy_tv_expenditure:
                mHt_fy_tv_income.setTextColor(getResources().getColor(R.color.green_up));
                mHt_fy_tv_income.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                mHt_fy_tv_expenditure.setTextColor(getResources().getColor(R.color.white));
                mHt_fy_tv_expenditure.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                souRuTag="2";
                break;
            case R.id.ht_fy_tv_type:
                // A null list means no reply has been processed yet, so the tap does nothing.
                if (dictionaryBeanList != null) {
                    // An empty list triggers a new fetch and a toast instead of showing an empty
                    // picker.
                    if(dictionaryBeanList.size()==0){
                        getZiDian();
                        Utils.showToast(this,"费用类型");
                        break;
                    }
                    if (dictionaryBeanList.size() > 0) {
                        showListDialog(dictionaryBeanList, mHt_tv_fyType);
                    }
                }
                break;

            case R.id.ht_fy_tv_payment:
                // The picker receives the payment TextView, whose text is read back on save.
                mDialog.showStateDialog(this, ht_payment,ht_index, mHt_tv_fyPayment);
                break;
            case R.id.ht_fy_tv_save:

                // Values are read fresh from the views here because the user may have edited them
                // since initData.
                mHt_qtfy_type = mHt_tv_fyType.getText().toString();
                mHt_qtfy_payment = mHt_tv_fyPayment.getText().toString();
                mHt_qtfy_money = mHt_et_fyMoney.getText().toString().trim();
                mHt_qtfy_describe = mHt_et_fyDescribe.getText().toString().trim();
                // Checks run in order type, payment, amount; the first failure shows a toast and
                // leaves the screen open via break.
                if(!StringUtil.isNotEmpty(feiYongTypeId)){
                    Utils.showToast(this,"请选择费用类型");
                    break;
                }
                if(!StringUtil.isNotEmpty(mHt_qtfy_payment)){
                    Utils.showToast(this,"付款方式不能为空");
                    break;
                }
                if(!StringUtil.isNotEmpty(mHt_qtfy_money)){
                    Utils.showToast(this,"金额不能为空");
                    break;
                }
                // The bean is rebuilt with the same payment mapping as initData, plus the
                // direction flag.
                mCost = new MyCostBean();
                mCost.setFeiYongTypeId(feiYongTypeId);
                mCost.setT_fy_type(mHt_qtfy_type);
                mCost.setT_fy_payment(mHt_qtfy_payment);
                if (StringUtil.isNotEmpty(mHt_qtfy_payment)){
                    if(mHt_qtfy_payment.equals("一次付清")){
                        mCost.setFuKuanType("0");
                    }else if(mHt_qtfy_payment.equals("随房租付")){
                        mCost.setFuKuanType("-1");
                    }else if(mHt_qtfy_payment.equals("月付")){
                        mCost.setFuKuanType("1");
                    }else if(mHt_qtfy_payment.equals("季付")){
                        mCost.setFuKuanType("3");
                    }else if(mHt_qtfy_payment.equals("半年付")){
                        mCost.setFuKuanType("6");
                    }else if(mHt_qtfy_payment.equals("年付")){
                        mCost.setFuKuanType("12");
                    }
                }
                mCost.setT_fy_money(mHt_qtfy_money);
                mCost.setFeiYongMoney(mHt_qtfy_money);
                mCost.setT_fy_describe(mHt_qtfy_describe);
                mCost.setFeiYongDesc(mHt_qtfy_describe);
                mCost.setInOut(souRuTag);
                if(update!=null){
                    Intent it_update =new Intent();
                    it_update.putExtra("update",mCost);
                    // Result code 1 tells the caller to replace the record it passed in under
                    // "yuding_update".
                    setResult(1,it_update);
                }else{
                    // New costs go out as a CostEvent on the default EventBus, with no activity
                    // result set.
                    EventBus.getDefault().post(new CostEvent(mCost));
                }

                finish();
                break;
            case R.id.iv_tfour_pad11:
                // Deletion needs confirmation; the icon is only visible in edit mode, so update is
                // set when this runs.
                final AlertDialog isExit = new AlertDialog.Builder(this).create();
                isExit.setMessage("确定要删除这条费用信息？");
                isExit.setButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Rebuilds the bean from the current form without the save-time checks,
                        // using the same payment mapping.
                        mHt_qtfy_type = mHt_tv_fyType.getText().toString();
                        mHt_qtfy_payment = mHt_tv_fyPayment.getText().toString();
                        mHt_qtfy_money = mHt_et_fyMoney.getText().toString().trim();
                        mHt_qtfy_describe = mHt_et_fyDescribe.getText().toString().trim();
                        mCost = new MyCostBean();
                        mCost.setFeiYongTypeId( feiYongTypeId);
                        mCost.setT_fy_type(mHt_qtfy_type);
                        mCost.setT_fy_payment(mHt_qtfy_payment);
                        if (StringUtil.isNotEmpty(mHt_qtfy_payment)){
                            if(mHt_qtfy_payment.equals("一次付清")){
                                mCost.setFuKuanType("0");
                            }else if(mHt_qtfy_payment.equals("随房租付")){
                                mCost.setFuKuanType("-1");
                            }else if(mHt_qtfy_payment.equals("月付")){
                                mCost.setFuKuanType("1");
                            }else if(mHt_qtfy_payment.equals("季付")){
                                mCost.setFuKuanType("3");
                            }else if(mHt_qtfy_payment.equals("半年付")){
                                mCost.setFuKuanType("6");
                            }else if(mHt_qtfy_payment.equals("年付")){
                                mCost.setFuKuanType("12");
                            }
                        }
                        mCost.setT_fy_money(mHt_qtfy_money);
                        mCost.setFeiYongMoney(mHt_qtfy_money);
                        mCost.setT_fy_describe(mHt_qtfy_describe);
                        mCost.setFeiYongDesc(mHt_qtfy_describe);
                        Intent it_update =new Intent();
                        it_update.putExtra("update",mCost);
                        // Result code 2 distinguishes deletion from the edit result 1 for the
                        // caller.
                        setResult(2,it_update);
                        finish();
                        isExit.dismiss();
                    }
                });
                isExit.setButton2("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        isExit.dismiss();
                    }
                });
                isExit.show();

                break;

            default:
                break;
        }
    }

    /**
     * Builds one green sheet item per dictionary entry, in list order; picking an item writes its
     * key as the visible text, its id as the view's tag and into feiYongTypeId.
     */
    public void showListDialog(List<DictionaryBean> list,final TextView textView){
        ActionSheetDialog mActionSheetDialog = new ActionSheetDialog(this);
        mActionSheetDialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for(final DictionaryBean dictionaryBean: list){
            mActionSheetDialog.addSheetItem(dictionaryBean.getKey(), ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setText(dictionaryBean.getKey());
                            textView.setTag(dictionaryBean.getId());
                            feiYongTypeId=dictionaryBean.getId();
                            // Black text marks the field as holding a real selection.
                            textView.setTextColor(Color.BLACK);

                        }
                    });
        }
        mActionSheetDialog.show();
    }
    /**
     * 加载字典
     */
    public void getZiDian() {
        // The fixed mark value is the only request parameter and chooses which dictionary the
        // server returns.
        String mark = "93e9ae54-12b6-47ad-9419-11514d8c1712";
        String url = NetUrl.GET_ZI_DIAN;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("mark", mark);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON,  false,new AbHttpResponseListenerInterface() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(String response) {
                try {
                    // The reply is parsed into ResultArray<DictionaryBean>; any exception,
                    // including a malformed reply, is swallowed so the null check below still
                    // runs.
                    ResultArray<DictionaryBean> tResultArray=new ResultArray<DictionaryBean>();
                    tResultArray=JSON.parseObject(response.toString(), new TypeToken<ResultArray<DictionaryBean>>() {
                    }.getType());
                    // The list is replaced only when the reply contains one. A reply without a list
                    // or a parse error turns a null list into an empty one so that the next tap
                    // asks again; failures leave the previous list in place, which may still be null.
                    if(tResultArray.getResult()!=null && tResultArray.getResult()!=null && tResultArray.getResult().getList()!=null){
                        dictionaryBeanList = tResultArray.getResult().getList();
                    }


                } catch (Exception e) {
                }
                if (dictionaryBeanList == null) {
                    dictionaryBeanList = new ArrayList<DictionaryBean>();
                }
            }
            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Copies each non-empty field of the bean into the form; empty fields keep what the layout
     * shows. The type id is copied too, so saving an unchanged record passes the type check.
     */
    public void setBuju(MyCostBean mMyCostBean ){
        if(StringUtil.isNotEmpty(mMyCostBean.getT_fy_type())){
            mHt_tv_fyType.setText(mMyCostBean.getT_fy_type());
        }
        if(StringUtil.isNotEmpty(mMyCostBean.getFeiYongTypeId())){
            feiYongTypeId=mMyCostBean.getFeiYongTypeId();
        }
        if(StringUtil.isNotEmpty(mMyCostBean.getT_fy_payment())){
            mHt_tv_fyPayment.setText(mMyCostBean.getT_fy_payment());
        }
        if(StringUtil.isNotEmpty(mMyCostBean.getFeiYongMoney())){
            mHt_et_fyMoney.setText(mMyCostBean.getFeiYongMoney());
        }
        if(StringUtil.isNotEmpty(mMyCostBean.getFeiYongDesc())){
            mHt_et_fyDescribe.setText(mMyCostBean.getFeiYongDesc());
        }
        if(StringUtil.isNotEmpty(mMyCostBean.getInOut())){
            // inOut is accepted as a label or a code, e.g. "支出" and "2" both select expenditure;
            // any other value keeps the income default with souRuTag "1".
            if("收入".equals(mMyCostBean.getInOut()) || "1".equals(mMyCostBean.getInOut())){
                mHt_fy_tv_income.setTextColor(getResources().getColor(R.color.white));
                mHt_fy_tv_income.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftdown_green));
                mHt_fy_tv_expenditure.setTextColor(getResources().getColor(R.color.green_up));
                mHt_fy_tv_expenditure.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightup_green));
                souRuTag="1";
            }else if("支出".equals(mMyCostBean.getInOut()) || "2".equals(mMyCostBean.getInOut())){
                mHt_fy_tv_income.setTextColor(getResources().getColor(R.color.green_up));
                mHt_fy_tv_income.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_leftup_green));
                mHt_fy_tv_expenditure.setTextColor(getResources().getColor(R.color.white));
                mHt_fy_tv_expenditure.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_button_rightdown_green));
                souRuTag="2";
            }

        }
    }
}
