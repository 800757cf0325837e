/*
 * Shows a set of remote photos full-screen in a swipeable pager and can save the current one to
 * external storage. initView reads the photo list, the start index and an optional title from the
 * intent extras and finds the views. initData filters the list into the parallel pictures and
 * shownUrls lists, gives pictures to the adapter and sends page changes to setImageBackground.
 * setImageBackground keeps picIndext on the visible page, and the save button's MyThread reads it
 * to pick the URL to download. The thread writes path and saveWin, then posts message 0 so the
 * handler closes the loading dialog and reports the result on the handler's own thread.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.PicUrl;
import com.ralnedor.pms.ui.adapter.HousingPhotoShowAdapter;
import com.ralnedor.pms.utils.ImageLoaderUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.photoselector.model.PhotoModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片大图
 */
public class HousingPhotoShowActivity extends BaseActivity {
    /**
     * Pager positions index shownUrls in setImageBackground and MyThread, which holds the same
     * entries, in the same order, as those copied into pictures.
     */
    private Context mContext;
    private ImageView iv_tTwo_back;// 退出按钮
    private TextView tv_tTwo_name;
    private String titleName;// 标题文字

    private TextView tv_hs_num;   // 指引数字
    private TextView tv_hs_savePhoto;  // 下载图片

    private ViewPager vp_hs_big;   // 可滑动的图片

    private RelativeLayout rl_tTwo_background;   // 标题背景
    private RelativeLayout rl_hs_botm;   // 底部背景

    /**
     * Page to open first, taken from the "photoIndext" extra; it stays 0 when the extra is absent.
     */
    private int photoIndext = 0;         //   点击图片下标
    /**
     * Page currently shown; setImageBackground sets it on the UI thread and MyThread reads it to
     * choose which big image to download.
     */
    private int picIndext = 0;           //   当前滑到页数下标


    private ArrayList<PicUrl> photoUrlList;

    private List<PhotoModel> pictures = new ArrayList<>();   //  大图Url

    private List<PicUrl> shownUrls = new ArrayList<>();   //  与pictures对应的图片信息

    /**
     * Written by the save thread, in readAsFile or its catch block, before it posts message 0; the
     * handler reads it only after that message arrives.
     */
    private boolean saveWin = false;   // 是否保存成功

    /**
     * MyThread sets this just before calling readAsFile, which decodes the file at this path to
     * check the download.
     */
    private String path = "";   // 本地存图路径

    /**
     * The no-argument Handler attaches to the Looper of the thread that constructs the activity,
     * so handleMessage runs there and not on the save thread. Only what == 0 is handled, and
     * MyThread sends exactly that once per save attempt, on success or failure.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0) {
                Utils.cancelLoading();         // 关闭loding
                if (saveWin) {                 // 判断是否保存成功
                    Utils.showToast(mContext, "保存成功");
                } else {
                    Utils.showToast(mContext, "您的网络好像不给力哦");
                }
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        removeTitle();
        addViewToParentLayout(R.layout.activity_housingshow);
        mContext = this;
        // Any exception while reading the extras is swallowed, which leaves photoUrlList,
        // photoIndext and titleName at their current values.
        try {
            Intent intent = this.getIntent();
            photoUrlList = (ArrayList) intent.getExtras().getSerializable("photoUrlList");
            photoIndext = intent.getExtras().getInt("photoIndext", photoIndext);
            titleName = intent.getExtras().getString("titleName");
        } catch (Exception e) {

        }

        setTitleUi();

        rl_hs_botm = (RelativeLayout) findViewById(R.id.rl_hs_botm);
        tv_hs_num = (TextView) findViewById(R.id.tv_hs_num);
        tv_hs_savePhoto = (TextView) findViewById(R.id.tv_hs_savePhoto);

        vp_hs_big = (ViewPager) findViewById(R.id.vp_hs_big);
    }

    @Override
    protected void initTitleBar() {

    }

    // 设置标题
    private void setTitleUi() {
        iv_tTwo_back = (ImageView) findViewById(R.id.iv_tTwo_back);
        rl_tTwo_background = (RelativeLayout) findViewById(R.id.rl_tTwo_background);
        tv_tTwo_name = (TextView) findViewById(R.id.tv_tTwo_name);
        // Default title; initData replaces it with titleName when one was passed, and otherwise
        // setImageBackground may replace it for each page.
        tv_tTwo_name.setText("查看图片");
    }

    @Override
    protected void initOnclickListenter() {
        tv_hs_savePhoto.setOnClickListener(this);
        iv_tTwo_back.setOnClickListener(this);
    }

    /**
     * 点击返回键
     *
     * @param keyCode
     * @param event
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Every key event routed here closes the viewer the same way the back button does,
        // whatever keyCode is.
        forBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 保存图片
            case R.id.tv_hs_savePhoto:
                // The loading dialog stays up until MyThread's message 0 reaches the handler,
                // which cancels it.
                Utils.startLoading(mContext);          // 开始加载loding
                // The download runs on a new thread so the network call and file write stay off
                // the UI thread; each tap starts another thread.
                new MyThread().start();
                break;
            // 点击返回按钮
            case R.id.iv_tTwo_back:
                forBack();
                break;
        }
    }

    // 点击退出按钮
    private void forBack() {
        // Leaves the fullscreen mode that initData turned on before the activity finishes.
        fullscreenActivity(false);
        finish();
    }

    /**
     * Relies on initView having found the views and read photoUrlList.
     */
    @Override
    protected void initData() {
        // 判断是否有显示标题文字
        if (StringUtil.isNotEmpty(titleName)) {
            tv_tTwo_name.setText(titleName);
        }

        fullscreenActivity(true);
        //  动态生成ViewPager,需要高清
        for (int i = 0; i < photoUrlList.size(); i++) {
            // An entry becomes a page only when it is non-null and its big URL is non-empty and
            // passes isUrl; the small URL is optional. For example, of 4 entries where one is null
            // and one has an invalid big URL, 2 pages are built and the counter reads "1/2".
            if (photoUrlList.get(i) != null) {
                if (StringUtil.isNotEmpty(photoUrlList.get(i).getBig()) && StringUtil.isUrl(photoUrlList.get(i).getBig())) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager, null);
                    ImageView iv_view_pager_img = (ImageView) view.findViewById(R.id.iv_view_pager_img);

                    PhotoModel photo = new PhotoModel();
                    //  缩略图
                    if (StringUtil.isNotEmpty(photoUrlList.get(i).getSmall()) && StringUtil.isUrl(photoUrlList.get(i).getSmall())) {
                        photo.setThumbnailPath(photoUrlList.get(i).getSmall());
                    }
                    //  大图
                    if (StringUtil.isNotEmpty(photoUrlList.get(i).getBig()) && StringUtil.isUrl(photoUrlList.get(i).getBig())) {
                        photo.setOriginalPath(photoUrlList.get(i).getBig());  //  传入大图地址
                    }
                    //  配置大图优化
                    ImageLoaderUtil.setBigImageView(photo, iv_view_pager_img);
                    pictures.add(photo);   //  传入大图地址
                    shownUrls.add(photoUrlList.get(i));
                }
            }
        }

        vp_hs_big.setAdapter(new HousingPhotoShowAdapter(mContext, pictures, rl_tTwo_background, rl_hs_botm));
        // setImageBackground is called directly for the first page because the listener is
        // registered only afterwards.
        vp_hs_big.setCurrentItem(photoIndext);
        setImageBackground(photoIndext);
        vp_hs_big.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int selectItems) {
                setImageBackground(selectItems);
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    //  设置标题背景
    private void setImageBackground(int selectItems) {
        // The counter is 1-based and counts the filtered list: page index 2 with 5 shown entries
        // reads "3/5".
        tv_hs_num.setText((selectItems + 1) + "/" + shownUrls.size());  //  点击图片下标
        picIndext = selectItems;
        //  判断是否动态标题
        if (!StringUtil.isNotEmpty(titleName) && selectItems < shownUrls.size() && StringUtil.isNotEmpty(shownUrls.get(selectItems).getSubType())) {
            // The per-page title is used only when no titleName was passed, the index is within
            // shownUrls and the entry has a non-empty subtype. A subtype not listed below leaves
            // whatever title was shown before.
            switch (shownUrls.get(selectItems).getSubType()) {
                case "110":
                    tv_tTwo_name.setText("环境");
                    break;
                case "111":
                    tv_tTwo_name.setText("楼道");
                    break;
                case "112":
                    tv_tTwo_name.setText("客厅");
                    break;
                case "113":
                    tv_tTwo_name.setText("卧室");
                    break;
                case "114":
                    tv_tTwo_name.setText("厨房");
                    break;
                case "115":
                    tv_tTwo_name.setText("卫生间");
                    break;
                case "116":
                    tv_tTwo_name.setText("户型图");
                    break;
                case "117":
                    tv_tTwo_name.setText("其他");
                    break;
            }
        }
    }

    /**
     * 将输入流写入文件
     *
     * @param inSream
     * @param file
     * @throws Exception
     */
    public void readAsFile(InputStream inSream, File file) throws Exception {
        // Copies the stream in 1024-byte chunks until read returns -1. The finally block closes
        // both the file and the input stream even when a read or write throws, and the exception
        // then propagates to MyThread.
        FileOutputStream outStream = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[1024];
            int len = -1;
            while ((len = inSream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
        } finally {
            outStream.close();
            inSream.close();
        }
        //  判断保存的图片能否解码
        if (BitmapFactory.decodeFile(path) == null) {
            saveWin = false;
        } else {
            saveWin = true;
        }
    }

    /**
     * 线程保存图片
     */
    public class MyThread extends Thread {
        /**
         * Downloads the big image of the page that is current when run reads picIndext. It then
         * posts message 0 after the finally block, whether the save succeeded, failed or threw.
         */
        @Override
        public void run() {
            HttpURLConnection conn = null;
            try {
                //  获取当前页数下标
                String urlPath = shownUrls.get(picIndext).getBig();
                URL url = new URL(urlPath);
                conn = (HttpURLConnection) url.openConnection();
                // Only the connect phase is bounded, at 6 * 1000 = 6000 ms.
                conn.setConnectTimeout(6 * 1000);
                // Any status other than 200 becomes an exception, so it takes the same failure
                // path as network errors.
                if (conn.getResponseCode() == 200) {
                    // readAsFile closes this stream. The file is named with the current time in
                    // milliseconds plus ".jpg" in the external storage root, so successive saves
                    // get distinct files unless two happen in the same millisecond.
                    InputStream inSream = conn.getInputStream();
                    //  获取临时文件地址
                    path = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".jpg";
                    //  保存到本地磁盘
                    readAsFile(inSream, new File(path));
                } else {
                    throw new RuntimeException("请求url失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
                saveWin = false;
                Log.e(e.getLocalizedMessage(), "保存失败");
            } finally {
                // Disconnecting in finally releases the connection on both the success and failure
                // paths before the result is posted.
                if (conn != null) {
                    conn.disconnect();
                }
            }
            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
        }
    }
}
