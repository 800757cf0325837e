/*
 * Shows a drop-down grid of roles, two per row, that the user can toggle one by one, clear, or
 * select all, then confirm. Each DictionaryBean's click flag is the selection state: 1 means
 * selected, and item taps switch only between 1 and 0. init must run first, since it builds the
 * views and the adapter that setList and every handler use, and it also shows the popup right away
 * under the anchor. The select-all button is green when every role is flagged and grey otherwise,
 * and each change recomputes this. Confirm passes the whole list to OnClickPopupWindowItem and
 * dismisses. An optional dim view fades in with the popup and fades out when it is dismissed.
 */
package com.ralnedor.pms.ui.widget;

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
import android.widget.Button;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.ui.adapter.MyRoleAdapter;

import java.util.List;

public class RolePopupWindow extends PopupWindow {
    private Context mContext;
    private OnClickPopupWindowItem onClickPopupWindowItem;
    private MyRoleAdapter myRoleAdapter;
    private View contenView;
    private RecyclerView mRvParentDep;
    private Button bt_fhs_reset;
    private Button bt_fhs_ok;
    private Button bt_select_all;
    /**
     * Held by reference, so toggles, reset and select-all change the caller's beans in place.
     */
    private List<DictionaryBean> roleList;
    /**
     * True only while every role is flagged; the loops keep it in step with the list.
     */
    private boolean isShow = false;
    public RolePopupWindow(Context context, List<DictionaryBean> roleList){
        this.mContext = context;
        this.roleList = roleList;
    }

    /**
     * Copies flags by index from the given list onto the held list, so the given list must be no
     * longer than the held one; any flag other than 1 becomes 0.
     */
    public RolePopupWindow setList(List<DictionaryBean> roleList){

        for (int i = 0; i < roleList.size(); i++) {
            int click = roleList.get(i).getClick();
            if(click == 1){
                this.roleList.get(i).setClick(1);
            }else{
                this.roleList.get(i).setClick(0);
            }
        }


        //判断是否全选
        for (int i = 0; i < this.roleList.size(); i++) {
            int click = this.roleList.get(i).getClick();
            if(click == 0){
                isShow = false;
                break;
            }
            isShow = true;
        }

        if(isShow){
            bt_select_all.setBackground(mContext.getResources().getDrawable(R.drawable.background_round_green_butoon));
            bt_select_all.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            bt_select_all.setBackground(mContext.getResources().getDrawable(R.drawable.background_border_gray_home));
            bt_select_all.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        myRoleAdapter.setNewData(roleList);
        myRoleAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Must be called once before setList; the anchor view places the popup, and view_dim may be
     * null to skip dimming.
     */
    public RolePopupWindow init(View view, final View view_dim) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可以获取焦点
        setFocusable(true);
        //设置可以触屏
        setTouchable(true);
        // 点击外部关闭
        setOutsideTouchable(true);
        //设置背景
        setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
        //设置暗淡背景
        if (view_dim != null) {
            view_dim.setBackgroundColor(Color.BLACK);
            view_dim.setAlpha(0f);
            view_dim.setVisibility(View.VISIBLE);
            // Fades the dim view from clear to half-black over 350 ms; the dismiss listener below
            // reverses it.
            ObjectAnimator.ofFloat(view_dim, "alpha", 0f, 0.5f).setDuration(350).start();
        }

        contenView = LayoutInflater.from(mContext).inflate(R.layout.item_rolepopupwindow, null);
        setContentView(contenView);
        setAnimationStyle(R.style.popwin_anim_style);
        // The popup is on screen before the list and buttons are wired, so they fill in right
        // after it shows.
        showAsDropDown(view);
        mRvParentDep = (RecyclerView) contenView.findViewById(R.id.lv_fhs_parentDep);
        bt_fhs_reset = (Button) contenView.findViewById(R.id.bt_fhs_reset);
        bt_fhs_ok = (Button) contenView.findViewById(R.id.bt_fhs_ok);
        bt_select_all = (Button) contenView.findViewById(R.id.bt_select_all);
        myRoleAdapter = new MyRoleAdapter(R.layout.item_roleadapter, roleList);
        // Two roles per row.
        mRvParentDep.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvParentDep.setAdapter(myRoleAdapter);

        //判断是否全选
        for (int i = 0; i < roleList.size(); i++) {
            int click = roleList.get(i).getClick();
            if(click == 0){
                isShow = false;
                break;
            }
            isShow = true;
        }

        if(isShow){
            bt_select_all.setBackground(mContext.getResources().getDrawable(R.drawable.background_round_green_butoon));
            bt_select_all.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            bt_select_all.setBackground(mContext.getResources().getDrawable(R.drawable.background_border_gray_home));
            bt_select_all.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        contenView.setMinimumWidth(Constants.SCREEN_WIDTH);
        myRoleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A flag of 1 becomes 0; any other value becomes 1.
                if(roleList.get(position).getClick() == 1){//取消选中
                    roleList.get(position).setClick(0);
                }else{//选中
                    roleList.get(position).setClick(1);
                }

                //判断是否全选
                for (int i = 0; i < roleList.size(); i++) {
                    int click = roleList.get(i).getClick();
                    if(click == 0){
                        isShow = false;
                        break;
                    }
                    isShow = true;
                }

                if(!isShow){
                    bt_select_all.setBackground(mContext.getResources().getDrawable(R.drawable.background_border_gray_home));
                    bt_select_all.setTextColor(mContext.getResources().getColor(R.color.black));
                }else{
                    bt_select_all.setBackground(mContext.getResources().getDrawable(R.drawable.background_round_green_butoon));
                    bt_select_all.setTextColor(mContext.getResources().getColor(R.color.white));
                }
                myRoleAdapter.setNewData(roleList);
                myRoleAdapter.notifyDataSetChanged();
            }
        });

        bt_fhs_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every flag but leaves the popup open; nothing is reported until confirm.
                for (int i = 0; i < roleList.size(); i++) {
                    roleList.get(i).setClick(0);
                }
                bt_select_all.setBackground(mContext.getResources().getDrawable(R.drawable.background_border_gray_home));
                bt_select_all.setTextColor(mContext.getResources().getColor(R.color.black));
                myRoleAdapter.setNewData(roleList);
                myRoleAdapter.notifyDataSetChanged();
            }
        });
        bt_fhs_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before confirm is tapped. It gets the full list with
                // flags, not only the selected roles.
                onClickPopupWindowItem.onClickPopupWindowItem(roleList);
                dismiss();
            }
        });

        bt_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flags every role as selected; the button turns green at once, without a recount.
                for (int i = 0; i < roleList.size(); i++) {
                    roleList.get(i).setClick(1);
                }
                bt_select_all.setBackground(mContext.getResources().getDrawable(R.drawable.background_round_green_butoon));
                bt_select_all.setTextColor(mContext.getResources().getColor(R.color.white));
                myRoleAdapter.setNewData(roleList);
                myRoleAdapter.notifyDataSetChanged();
            }
        });
        // 点击外部消失
        setCanceledOnTouchOutside(true);
        if (view_dim != null) {
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Fades the dim view back out over 250 ms, then removes it from layout so it
                    // no longer covers the screen.
                    ObjectAnimator anim = ObjectAnimator.ofFloat(view_dim, "alpha", 0.5f, 0f);
                    anim.setDuration(250);
                    anim.start();
                    anim.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            view_dim.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                }
            });
        }
        return this;
    }

    public RolePopupWindow setCanceledOnTouchOutside(boolean isCancel) {
        setOutsideTouchable(isCancel);
        return this;
    }


    public void setOnClickPopupWindowItem(OnClickPopupWindowItem onClickPopupWindowItem) {
        this.onClickPopupWindowItem = onClickPopupWindowItem;
    }

    public interface OnClickPopupWindowItem {
        /**
         * The list holds every role; callers read each click flag to find the chosen ones.
         */
        void onClickPopupWindowItem(List<DictionaryBean> chooseIds);
    }
}
