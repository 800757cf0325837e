/*
 * Displays one tenant contract and runs the actions allowed in its current state, using the
 * "pactId", "status" and "openEntry" extras. getPactInfoData loads the contract and its house,
 * builds the tab pager from the parallel names and fragmentList lists, fills the header and the
 * fragments, and starts getQrCodeUrl and getAuthority. The getAuthority callbacks call
 * setHtStatus, which picks the status labels, the bottom grid labels and the operation code of the
 * green button from the entry mode and the contract fields. Taps then go through
 * gridButtonOnItemClickListener or NextButtonOnClickListener to confirmation dialogs, to other
 * screens, or to POST requests through AbHttpManager. Several of those requests refresh another
 * open list or set result 100 and then close the page through forBack, which also clears the
 * static instance.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.ElectricContractTemplateBean;
import com.ralnedor.pms.bean.FuZeRen;
import com.ralnedor.pms.bean.HeZuRen;
import com.ralnedor.pms.bean.MyCostBean;
import com.ralnedor.pms.bean.MyPrincipalBean;
import com.ralnedor.pms.bean.MySharerBean;
import com.ralnedor.pms.bean.PactInfo;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.RecordBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.OnClickHTDialog;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.PermissionManager;
import com.ralnedor.pms.ui.fragment.ExamineFragment;
import com.ralnedor.pms.ui.fragment.IncomeAndExpenditureInfoShowFragment;
import com.ralnedor.pms.ui.fragment.OutRentInfoFragment;
import com.ralnedor.pms.ui.fragment.PropertyDeliveryInfoShowFragment;
import com.ralnedor.pms.ui.fragment.TenantContractInfoShowFragment;
import com.ralnedor.pms.ui.fragment.TenantInfoShowFragment;
import com.ralnedor.pms.ui.widget.TenantContractDialog;
import com.ralnedor.pms.utils.PactUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：合同详情活动页面、
 * 此页面分为合同头部展示，状态的判断，和各个fragment的显示、
 */
public class TenantContractDetailsActivity extends BaseActivity {

    /**
     * Set in initView and cleared in forBack. Other screens reach the open page through
     * getInstance, and the LX grid action passes it to Utils.callPhone as the host.
     */
    public static TenantContractDetailsActivity instance = null;

    //头布局判断的标示
    private TextView mHtType; //显示电子纸质合同的标识
    /**
     * Shown by setBHdata with the given text, and only while the loaded contract's audit status is
     * "3".
     */
    private LinearLayout mBhyy; //不合格原因布局
    private TextView mTVbhyy; //不合格原因的 TextView
    /**
     * Hidden in the approved branch of the approval entry and for entry "0". In every other state
     * its visibility is left as the layout declares it.
     */
    private LinearLayout mButtons; //底部条目

    /**
     * Read from the "pactId" extra and sent by almost every request here. The confirm dialogs
     * replace an empty value with pactInfo.getId(), so later requests use the loaded id.
     */
    private String pactId = "";//合同id号

    private String statusType = "";
    private String openEntry = "";//页面入口标示
    /**
     * Serves both as the intent extra key and as a value compared with that extra. A caller that
     * passes "openEntry" under the key "openEntry" gets the approval layout in setHtStatus, "0"
     * gets a header with no bottom bar, and any other value or null gets the status-driven layout.
     */
    private final String OPENENTRY = "openEntry";

    /**
     * Null until the contract response is parsed. The grid listener and the green-button listeners
     * are attached in setHtStatus, which runs after that load, so their handlers read it without
     * waiting.
     */
    private PactInfo pactInfo;//合同详情所有数据

    //****************controls初始化控件****************
    private ViewPager vp_mpi_viewPager;//fragment容器
    private GridView gv_mpi_btButtons;//下面的按钮条目

    private ImageView iv_mpi_icon;

    //头布局
    private TextView tv_mpi_address; //地址
    private TextView tv_mpi_audit; //审批或底部已审核和已驳回
    private TextView tv_mpi_cjfs; //成交方式
    private TextView tv_mpi_name; //租客名字
    private TextView tv_mpi_phone; //租客号码
    private TextView tv_mpi_init; //合同初始化状态
    private TextView tv_mpi_time; //合同时间
    private TextView tv_mpi_price; //合同价格
    private TextView tv_mpi_zhiFu;//合同支付方式
    private TextView tv_mpi_green_button;//下一页 确认 绿色按钮
    private TextView tv_tfour_size1;//预览电子合同
    private LinearLayout ll_mpi_qrCode;//电子合同二维码展示
    /**
     * Built by PactUtils.splicAddress in setData and forwarded to the quit, edit and bookkeeping
     * screens as the "address" extra.
     */
    private String address = "";//地址

    /**
     * Status taken from the intent, not from the server. initData uses it to add the retreat tab
     * for "16" or the breach tab for "13", and setHtStatus reads it again in the approved branch
     * when the workflow is opened.
     */
    private String status;//合同当前状态

    //fragment
    private TenantInfoShowFragment tenantInfoShowFragment;
    private TenantContractInfoShowFragment tenantContractInfoShowFragment;
    private PropertyDeliveryInfoShowFragment propertyDeliveryInfoShowFragment;
    private IncomeAndExpenditureInfoShowFragment incomeAndExpenditureInfoShowFragment;
    private OutRentInfoFragment outRentInfoFragment;
    private ExamineFragment examineFragment;

    private XTabLayout mTabLayout;
    private FragmentPagerAdapter mFragmentPagerAdapter;
    /**
     * Both links are filled by getQrCodeUrl. The preview button is shown when eContractLink is
     * non-empty, and the QR strip when StringUtil.isUrl accepts qrCodeLink.
     */
    private String eContractLink;//电子合同pdf的连接
    private String qrCodeLink;//生成的二维码图片连接

    //******************controls按钮操作******************
    private final String TZ = "退租";
    private final String CANCELTZ = "取消退租";
    private final String LX = "联系";
    private final String XG = "修改";
    private final String CB = "抄表";
    private final String JZ = "记账";
    private final String ZF = "作废";
    private final String FSDX = "发送短信";
    private final String FSDX_H = "发送短信_灰";
    private final String SPJL = "审批记录";
    private int operation = -1;

    /**
     * Approval records loaded by getData. When the workflow is not opened, the approval tab is
     * added only if this list has entries.
     */
    private List<RecordBean> mList;
    /**
     * Set after each contract load: a read flag of 0 gives "0" and any other value gives "1".
     * Operation 3 lets a "0" contract continue only after the preview was tapped in this session
     * (isClickRead). An empty value, before any load, makes operation 3 do nothing.
     */
    private String isRead = "";
    private boolean isClickRead = false;

    /**
     * Filled by getAuthority with the entries of the response's result array, as strings.
     * Operation 11 opens the approval dialog only when the list holds at least one entry. Entries
     * are appended and the list is never cleared here.
     */
    private List<String> authorityList = new ArrayList<>();
    /**
     * Assigned in the contract response handlers from the house fields. It stays null when no
     * branch matches, for example when isJizhong is neither "0" nor "1".
     */
    private String houseTypecode;//判断房源类型
    /**
     * Returns the open page, or null after forBack has run, so callers have to check for null.
     */
    public static TenantContractDetailsActivity getInstance() {
        return instance;
    }

    /**
     * Resource ids of the tab titles, kept parallel to fragmentList. The tab loop calls
     * names.get(i) for each tab index i, so both lists have to grow together.
     */
    private List<Integer> names = new ArrayList<>();//tab名称

    /**
     * True only when the QR response finds a loaded contract with status "20" and signing status
     * "2". It is passed to the preview screen as "isGeneratePact".
     */
    private boolean isGeneratePact = false;

    /**
     * Pages of the ViewPager in tab order. The adapter returns fragmentList.get(position) and
     * reports the list's size as its count.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private int position = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets the static instance before the views are built, so getInstance works as soon as the
        // page exists.
        mContext = this;
        instance = this;
        View view = View.inflate(mContext, R.layout.activity_tenantcontractdetails, null);
        addViewToParentLayout(view);

        // The tab strip comes from gV and the remaining views from findViewById. All of them are
        // ids in activity_tenantcontractdetails, which is added to the parent layout just above.
        mTabLayout = (XTabLayout) gV(R.id.tl_mpi_layout);
        vp_mpi_viewPager = (ViewPager) findViewById(R.id.vp_mpi_ViewPager);
        gv_mpi_btButtons = (GridView) findViewById(R.id.gv_mpi_btButtons);

        iv_mpi_icon = (ImageView) findViewById(R.id.iv_mpi_icon);

        tv_mpi_address = (TextView) findViewById(R.id.tv_mpi_address);
        tv_mpi_audit = (TextView) findViewById(R.id.tv_mpi_audit);
        tv_mpi_name = (TextView) findViewById(R.id.tv_mpi_name);
        tv_mpi_phone = (TextView) findViewById(R.id.tv_mpi_phone);
        tv_mpi_init = (TextView) findViewById(R.id.tv_mpi_init);
        tv_mpi_time = (TextView) findViewById(R.id.tv_mpi_time);
        tv_mpi_price = (TextView) findViewById(R.id.tv_mpi_price);
        tv_mpi_zhiFu = (TextView) findViewById(R.id.tv_mpi_zhiFu);
        ll_mpi_qrCode = (LinearLayout) findViewById(R.id.ll_mpi_qrCode);
        tv_mpi_green_button = (TextView) findViewById(R.id.tv_mpi_green_button);
        tv_mpi_cjfs = (TextView) findViewById(R.id.tv_mpi_cjfs);

        mHtType = (TextView) findViewById(R.id.tv_mpi_htty);
        mBhyy = (LinearLayout) findViewById(R.id.ll_bhyy);
        mTVbhyy = (TextView) findViewById(R.id.tv_bhyy);
        mButtons = (LinearLayout) findViewById(R.id.ll_buttons);
        // These four base titles match the four fragments that initData adds first. initData may
        // append a status tab, and the contract response may append an approval tab.
        names.add(R.string.Tenant);
        names.add(R.string.contract);
        names.add(R.string.delivery);
        names.add(R.string.incomeandexpenditure);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("合同详情");

        // The title-bar preview button starts hidden. getQrCodeUrl shows it once the response
        // carries a contract link, and onClick opens the preview from it.
        tv_tfour_size1 = (TextView) findViewById(R.id.tv_tfour_size1);
        tv_tfour_size1.setVisibility(View.GONE);
        tv_tfour_size1.setTextColor(Color.WHITE);
        tv_tfour_size1.setTextSize(14);
        tv_tfour_size1.setText("预览电子合同");
    }

    @Override
    protected void initData() {
        try {
            // getStringExtra returns null for a missing extra, so openEntry, pactId and status may
            // be null. finish() in the catch does not leave initData, so the fragment setup below
            // still runs.
            openEntry = getIntent().getStringExtra(OPENENTRY);
            pactId = getIntent().getStringExtra("pactId");
            status = getIntent().getStringExtra("status");
            // The request starts before the fragments below are constructed. Its response handler
            // calls setData on tenantInfoShowFragment and the others, so it relies on arriving
            // after initData returns.
            getPactInfoData();
        } catch (Exception e) {
            finish();
        }
        // The QR strip stays hidden until getQrCodeUrl confirms a URL.
        ll_mpi_qrCode.setVisibility(View.GONE);
        tenantInfoShowFragment = new TenantInfoShowFragment();
        tenantContractInfoShowFragment = new TenantContractInfoShowFragment();
        propertyDeliveryInfoShowFragment = new PropertyDeliveryInfoShowFragment();
        incomeAndExpenditureInfoShowFragment = new IncomeAndExpenditureInfoShowFragment();
        outRentInfoFragment = new OutRentInfoFragment();
        examineFragment = new ExamineFragment();
        tenantInfoShowFragment.setOpenEntry(openEntry);

        // Removes the single entry at index 4 when there are more than four titles, while
        // fragmentList below is rebuilt from empty, so that a status tab can be appended again
        // after the four base titles.
        if (names.size() > 4) {
            names.remove(4);
        }
        // Rebuilt in the same order as names: tenant, contract, delivery, then income and
        // expenditure, with the out-rent page optionally appended.
        fragmentList.clear();
        fragmentList.add(tenantInfoShowFragment);
        fragmentList.add(tenantContractInfoShowFragment);
        fragmentList.add(propertyDeliveryInfoShowFragment);
        fragmentList.add(incomeAndExpenditureInfoShowFragment);
        // Statuses "16" and "13" both reuse outRentInfoFragment and differ only in the tab title.
        // For example, "13" gives five titles ending with breach_contract and five fragments,
        // while other statuses keep four pages at this point.
        if (StringUtil.isNotEmpty(status)) {
            if (status.equals("16")) {
                names.add(R.string.retreat);
                fragmentList.add(outRentInfoFragment);
            } else if (status.equals("13")) {
                names.add(R.string.breach_contract);
                fragmentList.add(outRentInfoFragment);
            }
        }
        // The approval fragment is configured here, but it is added to the pager only by a
        // contract response, when the workflow is opened.
        examineFragment.setType("tenant");
        examineFragment.setPactId(pactId);
        propertyDeliveryInfoShowFragment.setPactId(pactId);
        // The delivery and income fragments get the id now because chooseViewPager asks them to
        // load data on their own the first time their page is selected.
        incomeAndExpenditureInfoShowFragment.setPactId(pactId);
    }

    /**
     * 设置不合格原因
     */
    public void setBHdata(String data) {
        // Called from outside this class, and it reads pactInfo directly, so it needs a loaded
        // contract. For audit status "3" an empty reason hides the block; otherwise the reason is
        // shown in a view that scrolls horizontally.
        if (pactInfo.getContractAuditStatus().equals("3")) {
            if (!StringUtil.isNotEmpty(data)) {
                mBhyy.setVisibility(View.GONE);
            } else {
                mBhyy.setVisibility(View.VISIBLE);
                mTVbhyy.setText(data);
                mTVbhyy.setMovementMethod (ScrollingMovementMethod.getInstance ());
                mTVbhyy.setHorizontallyScrolling (true);
                mTVbhyy.setFocusable (true);
            }
        }
    }

    /*****************设置页面数据**********************************************************************************/
    private void setData() {
        // Each header text is written only when its value is non-empty, so a missing field keeps
        // whatever the layout or an earlier call showed. Example: a jiage of "1500" is shown as
        // "1500元/月".
        if (StringUtil.isNotEmpty(pactInfo.getJiage())) {//设置合同房间数据
            tv_mpi_price.setText(pactInfo.getJiage() + "元/月");
        }
        if (StringUtil.isNotEmpty(pactInfo.getZukeName())) {
            tv_mpi_name.setText(pactInfo.getZukeName());
        }
        if (StringUtil.isNotEmpty(pactInfo.getZukePhone())) {
            tv_mpi_phone.setText(pactInfo.getZukePhone());
        }
        // The period is built by PactUtils from the start and end times joined with "/". The
        // address is also kept in the address field for the screens opened later.
        tv_mpi_time.setText(PactUtils.splicTime(pactInfo.getStartTime(), pactInfo.getEndTime(), "/"));
        address = PactUtils.splicAddress(pactInfo.getHouse());
        tv_mpi_address.setText(address);

        // Only the keys "新签" and "续签" set the deal label. A null type, an empty key or any other
        // key hides iv_mpi_icon and leaves tv_mpi_cjfs unchanged.
        if (!(pactInfo.getChengjiaoType() == null)){
            if (StringUtil.isNotEmpty(pactInfo.getChengjiaoType().getKey())){
                if ("新签".equals(pactInfo.getChengjiaoType().getKey())){
                    tv_mpi_cjfs.setText("新签");
                } else if ("续签".equals(pactInfo.getChengjiaoType().getKey())){
                    tv_mpi_cjfs.setText("续签");
                }else {
                    iv_mpi_icon.setVisibility(View.GONE);
                }
            }else {
                iv_mpi_icon.setVisibility(View.GONE);
            }
        }else {
            iv_mpi_icon.setVisibility(View.GONE);
        }

        // Writes the rental status text. setHtStatus later clears tv_mpi_init and writes it again,
        // so the final text comes from there.
        PactUtils.setInRentStatus (mContext,tv_mpi_init,pactInfo.getStatus ());

        if (!(pactInfo.getZhifuType() == null)){
            if (StringUtil.isNotEmpty(pactInfo.getZhifuType().getKey())){
                tv_mpi_zhiFu.setText(pactInfo.getZhifuType().getKey());
            }
        }
    }

    /**
     * 得到此页面合同id号
     */
    public String getPactId() {
        return pactId;
    }

    /**
     * 得到合同相关信息
     */
    public PactInfo getPactInfo() {
        return pactInfo;
    }

    @Override
    protected void initOnclickListenter() {
        // The activity handles these four views in onClick. The grid and the green button get
        // their own listeners in setHtStatus.
        iv_tfour_back.setOnClickListener(this);
        tv_tfour_size1.setOnClickListener(this);
        tv_mpi_address.setOnClickListener(this);//顶部房源记录跳转按钮
        ll_mpi_qrCode.setOnClickListener(this);//头部点击二维码图标的获取
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // The keyCode is not checked here, so every call of this hook clears instance and closes
        // the page.
        forBack();
    }

    /**
     * Clears the static instance before finishing, so getInstance returns null once the page is
     * closed this way. The catch in initData calls finish() directly and leaves instance pointing
     * at this activity.
     */
    public void forBack() {
        instance = null;
        finish();
    }

    @Override
    public void onClick(View v) {
        // This bundle is used only by the preview case. The address case builds its own.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_tfour_back://返回按钮
                forBack();
                break;

            case R.id.tv_mpi_address://地址跳转房源详情
                Bundle bundle1 = new Bundle();
                // Needs a loaded contract with a house. The house id is passed as the Serializable
                // extra "id".
                bundle1.putSerializable("id", pactInfo.getHouse().getId());
                startActivity(new Intent(mContext, HousingDetailsActivity.class).putExtras(bundle1));
                break;

            case R.id.tv_tfour_size1://预览电子合同
                // The preview first marks the contract as read on the server and sets isClickRead,
                // which lets operation 3 continue when isRead is "0". isGeneratePact tells the
                // preview screen whether generating the formal contract applies.
                if (StringUtil.isNotEmpty (eContractLink)) {
                    setReadElectronic ();
                    isClickRead = true;
                    bundle.putString("qr_contract_link", eContractLink);//电子合同连接
                    bundle.putString("pactId", pactId);
                    bundle.putString("signingStatus", pactInfo.getSigningStatus());
                    bundle.putBoolean("isGeneratePact", isGeneratePact);//true生成 false 不生成
                    startActivity(new Intent(mContext, CheckElectronicContractActivity.class).putExtras(bundle));
                } else {
                    showToast("您还没有电子合同");
                    isClickRead = false;
                }
                break;

            case R.id.ll_mpi_qrCode:
                // The strip is made visible only by a QR response that carried a URL, so
                // qrCodeLink is set whenever this view can be tapped.
                Intent intent = new Intent(mContext, ShowQRCodeActivity.class);
                intent.putExtra("qr_code_url", qrCodeLink);
                startActivity(intent);
                break;
        }
    }

    /**设置当前合同已读**/
    private void setReadElectronic(){
        // Both callbacks are empty, so the local isRead is not changed here. The server's flag is
        // read again on the next contract load.
        String url =  NetUrl.SETELECTROICREAD;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", pactId);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {}
            @Override
            public void onFailure() {}
        });
    }

    /**
     * 发送短信到租客
     */
    private void SendZkDZContract() {
        // Sends the contract id with type "2". On success, the QR and contract links are fetched
        // again through getQrCodeUrl.
        String url = NetUrl.GET_ZUKE_FSHT;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", pactId);
        paramsJSON.put("type", "2");
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Utils.showToast(mContext, "短信发送成功，如未收到短信，点击二维码扫码签约!");
                getQrCodeUrl();
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 签约dialog
     */
    private void qianYueDialog() {
        // The old setButton and setButton2 map to BUTTON_POSITIVE and BUTTON_NEGATIVE, so only the
        // confirm button reaches the case below, and cancel just closes the dialog.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Continues when either pactId or the loaded contract id is non-empty. An
                        // empty pactId is replaced by pactInfo.getId() first, so later requests
                        // use it as well.
                        if (!StringUtil.isNotEmpty(pactId) && (pactInfo == null || !StringUtil.isNotEmpty(pactInfo.getId()))) {
                            Utils.showToast(mContext, "没有获取到有效的合同标识!");
                        } else {
                            if (!StringUtil.isNotEmpty(pactId)) {
                                pactId = pactInfo.getId();
                            }
                            // Opens the signing screen in mode "1", the reduced copy of contract
                            // data that operation 13 also uses.
                            qianyue("1");
                        }
                        break;
                }
            }
        };
        AlertDialog isExit = new AlertDialog.Builder(mContext).create();
        isExit.setMessage("请确定操作!");
        isExit.setButton("确定", listener);
        isExit.setButton2("取消", listener);
        isExit.show();
    }

    /**
     * 作废合同dialog
     */
    private void cancelPactDialog() {
        // Confirm calls cancelPact, which reads pactId itself and leaves the id out of the request
        // when it is empty.
        DialogInterface.OnClickListener oneListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        cancelPact();
                        break;
                }
            }
        };
        AlertDialog isExit = new AlertDialog.Builder(mContext).create();
        isExit.setMessage("确认作废此合同吗？");
        isExit.setButton("确定", oneListener);
        isExit.setButton2("取消", oneListener);
        isExit.show();
    }

    /********************************dialog提示**************************************************************/


    /**
     * 确定dialog
     */
    private void checkPactDialog() {
        // Uses the same id rule as the signing dialog, then confirms the contract through
        // checkPact.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        if (!StringUtil.isNotEmpty(pactId) && (pactInfo == null || !StringUtil.isNotEmpty(pactInfo.getId()))) {
                            Utils.showToast(mContext, "没有获取到有效的合同标识!");
                        } else {
                            if (!StringUtil.isNotEmpty(pactId)) {
                                pactId = pactInfo.getId();
                            }
                            checkPact(pactId);
                        }
                        break;
                }
            }
        };
        AlertDialog isExit = new AlertDialog.Builder(mContext).create();
        isExit.setMessage("请确定操作!");
        isExit.setButton("确定", listener);
        isExit.setButton2("取消", listener);
        isExit.show();
    }

    /**
     * 生成正式合同dialog
     */
    private void createPactDialog() {
        // Uses the same id rule, then calls createPact. Operation 3 reaches this dialog only after
        // its read-flag check has passed.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        if (!StringUtil.isNotEmpty(pactId) && (pactInfo == null || !StringUtil.isNotEmpty(pactInfo.getId()))) {
                            Utils.showToast(mContext, "没有获取到有效的合同标识!");
                        } else {
                            if (!StringUtil.isNotEmpty(pactId)) {
                                pactId = pactInfo.getId();
                            }
                            createPact(pactId);
                        }
                        break;
                }
            }
        };
        AlertDialog isExit = new AlertDialog.Builder(mContext).create();
        isExit.setMessage("请确定操作!");
        isExit.setButton("确定", listener);
        isExit.setButton2("取消", listener);
        isExit.show();
    }

    /**
     * 删除合同dialog
     */
    private void deletePactDialog() {
        // Uses the same id rule, then calls deletePact. The message warns that deleting also
        // removes all income and expenditure records of the contract.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        if (!StringUtil.isNotEmpty(pactId) && (pactInfo == null || !StringUtil.isNotEmpty(pactInfo.getId()))) {
                            Utils.showToast(mContext, "没有获取到有效的合同标识!");
                        } else {
                            if (!StringUtil.isNotEmpty(pactId)) {
                                pactId = pactInfo.getId();
                            }
                            deletePact(pactId);
                        }
                        break;
                }
            }
        };
        AlertDialog isExit = new AlertDialog.Builder(mContext).create();
        isExit.setMessage("确定要删除此合同吗？\n删除合同将会删除合同内所有的收支");
        isExit.setButton("确定", listener);
        isExit.setButton2("取消", listener);
        isExit.show();
    }

    /**
     * 底部按钮条目的监听事件
     */
    AdapterView.OnItemClickListener gridButtonOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String name = (String) parent.getItemAtPosition(position);
            Bundle bundle = new Bundle();
            switch (name) {
                case XG://修改
                    // When PermissionManager.instance() is null the tap does nothing. With the
                    // "fq_ht_zk_xg" power, statuses "13" and "16" with isCanEdit "1" open
                    // HousingOutRentActivity with isSet 1, and every other contract goes to the
                    // signing screen through qianyue.
                    if (PermissionManager.instance() != null) {
                        if (PermissionManager.instance().judgeHouseTypePower("fq_ht_zk_xg")) {//修改权限
                            if ("1".equals(pactInfo.getIsCanEdit()) && "13".equals(pactInfo.getStatus())) {
                                bundle.putString("ChengZuId", pactId);
                                bundle.putString("address", address);
                                bundle.putString("houseId", pactInfo.getHouse().getId());
                                bundle.putString("parentHouseId", pactInfo.getHouse().getParentId());
                                bundle.putInt("isSet", 1);
                                startActivity(new Intent(mContext, HousingOutRentActivity.class).putExtras(bundle));
                            } else if ("1".equals(pactInfo.getIsCanEdit()) && "16".equals(pactInfo.getStatus())) {
                                bundle.putString("ChengZuId", pactId);
                                bundle.putString("address", address);
                                bundle.putString("houseId", pactInfo.getHouse().getId());
                                bundle.putString("parentHouseId", pactInfo.getHouse().getParentId());
                                bundle.putInt("isSet", 1);
                                startActivity(new Intent(mContext, HousingOutRentActivity.class).putExtras(bundle));
                            } else {
                                // Electronic contracts (isElectron "1") use mode "0" and all
                                // others mode "2". qianyue copies the full set of contract fields
                                // for both.
                                if (pactInfo.getIsElectron().equals("1")) {
                                    qianyue("0");
                                } else {
                                    qianyue("2");
                                }
                            }
                        } else {
                            Utils.showToast(TenantContractDetailsActivity.this, "您没有权限!");
                        }
                    }
                    break;
                case TZ://退租
                    if (Utils.havePermissions(TenantContractDetailsActivity.this, true, "fq_ht_zk_tz")) {
                        // getPactInfoBean starts a reload and returns null when no contract is
                        // loaded, so that tap only shows a toast.
                        if (getPactInfoBean() != null) {
                            if ((pactInfo.getHouse() == null)) {
                                Utils.showToast(mContext, "房源不可用!");
                            } else {
                                // Statuses "13", "21" and "16" block quitting. The grid adapter
                                // dims this button for the same values.
                                if ("13".equals(pactInfo.getStatus()) || "21".equals(pactInfo.getStatus()) || "16".equals(pactInfo.getStatus())) {
                                    Utils.showToast(mContext, "当前状态不可退租!");
                                } else {
                                    // The quit screen receives the house's ChengZuId rather than
                                    // pactId, together with the house status and shouding status.
                                    bundle.putString("ChengZuId", pactInfo.getHouse().getChengZuId());
                                    bundle.putString("address", address);
                                    bundle.putString("houseId", pactInfo.getHouse().getId());
                                    bundle.putString("parentHouseId", pactInfo.getHouse().getParentId());
                                    bundle.putString("houseStatus", pactInfo.getHouse().getHouseStatus());
                                    bundle.putString("shoudingStatus", pactInfo.getHouse().getShoudingStatus());
                                    startActivity(new Intent(mContext, HousingOutRentActivity.class).putExtras(bundle));
                                }
                            }
                        }
                    }
                    break;
                case CANCELTZ://取消退租
                    if (Utils.havePermissions(mContext, true, "fq_ht_zk_qxtz")) {
                        // Passes the loaded contract id. cancelQuitDialog checks that it is
                        // non-empty before sending anything.
                        cancelQuitDialog(pactInfo.getId());
                    } else
                        Utils.showToast(mContext, "您还没有权限");
                    break;
                case LX://联系
                    // Uses the tenant phone from getZukePhone, which setData also shows in the
                    // header, and the static instance as the host.
                    Utils.callPhone(
                            pactInfo.getZukePhone(),
                            "暂无客户电话!",
                            instance
                    );
                    break;
                case CB://抄表
                    // After the permission check, this action only shows a toast. No screen or
                    // request is started.
                    if (Utils.havePermissions(TenantContractDetailsActivity.this, true, "fq_ht_zk_cb")) {
                        Utils.showToast(mContext, "即将上线");
                    }
                    break;
                case JZ://记账
                    // Reloads the contract instead of opening a screen when pactInfo is null.
                    // Otherwise it needs a house and passes pactId as ChengZuId to the bookkeeping
                    // screen.
                    if (Utils.havePermissions(mContext, true, "index_tj_jz_tjjz")) {
                        if (pactInfo == null) {
                            Utils.showToast(mContext, "重新获取合同信息!");
                            getPactInfoData();
                        } else {
                            if (pactInfo.getHouse() == null) {
                                Utils.showToast(mContext, "房源不可用!");
                            } else {
                                bundle.putString("address", address);
                                bundle.putString("ChengZuId", pactId);
                                startActivity(new Intent(mContext, AddTenantIncomeAndExpenditureActivity.class).putExtras(bundle));
                            }
                        }
                    }
                    break;
                case SPJL://审批记录
                    bundle.putString("type", "tenant");
                    // Passes the whole PactInfo as a Serializable extra, with type "tenant".
                    bundle.putSerializable("PactInfo", pactInfo);
                    startActivity(new Intent(mContext, TenantOwnerContractApprovalActvity.class).putExtras(bundle));
                    break;
                case ZF://作废
                    if (Utils.havePermissions(TenantContractDetailsActivity.this, true, "fq_ht_zk_zf")) {
                        cancelPactDialog();
                    }
                    break;
                case FSDX://发送短信
                    //电子合同 已签字时只提示 无需通知
                    if (pactInfo != null && "2".equals(pactInfo.getSigningStatus())) {
                        Utils.showToast(mContext, "合同已签字成功 无需通知!");

                    } else {
                        if (Utils.isNetworkAvailable(mContext)){
                            SendZkDZContract();
                        }
                    }
                    break;
                case FSDX_H://发送短信_灰
                    Utils.showToast(mContext, "合同已签字 无需通知!");
                    break;
            }
        }
    };

    /**
     * 得到所有合同信息
     */
    private void getPactInfoData() {
        // The four isGet flags ask for the related records that later code reads from pactInfo,
        // such as getFzrList, getHeZuRenList and getHouse. "isApp" is "1" on every load.
        String url = NetUrl.GET_CONTRACT_INFO;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", pactId);
        paramsJSON.put("isApp", "1");
        paramsJSON.put("isGetFuzeren", 1);
        paramsJSON.put("isGetHeZuRen", 1);
        paramsJSON.put("isGetChengZuRen", 1);
        paramsJSON.put("isGetHouse", 1);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    // fastjson parses the response with the Type taken from a Gson TypeToken,
                    // which keeps the generic PactInfo argument. Any exception in this handler is
                    // caught and only logged, which leaves the page without tabs or buttons.
                    ResultObj<PactInfo> tResultObj = JSON.parseObject(response.toString(), new TypeToken<ResultObj<PactInfo>>() {
                    }.getType());
                    //获取二维码图片连接 和 pdf文件连接
                    getQrCodeUrl();
                    if (tResultObj.getResult() != null) {
                        pactInfo = tResultObj.getResult();

                        // The approval tab and the approval fragment are appended together, so
                        // names and fragmentList stay parallel. Example: status "16" with the
                        // workflow opened gives six pages, ending with retreat and shen_pi.
                        if (pactInfo.getIsWorkflowOpened ().equals("1")){
                            names.add(R.string.shen_pi);
                            fragmentList.add(examineFragment);
                        }

                        // A new adapter is built on each successful load. Page i shows
                        // fragmentList.get(i), and the count is the size of that list.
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
                        vp_mpi_viewPager.setAdapter(mFragmentPagerAdapter);
                        // The offscreen limit equals the page count, so the pager keeps every page
                        // attached instead of dropping the ones far from the current page.
                        vp_mpi_viewPager.setOffscreenPageLimit(names.size());
                        mTabLayout.setxTabDisplayNum(names.size());
                        mTabLayout.setTabMode(0);
                        mTabLayout.setupWithViewPager(vp_mpi_viewPager);
                        // Titles are set after setupWithViewPager and replace the adapter's
                        // default titles. This needs names to hold at least getTabCount() entries.
                        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                            mTabLayout.getTabAt(i).setText(names.get(i));
                        }

                        // setOnPageChangeListener replaces any earlier listener. Selecting a page
                        // starts the lazy loads in chooseViewPager.
                        vp_mpi_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                chooseViewPager(position);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }
                        });

                        Log.e("TAG-----","pactInfo.getIsReadElectronic()"+pactInfo.getIsReadElectronic ());
                        // Only 0 maps to "0". Both 1 and any other value map to "1", and so allow
                        // generating the formal contract without a preview.
                        if (pactInfo.getIsReadElectronic() == 0){
                           isRead = "0";
                        } else if (1==pactInfo.getIsReadElectronic()){
                            isRead = "1";
                        }else {
                            isRead = "1";
                        }

                        // parseInt throws for a null or non-numeric split count. The catch below
                        // then skips getAuthority, setData and the fragment updates.
                        int count = Integer.parseInt(pactInfo.getHouse().getSplitCount());
                        // Example: isJizhong "0" with id equal to parentId and splitCount "3"
                        // gives "4", with splitCount "1" gives "3", and an id that differs from
                        // parentId gives "2". isJizhong "1" gives "1" whatever the other fields
                        // hold.
                        if("1".equals(pactInfo.getHouse().getIsJizhong())){
                            houseTypecode = "1";
                        }
                        //分租房源的父房源合同，且有两个及以上分租房间
                        else if("0".equals(pactInfo.getHouse().getIsJizhong())&&pactInfo.getHouse().getId().equals(pactInfo.getHouse().getParentId()) && count >= 2){
                            houseTypecode = "4";
                        }
                        //分租房源中某一房间的合同
                        else if("0".equals(pactInfo.getHouse().getIsJizhong())&& !pactInfo.getHouse().getId().equals(pactInfo.getHouse().getParentId())){
                            houseTypecode = "2";
                        }
                        //父房源为整租
                        else if ("0".equals(pactInfo.getHouse().getIsJizhong())&&pactInfo.getHouse().getId().equals(pactInfo.getHouse().getParentId()) && count < 2){
                            houseTypecode = "3";
                        }
                        // setHtStatus runs from both getAuthority callbacks, so the header state
                        // and buttons appear only after this second request ends, whether it
                        // succeeds or fails.
                        getAuthority(pactInfo.getTaskId());

                        // setData and the fragment updates run right after the permission request
                        // is started and do not wait for it.
                        setData();

                        tenantInfoShowFragment.setData(pactInfo);//显示租客信息
                        tenantContractInfoShowFragment.setData(pactInfo);//显示合同信息
                        outRentInfoFragment.setData(pactInfo);

                    }
                } catch (Exception e) {
                    Log.v("tag", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Loads the first page of up to 10 approval records for this contract, then repeats the
     * contract response setup: pager, read flag, house type, permissions and header. It adds the
     * approval tab when the workflow is opened or when at least one record came back. The
     * parameter shadows the pactInfo field for every read inside.
     */
    private void getData(final PactInfo pactInfo) {
        JSONObject paramsJSON = new JSONObject ();
        try {
            paramsJSON.put ("bizId",pactId);
            paramsJSON.put ("pageNo",1);
            paramsJSON.put ("pageSize","10");
        } catch (JSONException e) {
            e.printStackTrace ();
        }
       AbHttpManager.getInstance().post (mContext, NetUrl.TENANT_ACCRADITATION_RECORD, paramsJSON, true,
                new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Continues only when Utils.jsonResult reports "200". The records
                            // replace mList only when both the result and its list are non-null.
                            if("200".equals (Utils.jsonResult (mContext, response))){
                                ResultArray<RecordBean> tResultArray = JSON.parseObject (response.toString(), new TypeToken<ResultArray<RecordBean>>() {}.getType());
                                if (tResultArray.getResult () != null) {
                                    if (tResultArray.getResult ().getList () != null){
                                        mList = tResultArray.getResult ().getList ();
                                    }
                                }

                                if (pactInfo.getIsWorkflowOpened ().equals("1")){
                                    names.add(R.string.shen_pi);
                                    fragmentList.add(examineFragment);
                                }else {
                                      if (mList.size() != 0){
                                          names.add(R.string.shen_pi);
                                          fragmentList.add(examineFragment);
                                       }
                                }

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
                                vp_mpi_viewPager.setAdapter(mFragmentPagerAdapter);
                                vp_mpi_viewPager.setOffscreenPageLimit(names.size());
                                mTabLayout.setxTabDisplayNum(names.size());
                                mTabLayout.setTabMode(0);
                                mTabLayout.setupWithViewPager(vp_mpi_viewPager);
                                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                                    mTabLayout.getTabAt(i).setText(names.get(i));
                                }

                                vp_mpi_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        chooseViewPager(position);
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {
                                    }
                                });

                                Log.e("TAG-----","pactInfo.getIsReadElectronic()"+pactInfo.getIsReadElectronic ());
                                if (pactInfo.getIsReadElectronic() == 0){
                                    isRead = "0";
                                } else if (1==pactInfo.getIsReadElectronic()){
                                    isRead = "1";
                                }else {
                                    isRead = "1";
                                }

                                int count = Integer.parseInt(pactInfo.getHouse().getSplitCount());
                                if("1".equals(pactInfo.getHouse().getIsJizhong())){
                                    houseTypecode = "1";
                                }
                                //分租房源的父房源合同，且有两个及以上分租房间
                                else if("0".equals(pactInfo.getHouse().getIsJizhong())&&pactInfo.getHouse().getId().equals(pactInfo.getHouse().getParentId()) && count >= 2){
                                    houseTypecode = "4";
                                }
                                //分租房源中某一房间的合同
                                else if("0".equals(pactInfo.getHouse().getIsJizhong())&& !pactInfo.getHouse().getId().equals(pactInfo.getHouse().getParentId())){
                                    houseTypecode = "2";
                                }
                                //父房源为整租
                                else if ("0".equals(pactInfo.getHouse().getIsJizhong())&&pactInfo.getHouse().getId().equals(pactInfo.getHouse().getParentId()) && count < 2){
                                    houseTypecode = "3";
                                }
                                getAuthority(pactInfo.getTaskId());

                                setData();

                                tenantInfoShowFragment.setData(pactInfo);//显示租客信息
                                tenantContractInfoShowFragment.setData(pactInfo);//显示合同信息
                                outRentInfoFragment.setData(pactInfo);
                            }
                        }catch (Exception e){

                        }

                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * Pages 0 and 1 are filled by setData from the contract response, so they need no work here.
     * The delivery page loads when it has no data yet, and the income page auto-refreshes while
     * its list is empty. Pages from index 4 on do nothing.
     */
    private void chooseViewPager(int position) {
        switch (position) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                if (!propertyDeliveryInfoShowFragment.haveData()) {
                    propertyDeliveryInfoShowFragment.getProperty(pactId);
                }
                break;
            case 3:
                if (incomeAndExpenditureInfoShowFragment.getList().size() < 1) {
                            incomeAndExpenditureInfoShowFragment.autoRefresh ();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 头部状态和底部按钮根据合同状态动态改变*/
    private void setHtStatus() {

        // Clears the state text, starts with an empty grid, and labels the contract as electronic
        // ("1") or paper ("2"). Any other isElectron value leaves mHtType unchanged.
        tv_mpi_init.setText("");
        String[] btButtons = {};
        if (StringUtil.isNotEmpty(pactInfo.getIsElectron())) {
            if (pactInfo.getIsElectron().equals("1")) {
                mHtType.setText("电子合同");
            } else if (pactInfo.getIsElectron().equals("2")) {
                mHtType.setText("纸质合同");
            }
        }
        // The approval entry switches on the audit status and ignores the contract status. The
        // real phone replaces the header phone when present.
        if (OPENENTRY.equals(openEntry)) {
            if (StringUtil.isNotEmpty(pactInfo.getRealPhone())) {
                tv_mpi_phone.setText(pactInfo.getRealPhone());
            }

            // "0" and "1" are both pending: void and edit buttons, plus a green approve button
            // that runs operation 11. "2" keeps only the approval-record button and hides both the
            // bottom bar and the green button. Any other value leaves the grid empty.
            switch (pactInfo.getContractAuditStatus()) {
                case "0"://待审批
                case "1"://待审批
                    tv_mpi_audit.setText("待审批");
                    tv_mpi_audit.setVisibility(View.VISIBLE);
                    tv_mpi_audit.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_lable_blue));
                    btButtons = new String[]{ZF, XG};
                    tv_mpi_green_button.setText("审批");
                    tv_mpi_green_button.setBackgroundResource(R.drawable.background_round_leftbutton_green);
                    tv_mpi_green_button.setOnClickListener(new NextButtonOnClickListener(11));
                    break;
                case "2"://已审批
                    tv_mpi_audit.setText("已审批");
                    tv_mpi_audit.setVisibility(View.VISIBLE);
                    tv_mpi_audit.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_textview_green));
                    mButtons.setVisibility(View.GONE);
                    btButtons = new String[]{SPJL};
                    tv_mpi_green_button.setVisibility(View.GONE);
                    break;
                case "3"://已驳回
                    tv_mpi_audit.setText("已驳回");
                    tv_mpi_audit.setVisibility(View.VISIBLE);
                    tv_mpi_audit.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_round_redtext2));
                    btButtons = new String[]{ZF};
                    tv_mpi_green_button.setText ("下一页");
                    // A rejected contract gets a green button that pages through the tabs
                    // (operation 7). When the current user is a responsible person of type "0",
                    // the button turns green and switches to operation 8.
                    green_button_name = "删除";
                    tv_mpi_green_button.setOnClickListener(new NextButtonOnClickListener(7));
                    if (pactInfo.getFzrList() != null && pactInfo.getFzrList().size() > 0) {
                        for (FuZeRen fuZeRen : pactInfo.getFzrList()) {
                            if ("0".equals(fuZeRen.getType())) {     //type: 0:签约人 1:文秘 2:呼叫中心文秘 3:管家 5:业务员
                                if (fuZeRen.getUser() != null && StringUtil.isNotEmpty(fuZeRen.getUser().getId())) {
                                    if (fuZeRen.getUser().getId().equals(BaseApplication.getCurrentUser().getId())) {//登陆者是签约人
                                        tv_mpi_green_button.setBackgroundResource(R.drawable.background_round_leftbutton_green);
                                        tv_mpi_green_button.setOnClickListener(new NextButtonOnClickListener(8));
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        } else if ("0".equals(openEntry)) {//无底部按钮
            mButtons.setVisibility(View.GONE);
            if ("1".equals(pactInfo.getIsWorkflowOpened()) && StringUtil.isNotEmpty(pactInfo.getContractAuditStatus())) {
                switch (pactInfo.getContractAuditStatus()) {
                    case "0":
                    case "1":
                        tv_mpi_audit.setText("待审批");
                        tv_mpi_audit.setVisibility(View.VISIBLE);
                        tv_mpi_audit.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_lable_blue));
                        break;
                    case "2":
                        tv_mpi_audit.setText("已审批");
                        tv_mpi_audit.setVisibility(View.VISIBLE);
                        tv_mpi_audit.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_textview_green));
                        break;
                    case "3":
                        tv_mpi_audit.setText("已驳回");
                        tv_mpi_audit.setVisibility(View.VISIBLE);
                        tv_mpi_audit.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_round_redtext2));
                        break;
                }
            }
        } else {

            if (pactInfo.getStatus() != null) {
                // Status "20" with isAudited "0" shows the awaiting-confirmation state. Its green
                // button runs operation 13, which opens the signing screen in mode "1" rather than
                // the checkPact dialog.
                if ("20".equals(pactInfo.getStatus())) {
                    if (StringUtil.isNotEmpty( pactInfo.getIsAudited())&&pactInfo.getIsAudited().equals("0")){
                        tv_mpi_init.setText ("待确认");
                        tv_mpi_init.setTextColor (this.getResources ().getColor (R.color.blue_0faeff));

                        btButtons = new String[]{ZF, LX};
                        tv_mpi_green_button.setText("确认");
                        tv_mpi_green_button.setOnClickListener(new NextButtonOnClickListener(13));
                    }else {
                        // Reached when isAudited is empty or other than "0". For "1", signing
                        // status "1" adds the SMS button and hides the green button, and "2"
                        // offers generating the formal contract through operation 3.
                        switch (pactInfo.getIsAudited()) {
                            case "0":
                                btButtons = new String[]{ZF, LX};
                                tv_mpi_green_button.setText("确认");
                                tv_mpi_green_button.setOnClickListener(new NextButtonOnClickListener(1));
                                break;
                            case "1":
                                switch (pactInfo.getSigningStatus()) {
                                    case "1":

                                        tv_mpi_init.setText("待签字");
                                        tv_mpi_init.setTextColor(this.getResources().getColor(R.color.blue_0faeff));
                                        btButtons = new String[]{ZF, LX, FSDX};
                                        tv_mpi_green_button.setVisibility(View.GONE);

                                        break;

                                    case "2":
                                        tv_mpi_init.setText("已签字");
                                        tv_mpi_init.setTextColor(this.getResources().getColor(R.color.Gradient_right));
                                        btButtons = new String[]{ZF, LX};
                                        tv_mpi_green_button.setText("生成正式合同");
                                        tv_mpi_green_button.setTextSize(12);
                                        tv_mpi_green_button.setBackgroundResource(R.drawable.background_round_leftbutton_green);
                                        tv_mpi_green_button.setOnClickListener(new NextButtonOnClickListener(3));
                                        break;
                                }
                                break;
                        }
                    }
                } else if ("21".equals(pactInfo.getStatus())) {
                    // A contract with status "21" gets only the contact button and a green delete
                    // button (operation 4).
                    btButtons = new String[]{LX};
                    tv_mpi_green_button.setText("删除");
                    tv_mpi_green_button.setBackgroundResource(R.drawable.background_round_leftbutton_green);
                    tv_mpi_green_button.setOnClickListener(new NextButtonOnClickListener(4));
                } else {
                    // From here the workflow flag chooses between badge-driven layouts (workflow
                    // opened) and status-driven layouts (workflow not opened).
                    if ("1".equals(pactInfo.getIsWorkflowOpened())) { //1:已开启 0:未开启
                        switch (pactInfo.getContractAuditStatus()) {
                            case "0"://待审批
                            case "1"://待审批
                                tv_mpi_audit.setText("待审批");
                                tv_mpi_audit.setVisibility(View.VISIBLE);
                                tv_mpi_audit.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_lable_blue));
                                btButtons = new String[]{LX};
                                // The renewal button is set up but hidden, and operation 5 only
                                // shows a toast that a pending contract cannot be renewed.
                                tv_mpi_green_button.setVisibility(View.GONE);
                                tv_mpi_green_button.setText("续租");
                                tv_mpi_green_button.setBackgroundResource(R.drawable.background_round_leftbutton_gray);//设置按钮背景色 灰色
                                tv_mpi_green_button.setOnClickListener(new NextButtonOnClickListener(5));
                                break;
                            case "2"://已审批
                                tv_mpi_audit.setText("已审批");
                                tv_mpi_audit.setVisibility(View.VISIBLE);
                                tv_mpi_audit.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_textview_green));
                                // Here the intent's status, not pactInfo.getStatus(), chooses
                                // between the quit layout with a delete button and the renewal
                                // layout. quitRentButton "1" adds the cancel-quit button.
                                if (status.equals("16") || status.equals("13")) {//取消退租
                                    if (StringUtil.isNotEmpty(pactInfo.getQuitRentButton()) && pactInfo.getQuitRentButton().equals("1")) {
                                        btButtons = new String[]{CANCELTZ, LX, JZ};
                                    } else {
                                        btButtons = new String[]{LX, JZ};
                                    }
                                    tv_mpi_green_button.setText("删除");
                                    tv_mpi_green_button.setBackgroundResource(R.drawable.background_round_leftbutton_green);
                                    tv_mpi_green_button.setOnClickListener(new NextButtonOnClickListener(4));
                                } else {
                                    btButtons = new String[]{TZ, LX, JZ};
                                    tv_mpi_green_button.setText("续租");
                                    tv_mpi_green_button.setBackgroundResource(R.drawable.background_round_leftbutton_green);
                                    tv_mpi_green_button.setOnClickListener(new NextButtonOnClickListener(6));
                                }
                                break;
                            case "3"://已驳回
                                tv_mpi_audit.setText("已驳回");
                                tv_mpi_audit.setVisibility(View.VISIBLE);
                                tv_mpi_audit.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.background_round_redtext2));
                                btButtons = new String[]{LX, JZ};
                                tv_mpi_green_button.setVisibility(View.GONE);
                                // A rejected contract gets the edit button (operation 12) only
                                // when isCanEdit is "1". Otherwise the green button stays hidden.
                                if ("1".equals (pactInfo.getIsCanEdit ())){
                                    tv_mpi_green_button.setVisibility(View.VISIBLE);
                                    tv_mpi_green_button.setText("修改");
                                    tv_mpi_green_button.setBackgroundResource(R.drawable.background_round_leftbutton_green);
                                    tv_mpi_green_button.setOnClickListener(new NextButtonOnClickListener(12));
                                }
                                break;
                        }
                    } else {
                        //合同状态信息
                        //未提交审批
                        if ("13".equals(pactInfo.getStatus()) || "16".equals(pactInfo.getStatus())) {//取消退租
                            if (StringUtil.isNotEmpty(pactInfo.getQuitRentButton()) && pactInfo.getQuitRentButton().equals("1")) {
                                btButtons = new String[]{CANCELTZ, LX, JZ};
                            } else {
                                btButtons = new String[]{LX, JZ};
                            }
                            tv_mpi_green_button.setText("删除");
                            tv_mpi_green_button.setBackgroundResource(R.drawable.background_round_leftbutton_green);
                            tv_mpi_green_button.setOnClickListener(new NextButtonOnClickListener(4));
                        } else {
                            btButtons = new String[]{TZ, LX, JZ};
                            tv_mpi_green_button.setText("续租");
                            tv_mpi_green_button.setOnClickListener(new NextButtonOnClickListener(6));
                        }

                        //未提交至审批流程  签字状态
                        switch (pactInfo.getSigningStatus()) {
                            case "1":
                                tv_mpi_init.setText("待签字");
                                tv_mpi_init.setTextColor(this.getResources().getColor(R.color.blue_0faeff));
                                break;
                            case "2":
                                tv_mpi_init.setText("已签字");
                                tv_mpi_init.setTextColor(this.getResources().getColor(R.color.Gradient_right));
                                break;
                        }
                    }
                }
            }
        }

        //底部数据展示
        gv_mpi_btButtons.setNumColumns(btButtons.length);
        // The adapter receives the loaded status so that it can dim the quit button for statuses
        // "13", "21" and "16".
        gv_mpi_btButtons.setAdapter(new BtButtonGridAdapter(mContext, btButtons, pactInfo.getStatus()));
        gv_mpi_btButtons.setOnItemClickListener(gridButtonOnItemClickListener);

        //显示距离搬入搬出和超期天数
        if (pactInfo != null) {
            // For any status other than "20", the child status can replace the text with a day
            // count. Example: childreStatus "3" with a difference of "5" shows "超5天" in red, and
            // "1" with "2" shows "2天后搬入" in green.
            PactUtils.setInRentStatus (mContext,tv_mpi_init,pactInfo.getStatus ());
            if (!pactInfo.getStatus().equals("20")) {
                    if (StringUtil.isNotEmpty( pactInfo.getChildreStatus())){
                        if (pactInfo.getChildreStatus().equals("1")) {
                            if (StringUtil.isNotEmpty(pactInfo.getChildreStatusDiffDays())) {
                                tv_mpi_init.setText(pactInfo.getChildreStatusDiffDays() + "天后搬入");
                                tv_mpi_init.setTextColor(this.getResources().getColor(R.color.green_style));
                            }
                        } else if (pactInfo.getChildreStatus().equals("2")) {
                            if (StringUtil.isNotEmpty(pactInfo.getChildreStatusDiffDays())) {
                                tv_mpi_init.setText(pactInfo.getChildreStatusDiffDays() + "天后搬出");
                                tv_mpi_init.setTextColor(this.getResources().getColor(R.color.green_style));
                            }
                        } else if (pactInfo.getChildreStatus().equals("3")) {
                            if (StringUtil.isNotEmpty(pactInfo.getChildreStatusDiffDays())) {
                                tv_mpi_init.setText("超" + pactInfo.getChildreStatusDiffDays() + "天");
                                tv_mpi_init.setTextColor(this.getResources().getColor(R.color.red_fa1632));
                            }
                        }
                    }

            }
        }
    }

    /**
     * 底部绿色下一页按钮操作方法
     */
    class NextButtonOnClickListener implements View.OnClickListener {
        private int operation = -1;

        public NextButtonOnClickListener(int operation) {
            this.operation = operation;
        }

        @Override
        public void onClick(View v) {
            switch (operation) {
                case 1://确认
                    // Requires the "fq_ht_zk_qr" permission, then asks for confirmation before
                    // checkPact marks the contract as audited.
                    if (Utils.havePermissions(TenantContractDetailsActivity.this, true, "fq_ht_zk_qr")) {
                        checkPactDialog();
                    }
                    break;
                case 2://待签字
                    Utils.showToast(mContext, "租客还未签字!");
                    break;
                case 3://已签字生成正式合同
                   if (Utils.havePermissions(TenantContractDetailsActivity.this, true, "fq_ht_zk_sczsht")) {
                       // Example: isRead "0" and no preview tap shows a toast asking for a
                       // preview. After a preview tap, or with isRead "1", createPactDialog opens.
                       // An empty isRead does nothing.
                       if (StringUtil.isNotEmpty(isRead)){
                           if ("0".equals(isRead) && isClickRead){
                               createPactDialog();
                           }else if ("0".equals(isRead) && !isClickRead){
                               showToast("请先预览电子合同后在生成电子合同");
                           }else if ("1".equals(isRead)){
                              createPactDialog();
                           }else {
                               createPactDialog();
                           }
                       }
                   }
                    break;
                case 4://删除
                    if (Utils.havePermissions(TenantContractDetailsActivity.this, true, "fq_ht_zk_sc")) {
                        deletePactDialog();
                    }
                    break;
                case 5://续租
                    Utils.showToast(TenantContractDetailsActivity.this, "合同待审批，不可续签!");
                    break;
                case 6://续租
                    if (Utils.havePermissions(TenantContractDetailsActivity.this, true, "fq_ht_zk_xz")) {
                        // Statuses "13", "16" and "21" cannot be renewed. For other statuses the
                        // house's shouding status decides.
                        if ("13".equals(pactInfo.getStatus()) || "16".equals(pactInfo.getStatus()) || "21".equals(pactInfo.getStatus())) {
                            Utils.showToast(mContext, "当前状态不可续签!");
                        } else {
                            // shoudingStatus "1" blocks renewal with a centred toast, a null value
                            // does nothing, and any other value opens the renewal dialog.
                            String shoudingStatus = pactInfo.getHouse().getShoudingStatus();
                            if (shoudingStatus != null){
                                if (shoudingStatus.equals("1")){
                                    //1表示已收定
                                    Toast toast = Toast.makeText(TenantContractDetailsActivity.this,"该房源已被预定，续租请前往房源详情",Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER,0,0);
                                    toast.show();
                                }else {
                                    qianYueDialog();
                                }
                            }
                        }
                    }
                    break;
                case 7://下一页
                    // Moves one tab forward, and at the last tab only shows a toast. Example: with
                    // five pages, a tap on index 3 moves to index 4, which is the last, so the
                    // button is relabelled as delete and turns grey.
                    if (vp_mpi_viewPager.getCurrentItem() == fragmentList.size() - 1) {
                        Utils.showToast(TenantContractDetailsActivity.this, "您没有权限!");
                    } else {
                        vp_mpi_viewPager.setCurrentItem(vp_mpi_viewPager.getCurrentItem() + 1);
                        if (vp_mpi_viewPager.getCurrentItem() == fragmentList.size() - 1) {
                            tv_mpi_green_button.setText("删除");
                            tv_mpi_green_button.setBackgroundResource(R.drawable.background_round_leftbutton_gray);//设置按钮背景色 灰色
                        }
                    }
                    break;
                case 8://审批
                    // Pages forward like operation 7, but keeps the green background, and at the
                    // last tab shows a coming-soon toast instead.
                    if (vp_mpi_viewPager.getCurrentItem() == fragmentList.size() - 1) {
                        Utils.showToast(TenantContractDetailsActivity.this, "即将上线!");
                    } else {
                        vp_mpi_viewPager.setCurrentItem(vp_mpi_viewPager.getCurrentItem() + 1);
                        if (vp_mpi_viewPager.getCurrentItem() == fragmentList.size() - 1) {
                            tv_mpi_green_button.setText("删除");
                        }
                    }
                    break;
                case 9://已退房
                    Utils.showToast(TenantContractDetailsActivity.this, "租客已退房!");
                    break;
                case 10://已违约
                    Utils.showToast(TenantContractDetailsActivity.this, "租客已违约!");
                    break;
                case 11://审批
                    // authorityList is filled by getAuthority, whose callbacks also installed this
                    // listener, so the list is already up to date when the button can be tapped.
                    if (authorityList.size() > 0) {
                        showClosePageDialog(authorityList);
                    } else {
                        Utils.showToast(mContext, "暂未开启审批流程!");
                    }
                    break;
                case 12://修改
                    Bundle bundle = new Bundle();
                    // Follows the XG grid action, but without the permission check and without the
                    // isSet extra for the quit screen.
                    if ("1".equals(pactInfo.getIsCanEdit()) && "13".equals(pactInfo.getStatus())) {
                        bundle.putString("ChengZuId", pactId);
                        bundle.putString("address", address);
                        bundle.putString("houseId", pactInfo.getHouse().getId());
                        bundle.putString("parentHouseId", pactInfo.getHouse().getParentId());
                        startActivity(new Intent(mContext, HousingOutRentActivity.class).putExtras(bundle));
                    } else if ("1".equals(pactInfo.getIsCanEdit()) && "16".equals(pactInfo.getStatus())) {
                        bundle.putString("ChengZuId", pactId);
                        bundle.putString("address", address);
                        bundle.putString("houseId", pactInfo.getHouse().getId());
                        bundle.putString("parentHouseId", pactInfo.getHouse().getParentId());
                        startActivity(new Intent(mContext, HousingOutRentActivity.class).putExtras(bundle));
                    } else {
                        if (pactInfo.getIsElectron().equals("1")) {
                            qianyue("0");
                        } else {
                            qianyue("2");
                        }
                    }
                    break;
                case 13://确认操作
                    // Opens the signing screen in mode "1". For status "20" with isAudited "0",
                    // qianyue adds "status" "6" to the bundle.
                    if (Utils.havePermissions(TenantContractDetailsActivity.this, true, "fq_ht_zk_qr")) {
                        qianyue("1");
                    }
                    break;
            }
        }
    }

    /**
     * 底部grid adapter设置
     */
    class BtButtonGridAdapter extends BaseAdapter {
        /**
         * Builds one cell per label. The two view fields below are reassigned on every getView, so
         * setData has to run right after initView within the same call.
         */
        private Context mContext;
        private String[] list;
        private ImageView iv_hibb_img;
        private TextView tv_hibb_name;
        private String status = "";

        public BtButtonGridAdapter(Context context, String[] list, String status) {
            mContext = context;
            this.list = list;
            this.status = status;
        }

        @Override
        public int getCount() {
            return list.length;
        }

        @Override
        public Object getItem(int position) {
            return list[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call, and convertView is not reused.
            View v = View.inflate(mContext, R.layout.housingdetialsbottombar, null);
            initView(v);

            if (list[position] != null) {
                setData(list[position], position);
            }
            return v;
        }

        /**
         * 通过inflate 得到相应的控件
         */
        private void initView(View v) {
            iv_hibb_img = (ImageView) v.findViewById(R.id.iv_hibb_img);
            tv_hibb_name = (TextView) v.findViewById(R.id.tv_hibb_name);
        }

        private void setData(String name, int position) {
            switch (name) {
                case LX://联系
                    iv_hibb_img.setImageResource(R.drawable.pact_call_blue);
                    tv_hibb_name.setTextColor(mContext.getResources().getColor(R.color.blue_0faeff));
                    tv_hibb_name.setText(name);
                    break;
                case TZ://退租
                    // Because && binds tighter than ||, the non-empty check guards only the "13"
                    // comparison. A status of "21" or "16" dims the cell on its own.
                    if (!Utils.havePermissions(TenantContractDetailsActivity.this, false, "fq_ht_zk_tz")){
                        iv_hibb_img.setAlpha(0.4f);
                        tv_hibb_name.setAlpha(0.4f);
                    } else if (StringUtil.isNotEmpty(status) && "13".equals(status) || "21".equals(status) || "16".equals(status)) {
                        iv_hibb_img.setAlpha(0.4f);
                        tv_hibb_name.setAlpha(0.4f);
                    }
                    // Dimming only changes the alpha. The cell keeps its icon, text and click
                    // handling, and the click handler checks the permission again.
                    iv_hibb_img.setImageResource(R.drawable.tui_zu_red);
                    tv_hibb_name.setTextColor(mContext.getResources().getColor(R.color.red_f91331));
                    tv_hibb_name.setText(name);
                    break;
                case ZF://作废
                    if (!Utils.havePermissions(TenantContractDetailsActivity.this, false, "fq_ht_zk_zf")){
                        iv_hibb_img.setAlpha(0.4f);
                        tv_hibb_name.setAlpha(0.4f);
                    }
                    iv_hibb_img.setImageResource(R.drawable.zuofei);
                    tv_hibb_name.setTextColor(mContext.getResources().getColor(R.color.deeppink));
                    tv_hibb_name.setText(name);
                    break;
                case XG://修改编辑
                    iv_hibb_img.setImageResource(R.drawable.reseticon);
                    tv_hibb_name.setTextColor(mContext.getResources().getColor(R.color.green_new));
                    tv_hibb_name.setText(name);
                    break;
                case SPJL://审批记录
                    iv_hibb_img.setImageResource(R.drawable.approval_record);
                    tv_hibb_name.setTextColor(mContext.getResources().getColor(R.color.blue_0faeff));
                    tv_hibb_name.setText(name);
                    break;
                case CANCELTZ://取消退租
                    iv_hibb_img.setImageResource(R.drawable.cancel_quit_data);
                    tv_hibb_name.setTextColor(mContext.getResources().getColor(R.color.red_f91331));
                    tv_hibb_name.setText(name);
                    break;
                case CB://抄表
                    if (!Utils.havePermissions(TenantContractDetailsActivity.this, false, "fq_ht_zk_cb")){
                        iv_hibb_img.setAlpha(0.4f);
                        tv_hibb_name.setAlpha(0.4f);
                    }
                    iv_hibb_img.setImageResource(R.drawable.copy_meter_green);
                    tv_hibb_name.setTextColor(mContext.getResources().getColor(R.color.green_new));
                    tv_hibb_name.setText(name);
                    break;
                case JZ://记账 无权限时置灰
                    // Both branches set the same icon and colour. Only the missing
                    // "index_tj_jz_tjjz" permission adds the 0.4 alpha.
                    if (Utils.havePermissions(TenantContractDetailsActivity.this, false, "index_tj_jz_tjjz")){
                        iv_hibb_img.setImageResource(R.drawable.ji_zhang_orange);
                        tv_hibb_name.setTextColor(mContext.getResources().getColor(R.color.orange_fca400));
                        tv_hibb_name.setText(name);
                    } else {
                        iv_hibb_img.setImageResource(R.drawable.ji_zhang_orange);
                        tv_hibb_name.setTextColor(mContext.getResources().getColor(R.color.orange_fca400));
                        tv_hibb_name.setText(name);
                        iv_hibb_img.setAlpha(0.4f);
                        tv_hibb_name.setAlpha(0.4f);
                    }
                    break;
                case FSDX://发送短信
                    iv_hibb_img.setImageResource(R.drawable.fasongduanxin);
                    tv_hibb_name.setTextColor(mContext.getResources().getColor(R.color.green_new));
                    tv_hibb_name.setText("发送短信");
                    break;
                case FSDX_H://发送短信 灰色
                    // The grey SMS cell shows the same text as FSDX, and the click handler tells
                    // it apart by its key.
                    iv_hibb_img.setImageResource(R.drawable.fasongduanxin_h);
                    tv_hibb_name.setTextColor(mContext.getResources().getColor(R.color.hui999999));
                    tv_hibb_name.setText("发送短信");
                    break;
            }
        }
    }

    /**
     * 得到合同信息
     *
     * @return
     */
    private PactInfo getPactInfoBean() {
        // Returns the loaded contract. Otherwise it starts a reload and returns null, so callers
        // have to treat null as try again later.
        if (pactInfo != null) {
            return pactInfo;
        } else {
            Utils.showToast(mContext, "重新获取合同信息!");
            getPactInfoData();
        }
        return null;
    }


    /**
     * 生成正式合同
     */
    private void createPact(String pactId) {
        String url = NetUrl.CREATE_PACT;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", pactId);
        paramsJSON.put("status", 0);
        // status 0 is sent with the id. On success the tenant list is reloaded if it is open, and
        // the page closes through forBack.
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                // A failure while refreshing the tenant list or closing the page is caught and
                // ignored after the success toast.
                try {
                    Utils.showToast(mContext, "生成正式合同成功!");
                    if (MyTenantActivity.instance != null) {
                        MyTenantActivity.instance.getListData();
                    }
                    forBack();//生成正式合同后关闭此页面
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 确认合同
     */
    private void checkPact(String pactId) {
        // Confirms the contract by sending isAudited 1. On success, an open
        // NoCompletedElectronicContractActivity reloads both its lists and shows page 1; otherwise
        // result code 100 with the "Intent" extra tells the caller to refresh.
        String url = NetUrl.CHECK_PACT;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", pactId);
        paramsJSON.put("isAudited", 1);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (NoCompletedElectronicContractActivity.instance != null) {
                        NoCompletedElectronicContractActivity.instance.getListData(0);
                        NoCompletedElectronicContractActivity.instance.getListData(1);
                        NoCompletedElectronicContractActivity.instance.choosePager(1);
                    } else {
                        setResult(100, new Intent().putExtra("Intent", "刷新"));
                    }
                    forBack();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }


    /**
     * 取消退租提示
     */
    private void cancelQuitDialog(final String id) {
        // Confirm sends the request only for a non-empty id. Otherwise it shows a toast that no
        // valid contract id was found.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        if (StringUtil.isNotEmpty(id)) {
                            cancelQuit(id);
                        } else {
                            Utils.showToast(mContext, "没有获取到有效的合同标识!");
                        }
                        break;
                }
            }
        };
        AlertDialog isExit = new AlertDialog.Builder(mContext).create();
        isExit.setMessage("您确定进行取消退租操作吗？取消退租后，合同及收支恢复到未退租之前的状态，请谨慎操作！");
        isExit.setButton("确定", listener);
        isExit.setButton2("取消", listener);
        isExit.show();
    }

    /**
     * 取消退租
     */
    private void cancelQuit(String pactId) {
        // Unlike the other requests, this one sends the id under "chengzuId". On success the
        // tenant list reloads if it is open, and the page closes.
        String url = NetUrl.CANCEL_QUIT;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("chengzuId", pactId);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Utils.showToast(mContext, "操作成功");
                if (MyTenantActivity.instance != null) {
                    MyTenantActivity.instance.getListData();
                }
                forBack();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 删除合同
     */
    private void deletePact(String pactId) {
        // Shares its URL with cancelPact. The request is told apart by isDelete 1 instead of
        // status 21.
        String url = NetUrl.CANCEL_PACT;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", pactId);
        paramsJSON.put("isDelete", 1);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Utils.showToast(mContext, "操作成功");
                if (MyTenantActivity.instance != null) {
                    MyTenantActivity.instance.getListData();
                } else {
                    setResult(100, new Intent().putExtra("Intent", "刷新"));
                }
                forBack();
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 作废合同
     */
    private void cancelPact() {
        String url = NetUrl.CANCEL_PACT;
        JSONObject paramsJSON = new JSONObject();
        try {
            // The id is sent only when pactId is non-empty. Success needs Utils.jsonResult to
            // report "200", and then the page closes without refreshing any list or setting a
            // result.
            if (StringUtil.isNotEmpty(pactId)) {
                paramsJSON.put("id", pactId);
            }

            paramsJSON.put("status", 21); //21 已作废
            Log.e("TAG------", "合同作废URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG------", "合同作废返回：" + response);
                try {
                    if ("200".equals(Utils.jsonResult(mContext, response))) {
                        Utils.showToast(mContext, "该合同作废成功!");
                        forBack();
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
     * 确认、签约
     */
    private void qianyue(String isHoser) {
        // Copies the loaded contract into a PersonInfo and a bundle for TenantSigningActivity.
        // Mode "1" copies terms and co-tenants only, while modes "0" and "2" also copy tenant
        // details, fees, responsible persons and the department.
        Bundle bundle = new Bundle();
        final PersonInfo personInfo = new PersonInfo();

        // Every tenant field below needs getHouseUser(). Without it, PersonInfo holds only the
        // fields that are later copied from the contract and the house.
        if (pactInfo.getHouseUser() != null) {
            //判断数据是电子合同还是纸质合同
            if (StringUtil.isNotEmpty(pactInfo.getIsElectron())) {
                if ("1".equals(pactInfo.getIsElectron())) {
                    personInfo.setHTtype(true);
                } else if ("2".equals(pactInfo.getIsElectron())) {
                    personInfo.setHTtype(false);
                }
            }

            // Copies only the name and id of the template into a new bean, and only the parts that
            // are non-empty.
            if (pactInfo.getTemplate() != null){
                ElectricContractTemplateBean templateBean = new ElectricContractTemplateBean();
                if (StringUtil.isNotEmpty (pactInfo.getTemplate ().getContractTemplateName ())){
                    templateBean.setContractTemplateName (pactInfo.getTemplate ().getContractTemplateName ());
                }
                if (StringUtil.isNotEmpty (pactInfo.getTemplate ().getId ())){
                    templateBean.setId ( pactInfo.getTemplate ().getId ());
                }

                personInfo.setTemplate (templateBean);
            }

            if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getNickname())) {
                personInfo.setName(pactInfo.getHouseUser().getNickname());
                bundle.putString("zuKeName", pactInfo.getHouseUser().getNickname());
            }
            if (StringUtil.isNotEmpty(pactInfo.getRealPhone())) {
                bundle.putString("zuKePhone", pactInfo.getRealPhone());
                personInfo.setPhone(pactInfo.getRealPhone());
            }
            if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getGender())) {
                personInfo.setGender(pactInfo.getHouseUser().getGender());
            }
            // Certificate type "1" takes the ID number from getRealShenfenzheng, and any other
            // type takes it from getZukeSfz. An empty type sets neither.
            if (pactInfo.getHouseUser() != null) {
                if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getCertificateType())) {
                    bundle.putString("zuKesfType", pactInfo.getHouseUser().getCertificateType());
                    if ("1".equals(pactInfo.getHouseUser().getCertificateType())) {
                        if (StringUtil.isNotEmpty(pactInfo.getRealShenfenzheng())) {
                            personInfo.setSfzNo(pactInfo.getRealShenfenzheng());
                        }
                    } else {
                        if (StringUtil.isNotEmpty(pactInfo.getZukeSfz())) {
                            personInfo.setSfzNo(pactInfo.getZukeSfz());
                        }
                    }
                }
            }
        }

        /**添加步骤图片*/
        if (pactInfo.getPicList () != null){personInfo.setPicList (pactInfo.getPicList ());}

        if (pactInfo.getHouse() != null) {
            if (pactInfo.getHouse().getChengzu() != null && StringUtil.isNotEmpty(pactInfo.getHouse().getChengzu().getId())) {
                personInfo.setChengZuId(pactInfo.getHouse().getChengzu().getId());
            }
        }

        // "1" is chosen for status "20" with isAudited "0", and "2" for every other combination.
        if (pactInfo.getIsAudited().equals("0") && pactInfo.getStatus().equals("20")) {
            personInfo.setXinQianAndXuQian("1");
        } else {
            personInfo.setXinQianAndXuQian("2");
        }
        // The contract number falls back to "" when the house or its number is null.
        if(pactInfo.getHouse() != null && pactInfo.getHouse().getHetongNo() != null){
            personInfo.setHeTongNum(pactInfo.getHouse().getHetongNo());
        }else {
            personInfo.setHeTongNum("");
        }
        if(pactInfo.getHouse() != null && pactInfo.getHouse().getId() != null){
            bundle.putString("houseId", pactInfo.getHouse().getId());
            personInfo.setHouseId(pactInfo.getHouse().getId());
        }
        if(pactInfo.getHouse() != null && pactInfo.getHouse().getParentId() != null){
            personInfo.setParentId(pactInfo.getHouse().getParentId());
        }
        // The contract id travels under the key "pacId", and the mode is stored both in PersonInfo
        // and in the bundle.
        bundle.putString("pacId", pactInfo.getId());
        personInfo.setIsHoser(isHoser);
        bundle.putString("isHoser", isHoser);
        // Modes "0" and "2" carry the full form, so the signing screen can show every existing
        // value when editing.
        if ("0".equals(isHoser) || "2".equals(isHoser)) {

            if (pactInfo.getHouseUser() != null) {
                if (pactInfo.getHouseUser().getChannelSource() != null) {
                    personInfo.setChannelSource(pactInfo.getHouseUser().getChannelSource());//渠道来源
                }
                if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getEmergencyPeo())) {
                    personInfo.setEmergencyPeo(pactInfo.getHouseUser().getEmergencyPeo());//紧急联系人姓名
                }
                if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getEmergencyPeoPhone())) {
                    personInfo.setEmergencyPeoPhone(pactInfo.getHouseUser().getEmergencyPeoPhone());//紧急联系人手机号
                }
                if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getCardNo())) {
                    personInfo.setCardNo(pactInfo.getHouseUser().getCardNo());//证件号
                }
                if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getCardType())) {
                    personInfo.setCardType(pactInfo.getHouseUser().getCardType());//现居住证明
                }
                if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getCardTypeZhihang())) {
                    personInfo.setCardTypeZhihang(pactInfo.getHouseUser().getCardTypeZhihang());//承租人银行卡
                }
                if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getHomeAddress())) {
                    personInfo.setHomeAddress(pactInfo.getHouseUser().getHomeAddress());//家庭住址
                }
                if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getEmail())) {
                    personInfo.setEmail(pactInfo.getHouseUser().getEmail());//电子邮箱
                }
                if (StringUtil.isNotEmpty(pactInfo.getHouseUser().getZukeCompany())) {
                    personInfo.setWorkCompany(pactInfo.getHouseUser().getZukeCompany());//工作单位
                }
            }

            // In this mode the co-tenant phone and ID come from getRealPhone and
            // getRealShenfenzheng. Gender "0" is labelled as female, "1" as male, and other values
            // get no label.
            if (pactInfo.getHeZuRenList() != null && pactInfo.getHeZuRenList().size() > 0) {
                List<MySharerBean> hzrList = new ArrayList<>();
                for (HeZuRen heZuRen : pactInfo.getHeZuRenList()) {
                    MySharerBean mySharerBean = new MySharerBean();

                    if (StringUtil.isNotEmpty(heZuRen.getNickname())) {
                        mySharerBean.setNickname(heZuRen.getNickname());
                        mySharerBean.setZ_Sharer_Name(heZuRen.getNickname());
                    }
                    if (StringUtil.isNotEmpty(heZuRen.getGender())) {
                        mySharerBean.setGender(heZuRen.getGender());
                        if ("0".equals(heZuRen.getGender())) {
                            mySharerBean.setZ_Sharer_Sex("女");
                        } else if ("1".equals(heZuRen.getGender())) {
                            mySharerBean.setZ_Sharer_Sex("男");
                        }
                    }

                    if (StringUtil.isNotEmpty(heZuRen.getRealPhone())) {
                        mySharerBean.setPhone(heZuRen.getRealPhone());
                        mySharerBean.setZ_Sharer_PhoneNumber(heZuRen.getRealPhone());
                    }
                    if (StringUtil.isNotEmpty(heZuRen.getRealShenfenzheng())) {
                        mySharerBean.setSfzNo(heZuRen.getRealShenfenzheng());
                        mySharerBean.setZ_Sharer_IdCard(heZuRen.getRealShenfenzheng());
                    }
                    if (heZuRen.getPicList () != null && heZuRen.getPicList ().size () > 0){
                        mySharerBean.setPicList (heZuRen.getPicList ());
                    }
                    hzrList.add(mySharerBean);
                }
                personInfo.setHzrList(hzrList);
            }

            /**添加步骤图片*/
            if (pactInfo.getPicList () != null && pactInfo.getPicList ().size () > 0){
                personInfo.setPicList (pactInfo.getPicList ());
            }
            if (StringUtil.isNotEmpty(pactInfo.getNo())) {
                personInfo.setHeTongNo(pactInfo.getNo());//合同号
            }
            if (pactInfo.getChengjiaoType() != null) {
                if (StringUtil.isNotEmpty(pactInfo.getChengjiaoType().getKey())) {
                    personInfo.setChengjiaoName(pactInfo.getChengjiaoType().getKey());//成交类型
                }
                if (StringUtil.isNotEmpty(pactInfo.getChengjiaoType().getId())) {
                    personInfo.setChengjiaoId(pactInfo.getChengjiaoType().getId());//成交类型Id
                }
            }
            if (StringUtil.isNotEmpty(pactInfo.getStartTime())) {
                bundle.putString("StartTime", pactInfo.getStartTime());
                personInfo.setStartTime(pactInfo.getStartTime());
            }
            if (StringUtil.isNotEmpty(pactInfo.getEndTime())) {
                personInfo.setEndTime(pactInfo.getEndTime());
            }
            if (StringUtil.isNotEmpty(pactInfo.getJiage())) {
                personInfo.setRent(pactInfo.getJiage());
            }
            if (StringUtil.isNotEmpty(pactInfo.getYaJin())) {
                personInfo.setPledge(pactInfo.getYaJin());
            }
            // The payment way and its id are copied only as a pair, when both the key and the id
            // are non-empty.
            if (pactInfo.getZhifuType() != null && StringUtil.isNotEmpty(pactInfo.getZhifuType().getKey())) {
                if (StringUtil.isNotEmpty(pactInfo.getZhifuType().getId())) {
                    personInfo.setPayWay(pactInfo.getZhifuType().getKey());
                    personInfo.setPayId(pactInfo.getZhifuType().getId());
                }
            }

            // An empty tiqianType becomes "0". The values "0" and "1" are copied, and any other
            // value leaves the field unset.
            if (StringUtil.isNotEmpty(pactInfo.getTiqianType())) {
                if ("0".equals(pactInfo.getTiqianType())) {
                    personInfo.setTiqianType("0");
                } else if ("1".equals(pactInfo.getTiqianType())) {
                    personInfo.setTiqianType("1");
                }
            } else {
                personInfo.setTiqianType("0");
            }
            if (StringUtil.isNotEmpty(pactInfo.getTiqianDays())) {
                personInfo.setTiqianDays(pactInfo.getTiqianDays());
            }
            if (StringUtil.isNotEmpty(pactInfo.getTime())) {
                personInfo.setTime(pactInfo.getTime());
            }
            if (StringUtil.isNotEmpty(pactInfo.getIsYbj())) {
                personInfo.setIsYbj(pactInfo.getIsYbj());
            }
            if (StringUtil.isNotEmpty(pactInfo.getBuchongRemark())) {
                personInfo.setBuchongRemark(pactInfo.getBuchongRemark());
            }
            // otherFeeData holds a JSON array that is parsed into MyCostBean objects. A malformed
            // string makes parseArray throw, and qianyue does not catch it.
            if (StringUtil.isNotEmpty(pactInfo.getOtherFeeData())) {
                List<MyCostBean> otherCostList = JSONObject.parseArray(pactInfo.getOtherFeeData(), MyCostBean.class);
                personInfo.setOtherFeeData(otherCostList);
            }

            //负责人
            if (pactInfo.getFzrList() != null && pactInfo.getFzrList().size() > 0) {
                List<MyPrincipalBean> fzrList = new ArrayList<>();
                for (FuZeRen fuZeRen : pactInfo.getFzrList()) {
                    MyPrincipalBean myPrincipalBean = new MyPrincipalBean();
                    if (StringUtil.isNotEmpty(fuZeRen.getUserid())) {
                        myPrincipalBean.setUserid(fuZeRen.getUserid());
                    }
                    if (StringUtil.isNotEmpty(fuZeRen.getUserName())) {
                        myPrincipalBean.setT_fzr_name(fuZeRen.getUserName());
                    }
                    if (StringUtil.isNotEmpty(fuZeRen.getType())) {
                        myPrincipalBean.setType(fuZeRen.getType());
                        //0:签约人 1:文秘 2:呼叫中心文秘 3:管家 5:业务员
                        if ("0".equals(fuZeRen.getType())) {
                            myPrincipalBean.setT_fzr_position("签约人");
                        } else if ("1".equals(fuZeRen.getType())) {
                            myPrincipalBean.setT_fzr_position("文秘");
                        } else if ("2".equals(fuZeRen.getType())) {
                            myPrincipalBean.setT_fzr_position("呼叫中心文秘");
                        } else if ("3".equals(fuZeRen.getType())) {
                            myPrincipalBean.setT_fzr_position("管家");
                        } else if ("5".equals(fuZeRen.getType())) {
                            myPrincipalBean.setT_fzr_position("业务员");
                        }
                    }
                    myPrincipalBean.setJjrUserid("");
                    fzrList.add(myPrincipalBean);
                }
                personInfo.setFzrList(fzrList);
            }

            if (pactInfo.getChengjiaorenBumenId() != null) {
                if (StringUtil.isNotEmpty(pactInfo.getChengjiaorenBumenId().getName())) {
                    personInfo.setBuMenName(pactInfo.getChengjiaorenBumenId().getName());
                }
                if (StringUtil.isNotEmpty(pactInfo.getChengjiaorenBumenId().getId())) {
                    personInfo.setBuMenId(pactInfo.getChengjiaorenBumenId().getId());
                }
            }
        } else if ("1".equals(isHoser)) {
            if (StringUtil.isNotEmpty(pactInfo.getStartTime())) {
                bundle.putString("StartTime", pactInfo.getStartTime());
                personInfo.setStartTime(pactInfo.getStartTime());
            }
            if (StringUtil.isNotEmpty(pactInfo.getEndTime())) {
                personInfo.setEndTime(pactInfo.getEndTime());
            }
            if (StringUtil.isNotEmpty(pactInfo.getJiage())) {
                personInfo.setRent(pactInfo.getJiage());
            }
            if (StringUtil.isNotEmpty(pactInfo.getYaJin())) {
                personInfo.setPledge(pactInfo.getYaJin());
            }
            if (pactInfo.getZhifuType() != null && StringUtil.isNotEmpty(pactInfo.getZhifuType().getKey())) {
                if (StringUtil.isNotEmpty(pactInfo.getZhifuType().getId())) {
                    personInfo.setPayWay(pactInfo.getZhifuType().getKey());
                    personInfo.setPayId(pactInfo.getZhifuType().getId());
                }
            }

            if (pactInfo.getHeZuRenList() != null && pactInfo.getHeZuRenList().size() > 0) {
                List<MySharerBean> hzrList = new ArrayList<>();
                for (HeZuRen heZuRen : pactInfo.getHeZuRenList()) {
                    MySharerBean mySharerBean = new MySharerBean();

                    if (StringUtil.isNotEmpty(heZuRen.getNickname())) {
                        mySharerBean.setNickname(heZuRen.getNickname());
                        mySharerBean.setZ_Sharer_Name(heZuRen.getNickname());
                    }
                    if (StringUtil.isNotEmpty(heZuRen.getGender())) {
                        mySharerBean.setGender(heZuRen.getGender());
                        if ("0".equals(heZuRen.getGender())) {
                            mySharerBean.setZ_Sharer_Sex("女");
                        } else if ("1".equals(heZuRen.getGender())) {
                            mySharerBean.setZ_Sharer_Sex("男");
                        }
                    }

                    if (StringUtil.isNotEmpty(heZuRen.getPhone())) {
                        mySharerBean.setPhone(heZuRen.getPhone());
                        mySharerBean.setZ_Sharer_PhoneNumber(heZuRen.getPhone());
                    }
                    if (StringUtil.isNotEmpty(heZuRen.getSfzNo())) {
                        mySharerBean.setSfzNo(heZuRen.getSfzNo());
                        mySharerBean.setZ_Sharer_IdCard(heZuRen.getSfzNo());
                    }
                    if (heZuRen.getPicList () != null && heZuRen.getPicList ().size () > 0){
                        mySharerBean.setPicList (heZuRen.getPicList ());
                    }
                    hzrList.add(mySharerBean);
                }
                personInfo.setHzrList(hzrList);
            }
        }

        //当合同待确认，重传合同信息
        if (StringUtil.isNotEmpty(pactInfo.getStatus()) && pactInfo.getStatus().equals("20")) {
            if (StringUtil.isNotEmpty(pactInfo.getIsAudited()) && pactInfo.getIsAudited().equals("0")) {
                bundle.putString("status", "6");
            }
        }
        bundle.putSerializable("PersonInfo", personInfo);
        // In mode "1", a house with shouding status "1" gets only a toast and the signing screen
        // is not opened. Every other case opens it.
        if ("1".equals(isHoser) && pactInfo.getHouse() != null){
            if (StringUtil.isNotEmpty( pactInfo.getHouse().getShoudingStatus())){
                if ("1".equals(pactInfo.getHouse().getShoudingStatus())){
                    Utils.showToast (mContext,"该房间已被预定到房源详情退定");
                }else {
                    startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(bundle));
                }
            }else {
                startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(bundle));
            }
        }else {
            startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(bundle));
        }
    }

    /********************************审批相关的判断和操作*******************************************************/

    /**
     * 获得审批权限
     */
    private void getAuthority(String taskId) {
        // Sends the task id of the contract. The strings in the result array are appended to
        // authorityList. setHtStatus runs in both callbacks, and also when parsing fails, so the
        // header and buttons appear either way.
        String url = NetUrl.ACCRADITATION_AUTHORITY;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("taskId", taskId);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    JSONArray result = JSON.parseArray(jsonObject.getString("result"));
                    for (Object object : result) {
                        authorityList.add(object.toString());
                    }
                } catch (Exception e) {

                }
                setHtStatus();
            }

            @Override
            public void onFailure() {
                setHtStatus();
            }
        });
    }

    /**
     * 与dialog交互指派到人名字和id
     *
     * @param text
     * @param id
     */
    private String assginId;

    /**
     * Stores the chosen person id for the next passOrRejectPact call, and pushes the display text
     * into the dialog when one exists.
     */
    public void setAssgin(String text, String id) {
        assginId = id;
        if (TenantContractDialog.getInstance() != null) {
            TenantContractDialog.getInstance().setAssign(text);
        }
    }

    /**
     * 弹出审批的弹框
     *
     * @param authorityList
     */
    public void showClosePageDialog(List<String> authorityList) {
        // In the dialog callback, type "0" approves (status "1") and type "1" rejects (status
        // "0"). Both need a non-empty remark, or a toast asks for one.
        TenantContractDialog.getInstance().showDialog(this, true, pactInfo.getCreatMan().getNickName(), "该租客合同是否通过审批?", new OnClickHTDialog() {
            @Override
            public void setHTData(String text, String type) {
                if (type.equals("0")) {
                    if (StringUtil.isNotEmpty(text)) {
                        passOrRejectPact("1", text);
                    } else {
                        Utils.showToast(mContext, "请输入备注!");
                    }
                } else if (type.equals("1")) {
                    if (StringUtil.isNotEmpty(text)) {
                        passOrRejectPact("0", text);
                    } else {
                        Utils.showToast(mContext, "请输入备注!");
                    }
                }
            }

            @Override
            public void setView() {

            }
        });
    }

    private String green_button_name;

    private final String PASS = "1";
    private final String REJECT = "0";

    /**
     * 审批租客合同
     */
    private void passOrRejectPact(final String status, String remark) {
        // Sends the business id, task id, contract id, remark and decision. A success code of
        // "200" sets result 100 and closes the page, whether the decision was pass or reject.
        String url = NetUrl.ZK_YZ_HETONGSHENPI;
        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("bizId", pactInfo.getId());
            paramsJSON.put("taskId", pactInfo.getTaskId());
            paramsJSON.put("id", pactId);
            paramsJSON.put("remark", remark);
            paramsJSON.put("status", status);//审批状态 1 通过 0 驳回
            // With a person chosen through setAssgin, designatedPersons is sent and taskTargetType
            // is "1". Otherwise taskTargetType is "0".
            if (StringUtil.isNotEmpty(assginId)) {
                paramsJSON.put("designatedPersons", assginId);
                paramsJSON.put("taskTargetType", "1");
            } else {
                paramsJSON.put("taskTargetType", "0");
            }
            Log.e("TAG------", "获取审批权限URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    if ("200".equals(Utils.jsonResult(mContext, response))) {
                        if ("1".equals(status)) {
                            Utils.showToast(mContext, "已通过审批!");
                            setResult(100, new Intent().putExtra("Intent", "刷新"));
                            forBack();
                        } else if ("0".equals(status)) {
                            Utils.showToast(mContext, "已驳回审批!");
                            setResult(100, new Intent().putExtra("Intent", "刷新"));
                            forBack();
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /*******************************获取二维码连接************************************************************/

    /**
     * 获取二维码图片的连接
     */
    private void getQrCodeUrl() {
        // Reads eContractLink and qrCodeLink from the "result" object of the response and updates
        // both header controls from them. A parse failure keeps the previous links and visibility.
        String url = NetUrl.GET_PACT_QR_CODE;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", pactId);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    JSONObject result = JSON.parseObject(jsonObject.getString("result"));
                    eContractLink = result.getString("eContractLink");
                    qrCodeLink = result.getString("qrCodeLink");
                    if (StringUtil.isUrl(qrCodeLink)) {
                        ll_mpi_qrCode.setVisibility(View.VISIBLE);
                    } else {
                        ll_mpi_qrCode.setVisibility(View.GONE);
                    }
                    if (StringUtil.isNotEmpty(eContractLink)) {
                        tv_tfour_size1.setVisibility(View.VISIBLE);
                    } else {
                        tv_tfour_size1.setVisibility(View.GONE);
                    }

                    // Example: status "20" with signing status "2" sets true. Status "20" with
                    // signing status "1", another status, an empty field or a contract that is not
                    // loaded yet all set false.
                    if (pactInfo != null) {
                        //生成正式合同状态
                        if (StringUtil.isNotEmpty(pactInfo.getStatus())) {
                            if (pactInfo.getStatus().equals("20")) {
                                if (StringUtil.isNotEmpty(pactInfo.getSigningStatus())) {
                                    if ("2".equals(pactInfo.getSigningStatus())) {
                                        isGeneratePact = true;
                                    } else {
                                        isGeneratePact = false;
                                    }
                                } else {
                                    isGeneratePact = false;
                                }
                            } else {
                                isGeneratePact = false;
                            }
                        } else {
                            isGeneratePact = false;
                        }
                    } else {
                        isGeneratePact = false;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RESULT_OK || data == null) {
            return;
        }
        // Result code 1001 closes the page, and 1002 is passed on to this page's caller before
        // closing. Other codes are ignored.
        switch (resultCode) {
            case 1001:
                forBack();
                break;
            case 1002:
                setResult(1002);
                forBack();
                break;
        }
    }
}
