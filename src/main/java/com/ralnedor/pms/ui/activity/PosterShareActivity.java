/*
 * Lets the user pick between two poster layouts shown as pages of a view pager, then save the
 * rendered poster to the gallery or share it to WeChat, WeChat Moments or QQ. Every action first
 * draws the current page's view into a bitmap: page 0 supplies a ScrollView captured at its full
 * content height, page 1 a CardView captured at its on-screen size. Sharing writes that bitmap to
 * a file, uploads it as multipart form data, and hands the URL returned by the server to ShareSDK
 * as an image share. The field mPosition follows the selected page and decides which fragment each
 * action reads from.
 */
package com.ralnedor.pms.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.HouseName;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.global.OtherNetUrl;
import com.ralnedor.pms.ui.adapter.CardPagerAdapter;
import com.ralnedor.pms.ui.fragment.ShareMoreImgFragment;
import com.ralnedor.pms.ui.fragment.ShareSingleImgFragment;
import com.ralnedor.pms.ui.widget.CustomViewPager;
import com.ralnedor.pms.ui.widget.ShadowTransformer;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.photoselector.model.PhotoModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Handles its own clicks for the three share buttons, the two tab labels and the save button
 * through onClick.
 */
public class PosterShareActivity extends BaseActivity implements View.OnClickListener {

    private ShareMoreImgFragment shareMoreImgFragment;
    private ShareSingleImgFragment shareSingleImgFragment;
    private CustomViewPager mViewPager;//viewPager
    private LinearLayout weixin;
    private LinearLayout pengyou;
    private LinearLayout qq;
    /**
     * Tab labels in page order, filled in initData.
     */
    private List<TextView> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentPagerAdapter mFragmentPagerAdapter;
    private ShadowTransformer mCardShadowTransformer;
    private CardPagerAdapter mCardAdapter;
    private LinearLayout ll_baocun;
    private TextView tv_pal_one;
    private TextView tv_pal_two;
    private LinearLayout ll_pal_view;
    /**
     * Page index the indicator was last moved to; translatAnim reads it as the animation start.
     */
    private int index;
    /**
     * The tab label currently highlighted; setTextViewColor greys it out before highlighting the
     * next one.
     */
    private TextView textView;
    /**
     * Indicator travel per page in pixels, half the screen width as set in initData; e.g. a width
     * of 1080 gives 540.
     */
    private int animLength;
    /**
     * Set to the latest created activity in initView and used as the Toast context after saving.
     */
    public static PosterShareActivity instance = null;
    PhotoModel photoModel;

    private HouseType housingItem;
    private ArrayList<HouseName> names;
    private String type;

    /**
     * Selected page, 0 for shareMoreImgFragment and 1 for shareSingleImgFragment; only
     * onPageSelected changes it.
     */
    private int mPosition;
    private ScrollView myView;
    private CardView myCardView;

    /**
     * Last captured poster, overwritten by every save or share.
     */
    private Bitmap mBitmap;
    public final String SCREEN_SHOT = "screenshot.png";
    /**
     * Gallery folder on external storage; setBitmap and screenshot both write screenshot.png here,
     * replacing any earlier copy.
     */
    public final String IMAGE_DIR = Environment.getExternalStorageDirectory() + File.separator + "Android截屏";

    /**
     * File written by the latest saveBitmap call; the share cases in onClick upload its path right
     * after writing it.
     */
    private File f;
    /**
     * Set by saveBitmap and read by shareHous to rebuild the image path.
     */
    private String mFileName;

    /**
     * Inflates the layout, hands it to the base class and looks up the pager, share buttons, tab
     * labels and indicator strip used by later setup.
     */
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        instance = this;
        View view = View.inflate(mContext, R.layout.activity_poster_share, null);
        addViewToParentLayout(view);
        mViewPager = (CustomViewPager) view.findViewById(R.id.viewPager);
        weixin = (LinearLayout) view.findViewById(R.id.ll_weixin);
        pengyou = (LinearLayout) view.findViewById(R.id.ll_pengyou);
        qq = (LinearLayout) view.findViewById(R.id.ll_qq);
        ll_baocun = (LinearLayout) findViewById(R.id.ll_baocun);
        tv_pal_one = (TextView) view.findViewById(R.id.tv_pal_one);
        tv_pal_two = (TextView) view.findViewById(R.id.tv_pal_two);
        ll_pal_view = (LinearLayout) findViewById(R.id.ll_pal_view);
    }

    /**
     * Styles the title bar views inherited from BaseActivity with a white background, dark back
     * icon and title text.
     */
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_tfour_status_bar));
        rl_tfour_background.setBackground(getResources().getDrawable(R.color.white));
        iv_tfour_back.setImageResource(R.drawable.huiblack);
        iv_tfour_back.setPadding(40, 40, 40, 40);
        tv_tfour_name.setText("房源海报分享");
        tv_tfour_name.setTextColor(getResources().getColor(R.color.color_424242));

    }

    /**
     * Forwards a chosen photo to the fragment on the selected page. The field this.mPosition picks
     * the fragment; the String argument of the same name is only passed through. On any page other
     * than 0 or 1 nothing happens.
     */
    public void setListData(PhotoModel photoModel, String mPosition) {
        if (this.mPosition == 0) {
            shareMoreImgFragment.setImgpath(photoModel, mPosition);
        } else if (this.mPosition == 1) {
            shareSingleImgFragment.setImgpath(photoModel, mPosition);
        }
    }

    /**
     * Reads the house item, name list and type code from the launching intent, gives the same
     * three values to both fragments, and adds them in order so a pager index equals a
     * fragmentList index.
     */
    protected void initData() {
        animLength = Constants.SCREEN_WIDTH / 2;
        housingItem = (HouseType) getIntent().getSerializableExtra("housingItem");
        names = (ArrayList<HouseName>) getIntent().getExtras().getSerializable("names");
        type = getIntent().getExtras().getString("houseTypecode");
        shareMoreImgFragment = new ShareMoreImgFragment();
        shareSingleImgFragment = new ShareSingleImgFragment();
        shareMoreImgFragment.setHouseBean(housingItem);
        shareMoreImgFragment.setNames(names);
        shareMoreImgFragment.setType(type);
        shareSingleImgFragment.setHouseBean(housingItem);
        shareSingleImgFragment.setNames(names);
        shareSingleImgFragment.setType(type);
        fragmentList.add(shareMoreImgFragment);
        fragmentList.add(shareSingleImgFragment);
        mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        mViewPager.setAdapter(mFragmentPagerAdapter);
        // Only page selection is tracked: mPosition follows both swipes and the setCurrentItem
        // calls from the tabs, while tab colour and indicator change only through chooseState.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab one starts as the highlighted label so the first setTextViewColor call has a label
        // to grey out.
        textView = tv_pal_one;
        titleList.add(tv_pal_one);
        titleList.add(tv_pal_two);
    }

    protected void initOnclickListenter() {

        weixin.setOnClickListener(this);
        pengyou.setOnClickListener(this);
        qq.setOnClickListener(this);
        tv_pal_one.setOnClickListener(this);
        tv_pal_two.setOnClickListener(this);
        ll_baocun.setOnClickListener(this);
    }

    /**
     * Closes the activity for whatever key event this base-class hook forwards.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pal_one:
                // 平移
                chooseState(0);
                break;
            case R.id.tv_pal_two:
                // 平移
                chooseState(1);
                break;
            case R.id.ll_baocun:
                // The ScrollView page is captured at full content height via screenshot; the
                // CardView page at its visible size via setBitmap.
                if (mPosition == 0) {
                    myView = shareMoreImgFragment.getMyView();
                    screenshot(myView);
                } else if (mPosition == 1) {
                    myCardView = shareSingleImgFragment.getMyView();
                    setBitmap(myCardView);
                }
                break;
            case R.id.ll_weixin:
                if (mPosition == 0) {
                    myView = shareMoreImgFragment.getMyView();
                    // The name "12" gives the file 12.jpg, so each share overwrites the previous
                    // one.
                    saveBitmap(myView, "12");
                } else if (mPosition == 1) {
                    myCardView = shareSingleImgFragment.getMyView();
                    saveBitmap(myCardView, "12");
                }
                upLoadFile(f.getPath(), Wechat.NAME);
                break;
            case R.id.ll_pengyou:
                if (mPosition == 0) {
                    myView = shareMoreImgFragment.getMyView();
                    saveBitmap(myView, "12");
                } else if (mPosition == 1) {
                    myCardView = shareSingleImgFragment.getMyView();
                    saveBitmap(myCardView, "12");
                }
                upLoadFile(f.getPath(), WechatMoments.NAME);
                break;
            case R.id.ll_qq:
                if (mPosition == 0) {
                    myView = shareMoreImgFragment.getMyView();
                    saveBitmap(myView, "12");
                } else if (mPosition == 1) {
                    myCardView = shareSingleImgFragment.getMyView();
                    saveBitmap(myCardView, "12");
                }
                upLoadFile(f.getPath(), QQ.NAME);
                break;
        }

    }

    /**
     * 保存到本地
     *
     * @param v
     */

    public void setBitmap(View v) {
        // The bitmap takes the view's laid-out size, so a view not yet measured has width or
        // height 0 and createBitmap throws.
        mBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        v.draw(canvas);
        //首先保存图片
        File appDir = new File(IMAGE_DIR);
        if (!appDir.exists()) {
            // mkdir creates only the last folder; its parent is the external storage root.
            appDir.mkdir();
        }
        File f = new File(appDir, SCREEN_SHOT);
        try {
            // An earlier screenshot.png is deleted and recreated so each save starts from an empty
            // file; an IOException here is only logged and the write below is still attempted.
            if (f.exists()) {
                f.delete();
            }
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            FileOutputStream fos = new FileOutputStream(f);
            // PNG is lossless, so the quality value 90 is ignored.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            //把文件插入到系统图库
            MediaStore.Images.Media.insertImage(getContentResolver(), f.getAbsolutePath(), SCREEN_SHOT, null);

            //保存图片后发送广播通知更新数据库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f));
            // The scan broadcast asks the media scanner to index the written file itself, in
            // addition to the gallery copy inserted above.
            sendBroadcast(intent);
            Toast.makeText(instance, "保存成功", Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * 通过view获取bitmap
     */

    public static Bitmap getBitmapByView(ScrollView scrollView) {
        // The height is the sum of every child's height, not the ScrollView's own height, so
        // content scrolled out of view is included; e.g. a 1080-wide view with one 3200-high child
        // gives a 1080 x 3200 bitmap.
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // Each child gets a white background, which stays set after capture, so the RGB_565
            // bitmap, which has no alpha channel, shows white behind transparent areas.
            scrollView.getChildAt(i).setBackgroundColor(
                    Color.parseColor("#ffffff"));
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Shows the loading indicator, builds a multipart POST from two fixed form fields, an optional
     * gcid field and the file itself, then sends it asynchronously. The build-failure branch and
     * every branch run on the UI thread cancel the indicator. Only a JSON reply with success true
     * leads on to getHeadURL with the returned url and the platform name.
     */
    public void upLoadFile(String path, final String name) {
        Utils.startLoading(this);
        OkHttpClient.Builder httpBuilder = new OkHttpClient
                .Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = httpBuilder.build();
        Request request = null;
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
        try {
            File file = new File(path);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            // The value is sent URL-encoded as UTF-8 percent escapes.
            builder.addFormDataPart("data1", URLEncoder.encode("如果包含中文的处理方式", "UTF-8"));
            builder.addFormDataPart("data2", "100");
            // The gcid form part is added only when a user is logged in and has a non-empty gcid.
            if (BaseApplication.getCurrentUser() != null) {
                if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getGcid())) {
                    builder.addFormDataPart("gcid", BaseApplication.getCurrentUser().getGcid().trim());
                }
            }

            String url = OtherNetUrl.PHOTO_SERVICE_THREE;

            // The file part uses the file name as both field name and filename, e.g. 12.jpg.
            builder.addFormDataPart(file.getName(), file.getName(), RequestBody.create(MEDIA_TYPE_MARKDOWN, file));
            MultipartBody multipartBody = builder.build();
            // The header call reads the current user without a null check, so with no user it
            // throws and the catch below reports failure without sending anything.
            request = new Request
                    .Builder()
                    .url(url)
                    .addHeader("gcid", BaseApplication.getCurrentUser().getGcid())
                    .addHeader("app", "ios")
                    .post(multipartBody)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            Utils.cancelLoading();
            Toast.makeText(PosterShareActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // enqueue runs the callbacks on OkHttp's background thread, so all toasts and indicator
        // changes go through runOnUiThread.
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.cancelLoading();
                        Utils.showToast(mContext, mContext.getString(R.string.MSG_NET_ERROR));
                        Toast.makeText(PosterShareActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the UI thread, and only the resulting string is
                // passed to the UI runnable.
                final String s = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A reply without a success key leaves success null, and calling
                            // equals on it throws; the inner catch turns that into a failure
                            // toast.
                            JSONObject json = JSON.parseObject(s);
                            if (s != null && !s.equals("")) {
                                try {
                                    Boolean success = json.getBoolean("success");
                                    if (success.equals(true)) {
                                        String url = json.getString("url");
                                        json.getString("urlSmall");
                                        Utils.cancelLoading();
                                        // The loading indicator is dismissed before ShareSDK takes
                                        // over.
                                        getHeadURL(url, name);
                                    } else {
                                        Utils.cancelLoading();
                                        Toast.makeText(PosterShareActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    Utils.cancelLoading();
                                    Utils.showToast(mContext, mContext.getString(R.string.MSG_NET_ERROR));
                                    Toast.makeText(PosterShareActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Utils.cancelLoading();
                                Utils.showToast(mContext, mContext.getString(R.string.MSG_NET_ERROR));
                                Toast.makeText(PosterShareActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            Utils.cancelLoading();
                            Utils.showToast(mContext, mContext.getString(R.string.MSG_NET_ERROR));
                            Toast.makeText(PosterShareActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
    }

    /**
     * Shares the uploaded image by URL through the ShareSDK platform named by name. Title and text
     * are fixed strings, and the listener only logs the result, so the user sees no toast from
     * this path.
     */
    private void getHeadURL(String url, String name) {
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setTitle("标题");
        sp.setText("我是共用的参数，这几个平台都有text参数要求，提取出来啦");
        sp.setImageUrl(url);
        sp.setShareType(cn.sharesdk.framework.Platform.SHARE_IMAGE);
        cn.sharesdk.framework.Platform wechat = ShareSDK.getPlatform(name);
        wechat.setPlatformActionListener(new cn.sharesdk.framework.PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareSDK", "onComplete ---->  分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ---->  分享失败" + throwable.getMessage());
                throwable.getMessage();
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ShareSDK", "onCancel ---->  分享取消");
            }
        });
        wechat.share(sp);//执行图文分享
    }

    /**
     * Captures the full-height ScrollView and writes it to the same IMAGE_DIR/screenshot.png as
     * setBitmap, so a save from either page replaces the other page's file.
     */
    private void screenshot(ScrollView v) {
        mBitmap = getBitmapByView(v);
        Canvas canvas = new Canvas(mBitmap);
        v.draw(canvas);
        //首先保存图片
        File appDir = new File(IMAGE_DIR);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File f = new File(appDir, SCREEN_SHOT);
        try {
            // Same delete-and-recreate step as in setBitmap; failures are only logged.
            if (f.exists()) {
                f.delete();
            }
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            FileOutputStream fos = new FileOutputStream(f);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            //把文件插入到系统图库
            MediaStore.Images.Media.insertImage(getContentResolver(), f.getAbsolutePath(), SCREEN_SHOT, null);

            //保存图片后发送广播通知更新数据库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f));
            sendBroadcast(intent);
            Toast.makeText(instance, "保存成功", Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择哪种分享
     *
     * @param index
     */
    private void chooseState(int index) {
        // Highlights the tab and switches the pager page, which also updates mPosition through
        // onPageSelected, then slides the indicator. Index values other than 0 and 1 skip the
        // highlight and page change but still move the indicator.
        switch (index) {
            case 0:
                setTextViewColor(tv_pal_one);
                mViewPager.setCurrentItem(index);
                break;
            case 1:
                setTextViewColor(tv_pal_two);
                mViewPager.setCurrentItem(index);
                break;
        }
        translatAnim(index);
        this.index = index;
    }

    // 设置textView颜色
    private void setTextViewColor(TextView v) {
        // Null only if no label has been highlighted yet.
        if (this.textView != null) {
            this.textView.setTextColor(getResources().getColor(R.color.hui999999));
        }
        v.setTextColor(getResources().getColor(R.color.color_424242));
        this.textView = v;
    }

    /**
     * 指示条平移到所选标签
     *
     * @param selectItems
     */
    private void translatAnim(int selectItems) {
        // Animates from the stored index to the new one over 400 ms; e.g. with animLength 540,
        // going from tab 0 to tab 1 moves ll_pal_view from 0 to 540 px, and going back moves it
        // from 540 to 0.
        ObjectAnimator.ofFloat(ll_pal_view, "translationX", new float[]{
                index * animLength, selectItems * animLength}).setDuration(400).start();
        // Stored so the next animation starts where this one ends.
        index = selectItems;
    }

    /**
     * Draws v into mBitmap, using the full-height ScrollView capture on page 0 and a visible-size
     * ARGB_8888 bitmap on page 1, then writes it as name + ".jpg" at the external storage root and
     * points field f at that file.
     */
    public void saveBitmap(View v, String name) {
        mFileName = name + ".jpg";
        if (mPosition == 0) {
            // The cast relies on page 0's fragment returning a ScrollView from getMyView, as
            // screenshot also expects.
            ScrollView scrollV = (ScrollView) v;
            mBitmap = getBitmapByView(scrollV);
        } else if (mPosition == 1) {
            mBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas c = new Canvas(mBitmap);
        v.draw(c);
        f = new File(Environment.getExternalStorageDirectory(), mFileName);
        if (f.exists()) {
            f.delete();
        }

        // Write errors are only logged, and the caller goes on to upload f regardless.
        try {
            FileOutputStream fos = new FileOutputStream(f);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares a local image through ShareSDK by a path built from the external storage directory
     * and mFileName, so it depends on saveBitmap having set mFileName. The outcome is reported
     * through MyPlatformActionListener toasts.
     */
    private void shareHous(String name) {
        cn.sharesdk.framework.Platform wechat = ShareSDK.getPlatform(name);
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setImagePath(Environment.getExternalStorageDirectory() + mFileName);
        wechat.setPlatformActionListener(new MyPlatformActionListener());
        sp.setShareType(Platform.SHARE_IMAGE);
        wechat.share(sp);//执行图文分享
    }

    /**
     * Turns ShareSDK results into toasts: a success message, a cancel message, or the throwable's
     * text on error.
     */
    class MyPlatformActionListener implements cn.sharesdk.framework.PlatformActionListener {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Toast.makeText(PosterShareActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(Platform platform, int i, final Throwable throwable) {
            //错误信息，可能跟不同平台有关系
            throwable.printStackTrace();
            String s = throwable.toString();

            Toast.makeText(PosterShareActivity.this, s, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(Platform platform, int i) {
            //取消分享的时候调用
            Toast.makeText(PosterShareActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    }
}
