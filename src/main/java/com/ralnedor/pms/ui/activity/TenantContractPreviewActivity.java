/*
 * Previews a tenant contract as a PDF downloaded from the "path" intent extra. initData also reads
 * the contract, property and person beans from the intent and the tenant bean from
 * TenantInfoInputFragment.instance, then starts the download. OkHttp fetches the file
 * asynchronously and reads the whole body into memory, and the bytes are handed to the PDFView on
 * the UI thread. Any failure, including a non-success HTTP status, ends in a "文件下载失败" toast. A
 * static helper deletes a file or a directory tree on external storage.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.MyHeTongBean;
import com.ralnedor.pms.bean.MyWuYeBean;
import com.ralnedor.pms.bean.MyZuKeBean;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.ui.fragment.TenantInfoInputFragment;
import com.ralnedor.pms.utils.StringUtil;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 新租客信息合同预览界面
 */
public class TenantContractPreviewActivity extends BaseActivity {
    private View view;
    private String houseId = "";
    private MyZuKeBean myZuKeBea;
    private MyWuYeBean myWuYeBean;
    private PersonInfo personInfo;
    private String path = "";
    private MyHeTongBean myHeTongBean;
    private PDFView pdfview;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mContext is the application context here, while the layout is inflated with the activity
        // itself.
        mContext = getApplicationContext();
        view = View.inflate(this, R.layout.activity_tenant_contract_preview, null);
        addViewToParentLayout(view);
        pdfview = (PDFView) findViewById(R.id.pdfview);
    }

    @Override
    protected void initTitleBar() {
        super.addStatusBar(this.findViewById(R.id.v_tfour_status_bar));
        tv_tfour_name.setText("预览合同");
    }

    @Override
    protected void initData() {
        // Any exception while reading the extras is swallowed, so fields read after the failing
        // line keep their initial values.
        try {
            myHeTongBean = (MyHeTongBean) this.getIntent().getSerializableExtra("bean");
            myWuYeBean = (MyWuYeBean) this.getIntent().getSerializableExtra("Wy_bean");
            personInfo = (PersonInfo) this.getIntent().getSerializableExtra("PersonInfo");
            houseId = this.getIntent().getStringExtra("houseId");
            path = this.getIntent().getStringExtra("path");
            // Reads the tenant bean from the fragment's static instance; if that instance is null,
            // the exception is caught and myZuKeBea stays null.
            myZuKeBea = TenantInfoInputFragment.instance.getZk_bean();
        } catch (Exception e) {
        }
        // Both branches start a download; an empty path is passed on as an empty string.
        if (StringUtil.isNotEmpty(path)) {
            downloadPdf(path);
        } else {
            downloadPdf("");
        }
    }

    private void downloadPdf(String path) {
        // Builds a new client on each call, with 60-second connect, write and read timeouts.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS) //设置连接超时时间
                .writeTimeout(60, TimeUnit.SECONDS) //设置写的超时时间
                .readTimeout(60, TimeUnit.SECONDS); //设置读取超时时间
        OkHttpClient abHttpUtil = builder.build();
        Request request = new Request.Builder().url(path).build();
        // The callbacks run on an OkHttp background thread, which is why both post their UI work
        // through runOnUiThread.
        abHttpUtil.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) { // 失败
                TenantContractPreviewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("文件下载失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // A non-success status closes the body and reuses onFailure, so the user sees the
                // same toast; for example, a 404 becomes IOException("HTTP 404").
                if (!response.isSuccessful()) {
                    response.body().close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // bytes() reads the whole response into memory, so the PDF is complete before
                // rendering starts.
                final byte[] bytes = response.body().bytes();
                TenantContractPreviewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        InputStream inputStream = new ByteArrayInputStream(bytes);
                        showPdf(inputStream);
                    }
                });
            }
        });
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tfour_back:
                finish();
                break;
        }
    }


    /**
     * Does nothing unless external storage is mounted or the path exists. A file is deleted
     * directly; a directory has its children deleted recursively and is then deleted itself. The
     * results of delete() are ignored.
     */
    public static void deleteFile(File file) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (file.exists()) {
                if (file.isFile()) {
                    file.delete();
                    // 如果它是一个目录
                } else if (file.isDirectory()) {
                    // 声明目录下所有的文件 files[];
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        // 把每个文件用这个方法进行迭代
                        deleteFile(files[i]);
                    }
                }
                // 删除文件夹
                file.delete();
            }
        }
    }

    /**
     * Renders with vertical scrolling from page 0, double-tap zoom and antialiasing, with no
     * annotations, password or scroll handle and no spacing between pages.
     */
    private void showPdf(InputStream inputStream) {
        pdfview.fromStream(inputStream)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .spacing(0)
                .load();
    }
}
