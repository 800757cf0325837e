/*
 * Drives card scale and shadow from ViewPager scroll progress. The constructor registers the
 * object as a page change listener, and each onPageScrolled call splits a weight between the left
 * card and the card to its right. Scaling is optional and toggled through enableScaling, while
 * elevation always follows the weight. transformPage and the other callbacks do nothing.
 */
package com.ralnedor.pms.ui.widget;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

import com.ralnedor.pms.interfaces.CardAdapter;

/**
 * 卡片 ViewPager 的切换效果：当前卡片放大并加深阴影，滑动时在相邻两张卡片间渐变
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private ViewPager mViewPager;
    private CardAdapter mAdapter;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mViewPager = viewPager;
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    public void enableScaling(boolean enable) {
        mScalingEnabled = enable;
        if (mAdapter.getCount() == 0) {
            return;
        }
        CardView currentCard = mAdapter.getCardViewAt(mViewPager.getCurrentItem());
        if (currentCard != null) {
            float scale = enable ? 1.1f : 1f;
            currentCard.animate().scaleY(scale).scaleX(scale);
        }
    }

    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float baseElevation = mAdapter.getBaseElevation();
        // position is the left page and positionOffset the progress toward the next. For example,
        // an offset of 0.25 gives weights of 0.75 and 0.25, so scales of 1.075 and 1.025 when
        // scaling is enabled.
        setCard(position, 1 - positionOffset, baseElevation);
        if (position + 1 < mAdapter.getCount()) {
            setCard(position + 1, positionOffset, baseElevation);
        }
    }

    /**
     * weight 为 1 时卡片处于正中：最大缩放、最大阴影
     */
    private void setCard(int position, float weight, float baseElevation) {
        CardView card = mAdapter.getCardViewAt(position);
        if (card == null) {
            return;
        }
        if (mScalingEnabled) {
            card.setScaleX(1 + 0.1f * weight);
            card.setScaleY(1 + 0.1f * weight);
        }
        // Weight 0 gives baseElevation, and weight 1 gives baseElevation times
        // MAX_ELEVATION_FACTOR.
        card.setCardElevation(baseElevation + baseElevation * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * weight);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
