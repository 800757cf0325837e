/*
 * Shows the details of one meter, built from the intent's "type" code and serialized Meter, and
 * lets the user refresh the meter from the server or unbind it. initData maps the type code to a
 * display name, price unit and icon, then setMeterInfo copies the Meter fields into the text
 * views. A refresh replaces the meter field with the server's copy and runs setMeterInfo again.
 * Both requests and the back path use CopyMeterActivity.instance to read its house ids and pager
 * index and to make it reload, so they rely on that static instance being set while this screen is
 * open.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.Meter;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

public class MeterDetailsActivity extends BaseActivity {

    private ImageView iv_ami_icon;
    private TextView tv_ami_brand;
    private TextView tv_ami_price;
    private TextView tv_ami_boundMeter;
    private TextView tv_ami_unbundle;
    private TextView tv_ami_refresh;
    private TextView tv_ami_meterNo;
    private TextView tv_ami_boundTime;
    private TextView tv_ami_supplier;


    /**
     * Set to true by the first refresh tap and never cleared, so leaving makes CopyMeterActivity
     * reload even if the refresh request itself failed.
     */
    private boolean isRefresh = false;

    /**
     * Type code from the intent extras; the same string is sent back as the "type" parameter of
     * the refresh request.
     */
    private String type;
    /**
     * meterName and unit stay empty for a type code outside "10" to "50", so the title becomes
     * just "详情" and the price has no unit.
     */
    private String meterName = "";
    private String unit = "";

    private Meter meter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_meterdetails, null);
        addViewToParentLayout(view);
        iv_ami_icon = findViewById(R.id.iv_ami_icon);
        tv_ami_brand = findViewById(R.id.tv_ami_brand);
        tv_ami_price = findViewById(R.id.tv_ami_price);
        tv_ami_boundMeter = findViewById(R.id.tv_ami_boundMeter);
        tv_ami_unbundle = findViewById(R.id.tv_ami_unbundle);
        tv_ami_refresh = findViewById(R.id.tv_ami_refresh);
        tv_ami_meterNo = findViewById(R.id.tv_ami_meterNo);
        tv_ami_boundTime = findViewById(R.id.tv_ami_boundTime);
        tv_ami_supplier = findViewById(R.id.tv_ami_supplier);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("表详情");
    }

    @Override
    protected void initData() {
        try {
            // getExtras() may be null and setMeterInfo needs a non-null meter; any exception in
            // this block is caught and ignored, leaving the remaining views unset.
            type = getIntent().getExtras().getString("type");
            meter = (Meter) getIntent().getSerializableExtra("meter");

            if ("10".equals(type)) {
                meterName = "水表";
                unit = "元/吨";
                iv_ami_icon.setImageResource(R.drawable.water_meter);
            } else if ("20".equals(type)) {
                meterName = "热水表";
                unit = "元/吨";
                iv_ami_icon.setImageResource(R.drawable.h_water_meter);
            } else if ("30".equals(type)) {
                meterName = "燃气表";
                unit = "元/m³";
                iv_ami_icon.setImageResource(R.drawable.gas_meter);
            } else if ("40".equals(type)) {
                meterName = "电表";
                unit = "元/度";
                iv_ami_icon.setImageResource(R.drawable.electric_meter);
            } else if ("50".equals(type)) {
                meterName = "中水表";
                unit = "元/吨";
                iv_ami_icon.setImageResource(R.drawable.c_water_meter);
            }
            // For example, type "40" gives the title "电表详情".
            tv_tfour_name.setText(meterName + "详情");
            setMeterInfo();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        tv_ami_unbundle.setOnClickListener(this);
        tv_ami_refresh.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    /**
     * Before closing, reloads the list for CopyMeterActivity's current pager page only when a
     * refresh was made here.
     */
    private void forBack() {
        if (isRefresh) {
            CopyMeterActivity.instance.getListData(CopyMeterActivity.instance.getViewPagerIndex());
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ami_unbundle:
                AlertDialog isExit = new AlertDialog.Builder(mContext).create();
                isExit.setMessage("确定解除绑定该表吗?");
                // The single-listener setButton sets the positive button, so listener receives
                // BUTTON_POSITIVE on "确定"; no other button is added.
                isExit.setButton("确定", listener);
                isExit.show();
                break;
            case R.id.tv_ami_refresh:
                // The flag is set before the request is sent, so it does not depend on the request
                // succeeding.
                isRefresh = true;
                getMeterInfo();
                break;
            case R.id.iv_tfour_back:
                forBack();
                break;
            default:
                break;
        }
    }

    /**
     * Only the positive button starts the unbind request; any other button value is ignored.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    //解绑表
                    unbundleMeter();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Only non-empty fields overwrite their views, so on a refresh a field the server returns
     * empty keeps the text shown before. Brand codes "0" to "3" map to labels; any other code
     * leaves the brand view unchanged.
     */
    private void setMeterInfo() {
        String meterType = "";
        if (StringUtil.isNotEmpty(meter.getMeterType())) {
            meterType = meter.getMeterType();
        }
        if (StringUtil.isNotEmpty(meterType)) {
            if ("0".equals(meterType)) {
                tv_ami_brand.setText("非智能");
            } else if ("1".equals(meterType)) {
                tv_ami_brand.setText("丁盯");
            } else if ("2".equals(meterType)) {
                tv_ami_brand.setText("超义");
            } else if ("3".equals(meterType)) {
                tv_ami_brand.setText("蜂电");
            }
        }
        if (StringUtil.isNotEmpty(meter.getPrice())) {
            tv_ami_price.setText(meter.getPrice() + unit);
        }
        // The bound line joins user name and ct, with four spaces between them only when both are
        // present: userName "X" and ct "T" give "X    T", while ct alone gives "T". The bound-time
        // view gets ct on its own.
        if (StringUtil.isNotEmpty(meter.getUserName()) || StringUtil.isNotEmpty(meter.getCt())) {
            String name = "";
            String time = "";
            if (StringUtil.isNotEmpty(meter.getUserName())) {
                name = meter.getUserName();
            }
            if (StringUtil.isNotEmpty(meter.getCt())) {
                if (StringUtil.isNotEmpty(meter.getUserName())) {
                    time = "    " + meter.getCt();
                } else {
                    time = meter.getCt();
                }
                tv_ami_boundTime.setText("绑定时间：" + meter.getCt());
            }
            tv_ami_boundMeter.setText(name + time);
        }
        if (StringUtil.isNotEmpty(meter.getMeterNo())) {
            tv_ami_meterNo.setText(meterName + "序列号：" + meter.getMeterNo());
        }
        if (StringUtil.isNotEmpty(meter.getBrand())) {
            tv_ami_supplier.setText("供应商：" + meter.getBrand());
        }
    }


    /**
     * The request carries the house and parent house ids from CopyMeterActivity, each left out
     * when empty, plus the type code, but no meter id.
     */
    public void getMeterInfo() {
        String url = NetUrl.GET_METER_INFO;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(CopyMeterActivity.instance.getHouseId())) {
                paramsJSON.put("houseId", CopyMeterActivity.instance.getHouseId());
            }
            if (StringUtil.isNotEmpty(CopyMeterActivity.instance.getParentHouseId())) {
                paramsJSON.put("parentHouseId", CopyMeterActivity.instance.getParentHouseId());
            }
            paramsJSON.put("type", type);
            Log.e("TAG------", "获取表信息URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext, url, paramsJSON,
                true, new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String content) {
                        Log.e("TAG------", "获取表信息返回：" + content);
                        try {
                            // The response is handled only when Utils.jsonResult returns "200".
                            if (("200").equals(Utils.jsonResult(mContext, content))) {
                                // "result" is parsed first only to check that it is present; the
                                // whole content is then parsed into ResultObj<Meter>, with
                                // fastjson given the generic type from Gson's TypeToken.
                                JSONObject resultObj = JSON.parseObject(JSON.parseObject(content).getString("result"));
                                if (resultObj != null) {
                                    ResultObj<Meter> tResultObj = new ResultObj<>();
                                    tResultObj = JSON.parseObject(content.toString(), new TypeToken<ResultObj<Meter>>() {
                                    }.getType());
                                    if (tResultObj.getResult() != null) {
                                        // Replacing meter means a later unbind sends the id from
                                        // the refreshed data.
                                        meter = tResultObj.getResult();
                                        //刷新页面
                                        setMeterInfo();
                                        Utils.showToast(mContext, "已刷新!");
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }


    /**
     * Sends the meter's id, or an empty object when the id is empty. On "200" it has
     * CopyMeterActivity reload meter data for its current page and mark itself modified, then
     * closes this screen.
     */
    private void unbundleMeter() {
        String url = NetUrl.UNBUNDLE_METER;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(meter.getId())) {
                paramsJSON.put("id", meter.getId());
            }
            Log.e("TAG------", "解绑表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext, url, paramsJSON,
                true, new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String content) {
                        Log.e("TAG------", "解绑表返回：" + content);
                        try {
                            if (("200").equals(Utils.jsonResult(mContext, content))) {
                                //刷新页面
                                CopyMeterActivity.instance.getMeterData(CopyMeterActivity.instance.getViewPagerIndex());
                                CopyMeterActivity.instance.setModify(true);
                                finish();
                            }
                        } catch (Exception e) {
                            Log.e("TAG------", "解绑表返回处理异常", e);
                            Utils.showToast(mContext, "解绑结果处理失败，请刷新后查看!");
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

}
