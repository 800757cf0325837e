/*
 * Shows the income and expense rows generated for a rental contract being signed. The user can
 * add, edit, delete and merge rows, and can offset a paid earnest against them, then submit or
 * preview the contract. initData reads the contract, tenant, delivery and person data from the
 * intent, builds a one-entry heTongList, then asks the server for the earnest and the rows. Rows
 * live in mList, which is shared with the adapter. setSzListBeanInfo copies them into
 * myHeTongBean's szList, which submitSign refreshes before submitSignRequest picks an endpoint and
 * sends everything. The shared bean holds the earnest balance and its label for the adapter
 * callbacks.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.CheckIncomeAndExpenditureBean;
import com.ralnedor.pms.bean.DiscountBean;
import com.ralnedor.pms.bean.MyHeTongBean;
import com.ralnedor.pms.bean.MySouZiHeTongBean;
import com.ralnedor.pms.bean.MySzListInfoBean;
import com.ralnedor.pms.bean.MyWuTJBen;
import com.ralnedor.pms.bean.MyWuYeBean;
import com.ralnedor.pms.bean.MyZuKeBean;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.SouZi;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.CheckIncomeAndExpenditureListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.DictionaryManager;
import com.ralnedor.pms.ui.adapter.CheckIncomeAndExpenditureAdapter;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同界面收支设置界面
 *
 */
public class CheckIncomeAndExpenditureActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    private RecyclerView rv_rlv_recycler;
    /**
     * Points at the latest screen of this kind; assigned in initView and not cleared anywhere in
     * this class.
     */
    public static CheckIncomeAndExpenditureActivity instance = null;

    /**
     * Built over mList and later handed each server list through setNewData, so row edits made
     * through mList or through getData() touch the same rows.
     */
    private CheckIncomeAndExpenditureAdapter mAdapter;

    /**
     * isSet picks the endpoint branch in submitSignRequest ("0", "2" or any other value), and
     * pacId is the contract id sent as invalidId, bizId or id. status is never null, since
     * initData falls back to "", and only "6" changes the request.
     */
    private String houseStatus, pacId, isSet, status;
    /**
     * Shared with the adapter: carries the earnest balance, its order id and type, the label that
     * shows the balance, the edited row's position and the other-cost options.
     */
    private CheckIncomeAndExpenditureBean bean;
    private ImageView iv_ac_select;
    private MyHeTongBean myHeTongBean;
    private MyZuKeBean myZuKeBea;
    private MyWuYeBean myWuYeBean;
    private MyWuTJBen myWuTJBen;
    private PersonInfo personInfo;
    /**
     * Gets one entry in initData when a contract bean was passed; sent as heTongList with both the
     * list request and the submit.
     */
    private List<MySouZiHeTongBean> heTongList = new ArrayList<>();
    /**
     * 合同中的图片list
     */
    private List<PicUrl> picList = new ArrayList<>();
    /**
     * 收支list
     */
    private List<SouZi> mList = new ArrayList<>();
    /**
     * 收支账单是否合并，1是合并，0是否合并
     */
    private String isHeBing = "0";

    /**
     * Rebuilt from mList by setSzListBeanInfo; this same list object is stored on myHeTongBean as
     * szList and sent as shouZhiList.
     */
    private List<MySzListInfoBean> mySzListInfoBeenList
            = new ArrayList<>();
    private boolean setEarnest = false;
    private boolean getList = true;

    private LoadMore loadMore;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_checkincomeandexpenditure, null);
        addViewToParentLayout(view);
        instance = this;

        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(gV(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("请先核对收支");

    }


    @Override
    protected void initData() {
        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_checkincomeandexpenditure_head, null);
        // Must run before bean.setMoneyText below, because it is what assigns tv_acz_money; with
        // the order swapped the bean would hold null.
        setHeadView(headView);
        // The other-cost options come back on mHandler, whose case 0 copies them into the bean's
        // other-cost list.
        DictionaryManager.instance().getOtherCostList(mContext, false, mHandler, 0);
        bean = new CheckIncomeAndExpenditureBean();
        bean.setMoneyText(tv_acz_money);
        myHeTongBean = (MyHeTongBean) getIntent().getSerializableExtra("bean");
        myZuKeBea = (MyZuKeBean) getIntent().getSerializableExtra("ZuKeBean");
        // getExtras() is used without a null check, so the intent must carry an extras bundle.
        isSet = getIntent().getExtras().getString("isSet");
        pacId = getIntent().getExtras().getString("pacId");
        if (getIntent().getExtras().getString("status") != null) {
            status = getIntent().getExtras().getString("status");
        } else {
            status = "";
        }
        myWuYeBean = (MyWuYeBean) getIntent().getSerializableExtra("Wy_bean");
        personInfo = (PersonInfo) getIntent().getSerializableExtra("PersonInfo");
        // With mList still empty this shows the empty-list placeholder until the server rows
        // arrive.
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CheckIncomeAndExpenditureAdapter(mContext, bean, adapterListener, R.layout.item_contractincomeandexpenditure, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        mAdapter.setHeaderView(headView);
        mAdapter.setOnItemClickListener(this);
        // Without a contract bean no request is made and heTongList stays empty.
        if (myHeTongBean != null) {
            MySouZiHeTongBean mySouZiHeTongBean = new MySouZiHeTongBean();
            mySouZiHeTongBean.setMonthMoney(myHeTongBean.getH_zujin());
            mySouZiHeTongBean.setPayTypeId(myHeTongBean.getH_fukuanfangshiId());
            // The collection-day mode text picks the prepayment pair: "提前付款天数" gives type "0" with
            // the advance-day count, "固定付款日期" gives type "1" with the fixed day, and any other
            // text leaves both unset. getH_shouzuri() must not be null.
            if (myHeTongBean.getH_shouzuri().equals("提前付款天数")) {
                mySouZiHeTongBean.setPrepaymentDays(myHeTongBean.getH_qiqian());
                mySouZiHeTongBean.setPrepaymentDaysType("0");
            } else if (myHeTongBean.getH_shouzuri().equals("固定付款日期")) {
                mySouZiHeTongBean.setPrepaymentDaysType("1");
                mySouZiHeTongBean.setPrepaymentDays(myHeTongBean.getH_guding());
            }
            mySouZiHeTongBean.setBeginDate(myHeTongBean.getH_start_time());
            mySouZiHeTongBean.setEndDate(myHeTongBean.getH_end_time());
            mySouZiHeTongBean.setYaJin(myHeTongBean.getH_yajin());
            mySouZiHeTongBean.setFeiYongTypeId("");
            heTongList.add(mySouZiHeTongBean);
            // Both requests answer through callbacks, so the earnest header and the rows can fill
            // in either order.
            getEarnestInfo();
            getListData();
            autoRefresh();
        }
    }

    /**
     * Looks the header widgets up inside the inflated head view rather than the activity layout,
     * since that view is given to the adapter as its header.
     */
    private void setHeadView(View view) {

        iv_ac_select = (ImageView) view.findViewById(R.id.iv_ac_select);
        tv_acz_money = (TextView) view.findViewById(R.id.tv_acz_money);
        tv_acz_name = (TextView) view.findViewById(R.id.tv_acz_name);
        tv_acz_phone = (TextView) view.findViewById(R.id.tv_acz_phone);
        ll_acz_earnest = (LinearLayout) view.findViewById(R.id.ll_acz_earnest);

    }

    private TextView tv_acz_money, tv_acz_name, tv_acz_phone;
    private LinearLayout ll_acz_earnest;

    /**
     * 获取定金信息
     */
    private void getEarnestInfo() {
        // Asks for the earnest order of this house; the response nests its payload as text under
        // "result", hence the two parses.
        String url = NetUrl.Fy_GET_YDMSG;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("houseId", getIntent().getStringExtra("houseId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                try {
                    String resultStr = JSON.parseObject(result).getString("result");
                    JSONObject jsonResult = JSON.parseObject(resultStr);
                    // Money, type and id are stored before the check below, so a positive amount
                    // of another type still makes submitSignRequest send shoudingId later.
                    bean.setMoney(jsonResult.getInteger("money"));
                    bean.setDepositIndentType(jsonResult.getString("depositIndentType"));
                    bean.setId(jsonResult.getString("id"));
                    // The earnest block is shown only for a positive amount with type "2"; for
                    // example 500 with type "2" shows "500 元" plus the tenant's name and phone.
                    // Any exception while parsing is swallowed by the empty catch and leaves the
                    // block as it was.
                    if (0 < bean.getMoney() && "2".equals(bean.getDepositIndentType())) {
                        //说明有定金
                        ll_acz_earnest.setVisibility(View.VISIBLE);
                        tv_acz_money.setText(bean.getMoney() + " 元");
                        String zukeName = jsonResult.getString("zukeName");
                        String zukePhone = jsonResult.getString("zukePhone");
                        tv_acz_name.setText(zukeName);
                        tv_acz_phone.setText(zukePhone);
                        mAdapter.notifyDataSetChanged();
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
     * 获取收支列表数据
     */
    private void getListData() {
        // Sends the contract terms, discounts (dids), other costs (qitaList), heTongList and the
        // merge flag; the server answers with the generated rows. ifMerge follows the checkbox
        // toggled in onClick.
        String url = NetUrl.GET_SHOUZHI_LIST;
        JSONObject paramsJSON = new JSONObject();
        try {

            paramsJSON.put("beginDate", myHeTongBean.getH_start_time());
            paramsJSON.put("endDate", myHeTongBean.getH_end_time());

            paramsJSON.put("dids", myHeTongBean.getDiscountBeanList());
            paramsJSON.put("houseId", getIntent().getStringExtra("houseId"));
            if (StringUtil.isNotEmpty(myHeTongBean.getIsYbj())) {
                paramsJSON.put("isYbj", myHeTongBean.getIsYbj());
            }

            // Same prepayment mapping as in initData, under the list endpoint's field names.
            if (myHeTongBean.getH_shouzuri().equals("提前付款天数")) {
                paramsJSON.put("prepaymentDaysType", "0");
                paramsJSON.put("prepaymentDays", myHeTongBean.getH_qiqian());
            } else if (myHeTongBean.getH_shouzuri().equals("固定付款日期")) {
                paramsJSON.put("prepaymentDaysType", "1");
                paramsJSON.put("prepaymentDays", myHeTongBean.getH_guding());
            }
            paramsJSON.put("yaJin", myHeTongBean.getH_yajin());
            paramsJSON.put("qitaList", myHeTongBean.getList_CostBeen());
            paramsJSON.put("heTongList", heTongList);
            paramsJSON.put("ifMerge", isHeBing);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                // Utils.getResultCode decides whether the response counts as success; otherwise
                // the rows stay unchanged.
                if (Utils.getResultCode(mContext, result)) {
                    // fastjson is given a Gson TypeToken type, which works because parseObject
                    // accepts any java.lang.reflect.Type.
                    final ResultArray<SouZi> tResultArray = JSON.parseObject(result.toString(), new TypeToken<ResultArray<SouZi>>() {
                    }.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                        if (tResultArray.getResult().getList().size() > 0) {
                        }
                        // The server list replaces mList outright, so rows added or edited locally
                        // before this reply are dropped; setNewData keeps the adapter on that same
                        // list.
                        mList = tResultArray.getResult().getList();
                        mAdapter.setNewData(mList);
                        setListBackground();
                        // Discount details must be attached before setSzListBeanInfo, which copies
                        // each row's badi into the submitted list.
                        setBadiList();
                        setSzListBeanInfo();
                    }
                }
                // Runs on success and failure alike, including a non-success result code.
                finishRefresh();
            }

            @Override
            public void onFailure() {
                finishRefresh();
            }
        });
    }

    /**
     * Reassigned for each row in setBadiList, so after a pass it holds only the discounts of the
     * last row that had tongJi.
     */
    List<DiscountBean> badiList = null;

    /**
     * Turns each row's tongJi JSON array text into DiscountBean objects and attaches them as that
     * row's badi. Each row gets its own new list. Rows with empty tongJi keep whatever badi they
     * had, and an empty array attaches nothing.
     */
    private void setBadiList() {
        for (SouZi shouzi : mList) {
            if (StringUtil.isNotEmpty(shouzi.getTongJi())) {
                badiList = new ArrayList<>();
                JSONArray jsonArray = JSON.parseArray(shouzi.getTongJi());
                for (int i = 0; i < jsonArray.size(); i++) {
                    DiscountBean discountBean = new DiscountBean();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    discountBean.setActiveName(jsonObject.getString("activeName"));
                    discountBean.setDiscountId(jsonObject.getString("discountId"));
                    discountBean.setIsDelete(jsonObject.getString("isDelete"));
                    discountBean.setMoney(jsonObject.getString("money"));
                    discountBean.setNumber(jsonObject.getString("number"));
                    badiList.add(discountBean);
                }

                if (jsonArray != null && jsonArray.size() > 0) {
                    if (badiList != null && badiList.size() > 0) {
                        shouzi.setBadi(badiList);
                        shouzi.getBadi();
                    }
                }
            }
        }
    }

    @Override
    protected void initOnclickListenter() {
        // iv_ac_select comes from the header view, so setHeadView must have run before this.
        iv_tfour_back.setOnClickListener(this);
        gV(R.id.tv_ac_addfeiyong).setOnClickListener(this);
        gV(R.id.bt_ac_queren).setOnClickListener(this);
        gV(R.id.btn_ac_preview).setOnClickListener(this);
        iv_ac_select.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ac_addfeiyong:
                Intent intent = new Intent(this, AddIncomeAndExpenditureTSActivity.class);
                intent.putExtra("add", "add");
                // Request code 2 pairs with the requestCode 2 / resultCode 2 branch in
                // onActivityResult, which appends the new row.
                startActivityForResult(intent, 2);
                break;
            case R.id.btn_ac_preview:
                // 预览
                if (myZuKeBea != null) {
                    if (StringUtil.isNotEmpty(myZuKeBea.getIsElectron())) {
                        if ("2".equals(myZuKeBea.getIsElectron())) {
                            showToast("纸质合同不提供预览");
                            break;
                        } else {
                            submitSign("2");
                            break;
                        }
                    } else {
                        submitSign("2");
                    }
                } else {
                    submitSign("2");
                }
                break;
            case R.id.bt_ac_queren:
                // 确认
                submitSign("1");
                break;
            case R.id.iv_ac_select:
                // Flips the merge flag between "0" and "1" along with its checkbox image; the
                // value is read as ifMerge by the next list request and by the submit.
                if (isHeBing.equals("0")) {
                    isHeBing = "1";
                    iv_ac_select.setImageResource(R.drawable.cb_yeschecked);
                } else if (isHeBing.equals("1")) {
                    isHeBing = "0";
                    iv_ac_select.setImageResource(R.drawable.cb_nochecked);
                }
                autoRefresh();
                break;
            case R.id.iv_tfour_back:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 2 && resultCode == 2) {
                SouZi sou = (SouZi) data.getSerializableExtra("add");
                if (sou != null) {
                    Log.e("qq", sou.getFeiYongDesc());
                    mList.add(sou);
                    mAdapter.notifyDataSetChanged();
                }
            }
            if (requestCode == 1) {
                if (resultCode == 1) {
                    SouZi souZil = (SouZi) data.getSerializableExtra("update");
                    if (souZil != null) {
                        Log.e("aa", souZil.getFeiYongDesc());
                        // Removing and then inserting at bean.getPosition() replaces the row in
                        // place. That index must still point at the row that was opened for
                        // editing, or another row is overwritten.
                        mList.remove(bean.getPosition());
                        mList.add(bean.getPosition(), souZil);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // Result 2 removes the row at the same index and uses the extra only as a presence
                // check.
                if (resultCode == 2) {
                    SouZi souZil = (SouZi) data.getSerializableExtra("update");
                    if (souZil != null) {
                        mList.remove(bean.getPosition());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
            // Runs for any returned data, whatever the codes, so szList follows mList after each
            // edit.
            setSzListBeanInfo();
        }
    }

    /**
     * 添加收支数据到实体类
     */
    private void setSzListBeanInfo() {

        // Clearing first lets this run repeatedly without duplicating rows; the list object stored
        // on myHeTongBean stays the same.
        mySzListInfoBeenList.clear();
        for (SouZi souZi : mList) {
            MySzListInfoBean mySzListInfoBean = new MySzListInfoBean();
            // Each empty text field is skipped, leaving the bean's default.
            if (StringUtil.isNotEmpty(souZi.getFeiYongTypeId())) {
                mySzListInfoBean.setTypeId(souZi.getFeiYongTypeId());
            }
            if (StringUtil.isNotEmpty(souZi.getBqBeginDate())) {
                mySzListInfoBean.setBeginTime(souZi.getBqBeginDate());
            }
            if (StringUtil.isNotEmpty(souZi.getBqEndDate())) {
                mySzListInfoBean.setEndTime(souZi.getBqEndDate());
            }
            if (StringUtil.isNotEmpty(souZi.getBqBackPayDate())) {
                mySzListInfoBean.setPredictTime(souZi.getBqBackPayDate());
            }
            if (StringUtil.isNotEmpty(souZi.getFeiYongDesc())) {
                mySzListInfoBean.setDesc(souZi.getFeiYongDesc());
            }
            // Numbers are parsed leniently: type "3" becomes 3, bqMonthMoney "700.5" becomes
            // 700.5, and unparsable text leaves the default with no error.
            if (StringUtil.isNotEmpty(souZi.getType())) {
                try {
                    mySzListInfoBean.setType(Integer.parseInt(souZi.getType()));
                } catch (Exception e) {
                }
            }
            if (StringUtil.isNotEmpty(souZi.getBqMonthMoney())) {
                try {

                    mySzListInfoBean.setMoney(Double.parseDouble(souZi.getBqMonthMoney()));
                } catch (Exception e) {
                }
            }
            if (souZi.getBadi() != null) {
                mySzListInfoBean.setBadi(souZi.getBadi());
            }
            mySzListInfoBeenList.add(mySzListInfoBean);
        }
        // myHeTongBean must be non-null when this runs.
        myHeTongBean.setSzList(mySzListInfoBeenList);
    }

    private void submitSign(final String isType) {
        // Rebuilding first makes the submitted shouZhiList match the rows on screen, including
        // earnest deductions: a 1000 row with 300 deducted holds bqMonthMoney "700.0" and is sent
        // as 700.0.
        setSzListBeanInfo();
        // Nothing is sent unless both the tenant and contract beans are present.
        if (myZuKeBea != null && myZuKeBea != null && myHeTongBean != null) {
            // The photo list is rebuilt only when the tenant has a photo list, with tenant photos
            // first and then contract photos. Otherwise picList keeps what it held before, which
            // is empty on the first call.
            if (myZuKeBea.getPicList() != null) {
                picList.clear();
                picList.addAll(myZuKeBea.getPicList());

                if (myHeTongBean.getPicUrlList() != null && myHeTongBean.getPicUrlList().size() > 0) {
                    List<PicUrl> list = myHeTongBean.getPicUrlList();
                    for (int i = 0; i < list.size(); i++) {
                        picList.add(list.get(i));
                    }
                }
            }
            // The delivery record of room configuration and meter readings is rebuilt on each
            // call; without delivery data myWuTJBen keeps any earlier value.
            if (myWuYeBean != null) {
                myWuTJBen = new MyWuTJBen();
                if (myWuYeBean.getmList_ConfigurationBean() != null) {
                    myWuTJBen.setArticlesDetaile(myWuYeBean.getmList_ConfigurationBean());
                }
                if (myWuYeBean.getMeterHousingList() != null) {
                    myWuTJBen.setMeterDetaile(myWuYeBean.getMeterHousingList());
                }
            }
            // With no network the request is skipped without a message.
            if (Utils.isNetworkAvailable(mContext)) {
                submitSignRequest(isType);
            }
        }
    }

    private void submitSignRequest(final String isType) {

        // The endpoint is chosen in steps. isSet "0" posts to the submit endpoint with isInvalid
        // "1" and pacId as invalidId and bizId, and isSet "2" uses the modify endpoint. A renewal
        // person picks the renewal endpoint for confirm, and in every other case confirm submits
        // and preview previews. An empty isSet is handled like any other value. A preview always
        // ends on YULANHETONG after the override below but keeps the params its branch added; for
        // example isSet "2" with isType "2" posts bizId to the preview endpoint.
        String url = "";
        JSONObject paramsJSON = new JSONObject();
        try {

            if (StringUtil.isNotEmpty(isSet)) {
                if (isSet.equals("0")) {
                    url = NetUrl.GET_QIANYUE_TIJIAO;
                    paramsJSON.put("isInvalid", "1");
                    paramsJSON.put("invalidId", pacId);// 合同id
                    paramsJSON.put("bizId", pacId);
                } else if (isSet.equals("2")) {
                    url = NetUrl.SET_MODIFY_CONTRACT;
                    paramsJSON.put("bizId", pacId);

                } else if (personInfo != null && "2".equals(personInfo.getXinQianAndXuQian())) {
                    if ("1".equals(isType)) {
                        url = NetUrl.GET_ZKXQ;// 续租修改
                    } else {
                        url = NetUrl.YULANHETONG;
                    }
                    if (StringUtil.isNotEmpty(personInfo.getChengZuId())) {
                        paramsJSON.put("xuChengzuId", personInfo.getChengZuId());// 老的租客id
                        paramsJSON.put("appRenew", "1");// 续租参数
                    }
                } else {
                    if ("1".equals(isType)) {
                        url = NetUrl.GET_QIANYUE_TIJIAO;
                    } else {
                        url = NetUrl.YULANHETONG;
                    }
                }
            } else {
                if (personInfo != null && "2".equals(personInfo.getXinQianAndXuQian())) {
                    if ("1".equals(isType)) {
                        url = NetUrl.GET_ZKXQ;
                    } else {
                        url = NetUrl.YULANHETONG;
                    }
                    if (StringUtil.isNotEmpty(personInfo.getChengZuId())) {
                        paramsJSON.put("xuChengzuId", personInfo.getChengZuId());// 老的租客id
                        paramsJSON.put("appRenew", "1");// 续租参数
                    }
                } else {
                    if ("1".equals(isType)) {
                        url = NetUrl.GET_QIANYUE_TIJIAO;
                    } else {
                        url = NetUrl.YULANHETONG;
                    }
                }
            }
            if ("2".equals(isType)) {
                url = NetUrl.YULANHETONG;
            }

            // Only status "6" sends the contract id as id.
            if ("6".equals(status)) {
                if (StringUtil.isNotEmpty(pacId)) {
                    paramsJSON.put("id", pacId);// id, 如果有的话，id
                }
            }
            paramsJSON.put("beginDate", myHeTongBean.getH_start_time());
            paramsJSON.put("endDate", myHeTongBean.getH_end_time());
            paramsJSON.put("houseId", getIntent().getStringExtra("houseId"));
            paramsJSON.put("renterId", myZuKeBea.getRenterId());// String, 租客ID
            paramsJSON.put("guId", myZuKeBea.getGuId());
            paramsJSON.put("channelSourceId", myZuKeBea.getZ_qudao_laiyuanId());
            Log.e("xxx渠道来源channelSourceId:", "" + myZuKeBea.getZ_qudao_laiyuanId());
            paramsJSON.put("isElectron", myZuKeBea.getIsElectron());// ：1:电子合同 ，2纸质合同
            // The template id is sent only for electronic contracts (isElectron "1").
            if (StringUtil.isNotEmpty(myZuKeBea.getIsElectron()) && myZuKeBea.getIsElectron().equals("1")) {
                paramsJSON.put("electronicTemplateId", myZuKeBea.getElectronicTemplateId());// 电子合同模板id
            }

            paramsJSON.put("nickname", myZuKeBea.getZ_Name());// String, 用户昵称
            // Sex text other than "女" or "男" sends no gender; a null value throws and ends the
            // filling early.
            if (myZuKeBea.getZ_Sex().equals("女")) {
                paramsJSON.put("gender", "0");// String, 用户性别，0 女，1 男
            } else if (myZuKeBea.getZ_Sex().equals("男")) {
                paramsJSON.put("gender", "1");// String, 用户性别，0 女，1 男
            }
            // bean.getMoney() is the earnest balance left after deductions. Once it is used up,
            // for example 500 against a 1200 row, the balance is 0 and no shoudingId is sent.
            if (bean.getMoney() > 0 && StringUtil.isNotEmpty(bean.getId())) {
                paramsJSON.put("shoudingId", bean.getId());// string 定金订单id
            }
            paramsJSON.put("phone", myZuKeBea.getZ_PhoneNumber());// 用户电话
            paramsJSON.put("certificateType", myZuKeBea.getZ_zjType());// 证件类型
            paramsJSON.put("sfzNo", myZuKeBea.getZ_IdCard());// 身份证号
            paramsJSON.put("cardNo", myZuKeBea.getZ_credit_Card_Numbers());// 银行卡号
            paramsJSON.put("cardType", myZuKeBea.getZ_to_The_Bank());// 开户银行
            paramsJSON.put("cardTypeZhihang", myZuKeBea.getZ_subbranch_Bank());// 开户支行
            paramsJSON.put("emergencyPeo", myZuKeBea.getZ_emergency_Name());// 紧急联系人
            paramsJSON.put("emergencyPeoPhone", myZuKeBea.getZ_emergency_PhoneNumber());// 紧急联系人电话
            paramsJSON.put("zukeCompany", myZuKeBea.getWorkCompany());// 租客所在公司，即工作单位
            paramsJSON.put("shouZhiList", myHeTongBean.getSzList());
            paramsJSON.put("no", myHeTongBean.getH_bianhao());// 合同编号
            paramsJSON.put("startTime", myHeTongBean.getH_start_time());// 签约开始日期
            paramsJSON.put("endTime", myHeTongBean.getH_end_time());// 签约结束日期
            paramsJSON.put("jiage", myHeTongBean.getH_zujin());// 价格
            paramsJSON.put("yaJin", myHeTongBean.getH_yajin());// 也就是押金
            paramsJSON.put("chengjiaoTypeId", myHeTongBean.getH_chengjiao());// 合同成交Id
            paramsJSON.put("chengjiaoTypeName", myHeTongBean.getH_chengjiaoname());// 合同成交name
            paramsJSON.put("zhifuTypeId", myHeTongBean.getH_fukuanfangshiId());// 支付方式id
            paramsJSON.put("chengjiaorenBumenId", myHeTongBean.getChengjiaobumenid());
            // 成交人部门id
            paramsJSON.put("time", myHeTongBean.getQianyue_time());// 签约时间
            paramsJSON.put("fuZeRenList", myHeTongBean.getList_PrincipalBeen());
            if (StringUtil.isNotEmpty(myHeTongBean.getIsYbj())) {
                paramsJSON.put("isYbj", myHeTongBean.getIsYbj());
            }
            paramsJSON.put("buchongRemark", myHeTongBean.getBuchongRemark()); // 补充条款
            if (StringUtil.isNotEmpty(myHeTongBean.getAchievementDealTypeId())) {
                paramsJSON.put("chengJiaoGenreId", myHeTongBean.getAchievementDealTypeId());// 成交类型
            }
            paramsJSON.put("cotenantList", myZuKeBea.getList_SharerBean());// 共租人集合
            paramsJSON.put("picList", picList);// 租客和合同的照片
            if (myWuTJBen != null) {
                paramsJSON.put("houseDelivery", myWuTJBen);// 房屋配置和水电气表底数
            }
            if (myWuYeBean != null) {
                if (myWuYeBean.getDeliveryPicList() != null) {
                    paramsJSON.put("deliveryPicList", myWuYeBean.getDeliveryPicList());// 交割单照片
                }
            }
            //优惠信息
            paramsJSON.put("dids", myHeTongBean.getDiscountBeanList());

            // Same prepayment mapping again, named tiqianType and tiqianDays for the submit
            // endpoints.
            if (myHeTongBean.getH_shouzuri().equals("提前付款天数")) {
                paramsJSON.put("tiqianType", "0");
                paramsJSON.put("tiqianDays", myHeTongBean.getH_qiqian());
            } else if (myHeTongBean.getH_shouzuri().equals("固定付款日期")) {
                paramsJSON.put("tiqianType", "1");
                paramsJSON.put("tiqianDays", myHeTongBean.getH_guding());
            }

            paramsJSON.put("qitaList", myHeTongBean.getList_CostBeen());
            paramsJSON.put("heTongList", heTongList);
            paramsJSON.put("ifMerge", isHeBing);
            Intent getintent = getIntent();
            String houseStatus = getintent.getExtras().getString("houseStatus");
            String shoudingStatus = getintent.getExtras().getString("shoudingStatus");
            // shoudingStatus "1" is sent only when both the houseStatus and shoudingStatus extras
            // are "1".
            if (houseStatus != null) {
                if (houseStatus.equals("1") && shoudingStatus != null && shoudingStatus.equals("1")) {
                    paramsJSON.put("shoudingStatus", "1");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 参数含证件号和银行卡号，不写入日志
        Log.v("tag", "合同信息：" + url);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                Log.e("Tag----", "预览合同:" + result.toString());

                // A missing getIsElectron() value matches neither branch below.
                if ("1".equals(myZuKeBea.getIsElectron())) {
                    // 电子合同

                } else {
                    if ("2".equals(myZuKeBea.getIsElectron())) {
                        // 纸质合同

                    }
                }
                // After a confirmed submit, the success screen receives the contract kind as
                // "tag", and this screen closes.
                if ("1".equals(isType)) {
                    Intent intent = new Intent();
                    if (myZuKeBea != null) {
                        if (StringUtil.isNotEmpty(myZuKeBea.getIsElectron())) {
                            intent.putExtra("tag", myZuKeBea.getIsElectron()); // 返回成功提交的的tag
                        }
                    }
                    intent.setClass(mContext, EstablishSuccessedActivity.class);
                    startActivity(intent);
                    finish();
                } else if ("2".equals(isType)) {
                    // A preview needs result.path. The preview screen is opened with it, and this
                    // screen stays open.
                    JSONObject jsonResult = JSON.parseObject(JSON.parseObject(result).getString("result"));
                    if (jsonResult != null && StringUtil.isNotEmpty(jsonResult.getString("path"))) {
                        Intent intent = new Intent();
                        intent.putExtra("path", jsonResult.getString("path"));
                        intent.setClass(mContext, TenantContractPreviewActivity.class);
                        startActivity(intent);
                    } else {
                        showToast("未获取到文件地址");
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });

    }

    // 取消合同
    private void cancelPact(String id) {
        // Posts status 21 for the given contract id, leaving id out when it is empty. On code
        // "200" it reloads MyTenantActivity.instance's list; any exception while handling the
        // reply, for example when that instance is null, is swallowed.
        String url = NetUrl.CANCEL_PACT;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(id)) {
                paramsJSON.put("id", id);
            }
            paramsJSON.put("status", 21);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    String code = Utils.jsonResult(mContext, s);
                    if ("200".equals(code)) {
                        MyTenantActivity.instance.getListData();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * Created without a Looper argument while the activity is constructed, so messages are handled
     * on that thread. Cases 0 and 1 do the same thing: they replace the bean's other-cost list
     * with the "list" extra and redraw.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    bean.getOtherCostList().clear();
                    bean.getOtherCostList().addAll((ArrayList) msg.getData().getSerializable("list"));
                    mAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    bean.getOtherCostList().clear();
                    bean.getOtherCostList().addAll((ArrayList) msg.getData().getSerializable("list"));
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * 收支list适配器事件
     */
    private CheckIncomeAndExpenditureListenerInterface adapterListener = new CheckIncomeAndExpenditureListenerInterface() {
        // Toggles the earnest deduction on a row. For item type "1" it takes as much of the
        // balance as the row needs. A balance of 1500 on a 1200 row leaves 300 and zeroes the row.
        // A balance of 500 leaves the row at 700, with 500 deductible and the balance at 0. Equal
        // amounts zero both. The row then becomes type "2". Amounts are written as float text, so
        // 700 is stored as "700.0".
        @Override
        public void onFixedPayment(SouZi souZi) {
            try {
                if ("1".equals(souZi.getItemType())) {
                    // Parsing comes first, so unparsable text changes nothing, and the empty catch
                    // hides the error.
                    float price = Float.parseFloat(souZi.getBqMonthMoney());
                    if (bean.getMoney() > price) {
                        bean.setMoney(bean.getMoney() - price);
                        souZi.setDeductibleYes(price + "");
                        souZi.setBqMonthMoney("0");
                    } else if (bean.getMoney() < price) {
                        souZi.setBqMonthMoney((price - bean.getMoney()) + "");
                        souZi.setDeductibleYes(bean.getMoney() + "");
                        bean.setMoney(0);
                    } else if (bean.getMoney() == price) {
                        bean.setMoney(0);
                        souZi.setDeductibleYes(price + "");
                        souZi.setBqMonthMoney("0");
                    }
                    souZi.setItemType("2");
                    bean.getMoneyText().setText(bean.getMoney() + " 元");
                    mAdapter.notifyDataSetChanged();
                } else if ("2".equals(souZi.getItemType())) {
                    // Undo: the row gets its deducted part back. Example: balance 200, row "0",
                    // deductible "800". 200 is not below 0, so the balance becomes 1000 and the
                    // row 800. Second example: balance 0, row "300", deductible "500". 0 is below
                    // 300, and the balance is increased to 500, and the row becomes
                    // 800.
                    souZi.setItemType("1");
                    // The type is switched before any parsing, so a parse failure leaves the row
                    // marked "1" with its amounts unchanged.
                    if (bean.getMoney() < Float.valueOf(souZi.getBqMonthMoney())) {
                        bean.setMoney(bean.getMoney() + Float.valueOf(souZi.getDeductibleYes()));
                    } else {
                        bean.setMoney(bean.getMoney() + Float.valueOf(souZi.getDeductibleYes()));
                    }
                    // The row amount is restored by adding the deductible back before the
                    // deductible is reset to "0"; resetting first would lose that amount.
                    souZi.setBqMonthMoney(Float.valueOf(souZi.getDeductibleYes()) + Float.valueOf(souZi.getBqMonthMoney()) + "");
                    souZi.setDeductibleYes("0");
                    bean.getMoneyText().setText(bean.getMoney() + " 元");
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        }

        // Opens the editor for the row with request code 1; the reply is handled in
        // onActivityResult.
        @Override
        public void onClickItem(SouZi souZi) {
            Intent intent = new Intent(mContext, AddIncomeAndExpenditureTSActivity.class);
            intent.putExtra("item_ob", souZi);
            startActivityForResult(intent, 1);
        }

        @Override
        public void onDelete(final int position) {
            final AlertDialog isExit = new AlertDialog.Builder(mContext).create();
            isExit.setMessage("确定要删除这条费用信息？");
            // 添加选择按钮并注册监听
            isExit.setButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mAdapter.getData().remove(position);
                    mAdapter.notifyDataSetChanged();
                    isExit.dismiss();
                }
            });
            isExit.setButton2("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    isExit.dismiss();
                }
            });
            // 显示对话框
            isExit.show();
        }
    };

    /**
     * 设置列表背景
     */
    private void setListBackground() {
        // This method only ever makes the confirm button visible, never hides it; the row count
        // decides the placeholder through Utils.listBackgroundVisible.
        if (mList != null && mList.size() != 0) {
            gV(R.id.bt_ac_queren).setVisibility(View.VISIBLE);
        }
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi), "收支");
    }

    public void autoRefresh() {
    }

    /**
     * Resets getList on both success and failure of the list request.
     */
    public void finishRefresh() {
        getList = true;
    }

    private void finishLoadmore() {

        getList = true;
    }

    /**
     * Ends the adapter's load-more state.
     */
    public void completeLoadMore() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SouZi o = (SouZi) adapter.getData().get(position);
        Intent intent = new Intent(CheckIncomeAndExpenditureActivity.this, AddIncomeAndExpenditureTSActivity.class);
        intent.putExtra("item_ob", o);
        startActivity(intent);
    }
}
