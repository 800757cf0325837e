/*
 * A drop-down filter panel for contract records. The constructor configures the popup and fades an
 * optional dimming view in. It then inflates the layout, fills three four-column grids with
 * selectable dictionary items, and wires two date fields to a year-month-day picker. One shared
 * item-click listener marks the tapped item as selected in whichever adapter raised the event, and
 * switches on that adapter's type key. Callers construct the window and then call show with an
 * anchor view; dismissing it fades the dimming view out and hides it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.ui.adapter.PublicAndPrivateTenantSelectAdapter;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 合同管理的popupwindow
 */
public class ContractfiltratePopupwindow extends PopupWindow {
    /**
     * These keys tag each adapter so the shared click listener can tell which grid a tap came
     * from. They are constant strings because the switch in that listener uses them as case
     * labels, so they must stay distinct compile-time constants.
     */
    private final String SOURCE = "source";
    private final String SOURCE_TYPE = "source_type";
    private final String DEMAND_TYPE = "demand_type";
    private ArrayList<DictionaryBean> sourceList = new ArrayList<>();
    private Context mContext;
    private View view;
    private final RelativeLayout mAddress;
    private final TextView mStart;
    private final TextView mStop;
    private final RecyclerView mContract;
    private final RecyclerView mSource;
    private final RecyclerView mDemand;
    private final TextView mReset;
    private final Button mScreen;


    /**
     * background may be null, in which case there is no fade-in and no dismiss listener.
     * soldForList is shown as-is in the first grid under the SOURCE key.
     */
    public ContractfiltratePopupwindow(final Context mContext, final View background, final List<DictionaryBean> soldForList) {
        this.mContext = mContext;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow的高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow可获得焦点
        this.setFocusable(true);
        // 设置PopupWindow可触摸
        this.setTouchable(true);
        // 设置非PopupWindow区域可触摸
        this.setOutsideTouchable(true);
        // 设置点击返回键使PopupWindow消失
        this.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));

        // The overlay starts fully transparent but visible, then animates its alpha from 0 to 0.5
        // over 350 ms, dimming the screen behind the popup.
        if (background != null) {
            background.setBackgroundColor(Color.BLACK);
            background.setAlpha(0);
            background.setVisibility(View.VISIBLE);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(background, "alpha", 0.0f, 0.5f);
            alpha.setDuration(350).start();
        }

        // These two option lists are fixed here rather than passed in. Each entry pairs display
        // text with a code string, for example the first source-type entry carries code "2".
        List<DictionaryBean> sourceTypeList = new ArrayList<>();
        sourceTypeList.add(new DictionaryBean("正常退租", "2"));
        sourceTypeList.add(new DictionaryBean("非正常退租", "1"));
        List<DictionaryBean> demandTypeList = new ArrayList<>();
        demandTypeList.add(new DictionaryBean("待审批", "1"));
        demandTypeList.add(new DictionaryBean("已审批", "2"));
        demandTypeList.add(new DictionaryBean("已驳回", "3"));


        //设置PopupWindow的View
        view = LayoutInflater.from(mContext).inflate(R.layout.item_contract_filtrate_popupwindow, null);
        this.setContentView(view);

        // The views are looked up on the inflated view, not on an activity, so the lookup only
        // needs the inflate call above to have run.
        mAddress = (RelativeLayout) view.findViewById(R.id.rl_fhs_address);
        mStart = (TextView) view.findViewById(R.id.tv_hp_checkInTime);
        mStop = (TextView) view.findViewById(R.id.tv_hp_inputTime);
        mContract = (RecyclerView) view.findViewById(R.id.rv_hp_sourceType);
        mSource = (RecyclerView) view.findViewById(R.id.rv_hp_source);
        mDemand = (RecyclerView) view.findViewById(R.id.rv_hp_demandType);

        mReset = (TextView) view.findViewById(R.id.tv_hp_reset);
        mScreen = (Button) view.findViewById(R.id.tv_hp_screen);


        // Forces the content to at least the screen width held in Constants, together with the
        // MATCH_PARENT width set above.
        view.setMinimumWidth(Constants.SCREEN_WIDTH);
        // 设置pop弹窗点击外部关闭显示
        setCanceledOnTouchOutside(true);

        mContract.setLayoutManager(new GridLayoutManager(mContext, 4));
        mSource.setLayoutManager(new GridLayoutManager(mContext, 4));
        mDemand.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The first argument matches the four-column span of the layout managers above; change
        // both together.
        mContract.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        mSource.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        mDemand.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));

        PublicAndPrivateTenantSelectAdapter sourceAdapter = new PublicAndPrivateTenantSelectAdapter(mContext, SOURCE, R.layout.item_button_text, soldForList);
        PublicAndPrivateTenantSelectAdapter sourceTypeDepAdapter = new PublicAndPrivateTenantSelectAdapter(mContext, SOURCE_TYPE, R.layout.item_button_text, sourceTypeList);
        PublicAndPrivateTenantSelectAdapter demandTypeAdapter = new PublicAndPrivateTenantSelectAdapter(mContext, DEMAND_TYPE, R.layout.item_button_text, demandTypeList);

        // All three adapters share one listener, which tells them apart by their type key rather
        // than by which RecyclerView holds them.
        sourceAdapter.setOnItemClickListener(resourceScreeningOnItemClickListener);
        sourceTypeDepAdapter.setOnItemClickListener(resourceScreeningOnItemClickListener);
        demandTypeAdapter.setOnItemClickListener(resourceScreeningOnItemClickListener);

        // The view IDs and the lists do not line up by name: mContract shows the caller's list
        // under SOURCE, mSource shows the fixed source-type list, and mDemand shows the
        // approval-state list.
        mContract.setAdapter(sourceAdapter);
        mSource.setAdapter(sourceTypeDepAdapter);
        mDemand.setAdapter(demandTypeAdapter);
        mStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty second argument is not read by chooseScreeningTime, so the picker
                // opens at today's date either way.
                chooseScreeningTime(mStart, "");
            }
        });
        mStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseScreeningTime(mStop, "");
            }
        });

        // The dismiss fade is only registered when there is an overlay to fade.
        if (background != null) {
            this.setOnDismissListener(new OnDismissListener() {
                @Override//当PopupView隐藏时动画回调
                public void onDismiss() {
                    // This reverses the opening fade, from 0.5 back to 0, over a shorter 250 ms.
                    // The listener is added after start(), but a non-zero-duration animation ends
                    // on a later frame, so onAnimationEnd still fires.
                    final ObjectAnimator alpha = ObjectAnimator.ofFloat(background, "alpha", 0.5f, 0.0f);
                    alpha.setDuration(250);
                    alpha.start();
                    alpha.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // GONE, rather than leaving it at alpha 0, removes the overlay from
                            // drawing and layout once the fade completes.
                            background.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }
                    });
                }
            });
        }
    }

    /**
     * The casts assume that every adapter using this listener is a
     * PublicAndPrivateTenantSelectAdapter, which holds for the three registered in the
     * constructor.
     */
    private BaseQuickAdapter.OnItemClickListener resourceScreeningOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            ((PublicAndPrivateTenantSelectAdapter) baseQuickAdapter).setSelectedPosition(i);
            // Redraws every item in the tapped grid so each one re-binds against the newly stored
            // selected position.
            baseQuickAdapter.notifyDataSetChanged();
            // The bean is read by the clicked position from the adapter's own data list, so i must
            // index that list.
            DictionaryBean bean = (DictionaryBean) baseQuickAdapter.getData().get(i);
            // The switch selects on the adapter's type string, which is one of the three keys
            // declared above.
            switch (((PublicAndPrivateTenantSelectAdapter) baseQuickAdapter).getType()) {
                case SOURCE:
                    break;
                case SOURCE_TYPE:
                    break;
                case DEMAND_TYPE:
                    break;
            }
        }
    };


    /**
     * Builds and shows a picker whose confirmed date is written into textView.
     */
    private void chooseScreeningTime(final TextView textView, String nowTime) {
        TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is formatted as year-month-day, e.g. 2 March 2021 becomes
                // "2021-03-02".
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd");
                // A "yyyy-MM-dd" string can only contain "1900" in its year part. For example,
                // "1900-01-01" is dropped and the field keeps its previous text.
                if (!time.contains("1900")) {  //忽略1900年的时间
                    textView.setText(time);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setSubmitColor(mContext.getResources().getColor(R.color.green_style))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.green_style))//取消按钮文字颜色
                .build();
        pvTime.returnData();
        Calendar calendar = Calendar.getInstance();
        // Sets the wheels to the current date, so each opening starts from today rather than from
        // the field's current text.
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * 设置点击外部关闭显示
     *
     * @param canceledOnTouchOutside 点击外部是否关闭show
     * @return this
     */
    public ContractfiltratePopupwindow setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        // 设置pop弹窗点击外部关闭显示
        setOutsideTouchable(canceledOnTouchOutside);
        // Returns this so calls can be chained with show.
        return this;
    }

    /**
     * The animation style is set before showAsDropDown so that it applies to this showing, which
     * anchors the popup below view.
     */
    public ContractfiltratePopupwindow show(View view) {
        // 设置PopupWindow弹出动画
        this.setAnimationStyle(R.style.popwin_anim_style);
        // 设置PopupWindow弹出位置
        this.showAsDropDown(view);
        return this;
    }


}
