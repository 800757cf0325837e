/*
 * Shows the workers list fetched from the server for the current user's gcid, and lets the user
 * pick, edit, add or delete a worker. initData reads the "gongren" extra into flag and calls
 * getGongrenList, whose parsed response goes to setView. setView refills beanList and wires the
 * row listeners, and every listener indexes into that same list. delGongren removes an entry from
 * beanList once the server confirms, and a RemindEvent from the EventBus triggers a fresh load.
 * When flag is 999, tapping a row returns that worker to the caller as the activity result.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.GongrenBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.eventbus.RemindEvent;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.SelectWorkerAdapter;
import com.ralnedor.pms.ui.widget.DialogConfigView;
import com.ralnedor.pms.ui.widget.SlideDeleteCancelListView;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectWorkerActivity extends BaseActivity {
    /**
     * Copied from the "gongren" extra in initData; only the value 999 makes a row tap return a
     * result.
     */
    private int flag;
    private EditText et_arc_search;
    private ImageView iv_tfour_pad14;
    private SlideDeleteCancelListView gongren_list;//工人列表
    private Context mContext;
    private List<String> mDatas=null;
    private SelectWorkerAdapter adapter;
    /**
     * Set from the search screen's "houseId" result in onActivityResult.
     */
    private String searchHouseId="";
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the positions
     * the listeners receive match the adapter rows.
     */
    private List<GongrenBean> beanList=new ArrayList<>();



    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext=this;
        View view=View.inflate(mContext, R.layout.activity_selectworker,null);
        addViewToParentLayout(view);
        // Registering here pairs with the unregister in onDestroy, so events stop reaching a
        // destroyed screen.
        EventBus.getDefault().register(this);
        gongren_list = (SlideDeleteCancelListView) view.findViewById(R.id.gongren_list);
        et_arc_search= (EditText) view.findViewById(R.id.tv_lws_search);//搜索框

    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(v_tfour_status_bar);
        tv_tfour_name.setText("选择工人");
        // iv_tfour_pad14 is first assigned here, so initOnclickListenter, which sets its click
        // listener, depends on this method having run earlier.
        iv_tfour_pad14= (ImageView) findViewById(R.id.iv_tfour_pad14);
        iv_tfour_pad14.setBackgroundResource(R.drawable.add_white);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigurationEvent(RemindEvent remindEvent) {
        if (Utils.isNetworkAvailable(mContext)) {
            initData();
        }
    }
    @Override
    protected void initData() {
        // getExtras() is dereferenced directly, so callers start this screen with a bundle. If the
        // "gongren" key is missing, getInt reads it as 0.
        Bundle extras = getIntent().getExtras();
        flag = extras.getInt("gongren");
        if(isNetworkAvailable(mContext)) {
            getGongrenList();
        }
    }
    /**
     * 获取工人列表
     */
    private void getGongrenList(){
        String url = NetUrl.GET_WORKERS_LIST;
        JSONObject paramsJSON=new JSONObject();
        try {
            // gcid is added only when there is a current user and the StringUtil.isNotEmpty check
            // passes; otherwise the request is posted with empty params.
            if(BaseApplication.getCurrentUser()!=null){
                if(StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGcid())){
                    paramsJSON.put("gcid", BaseApplication.getCurrentUser().getGcid());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String content) {
                Log.e("TAG------", "获取未做维修数量返回：" + content);
                // The body is parsed into ResultArray<GongrenBean>, and setView runs only when
                // both result and its list are present. A parse error is printed and leaves the
                // current list unchanged.
                try {
                    ResultArray<GongrenBean> tResultObj = JSON.parseObject(content.toString(),
                            new TypeToken<ResultArray<GongrenBean>>() {}.getType());
                    if (tResultObj.getResult()!= null
                            && tResultObj.getResult().getList() != null) {

                        setView(tResultObj.getResult().getList());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure() {

            }
        });
    }
    /**
     * Copies the response into beanList and builds a new adapter on every load. The row listeners
     * below read from beanList.
     */
    private void setView(final List<GongrenBean> list) {
        // The list is cleared and refilled rather than replaced, because the listeners below read
        // beanList by position.
        beanList.clear();
        beanList.addAll(list);
        adapter=new SelectWorkerAdapter(mContext,beanList);
        gongren_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The delete-button callback opens AddWorkerActivity for the chosen row. It passes the
        // bean as "gongrenBean" with isType "2", and this screen then finishes.
        gongren_list.setDelButtonClickListener(new SlideDeleteCancelListView.DelButtonClickListener() {
            @Override
            public void onDelClick(int position) {

                GongrenBean bean=beanList.get(position);
                Intent intent =new Intent(mContext,AddWorkerActivity.class);
                Bundle extras = new Bundle();
                extras.putSerializable("gongrenBean", bean);
                extras.putString("isType", "2");//要操作的控件类型
                intent.putExtras(extras);
                startActivity(intent);
                finish();
            }
        });
        // The cancel-button callback is the one that deletes. It captures the row's bean before
        // the dialog opens, and only onConfirmClicked sends it to delGongren.
        gongren_list.setCancelButtonClickListener(new SlideDeleteCancelListView.CancelButtonClickListener() {
            @Override
            public void onCancelClick(int position) {
                final  GongrenBean bean=beanList.get(position);
                DialogConfigView dialogConfigView = new DialogConfigView();
                dialogConfigView.showTwoSelcetDialog(mContext, "", "确定删除该工人吗",
                        new DialogConfigView.OnDialogButtonClickedListenered() {
                            @Override
                            public void onConfirmClicked() {
                                delGongren(bean);
                            }
                            @Override
                            public void onCancelClicked() {

                            }
                        });

            }
        });
        gongren_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: opened with gongren=999, a tap on a row sets result code 999 with
                // gongrendi set to that worker's id and gongrenn set to its customer value, then
                // closes. With any other flag, a tap does nothing.
                if (flag == 999) {//返回上一执行
                    GongrenBean bean=beanList.get(position);

                    Intent intent = new Intent();
                    intent.putExtra("gongrendi", bean.getId());
                    intent.putExtra("gongrenn", bean.getCustomer());
                    setResult(flag, intent);

                    finish();
                }
            }
        });
    }

    /**
     * 删除工人
     * @param bean
     */
    private void delGongren(final GongrenBean bean){
        String url = NetUrl.DEL_GONGREN_LIST;
        JSONObject paramsJSON=new JSONObject();
        try {
            // deleteWhy and id are added only when a current user exists; otherwise the request
            // body is posted empty.
            if(BaseApplication.getCurrentUser()!=null){
                paramsJSON.put("deleteWhy", "");//删除原因
                paramsJSON.put("id", bean.getId()); //工人id
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String content) {
                Log.e("TAG------", "获取未做维修数量返回：" + content);
                try {
                    // Only the top-level "code" field is read. On "200", the same bean object is
                    // removed from beanList and the adapter redraws, with no reload from the
                    // server.
                    String code = JSON.parseObject(content).getString("code");
                    if ("200".equals(code)) {
                        beanList.remove(bean);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure() {

            }
        });
    }
    @Override
    protected void initOnclickListenter() {
        iv_tfour_pad14.setOnClickListener(this);
        et_arc_search.setOnClickListener(this);

    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Any key routed here closes the screen without setting a result.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 matches the request code used when SearchActivity is opened from the search box in
        // onClick. Each returned field is applied only when non-empty, so an empty houseAddress
        // keeps the current search text.
        if(requestCode==110){
            if(data!=null){
                try {
                    if(StringUtil.isNotEmpty(data.getStringExtra("houseId"))){
                        searchHouseId = data.getStringExtra("houseId");
                    }
                    if(StringUtil.isNotEmpty(data.getStringExtra("houseAddress"))) {
                        et_arc_search.setText(data.getStringExtra("houseAddress"));
                    }
                }catch (Exception e){
                    showToast("搜索异常,请重新输入!");
                }

            }
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_tfour_pad14:
                Intent intent =new Intent(mContext,AddWorkerActivity.class);
                // The add button sends isType "1", while a row's edit button sends "2". This
                // screen finishes after starting AddWorkerActivity.
                intent.putExtra("isType", "1");//要操作的控件类型
                startActivity(intent);
                finish();
                break;
            case R.id.tv_lws_search:
                Intent intentSearch =new Intent();
                intentSearch.setClass(mContext, SearchActivity.class);
                Bundle extras = new Bundle();
                // The same 110 is passed both as the "chooseMap" extra and as the request code
                // that onActivityResult checks.
                extras.putInt("chooseMap", 110);
                intentSearch.putExtras(extras);
                startActivityForResult(intentSearch, 110);
                break;
        }

    }
}
