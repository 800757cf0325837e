/*
 * Shows rental rooms as pages, one HouseStateShowAvailableFragment per tab the user has permission
 * for: 合租 (status 1), 所租 (status 2) and 计租 (status 3). Pages are added in that order, so each
 * title in titleList shares its index with its page. initData builds the pages, picks the first
 * page from the isKZHousType extra and attaches the page listener; initOnclickListenter reads
 * titleList, so it must follow initData. A floating mode button opens an animated stack of
 * 房态/列表/地图 buttons that switch the current page's display mode, remembered per page position.
 * Search, a help dialog, a one-time guide overlay and forwarding of touch events to registered
 * listeners complete the screen.
 */
package com.ralnedor.pms.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.interfaces.MyOnTouchListener;
import com.ralnedor.pms.interfaces.SearchPopupListenerInterface;
import com.ralnedor.pms.ui.fragment.HouseStateShowAvailableFragment;
import com.ralnedor.pms.ui.widget.CustomViewPager;
import com.ralnedor.pms.ui.widget.MyComponent;
import com.ralnedor.pms.ui.widget.SearchPopupWindow;
import com.ralnedor.pms.ui.widget.SkipComponent;
import com.ralnedor.pms.utils.GuideBuilderUtil;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.guoqi.highlightview.Guide;
import com.guoqi.highlightview.GuideBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @描述:房态管理页面
 */
public class HouseStateShowAvailableActivity extends BaseActivity  {


    /** fragment列表 **/
    private List<HouseStateShowAvailableFragment> fragmentList = new ArrayList<HouseStateShowAvailableFragment>();
    /**
     * Tab titles, appended in the same permission blocks as fragmentList, so titleList.get(i) is
     * the title of page i.
     */
    private List<TextView> titleList = new ArrayList<TextView>();

    /**
     * Becomes true only when the open animation finishes and false only when the close animation
     * finishes; during either animation it still holds the old value.
     */
    private boolean modeIsOpen = false;

    private CustomViewPager vp_ahs_viewPager;
    /**
     * The map, list and state buttons start GONE, pushed down and at half size; openModeSwitch and
     * closeModeSwitch animate them in and out.
     */
    private Button bt_ahs_map;
    private Button bt_ahs_list;
    private Button bt_ahs_state;
    /**
     * Floating button that opens or closes the mode stack and shows the current page's mode as its
     * text.
     */
    private Button bt_ahs_mode;


    /**
     * The highlighted title, which setTextViewColor reads to restore the previous title's color.
     * It stays null when the isKZHousType extra names a tab the user lacks permission for, so then
     * no title starts highlighted.
     */
    private TextView textView;//记录上一个textview的值

    /**
     * Set to 0 or 2 on a tab with the mode switch, and 3 on the 计租 tab. Only 3 is tested, to
     * choose the search hint. Until the first page change it is 0, or 3 if setFirstPage opened 计租.
     */
    private int isType;

    /**
     * Set by setGuide; the dismiss callbacks act on whichever guide was built last.
     */
    private Guide guide;

    /**
     * Equal to the literals that chooseModeSwitch passes to setHouseMode.
     */
    private final String HOUSE_STATE = "state";
    private final String HOUSE_LIST = "list";
    private final String HOUSE_MAP = "map";

    /**
     * hzCode and zzCode hold 0 state, 1 list or 2 map, the same values chooseModeSwitch passes to
     * the fragment's setCurrentItem.
     */
    private int hzCode = 0; // 合租页的显示模式
    private int zzCode = 0; // 所租页的显示模式
    /**
     * Set from the page position in onPageSelected, not from the tab type: with no 合租 permission,
     * position 0 is 所租 and its mode goes into hzCode. Before any page change it stays 0.
     */
    private int ztCode; // 当前页签（0合租，1所租）


    /**
     * Each listener receives every touch the activity dispatches; see dispatchTouchEvent.
     */
    private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<MyOnTouchListener>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views are looked up only after addViewToParentLayout has added the inflated layout, so
        // findViewById can reach them.
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_housestateshow_available, null);

        removeTitle();
        addViewToParentLayout(view);

        bt_ahs_map = (Button) findViewById(R.id.bt_ahs_map);
        bt_ahs_list = (Button) findViewById(R.id.bt_ahs_list);
        bt_ahs_state = (Button) findViewById(R.id.bt_ahs_state);
        bt_ahs_mode = (Button) findViewById(R.id.bt_ahs_mode);

        vp_ahs_viewPager = (CustomViewPager) findViewById(R.id.vp_ahs_viewPager);

    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_ahs_status_bar));
    }

    @Override
    protected void initData() {
        String isKZHousType = "";
        try {
            // When there are no extras, getExtras() returns null; the exception is swallowed and
            // isKZHousType stays empty, which selects the first page below. Values 0, 1 and 2
            // request 合租, 所租 and 计租.
            isKZHousType = getIntent().getExtras().getString("isKZHousType");
        } catch (Exception e) {
        }

        // --设置"房态切换"布局的初始位置（默认状态下在屏幕外）
        bt_ahs_map.setTranslationY(360.0f);// 地图
        bt_ahs_list.setTranslationY(240.0f);// 列表
        bt_ahs_state.setTranslationY(120.0f);// 房态

        // -设置"房态切换"动画效果的初始缩放比例
        bt_ahs_map.setScaleX(0.5f);
        bt_ahs_map.setScaleY(0.5f);
        bt_ahs_list.setScaleX(0.5f);
        bt_ahs_list.setScaleY(0.5f);
        bt_ahs_state.setScaleX(0.5f);
        bt_ahs_state.setScaleY(0.5f);

        // --隐藏"房态切换"布局
        bt_ahs_map.setVisibility(View.GONE);
        bt_ahs_list.setVisibility(View.GONE);
        bt_ahs_state.setVisibility(View.GONE);

        // All three titles start hidden; only those added to titleList below are shown again.
        findViewById(R.id.tv_ahs_hzBt).setVisibility(View.GONE);
        findViewById(R.id.tv_ahs_zzBt).setVisibility(View.GONE);
        findViewById(R.id.tv_ahs_jzBt).setVisibility(View.GONE);
        // Cleared so a repeated initData does not append duplicate pages and titles.
        fragmentList.clear();
        titleList.clear();

        // Pages are always ordered 合租, 所租, 计租, but a missing permission removes its page, so a
        // tab's index depends on the permissions held. The tab matching isKZHousType gets
        // setLoadingBoolean(true) and becomes the highlighted title.
        if (Utils.havePermissi("fq_dz_hz_cklb")) {
            HouseStateShowAvailableFragment fragmentOne = new HouseStateShowAvailableFragment();
            /** 合租房间 */
            fragmentOne.setStatusType("1");//合租
            fragmentOne.setHouseStatusValue("20");

            if ("0".equals(isKZHousType)) {
                fragmentOne.setLoadingBoolean(true);
                textView = (TextView) findViewById(R.id.tv_ahs_hzBt);
            }

            fragmentList.add(fragmentOne);

            titleList.add((TextView) findViewById(R.id.tv_ahs_hzBt));
        }

        if (Utils.havePermissi("fq_dz_zz_cklb")) {
            HouseStateShowAvailableFragment fragmentTwo = new HouseStateShowAvailableFragment();
            /** 所租房间 */
            fragmentTwo.setStatusType("2");//所租
            fragmentTwo.setHouseStatusValue("20");

            if ("1".equals(isKZHousType)) {
                fragmentTwo.setLoadingBoolean(true);
                textView = (TextView) findViewById(R.id.tv_ahs_zzBt);
            }
            fragmentList.add(fragmentTwo);

            titleList.add((TextView) findViewById(R.id.tv_ahs_zzBt));
        }

        if (Utils.havePermissi("fq_dz_jz_lbck")) {
            HouseStateShowAvailableFragment fragmentThree = new HouseStateShowAvailableFragment();
            /** 计租房间 */
            fragmentThree.setStatusType("3");//计租
            fragmentThree.setHouseStatusValue("20");

            if ("2".equals(isKZHousType)) {
                fragmentThree.setLoadingBoolean(true);
                textView = (TextView) findViewById(R.id.tv_ahs_jzBt);
            }
            fragmentList.add(fragmentThree);

            titleList.add((TextView) findViewById(R.id.tv_ahs_jzBt));
        }

        for (TextView textView : titleList) {
            textView.setVisibility(View.VISIBLE);
        }

        if (fragmentList.size() != 0) {

            try {
                // With no extra, the first permitted title is marked.
                if (!StringUtil.isNotEmpty(isKZHousType)) {
                    // titleList is non-empty here because it grows together with fragmentList.
                    if (titleList.get(0) != null) {
                        textView = titleList.get(0);
                    }
                }
            } catch (Exception e) {
            }

            FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fragmentList.get(position);
                }

                @Override
                public int getCount() {
                    return fragmentList.size();
                }
            };
            vp_ahs_viewPager.setAdapter(mFragmentPagerAdapter);
            // A limit of 7 is more than the at most three pages, so all pages are created and
            // kept, and each fragment keeps its state across swipes.
            vp_ahs_viewPager.setOffscreenPageLimit(7);
            // At this point the field and the argument are the same view, so the green step is
            // overwritten and the title ends white.
            setTextViewColor(textView);

            // An empty isKZHousType opens page 0. Otherwise the permission branches below pick the
            // requested tab.
            if (!StringUtil.isNotEmpty(isKZHousType)) {
                setFirstPage(0);
            } else if (Utils.havePermissi("fq_dz_jz_lbck") && !Utils.havePermissi("fq_dz_hz_cklb") && !Utils.havePermissi("fq_dz_zz_cklb")) {// 计租
                setFirstPage(0);
            } else if (!Utils.havePermissi("fq_dz_jz_lbck") && Utils.havePermissi("fq_dz_hz_cklb") && !Utils.havePermissi("fq_dz_zz_cklb")) { //合租
                setFirstPage(0);
            } else if (!Utils.havePermissi("fq_dz_jz_lbck") && !Utils.havePermissi("fq_dz_hz_cklb") && Utils.havePermissi("fq_dz_zz_cklb")) { //所租
                setFirstPage(0);
            } else if (Utils.havePermissi("fq_dz_jz_lbck") && Utils.havePermissi("fq_dz_hz_cklb") && !Utils.havePermissi("fq_dz_zz_cklb")) {//计租,合租
                if ("0".equals(isKZHousType)) {// 合租
                    setFirstPage(0);
                } else if ("2".equals(isKZHousType)) {//计租
                    setFirstPage(1);
                }
            } else if (Utils.havePermissi("fq_dz_jz_lbck") && !Utils.havePermissi("fq_dz_hz_cklb") && Utils.havePermissi("fq_dz_zz_cklb")) {// 计租,所租
                if ("1".equals(isKZHousType)) {// 所租
                    setFirstPage(0);
                } else if ("2".equals(isKZHousType)) {//计租
                    setFirstPage(1);
                }
            } else if (!Utils.havePermissi("fq_dz_jz_lbck") && Utils.havePermissi("fq_dz_hz_cklb") && Utils.havePermissi("fq_dz_zz_cklb")) {// 合租,所租
                if ("0".equals(isKZHousType)) {// 合租
                    setFirstPage(0);
                } else if ("1".equals(isKZHousType)) {//所租
                    setFirstPage(1);
                }
            } else if (Utils.havePermissi("fq_dz_jz_lbck") && Utils.havePermissi("fq_dz_hz_cklb") && Utils.havePermissi("fq_dz_zz_cklb")) {// 合租,所租,计租
                if ("0".equals(isKZHousType)) {// 合租
                    setFirstPage(0);
                } else if ("1".equals(isKZHousType)) {//所租
                    setFirstPage(1);
                } else if ("2".equals(isKZHousType)) {//计租
                    setFirstPage(2);
                }
            }
            // The listener is attached after setFirstPage, so the initial setCurrentItem does not
            // reach onPageSelected. Only later swipes or title taps run chooseViewPager and the
            // mode-button update.
            vp_ahs_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                }

                @Override
                public void onPageSelected(int position) {

                    chooseViewPager(position);

                    // Position 0 or 1 may hold 计租 when fewer tabs are permitted, hence the
                    // statusType check. Position 2 exists only with all three tabs and is always
                    // 计租.
                    switch (position) {
                        case 0:
                            if (!fragmentList.get(position).getStatusType().equals("3")) {
                                isType = 0;
                                ztCode = 0;
                                bt_ahs_mode.setVisibility(View.VISIBLE);
                                // Restores the text for the mode last chosen on this position.
                                switch (hzCode) {
                                    case 0:
                                        bt_ahs_mode.setText("房态");
                                        break;
                                    case 1:
                                        bt_ahs_mode.setText("列表");
                                        break;
                                    case 2:
                                        bt_ahs_mode.setText("地图");
                                        break;
                                }
                            } else {
                                // 计租 has no mode switch, so the button and the three mode buttons
                                // are hidden. isType 3 switches the search hint to room numbers.
                                isType = 3;
                                bt_ahs_mode.setVisibility(View.GONE);
                                gV(R.id.bt_ahs_map).setVisibility(View.GONE);
                                gV(R.id.bt_ahs_list).setVisibility(View.GONE);
                                gV(R.id.bt_ahs_state).setVisibility(View.GONE);
                            }

                            break;
                        case 1:
                            if (!fragmentList.get(position).getStatusType().equals("3")) {
                                // isType is 2 here and 0 above; openSearch only tests for 3.
                                isType = 2;
                                ztCode = 1;
                                bt_ahs_mode.setVisibility(View.VISIBLE);
                                switch (zzCode) {
                                    case 0:
                                        bt_ahs_mode.setText("房态");
                                        break;
                                    case 1:
                                        bt_ahs_mode.setText("列表");
                                        break;
                                    case 2:
                                        bt_ahs_mode.setText("地图");
                                        break;
                                }
                            } else {
                                isType = 3;
                                bt_ahs_mode.setVisibility(View.GONE);
                                gV(R.id.bt_ahs_map).setVisibility(View.GONE);
                                gV(R.id.bt_ahs_list).setVisibility(View.GONE);
                                gV(R.id.bt_ahs_state).setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            isType = 3;
                            bt_ahs_mode.setVisibility(View.GONE);
                            gV(R.id.bt_ahs_map).setVisibility(View.GONE);
                            gV(R.id.bt_ahs_list).setVisibility(View.GONE);
                            gV(R.id.bt_ahs_state).setVisibility(View.GONE);
                            break;
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // With no permission at all, the pager and the mode button are hidden, and the
            // empty-list check in onClick turns search into a no-op.
            vp_ahs_viewPager.setVisibility(View.GONE);
            bt_ahs_mode.setVisibility(View.GONE);
        }
    }

    /**
     * showHighLight runs before setCurrentItem, so its getFragment call still sees position 0.
     * That page is never 计租 when the target is 合租 or 所租, because 计租 is always last.
     * setFirstTime(true) is set on the chosen fragment before it becomes current.
     */
    private void setFirstPage(int index) {
        // 默认值（房态）
        if ("1".equals(fragmentList.get(index).getStatusType())) {
            bt_ahs_mode.setVisibility(View.VISIBLE);
            showHighLight();
        } else if ("2".equals(fragmentList.get(index).getStatusType())) {
            bt_ahs_mode.setVisibility(View.VISIBLE);
            showHighLight();
        } else if ("3".equals(fragmentList.get(index).getStatusType())) {
            // isType is set here because onPageSelected does not run for this first selection.
            isType = 3;
            bt_ahs_mode.setVisibility(View.GONE);
        }
        fragmentList.get(index).setFirstTime(true);
        vp_ahs_viewPager.setCurrentItem(index);
    }

    @Override
    protected void initOnclickListenter() {
        findViewById(R.id.iv_ahs_back).setOnClickListener(this);

        findViewById(R.id.iv_ahs_search).setOnClickListener(this);
        findViewById(R.id.iv_ahs_questionMark).setOnClickListener(this);

        bt_ahs_map.setOnClickListener(this);
        bt_ahs_list.setOnClickListener(this);
        bt_ahs_state.setOnClickListener(this);
        bt_ahs_mode.setOnClickListener(this);

        //设置文字监听器
        for (int index = 0; index < titleList.size(); index++) {
            // Copied into a final local so the anonymous listener captures this iteration's index.
            final int finalIndex = index;
            titleList.get(index).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because this runs before setCurrentItem, showHighLight checks the page being
                    // left.
                    showHighLight();
                    vp_ahs_viewPager.setCurrentItem(finalIndex);
                }
            });
        }
    }


    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Every key event the base class passes here finishes the activity; keyCode is not
        // examined.
        forBack();
    }

    private void forBack() {
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ahs_back://退出
                forBack();
                break;
            case R.id.iv_ahs_questionMark://说明
                showDialog();
                break;
            case R.id.iv_ahs_search://搜索
                // getFragment would index an empty list, so search is skipped when no page exists.
                if (fragmentList.size() == 0) {
                    break;
                }
                getFragment().closeDrawer();
                openSearch();
                break;
            case R.id.bt_ahs_map://地图
                // The arguments are mode codes: 0 state, 1 list, 2 map.
                chooseModeSwitch(2);
                break;
            case R.id.bt_ahs_list://列表
                chooseModeSwitch(1);
                break;
            case R.id.bt_ahs_state://房态
                chooseModeSwitch(0);
                break;
            case R.id.bt_ahs_mode://切换
                // During an animation modeIsOpen still holds its old value, so a tap while opening
                // restarts the open animation instead of closing.
                if (!modeIsOpen) {
                    openModeSwitch();
                } else {
                    closeModeSwitch();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the fragment at the pager's current item; with an empty fragmentList this throws
     * IndexOutOfBoundsException, so callers check first.
     */
    public HouseStateShowAvailableFragment getFragment() {
        return fragmentList.get(vp_ahs_viewPager.getCurrentItem());
    }

    /**
     * 打开搜索框
     */
    public void openSearch() {
        SearchPopupWindow searchPopupWindow = new SearchPopupWindow(this);
        searchPopupWindow.setText(getFragment().getHouseLikeName());
        // isType 3 means the 计租 page, which searches by room number.
        if (isType == 3) {
            searchPopupWindow.setHint("请输入房间号!");
        } else {
            searchPopupWindow.setHint("请输入小区名、门牌号、房源编号!");
        }
        // A submitted query is stored on the page that is current at that moment, which then
        // reloads its data and its count for its status type.
        searchPopupWindow.setSearchListener(new SearchPopupListenerInterface() {
            @Override
            public void onSearch(String string) {
                getFragment().setHouseLikeName(string);
                getFragment().getPactData();
                getFragment().getHouseCount(getFragment().statusType);
            }

            @Override
            public void onDismiss() {

            }
        }).init(gV(R.id.rl_ahs_title), gV(R.id.v_ahs_translucent));
    }

    /**
     * Map mode hides the search icon. The help icon's padding then changes from px_10 on the left
     * to px_30 on the right; top and bottom stay px_27.
     */
    public void setSearchVisible(boolean isVisible) {
        findViewById(R.id.iv_ahs_search).setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if(isVisible) {
            findViewById(R.id.iv_ahs_questionMark).setPadding(getCount(R.dimen.px_10), getCount(R.dimen.px_27),
                    0, getCount(R.dimen.px_27));
        } else {
            findViewById(R.id.iv_ahs_questionMark).setPadding(0, getCount(R.dimen.px_27),
                    getCount(R.dimen.px_30), getCount(R.dimen.px_27));
        }
    }

    /**
     * --打开"房态切换"布局
     */
    private void openModeSwitch() {
        // The buttons become visible before animating. A single-value ObjectAnimator starts from
        // the property's current value, so they rise to -60, -40 and -20 px (map topmost) and grow
        // from half to full size over 250 ms.
        if (!modeIsOpen) {
            bt_ahs_map.setVisibility(View.VISIBLE);
            bt_ahs_list.setVisibility(View.VISIBLE);
            bt_ahs_state.setVisibility(View.VISIBLE);
            int time = 250;
            List<Animator> mAnimators = new ArrayList<Animator>();

            mAnimators.add(ObjectAnimator.ofFloat(bt_ahs_map, "translationY",
                    -60.0f));
            mAnimators.add(ObjectAnimator.ofFloat(bt_ahs_list, "translationY",
                    -40.0f));
            mAnimators.add(ObjectAnimator.ofFloat(bt_ahs_state, "translationY",
                    -20.0f));
            mAnimators.add(ObjectAnimator.ofFloat(bt_ahs_map, "scaleX", 0.5f, 1f));
            mAnimators.add(ObjectAnimator.ofFloat(bt_ahs_map, "scaleY", 0.5f, 1f));
            mAnimators.add(ObjectAnimator.ofFloat(bt_ahs_list, "scaleX", 0.5f, 1f));
            mAnimators.add(ObjectAnimator.ofFloat(bt_ahs_list, "scaleY", 0.5f, 1f));
            mAnimators.add(ObjectAnimator.ofFloat(bt_ahs_state, "scaleX", 0.5f, 1f));
            mAnimators.add(ObjectAnimator.ofFloat(bt_ahs_state, "scaleY", 0.5f, 1f));

            AnimatorSet mAnimatorSet = new AnimatorSet();
            mAnimatorSet.playTogether(mAnimators);
            mAnimatorSet.setDuration(time);
            mAnimatorSet.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator arg0) {
                }

                @Override
                public void onAnimationRepeat(Animator arg0) {
                }

                @Override
                public void onAnimationEnd(Animator arg0) {
                    // Set only on completion; a cancelled animation leaves modeIsOpen false.
                    modeIsOpen = true;
                }

                @Override
                public void onAnimationCancel(Animator arg0) {
                }
            });

            mAnimatorSet.start();
        }
    }

    /**
     * 模式选择
     */
    private void chooseModeSwitch(int choose) {

        // The chosen button gets the house_state_mode_switch background and the other two get
        // house_state_mode.
        switch (choose) {
            case 0:
                bt_ahs_map.setBackgroundDrawable(getResources().getDrawable(R.drawable.house_state_mode));
                bt_ahs_list.setBackgroundDrawable(getResources().getDrawable(R.drawable.house_state_mode));
                bt_ahs_state.setBackgroundDrawable(getResources().getDrawable(R.drawable.house_state_mode_switch));
                setSearchVisible(true);
                // The mode is stored under ztCode. On the first page, reached without
                // onPageSelected, ztCode is still 0, so a mode chosen on 所租 opened at position 1
                // goes into hzCode.
                switch (ztCode) {
                    case 0:
                        hzCode = 0;
                        break;
                    case 1:
                        zzCode = 0;
                        break;
                }
                bt_ahs_mode.setText("房态");
                getFragment().setHouseMode("state");
                break;
            case 1:
                bt_ahs_map.setBackgroundDrawable(getResources().getDrawable(R.drawable.house_state_mode));
                bt_ahs_list.setBackgroundDrawable(getResources().getDrawable(R.drawable.house_state_mode_switch));
                bt_ahs_state.setBackgroundDrawable(getResources().getDrawable(R.drawable.house_state_mode));
                setSearchVisible(true);
                switch (ztCode) {
                    case 0:
                        hzCode = 1;
                        break;
                    case 1:
                        zzCode = 1;
                        break;
                }
                bt_ahs_mode.setText("列表");
                getFragment().setHouseMode("list");
                break;
            case 2:
                bt_ahs_map.setBackgroundDrawable(getResources().getDrawable(R.drawable.house_state_mode_switch));
                bt_ahs_list.setBackgroundDrawable(getResources().getDrawable(R.drawable.house_state_mode));
                bt_ahs_state.setBackgroundDrawable(getResources().getDrawable(R.drawable.house_state_mode));
                setSearchVisible(false);
                switch (ztCode) {
                    case 0:
                        hzCode = 2;
                        break;
                    case 1:
                        zzCode = 2;
                        break;
                }
                bt_ahs_mode.setText("地图");
                getFragment().setHouseMode("map");
                break;
        }

        // closeModeSwitch does nothing unless the open animation has finished.
        closeModeSwitch();
        // choose doubles as the index of the fragment's inner page.
        getFragment().setCurrentItem(choose);
        // The page reloads after 350 ms, which is longer than the 250 ms close animation.
        // getFragment is evaluated when the runnable runs, so a page change within the delay
        // reloads the newly current page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getFragment().getPactData();
            }
        }, 350);
    }


    /**
     * 关闭"房态切换"布局
     */
    private void closeModeSwitch() {
        // Reverse of openModeSwitch: each button sinks to its closed offset (map farthest) and
        // shrinks to half size. The buttons are hidden and modeIsOpen cleared only when the
        // animation ends.
        if (modeIsOpen) {
            int time = 250;
            List<Animator> mAnimators = new ArrayList<Animator>();

            ObjectAnimator mapTrans = ObjectAnimator.ofFloat(bt_ahs_map,
                    "translationY", dip2px(mContext, 180));
            mAnimators.add(mapTrans);
            ObjectAnimator listTrans = ObjectAnimator.ofFloat(bt_ahs_list,
                    "translationY", dip2px(mContext, 120));
            mAnimators.add(listTrans);
            ObjectAnimator stateTrans = ObjectAnimator.ofFloat(bt_ahs_state,
                    "translationY", dip2px(mContext, 60));
            mAnimators.add(stateTrans);

            ObjectAnimator mapScaleX = ObjectAnimator.ofFloat(bt_ahs_map, "scaleX", 1f,
                    0.5f);
            mAnimators.add(mapScaleX);
            ObjectAnimator mapScaleY = ObjectAnimator.ofFloat(bt_ahs_map, "scaleY", 1f,
                    0.5f);
            mAnimators.add(mapScaleY);

            ObjectAnimator listScaleX = ObjectAnimator.ofFloat(bt_ahs_list, "scaleX", 1f,
                    0.5f);
            mAnimators.add(listScaleX);
            ObjectAnimator listScaleY = ObjectAnimator.ofFloat(bt_ahs_list, "scaleY",
                    1f, 0.5f);
            mAnimators.add(listScaleY);

            ObjectAnimator stateScaleX = ObjectAnimator.ofFloat(bt_ahs_state, "scaleX",
                    1f, 0.5f);
            mAnimators.add(stateScaleX);
            ObjectAnimator stateScaleY = ObjectAnimator.ofFloat(bt_ahs_state, "scaleY",
                    1f, 0.5f);
            mAnimators.add(stateScaleY);

            AnimatorSet mAnimatorSet = new AnimatorSet();
            mAnimatorSet.playTogether(mAnimators);
            mAnimatorSet.setDuration(time);
            mAnimatorSet.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator arg0) {
                }

                @Override
                public void onAnimationRepeat(Animator arg0) {
                }

                @Override
                public void onAnimationEnd(Animator arg0) {
                    modeIsOpen = false;
                    // Set to GONE after the animation so the buttons no longer take clicks.
                    bt_ahs_map.setVisibility(View.GONE);
                    bt_ahs_list.setVisibility(View.GONE);
                    bt_ahs_state.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator arg0) {
                }
            });
            mAnimatorSet.start();
        }
    }


    /**
     * 切换文字颜色
     *
     * @param textView
     */
    private void setTextViewColor(TextView textView) {
        // The previous title turns green_9fe4ae before the new one turns white, so passing the
        // already highlighted view leaves it white. A null argument only clears the highlight and
        // stores null.
        if (this.textView != null) {
            this.textView.setTextColor(getResources().getColor(R.color.green_9fe4ae));
        }

        if (textView != null) {
            textView.setTextColor(getResources().getColor(R.color.white));
        }

        this.textView = textView;
    }


    /**
     * 切换页面
     *
     * @param position
     */
    private void chooseViewPager(int position) {
        // titleList and fragmentList share indices, so position selects the matching title.
        setTextViewColor(titleList.get(position));

        // A page with no loaded rows gets its first load here; setPageIndex receives the current
        // item, which inside onPageSelected equals position.
        if (fragmentList.get(position).getListSize() < 1) {
            fragmentList.get(position).setLoadingBoolean(true);
            fragmentList.get(position).setPageIndex(vp_ahs_viewPager.getCurrentItem());//第一次加载
            fragmentList.get(position).getPactData();
        }

        // The count is refreshed on every selection, whether or not rows were already loaded.
        fragmentList.get(position).getHouseCount(fragmentList.get(position).statusType);
    }


    /**
     * 第一次进入此页时显示高亮遮罩
     */
    public void showHighLight() {
        // The preference defaults to true, so the guide shows on the first qualifying call and the
        // flag is written false at once. commit writes synchronously, so a second call right after
        // sees false. The guide never shows on a 计租 page.
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        if (sp.getBoolean("is_first_open_HouseShowActivity", true) && !"3".equals(getFragment().getStatusType())) {
            sp.edit().putBoolean("is_first_open_HouseShowActivity", false).commit();
            View cv = getWindow().getDecorView();
            // Posted to the decor view, so ll_ahs_mode is looked up and measured on a later
            // main-thread message rather than inside this call.
            cv.post(new Runnable() {
                @Override
                public void run() {
                    showHighLight(findViewById(R.id.ll_ahs_mode));
                }
            });
        }
    }

    /**
     * 显示高亮
     *
     * @param v
     */
    public void showHighLight(View v) {
        String showText = "可选择房态、列表、地图\n三种模式查看房态";
        GuideBuilderUtil guideBuilderUtil = new GuideBuilderUtil();
        // v's width is read below for the text offset, so v must already be laid out or the offset
        // is 0.
        GuideBuilder builder = guideBuilderUtil.getGuideBuilder(v);
        MyComponent myComponent = new MyComponent(showText)
                .setOnDialogClickListener(new MyComponent.ISeeClickListenerInterface() {
                    @Override
                    public void onClickISee() {
                        // guide is assigned in setGuide before show, so it is set by the time this
                        // button can be clicked.
                        guide.dismiss();
                    }
                })
                .setGravity(Gravity.RIGHT, v.getWidth()).top().setMarginLeft(70);

        builder.addComponent(myComponent);

        setGuide(builder, v);

    }

    private void setGuide(GuideBuilder builder, View v) {
        int[] location = new int[]{0, 0};
        // The skip component is placed at v's screen position; then the guide is created, bound to
        // v and shown on this activity.
        v.getLocationOnScreen(location);
        builder.addComponent(new SkipComponent(location[0], location[1], new SkipComponent.SkipClickListenerInterface() {
            @Override
            public void onClickSkip() {
                guide.dismiss();
            }
        }));

        // Replaces any earlier guide in the field, so both dismiss callbacks act on the newest
        // one.
        guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.onClick(v);
        guide.show(this);
    }

    /**
     * 说明文档
     */
    private void showDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(View.inflate(mContext, R.layout.dialog_help_housestate, null));
        dialog.show();
        // The lookup on the dialog window comes after show(), once the view given to setView is
        // installed; tvSure closes the dialog.
        dialog.getWindow().findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each registered listener sees the event first and null entries are skipped. The event
        // then goes through normal dispatch whatever the listeners did.
        for (MyOnTouchListener listener : onTouchListeners) {
            if (listener != null) {
                listener.onTouch(ev);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    public void registerMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        // Duplicates are allowed, so a listener registered twice is called twice per event.
        onTouchListeners.add(myOnTouchListener);
    }

    public void unregisterMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        // ArrayList.remove drops one occurrence. A listener left registered keeps being called and
        // stays referenced by this activity.
        onTouchListeners.remove(myOnTouchListener);
    }

}
