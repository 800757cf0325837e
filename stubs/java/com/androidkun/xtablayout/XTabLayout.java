// Stand-in for XTabLayout (com.androidkun): a row of selectable tabs that can follow a ViewPager.
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each tab as a centred TextView in a horizontal strip and draws a plain underline below the
 * indicated tab. Every selection, whether from a click, a page change or a call, goes through
 * selectTab, which updates the views, tells the listener, moves the ViewPager and scrolls the tab
 * to the centre. XML styling attributes are not read here, unlike the library, which takes
 * indicator and text settings from them.
 */
public class XTabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private final LinearLayout mTabStrip;
    private final List<Tab> mTabs = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint();
    private Tab mSelectedTab;
    private OnTabSelectedListener mListener;
    private int mMode = MODE_FIXED;
    private int mDisplayNum;
    private int mIndicatorHeight;
    private int mIndicatorPosition = -1;

    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private final DataSetObserver mPagerObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }
    };
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            Tab tab = getTabAt(position);
            if (tab != null && tab != mSelectedTab) {
                tab.select();
            }
        }
    };

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(mTabStrip, 0, new HorizontalScrollView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorHeight = Math.round(2 * context.getResources().getDisplayMetrics().density);
        // The indicator is always black here, while the library's colour can be set.
        mIndicatorPaint.setColor(0xFF000000);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        mTabStrip.addView(tab.mView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (setSelected) {
            tab.select();
        }
    }

    public void removeAllTabs() {
        mTabStrip.removeAllViews();
        mTabs.clear();
        mSelectedTab = null;
        mIndicatorPosition = -1;
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public void setTabMode(int mode) {
        mMode = mode;
        requestLayout();
    }

    /** Number of tabs that share the visible width. */
    public void setxTabDisplayNum(int num) {
        mDisplayNum = num;
        requestLayout();
    }

    /** Moves the indicator (and with updateSelectedText the selected look) to a tab without selecting it. */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        Tab tab = getTabAt(position);
        if (tab == null) {
            return;
        }
        mIndicatorPosition = position;
        if (updateSelectedText) {
            for (Tab t : mTabs) {
                t.mView.setSelected(t == tab);
            }
        }
        smoothScrollTo(tab.mView.getLeft() - (getWidth() - tab.mView.getWidth()) / 2, 0);
        invalidate();
    }

    public void setSelectedTabIndicatorHeight(int height) {
        mIndicatorHeight = height;
        invalidate();
    }

    /** Tabs come from the adapter's page titles; tab and page selection follow each other. */
    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        if (mPagerAdapter != null) {
            mPagerAdapter.unregisterDataSetObserver(mPagerObserver);
        }
        mViewPager = viewPager;
        mPagerAdapter = null;
        if (viewPager == null) {
            return;
        }
        mPagerAdapter = viewPager.getAdapter();
        if (mPagerAdapter == null) {
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        }
        mPagerAdapter.registerDataSetObserver(mPagerObserver);
        viewPager.addOnPageChangeListener(mPageListener);
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        removeAllTabs();
        if (mPagerAdapter == null) {
            return;
        }
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            addTab(newTab().setText(mPagerAdapter.getPageTitle(i)), false);
        }
        Tab current = getTabAt(mViewPager.getCurrentItem());
        if (current != null) {
            current.select();
        }
    }

    void selectTab(Tab tab) {
        if (tab == mSelectedTab) {
            if (tab != null && mListener != null) {
                mListener.onTabReselected(tab);
            }
            return;
        }
        Tab old = mSelectedTab;
        mSelectedTab = tab;
        mIndicatorPosition = tab != null ? tab.mPosition : -1;
        for (Tab t : mTabs) {
            t.mView.setSelected(t == tab);
        }
        if (old != null && mListener != null) {
            mListener.onTabUnselected(old);
        }
        if (tab != null) {
            if (mListener != null) {
                mListener.onTabSelected(tab);
            }
            if (mViewPager != null && mViewPager.getCurrentItem() != tab.mPosition) {
                mViewPager.setCurrentItem(tab.mPosition);
            }
            smoothScrollTo(tab.mView.getLeft() - (getWidth() - tab.mView.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (Tab tab : mTabs) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.mView.getLayoutParams();
            if (mDisplayNum > 0 && width > 0) {
                lp.width = width / mDisplayNum;
                lp.weight = 0;
            } else if (mMode == MODE_FIXED) {
                lp.width = 0;
                lp.weight = 1;
            } else {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.weight = 0;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Tab indicated = getTabAt(mIndicatorPosition);
        if (indicated != null && mIndicatorHeight > 0) {
            View v = indicated.mView;
            canvas.drawRect(v.getLeft(), getHeight() - mIndicatorHeight, v.getRight(), getHeight(), mIndicatorPaint);
        }
    }

    public static final class Tab {
        private final XTabLayout mParent;
        private final TextView mView;
        private int mPosition = -1;

        Tab(XTabLayout parent) {
            mParent = parent;
            mView = new TextView(parent.getContext());
            mView.setGravity(Gravity.CENTER);
            mView.setSingleLine(true);
            int pad = Math.round(12 * parent.getContext().getResources().getDisplayMetrics().density);
            mView.setPadding(pad, 0, pad, 0);
            // Fixed colours: black when selected, grey otherwise, while the library lets text
            // colours be set.
            mView.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{0xFF000000, 0xFF888888}));
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) {
            mView.setText(text);
            return this;
        }

        public Tab setText(int resId) {
            return setText(mParent.getResources().getText(resId));
        }

        public int getPosition() {
            return mPosition;
        }

        public void select() {
            mParent.selectTab(this);
        }
    }
}
