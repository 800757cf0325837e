/*
 * Wraps a full-screen PopupWindow holding a pull-to-refresh list that is driven by an adapter the
 * caller supplies, and dims the host Activity while it is open. initView inflates the layout,
 * attaches the adapter, starts an automatic refresh and shows the popup at the bottom. Refresh,
 * load-more and item clicks are forwarded to the RecyclerPopupWindowResponse the caller sets. The
 * caller then calls finishRefresh, finishLoadmore or completeLoadMore to end each load.
 * setAlphaValue and setHeight take effect only before initView, while setParentHeaderView and
 * setTouchInterceptorDismiss need the layout that initView inflates.
 */
package com.ralnedor.pms.ui.popupWindow;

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
    /**
     * When true, an item click closes the popup after the response has been told.
     */
    private boolean onItemClickDismiss = false;
    private Context mContext;
    private View contenView;
    /**
     * Host window alpha while the popup is open; dismissal restores it to 1.
     */
    private float alphaValue = 0.5f;
    /**
     * Integer division runs first. With SCREEN_HEIGHT 1921, 1921 / 5 gives 384, and times 3 gives
     * 1152 rather than 1152.6.
     */
    private int height = Constants.SCREEN_HEIGHT / 5 * 3;
    private SmartRefreshLayout srl_lrp_refresh;
    private RecyclerView rv_lrp_recycler;
    private LinearLayout listParent;
    private PopupWindow popupWindow;
    private BaseQuickAdapter listAdapter;
    private RecyclerPopupWindowResponse popupWindowResponse;

    /**
     * The context must be an Activity, because initView casts it to read and change the window
     * attributes.
     */
    public RecyclerPopupWindow(Context context, BaseQuickAdapter baseQuickAdapter) {
        this.mContext = context;
        listAdapter = baseQuickAdapter;
    }

    public void initView(View view) {

        this.contenView = LayoutInflater.from(mContext).inflate(R.layout.layout_recyclerpopupwindow, null);

        srl_lrp_refresh = (SmartRefreshLayout) contenView.findViewById(R.id.srl_lrp_refresh);
        rv_lrp_recycler = (RecyclerView) contenView.findViewById(R.id.rv_lrp_recycler);
        rv_lrp_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        rv_lrp_recycler.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(this);

        srl_lrp_refresh.setEnableRefresh(true);//启用刷新
        srl_lrp_refresh.autoRefresh();
        srl_lrp_refresh.setOnRefreshLoadmoreListener(this);

        listParent = (LinearLayout) contenView.findViewById(R.id.ll_lrp_listParent);
        // Only the list container gets this height; the popup itself is MATCH_PARENT in both
        // directions.
        setParentHeight(height);

        popupWindow = new PopupWindow(contenView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // Changing alpha on the host window's attributes dims the whole screen behind the popup.
        WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
                params.alpha = 1f;
                ((Activity) mContext).getWindow().setAttributes(params);
                popupWindowResponse.onDismiss();
            }
        });

        params.alpha = alphaValue;
        ((Activity) mContext).getWindow().setAttributes(params);
        // 设置好参数之后再show
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, 0);

    }

    public void setAlphaValue(float alphaValue) {
        this.alphaValue = alphaValue;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Read only by initView, so a change after the popup is shown does not resize the list.
     */
    public void setHeight(int height) {
        this.height = height;
    }


    private void setParentHeight(int height) {
        ViewGroup.LayoutParams layoutParams = listParent.getLayoutParams();
        layoutParams.height = height;
        listParent.setLayoutParams(layoutParams);

    }

    /**
     * Works before or after initView, because it goes through the adapter given to the
     * constructor.
     */
    public void addListHeaderView(View view) {
        listAdapter.addHeaderView(view);
    }

    /**
     * Needs initView first. The view goes in at index 0, above any views already in the header
     * container.
     */
    public void setParentHeaderView(View view) {
        LinearLayout linearLayout = (LinearLayout) contenView.findViewById(R.id.ll_lrp_header);
        linearLayout.addView(view, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (popupWindowResponse != null) {
            popupWindowResponse.onItemClick(adapter, view, position);
        }
        if (onItemClickDismiss) {
            dismiss();
        }
    }

    public void setOnItemClickDismiss(boolean onItemClickDismiss) {
        this.onItemClickDismiss = onItemClickDismiss;
    }

    /**
     * Passing false does nothing, and a listener set earlier stays. Returning false leaves the
     * touch unconsumed, so the view's own touch handling still runs.
     */
    public void setTouchInterceptorDismiss(boolean touchInterceptorDismiss) {
        if (touchInterceptorDismiss) {
            contenView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    dismiss();
                    return false;
                }
            });
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (popupWindowResponse != null) {
            popupWindowResponse.onLoadmore(refreshlayout);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (popupWindowResponse != null) {
            popupWindowResponse.onRefresh(refreshlayout);
        }
    }

    /**
     * Re-enables load-more after a refresh, undoing a completeLoadMore from the previous set of
     * pages.
     */
    public void finishRefresh() {
        srl_lrp_refresh.finishRefresh();
        srl_lrp_refresh.setLoadmoreFinished(false);
    }

    public void finishLoadmore() {
        srl_lrp_refresh.finishLoadmore();
    }

    /**
     * Call when the last page has arrived: ends the adapter's load-more and stops further
     * load-more in the refresh layout.
     */
    public void completeLoadMore() {
        listAdapter.loadMoreComplete();
        srl_lrp_refresh.setLoadmoreFinished(true);
    }

    public void setOnDialogClickListener(RecyclerPopupWindowResponse popupWindowResponse) {
        this.popupWindowResponse = popupWindowResponse;
    }

    public interface RecyclerPopupWindowResponse {
        public void onDismiss();

        public void onLoadmore(RefreshLayout refreshlayout);

        public void onRefresh(RefreshLayout refreshlayout);

        public void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

}
