/*
 * Shows task scores on two swipeable pages, last week at index 0 and last month at index 1, each a
 * TaskScoreLastWeekMonthFragment, with two header tabs that switch between them. initData reads
 * the starting page and an optional root department from the intent, builds both fragments,
 * attaches them to the ViewPager and selects the starting page. The filter state departmentId and
 * agentId is shared by both pages: the department picker popup changes it and notifies only the
 * fragment on screen, and every page switch pushes it to the chosen fragment and refreshes that
 * fragment. Because chooseViewPager and the picker callbacks use the fragment fields, initData
 * must have run before any click is handled.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.interfaces.DepartmentAndPersonSelectListenerInterface;
import com.ralnedor.pms.ui.fragment.TaskScoreLastWeekMonthFragment;
import com.ralnedor.pms.ui.widget.DepartmentAndPersonSelectPopupWindow;
import com.ralnedor.pms.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务分值
 */
public class TaskScoreActiity extends BaseActivity {


    /**
     * Page order is fixed: index 0 is the last-week fragment and index 1 the last-month fragment.
     * chooseViewPager, setTextViewColor and getCurrentPage all map 0 and 1 to these two.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * Starting page index taken from the "position" extra; only 0 and 1 flag a fragment for
     * initial loading and tint a tab.
     */
    private int position = 0;
    /**
     * Only written by setInitLoading; nothing in this class reads it.
     */
    private boolean initLoading = false;
    /**
     * Colour palette filled once in initData and handed out by getPieChartColorList.
     */
    private List<Integer> pieChartColors = new ArrayList<>();
    /**
     * When rootDept is non-empty, the header shows rootDeptName and the department picker is
     * enabled; otherwise the header shows the user's nickname and clicks on it do nothing.
     */
    String rootDeptName = "";
    String rootDept = "";
    /**
     * Current filter: after any picker choice at most one of departmentId and agentId is
     * non-empty, since each callback clears the other.
     */
    String departmentId = "";
    String agentId = "";
    /**
     * Both pages use the same fragment class; the type code passed in initData ("1" or "2") tells
     * them apart.
     */
    private TaskScoreLastWeekMonthFragment taskScoreLastMonthFragment, taskScoreLastWeekFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the activity itself as the context, which is used for inflation, resource lookups
        // and the popup window.
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_task_score, null);
        // Removes the base layout's rl_tfour_background view before this screen's own inflated
        // layout is added to the parent.
        activity_view.removeView(rl_tfour_background);
        addViewToParentLayout(view);
    }

    /**
     * Shorthand for findViewById; callers cast the result to the view type they expect.
     */
    private View getView(int id) {
        return findViewById(id);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_ats_status_bar));
    }

    @Override
    protected void initData() {
        // If the intent has no extras, getExtras() returns null and the exception is caught before
        // any field is assigned, so the screen opens on page 0 with no root department.
        try {
            position = this.getIntent().getExtras().getInt("position");
            rootDeptName = this.getIntent().getExtras().getString("rootDeptName");
            rootDept = this.getIntent().getExtras().getString("rootDept");
            // With a root department the filter starts on that department and no person.
            if (StringUtil.isNotEmpty(rootDept)) {
                departmentId = rootDept;
                agentId = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fragments are added in the same order as the page indices: week first, month second.
        taskScoreLastWeekFragment = new TaskScoreLastWeekMonthFragment(rootDept, "1");
        taskScoreLastMonthFragment = new TaskScoreLastWeekMonthFragment(rootDept, "2");
        fragmentList.add(taskScoreLastWeekFragment);
        fragmentList.add(taskScoreLastMonthFragment);
        // Only the starting page's fragment gets setInitLoading(true); for example, position 1
        // flags only the month fragment.
        if (position == 0) {
            taskScoreLastWeekFragment.setInitLoading(true);
        } else if (1 == position) {
            taskScoreLastMonthFragment.setInitLoading(true);
        }
        // The adapter serves the fixed two-item list, so getItem(0) and getItem(1) always return
        // the same two instances held in the fields.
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
        ((ViewPager) getView(R.id.vp_ats_pager)).setAdapter(mFragmentPagerAdapter);
        ((ViewPager) getView(R.id.vp_ats_pager)).setOffscreenPageLimit(2);
        // Selects the starting page, tints its tab, then pushes the initial filter to that
        // fragment and refreshes it.
        chooseViewPager(position);
        // The header icon is shown only when a root department exists, which matches the condition
        // onClick uses to open the picker.
        if (StringUtil.isNotEmpty(rootDept)) {
            gTV(R.id.tv_ats_dptm).setText(rootDeptName);
            gIV(R.id.iv_ats_dptm).setVisibility(View.VISIBLE);
        } else {
            if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
                gTV(R.id.tv_ats_dptm).setText(BaseApplication.getCurrentUser().getNickName());
            }
            gIV(R.id.iv_ats_dptm).setVisibility(View.GONE);
        }
        // Colours are appended in a fixed order, so a chart that takes them by index always gets
        // the same colour for the same slot.
        pieChartColors.add(mContext.getResources().getColor(R.color.pie5fcaf8));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie716aca));
        pieChartColors.add(mContext.getResources().getColor(R.color.pieffb822));
        pieChartColors.add(mContext.getResources().getColor(R.color.piefb8893));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie86a8ee));
        pieChartColors.add(mContext.getResources().getColor(R.color.pief98a5a));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie48d2b9));
        pieChartColors.add(mContext.getResources().getColor(R.color.pied0d55a));
        pieChartColors.add(mContext.getResources().getColor(R.color.piee9a98f));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie36a3f7));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie8d40ed));
        pieChartColors.add(mContext.getResources().getColor(R.color.piefd9627));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie28c445));
        pieChartColors.add(mContext.getResources().getColor(R.color.piee9617e));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie70b3bd));
        pieChartColors.add(mContext.getResources().getColor(R.color.piefa3232));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie20c997));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie5017e1));
        pieChartColors.add(mContext.getResources().getColor(R.color.piebd8e7b));

        pieChartColors.add(mContext.getResources().getColor(R.color.pie007bff));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie8c5bc2));
        pieChartColors.add(mContext.getResources().getColor(R.color.piefd7e14));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie1bae5d));
        pieChartColors.add(mContext.getResources().getColor(R.color.piee83e8c));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie15accc));
        pieChartColors.add(mContext.getResources().getColor(R.color.piecf2525));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie34bfa3));
        pieChartColors.add(mContext.getResources().getColor(R.color.piea2705c));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie1e74cc));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie6d42c1));
        pieChartColors.add(mContext.getResources().getColor(R.color.piee07821));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie76986e));
        pieChartColors.add(mContext.getResources().getColor(R.color.pied95a73));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie3559ac));
        pieChartColors.add(mContext.getResources().getColor(R.color.pieab2f2f));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie2fab94));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie959632));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie8a5641));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie1156d5));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie5d227e));
        pieChartColors.add(mContext.getResources().getColor(R.color.pied95a34));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie188d58));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie454f70));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie950a0a));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie0e9378));
        pieChartColors.add(mContext.getResources().getColor(R.color.pief2521f));
        pieChartColors.add(mContext.getResources().getColor(R.color.pie5e4947));
    }

    @Override
    protected void initOnclickListenter() {
        // The activity is the click listener for both tabs, the back button and the department
        // header; onClick dispatches on the view id.
        this.getView(R.id.tv_ats_shangzou).setOnClickListener(this);
        this.getView(R.id.tv_ats_shangyue).setOnClickListener(this);
        this.getView(R.id.iv_ats_back).setOnClickListener(this);
        this.getView(R.id.tv_ats_dptm).setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    private void forBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ats_back:
                forBack();
                break;
            case R.id.tv_ats_shangzou:
                chooseViewPager(0);
                break;
            case R.id.tv_ats_shangyue:
                chooseViewPager(1);
                break;
            // Without a root department the header is only a label, so the click is ignored.
            case R.id.tv_ats_dptm:
                if (StringUtil.isNotEmpty(rootDept)) {
                    selectDepartment(gTV(R.id.tv_ats_dptm));
                }
                break;
        }
    }

    /**
     * Switches pages without animation, then re-applies the shared filter and calls autoRefresh on
     * the chosen fragment. A choice made in the picker while one page is showing therefore reaches
     * the other page the next time its tab is tapped. An index other than 0 or 1 moves the pager
     * but tints no tab and refreshes nothing.
     */
    private void chooseViewPager(int position) {
        ((ViewPager) getView(R.id.vp_ats_pager)).setCurrentItem(position, false);
        setTextViewColor(position);
        if (position == 0) {
            taskScoreLastWeekFragment.setDeptAndAgent(departmentId, agentId);
            taskScoreLastWeekFragment.autoRefresh();
        } else if (1 == position) {
            taskScoreLastMonthFragment.setDeptAndAgent(departmentId, agentId);
            taskScoreLastMonthFragment.autoRefresh();
        }
    }

    /**
     * The tab for the active page is set to white and the other tab to the white_99ffffff colour.
     */
    private void setTextViewColor(int position) {
        if (position == 0) {
            gTV(R.id.tv_ats_shangzou).setTextColor(getResources().getColor(R.color.white));
            gTV(R.id.tv_ats_shangyue).setTextColor(getResources().getColor(R.color.white_99ffffff));
        } else if (1 == position) {
            gTV(R.id.tv_ats_shangzou).setTextColor(getResources().getColor(R.color.white_99ffffff));
            gTV(R.id.tv_ats_shangyue).setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Stores the flag only; it is not forwarded to either fragment.
     */
    public void setInitLoading(boolean initLoading) {
        this.initLoading = initLoading;
    }

    /**
     * Returns the index of the page on screen. The selector callbacks use
     * it to choose which fragment to notify.
     */
    public int getCurrentPage() {
        return ((ViewPager) getView(R.id.vp_ats_pager)).getCurrentItem();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 选择部门（数据）
     *
     * @param textView 受影响对象
     */
    private void selectDepartment(final TextView textView) {
        // Opens the department and person picker with the key "fq_gzt_sj_lbck", laid out against
        // the title bar and background views. Each handled callback updates the header text and
        // the shared filter, then notifies only the fragment on the current page through its
        // countDataDptmClickListenerInterface.
        new DepartmentAndPersonSelectPopupWindow(mContext, "fq_gzt_sj_lbck", new DepartmentAndPersonSelectListenerInterface() {
            @Override
            public void onClickAnyDepartment(PopupDepartmentBean departments) {

            }

            @Override
            public void onClickSelectThisDepartment(PopupDepartmentBean departments) {
                // An empty name leaves the header text unchanged, and an empty id leaves the
                // filter and fragments untouched.
                if (StringUtil.isNotEmpty(departments.getDepartmentName())) {
                    textView.setText(departments.getDepartmentName());
                }
                if (StringUtil.isNotEmpty(departments.getDepartmentId())) {
                    departmentId = departments.getDepartmentId();
                    agentId = "";
                    if (getCurrentPage() == 0) {
                        // If the fragment has not set its listener, the filter is still stored and
                        // reaches the fragment on its next chooseViewPager.
                        if (taskScoreLastWeekFragment.countDataDptmClickListenerInterface != null) {
                            taskScoreLastWeekFragment.countDataDptmClickListenerInterface.onDepartmentClick(departments.getDepartmentId());
                        }
                    } else if (1 == getCurrentPage()) {
                        if (taskScoreLastMonthFragment.countDataDptmClickListenerInterface != null) {
                            taskScoreLastMonthFragment.countDataDptmClickListenerInterface.onDepartmentClick(departments.getDepartmentId());
                        }
                    }
                }
            }

            @Override
            public void onClickSelectPerson(PopupDepartmentBean persons) {
                // Choosing a person replaces any department filter: agentId takes the person id
                // and departmentId is cleared.
                if (StringUtil.isNotEmpty(persons.getPersonName())) {
                    textView.setText(persons.getPersonName());
                }
                if (StringUtil.isNotEmpty(persons.getPersonId())) {
                    agentId = persons.getPersonId();
                    departmentId = "";
                    if (StringUtil.isNotEmpty(persons.getPersonId())) {
                        if (getCurrentPage() == 0) {
                            if (taskScoreLastWeekFragment.countDataDptmClickListenerInterface != null) {
                                taskScoreLastWeekFragment.countDataDptmClickListenerInterface.onPersonnelClick(persons.getPersonId());
                            }
                        } else if (1 == getCurrentPage()) {
                            if (taskScoreLastMonthFragment.countDataDptmClickListenerInterface != null) {
                                taskScoreLastMonthFragment.countDataDptmClickListenerInterface.onPersonnelClick(persons.getPersonId());
                            }
                        }
                    }
                }
            }

            @Override
            public void onClickAllDepartment() {
                // Resets to the whole scope: the header returns to the user's nickname, both ids
                // are cleared, and the current fragment gets empty department and person ids.
                // Unlike the other two callbacks, it then also calls onNetworkRequest.
                if (BaseApplication.getCurrentUser() != null && StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
                    textView.setText(BaseApplication.getCurrentUser().getNickName());
                }
                departmentId = "";
                agentId = "";
                if (getCurrentPage() == 0) {
                    if (taskScoreLastWeekFragment.countDataDptmClickListenerInterface != null) {
                        taskScoreLastWeekFragment.countDataDptmClickListenerInterface.onDepartmentClick("");
                        taskScoreLastWeekFragment.countDataDptmClickListenerInterface.onPersonnelClick("");
                        taskScoreLastWeekFragment.countDataDptmClickListenerInterface.onNetworkRequest();
                    }
                } else if (1 == getCurrentPage()) {
                    if (taskScoreLastMonthFragment.countDataDptmClickListenerInterface != null) {
                        taskScoreLastMonthFragment.countDataDptmClickListenerInterface.onDepartmentClick("");
                        taskScoreLastMonthFragment.countDataDptmClickListenerInterface.onPersonnelClick("");
                        taskScoreLastMonthFragment.countDataDptmClickListenerInterface.onNetworkRequest();
                    }
                }
            }

            @Override
            public void onClickBackingOut(PopupDepartmentBean said) {

            }

            @Override
            public void onDismiss() {

            }
        }).init(gV(R.id.rl_ats_title), gV(R.id.v_ats_background));
    }

    /**
     * Returns the field itself rather than a copy, so callers share and can change the same list.
     */
    public List<Integer> getPieChartColorList() {
        return pieChartColors;
    }
}
