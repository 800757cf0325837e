/*
 * Builds and immediately shows a full-width dialog at the bottom of the screen. The dialog lays
 * out house operation buttons as pages of four-column grids in a ViewPager, with a row of dots
 * that marks the current page. The constructor stores the house data and listener, then initView
 * creates and shows the dialog. When the house has a status, initView also picks an operation list
 * from that status and the house type code. That list is cut into grid pages held in
 * viewPagerList, which feeds both the pager adapter and the parallel tips dot array. Tapping a
 * grid item reports the operation to the listener and dismisses the dialog, and each dismissal
 * reports onDismiss.
 */
package com.ralnedor.pms.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.HouseType;
import com.ralnedor.pms.enums.HouseOperation;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.interfaces.HousingDetailsMoreBottonListener;
import com.ralnedor.pms.ui.adapter.GuideAdapter;
import com.ralnedor.pms.ui.adapter.HousingDetailsMoreBottonGridAdapter;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 房源详情更多按钮弹窗
 */
public class HousingDetailsMoreBottonDialog {
    private Context mContext;
    private Dialog dialog;
    /**
     * Pages in display order, appended by setGridViewData and cleared at the start of each
     * rebuild; tips is sized from this list, so the two stay index-aligned.
     */
    private List<View> viewPagerList = new ArrayList<>();
    private HousingDetailsMoreBottonListener dialogClickListenerInterface;
    private HouseType houseType;
    /**
     * Compared against "1" and "3" to choose the operation list, and also handed to every grid
     * adapter.
     */
    private String houseTypecode = "";

    /**
     * Only presence matters here: a status takes the configuring branch when get returns any
     * non-null value, so a key mapped to false still matches.
     */
    private Map<String, Boolean> peiZhiMap;
    /**
     * Consulted only after peiZhiMap misses, so a status present in both maps takes the peiZhiMap
     * branch.
     */
    private Map<String, Boolean> buKeZuMap;
    private ViewPager vp_hInfo_viewPager;
    private ViewGroup ll_hInfo_view;
    private View contenView;
    /**
     * One dot per page, indexed the same as viewPagerList.
     */
    private ImageView[] tips;

    /**
     * The dialog is already visible when the constructor returns, so chained setters adjust a
     * dialog that is on screen.
     */
    public HousingDetailsMoreBottonDialog(Context context, HouseType houseType,
                                          String houseTypecode, Map<String, Boolean> peiZhiMap,
                                          Map<String, Boolean> buKeZuMap,
                                          HousingDetailsMoreBottonListener dialogClickListenerInterface) {
        this.mContext = context;
        this.houseType = houseType;
        this.houseTypecode = houseTypecode;
        this.peiZhiMap = peiZhiMap;
        this.buKeZuMap = buKeZuMap;

        this.dialogClickListenerInterface = dialogClickListenerInterface;
        // The two listener fields declared further down are instance initializers, which run
        // before this constructor body, so they already exist when initView attaches them.
        initView();
    }

    /**
     * Each call inflates a fresh layout, creates and shows a new Dialog and replaces the dialog
     * field; the constructor already calls it once.
     */
    public void initView() {
        contenView = LayoutInflater.from(mContext).inflate(R.layout.dialog_housing_details_more_botton, null);
        vp_hInfo_viewPager = (ViewPager) contenView.findViewById(R.id.vp_hInfo_viewPager);
        ll_hInfo_view = (ViewGroup) contenView.findViewById(R.id.ll_hInfo_view);

        // 定义Dialog布局和参数
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contenView);

        // 设置Dialog从窗体底部弹出
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity combined with the MATCH_PARENT width set below makes the dialog a
        // full-width sheet along the bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        // 获得窗体的宽和高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;    // 宽度充满屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;    // 高度包裹内容
        dialogWindow.setAttributes(lp);

        // Also pins the content to the stored screen width, so the pages don't shrink to the width
        // of their grids.
        contenView.setMinimumWidth(Constants.SCREEN_WIDTH);
        dialog.setCancelable(true);

        // 显示
        dialog.show();
        setCanceledOnTouchOutside(true);
        // The listener field is read at dismissal time, so one installed later through
        // setOnDialogClickListener still receives this callback, whether the dialog closes from
        // the close icon, a grid tap, back or an outside touch.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogClickListenerInterface.onDismiss();
            }
        });

        contenView.findViewById(R.id.iv_hInfo_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Without a house type or with an empty status no list is built, so the pager stays empty
        // and no dots appear.
        if (houseType != null && StringUtil.isNotEmpty(houseType.getStatus()))
            setMoreButtonAndBottomButton(houseType.getStatus());
    }

    /**
     * Returns this so calls can be chained after construction.
     */
    public HousingDetailsMoreBottonDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public HousingDetailsMoreBottonDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Replaces the listener used both for grid taps and for dismissal.
     */
    public void setOnDialogClickListener(HousingDetailsMoreBottonListener dialogClickListenerInterface) {
        this.dialogClickListenerInterface = dialogClickListenerInterface;
    }

    ViewPager.OnPageChangeListener moreButtonChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the highlighted dot in step with the page the user swiped to.
            setMoreButtonPoint(position);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };


    /**
     * 设置bottom按钮名称
     */
    private void setMoreButtonAndBottomButton(String status) {
        // Clearing first stops a rebuild from appending new pages after old ones.
        viewPagerList.clear();
        // Remains empty when the status matches none of the branches below, which yields an empty
        // pager.
        HouseOperation[] moreButtonNames = {};
        // Default 12-entry list, used inside a matched status branch when the type code is neither
        // "1" nor "3".
        HouseOperation[] sortButtonNames = {
                HouseOperation.BJ,
                HouseOperation.WX,
                HouseOperation.TS,
                HouseOperation.SZ,
                HouseOperation.CB,
                HouseOperation.PZ,
                HouseOperation.KD,
                HouseOperation.ZX,
                HouseOperation.BZ,

                HouseOperation.BJ_FW,
                HouseOperation.BJ_ZT_FW,
                HouseOperation.SC_FW
        };
        // The three fixed statuses are tested before the maps, so "20", "40" and "30" never reach
        // the map lookups; in each, code "1" ends with BJ_LP_XX and SC_FW, and code "3" ends with
        // BJ_ZT_FW and SC_FW, giving 11 entries instead of 12.
        if ("20".equals(status)) {
            if ("1".equals(houseTypecode)) {
                sortButtonNames = new HouseOperation[]{
                        HouseOperation.BJ,
                        HouseOperation.WX,
                        HouseOperation.TS,
                        HouseOperation.SZ,
                        HouseOperation.CB,
                        HouseOperation.PZ,
                        HouseOperation.KD,
                        HouseOperation.ZX,
                        HouseOperation.BZ,

                        HouseOperation.BJ_LP_XX,

                        HouseOperation.SC_FW,
                };
            } else if ("3".equals(houseTypecode)) {
                sortButtonNames = new HouseOperation[]{
                        HouseOperation.BJ,
                        HouseOperation.WX,
                        HouseOperation.TS,
                        HouseOperation.SZ,
                        HouseOperation.CB,
                        HouseOperation.PZ,
                        HouseOperation.KD,
                        HouseOperation.ZX,
                        HouseOperation.BZ,

                        HouseOperation.BJ_ZT_FW,

                        HouseOperation.SC_FW,
                };
            }
            moreButtonNames = sortButtonNames;
        } else if ("40".equals(status)) {
            if ("1".equals(houseTypecode)) {
                sortButtonNames = new HouseOperation[]{
                        HouseOperation.BJ,
                        HouseOperation.WX,
                        HouseOperation.TS,
                        HouseOperation.SZ,
                        HouseOperation.CB,
                        HouseOperation.PZ,
                        HouseOperation.KD,
                        HouseOperation.ZX,
                        HouseOperation.BZ,

                        HouseOperation.BJ_LP_XX,

                        HouseOperation.SC_FW,
                };
            } else if ("3".equals(houseTypecode)) {
                sortButtonNames = new HouseOperation[]{
                        HouseOperation.BJ,
                        HouseOperation.WX,
                        HouseOperation.TS,
                        HouseOperation.SZ,
                        HouseOperation.CB,
                        HouseOperation.PZ,
                        HouseOperation.KD,
                        HouseOperation.ZX,
                        HouseOperation.BZ,

                        HouseOperation.BJ_ZT_FW,

                        HouseOperation.SC_FW,
                };
            }
            moreButtonNames = sortButtonNames;
        } else if ("30".equals(status)) {
            if ("1".equals(houseTypecode)) {
                sortButtonNames = new HouseOperation[]{
                        HouseOperation.BJ,
                        HouseOperation.WX,
                        HouseOperation.TS,
                        HouseOperation.SZ,
                        HouseOperation.CB,
                        HouseOperation.PZ,
                        HouseOperation.KD,
                        HouseOperation.ZX,
                        HouseOperation.BZ,

                        HouseOperation.BJ_LP_XX,

                        HouseOperation.SC_FW,
                };
            } else if ("3".equals(houseTypecode)) {
                sortButtonNames = new HouseOperation[]{
                        HouseOperation.BJ,
                        HouseOperation.WX,
                        HouseOperation.TS,
                        HouseOperation.SZ,
                        HouseOperation.CB,
                        HouseOperation.PZ,
                        HouseOperation.KD,
                        HouseOperation.ZX,
                        HouseOperation.BZ,

                        HouseOperation.BJ_ZT_FW,

                        HouseOperation.SC_FW,
                };
            }
            moreButtonNames = sortButtonNames;
        } else if (peiZhiMap.get(status) != null) {
            // 配置中
            if ("1".equals(houseTypecode)) {
                // Differs from the other code "1" lists only by having HT in the eighth slot where
                // they have ZX.
                sortButtonNames = new HouseOperation[]{
                        HouseOperation.BJ,
                        HouseOperation.WX,
                        HouseOperation.TS,
                        HouseOperation.SZ,
                        HouseOperation.CB,
                        HouseOperation.PZ,
                        HouseOperation.KD,
                        HouseOperation.HT,
                        HouseOperation.BZ,

                        HouseOperation.BJ_LP_XX,

                        HouseOperation.SC_FW,
                };
            } else if ("3".equals(houseTypecode)) {
                sortButtonNames = new HouseOperation[]{
                        HouseOperation.BJ,
                        HouseOperation.WX,
                        HouseOperation.TS,
                        HouseOperation.SZ,
                        HouseOperation.CB,
                        HouseOperation.PZ,
                        HouseOperation.KD,
                        HouseOperation.ZX,
                        HouseOperation.BZ,

                        HouseOperation.BJ_ZT_FW,

                        HouseOperation.SC_FW,
                };
            }
            moreButtonNames = sortButtonNames;
        } else if (buKeZuMap.get(status) != null) {
            // 不可租
            if ("1".equals(houseTypecode)) {
                sortButtonNames = new HouseOperation[]{
                        HouseOperation.BJ,
                        HouseOperation.WX,
                        HouseOperation.TS,
                        HouseOperation.SZ,
                        HouseOperation.CB,
                        HouseOperation.PZ,
                        HouseOperation.KD,
                        HouseOperation.ZX,
                        HouseOperation.BZ,

                        HouseOperation.BJ_LP_XX,

                        HouseOperation.SC_FW,
                };
            } else if ("3".equals(houseTypecode)) {
                sortButtonNames = new HouseOperation[]{
                        HouseOperation.BJ,
                        HouseOperation.WX,
                        HouseOperation.TS,
                        HouseOperation.SZ,
                        HouseOperation.CB,
                        HouseOperation.PZ,
                        HouseOperation.KD,
                        HouseOperation.ZX,
                        HouseOperation.BZ,

                        HouseOperation.BJ_ZT_FW,

                        HouseOperation.SC_FW,
                };
            }
            moreButtonNames = sortButtonNames;
        }
        // Even when no branch matched, this still runs with the empty array, which resets the dots
        // and gives the pager an empty adapter.
        setMoreButtonViewPager(moreButtonNames);
    }

    /**
     * Pages are cut when the index reaches 7, 15 or 23, or at the last index. For example, with 12
     * operations, i=7 flushes indices 0–7 as page one and i=11 flushes 8–11 as page two, while 11
     * operations give 8+3. With exactly 8, the i==7 branch wins the else-if chain, so the
     * last-index flush adds no empty page.
     */
    private void setMoreButtonViewPager(HouseOperation[] buttonNames) {
        List<HouseOperation> lists = new ArrayList<>();
        for (int i = 0; i < buttonNames.length; i++) {
            lists.add(buttonNames[i]);

            // 设置现在每一页的更多按钮显示  一页最多8个按钮
            if (i == 7) {
                setGridViewData(lists);
                lists = new ArrayList<>();
            } else if (i == 15) {
                setGridViewData(lists);
                lists = new ArrayList<>();
            } else if (i == 23) {
                setGridViewData(lists);
                lists = new ArrayList<>();
            } else if (i == buttonNames.length - 1) {
                setGridViewData(lists);
            }
        }

        // 在底部添加点
        tips = new ImageView[viewPagerList.size()];
        // 6dp converted to pixels for the dot size; the 3 used for the margins below is raw
        // pixels, not dp.
        int mWidth = Utils.dip2px(mContext, 6);
        // 清空小圆点容器
        ll_hInfo_view.removeAllViews();

        for (int i = 0; i < viewPagerList.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            // Placeholder params; addView replaces them with the LinearLayout params passed
            // alongside.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
            tips[i] = imageView;

            // Takes the width and height of the given params, giving each dot a square of mWidth
            // pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(mWidth, mWidth));
            layoutParams.leftMargin = 3;
            layoutParams.rightMargin = 3;
            ll_hInfo_view.addView(imageView, layoutParams);
        }

        // The adapter receives the same list instance the dots were counted from, so the page and
        // dot counts agree.
        vp_hInfo_viewPager.setAdapter(new GuideAdapter(viewPagerList));
        vp_hInfo_viewPager.setOnPageChangeListener(moreButtonChangeListener);
        // Highlights the first page on each rebuild; with no pages the loop in setMoreButtonPoint
        // does nothing.
        setMoreButtonPoint(0);
    }

    /**
     * 设置小圆点所在选中的位置
     *
     * @param selectItems 所在当前的位置
     */
    private void setMoreButtonPoint(int selectItems) {
        // The selected page gets the gray drawable and every other page gets the green one; tips
        // must have at least viewPagerList.size() entries.
        for (int i = 0; i < viewPagerList.size(); i++) {
            if (i == selectItems) {
                tips[i].setBackgroundResource(R.drawable.more_button_gray_point);
            } else {
                tips[i].setBackgroundResource(R.drawable.more_button_green_point);
            }
        }
    }

    AdapterView.OnItemClickListener gridButtonOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The cast relies on the grid adapter's getItem returning a HouseOperation.
            HouseOperation name = (HouseOperation) parent.getItemAtPosition(position);

            // The listener is called before dismiss, so it receives onClickGridBotton first and
            // then onDismiss from the dismiss listener.
            dialogClickListenerInterface.onClickGridBotton(name);
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    };

    /**
     * Builds one pager page from up to eight operations and appends it, so page order follows call
     * order.
     */
    private void setGridViewData(List<HouseOperation> lists) {
        GridView gridView = new GridView(mContext);
        gridView.setNumColumns(4);
        // A transparent selector hides the default pressed highlight on grid cells.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(layoutParams);
        gridView.setPadding(Utils.dip2px(mContext, 15), 0, Utils.dip2px(mContext, 15), 0);

        // Each call gets its own list, because setMoreButtonViewPager starts a new list after
        // every flush, so later additions never change an earlier page.
        gridView.setAdapter(new HousingDetailsMoreBottonGridAdapter(mContext, houseType, houseTypecode, lists));
        gridView.setOnItemClickListener(gridButtonOnItemClickListener);

        // 将GridView添加到页卡viewPagerList中
        viewPagerList.add(gridView);
    }

}
