/*
 * Shows a full-width list of text options in a popup and reports the tapped option's id, name and
 * position to a ListListenerInterface before closing. Options are appended through the addItem
 * overloads to the list handed to the adapter, and the show methods push the current selected id
 * and refresh the rows, so items are best added before showing. When a background view is passed
 * in, it fades to half-opaque black on construction and fades back out on dismiss. The listener's
 * onDismiss runs only after that fade-out ends, so without a background this class never calls it.
 */
package com.ralnedor.pms.ui.popupWindow;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.ClickBean;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.interfaces.ListListenerInterface;
import com.ralnedor.pms.ui.adapter.TextMenuAdapter;
import com.ralnedor.pms.utils.BaseUtil;

import java.util.ArrayList;
import java.util.List;

public class TextMenuPopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemClickListener {
    private Context mContext;
    private ListListenerInterface listListenerInterface;
    private RecyclerView mRecyclerView;
    /**
     * Backing list given to the adapter at construction; addItem appends here without notifying,
     * so the notifyDataSetChanged in setSelectId or the show methods is what redraws the rows.
     */
    private List<ClickBean> mList = new ArrayList<>();
    private TextMenuAdapter mAdapter;
    private String selectId;
    private View view;


    public TextMenuPopupWindow(Context context, final View background, ListListenerInterface listListenerInterface) {
        this.mContext = context;
        this.listListenerInterface = listListenerInterface;

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        // A background drawable is set, even one holding no bitmap, so the window can react to
        // outside touches for dismissal.
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        if (background != null) {
            background.setBackgroundColor(Color.BLACK);
            background.setAlpha(0.0f);
            background.setVisibility(View.VISIBLE);
            // Fades in from the alpha of 0 set just above up to 0.5 over 350 ms; the dismiss
            // animation runs back from 0.5 to 0.
            ObjectAnimator oa = ObjectAnimator.ofFloat(background, "alpha", 0.0f, 0.5f);
            oa.setDuration(350);
            oa.start();
        }

        view = LayoutInflater.from(context).inflate(R.layout.layout_popup_recycler_view, null);
        setContentView(view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_prv_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // selectId is still null at this point; the real selected id reaches the adapter later
        // through setSelectId or a show call.
        mAdapter = new TextMenuAdapter(context, selectId, R.layout.item_text, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // Keeps the content at least as wide as the stored screen width, so the list spans the
        // screen even where the layout wraps its content.
        view.setMinimumWidth(Constants.SCREEN_WIDTH);
        // 设置点击外部是否关闭
        setCanceledOnTouchOutside(true);

        if (background != null) {
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    ObjectAnimator oa = ObjectAnimator.ofFloat(background, "alpha", 0.5f, 0.0f);
                    oa.setDuration(250);
                    oa.start();
                    oa.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The dim view is hidden only once it is fully transparent, and the
                            // listener is then told the menu closed.
                            background.setVisibility(View.GONE);
                            TextMenuPopupWindow.this.listListenerInterface.onDismiss();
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
    }

    /**
     * Stores the id for later show calls and also refreshes right away, so the highlighted row
     * updates even while the popup is open.
     */
    public TextMenuPopupWindow setSelectId(String selectId) {
        this.selectId = selectId;
        mAdapter.setSelectId(selectId);
        mAdapter.notifyDataSetChanged();
        return this;
    }

    public TextMenuPopupWindow setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.setOutsideTouchable(canceledOnTouchOutside);
        return this;
    }

    public TextMenuPopupWindow addItem(List<ClickBean> list) {
        mList.addAll(list);
        return this;
    }

    public TextMenuPopupWindow addItem(String name, String id) {
        // ClickBean takes the id first and the name second, the reverse of this method's
        // parameters.
        mList.add(new ClickBean(id, name));
        return this;
    }

    /**
     * Refreshes the selection and sets the bottom slide animation, but calls no show method, so
     * the caller still has to display the window.
     */
    public TextMenuPopupWindow show() {
        mAdapter.setSelectId(selectId);
        mAdapter.notifyDataSetChanged();
        this.setAnimationStyle(R.style.popwin_bottom_anim_style);
        return this;
    }

    public TextMenuPopupWindow show(View parent) {
        mAdapter.setSelectId(selectId);
        mAdapter.notifyDataSetChanged();
        this.setAnimationStyle(R.style.popwin_anim_style);
        this.showAsDropDown(parent);
        // Past six items the content height is fixed at 240 dp converted to pixels; with seven
        // items it is capped, and with six or fewer it keeps WRAP_CONTENT.
        if (mAdapter.getData().size() > 6) {
            view.getLayoutParams().height = BaseUtil.dip2px(240.0f);
        }
        return this;
    }

    /**
     * Replaces the listener for both item clicks and the dismiss callback, because that callback
     * reads this field through TextMenuPopupWindow.this.
     */
    public void setOnDialogClickListener(ListListenerInterface listListenerInterface) {
        this.listListenerInterface = listListenerInterface;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the bean in the adapter's own data so that position indexes the list currently
        // shown; dismiss then starts the fade-out path when a background was supplied.
        ClickBean clickBean = ((List<ClickBean>) adapter.getData()).get(position);
        listListenerInterface.onItemClick(clickBean.getId(), clickBean.getName(), position);
        dismiss();
    }

}
