/*
 * Shows four pages of the same contract-list fragment in a ViewPager linked to a tab bar, and
 * gives each fragment a different status code. It opens on the page named by the "position" intent
 * extra, and only that page is flagged for loading at first. When the user swipes to another page,
 * that page is refreshed only if its list is still empty. The search button opens a popup filled
 * with the current page's search text; a submitted search is stored on that page's fragment and
 * refreshes it. The live activity is exposed through a static field so that choosePager and
 * getListData can be called on it.
 */
package com.ralnedor.pms.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.androidkun.xtablayout.XTabLayout;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.interfaces.SearchPopupListenerInterface;
import com.ralnedor.pms.ui.fragment.NoCompletedElectronicContractFragment;
import com.ralnedor.pms.ui.widget.SearchPopupWindow;

import java.util.ArrayList;
import java.util.List;

/*
 * 待完成的电子合同
 * */
public class NoCompletedElectronicContractActivity extends BaseActivity {

	/**
	 * Set in initView and cleared in onDestroy only while it still refers to this activity, so
	 * destroying an older instance does not wipe a newer one.
	 */
	public static NoCompletedElectronicContractActivity instance = null;

	// ==========================================================过度:各种组件
	private XTabLayout mTabLayout;
	private ViewPager vp_ctl_viewPager;// viewPager控件的
	private ImageView imageSearch;

	// ==========================================================过度:变量
	private int position = 0;// 默认tabLayout的第一个缺省值
	private List<NoCompletedElectronicContractFragment> fragmentList = new ArrayList<NoCompletedElectronicContractFragment>();// 存放Fragment的集合
	private NoCompletedElectronicContractFragment pactOne, pactTwo, pactThree, pactFour;// 子类的,数量对应错误就会报错!!!
	/**
	 * The tab-label loop reads names[i] for every tab that the four-item adapter produces;
	 * names.length also sets the offscreen limit and the tab display count.
	 */
	private int[] names = { R.string.to_be_confirmed, R.string.be_effective, R.string.come_into_force,
			R.string.have_been_abandoned };// 数组:展示的标题的,数量的对应错误就会报错!!!!

	@Override
	protected void initView(Bundle savedInstanceState) {
		mContext = this;
		instance = this;
		View view = View.inflate(mContext, R.layout.layout_green_tab_and_viewpager, null);
		addViewToParentLayout(view);

		mTabLayout = (XTabLayout) gV(R.id.tl_ctl_layout);
		vp_ctl_viewPager = (ViewPager) gV(R.id.vp_ctl_viewPager);

	}

	@Override
	protected void initTitleBar() {
		addStatusBar(findViewById(R.id.v_tfour_status_bar));

		tv_tfour_name.setText("待完成电子合同");

		imageSearch = (ImageView) findViewById(R.id.iv_tfour_pad11);
		imageSearch.setPadding(getCount(R.dimen.px_26), getCount(R.dimen.px_26), getCount(R.dimen.px_26),
				getCount(R.dimen.px_26));
		imageSearch.setImageDrawable(getResources().getDrawable(R.drawable.search_white));

	}

	@Override
	protected void initData() {
		// 初始化tabLayout的tab标签页
		try {// 包一层,防止传递下来的值,为空的!!!!为空的,直接捕获异常!!!!私有变量是0
			// A missing key gives getInt's default of 0, while a missing extras bundle throws and
			// is caught; values outside 0 to 3 are not rejected, and such a value leaves every
			// fragment without the loading flag.
			position = getIntent().getExtras().getInt("position");
		} catch (Exception e) {
			position = 0;
		}

		// 给fragment的声明变量赋值
		pactOne = new NoCompletedElectronicContractFragment();
		pactTwo = new NoCompletedElectronicContractFragment();
		pactThree = new NoCompletedElectronicContractFragment();
		pactFour = new NoCompletedElectronicContractFragment();

		// All four pages use the same fragment class and differ only in this code; the order 6, 7,
		// 9, 8 follows the tab order of names, not numeric order.
		pactOne.setStatusType("6");
		pactTwo.setStatusType("7");
		pactThree.setStatusType("9");
		pactFour.setStatusType("8");

		// 将子类Fragment存入集合中
		fragmentList.clear();
		// The list index is the page index that getItem, getViewPagerIndex and the search
		// callbacks rely on.
		fragmentList.add(0, pactOne);
		fragmentList.add(1, pactTwo);
		fragmentList.add(2, pactThree);
		fragmentList.add(3, pactFour);

		// 初始化适配器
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
		// 绑定适配器
		vp_ctl_viewPager.setAdapter(mFragmentPagerAdapter);
		// 增加页面的缓存
		vp_ctl_viewPager.setOffscreenPageLimit(names.length);
		// 一个固定结构
		mTabLayout.setxTabDisplayNum(names.length);
		// 作一个关联
		mTabLayout.setupWithViewPager(vp_ctl_viewPager);
		// The adapter supplies no page titles, so each tab's label is set here from names, one per
		// tab.
		for (int i = 0; i < mTabLayout.getTabCount(); i++) {
			mTabLayout.getTabAt(i).setText(names[i]);
		}

		// 初始页面标记为需要加载
		if (position == 0) {
			pactOne.setLoadingBoolean(true);
		} else if (position == 1) {
			pactTwo.setLoadingBoolean(true);
		} else if (position == 2) {
			pactThree.setLoadingBoolean(true);
		} else if (position == 3) {
			pactFour.setLoadingBoolean(true);
		}

		// 设置监听事件,各种情况
		vp_ctl_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position1, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position1) {
				chooseViewPager(position1);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		// 不管什么状态都要设置成这个值
		vp_ctl_viewPager.setCurrentItem(position);

	}

	@Override
	protected void initOnclickListenter() {
		iv_tfour_back.setOnClickListener(this);
		imageSearch.setOnClickListener(this);
	}

	/**
	* 描述：点击事件
	*/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_tfour_back:
			forBack();
			break;
		case R.id.iv_tfour_pad11:
			SearchPopupWindow searchPopupWindow = new SearchPopupWindow(this);
			// Fills the popup with the current page's stored search text, so each tab keeps its
			// own filter.
			searchPopupWindow.setText(fragmentList.get(getViewPagerIndex()).getLikeName());
			searchPopupWindow.setHint("请输入租客姓名、电话、地址、台账号、房号!");
			searchPopupWindow.setSearchListener(new SearchPopupListenerInterface() {
				@Override
				public void onSearch(String name) {
					// The page index is read again when the search is submitted, so the filter
					// goes to whichever page is showing at that moment.
					fragmentList.get(getViewPagerIndex()).setLikeName(name);
					fragmentList.get(getViewPagerIndex()).autoRefresh();
				}

				@Override
				public void onDismiss() {

				}
			}).init(gV(R.id.rl_tfour_background), gV(R.id.v_ctl_background));
			break;

		default:
			break;
		}
	}

	// 页面的跳转
	public void choosePager(int position) {
		// Scrolls with animation; the page change then triggers chooseViewPager for the new page.
		vp_ctl_viewPager.setCurrentItem(position, true);
	}

	// 获取当前
	public int getViewPagerIndex() {
		return vp_ctl_viewPager.getCurrentItem();
	}

	/*
	 * 	刷新页面的
	 * 	index:当前的页面状态
	 * */
	public void getListData(int index) {
		// Unlike chooseViewPager, this refreshes even when the list already has data; indexes
		// outside 0 to 3 do nothing.
		if (index == 0) {
			pactOne.autoRefresh();
		} else if (index == 1) {
			pactTwo.autoRefresh();
		} else if (index == 2) {
			pactThree.autoRefresh();
		} else if (index == 3) {
			pactFour.autoRefresh();
		}
	}

	// 返回键的!
	@Override
	protected void OnKeyDown(int keyCode, KeyEvent event) {
		// Every key event routed here finishes the activity, whatever its keyCode.
		forBack();
	}

	// 返回
	private void forBack() {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}

	// ==========================================================过度:最后自定义的区域
	// 视图界面的调用:
	private void chooseViewPager(int position) {
		if (position == 0) {
			// Refreshes only when the page has no rows yet, so returning to a loaded tab keeps its
			// existing data.
			if (pactOne.getList().size() < 1) {
				pactOne.autoRefresh();
			}
		} else if (position == 1) {
			if (pactTwo.getList().size() < 1) {
				pactTwo.autoRefresh();
			}
		} else if (position == 2) {
			if (pactThree.getList().size() < 1) {
				pactThree.autoRefresh();
			}
		} else if (position == 3) {
			if (pactFour.getList().size() < 1) {
				pactFour.autoRefresh();
			}
		}
	}

}
