/*
 * Shows tenant and owner contract lists as two pages of a ViewPager under a tab bar, and adds a
 * search icon to the title bar. initData picks the starting page from the MOVE extra, marks that
 * fragment as loading, builds the pager and tabs, then jumps to that page. The page field is
 * shared. Page changes update it and refresh a fragment that has no list yet, and the search popup
 * uses it to choose which fragment gets the query and the refresh.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.interfaces.SearchPopupListenerInterface;
import com.ralnedor.pms.ui.fragment.MyOwnerContractFragment;
import com.ralnedor.pms.ui.fragment.MyTenantContractFragment;
import com.ralnedor.pms.ui.widget.SearchPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class MyContractActivity extends BaseActivity {
	private ViewPager vp_ahs_viewPager;
	private String move = "";

	private MyTenantContractFragment zukeFragment;//租客
	private MyOwnerContractFragment yezhuFragment;//业主
	private ImageView imageSearch;
	int page = 0;// 当前页：0是租客，1是业主

	private List<Fragment> mFragmentList = new ArrayList<>();
	/**
	 * Tab titles by page index; initData reads them by tab index, so their number must match
	 * mFragmentList.
	 */
	private Integer[] tablaNames = {R.string.Tenant, R.string.Owner};

	@Override
	protected void initView(Bundle savedInstanceState) {
		mContext = this;
		chooseTitle(3);
		View view = View.inflate(mContext, R.layout.layout_viewpager, null);
		addViewToParentLayout(view);
		vp_ahs_viewPager = (ViewPager) findViewById(R.id.vp_lvp_viewpager);

	}

	@Override
	protected void initTitleBar() {
		addStatusBar(v_tfour_status_bar);
		LinearLayout ll_ttl_rParent = (LinearLayout) findViewById(R.id.ll_ttl_rParent);
		imageSearch = new ImageView(mContext);
		// The params are first created as wrap/match, then read back and overridden to a px_90
		// square. Sizes and padding come from dimension resources through getCount.
		android.view.ViewGroup.LayoutParams para = new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		imageSearch.setLayoutParams(para);
		para = imageSearch.getLayoutParams();
		para.height = getCount(R.dimen.px_90);
		para.width = getCount(R.dimen.px_90);
		imageSearch.setLayoutParams(para);
		imageSearch.setPadding(getCount(R.dimen.px_22), getCount(R.dimen.px_26), getCount(R.dimen.px_30), getCount(R.dimen.px_26));
		imageSearch.setImageDrawable(getResources().getDrawable(R.drawable.search_white));
		ll_ttl_rParent.addView(imageSearch);
	}

	@Override
	protected void initData() {
		move = this.getIntent().getExtras().getString("MOVE");
		// Only "1" selects the owner page; "0" or any other value keeps page 0.
		if (move.equals("1")) {
			page = 1;
		} else if (move.equals("0")) {
			page = 0;
		}
		zukeFragment = new MyTenantContractFragment();
		yezhuFragment = new MyOwnerContractFragment();

		// Only the fragment for the starting page is marked as loading before the pager is built.
		if (page == 0) {
			zukeFragment.setLoading(true);
		} else if (page == 1) {
			yezhuFragment.setLoading(true);
		}

		mFragmentList.add(zukeFragment);
		mFragmentList.add(yezhuFragment);

		FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			//通过position位置来判断显示哪个页面
			@Override
			public Fragment getItem(int position) {
				return mFragmentList.get(position);
			}

			@Override
			public int getCount() {
				return mFragmentList.size();
			}

		};
		vp_ahs_viewPager.setAdapter(mFragmentPagerAdapter);
		// 设置缓存页面，当前页面的相邻N各页面都会被缓存
		vp_ahs_viewPager.setOffscreenPageLimit(2);
		mTabLayout.setSelectedTabIndicatorHeight(0);
		mTabLayout.setxTabDisplayNum(2);
		mTabLayout.setupWithViewPager(vp_ahs_viewPager);
		for (int i = 0; i < mTabLayout.getTabCount(); i++) {
			mTabLayout.getTabAt(i).setText(tablaNames[i]);
		}

		// Registered before setCurrentItem below, so a jump to page 1 passes through
		// chooseViewPager.
		vp_ahs_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				chooseViewPager(position);//当滑动ViewPager的时候  也改变这个页面对应的listvew
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		vp_ahs_viewPager.setCurrentItem(page);
	}

	@Override
	protected void initOnclickListenter() {
		iv_tfour_back.setOnClickListener(this);
		imageSearch.setOnClickListener(new SearchOnClickListener());

	}

	@Override
	protected void OnKeyDown(int keyCode, KeyEvent event) {
		forBack();
	}

	/**
	 * 返回时
	 */
	private void forBack() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Only this id closes the screen from a click.
			case R.id.iv_ttl_back:
				forBack();
				break;
		}
	}

	private void chooseViewPager(int position) {
		// page is kept in step with the pager so that the search popup targets the visible
		// fragment. A fragment is refreshed only when haveList returns false, so returning to a
		// filled page keeps its list.
		page = position;
		switch (position) {
			case 0:
				if (!zukeFragment.haveList()) {
					zukeFragment.setLoading(true);
					zukeFragment.autoRefresh();
				}
				break;
			case 1:
				if (!yezhuFragment.haveList()) {
					yezhuFragment.setLoading(true);
					yezhuFragment.autoRefresh();
				}
				break;
		}
		vp_ahs_viewPager.setCurrentItem(page);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public class SearchOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The popup starts with the current fragment's likeName; page 0 means tenant and any
			// other value means owner.
			SearchPopupWindow searchPopupWindow = new SearchPopupWindow(MyContractActivity.this);
			if (page == 0) {
				searchPopupWindow.setText(zukeFragment.getLikeName());
			} else {
				searchPopupWindow.setText(yezhuFragment.getLikeName());
			}


			searchPopupWindow.setHint("请输入房源地址、编号、房号!");
			searchPopupWindow.setSearchListener(new SearchPopupListenerInterface() {
				@Override
				public void onDismiss() {
				}

				@Override
				public void onSearch(String str) {
					// page is read when the search runs, so the query goes to the fragment visible
					// at that moment, which stores it and reloads.
					if (page == 0) {
						zukeFragment.setLikeName(str);
						zukeFragment.autoRefresh();
					} else {
						yezhuFragment.setLikeName(str);
						yezhuFragment.autoRefresh();
					}
				}
			}).init(gV(R.id.rl_ttl_background), gV(R.id.v_lvp_background));
		}
	}

}
