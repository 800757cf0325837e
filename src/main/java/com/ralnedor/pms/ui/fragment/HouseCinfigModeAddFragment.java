/*
 * Builds a list of item rows for one room by expanding a chosen configuration template, then posts
 * that list to the server. The host first calls setHouseBetweenList to show the rooms as tags, and
 * either that call or a tag tap records the selected room's name and ids. Tapping the template
 * text opens ChoiceConfigTemplateActivity with request code 101. onActivityResult stores the
 * returned template id and calls getConfigTemplateData, which adds one row per unit of each
 * template item and stamps each row with the room fields current at that moment. The save listener
 * posts the rows, and a registered receiver replaces or drops flagged rows when edits are
 * broadcast.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.AddHousePeizhiBean;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.bean.RoomPeizhi;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.HouseConfingDeleteListener;
import com.ralnedor.pms.interfaces.HouseConfingSaveListener;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.activity.ChoiceConfigTemplateActivity;
import com.ralnedor.pms.ui.adapter.HouseConfigTemplateShowAdapter;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as click listener for its two text views and as the row click listener of the list adapter;
 * all state lives in instance fields that are shared by the callbacks below.
 */
public class HouseCinfigModeAddFragment extends Fragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private View view;

    /**
     * Filled by setHouseBetweenList; each tag is one room, and at most one is shown with the
     * selected icon after a tap.
     */
    private TagFlowLayout tfl_famh_flowlayout;//服务端返回的房屋列表
    /**
     * Shows the chosen template name and is also the click target that opens the chooser; its text
     * is cleared together with mConfigTemplateBeforeId.
     */
    private TextView tv_famh_configtemplate;//前一个配置模板
    private RecyclerView rv_famh_templatelist;
    private TextView tv_famh_clrancofig;//清除
    /**
     * Created and registered on the host activity in initData.
     */
    private HouseConfigEditRefreshReceiver houseConfigRefreshReceiver;

    private Context mContext;


    //适配器
    private HouseConfigTemplateShowAdapter mAdapter;


    //配置房间列表数据
    private List<RoomPeizhi> mConfigList = new ArrayList<>();
    //添加的列表数据
    private List<AddHousePeizhiBean> mListAddHouseConfig = new ArrayList<>();
    //配置模板保存接口
    private HouseConfingSaveListener houseConfingSaveListener;

    //单品删除接口
    private HouseConfingDeleteListener houseConfingDeleteListener;
    /**
     * Id of the chosen template, sent as houseRoomTypeId; reset to "" on clear or when a different
     * room is tapped.
     */
    private String mConfigTemplateBeforeId;
    //选择的房间名称
    private String selectFangJianName;
    /**
     * Together with selectFangJianName and selectParentHoueId, set from the selected tag and
     * copied into every row built afterwards; rows already in the list keep the values they were
     * built with.
     */
    private String selectHoueId;
    private String selectParentHoueId;

    /**
     * Exposes the receiver that initData registered on the host activity; null until onCreateView
     * has run.
     */
    public HouseConfigEditRefreshReceiver getHouseConfigRefreshReceiver() {
        return houseConfigRefreshReceiver;
    }

    //接口回掉
    public HouseConfingSaveListener getHouseConfingSaveListener() {
        return houseConfingSaveListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_mode_houseconfig, container, false);
        // mContext must be set before initData, which hands it to the layout manager and the
        // adapter.
        mContext = getActivity();
        // initView must come first because initData and initOnclickListenter use the views it
        // looks up.
        initView();
        initData();
        initOnclickListenter();
        return view;
    }

    //初始化控件
    protected void initView() {
        tfl_famh_flowlayout = (TagFlowLayout) view.findViewById(R.id.tfl_famh_flowlayout);
        tv_famh_configtemplate = (TextView) view.findViewById(R.id.tv_famh_configtemplate);
        tv_famh_clrancofig = (TextView) view.findViewById(R.id.tv_famh_clrancofig);
        rv_famh_templatelist = (RecyclerView) view.findViewById(R.id.rv_famh_templatelist);
    }

    //数据
    protected void initData() {
        //单独的接口
        saveInfo();
        //删除单品的粗刻
        deleteSingleCofig();
//        初始化列表
        rv_famh_templatelist.setLayoutManager(new LinearLayoutManager(mContext));
        // Clearing in place keeps the list instance that the adapter will hold, so later edits to
        // it show in the list.
        mListAddHouseConfig.clear();
        // saveInfo and deleteSingleCofig run earlier in this method so that
        // houseConfingDeleteListener is already assigned when it is passed to the adapter;
        // otherwise the adapter would receive null.
        mAdapter = new HouseConfigTemplateShowAdapter(mContext, R.layout.item_house_config, mListAddHouseConfig, houseConfingDeleteListener);
        rv_famh_templatelist.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        //注册刷新页面的广播
        try {
            // Listens for "houseconfigeditok"; a failure to register is printed and swallowed so
            // view creation still finishes.
            IntentFilter filter = new IntentFilter("houseconfigeditok");
            houseConfigRefreshReceiver = new HouseConfigEditRefreshReceiver();
            getActivity().registerReceiver(houseConfigRefreshReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广播接受者
     */
    public class HouseConfigEditRefreshReceiver extends BroadcastReceiver {

        /**
         * Private constructor, so only this fragment creates the receiver.
         */
        private HouseConfigEditRefreshReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only on "houseconfigeditok" with a non-empty "type" extra; any other type, or
            // missing extras, changes nothing.
            String action = intent.getAction();
            if ("houseconfigeditok".equals(action)) {
                if (intent.getExtras() != null) {
                    if (StringUtil.isNotEmpty(intent.getExtras().getString("type"))) {
                        // For "modify", each row whose isModify flag is true is replaced at the
                        // same index by the bean from the extras, with the flag cleared. Example:
                        // rows [A, B(flagged), C] become [A, X, C], where X is the received bean.
                        if ("modify".equals(intent.getExtras().getString("type"))) {
                            AddHousePeizhiBean addHousePeizhiBean = (AddHousePeizhiBean) intent.getExtras().get("AddHousePeizhiBean");
                            //修改
                            if (mListAddHouseConfig != null && mListAddHouseConfig.size() > 0) {
                                for (int a = 0; a < mListAddHouseConfig.size(); a++) {
                                    if (mListAddHouseConfig.get(a).isModify()) {
                                        //修改
                                        mListAddHouseConfig.remove(a);
                                        addHousePeizhiBean.setModify(false);
                                        mListAddHouseConfig.add(a, addHousePeizhiBean);
                                        mAdapter.notifyDataSetChanged();

                                    }
                                }
                            }
                        } else if ("delete".equals(intent.getExtras().getString("type"))) {
                            //删除
                            if (mListAddHouseConfig != null && mListAddHouseConfig.size() > 0) {
                                // For "delete", flagged rows are removed. Example: [A, B(flagged),
                                // C] becomes [A, C], and the list is redrawn after each removal.
                                for (int a = 0; a < mListAddHouseConfig.size(); a++) {
                                    if (mListAddHouseConfig.get(a).isModify()) {
                                        mListAddHouseConfig.remove(a);
                                        //刷新
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private View getView(int id) {
        // Looks up a child of this fragment's inflated layout by id.
        return view.findViewById(id);
    }

    //监听
    protected void initOnclickListenter() {
        tv_famh_configtemplate.setOnClickListener(this);
        tv_famh_clrancofig.setOnClickListener(this);
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_famh_configtemplate:
                // Request code 101 is the value onActivityResult checks to recognise the chooser's
                // reply.
                startActivityForResult(new Intent(getActivity(), ChoiceConfigTemplateActivity.class), 101);
                break;
            // Clear empties both the raw template items and the shown rows, then blanks the
            // template id and name only when a name is currently shown.
            case R.id.tv_famh_clrancofig:
                //清空配置
                mConfigList.clear();
                //清空配置
                mListAddHouseConfig.clear();
                // Works because the adapter holds mListAddHouseConfig itself, so it sees the
                // emptied list.
                mAdapter.notifyDataSetChanged();
                //清空配置模板数据
                if (tv_famh_configtemplate != null) {
                    if (StringUtil.isNotEmpty(tv_famh_configtemplate.getText().toString())) {
                        mConfigTemplateBeforeId = "";
                        tv_famh_configtemplate.setText("");
                    }
                }
                break;
        }
    }

    /**
     * 列表点击
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
    }


    /**
     * 为表格设值
     */
    public void setHouseBetweenList(final List<HouseType> listBeen) {
        // Each tag inflates its own row view. A room with a non-empty name shows the unselected
        // icon, unless its IsSelectHouseConfig is "true"; then the selected icon is shown and the
        // room's name, id and parent id are recorded, so a preselected room counts without a tap.
        tfl_famh_flowlayout.setAdapter(new TagAdapter(listBeen) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_houseconfig_interchild, tfl_famh_flowlayout, false);
                TextView tv_ihi_text = (TextView) view.findViewById(R.id.tv_ihi_text);
                ImageView iv_ihi_button = (ImageView) view.findViewById(R.id.iv_ihi_button);
                // With a null list the row is returned with no text set.
                if (listBeen == null) {
                    return view;
                }
                if (StringUtil.isNotEmpty(listBeen.get(position).getFangjianName())) {
                    tv_ihi_text.setText(listBeen.get(position).getFangjianName());
                    iv_ihi_button.setImageDrawable(getResources().getDrawable(R.drawable.noxuanzhong));
                    if (StringUtil.isNotEmpty(listBeen.get(position).getIsSelectHouseConfig())) {
                        if ("true".equals(listBeen.get(position).getIsSelectHouseConfig())) {
                            iv_ihi_button.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
                            selectFangJianName = listBeen.get(position).getFangjianName();
                            selectHoueId = listBeen.get(position).getId();
                            selectParentHoueId = listBeen.get(position).getParentId();
                        }
                    }
                }
                return view;
            }
        });

        // On tap, every child is visited. The child whose ll_ihi_flyowitem is the tapped view is
        // marked "true" and its fields are recorded. Every other child gets the unselected icon,
        // and its list entry, looked up by child index a, gets "". Returning true consumes the
        // tap.
        tfl_famh_flowlayout.setOnTagClickListener(new com.zhy.view.flowlayout.TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                for (int a = 0; a < parent.getChildCount(); a++) {
                    try {
                        if (view == parent.getChildAt(a).findViewById(R.id.ll_ihi_flyowitem)) {
                            // Tapping a room that was not already selected clears the template id
                            // and name, so a template chosen for the previous room is not reused.
                            // Rows already built are left in the list with the earlier room
                            // fields.
                            if (!String.valueOf("true").equals(listBeen.get(position).getIsSelectHouseConfig())) {
                                if (tv_famh_configtemplate != null) {
                                    if (StringUtil.isNotEmpty(tv_famh_configtemplate.getText().toString())) {
                                        mConfigTemplateBeforeId = "";
                                        tv_famh_configtemplate.setText("");
                                    }
                                }
                            }
                            ImageView iv_ihi_button = (ImageView) view.findViewById(R.id.iv_ihi_button);
                            iv_ihi_button.setImageDrawable(getResources().getDrawable(R.drawable.xuanzhong));
                            listBeen.get(position).setIsSelectHouseConfig(String.valueOf("true"));
                            selectFangJianName = listBeen.get(position).getFangjianName();
                            selectHoueId = listBeen.get(position).getId();
                            selectParentHoueId = listBeen.get(position).getParentId();
                        } else {
                            ImageView iv_ihi_button = (ImageView) parent.getChildAt(a).findViewById(R.id.iv_ihi_button);
                            iv_ihi_button.setImageDrawable(getResources().getDrawable(R.drawable.noxuanzhong));
                            listBeen.get(a).setIsSelectHouseConfig(String.valueOf(""));
                        }
                    } catch (Exception e) {
                        // Each child is handled inside its own try, so a failure on one child does
                        // not stop the others from being deselected.
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
    }


    /**
     * 响应页面回调数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Only the chooser's request code 101 with a returned Intent is handled; other results
            // are passed to super only.
            if ((requestCode == 101) && (data != null)) {
                // An empty "cofigId" keeps the previous id. Example: with id "7" stored and an
                // empty reply, the name is still replaced and template "7" is fetched again.
                if (StringUtil.isNotEmpty(data.getStringExtra("cofigId"))) {
                    mConfigTemplateBeforeId = data.getStringExtra("cofigId");
                }
                // The name is shown even when the id was empty.
                tv_famh_configtemplate.setText(data.getStringExtra("cofigName"));
                //根据配置模板互齐配置信息
                if (StringUtil.isNotEmpty(mConfigTemplateBeforeId)) {
                    //获取配置数据并且设值,
                    getConfigTemplateData();
                } else {
                    // Reached only when no id has ever been stored, so the user is asked to choose
                    // a template.
                    Utils.showToast(getActivity(), "请选择配置模板");
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 根据配置模板获取配置信息,并且将配置信息设置配置列表中
     */
    private void getConfigTemplateData() {
        //获取配置模板接口
        String url = NetUrl.GENJUMOBANHUOQUPEIZHILISE;
        // Asks for page 1 with a page size of 999, so the whole template normally arrives in one
        // response.
        JSONObject paramsJSON = new JSONObject();
        try {
            //分页显示
            paramsJSON.put("pageNo", "1");
            paramsJSON.put("pageSize", "999");
            //配置模板ID
            paramsJSON.put("houseRoomTypeId", mConfigTemplateBeforeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String s) {
                try {
                    // Rows are built only when Utils.jsonResult reports "200" for the response;
                    // other responses and onFailure change nothing.
                    if ("200".equals(Utils.jsonResult(mContext, s))) {
                        // The body is parsed by fastjson, using a Gson TypeToken only to supply
                        // the generic type ResultArray<RoomPeizhi>.
                        ResultArray mResultArray = JSON.parseObject(s.toString(),
                                new TypeToken<ResultArray<RoomPeizhi>>() {
                                }.getType());
                        if (mResultArray.getResult() != null) {
                            mConfigList.clear();
                            // The server's list replaces the reference, so the earlier clear
                            // affects only the previous list object.
                            mConfigList = mResultArray.getResult().getList();
                            //显示
                            for (int a = 0; a < mConfigList.size(); a++) {
                                // Items with an empty count add no rows. A non-numeric count makes
                                // parseInt throw; the catch below then shows a toast, and rows
                                // added before the failure stay in the list without setNewData
                                // being called.
                                if (StringUtil.isNotEmpty(mConfigList.get(a).getCount())) {
                                    // Each unit becomes its own row with count "1". Example: an
                                    // item with count "3" yields three identical rows, each with
                                    // count "1".
                                    for (int b = 0; b < Integer.parseInt(mConfigList.get(a).getCount()); b++) {
                                        //如果配置列表中存在此配置数据,就在生成一条相同的数据
                                        AddHousePeizhiBean addHousePeiZhiBean = new AddHousePeizhiBean();
                                        // Copies the room fields as they are at response time, not
                                        // as they were when the template was chosen.
                                        addHousePeiZhiBean.setFangJianName(selectFangJianName);
                                        addHousePeiZhiBean.setHouseId(selectHoueId);
                                        addHousePeiZhiBean.setParentHouseId(selectParentHoueId);

                                        // Every generated row starts with the same fixed values
                                        // for these five fields, whatever the template item holds.
                                        addHousePeiZhiBean.setCount("1");
                                        addHousePeiZhiBean.setIsInuse("1");
                                        addHousePeiZhiBean.setIsBroken("0");
                                        addHousePeiZhiBean.setStatus("1");
                                        addHousePeiZhiBean.setIsDelete("1");
                                        //物品所属
                                        if (StringUtil.isNotEmpty(mConfigList.get(a).getGuishuType())) {
                                            // Guishu type "1" and "2" each map to a fixed label;
                                            // any other non-empty type is copied without a label.
                                            if ("1".equals(mConfigList.get(a).getGuishuType())) {
                                                addHousePeiZhiBean.setGuishuName("业主");
                                            } else if ("2".equals(mConfigList.get(a).getGuishuType())) {
                                                addHousePeiZhiBean.setGuishuName("公司");
                                            }
                                            addHousePeiZhiBean.setGuishuType(mConfigList.get(a).getGuishuType());
                                        }

                                        //配置物品种类
                                        if (mConfigList.get(a).getZhongLeiId() != null &&
                                                StringUtil.isNotEmpty(mConfigList.get(a).getZhongLeiId().getKey()) &&
                                                StringUtil.isNotEmpty(mConfigList.get(a).getZhongLeiId().getId())) {
                                            // Each key and id pair is copied only when the object
                                            // exists and both parts are non-empty; otherwise both
                                            // are set to "", so neither is left null. The same
                                            // rule holds for item, brand and supplier below.
                                            addHousePeiZhiBean.setZhongLeiName(mConfigList.get(a).getZhongLeiId().getKey());
                                            addHousePeiZhiBean.setZhongLeiId(mConfigList.get(a).getZhongLeiId().getId());
                                        } else {
                                            addHousePeiZhiBean.setZhongLeiName("");
                                            addHousePeiZhiBean.setZhongLeiId("");
                                        }

                                        //配置物品
                                        if (mConfigList.get(a).getPeiZhiId() != null &&
                                                StringUtil.isNotEmpty(mConfigList.get(a).getPeiZhiId().getKey()) &&
                                                StringUtil.isNotEmpty(mConfigList.get(a).getPeiZhiId().getId())) {
                                            addHousePeiZhiBean.setPeiZhiKey(mConfigList.get(a).getPeiZhiId().getKey());
                                            addHousePeiZhiBean.setPeiZhiId(mConfigList.get(a).getPeiZhiId().getId());
                                        } else {
                                            addHousePeiZhiBean.setPeiZhiKey("");
                                            addHousePeiZhiBean.setPeiZhiId("");
                                        }
                                        //金额
                                        if (StringUtil.isNotEmpty(mConfigList.get(a).getPrice())) {
                                            addHousePeiZhiBean.setPrice(mConfigList.get(a).getPrice());
                                        } else {
                                            addHousePeiZhiBean.setPrice("");
                                        }
                                        //品牌
                                        if (mConfigList.get(a).getBrandId() != null &&
                                                StringUtil.isNotEmpty(mConfigList.get(a).getBrandId().getKey()) &&
                                                StringUtil.isNotEmpty(mConfigList.get(a).getBrandId().getId())) {
                                            addHousePeiZhiBean.setBrandName(mConfigList.get(a).getBrandId().getKey());
                                            addHousePeiZhiBean.setBrandId(mConfigList.get(a).getBrandId().getId());
                                        } else {
                                            addHousePeiZhiBean.setBrandName("");
                                            addHousePeiZhiBean.setBrandId("");
                                        }
                                        //供应商
                                        if (mConfigList.get(a).getWorkerId() != null &&
                                                StringUtil.isNotEmpty(mConfigList.get(a).getWorkerId().getCustomer()) &&
                                                StringUtil.isNotEmpty(mConfigList.get(a).getWorkerId().getId())) {
                                            // The supplier uses getCustomer as its name instead of
                                            // getKey.
                                            addHousePeiZhiBean.setWorkerId(mConfigList.get(a).getWorkerId().getId());
                                            addHousePeiZhiBean.setWorkerName(mConfigList.get(a).getWorkerId().getCustomer());
                                        } else {
                                            addHousePeiZhiBean.setWorkerId("");
                                            addHousePeiZhiBean.setWorkerName("");
                                        }
                                        //时间
                                        if (StringUtil.isNotEmpty(mConfigList.get(a).getBuyTime())) {
                                            addHousePeiZhiBean.setBuyTime(mConfigList.get(a).getBuyTime());
                                        } else {
                                            addHousePeiZhiBean.setBuyTime("");
                                        }
                                        //备注
                                        if (StringUtil.isNotEmpty(mConfigList.get(a).getWpbz())) {
                                            addHousePeiZhiBean.setWpbz(mConfigList.get(a).getWpbz());
                                        } else {
                                            addHousePeiZhiBean.setWpbz("");
                                        }
                                        // Rows are appended without clearing, so fetching a second
                                        // template adds its rows after those of the first.
                                        mListAddHouseConfig.add(addHousePeiZhiBean);
                                    }
                                }
                            }
                            //刷新界面
                            mAdapter.setNewData(mListAddHouseConfig);
                        }
                    }
                } catch (Exception e) {
                    // Any parse or build failure ends here; the rows shown stay as they were.
                    Utils.showToast(getActivity(), "JOSN转换异常");
                }
            }

            @Override
            public void onFailure() {

            }
        });

    }

    /**
     * 保存房间配置模板数据
     */
    private void saveInfo() {
        // Saving needs at least one row. With rows but no network it returns silently; with no
        // rows it shows a toast asking for a template.
        houseConfingSaveListener = new HouseConfingSaveListener() {
            @Override
            public void save() {
                //保存配置模板数据
                if ((mListAddHouseConfig != null) && (mListAddHouseConfig.size() > 0)) {
                    if (Utils.isNetworkAvailable(getActivity())) {
                        setSaveModleHouseConfigData();
                    }
                } else {
                    Utils.showToast(getActivity(), "请选择模板!");
                }
            }
        };
    }

    /**
     * 保存配置模板数据
     */
    private void setSaveModleHouseConfigData() {
        String url = NetUrl.ADDHOUSESAVECONFIGDATA;
        JSONObject paramsJSON = new JSONObject();
        // The whole row list is serialized by fastjson under "peiZhiList".
        paramsJSON.put("peiZhiList", mListAddHouseConfig);
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = JSON.parseObject(result);
                    JSON.parseObject(json.getString("result"));
                    // Success is read from the "code" in the response's "status" object, and the
                    // server's "msg" is shown on any other code.
                    JSONObject jsonStatus = JSON.parseObject(json.getString("status"));
                    String code = jsonStatus.getString("code");
                    String msg = jsonStatus.getString("msg");
                    if ("200".equals(code)) {
                        //如果保存配置模板数据成功,就直接关闭当前页面,并且刷新卖钙从页面的列表数据
                        Utils.showToast(getActivity(), "物品添加成功");
                        // After finishing the host activity, "hoseconfigok" is broadcast, an
                        // action different from the "houseconfigeditok" this fragment listens for.
                        // A response that fails to parse is swallowed with no message.
                        getActivity().finish();
                        Intent intent = new Intent("hoseconfigok");
                        getActivity().sendBroadcast(intent);
                    } else {
                        Utils.showToast(getActivity(), msg);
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
     * 列表单个删除
     */
    private void deleteSingleCofig() {
        // Passed to the adapter so a row can remove itself by position; an out-of-range position
        // throws inside the try and leaves the list unchanged.
        houseConfingDeleteListener = new HouseConfingDeleteListener() {
            @Override
            public void delete(int position) {
                if ((mListAddHouseConfig != null) && (mListAddHouseConfig.size() > 0)) {
                    try {
                        // Removing from the shared list and notifying is enough because the
                        // adapter holds this same list.
                        mListAddHouseConfig.remove(position);
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {

                    }
                }
            }
        };
    }
}
