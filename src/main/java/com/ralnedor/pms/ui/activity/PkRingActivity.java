/*
 * Shows a two-tab screen with a personal page and a team page. Each time a tab is selected, that
 * tab's fragment runs autoRefresh. A help dialog opens automatically the first time the screen is
 * opened, tracked by a SharedPreferences flag. After that it opens only from the title-bar
 * question-mark button.
 */
package com.ralnedor.pms.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.ui.fragment.PkRingPersonalfragment;
import com.ralnedor.pms.ui.fragment.PkRingTeamfragment;

import java.util.ArrayList;

/**
 * PK圈activity
 */
public class PkRingActivity extends BaseActivity {

    private ViewPager mViewPager;
    private ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
    private ImageView help;
    /**
     * Tab captions by index: 0 personal, 1 team, matching the order of mFragmentList.
     */
    private int[] names = new int[]{R.string.personal, R.string.team};

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext=this;
        View view=View.inflate(this, R.layout.layout_viewpager,null);
        chooseTitle(3);
        addViewToParentLayout(view);
        mViewPager=(ViewPager) gV(R.id.vp_lvp_viewpager);
    }

    @Override
    protected void initTitleBar() {
        addStatusBar(v_tfour_status_bar);
        help = new ImageView(mContext);
        addTitleRightImagerButton(R.id.ll_ttl_rParent, help, R.drawable.question_mark_white);
    }

    @Override
    protected void initData() {
        gV(R.id.activityMain_mRootView).setBackgroundResource(R.drawable.background_pkring);
        // A resource id of 0 removes the title bar's own background, so the root view's background
        // shows through.
        gV(R.id.rl_ttl_background).setBackgroundResource(0);
        SharedPreferences sp=mContext.getSharedPreferences("config",MODE_PRIVATE);
        // The flag defaults to true when absent, so a fresh install shows the help dialog. It is
        // set to false right after the dialog is first shown.
        boolean is_first=sp.getBoolean("is_first_open_PK_Ring",true);
        if(is_first){
            showDialog();
            // commit writes the flag synchronously, so the dialog does not reappear on the next
            // open.
            sp.edit().putBoolean("is_first_open_PK_Ring",false).commit();
        }

        final PkRingPersonalfragment pkRingPersonalfragment=new PkRingPersonalfragment();
        final PkRingTeamfragment pkRingTeamfragment=new PkRingTeamfragment();
        mFragmentList.add(pkRingPersonalfragment);
        mFragmentList.add(pkRingTeamfragment);
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(
                getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A recreated activity gets the pages restored from the fragment manager back.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mFragmentList.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        };
        mViewPager.setAdapter(mFragmentPagerAdapter);
        // The tabs are created from the adapter, so their count follows mFragmentList.
        mTabLayout.setxTabDisplayNum(2);
        mTabLayout.setupWithViewPager(mViewPager);
        // The captions are set after setupWithViewPager, which builds the tabs. The loop relies on
        // names having an entry for every tab.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setText(names[i]);
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The casts depend on the list order: a personal fragment at index 0 and a team
                // fragment at index 1.
                if(position==0){
                    ((PkRingPersonalfragment) mFragmentList.get(0)).autoRefresh();
                }else if (position==1){
                    ((PkRingTeamfragment) mFragmentList.get(1)).autoRefresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initOnclickListenter() {
        iv_tfour_back.setOnClickListener(this);
        help.setOnClickListener(helpOnClickListener);
    }

    /**
     * Lets the user reopen the same help dialog shown on the first visit.
     */
    View.OnClickListener helpOnClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showDialog();
        }
    };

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
        }

    }

    /**
     * builder.show() builds and shows the dialog in one step. The layout's views exist only after
     * that, so the listeners must be attached afterwards. Both tvSure and guanbi simply dismiss
     * the dialog.
     */
    private void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialog);
        builder.setView(R.layout.dialog_help_pkring);
        final AlertDialog dialog = builder.show();
        dialog.findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.guanbi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
