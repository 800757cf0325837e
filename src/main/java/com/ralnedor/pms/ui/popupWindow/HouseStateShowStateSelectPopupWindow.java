/*
 * Shows a drop-down popup with a six-column grid of house states, plus a hidden row of three extra
 * choices. init builds the content, shows it below the anchor view, fills the state list and, if a
 * dimming view is given, fades it in and fades it out again on dismissal. A state tap reports its
 * id and name to stateSelectListenerInterface; five of the states reveal the extra row instead of
 * closing. The extra choices report "", "1" or "0" through MyListener and close the popup. Both
 * listeners are called without null checks, so they must be set before the user can tap.
 */
package com.ralnedor.pms.ui.popupWindow;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.ClickBean;
import com.ralnedor.pms.interfaces.StateSelectListenerInterface;
import com.ralnedor.pms.ui.adapter.StateSelectAdapter;
import com.ralnedor.pms.utils.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HouseStateShowStateSelectPopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemClickListener {

    private Context context;
    private StateSelectListenerInterface stateSelectListenerInterface;
    /**
     * Filled by init; each call to init appends the twelve entries again.
     */
    private List<ClickBean> stateList = new ArrayList<>();
    private MyListener myListener;

    /**
     * Row holding the three extra choices; it is shown only while one of the five states listed in
     * onItemClick is selected.
     */
    private LinearLayout mLl_view;

    public HouseStateShowStateSelectPopupWindow(Context context) {
        this.context = context;
    }

    public HouseStateShowStateSelectPopupWindow setSelectListener(StateSelectListenerInterface stateSelectListenerInterface) {
        this.stateSelectListenerInterface = stateSelectListenerInterface;
        return this;
    }

    /**
     * Requires parent to be attached for showAsDropDown; bgView may be null, in which case no
     * dimming happens and no dismiss listener is registered.
     */
    public HouseStateShowStateSelectPopupWindow init(View parent, View bgView) {
        //设置背景透明度
        if (bgView != null) {
            bgView.setBackgroundColor(Color.BLACK);
            bgView.setAlpha(0f);
            bgView.setVisibility(View.VISIBLE);
            // Fades the dimming view from clear to half-opaque black over 250 ms.
            ObjectAnimator.ofFloat(bgView, "alpha", 0f, 0.5f).setDuration(250).start();
        }
        // 获取自定义布局文件的视图
        View customView = LayoutInflater.from(context).inflate(R.layout.layout_popup_state_select, null);
        // 状态列表获取
        RecyclerView mRecyclerState = (RecyclerView) customView.findViewById(R.id.rv_pss_recycler); // 状态列表
        mLl_view = (LinearLayout) customView.findViewById(R.id.ll_popup_view);
        TextView mTvQuanbu = (TextView) customView.findViewById(R.id.tv_popup_quanbu);
        TextView mTvYuding = (TextView) customView.findViewById(R.id.tv_popup_yuding);
        TextView mTvWeiyuding = (TextView) customView.findViewById(R.id.tv_popup_weiyuding);
        mTvQuanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three extra choices send "", "1" and "0" respectively, then close the popup.
                myListener.getData("");
                dismiss();
            }
        });
        mTvYuding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myListener.getData("1");
                dismiss();
            }
        });
        mTvWeiyuding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myListener.getData("0");
                dismiss();
            }
        });

        // 设置宽度和高度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow可获得焦点
        this.setFocusable(true);
        // 设置PopupWindow可触摸
        this.setTouchable(true);
        // 设置非PopupWindow区域可触摸
        this.setOutsideTouchable(true);
        // Gives the popup a non-null background, which it needs for outside touches to dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        // 设置contentView
        this.setContentView(customView);
        // 设置动画
        this.setAnimationStyle(R.style.popwin_anim_style);
        // 显示在parent下方
        showAsDropDown(parent);

        // The first entry has an empty id; with six columns the twelve entries fill two rows.
        stateList.add(new ClickBean("", "状态"));
        stateList.add(new ClickBean("20", "可租"));
        stateList.add(new ClickBean("21", "空置"));
        stateList.add(new ClickBean("22", "转租"));
        stateList.add(new ClickBean("24", "申退"));
        stateList.add(new ClickBean("23", "预到期"));
        stateList.add(new ClickBean("25", "已到期"));
        stateList.add(new ClickBean("40", "成租"));
        stateList.add(new ClickBean("30", "预定"));
        stateList.add(new ClickBean("10", "配置"));
        stateList.add(new ClickBean("50", "不可租"));
        stateList.add(new ClickBean("60", "脏房"));

        // 设置网格列表
        mRecyclerState.setLayoutManager(new GridLayoutManager(context, 6));
        StateSelectAdapter mStateAdapter = new StateSelectAdapter(R.layout.item_state_select, stateList);
        mRecyclerState.setAdapter(mStateAdapter);
        mRecyclerState.addItemDecoration(new GridSpacingItemDecoration(6, 25, false));
        mStateAdapter.setOnItemClickListener(this);

        if (bgView != null) {
            // Fades the dimming view back out over 250 ms, then hides it and only then tells the
            // listener the popup has closed.
            this.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    ObjectAnimator o = ObjectAnimator.ofFloat(bgView, "alpha", 0.5f, 0f);
                    o.setDuration(250);
                    o.start();
                    o.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            bgView.setVisibility(View.GONE);
                            stateSelectListenerInterface.onDismiss();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                }
            });
        }

        return this;

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Hides the extra row first and reshows it only for the five listed names, so a plain
        // state closes the popup while those five keep it open; for example, "可租" closes and
        // reports ("20", "可租"), while "转租" stays open and reports ("22", "转租"). The selection is
        // reported in both cases.
        ClickBean bean = (ClickBean) adapter.getData().get(position);
        mLl_view.setVisibility(View.GONE);
        switch (bean.getName()) {
            case "转租":
                mLl_view.setVisibility(View.VISIBLE);
                break;
            case "申退":
                mLl_view.setVisibility(View.VISIBLE);
                break;
            case "预到期":
                mLl_view.setVisibility(View.VISIBLE);
                break;
            case "已到期":
                mLl_view.setVisibility(View.VISIBLE);
                break;
            case "成租":
                mLl_view.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        //当隐藏的时候直接关闭弹窗
        if (mLl_view.getVisibility() == View.GONE) {
            dismiss();
        }
        stateSelectListenerInterface.onSelect(bean.getId(), bean.getName());
    }

    /**
     * Receives the id of the chosen extra option from the three text buttons.
     */
    public interface MyListener {
        // 定义获取数据方法
        void getData(String id);
    }

    // 定义监听器的方法
    public void setOnListener(MyListener myListener) {
        this.myListener = myListener;
    }
}
