/*
 * Base fragment that inflates a subclass-chosen layout once in onCreateView, then runs initView,
 * initData and initOnclickListenter in that order after the host activity is created. Every view
 * finder searches that inflated root, so they are usable only after onCreateView has run. Resume
 * and pause are reported to the Umeng MobclickAgent for page statistics.
 */
package com.ralnedor.pms.base;

import android.content.Context;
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

import com.ralnedor.pms.ui.widget.DocumentEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

/**
 * 描述:Fragment基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Context mContext;
    /**
     * Root inflated from inflateView(); every finder below searches it.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so root layout attributes in the XML that need a parent are
        // dropped; createView runs before the view is returned, when only this root is reachable.
        view = View.inflate(getActivity(), inflateView(), null);
        createView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the finders work here; views are set up first so data
        // loading and listeners can use them.
        initView();
        initData();
        initOnclickListenter();
    }

    /**
     * 填充布局
     *
     * @return
     */
    protected abstract int inflateView();

    /**
     * onCreateView 初始化
     */
    protected abstract void createView();

    /**
     * 初始化
     */
    protected abstract void initView();

    /**
     * 初始化监听器
     */
    protected abstract void initOnclickListenter();

    /**
     * 初始化数据
     */
    protected abstract void initData();


    protected int getCount(int value) {
        return getResources().getDimensionPixelSize(value);
    }


    /**
     * 获取View
     *
     * @param id
     * @return
     */
    protected TextView gTV(int id) {
        // Searches only this fragment's root view; a missing id yields null, and a view of another
        // type makes the cast throw ClassCastException.
        return (TextView) view.findViewById(id);
    }

    protected ImageView gIV(int id) {
        return (ImageView) view.findViewById(id);
    }

    protected <T extends View> T gV(int id) {
        return (T) view.findViewById(id);
    }

    protected LinearLayout gLL(int id) {
        return (LinearLayout) view.findViewById(id);
    }

    protected RelativeLayout gRL(int id) {
        return (RelativeLayout) view.findViewById(id);
    }

    protected EditText gET(int id) {
        return (EditText) view.findViewById(id);
    }

    protected CheckBox gCB(int id) {
        return (CheckBox) view.findViewById(id);
    }

    protected Button gBT(int id) {
        return (Button) view.findViewById(id);
    }

    protected ListView gLV(int id) {
        return (ListView) view.findViewById(id);
    }

    protected RecyclerView gRV(int id) {
        return (RecyclerView) view.findViewById(id);
    }

    protected SmartRefreshLayout gSL(int id) {
        return (SmartRefreshLayout) view.findViewById(id);
    }

    protected ViewPager gVP(int id) {
        return (ViewPager) view.findViewById(id);
    }

    protected GridView gGV(int id) {
        return (GridView) view.findViewById(id);
    }

    protected DocumentEditText gDET(int id) {
        return (DocumentEditText) view.findViewById(id);
    }

    /**
     * getTextString
     *
     * @return
     */
    protected String gTS(int id) {
        // Trimmed text of a TextView in this fragment; a missing id throws NullPointerException.
        return gTV(id).getText().toString().trim();
    }

    protected Object getTag(int id) {
       // Returns the view's tag, or an empty string when the tag is null, so callers get a
       // non-null Object; a missing id throws NullPointerException.
       return gV(id).getTag() != null ? gV(id).getTag() : "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume and pause to MobclickAgent with the host activity so each page's
        // sessions are tracked.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }
}
