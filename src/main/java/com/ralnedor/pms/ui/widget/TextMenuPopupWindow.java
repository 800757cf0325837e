/*
 * Shows a full-width popup that lists text items in a RecyclerView and reports the tapped item to
 * a ListListenerInterface. Items are gathered with the chainable addItem methods into mList, which
 * the adapter shares. Each show method hands the current selectId to the adapter and refreshes it,
 * so items and selection set before showing appear without a separate refresh. When a background
 * view is given, it fades in as a dimming layer on construction. On dismiss it fades out and is
 * hidden, and then the listener's onDismiss runs.
 */
package com.ralnedor.pms.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.ClickBean;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.interfaces.ListListenerInterface;
import com.ralnedor.pms.ui.adapter.TextMenuAdapter;
import com.ralnedor.pms.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字菜单弹窗
 */
public class TextMenuPopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Backing list shared with the adapter. addItem appends here without notifying the adapter, so
     * new rows appear at the next show or at the next setter that refreshes the adapter.
     */
    private List<ClickBean> mList = new ArrayList<>();
    private Context mContext;
    private RecyclerView mRecyclerView;
    private TextMenuAdapter mAdapter;
    private ListListenerInterface listListenerInterface;
    /**
     * Id of the row to mark as selected. It starts null and is passed to the adapter again on each
     * show.
     */
    private String selectId;
    private View view;

    public TextMenuPopupWindow(Context context, final View background, final ListListenerInterface listListenerInterface) {


        this.mContext = context;


        this.listListenerInterface = listListenerInterface;


        //设置弹出窗体的宽

        this.setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);

        //设置弹出窗体的高

        this.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置弹出窗体是否获取焦点

        this.setFocusable(true);

        this.setTouchable(true);

        //设置弹出窗体外部可触摸

        this.setOutsideTouchable(true);

        // An empty bitmap drawable gives the window a background that draws nothing, so only the
        // inflated layout is visible.
        this.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));

        // The given background view becomes a black overlay. It fades from fully transparent to
        // half opacity over 350 ms and dims whatever lies under the popup.
        if (background != null) {
            background.setBackgroundColor(Color.BLACK);

            background.setAlpha(0);

            background.setVisibility(View.VISIBLE);

            ObjectAnimator.ofFloat(background, "alpha", 0f, 0.5f).setDuration(350).start();

        }

        view = LayoutInflater.from(context).inflate(R.layout.layout_popup_recycler_view, null);

        this.setContentView(view);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_prv_recycler);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // selectId is still null here; setSelectId and the show methods pass the real value later.
        mAdapter = new TextMenuAdapter(mContext, selectId, R.layout.item_text, mList);

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);

        view.setMinimumWidth(Constants.SCREEN_WIDTH);

        this.setCanceledOnTouchOutside(true);

        if (background != null) {
            // The dismiss handling is registered only when there is a background view, so without
            // one this class never calls listListenerInterface.onDismiss.
            this.setOnDismissListener(new OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Reverses the dim from 0.5 to 0 over 250 ms. The overlay is hidden and the
                    // listener told only when the fade ends.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(background, "alpha", 0.5f, 0f);
                    objectAnimator.setDuration(250);
                    objectAnimator.start();
                    objectAnimator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            background.setVisibility(View.GONE);
                            // Reads the field at this moment, so a listener set later through
                            // setOnDialogClickListener gets the callback.
                            TextMenuPopupWindow.this.listListenerInterface.onDismiss();
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }
                    });
                }

            });
        }
    }

    /**
     * Stores the id for later shows and refreshes the adapter at once, so it also updates a popup
     * that is already visible. Returns this for chaining.
     */
    public TextMenuPopupWindow setSelectId(String selectId) {
        this.selectId = selectId;
        mAdapter.setSelectId(selectId);
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public TextMenuPopupWindow setShowIcon(boolean isShow) {
        mAdapter.isShowIcon(isShow);
        mAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * 取消在对话框外触摸的事件
     */
    public TextMenuPopupWindow setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        this.setOutsideTouchable(isCanceledOnTouchOutside);
        return this;
    }

    public TextMenuPopupWindow addItem(List<ClickBean> list) {
        mList.addAll(list);
        return this;
    }

    public TextMenuPopupWindow addItem(String name, String id) {
        mList.add(new ClickBean(id, name));
        return this;
    }

    public TextMenuPopupWindow addItem(String name, String id, boolean isSelect) {
        mList.add(new ClickBean(id, name, isSelect));
        return this;
    }

    /**
     * Pins the popup to the bottom-left of the window that holds view. The animation style is set
     * before showAtLocation so that it applies to this showing.
     */
    public TextMenuPopupWindow show(View view, boolean isShowBottomToTop) {

        //弹出式菜单位置

        this.setAnimationStyle(R.style.AnimBottom);

        this.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, 0);

        mAdapter.setSelectId(selectId);
        mAdapter.notifyDataSetChanged();
        // With more than six rows, the content height is capped at 240 dp converted to pixels for
        // this screen, so the list scrolls instead of growing. With six or fewer rows it stays
        // WRAP_CONTENT.
        if (mAdapter.getData().size() > 6) {
            this.view.getLayoutParams().height = Utils.dip2px(mContext, 240);
        }
        return this;
    }

    /**
     * Refreshes the selection, then drops the popup directly below the anchor view using
     * popwin_anim_style, with the same six-row height cap.
     */
    public TextMenuPopupWindow show(View view) {
        mAdapter.setSelectId(selectId);
        mAdapter.notifyDataSetChanged();
        this.setAnimationStyle(R.style.popwin_anim_style);
        //显示TextMenuPopupWindow
        this.showAsDropDown(view);
        if (mAdapter.getData().size() > 6) {
            this.view.getLayoutParams().height = Utils.dip2px(mContext, 240);
        }
        return this;
    }


    public void setOnDialogClickListener(ListListenerInterface dialogClickListenerInterface) {
        this.listListenerInterface = dialogClickListenerInterface;
    }

    /**
     * Looks up the tapped row in the adapter's data by position and reports its id, name and
     * position. It then dismisses, which starts the fade-out when a background view was given.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClickBean clickBean = (ClickBean) adapter.getData().get(position);
        listListenerInterface.onItemClick(clickBean.getId(), clickBean.getName(), position);
        dismiss();
    }
}
