/*
 * Shows the details of one house reservation and offers the actions that follow from it. initData
 * reads an AppointBean from the intent extra "appointBean" and closes the screen if it is missing.
 * dataForView then derives houseTypecode from the bean's flags, dims the actions the user lacks
 * permission for and shows the first house picture. If the network is up, it posts the house id to
 * fetch reservation details, which setYuDingInfo writes into the views. Clicks repeat the same
 * permission checks, this time with a toast, before opening the unsubscribe or signing screens or
 * dialing the tenant. inspectButtonQuanXian depends on houseTypecode, so it only grants anything
 * after dataForView has set that code.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.AppointBean;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.YuDingInFoBean;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.manager.PermissionManager;
import com.ralnedor.pms.ui.widget.PhotoHorizontalScrollView;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ReserveDetailsActivity extends BaseActivity {
    /**
     * Set in initView and cleared in forBack or onDestroy. Other code can reach the running screen through it
     * while it is open.
     */
    public static ReserveDetailsActivity instance = null;
    /**
     * Holds the application context rather than the activity. It is used for inflating, network
     * calls, some toasts and starting the next screens.
     */
    private Context mContext;
    /**
     * Filled in initData from the intent. It supplies the house id, the pictures and the tenant
     * data used by dataForView and by every click branch.
     */
    private AppointBean appointBean;

    private ImageView house_pic;
    private TextView house_name;
    private TextView house_adress;
    /**
     * Starts empty and is appended to in setYuDingInfo, which builds the building, unit and room
     * text from the fetched house.
     */
    private String address = "";
    private TextView house_jut;
    private TextView house_adress_num;
    private TextView house_price;
    /**
     * Bottom confirm button. When permitted, it opens TenantSigningActivity with the tenant data.
     */
    private TextView sure_bt_gr_down;
    //租客信息
    private TextView tv_mpi_zName;
    private TextView tv_aai_ssystype;
    private TextView tv_mpi_zSex;
    private TextView tv_mpi_phone_num;
    private TextView tv_mpi_sfz_num;
    private TextView tv_mpi_bank_num;
    private TextView tv_mpi_bank_name;
    private TextView tv_api_zjtype;
    private TextView tv_mpi_jjlxr_name;
    private TextView tv_mpi_bank_sdtime;
    /**
     * Hidden in initView and shown by setYuDingInfo only when the fetched details carry pictures.
     */
    private PhotoHorizontalScrollView dhs_mpi_photo;
    /**
     * Container that receives one inflated row per responsible person in the fetched details, or
     * is hidden when there are none.
     */
    private LinearLayout ll_aai_sdr;
    /**
     * Action buttons. one leads to unsubscribing, two dials the tenant, and three only shows a
     * toast when permitted.
     */
    private LinearLayout ll_homepage_one, ll_homepage_two, ll_homepage_three;

    /**房子的类型*/
    public String houseTypecode = "";
    /**预定信息实体*/
    YuDingInFoBean yuDingInFo = null;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = getApplicationContext();
        instance = this;
        // The inflated layout is handed to the base layout through addViewToParentLayout, and
        // every view below is looked up inside it.
        View view = View.inflate(mContext, R.layout.activity_reservedetails, null);
        addViewToParentLayout(view);
        house_pic = (ImageView) view.findViewById(R.id.house_pic);
        house_name = (TextView) view.findViewById(R.id.house_name);
        house_adress = (TextView) view.findViewById(R.id.house_adress);
        house_jut = (TextView) view.findViewById(R.id.house_jut);
        house_adress_num = (TextView) view.findViewById(R.id.house_adress_num);
        house_price = (TextView) view.findViewById(R.id.house_price);
        //租客信息
        tv_mpi_zName = (TextView) view.findViewById(R.id.tv_mpi_zName);
        tv_aai_ssystype = (TextView) view.findViewById(R.id.tv_aai_ssystype);
        tv_mpi_zSex = (TextView) view.findViewById(R.id.tv_mpi_zSex);
        tv_mpi_phone_num = (TextView) view.findViewById(R.id.tv_mpi_phone_num);
        tv_mpi_sfz_num = (TextView) view.findViewById(R.id.tv_mpi_sfz_num);
        tv_mpi_bank_num = (TextView) view.findViewById(R.id.tv_mpi_bank_num);
        tv_api_zjtype = (TextView) view.findViewById(R.id.tv_api_zjtype);
        tv_mpi_bank_name = (TextView) view.findViewById(R.id.tv_mpi_bank_name);
        tv_mpi_bank_sdtime = (TextView) view.findViewById(R.id.tv_mpi_bank_sdtime);
        tv_mpi_jjlxr_name = (TextView) view.findViewById(R.id.tv_mpi_jjlxr_name);
        dhs_mpi_photo = (PhotoHorizontalScrollView) view.findViewById(R.id.dhs_mpi_photo);
        ll_aai_sdr = (LinearLayout) view.findViewById(R.id.ll_aai_sdr);

        ll_homepage_one = (LinearLayout) view.findViewById(R.id.ll_homepage_one);
        ll_homepage_two = (LinearLayout) view.findViewById(R.id.ll_homepage_two);
        ll_homepage_three = (LinearLayout) view.findViewById(R.id.ll_homepage_three);
        sure_bt_gr_down = (TextView) view.findViewById(R.id.sure_bt_gr_down);
        // Kept hidden until setYuDingInfo knows whether there are pictures to show.
        dhs_mpi_photo.setVisibility(View.GONE);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(v_tfour_status_bar);
        tv_tfour_name.setText("预定详情");
    }

    @Override
    protected void initData() {
        // When the extra is absent, the screen finishes and dataForView never runs, so the later
        // code can assume appointBean is non-null.
        appointBean = (AppointBean) getIntent().getSerializableExtra("appointBean");
        if (appointBean == null) {
            finish();
        } else {
            dataForView();
        }
    }

    /**
     * 动态刷新界面
     */
    private void dataForView() {
        // Derives houseTypecode from the flags. For example, isJizhong "0" and isShared "1" give
        // "4" when houseId equals parenthouseId, and "2" when they differ. Both flags "0" give
        // "3".
        if (appointBean != null && appointBean.getHouseShouding() != null && StringUtil.isNotEmpty(appointBean.getHouseShouding().getHouseId())) {
            if ("1".equals(appointBean.getIsJizhong())) {
                houseTypecode = "1";
            } else if ("0".equals(appointBean.getIsJizhong()) && "1".equals(appointBean.getIsShared())) {
                if (appointBean.getHouseShouding().getHouseId().equals(appointBean.getHouseShouding().getParenthouseId())) {
                    houseTypecode = "4";
                } else {
                    houseTypecode = "2";
                }
            } else if ("0".equals(appointBean.getIsJizhong()) && "0".equals(appointBean.getIsShared())) {
                houseTypecode = "3";
            }
        } else {
            Utils.showToast(this, "没有获取到有效的房源标识!");
            // finish() does not end this method. The permission checks below still run, and
            // because houseTypecode is still "" each of them returns false and dims its button.
            finish();
        }

        // Passing false suppresses the toast here. The button stays clickable, and a click
        // rechecks permission and explains the refusal.
        if (!inspectButtonQuanXian(false, "fq_ft_hz_zktd", "fq_ft_zz_zktd", "fq_ft_jz_zktd")) {
            ll_homepage_one.setAlpha(0.4f);
        }

        if (!inspectButtonQuanXian(false, "fq_ft_hz_tjcb", "fq_ft_zz_tjcb", "fq_ft_jz_tjcb")) {
            ll_homepage_three.setAlpha(0.4f);
        }

        if (!inspectButtonQuanXian(false, "fq_ft_hz_zkqy", "fq_ft_zz_zkqy", "fq_ft_jz_zkqy")) {
            // The confirm button gets a gray background, not lowered alpha like the other two
            // actions.
            sure_bt_gr_down.setBackgroundResource(R.drawable.background_round_leftbutton_gray);
        }


        // Only the first picture is used. Its small URL is preferred and its big URL is the
        // fallback. If neither passes isUrl, house_pic keeps its layout image.
        if (appointBean.getPicList() != null && appointBean.getPicList().size() > 0) {
            if (StringUtil.isNotEmpty(appointBean.getPicList().get(0).getSmall()) && StringUtil.isUrl(appointBean.getPicList().get(0).getSmall())) {
                ImageLoaderUtil.setImageView(appointBean.getPicList().get(0).getSmall(), house_pic);
            } else if (StringUtil.isNotEmpty(appointBean.getPicList().get(0).getBig()) && StringUtil.isUrl(appointBean.getPicList().get(0).getBig())) {
                ImageLoaderUtil.setImageView(appointBean.getPicList().get(0).getBig(), house_pic);
            }
        } else {
            house_pic.setImageResource(R.drawable.small_five);
        }
        // Without network no request is made, and the detail fields keep their layout text.
        if (isNetworkAvailable(mContext)) {
            getHousYuDingInFo();
        }
    }

    /**
     * 获取房源预定信息详情
     */
    private void getHousYuDingInFo() {
        String url = NetUrl.Fy_GET_YDMSG;
        JSONObject paramsJSON = new JSONObject();
        try {
            // houseId is only added when it is non-empty. Otherwise an empty JSON object is
            // posted.
            if (appointBean.getHouseShouding()!=null&&StringUtil.isNotEmpty(appointBean.getHouseShouding().getHouseId())) {
                paramsJSON.put("houseId",appointBean.getHouseShouding().getHouseId());
            }
            Log.e("TAG------", "根据ID获取房源预定详情URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                Log.e("TAG------", "根据ID获取房源预定详情返回：" + response);
                // Parse errors are caught and reported; a failed request is reported by
                // AbHttpManager. The screen then keeps only what dataForView set.
                try {
                    //获取带有result对象的对象
                    ResultObj<YuDingInFoBean> tResultObj = JSON.parseObject(response.toString(),
                            new TypeToken<ResultObj<YuDingInFoBean>>() {
                            }.getType());
                    // A null result leaves yuDingInFo null, and setYuDingInfo is not called.
                    if (tResultObj.getResult() != null) {
                        yuDingInFo = tResultObj.getResult();
                        setYuDingInfo();
                    }
                } catch (Exception e) {
                    Utils.showToast(mContext, "获取预定详情失败!");
                }
            }

            // Nothing is done here, so the views keep what dataForView set.
            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 设置视图上的预定信息
     */
    private void setYuDingInfo() {
        // The house block is skipped entirely when the details carry no house.
        if (yuDingInFo.getHouse()!=null) {
            if (StringUtil.isNotEmpty(yuDingInFo.getHouse().getQuyuCName())) {
                house_name.setText(yuDingInFo.getHouse().getQuyuCName());
            }
            if (StringUtil.isNotEmpty(yuDingInFo.getHouse().getLouNo())) {
                // Parts are appended only when present. For example, louNo "3", men "2" and fangNo
                // "501" give "3栋2单元-501室". Without men, the result is "3栋-501室".
                address = address + yuDingInFo.getHouse().getLouNo() + "栋";
            }
            if (StringUtil.isNotEmpty(yuDingInFo.getHouse().getMen())) {
                address = address + yuDingInFo.getHouse().getMen() + "单元";
            }
            if (StringUtil.isNotEmpty(yuDingInFo.getHouse().getFangNo())) {
                address = address + "-" + yuDingInFo.getHouse().getFangNo() + "室";
            }
            house_adress.setText(address);
            // A room name is shown with a background. Without one, the label is hidden.
            if (StringUtil.isNotEmpty(yuDingInFo.getHouse().getFangjianName())) {
                house_jut.setText(yuDingInFo.getHouse().getFangjianName());
                house_jut.setBackgroundResource(R.drawable.text_back);
            } else {
                house_jut.setVisibility(View.GONE);
            }
            String str = "";
            // Halls come first, then rooms, then bathrooms. For example, ting "1", shi "2" and wei
            // "1" give "1厅2室1卫". Missing parts are dropped.
            if (StringUtil.isNotEmpty(yuDingInFo.getHouse().getTing())) {
                str = str + yuDingInFo.getHouse().getTing() + "厅";
            }
            if (StringUtil.isNotEmpty(yuDingInFo.getHouse().getShi())) {
                str = str + yuDingInFo.getHouse().getShi() + "室";
            }
            if (StringUtil.isNotEmpty(yuDingInFo.getHouse().getWei())) {
                str = str + yuDingInFo.getHouse().getWei() + "卫";
            }
            house_adress_num.setText(str);
            // The rent view is hidden when the value is null or the empty string.
            if (yuDingInFo.getHouse().getZujin() == null || "".equals(yuDingInFo.getHouse().getZujin())) {
                house_price.setVisibility(View.GONE);
            } else {
                // For example, zujin "1500" is shown as "1500元/月".
                house_price.setText(yuDingInFo.getHouse().getZujin() + "元/月");
            }
        }
        //租客
        if (yuDingInFo.getZukeName()!=null) {
            tv_mpi_zName.setText(yuDingInFo.getZukeName());
        }
        if (yuDingInFo.getZukePhone()!=null) {
            tv_mpi_phone_num.setText(yuDingInFo.getZukePhone());
        }
        if (StringUtil.isNotEmpty(yuDingInFo.getCertificateType())) {
            // Only codes "1" to "4" set a label. Any other value leaves the layout's label text
            // unchanged.
            switch (yuDingInFo.getCertificateType()) {
                case "1":
                    tv_api_zjtype.setText("身份证: ");
                    break;
                case "2":
                    tv_api_zjtype.setText("护照: ");
                    break;
                case "3":
                    tv_api_zjtype.setText("港澳通行证: ");
                    break;
                case "4":
                    tv_api_zjtype.setText("台湾同胞证: ");
                    break;
            }
        }
        if (yuDingInFo.getZukeSfz()!=null) {
            tv_mpi_sfz_num.setText(yuDingInFo.getZukeSfz());
        }
        // "1" marks the amount as pre-collected and "2" as actually collected. Other values leave
        // the label unchanged.
        if (StringUtil.isNotEmpty(yuDingInFo.getDepositIndentType())) {
            if ("1".equals(yuDingInFo.getDepositIndentType())) {
                tv_aai_ssystype.setText("预收：");
            } else if ("2".equals(yuDingInFo.getDepositIndentType())) {
                tv_aai_ssystype.setText("实收：");
            }
        }
        if (yuDingInFo.getMoney()!=null) {
            tv_mpi_bank_num.setText(yuDingInFo.getMoney());
        }
        if (yuDingInFo.getAcceptDate()!=null) {
            tv_mpi_bank_sdtime.setText(yuDingInFo.getAcceptDate());
        }
        if (yuDingInFo.getEndtime()!=null) {
            // The end time is written into tv_mpi_bank_name.
            tv_mpi_bank_name.setText(yuDingInFo.getEndtime());
        }
        if (yuDingInFo.getRemark()!=null) {
            tv_mpi_jjlxr_name.setText(yuDingInFo.getRemark());
        }
        if (yuDingInFo.getHouseShoudingFzrList()!=null&&yuDingInFo.getHouseShoudingFzrList().size()>0) {
            // One row is added per non-null list entry, and null entries are skipped. A non-empty
            // type other than "0" to "3" falls back to the same label as "0". An empty type leaves
            // the row's label unchanged.
            for (int i = 0; i < yuDingInFo.getHouseShoudingFzrList().size(); i++) {
                // Each row is inflated without a parent and then added to ll_aai_sdr.
                View views = LayoutInflater.from(mContext).inflate(R.layout.activity_reservedetails_item, null);
                TextView tv_apsi_sdrtype = (TextView) views.findViewById(R.id.tv_apsi_sdrtype);
                TextView tv_apsi_sdrname = (TextView) views.findViewById(R.id.tv_apsi_sdrname);
                if (yuDingInFo.getHouseShoudingFzrList().get(i) != null) {
                    if (StringUtil.isNotEmpty(yuDingInFo.getHouseShoudingFzrList().get(i).getType())) {
                        switch (yuDingInFo.getHouseShoudingFzrList().get(i).getType()) {
                            case "0":
                                tv_apsi_sdrtype.setText("业务员");
                                break;
                            case "1":
                                tv_apsi_sdrtype.setText("文秘");
                                break;
                            case "2":
                                tv_apsi_sdrtype.setText("呼叫中心文秘");
                                break;
                            case "3":
                                tv_apsi_sdrtype.setText("管家");
                                break;
                            default:
                                tv_apsi_sdrtype.setText("业务员");
                                break;
                        }
                    }
                    // The name is set only when the person object exists and its nickname is
                    // non-empty.
                    if (yuDingInFo.getHouseShoudingFzrList().get(i).getShoudingfzr() != null && StringUtil.isNotEmpty(yuDingInFo.getHouseShoudingFzrList().get(i).getShoudingfzr().getNickName())) {
                        tv_apsi_sdrname.setText(yuDingInFo.getHouseShoudingFzrList().get(i).getShoudingfzr().getNickName());
                    }
                    ll_aai_sdr.addView(views);
                }
            }
        } else {
            ll_aai_sdr.setVisibility(View.GONE);
        }
        // The strip is made read-only, with no adding and disabled, before it is filled.
        dhs_mpi_photo.setIsCanAdd(false);
        dhs_mpi_photo.setEnabled(false);
        if (yuDingInFo.getPicList()!=null&&yuDingInFo.getPicList().size()>0) {
            List<PicUrl> list = yuDingInFo.getPicList();
            dhs_mpi_photo.setPhotoView(list, false);
            dhs_mpi_photo.setVisibility(View.VISIBLE);
        } else {
            dhs_mpi_photo.setVisibility(View.GONE);
        }
    }

    /**
     * 判断当前房源类型及是否有它的权限
     *
     * @param mHZKey 合作
     * @param mZZKey 自主
     * @param mJZKey 集中
     * @return true为有权限，false为无权限
     */
    private boolean inspectButtonQuanXian(boolean toast, String mHZKey, String mZZKey, String mJZKey) {
        // Starts false, so a missing PermissionManager or an unmatched houseTypecode (including
        // "") yields no permission.
        boolean havePermissions = false;
        if (PermissionManager.instance() != null) {
            switch (houseTypecode) {
                // 集中
                case "1":
                    // Only the concentrated type has this branch. When StringUtil.isNotEmpty(mJZKey)
                    // is false, permission is granted without asking PermissionManager.
                    if (StringUtil.isNotEmpty(mJZKey)) {
                        if (PermissionManager.instance().judgeHouseTypePower(mJZKey)) {
                            havePermissions = true;
                        }
                    } else {
                        havePermissions = true;
                    }
                    break;
                case "2":
                case "4":
                    // Types "2" and "4" both use the first key.
                    if (PermissionManager.instance().judgeHouseTypePower(mHZKey)) {
                        havePermissions = true;
                    }
                    break;
                // 自主
                case "3":
                    if (PermissionManager.instance().judgeHouseTypePower(mZZKey)) {
                        havePermissions = true;
                    }
                    break;
            }
        }
        // The refusal toast is shown only when a click asks for it. dataForView passes false.
        if (toast && !havePermissions) {
            Utils.showToast(this, "您还没有权限");
        }
        return havePermissions;
    }


    @Override
    protected void initOnclickListenter() {
        // The activity itself is the listener, so every click lands in onClick below.
        iv_tfour_back.setOnClickListener(this);
        ll_homepage_one.setOnClickListener(this);
        ll_homepage_two.setOnClickListener(this);
        ll_homepage_three.setOnClickListener(this);
        sure_bt_gr_down.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Whatever keyCode is passed in, this closes the screen through forBack.
        forBack();
    }

    @Override
    public void onClick(View v) {
        // One bundle is created per click and filled only by the branch that starts a new screen.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_tfour_back://返回
                forBack();
                break;
            case R.id.ll_homepage_one://退定
                if (inspectButtonQuanXian(true, "fq_ft_hz_zktd", "fq_ft_zz_zktd", "fq_ft_jz_zktd")) {
                    // The house id goes to HousingUnsubscribeActivity as "td_fyid". Without a
                    // usable id, only a toast is shown.
                    if (appointBean != null && appointBean.getHouseShouding() != null && StringUtil.isNotEmpty(appointBean.getHouseShouding().getHouseId())) {
                        bundle.putString("td_fyid", appointBean.getHouseShouding().getHouseId());
                        startActivity(new Intent(mContext, HousingUnsubscribeActivity.class).putExtras(bundle));
                    } else {
                        Utils.showToast(this,"房源不可用!");
                    }
                }
                break;
            case R.id.ll_homepage_two://联系租客
                // The phone comes from houseShouding. The text given to Utils.callPhone is also
                // shown here when houseShouding is absent.
                if (appointBean.getHouseShouding()!=null) {
                    Utils.callPhone(appointBean.getHouseShouding().getZukePhone(), "暂无客户电话!", this);
                } else {
                    Utils.showToast(this,"暂无客户电话!");
                }
                break;
            case R.id.ll_homepage_three:
                // Apart from the permission check, this action only shows a toast.
                if (inspectButtonQuanXian(true, "fq_ft_hz_tjcb", "fq_ft_zz_tjcb", "fq_ft_jz_tjcb")) {
                    Utils.showToast(mContext, "即将上线");
                }
                break;
            case R.id.sure_bt_gr_down://底部确认按钮
                // Nothing happens when houseShouding is null, even with permission.
                if (inspectButtonQuanXian(true, "fq_ft_hz_zkqy", "fq_ft_zz_zkqy", "fq_ft_jz_zkqy")) {
                    if (appointBean.getHouseShouding() != null) {
                        PersonInfo personInfo = new PersonInfo();
                        personInfo.setName(appointBean.getHouseShouding().getZukeName());
                        personInfo.setPhone(appointBean.getHouseShouding().getZukePhone());
                        personInfo.setSfzNo(appointBean.getHouseShouding().getZukeSfz());
                        // The certificate type is only available after the details request has
                        // succeeded, so it is omitted before that.
                        if (yuDingInFo!=null&&StringUtil.isNotEmpty(yuDingInFo.getCertificateType())) {
                            bundle.putString("zuKesfType",yuDingInFo.getCertificateType());
                        }
                        // houseId and parentHouseId are always put, even when null. The name,
                        // phone and end time are added only when non-empty.
                        bundle.putString("houseId", appointBean.getHouseShouding().getHouseId());
                        bundle.putString("parentHouseId", appointBean.getHouseShouding().getParenthouseId());
                        if (StringUtil.isNotEmpty(appointBean.getHouseShouding().getZukeName())) {
                            bundle.putString("zuKeName",appointBean.getHouseShouding().getZukeName());
                        }
                        if (StringUtil.isNotEmpty(appointBean.getHouseShouding().getZukePhone())) {
                            bundle.putString("zuKePhone",appointBean.getHouseShouding().getZukePhone());
                        }
                        if (StringUtil.isNotEmpty(appointBean.getHouseShouding().getEndtime())) {
                            // The reservation end time is passed under the key "StartTime".
                            bundle.putString("StartTime",appointBean.getHouseShouding().getEndtime());
                        }
                        // A missing contract number becomes "" in PersonInfo.
                        if (appointBean.getHetongNo() != null) {
                            personInfo.setHeTongNum(appointBean.getHetongNo());
                        } else {
                            personInfo.setHeTongNum("");
                        }
                        personInfo.setXinQianAndXuQian("1");
                        //跳到签约
                        bundle.putSerializable("PersonInfo", personInfo);
                        startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(bundle));
                    }
                }
                break;
        }
    }

    public void forBack() {
        // instance is cleared before finishing, so code reaching through it stops seeing this
        // screen right away.
        instance = null;
        finish();
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points here. This way, destroying an older screen
        // does not clear a newer one that has already replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
