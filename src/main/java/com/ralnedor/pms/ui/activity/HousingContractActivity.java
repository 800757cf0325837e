/*
 * Shows a two-tab pager of housing contract lists for a house passed in the launch intent, with
 * the tenant tab first, the owner tab second and an add button in the title bar. initData builds
 * both fragments from the intent's code and house ids and wires up the tabs. Each page change
 * refreshes the selected fragment if its list is empty, records the tab in page, and works out
 * again whether the add button is visible. That visibility depends on the tab, the code,
 * permission checks and the house's status fields. Clicking the button packs the house address and
 * contract details into a PersonInfo and opens the tenant or owner signing screen for the current
 * tab.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.bean.PersonInfo;
import com.ralnedor.pms.ui.fragment.OwnerContractFragment;
import com.ralnedor.pms.ui.fragment.TenantContractFragment;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HousingContractActivity extends BaseActivity{

    private ViewPager mViewPager;
    /**
     * Index of the selected tab, 0 for tenant and 1 for owner; judgeContract and showContract read
     * it to pick permission keys and the target screen, and only chooseViewPager changes it.
     */
    int page = 0;
    /**
     * Created once in initView and reused on every click of the add button, so a value put by an
     * earlier click, such as daoQiTime, stays in the bundle for later launches.
     */
    private Bundle bundle;
    private PersonInfo personInfo;
    private ImageView imageSearch;
    private String houseId;
    private String houseParentId;
    private OwnerContractFragment yezhuFragment;
    private TenantContractFragment zukeFragment;
    private String code;

    private String quanName;
    private String louNo;
    private String men;
    private String fangNo;
    private HouseType houseType;
    private boolean isContract;
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Tab titles are applied by index in initData, so this order must match mFragmentList: index 0
     * is the tenant fragment and 1 is the owner fragment.
     */
    private int names[] = {
            R.string.Tenant,
            R.string.Owner
    };
    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        chooseTitle(3);
        View view=View.inflate(mContext,R.layout.layout_viewpager,null);
        addViewToParentLayout(view);
        mViewPager=(ViewPager)findViewById(R.id.vp_lvp_viewpager);
        imageSearch = addImageBotton(R.drawable.add_house_down);
        bundle=new Bundle();
        personInfo=new PersonInfo();
        // The add button starts hidden, and only judgeContract can make it visible once the intent
        // data and permissions are known.
        imageSearch.setVisibility(View.GONE);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(v_tfour_status_bar);
    }
    @Override
    protected void initData() {
        // When no house is passed, houseId and houseParentId stay null and both fragments receive
        // nulls.
        houseType = (HouseType) getIntent().getSerializableExtra("houseType");
        String type = getIntent().getStringExtra("type");
        code = getIntent().getStringExtra("code");
        if (houseType!=null){
            houseId = houseType.getId();
            houseParentId = houseType.getParentId();
        }

        zukeFragment=new TenantContractFragment();
        yezhuFragment=new OwnerContractFragment();
        zukeFragment.setCode(code);
        // Only the tenant fragment receives the type extra.
        zukeFragment.setType(type);
        zukeFragment.setHouseId(houseId);
        zukeFragment.setHouseParentId(houseParentId);

        yezhuFragment.setCode(code);
        yezhuFragment.setHouseId(houseId);
        yezhuFragment.setHouseParentId(houseParentId);
        // Insertion order fixes the page positions (tenant at 0, owner at 1), and page, names and
        // chooseViewPager all rely on it.
        mFragmentList.add(zukeFragment);
        mFragmentList.add(yezhuFragment);
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            //ViewPager的适配器
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        };
        mViewPager.setAdapter(mFragmentPagerAdapter);

        // With only two pages, a limit of 4 keeps both fragments alive while swiping, so a loaded
        // list survives leaving its page.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.invalidate();
        mTabLayout.setxTabDisplayNum(2);
        mTabLayout.setupWithViewPager(mViewPager);
        // Relies on the tab count equalling names.length, which is two here; a third page without
        // a title would run past the array.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setText(names[i]);
        }
        // Sets the button for the initial page 0, before any swipe has happened.
        judgeContract();
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // chooseViewPager must run first because it updates page, which judgeContract
                // reads to choose between the tenant and owner rules.
                chooseViewPager(position);
                judgeContract();
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        imageSearch.setOnClickListener(searchOnClickListener);
    }
    public View.OnClickListener searchOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showContract();
        }
    };
    /**
     * Builds the house address and contract details into personInfo and opens the signing screen
     * for the current tab. Empty address parts are skipped, so quanName "A", louNo "3", an empty
     * men and fangNo "101" give "A3座栋101室".
     */
    private void showContract() {
        String danyuan = "";
        quanName = houseType.getQuyuCName();
        louNo = houseType.getLouNo();
        men = houseType.getMen();
        fangNo = houseType.getFangNo();
        if (StringUtil.isNotEmpty(quanName)) {
            danyuan=quanName;
        }
        if (StringUtil.isNotEmpty(louNo)) {
            danyuan=danyuan+louNo+"座栋";
        }
        if (StringUtil.isNotEmpty(men)) {
            danyuan=danyuan+men+"单元";
        }
        if (StringUtil.isNotEmpty(fangNo)) {
            danyuan=danyuan+fangNo+"室";
        }
        if (StringUtil.isNotEmpty(houseType.getDaoQiTime())){
            bundle.putString("daoQiTime",houseType.getDaoQiTime());
            personInfo.setDaoqiTime(houseType.getDaoQiTime());
        }
        // A missing contract number is stored as an empty string rather than left unset, so the
        // signing screen always receives a value.
        if (StringUtil.isNotEmpty(houseType.getHetongNo())){
            personInfo.setHeTongNum(houseType.getHetongNo());
        }else {
            personInfo.setHeTongNum("");
        }
        personInfo.setHouseAddress(danyuan);
        personInfo.setHouseId(houseId);
        if (houseType!=null){
            if (StringUtil.isNotEmpty(houseType.getParentId())){
                personInfo.setParentId(houseType.getParentId());
            }
        }

        bundle.putSerializable("PersonInfo", personInfo);
        // Page 0 opens tenant signing; any other page opens owner signing.
        if (page==0){
            startActivity(new Intent(mContext, TenantSigningActivity.class).putExtras(bundle));
        }else {
            startActivity(new Intent(mContext, OwnerSigningActivity.class).putExtras(bundle));
        }
    }

    /**
     * Shows the add button only for certain house states: status 40 needs houseStatus 1 and
     * shoudingStatus 1, while statuses 20, 11 and 30 show it directly. Any other combination
     * leaves visibility unchanged, which means hidden, because judgeContract hides the button
     * before calling this.
     */
    private void showImageView() {
        if (houseType!=null){
            if (StringUtil.isNotEmpty(houseType.getStatus())){
                if (houseType.getStatus().equals("40")){
                    String houseStatus = houseType.getHouseStatus();
                    if (houseStatus!=null){
                        if (houseStatus.equals("0")){
                            imageSearch.setVisibility(View.GONE);
                        }else if (houseStatus.equals("1")){
                            String shoudingStatus = houseType.getShoudingStatus();
                            if (shoudingStatus!=null){
                                if (shoudingStatus.equals("1")){
                                    imageSearch.setVisibility(View.VISIBLE);
                                }else {
                                    imageSearch.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }else if (houseType.getStatus().equals("20")||houseType.getStatus().equals("11")||houseType.getStatus().equals("30")){
                    imageSearch.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Works out the add button for the current tab by hiding it first and then showing it only if
     * allowed. On the tenant tab, the code picks a permission key and showImageView then applies
     * the house-state rules. On the owner tab, the button appears only when the house has no
     * contract number yet and the permission for the code is granted. Codes 2 and 4 share the same
     * keys, and a code outside 1 to 4 leaves the button hidden.
     */
    private void judgeContract() {
        if (page==0){
            imageSearch.setVisibility(View.GONE);
            switch (code){
                case "1":
                    if (Utils.havePermissions(mContext,true,"fq_ft_jz_zkqy")){
                        showImageView();
                    }
                    break;
                case "2":
                    if (Utils.havePermissions(mContext,true,"fq_ft_hz_zkqy")){
                        showImageView();
                    }
                    break;
                case "3":
                    if (Utils.havePermissions(mContext,true,"fq_ft_zz_zkqy")){
                        showImageView();
                    }
                    break;
                case "4":
                    if (Utils.havePermissions(mContext,true,"fq_ft_hz_zkqy")){
                        showImageView();
                    }
                    break;
            }
        }else {
            imageSearch.setVisibility(View.GONE);
            if(!StringUtil.isNotEmpty(houseType.getHetongNo())){
                switch (code){
                    case "1":
                        if (Utils.havePermissions(mContext,true,"fq_ft_jz_tjyzht")){
                            imageSearch.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "2":
                        if (Utils.havePermissions(mContext,true,"fq_ft_hz_tjyzht")){
                            imageSearch.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "3":
                        if (Utils.havePermissions(mContext,true,"fq_ft_zz_tjyzht")){
                            imageSearch.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "4":
                        if (Utils.havePermissions(mContext,true,"fq_ft_hz_tjyzht")){
                            imageSearch.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        forBack();
    }
    private void forBack(){
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ttl_back:
                forBack();
                break;
        }
    }
    /**
     * Refreshes only when the selected fragment's list is empty, so going back to a loaded tab
     * keeps its data; it then records the position as the current page.
     */
    private void chooseViewPager(int position){
        if (position == 0) {
            if (zukeFragment.getListSize()==0){
                zukeFragment.autoRefresh();
            }
        } else if (position == 1) {
            if (yezhuFragment.getListSize()==0){
                yezhuFragment.autoRefresh();
            }
        }
        page = position;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
