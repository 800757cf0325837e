/*
 * Runs a three-step tenant signing flow (tenant details, contract details, property delivery) as
 * pages of a CustomViewPager with a tab bar above it. initData reads the launching intent into one
 * PersonInfo and one Sign, and hands those, plus one shared MyZuKeBean and MyHeTongBean, to all
 * three fragments, so each page reads and writes the same objects. Before the pages are used, the
 * page may show an owner-contract prompt and then a reservation prompt, either of which can close
 * it. Moving forward through the tabs is left to the fragments' own checks, while chooseViewPager
 * switches the highlighted tab and the visible page together. A house-info request runs in the
 * background and writes the floor price onto the shared PersonInfo when it returns.
 */
package com.ralnedor.pms.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.IncomeDeposit;
import com.ralnedor.pms.bean.MyHeTongBean;
import com.ralnedor.pms.bean.MyZuKeBean;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.Sign;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.fragment.PropertyDeliveryFragment;
import com.ralnedor.pms.ui.fragment.TenantContractInfoInputFragment;
import com.ralnedor.pms.ui.fragment.TenantInfoInputFragment;
import com.ralnedor.pms.ui.widget.CustomViewPager;
import com.ralnedor.pms.ui.widget.PromptDialog;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;

import java.util.ArrayList;
import java.util.List;

public class TenantSigningActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private LinearLayout ll_as_zkButton;
    private LinearLayout ll_as_htButton;
    private LinearLayout ll_as_wyButton;
    private ImageView iv_as_zkButton;
    private TextView tv_as_zkInfo;
    private ImageView tv_as_htButton;
    private TextView tv_as_htInfo;
    private ImageView tv_as_wyButton;
    private TextView tv_as_wyjg;

    private CustomViewPager vp_sig_view_pager;
    /**
     * Holds the three pages in tab order; index 0, 1 and 2 here match the index cases in
     * chooseViewPager and the values of vpPosition.
     */
    private List<Fragment> fragmentList = new ArrayList<>(2);
    private FragmentPagerAdapter mFragmentPagerAdapter;

    /**
     * Last index passed to chooseViewPager; onClick uses it to decide which fragment check runs,
     * and modifyView uses it to decide whether to reset the old tab.
     */
    private int vpPosition = 0;// ViewPager位置

    /**
     * Shared with all three fragments through setSign, so whatever one page stores on it is seen
     * by the others.
     */
    private Sign sign;
    private PersonInfo personInfo;

    /**
     * Set in initView and cleared in onDestroy while it still points at this page, so it refers to
     * the most recently created signing page that has not been destroyed.
     */
    public static TenantSigningActivity instance = null;

    private TenantInfoInputFragment tenantInfoInputFragment;
    private TenantContractInfoInputFragment tenantContractInfoInputFragment;
    private PropertyDeliveryFragment propertyDeliveryFragment;

    /**
     * Filled from intent extras in initData; any of them is null when its extra is missing.
     */
    private String zuKesfType, status, zuKeName, zuKePhone, daoQiTime, startTime, houseId, isHoser, pacId;
    public String houseStatus = "";// 房源状态
    public String shoudingStatus = "";// 是否首定

    public String getStatus() {
        return status;
    }

    public String getZuKesfType() {
        return zuKesfType;
    }

    public String getDaoQiTime() {
        return daoQiTime;
    }

    public PersonInfo getPersonInfo() {
        return personInfo;
    }

    public String getZuKeName() {
        return zuKeName;
    }

    public String getZuPhone() {
        return zuKePhone;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseStatus() {
        return houseStatus;
    }

    /**
     * Only acts when houseStatus is "30": it names the reserving tenant and asks whether to sign
     * with them. A null or empty name or phone is replaced by "" so the message never shows
     * "null". The confirm callback does nothing here, while the finish callback closes the page.
     */
    public void getBookPopupTips() {
        if (StringUtil.isNotEmpty(houseStatus)) {
            if ("30".equals(houseStatus)) {
                if (!StringUtil.isNotEmpty(zuKeName)) {
                    zuKeName = "";
                }
                if (!StringUtil.isNotEmpty(zuKePhone)) {
                    zuKePhone = "";
                }
                String content = "此房源已被租客" + zuKeName + "-" + zuKePhone + "预定,确认对该租客进行签约么？";
                PromptDialog.getInstance().showDialog(this, false, content, "确认", new PromptDialog.OnClickListenerInterface2() {
                    @Override
                    public void onClick(View v) {

                    }

                    @Override
                    public void onFinishClick(View v) {
                        finish();
                    }
                });
            }

        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // instance is set before any view work, so other screens can reach this page once initView
        // has started.
        mContext = this;
        instance = this;
        View view = View.inflate(mContext, R.layout.activity_tenantsigning, null);
        addViewToParentLayout(view);

        ll_as_zkButton = (LinearLayout) findViewById(R.id.ll_as_zkButton);
        ll_as_htButton = (LinearLayout) findViewById(R.id.ll_as_htButton);
        ll_as_wyButton = (LinearLayout) findViewById(R.id.ll_as_wyButton);

        iv_as_zkButton = (ImageView) findViewById(R.id.iv_as_zkButton);
        tv_as_zkInfo = (TextView) findViewById(R.id.tv_as_zkInfo);
        tv_as_htButton = (ImageView) findViewById(R.id.tv_as_htButton);
        tv_as_htInfo = (TextView) findViewById(R.id.tv_as_htInfo);
        tv_as_wyButton = (ImageView) findViewById(R.id.tv_as_wyButton);
        tv_as_wyjg = (TextView) findViewById(R.id.tv_as_wyjg);

        // 获取ViewPager
        vp_sig_view_pager = (CustomViewPager) findViewById(R.id.vp_sig_view_pager);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("签约");
    }

    @Override
    protected void initData() {
        // Sign is built before the extras are read, because later steps in initData store the
        // address, house ids and deposit on it.
        sign = new Sign(mContext);
        sign.setActivity(this);

        // If getExtras() returns null, the first read throws and the catch below gives a fresh
        // PersonInfo marked "1"; fields already read stay as they were.
        try {
            houseStatus = getIntent().getExtras().getString("houseStatus");
            shoudingStatus = getIntent().getExtras().getString("shoudingStatus");

            isHoser = getIntent().getExtras().getString("isHoser");
            status = getIntent().getExtras().getString("status");
            pacId = getIntent().getExtras().getString("pacId");
            personInfo = (PersonInfo) getIntent().getExtras().getSerializable("PersonInfo");
            if (personInfo != null) {
                if (StringUtil.isNotEmpty(personInfo.getXinQianAndXuQian())) {

                    // For "2" the title depends on isHoser: "0" or "2" shows the modify-contract
                    // title and "1" shows the renewal title. Any other value keeps "签约".
                    if ("2".equals(personInfo.getXinQianAndXuQian())) {

                        if (StringUtil.isNotEmpty(isHoser)) {
                            if (isHoser.equals("0") || isHoser.equals("2")) {
                                tv_tfour_name.setText("修改合同");
                            } else if ("1".equals(isHoser)) {
                                tv_tfour_name.setText("续签");
                            }
                        }

                    }
                } else {
                    // 1新签 2续签
                    personInfo.setXinQianAndXuQian("1");
                }
            } else {
                personInfo = new PersonInfo();
                // 1新签 2续签
                personInfo.setXinQianAndXuQian("1");
            }
        } catch (Exception e) {
            personInfo = new PersonInfo();
            // 1新签 2续签
            personInfo.setXinQianAndXuQian("1");
        }
        // By this point personInfo is never null, because every branch above either keeps a
        // non-null value or creates one.
        sign.setPersonInfo(personInfo);

        // Status "6" relabels the right-hand title text to "contact customer"; the tv3 case in
        // onClick dials personInfo's phone.
        if (StringUtil.isNotEmpty(status)) {
            if (status.equals("6")) {
                mTv.setText("联系客户");
            }
        }

        // Each extra is read in its own try, so a failure on one does not skip the others. The
        // name, phone, start time and expiry from extras overwrite what the serialized PersonInfo
        // carried, even with null when the key is absent.
        try {
            zuKeName = getIntent().getExtras().getString("zuKeName");
            personInfo.setName(zuKeName);
        } catch (Exception ex) {
        }

        try {
            zuKePhone = getIntent().getExtras().getString("zuKePhone");
            personInfo.setPhone(zuKePhone);
        } catch (Exception ex) {
        }

        try {
            startTime = getIntent().getExtras().getString("StartTime");
            personInfo.setStartTime(startTime);
        } catch (Exception ex) {
        }

        try {
            zuKesfType = getIntent().getExtras().getString("zuKesfType");
        } catch (Exception ex) {
        }

        try {
            daoQiTime = getIntent().getExtras().getString("daoQiTime");
            personInfo.setDaoqiTime(daoQiTime);
        } catch (Exception ex) {
        }

        try {
            String houseAddress = getIntent().getExtras().getString("houseAddress");
            sign.setHouseAddress(houseAddress);
        } catch (Exception ex) {
        }

        // houseId falls back in order: the "houseId" extra, then personInfo.getHouseId(), then
        // Constants.HOUSEID. For example, with no extra and a PersonInfo holding a house id, that
        // id is used.
        try {
            this.houseId = getIntent().getExtras().getString("houseId");
            String parentHouseId = getIntent().getExtras().getString("parentHouseId");
            if (!StringUtil.isNotEmpty(this.houseId)) {
                if (personInfo != null && StringUtil.isNotEmpty(personInfo.getHouseId())) {
                    this.houseId = personInfo.getHouseId();
                } else {
                    this.houseId = Constants.HOUSEID;
                }
            }

            AsyncHttpClient.log.e("xxxxxxxxxxxx房源id", this.houseId + "");
            sign.setHouseId(houseId);
            sign.setParentHouseId(parentHouseId);

            // The request is asynchronous, so dijia may reach personInfo after the fragments are
            // already showing.
            getHouseInFo(houseId);
        } catch (Exception e) {
            AsyncHttpClient.log.e("xxxxxxxxxxxx房源id异常:", e.toString());
        }

        try {
            IncomeDeposit incomedeposit = (IncomeDeposit) getIntent().getExtras().getSerializable("IncomeDeposit");
            sign.setIncomedeposit(incomedeposit);
        } catch (Exception ex) {
        }

        // With no contract number, showTiShiDialog runs first and its confirm button leads on to
        // getBookPopupTips. Otherwise the reservation prompt is checked at once, so at most one
        // prompt is open at a time.
        if (personInfo != null) {
            if (!StringUtil.isNotEmpty(personInfo.getHeTongNum())) {
                showTiShiDialog();
            } else {
                getBookPopupTips();
            }
        }

        // One tenant bean and one contract bean are shared: the first goes to all three fragments,
        // and the second goes to the contract and delivery pages.
        MyZuKeBean mZuKeBean = new MyZuKeBean();
        MyHeTongBean mHeTongBean = new MyHeTongBean();

        fragmentList.clear();

        tenantInfoInputFragment = new TenantInfoInputFragment();
        tenantContractInfoInputFragment = new TenantContractInfoInputFragment();
        propertyDeliveryFragment = new PropertyDeliveryFragment();

        tenantInfoInputFragment.setStatus(status);
        tenantContractInfoInputFragment.setStatus(status);

        tenantInfoInputFragment.setPersonInfo(personInfo);

        tenantContractInfoInputFragment.setPersonInfo(personInfo);

        propertyDeliveryFragment.setPersonInfo(personInfo);

        propertyDeliveryFragment.setContract(isHoser, pacId);

        tenantInfoInputFragment.setZuKeBean(mZuKeBean);
        tenantContractInfoInputFragment.setZuKeBean(mZuKeBean);
        propertyDeliveryFragment.setZuKeBean(mZuKeBean);

        tenantContractInfoInputFragment.setHeTongBean(mHeTongBean);
        propertyDeliveryFragment.setHeTongBean(mHeTongBean);

        tenantInfoInputFragment.setSign(sign);
        tenantContractInfoInputFragment.setSign(sign);
        propertyDeliveryFragment.setSign(sign);

        fragmentList.add(tenantInfoInputFragment);
        fragmentList.add(tenantContractInfoInputFragment);
        fragmentList.add(propertyDeliveryFragment);

        // getItem returns the instances built above instead of creating new ones, so the setters
        // already called on them stay in effect.
        mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };

        vp_sig_view_pager.setAdapter(mFragmentPagerAdapter);
        // A limit of 5 is more than the three pages, so every page stays alive and keeps its input
        // while the user moves between tabs.
        vp_sig_view_pager.setOffscreenPageLimit(5);

        // Highlights the first tab and shows page 0. modifyView finds no previous tab yet and
        // resets nothing.
        chooseViewPager(0);
    }


    /**
     * Touching outside the dialog does not dismiss it, so the user has to choose between
     * continuing and closing.
     */
    private void showTiShiDialog() {
        AlertDialog isExit = new AlertDialog.Builder(this).create();
        isExit.setCanceledOnTouchOutside(false);
        // 设置对话框消息
        isExit.setMessage("当前房源没有业主合同,确定签约?");
        // 添加选择按钮并注册监听
        isExit.setButton("确定", yZHTListener);
        isExit.setButton2("取消", yZHTListener);
        // 显示对话框
        isExit.show();
    }

    /**
     * Confirm continues to the reservation check and cancel closes the whole signing page.
     */
    DialogInterface.OnClickListener yZHTListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:// "确定"继续签约，检查预定提示
                    getBookPopupTips();
                    break;
                case AlertDialog.BUTTON_NEGATIVE:// "取消"关闭页面
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The new tab is highlighted first. modifyView then resets the previous tab, which it can
     * still reach through imageView and textView because those are reassigned only afterwards. An
     * index outside 0 to 2 changes no tab but still moves the pager and vpPosition.
     */
    public void chooseViewPager(int index) {
        switch (index) {
            case 0:
                iv_as_zkButton.setImageResource(R.drawable.qy_yi_xuan);
                tv_as_zkInfo.setTextColor(getResources().getColor(R.color.white));
                modifyView(iv_as_zkButton, tv_as_zkInfo);
                // Remembered so the next call to modifyView can return this tab to its unselected
                // look.
                imageView = iv_as_zkButton;
                textView = tv_as_zkInfo;
                break;
            case 1:
                tv_as_htButton.setImageResource(R.drawable.qy_yi_xuan);
                tv_as_htInfo.setTextColor(getResources().getColor(R.color.white));
                modifyView(tv_as_htButton, tv_as_htInfo);
                imageView = tv_as_htButton;
                textView = tv_as_htInfo;
                break;
            case 2:
                tv_as_wyButton.setImageResource(R.drawable.qy_yi_xuan);
                tv_as_wyjg.setTextColor(getResources().getColor(R.color.white));
                modifyView(tv_as_wyButton, tv_as_wyjg);
                imageView = tv_as_wyButton;
                textView = tv_as_wyjg;
                break;
        }
        // Passing false jumps to the page without the smooth-scroll animation.
        vp_sig_view_pager.setCurrentItem(index, false);
        vpPosition = index;
    }

    @Override
    protected void initOnclickListenter() {
        // All five views use this activity's onClick, which tells them apart by view id.
        iv_tfour_back.setOnClickListener(this);
        ll_as_zkButton.setOnClickListener(this);
        ll_as_htButton.setOnClickListener(this);
        ll_as_wyButton.setOnClickListener(this);
        mTv.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent keyValue) {
        forBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_as_zkButton:
                Utils.closeInPut(this);
                chooseViewPager(0);
                break;
            // The contract tab does not switch pages here. The decision is left to
            // tenantInfoInputFragment.isZukeData(), which checks the tenant page.
            case R.id.ll_as_htButton:
                Utils.closeInPut(this);
                tenantInfoInputFragment.isZukeData();

                break;
            case R.id.ll_as_wyButton:
                Utils.closeInPut(this);
                // On page 1 the contract page is checked and on page 0 the tenant page is checked;
                // on page 2 nothing happens, since the delivery page is already showing.
                if (vpPosition == 1) {
                    tenantContractInfoInputFragment.isHeTongFull();

                } else if (vpPosition == 0) {
                    tenantInfoInputFragment.isZukeData();
                }
                break;
            case R.id.tv3:
                Utils.callPhone(personInfo.getPhone(), "号码为空", (Activity) mContext);
                break;
            case R.id.iv_tfour_back:
                forBack();
                break;
        }
    }

    // 放弃签约弹窗
    public void forBack() {
        // Unlike showTiShiDialog, this dialog can still be dismissed by touching outside it, which
        // leaves the page open.
        AlertDialog isExit = new AlertDialog.Builder(this).create();
        isExit.setMessage("是否放弃签约？");
        // 添加选择按钮并注册监听
        isExit.setButton("确定", listener);
        isExit.setButton2("取消", listener);
        // 显示对话框
        isExit.show();
    }

    /**
     * Only confirm closes the page; cancel and any other button just let the dialog close.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:// "确定"放弃签约并关闭页面
                    finish();
                    break;
                case AlertDialog.BUTTON_NEGATIVE:// "取消"第二个按钮取消对话框
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Resets the previous tab only when one was recorded and both of its views differ from the new
     * ones. For example, moving from page 0 to 1 greys the tenant tab, while choosing the current
     * tab again leaves it highlighted. All three vpPosition branches apply the same unselected
     * icon and colour.
     */
    private void modifyView(ImageView imageView, TextView textView) {
        if (this.imageView != null && this.textView != null && imageView != this.imageView && textView != this.textView) {
            if (vpPosition == 0) {
                this.imageView.setImageResource(R.drawable.qy_wei_xuan);
                this.textView.setTextColor(getResources().getColor(R.color.green_aae2c4));
            } else if (vpPosition == 1) {
                this.imageView.setImageResource(R.drawable.qy_wei_xuan);
                this.textView.setTextColor(getResources().getColor(R.color.green_aae2c4));
            } else if (vpPosition == 2) {
                this.imageView.setImageResource(R.drawable.qy_wei_xuan);
                this.textView.setTextColor(getResources().getColor(R.color.green_aae2c4));
            }
        }
    }

    /**
     * Point at the currently highlighted tab's views; they are null until chooseViewPager first
     * runs.
     */
    private ImageView imageView;
    private TextView textView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points at this page, so destroying an older page does not wipe
        // the reference to a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    /**
     * Posts the house id with isApp set to 1. When Utils.getResultCode accepts the reply, the body
     * is parsed as ResultObj<HouseType>, and a non-empty dijia is copied onto the shared
     * personInfo for the fragments to read. An empty result or a failed request changes nothing.
     */
    public void getHouseInFo(String mId) {
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", mId);
        paramsJSON.put("isApp", 1);
        AbHttpManager.getInstance().post(this, NetUrl.HEZUHONGHOUSE_INFO, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String responseString) {
                if (Utils.getResultCode(mContext, responseString)) {
                    ResultObj<HouseType> houseTypeResultObj = JSON.parseObject(responseString.toString(), new TypeToken<ResultObj<HouseType>>() {
                    }.getType());
                    if (houseTypeResultObj.getResult() != null) {
                        if (StringUtil.isNotEmpty(houseTypeResultObj.getResult().getDijia())) {
                            if (personInfo != null) {
                                personInfo.setDijia(houseTypeResultObj.getResult().getDijia());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure() {

            }

        });
    }

}
