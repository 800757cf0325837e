/*
 * Hosts three child statistics fragments in a ViewPager with three tab TextViews and a sliding
 * indicator bar, and keeps a department-or-agent filter plus a score type for them. Selecting a
 * page, by tab click or from the constructor's initial state in initData, goes through
 * chooseViewPager. That method moves the pager, recolors the tabs, animates the indicator, then
 * pushes the current filter into the selected child and asks it to refresh. Department and
 * personnel clicks from outside arrive through countDataDptmClickListenerInterface and are
 * forwarded to whichever child is shown. initData creates the child fragments, so chooseViewPager,
 * autoRefresh and the listener need it to have run first.
 */
package com.ralnedor.pms.ui.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.base.BaseFragment;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.interfaces.CountDataDptmClickListenerInterface;
import com.ralnedor.pms.ui.activity.TaskScoreActiity;
import com.ralnedor.pms.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskScoreLastWeekMonthFragment extends BaseFragment implements View.OnClickListener{


    /**
     * Each tab is a third of the screen wide, so the indicator moves one third per index step; on
     * a 1080 px screen this is 360, and moving from tab 0 to tab 2 animates translationX from 0 to
     * 720.
     */
    private int animLength;//item动画的距离
    /** 文本按钮集合 **/
    private List<TextView> buttonList = new ArrayList<TextView>();
    /**
     * The tab currently drawn as selected; setTextViewColor resets it to the unselected color
     * before highlighting the new one.
     */
    private TextView textView;
    /**
     * Index of the last selected tab. translatAnim reads it as the indicator's start point, and
     * initData uses it to pick which child gets setInitLoading(true).
     */
    private int position = 0;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();

    private TaskScoreBusinessStatisticFragment taskScoreBusinessStatisticFragment;
    private TaskScoreVacantHouseCountFragment taskScoreVacantHouseCountFragment;
    private TaskScoreFinanceCountFragment taskScoreFinanceCountFragment;

    /**
     * Passed to each child's constructor and again to every child autoRefresh call.
     */
    private String taskScoreType="1";
    private boolean initLoading = false;
    /**
     * The setters shown keep at most one of departmentId and agentId non-empty. rootDept is set
     * only by the constructor and is what the children are built with.
     */
    private String departmentId="";
    private String agentId="";
    private String rootDept="";

    //设置默认刷新
    public void setInitLoading(boolean initLoading) {
        this.initLoading = initLoading;
    }

    public TaskScoreLastWeekMonthFragment(){}

    /**
     * A non-empty department scopes both the filter and the children's root to it. An empty one
     * scopes the filter to the current user as agent, with an empty root.
     */
    @SuppressLint("ValidFragment")
    public TaskScoreLastWeekMonthFragment(String department, String taskScoreType){
        if(StringUtil.isNotEmpty(department)){
            this.departmentId = department;
            this.rootDept = department;
            this.agentId = "";
            this.taskScoreType = taskScoreType;
        }else{
           this.departmentId="";
           this.agentId= BaseApplication.getCurrentUser().getId();
            this.rootDept="";
            this.taskScoreType = taskScoreType;
        }
    }

    @Override
    protected int inflateView() {
        return R.layout.fragmet_taskscore_lastweekmonth;
    }

    @Override
    protected void createView() {
        mContext = getActivity();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The cast requires the host activity to be a TaskScoreActiity; any other host throws
        // ClassCastException here.
        TaskScoreActiity taskScoreActiity = (TaskScoreActiity) getActivity();
        pieChartColors = taskScoreActiity.getPieChartColorList();
        animLength = Constants.SCREEN_WIDTH/ 3;
        // The first tab is recorded as already highlighted, so the first setTextViewColor call
        // turns it back to the unselected color.
        textView = (TextView) gV(R.id.tv_ftl_one);
        buttonList.add((TextView) (gV(R.id.tv_ftl_one)));
        buttonList.add((TextView) gV(R.id.tv_ftl_two));
        buttonList.add((TextView) gV(R.id.tv_ftl_three));
        //设置ViewPager适配器
        taskScoreBusinessStatisticFragment = new TaskScoreBusinessStatisticFragment(rootDept,taskScoreType);
        taskScoreVacantHouseCountFragment = new TaskScoreVacantHouseCountFragment(rootDept,taskScoreType);
        taskScoreFinanceCountFragment = new TaskScoreFinanceCountFragment(rootDept,taskScoreType);
        fragmentList.add(taskScoreBusinessStatisticFragment);
        fragmentList.add(taskScoreVacantHouseCountFragment);
        fragmentList.add(taskScoreFinanceCountFragment);

        // Only the child at the starting index is flagged for initial loading.
        if(position==0){
            taskScoreBusinessStatisticFragment.setInitLoading(true);
        }else if(1==position){
            taskScoreVacantHouseCountFragment.setInitLoading(true);
        }else if(2==position){
            taskScoreFinanceCountFragment.setInitLoading(true);
        }

        FragmentPagerAdapter      mFragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        ((ViewPager)gV(R.id.vp_ftl_pager)).setAdapter(mFragmentPagerAdapter);
        ((ViewPager)gV(R.id.vp_ftl_pager)).setOffscreenPageLimit(3);

        // Selecting the starting page here also triggers the first load of that child.
        chooseViewPager(position);
    }

    @Override
    protected void initOnclickListenter() {
        gTV(R.id.tv_ftl_one).setOnClickListener(this);
        gTV(R.id.tv_ftl_two).setOnClickListener(this);
        gTV(R.id.tv_ftl_three).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_ftl_one:
                chooseViewPager(0);
                break;
            case R.id.tv_ftl_two:
                chooseViewPager(1);
                break;
            case R.id.tv_ftl_three:
                chooseViewPager(2);
                break;
        }
    }

    /**
     * Only stores the filter, and nothing reloads here. If both ids are non-empty, departmentId
     * is cleared and agentId is the current user's.
     */
    public void setDeptAndAgent(String deptId,String agenId){
        // A non-empty deptId wins whatever agenId holds: the department is set and the agent
        // cleared. Otherwise a non-empty agenId is used, and with both empty the current user's id
        // becomes the agent.
        if(StringUtil.isNotEmpty(deptId)){
            this.departmentId = deptId;
            this.agentId = "";
        }else{
            if(StringUtil.isNotEmpty(agenId)){
                this.departmentId="";
                this.agentId= agenId;
            }else{
                this.departmentId="";
                this.agentId= BaseApplication.getCurrentUser().getId();
            }
        }
    }


    /**
     * The parameter shadows the position field; the field is updated only inside translatAnim.
     * Each call refreshes the selected child, even when that tab was already selected.
     */
    private void chooseViewPager(int position) {
        ((ViewPager)gV(R.id.vp_ftl_pager)).setCurrentItem(position, false);
        // Indices outside 0..2 throw here, because buttonList holds exactly three tabs.
        setTextViewColor(buttonList.get(position));
        translatAnim(position);

        if(position==0){
            taskScoreBusinessStatisticFragment.setDeptAndAgent(departmentId,agentId);
            taskScoreBusinessStatisticFragment.autoRefresh(taskScoreType);
        }else if(1==position){
            taskScoreVacantHouseCountFragment.setDeptAndAgent(departmentId,agentId);
            taskScoreVacantHouseCountFragment.autoRefresh(taskScoreType);
        }else if(2==position){
            taskScoreFinanceCountFragment.setDeptAndAgent(departmentId,agentId);
            taskScoreFinanceCountFragment.autoRefresh(taskScoreType);
        }

    }

    /** 带动画的指示条平移 **/
    private void translatAnim(int selectItems) {
        // The animation starts from the previously selected index. For example, going from 1 to 0
        // with animLength 360 animates from 360 to 0 over 300 ms.
        ObjectAnimator.ofFloat(gV(R.id.ll_ftl_view), "translationX",  position * animLength, animLength * selectItems)
                .setDuration(300)
                .start();
        // Storing the new index after the animation starts lets the next call animate from here.
        position = selectItems;
    }
;
    /**
     * The previous tab gets the unselected green and the given tab gets white.
     */
    private void setTextViewColor(TextView textView) {
        if (this.textView != null)
            this.textView.setTextColor(getResources().getColor(R.color.green_9fe4ae));
        textView.setTextColor(getResources().getColor(R.color.white));
        this.textView = textView;
    }

    /**
     * Returns the index of the shown page.
     */
    public int getCurrentPage(){
        return ((ViewPager)gV(R.id.vp_ftl_pager)).getCurrentItem();
    }

    /**
     * Works like the refresh part of chooseViewPager but reads the pager's current item.
     * Exceptions are caught and printed, for example a NullPointerException when the child fields
     * are still null because initData has not run.
     */
    public void autoRefresh(){
        try{
            if(((ViewPager)gV(R.id.vp_ftl_pager)).getCurrentItem()==0){
                taskScoreBusinessStatisticFragment.setDeptAndAgent(departmentId,agentId);
                taskScoreBusinessStatisticFragment.autoRefresh(taskScoreType);
            }else if(1==((ViewPager)gV(R.id.vp_ftl_pager)).getCurrentItem()){
                taskScoreVacantHouseCountFragment.setDeptAndAgent(departmentId,agentId);
                taskScoreVacantHouseCountFragment.autoRefresh(taskScoreType);
            }else if(2==((ViewPager)gV(R.id.vp_ftl_pager)).getCurrentItem()){
                taskScoreFinanceCountFragment.setDeptAndAgent(departmentId,agentId);
                taskScoreFinanceCountFragment.autoRefresh(taskScoreType);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Filled from the host activity in initData.
     */
    List<Integer> pieChartColors= new ArrayList<>();

    /**
     * Forwards outside clicks to the shown child's own listener. The filter fields change only
     * when that child has a non-null listener, so this fragment and the child stay in step.
     */
    public CountDataDptmClickListenerInterface countDataDptmClickListenerInterface = new CountDataDptmClickListenerInterface() {
        @Override
        public void onDepartmentClick(String deptId) {
            // A department click sets the department and clears the agent, matching the rule in
            // setDeptAndAgent.
            if(getCurrentPage() == 0){
                if(null != taskScoreBusinessStatisticFragment.countDataDptmClickListenerInterface){
                    departmentId = deptId;
                    agentId = "";
                    taskScoreBusinessStatisticFragment. countDataDptmClickListenerInterface.onDepartmentClick(deptId);
                }
            }else if(1 == getCurrentPage()){
                if(null != taskScoreVacantHouseCountFragment.countDataDptmClickListenerInterface){
                    departmentId = deptId;
                    agentId = "";
                    taskScoreVacantHouseCountFragment. countDataDptmClickListenerInterface.onDepartmentClick(deptId);
                }
            }else if(2 == getCurrentPage()){
                if(null != taskScoreFinanceCountFragment.countDataDptmClickListenerInterface){
                    departmentId = deptId;
                    agentId = "";
                    taskScoreFinanceCountFragment. countDataDptmClickListenerInterface.onDepartmentClick(deptId);
                }
            }
        }

        @Override
        public void onNetworkRequest() {

        }

        @Override
        public void onPersonnelClick(String agentId) {
            // A personnel click sets the agent and clears the department; the qualified this is
            // needed because the parameter shadows the agentId field.
            if(getCurrentPage() == 0){
                if(null != taskScoreBusinessStatisticFragment.countDataDptmClickListenerInterface){
                    TaskScoreLastWeekMonthFragment.this.agentId = agentId;
                    departmentId = "";
                    taskScoreBusinessStatisticFragment. countDataDptmClickListenerInterface.onPersonnelClick(agentId);
                }
            }else if(1 == getCurrentPage()){
                if(null != taskScoreVacantHouseCountFragment.countDataDptmClickListenerInterface){
                    TaskScoreLastWeekMonthFragment.this.agentId = agentId;
                    departmentId = "";
                    taskScoreVacantHouseCountFragment. countDataDptmClickListenerInterface.onPersonnelClick(agentId);
                }
            }else if(2 == getCurrentPage()){
                if(null != taskScoreFinanceCountFragment.countDataDptmClickListenerInterface){
                    TaskScoreLastWeekMonthFragment.this.agentId = agentId;
                    departmentId = "";
                    taskScoreFinanceCountFragment. countDataDptmClickListenerInterface.onPersonnelClick(agentId);
                }
            }
        }

    };

}
