/*
 * Shows a bottom-anchored, full-screen PopupWindow holding a SmartRefreshLayout-wrapped
 * RecyclerView driven by the caller's BaseQuickAdapter. initView builds and shows the window and
 * dims the activity window; dismissing restores full opacity. Item clicks, refresh and load-more
 * events are forwarded to the RecyclerPopupWindowResponse set through setOnDialogClickListener,
 * and dropped if none is set. setHeight and setAlphaValue only take effect when called before
 * initView, while the header, touch, refresh-completion and dismiss methods need initView to have
 * run first because they use views it creates.
 */
package com.ralnedor.pms.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.global.Constants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class RecyclerPopupWindow implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener {
    private Context mContext;
    private BaseQuickAdapter listAdapter;   //列表的适配器
    private boolean onItemClickDismiss = false; //列表点击条目关闭对话框
    private float alphaValue = 0.5f;     //窗口透明度
    /**
     * Integer division happens first: with SCREEN_HEIGHT 1920 this is 1920/5 = 384, times 3 = 1152
     * pixels.
     */
    private int height = Constants.SCREEN_HEIGHT / 5 * 3;    //对话框选择列表父布局的高度
    private PopupWindow popupWindow;    //对话框
    private View contenView;    //对话框的布局
    private RecyclerPopupWindowResponse popupWindowResponse;  //返回回调
    private SmartRefreshLayout srl_lrp_refresh;  //刷新
    private RecyclerView rv_lrp_recycler;  //列表
    private LinearLayout listParent;         //列表的父布局，获得焦点的控件

    /**
     * The context must be an Activity, because initView casts it to reach the window for dimming.
     */
    public RecyclerPopupWindow(Context context, BaseQuickAdapter listAdapter) {
        this.mContext = context;
        this.listAdapter = listAdapter;
    }


    /**
     * 选择对话框
     *
     * @param parent
     */
    public void initView(View parent) {
        //设置布局文件
        contenView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_recyclerpopupwindow, null);

        srl_lrp_refresh = contenView.findViewById(R.id.srl_lrp_refresh);
        rv_lrp_recycler = contenView.findViewById(R.id.rv_lrp_recycler);
        rv_lrp_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        rv_lrp_recycler.setAdapter(listAdapter);
        // Registering this object makes onItemClick the single path for clicks, so the callback
        // and the optional dismiss stay together.
        listAdapter.setOnItemClickListener(this);

        srl_lrp_refresh.setEnableRefresh(true);
        // The refresh listener is attached after autoRefresh is requested, so the first load
        // reaches onRefresh only if the response callback is already set.
        srl_lrp_refresh.autoRefresh();//自动刷新
        srl_lrp_refresh.setOnRefreshLoadmoreListener(this);//刷新加载监听

        //选择弹出框父底布，设置高度,面向底部往上升
        listParent = contenView.findViewById(R.id.ll_lrp_listParent);
        // Uses the height field as it stands now, so a later setHeight does not resize an open
        // window.
        setParentHeight(height);

        //设置宽度和高度，特别注意，如果有输入框，设置MATCH_PARENT
        //将PopupWindow铺满整个屏幕，这个时候还是悬浮窗，但是其他的控件无法点击
        popupWindow = new PopupWindow(contenView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置触摸性，如果不设置无法使用popupWindow内部的控件
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // Captured before showing so the dim alpha can be applied to the activity window right
        // after the dismiss listener is registered.
        final WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();

        //设置为悬浮窗后，点击外部关闭时，设置背景
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restoring alpha to 1.0 undoes the dimming applied in initView, however the popup
                // was closed.
                WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
                lp.alpha = 1.0f;
                ((Activity) mContext).getWindow().setAttributes(lp);
                if (null != popupWindowResponse) {
                    popupWindowResponse.onDismiss();
                }
            }
        });

        //设置透明度
        lp.alpha = this.alphaValue;
        ((Activity) mContext).getWindow().setAttributes(lp);

        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置PopupWindow的显示位置（左下）
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    /**
     * 设置透明度
     *
     * @param alphaValue
     */
    public void setAlphaValue(float alphaValue) {
        this.alphaValue = alphaValue;

    }

    public int getHeight() {
        return height;
    }

    /**
     * 设置列表父布局的高度
     * -1代表父级，-2代表包裹内容
     *
     * @param height
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 设置父底布的高度,面向底部往上升
     *
     * @param height
     */
    private void setParentHeight(int height) {
        ViewGroup.LayoutParams paras = listParent.getLayoutParams();
        //控制高度
        paras.height = height;
        //把参数给layout
        listParent.setLayoutParams(paras);
    }

    /**
     * 列表头布局
     *
     * @param headerView
     */
    public void addListHeaderView(View headerView) {
        listAdapter.addHeaderView(headerView);
    }

    /**
     * 布局头布局
     *
     * @param view 头布局视图
     */

    public void setParentHeaderView(View view) {
        //添加到头部布局的最前面
        LinearLayout ll_lpw_header = contenView.findViewById(R.id.ll_lrp_header);
        // Index 0 puts each added view above the earlier ones in the header.
        ll_lpw_header.addView(view, 0);
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        //关闭对话框
        popupWindow.dismiss();
    }

    /**
     * 列表的回调
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The callback runs before the optional dismiss, so the caller sees the click before
        // onDismiss.
        if (null != popupWindowResponse) {    //回调事件
            popupWindowResponse.onItemClick(adapter, view, position);
        }
        if (onItemClickDismiss) {     //如果点击后就要关闭
            dismiss();
        }

    }

    /**
     * 点击后是否关闭对话框
     *
     * @param set
     */
    public void setOnItemClickDismiss(boolean set) {
        this.onItemClickDismiss = set;
    }

    /**
     * 设置外部触摸关闭对话框
     *
     * @param set
     */
    public void setTouchInterceptorDismiss(boolean set) {
        // Passing false does not remove a listener set by an earlier true call.
        if (set) {
            contenView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dismiss();
                    // Returning false lets the touch continue to child views after dismiss is
                    // requested.
                    return false;
                }
            });
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (null != popupWindowResponse) {
            popupWindowResponse.onLoadmore(refreshlayout);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (null != popupWindowResponse) {
            popupWindowResponse.onRefresh(refreshlayout);
        }
    }

    /**
     * 完成刷新
     */
    public void finishRefresh() {
        // Clearing the load-more-finished flag lets paging start again after a refresh that
        // followed completeLoadMore.
        srl_lrp_refresh.finishRefresh();
        //头部刷新的时候将脚标恢复
        srl_lrp_refresh.setLoadmoreFinished(false);
    }

    /**
     * 完成加载
     */
    public void finishLoadmore() {
        srl_lrp_refresh.finishLoadmore();
    }

    /**
     * 加载完成
     */
    public void completeLoadMore() {
        // Marks the list as having no more pages, so further load-more gestures stop until
        // finishRefresh resets it.
        listAdapter.loadMoreComplete();
        srl_lrp_refresh.setLoadmoreFinished(true);
    }

    /**
     * 对话框选择回调
     */
    public interface RecyclerPopupWindowResponse {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void onDismiss();

        void onLoadmore(RefreshLayout refreshlayout);

        void onRefresh(RefreshLayout refreshlayout);

    }

    /**
     * 对话框回调接口设置
     *
     * @param dialogListOnItemClick
     */
    public void setOnDialogClickListener(RecyclerPopupWindowResponse dialogListOnItemClick) {
        this.popupWindowResponse = dialogListOnItemClick;
    }
}
