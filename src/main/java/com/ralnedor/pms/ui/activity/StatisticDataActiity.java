/*
 * Hosts four statistics pages in a ViewPager under four tab labels, a sliding tab indicator, a
 * department/person selector and a help screen. initView inflates the layout, then initData reads
 * the intent extras, reuses or creates the page fragments, attaches the adapter and selects the
 * starting page. A tab click goes through chooseViewPager: it moves the pager, recolours the
 * labels, slides the indicator, passes the current departmentId/agentId filter to that page's
 * fragment and refreshes it. The selector popup rewrites the same two filter fields and notifies
 * only the visible page's fragment. A fixed pie-chart palette is built once and returned by
 * getPieChartColorList.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.bean.PopupDepartmentBean;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.interfaces.DepartmentAndPersonSelectListenerInterface;
import com.ralnedor.pms.ui.fragment.BusinessStatisticFragment;
import com.ralnedor.pms.ui.fragment.FinanceCountFragment;
import com.ralnedor.pms.ui.fragment.UserPortraitCountFragment;
import com.ralnedor.pms.ui.fragment.VacantHouseCountFragment;
import com.ralnedor.pms.ui.widget.DepartmentAndPersonSelectPopupWindow;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the four page fragments, their tab labels and the shared filter; the field position is
 * both the selected page index and the indicator's current slot.
 */
public class StatisticDataActiity extends BaseActivity {
    private BusinessStatisticFragment businessStatisticFragment;
    private VacantHouseCountFragment vacantHouseCountFragment;
    private FinanceCountFragment financeCountFragment;
    private UserPortraitCountFragment userPortraitCountFragment;
    /**
     * buttonList and fragmentList are filled in the same order (index 0 to 3), and chooseViewPager
     * indexes both with one position, so the two orders must stay aligned.
     */
    private List<TextView> buttonList = new ArrayList<TextView>();
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * Starts from the "position" intent extra and is changed afterwards only by translatAnim. It
     * is the start point of the next indicator animation and decides which help texts are shown.
     */
    private int position = 0;
    /**
     * Width of one tab slot, a quarter of Constants.SCREEN_WIDTH, so for 1080 the indicator moves
     * in steps of 270.
     */
    private int animLength;
    /**
     * The label that is highlighted now; setTextViewColor resets it to the inactive colour before
     * it highlights a new one.
     */
    private TextView textView;
    private ImageView mExplain;
    private boolean initLoading = false;
    /**
     * Filled once in initData in a fixed order; getPieChartColorList returns this same list
     * instance, not a copy.
     */
    private List<Integer> pieChartColors = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mContext must be set before the inflate call that uses it.
        mContext = this;
        View view = View.inflate(mContext, R.layout.activity_statistic_data, null);
        // Takes rl_tfour_background out of activity_view before the statistics layout is added
        // through addViewToParentLayout.
        activity_view.removeView(rl_tfour_background);
        addViewToParentLayout(view);
        // mExplain is assigned only here, and initOnclickListenter dereferences it, so initView
        // has to run before the listeners are registered.
        mExplain = (ImageView) view.findViewById(R.id.iv_fhp_help_explain);
    }

    /**
     * Thin wrapper over findViewById on the activity's content; it returns null when the id is not
     * in the layout, and callers cast the result straight away.
     */
    private View getView(int id) {
        return findViewById(id);
    }

    /**
     * FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<index>", so index
     * 2 looks up "android:switcher:" + R.id.vp_asd_pager + ":2". After the activity is recreated,
     * the adapter reuses the restored fragment under that tag instead of calling getItem. Looking
     * it up keeps the fields pointing at the instance that is actually shown. The method returns
     * null when no fragment has the tag or when it has another type.
     */
    private <T extends Fragment> T findPagerFragment(int index, Class<T> type) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_asd_pager + ":" + index);
        return type.isInstance(fragment) ? type.cast(fragment) : null;
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_asd_status_bar));
    }

    /**
     * Root department name and id come from the intent. departmentId and agentId are the live
     * filter passed to the fragments. Every assignment in this class leaves at most one of the two
     * non-empty.
     */
    String rootDeptName = "";
    String rootDept = "";
    String departmentId = "";
    String agentId = "";

    @Override
    protected void initData() {
        // If the intent has no extras, the exception is caught: position stays 0 and the strings
        // keep their "" defaults. With extras but a missing key, getString returns null instead.
        try {
            position = getIntent().getExtras().getInt("position");
            rootDeptName = getIntent().getExtras().getString("rootDeptName");
            rootDept = getIntent().getExtras().getString("rootDept");
            // With a root department, the filter starts at department level with no person.
            if (StringUtil.isNotEmpty(rootDept)) {
                departmentId = rootDept;
                agentId = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        animLength = Constants.SCREEN_WIDTH / 4;
        // Seeds the highlight with the first tab so the first setTextViewColor call has a label to
        // reset.
        textView = (TextView) getView(R.id.tv_asd_one);
        buttonList.add((TextView) getView(R.id.tv_asd_one));
        buttonList.add((TextView) getView(R.id.tv_asd_two));
        buttonList.add((TextView) getView(R.id.tv_asd_three));
        buttonList.add((TextView) getView(R.id.tv_asd_four));
        // Reuses each page's restored fragment when there is one, and creates a fresh one with
        // rootDept only when the lookup returns null.
        businessStatisticFragment = findPagerFragment(0, BusinessStatisticFragment.class);
        if (businessStatisticFragment == null) {
            businessStatisticFragment = new BusinessStatisticFragment(rootDept);
        }
        vacantHouseCountFragment = findPagerFragment(1, VacantHouseCountFragment.class);
        if (vacantHouseCountFragment == null) {
            vacantHouseCountFragment = new VacantHouseCountFragment(rootDept);
        }
        financeCountFragment = findPagerFragment(2, FinanceCountFragment.class);
        if (financeCountFragment == null) {
            financeCountFragment = new FinanceCountFragment(rootDept);
        }
        userPortraitCountFragment = findPagerFragment(3, UserPortraitCountFragment.class);
        if (userPortraitCountFragment == null) {
            userPortraitCountFragment = new UserPortraitCountFragment(rootDept);
        }
        // Adapter order is page order; indices 0 to 3 match the tab ids handled in onClick and the
        // branches in chooseViewPager.
        fragmentList.add(businessStatisticFragment);
        fragmentList.add(vacantHouseCountFragment);
        fragmentList.add(financeCountFragment);
        fragmentList.add(userPortraitCountFragment);

        // Only the fragment of the starting page is marked with setInitLoading(true); the other
        // three are not.
        if (position == 0) {
            businessStatisticFragment.setInitLoading(true);
        } else if (1 == position) {
            vacantHouseCountFragment.setInitLoading(true);
        } else if (2 == position) {
            financeCountFragment.setInitLoading(true);
        } else if (3 == position) {
            userPortraitCountFragment.setInitLoading(true);
        }
        // getItem returns the held instances. The adapter calls it only for pages it cannot find
        // by tag, which is why the fields were resolved through findPagerFragment first.
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(StatisticDataActiity.this.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

        };
        ((ViewPager) getView(R.id.vp_asd_pager)).setAdapter(mFragmentPagerAdapter);
        ((ViewPager) getView(R.id.vp_asd_pager)).setOffscreenPageLimit(4);
        // Runs after the adapter is set, so setCurrentItem has pages to select. The field and the
        // argument are equal here, so the indicator animates from one slot to the same slot:
        // position 2 with animLength 270 goes 540 to 540.
        chooseViewPager(position);
        // With a root department, the title shows its name and the department icon, and the name
        // opens the selector (see onClick). Without one, it shows the current user's nickname when
        // there is one and hides the icon.
        if (StringUtil.isNotEmpty(rootDept)) {
            gTV(R.id.tv_asd_dptm_name).setText(rootDeptName);
            gIV(R.id.iv_asd_dept).setVisibility(View.VISIBLE);
        } else {
            if (BaseApplication.getCurrentUser() != null) {
                if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
                    gTV(R.id.tv_asd_dptm_name).setText(BaseApplication.getCurrentUser().getNickName());
                }
            }
            gIV(R.id.iv_asd_dept).setVisibility(View.GONE);
        }
        // The palette order is the order in which getPieChartColorList hands out colours; entries
        // are read with the Resources.getColor(int) form.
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
        // Every listener is this activity, so all these views are dispatched through the single
        // onClick switch.
        getView(R.id.tv_asd_one).setOnClickListener(this);
        getView(R.id.tv_asd_two).setOnClickListener(this);
        getView(R.id.tv_asd_three).setOnClickListener(this);
        getView(R.id.tv_asd_four).setOnClickListener(this);
        getView(R.id.iv_asd_back).setOnClickListener(this);
        getView(R.id.tv_asd_dptm_name).setOnClickListener(this);
        getView(R.id.tv_asd_yihg).setOnClickListener(this);
        mExplain.setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }

    private void forBack() {
        StatisticDataActiity.this.finish();
    }

    /**
     * Help texts per page: each titles array is paired index by index with its bodies array of the
     * same length (3, 6, 4 and 10 entries), and the help screen receives them as the "title" and
     * "body" extras.
     */
    private String[] userTitles = new String[]{"部门/人员", "租客分析", "违约分析"};
    private String[] userBodys = new String[]{"1. 页面顶部显示的部门或者人员名字和当前登录人的权限相关，如果是本人的权限则默认显示当前登录人的名字，若是部门权限则默认显示该部门\n2. 此部分决定着业务统计、空置统计、财务统计、用户画像显示的数据", "统计当前在租中的租客总量（租客总合同数量，不包括同住人）\n1. 性别：根据合同填写的性别统计男女性别的占比\n2. 年龄：根据租客的身份证号码计算统计，使用非身份证的证件统计到其他未知\n3. 城市分布：可按城市、省份进行切换显示排名前 9 的，剩下的归到其他中", "统计已违约的租客/业主总量（可按近一月、近半年、近一年查看）\n1. 性别：根据合同填写的性别统计男女性别的占比\n2. 年龄：根据租客的身份证号码计算统计，使用非身份证的证件统计到其他未知\n3. 付款方式：按付款方式统计查询出的合同\n4. 平均入住时长：按实际入住时长统计查询出的合同\n5. 城市分布：可按城市、省份进行切换显示排名前 9 的，剩下的归到其他中",};
    private String[] financeTitles = new String[]{"部门/人员", "账户金额", "房屋账单", "逾期账单", "房源费用差额", "租房差"};
    private String[] financeBodys = new String[]{"1. 页面顶部显示的部门或者人员名字和当前登录人的权限相关，如果是本人的权限则默认显示当前登录人的名字，若是部门权限则默认显示该部门\n2. 此部分决定着业务统计、空置统计等显示的数据", "实收、实支： 统计审核状态成功的，如果开启收支总审，统计总审成功的\n1. 统计账户的余额，默认显示所有账户的余额\n2. 总实收：该账户累计实收的金额\n3. 总实支：该账户累计实支的金额", "1. 实收/实支：按照 实收/付 的时间进行筛选，统计审核状态成功的，如果开启收支总审，统计收支总审成功的\n2. 应收/应支：在特定时间内按照 预收/预支 时间查询", "在特定时间内按照 预收/预支 时间查询", "计算某个费用在时间段内的收入与支出 差额。按照 实收/付 的时间进行筛选\n实收、实支： 统计审核状态成功的，如果开启收支总审，统计总审成功的\n1. 租客押金：租客合同的押金收入、支出\n2. 业主押金：业主合同的押金收入、支出\n3. 水费：包含水费、热水费、中水费", "租房差（统计当前时间）：\n1.单个房源租金差 = 房源当前所有的租客合同的租金之和 — 业主合同的租金（业主合同会有分阶情况，按照对应时间内的价格计算，若无租客合同的房源或房间按照 底价计算，无底价则按照出租价格计算）\n2.租房差 = （每套房的差价 累加）/总套数\n"};
    private String[] vacantTitles = new String[]{"部门/人员", "空置率", "平均出房周期", "空置损失"};
    private String[] vacantBodys = new String[]{"1. 页面顶部显示的部门或者人员名字和当前登录人的权限相关，如果是本人的权限则默认显示当前登录人的名字，若是部门权限则默认显示该部门\n2. 此部分决定着业务统计、空置统计等显示的数据", "可查看权限内全部类型房源、整租、合租、集中类型的房源的空置分布\n1. 总间数：合租类型的房源只统计子间数量，整租、集中房源 一套等于一间\n2. 空置房间数：查询时间内空置的房间数量，若一个房间空置多次，则记 1 次\n3. 空置率：\n当前空置率=当前空置的房间数量/总房间数量\n本周空置率=本周平均空置率，即 本周的 房间空置天数/总房间的可租天数\n本月空置率=本月平均空置率，即 本月的 房间空置天数/总房间的可租天数房间状态的数量统计\n1. 合租类型房源仅统计子间，如一个合租房源有 2 个子间，整租间被出租，则统计已租数量为 2，不统计整租间。\n2. 整租类型房源 1 套按 1 间统计\n3. 集中类型房源 1 间为 1 间", "每个房间平均多少天可以成租（被租客签约）", "可按底价、出租价格、（业主）租金成本计算空置损失。关于计算空置天数 可在【决策-房屋】装修管理项目周期计入空置天数统计（是 否），默认 否，即不计算装修期内的空置\n1. 底价即房源信息中的底价，合租的按子间计算\n2. 出租价格即房源信息中的出租价格，合租的按子间计算\n3. 租金成本，业主合同中的租金价格，若有分阶则按照对应时间内的分阶价格统计\n空置损失暂时不计算装修及配货成本"};
    private String[] businessTitles = new String[]{"部门/人员", "决策", "出房", "收房", "业绩排行", "签约", "续签", "违约", "平均入住时长", "经营对比",};
    private String[] businessBodys = new String[]{"1. 页面顶部显示的部门或者人员名字和当前登录人的权限相关，如果是本人的权限则默认显示当前登录人的名字，若是部门权限则默认显示该部门\n2. 此部分决定着业务统计、空置统计等显示的数据", "关于数据统计规则和维度的决策，可在【设置】-【决策】-【房屋】中设置\n1. 收、出房量统计规则，按合同的什么时间统计【按录入时间】【按签约时间】【按开始时间】，默认按合同的签约时间\n2. 收出房量、业绩排行、目标管理、战报擂台统计规则【仅统计新签】【新签和续签】【所有签约类型】，默认仅统计新签", "本月目标为当前选择部门/人员的目标，可在【我的】-【常用工具】-【目标管理设】\n1. 可显示今日、昨日、本周、上周、本月、上月的租客合同的签约量", "1. 实时统计本月的收房量\n2. 整租、合租按签约时间统计业主合同数量，若房源无业主合同则按照房源的创建时间统计。若开启合同审批，按照审批通过的计算单量\n3. 集中房源按照房间的创建时间统计房间", "1. 可按人员/部门进行完成单量及目标完成率排行展示。（任何人拥有此部分的权限，均可查看所有部门的数据）", "1. 总量：按筛选时间统计租客/业主合同的签约量，可筛选不同的成交类型\n2. 平均签约租期：查询时间内的合同总数的平均签约租期时长\n3. 付款方式：按付款方式统计查询出的租客/业户合同\n4. 租期时长：按签约租期时长统计查询出的租客/业户合同", "1. 总量：按筛选时间统计租客/业主合同的签约量\n2. 续签率：查询时间内续签的合同数/已到期的合同数\n3. 平均签约租期：查询时间内的合同总数的平均签约租期时长\n4. 付款方式：按付款方式统计查询出的合同\n5. 租期时长：按签约租期时长统计查询出的合同", "1. 总量：按筛选时间统计租客/业主合同的违约量\n2. 违约率：查询时间内 违约的合同数/该时间段内有效的合同数\n3. 平均入住时长：查询时间内的合同总数的平均实际入住时长。业主合同为平均租赁时长\n4. 付款方式：按付款方式统计查询出的合同\n5. 平均入住时长：按实际入住时长分段统计查询出的合同", "1. 总量：按筛选时间统计租客/业主合同的违约量\n2. 平均入住时长：查询时间内全部已退租合同的平均实际入住时长。业主合同为平均租赁时长\n3. 付款方式：按付款方式统计查询出的合同", "可按空置率、空置时长、续签率、退租率、违约率、(目标)完成率。最多可选择 10 个部门进行对比（任何人拥有此部分的权限，均可查看所有部门的数据）\n1. 空置率：即在查询时间内房源平均空置率，如一个整租房源在 8 月都是可租的，空置了 5 天，则其平均空置率为 5/30=17%\n2. 空置时长：查询时间内房源的空置天数\n3. 续签率：查询时间内 续签的合同数量/该时间到期的合同数\n4. 退租率：查询时间内 正常退租的合同数/该时间内有效的合同数\n5. 违约率：查询时间内 违约状态的合同数/该时间内有效的合同数\n6. 完成率：查询时间内的出房合同完成率",};

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tab ids map to pages 0 to 3 in the same order as buttonList and fragmentList.
            case R.id.tv_asd_one:
                chooseViewPager(0);
                break;
            case R.id.tv_asd_two:
                chooseViewPager(1);
                break;
            case R.id.tv_asd_three:
                chooseViewPager(2);
                break;
            case R.id.tv_asd_four:
                chooseViewPager(3);
                break;
            case R.id.iv_asd_back:
                forBack();
                break;
            // The selector opens only when a root department was passed in; otherwise a click on
            // the name does nothing.
            case R.id.tv_asd_dptm_name:
                if (StringUtil.isNotEmpty(rootDept)) {
                    selectDepartment(gTV(R.id.tv_asd_dptm_name));
                }
                break;
            case R.id.tv_asd_yihg:
                // Checks the "fq_gzt_sj_yjhg" permission; if it is granted, TaskScoreActiity opens
                // with the same root department extras, otherwise a toast is shown.
                if (Utils.havePermissions(mContext, false, "fq_gzt_sj_yjhg")) {
                    startActivity(new Intent(mContext, TaskScoreActiity.class).putExtra("rootDeptName", rootDeptName).putExtra("rootDept", rootDept));
                } else {
                    Utils.showToast(StatisticDataActiity.this, "您还没有权限!");
                }
                break;
            // The help texts follow the field position, which translatAnim keeps equal to the last
            // chosen page; for a value outside 0 to 3 the bundle stays empty.
            case R.id.iv_fhp_help_explain:
                Bundle bundle = new Bundle();
                switch (position) {
                    case 0:
                        bundle.putStringArray("title", businessTitles);
                        bundle.putStringArray("body", businessBodys);
                        break;
                    case 1:
                        bundle.putStringArray("title", vacantTitles);
                        bundle.putStringArray("body", vacantBodys);
                        break;
                    case 2:
                        bundle.putStringArray("title", financeTitles);
                        bundle.putStringArray("body", financeBodys);
                        break;
                    case 3:
                        bundle.putStringArray("title", userTitles);
                        bundle.putStringArray("body", userBodys);
                        break;
                    default:
                        break;
                }
                startActivity(new Intent(this, HelptextActivity.class).putExtras(bundle));
                break;
            default:
                break;
        }
    }

    /**
     * The parameter shadows the field on purpose: translatAnim reads the old field as the
     * animation start and only then stores the new index, so the call order matters. Moving from 1
     * to 3 with animLength 270 slides from 270 to 810. An index outside 0 to 3 throws in
     * buttonList.get. Choosing the same tab again still resends the filter and refreshes.
     */
    private void chooseViewPager(int position) {
        ((ViewPager) getView(R.id.vp_asd_pager)).setCurrentItem(position, false);
        setTextViewColor(buttonList.get(position));
        translatAnim(position);
        // Each page's fragment receives the filter only when its tab is chosen, so a selector
        // change made on another page reaches it here.
        if (position == 0) {
            businessStatisticFragment.setDeptAndAgent(departmentId, agentId);
            businessStatisticFragment.autoRefresh();
        } else if (1 == position) {
            vacantHouseCountFragment.setDeptAndAgent(departmentId, agentId);
            vacantHouseCountFragment.autoRefresh();
        } else if (2 == position) {
            financeCountFragment.setDeptAndAgent(departmentId, agentId);
            financeCountFragment.autoRefresh();
        } else if (3 == position) {
            userPortraitCountFragment.setDeptAndAgent(departmentId, agentId);
            userPortraitCountFragment.autoRefresh();
        }
    }

    private void translatAnim(int selectItems) {
        // Animates translationX over 400 ms from the previous slot (field position) to the chosen
        // one.
        ObjectAnimator.ofFloat(getView(R.id.ll_asd_view), "translationX", position * animLength, animLength * selectItems).setDuration(400).start();
        position = selectItems;
    }

    /**
     * The previous label gets green_9fe4ae and the new one white; when both are the same view, the
     * second call wins and it ends up white.
     */
    private void setTextViewColor(TextView textView) {
        if (this.textView != null) {
            this.textView.setTextColor(getResources().getColor(R.color.green_9fe4ae));
        }
        textView.setTextColor(getResources().getColor(R.color.white));
        this.textView = textView;
    }

    /**
     * Only stores the flag in initLoading.
     */
    public void setInitLoading(boolean loading) {
        initLoading = loading;
    }

    /**
     * Returns the index of the visible page. The selection callbacks use
     * it to pick which fragment to notify.
     */
    public int getCurrentPage() {
        return ((ViewPager) getView(R.id.vp_asd_pager)).getCurrentItem();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens the selector popup with the "fq_gzt_sj_lbck" permission key, attached to the title and
     * background views. Each selection callback rewrites departmentId/agentId and notifies only
     * the visible page's fragment through its countDataDptmClickListenerInterface. Other pages
     * pick up the new filter later through chooseViewPager.
     */
    private void selectDepartment(final TextView textView) {
        new DepartmentAndPersonSelectPopupWindow(mContext, "fq_gzt_sj_lbck",
                new DepartmentAndPersonSelectListenerInterface() {
                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public void onClickSelectPerson(PopupDepartmentBean bean) {
                        // The label and the filter are updated separately: a name without an id
                        // changes the text but leaves the filter as it was.
                        if (StringUtil.isNotEmpty(bean.getPersonName())) {
                            textView.setText(bean.getPersonName());
                        }
                        if (StringUtil.isNotEmpty(bean.getPersonId())) {
                            // Choosing a person clears the department, so only agentId carries the
                            // filter.
                            departmentId = "";
                            agentId = bean.getPersonId();
                            if (getCurrentPage() == 0) {
                                // When the fragment has no listener set, nothing is refreshed now,
                                // but the updated fields still reach it on its next
                                // chooseViewPager.
                                if (businessStatisticFragment.countDataDptmClickListenerInterface != null) {
                                    businessStatisticFragment.countDataDptmClickListenerInterface.onPersonnelClick(bean.getPersonId());
                                    businessStatisticFragment.countDataDptmClickListenerInterface.onNetworkRequest();
                                }
                            } else if (1 == getCurrentPage()) {
                                if (vacantHouseCountFragment.countDataDptmClickListenerInterface != null) {
                                    vacantHouseCountFragment.countDataDptmClickListenerInterface.onPersonnelClick(bean.getPersonId());
                                    vacantHouseCountFragment.countDataDptmClickListenerInterface.onNetworkRequest();
                                }
                            } else if (2 == getCurrentPage()) {
                                if (financeCountFragment.countDataDptmClickListenerInterface != null) {
                                    financeCountFragment.countDataDptmClickListenerInterface.onPersonnelClick(bean.getPersonId());
                                    financeCountFragment.countDataDptmClickListenerInterface.onNetworkRequest();
                                }
                            } else if (3 == getCurrentPage()) {
                                if (userPortraitCountFragment.countDataDptmClickListenerInterface != null) {
                                    userPortraitCountFragment.countDataDptmClickListenerInterface.onPersonnelClick(bean.getPersonId());
                                    userPortraitCountFragment.countDataDptmClickListenerInterface.onNetworkRequest();
                                }
                            }
                        }
                    }

                    @Override
                    public void onClickSelectThisDepartment(PopupDepartmentBean bean) {
                        if (StringUtil.isNotEmpty(bean.getDepartmentName())) {
                            textView.setText(bean.getDepartmentName());
                        }
                        if (StringUtil.isNotEmpty(bean.getDepartmentId())) {
                            // Choosing a department clears the person, the opposite of the person
                            // case.
                            departmentId = bean.getDepartmentId();
                            agentId = "";
                            if (getCurrentPage() == 0) {
                                if (businessStatisticFragment.countDataDptmClickListenerInterface != null) {
                                    businessStatisticFragment.countDataDptmClickListenerInterface.onDepartmentClick(bean.getDepartmentId());
                                    businessStatisticFragment.countDataDptmClickListenerInterface.onNetworkRequest();
                                }
                            } else if (1 == getCurrentPage()) {
                                if (vacantHouseCountFragment.countDataDptmClickListenerInterface != null) {
                                    vacantHouseCountFragment.countDataDptmClickListenerInterface.onDepartmentClick(bean.getDepartmentId());
                                    vacantHouseCountFragment.countDataDptmClickListenerInterface.onNetworkRequest();
                                }
                            } else if (2 == getCurrentPage()) {
                                if (financeCountFragment.countDataDptmClickListenerInterface != null) {
                                    financeCountFragment.countDataDptmClickListenerInterface.onDepartmentClick(bean.getDepartmentId());
                                    financeCountFragment.countDataDptmClickListenerInterface.onNetworkRequest();
                                }
                            } else if (3 == getCurrentPage()) {
                                if (userPortraitCountFragment.countDataDptmClickListenerInterface != null) {
                                    userPortraitCountFragment.countDataDptmClickListenerInterface.onDepartmentClick(bean.getDepartmentId());
                                    userPortraitCountFragment.countDataDptmClickListenerInterface.onNetworkRequest();
                                }
                            }
                        }

                    }

                    // Both of these selections are ignored; the filter and the label stay as they
                    // are.
                    @Override
                    public void onClickAnyDepartment(PopupDepartmentBean bean) {

                    }

                    @Override
                    public void onClickBackingOut(PopupDepartmentBean bean) {

                    }

                    // "All" sets the label back to the user's nickname and clears both filter
                    // fields. The visible fragment gets empty department and person ids before it
                    // is asked to request data again.
                    @Override
                    public void onClickAllDepartment() {
                        if (BaseApplication.getCurrentUser() != null) {
                            if (StringUtil.isNotEmpty(BaseApplication.getCurrentUser().getNickName())) {
                                textView.setText(BaseApplication.getCurrentUser().getNickName());
                            }
                        }
                        departmentId = "";
                        agentId = "";
                        if (getCurrentPage() == 0) {
                            if (businessStatisticFragment.countDataDptmClickListenerInterface != null) {
                                businessStatisticFragment.countDataDptmClickListenerInterface.onDepartmentClick("");
                                businessStatisticFragment.countDataDptmClickListenerInterface.onPersonnelClick("");
                                businessStatisticFragment.countDataDptmClickListenerInterface.onNetworkRequest();
                            }
                        } else if (1 == getCurrentPage()) {
                            if (vacantHouseCountFragment.countDataDptmClickListenerInterface != null) {
                                vacantHouseCountFragment.countDataDptmClickListenerInterface.onDepartmentClick("");
                                vacantHouseCountFragment.countDataDptmClickListenerInterface.onPersonnelClick("");
                                vacantHouseCountFragment.countDataDptmClickListenerInterface.onNetworkRequest();
                            }
                        } else if (2 == getCurrentPage()) {
                            if (financeCountFragment.countDataDptmClickListenerInterface != null) {
                                financeCountFragment.countDataDptmClickListenerInterface.onDepartmentClick("");
                                financeCountFragment.countDataDptmClickListenerInterface.onPersonnelClick("");
                                financeCountFragment.countDataDptmClickListenerInterface.onNetworkRequest();
                            }
                        } else if (3 == getCurrentPage()) {
                            if (userPortraitCountFragment.countDataDptmClickListenerInterface != null) {
                                userPortraitCountFragment.countDataDptmClickListenerInterface.onDepartmentClick("");
                                userPortraitCountFragment.countDataDptmClickListenerInterface.onPersonnelClick("");
                                userPortraitCountFragment.countDataDptmClickListenerInterface.onNetworkRequest();
                            }
                        }

                    }
                }
        ).init(gV(R.id.rl_asd_title), gV(R.id.v_asd_background));
    }

    /**
     * Returns the live palette list filled in initData; it is empty until initData has run.
     */
    public List<Integer> getPieChartColorList() {
        return pieChartColors;
    }
}
