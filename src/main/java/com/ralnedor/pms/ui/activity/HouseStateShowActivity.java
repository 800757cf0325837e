/*
 * Builds one HouseStateShowFragment page per permitted rental type, shows them in a ViewPager with
 * tab titles, and lets the user switch each page between three display modes through an animated
 * stack of buttons. fragmentList, titleList and modeList are filled together by addPage, so index
 * i in each refers to the same page, and the pager's current item indexes all three. The
 * statusType "3" page has no mode buttons and a different search hint. Every touch is also
 * forwarded to registered MyOnTouchListeners before normal dispatch.
 */
package com.ralnedor.pms.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import com.ralnedor.pms.ui.fragment.HouseStateShowFragment;
import com.ralnedor.pms.ui.widget.CustomViewPager;
import com.ralnedor.pms.ui.widget.MyComponent;
import com.ralnedor.pms.ui.widget.SearchPopupWindow;
import com.ralnedor.pms.ui.widget.SkipComponent;
import com.ralnedor.pms.utils.GuideBuilderUtil;
import com.ralnedor.pms.utils.Utils;
import com.guoqi.highlightview.Guide;
import com.guoqi.highlightview.GuideBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述:房源管理（房态）页面：合租、整租、集中三个页签（按权限），每页可切换房态、列表、地图。
 * 与 HouseStateShowAvailableActivity 同一布局；isHousType 选页签（"0"合租 "1"整租 "2"集中），
 * isHousState 为房屋状态筛选，isHousName 由 HouseStateShowFragment 自己读取。
 */
public class HouseStateShowActivity extends BaseActivity {

    /**
     * Filled only by addPage; the matching modeList entry starts at 0 and is rewritten by
     * chooseModeSwitch for the current page.
     */
    private List<HouseStateShowFragment> fragmentList = new ArrayList<HouseStateShowFragment>();
    private List<TextView> titleList = new ArrayList<TextView>();
    /**
     * 每个页签的显示模式：0房态 1列表 2地图
     */
    private List<Integer> modeList = new ArrayList<Integer>();
    /**
     * Set true only when the open animation ends and false only when the close animation ends, so
     * a tap during an animation sees the old state.
     */
    private boolean modeIsOpen = false;
    private CustomViewPager vp_ahs_viewPager;
    private Button bt_ahs_map;
    private Button bt_ahs_list;
    private Button bt_ahs_state;
    private Button bt_ahs_mode;
    private TextView textView;//记录上一个textview的值
    private Guide guide;
    /**
     * Listeners called from dispatchTouchEvent for every touch; null entries are skipped there.
     */
    private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<MyOnTouchListener>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        removeTitle();
        addViewToParentLayout(View.inflate(mContext, R.layout.activity_housestateshow_available, null));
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
        String isHousType = getIntent().getStringExtra("isHousType");
        String isHousState = getIntent().getStringExtra("isHousState");

        // --设置"房态切换"布局的初始位置与缩放（默认状态下隐藏在屏幕外）
        bt_ahs_map.setTranslationY(360.0f);
        bt_ahs_list.setTranslationY(240.0f);
        bt_ahs_state.setTranslationY(120.0f);
        // The buttons start in the closed state, stacked at 360, 240 and 120 px, half size and
        // GONE; closeModeSwitch later returns them to 180, 120 and 60 dp.
        for (View view : new View[]{bt_ahs_map, bt_ahs_list, bt_ahs_state}) {
            view.setScaleX(0.5f);
            view.setScaleY(0.5f);
            view.setVisibility(View.GONE);
        }

        // Pages are added in a fixed order, each only with its permission, so a page's index
        // depends on the user's permissions while statusType stays the stable identifier.
        addPage("fq_ft_hz_lbck", "1", R.id.tv_ahs_hzBt, isHousState);//合租
        addPage("fq_ft_zz_lbck", "2", R.id.tv_ahs_zzBt, isHousState);//整租
        addPage("fq_ft_jz_xmlbck", "3", R.id.tv_ahs_jzBt, isHousState);//集中

        // With no permitted page the pager and mode button are hidden and no adapter, page
        // listener or guide is set; search checks for this case before calling getFragment.
        if (fragmentList.size() == 0) {
            vp_ahs_viewPager.setVisibility(View.GONE);
            bt_ahs_mode.setVisibility(View.GONE);
            return;
        }
        // 打开 isHousType 对应的页签，没有该权限时打开第一个
        int first = 0;
        // isHousType is statusType minus one: isHousType "1" matches statusType "2". If nothing
        // matches, first stays 0, and a null isHousType never matches.
        for (int i = 0; i < fragmentList.size(); i++) {
            if (String.valueOf(Integer.parseInt(fragmentList.get(i).getStatusType()) - 1).equals(isHousType)) {
                first = i;
            }
        }
        // Only the first-shown page is flagged here; the other pages are loaded by chooseViewPager
        // when they are selected with an empty list.
        fragmentList.get(first).setLoadingBoolean(true);
        vp_ahs_viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        // A limit of 3 keeps all of the up to three pages alive, so their lists and modes survive
        // page switches.
        vp_ahs_viewPager.setOffscreenPageLimit(3);
        setTextViewColor(titleList.get(first));
        fragmentList.get(first).setFirstTime(true);
        // The page listener is attached after this call, so the initial selection does not run
        // chooseViewPager or its getHouseCount.
        vp_ahs_viewPager.setCurrentItem(first);
        setModeButton(first);
        // The guide is offered only when the first page has mode buttons; showHighLight itself
        // also rejects statusType "3".
        if (bt_ahs_mode.getVisibility() == View.VISIBLE) {
            showHighLight();
        }
        vp_ahs_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                chooseViewPager(position);
                setModeButton(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 有权限时添加一个页签
     */
    private void addPage(String permission, String statusType, int titleId, String isHousState) {
        if (Utils.havePermissi(permission)) {
            HouseStateShowFragment fragment = new HouseStateShowFragment();
            fragment.setStatusType(statusType);
            fragment.setHouseStatusValue(isHousState);
            fragmentList.add(fragment);
            modeList.add(0);
            titleList.add(gTV(titleId));
            gTV(titleId).setVisibility(View.VISIBLE);
        } else {
            gTV(titleId).setVisibility(View.GONE);
        }
    }

    /**
     * 集中页没有模式切换，其他页显示当前模式
     */
    private void setModeButton(int position) {
        // For statusType "3" all four buttons are hidden, including a stack that was open.
        if ("3".equals(fragmentList.get(position).getStatusType())) {
            bt_ahs_mode.setVisibility(View.GONE);
            bt_ahs_map.setVisibility(View.GONE);
            bt_ahs_list.setVisibility(View.GONE);
            bt_ahs_state.setVisibility(View.GONE);
        } else {
            bt_ahs_mode.setVisibility(View.VISIBLE);
            // Example: a modeList entry of 1 labels the button with the second text, the list
            // mode.
            bt_ahs_mode.setText(new String[]{"房态", "列表", "地图"}[modeList.get(position)]);
        }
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
            // finalIndex copies the loop variable so each listener keeps its own tab index;
            // titleList order equals pager order, so that index selects the same page.
            final int finalIndex = index;
            titleList.get(index).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a title offers the first-run guide before switching, so
                    // showHighLight checks the current page, not the tapped one.
                    showHighLight();
                    vp_ahs_viewPager.setCurrentItem(finalIndex);
                }
            });
        }
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ahs_back://退出
                finish();
                break;
            case R.id.iv_ahs_questionMark://说明
                showDialog();
                break;
            case R.id.iv_ahs_search://搜索
                // The search icon stays visible even with no pages, so this guard keeps
                // getFragment from indexing an empty list.
                if (fragmentList.size() == 0) {
                    break;
                }
                // The current page's drawer is closed before the search popup opens over the title
                // bar.
                getFragment().closeDrawer();
                openSearch();
                break;
            case R.id.bt_ahs_map://地图
                chooseModeSwitch(2);
                break;
            case R.id.bt_ahs_list://列表
                chooseModeSwitch(1);
                break;
            case R.id.bt_ahs_state://房态
                chooseModeSwitch(0);
                break;
            case R.id.bt_ahs_mode://切换
                // The toggle reads modeIsOpen, which changes only when an animation finishes, so a
                // second tap during opening starts another open animation.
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

    public HouseStateShowFragment getFragment() {
        // Relies on fragmentList being non-empty and in pager order.
        return fragmentList.get(vp_ahs_viewPager.getCurrentItem());
    }

    /**
     * 打开搜索框
     */
    public void openSearch() {
        SearchPopupWindow searchPopupWindow = new SearchPopupWindow(this);
        // The popup starts with the page's current search text; onSearch stores the new text on
        // the page, then reloads its list and its count.
        searchPopupWindow.setText(getFragment().getHouseLikeName());
        if ("3".equals(getFragment().getStatusType())) {
            searchPopupWindow.setHint("请输入房间号!");
        } else {
            searchPopupWindow.setHint("请输入小区名、门牌号、房源编号!");
        }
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
     * Hiding the search icon moves the help icon's horizontal padding from its left side to its
     * right side.
     */
    public void setSearchVisible(boolean isVisible) {
        findViewById(R.id.iv_ahs_search).setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (isVisible) {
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
        bt_ahs_map.setVisibility(View.VISIBLE);
        bt_ahs_list.setVisibility(View.VISIBLE);
        bt_ahs_state.setVisibility(View.VISIBLE);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        // All nine animators run together for 250 ms: the buttons rise to -60, -40 and -20 px
        // offsets and grow from half to full size.
        mAnimatorSet.playTogether(ObjectAnimator.ofFloat(bt_ahs_map, "translationY", -60.0f),
                ObjectAnimator.ofFloat(bt_ahs_list, "translationY", -40.0f),
                ObjectAnimator.ofFloat(bt_ahs_state, "translationY", -20.0f),
                ObjectAnimator.ofFloat(bt_ahs_map, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(bt_ahs_map, "scaleY", 0.5f, 1f),
                ObjectAnimator.ofFloat(bt_ahs_list, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(bt_ahs_list, "scaleY", 0.5f, 1f),
                ObjectAnimator.ofFloat(bt_ahs_state, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(bt_ahs_state, "scaleY", 0.5f, 1f));
        mAnimatorSet.setDuration(250);
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                modeIsOpen = true;
            }
        });
        mAnimatorSet.start();
    }

    /**
     * --关闭"房态切换"布局
     */
    private void closeModeSwitch() {
        // Does nothing unless the stack is fully open, so closing during the opening animation is
        // ignored.
        if (modeIsOpen) {
            AnimatorSet mAnimatorSet = new AnimatorSet();
            mAnimatorSet.playTogether(ObjectAnimator.ofFloat(bt_ahs_map, "translationY", dip2px(mContext, 180)),
                    ObjectAnimator.ofFloat(bt_ahs_list, "translationY", dip2px(mContext, 120)),
                    ObjectAnimator.ofFloat(bt_ahs_state, "translationY", dip2px(mContext, 60)),
                    ObjectAnimator.ofFloat(bt_ahs_map, "scaleX", 1f, 0.5f),
                    ObjectAnimator.ofFloat(bt_ahs_map, "scaleY", 1f, 0.5f),
                    ObjectAnimator.ofFloat(bt_ahs_list, "scaleX", 1f, 0.5f),
                    ObjectAnimator.ofFloat(bt_ahs_list, "scaleY", 1f, 0.5f),
                    ObjectAnimator.ofFloat(bt_ahs_state, "scaleX", 1f, 0.5f),
                    ObjectAnimator.ofFloat(bt_ahs_state, "scaleY", 1f, 0.5f));
            mAnimatorSet.setDuration(250);
            mAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The buttons become GONE only after the slide-down ends, so the shrink stays
                    // visible.
                    modeIsOpen = false;
                    bt_ahs_map.setVisibility(View.GONE);
                    bt_ahs_list.setVisibility(View.GONE);
                    bt_ahs_state.setVisibility(View.GONE);
                }
            });
            mAnimatorSet.start();
        }
    }

    /**
     * 模式选择：0房态 1列表 2地图
     */
    private void chooseModeSwitch(int choose) {
        // Example: choose 1 gives the list button the selected drawable and the other two the
        // normal one.
        bt_ahs_state.setBackgroundDrawable(getResources().getDrawable(choose == 0 ? R.drawable.house_state_mode_switch : R.drawable.house_state_mode));
        bt_ahs_list.setBackgroundDrawable(getResources().getDrawable(choose == 1 ? R.drawable.house_state_mode_switch : R.drawable.house_state_mode));
        bt_ahs_map.setBackgroundDrawable(getResources().getDrawable(choose == 2 ? R.drawable.house_state_mode_switch : R.drawable.house_state_mode));
        // 地图模式隐藏搜索
        setSearchVisible(choose != 2);
        // Mode is stored per page, so returning to a page relabels bt_ahs_mode with that page's
        // own mode in setModeButton.
        modeList.set(vp_ahs_viewPager.getCurrentItem(), choose);
        bt_ahs_mode.setText(new String[]{"房态", "列表", "地图"}[choose]);
        // The page receives the mode as "state", "list" or "map", in the same 0 to 2 order as the
        // labels.
        getFragment().setHouseMode(new String[]{"state", "list", "map"}[choose]);
        closeModeSwitch();
        getFragment().setCurrentItem(choose);
        // The reload waits 350 ms, longer than the 250 ms close animation, and calls getFragment
        // only when it fires, so a page switch within that time reloads the newly current page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getFragment().getPactData();
            }
        }, 350);
    }

    /**
     * 切换文字颜色
     */
    private void setTextViewColor(TextView textView) {
        // Resets the previously highlighted title to the unselected color before highlighting the
        // new one; a null argument only clears the old highlight.
        if (this.textView != null) {
            this.textView.setTextColor(getResources().getColor(R.color.green_9fe4ae));
        }
        if (textView != null) {
            textView.setTextColor(getResources().getColor(R.color.white));
        }
        this.textView = textView;
    }

    /**
     * 切换页面：列表为空的页面首次加载，数量每次刷新
     */
    private void chooseViewPager(int position) {
        setTextViewColor(titleList.get(position));
        // Example: a page never loaded has list size 0, so it is flagged and fetched; a page with
        // rows keeps them, but its count is refreshed on every selection.
        if (fragmentList.get(position).getListSize() < 1) {
            fragmentList.get(position).setLoadingBoolean(true);
            // getCurrentItem equals position here because this runs from onPageSelected.
            fragmentList.get(position).setPageIndex(vp_ahs_viewPager.getCurrentItem());//第一次加载
            fragmentList.get(position).getPactData();
        }
        fragmentList.get(position).getHouseCount(fragmentList.get(position).statusType);
    }

    /**
     * 第一次进入此页时显示高亮遮罩
     */
    public void showHighLight() {
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        // The flag is written before the guide shows, so the guide appears once unless app data is
        // cleared, even if the user leaves at once; a statusType "3" page never uses up the flag.
        if (sp.getBoolean("is_first_open_HouseShowActivity", true) && !"3".equals(getFragment().getStatusType())) {
            sp.edit().putBoolean("is_first_open_HouseShowActivity", false).commit();
            // Posting to the decor view delays the guide until after layout, so ll_ahs_mode has a
            // measured size and screen position.
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    showHighLight(findViewById(R.id.ll_ahs_mode));
                }
            });
        }
    }

    /**
     * 显示高亮
     */
    public void showHighLight(View v) {
        GuideBuilder builder = new GuideBuilderUtil().getGuideBuilder(v);
        builder.addComponent(new MyComponent("可选择房态、列表、地图\n三种模式查看房态")
                .setOnDialogClickListener(new MyComponent.ISeeClickListenerInterface() {
                    @Override
                    public void onClickISee() {
                        guide.dismiss();
                    }
                })
                .setGravity(Gravity.RIGHT, v.getWidth()).top().setMarginLeft(70));
        // The skip control is placed from the target view's position on screen.
        int[] location = new int[]{0, 0};
        v.getLocationOnScreen(location);
        builder.addComponent(new SkipComponent(location[0], location[1], new SkipComponent.SkipClickListenerInterface() {
            @Override
            public void onClickSkip() {
                guide.dismiss();
            }
        }));
        // guide is assigned after both callbacks are built but before they can run, since they
        // only fire once the guide is shown.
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
        // The button is looked up through the dialog's window after show(), because AlertDialog
        // installs its content view only then.
        dialog.getWindow().findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every registered listener sees each touch before normal dispatch and cannot consume it;
        // the return value comes only from super.
        for (MyOnTouchListener listener : onTouchListeners) {
            if (listener != null) {
                listener.onTouch(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Registration is not deduplicated, so adding the same listener twice delivers each event
     * twice; remove drops only one occurrence.
     */
    public void registerMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.add(myOnTouchListener);
    }

    public void unregisterMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.remove(myOnTouchListener);
    }
}
