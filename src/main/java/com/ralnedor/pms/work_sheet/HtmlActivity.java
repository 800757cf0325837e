/*
 * Shows a web page inside the app. The title and URL arrive as Intent extras, and the BaseActivity
 * hooks inflate the layout, fill the title bar and configure the WebView, while a progress bar
 * follows the page load. The back key first steps back through the page history and closes the
 * screen only when there is no history left; the back icon closes it at once.
 */
package com.ralnedor.pms.work_sheet;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;

/**
 * 网页展示页：标题和地址由 WorkSheetConstant.HTML_TITLE / HTML_URL 传入
 */
public class HtmlActivity extends BaseActivity {
    private ProgressBar pb_ni_jindu;
    private WebView wv_ni_note;

    @Override
    protected void initView(Bundle savedInstanceState) {
        addViewToParentLayout(View.inflate(mContext, R.layout.activity_newsdetails, null));
        pb_ni_jindu = (ProgressBar) findViewById(R.id.pb_ni_jindu);
        wv_ni_note = (WebView) findViewById(R.id.wv_ni_note);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText(getIntent().getStringExtra(WorkSheetConstant.HTML_TITLE));
    }

    @Override
    protected void initData() {
        wv_ni_note.getSettings().setSupportZoom(true);//可以缩放
        wv_ni_note.getSettings().setUseWideViewPort(true);//页面自适应屏幕
        wv_ni_note.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕大小
        wv_ni_note.getSettings().setDefaultTextEncodingName("UTF-8");
        wv_ni_note.getSettings().setJavaScriptEnabled(true);//可以执行JS脚本
        wv_ni_note.getSettings().setAllowFileAccess(false);
        wv_ni_note.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every followed link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // 进度条
        wv_ni_note.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar stays visible below 100 and is hidden at 100, so it disappears once the
                // page has fully loaded.
                pb_ni_jindu.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                pb_ni_jindu.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        wv_ni_note.loadUrl(getIntent().getStringExtra(WorkSheetConstant.HTML_URL));
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // 返回键先回退网页历史
        if (wv_ni_note.canGoBack()) {
            wv_ni_note.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tfour_back:
                finish();
                break;
        }
    }
}
