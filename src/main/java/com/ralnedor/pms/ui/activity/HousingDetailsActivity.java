/*
 * Shows one rental house and runs its actions. initView reads ids and a type code from the intent.
 * initData, which UploadBean events run again, calls getHouseInFo; that stores the server record
 * in housingItem, recomputes houseTypecode, fetches sibling rooms for types "2" and "4", and
 * starts a chain through getHousePeiZhi, then getHeZuPeiZhi for type "2", ending in
 * setHouseInfoValue, which fills the page. Clicks on the icons, the bottom grid and the more
 * dialog pass havePermissions with houseTypecode. They then open another screen with ids from
 * housingItem or call flagOrCancelFunction, whose success reloads the page.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.HouseConfigure;
import com.ralnedor.pms.bean.HouseFuZeRens;
import com.ralnedor.pms.bean.HouseName;
import com.ralnedor.pms.bean.HouseShouding;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.UploadBean;
import com.ralnedor.pms.enums.HouseOperation;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.HouseDetailsSelectSonListenerInterface;
import com.ralnedor.pms.interfaces.HousingDetailsMoreBottonListener;
import com.ralnedor.pms.interfaces.OnClickListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.ChildHouseConfigAdapter;
import com.ralnedor.pms.ui.adapter.GuideAdapter;
import com.ralnedor.pms.ui.adapter.HouseConfigAdapter;
import com.ralnedor.pms.ui.widget.HousingDetailsMoreBottonDialog;
import com.ralnedor.pms.ui.widget.MyComponent;
import com.ralnedor.pms.ui.widget.MyGridView;
import com.ralnedor.pms.ui.widget.PromptDialog;
import com.ralnedor.pms.ui.widget.RoundImageView;
import com.ralnedor.pms.ui.widget.SkipComponent;
import com.ralnedor.pms.utils.GuideBuilderUtil;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.guoqi.highlightview.Guide;
import com.guoqi.highlightview.GuideBuilder;
import com.photoselector.model.PhotoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import static com.ralnedor.pms.enums.HouseOperation.*;

/**
 * 房源管理--->房源详情
 *
 */
public class HousingDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public static HousingDetailsActivity instance = null;
    /**
     * Rebuilt on every load. getHouseInFo resets it to "", then setHousingInfoUI appends a space
     * and the third area name, then the building, unit and room text, then the layout key and room
     * name. For example, area name "X", building "3", unit "2" and room "501" give " X3座栋2单元501室"
     * before the layout part. It is passed on to the booking, income and move-out screens, so
     * those screens see whatever the last fill produced.
     */
    private String address = "";
    /**
     * Screen width from Constants. initData sets the photo pager height to wid / 1.4, truncated to
     * int, so a width of 1080 gives 771.
     */
    private int wid = 0;
    /**
     * Message shown when the placeholder image is tapped. getPhotoUrl switches it between the
     * no-pictures text and a loading text, and setHousingInfoUI sets a network text when no
     * network is available.
     */
    private String toast = "没有图片可供查看";
    /**
     * Photos of the current house. getPhotoUrl clears it before adding the new list, so a reload
     * replaces the photos rather than appending to them. The same list object is then stored on
     * housingItem, where the full-screen viewer reads it.
     */
    private ArrayList<PicUrl> photoUrlList = new ArrayList<>();
    /**
     * Index of the page now shown in the photo pager, updated by setImageBackground. A page tap
     * passes it to HousingPhotoShowActivity so the viewer opens on the photo being looked at.
     */
    private int photoIndext = 0;
    private TextView tv_hif_daizu; // 待租几天
    private ImageView iv_hif_state_label; // 房源状态的标签图片

    private LinearLayout ll_hid_smartLock, lin_housinfo_ggpz, lin_housinfo_fjpz; // 智能门锁的布局, 共用配置的布局, 房间配置的布局

    private ImageView iv_hti_zhuan_zu, iv_hti_shen_tui; //转租、申退
    private ImageView iv_hif_addshare; //分享

    /**
     * Created only in setMoreButtonAndBottomButton. getAllHouseLockInfo takes a non-null value as
     * the sign that the page has already been drawn once, and only then rebuilds the buttons and
     * room grid itself.
     */
    private ChildHouseConfigAdapter houseZjConfigAdapter;

    /**
     * 底部按钮的点击事件
     */
    AdapterView.OnItemClickListener gridButtonOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            HouseOperation name = (HouseOperation) parent.getItemAtPosition(position);
            onClickMoreButton(name);
        }
    };

    /**
     * Every action reads the house through here. The toast does not stop the caller: null is still
     * returned, so callers that need a house test the result themselves.
     */
    public HouseType getHouseType() {
        if (housingItem == null) {
            Utils.showToast(this, "主房源不可用!");
        }
        return housingItem;
    }

    private Guide guide;
    private HouseType housingItem;
    /**
     * Type code that drives layout, requests and permission checks: "1" 集中, "2" 合租, "3" 散租 and "4"
     * 户型, as the switch comments mark them. The intent extra "code" sets it first, and
     * getHouseInFo recomputes it from the server record on each load.
     */
    public String houseTypecode = "";
    /**
     * Id of the house or room on screen. getHouseInFo, getHeZuPeiZhi and setDeleteHouse send it.
     * Tapping another room in the room grid replaces it and reloads the page for that room.
     */
    private String id = "";
    /**
     * Parent house id. On each load the server's parentId replaces the intent value. It keys the
     * sibling-room, configuration and manager requests.
     */
    private String parentId = "";
    /**
     * Step of the first-run guide. It starts at -1 because getHightLightView increments before it
     * reads, which gives 0 for the first step. getStringText reads the value without changing it,
     * so each step must call getHightLightView before getStringText.
     */
    private int tipIndex = -1;
    /**
     * Created and registered once in initData. The null check there keeps repeated initData runs,
     * such as those from UploadBean events, from registering a second receiver. onDestroy
     * unregisters it.
     */
    private EditHouseReceiver editHouseReceiver;
    /**
     * Title above the room grid. setMoreButtonAndBottomButton sets it to 空置房间 when the caller's
     * status is "21".
     */
    private  TextView mRoom;

    @Subscribe
    public void onEvent(UploadBean event) {
        // Any UploadBean event runs the whole of initData again: layout sizing, the status maps
        // (whose puts repeat harmlessly), the page reload and the first-run check. The receiver is
        // still registered only once.
        initData();

    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Application context, used for inflating, resources and most toasts. Dialogs and the
        // share and upload intents use the activity itself.
        mContext = getApplicationContext();
        // This static reference is cleared in forBack and onDestroy. Other places in this class use it as a
        // Context for toasts.
        instance = this;
        // The page layout is inflated and handed to addViewToParentLayout from BaseActivity after
        // removeTitle, so the findViewById calls below can find its views.
        View view = View.inflate(mContext, R.layout.activity_housingdetails, null);
        removeTitle();
        addViewToParentLayout(view);

        // A ClassCastException from an extra of another type lands in the catch, which resets
        // houseTypecode and parentId to "". id and housingItem keep whatever was read before the
        // failure.
        try {
            housingItem = (HouseType) getIntent().getSerializableExtra("housingItem");
            id = (String) getIntent().getSerializableExtra("id");
            if (StringUtil.isNotEmpty(id)) {
                // The global house id is written only when the value passes StringUtil.isNotEmpty.
                // Otherwise it keeps whatever an earlier screen stored.
                Constants.HOUSEID = id;
            }
            parentId = (String) getIntent().getSerializableExtra("parentId");
            if (StringUtil.isNotEmpty(parentId)) {
                Constants.PARENTID = parentId;
            }
            // Provisional type code from the caller. getHouseInFo overwrites it once the server
            // record arrives.
            houseTypecode = (String) getIntent().getSerializableExtra("code");
            // Lower-case housestatus is the caller's status filter and is separate from
            // houseStatus. Only the value "21" is acted on: setMoreButtonAndBottomButton then
            // keeps just the rooms with status "20" in the room grid.
            housestatus=(String)getIntent().getSerializableExtra("status");
        } catch (Exception e) {
            houseTypecode = "";
            parentId = "";
        }

        // Views that later steps update are looked up once here and kept in fields. The rest are
        // looked up at the point of use.
        tv_hif_daizu = (TextView) findViewById(R.id.tv_hif_daizu);
        iv_hif_state_label = (ImageView) findViewById(R.id.iv_hif_state_label);
        ll_hid_smartLock = (LinearLayout) findViewById(R.id.ll_hid_smartLock);
        lin_housinfo_ggpz = (LinearLayout) findViewById(R.id.lin_housinfo_ggpz);
        lin_housinfo_fjpz = (LinearLayout) findViewById(R.id.lin_housinfo_fjpz);
        iv_hti_zhuan_zu = (ImageView) findViewById(R.id.iv_hti_zhuan_zu);
        iv_hti_shen_tui = (ImageView) findViewById(R.id.iv_hti_shen_tui);
        iv_hif_addshare = (ImageView) findViewById(R.id.iv_hif_addshare);
        mRoom=(TextView) findViewById(R.id.tv_room);
        // Lock text and icon. getHouseInFo fills them from isLock and lockType.
        tv_lock = (TextView) findViewById(R.id.tv_lock);
        iv_lock_icon = (ImageView) findViewById(R.id.iv_lock_icon);
    }

    private TextView tv_lock;
    private ImageView iv_lock_icon;

    @Override
    protected void initTitleBar() {
        // Passes the title bar's status-bar spacer to addStatusBar from BaseActivity.
        addStatusBar(findViewById(R.id.v_hInfo_status_bar));
    }

    /**
     * houseStatus and shoudingStatus are assigned only in the "40" branch of
     * setMoreButtonAndBottomButton, and shoudingStatus only when houseStatus is "1". Otherwise
     * they keep null or the values of an earlier load. Per the bundle comments, houseStatus "0"
     * means tenant and "1" booking, and shoudingStatus "1" means booked in advance.
     */
    private String shoudingStatus, houseStatus, housestatus;

    @Override
    protected void initData() {
        // With a transparent status bar, a placeholder view is shown at STATUS_BAR_HEIGHT so the
        // content starts below the bar.
        if (Constants.STATUS_BAR_IS_TRANSPARENT) {
            View v_status_bar = findViewById(R.id.v_hInfo_ptStatus_bar);
            v_status_bar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lf = v_status_bar.getLayoutParams();
            lf.height = Constants.STATUS_BAR_HEIGHT;
            v_status_bar.setLayoutParams(lf);
        }
        // The lock row stays hidden until getHouseInFo decides from the lock fields whether to
        // show it and how.
        ll_hid_smartLock.setVisibility(View.GONE);
        // Only key presence matters: both maps are read with get() != null, so the Boolean value
        // is never looked at. Statuses "10" and "11" are the configuring set, and "9", "50", "51"
        // and "60" the not-rentable set. They choose the status label, the bottom buttons and
        // whether the sublet and move-out icons are hidden.
        peiZhiMap.put("10", true);
        peiZhiMap.put("11", true);
        buKeZuMap.put("9", true);
        buKeZuMap.put("50", true);
        buKeZuMap.put("51", true);
        buKeZuMap.put("60", true);
        // Without a network nothing is requested, and the page keeps its layout defaults.
        if (isNetworkAvailable(mContext)) {
            getHouseInFo();
        }
        // Cleared before the upload screen can run. onActivityResult reloads the photos only if
        // that screen set it to true.
        Constants.NO_MODIFY = false;
        // The status label, photo counter and vacancy badge start hidden. setHouseInfoValue and
        // getPhotoUrl show them once data is present.
        iv_hif_state_label.setVisibility(View.GONE);
        findViewById(R.id.ll_hif_photoNum).setVisibility(View.GONE);
        tv_hif_daizu.setVisibility(View.GONE);

        // 图片控件需要的属性
        wid = Constants.SCREEN_WIDTH;

        ViewGroup.LayoutParams vpager = ((RelativeLayout) findViewById(R.id.rl_hif_Vpager)).getLayoutParams();
        // The pager height is the width divided by 1.4 and truncated, so a width of 720 px gives
        // 514 px.
        vpager.height = (int) (wid / 1.4);
        ((RelativeLayout) findViewById(R.id.rl_hif_Vpager)).setLayoutParams(vpager);
        // The first-run guide appears once. The flag is committed as false before the guide
        // starts, so leaving halfway does not bring it back. Posting to the decor view runs the
        // guide after layout, when the target views have the width and screen location that
        // setGuide and the components need.
        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        if (sp.getBoolean("is_first_open_HousingInfoActivity", true)) {
            sp.edit().putBoolean("is_first_open_HousingInfoActivity", false).commit();
            View cv = getWindow().getDecorView();
            cv.post(new Runnable() {
                @Override
                public void run() {
                    showHighLight(getHightLightView(), getStringText());
                }
            });
        }
        // Registration is wrapped, so a failure only prints the trace and the page still loads.
        // The filter action is the same one EditHouseReceiver checks.
        try {
            if (editHouseReceiver == null) {
                IntentFilter filter = new IntentFilter("xiugaiHouseInfo");
                editHouseReceiver = new EditHouseReceiver();
                registerReceiver(editHouseReceiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initOnclickListenter() {

        // Each view below sends its clicks to onClick, which switches on the view id.
        gV(R.id.iv_hif_defaultImg).setOnClickListener(this); // 预设图片
        gV(R.id.iv_hif_addPhoto).setOnClickListener(this); // 添加照片
        iv_hif_addshare.setOnClickListener(this); //分享图片
        gV(R.id.ll_hif_address).setOnClickListener(this); // 地址点击事件
        gV(R.id.iv_house_more).setOnClickListener(this); // 更多按钮
        gV(R.id.iv_hif_back).setOnClickListener(this); // 返回
        ll_hid_smartLock.setOnClickListener(this); //智能门锁
        iv_hti_zhuan_zu.setOnClickListener(this); // 转租
        iv_hti_shen_tui.setOnClickListener(this); // 申退
        gV(R.id.iv_hti_zang_fang).setOnClickListener(this); // 脏房
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Key events reaching this BaseActivity hook go to forBack. They set result 108 and clear
        // instance exactly like the back arrow.
        forBack();
    }

    @Override
    public void onClick(View v) {
        // intent and bundle are created for every click, but only some cases fill and use them.
        // The map case replaces intent with a new one.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            case R.id.iv_hif_defaultImg:
                Utils.showToast(this, toast);
                break;
            case R.id.iv_hti_zhuan_zu: // 转租
                // Toggles sublet. isTurnRent "0" marks it and "1" cancels it. When shoudingStatus
                // is "1", cancelling is blocked by a dialog that leads to unsubscribing. "0" or
                // null goes straight through, and any other value does nothing. A null isTurnRent
                // does nothing.
                if (havePermissions(true, "fq_ft_hz_zkzz", "fq_ft_zz_zkzz", "fq_ft_jz_zkzz")) {
                    if (getHouseType().getIsTurnRent() != null) {
                        if ("0".equals(getHouseType().getIsTurnRent())) {
                            flagOrCancelFunction(BW_ZZ, true);
                        } else if ("1".equals(getHouseType().getIsTurnRent())) {
                            if (shoudingStatus != null) {
                                //提前预定，需要提前退订确认取消转租
                                if (shoudingStatus.equals("1")) {
                                    showDiaLog("取消转租", "此房源已被提前预定，取消转租需要先退订" +
                                            "确认取消转租请点击退订。", "退定");
                                } else if (shoudingStatus.equals("0")) {
                                    //正常预定，可以直接取消转租
                                    flagOrCancelFunction(BW_ZZ, false);
                                }
                            } else {
                                flagOrCancelFunction(BW_ZZ, false);
                            }
                        }
                    }
                }
                break;
            case R.id.iv_hti_shen_tui: // 申退
                if (havePermissions(true, "fq_ft_hz_st", "fq_ft_zz_st", "fq_ft_jz_st")) {
                    // Toggles the move-out request. Unlike sublet, an empty shoudingStatus counts
                    // as null, and any value other than "1" cancels directly. Only "1" shows the
                    // unsubscribe dialog.
                    if (getHouseType().getIsBack() != null) {
                        if ("0".equals(getHouseType().getIsBack())) {
                            flagOrCancelFunction(ST, true);
                        } else if ("1".equals(getHouseType().getIsBack())) {
                            if (shoudingStatus != null && !shoudingStatus.equals("")) {
                                if (shoudingStatus.equals("1")) {
                                    //提前预定，需要提前退订确认取消申退
                                    showDiaLog("取消申退", "此房源已被提前预定，取消申退需要先退订" +
                                            "确认取消申退请点击退订。", "退定");
                                } else {
                                    flagOrCancelFunction(ST, false);
                                }
                            } else {
                                flagOrCancelFunction(ST, false);
                            }
                        }
                    }
                }
                break;
            case R.id.iv_hti_zang_fang: // 脏房
                if (havePermissions(true, "fq_ft_hz_zf", "fq_ft_zz_zf", "fq_ft_jz_zf")) {
                    // The same toggle as the ZF case in onClickMoreButton: isDirty "1" cancels,
                    // and anything else, null included, marks.
                    if (getHouseType() != null) {
                        //是否是脏房是1，就要变成可管理的房源，否则，就变成脏房
                        if ("1".equals(getHouseType().getIsDirty())) {
                            flagOrCancelFunction(ZF, false);
                        } else {
                            flagOrCancelFunction(ZF, true);
                        }
                    }
                }
                break;
            case R.id.iv_hif_back:
                forBack();
                break;
            case R.id.iv_hif_addshare: // 分享
                // Builds the room list for the poster screen. Types "1" and "3" give one entry,
                // and "2" and "4" give every sibling in ziJianList, which stays empty until
                // getAllHouseLockInfo returns. Other codes give none. Sharing has no permission
                // check.
                ArrayList<HouseName> nameis = new ArrayList<HouseName>();
                switch (houseTypecode) {

                    case "1": // 集中
                        nameis.add(new HouseName(getHouseType().getId(), getHouseType().getFangjianName(), getHouseType().getParentId()));
                        break;
                    case "2":
                    case "4": //合租
                        for (HouseType houseType : ziJianList) {
                            nameis.add(new HouseName(houseType.getId(), houseType.getFangjianName(), houseType.getParentId()));
                        }
                        break;
                    case "3":// 散租
                        nameis.add(new HouseName(getHouseType().getId(), getHouseType().getFangjianName(), getHouseType().getParentId()));
                        break;
                    default:
                        break;

                }
                bundle.putSerializable("names", nameis);
                bundle.putSerializable("housingItem", housingItem);
                bundle.putSerializable("houseTypecode", houseTypecode);
                startActivity(new Intent(this,
                        PosterShareTwoActivity.class).putExtras(bundle));
                break;
            case R.id.iv_hif_addPhoto:
                // Same room list as sharing, but with a permission check. It is started for result
                // with HOUSING_UPLOAD so onActivityResult can reload the photos.
                if (havePermissions(true, "fq_ft_hz_sctp", "fq_ft_zz_sctp", "fq_ft_jz_sctp")) {
                    ArrayList<HouseName> names = new ArrayList<HouseName>();
                    switch (houseTypecode) {

                        case "1": // 集中
                            names.add(new HouseName(getHouseType().getId(), getHouseType().getFangjianName(), getHouseType().getParentId()));
                            break;
                        case "2":
                        case "4": //合租
                            for (HouseType houseType : ziJianList) {
                                names.add(new HouseName(houseType.getId(), houseType.getFangjianName(), houseType.getParentId()));
                            }
                            break;
                        case "3":// 散租
                            names.add(new HouseName(getHouseType().getId(), getHouseType().getFangjianName(), getHouseType().getParentId()));
                            break;
                        default:
                            break;

                    }
                    bundle.putSerializable("names", names);
                    bundle.putString("type", houseTypecode);
                    startActivityForResult(new Intent(this, UploadHousingPhotoActivity.class).putExtras(bundle), Constants.HOUSING_UPLOAD);
                }
                break;
            case R.id.iv_house_more:
                // 房源管理
                showMoreBotton();
                break;
            case R.id.ll_hif_address:
                //获取地图经纬度
                if (housingItem != null && StringUtil.isNotEmpty(housingItem.getLat()) && StringUtil.isNotEmpty(housingItem.getLng())) {
                    // Reached only when both coordinates pass StringUtil.isNotEmpty; otherwise the
                    // tap does nothing. The coordinates are strings, and a literal "0.0" in either
                    // one counts as no location.
                    if (housingItem.getLat().equals("0.0") || housingItem.getLng().equals("0.0")) {
                        Utils.showToast(mContext, "未获取到位置信息");
                        return;
                    }
                    intent = new Intent();
                    intent.setClass(mContext, HousingMapActivity.class);
                    // The map label joins the three area names, building, unit and room. For
                    // example, building "3", unit "2" and room "501" end it with "3号楼2单元501".
                    bundle.putSerializable("location", housingItem.getQuyuAName() + housingItem.getQuyuBName() + housingItem.getQuyuCName() + housingItem.getLouNo()
                            + "号楼" + housingItem.getMen() + "单元" + housingItem.getFangNo()); // 房源名称
                    bundle.putSerializable("lat", housingItem.getLat()); // 纬度
                    bundle.putSerializable("lng", housingItem.getLng()); // 经度
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }


    /**
     * The positive button label doubles as the action: "退定" opens HousingUnsubscribeActivity and
     * "退租" opens HousingOutRentActivity, both without extras. Any other label only closes the
     * dialog.
     */
    private void showDiaLog(String title, String message, final String state) {
        new AlertDialog.Builder(this).setTitle(title)
                .setMessage(message).setPositiveButton(state, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (state.equals("退定")) {
                    Intent intent = new Intent(HousingDetailsActivity.this, HousingUnsubscribeActivity.class);
                    startActivity(intent);
                } else if (state.equals("退租")) {
                    Intent intent = new Intent(HousingDetailsActivity.this, HousingOutRentActivity.class);
                    startActivity(intent);
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }


    /**
     * 查看更多的模块按钮
     */
    private void showMoreBotton() {
        // The dialog gets the house, the type code and both status maps to lay out its grid. It
        // sends each chosen operation to onClickMoreButton, and dismissing it needs no handling.
        new HousingDetailsMoreBottonDialog(this, getHouseType(), houseTypecode, peiZhiMap, buKeZuMap, new HousingDetailsMoreBottonListener() {

            @Override
            public void onDismiss() {
            }

            @Override
            public void onClickGridBotton(HouseOperation houseOperation) {
                onClickMoreButton(houseOperation);
            }
        });
    }

    /**
     * 预定入住
     *
     * @param b : true 是预订  false是修改
     */
    public void yuDing(boolean b) {
        // Opens the booking screen. b false adds isAddModify, for editing an existing booking. If
        // getHouseType() returns null, the three id keys are left out altogether. houseStatus and
        // shoudingStatus are sent as they stand and may be null.
        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        bundle.putString("houseStatus", houseStatus);
        bundle.putString("shoudingStatus", shoudingStatus);
        if (getHouseType() != null) {
            // Each id is passed only if it passes StringUtil.isNotEmpty. Otherwise "" is sent, so the
            // next screen always finds the key.
            if (StringUtil.isNotEmpty(getHouseType().getId())) {
                bundle.putSerializable("houseId", getHouseType().getId()); //合租时就是子id
            } else {
                bundle.putSerializable("houseId", ""); //合租时就是子id
            }
            if (StringUtil.isNotEmpty(getHouseType().getHetongNo())) {
                bundle.putSerializable("hetongNum", getHouseType().getHetongNo()); //合同编号
            } else {
                bundle.putSerializable("hetongNum", ""); //合同编号
            }
            if (StringUtil.isNotEmpty(getHouseType().getParentId())) {
                bundle.putSerializable("parentId", getHouseType().getParentId()); //合租时就是父id
            } else {
                bundle.putSerializable("parentId", ""); //合租时就是父id
            }
        }
        if (!b) {
            bundle.putBoolean("isAddModify", true);
        }
        startActivity(new Intent(mContext, HousingReserveActivity.class)
                .putExtras(bundle));
    }

    /**
     * 收支明细
     */
    public void shouZhi() {
        // Same id pattern as yuDing, but under other keys: parentHouseId, ChengZuId and HetongNo.
        // The SZ case calls this only with a non-null house.
        Bundle bundle = new Bundle();
        bundle.putString("address", address); // 房源地址
        if (getHouseType() != null) {
            if (StringUtil.isNotEmpty(getHouseType().getId())) {
                bundle.putSerializable("houseId", getHouseType().getId()); //合租时就是子id
            } else {
                bundle.putSerializable("houseId", ""); //合租时就是子id
            }
            if (StringUtil.isNotEmpty(getHouseType().getParentId())) {
                bundle.putSerializable("parentHouseId", getHouseType().getParentId()); //合租时就是父id
            } else {
                bundle.putSerializable("parentHouseId", ""); //合租时就是父id
            }
            if (StringUtil.isNotEmpty(getHouseType().getChengZuId())) {
                bundle.putSerializable("ChengZuId", getHouseType().getChengZuId()); //成租id
            } else {
                bundle.putSerializable("ChengZuId", ""); //成租id
            }
            if (StringUtil.isNotEmpty(getHouseType().getHetongNo())) {
                bundle.putSerializable("HetongNo", getHouseType().getHetongNo()); //合同编号
            } else {
                bundle.putSerializable("HetongNo", ""); //合同编号
            }
        }
        startActivity(new Intent(mContext, IncomeAndExpenditureActivity.class)
                .putExtras(bundle));
    }

    /**
     * 抄表
     */
    public void chaoBiao() {
        // A permitted user gets only a coming-soon toast.
        if (havePermissions(true, "fq_ft_hz_tjcb", "fq_ft_zz_tjcb", "fq_ft_jz_tjcb")) {
            Utils.showToast(mContext, "即将上线");
        }
    }

    /**
     * 退租
     */
    public void tuiZu() {
        // 权限判断
        if (havePermissions(true, "fq_ft_hz_zktz", "fq_ft_zz_zktz", "fq_ft_jz_zktz")) {
            // Needs housingItem and its chengzu record to be present. The ids are sent exactly as
            // read, with no "" fallback.
            Bundle bundle = new Bundle();
            bundle.putString("houseId", getHouseType().getId()); // 房源子Id
            bundle.putString("parentHouseId", getHouseType().getParentId()); // 房源父Id
            bundle.putString("ChengZuId", getHouseType().getChengzu().getId());  //租客 成租id

            bundle.putString("address", address); // 房源地址
            bundle.putString("houseStatus", houseStatus); //非空为预定或者是成租,空为既不预定也不是成租
            bundle.putString("shoudingStatus", shoudingStatus); //预订状态 1是预定 0不是预定
            startActivity(new Intent(mContext, HousingOutRentActivity.class)
                    .putExtras(bundle));
        }
    }

    /**
     * 签约，续签
     *
     * @param flag 1签约  2续签
     */
    public void qianYue(String flag) {
        // The path depends on the house status. "40" renews with tenant data. "30" fetches the
        // booking through getReserveInfo first. "20" signs new with the expiry date. Any other
        // status, an empty one or a null house signs new with only the ids. Every branch that
        // opens TenantSigningActivity sends a PersonInfo under "PersonInfo".
        Bundle bundle;
        if (getHouseType() != null) {
            if (StringUtil.isNotEmpty(getHouseType().getStatus())) {
                if (getHouseType().getStatus().equals("40")) { //成租
                    bundle = new Bundle();
                    PersonInfo personInfo = new PersonInfo();
                    bundle.putString("houseStatus", houseStatus); //非空为预定或者是成租
                    if (getHouseType().getChengzu() != null) {
                        if (StringUtil.isNotEmpty(getHouseType().getChengzu().getZukeName())) {
                            bundle.putString("zuKeName", getHouseType().getChengzu().getZukeName()); //租客姓名
                            personInfo.setName(getHouseType().getChengzu().getZukeName()); //租客姓名
                        }
                        if (StringUtil.isNotEmpty(getHouseType().getChengzu().getRealPhone())) {
                            bundle.putString("zuKePhone", getHouseType().getChengzu().getRealPhone()); //租客电话
                            personInfo.setPhone(getHouseType().getChengzu().getRealPhone()); //租客电话
                        }
                        if (StringUtil.isNotEmpty(getHouseType().getChengzu().getId())) {
                            personInfo.setChengZuId(getHouseType().getChengzu().getId()); //成租id
                        }
                    }
                    if (getHouseType().getChengzu() != null) {

                        if (StringUtil.isNotEmpty(getHouseType().getChengzu().getRealShenfenzheng())) {
                            personInfo.setSfzNo(getHouseType().getChengzu().getRealShenfenzheng()); //租客身份证件号码
                        }
                        if (StringUtil.isNotEmpty(getHouseType().getChengzu().getEndTime())) {
                            // The current lease's end time is sent as the start time of the
                            // renewal, both in the bundle and in PersonInfo.
                            bundle.putString("StartTime", getHouseType().getChengzu().getEndTime()); //租客起始时间
                            personInfo.setStartTime(getHouseType().getChengzu().getEndTime()); //租客起始时间
                        }
                    }

                    // "2" marks a renewal. The other branches send "1" for a new signing, matching
                    // the note in getReserveInfo.
                    personInfo.setXinQianAndXuQian("2");
                    if (StringUtil.isNotEmpty(getHouseType().getDaoQiTime())) {
                        bundle.putString("daoQiTime", getHouseType().getDaoQiTime()); //到期时间
                        personInfo.setDaoqiTime(getHouseType().getDaoQiTime()); //到期时间
                    }
                    if (getHouseType().getHetongNo() != null) {
                        personInfo.setHeTongNum(getHouseType().getHetongNo()); //合同编号
                    } else {
                        personInfo.setHeTongNum(""); //合同编号
                    }
                    if (getHouseType() != null && StringUtil.isNotEmpty(getHouseType().getId())) {
                        personInfo.setHouseId(getHouseType().getId()); //houseId合租时就是子id
                    }
                    if (getHouseType() != null && StringUtil.isNotEmpty(getHouseType().getParentId())) {
                        personInfo.setParentId(getHouseType().getParentId()); //parentId合租时就是父id
                    }
                    bundle.putSerializable("PersonInfo", personInfo);
                    startActivity(new Intent(mContext, TenantSigningActivity.class)
                            .putExtras(bundle));
                } else if (getHouseType().getStatus().equals("30")) { //预定中 根据房源id去拿预定的信息
                    // For a booked house, the signing screen opens only after getReserveInfo has
                    // fetched the booker. An empty id opens nothing.
                    if (StringUtil.isNotEmpty(getHouseType().getId())) {
                        getReserveInfo(getHouseType().getId());
                    }
                } else if (getHouseType().getStatus().equals("20")) {
                    bundle = new Bundle();
                    PersonInfo personInfo = new PersonInfo();
                    if (StringUtil.isNotEmpty(getHouseType().getDaoQiTime())) {
                        bundle.putString("daoQiTime", getHouseType().getDaoQiTime()); //到期时间
                        personInfo.setDaoqiTime(getHouseType().getDaoQiTime()); //到期时间
                    }
                    personInfo.setXinQianAndXuQian("1");
                    if (getHouseType().getHetongNo() != null) {
                        personInfo.setHeTongNum(getHouseType().getHetongNo()); //合同编号
                    } else {
                        personInfo.setHeTongNum(""); //合同编号
                    }
                    if (getHouseType() != null && StringUtil.isNotEmpty(getHouseType().getId())) {
                        personInfo.setHouseId(getHouseType().getId()); //houseId合租时就是子id
                    }
                    if (getHouseType() != null && StringUtil.isNotEmpty(getHouseType().getParentId())) {
                        personInfo.setParentId(getHouseType().getParentId()); //parentId合租时就是父id
                    }
                    bundle.putSerializable("PersonInfo", personInfo);
                    bundle.putString("houseStatus", houseStatus); //既不是预定也不是 成租
                    bundle.putString("shoudingStatus", shoudingStatus); //预订状态 1是预定 0不是预定

                    startActivity(new Intent(mContext, TenantSigningActivity.class)
                            .putExtras(bundle));
                } else {
                    //签约的话 id和 parentId 都有了 其他的啥也没有
                    bundle = new Bundle();
                    PersonInfo personInfo = new PersonInfo();
                    if (getHouseType() != null && StringUtil.isNotEmpty(getHouseType().getId())) {
                        personInfo.setHouseId(getHouseType().getId()); //houseId合租时就是子id
                    }
                    if (getHouseType() != null && StringUtil.isNotEmpty(getHouseType().getParentId())) {
                        personInfo.setParentId(getHouseType().getParentId()); //parentId合租时就是父id
                    }
                    personInfo.setXinQianAndXuQian("1");
                    bundle.putSerializable("PersonInfo", personInfo);
                    bundle.putString("houseStatus", houseStatus); //既不是预定也不是 成租
                    bundle.putString("shoudingStatus", shoudingStatus); //预订状态 1是预定 0不是预定
                    startActivity(new Intent(mContext, TenantSigningActivity.class)
                            .putExtras(bundle));
                }
            } else {
                bundle = new Bundle();
                PersonInfo personInfo = new PersonInfo();
                if (getHouseType() != null && StringUtil.isNotEmpty(getHouseType().getId())) {
                    personInfo.setHouseId(getHouseType().getId()); //houseId合租时就是子id
                }
                if (getHouseType() != null && StringUtil.isNotEmpty(getHouseType().getParentId())) {
                    personInfo.setParentId(getHouseType().getParentId()); //parentId合租时就是父id
                }
                personInfo.setXinQianAndXuQian("1");
                bundle.putSerializable("PersonInfo", personInfo);
                bundle.putString("houseStatus", houseStatus); //既不是预定也不是 成租
                bundle.putString("shoudingStatus", shoudingStatus); //预订状态 1是预定 0不是预定
                startActivity(new Intent(mContext, TenantSigningActivity.class)
                        .putExtras(bundle));
            }

        } else {
            bundle = new Bundle();
            PersonInfo personInfo = new PersonInfo();
            if (getHouseType() != null && StringUtil.isNotEmpty(getHouseType().getId())) {
                personInfo.setHouseId(getHouseType().getId()); //houseId合租时就是子id
            }
            if (getHouseType() != null && StringUtil.isNotEmpty(getHouseType().getParentId())) {
                personInfo.setParentId(getHouseType().getParentId()); //parentId合租时就是父id
            }
            personInfo.setXinQianAndXuQian("1");
            bundle.putSerializable("PersonInfo", personInfo);
            bundle.putString("houseStatus", houseStatus); //既不是预定也不是 成租
            bundle.putString("shoudingStatus", shoudingStatus); //预订状态 1是预定 0不是预定
            startActivity(new Intent(mContext, TenantSigningActivity.class)
                    .putExtras(bundle));
        }
    }

    /**
     * 处理各种不同的房源状态
     *
     * @param status
     */
    private void setMoreButtonAndBottomButton(final String status) {
        // bottomButtonNames starts empty. The first status branch below that matches replaces it,
        // so the dirty-house set applies only when no branch matches. For example, status "30"
        // always gives XGYD, TD, QY, HT, dirty or not. A status found in neither map nor the
        // explicit checks keeps the dirty set or stays empty.
        HouseOperation[] bottomButtonNames = {};
        if (getHouseType() != null && "1".equals(getHouseType().getIsDirty())) {
            HouseOperation[] btButtonNames = {YD, QY, HT};
            bottomButtonNames = btButtonNames;
        }
        if ("20".equals(status)) {// 待租
            iv_hif_state_label.setImageDrawable(mContext.getResources().getDrawable(R.drawable.house_state_label_kong_zhi));
            HouseOperation[] btButtonNames = {YD, QY, HT};
            bottomButtonNames = btButtonNames;
        } else if ("40".equals(status)) {// 成租
            iv_hif_state_label.setImageDrawable(mContext.getResources().getDrawable(R.drawable.house_state_label_cheng_zu));
            Log.e("Tag", housingItem.toString());
            // This is the only place houseStatus is assigned, and only for a leased house. It
            // drives the choice just below and later actions such as booking, renewal and
            // move-out.
            houseStatus = housingItem.getHouseStatus();
            // Worked cases: houseStatus "1" with shoudingStatus "1" gives XGYD, TD, QY, TZ, HT,
            // five buttons. houseStatus "0" gives XQ, TZ, HT, and null gives the same three with
            // the booker row hidden. Any other houseStatus leaves the array as it was before this
            // branch.
            if (houseStatus != null) {
                if (houseStatus.equals("0")) { //租客
                    HouseOperation[] btButtonNames = {XQ, TZ, HT};
                    bottomButtonNames = btButtonNames;

                } else if (houseStatus.equals("1")) { //预定
                    shoudingStatus = housingItem.getShoudingStatus();
                    if (shoudingStatus != null) {
                        if (shoudingStatus.equals("1")) {
                            //提前预定，需要提前退订 修改预订 退订 签约 退租
                            HouseOperation[] btButtonNames = {XGYD, TD, QY, TZ, HT};
                            bottomButtonNames = btButtonNames;
                        } else {
                            //正常预定 预定签约 续签，退租
                            HouseOperation[] btButtonNames = {YD, XQ, TZ, HT};
                            bottomButtonNames = btButtonNames;
                            gV(R.id.ll_yudingren_rl).setVisibility(View.GONE);
                        }
                    } else {
                        //正常预定 预定签约 续签，退租
                        HouseOperation[] btButtonNames = {YD, XQ, TZ, HT};
                        bottomButtonNames = btButtonNames;

                    }
                }

            } else { //有可能是新签
                //不是租客，不是预定
                HouseOperation[] btButtonNames = {XQ, TZ, HT};
                //同时预订人隐藏
                gV(R.id.ll_yudingren_rl).setVisibility(View.GONE);
                bottomButtonNames = btButtonNames;
            }
        } else if ("30".equals(status)) { // 预定
            iv_hif_state_label.setImageDrawable(mContext.getResources().getDrawable(R.drawable.house_state_label_shou_ding));
            HouseOperation[] btButtonNames = {XGYD, TD, QY, HT};
            bottomButtonNames = btButtonNames;
        } else if (peiZhiMap.get(status) != null) {
            iv_hif_state_label.setImageDrawable(mContext.getResources().getDrawable(R.drawable.house_state_label_pei_zhi));
            HouseOperation[] btButtonNames = {ZX, YD, QY, HT};
            bottomButtonNames = btButtonNames;
        } else if (buKeZuMap.get(status) != null) {
            iv_hif_state_label.setImageDrawable(mContext.getResources().getDrawable(R.drawable.house_state_labe_bukezu));
            HouseOperation[] btButtonNames = {HT};
            bottomButtonNames = btButtonNames;
        }
        GridView gv_house_btButtons = (GridView) findViewById(R.id.gv_house_btButtons);
        // One column per button keeps the whole set on a single row, so five buttons make five
        // columns.
        gv_house_btButtons.setNumColumns(bottomButtonNames.length);
        gv_house_btButtons.setAdapter(new BtButtonGridAdapter(mContext, bottomButtonNames));
        gv_house_btButtons.setOnItemClickListener(gridButtonOnItemClickListener);

        // The caller's status "21" retitles the room grid and keeps only the rooms whose own
        // status is "20".
        if(StringUtil.isNotEmpty(housestatus)&&housestatus.equals("21")){
            mRoom.setText("空置房间");
            // Removing at i shifts the next room into slot i, so i-- makes the loop check that
            // room too. Statuses ["20","40","40","20"] end as ["20","20"]. The filter edits
            // ziJianList itself, so sharing, upload and module editing later see only these rooms.
            for (int i=0;i<ziJianList.size();i++){
                if(!ziJianList.get(i).getStatus().equals("20"))
                {
                    ziJianList.remove(i);
                    i--;
                }
            }
        }

        // The room grid is rebuilt on each call with the current id. Tapping a room stores its id
        // and reloads the whole page for that room through getHouseInFo.
        houseZjConfigAdapter = new ChildHouseConfigAdapter(this, ziJianList, id);
        houseZjConfigAdapter.setHouseSonListener(new HouseDetailsSelectSonListenerInterface() {
            @Override
            public void onClickSonHouse(String houseId) {
                id = houseId;
                getHouseInFo();
            }
        });

        ((MyGridView) findViewById(R.id.all_gv_house)).setAdapter(houseZjConfigAdapter);
    }

    /**
     * 租客签约、退订、退租、预定、修改预订、维修、费用、账单、押金结算
     * 水电表查看、查看工单、房源编辑、删除房源、编辑自资料模块
     *
     * @param houseOperation 模块内容
     */
    private void onClickMoreButton(HouseOperation houseOperation) {
        Bundle bundle = new Bundle();
        switch (houseOperation) {
            case QY://租客签约
                if (havePermissions(true, "fq_ft_hz_zkqy", "fq_ft_zz_zkqy", "fq_ft_jz_zkqy")) {
                    // houseType "1" to "4" each map to a dialog that only leads to 退租. Any other
                    // non-empty value signs directly, as does a value that fails
                    // StringUtil.isNotEmpty.
                    if (StringUtil.isNotEmpty(housingItem.getHouseType())) {
                        String houseType = housingItem.getHouseType();
                        int special = 0;
                        switch (houseType) {
                            case "1":
                                special = 0;
                                break;
                            case "2":
                                special = 1;
                                break;
                            case "3":
                                special = 2;
                                break;
                            case "4":
                                special = 3;
                                break;
                            default:
                                special = -1;
                                break;
                        }
                        //是否是转租 或者是申退 或者 是集中的
                        switch (special) {
                            case 0:
                                showDiaLog("租客签约", "此房源已标记为转租，签约需要先退租确认签约请点击退租", "退租");
                                break;
                            case 1:
                                showDiaLog("租客签约", "此房源已标记为申退，签约需要先退租确认签约请点击退租", "退租");
                                break;
                            case 2:
                                showDiaLog("租客签约", "此房源已标记为预到期，签约需要先退租确认签约请点击退租", "退租");
                                break;
                            case 3:
                                showDiaLog("租客签约", "此房源已标记为已到期，签约需要先退租确认签约请点击退租", "退租");
                                break;
                            default:
                                qianYue("1");
                                break;
                        }
                    } else {
                        qianYue("1");
                    }
                }
                break;
            case TD: //预定状态下的 退订
                if (havePermissions(true, "fq_ft_hz_zktd", "fq_ft_zz_zktd", "fq_ft_jz_zktd")) {
                    // Both branches open the unsubscribe screen with request code 100, so a result
                    // of 100 makes onActivityResult reload the page. A leased house passes the
                    // current houseStatus; any other status sends null for it.
                    if (housingItem.getStatus().equals("40")) { //成租
                        bundle.putSerializable("td_fyid", getHouseType().getId());
                        bundle.putString("houseStatus", houseStatus); //非空为预定或者是成租
                        bundle.putString("shoudingStatus", shoudingStatus); //预订状态 1是预定 0不是预定
                        startActivityForResult(new Intent(mContext,
                                HousingUnsubscribeActivity.class).putExtras(bundle), 100);
                    } else {  //预定中
                        bundle.putSerializable("td_fyid", getHouseType().getId());
                        bundle.putString("houseStatus", null);
                        bundle.putString("shoudingStatus", shoudingStatus); //预订状态 1是预定 0不是预定
                        startActivityForResult(new Intent(mContext,
                                HousingUnsubscribeActivity.class).putExtras(bundle), 100);
                    }
                }
                break;
            case TZ: //成租 退租 流程
                tuiZu();
                break;
            case HT:
                //合同
                openPactList();
                break;
            case YD:
                if (havePermissions(true, "fq_ft_hz_zkyd", "fq_ft_zz_zkyd", "fq_ft_jz_zkyd")) {
                    getHouseType().getIsTurnRent();
                    getHouseType().getIsBack();
                    // Booking goes ahead for any status other than "40", and for a leased house
                    // whose houseStatus is "1" or null. houseStatus "0", a tenant in place, does
                    // nothing, and so does a null status.
                    String status = housingItem.getStatus(); //房源状态 40成租 30是预订
                    if (status != null) {
                        if (status.equals("40")) { //成租状态
                            if (houseStatus != null) {
                                if (houseStatus.equals("1")) { //预定
                                    yuDing(true);//正常预定
                                }
                            } else { //新签状态
                                yuDing(true);
                            }

                        } else {
                            yuDing(true);
                        }
                    }
                }
                break;
            case XGYD: //修改预定
                if (havePermissions(true, "fq_ft_hz_zkyd_xg", "fq_ft_zz_zkyd_xg", "fq_ft_jz_zkyd_xg")) {
                    yuDing(false);
                }
                break;
            case ZX:
                if (havePermissions(true, "fq_ft_hz_zxgl", "fq_ft_zz_zxgl", "fq_ft_jz_zxgl")) {
                    bundle.putString("houseParentId", getHouseType().getParentId()); //房源pId 这个id是做装修管理时需要
                    bundle.putString("isBiaoShi", "1"); //判断是那个页面跳过去的
                    startActivity(new Intent(mContext, DecorationActivity.class).putExtras(bundle));

                }
                break;
            case XQ: //成租续签
                if (havePermissions(true, "fq_ft_hz_zkxq", "fq_ft_zz_zkxq", "fq_ft_jz_zkxq")) {
                    // An advance booking (shoudingStatus "1") must be cancelled first, so the
                    // dialog leads to unsubscribing. "0" or null renews, and any other value does
                    // nothing. The denial toast here uses the static instance as its Context.
                    if (shoudingStatus != null) {
                        if (shoudingStatus.equals("0")) {
                            qianYue("2"); // 2是续签
                        } else if (shoudingStatus.equals("1")) { //提前预定，需要提前退订
                            showDiaLog("租客续签", "此房源已被提前预定，续签需要先退订" +
                                    "确认取消转租请点击退订。", "退定");
                        }
                    } else {
                        qianYue("2"); // 2是续签
                    }

                } else {
                    Toast.makeText(instance, "没有权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case TS: //租客投诉
                // The four list cases open the same screen and differ only in permission codes and
                // defaultPage, whose values are listed in this case.
                if (havePermissions(true, "fq_ft_hz_ckts", "fq_ft_zz_ckts", "fq_ft_jz_ckts")) {
                    bundle.putSerializable("housingItem", getHouseType()); //房源信息
                    bundle.putSerializable("defaultPage", "2"); //默认传参数 0维修申请列表，1公区保洁列表,2,租客投诉列表,3快递列表
                    startActivity(new Intent(mContext, RepairCleaningComplainListActivity.class)
                            .putExtras(bundle));
                }
                break;
            case BJ: //查看保洁
                if (havePermissions(true, "fq_ft_hz_ckbj", "fq_ft_zz_ckbj", "fq_ft_jz_ckbj")) {
                    bundle.putSerializable("housingItem", getHouseType()); //房源信息
                    bundle.putSerializable("defaultPage", "1");
                    startActivity(new Intent(mContext, RepairCleaningComplainListActivity.class)
                            .putExtras(bundle));
                }
                break;
            case WX: //查看维修
                if (havePermissions(true, "fq_ft_hz_ckwx", "fq_ft_zz_ckwx", "fq_ft_jz_ckwx")) {
                    bundle.putSerializable("housingItem", getHouseType()); //房源信息
                    bundle.putSerializable("defaultPage", "0");
                    startActivity(new Intent(mContext, RepairCleaningComplainListActivity.class)
                            .putExtras(bundle));

                }
                break;
            case KD: //查看快递
                if (havePermissions(true, "fq_ft_hz_ckkd", "fq_ft_zz_ckkd", "fq_ft_jz_ckkd")) {
                    bundle.putSerializable("housingItem", getHouseType()); //房源信息
                    bundle.putSerializable("defaultPage", "3");
                    startActivity(new Intent(mContext, RepairCleaningComplainListActivity.class)
                            .putExtras(bundle));

                }
                break;
            case SZ: // 收支明细
                if (havePermissions(true, "fq_ft_hz_cksz", "fq_ft_zz_cksz", "fq_ft_jz_cksz")) {
                    // A null house is skipped without a message.
                    if (getHouseType() != null)
                        shouZhi();
                }
                break;
            case CB://抄表
                chaoBiao();
                break;
            case BZ: // 备注
                if (havePermissions(true, "fq_ft_hz_tjbz", "fq_ft_zz_tjbz", "fq_ft_jz_tjbz")) {
                    if (getHouseType() != null) {
                        bundle.putString("houseId", getHouseType().getId()); // 房源id
                        bundle.putString("remark", getHouseType().getRemark()); // 备注
                        startActivity(new Intent(mContext,
                                AddRemarksAtHousingActivity.class).putExtras(bundle));
                    }
                }
                break;
            case ZF: // 脏房
                if (havePermissions(true, "fq_ft_hz_zf", "fq_ft_zz_zf", "fq_ft_jz_zf")) {
                    if (getHouseType() != null) {
                        //是否是脏房是1，就要变成可管理的房源，否则，就变成脏房
                        if ("1".equals(getHouseType().getIsDirty())) {
                            flagOrCancelFunction(ZF, false);
                        } else {
                            flagOrCancelFunction(ZF, true);
                        }
                    }
                }
                break;
            case BW_ZZ: //转租
                // This path toggles sublet from isTurnRent alone, without the shoudingStatus check
                // that the sublet icon makes in onClick.
                if (havePermissions(true, "fq_ft_hz_zkzz", "fq_ft_zz_zkzz", "fq_ft_jz_zkzz")) {
                    if (getHouseType().getIsTurnRent() != null) {
                        if ("0".equals(getHouseType().getIsTurnRent())) {
                            flagOrCancelFunction(BW_ZZ, true);
                        } else if ("1".equals(getHouseType().getIsTurnRent())) {
                            flagOrCancelFunction(BW_ZZ, false);
                        }
                    }
                }
                break;
            case BJ_FW: // 房源编辑
                // The edit screen receives the whole HouseType record. A later xiugaiHouseInfo
                // broadcast reloads this page through EditHouseReceiver.
                if (havePermissions(true, "fq_ft_hz_bjfj", "fq_ft_zz_bjfj", "fq_ft_jz_bjfj")) {
                    bundle.putSerializable("housingItem", getHouseType());
                    startActivity(new Intent(mContext,
                            EditHousingActivity.class).putExtras(bundle));
                }
                break;
            case SC_FW: //删除房源
                if (havePermissions(true, "fq_ft_hz_scfy", "fq_ft_zz_scfy", "fq_ft_jz_scfy")) {
                    showDelHouseDialog();
                }
                break;
            case BJ_ZT_FW:
                //带着一堆id 跳到不同的模块
                if (havePermissions(true, "fq_ft_hz_bjztfy", "fq_ft_zz_bjztfy", "fq_ft_jz_bjxm")) {
                    bundle.putString("houseId", getHouseType().getId()); //房源id
                    bundle.putString("parentHouseId", getHouseType().getParentId()); //房源父房源id
                    bundle.putString("houseTypecode", houseTypecode); //房源类型
                    // Sibling rooms go along only for types "2", "3" and "4". For type "1" the key
                    // is absent.
                    if ("2".equals(houseTypecode) || "3".equals(houseTypecode) || "4".equals(houseTypecode)) { //不是集中的
                        bundle.putSerializable("zijianlist", (Serializable) ziJianList); //子房间列表
                    }
                    startActivity(new Intent(mContext, ChoiceEditHousingModuleActivity.class).putExtras(bundle));
                }
                break;
            case BJ_LP_XX: //编辑楼盘信息 暂时不做
                showToast("即将上线！");
                break;
            case PZ: //房间配置列表
                if (havePermissions(true, "fq_ft_hz_fjpz", "fq_ft_zz_fjpz", "fq_ft_jz_fjpz")) {
                    bundle.putString("HousetId", getHouseType().getId()); //房源id
                    bundle.putString("ParentHouseId", getHouseType().getParentId()); //父房源id
                    bundle.putString("isIntegrationRent", houseTypecode); //房源类型
                    bundle.putString("isEditHouse", "1"); //是否是编辑房源
                    startActivity(new Intent(mContext, HouseConfigEditAddActivity.class).putExtras(bundle));
                } else {
                    // Unlike most cases, a denial here shows an explicit toast.
                    Utils.showToast(mContext, "您没有权限!");
                }
                break;
            default:
                break;
        }
    }


    /**
     * 跳入合同列表页面
     */
    private void openPactList() {

        Bundle bundle = new Bundle();
        // Both ids must pass StringUtil.isNotEmpty, or only a toast is shown. type is "1" when the
        // record is its own parent and "2" otherwise, so id "A" with parentId "A" sends "1".
        if (getHouseType() != null && StringUtil.isNotEmpty(getHouseType().getId()) && StringUtil.isNotEmpty(getHouseType().getParentId())) {
            if (getHouseType().getId().equals(getHouseType().getParentId())) {
                bundle.putString("type", "1");
            } else {
                bundle.putString("type", "2");
            }
            bundle.putString("houseId", getHouseType().getId());
            bundle.putString("houseParentId", getHouseType().getParentId());
            bundle.putSerializable("houseType", getHouseType()); //房源页面传过来的
            bundle.putString("code", houseTypecode);
            startActivity(new Intent(mContext,
                    HousingContractActivity.class).putExtras(bundle));
        } else {
            Utils.showToast(mContext, "房源标识不可用!");
        }
    }

    public String getAddress() {
        return address;
    }

    private void forBack() {
        // Sets result 108 with an empty intent for the caller and clears instance before
        // finishing. onDestroy clears it again only if it still points here.
        Intent in = new Intent();
        setResult(108, in);
        instance = null;
        finish();
    }

    /**
     * 接收返回的result == 108的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // After an upload, photos are reloaded only when the upload screen set NO_MODIFY. The
        // placeholder is shown again until getPhotoUrl's delayed step hides it.
        if (requestCode == Constants.HOUSING_UPLOAD) {
            if (Constants.NO_MODIFY) {
                findViewById(R.id.iv_hif_defaultImg).setVisibility(View.VISIBLE);
                if (isNetworkAvailable(mContext)) {
                    getPhotoUrl();
                }
            }
        } else if (requestCode == 100) {
            //标记退租 退订之后 重新去调用接口 刷新主页
            if (resultCode == 100) {
                // Request 100 comes from the unsubscribe screen, and only a result of 100 triggers
                // the reload.
                getHouseInFo();
            }
        }
    }

    public void setHousingInfoUI(HouseType housing) {
        // Fills the text fields from the record. It appends to address instead of resetting it, so
        // it depends on getHouseInFo clearing address first. Nothing happens for a null record.
        if (housing != null) {
            // Photos are requested again on every fill, which keeps the pager in step with the
            // record being shown.
            if (isNetworkAvailable(mContext)) {
                getPhotoUrl();
            } else {
                toast = "亲，当前网络环境欠佳，请检查您的网络!";
                Utils.showToast(HousingDetailsActivity.this,
                        "亲，当前网络环境欠佳，请检查您的网络!");
            }
            // 标签
            if (houseTypecode.equals("1")) {
                ((LinearLayout) findViewById(R.id.ll_label)).setVisibility(View.GONE);
            } else {
                ((TextView) findViewById(R.id.tv_label)).setText(StringUtil
                        .isNotEmpty(housing.getLabel().getKey()) ? housing
                        .getLabel().getKey() : "暂无");
            }
            // 租金与底价
            if (StringUtil.isNotEmpty(housing.getZujin()) &&
                    Float.parseFloat(housing.getZujin()) > 0) {
                ((TextView) findViewById(R.id.tv_hif_zuJin))
                        .setText(housing.getZujin());
                ((TextView) findViewById(R.id.tv_hif_danWei)).setText("元/月");
            } else {
                ((TextView) findViewById(R.id.tv_hif_danWei)).setText("");
                ((TextView) findViewById(R.id.tv_hif_zuJin)).setText("面议");
            }
            //租客价格
            if (housing.getChengzu() != null) {
                // Rent shows zujin when it parses above 0, and otherwise 面议 with no unit. A tenant
                // price above 0 then overrides it, so zujin "0" with jiage "2500" ends as 2500
                // 元/月. Non-numeric strings make parseFloat throw.
                if (StringUtil.isNotEmpty(housing.getChengzu().getJiage()) &&
                        Float.parseFloat(housing.getChengzu().getJiage()) > 0) {
                    ((TextView) findViewById(R.id.tv_hif_zuJin))
                            .setText(housing.getChengzu().getJiage());
                    ((TextView) findViewById(R.id.tv_hif_danWei)).setText("元/月");
                }
            }

            // The floor price is shown as text without parsing. An empty value shows 暂无 and clears
            // the unit.
            if (StringUtil.isNotEmpty(housing.getDijia())) { //底价
                ((TextView) findViewById(R.id.tv_hif_dijai))
                        .setText(housing.getDijia());
                ((TextView) findViewById(R.id.tv_hif_dijia_danWei)).setText("元/月");
            } else {
                ((TextView) findViewById(R.id.tv_hif_dijia_danWei)).setText("");
                ((TextView) findViewById(R.id.tv_hif_dijai)).setText("暂无");
            }
            if (housing.getQuyuAName() != null) {
                ((TextView) findViewById(R.id.tv_hif_quyu)).setText(housing
                        .getQuyuAName());
            }
            if (housing.getQuyuBName() != null) {
                ((TextView) findViewById(R.id.tv_hif_jieDao)).setText(housing
                        .getQuyuBName());
            }
            // The third area name is joined with the room name when there is one, e.g. "X-A间". It
            // is also the first piece appended to address.
            if (housing.getQuyuCName() != null) {
                if (StringUtil.isNotEmpty(housing.getFangjianName())) {
                    ((TextView) findViewById(R.id.tv_hif_xiaoquName))
                            .setText(housing.getQuyuCName() + "-" + housing.getFangjianName() + "间");
                } else {
                    ((TextView) findViewById(R.id.tv_hif_xiaoquName)).setText(housing.getQuyuCName());
                }
                address += " " + housing.getQuyuCName();
            }
            // Layout summary built from positive counts only: shi "2", ting "1", wei "0" give
            // "2室1厅". A non-empty field must be an integer string, or parseInt throws.
            String tingShiWei = "";
            if (StringUtil.isNotEmpty(housing.getShi())) {
                int shi = Integer.parseInt(housing.getShi());
                if (shi > 0) {
                    tingShiWei += shi + "室";
                }
            }
            if (StringUtil.isNotEmpty(housing.getTing())) {
                int ting = Integer.parseInt(housing.getTing());
                if (ting > 0) {
                    tingShiWei += ting + "厅";
                }
            }
            if (StringUtil.isNotEmpty(housing.getWei())) {
                int wei = Integer.parseInt(housing.getWei());
                if (wei > 0) {
                    tingShiWei += wei + "卫";
                }
            }
            ((TextView) findViewById(R.id.tv_hif_huXing)).setText(tingShiWei);

            // Building, unit and room are joined with their suffixes, and empty parts are skipped:
            // building "3", no unit and room "501" give "3座栋501室". The result is also appended to
            // address.
            String louNo = housing.getLouNo();
            String men = housing.getMen();
            String fangNo = housing.getFangNo();
            String danYuan = "";
            if (StringUtil.isNotEmpty(louNo)) {
                danYuan = louNo + "座栋";
            }
            if (StringUtil.isNotEmpty(men)) {
                danYuan = danYuan + men + "单元";
            }
            if (StringUtil.isNotEmpty(fangNo)) {
                danYuan = danYuan + fangNo + "室";
            }
            ((TextView) findViewById(R.id.tv_hif_fangHao)).setText(danYuan);
            address = address + danYuan;
            if (housing.getTaizhang() != null) {
                ((TextView) findViewById(R.id.tv_hif_taiZhangHao))
                        .setText(housing.getTaizhang());
            }
            // The phone row is given the number, or null with a fallback text, for
            // Utils.callPhone. The row is hidden right after in both cases.
            if (StringUtil.isNotEmpty(housing.getWuyePhone())) {
                ((TextView) findViewById(R.id.tv_hif_wuyePhone))
                        .setText(housing.getWuyePhone());
                Utils.callPhone(findViewById(R.id.ll_hif_wuyePhone),
                        housing.getWuyePhone(), "暂无物业电话", mContext);
            } else {
                ((TextView) findViewById(R.id.tv_hif_wuyePhone))
                        .setText("暂无物业电话");
                Utils.callPhone(findViewById(R.id.ll_hif_wuyePhone),
                        null, "暂无物业电话", mContext);
            }
            findViewById(R.id.ll_hif_wuyePhone).setVisibility(View.GONE);
            if (StringUtil.isNotEmpty(housing.getMianji())) {
                ((TextView) findViewById(R.id.tv_hif_mianJi))
                        .setText(StringUtil.oneFormateInteager(1, Float.parseFloat(housing.getMianji())) + "平米");
            }
            if (housing.getChaoxiang() != null &&
                    StringUtil.isNotEmpty(housing.getChaoxiang().getKey())) {
                ((TextView) findViewById(R.id.tv_hif_chaoXiang))
                        .setText("向" + housing.getChaoxiang().getKey());
            }
            if (StringUtil.isNotEmpty(housing.getLoucengA())
                    && StringUtil.isNotEmpty(housing.getLoucengB())) {
                ((TextView) findViewById(R.id.tv_hif_louCeng))
                        .setText(housing.getLoucengA() + "/" + housing.getLoucengB() + "层");
            }
            // Shows only the first ten characters of kezuTime, so a shorter string would make
            // substring throw.
            if (StringUtil.isNotEmpty(housing.getKezuTime())) {
                ((TextView) findViewById(R.id.tv_hif_faBuRi))
                        .setText(housing.getKezuTime().substring(0, 10));
            }
            String houseName = "";
            // The room name also feeds the current-room hint and the layout line below.
            if (StringUtil.isNotEmpty(housing.getFangjianName())) {
                houseName = housing.getFangjianName();
                gTV(R.id.tv_ahs_current_room).setText("(当前房间：" + houseName + "间)");
            }
            if (housing.getHuxing() != null) {
                // Layout key and room name, e.g. key "K" with room "A", give "K - A", which is
                // also appended to address. With no key, only the room name is used. A null huxing
                // shows and appends neither.
                if (StringUtil.isNotEmpty(housing.getHuxing().getKey())) {
                    ((TextView) findViewById(R.id.tv_hif_fangshi))
                            .setText(housing.getHuxing().getKey() + " - " + houseName);
                    address += housing.getHuxing().getKey() + " - " + houseName;
                } else if (StringUtil.isNotEmpty(houseName)) {
                    ((TextView) findViewById(R.id.tv_hif_fangshi))
                            .setText(houseName);
                    address += houseName;
                }
            }
            if (StringUtil.isNotEmpty(housing.getDaoQiTime())) {
                ((TextView) findViewById(R.id.tv_hif_jieZiRi)).setText(housing
                        .getDaoQiTime());
            }
            if (StringUtil.isNotEmpty(housing.getRemark())) {
                gTV(R.id.tv_ahid_beizu).setText(housing.getRemark());
            }
            if (StringUtil.isNotEmpty(housing.getDesc())) {
                ((TextView) findViewById(R.id.tv_ahid_desc)).setText(housing.getDesc());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 给负责人部门赋值
     *
     * @param list 负责人部门集合
     */
    private void setFuZeRens(List<HouseFuZeRens> list) {
        ((LinearLayout) findViewById(R.id.fuzeren_rl)).removeAllViews();
        // The container was emptied first, so a reload does not stack cards. Null entries and
        // entries without fuzeren are skipped. Each other entry gets one card with the name or 暂无,
        // the phone or 暂无电话, a call action, and the department when present.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null && list.get(i).getFuzeren() != null) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_showpersonincharge, null);
                view.findViewById(R.id.tv_principal_toRent).setVisibility(View.GONE);
                ((RoundImageView) view.findViewById(R.id.iv_principal_headPortrait)).setImageResource(R.drawable.head_portrait);
                if (list.get(i).getFuzeren().getNickName() != null && !list.get(i).getFuzeren().getNickName().equals("")) {
                    String nickName = list.get(i).getFuzeren().getNickName();
                    ((TextView) view.findViewById(R.id.tv_principal_name)).setText(nickName);
                } else {
                    ((TextView) view.findViewById(R.id.tv_principal_name)).setText("暂无");
                }
                if (StringUtil.isNotEmpty(list.get(i).getFuzeren().getPhone())) {
                    ((TextView) view.findViewById(R.id.tv_principal_phoneNum)).setText(list.get(i).getFuzeren().getPhone());
                } else {
                    ((TextView) view.findViewById(R.id.tv_principal_phoneNum)).setText("暂无电话");
                }
                Utils.callPhone(view.findViewById(R.id.iv_principal_callPhone),
                        list.get(i).getFuzeren().getPhone(), "暂无客户电话!", HousingDetailsActivity.this);
                if (list.get(i) != null && list.get(i).getBuMenName() != null && !list.get(i).getBuMenName().equals("")) {
                    ((TextView) view.findViewById(R.id.tv_principal_buMen)).setText(list.get(i).getBuMenName());
                } else {
                    view.findViewById(R.id.tv_principal_buMen).setVisibility(View.GONE);
                }
                ((LinearLayout) findViewById(R.id.fuzeren_rl)).addView(view);
            }
        }
    }

    /**
     * 给图片控件赋值
     *
     * @param picList 大图和小图的链接
     */
    private void foViewPager(final List<PicUrl> picList) {
        // One page per PicUrl. The big and small paths are set only when they pass
        // StringUtil.isUrl, so a bad link leaves that path unset. A new adapter replaces the old
        // one on every call.
        ViewPager vp_hif_Vpager = (ViewPager) findViewById(R.id.vp_hif_Vpager);
        List<View> viewPagerList = new ArrayList<>();
        vp_hif_Vpager.setPageMargin(10);
        if (picList != null && picList.size() != 0) {
            for (int i = 0; i < picList.size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager, null);
                ImageView iv_view_pager_img = (ImageView) view.findViewById(R.id.iv_view_pager_img);
                PhotoModel photo = new PhotoModel();
                if (picList.get(i) != null && StringUtil.isNotEmpty(picList.get(i).getBig()) && StringUtil.isUrl(picList.get(i).getBig())) {
                    photo.setOriginalPath(picList.get(i).getBig());
                }
                if (picList.get(i) != null && StringUtil.isNotEmpty(picList.get(i).getSmall()) && StringUtil.isUrl(picList.get(i).getSmall())) {
                    photo.setThumbnailPath(picList.get(i).getSmall());
                }
                ImageLoaderUtil.setBigImageView(photo, iv_view_pager_img);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The page is unclickable for 500 ms after a tap, so a quick second tap
                        // cannot open the viewer twice. The viewer gets housingItem's picture list
                        // and photoIndext, the page now selected, not the index this view was
                        // built for.
                        v.setClickable(false);
                        Intent intent = new Intent();
                        intent.setClass(mContext, HousingPhotoShowActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("photoIndext", photoIndext);
                        bundle.putSerializable("photoUrlList", housingItem.getPicList());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                v.setClickable(true);
                            }
                        }, 500);
                    }
                });
                viewPagerList.add(view);
            }
            // Page 0's counter and caption are set directly here, because the listener installed
            // below reacts only to later page changes.
            setImageBackground(0, picList);
        }
        vp_hif_Vpager.setAdapter(new GuideAdapter(viewPagerList));
        vp_hif_Vpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                setImageBackground(arg0, picList);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * 给图片控件添加下方名字和个数
     *
     * @param selectItems 位置
     * @param picList     图片集合
     */
    private void setImageBackground(int selectItems, List<PicUrl> picList) {
        ((TextView) findViewById(R.id.tv_hif_num)).setText((selectItems + 1)
                + "/" + picList.size());
        // photoIndext follows the selected page. The counter above is 1-based, so index 2 of 5
        // reads 3/5.
        photoIndext = selectItems;
        // The caption comes from the text after the last "=" in the big URL: "?t=woshi" gives
        // "woshi" and so 卧室. A link with no "=" is used whole and falls to 其他图片. getBig() must not
        // be null here, or split throws.
        String text =  picList.get(selectItems).getBig();
        String[] s = text.split("=");
        text = s[s.length - 1];
        switch (text) {
            case "xiaoqu":
                text="小区";
                break;
            case "loudao":
                text="楼道";
                break;
            case "woshi":
                text="卧室";
                break;
            case "dating":
                text="大厅";
                break;
            case "chufang":
                text="厨房";
                break;
            case "weishengjian":
                text="卫生间";
                break;
            default:
                text="其他图片";
        }


        ((TextView) findViewById(R.id.tv_hif_photoName)).setText(text);
    }

    /**
     * 得到房源信息
     */
    public void getHouseInFo() {
        String url = NetUrl.HEZUHONGHOUSE_INFO;
        JSONObject paramsJSON = new JSONObject();
        // Asks for the record of id; isApp is always 1. The response type comes from a TypeToken
        // and is handed to JSON.parseObject.
        paramsJSON.put("id", id);
        paramsJSON.put("isApp", 1);
        AbHttpManager.getInstance().post(this, url, paramsJSON, true, new
                AbHttpResponseListenerInterface() {

                    @Override
                    public void onSuccess(String s) {
                        if (Utils.getResultCode(mContext, s)) {
                            ResultObj<HouseType> resultObj = JSON.parseObject(s.toString(),
                                    new TypeToken<ResultObj<HouseType>>() {
                                    }.getType());
                            // Nothing changes unless the result code passes and the result is
                            // non-null.
                            if (resultObj.getResult() != null) {
                                housingItem = resultObj.getResult();
                                // address is cleared before the chain rebuilds it, because
                                // setHousingInfoUI only appends.
                                address = "";
                                Log.e("-------XIANGQING-----", housingItem.toString());
                                // From here on, parentId follows the server record rather than the
                                // intent.
                                parentId = housingItem.getParentId();
                                if (housingItem != null) {
                                    //需要判断 得到分成几间
                                    Log.e("xxxxxxxxxxx", housingItem.getSplitCount());
                                    // An empty splitCount counts as 0. Otherwise it must parse as
                                    // an integer, or the parse throws.
                                    int count = 0;
                                    if (!housingItem.getSplitCount().equals("")) {
                                        count = Integer.parseInt(housingItem.getSplitCount());
                                    }
                                    // Lock row: isLock "1" shows the installing state. Otherwise a
                                    // non-empty lockType shows a smart lock, switched to the
                                    // normal lock for "0" and hidden for "9". An empty lockType
                                    // shows the normal lock.
                                    if (StringUtil.isNotEmpty(housingItem.getIsLock())
                                            && housingItem.getIsLock().equals("1")) {
                                        tv_lock.setText("安装中");
                                        iv_lock_icon.setImageDrawable(getResources().getDrawable(
                                                R.drawable.houseislock_h));
                                        ll_hid_smartLock.setVisibility(View.VISIBLE);
                                    } else if (StringUtil.isNotEmpty(housingItem.getLockType())) {
                                        //智能门锁图标 静态
                                        tv_lock.setText("智能门锁");
                                        iv_lock_icon.setImageDrawable(getResources().getDrawable(
                                                R.drawable.zhinenglock_b));
                                        ll_hid_smartLock.setVisibility(View.VISIBLE);
                                        if (housingItem.getLockType().equals("0")) {
                                            // LockType 0普通门锁
                                            ll_hid_smartLock.setVisibility(View.VISIBLE);
                                            iv_lock_icon.setImageDrawable(getResources().getDrawable(
                                                    R.drawable.putonglock_k));
                                            tv_lock.setText("普通门锁");
                                        } else if (housingItem.getLockType().equals("9")) {
                                            ll_hid_smartLock.setVisibility(View.GONE);
                                        }
                                    } else {
                                        ll_hid_smartLock.setVisibility(View.VISIBLE);
                                        //普通门锁图标
                                        iv_lock_icon.setImageDrawable(getResources().getDrawable(
                                                R.drawable.putonglock_k));
                                        tv_lock.setText("普通门锁");
                                    }
                                    //设置houseTypecode
                                    if ("1".equals(housingItem.getIsJizhong())) {
                                        // isJizhong "1" gives "1". With "0", a room whose id
                                        // differs from parentId gives "2"; a record that is its
                                        // own parent gives "4" when splitCount is 2 or more and
                                        // "3" when it is less. For example, id equal to parentId
                                        // with splitCount "3" gives "4" and fetches the siblings.
                                        // Any other isJizhong keeps the previous code.
                                        houseTypecode = "1"; //集中
                                    } else if ("0".equals(housingItem.getIsJizhong())
                                            &&
                                            !housingItem.getId().equals(housingItem.getParentId())) {
                                        houseTypecode = "2";//合租
                                        getAllHouseLockInfo();
                                    } else if ("0".equals(housingItem.getIsJizhong())
                                            &&
                                            housingItem.getId().equals(housingItem.getParentId()) && count >= 2) {
                                        houseTypecode = "4";//户型
                                        getAllHouseLockInfo();
                                    } else if ("0".equals(housingItem.getIsJizhong())
                                            &&
                                            housingItem.getId().equals(housingItem.getParentId()) && count < 2
                                            ) { //散租
                                        houseTypecode = "3";
                                    }
                                }
                                // This starts the chain getHousePeiZhi, then getHeZuPeiZhi for
                                // type "2", then setHouseInfoValue, which fills the whole page.
                                // An exception along that chain leaves the page with its
                                // earlier content.
                                getHousePeiZhi();
                                // A vacant house hides the sublet icon right away.
                                // setHouseInfoValue hides both icons again once the chain
                                // finishes.
                                if (housingItem.getStatus().equals("20")) {
                                    iv_hti_zhuan_zu.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        showToast("亲，当前网络环境欠佳，请稍后重试!");

                    }
                });
    }

    /**
     * 配置中的房源状态
     */
    private Map<String, Boolean> peiZhiMap = new HashMap<String, Boolean>();

    /**
     * 不可租的房源状态
     */
    private Map<String, Boolean> buKeZuMap = new HashMap<String, Boolean>();


    /**
     * fangJianList holds the room's own configuration (type "2" only), ziJianList the sibling
     * rooms, and gongGongList the configuration from getHousePeiZhi. Each is replaced by the
     * parser's list rather than filled in place.
     */
    List<HouseConfigure> fangJianList = new ArrayList<>();
    List<HouseType> ziJianList = new ArrayList<>();
    List<HouseConfigure> gongGongList = new ArrayList<>();

    /**
     * 得到房源配置
     */
    private void getHousePeiZhi() {
        JSONObject paramsJSON = new JSONObject();
        // Types "1", "3" and "4" send parentId as parentHouseId, and type "2" sends it as houseId.
        // status "1" is sent in every case, including an empty type code.
        if (StringUtil.isNotEmpty(houseTypecode)) {
            if (houseTypecode.equals("1") || houseTypecode.equals("3") || houseTypecode.equals("4")) {//散租和集中和户型
                paramsJSON.put("parentHouseId", parentId);
            } else if (houseTypecode.equals("2")) {//合租
                paramsJSON.put("houseId", parentId);
            }
        }
        paramsJSON.put("status", "1");
        AbHttpManager.getInstance().post(mContext,
                NetUrl.GET_HOUSE_PEIZHI, paramsJSON, false,
                new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            if (Utils.getResultCode(mContext, s)) {
                                ResultArray<HouseConfigure> resultObj = JSON
                                        .parseObject(
                                                s.toString(),
                                                new TypeToken<ResultArray<HouseConfigure>>() {
                                                }.getType());

                                if (resultObj.getResult() != null
                                        && resultObj.getResult().getList() != null) {
                                    // An empty list keeps the previous gongGongList. A null result
                                    // or list stops the chain, and nothing is redrawn. Any
                                    // exception shows a load-failure toast.
                                    if (resultObj.getResult().getList().size() > 0) {
                                        gongGongList = resultObj.getResult().getList();
                                    }
                                    //调完楼盘数据之后，在调取房间的信息
                                    {//户型，散租，显示的是一个界面
                                        if (StringUtil.isNotEmpty(houseTypecode)) {
                                            if (houseTypecode.equals("3")
                                                    || houseTypecode.equals("1") || houseTypecode.equals("4")) {
                                                setHouseInfoValue();
                                            } else if (houseTypecode.equals("2")) {
                                                getHeZuPeiZhi();//合租
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            showToast("房源信息加载失败");
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * 合租子房间配置信息
     */
    private void getHeZuPeiZhi() {
        JSONObject paramsJSON = new JSONObject();
        // Uses the room's own id, so this list is that room's configuration. setHouseInfoValue
        // runs whenever the result code passes, even when the list is missing. Exceptions are
        // swallowed.
        paramsJSON.put("houseId", id);
        paramsJSON.put("status", "1");
        AbHttpManager.getInstance().post(mContext,
                NetUrl.GET_HOUSE_PEIZHI, paramsJSON, false,
                new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            if (Utils.getResultCode(mContext, s)) {
                                ResultArray<HouseConfigure> resultObj = JSON
                                        .parseObject(
                                                s.toString(),
                                                new TypeToken<ResultArray<HouseConfigure>>() {
                                                }.getType());
                                if (resultObj.getResult() != null
                                        && resultObj.getResult().getList() != null) {
                                    fangJianList = resultObj.getResult().getList();
                                }
                                setHouseInfoValue();
                            }
                        } catch (Exception exception) {
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * 公区配置
     */
    private void baseJzAndZzView() { //集中和散租
        //散租和集中 默认为公区
        lin_housinfo_ggpz.setVisibility(View.GONE);
        // For types "1" and "3", the fetched list fills the grid contract_gv and both sections are
        // shown. An empty list hides the room section. Entries without a key are skipped.
        if ((gongGongList != null) && (gongGongList.size() > 0)) {
            List<HouseConfigure> listBeen = new ArrayList<>();
            lin_housinfo_fjpz.setVisibility(View.VISIBLE);
            lin_housinfo_ggpz.setVisibility(View.VISIBLE);
            for (int i = 0; i < gongGongList.size(); i++) {
                if (gongGongList.get(i) != null && StringUtil.isNotEmpty(gongGongList.get(i).getPeiZhiKey())) {
                    setHouseConfigure(listBeen, gongGongList.get(i).getPeiZhiKey(), gongGongList.get(i));
                }
            }
            HouseConfigAdapter configAdapter = new HouseConfigAdapter(mContext, listBeen);
            ((MyGridView) findViewById(R.id.contract_gv)).setAdapter(configAdapter);
        } else {
            lin_housinfo_fjpz.setVisibility(View.GONE);
        }
    }

    /**
     * Picks an icon from the configuration name and adds the bean in every case; unknown names get
     * the generic icon. The bean itself is changed, so the list it came from carries the icon too.
     */
    private void setHouseConfigure(List<HouseConfigure> listBeen, String peiZhiKey, HouseConfigure bean) {
        if ("电视".equals(peiZhiKey)) {
            bean.setPic(R.drawable.tv_piv);
            listBeen.add(bean);
        } else if ("冰箱".equals(peiZhiKey)) {
            bean.setPic(R.drawable.bingxiang);
            listBeen.add(bean);
        } else if ("洗衣机".equals(peiZhiKey)) {
            bean.setPic(R.drawable.xiyiji);
            listBeen.add(bean);
        } else if ("空调".equals(peiZhiKey)) {
            bean.setPic(R.drawable.kongtiao);
            listBeen.add(bean);
        } else if ("抽烟机".equals(peiZhiKey)) {
            bean.setPic(R.drawable.chongyanji);
            listBeen.add(bean);
        } else if ("热水器".equals(peiZhiKey)) {
            bean.setPic(R.drawable.reshuiqi);
            listBeen.add(bean);
        } else if ("床".equals(peiZhiKey)) {
            bean.setPic(R.drawable.chuang);
            listBeen.add(bean);
        } else if ("沙发".equals(peiZhiKey)) {
            bean.setPic(R.drawable.shafa_pic);
            listBeen.add(bean);
        } else if ("衣柜".equals(peiZhiKey)) {
            bean.setPic(R.drawable.yigui_pic);
            listBeen.add(bean);
        } else if ("茶几".equals(peiZhiKey)) {
            bean.setPic(R.drawable.chaji_pic);
            listBeen.add(bean);
        } else if ("储物柜".equals(peiZhiKey)) {
            bean.setPic(R.drawable.chuwugui_pic);
            listBeen.add(bean);
        } else {
            bean.setPic(R.drawable.tongyong_pic);
            listBeen.add(bean);
        }
    }

    /**
     * 合租
     */
    private void basehzView() { //合租
        //公区配置
        lin_housinfo_ggpz.setVisibility(View.GONE);
        // For types "2" and "4", the shared items go to contract_gv_house. The room grid is filled
        // from fangJianList only for type "2", so for type "4" the room section stays hidden.
        if ((gongGongList != null) && (gongGongList.size() > 0)) {
            List<HouseConfigure> listBeen = new ArrayList<>();
            lin_housinfo_ggpz.setVisibility(View.VISIBLE);
            for (int i = 0; i < gongGongList.size(); i++) {
                if (gongGongList.get(i) != null && StringUtil.isNotEmpty(gongGongList.get(i).getPeiZhiKey())) {
                    setHouseConfigure(listBeen, gongGongList.get(i).getPeiZhiKey(), gongGongList.get(i));
                }
            }
            HouseConfigAdapter configAdapter = new HouseConfigAdapter(mContext, listBeen);
            ((MyGridView) findViewById(R.id.contract_gv_house)).setAdapter(configAdapter);
        }

        //房间
        lin_housinfo_fjpz.setVisibility(View.GONE);
        if ("2".equals(houseTypecode)) { //是合租房屋可以编辑房间配置
            if ((fangJianList != null) && (fangJianList.size() > 0)) {
                List<HouseConfigure> peizhiList = new ArrayList<>();
                lin_housinfo_fjpz.setVisibility(View.VISIBLE);
                for (int i = 0; i < fangJianList.size(); i++) {
                    if (fangJianList.get(i) != null && StringUtil.isNotEmpty(fangJianList.get(i).getPeiZhiKey())) {
                        setHouseConfigure(peizhiList, fangJianList.get(i).getPeiZhiKey(), fangJianList.get(i));
                    }
                }
                HouseConfigAdapter houseConfigAdapter = new HouseConfigAdapter(mContext, peizhiList);
                ((MyGridView) findViewById(R.id.contract_gv)).setAdapter(houseConfigAdapter);
            }
        }

    }

    private void setHouseInfoValue() {

        // Order matters: the configuration grids first, then the buttons, which set houseStatus
        // and shoudingStatus, then the icons, the text fields, the vacancy badge and the managers.
        // The person cards come last because they read those two values.
        switch (houseTypecode) {
            case "1": // 集中
                baseJzAndZzView();
                break;
            case "2" : //合租
            case "4" : //户型
                basehzView();
                break;
            case "3": //散租
                baseJzAndZzView();
                break;
            default:
                break;
        }
        // The bottom buttons, houseStatus and shoudingStatus are only refreshed when the status
        // passes StringUtil.isNotEmpty. Otherwise the previous values stay in place.
        if (StringUtil.isNotEmpty(housingItem.getStatus())) {
            setMoreButtonAndBottomButton(housingItem.getStatus());
        }

        //是否是脏房 1 是
        if ("1".equals(getHouseType().getIsDirty())) {
            ((ImageView) findViewById(R.id.iv_hti_zang_fang)).setImageResource(R.drawable.zang_fang_shi);
        } else {
            ((ImageView) findViewById(R.id.iv_hti_zang_fang)).setImageResource(R.drawable.zang_fang_fou_new);
        }
        //是否是转租 1 是  0 否
        if ("1".equals(getHouseType().getIsTurnRent())) {
            // isDirty "1" shows the set image and anything else the unset one. For isTurnRent and
            // isBack, a value other than "0" or "1" leaves the current image.
            iv_hti_zhuan_zu.setImageResource(R.drawable.zhuan_zu_shi);
        } else if ("0".equals(getHouseType().getIsTurnRent())) {
            iv_hti_zhuan_zu.setImageResource(R.drawable.zhuan_zu_fou_new);
        }
        //是否是申退 1 是  0 否
        if ("1".equals(getHouseType().getIsBack())) {
            iv_hti_shen_tui.setImageResource(R.drawable.shen_tui_shi);
        } else if ("0".equals(getHouseType().getIsBack())) {
            iv_hti_shen_tui.setImageResource(R.drawable.shen_tui_fou_new);
        }
        //不可租、配置中、待租、预定中的都不显示申退和转租
        if (buKeZuMap.get(housingItem.getStatus()) != null) {
            // The sublet and move-out icons are hidden for not-rentable, configuring, vacant
            // ("20") and booked ("30") houses.
            iv_hti_zhuan_zu.setVisibility(View.GONE);
            iv_hti_shen_tui.setVisibility(View.GONE);
        } else {
            if (peiZhiMap.get(housingItem.getStatus()) != null) {
                iv_hti_zhuan_zu.setVisibility(View.GONE);
                iv_hti_shen_tui.setVisibility(View.GONE);
            } else {
                if ("20".equals(housingItem.getStatus())) { //待租
                    iv_hti_zhuan_zu.setVisibility(View.GONE);
                    iv_hti_shen_tui.setVisibility(View.GONE);
                } else if ("30".equals(housingItem.getStatus())) { //预定
                    iv_hti_zhuan_zu.setVisibility(View.GONE);
                    iv_hti_shen_tui.setVisibility(View.GONE);
                }
            }
        }
        setHousingInfoUI(housingItem);

        // Badge from kongZhiTian. Vacant: 0 or more shows 空N天, and a negative value shows 空0天.
        // Leased: 0 shows 已到期, N above 0 shows 逾N天 in red, and -30 to -1 shows 预N天 in orange (-12
        // gives 预12天). Below -30 the badge is hidden. Non-integer values make parseInt throw.
        if (StringUtil.isNotEmpty(housingItem.getStatus())) {
            tv_hif_daizu.setVisibility(View.GONE);
            iv_hif_state_label.setVisibility(View.VISIBLE);
            String status = housingItem.getStatus(); // 房源状态 40成租 30是预订
            if (status.equals("20")) {// 待租
                String gcid = BaseApplication.mCache.getString("login_companyCode", "").toString().trim();
                if (StringUtil.isNotEmpty(gcid) && !gcid.equals("0101001")) {
                }
                if (StringUtil.isNotEmpty(housingItem.getKongZhiTian())) {
                    tv_hif_daizu.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(housingItem.getKongZhiTian()) >= 0) {
                        tv_hif_daizu.setText("空" + housingItem.getKongZhiTian() + "天");
                    } else {
                        tv_hif_daizu.setText("空0天");
                    }
                    tv_hif_daizu.setTextColor(getResources().getColor(R.color.Gradient_right));
                    tv_hif_daizu.setBackgroundResource(R.drawable.background_vacant_text);
                } else {
                    tv_hif_daizu.setVisibility(View.GONE);
                }
            } else if (status.equals("40")) {// 已成租
                // 判断时间是否超过到期时间
                if (StringUtil.isNotEmpty(housingItem.getKongZhiTian()) && Integer.parseInt(housingItem.getKongZhiTian()) >= 0) {
                    tv_hif_daizu.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(housingItem.getKongZhiTian()) == 0) {
                        tv_hif_daizu.setText("已到期");
                    } else {
                        tv_hif_daizu.setText("逾" + housingItem.getKongZhiTian() + "天");
                    }
                    tv_hif_daizu.setTextColor(getResources().getColor(R.color.red));
                    tv_hif_daizu.setBackgroundResource(R.drawable.background_round_redtext1);
                } else if (StringUtil.isNotEmpty(housingItem.getKongZhiTian()) && Integer.parseInt(housingItem.getKongZhiTian()) < 0 &&
                        Integer.parseInt(housingItem.getKongZhiTian()) >= -30) {
                    tv_hif_daizu.setVisibility(View.VISIBLE);
                    tv_hif_daizu.setText("预" + Math.abs(Integer.parseInt(housingItem.getKongZhiTian())) + "天");
                    tv_hif_daizu.setTextColor(getResources().getColor(R.color.o_red_f36222));
                    tv_hif_daizu.setBackgroundResource(R.drawable.background_round_orange_text1);
                } else {
                    tv_hif_daizu.setVisibility(View.GONE);
                }
            } else {
                tv_hif_daizu.setVisibility(View.GONE);
            }
        }

        // Managers load only with a network; without one, the section keeps its last state.
        if (isNetworkAvailable(mContext)) {
            getFuZeRenInfo();
        }

        setChengZuRen();
        setYuDingRen();
    }

    /**
     * The booker row is shown only for a leased house with houseStatus "1", shoudingStatus "1" and
     * a booking record. A leased house with a null houseStatus, and any non-leased status, hide
     * it. Other combinations leave it as setMoreButtonAndBottomButton set it.
     */
    private void setYuDingRen() { //需要根据房源状态来判断
        String status = housingItem.getStatus(); //房源状态 40成租 30是预订
        if (status != null) {
            if (status.equals("40")) { //成租状态
                if (houseStatus != null) {
                    if (houseStatus.equals("1")) { //预定
                        if (shoudingStatus != null && !shoudingStatus.equals("")) {
                            if (shoudingStatus.equals("1")) {
                                if (housingItem.getHouseShouding() != null) {
                                    //提前预定，显示预订人
                                    gV(R.id.ll_yudingren_rl).setVisibility(View.VISIBLE);
                                    HouseShouding houseShouding = housingItem.getHouseShouding();
                                    if (StringUtil.isNotEmpty(houseShouding.getZukeName())) {
                                        gTV(R.id.tv_ydr_name).setText(houseShouding.getZukeName());
                                    }
                                    if (StringUtil.isNotEmpty(houseShouding.getZukePhone())) {
                                        gTV(R.id.ydr_tv_phone).setText(houseShouding.getZukePhone());
                                        Utils.callPhone(findViewById(R.id.iv_ydr_call_phone),
                                                houseShouding.getZukePhone(), "暂无客户电话!", HousingDetailsActivity.this);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    gV(R.id.ll_yudingren_rl).setVisibility(View.GONE);
                }
            }
            else {
                gV(R.id.ll_yudingren_rl).setVisibility(View.GONE);
            }
        }
    }


    /**
     * A booked house (30) shows the booking person and a leased one (40) the tenant. The card
     * becomes visible if either the name or the phone passes StringUtil.isNotEmpty.
     */
    private void setChengZuRen() { //预定中显示预订人，成租显示成租人
        // Hidden first so a card from an earlier load does not linger. The header text then
        // switches between 预订人 and 成租人.
        findViewById(R.id.lin_housinfo_czr).setVisibility(View.GONE);
        if (StringUtil.isNotEmpty(housingItem.getStatus())) {
            if (housingItem.getStatus().equals("30")) {
                gTV(R.id.tv_ahid_czrandydr).setText("预订人");
                if (housingItem.getHouseShouding() != null) {
                    HouseShouding houseShouding = housingItem.getHouseShouding();
                    if (StringUtil.isNotEmpty(houseShouding.getZukeName())) {
                        gTV(R.id.tv_ahid_name).setText(houseShouding.getZukeName());
                    }
                    if (StringUtil.isNotEmpty(houseShouding.getZukePhone())) {
                        gTV(R.id.text_tv_phone).setText(houseShouding.getZukePhone());
                        Utils.callPhone(findViewById(R.id.iv_ahid_call_phone),
                                houseShouding.getZukePhone(), "暂无客户电话!", HousingDetailsActivity.this);
                    }
                    if (StringUtil.isNotEmpty(houseShouding.getZukePhone()) || StringUtil.isNotEmpty(houseShouding.getZukeName())) {
                        findViewById(R.id.lin_housinfo_czr).setVisibility(View.VISIBLE);
                    }
                }
            } else if (housingItem.getStatus().equals("40")) {
                gTV(R.id.tv_ahid_czrandydr).setText("成租人");
                if (housingItem.getChengzu() != null) {
                    if (StringUtil.isNotEmpty(housingItem.getChengzu().getZukeName())) {
                        gTV(R.id.tv_ahid_name).setText(housingItem.getChengzu().getZukeName());
                    }
                    if (StringUtil.isNotEmpty(housingItem.getChengzu().getZukePhone())) {
                        gTV(R.id.text_tv_phone).setText(housingItem.getChengzu().getZukePhone());
                        Utils.callPhone(findViewById(R.id.iv_ahid_call_phone),
                                housingItem.getChengzu().getZukePhone(), "暂无客户电话!", HousingDetailsActivity.this);
                    }
                    if (StringUtil.isNotEmpty(housingItem.getChengzu().getZukePhone()) ||
                            StringUtil.isNotEmpty(housingItem.getChengzu().getZukeName())) {
                        findViewById(R.id.lin_housinfo_czr).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                findViewById(R.id.lin_housinfo_czr).setVisibility(View.GONE);
            }
        }
    }


    /**
     * 获取房源图片
     */
    public void getPhotoUrl() {
        String url = NetUrl.HOUSE_TUPIAN;
        JSONObject paramsJSON = new JSONObject();
        // A JSONException from put is only printed. The request goes out even when housingItem is
        // null, carrying only type.
        try {
            if (housingItem != null) {
                // Each id is sent only if it passes StringUtil.isNotEmpty. The type value 1 is sent
                // in all cases.
                if (StringUtil.isNotEmpty(housingItem.getParentId())) {
                    paramsJSON.put("tblId", housingItem.getParentId());
                }
                if (StringUtil.isNotEmpty(housingItem.getId())) {
                    paramsJSON.put("tblSubId", housingItem.getId());
                }
            }
            paramsJSON.put("type", 1);// 房源类型
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false,
                new AbHttpResponseListenerInterface() {

                    @Override
                    public void onSuccess(String s) {
                        // getResult() must be non-null once the response parses, since it is
                        // dereferenced here.
                        ResultArray<PicUrl> tResultArray = JSON
                                .parseObject(
                                        s.toString(),
                                        new TypeToken<ResultArray<PicUrl>>() {
                                        }.getType());
                        // A non-empty list refills photoUrlList, stores it on housingItem and
                        // builds the pager. One second later the placeholder hides and the counter
                        // appears. An empty list hides the counter and resets the toast text.
                        if (tResultArray != null
                                && tResultArray.getResult().getList() != null
                                && tResultArray.getResult().getList().size() > 0) {
                            photoUrlList.clear();
                            photoUrlList.addAll(tResultArray.getResult().getList());
                            housingItem.setPicList(photoUrlList);
                            toast = "正在加载图片，请稍后...";

                            Handler handler = new Handler();
                            foViewPager(photoUrlList);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    findViewById(R.id.iv_hif_defaultImg).setVisibility(View.GONE);
                                    findViewById(R.id.ll_hif_photoNum).setVisibility(View.VISIBLE);
                                }
                            }, 1000);
                        } else {
                            findViewById(R.id.ll_hif_photoNum).setVisibility(View.GONE);
                            toast = "没有图片可供查看";
                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }

    /**
     * 房源的负责人
     */
    private void getFuZeRenInfo() {
        String url = NetUrl.HOUSEINFO_FUZEREN;
        JSONObject paramsJSON = new JSONObject();
        // Managers are looked up by the parent house. An empty parentId sends no id at all.
        if (StringUtil.isNotEmpty(parentId)) {
            paramsJSON.put("houseId", parentId);
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                // 负责人信息
                ResultArray<HouseFuZeRens> tResultObj = JSON
                        .parseObject(
                                s.toString(),
                                new TypeToken<ResultArray<HouseFuZeRens>>() {
                                }.getType());
                if (tResultObj.getResult() != null
                        && tResultObj.getResult().getList() != null
                        && tResultObj.getResult().getList().size() > 0) {
                    findViewById(R.id.ll_fuzeren_rl).setVisibility(View.VISIBLE);
                    setFuZeRens(tResultObj.getResult().getList());
                } else {
                    findViewById(R.id.ll_fuzeren_rl).setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }


    /**
     * The activity's own pager callbacks are empty; foViewPager installs its own listener instead.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 弹出删除房源确认弹出框
     */
    public void showDelHouseDialog() {
        // Asks for confirmation first. The delete runs only after confirming and only with a
        // network.
        PromptDialog.getInstance().showDialog(HousingDetailsActivity.this,
                true, "您确定删除该房源吗？", new OnClickListenerInterface() {

                    @Override
                    public void onClick(View v) {
                        if (isNetworkAvailable(mContext)) {
                            setDeleteHouse();
                        }

                    }
                });
    }

    /**
     * 删除房源
     */
    private void setDeleteHouse() {
        String url = NetUrl.Fy_DELETE_HOUSE;
        JSONObject paramsJSON = new JSONObject();
        // Deletes by the current id. On success it toasts and finishes without setting a result,
        // unlike forBack's 108. The response body is not read.
        if (StringUtil.isNotEmpty(id)) {
            paramsJSON.put("id", id);
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String s) {
                showToast("删除成功");
                finish();
            }

            @Override
            public void onFailure() {

            }
        });
    }


    /**
     * 脏房，转租，申退请求
     *
     * @param flag true是标记 false是取消
     */
    public void flagOrCancelFunction(final HouseOperation function, final boolean flag) {
        // URL by operation and flag: ZF, BW_ZZ and ST each have a mark endpoint and a cancel
        // endpoint, so (BW_ZZ, false) posts to CANCEL_SUBLET_HOUSE. Other operations leave url "".
        // The house id is sent only when it is non-empty.
        String url = "";
        if (ZF.equals(function)) {
            if (flag) {
                url = NetUrl.FLAG_DIRTY_HOUSE;
            } else {
                url = NetUrl.CANCEL_DIRTY_HOUSE;
            }
        } else if (BW_ZZ.equals(function)) {
            if (flag) {
                url = NetUrl.FLAG_SUBLET_HOUSE;
            } else {
                url = NetUrl.CANCEL_SUBLET_HOUSE;
            }
        } else if (ST.equals(function)) {
            if (flag) {
                url = NetUrl.FLAG_TO_QUIT;
            } else {
                url = NetUrl.CANCEL_TO_QUIT;
            }
        }

        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(getHouseType().getId())) {
                paramsJSON.put("id", getHouseType().getId());
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String s) {
                // Any success shows the toast for the operation and flag, then reloads, so the
                // icons show the server's new flags.
                try {
                    if (ZF.equals(function)) {
                        if (flag) {
                            Utils.showToast(HousingDetailsActivity.this, "标为脏房成功!");
                        } else {
                            Utils.showToast(HousingDetailsActivity.this, "取消脏房成功!");
                        }
                    } else if (BW_ZZ.equals(function)) {
                        if (flag) {
                            Utils.showToast(HousingDetailsActivity.this, "标为转租成功!");
                        } else {
                            Utils.showToast(HousingDetailsActivity.this, "取消转租成功!");
                        }
                    } else if (ST.equals(function)) {
                        if (flag) {
                            Utils.showToast(HousingDetailsActivity.this, "标为申退成功!");
                        } else {
                            Utils.showToast(HousingDetailsActivity.this, "取消申退成功!");
                        }
                    }
                    //重新去调用接口 刷新主页面
                    getHouseInFo();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * isLongCode is true on click paths and false where the grid only dims buttons. The current
     * houseTypecode goes along with the three codes, so the answer can change once getHouseInFo
     * recomputes the type.
     */
    private boolean havePermissions(boolean isLongCode, String hzCode, String zzCode, String jzCode) {
        return Utils.havePermissions(mContext, isLongCode, hzCode, zzCode, jzCode, houseTypecode);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver added in initData. instance is cleared only if it still points
        // here, so a newer screen's reference is kept.
        super.onDestroy();
        unregisterReceiver(editHouseReceiver);
        if (instance == this) {
            instance = null;
        }
        EventBus.getDefault().unregister(this);

    }


    /**
     * Grid adapter over a fixed array of operations. getItem returns the HouseOperation that the
     * click listener casts.
     */
    class BtButtonGridAdapter extends BaseAdapter {
        private Context mContext;
        private HouseOperation[] list;
        /**
         * These hold the views of the row being bound and are shared by all rows, so initView must
         * run before setData in each getView.
         */
        private ImageView iv_hibb_img;
        private TextView tv_hibb_name;

        public BtButtonGridAdapter(Context context, HouseOperation[] list) {
            this.mContext = context;
            this.list = list;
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
            View v = null;
            if (v == null) {
                v = View.inflate(mContext, R.layout.housingdetialsbottombar, null);
            } else {
                v = convertView;

            }
            initView(v);
            if (list[position] != null) {
                setData(list[position], position);
            }

            return v;
        }

        private void initView(View v) {
            iv_hibb_img = (ImageView) v.findViewById(R.id.iv_hibb_img); //点击图片
            tv_hibb_name = (TextView) v.findViewById(R.id.tv_hibb_name); //名字

        }

        /**
         * Without permission, a button is dimmed to 0.4 alpha but stays clickable, and the click
         * checks again with isLongCode true. HT is never dimmed. Operations not listed here get
         * only their name and no icon.
         */
        private void setData(HouseOperation operation, int position) {
            tv_hibb_name.setText(operation.getOperationName());
            switch (operation) {
                case QY:
                    if (!havePermissions(false, "fq_ft_hz_zkqy", "fq_ft_zz_zkqy", "fq_ft_jz_zkqy")) {
                        iv_hibb_img.setAlpha(0.4f);
                        tv_hibb_name.setAlpha(0.4f);
                    }
                    iv_hibb_img.setImageResource(R.drawable.xuqian);
                    break;
                case TD:
                    if (!havePermissions(false, "fq_ft_hz_zktd", "fq_ft_zz_zktd", "fq_ft_jz_zktd")) {
                        iv_hibb_img.setAlpha(0.4f);
                        tv_hibb_name.setAlpha(0.4f);
                    }
                    iv_hibb_img.setImageResource(R.drawable.tui_zu);
                    break;
                case HT:
                    iv_hibb_img.setImageResource(R.drawable.yz_zk_he_tong);
                    break;
                case YD:
                    if (!havePermissions(false, "fq_ft_hz_zkyd", "fq_ft_zz_zkyd", "fq_ft_jz_zkyd")) {
                        iv_hibb_img.setAlpha(0.4f);
                        tv_hibb_name.setAlpha(0.4f);
                    }
                    iv_hibb_img.setImageResource(R.drawable.yu_ding);
                    break;
                case XGYD:
                    if (!havePermissions(false, "fq_ft_hz_zkyd_xg", "fq_ft_zz_zkyd_xg", "fq_ft_jz_zkyd_xg")) {
                        iv_hibb_img.setAlpha(0.4f);
                        tv_hibb_name.setAlpha(0.4f);
                    }
                    iv_hibb_img.setImageResource(R.drawable.yu_ding);
                    break;
                case ZX:
                    if (!havePermissions(false, "fq_ft_hz_zxgl", "fq_ft_zz_zxgl", "fq_ft_jz_zxgl")) {
                        iv_hibb_img.setAlpha(0.4f);
                        tv_hibb_name.setAlpha(0.4f);
                    }
                    iv_hibb_img.setImageResource(R.drawable.zhuang_xiu);

                    break;
                case XQ:
                    if (!havePermissions(false, "fq_ft_hz_zkxq", "fq_ft_zz_zkxq", "fq_ft_jz_zkxq")) {
                        iv_hibb_img.setAlpha(0.4f);
                        tv_hibb_name.setAlpha(0.4f);
                    }
                    iv_hibb_img.setImageResource(R.drawable.xuqian);
                    break;
                case TZ:
                    if (!havePermissions(false, "fq_ft_hz_zktz", "fq_ft_zz_zktz", "fq_ft_jz_zktz")) {
                        iv_hibb_img.setAlpha(0.4f);
                        tv_hibb_name.setAlpha(0.4f);
                    }
                    iv_hibb_img.setImageResource(R.drawable.tui_zu);
                    break;
                default:
                    break;
            }
        }

    }


    /**
     * Reloads the page when the xiugaiHouseInfo broadcast arrives and a network is available.
     */
    private class EditHouseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("xiugaiHouseInfo".equals(action)) {
                if (isNetworkAvailable(mContext)) {
                    getHouseInFo();
                }
            }
        }

    }

    /**
     * 获取所有子房源的信息
     */
    private void getAllHouseLockInfo() {
        {

            // Posts parentId and hides the all-rooms section until a non-empty list arrives; that
            // list replaces ziJianList and the section is shown. Failures, exceptions and empty
            // lists leave the old list in place.
            String url = NetUrl.GET_ALL_HOUSE_INFO;
            JSONObject paramsJSON = new JSONObject();
            paramsJSON.put("parentId", parentId);
            gV(R.id.lin_housinfo_allfj).setVisibility(View.GONE);
            AbHttpManager.getInstance().post(mContext, url, paramsJSON, false, new AbHttpResponseListenerInterface() {

                @SuppressWarnings("unchecked")
                @Override
                public void onSuccess(String s) {
                    Log.e("TAG------", "获取本套房源 ---- s：" + s);
                    try {
                        ResultArray<HouseType> tResultArray = JSON
                                .parseObject(
                                        s.toString(),
                                        new TypeToken<ResultArray<HouseType>>() {
                                        }.getType());
                        if (tResultArray.getResult() != null
                                && tResultArray.getResult().getList() != null
                                && tResultArray.getResult().getList().size() > 0) {
                            ziJianList = tResultArray.getResult().getList();
                            gV(R.id.lin_housinfo_allfj).setVisibility(View.VISIBLE);
                            // The buttons and room grid are rebuilt here only if the page was
                            // drawn already. If this list arrives first, setHouseInfoValue draws
                            // with it later.
                            if (houseZjConfigAdapter != null && StringUtil.isNotEmpty(housingItem.getStatus())) {
                                setMoreButtonAndBottomButton(housingItem.getStatus());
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
    }

    /**
     * Steps 0, 1 and 2 highlight the add-photo button, the label row and the bottom bar. Any later
     * index falls back to the add-photo button.
     */
    private View getHightLightView() {
        tipIndex ++;
        View view;
        switch (tipIndex) {
            case 0:
                view = findViewById(R.id.iv_hif_addPhoto);
                break;
            case 1:
                view = findViewById(R.id.ll_hif_label);
                break;
            case 2:
                view = findViewById(R.id.ll_hif_bottomBar);
                break;
            default:
                view = findViewById(R.id.iv_hif_addPhoto);
                break;
        }
        return view;
    }

    private void showHighLight(View v, String showText) {
        GuideBuilderUtil guideBuilderUtil = new GuideBuilderUtil();
        GuideBuilder builder = guideBuilderUtil.getGuideBuilder(v);
        MyComponent myComponent = new MyComponent(showText)
                .setOnDialogClickListener(new MyComponent.ISeeClickListenerInterface() {
                    @Override
                    public void onClickISee() {
                        guide.dismiss();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showLabelHighLight(getHightLightView(), getStringText());
                            }
                        }, 250);
                    }
                }).setGravity(Gravity.RIGHT, v.getWidth()).bottom().setMarginLeft(70);

        builder.addComponent(myComponent);
        setGuide(builder, v);
    }

    private void showLabelHighLight(View v, String showText) {
        GuideBuilderUtil guideBuilderUtil = new GuideBuilderUtil();
        GuideBuilder builder = guideBuilderUtil.getGuideBuilder(v);
        MyComponent myComponent = new MyComponent(showText)
                .setOnDialogClickListener(new MyComponent.ISeeClickListenerInterface() {
                    @Override
                    public void onClickISee() {
                        guide.dismiss();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showBottomBarHighLight(getHightLightView(), getStringText());
                            }
                        }, 250);
                    }
                }).setGravity(Gravity.RIGHT, v.getWidth()).bottom().setMarginLeft(70);//设置对应高亮布局的方向和偏移

        builder.addComponent(myComponent);
        setGuide(builder, v);
    }

    private void showBottomBarHighLight(View v, String showText) {
        GuideBuilderUtil guideBuilderUtil = new GuideBuilderUtil();
        GuideBuilder builder = guideBuilderUtil.getGuideBuilder(v);
        MyComponent myComponent = new MyComponent(showText)
                .setOnDialogClickListener(new MyComponent.ISeeClickListenerInterface() {
                    @Override
                    public void onClickISee() {
                        guide.dismiss();
                    }
                }).top().setMarginLeft(37).setMarginRight(37);
        builder.addComponent(myComponent);
        setGuide(builder, v);
    }

    /**
     * Adds a skip button placed from the target's screen position, then creates, stores and shows
     * the guide. The stored guide is the one the handlers dismiss.
     */
    private void setGuide(GuideBuilder builder, View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        //增加 跳过 按钮
        builder.addComponent(new SkipComponent(location[0], location[1], new SkipComponent.SkipClickListenerInterface() {
            @Override
            public void onClickSkip() {
                guide.dismiss();
            }
        }));
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(this);
    }

    /**
     * Text for the step getHightLightView just chose. An index above 2 gives "".
     */
    private String getStringText() {
        String s = "";
        switch (tipIndex) {
            case 0:
                s = "可上传编辑整套、其他房间的图片";
                break;
            case 1:
                s = "可一键标记房源状态";
                break;
            case 2:
                s = "对房源的多种操作管理\n续租、退租、保洁、维修、删除等操作";
                break;
            default:
                break;
        }
        return s;
    }

    /**
     * 获取预订的信息
     *
     * @param houseId house的id
     */
    private void getReserveInfo(final String houseId) {
        // Used for booked houses. The signing screen opens only when the response holds a nested
        // booking record. Name, phone, gender, ID number and certificate type are copied when
        // non-empty, the expiry is forced to "", and the mode is "1".
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("houseId", houseId);
        AbHttpManager.getInstance().post(this,
                NetUrl.GETYUDINGHUIXIANINFO, paramsJSON, true,
                new AbHttpResponseListenerInterface() {
                    @Override
                    public void onSuccess(String s) {
                        if (Utils.getResultCode(mContext, s)) {
                            ResultObj<HouseShouding> resultObj = JSON.parseObject(
                                    s.toString(),
                                    new TypeToken<ResultObj<HouseShouding>>() {
                                    }.getType());
                            if (resultObj.getResult() != null) {
                                HouseShouding houseShouding = resultObj.getResult();
                                Bundle bundle1 = new Bundle();
                                PersonInfo personInfo = new PersonInfo();
                                if (houseShouding.getHouseShouding() != null) {
                                    if (StringUtil.isNotEmpty(houseShouding.getHouseShouding().getZukeName())) {
                                        bundle1.putString("zuKeName", houseShouding.getHouseShouding().getZukeName()); //租客姓名
                                        personInfo.setName(houseShouding.getHouseShouding().getZukeName()); //租客姓名
                                    }
                                    if (StringUtil.isNotEmpty(houseShouding.getHouseShouding().getZukePhone())) {
                                        bundle1.putString("zuKePhone", houseShouding.getHouseShouding().getZukePhone()); //租客电话
                                        personInfo.setPhone(houseShouding.getHouseShouding().getZukePhone()); //租客电话
                                    }
                                    if (StringUtil.isNotEmpty(houseShouding.getHouseShouding().getGender())) {
                                        personInfo.setGender(houseShouding.getHouseShouding().getGender());
                                    }
                                    if (StringUtil.isNotEmpty(houseShouding.getHouseShouding().getZukeSfz())) {
                                        personInfo.setSfzNo(houseShouding.getHouseShouding().getZukeSfz());
                                    }
                                    if (StringUtil.isNotEmpty(houseShouding.getHouseShouding().getCertificateType())) {
                                        bundle1.putString("zuKesfType", houseShouding.getHouseShouding().getCertificateType());
                                    }
                                    bundle1.putString("daoQiTime", ""); //到期时间
                                    personInfo.setDaoqiTime(""); //到期时间
                                    if (getHouseType().getHetongNo() != null) {
                                        personInfo.setHeTongNum(getHouseType().getHetongNo()); //合同编号
                                    } else {
                                        personInfo.setHeTongNum(""); //合同编号
                                    }
                                    personInfo.setHouseId(houseId); //houseId合租时就是子id
                                    personInfo.setXinQianAndXuQian("1"); //1签约  2续签
                                    bundle1.putSerializable("PersonInfo", personInfo);
                                    // houseStatus here is the house status itself, e.g. "30", not
                                    // the houseStatus field that the other signing paths send.
                                    bundle1.putString("houseStatus", getHouseType().getStatus());
                                    bundle1.putString("shoudingStatus", shoudingStatus); //预订状态 1是预定 0不是预定
                                    startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(bundle1));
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
