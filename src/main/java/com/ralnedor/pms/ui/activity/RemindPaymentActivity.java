/*
 * Android screen that lists payment reminders on four swipeable tabs, with a sliding tab
 * indicator, a drop-down search panel and a department/person picker. Each tab is a
 * RemindPaymentFragment built with its own filter code. The search keyword and the selected
 * department and agent ids live in this activity, and autoRefresh copies them into the current
 * fragment just before it reloads. A broadcast with action "ruijiaobumensaixuan" carries a total
 * amount for the header label, which is prefixed with the selected person, the selected department
 * or all staff. initView has to run before initData and initOnclickListenter, because both use the
 * views it looks up; the receiver is registered in initData and removed in onDestroy.
 */
package com.ralnedor.pms.ui.activity;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.interfaces.DepartmentAndPersonSelectListenerInterface;
import com.ralnedor.pms.ui.fragment.RemindPaymentFragment;
import com.ralnedor.pms.ui.widget.DepartmentAndPersonSelectPopupWindow;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒缴租界面
 *
 */
public class RemindPaymentActivity extends BaseActivity {
    /**
     * The tab label that is highlighted right now. It starts as the first tab, and
     * setTextViewColor turns it back to the unselected colour before it switches to another label.
     */
    private TextView textView;
    private List<TextView> buttonList = new ArrayList<>();
    private List<RemindPaymentFragment> fragmentList = new ArrayList<>();
    /**
     * Starts as the page index read from the intent, then tracks the tab where the indicator sits.
     * translatAnim uses it as the start offset and then overwrites it.
     */
    private int position = 0;
    private boolean initLoading = false;
    /**
     * One tab's width, a quarter of the screen width. The indicator offset is index * animLength;
     * for example, a 1080 px screen gives 270, so tab 3 sits at 810.
     */
    private int animLength;
    /**
     * Search keyword that is pushed into the fragments. The empty string is the cleared state.
     */
    private String likeName = "";
    private EditText et_lgs_search;
    private View v_ac_background;
    /**
     * True from the start of the dim fade-in until the delayed hide in endAlphaAnim runs; it is
     * read through isAnimStart.
     */
    private boolean animStart = false;
    /**
     * An empty id means no filter. The picker callbacks in choiceDepartment set these four fields
     * together.
     */
    private String houseDepartmentId = "";//当前选中的部门id
    private String houseDepartmentName = "";//当前选中的部门名称
    private String houseJJRUserId = "";//当前选中的经纪人id
    private String houseJJRUserName = "";//当前选中的经纪人姓名
    private TextView tv_ac_totalmoney;//统计的总金额

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_remindpayment, null);
        // The base layout's rl_tfour_background is removed before this screen's layout is added
        // into the parent.
        activity_view.removeView(rl_tfour_background);
        addViewToParentLayout(view);
        et_lgs_search = (EditText) getView(R.id.et_lgs_search);
        v_ac_background = getView(R.id.v_ac_background);
        tv_ac_totalmoney = (TextView) getView(R.id.tv_ac_totalmoney);
    }


    private View getView(int id) {
        return findViewById(id);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_ac_status_bar));
    }

    /**
     * Builds the total label from the broadcast. A set agent id takes precedence over a set
     * department. For example, houseJJRUserId "" and houseDepartmentId "12" give the department
     * name plus the total. With both ids empty the prefix is all staff, and an absent or empty
     * totalMoney shows the no-statistics text. Any exception is only printed.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.getAction().equals("ruijiaobumensaixuan")) {//统计总金额
                    if (intent != null && StringUtil.isNotEmpty(intent.getStringExtra("totalMoney"))) {
                        if (!StringUtil.isNotEmpty(houseDepartmentId) && !StringUtil.isNotEmpty(houseJJRUserId)) {
                            tv_ac_totalmoney.setText("全部员工" + "(合计：" + intent.getStringExtra("totalMoney") + "元）");
                        } else if (StringUtil.isNotEmpty(houseJJRUserId)) {
                            tv_ac_totalmoney.setText(houseJJRUserName + "(合计：" + intent.getStringExtra("totalMoney") + "元）");
                        } else {
                            tv_ac_totalmoney.setText(houseDepartmentName + "(合计：" + intent.getStringExtra("totalMoney") + "元）");
                        }
                    } else {
                        tv_ac_totalmoney.setText("暂无统计");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Matches only the single action that mReceiver checks for.
     */
    private IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ruijiaobumensaixuan");
        return intentFilter;
    }

    @Override
    protected void initData() {
        //注册广播
        try {
            // Both steps share one try block, so an exception while reading the extra leaves the
            // receiver unregistered and position at 0.
            position = getIntent().getExtras().getInt("position");
            mContext.registerReceiver(mReceiver, getIntentFilter());
        } catch (Exception e) {
            e.printStackTrace();
        }
        getView(R.id.ll_lgs_search).setVisibility(View.VISIBLE);
        // The panel is visible but shifted one screen height upward, which is the start value
        // openTranslatAnim slides it down from.
        getView(R.id.ll_lgs_search).setTranslationY(-Constants.SCREEN_HEIGHT);
        animLength = Constants.SCREEN_WIDTH / 4;
        textView = (TextView) getView(R.id.tv_ac_one);
        buttonList.add((TextView) getView(R.id.tv_ac_one));
        buttonList.add((TextView) getView(R.id.tv_ac_two));
        buttonList.add((TextView) getView(R.id.tv_ac_three));
        buttonList.add((TextView) getView(R.id.tv_ac_cuijiao));
        // The filter codes "", "1", "2" and "3" line up by index with the four labels in
        // buttonList. setViewPagerItem indexes both lists with the same page number, so their
        // order has to match.
        fragmentList.add(new RemindPaymentFragment(""));
        fragmentList.add(new RemindPaymentFragment("1"));
        fragmentList.add(new RemindPaymentFragment("2"));
        fragmentList.add(new RemindPaymentFragment("3"));
        // Only the page that opens first is flagged for an initial load.
        fragmentList.get(position).setInitLoading(true);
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
        ((ViewPager) getView(R.id.vp_ac_pager)).setAdapter(mFragmentPagerAdapter);
        ((ViewPager) getView(R.id.vp_ac_pager)).setOffscreenPageLimit(4);
        ((ViewPager) getView(R.id.vp_ac_pager)).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {
                // Every tab change goes through here, whether it comes from a swipe or from a
                // label click through chooseViewPager.
                setViewPagerItem(pos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Jumps to the page read from the intent; the highlight and indicator movement come
        // through onPageSelected.
        chooseViewPager(position);
    }

    @Override
    protected void initOnclickListenter() {
        getView(R.id.tv_ac_one).setOnClickListener(this);
        getView(R.id.tv_ac_two).setOnClickListener(this);
        getView(R.id.tv_ac_three).setOnClickListener(this);
        getView(R.id.tv_ac_cuijiao).setOnClickListener(this);
        getView(R.id.iv_ac_search).setOnClickListener(this);
        getView(R.id.iv_ac_back).setOnClickListener(this);
        getView(R.id.ll_ac_head).setOnClickListener(this);
        getView(R.id.iv_lgs_shDelete).setOnClickListener(this);
        getView(R.id.iv_lgs_search).setOnClickListener(this);
        v_ac_background.setOnClickListener(this);
        et_lgs_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_lgs_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The soft keyboard's search action and a hardware Enter both start a search;
                // returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    try {
                        likeName = v.getText().toString().trim();
                        if (likeName.equals("")) {
                            Utils.showToast(mContext, "请输入房源地址、编号、房号!");
                        } else {
                            // Hides the panel and keyboard, then reloads the current page with the
                            // new keyword.
                            closeSearch();
                            autoRefresh();
                        }
                    } catch (Exception e) {
                        Utils.showToast(mContext, "搜索异常,请重新输入!");
                    }
                    return true;
                }
                return false;
            }
        });
        if (et_lgs_search.getText() != null) {
            et_lgs_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Non-empty text only updates likeName and shows the delete icon, without
                    // reloading. Emptying the field reloads only if a keyword was set before, so
                    // clearing a field that is already empty does nothing more.
                    if (et_lgs_search.getText().toString().trim().length() > 0) {
                        getView(R.id.iv_lgs_shDelete).setVisibility(View.VISIBLE);
                        likeName = et_lgs_search.getText().toString().trim();
                    } else {
                        getView(R.id.iv_lgs_shDelete).setVisibility(View.GONE);
                        if (StringUtil.isNotEmpty(likeName)) {
                            likeName = "";
                            autoRefresh();
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Every call finishes the activity, whatever the key code.
        forBack();
    }

    private void forBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // The tab labels map to pages 0 to 3. The search icon reloads but leaves the panel open,
        // unlike the keyboard search path.
        switch (v.getId()) {
            case R.id.ll_ac_head:
                choiceDepartment();
                break;
            case R.id.tv_ac_one:
                chooseViewPager(0);
                break;
            case R.id.tv_ac_two:
                chooseViewPager(1);
                break;
            case R.id.tv_ac_three:
                chooseViewPager(2);
                break;
            case R.id.tv_ac_cuijiao:
                chooseViewPager(3);
                break;
            case R.id.v_ac_background:
                closeSearch();
                break;
            case R.id.iv_ac_back:
                forBack();
                break;
            case R.id.iv_ac_search:
                openSearch();
                break;
            case R.id.iv_lgs_search:
                likeName = et_lgs_search.getText().toString().trim();
                if (likeName.equals("")) {
                    Utils.showToast(mContext, "请输入房源地址、编号、房号!");
                } else {
                    autoRefresh();
                }
                break;
            case R.id.iv_lgs_shDelete:
                // Setting empty text fires onTextChanged, which hides the icon and, if a keyword
                // was active, clears it and reloads.
                et_lgs_search.setText("");
                break;
            default:
                break;
        }
    }

    // 切换ViewPager
    public void setViewPagerItem(int pos) {
        // Highlights the label, moves the indicator, then hands the current filters to the page.
        // The page reloads only when its list is empty; a page that already has rows gets the new
        // values but is not reloaded here.
        setTextViewColor(buttonList.get(pos));
        translatAnim(pos);
        fragmentList.get(pos).setLikeName(likeName);
        fragmentList.get(pos).setDepartmentVlue(houseDepartmentId, houseJJRUserId);
        if (fragmentList.get(pos).getListSize() == 0) {
            autoRefresh();
        }
    }

    /**
     * Does not update the tabs itself; the page-change listener does that.
     */
    private void chooseViewPager(int pos) {
        ((ViewPager) getView(R.id.vp_ac_pager)).setCurrentItem(pos);
    }

    // 刷新数据
    public void autoRefresh() {
        // Always targets the page shown now. Other pages receive the filters only when they are
        // selected.
        getFragment().setLikeName(likeName);
        getFragment().setDepartmentVlue(houseDepartmentId, houseJJRUserId);
        getFragment().autoRefresh();
    }

    // 指示条滑动
    private void translatAnim(int selectItems) {
        // 动画移动的属性名利用ObjectAnimator里的ofFloat方法将动画属性值传递进去
        // 设置动画的轨迹
        ObjectAnimator mObjectAnimator = ObjectAnimator.ofFloat(
                getView(R.id.ll_ac_view), "translationX", position * animLength,
                animLength * selectItems);
        mObjectAnimator.setDuration(400).start();
        position = selectItems;
    }

    // 颜色改变
    private void setTextViewColor(TextView textView) {
        // The previous label goes back to green and the new one turns white.
        if (this.textView != null) {
            this.textView.setTextColor(getResources().getColor(
                    R.color.green_9fe4ae));
        }
        textView.setTextColor(getResources().getColor(R.color.white));
        this.textView = textView;
    }


    // 动画打开（从上到下）
    public void openTranslatAnim(View view) {
        // The background must be visible before it can fade in to 0.5 alpha alongside the 350 ms
        // slide-down.
        v_ac_background.setVisibility(View.VISIBLE);
        ObjectAnimator openAnim = ObjectAnimator.ofFloat(view, "translationY", -Constants.SCREEN_HEIGHT, 0).setDuration(350);
        openAnim.start();
        startAlphaAnim(v_ac_background);
    }

    // 动画关闭（从下到上）
    public void closeTranslatAnim(View view) {
        ObjectAnimator closeAnim = ObjectAnimator.ofFloat(view, "translationY", 0, -Constants.SCREEN_HEIGHT).setDuration(350);
        closeAnim.start();
        endAlphaAnim(v_ac_background);
    }

    // 开始动画（渐变）
    public void startAlphaAnim(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 0.5f).setDuration(350);
        alphaAnim.start();
        animStart = true;
    }

    // 结束动画（渐变）
    public void endAlphaAnim(View view) {
        // The hide is posted at 345 ms, just under the 350 ms fade, so the view is gone when the
        // fade ends and animStart falls back to false.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 0f).setDuration(350);
        alphaAnim.start();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                v_ac_background.setVisibility(View.GONE);
                animStart = false;
            }
        }, 345);
    }

    /**
     * Delegates to the fragment of the page shown now.
     */
    public int getListSize() {
        return fragmentList.get(getCurrentPage()).getListSize();
    }

    public void setInitLoading(boolean initLoading) {
        this.initLoading = initLoading;
    }

    /**
     * Read from the ViewPager on each call, so it always reflects the latest swipe.
     */
    public int getCurrentPage() {
        return ((ViewPager) getView(R.id.vp_ac_pager)).getCurrentItem();
    }

    public RemindPaymentFragment getFragment() {
        return fragmentList.get(getCurrentPage());
    }

    /**
     * Waits 350 ms, the slide duration, before handing the field to Utils.forEdit, so that happens
     * once the panel has settled.
     */
    public void openSearch() {
        openTranslatAnim(getView(R.id.ll_lgs_search));
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.forEdit(mContext, et_lgs_search);
            }
        }, 350);
    }

    /**
     * Mirrors openSearch: after the 350 ms slide-up, the field is passed to Utils.closeInPut.
     */
    public void closeSearch() {
        closeTranslatAnim(getView(R.id.ll_lgs_search));
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.closeInPut(mContext, et_lgs_search);
            }
        }, 350);
    }

    public boolean isAnimStart() {
        return animStart;
    }

    //选择部门
    private void choiceDepartment() {
        // Opens the picker anchored to the header. Choosing a department clears any person,
        // choosing a person sets both, and choosing all clears everything; each of these three
        // reloads the current page.
        DepartmentAndPersonSelectPopupWindow popupDepartmentView = new DepartmentAndPersonSelectPopupWindow(mContext, 0, new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean bean) {
                houseDepartmentId = bean.getDepartmentId();
                houseDepartmentName = bean.getDepartmentName();
                houseJJRUserId = "";
                houseJJRUserName = "";
                autoRefresh();
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean bean) {//选择员工
                houseDepartmentId = bean.getDepartmentId();
                houseDepartmentName = bean.getDepartmentName();
                houseJJRUserId = bean.getPersonId();
                houseJJRUserName = bean.getPersonName();
                autoRefresh();
            }

            @Override
            public void onClickBackingOut(PopupDepartmentBean bean) {
                // Clears all four fields without reloading, so the list keeps its last filter
                // until the next refresh.
                houseDepartmentId = "";
                houseDepartmentName = "";
                houseJJRUserId = "";
                houseJJRUserName = "";
            }

            @Override
            public void onClickAnyDepartment(PopupDepartmentBean bean) {
                // Leaves the person fields as they were and does not reload. The total label still
                // prefers a person name if one is set.
                houseDepartmentId = bean.getDepartmentId();
                houseDepartmentName = bean.getDepartmentName();
            }

            @Override
            public void onClickAllDepartment() {
                houseDepartmentId = "";
                houseDepartmentName = "";
                houseJJRUserId = "";
                houseJJRUserName = "";
                autoRefresh();
            }

            @Override
            public void onDismiss() {

            }
        });
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popup_department_and_person,
                null);
        popupDepartmentView.init(getView(R.id.ll_ac_head), view);
    }

    @Override
    protected void onDestroy() {
        // The unregister call is guarded because registration may have been skipped in initData.
        // Unregistering a receiver that was never registered throws IllegalArgumentException.
        super.onDestroy();
        try {
            mContext.unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
