/*
 * Collects the handover part of a tenant signing: meter readings, the house configuration items
 * and the delivery photos. It then checks the tenant and contract beans passed in through the
 * setters and opens CheckIncomeAndExpenditureActivity with everything in one bundle. onCreateView
 * registers with EventBus and inflates the layout, and onActivityCreated builds the views. Then,
 * when the network is up, it requests the house's meters (getMeterList) and configuration items
 * (getHouseConfigure). Configuration rows from the server, from ConfigurationEvent and from edit
 * results are kept index-aligned between mList_configuration and the children of ll_wy_pz. On the
 * complete button, setGenerateMeterList, the status "1" filter and getContent fill wy_bean before
 * launching. The host activity is cast to TenantSigningActivity throughout.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseConfigure;
import com.ralnedor.pms.bean.Meter;
import com.ralnedor.pms.bean.MyHeTongBean;
import com.ralnedor.pms.bean.MyWuYeBean;
import com.ralnedor.pms.bean.MyZuKeBean;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.Sign;
import com.ralnedor.pms.eventbus.ConfigurationEvent;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.CheckIncomeAndExpenditureActivity;
import com.ralnedor.pms.ui.activity.HousingAllocationTSActivity;
import com.ralnedor.pms.ui.activity.TenantSigningActivity;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be hosted by TenantSigningActivity, since house id, status fields and the pager are read by
 * casting getActivity(). The tenant and contract beans must be set through the setters before the
 * complete button is pressed, or it stops at the first null check.
 */
public class PropertyDeliveryFragment extends Fragment implements View.OnClickListener {

    /**
     * Root view from onCreateView; every findViewById in this class goes through it, so no view
     * lookup works before onCreateView has run.
     */
    private View wy_fg;
    private Button mWuYeOne,bt_hetong_three_back;
    /**
     * One input per meter type, hidden until getMeterList returns a meter of that type;
     * setGenerateMeterList copies their text into the matching Meter's price.
     */
    private EditText mCbxx_ranqi, mCbxx_water, mCbxx_dian, wy_cbxx_zs, wy_cbxx_rsb;
    private PhotoHorizontalScrollView hsv_fw_wyshowphoto;
    /**
     * Child i of ll_wy_pz shows mList_configuration entry i, and the click handlers rely on that
     * alignment; save_list is rebuilt on each complete press from the entries whose status is "1".
     */
    private List<HouseConfigure> mList_configuration,save_list;
    private List<PicUrl> deliveryPicList;
    /**
     * Replaced by the response list object on each successful getMeterList, so any outside
     * reference to the old list stops seeing updates.
     */
    public List<Meter> meterHousingList = new ArrayList<>();
    /**
     * Filled by getContent with the selected configuration, the meters and the photo list before
     * it is bundled.
     */
    private MyWuYeBean wy_bean;
    private Button b_fw_wtrqbb;
    private Button b_fw_wysbbb;
    private Button b_fw_wydbbb;
    private Button b_fw_wyzsbbb;
    private Button b_fw_wyrsbbb;
    private TextView tv_fw_rqtype;
    private TextView tv_fw_sbtype;
    private TextView tv_fw_dbtype;
    private TextView tv_fw_rsbtype;
    private TextView tv_fw_zsbtype;
    private PersonInfo personInfo;
    private MyZuKeBean mZuKeBean;
    private MyHeTongBean myHeTongBean;
    private Sign sign;
    /**
     * Index of the configuration row last opened for editing in wuyeOnClick; the request-code 2
     * result replaces or removes the row at this index.
     */
    private int position = 0;
    private TextView mWy_add;
    /**
     * Assigned only in initWY, so it stays null until the first configuration row has been added.
     */
    private LinearLayout ll_wy_pz;
    private View mWY_peizhi;
    /**
     * Stored by setContract and only copied into the launch bundle under the keys "pacId" and
     * "isSet".
     */
    private String pacId,isSet;

    public void setContract(String isSet,String pacId){
        this.isSet = isSet;
        this.pacId = pacId;
    }
    public void setSign(Sign sign){
        this.sign = sign;
    }
    public void setPersonInfo(PersonInfo personInfo){
        this.personInfo = personInfo;
    }
    public void setZuKeBean(MyZuKeBean bean){
        this.mZuKeBean = bean;
    }
    public void setHeTongBean(MyHeTongBean bean){
        this.myHeTongBean = bean;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registration happens in onCreateView but unregistration only in onDestroy, so a
        // recreated view would register the same instance again; EventBus throws on a second
        // registration, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflated without a parent; the fragment manager attaches the returned view.
        wy_fg = View.inflate(getActivity(), R.layout.fragment_propertydelivery,null);
        return wy_fg;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come first because initData changes view visibility and starts requests
        // whose callbacks touch the views and lists created in initView; listeners are attached
        // last.
        initView();
        initData();
        initOnClickListener();
    }

    private void initView() {
        mWuYeOne = (Button)wy_fg.findViewById(R.id.bt_wuye_create);//完成租约
        bt_hetong_three_back = (Button)wy_fg.findViewById(R.id.bt_hetong_three_back);//返回


        mCbxx_ranqi = (EditText)wy_fg.findViewById(R.id.wy_cbxx_ranqi);
        b_fw_wtrqbb = (Button) wy_fg.findViewById(R.id.b_fw_wtrqbb);// 燃气表标签
        tv_fw_rqtype = (TextView) wy_fg.findViewById(R.id.tv_fw_rqtype);//燃气表类型

        mCbxx_water  = (EditText)wy_fg.findViewById(R.id.wy_cbxx_water);
        b_fw_wysbbb = (Button) wy_fg.findViewById(R.id.b_fw_wysbbb);// 水表标签
        tv_fw_sbtype = (TextView) wy_fg.findViewById(R.id.tv_fw_sbtype);//水表类型

        mCbxx_dian  = (EditText)wy_fg.findViewById(R.id.wy_cbxx_dian);
        b_fw_wydbbb = (Button) wy_fg.findViewById(R.id.b_fw_wydbbb); // 电表标签
        tv_fw_dbtype = (TextView) wy_fg.findViewById(R.id.tv_fw_dbtype);//电表类型

        wy_cbxx_zs  = (EditText)wy_fg.findViewById(R.id.wy_cbxx_zs);
        b_fw_wyzsbbb = (Button) wy_fg.findViewById(R.id.b_fw_wyzsbbb);// 暖气表标签
        tv_fw_zsbtype = (TextView) wy_fg.findViewById(R.id.tv_fw_zsbtype);//暖气表类型

        wy_cbxx_rsb =  (EditText)wy_fg.findViewById(R.id.wy_cbxx_rsb);
        b_fw_wyrsbbb = (Button) wy_fg.findViewById(R.id.b_fw_wyrsbbb);// 热水表标签
        tv_fw_rsbtype = (TextView) wy_fg.findViewById(R.id.tv_fw_rsbtype);//热水表类型

        hsv_fw_wyshowphoto = (PhotoHorizontalScrollView)wy_fg.findViewById(R.id.hsv_fw_wyshowphoto);//交房照片
        // Lists are created here, before initData starts the requests whose callbacks add to
        // mList_configuration.
        deliveryPicList = new ArrayList<>();
        mList_configuration = new ArrayList<>();
        save_list = new ArrayList<>();

        initAddOrDel();
    }

    private void initData() {
        // Starts in placeholder state: every reading input hidden and every placeholder button
        // shown; getMeterList flips the pair for each meter type it returns.
        mCbxx_ranqi.setVisibility(View.GONE);
        mCbxx_water.setVisibility(View.GONE);
        mCbxx_dian.setVisibility(View.GONE);
        wy_cbxx_zs.setVisibility(View.GONE);
        wy_cbxx_rsb.setVisibility(View.GONE);

        b_fw_wtrqbb.setVisibility(View.VISIBLE);
        b_fw_wysbbb.setVisibility(View.VISIBLE);
        b_fw_wydbbb.setVisibility(View.VISIBLE);
        b_fw_wyzsbbb.setVisibility(View.VISIBLE);
        b_fw_wyrsbbb.setVisibility(View.VISIBLE);
        // When offline neither request is sent, so the form keeps the placeholder buttons and
        // shows no configuration rows until the fragment is rebuilt.
        if(Utils.isNetworkAvailable(getContext())){
            getMeterList();//获取所有抄表信息
        }
        if (Utils.isNetworkAvailable(getContext())) {
            getHouseConfigure();//获取交房配置
        }
        // getContent and getWy_bean write into this bean; it is used only from click paths and
        // request callbacks.
        wy_bean = new MyWuYeBean();

    }

    private void initOnClickListener() {
        mWuYeOne.setOnClickListener(this);
        b_fw_wtrqbb.setOnClickListener(this);
        b_fw_wysbbb.setOnClickListener(this);
        b_fw_wydbbb.setOnClickListener(this);
        b_fw_wyzsbbb.setOnClickListener(this);
        b_fw_wyrsbbb.setOnClickListener(this);
        bt_hetong_three_back.setOnClickListener(this);
        // The photo strip's add control reports to this same onClick, arriving as the
        // R.id.iv_phs_addPic case.
        hsv_fw_wyshowphoto.setAddPhotoListener(this);
    }

    @Override
    public void onClick(View v) {
        // Shared by all cases but filled only on the complete path that launches without the
        // id-card check.
        Bundle b = new Bundle();
        switch (v.getId()) {
            // The five meter placeholder buttons only show a toast.
            case R.id.b_fw_wtrqbb: {
                Utils.showToast(getActivity(), "即将上线");
                break;
            }
            case R.id.b_fw_wysbbb: {
                Utils.showToast(getActivity(), "即将上线");
                break;
            }
            case R.id.b_fw_wydbbb: {
                Utils.showToast(getActivity(), "即将上线");
                break;
            }
            case R.id.b_fw_wyzsbbb: {
                Utils.showToast(getActivity(), "即将上线");
                break;
            }
            case R.id.b_fw_wyrsbbb: {
                Utils.showToast(getActivity(), "即将上线");
                break;
            }
            case R.id.bt_hetong_three_back: {
                ((TenantSigningActivity) getActivity()).chooseViewPager(1);
                break;
            }
            // Each check shows a toast and returns before any list or bean is changed, so a failed
            // press leaves the form as it was.
            case R.id.bt_wuye_create: {
                if (mZuKeBean == null) {
                    Utils.showToast(getActivity(), "租客信息不全!");
                    return;
                }
                if (myHeTongBean == null) {
                    Utils.showToast(getActivity(), "合同信息不全");
                    return;
                }

                if (mZuKeBean.getZ_Name() == null || mZuKeBean.getZ_Name().equals("")) {
                    Utils.showToast(getActivity(), "租客信息不全!");
                    return;
                }
                if (mZuKeBean.getZ_PhoneNumber() == null || mZuKeBean.getZ_PhoneNumber().equals("")) {
                    Utils.showToast(getActivity(), "租客信息不全!");
                    return;
                }
                // The sex field also counts as missing when it still holds the selector's
                // placeholder text.
                if (mZuKeBean.getZ_Sex() == null || mZuKeBean.getZ_Sex().equals("选择性别") || mZuKeBean.getZ_Sex().equals("")) {
                    Utils.showToast(getActivity(), "租客信息不全!");
                    return;
                }
                if (mZuKeBean.getZ_IdCard() == null || mZuKeBean.getZ_IdCard().equals("")) {
                    Utils.showToast(getActivity(), "租客信息不全!");
                    return;
                }
                // Start and end dates are rejected only when null or still equal to their
                // placeholder texts.
                if (myHeTongBean.getH_start_time() == null || myHeTongBean.getH_start_time().equals("起始时间")) {
                    Utils.showToast(getActivity(), "合同信息不全!");
                    return;
                }
                if (myHeTongBean.getH_end_time() == null || myHeTongBean.getH_end_time().equals("截止时间")) {
                    Utils.showToast(getActivity(), "合同信息不全!");
                    return;
                }
                if (myHeTongBean.getH_zujin() == null || myHeTongBean.getH_zujin().equals("")) {
                    Utils.showToast(getActivity(), "合同信息不全!");
                    return;
                }
                if (myHeTongBean.getH_yajin() == null || myHeTongBean.getH_yajin().equals("")) {
                    Utils.showToast(getActivity(), "合同信息不全!");
                    return;
                }
                if (myHeTongBean.getQianyue_time() == null || myHeTongBean.getQianyue_time().equals("")) {
                    Utils.showToast(getActivity(), "合同信息不全!");
                    return;
                }
                if (myHeTongBean.getChengjiaorenbumen() == null || myHeTongBean.getChengjiaorenbumen().equals("")) {
                    Utils.showToast(getActivity(), "合同信息不全!");
                    return;
                }
                // After validation: meter prices are taken from the inputs, save_list is rebuilt
                // from the rows marked "1", and then wy_bean is filled.
                setGenerateMeterList();
                // Cleared first so that pressing complete again does not add the same rows twice.
                if(save_list != null && save_list.size() > 0){
                    save_list.clear();
                }

                // Example: three rows with statuses "1", "2", "1" leave save_list holding the
                // first and third rows. Rows built by initWY start as "1"; edited rows carry the
                // status returned by the edit screen.
                for(int i = 0 ; i < mList_configuration.size() ; i++){
                    if(mList_configuration.get(i).getStatus().equals("1")){
                        save_list.add(mList_configuration.get(i));
                    }
                }
                getContent();
                // Id type "1" waits for the server id-card check, which launches the next screen
                // itself. Any other non-empty type launches at once, and so does a missing type,
                // through the outer else.
                if(mZuKeBean != null && StringUtil.isNotEmpty(mZuKeBean.getZ_zjType())){
                    if("1".equals(mZuKeBean.getZ_zjType())){
                        checkIdcard(mZuKeBean);//校验身份证号
                        return;
                    }else{
                        // The same extras are built in the branch below and in
                        // checkIdcard. Keep the keys in step when adding one.
                        Intent intent = new Intent();
                        b.putSerializable("bean", myHeTongBean);
                        b.putSerializable("ZuKeBean", mZuKeBean);
                        // getWy_bean runs getContent again, so the photo list is re-read at
                        // bundling time.
                        b.putSerializable("Wy_bean", getWy_bean());
                        // House id and the status extras are read from the host activity, not from
                        // this fragment's beans.
                        b.putString("houseId", ((TenantSigningActivity)getActivity()).getHouseId());
                        b.putSerializable("PersonInfo",personInfo);
                        b.putString("isSet",isSet);
                        b.putString("pacId",pacId);
                        // The status extra is added only when StringUtil.isNotEmpty returns true for
                        // the activity's status.
                        if(StringUtil.isNotEmpty(((TenantSigningActivity)getActivity()).getStatus())){
                            b.putString("status", ((TenantSigningActivity)getActivity()).getStatus());
                        }

                        // houseStatus and shoudingStatus are read directly as fields of the host
                        // activity.
                        TenantSigningActivity activity = (TenantSigningActivity)getActivity();

                        b.putString("shoudingStatus",activity.shoudingStatus);
                        b.putString("houseStatus",activity.houseStatus);

                        intent.setClass(getContext(), CheckIncomeAndExpenditureActivity.class);
                        intent.putExtras(b);
                        startActivity(intent);
                    }
                }else {
                    // Same extras as the non-"1" id type branch and checkIdcard, only in a
                    // different insertion order, which does not affect the bundle.
                    Intent intent = new Intent();
                    b.putSerializable("bean", myHeTongBean);
                    b.putSerializable("ZuKeBean", mZuKeBean);
                    b.putSerializable("Wy_bean", getWy_bean());
                    b.putString("houseId", ((TenantSigningActivity)getActivity()).getHouseId());
                    b.putSerializable("PersonInfo",personInfo);


                    TenantSigningActivity activity = (TenantSigningActivity)getActivity();

                    b.putString("houseStatus",activity.houseStatus);
                    b.putString("shoudingStatus",activity.shoudingStatus);
                    b.putString("isSet",isSet);
                    b.putString("pacId",pacId);
                    if(StringUtil.isNotEmpty(((TenantSigningActivity)getActivity()).getStatus())){
                        b.putString("status", ((TenantSigningActivity)getActivity()).getStatus());
                    }
                    intent.setClass(getContext(), CheckIncomeAndExpenditureActivity.class);
                    intent.putExtras(b);
                    startActivity(intent);
                }
                break;
            }
            // Opens the photo picker; its result comes back under request code 1. Offline the tap
            // does nothing.
            case R.id.iv_phs_addPic : {
                if(Utils.isNetworkAvailable(getActivity())){
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), PhotoSelectorActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivityForResult(intent, 1);
                }
            }
        }
    }

    //生产抄表集合
    private void setGenerateMeterList() {

        // For each non-null meter with a non-empty type, the text of that type's input becomes its
        // price. Several meters of one type all get the same text, and unknown types are left
        // untouched. Inputs still hidden are read as well and give their current text.
        if (meterHousingList != null && meterHousingList.size() > 0){
            for (int i = 0; i < meterHousingList.size(); i++) {
                if(meterHousingList.get(i) != null){
                    if(StringUtil.isNotEmpty(meterHousingList.get(i).getType()))
                        switch (meterHousingList.get(i).getType()) {
                            //水表
                            case "10":{
                                if(mCbxx_water.getText() != null){
                                    meterHousingList.get(i).setPrice(mCbxx_water.getText().toString());
                                }
                            }
                            break;
                            //热水表
                            case "20":{
                                if(wy_cbxx_rsb.getText() != null){
                                    meterHousingList.get(i).setPrice(wy_cbxx_rsb.getText().toString());
                                }
                            }
                            break;
                            //燃气表
                            case "30":
                            {
                                if(mCbxx_ranqi.getText() != null){
                                    meterHousingList.get(i).setPrice(mCbxx_ranqi.getText().toString());
                                }
                            }
                            break;
                            //电表
                            case "40":{
                                if(mCbxx_dian.getText() != null){
                                    meterHousingList.get(i).setPrice(mCbxx_dian.getText().toString());
                                }
                            }
                            break;
                            //暖气表
                            case "50":{
                                if(wy_cbxx_zs.getText() != null){
                                    meterHousingList.get(i).setPrice(wy_cbxx_zs.getText().toString());
                                }
                            }
                            break;
                            default: break;
                        }
                }
            }
        }
    }

    /**
     * Adding a configuration opens HousingAllocationTSActivity without a request code. This
     * fragment receives new items through onConfigurationEvent, which appends them with initWY.
     */
    private void initAddOrDel(){
        mWy_add = (TextView)wy_fg.findViewById(R.id.tv_wy_add);
        mWy_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HousingAllocationTSActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Finds the tapped row at click time by identity against each child's qy_itemfwpz_ll. That
     * child index is used both as position and as the list index, so it depends on ll_fwpzRongqi
     * and list staying aligned.
     */
    private void wuyeOnClick(LinearLayout ll_tem, final LinearLayout ll_fwpzRongqi, final List<HouseConfigure> list) {
        //属性配置
        ll_tem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < ll_fwpzRongqi.getChildCount(); i++) {
                    if (ll_fwpzRongqi.getChildAt(i) != null ){
                        if(v == ll_fwpzRongqi.getChildAt(i).findViewById(R.id.qy_itemfwpz_ll)) {
                            position = i;
                            Bundle bundle = new Bundle();
                            // The edited item returns through onActivityResult with request code
                            // 2.
                            bundle.putSerializable("wuye_update", (Serializable) list.get(i));
                            startActivityForResult(new Intent(getActivity(), HousingAllocationTSActivity.class).putExtras(bundle), 2);
                        }
                    }
                }
            }
        });
    }

    /**
     * Toggles the tapped row's status between "2" and "1" and swaps the icon to match. Any other
     * non-empty status becomes "1" with the icon unchanged, and a null or empty status is left as
     * it is.
     */
    private void imageOnClick(final ImageView iv , final LinearLayout ll_fwpzRongqi , final List list) {
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < ll_fwpzRongqi.getChildCount(); i++) {
                    if (ll_fwpzRongqi.getChildAt(i) != null){
                        if(ll_fwpzRongqi.getChildAt(i).findViewById(R.id.qy_itemfwpz_select) != null){
                            // Compared by identity so that only the row owning this image is
                            // changed, whatever its current index.
                            if(v == ll_fwpzRongqi.getChildAt(i).findViewById(R.id.qy_itemfwpz_select)){
                                if(list.get(i) != null && StringUtil.isNotEmpty(((HouseConfigure)list.get(i)).getStatus())){
                                    if (((HouseConfigure)list.get(i)).getStatus().equals("2")) {
                                        ((HouseConfigure)list.get(i)).setStatus("1");
                                        iv.setImageResource(R.drawable.cb_yeschecked);
                                    } else if (((HouseConfigure)list.get(i)).getStatus().equals("1")) {
                                        ((HouseConfigure)list.get(i)).setStatus("2");
                                        iv.setImageResource(R.drawable.cb_nochecked);
                                    } else {
                                        ((HouseConfigure)list.get(i)).setStatus("1");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

    }


    /**
     * Removes the child view and the list entry at the same index so that both stay aligned. Both
     * places in this class that build rows hide this delete button.
     */
    private void removeView(Button button,final LinearLayout linearLayout,final List<?> list) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    if (linearLayout.getChildAt(i) != null ){
                        if(linearLayout.getChildAt(i).findViewById(R.id.butn_qif_delete_fwpz) != null){
                            if(view == linearLayout.getChildAt(i).findViewById(R.id.butn_qif_delete_fwpz)){
                                // The loop keeps going after a removal with the indexes shifted
                                // down by one.
                                linearLayout.removeViewAt(i);
                                list.remove(i);
                            }
                        }
                    }
                }
            }
        });
    }
    /**
     * Builds one configuration row and marks the item "1", so every row starts selected with the
     * checked icon. Only i == 1 adds the row and the item; mWY_peizhi is overwritten on every
     * call.
     */
    private void initWY(final HouseConfigure bean, final int i){
        bean.setStatus("1");
        // Looked up on each call; this is where ll_wy_pz gets its value for onActivityResult.
        ll_wy_pz = (LinearLayout) wy_fg.findViewById(R.id.ll_wy_fangwupeizhi);
        mWY_peizhi = View.inflate(getActivity(),R.layout.item_houseconfig,null);
        LinearLayout itemfwpz_ll = (LinearLayout)mWY_peizhi. findViewById(R.id.qy_itemfwpz_ll);
        ImageView itemfwpz_select = (ImageView)mWY_peizhi.findViewById(R.id.qy_itemfwpz_select);
        TextView itemfwpz_furniture = (TextView)mWY_peizhi.findViewById(R.id.qy_itemfwpz_furniture);
        TextView itemfwpz_number = (TextView)mWY_peizhi.findViewById(R.id.qy_itemfwpz_number);
        TextView itemfwpz_belonger = (TextView)mWY_peizhi.findViewById(R.id.qy_itemfwpz_belonger);
        TextView itemfwpz_describe = (TextView)mWY_peizhi.findViewById(R.id.qy_itemfwpz_describe);
        Button but_wuye_delete = (Button)mWY_peizhi.findViewById(R.id.butn_qif_delete_fwpz);
        but_wuye_delete.setVisibility(View.GONE);
        itemfwpz_select.setImageResource(R.drawable.cb_yeschecked);

        //属性配置
        if(i == 1){
            // The item is added to the list and its row to the container in the same call, keeping
            // list index and child index equal.
            mList_configuration.add(bean);
            itemfwpz_furniture.setText(bean.getPeiZhiKey());
            itemfwpz_number.setText("数量 : " + bean.getCount());
            // Guishu type "1" and "2" get their own labels; any other value leaves the owner text
            // empty.
            if(StringUtil.isNotEmpty(bean.getGuishuType())){
                if(bean.getGuishuType().equals("1")){
                    itemfwpz_belonger.setText("属于 : " + "房主");
                }else if(bean.getGuishuType().equals("2")){
                    itemfwpz_belonger.setText("属于 : " + "公司");
                }
            }
            // A null getWpbz shows as empty. Descriptions over 15 characters show the first 15 followed
            // by "...". For example, a 20-character text is shown as its first 15 characters plus
            // "...".
            String describe = bean.getWpbz() == null ? "" : bean.getWpbz();

            if(describe.length() > 15){
                itemfwpz_describe.setText("描述 : " + describe.substring(0,15)+"...");
            }else {
                itemfwpz_describe.setText("描述 : " + describe);
            }
            ll_wy_pz.addView(mWY_peizhi);
            //选择、判断
            imageOnClick(itemfwpz_select,ll_wy_pz,mList_configuration);
            wuyeOnClick(itemfwpz_ll,ll_wy_pz,mList_configuration);
            removeView(but_wuye_delete,ll_wy_pz,mList_configuration);
        }
    }


    /**
     * Handles three request codes: meter binding refresh, picked photos (1) and configuration
     * edits (2). Constants.BOUND_METER must be a compile-time constant distinct from 1 and 2 for
     * the switch to compile.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.BOUND_METER:
                if(Utils.isNetworkAvailable(getContext())){
                    getMeterList();
                }
                break;
            case 1:
                //照片集合
                if (data != null&&data.getExtras() != null) {
                    // The picker returns its selection as a serialized list under "photos"; an
                    // empty selection changes nothing.
                    List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");

                    if (photos != null && !photos.isEmpty()) {
                        hsv_fw_wyshowphoto.forAddPhotoCut(photos);
                    }
                }
                break;
            case 2: {
                // Result 1 replaces the edited row in place. The old view and entry at position
                // are removed and a fresh row is inserted at the same index. Example: editing row
                // 2 of 4 drops to 3 rows, then the new row goes back in at index 2, giving 4
                // again.
                if (resultCode == 1) {
                    AsyncHttpClient.log.e("xxxxxxxxxxxxxxxxxxxxNo.3","case2+resultCode1");
                    //达到修改到效果
                    if (data != null&&data.getExtras() != null) {
                        ll_wy_pz.removeViewAt(position);
                        mList_configuration.remove(position);
                        AsyncHttpClient.log.e("xxxxxxxxxPosition",position+"");

                        HouseConfigure wyjg_bean = (HouseConfigure)data.getSerializableExtra("update");
                        AsyncHttpClient.log.e("xxxxxxxxxxxxxxxwyjg_bean",wyjg_bean.getPeiZhiKey()+"=="+wyjg_bean.getCount()+"=="+wyjg_bean.getWpbz());
                        View v = View.inflate(getActivity(), R.layout.item_houseconfig, null);
                        LinearLayout itemfwpz_ll = (LinearLayout) v.findViewById(R.id.qy_itemfwpz_ll);
                        ImageView itemfwpz_select = (ImageView) v.findViewById(R.id.qy_itemfwpz_select);
                        TextView furniture = (TextView) v.findViewById(R.id.qy_itemfwpz_furniture);
                        TextView number = (TextView) v.findViewById(R.id.qy_itemfwpz_number);
                        TextView belonger = (TextView) v.findViewById(R.id.qy_itemfwpz_belonger);
                        TextView describe = (TextView) v.findViewById(R.id.qy_itemfwpz_describe);
                        Button delete = (Button) v.findViewById(R.id.butn_qif_delete_fwpz);
                        delete.setVisibility(View.GONE);
                        // Texts are filled only when the key and count are non-null; otherwise a
                        // blank row is still inserted and added to the list.
                        if(wyjg_bean.getPeiZhiKey() != null && wyjg_bean.getCount() != null){
                            furniture.setText(wyjg_bean.getPeiZhiKey());
                            number.setText("数量 : " + wyjg_bean.getCount());
                            if(StringUtil.isNotEmpty(wyjg_bean.getGuishuType())){
                                if(wyjg_bean.getGuishuType().equals("1")){
                                    belonger.setText("属于 : " + "房主");
                                }else if(wyjg_bean.getGuishuType().equals("2")){
                                    belonger.setText("属于 : " + "公司");
                                }
                            }
                            // Unlike initWY, the returned status is kept as is, so the icon
                            // follows it; any other status leaves the layout's default image.
                            if (wyjg_bean.getStatus().equals("2")) {
                                itemfwpz_select.setImageResource(R.drawable.cb_nochecked);
                            } else if (wyjg_bean.getStatus().equals("1")) {
                                itemfwpz_select.setImageResource(R.drawable.cb_yeschecked);
                            }
                            // Same 15-character truncation rule as in initWY.
                            String desc = wyjg_bean.getWpbz();

                            if(desc.length() > 15){
                                describe.setText("描述 : " + desc.substring(0,15)+"...");
                            }else {
                                describe.setText("描述 : " + desc);
                            }

                        }

                        // Inserted at position, not appended, so the row keeps its place and stays
                        // aligned with the list insert below.
                        ll_wy_pz.addView(v,position);

                        mList_configuration.add(position,wyjg_bean);

                        // The new row needs its own listeners, since the removed row's listeners
                        // went with its views.
                        imageOnClick(itemfwpz_select,ll_wy_pz,mList_configuration);
                        wuyeOnClick(itemfwpz_ll,ll_wy_pz,mList_configuration);
                        removeView(delete,ll_wy_pz,mList_configuration);
                    }
                }
                // Result 2 deletes the row at position from both the container and the list.
                if (resultCode == 2) {
                    AsyncHttpClient.log.e("xxxxxxxxxxxxxxxxxxxxNo.3","case2+resultCode1");
                    //达到删除效果
                    if (data != null&&data.getExtras() != null) {
                        ll_wy_pz.removeViewAt(position);
                        mList_configuration.remove(position);

                    }
                }
            }
            break;
        }

    }

    /**
     * Delivered on the main thread, so initWY can touch views whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigurationEvent(ConfigurationEvent configurationevent) {
        HouseConfigure bean = configurationevent.getBean();
        initWY(bean,1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; unregistering only here keeps the fragment
        // receiving events while its view is rebuilt.
        EventBus.getDefault().unregister(this);
    }
    /**
     * The selected configuration list and the meter list are set by reference, so later changes to
     * them show in wy_bean. The photos are copied into deliveryPicList, which is cleared first so
     * that repeated calls do not add the same photos twice.
     */
    private void getContent() {
        // 获取文字性数据
        wy_bean.setmList_ConfigurationBean(save_list);
        wy_bean.setMeterHousingList(meterHousingList);
        // 获取图片性数据
        deliveryPicList.clear();
        // Arguments are passed to the photo strip as they stand.
        deliveryPicList.addAll(hsv_fw_wyshowphoto.getPhotos("4", ""));
        wy_bean.setDeliveryPicList(deliveryPicList);

    }
    //抄表数据
    public void getMeterList(){
        // Posts the house id and, on success, rebuilds meterHousingList and shows one reading
        // input per returned meter type.
        String url = NetUrl.WYJG_GETMETER;

        JSONObject paramsJSON = new JSONObject();

        // The global house id takes precedence. Sign's house id is used only when
        // StringUtil.isNotEmpty rejects Constants.HOUSEID; otherwise no houseId is sent.
        if(StringUtil.isNotEmpty(Constants.HOUSEID)){
            paramsJSON.put("houseId",Constants.HOUSEID);
        }else {
            if(sign != null && StringUtil.isNotEmpty(sign.getHouseId())){
                paramsJSON.put("houseId",sign.getHouseId());
            }

        }
        // Failure is ignored, so the inputs keep whatever state they had.
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onFailure() {
            }
            @Override
            public void onSuccess(String response) {
                // A Gson TypeToken supplies the generic type to the fastjson parser so that the
                // list elements become Meter objects.
                ResultArray<Meter> tResultObj = (ResultArray<Meter>) JSON.parseObject(response.toString(), new TypeToken<ResultArray<Meter>>() {
                }.getType());
                // Cleared even when the response holds no meters, and that empty result falls into
                // the reset branch below.
                meterHousingList.clear();
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null  && tResultObj.getResult().getList().size() > 0) {
                    // Declared outside the loop and reset for each meter, so a meter whose count
                    // type is not 1, 2 or 3 shows no suffix.
                    String meterType ="";
                    // The field now points at the response's list, which setGenerateMeterList
                    // later writes prices into.
                    meterHousingList = tResultObj.getResult().getList();
                    for (int i = 0; i < meterHousingList.size(); i++) {
                        if(meterHousingList.get(i) != null){
                            meterType = "";
                            // Count types "1", "2" and "3" map to the suffixes below; any other
                            // value leaves the suffix empty.
                            if(StringUtil.isNotEmpty(meterHousingList.get(i).getCountType())){
                                if(meterHousingList.get(i).getCountType().equals("1")){
                                    meterType = "(余)";
                                }else if(meterHousingList.get(i).getCountType().equals("2")){
                                    meterType = "(底)";
                                }else if(meterHousingList.get(i).getCountType().equals("3")){
                                    meterType = "(金额)";
                                }

                            }
                            // Success does not reset inputs first, so a type missing from a later
                            // response keeps its earlier state. Example: water and gas first, then
                            // only water, leaves the gas input visible.
                            if(StringUtil.isNotEmpty(meterHousingList.get(i).getType())){
                                switch (meterHousingList.get(i).getType()) {
                                    //水表
                                    case "10":{
                                        mCbxx_water.setVisibility(View.VISIBLE);
                                        b_fw_wysbbb.setVisibility(View.GONE);
                                        tv_fw_sbtype.setText(meterType);
                                    }
                                    break;
                                    //热水表
                                    case "20":{
                                        wy_cbxx_rsb.setVisibility(View.VISIBLE);
                                        b_fw_wyrsbbb.setVisibility(View.GONE);
                                        tv_fw_rsbtype.setText(meterType);
                                    }
                                    break;
                                    //燃气表
                                    case "30":{
                                        mCbxx_ranqi.setVisibility(View.VISIBLE);
                                        b_fw_wtrqbb.setVisibility(View.GONE);
                                        tv_fw_rqtype.setText(meterType);
                                    }
                                    break;
                                    //电表
                                    case "40":{
                                        mCbxx_dian.setVisibility(View.VISIBLE);
                                        b_fw_wydbbb.setVisibility(View.GONE);
                                        tv_fw_dbtype.setText(meterType);
                                    }
                                    break;
                                    //暖气表
                                    case "50":{
                                        wy_cbxx_zs.setVisibility(View.VISIBLE);
                                        b_fw_wyzsbbb.setVisibility(View.GONE);
                                        tv_fw_zsbtype.setText(meterType);
                                    }
                                    break;
                                    default: break;
                                }
                            }
                        }
                    }
                } else {
                    // No meters: back to the placeholder state that initData sets up.
                    mCbxx_ranqi.setVisibility(View.GONE);
                    mCbxx_water.setVisibility(View.GONE);
                    mCbxx_dian.setVisibility(View.GONE);
                    wy_cbxx_zs.setVisibility(View.GONE);
                    wy_cbxx_rsb.setVisibility(View.GONE);

                    b_fw_wtrqbb.setVisibility(View.VISIBLE);
                    b_fw_wysbbb.setVisibility(View.VISIBLE);
                    b_fw_wydbbb.setVisibility(View.VISIBLE);
                    b_fw_wyzsbbb.setVisibility(View.VISIBLE);
                    b_fw_wyrsbbb.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    //房屋配置
    private void getHouseConfigure() {
        // Posts the house and parent ids with status "1" and appends a row for each returned
        // configuration item.
        String url = NetUrl.GET_HOUSE_PEIZHI;//获取房屋配置的URL

        JSONObject paramsJSON = new JSONObject();

        // The host activity's house id comes first here and Constants.HOUSEID second, the reverse
        // of getMeterList.
        if(StringUtil.isNotEmpty(( (TenantSigningActivity)getActivity()).getHouseId())){
            paramsJSON.put("houseId", ( (TenantSigningActivity)getActivity()).getHouseId());
        }else{
            if(StringUtil.isNotEmpty(Constants.HOUSEID)){
                paramsJSON.put("houseId", Constants.HOUSEID);
            }
        }
        // Constants.PARENTID comes first, then the parent id of the host's PersonInfo; with
        // neither, no parentHouseId is sent.
        if(StringUtil.isNotEmpty(Constants.PARENTID)){
            paramsJSON.put("parentHouseId", Constants.PARENTID);
        }else{
            if( ( (TenantSigningActivity)getActivity()).getPersonInfo() != null && StringUtil.isNotEmpty(( (TenantSigningActivity)getActivity()).getPersonInfo().getParentId())){
                paramsJSON.put("parentHouseId", ( (TenantSigningActivity)getActivity()).getPersonInfo().getParentId());

            }
        }
        paramsJSON.put("status", "1");
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(String response) {
                ResultArray<HouseConfigure> tResultObj = (ResultArray<HouseConfigure>) JSON.parseObject(response.toString(), new TypeToken<ResultArray<HouseConfigure>>() {
                }.getType());

                // Each non-null item is appended through initWY and so starts as selected; rows
                // are added to any that already exist.
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null   && tResultObj.getResult().getList().size() > 0) {
                    for (int i = 0; i < tResultObj.getResult().getList().size(); i++) {
                        if(tResultObj.getResult().getList().get(i) != null){
                            initWY(tResultObj.getResult().getList().get(i),1);
                        }
                    }

                }
            }
        });


    }
    /**
     * Refreshes wy_bean through getContent before returning it, so callers get the current photos
     * and lists.
     */
    public MyWuYeBean getWy_bean() {
        getContent();
        return wy_bean;
    }


    /**
     * Asks the server to validate the tenant's id card and launches the next screen only when the
     * result's isLegal is true. A missing id card shows a toast without sending a request, and a
     * failed request is ignored.
     */
    public void checkIdcard(MyZuKeBean zuKeBean) {

        String url = NetUrl.VALIDATE_IDCARD;

        JSONObject paramsJSON = new JSONObject();
        if(zuKeBean != null && StringUtil.isNotEmpty(zuKeBean.getZ_IdCard())){
            paramsJSON.put("idCard", zuKeBean.getZ_IdCard());
        }else {
            Utils.showToast(getActivity(), "请检查身份证号！");
            return;
        }
        AbHttpManager.getInstance().post(getActivity(), url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess(String response) {
                JSONObject status = JSON.parseObject(response);
                // The response's "result" field is parsed again as its own JSON object; when it is
                // missing, nothing happens.
                JSONObject result = JSON.parseObject(status.getString("result"));
                if(result != null){
                    if(result.getBoolean("isLegal")){
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // Same extra keys as the two launches in onClick, so the next screen gets
                        // one bundle shape from every path.
                        bundle.putSerializable("bean", myHeTongBean);
                        bundle.putSerializable("ZuKeBean", mZuKeBean);
                        bundle.putSerializable("Wy_bean", getWy_bean());
                        bundle.putString("houseId", ((TenantSigningActivity)getActivity()).getHouseId());
                        bundle.putSerializable("PersonInfo",personInfo);

                        TenantSigningActivity activity = (TenantSigningActivity)getActivity();

                        bundle.putString("houseStatus",activity.houseStatus);
                        bundle.putString("pacId",pacId);
                        bundle.putString("isSet",isSet);
                        bundle.putString("shoudingStatus",activity.shoudingStatus);
                        if(StringUtil.isNotEmpty(((TenantSigningActivity)getActivity()).getStatus())){
                            bundle.putString("status", ((TenantSigningActivity)getActivity()).getStatus());
                        }

                        intent.setClass(getContext(), CheckIncomeAndExpenditureActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }else {
                        // An illegal id card only shows a toast; the user stays on this page with
                        // the form unchanged.
                        Utils.showToast(getActivity(), "请检查身份证号");
                    }
                }
            }
        });

    }

}
