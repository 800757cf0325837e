/*
 * Shows the vote details of one match as two swipeable pages, blue team first and red team second.
 * Both fragments receive the LeiTiBean from the "leitaibeans" intent extra. The tabs are built
 * from the ViewPager and labelled from the names array by index. Moving to a page asks that team's
 * fragment to refresh, but only while its list is still empty.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.LeiTiBean;
import com.ralnedor.pms.ui.fragment.BlueTeamVoteDetailsFragment;
import com.ralnedor.pms.ui.fragment.RedTeamVoteDetailsFragment;

import java.util.ArrayList;

/**
 * 投票详情
 */
public class VoteDetailsActivity extends BaseActivity {

	private ViewPager vp_av_viewPager;
	private ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();

	private int mCurrentPagePos = 0;

	private LeiTiBean leitaibean;


	/**
	 * The order must match the order of mFragmentList, because tab i is labelled with names[i].
	 * Index 0 is the blue team and index 1 is the red team.
	 */
	private int names[] = { R.string.blue_team, R.string.red_team };

	private BlueTeamVoteDetailsFragment blueTeam;
	private RedTeamVoteDetailsFragment redTeam;


	@Override
	protected void initView(Bundle savedInstanceState) {
		mContext = this;
		View view = View.inflate(this, R.layout.activity_votedetails, null);

		chooseTitle(3);

		addViewToParentLayout(view);

		vp_av_viewPager = (ViewPager) gV(R.id.vp_av_viewPager);
	}

	@Override
	protected void initTitleBar() {
		addStatusBar(v_tfour_status_bar);
	}

	@Override
	protected void initData() {
		// If the extra is absent, both fragments receive a null bean.
		if (getIntent() != null)
			leitaibean = (LeiTiBean) getIntent().getSerializableExtra("leitaibeans");
		// 初始化背景
		gV(R.id.activityMain_mRootView).setBackgroundResource(R.drawable.fightbackground);
		gV(R.id.rl_ttl_background).setBackgroundResource(R.color.ban);

		// Both fragments get the same bean before they are added to the pager.
		blueTeam = new BlueTeamVoteDetailsFragment();
		redTeam = new RedTeamVoteDetailsFragment();
		blueTeam.setLeitaibean(leitaibean);
		redTeam.setLeitaibean(leitaibean);

		mFragmentList.add(blueTeam);
		mFragmentList.add(redTeam);

		// Adapter
		FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return mFragmentList.get(position);
			}

			@Override
			public int getCount() {
				return mFragmentList.size();
			}
		};

		vp_av_viewPager.setAdapter(mFragmentPagerAdapter);
		// A limit of 4 is more than the two pages, so both fragments are kept alive when the user
		// swipes between them.
		vp_av_viewPager.setOffscreenPageLimit(4);
		mTabLayout.setxTabDisplayNum(4);
		mTabLayout.setupWithViewPager(vp_av_viewPager);

		// setupWithViewPager creates one tab per adapter page, which is two here. That matches the
		// two entries in names, so the index stays in range.
		for (int i = 0; i < mTabLayout.getTabCount(); i++) {
			mTabLayout.getTabAt(i).setText(names[i]);
		}

		// tab监听
		vp_av_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				chooseViewPager(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		vp_av_viewPager.setCurrentItem(0);
	}

	@Override
	protected void initOnclickListenter() {
		iv_tfour_back.setOnClickListener(this);
	}

	@Override
	protected void OnKeyDown(int keyCode, KeyEvent event) {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_ttl_back:
				finish();
				break;
			default:
				break;
		}
	}

	/**
	 * A page that already holds data is not reloaded when the user returns to it. Only a page with
	 * an empty list calls autoRefresh.
	 */
	private void chooseViewPager(int position) {
		if (position == 0) {
            if (blueTeam.getListSize() == 0)
                blueTeam.autoRefresh();
		} else if (position == 1) {
            if (redTeam.getListSize() == 0)
                redTeam.autoRefresh();
		}
	}
}
