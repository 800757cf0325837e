/*
 * Hosts five meter-reading list pages in a swipeable ViewPager with a scrollable tab strip. All
 * five fragments share one request object built from the launching intent's houseId, parentHouseId
 * and address. The public static instance lets other screens, such as the reading form, read those
 * ids, refresh a page or set the modify flag. A page loads its list the first time it is selected
 * while that list is empty. On back, if modify was set, it refreshes the first caller screen that
 * still has a live static instance, then finishes.
 */
package com.ralnedor.pms.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.CopyMeterRequestData;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.ui.fragment.CenterWaterMeterFragment;
import com.ralnedor.pms.ui.fragment.ElectricMeterFragment;
import com.ralnedor.pms.ui.fragment.GasMeterFragment;
import com.ralnedor.pms.ui.fragment.HotWaterMeterFragment;
import com.ralnedor.pms.ui.fragment.WaterMeterFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
@SuppressWarnings("deprecation")
public class CopyMeterActivity extends BaseActivity {
	
	/**
	 * Set in initView and reset to null in forBack; other screens reach this activity through it,
	 * so it is null before initView runs and after the user backs out.
	 */
	public static CopyMeterActivity instance = null;
	/**
	 * xTabLayout
	 */
	private XTabLayout tl_ctl_layout;
	/**
	 * vp_ctl_viewPager
	 */
	private ViewPager vp_ctl_viewPager;
	/**
	 * fragmentList
	 */
	private List<Fragment> fragmentList = new ArrayList<Fragment>();
	/**
	 * 各类表的页卡
	 */
	private WaterMeterFragment waterMeterFragment;
	/**
	 * These fields point at the same objects as fragmentList; the index-based methods below use
	 * them directly, mapping 0 to water through 4 to hot water.
	 */
	private ElectricMeterFragment electricMeterFragment;
	private GasMeterFragment gasMeterFragment;
	private CenterWaterMeterFragment centerWaterMeterFragment;
	private HotWaterMeterFragment hotWaterMeterFragment;
	/**
	 * position
	 */
	private int position = 0;
	
	/**
	 * Only stored and returned here, for other classes to share through getLikeName and
	 * setLikeName.
	 */
	private String likeName = "";
	
	/**
	 * Filled from intent extras in initData; a missing extra leaves the field null.
	 */
	private String houseId,parentHouseId,address;
	
	/**
	 * Set by onActivityResult and by the reading form after a successful save; forBack only
	 * refreshes caller screens when it is true.
	 */
	private boolean modify = false;
	
	public String getAddress() {
		return address;
	}

	public String getParentHouseId() {
		return parentHouseId;
	}

	public String getHouseId() {
		return houseId;
	}
	public void setModify(boolean modify){
		this.modify = modify;
	}
	
	@SuppressWarnings("boxing")
	@Override
	protected void initView(Bundle savedInstanceState) {
		
		mContext = this;
		instance = this;
		
		// The layout must be attached before the findViewById calls below, or they return null.
		addViewToParentLayout(R.layout.layout_green_tab_and_viewpager);
		
		tl_ctl_layout = (XTabLayout) findViewById(R.id.tl_ctl_layout);
		vp_ctl_viewPager = (ViewPager) findViewById(R.id.vp_ctl_viewPager);
		
	}

	@Override
	protected void initTitleBar() {
		addStatusBar(findViewById(R.id.v_tfour_status_bar));
		tv_tfour_name.setText("抄表");
	}

	/**
	 * Tab titles in pager order: entry i labels tab i. The order must match the order fragments
	 * are added in initData, and there must be at least as many entries as tabs.
	 */
	private int[] names = {
    	R.string.water_meter,
    	R.string.electric_meter,
    	R.string.gas_meter,
    	R.string.center_water_meter,
    	R.string.hot_water_meter,
    };
	
	@SuppressWarnings("boxing")
	@Override
	protected void initData() {
		
		//初始化请求数据
		CopyMeterRequestData requestData = new CopyMeterRequestData();
		// A missing extra gives null rather than throwing. The empty catch would leave the request
		// only partly filled if a later step threw.
		try {
			houseId = getIntent().getStringExtra("houseId");
			parentHouseId = getIntent().getStringExtra("parentHouseId");
			address = getIntent().getStringExtra("address");
			requestData.setHouseId(houseId);
			requestData.setParentHouseId(parentHouseId);
			requestData.setAddress(address);
		} catch (Exception e) {}
		
		//初始化Fragment
		waterMeterFragment = new WaterMeterFragment();
		electricMeterFragment = new ElectricMeterFragment();
		gasMeterFragment = new GasMeterFragment();
		centerWaterMeterFragment = new CenterWaterMeterFragment();
		hotWaterMeterFragment = new HotWaterMeterFragment();
		
        // One shared request object, so every page queries with the same house ids and address.
        waterMeterFragment.setRequestData(requestData);
        electricMeterFragment.setRequestData(requestData);
        gasMeterFragment.setRequestData(requestData);
        centerWaterMeterFragment.setRequestData(requestData);
        hotWaterMeterFragment.setRequestData(requestData);
        
		//添加页卡视图
		fragmentList.clear();
		fragmentList.add(waterMeterFragment);
		fragmentList.add(electricMeterFragment);
		fragmentList.add(gasMeterFragment);
		fragmentList.add(centerWaterMeterFragment);
		fragmentList.add(hotWaterMeterFragment);
		
		//初始化Adapter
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
		
		vp_ctl_viewPager.setAdapter(mFragmentPagerAdapter);
		// With five pages, a limit of 5 keeps every page alive while swiping, so the fragment
		// fields stay backed by live pages.
		vp_ctl_viewPager.setOffscreenPageLimit(5);
		tl_ctl_layout.setxTabDisplayNum(5);
		tl_ctl_layout.setTabMode(XTabLayout.MODE_SCROLLABLE);
		// setupWithViewPager builds the tabs from the adapter, which is why the titles are set
		// only after this call.
		tl_ctl_layout.setupWithViewPager(vp_ctl_viewPager);
		
		for (int i = 0; i < tl_ctl_layout.getTabCount(); i++) {
			tl_ctl_layout.getTabAt(i).setText(names[i]);
		}
		
		// 页面跳转监听事件
		vp_ctl_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {}
			@Override
			public void onPageScrollStateChanged(int i) {}
			// Switching pages runs the lazy load in chooseViewPager for the newly shown page.
			@Override
			public void onPageSelected(int position) {chooseViewPager(position);}
		});
		
		// position is never changed from 0 here, so the water-meter tab is selected at start.
		tl_ctl_layout.getTabAt(position).select();
	}

	@Override
	protected void initOnclickListenter() {
		iv_tfour_back.setOnClickListener(this);
	}
	
	/*****************************************公共方法***************************/
	/**
	 * 页面跳转
	 * @param position
	 */
    public void choosePager(int position){
    	// Animated switch; when the page changes, it reaches chooseViewPager through the page
    	// listener.
    	vp_ctl_viewPager.setCurrentItem(position,true);
    }
    
    
    public int getViewPagerIndex(){
    	return vp_ctl_viewPager.getCurrentItem();
    }
    
    /**
     * 刷新指定的列表
     * @param index
     */
    public void getListData(int index){
    	// Indexes follow pager order; for example, getListData(2) refreshes the gas page. Any
    	// value outside 0 to 4 does nothing.
    	if(index == 0){
    		waterMeterFragment.autoRefresh();
    	}else if(index == 1){
    		electricMeterFragment.autoRefresh();
		}else if(index == 2){
			gasMeterFragment.autoRefresh();
		}else if(index == 3){
    		centerWaterMeterFragment.autoRefresh();
		}else if(index == 4){
			hotWaterMeterFragment.autoRefresh();
		}
    }
    
    /**
     * 重新加载指定页卡的表信息
     * @param index
     */
    public void getMeterData(int index){
    	// Clears the page's meter data first, then fetches it again, so the old data isn't shown
    	// alongside the new.
    	if(index == 0){
    		waterMeterFragment.removeMeter();
    		waterMeterFragment.getMeterInfo();
    	}else if(index == 1){
    		electricMeterFragment.removeMeter();
    		electricMeterFragment.getMeterInfo();
		}else if(index == 2){
			gasMeterFragment.removeMeter();
			gasMeterFragment.getMeterInfo();
		}else if(index == 3){
    		centerWaterMeterFragment.removeMeter();
    		centerWaterMeterFragment.getMeterInfo();
		}else if(index == 4){
			hotWaterMeterFragment.removeMeter();
			hotWaterMeterFragment.getMeterInfo();
		}
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
    	super.onActivityResult(requestCode, resultCode, data);
    	// Only the result code is checked, not the request code, so any child screen returning
    	// BOUND_METER marks the data changed and reloads the page now in view.
    	if(resultCode == Constants.BOUND_METER){
    		setModify(true);
    		getListData(getViewPagerIndex());
    	}
    }
    
    /**
     * 重写系统返回键与标题返回键的响应监听事件
     */
    @Override
	protected void OnKeyDown(int keyCode, KeyEvent event) {forBack();}
    
    public String getLikeName() {
		return likeName;
	}
    
	public void setLikeName(String likeName) {
		this.likeName = likeName;
	}

	/**
	 * 回退提交事件
	 */
	private void forBack(){
		// Only the first caller with a live instance is refreshed: housing details first, then
		// tenant contract details, then my-reserve.
		if(modify){
			if(HousingDetailsActivity.instance != null){
				HousingDetailsActivity.instance.getHouseInFo();
			}else if(TenantContractDetailsActivity.instance != null){
				TenantContractDetailsActivity.instance.forBack();
				// If the unfinished-contract list is open, its current page reloads; otherwise
				// result 100 with the "刷新" extra is set for whoever started this screen.
				if(NoCompletedElectronicContractActivity.instance != null){
					NoCompletedElectronicContractActivity.instance.getListData(NoCompletedElectronicContractActivity.instance.getViewPagerIndex());
				}else{setResult(100, new Intent().putExtra("Intent", "刷新"));}
			}else if(MyReserveActivity.instance != null){
				if(ReserveDetailsActivity.instance != null){ReserveDetailsActivity.instance.forBack();}MyReserveActivity.instance.autoRefresh();
			}
		}
		// The static reference is cleared before finishing, so later null checks elsewhere see
		// this screen as gone.
		instance = null;finish();
	}
	
	/**
	 * 重写父类的点击事件
	 */
	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View v) {
		switch(v.getId()){
	    	case R.id.iv_tfour_back:
	    		forBack();
	    		break;
		}
	}
	
	/**
	 * Loads a page only while its list is empty, so returning to a loaded tab keeps its data. Use
	 * getListData for a forced refresh.
	 */
	private void chooseViewPager(int position){
		
		if(position == 0){
			if(waterMeterFragment.getListSize() == 0){
				waterMeterFragment.autoRefresh();
			}
		}else if(position == 1){
			if(electricMeterFragment.getListSize() == 0){
				electricMeterFragment.autoRefresh();
			}
		}else if(position == 2){
			if(gasMeterFragment.getListSize() == 0){
				gasMeterFragment.autoRefresh();
			}
		}else if(position == 3){
			if(centerWaterMeterFragment.getListSize() == 0){
				centerWaterMeterFragment.autoRefresh();
			}
		}else if(position == 4){
			if(hotWaterMeterFragment.getListSize() == 0){
				hotWaterMeterFragment.autoRefresh();
			}
		}
		
	}

}
