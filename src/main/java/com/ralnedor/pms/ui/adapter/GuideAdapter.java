/*
 * Supplies a ViewPager with a fixed list of page views by handing them to PhotoViewPagerAdapter's
 * constructor.
 */
package com.ralnedor.pms.ui.adapter;

import android.view.View;

import java.util.List;

/**
 * 引导页/图片页的 ViewPager 适配器，与 PhotoViewPagerAdapter(List<View>) 相同
 */
public class GuideAdapter extends PhotoViewPagerAdapter {

    public GuideAdapter(List<View> pages) {
        super(pages);
    }
}
