/*
 * Loads a list of house tags in one request, filters it locally as the user types, and returns the
 * tapped tag's key and id with result code 1. onRefresh, guarded by getList, calls getZiDian,
 * which replaces mHousePeizList. seekListData copies matching entries into mPeizList and shows
 * those, while mHousePeizList keeps the full set for the next filter. Emptying the search box
 * fetches the list again.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.SelectHouseYagAdapter;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * function: 选择房源标签
 */

public class SelectHouseTagActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener ,OnRefreshListener{

    private RecyclerView rv_rlv_recycler;
    private SelectHouseYagAdapter mAdapter;
    private SmartRefreshLayout srl_rlv_refresh;
    /**
     * Full list from the last successful fetch. Filtering only reads it, so each new query starts
     * from all entries.
     */
    private List<DictionaryBean> mHousePeizList = new ArrayList<>();
    /**
     * Rebuilt on every filter call and shown in the adapter while a query is active.
     */
    private List<DictionaryBean> mPeizList = new ArrayList<>();
    /**
     * Request guard: false while getZiDian is running from onRefresh; finishRefresh sets it back
     * to true.
     */
    private boolean getList = true;
    private EditText et_asp_search;
    private String mohu;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        addViewToParentLayout(R.layout.activity_select_house_tag);
        rv_rlv_recycler = (RecyclerView) gV(R.id.rv_rlv_recycler);
        srl_rlv_refresh = (SmartRefreshLayout)gV( R.id.srl_rlv_refresh );
        et_asp_search = (EditText) findViewById(R.id.et_asp_search);
    }


    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("房源标签");
    }

    @Override
    protected void initData() {
        rv_rlv_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SelectHouseYagAdapter(this, R.layout.item_house_tag, mHousePeizList);
        rv_rlv_recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv_rlv_recycler.setAdapter(mAdapter);
        srl_rlv_refresh.setEnableRefresh(true);
        srl_rlv_refresh.setOnRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
        srl_rlv_refresh.autoRefresh();

    }


    public void getZiDian(){
        // Sent as the only request parameter and selects which dictionary the server returns.
        String mark="48916dee63484eab825b2bc3103afd87";//房子数据字典
        String url=NetUrl.GET_ZI_DIAN;

        JSONObject paramsJSON = new JSONObject();
        try {
            paramsJSON.put("mark",mark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(mContext, url, paramsJSON, false,new AbHttpResponseListenerInterface() {

            @Override
            public void onSuccess(String response) {
                try {
                    // Only a "200" result is parsed. Any other result leaves the list as it was,
                    // but the background and spinner are still updated.
                    if("200".equals(Utils.jsonResult(mContext,response))){
                        ResultArray<DictionaryBean> tResultArray=new ResultArray<>();
                        tResultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<DictionaryBean>>() {}.getType());
                        // Cleared before replacement, so a 200 response without a list leaves zero
                        // entries and the empty-state view appears.
                        mHousePeizList.clear();
                        if (tResultArray.getResult() != null && tResultArray.getResult().getList() != null) {       //有新数据
                            mHousePeizList = tResultArray.getResult().getList();
                            mAdapter.setNewData(mHousePeizList);
                        }
                    }
                    setListBackground();
                    finishRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                    finishRefresh();
                    setListBackground();
                    Utils.showToast(mContext, "数据解析异常!");
                }
            }
            @Override
            public void onFailure() {
                finishRefresh();
                setListBackground();
            }

        });
    }

    private void setListBackground() {
        // Utils chooses between list and empty-state view from the full list's size, with "房源标签"
        // as the label.
        Utils.listBackgroundVisible(mHousePeizList.size(),gV( R.id.ll_rlv_background), (TextView)gV( R.id.tv_rlv_tishi), "房源标签");
    }


    @Override
    protected void initOnclickListenter() {

        //搜索
        et_asp_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_asp_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter or the search action filters locally and sends no request; empty input
                // only shows a toast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {      //修改回车键功能
                    try {
                        mohu = v.getText().toString().trim();
                        if (mohu.equals("")) {
                            Utils.showToast(mContext, "请输入姓名或手机号!");
                        } else {
                            seekListData(mohu);
                        }

                    } catch (Exception e) {
                        Utils.showToast(mContext, "搜索异常,请重新输入!");
                    }
                    return true;
                }
                return false;
            }
        });
        et_asp_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke. Empty text calls getZiDian directly rather than through
                // onRefresh; any other text filters locally. Example: with keys "A1" and "B2",
                // typing "1" shows only "A1".
                if(s.toString().equals("")){
                    getZiDian();
                }else{
                    seekListData(s.toString());
                }

            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public  void seekListData(String str){
        // Rebuilt from the full list each time, so both narrowing and widening a query work. A
        // match is a case-sensitive substring test on each entry's key.
        mPeizList.clear();
        for (int i = 0; i < mHousePeizList.size(); i++) {
            DictionaryBean dictionaryBean=mHousePeizList.get(i);
           String key=dictionaryBean.getKey();
            if(key.contains(str)){
                mPeizList.add(dictionaryBean);
            }
        }
        mAdapter.setNewData(mPeizList);
        mAdapter.notifyLoadMoreToLoading();
    }
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Hides the soft keyboard before closing, so it does not stay open over the previous
        // screen.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns the tapped entry's key and id to the caller with result code 1.
        DictionaryBean dictionaryBean = (DictionaryBean) adapter.getData().get(position);
        Intent intent=new Intent();
        intent.putExtra("key",dictionaryBean.getKey());
        intent.putExtra("id",dictionaryBean.getId());
        setResult(1,intent);
        finish();
    }



    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Without network, or while a fetch is already running, the spinner is stopped and nothing
        // is sent.
        if (Utils.isNetworkAvailable(mContext)) {       //网络可用
            if (getList) {            //避免多次点击 刷新按钮 多次操作
                getList = false;
                getZiDian();
            } else {
                finishRefresh();
            }
        } else {
            finishRefresh();
        }
    }

    /**
     * 完成刷新及关闭其它状态（防止无法刷新） list是否为空在setListBackground方法判断
     */
    public void finishRefresh(){
        getList = true;
        srl_rlv_refresh.finishRefresh();
        // Re-enables load-more on the layout after each refresh.
        srl_rlv_refresh.setLoadmoreFinished(false); // 是否全部加载完毕
    }
}
