/*
 * Hosts three TargetManagerFragment pages in a ViewPager, with three tab labels, a sliding
 * indicator and a help button. The start page comes from the "position" extra and must be 0 to 2.
 * It stays 0 when there are no extras, because the exception is caught. Tab taps call
 * setCurrentItem; when the pager reports a selected page through onPageSelected, setViewPagerItem
 * recolours the tab, slides the indicator from the old index to the new one, and refreshes that
 * page's fragment if it has no data yet. The help button sends the parallel titles and bodys
 * arrays to HelptextActivity.
 */
package com.ralnedor.pms.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.ui.fragment.TargetManagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 目标管理Activity
 */
public class TargetManagerActivity extends BaseActivity {
    /**
     * The highlighted tab label; it starts as the first tab, so setTextViewColor can reset it to
     * the unselected colour on the first switch.
     */
    private TextView textView;
    private List<TextView> buttonList = new ArrayList<>();
    private List<TargetManagerFragment> fragmentList = new ArrayList<>();
    /**
     * The index where the indicator currently sits; translatAnim reads it as the start point and
     * then overwrites it.
     */
    private int position = 0;
    /**
     * The width of one tab, a third of the screen; on a 1080 px screen this is 360, so a move from
     * tab 0 to tab 2 animates translationX from 0 to 720.
     */
    private int animLength;
    private boolean initLoading = false;
    /**
     * Index i of titles pairs with index i of bodys, five entries each, as headings and texts on
     * the help screen.
     */
    private String[] titles = {"权限设置", "查看目标", "统计规则", "最新战况", "决策"};
    private String[] bodys = {
            "在 PMS 端【角色管理-权限设置-企业-目标管理】可设置收房、出房目标的查看权限及编辑权限",
            "1. 进入目标管理 可查看（需要权限）自己权限内的目标\n" +
                    "2. 点击收出房可查看具体的部门/人员目标值",
            "1. 进入目标管理 点击编辑目标（需要权限）可编辑自己权限内的目标\n" +
                    "2. 上月的目标不可编辑，只能编辑本月、下月的目标",
            "目标完成率：只有设置目标值的情况下才统计\n" +
                    "1. 出房完成量：按照签约的租客合同数量统计。目前仅统计新签\n" +
                    "2. 收房完成量：合租/整租按照业主合同的数量统计（目前仅统计新签），集中房\n" +
                    "源暂时按照房间的创建时间统计\n" +
                    "3. 某个部门的目标完成量 = 该某个部门的单量 + 其以下所有部门及人员的单\n" +
                    "量总和\n" +
                    "4. 完成率 = 完成量/目标值",
            "可在【设置-决策-房屋-目标管理统计租客、业主续签合同】，关闭则不统计续签的合同。默认为关闭状态"
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = TargetManagerActivity.this;
        View v = View.inflate(mContext, R.layout.activity_target_manager, null);
        // The base class's title bar is removed because this layout has its own status bar view,
        // back button and help icon.
        activity_view.removeView(rl_tfour_background);
        addViewToParentLayout(v);
    }

    private View getView(int id) {
        return findViewById(id);
    }

    @Override
    protected void initTitleBar() {
        View view = findViewById(R.id.v_atm_status_bar);
        addStatusBar(view);
    }

    @Override
    protected void initData() {
        try {
            // A missing extras Bundle throws here and is caught, and an absent key gives 0, so
            // both cases keep the first page.
            position = getIntent().getExtras().getInt("position");
        } catch (Exception e) {
            e.printStackTrace();
        }
        animLength = Constants.SCREEN_WIDTH / 3;
        textView = (TextView) getView(R.id.tv_atm_one);
        buttonList.add((TextView) getView(R.id.tv_atm_one));
        buttonList.add((TextView) getView(R.id.tv_atm_two));
        buttonList.add((TextView) getView(R.id.tv_atm_three));
        fragmentList.add(new TargetManagerFragment("1"));
        fragmentList.add(new TargetManagerFragment("2"));
        fragmentList.add(new TargetManagerFragment("3"));
        // Only the starting fragment gets setInitLoading(true); the others are loaded later
        // through setViewPagerItem.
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
        ((ViewPager) getView(R.id.vp_atm_pager)).setAdapter(mFragmentPagerAdapter);
        ((ViewPager) getView(R.id.vp_atm_pager)).setOffscreenPageLimit(4);
        ((ViewPager) getView(R.id.vp_atm_pager)).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int arg0) {
                setViewPagerItem(arg0);
            }
        });
        // Moves the pager to the requested start page.
        chooseViewPager(position);

    }

    @Override
    protected void initOnclickListenter() {
        getView(R.id.tv_atm_one).setOnClickListener(this);
        getView(R.id.tv_atm_two).setOnClickListener(this);
        getView(R.id.tv_atm_three).setOnClickListener(this);
        getView(R.id.iv_atm_back).setOnClickListener(this);
        // The help icon comes from the activity's own layout, fetched through the base class's
        // gIV.
        gIV(R.id.iv_fhp_help_explain).setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    /**
     * 返回
     */
    private void forBack() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_fhp_help_explain:
                Bundle bundle = new Bundle();
                bundle.putStringArray("title", titles);
                bundle.putStringArray("body", bodys);
                startActivity(new Intent(this, HelptextActivity.class).putExtras(bundle));
                break;
            case R.id.tv_atm_one:
                chooseViewPager(0);
                break;
            case R.id.tv_atm_two:
                chooseViewPager(1);
                break;
            case R.id.tv_atm_three:
                chooseViewPager(2);
                break;
            case R.id.iv_atm_back:
                forBack();
                break;
        }
    }

    /**
     * The tab colour changes first, then the indicator moves and position is updated, then the
     * fragment refreshes only if it has no data.
     */
    public void setViewPagerItem(int arg0) {
        setTextViewColor(buttonList.get(arg0));
        translatAnim(arg0);
        if (fragmentList.get(arg0).getDataBean() == null) {
            // autoRefresh targets the fragment at getCurrentPage(), the pager's current item when
            // this runs.
            autoRefresh();
        }
    }

    private void chooseViewPager(int position) {
        (((ViewPager) getView(R.id.vp_atm_pager))).setCurrentItem(position);
    }

    public void autoRefresh() {
        getFragment().autoRefresh();
    }

    /**
     * 动画
     */
    private void translatAnim(int selectItems) {
        // Animates from the old index times the tab width to the new one, for example 360 to 720
        // when moving from tab 1 to tab 2 at a width of 360.
        ObjectAnimator.ofFloat(getView(R.id.ll_atm_view), "translationX", position * animLength, animLength * selectItems).setDuration(400).start();
        this.position = selectItems;
    }

    private void setTextViewColor(TextView textView) {
        // Resets the previously highlighted tab to the unselected green before the new one turns
        // white.
        if (this.textView != null) {
            this.textView.setTextColor(getResources().getColor(R.color.green_9fe4ae));
        }
        textView.setTextColor(getResources().getColor(R.color.white));
        this.textView = textView;
    }

    public void setInitLoading(boolean initLoading) {
        this.initLoading = initLoading;
    }

    public int getCurrentPage() {
        return (((ViewPager) getView(R.id.vp_atm_pager))).getCurrentItem();
    }

    /**
     * Looks up the fragment for the current pager index, which must be 0 to 2 to match
     * fragmentList.
     */
    public TargetManagerFragment getFragment() {
        return fragmentList.get(getCurrentPage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
