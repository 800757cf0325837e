/*
 * Lets the user enter a unit price for one meter and posts it to the endpoint for that meter's
 * vendor. initData reads the "type" string and the serialized "meter" from the intent, and type
 * sets the title and unit label. On save, the meter's meterType picks one of three setters, each
 * with its own parameter names. On a "200" result, every setter refreshes
 * CopyMeterActivity.instance at its current page, marks it modified and finishes this screen.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.Meter;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

public class SetPriceActivity extends BaseActivity {
    private EditText et_setP_price;
    private TextView tv_setP_unit;
    private TextView tv_setP_save;
    /**
     * Meter kind code from the intent, one of 10, 20, 30, 40 or 50. It sets the labels and is used
     * by two of the setters when building the request.
     */
    private String type;
    /**
     * Supplies meterType, which selects the setter on save, and meterNo, which is sent as the
     * meter id.
     */
    private Meter meter;


    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext=this;
        View view = View.inflate(mContext, R.layout.activity_setprice,null);
        addViewToParentLayout(view);

        et_setP_price = (EditText) findViewById(R.id.et_setP_price);
        tv_setP_unit = (TextView) findViewById(R.id.tv_setP_unit);
        tv_setP_save = (TextView) findViewById(R.id.tv_setP_save);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("设置价格");
    }

    @Override
    protected void initData() {
        try {
            // The whole block sits in one catch that ignores errors, so a missing extra stops
            // before the labels are set and leaves them as they were.
            type = getIntent().getExtras().getString("type");
            meter = (Meter) getIntent().getSerializableExtra("meter");
            String str = "";
            String unit = "";
            // Example: type "40" gives the title 设置电表价格 and the unit 元/度. An unrecognised code
            // leaves both strings empty, so the title reads 设置价格 and the unit label is cleared.
            if ("10".equals(type)) {
                str = "水表";
                unit = "元/吨";
            } else if ("20".equals(type)) {
                str = "热水表";
                unit = "元/吨";
            } else if ("30".equals(type)) {
                str = "燃气表";
                unit = "元/m³";
            } else if ("40".equals(type)) {
                str = "电表";
                unit = "元/度";
            } else if ("50".equals(type)) {
                str = "中水表";
                unit = "元/吨";
            }
            tv_tfour_name.setText("设置" + str + "价格");
            tv_setP_unit.setText(unit);
        }catch (Exception e){

        }
    }
    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        tv_setP_save.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    private void forBack() {
        // Shared by the back icon and key handling; it closes without posting anything.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_tfour_back:
                forBack();
                break;
            case R.id.tv_setP_save:
                // The toast shows when the isNotEmpty check returns false; only the other branch
                // posts a price.
                if(!StringUtil.isNotEmpty(et_setP_price.getText().toString())){
                    Utils.showToast(mContext,"请填写价格!");
                }else {
                    // meterType "1", "2" or "3" chooses the setter. Any other value sends nothing
                    // and leaves the screen open with no message.
                    if("1".equals(meter.getMeterType())){ //如果是订订表的设置
                        setDingDingMeterPrice(et_setP_price.getText().toString().trim());
                    }else if("2".equals(meter.getMeterType())){ //如果是超义设置
                        setChaoYiMeterPrice(et_setP_price.getText().toString().trim());
                    }else if("3".equals(meter.getMeterType())){ //如果是丰电设置
                        setFengDianMeterPrice(et_setP_price.getText().toString().trim());
                    }
                }
                break;
        }
    }


    /**
     * 设置订订表价格
     * @param price
     */
    private void setDingDingMeterPrice(String price){
        String url = "";
        JSONObject paramsJSON=new JSONObject();
        try {
            // Only water (10) and electricity (40) choose a URL here; for other types, url keeps
            // its initial value when posted.
            if("10".equals(type)){ //设置订订表水价格
                url = NetUrl.SET_DING_DING_WATER_PRICE;
            }else if("40".equals(type)){ //设置订订表电价格
                url = NetUrl.SET_DING_DING_ELECTRIC_PRICE;
            }
            if(StringUtil.isNotEmpty(meter.getMeterNo())){  //表编号
                paramsJSON.put("eleid", meter.getMeterNo());
            }
            paramsJSON.put("eleprice", price);//价格

            Log.e("TAG------", "设置丁盯单价URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String content) {
                Log.e("TAG------", "设置丁盯单价返回：" + content);
                try {
                    // Utils.jsonResult yields the result code from the body. On "200",
                    // CopyMeterActivity reloads data for its current ViewPager page and is flagged
                    // as modified before this screen closes. Any exception in this block is
                    // swallowed, and the screen then stays open.
                    String result = Utils.jsonResult(mContext, content);
                    if("200".equals(result)){
                        CopyMeterActivity.instance.getMeterData(CopyMeterActivity.instance.getViewPagerIndex());
                        CopyMeterActivity.instance.setModify(true);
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
     * 设置超义表价格
     * @param price
     */
    private void setChaoYiMeterPrice(String price){
        String url = NetUrl.SET_CHAO_YI_METER_PRICE;
        JSONObject paramsJSON=new JSONObject();
        try {
            if(StringUtil.isNotEmpty(meter.getMeterNo())){  //表编号
                paramsJSON.put("eleid", meter.getMeterNo());
            }
            paramsJSON.put("eleprice", price);//价格
            // Unlike the other two setters, this request also sends the meter kind, so one
            // endpoint serves every kind.
            paramsJSON.put("type", type);//表类型：10水，20热水，30燃气，40电，50中水

            Log.e("TAG------", "设置超义单价URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String content) {
                Log.e("TAG------", "设置超义单价返回：" + content);
                try {
                    String result = Utils.jsonResult(mContext, content);
                    if("200".equals(result)){
                        CopyMeterActivity.instance.getMeterData(CopyMeterActivity.instance.getViewPagerIndex());
                        CopyMeterActivity.instance.setModify(true);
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
     * 设置丰电表价格
     * @param price
     */
    private void setFengDianMeterPrice(String price){
        String url = NetUrl.SET_FENG_DIAN_METER_PRICE;
        JSONObject paramsJSON=new JSONObject();
        try {
            if(StringUtil.isNotEmpty(meter.getMeterNo())){  //表编号
                // This vendor takes fields named meterno and price rather than eleid and eleprice,
                // and no type is sent.
                paramsJSON.put("meterno", meter.getMeterNo());
            }
            paramsJSON.put("price", price);//价格

            Log.e("TAG------", "设置超义单价URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String content) {
                Log.e("TAG------", "设置超义单价返回：" + content);
                try {
                    String result = Utils.jsonResult(mContext, content);
                    if("200".equals(result)){
                        // Same refresh-and-close sequence as the other setters; it relies on
                        // CopyMeterActivity.instance having been set.
                        CopyMeterActivity.instance.getMeterData(CopyMeterActivity.instance.getViewPagerIndex());
                        CopyMeterActivity.instance.setModify(true);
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

}
