/*
 * Base fragment that puts off building its screen until the layout exists and the fragment has
 * been reported visible through setUserVisibleHint, as a ViewPager does for its pages. Whichever
 * of onViewCreated and the first visible hint arrives second makes lazyLoad run
 * initViewsAndEvents, onFirstUserVisible and initOnclickListenter, in that order. Later hints go
 * to onUserVisible or onUserInvisible, and the first hidden hint goes to onFirstUserInvisible
 * instead. onDestroyView rearms the first-visible path so a rebuilt view is set up again. The
 * g-prefixed helpers find child views inside the inflated root kept in view.
 */
package com.ralnedor.pms.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.ralnedor.pms.ui.widget.DocumentEditText;
import com.ralnedor.pms.utils.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class LazyLoadFragment extends Fragment implements View.OnClickListener {
    /**
     * view实例
     */
    protected View view;

    /**
     * 当前Fragment是否可见（对用户而言）
     */
    private boolean isUIVisible;
    /**
     * 是否第一次对用户可见
     */
    private boolean isFirstVisible = true;

    /**
     * 是否第一次对用户不可见
     */
    private boolean isFirstInvisible = true;

    /**
     * 记录view是否创建
     */
    private boolean isViewCreated;

    protected Activity mContext;

    /**
     * When getLayoutId() returns 0 nothing is inflated and the view field stays null, so every
     * g-prefixed lookup below needs a subclass with a nonzero layout id.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getLayoutId() != 0) {
            view =  inflater.inflate(getLayoutId(), container, false);
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view counts as created only from here until onDestroyView; calling lazyLoad here
        // covers the case where the visible hint came first and found no view yet.
        isViewCreated = true;

        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            isUIVisible = true; //对用户可见
            // The first visible hint clears isFirstVisible even when lazyLoad then does nothing
            // for lack of a view. For example, hint(true) before inflation clears the flag and
            // skips the load; isUIVisible stays true, so onViewCreated later completes it.
            if (isFirstVisible) {
                isFirstVisible = false;
                lazyLoad();
            }else {
                onUserVisible();
            }
        }else {
            isUIVisible =false; //对用户不可见
            // isFirstInvisible is never reset, so onFirstUserInvisible fires at most once per
            // instance, even across view rebuilds.
            if (isFirstInvisible) {
                isFirstInvisible = false;
                onFirstUserInvisible();
            } else {
                onUserInvisible();
            }
        }
    }

    /**
     * 懒加载
     */
    private void lazyLoad() {
        // Both flags must hold; inside, views are set up before the first-visible work, and click
        // listeners are attached last.
        if (isViewCreated && isUIVisible) {
            LogUtil.i("LazyLoad", getClass().getName() + "初始化 视图和事件，并进行初次可见时的加载");
            initViewsAndEvents();
            onFirstUserVisible();
            initOnclickListenter();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        // Rearming isFirstVisible sends the next visible hint through lazyLoad rather than
        // onUserVisible, so a recreated view is set up again.
        isFirstVisible = true;
    }

    /**
     * Fragment布局视图
     * @return 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化 视图和事件
     */
    protected abstract void initViewsAndEvents();

    /**
     * 对用户可见时触发该方法
     * todo 自实现逻辑
     */
    protected abstract void onUserVisible();

    /**
     * 对用户不可见时触发该方法
     * todo 自实现逻辑
     */
    protected abstract void onUserInvisible();

    /**
     * 第一次对用户可见时触发该方法
     * todo 自实现逻辑
     */
    protected abstract void onFirstUserVisible();

    /**
     * 第一次对用户不可见时触发该方法
     * todo 自实现逻辑
     */
    protected abstract void onFirstUserInvisible();

    /**
     * Returns the dimension resource converted to whole pixels, not a count of anything.
     */
    protected int getCount(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    //点击事件初始化
    protected abstract void initOnclickListenter();

    /**
     * ------get 对象----------get 对象----------get 对象----------get 对象 ----------
     */
    protected TextView gTV(int id) {
        // Searches only the inflated root; the generic findViewById casts to the declared return
        // type, so an id that belongs to another widget type throws ClassCastException, and an
        // unknown id gives null.
        return view.findViewById(id);
    }

    protected ImageView gIV(int id) {
        return view.findViewById(id);
    }

    protected View gV(int id) {
        return view.findViewById(id);
    }

    protected LinearLayout gLL(int id) {
        return view.findViewById(id);
    }

    protected RelativeLayout gRL(int id) {
        return view.findViewById(id);
    }

    protected EditText gET(int id) {
        return view.findViewById(id);
    }

    protected CheckBox gCB(int id) {
        return view.findViewById(id);
    }

    protected Button gBT(int id) {
        return view.findViewById(id);
    }

    protected ListView gLV(int id) {
        return view.findViewById(id);
    }

    protected RecyclerView gRV(int id) {
        return view.findViewById(id);
    }

    protected SmartRefreshLayout gSL(int id) {
        return view.findViewById(id);
    }

    protected ViewPager gVP(int id) {
        return view.findViewById(id);
    }

    protected GridView gGV(int id) { return view.findViewById(id); }

    protected DocumentEditText gDET(int id) { return view.findViewById(id); }

    protected String gTS(int id) {
        // Throws NullPointerException when the id is not found; otherwise returns the text with
        // surrounding whitespace removed.
        return gTV(id).getText().toString().trim();
    }

    protected XTabLayout gXTL(int id) {
        return view.findViewById(id);
    }

    /**
     * Falls back to an empty string when the view has no tag, so callers get null only if the view
     * itself is missing, which throws first.
     */
    protected Object getTag(int id) { if (gV(id).getTag() != null) {
        return gV(id).getTag();
    } else {
        return "";
    }
    }
}
