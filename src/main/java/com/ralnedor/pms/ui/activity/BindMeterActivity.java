/*
 * Collects the details for binding a utility meter and posts them to the server. The intent's
 * "type" code picks the meter name and price unit shown in initData, and "parentId" is forwarded
 * as parentHouseId when it is present. Tapping the brand row or the billing-mode row opens an
 * action sheet that writes the chosen label into the row's text and its code into the row's tag.
 * The save button runs checkSaveInfo, which reads those rows and the text fields into the string
 * fields before saveBoundMeter builds the request. On a "200" reply the screen returns result code
 * 1 with a numeric meter index and closes.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.EditTextUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

/**
 * 绑表Activity
 */
public class BindMeterActivity extends BaseActivity {
    private TextView tv_abm_type, tv_abm_brand, tv_abm_countType, tv_abm_unit;
    private EditText et_abm_brandName, et_abm_meter_alias, et_abm_price;
    private Button bt_abm_save;
    /**
     * Holds the intent's meter code ("10" to "50"), which drives both the labels shown here and
     * the index returned after saving.
     */
    private String type = "";
    private String alias = "";
    private String brand = "";
    /**
     * Only meterName starts as ""; brandName, countType and price start null and are filled by
     * checkSaveInfo. countType stays null until a billing mode has been picked, because it is read
     * from the row's tag.
     */
    private String brandName, countType, price, meterName = "";
    private String parentId = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_bindmeter, null);
        addViewToParentLayout(view);
        tv_abm_type = (TextView) findViewById(R.id.tv_abm_type);
        tv_abm_brand = (TextView) findViewById(R.id.tv_abm_brand);
        et_abm_brandName = (EditText) findViewById(R.id.et_abm_brandName);
        et_abm_meter_alias = (EditText) findViewById(R.id.et_abm_meter_alias);
        tv_abm_countType = (TextView) findViewById(R.id.tv_abm_countType);
        et_abm_price = (EditText) findViewById(R.id.et_abm_price);
        EditTextUtil.getInstance().setEditTextNum(et_abm_price);
        tv_abm_unit = (TextView) findViewById(R.id.tv_abm_unit);
        bt_abm_save = (Button) findViewById(R.id.bt_abm_save);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("绑表");
    }

    @Override
    protected void initData() {
        try {
            // An exception here, for example when the intent has no extras, is swallowed and skips
            // the label updates below, leaving type as "".
            type = this.getIntent().getExtras().getString("type");
            parentId = this.getIntent().getExtras().getString("parentId");
            String Uint = "";
            // An unknown code leaves both meterName and the unit empty; "10", "20" and "50" share
            // the per-ton unit.
            if ("10".equals(type)) {
                meterName = "水表";
                Uint = "元/吨";
            } else if ("20".equals(type)) {
                meterName = "热水表";
                Uint = "元/吨";
            } else if ("30".equals(type)) {
                meterName = "燃气表";
                Uint = "元/m³";
            } else if ("40".equals(type)) {
                meterName = "电表";
                Uint = "元/度";
            } else if ("50".equals(type)) {
                meterName = "中水表";
                Uint = "元/吨";
            }
            tv_abm_type.setText(meterName);
            tv_abm_unit.setText(Uint);
        } catch (Exception e) {
        }
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        tv_abm_brand.setOnClickListener(this);
        tv_abm_countType.setOnClickListener(this);
        bt_abm_save.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Closes without calling setResult, so the caller receives no success result from this
        // screen.
        forBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tfour_back:
                forBack();
                break;
            case R.id.tv_abm_brand:
                // Only one brand is offered, and choosing it sets the row's text and a tag of "1".
                // checkSaveInfo later reads the row's text, not this tag.
                String[] brandName = {"普通表（非智能）"};
                String[] brandValue = {"1"};
                showMeterDialog(brandName, brandValue, tv_abm_brand);
                break;
            case R.id.tv_abm_countType:
                // The chosen tag becomes the countType sent to the server: "1" for prepaid, "2"
                // for postpaid.
                String[] countName = {"预付", "后付"};
                String[] countValue = {"1", "2"};
                showListDialog(countName, countValue, tv_abm_countType);
                break;
            case R.id.bt_abm_save:
                checkSaveInfo();
                break;
        }
    }

    private void forBack() {
        this.finish();
    }

    /**
     * 创建可选择Item选择器
     *
     * @param names
     * @param values
     * @param textView
     */
    public void showMeterDialog(final String[] names, String[] values, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(mContext);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        // Items are added in array order, and names[i] is paired with values[i], so values must be
        // at least as long as names.
        for (int i = 0; i < names.length; i++) {
            final String name = names[i];
            final String id = values[i];
            dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText(name);
                    textView.setTag(id);
                }
            });
        }
        dialog.show();
    }

    /**
     * 创建可选择Item选择器
     *
     * @param names
     * @param values
     * @param textView
     */
    public void showListDialog(String[] names, String[] values, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(mContext);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        // Works the same way as showMeterDialog: each name and value is copied into final locals
        // so that each anonymous listener captures its own pair.
        for (int i = 0; i < names.length; i++) {
            final String name = names[i];
            final String id = values[i];
            dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText(name);
                    textView.setTag(id);
                }
            });
        }
        dialog.show();
    }

    //获取填写的信息
    private void checkSaveInfo() {
        // brand is checked using the row's displayed text rather than its tag. All values are
        // trimmed before the checks below, so input made only of spaces counts as empty.
        brand = tv_abm_brand.getText().toString().trim();
        brandName = et_abm_brandName.getText().toString().trim();
        alias = et_abm_meter_alias.getText().toString().trim();
        if (tv_abm_countType.getTag() != null) {
            countType = tv_abm_countType.getTag().toString().trim();
        }
        price = et_abm_price.getText().toString().trim();
        // Fields are checked in the order they appear on screen. Only the first one that fails
        // StringUtil.isNotEmpty shows its toast, and saving runs only when all five pass.
        if (!StringUtil.isNotEmpty(brand)) {
            Utils.showToast(mContext, "请选择品牌!");
            return;
        } else if (!StringUtil.isNotEmpty(brandName)) {
            Utils.showToast(mContext, "请填写" + meterName + "品牌名称!");
            return;
        } else if (!StringUtil.isNotEmpty(alias)) {
            Utils.showToast(mContext, "请填写别名!");
            return;
        } else if (!StringUtil.isNotEmpty(countType)) {
            Utils.showToast(mContext, "请选择计算方式!");
            return;
        } else if (!StringUtil.isNotEmpty(price)) {
            Utils.showToast(mContext, "请填写单价!");
            return;
        }
        //执行保存方法
        saveBoundMeter();
    }

    //保存绑定的表信息
    private void saveBoundMeter() {
        JSONObject params = new JSONObject();
        String url = "";
        try {
            url = NetUrl.SET_METER_BIND;
            // The server's "brand" field carries the typed brand name, while the selected brand
            // row is only validated. intelligenceType and meterType are always sent as 0.
            params.put("brand", brandName);
            params.put("countType", countType);
            params.put("price", price);
            params.put("intelligenceType", 0);
            params.put("meterType", 0);
            params.put("type", type);
            params.put("name", alias);
            if (StringUtil.isNotEmpty(parentId)) {
                params.put("parentHouseId", parentId);
            }
            // loginname is the current user's nick name, added only when a user is signed in and
            // has a nick name.
            if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
                params.put("loginname", BaseApplication.getCurrentUser().getNickName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On failure the error text is shown as a toast and the screen stays open for another
        // attempt.
        AbHttpManager.getInstance().post(mContext, url, params, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(String error) {
                Utils.showToast(mContext, error);
            }

            @Override
            public void onSuccess(String str) {
                try {
                    // Utils.jsonResult extracts the reply's code; any code other than "200" leaves
                    // the screen open.
                    String code = Utils.jsonResult(mContext, str);
                    if ("200".equals(code)) {
                        // Maps the request code to the index the caller expects. For example, "40"
                        // gives 1 and "20" gives 4, while an unrecognised code falls back to 0,
                        // the same as "10".
                        int typeInt = BindMeterActivity.this.type.equals("10") ? 0 : (BindMeterActivity.this.type.equals("30") ? 2 : (BindMeterActivity.this.type.equals("40") ? 1 : (BindMeterActivity.this.type.equals("50") ? 3 : (BindMeterActivity.this.type.equals("20") ? 4 : 0))));
                        // Result code 1, with the index in the reused intent's "type" extra, tells
                        // the caller that the bind succeeded.
                        setResult(1, getIntent().putExtra("type", typeInt));
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

}
