/*
 * Collects and submits the binding of a meter to a house or room, for the meter category passed in
 * the "type" extra. initData reads that extra and the "parentId" and "houseId" extras, then fills
 * in the title, price unit and code label. Picking a brand in the action sheet stores its id as
 * the brand view's tag and shows the matching group of inputs through chooseView and visibleView.
 * Saving runs checkSaveInfo and then saveBoundMeter, which posts to an endpoint picked by that tag
 * and, on code "200", returns Constants.BOUND_METER. getBindCompany looks up stored authorisation
 * credentials, keeps them in permissionsId and permissionsKey, and passes them to toLoginDingDing.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.utils.EditTextUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

/**
 * 绑定所有的示数表
 */
public class BoundMeterActivity extends BaseActivity {

    private LinearLayout ll_bdm_brand;//品牌选择布局
    private TextView tv_bdm_brand;//绑定的智能表的品牌名称
    private RelativeLayout rl_bdm_brandName;//品牌名称
    private EditText et_bdm_brandName;//品牌名称输入框
    private LinearLayout ll_bdm_zero;//第一个输入框布局(表号)
    private EditText et_bdm_meterNo;//表号输入框
    private LinearLayout ll_bdm_countType;//计算方式的布局
    private TextView tv_bdm_countType;//计算方式选项
    private EditText et_bdm_price;//单价输入框
    private TextView tv_bdm_unit;//单价单位
    private TextView tv_bdm_meterNum;//智能表编码
    private EditText et_bdm_meterNum;//水电表编码输入框
    private LinearLayout ll_bdm_one;//第一计算方式的布局
    private LinearLayout ll_bdm_change_p;//变更布局
    private TextView tv_bdm_bind_state;//点点通是否绑定公司状态
    private TextView tv_bdm_change_p;//点点通未绑定，去变更，已绑定，也可以进行变更
    private LinearLayout ll_bdm_two;//第二种计算方式布局
    private EditText et_bdm_cellNo;//小区编号
    private EditText et_bdm_houseNo;//房间号
    private Button bt_bdm_save;//保存按钮

    private String loginname;//用户名
    /**
     * Category code from the "type" extra. initData and every later branch compare it against the
     * strings "10" to "50", and it is sent back in the result intent after a successful binding.
     */
    private String type = "";//智能表类别

    private String brandName;//品牌名称
    private String meterNo;//表号
    private String countType;//计量方式(1-余数,2-底数,3-金额)
    private String price;//单价
    private String communityNo;//小区编号
    private String roomNo;//房间号
    private String meterNum;//水表编码
    private String meterName = "";//要绑定的智能表名称

    /**
     * Both stay empty until a successful getBindCompany response fills them. The brand dialog and
     * checkSaveInfo treat "both empty" as "no authorisation account yet".
     */
    private String permissionsId = "";//点点通授权id
    private String permissionsKey = "";//点点通授权口令
    /**
     * Set true when the change link is tapped without credentials, or when the login request
     * returns "200". getBindCompany's non-success and failure paths open the change screen only
     * while this is true.
     */
    private boolean clickDing = false;//点击点点通
    private String parentId = "";
    private String houseId = "";

    /**
     * Number of the input group chooseView shows now: 0 for none (the start value), or 1, 2 or 3.
     * It lets chooseView hide the group shown before.
     */
    private int index = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View childView = View.inflate(mContext, R.layout.activity_boundmeter, null);
        // The findViewById lookups below come after this call so that they run against the
        // inflated layout.
        addViewToParentLayout(childView);

        ll_bdm_brand = (LinearLayout) findViewById(R.id.ll_bdm_brand);//品牌选择布局
        tv_bdm_brand = (TextView) findViewById(R.id.tv_bdm_brand);//绑定的智能表的品牌名称
        rl_bdm_brandName = (RelativeLayout) findViewById(R.id.rl_bdm_brandName);//品牌名称
        et_bdm_brandName = (EditText) findViewById(R.id.et_bdm_brandName);//品牌名称输入框
        ll_bdm_zero = (LinearLayout) findViewById(R.id.ll_bdm_zero);//第一个输入框布局(表号)
        et_bdm_meterNo = (EditText) findViewById(R.id.et_bdm_meterNo);//表号输入框
        ll_bdm_countType = (LinearLayout) findViewById(R.id.ll_bdm_countType);//计算方式布局
        tv_bdm_countType = (TextView) findViewById(R.id.tv_bdm_countType);//计算方式选项
        et_bdm_price = (EditText) findViewById(R.id.et_bdm_price);//单价输入框
        EditTextUtil.getInstance().setEditTextNum(et_bdm_price);//设置控制小数点和长度
        tv_bdm_unit = (TextView) findViewById(R.id.tv_bdm_unit);//单价单位
        ll_bdm_one = (LinearLayout) findViewById(R.id.ll_bdm_one);//第一计算方式的布局
        tv_bdm_meterNum = (TextView) findViewById(R.id.tv_bdm_meterNum);//智能表编码
        et_bdm_meterNum = (EditText) findViewById(R.id.et_bdm_meterNum);//水电表编码机输入框
        ll_bdm_two = (LinearLayout) findViewById(R.id.ll_bdm_two);//第二种计算方式布局
        et_bdm_cellNo = (EditText) findViewById(R.id.et_bdm_cellNo);//小区编号
        et_bdm_houseNo = (EditText) findViewById(R.id.et_bdm_houseNo);//房间号
        ll_bdm_change_p = (LinearLayout) findViewById(R.id.ll_bdm_change_p);//变更布局
        tv_bdm_bind_state = (TextView) findViewById(R.id.tv_bdm_bind_state);//点点通是否绑定公司状态
        tv_bdm_change_p = (TextView) findViewById(R.id.tv_bdm_change_p);//点点通未绑定，去变更，已绑定，也可以进行变更
        bt_bdm_save = (Button) findViewById(R.id.bt_bdm_save);//保存按钮
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("绑表");
    }

    @Override
    protected void initData() {
        // getExtras() returns null when the intent carries no extras, and the NullPointerException
        // is swallowed here. type, parentId and houseId then keep their values from before (type
        // stays "") and no labels are set.
        try {
            type = getIntent().getExtras().getString("type");
            parentId = getIntent().getExtras().getString("parentId");
            houseId = getIntent().getExtras().getString("houseId");

            //计算收费方式要绑定的智能表单位
            String unit = "";
            // Example: type "30" sets the title to "燃气表绑表" and the unit to "元/m³". An unknown type
            // leaves meterName and unit empty, so the title reads only "绑表".
            if ("10".equals(type)) {
                meterName = "水表";
                unit = "元/吨";
            } else if ("20".equals(type)) {
                meterName = "热水表";
                unit = "元/吨";
            } else if ("30".equals(type)) {
                meterName = "燃气表";
                unit = "元/m³";
            } else if ("40".equals(type)) {
                meterName = "电表";
                unit = "元/度";
            } else if ("50".equals(type)) {
                meterName = "中水表";
                unit = "元/吨";
            }
            tv_tfour_name.setText(meterName + "绑表");
            tv_bdm_unit.setText(unit);

            // For "40" the same input field asks for a house name instead of a code. checkSaveInfo
            // reads it under that meaning for type "40".
            if ("10".equals(type)) {
                tv_bdm_meterNum.setText("水表编码");
            } else if ("20".equals(type)) {
                tv_bdm_meterNum.setText("热水表序列号");
            } else if ("30".equals(type)) {
                tv_bdm_meterNum.setText("燃气表序列号");
            } else if ("40".equals(type)) {
                tv_bdm_meterNum.setText("房源名称");
            } else if ("50".equals(type)) {
                tv_bdm_meterNum.setText("中水表序列号");
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        ll_bdm_brand.setOnClickListener(this);
        ll_bdm_countType.setOnClickListener(this);
        tv_bdm_change_p.setOnClickListener(this);
        bt_bdm_save.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bdm_brand://品牌选择
                // Parallel arrays: the brand shown at position i uses the id at position i, and
                // that id becomes tv_bdm_brand's tag.
                String[] meterBrand = {"丁盯"};
                String[] meterId = {"1"};
                showMeterDialog(meterBrand, meterId, tv_bdm_brand);
                break;
            case R.id.ll_bdm_countType://计量方式布局
                // The tags "1", "2" and "3" go onto tv_bdm_countType and are read back as
                // countType in checkSaveInfo. They are what gets submitted, not the displayed
                // text.
                String[] countType = {"余数", "底数", "金额"};
                String[] indexs = {"1", "2", "3"};
                showListDialog(countType, indexs, tv_bdm_countType);
                break;
            case R.id.tv_bdm_change_p://变更授权账号
                // When both values pass StringUtil.isNotEmpty, the change screen opens at once with
                // the current values. Otherwise the binding is looked up first, and the screen
                // opens from the callback only after a failed or unsuccessful lookup.
                if (StringUtil.isNotEmpty(permissionsId) && StringUtil.isNotEmpty(permissionsKey)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("permissionsKey", permissionsKey);
                    bundle.putString("permissionsId", permissionsId);
                    startActivity(new Intent(mContext, ChangePermissionsActivity.class).putExtras(bundle));
                } else {
                    clickDing = true;
                    getBindCompany();
                }
                break;
            case R.id.bt_bdm_save://保存绑定
                checkSaveInfo();
                break;
            case R.id.iv_tfour_back:
                forBack();
                break;
        }
    }

    //返回刷新
    private void forBack() {
        // Hands back the caller's own intent unchanged with NO_BOUND, which separates a cancel
        // from the BOUND_METER result of a successful binding.
        setResult(Constants.NO_BOUND, getIntent());
        this.finish();
    }

    //显示列表Dialog(计算方式)
    public void showListDialog(final String[] names, final String[] ids, final TextView textView) {
        // ids must be at least as long as names. Picking item i shows names[i] on textView and
        // stores ids[i] as its tag. Cancelling leaves the earlier text and tag in place.
        ActionSheetDialog dialog = new ActionSheetDialog(mContext);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (int i = 0; i < names.length; i++) {
            final String name = names[i];
            final String id = ids[i];

            ActionSheetDialog.SheetItemColor green = ActionSheetDialog.SheetItemColor.Green_up;
            dialog.addSheetItem(name, green, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText(name);//显示名字
                    textView.setTag(id);//设置计量方式的tag
                }
            });
        }
        dialog.show();
    }

    //显示列表Dialog(绑定智能表品牌)
    public void showMeterDialog(final String[] names, final String[] ids, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(mContext);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (int i = 0; i < names.length; i++) {
            final String name = names[i];
            final String id = ids[i];

            ActionSheetDialog.SheetItemColor green = ActionSheetDialog.SheetItemColor.Green_up;
            dialog.addSheetItem(name, green, new ActionSheetDialog.OnSheetItemClickListener() {

                @Override
                public void onClick(int which) {
                    //丁盯智能表绑定(水表,电表)
                    if (id.equals(ids[0])) {
                        if ("10".equals(type) || "40".equals(type)) {
                            textView.setText(name);//显示名字
                            textView.setTag(id);//设置品牌的tag

                            // The lookup runs only while neither credential is set, so picking
                            // this brand again after a successful lookup sends no second request.
                            if (!StringUtil.isNotEmpty(permissionsId) && !StringUtil.isNotEmpty(permissionsKey)) {
                                getBindCompany();
                            }
                            chooseView(1);
                        } else {
                            Utils.showToast(mContext, "丁盯没有可绑定的" + meterName);
                        }
                    }
                    //超亿智能表绑定
                    else if (id.equals(ids[1])) {
                        textView.setText(name);//显示名字
                        textView.setTag(id);//设置品牌的tag
                        chooseView(2);
                    }
                    //非智能表绑定
                    else if (id.equals(ids[2])) {
                        textView.setText(name);//显示名字
                        textView.setTag(id);//设置品牌的tag
                        chooseView(3);
                    }
                }
            });
        }
        dialog.show();
    }

    //选择布局
    private void chooseView(int i) {
        // Shows group i and the save button, then hides the previous group if it differs. Example:
        // index 1 and i 3 show ll_bdm_zero and rl_bdm_brandName, hide ll_bdm_one and
        // ll_bdm_change_p, and set index to 3. Picking the same group again hides nothing.
        if (i == 1) {
            ll_bdm_one.setVisibility(View.VISIBLE);
            ll_bdm_change_p.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            ll_bdm_two.setVisibility(View.VISIBLE);
        } else if (i == 3) {
            ll_bdm_zero.setVisibility(View.VISIBLE);
            rl_bdm_brandName.setVisibility(View.VISIBLE);
        }
        bt_bdm_save.setVisibility(View.VISIBLE);

        if (index != i)
            visibleView(index);
        index = i;
    }

    //隐藏布局
    private void visibleView(int i) {
        // Hides the views that chooseView showed for group i. Group 0 or any other number matches
        // no branch and changes nothing.
        if (i == 1) {
            ll_bdm_one.setVisibility(View.GONE);
            ll_bdm_change_p.setVisibility(View.GONE);
        } else if (i == 2) {
            ll_bdm_two.setVisibility(View.GONE);
        } else if (i == 3) {
            ll_bdm_zero.setVisibility(View.GONE);
            rl_bdm_brandName.setVisibility(View.GONE);
        }
    }

    //点击保存,首先验证所有数据
    private void checkSaveInfo() {
        // The brand tag picks the checks. With no brand chosen the tag is null, no branch matches,
        // and tapping save does nothing.
        if ("1".equals(tv_bdm_brand.getTag())) {//丁盯
            if ("10".equals(type)) {//抄水表
                // Each check below shows a toast and stops when StringUtil.isNotEmpty reports false
                // for its value. Saving happens only after every value passes.
                if (!StringUtil.isNotEmpty(permissionsId) && !StringUtil.isNotEmpty(permissionsKey)) {
                    Utils.showToast(mContext, "请先绑定授权账号!");
                } else {
                    meterNum = et_bdm_meterNum.getText().toString().trim();
                    if (!StringUtil.isNotEmpty(meterNum)) {
                        Utils.showToast(mContext, "请填写水表编码!");
                    } else {
                        saveBoundMeter();
                    }
                }
            } else if ("40".equals(type)) {//抄电表
                String houseName = et_bdm_meterNum.getText().toString().trim();
                if (!StringUtil.isNotEmpty(houseName)) {
                    Utils.showToast(mContext, "请填写房源名称!");
                }
            }
        } else if ("2".equals(tv_bdm_brand.getTag())) {//超亿
            // Each check returns at the first empty value, so only one toast appears per tap. The
            // trimmed values stay in the fields that saveBoundMeter reads.
            communityNo = et_bdm_cellNo.getText().toString().trim();
            roomNo = et_bdm_houseNo.getText().toString().trim();

            if (!StringUtil.isNotEmpty(communityNo)) {
                Utils.showToast(mContext, "请填写小区编号!");
                return;
            }
            if (!StringUtil.isNotEmpty(roomNo)) {
                Utils.showToast(mContext, "请填写房间号!");
                return;
            }
            saveBoundMeter();
        } else if ("0".equals(tv_bdm_brand.getTag())) {//非智能
            brandName = et_bdm_brandName.getText().toString().trim();
            meterNo = et_bdm_meterNo.getText().toString().trim();
            // If no calculation method was picked the tag is null, and countType keeps its earlier
            // value (null at first) for the check below.
            if (tv_bdm_countType.getTag() != null)
                countType = tv_bdm_countType.getTag().toString();
            price = et_bdm_price.getText().toString().trim();

            if (!StringUtil.isNotEmpty(brandName)) {
                Utils.showToast(mContext, "请填写" + meterName + "品牌名称!");
                return;
            }
            if (!StringUtil.isNotEmpty(meterNo)) {
                Utils.showToast(mContext, "请填写表号!");
                return;
            }
            if (!StringUtil.isNotEmpty(countType)) {
                Utils.showToast(mContext, "请选择计算方式!");
                return;
            }
            if (!StringUtil.isNotEmpty(price)) {
                Utils.showToast(mContext, "请填写单价!");
                return;
            }
            saveBoundMeter();
        }
    }

    //保存绑定数据
    private void saveBoundMeter() {
        // The brand text is used only in the log line below.
        String brand = tv_bdm_brand.getText().toString();
        String url = "";
        JSONObject paramsJSON = new JSONObject();
        try {
            // The brand tag and type pick the endpoint and body. The values were stored in fields
            // by checkSaveInfo just before, so this method must run after it.
            if ("1".equals(tv_bdm_brand.getTag()) && "10".equals(type)) {
                url = NetUrl.BOUND_DINGDING_WATER;
                paramsJSON.put("uuid", meterNum);//水表编码
                // Each id is added only when StringUtil.isNotEmpty accepts it; otherwise that key is
                // left out of the request.
                if (StringUtil.isNotEmpty(parentId))
                    paramsJSON.put("house_id", parentId);//房源ID
                if (StringUtil.isNotEmpty(houseId))
                    paramsJSON.put("room_id", houseId);//房间ID
            } else if ("2".equals(tv_bdm_brand.getTag())) {
                url = NetUrl.BOUND_CHAOYI_WATER_ELECTRIC;
                paramsJSON.put("communityNo", communityNo);
                paramsJSON.put("roomNo", roomNo);
                paramsJSON.put("meterType", type);
                if (StringUtil.isNotEmpty(parentId))
                    paramsJSON.put("house_id", parentId);//房源ID
                if (StringUtil.isNotEmpty(houseId))
                    paramsJSON.put("room_id", houseId);//房间ID
            } else if ("0".equals(tv_bdm_brand.getTag())) {
                url = NetUrl.BOUND_NON_INTELLIGENT_METER;
                paramsJSON.put("meterNo", meterNo);
                paramsJSON.put("brand", brandName);
                paramsJSON.put("countType", countType);
                paramsJSON.put("price", price);
                // Non-smart meters are sent with intelligenceType and meterType both 0. The real
                // category goes under "type", and the ids use the keys houseId/parentHouseId
                // instead of house_id/room_id.
                paramsJSON.put("intelligenceType", 0);
                paramsJSON.put("meterType", 0);
                paramsJSON.put("type", type);// 10-水表；20-热水表；30-燃气表;40-电表;50-中水表;
                if (StringUtil.isNotEmpty(houseId))
                    paramsJSON.put("houseId", houseId);
                if (StringUtil.isNotEmpty(parentId))
                    paramsJSON.put("parentHouseId", parentId);
            }

            // When a current user with a nickname exists, the nickname is sent twice, under
            // "loginname" and under "userName".
            if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName()))
                paramsJSON.put("loginname", BaseApplication.getCurrentUser().getNickName());
            if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName()))
                paramsJSON.put("userName", BaseApplication.getCurrentUser().getNickName());
            Log.e("TAG------", brand + "挷表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String result) {
                try {
                    // Utils.jsonResult reads the status code from the response. Only "200" returns
                    // BOUND_METER with the type extra and closes the screen; other codes or a
                    // thrown exception leave the form open.
                    String code = Utils.jsonResult(mContext, result);
                    if ("200".equals(code)) {
                        setResult(Constants.BOUND_METER, getIntent().putExtra("type",type));
                        BoundMeterActivity.this.finish();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    //查询是否绑定了公司
    private void getBindCompany() {
        String url = NetUrl.GET_BIND_COMPANY;
        JSONObject paramsJSON = new JSONObject();
        try {
            // The lookup uses the current user's phone number when one is present, and "type" is
            // always "2".
            if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getPhone()))
                paramsJSON.put("phone", BaseApplication.getCurrentUser().getPhone());
            paramsJSON.put("type", "2");
            Log.e("TAG------", "查看是否绑定公司URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String result) {
                try {
                    //响应中含授权口令,不记录响应内容
                    Log.e("TAG---", "绑表是否授权账号: ");
                    String code = Utils.jsonResult(mContext, result);
                    if ("200".equals(code)) {
                        // The "result" field holds JSON as a string, so it is parsed a second time
                        // to reach success, id and secret.
                        JSONObject jsonObject = JSON.parseObject(result);
                        String string = jsonObject.getString("result");
                        JSONObject jsonObject2 = JSON.parseObject(string);
                        // getBoolean gives a Boolean. If "success" is missing, unboxing throws,
                        // the catch swallows it, and nothing is stored or shown.
                        boolean success = jsonObject2.getBoolean("success");
                        if (success) {
                            // Storing the credentials here makes later taps on the change link
                            // open the change screen at once, and makes the checks in
                            // checkSaveInfo pass.
                            permissionsId = jsonObject2.getString("id");
                            permissionsKey = jsonObject2.getString("secret");
                            tv_bdm_bind_state.setText("已绑定授权账号");
                            tv_bdm_change_p.setText("变更");
                            toLoginDingDing(permissionsId, permissionsKey);
                        } else {
                            // Without success, the change screen opens only when the lookup came
                            // from the change link. The extras then carry whatever credentials are
                            // stored, which are empty on a first lookup.
                            if (clickDing) {
                                Bundle bundle = new Bundle();
                                bundle.putString("permissionsKey", permissionsKey);
                                bundle.putString("permissionsId", permissionsId);
                                startActivity(new Intent(mContext, ChangePermissionsActivity.class).putExtras(bundle));
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {
                // On a failed request the change screen opens with no extras at all, and again
                // only for a lookup from the change link.
                if (clickDing) {
                    startActivity(new Intent(mContext, ChangePermissionsActivity.class));
                }
            }
        });
    }

    //丁盯同步房源
    private void toDingDingTongBu(String home_name, String room_name) {
        // Posts the house and room names. On code "200" it reads home_id and room_id from the
        // nested result and hands them to boundDingDingElectricMeter; other outcomes end the chain
        // silently.
        String url = NetUrl.DING_DING_TONG_BU;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("home_name", home_name);
            paramsJSON.put("room_name", room_name);
            Log.e("TAG------", "丁盯同步房源URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String result) {
                try {
                    String code = Utils.jsonResult(mContext, result);
                    if ("200".equals(code)) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        String string = jsonObject.getString("result");
                        JSONObject jsonObject2 = JSON.parseObject(string);
                        String home_id = jsonObject2.getString("home_id");
                        String room_id = jsonObject2.getString("room_id");
                        boundDingDingElectricMeter(home_id, room_id);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    //绑定电表
    private void boundDingDingElectricMeter(String home_id, String room_id) {
        // Binds an electricity meter using the remote ids from the sync step together with this
        // screen's own house ids. Success handling is the same as in saveBoundMeter: BOUND_METER
        // with the type extra, then finish.
        String brand = tv_bdm_brand.getText().toString();
        String url = NetUrl.BOUND_DINGDING_ELECTRIC;
        JSONObject paramsJSON = new JSONObject();
        try {
            // The remote ids go under the biaoshi-prefixed keys, while the local parentId and
            // houseId go under house_id and room_id, and only when not empty.
            paramsJSON.put("biaoshihouse_id", home_id);//房源ID
            paramsJSON.put("biaoshiroom_id", room_id);//房间ID
            if (StringUtil.isNotEmpty(parentId))
                paramsJSON.put("house_id", parentId);//房源ID
            if (StringUtil.isNotEmpty(houseId))
                paramsJSON.put("room_id", houseId);//房间ID

            if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName()))
                paramsJSON.put("loginname", BaseApplication.getCurrentUser().getNickName());
            if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName()))
                paramsJSON.put("userName", BaseApplication.getCurrentUser().getNickName());
            Log.e("TAG------", brand + "绑定丁盯电表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String result) {
                try {
                    String code = Utils.jsonResult(mContext, result);
                    if ("200".equals(code)) {
                        setResult(Constants.BOUND_METER, getIntent().putExtra("type", type));
                        BoundMeterActivity.this.finish();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    //登录丁盯(传递授权id和口令)
    private void toLoginDingDing(String permissionsId, String permissionsKey) {
        // Sends the credentials from getBindCompany as client_id and client_secret.
        String url = NetUrl.LOGIN_DING_DING;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("client_id", permissionsId);
            paramsJSON.put("client_secret", permissionsKey);
            Log.e("TAG------", "登录丁盯URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String result) {
                Log.e("TAG------", "登录丁盯水表返回：" + result);
                try {
                    String code = Utils.jsonResult(mContext, result);
                    if ("200".equals(code)) {
                        // A "200" login sets clickDing, so a later non-success lookup from
                        // getBindCompany opens the change screen even without a tap on the change
                        // link.
                        clickDing = true;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
