/*
 * Hosts three attendance tabs (punch clock, leave application and leave statistics) in a paging
 * container, switched from a bottom bar of three icon and label pairs. initView binds the views.
 * initData reads the start tab and a page index from the intent, builds the fragments and adapter,
 * then highlights and selects the start tab through chooseViewPager. Bar taps go through onClick,
 * which opens the second or third tab only once a clock style with a non-empty id has been stored
 * through setClockStyle. Otherwise it asks the punch fragment to fetch the style again.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.ClockStyle;
import com.ralnedor.pms.ui.fragment.ApplyLeaveFragment;
import com.ralnedor.pms.ui.fragment.LeaveStatisticsFragment;
import com.ralnedor.pms.ui.fragment.PunchClockFragment;
import com.ralnedor.pms.ui.widget.CustomViewPager;
import com.ralnedor.pms.utils.Anim;
import com.ralnedor.pms.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤打卡报名一级页面<br>
 */
public class AttendancePunchClockActivity extends BaseActivity {

    //imageView
    private ImageView iv_cow_clock_in, iv_cow_apply_for, iv_cow_counting;
    //textView
    private TextView tv_cow_clock_in, tv_cow_apply_for, tv_cow_counting;
    //ViewPager
    private CustomViewPager vp_cow_viewpager;
    //list集合
    private List<Fragment> fragmentList = new ArrayList<>();

    //找的页面
    private PunchClockFragment punchClockFragment;
    private ApplyLeaveFragment applyLeaveFragment;
    private LeaveStatisticsFragment leaveStatisticsFragment;
    /**
     * The bar icon and label currently shown as selected, kept so that the next switch can turn
     * them grey.
     */
    private ImageView imageView;
    private TextView textView;
    //下个页面需要的参数
    private ClockStyle clockStyle;
    /**
     * Index of the selected tab. modifyImageView reads it before chooseViewPager overwrites it, so
     * during a switch it names the tab being left.
     */
    private int position = 0;


    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = getApplicationContext();
        View view = View.inflate(mContext, R.layout.activity_attendancepunchclock, null);
        removeTitle();
        addViewToParentLayout(view);
        iv_cow_clock_in = (ImageView) view.findViewById(R.id.iv_cow_clock_in);
        tv_cow_clock_in = (TextView) view.findViewById(R.id.tv_cow_clock_in);
        iv_cow_apply_for = (ImageView) view.findViewById(R.id.iv_cow_apply_for);
        tv_cow_apply_for = (TextView) view.findViewById(R.id.tv_cow_apply_for);
        iv_cow_counting = (ImageView) view.findViewById(R.id.iv_cow_counting);
        tv_cow_counting = (TextView) view.findViewById(R.id.tv_cow_counting);
        // Looked up on the activity rather than on the inflated view, so it relies on
        // addViewToParentLayout having attached the layout first.
        vp_cow_viewpager = (CustomViewPager) findViewById(R.id.vp_cow_viewpager);
    }

    @Override
    protected void initData() {
        //获得传过来的参数
        int page = 0;
        // Missing extras make getExtras() return null, and the exception is swallowed. Position
        // and page then stay 0, so the punch clock tab opens.
        try {
            position = getIntent().getExtras().getInt("position");
            page = getIntent().getExtras().getInt("page");
        } catch (Exception e) {
        }

        //初始化fragment
        punchClockFragment = new PunchClockFragment();
        applyLeaveFragment = new ApplyLeaveFragment();
        leaveStatisticsFragment = new LeaveStatisticsFragment();

        // The page index from the intent goes only to the leave application fragment.
        applyLeaveFragment.setPageIndex(page);

        //添加到list集合中
        fragmentList.add(punchClockFragment);
        fragmentList.add(applyLeaveFragment);
        fragmentList.add(leaveStatisticsFragment);

        //vp_cow_viewpager的适配器
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            //获得当前的fragment
            public Fragment getItem(int position) {
                // Returns the instances built above instead of creating new ones, so list order
                // fixes the tab indexes 0, 1 and 2 used by onClick and chooseViewPager.
                return fragmentList.get(position);
            }

            //告诉父容器,有多个子元素
            public int getCount() {
                return fragmentList.size();
            }
        };

        //给vp_cow_viewpager设置适配器
        vp_cow_viewpager.setAdapter(mFragmentPagerAdapter);
        // A limit of 4 is more than the three pages, so no fragment's view is torn down by paging.
        // OnKeyDown and getClockStyle call into these fragments at any time.
        vp_cow_viewpager.setOffscreenPageLimit(4);

        //传过来的参数是多少就显示哪个fragment
        if (position == 0) {
            // Presetting the start tab here makes the first chooseViewPager call find the same
            // icon in modifyImageView and return without greying anything.
            imageView = iv_cow_clock_in;
            textView = tv_cow_clock_in;
        } else if (position == 1) {
            imageView = iv_cow_apply_for;
            textView = tv_cow_apply_for;
            // Only the fragment of the start tab is flagged for initial loading.
            applyLeaveFragment.setInitLoading(true);
        } else if (position == 2) {
            imageView = iv_cow_counting;
            textView = tv_cow_counting;
            leaveStatisticsFragment.setInitLoading(true);
        }

        //转到这个fragment
        chooseViewPager(position);
    }

    @Override
    protected void initOnclickListenter() {
        findViewById(R.id.ll_cow_clock_in).setOnClickListener(this);
        findViewById(R.id.ll_cow_apply_for).setOnClickListener(this);
        findViewById(R.id.ll_cow_counting).setOnClickListener(this);
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the statistics drawer if it is open, and only a second press leaves
        // the activity.
        if (leaveStatisticsFragment.isDrawerOpen()) {
            leaveStatisticsFragment.closeDrawer();
        } else {
            AttendancePunchClockActivity.this.finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 设置需要的参数
     *
     * @param clockStyle
     */
    public void setClockStyle(ClockStyle clockStyle) {
        this.clockStyle = clockStyle;
    }

    /**
     * 获得打卡样式
     *
     * @return
     */
    public ClockStyle getClockStyle() {
        // When the style is missing or its id is empty, a fetch is started, but the current value
        // is still returned right away, so callers can get null.
        if (clockStyle == null || !StringUtil.isNotEmpty(clockStyle.getId())) {
            //重新获取打卡样式
            punchClockFragment.getStyle();
        }
        return clockStyle;
    }

    //按钮点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cow_clock_in:
                //传下去的是0
                chooseViewPager(0);
                break;
            // The second and third tabs need a stored style with a non-empty id. Without one, the
            // tap only triggers another style fetch and the tab stays unchanged.
            case R.id.ll_cow_apply_for:
                //打卡样式不为空且id为空
                if (clockStyle != null && StringUtil.isNotEmpty(clockStyle.getId())) {
                    //传下去的是1
                    chooseViewPager(1);
                } else {
                    //重新获取打卡样式
                    punchClockFragment.getStyle();
                }
                break;
            case R.id.ll_cow_counting:
                //打卡样式不为空且id为空
                if (clockStyle != null && StringUtil.isNotEmpty(clockStyle.getId())) {
                    //传下去的是2
                    chooseViewPager(2);
                } else {
                    //重新获取打卡样式
                    punchClockFragment.getStyle();
                }
                break;
        }
    }

    /**
     * 初始化之后在某个方法上设置转到那个fragment
     *
     * @param position
     */
    private void chooseViewPager(int position) {
        //初始化之后在某个方法上设置转到那个fragment
        if (position == 0) {
            // The order matters. The helpers must run before this.position is updated. For
            // example, on tab 0 with tab 2 tapped, modifyImageView still sees position 0 and sets
            // the old icon to clock_in_gray. Only then does position become 2.
            iv_cow_clock_in.setImageResource(R.drawable.clock_in_green);
            setTextViewColor(tv_cow_clock_in);
            modifyImageView(iv_cow_clock_in);
            Anim.jellyElastanAnim(findViewById(R.id.ll_cow_clock_in));
        } else if (position == 1) {
            iv_cow_apply_for.setImageResource(R.drawable.apply_for_green);
            setTextViewColor(tv_cow_apply_for);
            modifyImageView(iv_cow_apply_for);
            Anim.jellyElastanAnim(findViewById(R.id.ll_cow_apply_for));
        } else if (position == 2) {
            iv_cow_counting.setImageResource(R.drawable.counting_green);
            setTextViewColor(tv_cow_counting);
            modifyImageView(iv_cow_counting);
            Anim.jellyElastanAnim(findViewById(R.id.ll_cow_counting));
        }

        // Index values other than 0 to 2 skip every highlight branch but still reach the pager.
        vp_cow_viewpager.setCurrentItem(position);
        //当前的是几
        this.position = position;
    }

    /**
     * 修改tv的颜色
     *
     * @param textView
     */
    private void setTextViewColor(TextView textView) {

        //不为空就设置灰色
        if (this.textView != null) {
            // The previous label turns grey first. When the same label is selected again, the
            // green set just after overrides it.
            this.textView.setTextColor(getResources().getColor(R.color.gray));
        }

        //我们当前的设置绿色
        textView.setTextColor(getResources().getColor(R.color.green_new));
        // Remembered so that the next call can grey this label.
        this.textView = textView;
    }

    /**
     * 修改图片
     *
     * @param imageView
     */
    private void modifyImageView(ImageView imageView) {

        //不为空的时候为灰色
        if (this.imageView != null) {

            //相等的时候返回
            if (imageView == this.imageView) {
                // Reselecting the current tab keeps the green icon that chooseViewPager has just
                // set.
                return;
            }

            //上次的图片变为灰色
            if (position == 0) {
                this.imageView.setImageResource(R.drawable.clock_in_gray);
            } else if (position == 1) {
                this.imageView.setImageResource(R.drawable.apply_for_gray);
            } else if (position == 2) {
                this.imageView.setImageResource(R.drawable.counting_gray);
            }
        }

        // Remembered so that the next switch greys this icon, using the drawable that matches
        // position.
        this.imageView = imageView;
    }
}
