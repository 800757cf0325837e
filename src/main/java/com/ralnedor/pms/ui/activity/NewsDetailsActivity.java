/*
 * Displays a web page whose URL arrives in the "upload_pic_web" intent extra, inside a WebView
 * with a progress bar. initData reads the URL, configures the WebView, loads the page, then
 * installs a client that keeps link navigation inside the view and MyWebChromeClient to drive the
 * bar. The back key steps through the WebView's history first and finishes the screen only when
 * there is nothing left to go back to.
 */
package com.ralnedor.pms.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.utils.Utils;

/**
 * 网页展示页
 */
public class NewsDetailsActivity extends BaseActivity {
    private ProgressBar pb_ni_jindu;
    private WebView wv_ni_note;
    private String url;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = getApplicationContext();
        View view = View.inflate(mContext, R.layout.activity_newsdetails, null);
        addViewToParentLayout(view);
        pb_ni_jindu = (ProgressBar) findViewById(R.id.pb_ni_jindu);
        wv_ni_note = (WebView) findViewById(R.id.wv_ni_note);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("上传房屋图片");
    }

    @Override
    protected void initData() {
        try {
            // getSerializableExtra gives null when the extra is absent; the catch handles a failed
            // lookup or cast by showing a toast and calling finish.
            url = (String) getIntent().getSerializableExtra("upload_pic_web");
        } catch (Exception e) {
            Utils.showToast(mContext, "网页获取异常!");
            forBack();
        }
        wv_ni_note.getSettings().setSupportZoom(true);//可以缩放
        wv_ni_note.getSettings().setDefaultFontSize(42);//设置网页文字大小 ;
        wv_ni_note.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭webview中缓存
        wv_ni_note.getSettings().setAppCacheMaxSize(0);//设置Application Caches缓存目录的最大容量为0,关闭

        wv_ni_note.getSettings().setUseWideViewPort(true);//页面自适应屏幕

        wv_ni_note.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕大小

        wv_ni_note.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置布局算法为单列

        wv_ni_note.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认编码格式为 utf-8

        wv_ni_note.setHorizontalScrollBarEnabled(false);//隐藏水平滚动条

        wv_ni_note.setVerticalScrollBarEnabled(false);   //隐藏垂直滚动条

        wv_ni_note.getSettings().setJavaScriptEnabled(true);//可以执行JS脚本

        // Local file loading and file-URL cross access are turned off for the page, while
        // JavaScript stays enabled above.
        wv_ni_note.getSettings().setAllowFileAccess(false);

        wv_ni_note.getSettings().setAllowFileAccessFromFileURLs(false);

        wv_ni_note.getSettings().setAllowUniversalAccessFromFileURLs(false);

        wv_ni_note.loadUrl(url);
        wv_ni_note.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        wv_ni_note.setWebChromeClient(new MyWebChromeClient());
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Back steps through pages loaded by the client above before leaving the screen.
        if (wv_ni_note.canGoBack()) {
            wv_ni_note.goBack();
        } else {
            forBack();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tfour_back://返回
                forBack();
                break;
        }
    }

    /**
     * 退出界面
     */
    private void forBack() {
        finish();
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            super.shouldOverrideUrlLoading(view, url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Utils.showToast(mContext, "网页加载失败,请稍后重试!");
        }
    }

    // 进度条
    class MyWebChromeClient extends WebChromeClient {
        /**
         * Called repeatedly as loading advances: the bar is shown on each update and hidden once
         * progress reaches its maximum; with the default maximum of 100, 60 leaves it showing at
         * 60 and 100 hides it.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 设置进度
            pb_ni_jindu.setVisibility(View.VISIBLE);
            pb_ni_jindu.setProgress(newProgress);
            if (pb_ni_jindu.getProgress() == pb_ni_jindu.getMax()) {
                pb_ni_jindu.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
