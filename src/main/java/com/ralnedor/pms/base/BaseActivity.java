/*
 * Base activity that builds every screen inside a shared root layout with a title bar, then hands
 * setup to subclasses through abstract hooks called in a fixed order from onCreate. The title bar
 * can be swapped with chooseTitle, and page content is inflated into the same root below it
 * through addViewToParentLayout. Status-bar handling writes screen and status-bar sizes into
 * static Constants fields and, when transparency is enabled, sizes registered placeholder views to
 * the status-bar height. A screen listener plus onStop and onResume schedule an alarm when the app
 * goes to the background, and open GestureUnlockActivity on return when a gesture is stored for
 * the logged-in user.
 */
package com.ralnedor.pms.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.ralnedor.pms.R;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.receiver.GestureUnlockReceiver;
import com.ralnedor.pms.receiver.ScreenListenerReceiver;
import com.ralnedor.pms.ui.activity.GestureUnlockActivity;
import com.ralnedor.pms.ui.widget.MyLinearLayout;
import com.ralnedor.pms.utils.PreferenceUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * activity基类
 *
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the application context rather than the activity; title bars and content views are
     * inflated with it, and the added image button is created with it.
     */
    protected Context mContext;
    //屏幕切换监听
    private ScreenListenerReceiver mScreenListenerReceiver;
    /**
     * Root linear layout of activity_base; title bars and page content are its children, so
     * chooseTitle and addViewToParentLayout both work on it.
     */
    protected MyLinearLayout activity_view;
    protected ImageView iv_tfour_back;
    protected RelativeLayout rl_tfour_background;
    protected TextView tv_tfour_name, tv_tfour_size11, mTv;
    protected View v_tfour_status_bar;
    protected XTabLayout mTabLayout;
    /**
     * Placeholder views registered through addStatusBar; superInitView resizes them only after
     * initView and initTitleBar have run, so registration must happen inside those hooks.
     */
    private List<View> statusBarList = new ArrayList<View>();
    /**
     * Set only by gestureTimingTask; both stay null until this instance schedules an alarm, which
     * is why each cancel call checks them first.
     */
    private AlarmManager alarm;
    private PendingIntent sender;
    /**
     * Binding from the most recent addViewToParentLayout(int) call; a second call replaces it, so
     * onDestroy releases only the last one.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: superInitView sets the base layout and runs initView then initTitleBar,
        // after which initData, initOnclickListenter and the screen listener follow, so subclasses
        // can rely on views existing when data and listeners are set up.
        super.onCreate(savedInstanceState);
        mContext = getApplicationContext();
        superInitView(savedInstanceState);
        initData();
        initOnclickListenter();
        initScreenSwitch();
    }

    /**
     * 父类初始化
     *
     * @param savedInstanceState
     */
    private void superInitView(Bundle savedInstanceState) {
        // Calls super.setContentView so the base layout becomes the window content; subclasses add
        // their pages through addViewToParentLayout instead of replacing it.
        super.setContentView(R.layout.activity_base);
        activity_view = (MyLinearLayout) findViewById(R.id.activityMain_mRootView);
        iv_tfour_back = (ImageView) findViewById(R.id.iv_tfour_back);
        setBackOnClick(iv_tfour_back);
        rl_tfour_background = (RelativeLayout) findViewById(R.id.rl_tfour_background);
        tv_tfour_name = (TextView) findViewById(R.id.tv_tfour_name);
        mTv = (TextView) findViewById(R.id.tv3);
        tv_tfour_size11 = (TextView) findViewById(R.id.tv_tfour_size11);
        v_tfour_status_bar = findViewById(R.id.v_tfour_status_bar);
        // 强制为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // These shared static values are overwritten on every activity creation, so they hold the
        // latest activity's status-bar height and display size.
        Constants.STATUS_BAR_HEIGHT = getStatusBarHeightInt();
        getPhoneSize();
        // Translucent status is requested only when the global switch allows it and the platform
        // is KitKat or later; setTranslucentStatus then sets Constants.STATUS_BAR_IS_TRANSPARENT,
        // which the check below and finish read.
        if (Constants.STATUS_BAR_CAN_TRANSPARENT&&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        initView(savedInstanceState);
        initTitleBar();
        // Runs after the subclass hooks so every view added with addStatusBar gets the status-bar
        // height, and fitsSystemWindows on the root keeps content out from under the translucent
        // bar.
        if (Constants.STATUS_BAR_CAN_TRANSPARENT) {
            if (Constants.STATUS_BAR_IS_TRANSPARENT) {
                for (View view : statusBarList) {
                    setStatusBarHeight(view);
                }
                activity_view.setFitsSystemWindows(true);
            }
        }
    }

    /**
     * 选择选择布局
     *
     * @param titleIndex 标题
     */
    protected void chooseTitle(int titleIndex) {
        // Replaces the default title with one of three layouts, 1 being title_four, 2
        // title_more_button and 3 title_tab_layout, and points the shared title fields at the
        // views inside it; any other index leaves everything unchanged.
        switch (titleIndex) {
            case 1:
                // Clearing the root also removes any content already added with
                // addViewToParentLayout, so this must be called before content is added.
                activity_view.removeAllViews();
                View one = View.inflate(mContext, R.layout.title_four, null);
                activity_view.addView(one);
                iv_tfour_back = (ImageView) one.findViewById(R.id.iv_tfour_back);
                setBackOnClick(iv_tfour_back);
                rl_tfour_background = (RelativeLayout) one.findViewById(R.id.rl_tfour_background);
                tv_tfour_name = (TextView) one.findViewById(R.id.tv_tfour_name);
                mTv = (TextView) one.findViewById(R.id.tv3);
                tv_tfour_size11 = (TextView) one.findViewById(R.id.tv_tfour_size11);
                v_tfour_status_bar = one.findViewById(R.id.v_tfour_status_bar);
                break;
            // Cases 2 and 3 reassign only the back button, background and status-bar view (plus
            // the tab layout in case 3); tv_tfour_name, mTv and tv_tfour_size11 keep the
            // references they held before.
            case 2:
                activity_view.removeAllViews();
                View two = View.inflate(mContext, R.layout.title_more_button, null);
                activity_view.addView(two);
                iv_tfour_back = (ImageView) two.findViewById(R.id.iv_tmb_back);
                setBackOnClick(iv_tfour_back);
                rl_tfour_background = (RelativeLayout) two.findViewById(R.id.rl_tmb_background);
                v_tfour_status_bar = two.findViewById(R.id.v_tmb_status_bar);
                break;
            case 3:
                activity_view.removeAllViews();
                View three = View.inflate(mContext, R.layout.title_tab_layout, null);
                activity_view.addView(three);
                iv_tfour_back = (ImageView) three.findViewById(R.id.iv_ttl_back);
                setBackOnClick(iv_tfour_back);
                rl_tfour_background = (RelativeLayout) three.findViewById(R.id.rl_ttl_background);
                mTabLayout = (XTabLayout) three.findViewById(R.id.tl_ttl_tabLayout);
                v_tfour_status_bar = three.findViewById(R.id.v_ttl_status_bar);
                break;
            default:
                break;
        }
    }

    /**
     * 添加StatusBar到集合。用于布局之上设置沉浸式
     *
     * @param view
     */
    protected void addStatusBar(View view) {
        statusBarList.add(view);
    }

    /**
     * 设置返回键功能
     *
     * @param view
     */
    private void setBackOnClick(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides any open soft keyboard for this window before the activity finishes.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                finish();
            }
        });
    }

    /**
     * Adds a square px_90 icon to the ll_ttl_rParent layout found in the current content and
     * returns it so the caller can attach a listener; if no such layout is present the lookup
     * returns null.
     */
    protected ImageView addImageBotton(int srcImg) {
        LinearLayout parent = gLL(R.id.ll_ttl_rParent);
        ImageView imageView = new ImageView(mContext);
        ViewGroup.LayoutParams paras = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(paras);
        // The params set just above are read back and resized, so the final square size comes from
        // dimension resources rather than the wrap/match values.
        paras = imageView.getLayoutParams();
        paras.height=getCount(R.dimen.px_90);
        paras.width=getCount(R.dimen.px_90);
        imageView.setLayoutParams(paras);
        imageView.setImageDrawable(getResources().getDrawable(srcImg));
        // The first icon is appended with right padding px_30; later icons are inserted at index 0
        // with left padding px_10, so each new one lands left of the earlier ones. For example,
        // adding A then B gives the order B, A.
        if (parent.getChildCount() == 0) {
            parent.addView(imageView);
            imageView.setPadding(0, getCount(R.dimen.px_27),
                    getCount(R.dimen.px_30), getCount(R.dimen.px_27));
        } else {
            parent.addView(imageView, 0);
            imageView.setPadding(getCount(R.dimen.px_10), getCount(R.dimen.px_27),
                    0, getCount(R.dimen.px_27));
        }
        return imageView;
    }

    /**
     * 设置view的高度为statusBar的高度
     *
     * @param view
     */
    private void setStatusBarHeight(View view) {
        // Makes a registered placeholder visible and gives it exactly Constants.STATUS_BAR_HEIGHT
        // pixels and the status-bar color; the view must already have layout params from its
        // parent, since they are edited in place.
        view.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams lf = view.getLayoutParams();
        lf.height = Constants.STATUS_BAR_HEIGHT;
        view.setLayoutParams(lf);
        view.setBackgroundColor(getResources().getColor(R.color.state_bar_color));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is forwarded to the subclass hook OnKeyDown; returning false for all
        // keys reports the event as not handled here, and super is not called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            OnKeyDown(keyCode, event);
        }
        return false;
    }

    public void addViewToParentLayout(int layoutId) {
        View view = View.inflate(mContext, layoutId, null);
        // Binds the subclass's annotated fields against the inflated view rather than the activity
        // window, because the content is not attached yet when binding happens.
        bind = ButterKnife.bind(this, view);
        addViewToParentLayout(view);
    }

    public void addViewToParentLayout(View view) {
        // Weight 1 with match-parent size lets the content take the space the root has left after
        // the title bar.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1));
        activity_view.addView(view);
    }

    /**
     * 设置标题栏阴影的z轴高度
     *
     * @param elevation z轴的平面高度
     */
    protected void setTitleElevation(int elevation) {
        // Elevation and translation Z exist from Lollipop; on older versions this method and
        // setTitleZ do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rl_tfour_background.setElevation(elevation);
        }
    }

    /**
     * 设置标题栏阴影
     *
     * @param z z轴的平面高度
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void setTitleZ(int z) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rl_tfour_background.setTranslationZ(z);
        }
    }

    /**
     * 添加ImageButton到标题栏右边
     *
     * @param parentId 父布局id
     * @param ibSrc    ImageButton图
     */
    protected void addTitleRightImagerButton(int parentId, ImageView ibSrc, int iconSrc) {
        // Unlike addImageBotton, the caller supplies both the parent id and the ImageView, which
        // is appended at the end with a px_120 by px_90 size and fixed padding.
        LinearLayout ll_tmb_rParent = (LinearLayout) findViewById(parentId);

        ViewGroup.LayoutParams paras = null;
        paras = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ibSrc.setLayoutParams(paras);
        paras = ibSrc.getLayoutParams();
        paras.height=getCount(R.dimen.px_90);
        paras.width=getCount(R.dimen.px_120);
        ibSrc.setLayoutParams(paras);
        ibSrc.setPadding(getCount(R.dimen.px_22), getCount(R.dimen.px_26),
                getCount(R.dimen.px_30), getCount(R.dimen.px_26));
        ibSrc.setImageResource(iconSrc);
        ll_tmb_rParent.addView(ibSrc);
    }

    /**
     * 删除title
     */
    public void removeTitle() {
        // Removes whichever background the field points at; after chooseTitle that is the new
        // bar.
        activity_view.removeView(rl_tfour_background);
        return;
    }

    /**
     * 获取view
     */
    protected TextView gTV(int id) {
        // These finders search the activity's whole content and cast the result; a missing id
        // yields null and a wrong type throws ClassCastException at the cast.
        return (TextView) findViewById(id);
    }

    protected ImageView gIV(int id) {
        return (ImageView) findViewById(id);
    }

    /**
     * The unchecked cast lets the caller choose the view type by assignment; a mismatch surfaces
     * only where the result is assigned or used.
     */
    protected <T extends View> T gV(int id) {
        return (T) findViewById(id);
    }

    protected LinearLayout gLL(int id) {
        return (LinearLayout) findViewById(id);
    }

    protected RelativeLayout gRL(int id) {
        return (RelativeLayout) findViewById(id);
    }

    protected EditText gET(int id) {
        return (EditText) findViewById(id);
    }

    protected CheckBox gCB(int id) {
        return (CheckBox) findViewById(id);
    }

    protected Button gBT(int id) {
        return (Button) findViewById(id);
    }

    protected ListView gLV(int id) {
        return (ListView) findViewById(id);
    }

    protected RecyclerView gRV(int id) {
        return (RecyclerView) findViewById(id);
    }

    protected SmartRefreshLayout gSL(int id) {
        return (SmartRefreshLayout) findViewById(id);
    }

    protected ViewPager gVP(int id) {
        return (ViewPager) findViewById(id);
    }

    /**
     * getTextString
     *
     * @return
     */
    protected String getTextString(int id) {
        // Reads the trimmed text of a TextView by id; a missing view throws NullPointerException.
        return gTV(id).getText().toString().trim();
    }

    abstract protected void initOnclickListenter();

    abstract protected void initTitleBar();

    abstract protected void initView(Bundle savedInstanceState);

    abstract protected void initData();

    abstract protected void OnKeyDown(int keyCode, KeyEvent event);

    /**
     * 重写finish,沉浸式状态栏时设置fitsSystemWindows
     */
    @Override
    public void finish() {
        // Re-applies fitsSystemWindows on the root when the status bar is translucent, just before
        // the activity closes.
        if (Constants.STATUS_BAR_IS_TRANSPARENT) {
            activity_view.setFitsSystemWindows(true);
        }
        super.finish();
    }

    /**
     * 设置状态栏文字颜色
     *
     * @param isBlackTextColor
     */
    public void setTitleBarTextColor(Activity activity, boolean isBlackTextColor) {
        // Picks a strategy by manufacturer string: vendor reflection for the two named brands,
        // otherwise the Android M light-status-bar flag; below M with another manufacturer nothing
        // changes. The activity argument is used only by the vendor paths, while the M path works
        // on this activity's window.
        if ("Meizu".equals(Build.MANUFACTURER)) {
            setMeizuStatusBarDarkIcon(activity, isBlackTextColor);
        } else if ("MIUI".equals(Build.MANUFACTURER)) {
            setMiuiStatusBarDarkMode(activity, isBlackTextColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            int visibility = decorView.getSystemUiVisibility();
            // Dark text sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; light text clears it and also paints
            // the status bar black behind the light icons.
            if (isBlackTextColor) {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.setStatusBarColor(getResources().getColor(R.color.black));
            }
            decorView.setSystemUiVisibility(visibility);
        }
    }

    /**
     * 获取系统状态栏信息
     */
    private int getStatusBarHeightInt() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name in the android package; an
        // id of 0 means it was not found and 0 is returned, which then becomes the height of every
        // status-bar placeholder.
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取手机分辨率
     */
    private void getPhoneSize() {
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.queryIntentActivities(intent, 0);
        // Stores the default display's width and height in pixels into Constants for other code to
        // read.
        WindowManager window = getWindowManager();
        Display display = window.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        Constants.SCREEN_WIDTH = width;
        Constants.SCREEN_HEIGHT = height;
    }

    /**
     * 设置状态栏变成透明色
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setTranslucentStatus(boolean on) {
        // Sets Constants.STATUS_BAR_IS_TRANSPARENT to true, then sets or clears
        // FLAG_TRANSLUCENT_STATUS in the window attributes, which take effect when written back
        // with setAttributes.
        Constants.STATUS_BAR_IS_TRANSPARENT = true;
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public int getCount(int vale) {
        // Converts a dimension resource id to integer pixels via getDimensionPixelSize, which
        // rounds and keeps a non-zero size at least one pixel; every title-bar icon size and
        // padding here goes through it.
        return getResources().getDimensionPixelSize(vale);
    }

    /**
     * 设置miui状态栏前景色为黑色
     *
     * @param dark 是否把状态栏字体及图标颜色设置为深色
     */
    private static boolean setMiuiStatusBarDarkMode(Activity activity, boolean dark) {
        boolean result = false;
        Class clazz = activity.getWindow().getClass();
        try {
            // Reads the dark-mode bit from MiuiWindowManager$LayoutParams by reflection and
            // applies it with the window's setExtraFlags(value, mask); where those members do not
            // exist the exception is caught and false is returned.
            Class layoutParams = Class
                    .forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams
                    .getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags",
                    new Class[]{int.class, int.class});
            // Passing the flag as both value and mask sets it; passing 0 with the same mask clears
            // only that bit and leaves other extra flags alone.
            if (dark) {
                extraFlagField.invoke(activity.getWindow(), darkModeFlag,
                        darkModeFlag);// 状态栏透明且黑色字体
            } else {
                extraFlagField.invoke(activity.getWindow(), 0, darkModeFlag);// 清除黑色字体
            }
            result = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置Flyme状态栏前景色为黑色
     *
     * @param dark 是否把状态栏字体及图标颜色设置为深色
     */
    private static boolean setMeizuStatusBarDarkIcon(Activity activity,
                                                     boolean dark) {
        boolean result = false;
        if (activity != null) {
            try {
                // Reads the static MEIZU_FLAG_DARK_STATUS_BAR_ICON bit and the instance meizuFlags
                // field of the window's layout params by reflection, toggles the bit, and writes
                // the params back; any reflection failure is swallowed and false is returned, as
                // it is for a null activity.
                WindowManager.LayoutParams lp = activity.getWindow()
                        .getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // getInt(null) works because the bit is a static field, while meizuFlags is read
                // from this window's own params.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 判断网络是否连接
     *
     * @param context Context
     * @return true, if is network available
     */
    public boolean isNetworkAvailable(Context context) {
        return Utils.isNetworkAvailable(context);
    }


    /**
     * 全屏显示
     */
    public void fullscreenActivity(boolean fullscreen) {
        // Sets or clears FLAG_FULLSCREEN together with FLAG_LAYOUT_NO_LIMITS, so the window either
        // hides the status bar and may lay out past the screen edges, or undoes both.
        if (fullscreen) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }


    public int dip2px(Context context, float dpValue) {
        return Utils.dip2px(context, dpValue);
    }

    public void showToast(String msg) {
        Utils.showToast(mContext, msg);
    }

    public void startLoading() {
        Utils.startLoading(mContext);
    }

    public void cancelLoading() {
        Utils.cancelLoading();
    }

    /**
     * 添加屏幕切换监听，用于手势锁屏使用
     */
    private void initScreenSwitch() {
        // Each activity registers its own listener, released in onDestroy. Screen-off schedules
        // the gesture alarm; unlocking while the app is in the foreground cancels this instance's
        // alarm and, when the application's isReceptionBackstage flag is set, opens
        // GestureUnlockActivity if a gesture is stored for the logged-in user.
        mScreenListenerReceiver = new ScreenListenerReceiver(BaseActivity.this);
        mScreenListenerReceiver.begin(new ScreenListenerReceiver.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                if (isAppOnForeground()) {
                    Log.e("tag--------", " app在前台1");
                }
            }

            @Override
            public void onScreenOff() {
                Log.e("tag-------", "屏幕关闭了");
                gestureTimingTask();
            }

            @Override
            public void onUserPresent() {
                Log.e("tag-------", "解锁了");
                if (isAppOnForeground()) {
                    Log.e("tag--------", " app在前台4");
                    if (alarm != null && sender != null) {
                        alarm.cancel(sender);
                    }
                    BaseApplication application = (BaseApplication) getApplicationContext();
                    // The flag is cleared before the check, so the unlock screen is started at
                    // most once per time it is set; the launch also needs a non-empty cached
                    // login_userName and a non-empty preference stored under that name.
                    if (application.isReceptionBackstage()) {
                        application.setReceptionBackstage(false);
                        if (BaseApplication.mCache != null && StringUtil.isNotEmpty
                                (BaseApplication.mCache.getString("login_userName", ""))&&
                                StringUtil.isNotEmpty(PreferenceUtils.getString(BaseActivity.this,
                                                BaseApplication.mCache.getString("login_userName", "")))) {
                            startActivity(new Intent(BaseActivity.this, GestureUnlockActivity.class));
                        }
                    }


                } else {
                    Log.e("tag--------", " app在后台5");
                }
            }
        });
    }

    /**
     * 判断app是否在前台
     *
     * @return 如果在前台返回true
     */
    public boolean isAppOnForeground() {
        // Walks the running processes and returns true only if the one named exactly like the
        // package has IMPORTANCE_FOREGROUND; a null list counts as background, and processes with
        // other names are not considered.
        ActivityManager activityManager =
                (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses =
                activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) &&
                    appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true; // 返回true表示在栈顶
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the screen listener and releases the ButterKnife binding so neither keeps
        // referring to this destroyed activity.
        if (mScreenListenerReceiver != null) {
            mScreenListenerReceiver.unregisterListener();
        }
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When one activity stops while another of the app comes to the front, the app is still in
        // the foreground and nothing happens; only a move to the background marks the application
        // inactive and schedules the gesture alarm.
        if (!isAppOnForeground()) {
            ((BaseApplication) getApplicationContext()).isActive = false;
            gestureTimingTask();
            Log.e("tag--------", "onStop= 程序进入后台");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //该回调每次是Activity重新启动或者重新返回Activity的时候都会回调
        // 这里可以初始化加载(即从后台切换到前台)
        BaseApplication application = (BaseApplication) getApplicationContext();
        // Because onStop clears isActive when the app leaves the foreground, this block runs once
        // per return from background rather than on every resume; it cancels the alarm scheduled
        // by this instance and then applies the same gesture-unlock check as onUserPresent.
        if (application.isActive == false) {//防止多次调用
            application.isActive = true;
            Log.e("tag--------", "onResume= 程序后台切换到前台");
            if (alarm != null && sender != null) {
                alarm.cancel(sender);
            }
            if (application.isReceptionBackstage()) {
                application.setReceptionBackstage(false);
                if (BaseApplication.mCache != null && StringUtil.isNotEmpty
                        (BaseApplication.mCache.getString("login_userName", ""))
                        &&StringUtil.isNotEmpty(PreferenceUtils.getString(this,
                        BaseApplication.mCache.getString("login_userName", "")))) {
                    startActivity(new Intent(BaseActivity.this, GestureUnlockActivity.class));
                }
            }
        }
    }

    /**
     * 手势定时任务的时间
     */
    private void gestureTimingTask() {
        // Schedules the gesture alarm only when the cached login_userName is non-empty and a
        // non-empty comma-separated preference is stored under that name.
        if (BaseApplication.mCache != null && StringUtil.isNotEmpty
                (BaseApplication.mCache.getString("login_userName", ""))
                && StringUtil.isNotEmpty(PreferenceUtils.getString(this,
                BaseApplication.mCache.getString("login_userName", "")))) {
            // split returns at least one element here, so index 0 exists; any exception inside the
            // try is caught and no alarm is set.
            String[] userInfoArry = PreferenceUtils.getString(this, BaseApplication.mCache.getString
                    ("login_userName", "")).split(",");
            try {
                if (!(userInfoArry[0] == null)) {
                    int time;
                    // The first field picks the delay in minutes: "1", "2", "5" or "10", with
                    // anything else falling back to 5. For "10,..." the alarm fires 10 × 1000 × 60
                    // = 600000 ms after now, using RTC_WAKEUP so it can wake the device.
                    switch (userInfoArry[0]) {
                        case "1":
                            time = 1;
                            break;
                        case "2":
                            time = 2;
                            break;
                        case "5":
                            time = 5;
                            break;
                        case "10":
                            time = 10;
                            break;
                        default:
                            time = 5;
                    }
                    Intent intent = new Intent(BaseActivity.this, GestureUnlockReceiver.class);
                    intent.setAction("short");
                    // The PendingIntent has request code 0 and the same action and target each
                    // time, so it matches any earlier one, and AlarmManager.set then replaces a
                    // previously scheduled alarm instead of adding another.
                    sender = PendingIntent.getBroadcast(BaseActivity.this, 0, intent, 0);
                    // 获取AlarmManager系统服务
                    alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
                    // 设置一个闹钟，time分钟后触发
                    alarm.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() +
                            (time * 1000 * 60), sender);
                    Log.e("tag--------", "设定一个五秒后的时间");
                }
            } catch (Exception e) {
            }
        }
    }

}
