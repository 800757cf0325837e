/*
 * Hosts a two-page swiper: page 0 is the message list and page 1 is the arena list of
 * `MessageBookFragment`. The two title labels switch pages and recolor the title bar and
 * background. Page swipes go through `chooseViewPager`, which applies the same colors and also
 * sets the label text colors. A static instance is handed out by `getInstance` and replaced in
 * `onCreateView`, and `position` picks the page shown when the view is built. Analytics page
 * tracking follows `onResume` and `onPause`.
 */
package com.ralnedor.pms.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseApplication;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.ui.activity.PushRemindListActivity;
import com.ralnedor.pms.ui.widget.DragPointView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment implements View.OnClickListener {

    private View view;
    private ViewPager vp_fm_viewPager;
    private RelativeLayout rl_fm_tstx;
    private RelativeLayout rl_war_title;
    private int position = 0;
    /**
     * Set by `getInstance` and overwritten in `onCreateView`, so it holds the last fragment whose
     * view was created.
     */
    private static MessageFragment instance = null;
    private DragPointView iv_fm_txnum;
    private Context mContext;
    private LinearLayout ll_message;

    /**
     * Creates a fragment only when none exists yet; later calls return the stored instance.
     */
    public static MessageFragment getInstance() {
        if (instance == null)
            instance = new MessageFragment();
        return instance;
    }

    /**
     * Takes effect only if called before `onCreateView`, because `initData` reads it once. After
     * that, use `setPagerItem`.
     */
    public void setFragmentPosition(int positions) {
        position = positions;
    }

    /**
     * Holds the two child pages. Each is created once and reused when the view is rebuilt.
     */
    private List<Fragment> fragmentList = new ArrayList<>(4);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_message, container, false);
        // Makes this fragment the one `getInstance` returns from now on.
        instance = this;
        mContext = getActivity();
        initView();
        initData();
        initOnclickListenter();
        return view;
    }

    private void initView() {
        vp_fm_viewPager = (ViewPager) view.findViewById(R.id.vp_fm_viewPager);
        rl_fm_tstx = (RelativeLayout) view.findViewById(R.id.rl_fm_tstx);
        rl_war_title = (RelativeLayout) view.findViewById(R.id.rl_war_title);
        iv_fm_txnum = (DragPointView) view.findViewById(R.id.iv_fm_txnum);
        ll_message = (LinearLayout) view.findViewById(R.id.ll_message);
    }


    private void initData() {

        //透明状态栏时设置状态栏占位高度
        if (Constants.STATUS_BAR_IS_TRANSPARENT) {
            // The placeholder view takes the status bar height, so content sits below a
            // transparent status bar.
            View v_status_bar = view.findViewById(R.id.v_fm_status_bar);
            v_status_bar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lf = v_status_bar.getLayoutParams();
            lf.height = Constants.STATUS_BAR_HEIGHT;
            v_status_bar.setLayoutParams(lf);
        }
        // Filled only when empty, so a rebuilt view reuses the same child fragments instead of
        // adding duplicates.
        if (fragmentList.isEmpty()) {
            fragmentList.add(0, new MessageListFragment());
            fragmentList.add(1, new MessageBookFragment());
        }
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        vp_fm_viewPager.setAdapter(mFragmentPagerAdapter);
        // Keeps both pages alive while the other is shown, so the arena list keeps its loaded
        // data.
        vp_fm_viewPager.setOffscreenPageLimit(2);
        vp_fm_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                chooseViewPager(position);
            }


            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // Opens the page chosen through `setFragmentPosition`, or page 0 by default.
        vp_fm_viewPager.setCurrentItem(position, true);

    }

    private void initOnclickListenter() {
        view.findViewById(R.id.iv_fm_book).setOnClickListener(this);
        view.findViewById(R.id.tv_fm_message).setOnClickListener(this);
        view.findViewById(R.id.tv_fm_book).setOnClickListener(this);
        rl_fm_tstx.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the `onPause` calls below so that this page's visible time is recorded.
        MobclickAgent.onResume(getActivity());
        MobclickAgent.onPageStart("MessageFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd("MessageFragment");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_fm_message:
                rl_war_title.setBackgroundResource(R.drawable.background_title_blue);
                ll_message.setBackgroundResource(R.color.f1f1f1);
                // Switching pages fires `onPageSelected`, which calls `chooseViewPager` to set the
                // label colors.
                vp_fm_viewPager.setCurrentItem(0, true);
                break;
            case R.id.tv_fm_book:
                // Records an arena-tab event tagged with the current user's `getGcid()` value.
                MobclickAgent.onEvent(mContext, "APP_LEITAI_TIME", BaseApplication.getCurrentUser().getGcid());
                ll_message.setBackgroundResource(R.drawable.fightbackground);
                rl_war_title.setBackgroundResource(R.color.ban);
                vp_fm_viewPager.setCurrentItem(1, true);
                break;
            case R.id.rl_fm_tstx://推送提醒
                startActivity(new Intent(mContext, PushRemindListActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Only pages 0 and 1 are handled; any other index leaves the colors unchanged.
     */
    public void chooseViewPager(int position) {
        switch (position) {
            case 0:
                rl_war_title.setBackgroundResource(R.drawable.background_title_blue);
                ll_message.setBackgroundResource(R.color.f1f1f1);
                ((TextView) view.findViewById(R.id.tv_fm_message)).setTextColor(getResources().getColor(R.color.white));
                ((TextView) view.findViewById(R.id.tv_fm_book)).setTextColor(getResources().getColor(R.color.login_white));
                break;
            case 1:
                ll_message.setBackgroundResource(R.drawable.fightbackground);
                rl_war_title.setBackgroundResource(R.color.ban);
                ((TextView) view.findViewById(R.id.tv_fm_book)).setTextColor(getResources().getColor(R.color.white));
                ((TextView) view.findViewById(R.id.tv_fm_message)).setTextColor(getResources().getColor(R.color.login_white));
                break;

        }
    }

    /**
     * Requires the view to have been created, because the pager is found in `initView`.
     */
    public void setPagerItem(int position) {
        vp_fm_viewPager.setCurrentItem(position, true);
    }

}
