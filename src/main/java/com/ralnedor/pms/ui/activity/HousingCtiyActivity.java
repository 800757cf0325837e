/*
 * Lets the user pick a city or area from a list loaded from the server and hands the chosen item
 * back to the caller. initData sets up the RecyclerView and requests the list, and the parsed
 * result replaces mList and the adapter data. A text watcher filters that list into screenList as
 * the user types. Tapping a row returns that AreaCircleBean through setResult and closes the
 * screen, while back or the back icon hides the keyboard and closes it.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.AreaCircleBean;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.HouseCtiyAdapter;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class HousingCtiyActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    private RecyclerView mRecyclerView;
    private HouseCtiyAdapter mAdapter;
    /**
     * mList holds the full list from the server; screenList is reused for filter results and is
     * cleared on every text change.
     */
    private List<AreaCircleBean> mList = new ArrayList<>();
    private List<AreaCircleBean> screenList = new ArrayList<>();
    private EditText et_housweizhi_shuru;
    private ImageView iv_housweizhi_delete;
    /**
     * Read from the launch extras and sent back as the result code when an item is picked; it
     * stays 0 when the extras are missing, since the exception is swallowed.
     */
    private int chooseMap;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view=View.inflate(this,R.layout.activity_housinglocation,null);
        addViewToParentLayout(view);
        try {
            Intent intent=getIntent();
            Bundle bundle=intent.getExtras();
            chooseMap=bundle.getInt("chooseMap");
        }catch (Exception e){
        }

        et_housweizhi_shuru=(EditText) findViewById(R.id.et_housweizhi_shuru);
        iv_housweizhi_delete=(ImageView)findViewById(R.id.iv_housweizhi_delete);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(v_tfour_status_bar);
        tv_tfour_name.setText("选择城市");
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HouseCtiyAdapter(mContext, R.layout.item_mapaddress, mList);
        mRecyclerView.setAdapter(mAdapter);
        // Without a network the list is never requested, so mList stays empty and typing only
        // shows the empty-list toast.
        if (isNetworkAvailable(mContext)){
            getXiaoQu();
        }

    }

    private void getXiaoQu(){
        String url= NetUrl.GET_PROVINCE_AREA;
        AbHttpManager.getInstance().post(mContext, url, null,true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                Log.e("TAG------加载成功初始化","获取列表返回："+content);
                // Parsing happens only when Utils.getResultCode accepts the response, and a null
                // result or list keeps the current data.
                if (Utils.getResultCode(mContext,content)){
                    ResultArray<AreaCircleBean> tResultArray = JSON.parseObject(content.toString(), new TypeToken<ResultArray<AreaCircleBean>>() {
                    }.getType());
                    if (tResultArray.getResult()!=null &&tResultArray.getResult().getList()!=null){
                        // mList is replaced rather than filled, so later filtering searches this
                        // new list.
                        mList = tResultArray.getResult().getList();
                        mAdapter.setNewData(mList);
                    }
                }
            }
            @Override
            public void onFailure() {
                Utils.showToast(mContext, "亲，当前网络环境欠佳，请稍后重试!");
            }
        });
    }

    @Override
    protected void initOnclickListenter() {
        mAdapter.setOnItemClickListener(this);
        iv_housweizhi_delete.setOnClickListener(this);
        iv_tfour_back.setOnClickListener(this);
        et_housweizhi_shuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filtering is a case-sensitive substring match on each name: input "han" keeps
                // "Wuhan" but input "Han" does not. Null entries and entries with empty names are
                // skipped, and clearing the text restores the full list.
                if (mList != null && mList.size() > 0){
                    screenList.clear();
                    String ctiy = editable.toString();
                    if (StringUtil.isNotEmpty(ctiy)){
                        for (AreaCircleBean areaCircleBean : mList) {
                            if (areaCircleBean!=null){
                                if (StringUtil.isNotEmpty(areaCircleBean.getName())){
                                    if (areaCircleBean.getName().contains(ctiy)){
                                        screenList.add(areaCircleBean);
                                    }
                                }
                            }
                        }
                        mAdapter.setNewData(null);
                        mAdapter.setNewData(screenList);
                    }else {
                        mAdapter.setNewData(null);
                        mAdapter.setNewData(mList);
                    }
                }else {
                    Utils.showToast(mContext,"暂无城市");
                }
            }
        });
        // Only launches with chooseMap 123 or 101 get a search key on the keyboard. Pressing it or
        // Enter with blank text shows a prompt, otherwise it just hides the keyboard, and the
        // event is consumed either way.
        if(chooseMap == 123 || chooseMap == 101){
            et_housweizhi_shuru.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            et_housweizhi_shuru.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if ((actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                        try {
                            Intent intent=new Intent();
                            if (textView.getText().toString().trim().equals("")){
                                showToast("请输入需求地址");
                            }else{
                                Utils.closeInPut(mContext, gET(R.id.et_housweizhi_shuru));
                            }
                        }catch (Exception e){
                            showToast("请输入小区名称!");
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        Utils.closeInPut(mContext, gET(R.id.et_housweizhi_shuru));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_housweizhi_delete:
                et_housweizhi_shuru.setText("");
                // Setting empty text also triggers afterTextChanged; this branch shows the full
                // list again as well.
                if (mList!=null){
                    mAdapter.setNewData(null);
                    mAdapter.setNewData(mList);
                }

                break;
            case R.id.iv_tfour_back:
                Utils.closeInPut(mContext, gET(R.id.et_housweizhi_shuru));
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Utils.closeInPut(mContext, gET(R.id.et_housweizhi_shuru));
        try {
            Intent intent=new Intent();
            // Position i indexes the adapter's current data, which is the filtered screenList
            // while a filter is active, not mList.
            AreaCircleBean areaCircleBean = (AreaCircleBean)baseQuickAdapter.getData().get(i);
            intent.putExtra("areaCircleBean",areaCircleBean);
            // The result code is the chooseMap value rather than RESULT_OK, so the caller tells
            // requests apart by this code.
            setResult(chooseMap,intent);
            finish();
        }catch (Exception e){
        }
    }
}
