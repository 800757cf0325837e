/*
 * Shows a three-page introduction in a ViewPager with a row of dots beneath it and a start button
 * that replaces the dots on the last page. initView inflates the layout and finds the pager, dot
 * container and button; initData then reads the "Code" extra and builds the pages, so the views
 * must exist before it runs. The code decides where the user goes on leaving: "1" just closes, "2"
 * opens LoginActivity and closes, "3" saves a preference and opens MainActivity. The same exit is
 * taken from the button and from dragging past the last page, which is detected through the
 * pager's private edge-glow fields read by reflection.
 */
package com.ralnedor.pms.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.base.BaseActivity;
import com.ralnedor.pms.ui.adapter.GuideAdapter;
import com.ralnedor.pms.utils.PreferenceUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    private ViewPager vp_viewPager;
    private ImageView iv_about_page_background;
    private ImageView iv_about_pager_up;
    private ImageView iv_about_pager_down;
    private ViewGroup group;
    private ImageView[] tips;
    private Button tv_about_start;
    private Context mContext;
    private TextView title_2;
    private TextView title_1;
    private EdgeEffectCompat leftEdge;        //边缘的阴影效果
    private EdgeEffectCompat rightEdge;        //边缘的阴影效果
    /**
     * Replaced in initData by the intent extra, which is null when the extra is absent; both exit
     * paths check for that before comparing.
     */
    private String code = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this.getApplicationContext();
        View mContentView = View.inflate(mContext, R.layout.activity_aboutpms, null);
        removeTitle();
        addViewToParentLayout(mContentView);

        vp_viewPager = ((ViewPager) findViewById(R.id.vp_viewPager));            //ViewPage
        group = ((ViewGroup) findViewById(R.id.ll_viewGroup));                    //ViewPage 底部圆点布局
        tv_about_start = ((Button) findViewById(R.id.tv_about_start));            //ViewPage 点击进入按钮
    }


    @Override
    protected void initTitleBar() {
        addStatusBar(findViewById(R.id.v_about_status_bar));
    }


    @Override
    protected void initData() {
        code = getIntent().getStringExtra("Code");
        // Hidden here because the pager starts on page 0; setImageBackground only shows it once
        // page 2 is selected.
        tv_about_start.setVisibility(View.GONE);
        foViewPager();
    }


    @Override
    protected void initOnclickListenter() {
        if (tv_about_start != null) {
            tv_about_start.setOnClickListener(this);
        }
    }

    /**
     * Finishes for whatever key the base class passes in, without taking any of the code-based
     * exits.
     */
    @Override
    protected void OnKeyDown(int keyCode, KeyEvent event) {
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_about_start:
                // An empty or missing code, or any value other than "1", "2" or "3", makes the
                // button do nothing.
                if (code != null && !code.equals("")) {
                    if (code.equals("1")) {
                        finish();
                    } else if (code.equals("2")) {
                        Intent mIntent = new Intent();
                        mIntent.setClass(mContext, LoginActivity.class);
                        startActivity(mIntent);
                        finish();
                    } else if (code.equals("3")) {
                        PreferenceUtils.setString(this, "isUpdateTextCode", "3.1.0");
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                }
                break;
        }
    }

    /**
     * Reads the pager's edge effects, inflates the three pages with fixed titles and images,
     * builds one dot per page, then installs the adapter and the page listener; the dots must
     * exist before setImageBackground(0) is called.
     */
    private void foViewPager() {
        try {
            Field mLeftEdge;
            Field mRightEdge;
            //通过反射来获取边缘滑动的有阴影的效果
            mLeftEdge = vp_viewPager.getClass().getDeclaredField("mLeftEdge");
            mRightEdge = vp_viewPager.getClass().getDeclaredField("mRightEdge");

            // getDeclaredField throws rather than returning null; if the ViewPager class lacks
            // these fields or they hold another type, the catch leaves leftEdge and rightEdge null
            // and the drag-past-end exit is never taken.
            if (mLeftEdge != null && mRightEdge != null) {
                mLeftEdge.setAccessible(true);    //设置允许访问
                mRightEdge.setAccessible(true);

                leftEdge = (EdgeEffectCompat) mLeftEdge.get(vp_viewPager);    //取出当前属性值
                rightEdge = (EdgeEffectCompat) mRightEdge.get(vp_viewPager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<View> viewPagerList = new ArrayList<>();
        // Pages 0, 1 and 2 each get their own text and a foreground and background bitmap; the
        // fields reassigned in each pass end up pointing at the last page's views.
        for (int i = 0; i < 3; i++) {
            View mContentView = LayoutInflater.from(mContext).inflate(R.layout.item_guide, null);
            iv_about_pager_down = ((ImageView) mContentView.findViewById(R.id.iv_about_pager_down));
            iv_about_page_background = ((ImageView) mContentView.findViewById(R.id.iv_about_page_background));
            title_1 = ((TextView) mContentView.findViewById(R.id.title_1));
            title_2 = ((TextView) mContentView.findViewById(R.id.title_2));
            if (i == 0) {
                title_1.setText("全局数据 • 业务链数据分析");
                title_2.setText("数据驱动业绩,大数据下公寓经营分析不是难题\n    全方位把控公寓数据，精准掌握公寓走向");
                iv_about_pager_down.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.about_frontone));
                iv_about_page_background.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.about_backone));
            } else if (i == 1) {
                title_1.setText("合同管理 • 精细化业务追溯");
                title_2.setText("    全新流程线上管理，轻松进入移动办公时代\n" +
                        "全生命周期管理，收款，进度等预警为您保驾护航");
                iv_about_pager_down.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.about_fronttwo));
                iv_about_page_background.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.about_backtwo));
            } else if (i == 2) {
                title_1.setText("目标管理 • 高效管理方式");
                title_2.setText("生活一滩烂泥，只是缺少一个目标\n");
                iv_about_pager_down.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.about_frontthree));
                iv_about_page_background.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.about_backthree));
            }

            viewPagerList.add(mContentView);
        }
        // One dot per page, so tips.length is 3 and covers the page indexes passed to
        // setImageBackground.
        tips = new ImageView[viewPagerList.size()];
        int dotSize = dip2px(mContext, 5f);        //底部圆点
        for (int i = 0; i < viewPagerList.size(); i++) {
            ImageView mDot = new ImageView(mContext);
            // This 1×1 size is replaced when addView applies the LinearLayout parameters below, a
            // dotSize square with 3 px side margins and a 20 px bottom margin.
            mDot.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
            tips[i] = mDot;

            ViewGroup.LayoutParams dotLayout = new ViewGroup.LayoutParams(dotSize, dotSize);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotLayout);
            layoutParams.leftMargin = 3;
            layoutParams.rightMargin = 3;
            layoutParams.bottomMargin = 20;

            group.addView(mDot, layoutParams);
        }
        // The first dot is styled by hand because the page listener is only registered afterwards.
        setImageBackground(0);
        vp_viewPager.setAdapter(new GuideAdapter(viewPagerList));
        vp_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                setImageBackground(arg0);

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                // While the right edge glow is still running the user is dragging past the last
                // page, so a scroll-state change then counts as leaving the guide under the same
                // code rules as the start button. Calling equals on the literal keeps a null code
                // from throwing.
                if (rightEdge != null && !rightEdge.isFinished()) {
                    if ("1".equals(code)) {
                        finish();
                    } else if ("2".equals(code)) {
                        Intent mIntent = new Intent();
                        mIntent.setClass(mContext, LoginActivity.class);
                        startActivity(mIntent);
                        finish();
                    } else if ("3".equals(code)) {
                        PreferenceUtils.setString(GuideActivity.this, "isUpdateTextCode", "3.1.0");
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                }
            }
        });
    }

    /**
     * selectItems is a page index. For page 2 the dots are hidden and the start button shown;
     * otherwise the dots are shown and only the dot at that index gets ellipse_hui, so index 1
     * marks tips[1] and greys tips[0] and tips[2].
     */
    private void setImageBackground(int selectItems) {
        for (int i = 0; i < tips.length; i++) {
            if (selectItems == 2) {
                group.setVisibility(View.GONE);
                tv_about_start.setVisibility(View.VISIBLE);
            } else {
                group.setVisibility(View.VISIBLE);
                tv_about_start.setVisibility(View.GONE);
                if (i == selectItems) {
                    tips[i].setBackgroundResource(R.drawable.ellipse_hui);
                } else {
                    tips[i].setBackgroundResource(R.drawable.background_round_gray2);
                }
            }
        }
    }
}
