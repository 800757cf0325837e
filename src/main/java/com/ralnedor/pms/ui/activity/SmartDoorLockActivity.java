/*
 * Shows the lock-management screen for one house and lets the user fetch a door password for a
 * chosen room. initData reads the intent extras, then posts two requests: getListData fills the
 * header (address, number, rental type, steward) through setData, and getHistoryListData fills
 * ziJianList with the rooms of the parent house that have a lock flag. The grid adapter shares
 * that same ziJianList, so item selection, the password result and the list contents all live in
 * its HouseType items. A grid tap keeps at most one room selected and records its id, lockType and
 * status in the click* fields. The button reads those fields, checks a status-dependent permission
 * and calls getDoorPassword, which writes the answer back into the matching item.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.LockZuHouse;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.ResultObj;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.HouseLockTagSelectAdapter;
import com.ralnedor.pms.utils.GridSpacingItemDecoration;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：门锁管理
 */

public class SmartDoorLockActivity extends BaseActivity {


    private TextView tv_asl_houseaddress;//房源地址
    private TextView tv_asl_house_num;//房源编码
    private TextView tv_asl_susu_guanjia;//管家
    private TextView tv_sdl_state;//状态
    private TextView tv_asl_lockpwd_hint_one;//密码提示
    private TextView tv_asl_lockpwd_hint_two;//密码提示
    private RecyclerView rv_asl_houselist;//房屋列表
    private Button bt_lg_button;//密码获取
    private String password;//密码
    private HouseLockTagSelectAdapter houseLockTagSelectAdapter; //设备房间
    /**
     * Replaced wholesale by the server list in getHistoryListData; it is only the source that gets
     * filtered into ziJianList.
     */
    List<HouseType> houseziJianList = new ArrayList<>();
    /**
     * Backing list handed to the grid adapter; holds only rooms with a non-empty, non-"0" isLock,
     * and each item's isSelect flag is the selection state.
     */
    List<HouseType> ziJianList = new ArrayList<>();
    private String houseId;
    private String parentHouseId;
    private String lockid;
    private String lockType;
    /**
     * Set when a room becomes selected and not cleared when it is deselected, so onClick re-checks
     * the item's isSelect before requesting a password.
     */
    private String clickhouseId;//点击获取密码的房间ID
    private String clicklockType;//点击获取密码的lockType
    private String houseName;//房源名称
    private String houseType;//房源类型,1,整租;2,合租;3,集中
    private String taizhang;//房源编号
    /**
     * Status of the last room selected; onClick uses "40" versus anything else to choose which
     * permission code to check.
     */
    private String houseStatus;
    /**
     * Puts the layout into the base parent view and looks up every widget; initData and setData
     * use these views, so they stay null until this runs.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_smartdoorlock, null);
        addViewToParentLayout(view);
        //房源地址
        tv_asl_houseaddress = (TextView) findViewById(R.id.tv_asl_houseaddress);
        //房源编码
        tv_asl_house_num = (TextView) findViewById(R.id.tv_asl_house_num);
        //管家
        tv_asl_susu_guanjia = (TextView) findViewById(R.id.tv_asl_susu_guanjia);
        //状态
        tv_sdl_state = (TextView) findViewById(R.id.tv_sdl_state);
        //密码提示
        tv_asl_lockpwd_hint_one = (TextView) findViewById(R.id.tv_asl_lockpwd_hint_one);
        //密码提示
        tv_asl_lockpwd_hint_two = (TextView) findViewById(R.id.tv_asl_lockpwd_hint_two);
        //房屋列表
        rv_asl_houselist = (RecyclerView) findViewById(R.id.rv_asl_houselist);
        //密码获取
        bt_lg_button = (Button) findViewById(R.id.bt_lg_button);
    }

    @Override
    protected void initTitleBar() {

        // v_tfour_status_bar, iv_tfour_back and tv_tfour_name come from BaseActivity; the back
        // listener is also set again in initOnclickListenter.
        addStatusBar(v_tfour_status_bar);
        iv_tfour_back.setOnClickListener(this);
        tv_tfour_name.setText("门锁管理");
    }

    @Override
    protected void initData() {

        // If the intent has no extras, getExtras() returns null and the exception is swallowed,
        // leaving these ids null; they are then sent as-is in the request parameters.
        try {
            houseId = getIntent().getExtras().getString("houseId");
            parentHouseId = getIntent().getExtras().getString("parentHouseId");
            lockid = getIntent().getExtras().getString("lockid");
            lockType = getIntent().getExtras().getString("lockType");
            houseName = getIntent().getExtras().getString("houseName");
            houseType = getIntent().getExtras().getString("houseType");
            taizhang = getIntent().getExtras().getString("taizhang");
        } catch (Exception e) {

        }
        // Both requests are posted before the adapter is created below; their callbacks use
        // houseLockTagSelectAdapter, so they rely on it being assigned by the time a response
        // arrives.
        getListData();
        getHistoryListData();

        //加载RecyclerView布局
        GridLayoutManager hxTypeManager = new GridLayoutManager(mContext, 3);
        rv_asl_houselist.setLayoutManager(hxTypeManager);
        // The adapter gets the ziJianList reference itself, so rooms appended later by
        // getHistoryListData land in the list the grid shows.
        houseLockTagSelectAdapter = new HouseLockTagSelectAdapter(mContext, R.layout.item_hoouselockinfo, ziJianList);
        rv_asl_houselist.setAdapter(houseLockTagSelectAdapter);
        // The column count 3 matches the span count of the GridLayoutManager above.
        rv_asl_houselist.addItemDecoration(new GridSpacingItemDecoration(3, 30, false));

        houseLockTagSelectAdapter.setOnItemClickListener(huXingOnItemClickListener);


    }


    //子建
    private BaseQuickAdapter.OnItemClickListener huXingOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {

        // Single selection with toggle. Example: A selected, tap B, then A is cleared, B is set
        // and clickhouseId becomes B's id. Tap B again and every item is cleared, while
        // clickhouseId, clicklockType and houseStatus keep B's values.
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            // Matching is by id rather than by position, so the tapped item is found in ziJianList
            // even if it is a different object.
            HouseType houseType = (HouseType) adapter.getData().get(position);

            if (ziJianList != null && houseType != null) {
                for (int a = 0; a < ziJianList.size(); a++) {

                    if (houseType.getId().equals(ziJianList.get(a).getId())) {

                        // Reads the tapped item's flag to decide between deselecting and
                        // selecting; every non-matching item is cleared in the else branch.
                        if (houseType.getIsSelect()) {
                            ziJianList.get(a).setIsSelect(false);
                        } else {
                            ziJianList.get(a).setIsSelect(true);

                            clickhouseId = ziJianList.get(a).getId();
                            clicklockType = ziJianList.get(a).getLockType();
                            houseStatus = ziJianList.get(a).getStatus();
                        }

                    } else {
                        ziJianList.get(a).setIsSelect(false);
                    }

                }

            }

            // Redraws the whole grid because up to two items changed state.
            adapter.notifyDataSetChanged();

        }
    };

    @Override
    protected void initOnclickListenter() {

        iv_tfour_back.setOnClickListener(this);
        bt_lg_button.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {

        // Every key event passed to this hook finishes the activity.
        forBack();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_tfour_back:
                forBack();
                break;
            case R.id.bt_lg_button:

                // With no room ever selected, the user is prompted to pick one; once a room has
                // been picked this branch is skipped even after deselecting.
                if (StringUtil.isNotEmpty(clickhouseId)) {
                    // When the selected room has an empty status, the button does nothing and
                    // shows no message.
                    if (StringUtil.isNotEmpty(houseStatus)) {

                        // Both branches do the same steps and differ only in the permission code
                        // checked: "40" uses one code, every other status uses the other.
                        if ("40".equals(houseStatus)) {
                            if (Utils.havePermissions(mContext, true, "fq_znsb_znms_yzhqmm")) {


                                // Finds the remembered room; because clickhouseId survives
                                // deselection, it proceeds only when that item is still selected
                                // and otherwise asks for a room.
                                for (int a = 0; a < ziJianList.size(); a++) {
                                    if (ziJianList.get(a).getId().equals(clickhouseId)) {
                                        if (ziJianList.get(a).getIsSelect()) {

                                            // An isLock of "1" shows a message instead of
                                            // requesting; rooms with "0" or empty isLock never
                                            // reach the list.
                                            if (StringUtil.isNotEmpty(ziJianList.get(a).getIsLock()) && ziJianList.get(a).getIsLock().equals("1")) {
                                                Utils.showToast(this,"暂未绑锁");
                                            }else {
                                                getDoorPassword();
                                            }

                                        } else {
                                            Utils.showToast(this, "请选择房间！");
                                        }

                                    }

                                }

                            }
                        }else {
                            if (Utils.havePermissions(mContext, true, "fq_znsb_znms_qtzthqmm")) {


                                for (int a = 0; a < ziJianList.size(); a++) {
                                    if (ziJianList.get(a).getId().equals(clickhouseId)) {
                                        if (ziJianList.get(a).getIsSelect()) {
                                            if (StringUtil.isNotEmpty(ziJianList.get(a).getIsLock()) && ziJianList.get(a).getIsLock().equals("1")) {
                                                Utils.showToast(this,"暂未绑锁");
                                            }else {
                                                getDoorPassword();
                                            }

                                        } else {
                                            Utils.showToast(this, "请选择房间！");
                                        }

                                    }

                                }

                            }
                        }
                    }

                } else {

                    Utils.showToast(this, "请选择房间！");

                }
                break;
        }

    }

    /**
     * 功    能：获取门锁列表RUL
     */

    private void getListData() {
        // Posts the house ids and lock id; lockType is sent twice, under "lockType" and
        // "companytype".
        String url = NetUrl.GET_LOCK_HOUSE_DATA;
        JSONObject paramsJSON = new JSONObject();

        // A put that fails only prints the trace, and the request is still sent with whatever was
        // added.
        try {
            paramsJSON.put("house_id", houseId);
            paramsJSON.put("parent_house_id", parentHouseId);
            paramsJSON.put("lockType", lockType);
            paramsJSON.put("companytype", lockType);
            paramsJSON.put("lockid", lockid);
            Log.e("TAG------", "获取门锁列表URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                Log.e("TAG------", "获取门锁列表返回：" + s);
                // Parses with fastjson, using a Gson TypeToken only to build the generic Type for
                // ResultObj<LockZuHouse>.
                ResultObj<LockZuHouse> tResultObj = JSON.parseObject(s.toString(),new TypeToken<ResultObj<LockZuHouse>>(){}.getType());
                if(tResultObj.getResult()!=null){

                    // The header is filled only when the result is non-null; failures are ignored,
                    // so the header keeps its layout defaults.
                    setData(tResultObj.getResult());

                }

            }

            @Override
            public void onFailure() {

            }
        });


    }

    /**
     * 功    能：获取门锁密码
     */

    private void getDoorPassword() {
        String url = NetUrl.GET_DOOR_PASSWORD;
        JSONObject paramsJSON = new JSONObject();
        // Uses the room chosen in the grid and its own lockType, plus the current user's phone and
        // nickname.
        paramsJSON.put("houseId", clickhouseId);
        paramsJSON.put("parentHouseId", parentHouseId);
        paramsJSON.put("lockType", clicklockType);
        paramsJSON.put("phone", BaseApplication.getCurrentUser().getPhone());
        paramsJSON.put("userName", BaseApplication.getCurrentUser().getNickName());

        AbHttpManager.getInstance().post(this, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String s) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(s.toString());
                    org.json.JSONObject jsonStatus = jsonObject.getJSONObject("status");
                    String code = jsonStatus.getString("code");

                    // Both the outer status.code and the inner result.code are checked. When the
                    // inner code is not "200", the server message is stored in password, so it
                    // appears in the room's item where the password would be.
                    if (code.equals("200")) {
                        org.json.JSONObject jsonResult = jsonObject.getJSONObject("result");
                        if (jsonResult.getString("code").equals("200")) {
                            password = jsonResult.getString("password");
                            // The two hint views are shown only after a password has come back
                            // successfully.
                            tv_asl_lockpwd_hint_one.setVisibility(View.VISIBLE);
                            tv_asl_lockpwd_hint_two.setVisibility(View.VISIBLE);
                        } else {
                            password = jsonResult.getString("message");
                        }


                        // Stores the result on the item whose id matches the clicked room and
                        // passes the same list back to the adapter so the grid redraws.
                        for (int a = 0; a < ziJianList.size(); a++) {

                            //如果ID一致
                            if (ziJianList.get(a).getId().equals(clickhouseId)) {

                                ziJianList.get(a).setPassword(password);

                            }
                            houseLockTagSelectAdapter.setNewData(ziJianList);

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

    /**
     * 功    能：获取本套房源历史
     */
    private void getHistoryListData() {

        String url = NetUrl.GET_ALL_HOUSE_INFO;
        JSONObject paramsJSON = new JSONObject();
        // Only the parent house id is sent; the response lists every room under that parent.
        paramsJSON.put("parentId", parentHouseId);
        //访问网络,传递JSONObject对象
        AbHttpManager.getInstance().post(this, url, paramsJSON, false, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String s) {
                Log.e("TAG------", "获取本套房源 ---- s：" + s);

                try {
                    ResultArray<HouseType> tResultArray = JSON.parseObject(s.toString(),new TypeToken<ResultArray<HouseType>>(){}.getType());
                    if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null && tResultArray.getResult().getList().size() > 0) {
                        houseziJianList = tResultArray.getResult().getList();
                        //筛选已绑锁的房间
                        for (int a = 0; a < houseziJianList.size(); a++) {
                            HouseType houseType = houseziJianList.get(a);

                            // Keeps rooms whose isLock is non-empty and not "0". Example: values
                            // "0", "1", "2" and null keep only "1" and "2". They are appended
                            // without clearing ziJianList first.
                            if (StringUtil.isNotEmpty(houseType.getIsLock())&&!houseType.getIsLock().equals("0")) {
                                ziJianList.add(houseType);
                            }


                        }

                        // Any parse error or an empty list leaves the grid empty, with no message.
                        houseLockTagSelectAdapter.setNewData(ziJianList);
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
     * 功    能：设置数据
     */
    private void setData(LockZuHouse result) {

        // The name, number and type come from the intent extras, not from the result; only the
        // steward line uses the result.
        tv_asl_houseaddress.setText(houseName);
        if (StringUtil.isNotEmpty(taizhang)) {
            tv_asl_house_num.setText("房源编号：" + taizhang);
        } else {
            tv_asl_house_num.setText("房源编号：暂无");
        }

        // "1", "2" and "3" map to whole rent, shared rent and centralized housing, and any other
        // non-empty value shows "暂无". An empty houseType leaves the label untouched.
        if (StringUtil.isNotEmpty(houseType)) {

            if ("2".equals(houseType)) {
                tv_sdl_state.setText("合租");
                tv_sdl_state.setBackground(getResources().getDrawable(R.drawable.background_blue));
            } else if ("1".equals(houseType)) {

                tv_sdl_state.setText("整租");
                tv_sdl_state.setBackground(getResources().getDrawable(R.drawable.background_round_green));
            } else if ("3".equals(houseType)) {

                tv_sdl_state.setText("集中");
                tv_sdl_state.setBackground(getResources().getDrawable(R.drawable.background_round_orange));
            } else {

                tv_sdl_state.setText("暂无");
                tv_sdl_state.setBackground(getResources().getDrawable(R.drawable.background_round_orange));
            }
        }

        // Shows the first person whose fzrType is "0" as name(phone) and stops there. If there is
        // none, the steward view keeps its layout text.
        if(result.getFzrList()!=null&&result.getFzrList().size()>0){

            for (int a = 0; a < result.getFzrList().size(); a++) {

                //先判断下角色
                if (result.getFzrList().get(a).getFzrType().equals("0")) {

                    tv_asl_susu_guanjia.setText(result.getFzrList().get(a).getFzrName() + "(" + result.getFzrList().get(a).getFzrPhone() + ")");

                    return;
                }

            }
        }



    }

    /**
     * 功能：处理返回后逻辑
     */
    private void forBack() {

        // Used by the back icon and the key hook; it only closes this screen and returns no
        // result.
        finish();

    }

}
