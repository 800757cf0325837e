/*
 * Shows a full-width pop-up menu list of ClickBean items and can dim a given background view while
 * it is open. The constructor builds the window, starts fading the background to half opacity and
 * wires up the list adapter. Callers then add items, may mark a selected id, and call one of the
 * show methods; the adapter refresh in those methods is what makes the added items appear. Picking
 * a row reports its id, name and position to the ListListenerInterface and dismisses the window.
 * When a background was given, dismissing fades it out and calls the listener's onDismiss once the
 * fade ends.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.ClickBean;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.interfaces.ListListenerInterface;
import com.ralnedor.pms.ui.adapter.MyMenuAdapter;
import com.ralnedor.pms.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyPopWindows extends PopupWindow implements BaseQuickAdapter.OnItemClickListener{
    private Context mContext;
    private MyMenuAdapter mAdapter;
    private List<ClickBean> mList = new ArrayList<>();
    private ListListenerInterface listListenerInterface;
    private RecyclerView mRecyclerView;
    private View view;
    private String selectId;

    public MyPopWindows(Context context, final View background, ListListenerInterface listListenerInterface) {
        this.mContext = context;
        this.listListenerInterface = listListenerInterface;
        // 设置弹框外观
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // A non-null background drawable, even an empty one, is what lets a PopupWindow close on
        // outside touches and the back key on older Android versions.
        this.setBackgroundDrawable(new BitmapDrawable(context.getResources(),
                (Bitmap) null));

        //背景渐变动画
        if (background != null){
            // The dim starts when the window is constructed, not when it is shown, and fades alpha
            // from 0 to 0.5 over 350 ms.
            background.setBackgroundColor(Color.BLACK);
            background.setAlpha(0);
            background.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(background,"alpha",0f, 0.5f).setDuration(350).start();
        }

        //实例化布局
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_recycler_view, null);
        //引入布局
        this.setContentView(view);
        mRecyclerView = view.findViewById(R.id.rv_prv_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // selectId is still null at this point; setSelectId or show passes the real value to the
        // adapter later.
        mAdapter = new MyMenuAdapter(mContext,selectId,R.layout.item_text,mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(MyPopWindows.this);
        view.setMinimumWidth( Constants.SCREEN_WIDTH);
        this.setCanceledOnTouchOutside(true);

        // Without a background the window gets no dismiss listener here, so the listener's
        // onDismiss is never called.
        if (background != null){
            this.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    //关闭弹窗
                    ObjectAnimator animator = ObjectAnimator.ofFloat(background, "alpha", 0.5f,0f);
                    animator.setDuration(250);
                    animator.start();
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {}
                        @Override
                        public void onAnimationRepeat(Animator animation){}
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            background.setVisibility(View.GONE);
                            MyPopWindows.this.listListenerInterface.onDismiss();
                        }
                        @Override
                        public void onAnimationCancel(Animator animation) {}
                    });
                }
            });
        }
    }
    /**
     * Stores the id for later show calls and also refreshes the adapter right away, so the
     * selection can change while the window is already showing.
     */
    public MyPopWindows setSelectId(String id){
        this.selectId = id;
        mAdapter.setSelectId(id);
        mAdapter.notifyDataSetChanged();
        return this;
    }
    public MyPopWindows setCanceledOnTouchOutside(boolean touch){
        MyPopWindows.this.setOutsideTouchable(touch);
        return this;
    }

    /**
     * Both addItem overloads only change the backing list; the new rows appear after the adapter
     * refresh in setSelectId or show.
     */
    public MyPopWindows addItem(List<ClickBean> list){
        mList.addAll(list);
        return this;
    }
    public MyPopWindows addItem(String name,String id){
        mList.add(new ClickBean(id,name));
        return this;
    }
    /**
     * Refreshes the list and sets the bottom animation style but does not display the window, so
     * the caller still has to display it.
     */
    public MyPopWindows show(){
        mAdapter.setSelectId(selectId);
        mAdapter.notifyDataSetChanged();
        this.setAnimationStyle(R.style.popwin_bottom_anim_style);
        return this;
    }
    public MyPopWindows show(View view){
        mAdapter.setSelectId(selectId);
        mAdapter.notifyDataSetChanged();
        this.setAnimationStyle(R.style.popwin_anim_style);
        showAsDropDown(view);  // 以某个控件的x和y的偏移量位置开始显示窗口
        // Lists longer than six rows get a fixed height of 240 dp, converted to pixels, so seven
        // rows give 240 dp. Six or fewer rows keep the WRAP_CONTENT height.
        if (mAdapter.getData().size()>6){
            this.view.getLayoutParams().height = Utils.dip2px(mContext,240);
        }
        return this;
    }
    public void setOnDialogClickListener(ListListenerInterface dialogClickListenerInterface){
        this.listListenerInterface = dialogClickListenerInterface;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dismissing after the callback also starts the background fade-out when a background was
        // given.
        ClickBean clickBean = (ClickBean) adapter.getData().get(position);
        listListenerInterface.onItemClick(clickBean.getId(),clickBean.getName(),position);
        this.dismiss();
    }
}
