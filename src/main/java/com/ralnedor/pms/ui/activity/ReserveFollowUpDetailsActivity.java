/*
 * Shows one tenant reservation record with its follow-up history, and lets the user change its
 * processing state or viewing time, add follow-ups and reminders, and run the reservation actions
 * on a seven-button bottom grid. initData reads the intent extras. When "isResource" is set,
 * getData first fetches the record by guId and then calls setData and autoRefresh; otherwise the
 * passed AppointmentDetailBean is shown at once and the list refresh starts. autoRefresh sets
 * isRefresh and triggers the SmartRefreshLayout, whose onRefresh loads the first page or the next
 * page; the getList flag blocks overlapping list requests until finishRefresh resets it. Every
 * edit posts to the server and then reloads the record through getData, and forBack tells the list
 * screen to refresh when isModify or modifyState shows that something changed.
 */
package com.ralnedor.pms.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.AppointmentDetailBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.FollowUp;
import com.ralnedor.pms.bean.FragmentSwitchPageBean;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.bean.Personnel;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.bean.SerializableHashMap;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.ReserveFollowUpRecordAdapter;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.LocationDialog;
import com.ralnedor.pms.ui.widget.ResourcePoolAddRemindDialog;
import com.ralnedor.pms.utils.AppointmentDetailUtil;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.LoadMore;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the click listener for its own views and as the pull-to-refresh listener that drives all
 * loading of the follow-up list.
 */
public class ReserveFollowUpDetailsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, OnRefreshListener {
    private SmartRefreshLayout srl_rlv_refresh;
    private RecyclerView rv_rlv_recycler;
    private ReserveFollowUpRecordAdapter mAdapter;

    /**
     * The record on screen, taken from the intent or replaced by each successful getData response.
     * setData, submit, getSubmit, getMoreList and requestGuestAssign read it without a null check,
     * so it must be set before they run.
     */
    private AppointmentDetailBean appointmentDetailBean;
    private RelativeLayout rl_afu_state;
    private TextView tv_afu_state;
    private GridView gv_afu_botButton;

    /**
     * Stays -1 until setData runs a second time with a non-empty processState; it then holds 1, 2
     * or 3 for states "1", "2" or "4". forBack treats any value other than -1 as a change.
     */
    private int modifyState = -1;
    /**
     * False until the first setData call with a non-empty processState, so the first display of
     * the record does not count as a state change in modifyState.
     */
    private boolean stateInit = false;
    /**
     * Set to true after a successful server edit or after a child screen reports back, so that
     * forBack broadcasts a refresh for the list screen.
     */
    private boolean isModify = false;

    private Button bt_afu_gengjin;
    private TextView tv_afu_remark;
    private TextView tv_afu_setInfo;

    /**
     * Backing list shared with mAdapter; getListData clears it and refills it in reverse server
     * order, and setListBackground reads its size.
     */
    private List<FollowUp> mList = new ArrayList<>();
    /**
     * Paging helper whose getPageNo feeds every list request and whose isLoad decides in onRefresh
     * between the first page and the next page.
     */
    private LoadMore loadMore;
    /**
     * Set by autoRefresh so the next onRefresh loads the first page; a successful getListData
     * clears it, so later manual pulls may load further pages instead.
     */
    private boolean isRefresh;

    /**
     * Viewing time that submit and getSubmit send; setData fills it from the record and the time
     * picker overwrites it.
     */
    private String seeTime = "";
    /**
     * Last value chosen in the time picker as "yyyy-MM-dd HH:mm", or "" when the formatted value
     * contains "1900".
     */
    private String time = "";
    /**
     * remindTime and remindContent are set by the reminder dialog; getSubmit sends them only when
     * both are non-empty and clears both after a successful post.
     */
    private String remindTime = "";
    private String remindContent = "";
    /**
     * The "id" intent extra; getData sends it as "guId" when isResource is non-empty.
     */
    private String yuYueId = "";
    /**
     * When non-empty, the screen was opened without a record to show, so initData fetches the
     * record before it displays anything.
     */
    private String isResource = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = getApplicationContext();
        View view = View.inflate(this, R.layout.activity_followupdetails, null);
        addViewToParentLayout(view);

        rl_afu_state = gRL(R.id.rl_afu_state);
        tv_afu_state = gTV(R.id.tv_afu_state);
        gv_afu_botButton = (GridView) gV(R.id.gv_afu_botButton);
        srl_rlv_refresh = (SmartRefreshLayout) gV(R.id.srl_rlv_refresh);
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
        bt_afu_gengjin = (Button) gV(R.id.bt_afu_tenant_gengjin);
        tv_afu_remark = (TextView) gV(R.id.tv_afu_remark);

        gV(R.id.iv_afu_address).setVisibility(View.GONE);
        gV(R.id.ll_afu_cdState).setVisibility(View.GONE);
        gV(R.id.bt_afu_tenant_gengjin).setVisibility(View.VISIBLE);
        gV(R.id.bt_afu_owner_gengjin).setVisibility(View.GONE);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(gV(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("跟进详情");
        tv_afu_setInfo = (TextView) gV(R.id.tv_tfour_size13_);
        tv_afu_setInfo.setText("编辑资料");
        tv_afu_setInfo.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // Seeds the state tag with "1" before any data arrives, so a submit made before setData
        // still has a processState to send.
        tv_afu_state.setTag("1");
        tv_afu_state.setText(AppointmentDetailUtil.chooseState("1"));
        rl_afu_state.setBackgroundDrawable(AppointmentDetailUtil.chooseStateBackground(mContext, "1"));
        loadMore = new LoadMore(mContext);
        // Any exception while reading the extras leaves the fields at their defaults, with
        // appointmentDetailBean still null.
        try {
            appointmentDetailBean = (AppointmentDetailBean) getIntent().getSerializableExtra("AppointmentDetailBean");
            yuYueId = (String) getIntent().getSerializableExtra("id");
            if (getIntent().getSerializableExtra("isResource") != null) {
                isResource = (String) getIntent().getSerializableExtra("isResource");
            }
        } catch (Exception e) {
        }
        // Must run before autoRefresh, because the refresh listener is attached here; without it
        // the automatic refresh would spin without calling onRefresh.
        initListView();
        // With isResource set, getData's success callback calls setData and autoRefresh later;
        // without it the bean from the intent is displayed at once and the list load starts
        // immediately.
        if (StringUtil.isNotEmpty(isResource)) {
            getData();
        } else {
            setData();
            autoRefresh();
        }
        setGridView();
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forBack();
            }
        });
        tv_afu_setInfo.setOnClickListener(this);
        gV(R.id.v_afu_background).setOnClickListener(this);
        gV(R.id.ll_afu_seeTime).setOnClickListener(this);
        rl_afu_state.setOnClickListener(this);
        bt_afu_gengjin.setOnClickListener(this);
        gV(R.id.ll_afu_remark).setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        if (appointmentDetailBean != null && "1".equals(appointmentDetailBean.getIsTrunPool())) {
            Utils.showToast(this, "已转客户，不可进行操作!");
            return;
        }

        if (appointmentDetailBean != null && "4".equals(appointmentDetailBean.getProcessState())) {
            Utils.showToast(this, "无效状态，不可进行操作!");
            return;
        }
        switch (v.getId()) {
            case R.id.rl_afu_state:
                // The labels map in the same order to the tags "1", "2" and "4"; choosing one
                // submits the new state at once.
                String[] stateName = {"待受理", "已受理", "无效"};
                String[] stateIndex = {"1", "2", "4"};
                showStateDialog(stateName, stateIndex, tv_afu_state);
                break;
            case R.id.ll_afu_seeTime:
                chooseRemindTime();
                break;
            case R.id.ll_afu_address:
                new LocationDialog(this).initView(v);
                break;
            case R.id.bt_afu_tenant_gengjin:
                Intent intent = new Intent();
                if (appointmentDetailBean != null) {
                    intent.putExtra("appointmentDetailBean", appointmentDetailBean);
                }
                // Request code 2 sends the result to onActivityResult case 2, which reloads the
                // record and the list whatever the result code is.
                intent.putExtra("isResourcesType", 2);
                intent.setClass(this, TenantResourcesFollowUpActivity.class);
                if (Utils.havePermissions(mContext, true, "fq_zyc_zk_yy_gj")) {
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.ll_afu_remark:
                startModifyRemarks();
                break;
            case R.id.tv_tfour_size13_:
                // Request code 100: onActivityResult reloads only when the returned "Refresh"
                // extra equals "This".
                if (Utils.havePermissions(mContext, true, "fq_zyc_zk_yy_bj")) {
                    bundle.putSerializable("AppointmentDetailBean", appointmentDetailBean);
                    startActivityForResult(new Intent(mContext, ReserveEditInformationActivity.class).putExtras(bundle), 100);
                }
                break;

        }

    }

    private void initListView() {
        // Shows the empty-list placeholder first, and disables the layout's load-more gesture so
        // that every load goes through onRefresh.
        setListBackground();
        loadMore = new LoadMore(mContext);
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ReserveFollowUpRecordAdapter(mContext, R.layout.item_followupdetails, mList);
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setEnableLoadmore(false);
        srl_rlv_refresh.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    private void setData() {
        // Copies the record into the views. It needs a non-null record whose getHouse() is
        // non-null, because the address part calls it without checks.
        if (StringUtil.isNotEmpty(appointmentDetailBean.getName())) {
            gTV(R.id.tv_afu_name).setText(appointmentDetailBean.getName());
        }

        if (StringUtil.isNotEmpty(appointmentDetailBean.getSeeTime())) {
            seeTime = appointmentDetailBean.getSeeTime();
            // Dashes become dots for display, so a value stored as yyyy-MM-dd HH:mm is shown as
            // yyyy.MM.dd HH:mm.
            gTV(R.id.tv_afu_seeTime).setText("约看时间：" + appointmentDetailBean.getSeeTime().replace("-", "."));
        } else {
            gTV(R.id.tv_afu_seeTime).setText("约看时间：暂无");
        }

        if (StringUtil.isNotEmpty(appointmentDetailBean.getProcessState())) {
            // The first call only records that the state was shown; later calls come from getData
            // reloads after edits and store the mapping "1"→1, "2"→2, "4"→3, while any other state
            // leaves modifyState unchanged.
            if (!stateInit) {
                stateInit = true;
            } else {
                if ("1".equals(appointmentDetailBean.getProcessState())) {
                    modifyState = 1;
                } else if ("2".equals(appointmentDetailBean.getProcessState())) {
                    modifyState = 2;
                } else if ("4".equals(appointmentDetailBean.getProcessState())) {
                    modifyState = 3;
                }
            }
            tv_afu_state.setText(AppointmentDetailUtil.chooseState(appointmentDetailBean.getProcessState()));
            tv_afu_state.setTag(appointmentDetailBean.getProcessState());
            rl_afu_state.setBackgroundDrawable(AppointmentDetailUtil.chooseStateBackground(mContext, appointmentDetailBean.getProcessState()));
        }

        if (StringUtil.isNotEmpty(appointmentDetailBean.getNeedRemark())) {
            // The text ends with four spaces and the last one is replaced by the edit icon,
            // leaving a gap before it. For the remark "abc" the string is the three-character
            // label, "abc" and four spaces, length 10, and the span covers index 9 to 10.
            ImageSpan is = new ImageSpan(BitmapFactory.decodeResource(getResources(), R.drawable.text_edit));
            String str = "备注：" + appointmentDetailBean.getNeedRemark() + "   ";
            String space = " ";
            str = str + space;
            int strLength = str.length();
            SpannableString ss = new SpannableString(str);
            ss.setSpan(is, strLength - 1, strLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_afu_remark.setText(ss.subSequence(0, strLength));
        } else {
            ImageSpan is = new ImageSpan(BitmapFactory.decodeResource(getResources(), R.drawable.text_edit));
            String str = "备注：暂无   ";
            String space = " ";
            str = str + space;
            int strLength = str.length();
            SpannableString ss = new SpannableString(str);
            ss.setSpan(is, strLength - 1, strLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tv_afu_remark.setText(ss.subSequence(0, strLength));
        }
        // The address is built as estate name + building + "栋" + door + "单元" + room number + "-" +
        // room name, and each empty part is dropped with its suffix. Building "3", door "2", room
        // "501" and room name "A" give the estate name followed by "3栋2单元501-A".
        String XiaoQu = "";
        String louNo = "";
        String men = "";
        String fangNo = "";
        if (StringUtil.isNotEmpty(appointmentDetailBean.getHouse().getQuyuCName())) {
            XiaoQu = appointmentDetailBean.getHouse().getQuyuCName();
        }
        if (StringUtil.isNotEmpty(appointmentDetailBean.getHouse().getLouNo())) {
            louNo = appointmentDetailBean.getHouse().getLouNo();
        }
        if (StringUtil.isNotEmpty(appointmentDetailBean.getHouse().getMen())) {
            men = appointmentDetailBean.getHouse().getMen();
        }
        if (StringUtil.isNotEmpty(appointmentDetailBean.getHouse().getFangNo())) {
            fangNo = appointmentDetailBean.getHouse().getFangNo();
        }
        String DanYuan = "";
        if (StringUtil.isNotEmpty(louNo)) {
            DanYuan = louNo + "栋";
        }
        if (StringUtil.isNotEmpty(men)) {
            DanYuan = DanYuan + men + "单元";
        }
        if (StringUtil.isNotEmpty(fangNo)) {
            DanYuan = DanYuan + fangNo;
        }

        // The room name is joined without a check, so a null name shows as the text "null".
        gTV(R.id.tv_afu_address).setText(XiaoQu + DanYuan + "-" + appointmentDetailBean.getHouse().getFangjianName());

        if (StringUtil.isNotEmpty(appointmentDetailBean.getPhone())) {
            gTV(R.id.tv_afu_phone).setText(appointmentDetailBean.getPhone());
        }
        // The call icon is wired even when the phone is empty, passing the message to toast in
        // that case.
        Utils.callPhone(gV(R.id.iv_afu_callPhone), appointmentDetailBean.getPhone(), "暂无客户电话!", mContext);

    }

    /**
     * Opens the generic remark editor with the request map (only "id"), the update URL, the field
     * name "needRemark" and the current value; onActivityResult case 140 reloads the record when
     * data comes back.
     */
    private void startModifyRemarks() {
        if (appointmentDetailBean != null && StringUtil.isNotEmpty(appointmentDetailBean.getId())) {
            Bundle bundle = new Bundle();
            SerializableHashMap myMap = new SerializableHashMap();
            myMap.getMap().put("id", appointmentDetailBean.getId());
            myMap.getKeys().add("id");
            bundle.putSerializable(getString(R.string.map_parameter), myMap);
            bundle.putString(getString(R.string.request_url), NetUrl.SET_CLIENT_DATA);
            bundle.putString(getString(R.string.note_name), "needRemark");
            bundle.putString(getString(R.string.note), appointmentDetailBean.getNeedRemark());
            startActivityForResult(new Intent(mContext, AddRemarksAtTenantActivity.class).putExtras(bundle), 140);
        } else {
            Utils.showToast(mContext, "当前租客标识为空!");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                HideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only for a focused EditText touched outside its window bounds. The inequalities
     * are strict, so a touch exactly on an edge counts as outside. Example: left 100, top 200,
     * width 300, height 50 means inside is 100<x<400 and 200<y<250, so a touch at (50, 220)
     * returns true.
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        boolean shouldHide = false;
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top
                    + v.getHeight(), right = left + v.getWidth();
            if (!(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev
                    .getY() < bottom)) {
                shouldHide = true;
            }
        }
        return shouldHide;
    }

    private void HideSoftInput(IBinder token) {
    }

    /**
     * Asks for confirmation using the chosen staff member's nickname; only the positive button
     * sends requestGuestAssign.
     */
    public void showAssignDialog(final Personnel personnel) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        requestGuestAssign(personnel.getNickName(), personnel.getId());
                        break;
                    default:
                        break;
                }
            }

        };
        AlertDialog isExit = new AlertDialog.Builder(this).create();
        isExit.setMessage("确定将该租客指派给【 " + personnel.getNickName() + " 】吗?");
        isExit.setButton("确认", listener);
        isExit.show();
    }

    /**
     * Adds one sheet item per dictionary entry; picking an entry writes its key as the text and
     * its id as the tag of the given TextView.
     */
    public void showListDialog(List<DictionaryBean> list, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (final DictionaryBean dictionaryBean : list) {
            dialog.addSheetItem(dictionaryBean.getKey(), ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText(dictionaryBean.getKey());
                    textView.setTag(dictionaryBean.getId());
                }
            });
        }
        dialog.show();
    }

    /**
     * names and indexs are parallel arrays, and indexs must be at least as long as names. A pick
     * writes the label and tag, then submit posts that tag as processState.
     */
    public void showStateDialog(final String[] names, final String[] indexs, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(this);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (int i = 0; i < names.length; i++) {
            final String name = names[i];
            final String num = indexs[i];
            dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {

                    textView.setText(name);
                    textView.setTag(num);
                    submit();
                }
            });
        }
        dialog.show();
    }

    /**
     * Lets the user pick year, month, day, hour and minute (seconds are off); the select callback
     * only stores the value, and the posting happens on dismiss.
     */
    private void chooseRemindTime() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                time = DateUtils.toFormatTime(date, "yyyy-MM-dd HH:mm");
                // A formatted value containing "1900" counts as no choice, so the dismiss handler
                // sends nothing.
                if (time.contains("1900")) {
                    time = "";
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleSize(20)
                .setTitleText("预约时间")
                .isCenterLabel(false)
                .setSubmitColor(getResources().getColor(R.color.green_style))
                .setCancelColor(getResources().getColor(R.color.green_style))
                .build();
        pvTime.returnData();
        // The picker opens at the current time.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // When a time is set it becomes seeTime; getSubmit adds a follow-up entry carrying
                // it, and submit writes it to the record.
                if (StringUtil.isNotEmpty(time)) {
                    seeTime = time;
                    getSubmit();
                    submit();
                }
            }
        });

    }

    private void forBack() {
        // Broadcasts refreshOne(-1) to the reservation list receiver only when something changed
        // here, and closes the screen in both cases.
        if (isModify || modifyState != -1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(getString(R.string.fragment_switch_page), new FragmentSwitchPageBean().refreshOne(-1));
            sendBroadcast(new Intent(getString(R.string.TenantReserveReceiver)).putExtras(bundle));
        }
        finish();
    }

    /**
     * Reloads the record. With isResource set it queries by guId; otherwise it queries by the
     * record id, or sends empty parameters when that id is missing. Only the isResource path
     * reloads the list here, because the other callers that need a list reload (getSubmit,
     * onActivityResult case 2) call autoRefresh themselves.
     */
    public void getData() {
        String url = NetUrl.GET_CLIENT_DATA;
        JSONObject paramsJSON = new JSONObject();
        if (StringUtil.isNotEmpty(isResource)) {
            paramsJSON.put("guId", yuYueId);
        } else {
            if (appointmentDetailBean != null && StringUtil.isNotEmpty(appointmentDetailBean.getId())) {
                paramsJSON.put("id", appointmentDetailBean.getId());
            }
        }
        AbHttpManager.getInstance().post(this, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                // fastjson parses the response into the Type built by the Gson TypeToken; a null
                // result leaves the screen as it was.
                ResultObj<AppointmentDetailBean> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultObj<AppointmentDetailBean>>() {
                }.getType());
                if (tResultArray.getResult() != null) {
                    appointmentDetailBean = tResultArray.getResult();
                    setData();
                    if (StringUtil.isNotEmpty(isResource)) {
                        autoRefresh();
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Posts a new follow-up with etId, seeTime and renterInfoId, and with isRemind 1 plus the
     * reminder fields only when both are set. On success it clears the reminder, marks the screen
     * as modified and reloads both the record and the list.
     */
    private void getSubmit() {
        String url = NetUrl.ADD_FOLLOW_UP;
        JSONObject paramsJSON = new JSONObject();
        if (StringUtil.isNotEmpty(appointmentDetailBean.getEtId())) {
            paramsJSON.put("etId", appointmentDetailBean.getEtId());
        }

        if (StringUtil.isNotEmpty(seeTime)) {
            paramsJSON.put("seeTime", seeTime);
        }

        if (StringUtil.isNotEmpty(appointmentDetailBean.getId())) {
            paramsJSON.put("renterInfoId", appointmentDetailBean.getId());
        }

        if (StringUtil.isNotEmpty(remindTime) && StringUtil.isNotEmpty(remindContent)) {
            paramsJSON.put("isRemind", 1);
            paramsJSON.put("remindTime", remindTime);
            paramsJSON.put("remindContent", remindContent);
        }

        AbHttpManager.getInstance().post(this, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                remindTime = "";
                remindContent = "";
                isModify = true;
                getData();
                autoRefresh();

            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Writes the processState tag and seeTime to the record. Both success and failure reload the
     * record, so after a failed post the state shown returns to the server's value.
     */
    private void submit() {
        String url = NetUrl.SET_CLIENT_DATA;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", appointmentDetailBean.getId());

        if (tv_afu_state.getTag() != null) {
            paramsJSON.put("processState", tv_afu_state.getTag());
        }

        if (StringUtil.isNotEmpty(seeTime)) {
            paramsJSON.put("seeTime", seeTime);
        }


        AbHttpManager.getInstance().post(this, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                isModify = true;
                getData();

            }

            @Override
            public void onFailure() {
                getData();
            }
        });
    }


    /**
     * Shows or hides the placeholder according to mList's size and keeps the retry view hidden.
     */
    private void setListBackground() {
        Utils.listBackgroundVisible(mList.size(), gV(R.id.ll_rlv_background), (TextView) gV(R.id.tv_rlv_tishi), "跟进");
        gV(R.id.tv_rlv_again).setVisibility(View.GONE);
    }

    /**
     * Loads the first page (size "10") for this record after loadMore.inItData; the success path
     * replaces the whole list.
     */
    private void getListData() {
        loadMore.inItData();
        String url = NetUrl.GET_FOLLOW_UP_LIST;
        JSONObject paramsJSON = new JSONObject();
        if (appointmentDetailBean != null && StringUtil.isNotEmpty(appointmentDetailBean.getId())) {
            paramsJSON.put("renterInfoId", appointmentDetailBean.getId());
        }
        paramsJSON.put("pageNo", loadMore.getPageNo());
        paramsJSON.put("pageSize", "10");
        AbHttpManager.getInstance().post(this, url, paramsJSON, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                isRefresh = false;
                mList.clear();
                ResultArray<FollowUp> tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<FollowUp>>() {
                }.getType());
                if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {
                    // Inserting at index 0 reverses the server order: a response of [a, b, c]
                    // becomes [c, b, a], so the server's first item ends up at the bottom.
                    for (FollowUp followUp : tResultArray.getResult().getList()) {
                        mList.add(0, followUp);
                    }
                }
                mAdapter.setNewData(mList);
                // Scrolls to the last row, which holds the server's first item.
                rv_rlv_recycler.scrollToPosition(mAdapter.getItemCount() - 1);
                loadMore.isComplete(response);
                // finishRefresh sets getList back to true so the next pull can start a request;
                // the failure path does the same.
                finishRefresh();
                setListBackground();
            }

            @Override
            public void onFailure() {
                finishRefresh();
                setListBackground();
                Utils.showToast(ReserveFollowUpDetailsActivity.this, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * Loads the page loadMore reports and inserts each item at index 0 one by one, so the reversed
     * order continues upward. Page [d, e] on top of [c, b, a] gives [e, d, c, b, a].
     */
    private void getMoreList() {
        String url = NetUrl.GET_FOLLOW_UP_LIST;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("renterInfoId", appointmentDetailBean.getId());
        paramsJSON.put("pageNo", loadMore.getPageNo());
        paramsJSON.put("pageSize", "10");
        AbHttpManager.getInstance().post(this, url, paramsJSON, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                ResultArray<FollowUp> tResultObj = JSON.parseObject(response.toString(), new TypeToken<ResultArray<FollowUp>>() {
                }.getType());
                if (tResultObj.getResult() != null && tResultObj.getResult().getList() != null) {

                    for (FollowUp followUp : tResultObj.getResult().getList()) {
                        mAdapter.addData(0, followUp);
                    }

                }
                loadMore.isComplete(response);
                finishRefresh();
            }

            @Override
            public void onFailure() {
                finishRefresh();
                Utils.showToast(ReserveFollowUpDetailsActivity.this, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    /**
     * Assigns the record to the chosen staff member; on success it toasts, tells the list screen
     * to refresh and closes this screen.
     */
    public void requestGuestAssign(String followPerson, String followPersonId) {
        String url = NetUrl.CLIENT_ASSIGN;
        JSONObject paramsJSON = new JSONObject();
        paramsJSON.put("id", appointmentDetailBean.getId());
        paramsJSON.put("followPersonId", followPersonId);
        paramsJSON.put("followPerson", followPerson);
        AbHttpManager.getInstance().post(this, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                showToast("指派成功！");
                Bundle bundle = new Bundle();
                bundle.putSerializable(getString(R.string.fragment_switch_page), new FragmentSwitchPageBean().refreshOne(-1));
                sendBroadcast(new Intent(getString(R.string.TenantReserveReceiver)).putExtras(bundle));
                finish();
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Marks the record invalid with processState "4"; on success it tells the list screen to
     * switch to page 3 and closes.
     */
    private void requestGuestInvalid() {
        String url = NetUrl.CLIENT_INVALID;
        JSONObject paramsJSON = new JSONObject();
        if (appointmentDetailBean != null && StringUtil.isNotEmpty(appointmentDetailBean.getId())) {
            paramsJSON.put("id", appointmentDetailBean.getId());
        }
        paramsJSON.put("processState", "4");
        AbHttpManager.getInstance().post(this, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(getString(R.string.fragment_switch_page), new FragmentSwitchPageBean().switchPage(3));
                sendBroadcast(new Intent(getString(R.string.TenantReserveReceiver)).putExtras(bundle));
                finish();
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * custType 2 converts to a private client and also sends the current user as the follow-up
     * person; 1 converts to a public client. On success two broadcasts go out: the reservation
     * list refreshes, and the resource list switches to page 0 (private) or page 1 (public) and
     * refreshes it.
     */
    private void requestGuestConversion(final int custType) {
        String url = NetUrl.ORDER_GUEST_CONVERSION;
        JSONObject paramsJSON = new JSONObject();
        if (appointmentDetailBean != null && StringUtil.isNotEmpty(appointmentDetailBean.getId())) {
            paramsJSON.put("id", appointmentDetailBean.getId());
        }
        paramsJSON.put("custType", custType);
        if (custType == 2 && BaseApplication.getCurrentUser() != null) {
            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getId())) {
                paramsJSON.put("followPersonId", BaseApplication.getCurrentUser().getId());
            }
            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
                paramsJSON.put("followPerson", BaseApplication.getCurrentUser().getNickName());
            }
        }

        AbHttpManager.getInstance().post(this, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(getString(R.string.fragment_switch_page), new FragmentSwitchPageBean().refreshOne(-1));
                sendBroadcast(new Intent(getString(R.string.TenantReserveReceiver)).putExtras(bundle));
                Bundle bundle1 = new Bundle();
                if (custType == 2) {
                    bundle1.putSerializable(getString(R.string.fragment_switch_page), new FragmentSwitchPageBean().switchPage(0).refreshOne(0));
                } else {
                    bundle1.putSerializable(getString(R.string.fragment_switch_page), new FragmentSwitchPageBean().switchPage(1).refreshOne(1));
                }

                sendBroadcast(new Intent(getString(R.string.ResourceTenantReceiver)).putExtras(bundle1));
                finish();
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * num is both the "chooseMap" extra and the request code, so the search result returns to the
     * matching onActivityResult case; isType "1" is used with 110 and "6" with 120.
     */
    public void AstartActivity(int num, String isType) {
        Intent intent1 = new Intent(this, SearchActivity.class);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("chooseMap", num);
        bundle1.putString("isAdd", "add");
        bundle1.putString("isType", isType);
        intent1.putExtras(bundle1);
        startActivityForResult(intent1, num);
    }

    /**
     * Builds the signing screen's PersonInfo from the record: renter id, name, phone, gender, the
     * "1" flag, start time from needLiveTime, contract number ("" when the house or number is
     * missing) and parentId.
     */
    private PersonInfo getPersonInfo() {
        Bundle bundle = new Bundle();
        PersonInfo personInfo = new PersonInfo();
        if (StringUtil.isNotEmpty(appointmentDetailBean.getId())) {
            personInfo.setRenterId(appointmentDetailBean.getId());
        }

        if (StringUtil.isNotEmpty(appointmentDetailBean.getName())) {
            personInfo.setName(appointmentDetailBean.getName());
            bundle.putString("zuKeName", appointmentDetailBean.getName());
        }

        if (StringUtil.isNotEmpty(appointmentDetailBean.getPhone())) {
            bundle.putString("zuKePhone", appointmentDetailBean.getPhone());
            personInfo.setPhone(appointmentDetailBean.getPhone());
        }

        if (StringUtil.isNotEmpty(appointmentDetailBean.getSex())) {
            personInfo.setGender(appointmentDetailBean.getSex());
        }
        personInfo.setXinQianAndXuQian("1");
        if (StringUtil.isNotEmpty(appointmentDetailBean.getNeedLiveTime())) {
            bundle.putString("StartTime", appointmentDetailBean.getNeedLiveTime());
            personInfo.setStartTime(appointmentDetailBean.getNeedLiveTime());
        }
        if (appointmentDetailBean.getHouse() != null && StringUtil.isNotEmpty(appointmentDetailBean.getHouse().getHetongNo())) {
            personInfo.setHeTongNum(appointmentDetailBean.getHouse().getHetongNo());
        } else {
            personInfo.setHeTongNum("");
        }

        if (appointmentDetailBean.getHouse() != null && StringUtil.isNotEmpty(appointmentDetailBean.getHouse().getParentId())) {
            personInfo.setParentId(appointmentDetailBean.getHouse().getParentId());
        }


        return personInfo;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                isModify = true;
                getData();
                autoRefresh();
                break;
            case 100:
                if (data != null && "This".equals(data.getStringExtra("Refresh"))) {
                    isModify = true;
                    getData();
                }
                break;
            case 110:
                if (data != null) {
                    String searchHouseId = "";
                    String address = "";
                    String parentId = "";
                    try {
                        // Missing or empty extras stay "" rather than null before they are passed
                        // on.
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseId"))) {
                            searchHouseId = data.getStringExtra("houseId");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseAddress"))) {
                            address = data.getStringExtra("houseAddress");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("parentId"))) {
                            parentId = data.getStringExtra("parentId");
                        }
                        yuDing(address, searchHouseId, parentId);
                    } catch (Exception e) {
                        Utils.showToast(this, "搜索异常,请重新输入!");
                    }
                }
                break;
            case 120:
                if (data != null) {
                    String searchHouseId = "";
                    String address = "";
                    try {
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseId"))) {
                            searchHouseId = data.getStringExtra("houseId");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseAddress"))) {
                            address = data.getStringExtra("houseAddress");
                        }
                        qianyue(address, searchHouseId);
                    } catch (Exception e) {
                        Utils.showToast(this, "搜索异常,请重新输入!");
                    }
                }
                break;
            case 130:
                if (data != null) {
                    Personnel personnel = (Personnel) data.getSerializableExtra("personnel");
                    showAssignDialog(personnel);
                }
                break;
            case 140:
                if (data != null) {
                    isModify = true;
                    getData();
                }
                break;

        }
    }

    /**
     * Stores the house id in the global Constants.HOUSEID before opening the reservation screen;
     * startActivity is used, so no result comes back here.
     */
    public void yuDing(String address, String id, String parentId) {
        Constants.HOUSEID = id;
        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        bundle.putSerializable("houseId", id);
        bundle.putSerializable("parentId", parentId);
        startActivity(new Intent(mContext, HousingReserveActivity.class).putExtras(bundle));
    }

    public void qianyue(String address, String id) {
        // Sets the same global house id and passes the tenant's PersonInfo along with the chosen
        // house to the signing screen.
        Constants.HOUSEID = id;
        Bundle bundle = new Bundle();
        bundle.putSerializable("PersonInfo", getPersonInfo());
        bundle.putString("houseAddress", address);
        bundle.putString("houseId", id);
        startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(bundle));
    }


    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }

    /**
     * The icon and label arrays are parallel and have seven entries in one seven-column row. Their
     * order fixes the positions used by the click switch below and by the dimming in
     * BottomGridViewAdapter.initView.
     */
    private void setGridView() {
        int[] imgs = {R.drawable.rf_ti_xing, R.drawable.rf_yu_ding, R.drawable.rf_qian_yue, R.drawable.rf_zhi_pai,
                R.drawable.change_to_private, R.drawable.change_to_public, R.drawable.rf_wu_xiao};
        String[] names = {"提醒", "预定", "签约", "指派", "转为私客", "转为公客", "无效"};
        BottomGridViewAdapter gridViewAdapter = new BottomGridViewAdapter(mContext, imgs, names);
        gv_afu_botButton.setNumColumns(7);
        gv_afu_botButton.setAdapter(gridViewAdapter);
        gv_afu_botButton.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The same two guards as in onClick apply to every grid button, including ones
                // that are not dimmed.
                if (appointmentDetailBean != null && "1".equals(appointmentDetailBean.getIsTrunPool())) {
                    Utils.showToast(ReserveFollowUpDetailsActivity.this, "已转客户，不可进行操作!");
                    return;
                }
                if (appointmentDetailBean != null && "4".equals(appointmentDetailBean.getProcessState())) {
                    Utils.showToast(ReserveFollowUpDetailsActivity.this, "无效状态，不可进行操作!");
                    return;
                }
                switch (position) {
                    case 0:
                        ResourcePoolAddRemindDialog dialog = new ResourcePoolAddRemindDialog(ReserveFollowUpDetailsActivity.this);
                        // The dialog's time and content go into remindTime and remindContent, and
                        // getSubmit posts them together with a new follow-up entry.
                        dialog.setRemindListenerInterface(new ResourcePoolAddRemindDialog.RemindListenerInterface() {
                            @Override
                            public void onClickSure(ResourcePoolAddRemindDialog.ResourcePoolRemindBean bean) {
                                JSONObject paramsJSON = new JSONObject();
                                paramsJSON.put("gfMsgTime", bean.getRemindTime());
                                paramsJSON.put("gfMsgTime", bean.getRemindContent());
                                remindTime = bean.getRemindTime();
                                remindContent = bean.getRemindContent();
                                getSubmit();
                            }

                            @Override
                            public void onDismiss() {

                            }
                        }).show();
                        break;
                    case 1:
                        if (Utils.havePermissions(mContext, true, "fq_zyc_zk_yy_yd")) {
                            AstartActivity(110, "1");
                        }
                        break;
                    case 2:
                        if (Utils.havePermissions(mContext, true, "fq_zyc_zk_yy_qy")) {
                            AstartActivity(120, "6");
                        }
                        break;
                    case 3:
                        if (Utils.havePermissions(mContext, true, "fq_zyc_zk_yy_zp")) {
                            // Request code 130 returns the selected staff member to
                            // onActivityResult, which then shows showAssignDialog.
                            bundle.putString("code", "order_guest");
                            startActivityForResult(new Intent(mContext, SelectAssignHousekeeperActivity.class).putExtras(bundle), 130);
                        }
                        break;
                    case 4:
                        if (Utils.havePermissions(mContext, true, "fq_zyc_zk_yy_zwsk")) {
                            shwoZhuanHuanDialog(2, "确定将该租客转为私客吗?");
                        }
                        break;
                    case 5:
                        if (Utils.havePermissions(mContext, true, "fq_zyc_zk_yy_zwgk")) {
                            shwoZhuanHuanDialog(1, "确定将该租客转为公客吗?");
                        }
                        break;
                    case 6:
                        if (Utils.havePermissions(mContext, true, "fq_zyc_zk_yy_wx")) {
                            showWuXiaoDialog();
                        }
                        break;

                }
            }
        });
    }

    /**
     * index 2 attaches the private-conversion listener and 1 the public one; any other value shows
     * the message without a confirm button.
     */
    private void shwoZhuanHuanDialog(int index, String Message) {
        AlertDialog isExit = new AlertDialog.Builder(this).create();
        isExit.setMessage(Message);
        if (index == 2) {
            isExit.setButton("确认", conversionToPrivateListener);
        } else if (index == 1) {
            isExit.setButton("确认", conversionToPublicListener);
        }
        isExit.show();
    }

    /**
     * Only the positive button starts the private conversion; any other button does nothing.
     */
    private DialogInterface.OnClickListener conversionToPrivateListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    requestGuestConversion(2);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Only the positive button starts the public conversion.
     */
    private DialogInterface.OnClickListener conversionToPublicListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    requestGuestConversion(1);
                    break;
                default:
                    break;
            }

        }

    };

    /**
     * An inner adapter, so it reads the activity's appointmentDetailBean and mContext when it
     * renders each button.
     */
    public class BottomGridViewAdapter extends BaseAdapter {
        private int[] icon;
        private String[] text;
        private LayoutInflater inflater;

        public BottomGridViewAdapter(Context context, int[] icon, String[] text) {
            this.icon = icon;
            this.text = text;
            inflater = LayoutInflater.from(context);
            // The constructor pairs icon[i] with text[i], so text must be at least as long as
            // icon; buttonList is already non-null here because field initializers run before the
            // constructor body.
            for (int i = 0; i < icon.length; i++) {
                Bean entity = new Bean(icon[i], text[i]);
                buttonList.add(entity);
            }
        }

        private List<Bean> buttonList = new ArrayList<Bean>();

        @Override
        public int getCount() {
            return buttonList.size() > 0 ? buttonList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return buttonList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates and caches the two views only for a new cell; a recycled cell reuses the
            // holder stored in its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_bottomgridview, parent, false);

                holder.iv_fubb_btImg = (ImageView) convertView.findViewById(R.id.iv_fubb_btImg);
                holder.tv_fubb_btName = (TextView) convertView.findViewById(R.id.tv_fubb_btName);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            initView(holder, position);
            return convertView;

        }

        /**
         * Labels of four or more characters, such as the two conversion labels, get text size 8.
         * If the record is in the pool, every button is dimmed; otherwise positions 1 to 6 are
         * dimmed when their permission check fails, and position 0 is never dimmed. Dimming is
         * visual only, and clicks still pass through the checks in setGridView.
         */
        private void initView(ViewHolder holder, final int position) {
            holder.iv_fubb_btImg.setImageResource(buttonList.get(position).getPic());
            if (buttonList.get(position).getTitle().length() >= 4) {
                holder.tv_fubb_btName.setTextSize(8);
            }
            holder.tv_fubb_btName.setText(buttonList.get(position).getTitle());

            if (appointmentDetailBean != null && "1".equals(appointmentDetailBean.getIsTrunPool())) {
                buttonSetAlpha(holder);
            } else {
                switch (position) {
                    case 1:
                        if (!Utils.havePermissions(mContext, false, "fq_zyc_zk_yy_yd")) {
                            buttonSetAlpha(holder);
                        }

                        break;
                    case 2:
                        if (!Utils.havePermissions(mContext, false, "fq_zyc_zk_yy_qy")) {
                            buttonSetAlpha(holder);
                        }
                        break;
                    case 3:
                        if (!Utils.havePermissions(mContext, false, "fq_zyc_zk_yy_zp")) {
                            buttonSetAlpha(holder);
                        }

                        break;
                    case 4:
                        if (!Utils.havePermissions(mContext, false, "fq_zyc_zk_yy_zwsk")) {
                            buttonSetAlpha(holder);
                        }

                        break;
                    case 5:
                        if (!Utils.havePermissions(mContext, false, "fq_zyc_zk_yy_zwgk")) {
                            buttonSetAlpha(holder);
                        }

                        break;
                    case 6:
                        if (!Utils.havePermissions(mContext, false, "fq_zyc_zk_yy_wx")) {
                            buttonSetAlpha(holder);
                        }

                        break;
                }
            }
        }

        private void buttonSetAlpha(ViewHolder holder) {
            // 0.4 opacity marks a button as unavailable.
            holder.iv_fubb_btImg.setAlpha((float) 0.4);
            holder.tv_fubb_btName.setAlpha((float) 0.4);
        }


        class ViewHolder {
            ImageView iv_fubb_btImg;
            TextView tv_fubb_btName;
        }
    }

    /**
     * Holds a drawable resource id and a label; getTitle and setTitle read and write the name
     * field.
     */
    class Bean {
        public Bean(int pic, String name) {
            this.pic = pic;
            this.name = name;
        }

        private int pic;

        private String name;

        public int getPic() {
            return pic;
        }

        public void setPic(int pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return name;
        }

        public void setTitle(String title) {
            this.name = title;
        }

    }

    /**
     * The confirm button leads through invalidListener to requestGuestInvalid.
     */
    private void showWuXiaoDialog() {
        AlertDialog invalidIsExit = new AlertDialog.Builder(this).create();
        invalidIsExit.setMessage("确定将该租客标记为无效吗?");
        invalidIsExit.setButton("确认", invalidListener);
        invalidIsExit.show();
    }

    private DialogInterface.OnClickListener invalidListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    requestGuestInvalid();
                    break;
                default:
                    break;
            }

        }

    };

    /**
     * Sets isRefresh before triggering the refresh, so onRefresh loads the first page; the null
     * check covers calls made before the views exist.
     */
    public void autoRefresh() {
        isRefresh = true;
        if (srl_rlv_refresh != null) {
            srl_rlv_refresh.autoRefresh();
        }
    }


    /**
     * True when no list request is running; onRefresh clears it before starting one, and
     * finishRefresh sets it again.
     */
    private boolean getList = true;

    /**
     * Called on every list success and failure and whenever onRefresh declines to load; it stops
     * the spinner and clears the load-more finished state.
     */
    public void finishRefresh() {
        getList = true;
        srl_rlv_refresh.finishRefresh();
        srl_rlv_refresh.setLoadmoreFinished(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (!Utils.isNetworkAvailable(mContext) || !getList) {
            finishRefresh();
            return;
        }

        if (isRefresh) {
            getList = false;
            getListData();
        } else {
            if (loadMore.isLoad()) {
                if (getList) {
                    getList = false;
                    getMoreList();
                } else {
                    finishRefresh();
                }

            } else {
                getList = false;
                getListData();
            }
        }
    }

}
