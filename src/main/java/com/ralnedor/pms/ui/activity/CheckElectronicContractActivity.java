/*
 * Shows an electronic contract page in a WebView and, when allowed, turns it into a formal
 * contract. initData reads the link, pactId, signingStatus and isGeneratePact from the Intent. It
 * shows the save button only when isGeneratePact is true, then loads the link. Save acts on
 * signingStatus: "1" reports the tenant has not signed, and "2" posts the pact id to
 * NetUrl.CREATE_PACT if the user has the required permission. After creation it refreshes
 * MyTenantActivity's list and closes TenantContractDetailsActivity through their static instance
 * fields, then finishes. LockDZHt posts pactId to NetUrl.GET_LOCK_DIANZIHT and loads the returned
 * result URL into the same WebView.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

/**
 * 查看电子合同
 */
public class CheckElectronicContractActivity extends BaseActivity {
    private WebView webView;
    /**
     * htUrl starts as the qr_contract_link extra, and LockDZHt replaces it with the server's
     * result URL before reloading.
     */
    private String htUrl;
    private String pactId = "";
    /**
     * Save acts only on "1" and "2"; any other non-empty value does nothing, and a missing value
     * shows the failure toast.
     */
    private String signingStatus;
    /**
     * Defaults to false, so a caller that omits the extra gets a read-only view with the save
     * button hidden.
     */
    private boolean isGeneratePact = false;
    private TextView mSave;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // mContext here is the application context, and it is what inflate, the permission check
        // and every toast receive.
        this.mContext = getApplicationContext();
        View view = View.inflate(mContext, R.layout.activity_memberintroduce, null);
        addViewToParentLayout(view);
        webView = (WebView) findViewById(R.id.webview);
        mSave = (TextView) findViewById(R.id.tv_save);
        // This visibility is provisional; initData sets the final state from isGeneratePact.
        mSave.setVisibility(View.VISIBLE);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        webView.getSettings().setUseWideViewPort(true);

        /**webview属性*/
        //字体大小
        webView.getSettings().setDefaultFontSize(42);
        //缓存设置
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //设置网页在加载的时候不使用缓存
        // Combined with LOAD_NO_CACHE, every load of the contract goes to the network instead of a
        // stored copy.
        webView.getSettings().setAppCacheMaxSize(0);
        webView.getSettings().setUseWideViewPort(true);
        // Wide viewport plus overview mode makes the page first appear zoomed out to fit the
        // screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        //单列布局
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);

    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("查看电子合同");
    }

    @Override
    protected void initData() {
        try {
            htUrl = getIntent().getStringExtra("qr_contract_link");
            pactId = getIntent().getStringExtra("pactId");
            signingStatus = getIntent().getStringExtra("signingStatus");
            isGeneratePact = getIntent().getBooleanExtra("isGeneratePact", false);
            if (isNetworkAvailable(mContext)) {
            }
            // Only callers that pass isGeneratePact true get the button that can create the formal
            // contract.
            if (isGeneratePact) {
                mSave.setVisibility(View.VISIBLE);
            } else {
                mSave.setVisibility(View.GONE);
            }
            // The link is loaded regardless of whether the save button is shown.
            webView.loadUrl(htUrl);
        } catch (Exception e) {
            // Any exception while reading extras or loading shows the contract-not-found toast
            // instead of closing the screen.
            showToast("未获取到电子合同");
        }
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        mSave.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        this.finish();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_save:
                // "1" only warns, and "2" goes on to the permission check before any request is
                // made.
                if (StringUtil.isNotEmpty(signingStatus)) {
                    if(signingStatus.equals("1")){
                        //租客未签字
                        Utils.showToast(mContext,"租客还未签字!");
                    }else if(signingStatus.equals("2")){
                        // The named permission is checked through Utils.havePermissions; without
                        // it a toast is shown and nothing is posted.
                        if(Utils.havePermissions(mContext, true, "fq_ht_zk_sczsht")){
                            createPact(pactId);
                        }else{
                            Utils.showToast(mContext, "您还没有权限");
                        }
                    }

                } else {
                    Utils.showToast(mContext, "生成正式合同失败");
                }
                break;
            case R.id.iv_tfour_back:
                finish();
                break;
        }
    }

    /**
     *  生成正式合同
     * @param pactId:合同id
     */
    private void createPact(String pactId) {
        String url = NetUrl.CREATE_PACT;
        JSONObject paramsJSON = new JSONObject();
        // The body carries the given pact id and a fixed status of 0.
        paramsJSON.put("id", pactId);
        paramsJSON.put("status", 0);
        AbHttpManager.getInstance().post(this.mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                // The response content is not inspected, so every onSuccess callback is treated as
                // a created contract.
                try {
                    Utils.showToast(mContext,"生成正式合同成功!");
                    // These static instance fields are null when those screens are not alive, so
                    // each is checked before use.
                    if(MyTenantActivity.instance != null){
                        MyTenantActivity.instance.getListData();
                    }
                    if(TenantContractDetailsActivity.instance != null){
                        TenantContractDetailsActivity.instance.finish();
                    }

                    finish();
                } catch (Exception e1) {
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 获取电子合同链接
     */
    private void LockDZHt() {
        // Adds id to the body only when pactId is non-empty, so an empty pactId sends an empty
        // JSON object.
        String url = NetUrl.GET_LOCK_DIANZIHT;
        JSONObject paramsJSON = new JSONObject();
        try {
            if (StringUtil.isNotEmpty(pactId)) {
                paramsJSON.put("id", pactId);
            }
            Log.e("TAG------", "获取合同详情URL：" + url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbHttpManager.getInstance().post(this.mContext, url, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonMain = JSON.parseObject(content);
                    // status is fetched as a string and parsed again into an object, and its text
                    // is read from the msg key here.
                    JSONObject jsonStatus = JSON.parseObject(jsonMain.getString("status"));
                    String code = jsonStatus.getString("code");
                    String msg = jsonStatus.getString("msg");

                    if (code.equals("200")) {
                        // A code of "200" with an empty result shows a not-found toast and keeps
                        // the current page loaded.
                        if (StringUtil.isNotEmpty(jsonMain.getString("result"))) {
                            htUrl = jsonMain.getString("result");
                            webView.loadUrl(htUrl);
                        } else {
                            showToast("未获取到租客合同!");
                        }

                    } else if (code.equals("1000")) {
                        startActivity(new Intent(mContext, LoginActivity.class));
                        Toast.makeText(mContext, "您的登录状态已失效，请重新登录！", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any other code shows the server's msg text.
                        showToast(msg);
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
