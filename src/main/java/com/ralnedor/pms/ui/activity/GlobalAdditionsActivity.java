/*
 * Shows a quick-add panel of six entry rows that slide up with a staggered bounce, each opening a
 * different add screen. initView binds the rows, and initData dims the rows the user lacks
 * permission for, fills the date labels and starts the entry animation. On the first open recorded
 * in preferences, initData also chains three highlight guides through the shared tipIndex and
 * guide fields. Reservation and contract entries open a house search screen for a result, and
 * onActivityResult routes the chosen house by request code 110, 120 or 130 to the reservation,
 * tenant-signing or owner-signing screen. The close icon and OnKeyDown run the exit animation,
 * whose end finishes the activity.
 */
package com.ralnedor.pms.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.enums.DateStyleUtils;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.ui.widget.ActionSheetDialog;
import com.ralnedor.pms.ui.widget.MyComponent;
import com.ralnedor.pms.ui.widget.SkipComponent;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.GuideBuilderUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.guoqi.highlightview.Guide;
import com.guoqi.highlightview.GuideBuilder;

import java.util.ArrayList;
import java.util.List;

public class GlobalAdditionsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Step counter for the highlight guides. It starts at -1 because getHightLightView increments
     * it before reading it, so the first guide uses step 0.
     */
    private int tipIndex = -1;

    private ImageView iv_add_close;
    private LinearLayout ll_add_tj_rc,ll_add_tj_xk,ll_add_tj_yd,ll_add_ht_lr,ll_add_tj_fy,ll_add_tj_sz;
    /**
     * Labels of the contract action sheet, paired by position with zk_index. showStateDialog
     * dispatches on these exact label strings, so changing a label here also needs the matching
     * comparison changed in showStateDialog.
     */
    private String[] zk_Sexs = {"录入租客合同","录入业主合同"};
    private String[] zk_index = {"0","1"};

    /**
     * Holds the guide currently on screen. Each setGuide call overwrites it, and every dismiss
     * callback reads this field, so it always targets the most recently shown guide.
     */
    private Guide guide;
    /**
     * Resting translationY of every row after the entry animation, in pixels. Each exit animator
     * starts from this value, so changing it here keeps both animations consistent.
     */
    private int point =100;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = getApplicationContext();
        View view = View.inflate(mContext, R.layout.activity_globaladditions, null);
        removeTitle();
        addViewToParentLayout(view);

        iv_add_close = (ImageView) findViewById(R.id.iv_add_close);
        ll_add_tj_rc = (LinearLayout) findViewById(R.id.ll_add_tj_rc);
        ll_add_tj_xk = (LinearLayout) findViewById(R.id.ll_add_tj_xk);
        ll_add_tj_yd = (LinearLayout) findViewById(R.id.ll_add_tj_yd);
        ll_add_ht_lr = (LinearLayout) findViewById(R.id.ll_add_ht_lr);
        ll_add_tj_fy = (LinearLayout) findViewById(R.id.ll_add_tj_fy);
        ll_add_tj_sz = (LinearLayout) findViewById(R.id.ll_add_tj_sz);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_add_status_bar));
    }

    @Override
    protected void initData() {
        // Rows without permission are only dimmed to 40% alpha and stay clickable. onClick checks
        // the same permission keys again before opening anything.
        if (!Utils.havePermissi("fq_zyc_zk_tjky")){
            ll_add_tj_xk.setAlpha(0.4f);
        }
        if (!Utils.havePermissi("index_tj_yd_tjyd")){
            ll_add_tj_yd.setAlpha(0.4f);
        }
        if (!Utils.havePermissi("index_tj_ht_htlu")){
            ll_add_ht_lr.setAlpha(0.4f);
        }
        if (!Utils.havePermissi("index_tj_fy_fylu")){
            ll_add_tj_fy.setAlpha(0.4f);
        }
        if (!Utils.havePermissi("index_tj_jz_tjjz")){
            ll_add_tj_sz.setAlpha(0.4f);
        }

        // Pushes every row below its laid-out position before the entry animation runs. The amount
        // comes from getCount applied to the px_700 dimension.
        ll_add_tj_rc.setTranslationY(getCount(R.dimen.px_700));
        ll_add_tj_xk.setTranslationY(getCount(R.dimen.px_700));
        ll_add_tj_yd.setTranslationY(getCount(R.dimen.px_700));
        ll_add_ht_lr.setTranslationY(getCount(R.dimen.px_700));
        ll_add_tj_fy.setTranslationY(getCount(R.dimen.px_700));
        ll_add_tj_sz.setTranslationY(getCount(R.dimen.px_700));

        getDayDate();

        // With three evenly spaced keyframes over 500 ms, the icon holds at 45 degrees for the
        // first 250 ms and then turns to 90. forBack turns it from 90 back to 45.
        ObjectAnimator.ofFloat(iv_add_close, "rotation", 45, 45, 90).setDuration(500).start();
        openAddBottomAnim();
        // 新功能引导
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        // The flag is written false before the guide is scheduled, and commit writes it
        // synchronously. As a result, the guide shows at most once, even if the user leaves in the
        // middle of it.
        if(sp.getBoolean("is_first_open_AddActivity", true)){
            sp.edit().putBoolean("is_first_open_AddActivity", false).commit();
            final View cv = getWindow().getDecorView();
            // The 1100 ms delay equals the longest entry animation (ll_add_tj_sz), so the rows
            // have settled before setGuide reads the highlighted view's screen location.
            cv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Java evaluates arguments left to right, so getHightLightView advances
                    // tipIndex before getStringText reads it, and the view and text belong to the
                    // same step.
                    showReserveHighLight(getHightLightView(),getStringText());
                }
            },1100L);
        }
    }

    /**
     * Advances tipIndex and returns the icon for that step: 0 is the reservation icon, 1 the
     * contract icon and 2 the house icon. Any step above 2 falls back to the reservation icon.
     */
    private View getHightLightView() {
        tipIndex++;
        View view;
        switch (tipIndex) {
            case 0:
                view = findViewById(R.id.iv_add_tj_yd);
                break;
            case 1:
                view = findViewById(R.id.iv_add_ht_lr);
                break;
            case 2:
                view = findViewById(R.id.iv_add_tj_fy);
                break;
            default:
                view = findViewById(R.id.iv_add_tj_yd);
                break;
        }
        return view;
    }

    /**
     * Returns the tip text for the current tipIndex without changing it. It must therefore be
     * called after getHightLightView for the same step, and any step outside 0 to 2 gives an empty
     * string.
     */
    private String getStringText() {
        String s;
        switch (tipIndex) {
            case 0:
                s = "搜索房源添加租客预定\n也可在房源详情页添加预定";
                break;
            case 1:
                s = "通过搜索房源可添加业主、租客合同";
                break;
            case 2:
                s = "录入房源在这里";
                break;
            default:
                s = "";
                break;
        }
        return s;
    }

    /**
     * Fills the day, month-year and weekday labels from the current date. Any exception, including
     * a date string shorter than 10 characters, shows a toast instead.
     */
    private void getDayDate() {
        try {
            String str = DateUtils.getCurrentDate(DateStyleUtils.YYYY_MM_DD_DH);
            // Takes the characters at indexes 8 and 9, which are the two day digits when the
            // string starts with a four-digit year, a separator, a two-digit month and another
            // separator.
            gTV(R.id.tv_add_day).setText(str.substring(8,10)); // 日
            gTV(R.id.tv_add_yearMonth).setText(DateUtils.getCurrentDate(DateStyleUtils.MM_YYYY_EN)); // 月 年
            gTV(R.id.tv_add_week).setText(DateUtils.getWeek(DateUtils.getCurrentDate()).getChineseName()); // 星期 周
        } catch (Exception e) {
            showToast("未获取到时间!");
        }

    }
    /**
     * 往上的动画
     */
    private void openAddBottomAnim() {
        // ObjectAnimator spaces keyframes evenly over the duration, so repeating size at the start
        // holds a row hidden for longer. That holding is what staggers the rows.
        List<Animator> mAnimators = new ArrayList<>();
         // This starting offset comes from px_800, while initData pre-offsets the rows by px_700.
         // The first frame therefore jumps each row from the px_700 offset to the px_800 offset.
         int size = getCount(R.dimen .px_800);
        // Three segments of about 267 ms each: the row rises from size to 0, drops back to 120,
        // and settles at point (100).
        mAnimators.add(ObjectAnimator.ofFloat(ll_add_tj_rc, "translationY", size, 0, 120, point).setDuration(800) );
        mAnimators.add( ObjectAnimator.ofFloat(ll_add_tj_xk, "translationY", size,size, 0, 120, point).setDuration(900) );
        mAnimators.add( ObjectAnimator.ofFloat(ll_add_tj_yd, "translationY",size, size,size, 0, 120, point).setDuration(1000) );
        mAnimators.add( ObjectAnimator.ofFloat(ll_add_ht_lr, "translationY",size, size, 0, 120, point).setDuration(900) );
        mAnimators.add( ObjectAnimator.ofFloat(ll_add_tj_fy, "translationY",size, size,size, 0, 120, point).setDuration(1000) );
        // Seven keyframes over 1100 ms give six segments of about 183 ms. The row holds at size
        // for three segments (about 550 ms) and then bounces in.
        mAnimators.add( ObjectAnimator.ofFloat(ll_add_tj_sz, "translationY",size, size,size,size, 0, 120, point).setDuration(1100) );

        AnimatorSet mAnimatorSet = new AnimatorSet();
        // The rows appear in pairs: xk and ht_lr share one timing, yd and fy share another, and rc
        // comes first while sz comes last.
        mAnimatorSet.playTogether(mAnimators);
        mAnimatorSet.start();
    }

    /**
     * 向下的动画
     */
    private void forBack() {
        // Runs the entry animation in reverse order: ll_add_tj_sz leaves first and ll_add_tj_rc
        // leaves last.
        List<Animator> mAnimators = new ArrayList<>();
        mAnimators.add( ObjectAnimator.ofFloat(iv_add_close, "rotation", 90, 45).setDuration(400) );
        int size = getCount(R.dimen .px_800);
        mAnimators.add( ObjectAnimator.ofFloat(ll_add_tj_sz, "translationY", point, size).setDuration(300) );
        mAnimators.add( ObjectAnimator.ofFloat(ll_add_tj_fy, "translationY", point, point, size).setDuration(400) );
        mAnimators.add( ObjectAnimator.ofFloat(ll_add_ht_lr, "translationY",point, point, point, size).setDuration(500) );
        mAnimators.add( ObjectAnimator.ofFloat(ll_add_tj_yd, "translationY",point, point, size).setDuration(400) );
        mAnimators.add( ObjectAnimator.ofFloat(ll_add_tj_xk, "translationY",point, point,point, size).setDuration(500) );
        // Five keyframes over 600 ms give four segments of 150 ms. The row holds at point for 450
        // ms and then drops in the last 150 ms. This is the longest child animator, so it sets
        // when the whole set ends.
        mAnimators.add( ObjectAnimator.ofFloat(ll_add_tj_rc, "translationY",point,point,point,point, size).setDuration(600) );

        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(mAnimators);
        // Only the end callback has work to do. It runs after all animators finish, so the
        // activity stays open until the last row has left the screen.
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
                // This has to come right after finish so the closing transition uses the
                // slide-down animation.
                GlobalAdditionsActivity.this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimatorSet.start();
    }

    @Override
    protected void initOnclickListenter() {
        // All seven views share this activity as their click listener, and onClick dispatches by
        // view id.
        iv_add_close.setOnClickListener(this);
        ll_add_tj_rc.setOnClickListener(this);
        ll_add_tj_xk.setOnClickListener(this);
        ll_add_tj_yd.setOnClickListener(this);
        ll_add_ht_lr.setOnClickListener(this);
        ll_add_tj_fy.setOnClickListener(this);
        ll_add_tj_sz.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // guide stays non-null once any guide has been shown, so this branch can also run after
        // that guide was dismissed.
        if (guide != null){
            guide.dismiss();
        }
        // Key presses do not close the activity at once. They start the exit animation, and its
        // end listener calls finish.
        forBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_add_tj_rc: // 添加日程
                startActivity(new Intent(mContext,AddTodoActivity.class));
                break;
            case R.id.ll_add_ht_lr: // 合同录入
                // The contract row does not open a screen directly. It shows the tenant/owner
                // action sheet, and the chosen item then starts the house search.
                if (Utils.havePermissions(mContext, true, "index_tj_ht_htlu")) {
                    showStateDialog(this, zk_Sexs, zk_index);
                }
                break;
            case R.id.ll_add_tj_xk: // 添加客源
                if (Utils.havePermissions(mContext, true, "fq_zyc_zk_tjky")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("new", "new");
                    bundle.putString("chooseResource", "private_guest");
                    startActivity(new Intent(mContext, EditTenantInformationActivity.class).putExtras(bundle));
                }
                break;
            case R.id.ll_add_tj_fy: // 添加房源
                if (Utils.havePermissions(mContext, true, "index_tj_fy_fylu")) {
                    startActivity(new Intent(mContext, AddHousingMainActivity.class));
                }
                break;
            case R.id.ll_add_tj_yd: // 添加预定
                if (Utils.havePermissions(mContext, true, "index_tj_yd_tjyd")) {
                    // Request code 110 comes back to onActivityResult, which opens the reservation
                    // screen for the chosen house.
                    AstartActivity(110, "1"); // 添加房源预定
                }
                break;
            case R.id.ll_add_tj_sz: // 添加收支
                if (Utils.havePermissions(mContext, true, "index_tj_jz_tjjz")) {
                    startActivity(new Intent(mContext, AddIncomeAndExpenditureGlobalActivity.class));
                }
                break;
            case R.id.iv_add_close: // 关闭
                forBack();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String itemAtPosition = (String) parent.getItemAtPosition(position);
        // Dispatches by list position: 0 adds a schedule item, 1 a client, 2 a reservation, 3 a
        // contract and 5 a bookkeeping entry. Unlike onClick, denied permissions are checked with
        // inspectButtonQuanXian and reported with a toast.
        switch (position) {
            case 0: // 添加日程
                startActivity(new Intent(mContext,AddTodoActivity.class));
                break;
            case 1: // 添加客源
                if (Utils.inspectButtonQuanXian("fq_zyc_zk_tjky")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("new", "new");
                    bundle.putString("chooseResource", "private_guest");
                    startActivity(new Intent(mContext, EditTenantInformationActivity.class).putExtras(bundle));
                } else {
                    showToast("您还没有权限");
                }
                break;
            case 2: // 添加预定
                if (Utils.inspectButtonQuanXian("index_tj_yd_tjyd")) {
                    AstartActivity(110, "1"); // 添加房源预定
                } else {
                    showToast("您还没有权限");
                }
                break;
            case 3: // 添加合同
                if (Utils.inspectButtonQuanXian("index_tj_ht_htlu")) {
                    showStateDialog(this, zk_Sexs, zk_index);
                } else {
                    showToast("您还没有权限");
                }
                break;
            // Position 4 opens nothing and only shows a coming-soon toast.
            case 4:
                showToast("即将上线");
                break;
            case 5: // 添加记账
                if (Utils.inspectButtonQuanXian("index_tj_jz_tjjz")) {
                    startActivity(new Intent(mContext, AddIncomeAndExpenditureGlobalActivity.class));
                } else {
                    showToast("您还没有权限");
                }
                break;
        }
    }

    /**
     * 添加预定引导
     */
    private void showReserveHighLight(View v, String showText) {
        // First guide step (reservation). Its tip sits to the right of the highlighted icon,
        // offset by the icon's width.
        GuideBuilderUtil guideBuilderUtil = new GuideBuilderUtil();
        GuideBuilder builder = guideBuilderUtil.getGuideBuilder(v);
        MyComponent myComponent = new MyComponent(showText)
                .setOnDialogClickListener(new MyComponent.ISeeClickListenerInterface() {
                    @Override
                    public void onClickISee() {
                        // The current guide is dismissed before the next one is scheduled. After
                        // the 250 ms delay, setGuide replaces the guide field with the next guide.
                        guide.dismiss();
                        Handler handler = new Handler(); // 延迟显示下一个引导
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                    // The next step is taken from getHightLightView, so the
                                    // contract guide appears only if tipIndex was 0 before this
                                    // call.
                                    showContractHighLight(getHightLightView(), getStringText());
                            }
                        }, 250L);
                    }
                })
                .setGravity(Gravity.RIGHT, v.getWidth())
                .top()
                .setMarginLeft(70);
        builder.addComponent(myComponent);
        setGuide(builder, v);
    }

    /**
     * 录入合同
     */
    private void showContractHighLight(View v, String showText) {
        GuideBuilderUtil guideBuilderUtil = new GuideBuilderUtil();
        GuideBuilder builder = guideBuilderUtil.getGuideBuilder(v);
        MyComponent myComponent = new MyComponent(showText)
                .setOnDialogClickListener(new MyComponent.ISeeClickListenerInterface() {
                    @Override
                    public void onClickISee() {
                        guide.dismiss();
                        Handler handler = new Handler(); // 延迟显示下一个引导
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Advances to step 2, the house-entry guide, which is the last
                                // step in the chain.
                                showAddHouseHighLight(getHightLightView(), getStringText());
                            }
                        }, 250L);

                    }
                })
                .setGravity(Gravity.LEFT, v.getWidth())
                .top()
                .setMarginRight(70);
        builder.addComponent(myComponent);
        setGuide(builder, v);
    }

    /**
     * 录入房源
     */
    private void showAddHouseHighLight(View v, String showText) {
        GuideBuilderUtil guideBuilderUtil = new GuideBuilderUtil();
        GuideBuilder builder = guideBuilderUtil.getGuideBuilder(v);
        MyComponent myComponent = new MyComponent(showText)
                .setOnDialogClickListener(new MyComponent.ISeeClickListenerInterface() {
                    @Override
                    public void onClickISee() {
                        // The last step only dismisses its guide and schedules nothing further,
                        // which ends the chain.
                        guide.dismiss();
                    }
                })
                .top()
                .setMarginLeft(70)
                .setMarginRight(70);
        builder.addComponent(myComponent);
        setGuide(builder, v);
    }

    /**
     * Shared final step for every guide. It adds a skip control at the highlighted view's screen
     * position, stores the new guide in the guide field and shows it.
     */
    private void setGuide(GuideBuilder builder, View v) {
        int[] location = {0, 0};
        // getLocationOnScreen fills location with the view's x and y in screen pixels. If the view
        // is still moving, the values reflect its current translation.
        v.getLocationOnScreen(location);
        builder.addComponent(new SkipComponent(location[0], location[1], new SkipComponent.SkipClickListenerInterface() {
            @Override
            public void onClickSkip() {
                // Skip dismisses only the current guide and posts no follow-up, so the remaining
                // steps never appear.
                guide.dismiss();
            }
        }));
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(this);
    }

    /** 预定 */
    public void yuDing(String address, String id, String houseNum) {
        // Constants.HOUSEID is shared static state, and each of the three launch helpers
        // overwrites it with the chosen house id.
        Constants.HOUSEID = id;
        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        // These are stored with putSerializable even though they are Strings, so the receiver has
        // to read them under these exact keys.
        bundle.putSerializable("houseId", id);
        bundle.putSerializable("hetongNum", houseNum);
        startActivity(new Intent(mContext, HousingReserveActivity.class).putExtras(bundle));
    }

    /** 新签 */
    public void qianyue(String address, String id, String houseNum) {
        Constants.HOUSEID = id;
        PersonInfo personInfo = new PersonInfo();
        Bundle bundle = new Bundle();
        personInfo.setXinQianAndXuQian("1"); // 类型   0 续签   1 新签
        personInfo.setHeTongNum(houseNum);
        personInfo.setHouseId(id);  // 房源Id

        bundle.putSerializable("PersonInfo", personInfo);
        bundle.putString("houseAddress", address);
        bundle.putString("houseId",id);

        startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(bundle));
    }

    /** 业主签约 */
    public void yezhu_qianyue(String address, String id) {
        // The owner-signing launch passes only the address and house id in PersonInfo. No contract
        // number is returned for request code 130.
        Constants.HOUSEID = id;
        PersonInfo personInfo = new PersonInfo();
        Bundle bundle = new Bundle();
        personInfo.setHouseAddress(address);   // 房源地址
        personInfo.setHouseId(id);  // 房源Id

        bundle.putSerializable("PersonInfo", personInfo);
        startActivity(new Intent(mContext, OwnerSigningActivity.class).putExtras(bundle));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 110: {
                // A null intent means the search returned no selection, and then nothing opens.
                if (data != null) {
                    // Each value defaults to an empty string and is replaced only when
                    // StringUtil.isNotEmpty accepts the extra. A missing extra therefore reaches
                    // yuDing as an empty string rather than null.
                    String searchHouseId = "";
                    String address = "";
                    String houseNum = "";
                    try {
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseId"))) {
                            searchHouseId = data.getStringExtra("houseId");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseAddress"))) {
                            address = data.getStringExtra("houseAddress");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("hetongNum"))) {
                            houseNum = data.getStringExtra("hetongNum");
                        }
                        yuDing(address, searchHouseId, houseNum);
                    } catch (Exception e) {
                        Utils.showToast(this, "搜索异常,请重新输入!24");
                    }

                }
                break;
            }
            // Request code 120 comes from the tenant item in showStateDialog. It reads the same
            // three extras as case 110 and opens tenant signing.
            case 120:{
                if (data != null){
                    String searchHouseId = "";
                    String address = "";
                    String houseNum = "";
                    try {
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseId"))) {
                            searchHouseId = data.getStringExtra("houseId");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseAddress"))) {
                            address = data.getStringExtra("houseAddress");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("hetongNum"))) {
                            houseNum = data.getStringExtra("hetongNum");
                        }
                        qianyue(address, searchHouseId, houseNum);
                    } catch (Exception e) {
                        Utils.showToast(this, "搜索异常,请重新输入!");
                    }

                }
                break;
            }
            // Request code 130 comes from the owner item in showStateDialog. It reads only the
            // house id and address before opening owner signing.
            case 130:{
                if (data != null){
                    String searchHouseId = "";
                    String address = "";
                    try {
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseId"))) {
                            searchHouseId = data.getStringExtra("houseId");
                        }
                        if (StringUtil.isNotEmpty(data.getStringExtra("houseAddress"))) {
                            address = data.getStringExtra("houseAddress");
                        }
                        yezhu_qianyue(address,searchHouseId);
                    } catch (Exception e) {
                        Utils.showToast(this, "搜索异常,请重新输入!");
                    }
                }
                break;
            }
        }

    }

    /**
     * Builds a cancelable action sheet with one green item per label. names and indexs are walked
     * in parallel, so indexs must be at least as long as names.
     */
    public void showStateDialog(Context context, String[] names, String[] indexs) {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for (int index = 0; index < names.length; index++) {
            final String name = names[index];
            final String s = indexs[index];
            dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            // The item is chosen by comparing its label text, not by the which
                            // index. A label matching neither string opens nothing.
                            if (name.equals("录入租客合同")){
                                // The tenant item searches with type "6" under request code 120,
                                // and the owner item below uses type "7" under 130.
                                // onActivityResult routes on those codes.
                                AstartActivity(120, "6");
                            }
                            if (name.equals("录入业主合同")){
                                AstartActivity(130, "7");
                            }

                        }
                    });
        }
        dialog.show();
    }


    /**
     * 打开房源搜索页
     * @param num 请求码,同时作为chooseMap传给搜索页
     * @param isType 搜索类型
     */
    public void AstartActivity(int num,String isType){
        Intent intent = new Intent(mContext,SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("chooseMap",num);
        bundle.putString("isAdd","add");
        bundle.putString("isType",isType);
        intent.putExtras(bundle);
        // num serves as both the request code and the chooseMap extra, so the result comes back
        // under the same number that was passed in.
        startActivityForResult(intent,num);
    }

    /**
     * 弹性缩放插值器
     */
    public class SpringScaleInterpolator implements Interpolator {
        /**
         * Length of one oscillation in input units. For example, 0.4 gives one swing per 40% of
         * the animation, and zero makes the formula produce NaN.
         */
        private float factor;

        public SpringScaleInterpolator(float factor) {
            this.factor = factor;
        }

        @Override
        public float getInterpolation(float input) {
            // Computes 2^(-10x) · sin((x − f/4) · 2π / f) + 1. At x = 0 the sine term is sin(−π/2)
            // = −1, so the result is 0. At x = 1 the factor 2^(-10), about 0.001, leaves the
            // result within 0.001 of 1. The amplitude halves every 0.1 of input.
            return (float) (Math.pow(2, -10 * input)
                    * Math.sin((input - factor / 4) * (2 * Math.PI) / factor) + 1);
        }
    }

}
