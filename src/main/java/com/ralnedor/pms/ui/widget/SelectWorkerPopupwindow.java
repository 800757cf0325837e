/*
 * Shows a full-width drop-down popup below an anchor view that lists workers loaded from the
 * server and lets the user mark several of them. Each Ren carries its own click flag, and the
 * item, reset and select-all handlers all edit that shared clRenList. OK hands the whole list to
 * the OnClickPopupWindowItem callback and dismisses. When a background view is passed, it fades to
 * half-opaque black on show and fades out and is hidden on dismiss. Call the constructor, then
 * setOnClickPopupWindowItem, then init(anchor, background).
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
import android.widget.Button;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.Ren;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.ZHSelectWorkerAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SelectWorkerPopupwindow extends PopupWindow{
    private View contenView;
    private Context mContext;
    private RecyclerView mRvParentDep;
    private Button bt_fhs_reset;
    private Button bt_fhs_ok;
    /**
     * Set by the item-click loop to true only when every worker is flagged; it picks the
     * select-all button style.
     */
    private boolean isShow;

    private Button bt_select_all;

    private ZHSelectWorkerAdapter zhSelectWorkerAdapter;

    /**
     * Filled only by a successful getGrList response. The same list instance goes to the adapter
     * and to the OK callback, so flag changes are visible to both.
     */
    private List<Ren> clRenList;

    /**
     * Only stores the context; nothing is built or shown until init is called.
     */
    public SelectWorkerPopupwindow(Context mContext){
        this.mContext = mContext;
    }

    public SelectWorkerPopupwindow init(View mView,final View background) {

        //设置弹窗的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹窗的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗可获取焦点
        this.setFocusable(true);
        // 设置弹窗可触摸，弹窗外触摸可关闭
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // 设置弹窗背景
        this.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        // 设置弹窗后的背景（原理是弹窗弹出后背景会变暗，背景设置了一个透明视图）
        if (background != null) {
            // 显示背景视图
            background.setBackgroundColor(Color.BLACK);
            // Starting at alpha 0 lets the animator below fade the dim layer from clear to 0.5
            // over 350 ms.
            background.setAlpha(0.0f);
            background.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(background, "alpha", 0f, 0.5f);
            animator.setDuration(350);
            animator.start();
        }

        // 设置弹窗布局
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // 设置要显示的视图
        contenView = inflater.inflate(R.layout.select_worker_list, null);
        // 绑定布局
        this.setContentView(contenView);

        // On success the request stores clRenList and passes it to zhSelectWorkerAdapter, which is
        // assigned further down in this method.
        getGrList();

        //设置动画
        this.setAnimationStyle(R.style.popwin_anim_style);
        // 在锚点视图下方显示
        this.showAsDropDown(mView);
        //点击其他地方。消失。
        this.setCanceledOnTouchOutside(true);

        mRvParentDep = (RecyclerView) contenView.findViewById(R.id.lv_fhs_parentDep);
        bt_fhs_reset = (Button)contenView.findViewById(R.id.bt_fhs_reset);
        bt_fhs_ok = (Button)contenView.findViewById(R.id.bt_fhs_ok);
        bt_select_all = (Button)contenView.findViewById(R.id.bt_select_all);

        mRvParentDep.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter starts with no data; rows appear only once the worker list arrives.
        zhSelectWorkerAdapter = new ZHSelectWorkerAdapter(R.layout.item_select_worger,null);
        mRvParentDep.setAdapter(zhSelectWorkerAdapter);

        zhSelectWorkerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped worker's selected flag.
                if(clRenList.get(position).isClick()){
                    clRenList.get(position).setClick(false);
                }else{
                    clRenList.get(position).setClick(true);
                }

                //判断全选状态 改变全选按钮背景颜色
                for(int i=0;i<clRenList.size();i++){
                    boolean isClick = clRenList.get(i).isClick();
                    if(isClick == false){
                        isShow = false;
                        break;
                    }else{
                        isShow = true;
                    }
                }
                // When all are selected the button is shown gray with black text; otherwise it is
                // green with white text, the same pair the reset and select-all handlers set.
                if(isShow){
                    bt_select_all.setBackground(mContext.getResources().getDrawable(R.drawable.background_border_gray_home));
                    bt_select_all.setTextColor(mContext.getResources().getColor(R.color.black));
                }else{
                    bt_select_all.setBackground(mContext.getResources().getDrawable(R.drawable.background_round_green_butoon));
                    bt_select_all.setTextColor(mContext.getResources().getColor(R.color.white));
                }
                // Passes the list in again and refreshes it, so every row redraws its flag.
                zhSelectWorkerAdapter.setNewData(clRenList);
                zhSelectWorkerAdapter.notifyDataSetChanged();
            }
        });

        bt_fhs_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns before the list has loaded, so an early tap does nothing.
                if(clRenList == null){
                    return;
                }

                //重置所有状态
                for(int i =0;i<clRenList.size();i++){
                    clRenList.get(i).setClick(false);
                }
                // After a reset not every worker is selected, so the button goes back to the green
                // style.
                bt_select_all.setBackground(mContext.getResources().getDrawable(R.drawable.background_round_green_butoon));
                bt_select_all.setTextColor(mContext.getResources().getColor(R.color.white));
                zhSelectWorkerAdapter.setNewData(clRenList);
                zhSelectWorkerAdapter.notifyDataSetChanged();

            }
        });

        bt_fhs_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check is made here, so setOnClickPopupWindowItem must be called before
                // OK is tapped. The callback gets every worker, and the caller must read each
                // click flag to find the chosen ones.
                onClickPopupWindowItem.onClickPopupWindowItem(clRenList);
                dismiss();
            }
        });

        bt_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clRenList == null){
                    return;
                }

                //全选
                for(int i =0;i<clRenList.size();i++){
                    clRenList.get(i).setClick(true);
                }
                // Every worker is now selected, so the button takes the gray style.
                bt_select_all.setBackground(mContext.getResources().getDrawable(R.drawable.background_border_gray_home));
                bt_select_all.setTextColor(mContext.getResources().getColor(R.color.black));
                zhSelectWorkerAdapter.setNewData(clRenList);
                zhSelectWorkerAdapter.notifyDataSetChanged();

            }
        });


        // The fade-out dismiss listener is installed only when a background view was given.
        if (background != null) {
            // 关闭事件
            this.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {

                    // Reverses the show fade, going from 0.5 to 0 over 250 ms. The listener is
                    // added after start() but still receives the end event, because the animation
                    // finishes later.
                    ObjectAnimator animator = ObjectAnimator
                            .ofFloat(background, "alpha", 0.5f, 0f);
                    animator.setDuration(250);
                    animator.start();
                    // 动画结束后隐藏背景
                    animator.addListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Removes the now transparent dim layer from layout so it no longer
                            // covers the screen.
                            background.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }
                    });

                }
            });

        }


        return this;
    }

    /**
     * Posts an empty JSON body to the worker-list URL. fastjson parses the reply into
     * ResultArray<Ren>, using a Gson TypeToken to supply the generic type. A null result, a null
     * list or an empty list leaves clRenList and the adapter unchanged, and failures are ignored.
     */
    public void getGrList(){
        JSONObject paramsJSON = new JSONObject();
        AbHttpManager.getInstance().post(mContext, NetUrl.GET_WORKERS_LIST, paramsJSON, true, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                ResultArray<Ren> tResultObj = JSON.parseObject(response.toString(),new TypeToken<ResultArray<Ren>>(){}.getType());
                if(tResultObj.getResult() != null){
                    if(tResultObj.getResult().getList() != null && tResultObj.getResult().getList().size() > 0){
                        clRenList = tResultObj.getResult().getList();
                        zhSelectWorkerAdapter.setNewData(clRenList);
                    }
                }

            }
            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 设置触摸外面时消失
     */
    public SelectWorkerPopupwindow setCanceledOnTouchOutside(boolean isOutsideTouch) {
        this.setOutsideTouchable(isOutsideTouch);
        return this;
    }

    public void setOnClickPopupWindowItem(OnClickPopupWindowItem onClickPopupWindowItem){
        this.onClickPopupWindowItem = onClickPopupWindowItem;
    }

    /**
     * The listener receives the full list, not only the selected workers.
     */
    public interface OnClickPopupWindowItem {
        public void onClickPopupWindowItem(List<Ren> list);
    }

    private OnClickPopupWindowItem onClickPopupWindowItem;


}
