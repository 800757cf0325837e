/*
 * A drop-down filter panel for a house list. It dims a backdrop, shows price, area and vacant-day
 * range fields, and shows three tag grids: room count, features and renovation. Each tag's desc
 * field holds the selection, with "true" meaning selected. The tap listeners, the screen button
 * and the restore code all read and write that same field. Feature and renovation tags arrive
 * later from two requests fired in init, while room-count tags are built locally.
 * setSelectListener must come before any button press or dismiss, because the handlers call the
 * listener directly.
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.ClickBean;
import com.ralnedor.pms.bean.DictionaryBean;
import com.ralnedor.pms.bean.HouseScreenMoreData;
import com.ralnedor.pms.bean.ResultArray;
import com.ralnedor.pms.global.NetUrl;
import com.ralnedor.pms.interfaces.AbHttpResponseListenerInterface;
import com.ralnedor.pms.interfaces.HouseMoreScreenListenerInterface;
import com.ralnedor.pms.manager.AbHttpManager;
import com.ralnedor.pms.ui.adapter.TagFlowSelectAdapter;
import com.ralnedor.pms.utils.EditTextUtil;
import com.ralnedor.pms.utils.GridSpacingItemDecoration;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructors only store the context, the housing type and an optional earlier selection. All
 * views, adapters and listeners are created in init, so init must run before anything else uses
 * this object.
 */
public class HouseConditionScreenPopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemClickListener {
    /**
     * 房源特色字典
     */
    public final static String HOUSE_TESE = "房源特色";
    /**
     * 房源装修字典
     */
    public final static String HOUSE_ZHUANGXIU = "房源装修";
    /**
     * Receives the screen, reset and dismiss callbacks. None of the handlers check it for null.
     */
    private HouseMoreScreenListenerInterface houseMoreScreenListenerInterface;
    /**
     * Used for inflating, for the grid layout managers, for the dictionary requests and for
     * failure toasts.
     */
    private Context context;
    /**
     * 显示字典特色的适配器
     */
    private TagFlowSelectAdapter teSeAdapter;
    /**
     * 显示字典装修的适配器
     */
    private TagFlowSelectAdapter zxSeAdapter;
    /**
     * 户型字典展示
     */
    private TagFlowSelectAdapter huXingAdapter;
    /**
     * 房源特色
     */
    private RecyclerView tfl_lphcs_flowlayout_unique;
    /**
     * 房源装修
     */
    private RecyclerView tfl_lphcs_flowlayout_renovation;
    /**
     * 户型
     */
    private RecyclerView tfl_lphcs_flowlayout_huxing;
    private EditText et_lphcs_minPrice;
    private EditText et_lphcs_maxPrice;
    private EditText et_lphcs_minmianji;
    private EditText et_lphcs_maxmianji;
    private EditText et_lphcs_minvacant;
    private EditText et_lphcs_maxvacant;
    /**
     * Root of the inflated content. Every field view below is looked up inside it.
     */
    private View viewLayout;
    /**
     * 房源的条件选中的条件
     */
    private HouseScreenMoreData houseScreenMoreData = null;
    /**
     * 房源类型
     */
    private String housingType;
    /**
     * 房源特色的字典集合
     */
    private List<DictionaryBean> houseUniqueList = new ArrayList<>();

    /**
     * 房源装修的字典集合
     */
    private List<DictionaryBean> houseRenovationList = new ArrayList<>();
    /**
     * 户型 字典
     */
    private List<DictionaryBean> dictionaryBeansList = new ArrayList<>();


    /**
     * Leaves housingType null. init hands that value to StringUtil.isNotEmpty to decide whether to
     * load any tags at all.
     */
    public HouseConditionScreenPopupWindow(Context context) {
        this.context = context;
    }

    /**
     * Carries an earlier selection. init restores its text fields and room count, and the
     * dictionary callbacks re-mark its feature and renovation keys.
     */
    public HouseConditionScreenPopupWindow(Context context, HouseScreenMoreData houseScreenMoreData, String housingType) {
        this.context = context;
        this.houseScreenMoreData = houseScreenMoreData;
        this.housingType = housingType;
    }

    /**
     * Starts with no earlier selection, so nothing is restored.
     */
    public HouseConditionScreenPopupWindow(Context context, String housingType) {
        this.context = context;
        this.housingType = housingType;
    }


    /**
     * Returns this so it can be chained, for example new HouseConditionScreenPopupWindow(ctx,
     * type).setSelectListener(l).init(anchor, dim).
     */
    public HouseConditionScreenPopupWindow setSelectListener(HouseMoreScreenListenerInterface houseMoreScreenListenerInterface) {
        this.houseMoreScreenListenerInterface = houseMoreScreenListenerInterface;
        return this;
    }

    /**
     * The window is configured and shown before its views are looked up. The edit-text fields must
     * be assigned before the restore step at the end, which writes into them. background may be
     * null, in which case there is no dimming and no dismiss callback.
     */
    public HouseConditionScreenPopupWindow init(View parent, final View background) {
        // 背景渐现
        if (background != null) {
            // The backdrop starts black, fully transparent and visible, then animates to half
            // opacity over 250 ms. The dismiss handler reverses this, from 0.5 back to 0.
            background.setBackgroundColor(Color.BLACK);
            background.setAlpha(0f);
            background.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(background, "alpha", 0f, 0.5f).setDuration(250).start();
        }
        viewLayout = LayoutInflater.from(context).inflate(R.layout.layout_popup_house_condition_screen, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Gives the window a background drawable with a null bitmap, so nothing is drawn.
        // PopupWindow needs a background for outside touches and the back key to dismiss it on
        // older platform versions.
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        // Content is set before showAsDropDown so the window measures this layout. Width fills the
        // parent and height wraps the content.
        setContentView(viewLayout);
        // 动画效果
        setAnimationStyle(R.style.popwin_anim_style);
        // 设置位置
        showAsDropDown(parent);
        /******************************获取控件定义******************************/
        // 价格面积
        TextView tv_lphcs_price_acreage = (TextView) viewLayout.findViewById(R.id.tv_lphcs_price_acreage);
        // 价格
        LinearLayout ll_lphcs_price = (LinearLayout) viewLayout.findViewById(R.id.ll_lphcs_price);
        // 最少
        et_lphcs_minPrice = (EditText) viewLayout.findViewById(R.id.et_lphcs_minPrice);
        EditTextUtil.getInstance().setEditTextNum(et_lphcs_minPrice);
        // Number class plus the decimal flag accepts digits and a decimal point but no sign. The
        // same setup repeats for all six range fields.
        et_lphcs_minPrice.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        // 最多
        et_lphcs_maxPrice = (EditText) viewLayout.findViewById(R.id.et_lphcs_maxPrice);
        EditTextUtil.getInstance().setEditTextNum(et_lphcs_maxPrice);
        et_lphcs_maxPrice.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        // 面积
        LinearLayout ll_lphcs_manji = (LinearLayout) viewLayout.findViewById(R.id.ll_lphcs_manji);
        // 最少
        et_lphcs_minmianji = (EditText) viewLayout.findViewById(R.id.et_lphcs_minmianji);
        EditTextUtil.getInstance().setEditTextNum(et_lphcs_minmianji);
        et_lphcs_minmianji.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        // 最大
        et_lphcs_maxmianji = (EditText) viewLayout.findViewById(R.id.et_lphcs_maxmianji);
        EditTextUtil.getInstance().setEditTextNum(et_lphcs_maxmianji);
        et_lphcs_maxmianji.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        // 中间横线
        View v_lphcs_price_acreage = viewLayout.findViewById(R.id.v_lphcs_price_acreage);
        //户型
        tfl_lphcs_flowlayout_huxing = (RecyclerView) viewLayout.findViewById(R.id.tfl_lphcs_flowlayout_huxing);
        // Five columns, so the five room-count tags fill exactly one row. The decoration is given
        // the same 5.
        GridLayoutManager teSeManager = new GridLayoutManager(context, 5);
        tfl_lphcs_flowlayout_huxing.setLayoutManager(teSeManager);
        // Wraps the field list. That same list is filled below and later read by the room-count
        // tap listener and by the screen button.
        huXingAdapter = new TagFlowSelectAdapter(context, R.layout.item_house_screen, dictionaryBeansList);
        tfl_lphcs_flowlayout_huxing.setAdapter(huXingAdapter);
        tfl_lphcs_flowlayout_huxing.addItemDecoration(new GridSpacingItemDecoration(5, 20, false));
        huXingAdapter.setOnItemClickListener(huXingOnItemClickListener);
        //房源特色
        tfl_lphcs_flowlayout_unique = (RecyclerView) viewLayout.findViewById(R.id.tfl_lphcs_flowlayout_unique);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        tfl_lphcs_flowlayout_unique.setLayoutManager(gridLayoutManager);
        // Starts over an empty list. When the feature request succeeds, the field is replaced by
        // the server list and the adapter is pointed at it.
        teSeAdapter = new TagFlowSelectAdapter(context, R.layout.item_house_screen, houseUniqueList);
        tfl_lphcs_flowlayout_unique.setAdapter(teSeAdapter);
        tfl_lphcs_flowlayout_unique.addItemDecoration(new GridSpacingItemDecoration(5, 20, false));
        teSeAdapter.setOnItemClickListener(tsOnItemClickListener);
        //房源装修
        tfl_lphcs_flowlayout_renovation = (RecyclerView) viewLayout.findViewById(R.id.tfl_lphcs_flowlayout_renovation);
        GridLayoutManager zxSeManager = new GridLayoutManager(context, 5);
        tfl_lphcs_flowlayout_renovation.setLayoutManager(zxSeManager);
        // Same arrangement as the feature grid, fed by the renovation request.
        zxSeAdapter = new TagFlowSelectAdapter(context, R.layout.item_house_screen, houseRenovationList);
        tfl_lphcs_flowlayout_renovation.setAdapter(zxSeAdapter);
        tfl_lphcs_flowlayout_renovation.addItemDecoration(new GridSpacingItemDecoration(5, 20, false));
        zxSeAdapter.setOnItemClickListener(zxOnItemClickListener);
        // 空置日
        LinearLayout ll_lphcs_vacant = (LinearLayout) viewLayout.findViewById(R.id.ll_lphcs_vacant);
        // 最少
        et_lphcs_minvacant = (EditText) viewLayout.findViewById(R.id.et_lphcs_minvacant);
        EditTextUtil.getInstance().setEditTextNum(et_lphcs_minvacant);
        et_lphcs_minvacant.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        // 最多
        et_lphcs_maxvacant = (EditText) viewLayout.findViewById(R.id.et_lphcs_maxvacant);
        EditTextUtil.getInstance().setEditTextNum(et_lphcs_maxvacant);
        et_lphcs_maxvacant.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        // 底部横线
        View v_lphcs_line_vacant = viewLayout.findViewById(R.id.v_lphcs_line_vacant);

        // 重置按钮
        TextView tv_lphcs_reset = (TextView) viewLayout.findViewById(R.id.tv_lphcs_reset);
        // 筛选按钮
        TextView tv_lphcs_screen = (TextView) viewLayout.findViewById(R.id.tv_lphcs_screen);
        //根据房源类型显示控件
        if (StringUtil.isNotEmpty(housingType)) {
            // "0" hides the price, area and vacant-day rows and their dividers, and "1" shows
            // them. Any other non-empty value leaves the layout's own visibility. Dictionary
            // loading and room-count tags below run for every non-empty type.
            if ("0".equals(housingType)) {
                tv_lphcs_price_acreage.setVisibility(View.GONE);
                ll_lphcs_price.setVisibility(View.GONE);
                ll_lphcs_manji.setVisibility(View.GONE);
                ll_lphcs_vacant.setVisibility(View.GONE);
                v_lphcs_price_acreage.setVisibility(View.GONE);
                v_lphcs_line_vacant.setVisibility(View.GONE);
            } else if ("1".equals(housingType)) {
                tv_lphcs_price_acreage.setVisibility(View.VISIBLE);
                ll_lphcs_price.setVisibility(View.VISIBLE);
                ll_lphcs_manji.setVisibility(View.VISIBLE);
                ll_lphcs_vacant.setVisibility(View.VISIBLE);
                v_lphcs_price_acreage.setVisibility(View.VISIBLE);
                v_lphcs_line_vacant.setVisibility(View.VISIBLE);
            }
            // Both requests are asynchronous. Their tags appear only when the responses arrive,
            // after init has returned.
            getZiDian(HOUSE_TESE, houseScreenMoreData);
            getZiDian(HOUSE_ZHUANGXIU, houseScreenMoreData);

            // Five fixed room-count tags for one to five rooms. The list is a field and is not
            // cleared here, so a second init on the same instance would append five more.
            DictionaryBean yiJuBean = new DictionaryBean("一居", "1", "");
            dictionaryBeansList.add(yiJuBean);
            DictionaryBean erJuBean = new DictionaryBean("二居", "2", "");
            dictionaryBeansList.add(erJuBean);
            DictionaryBean sanJuBean = new DictionaryBean("三居", "3", "");
            dictionaryBeansList.add(sanJuBean);
            DictionaryBean siJuBean = new DictionaryBean("四居", "4", "");
            dictionaryBeansList.add(siJuBean);
            DictionaryBean wuJuBean = new DictionaryBean("五居", "5", "");
            dictionaryBeansList.add(wuJuBean);
            // Refreshes the grid after filling the list it already wraps.
            huXingAdapter.setNewData(dictionaryBeansList);
        }

        /*******************************控件监听事件******************************/
        if (background != null) {
            // Registered only when there is a backdrop. Without one, dismissing never calls the
            // listener's onDismiss.
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    // 背景渐隐
                    ObjectAnimator anim = ObjectAnimator.ofFloat(background, "alpha", 0.5f, 0f);
                    anim.setDuration(250);
                    anim.start();
                    anim.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Runs after the 250 ms fade-out. The backdrop is hidden only once it
                            // is fully transparent, and only then is the listener told.
                            background.setVisibility(View.GONE);
                            houseMoreScreenListenerInterface.onDismiss();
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
        //重置
        tv_lphcs_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops the stored selection, notifies the listener and closes the window. The
                // input fields and tag states are left as they are.
                houseScreenMoreData = null;
                houseMoreScreenListenerInterface.onClickHouseScreenResetButton();
                dismiss();
            }
        });
        //筛选
        tv_lphcs_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press builds a new object. A field left out by the StringUtil.isNotEmpty check
                // keeps whatever HouseScreenMoreData starts with, and the text is passed on as
                // typed, not parsed.
                houseScreenMoreData = new HouseScreenMoreData();
                if (et_lphcs_minPrice != null && StringUtil.isNotEmpty(et_lphcs_minPrice.getText().toString())) {
                    houseScreenMoreData.setMinPrice(et_lphcs_minPrice.getText().toString());
                }
                if (et_lphcs_maxPrice != null && StringUtil.isNotEmpty(et_lphcs_maxPrice.getText().toString())) {
                    houseScreenMoreData.setMaxPrice(et_lphcs_maxPrice.getText().toString());
                }
                if (et_lphcs_minmianji != null && StringUtil.isNotEmpty(et_lphcs_minmianji.getText().toString())) {
                    houseScreenMoreData.setMinMianJi(et_lphcs_minmianji.getText().toString());
                }
                if (et_lphcs_maxmianji != null && StringUtil.isNotEmpty(et_lphcs_maxmianji.getText().toString())) {
                    houseScreenMoreData.setMaxMianJi(et_lphcs_maxmianji.getText().toString());
                }


                // Every tag marked "true" is passed to setHuXingBen, so the last one wins. The
                // room-count tap listener keeps at most one tag marked anyway.
                if (dictionaryBeansList != null && dictionaryBeansList.size() > 0) {
                    List<DictionaryBean> dictionaryBeansList1 = new ArrayList<>();
                    for (int i = 0; i < dictionaryBeansList.size(); i++) {
                        if (dictionaryBeansList == null || dictionaryBeansList.get(i) == null) continue;
                        if ((dictionaryBeansList.get(i).getDesc().equals("true"))) {
                            houseScreenMoreData.setHuXingBen(dictionaryBeansList.get(i));
                        }
                    }

                }
                // Unlike the text fields, this always sets a list. houseUniqueList starts empty
                // and is only replaced by a non-empty response, so with no tag selected the result
                // is an empty list.
                if (houseUniqueList != null) {
                    List<DictionaryBean> xingGongYuRenZhongList = new ArrayList<>();
                    for (int i = 0; i < houseUniqueList.size(); i++) {
                        if (houseUniqueList == null || houseUniqueList.get(i) == null) continue;
                        if (houseUniqueList.get(i) != null && houseUniqueList.get(i).getDesc() != null
                                && (houseUniqueList.get(i).getDesc().equals("true"))) {
                            xingGongYuRenZhongList.add(houseUniqueList.get(i));
                        }
                    }
                    houseScreenMoreData.setUniqueList(xingGongYuRenZhongList);
                }
                // Same collection for renovation tags. The list is always set, and is empty when
                // nothing is marked.
                if (houseRenovationList != null) {
                    List<DictionaryBean> dictionaryBeansList1 = new ArrayList<>();
                    for (int i = 0; i < houseRenovationList.size(); i++) {
                        if (houseRenovationList == null || houseRenovationList.get(i) == null) continue;
                        if (houseRenovationList.get(i).getDesc() != null
                                && (houseRenovationList.get(i).getDesc().equals("true"))) {
                            dictionaryBeansList1.add(houseRenovationList.get(i));
                        }
                    }
                    houseScreenMoreData.setRenovationList(dictionaryBeansList1);
                }

                if (et_lphcs_minvacant != null && StringUtil.isNotEmpty(et_lphcs_minvacant.getText().toString())) {
                    houseScreenMoreData.setMinKongZhiDay(et_lphcs_minvacant.getText().toString());
                }
                if (et_lphcs_maxvacant != null && StringUtil.isNotEmpty(et_lphcs_maxvacant.getText().toString())) {
                    houseScreenMoreData.setMaxKongZhiDay(et_lphcs_maxvacant.getText().toString());
                }
                // The listener receives the new object, then the window closes. With a backdrop,
                // onDismiss follows about 250 ms later, after the fade.
                houseMoreScreenListenerInterface.onClickHouseScreenButton(houseScreenMoreData);
                dismiss();
            }
        });
        // Restores only the text fields and room count here. Feature and renovation lists are
        // still empty at this point, so their marks are restored in the request callbacks.
        if (houseScreenMoreData != null) {
            setRegressionDisplayData();
        }
        return this;
    }

    /**
     * 设置回归界面方法
     */
    private void setRegressionDisplayData() {
        // An empty saved string is skipped, which leaves that field at the layout's initial text.
        if (houseScreenMoreData != null) {
            if (StringUtil.isNotEmpty(houseScreenMoreData.getMinPrice())) {
                et_lphcs_minPrice.setText(houseScreenMoreData.getMinPrice());
            }
            if (StringUtil.isNotEmpty(houseScreenMoreData.getMaxPrice())) {
                et_lphcs_maxPrice.setText(houseScreenMoreData.getMaxPrice());
            }
            if (StringUtil.isNotEmpty(houseScreenMoreData.getMinMianJi())) {
                et_lphcs_minmianji.setText(houseScreenMoreData.getMinMianJi());
            }
            if (StringUtil.isNotEmpty(houseScreenMoreData.getMaxMianJi())) {
                et_lphcs_maxmianji.setText(houseScreenMoreData.getMaxMianJi());
            }
            if (StringUtil.isNotEmpty(houseScreenMoreData.getMinKongZhiDay())) {
                et_lphcs_minvacant.setText(houseScreenMoreData.getMinKongZhiDay());
            }
            if (StringUtil.isNotEmpty(houseScreenMoreData.getMaxKongZhiDay())) {
                et_lphcs_maxvacant.setText(houseScreenMoreData.getMaxKongZhiDay());
            }

            // Matching is by key, not object identity, because the saved room-count bean may come
            // from an earlier popup instance. If the saved key matches, that tag becomes "true"
            // and all others are cleared.
            if (dictionaryBeansList != null && houseScreenMoreData.getHuXingBen() != null && StringUtil.isNotEmpty(houseScreenMoreData.getHuXingBen().getKey())) {
                for (int i = 0; i < dictionaryBeansList.size(); i++) {
                    if ((dictionaryBeansList.get(i) != null && dictionaryBeansList.get(i).getKey()
                            .equals(houseScreenMoreData.getHuXingBen().getKey()))) {
                        dictionaryBeansList.get(i).setDesc("true");
                    } else {
                        // Clears any earlier mark, so only the saved room count stays selected.
                        dictionaryBeansList.get(i).setDesc("");
                    }
                }
                huXingAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Treats the clicked item as a ClickBean and closes the window. The three grids here register
     * their own listeners instead.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClickBean clickBean = (ClickBean) adapter.getData().get(position);
        dismiss();
    }

    /**
     * Single choice. The tapped tag toggles and every other tag is cleared. Example: with tag 3
     * marked, tapping 2 marks 2 and clears 3; tapping 2 again clears it, leaving nothing selected.
     */
    private BaseQuickAdapter.OnItemClickListener huXingOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            DictionaryBean dictionaryBean = (DictionaryBean) adapter.getData().get(position);
            if (dictionaryBeansList != null && dictionaryBean != null) {
                for (int i = 0; i < dictionaryBeansList.size(); i++) {
                    if (dictionaryBeansList == null || dictionaryBeansList.get(i) == null) continue;
                    if (dictionaryBean.getId().equals(dictionaryBeansList.get(i).getId())) {
                        // A null desc is turned into "" first, so the equals check below cannot
                        // fail on it.
                        if (dictionaryBean.getDesc() == null) {
                            dictionaryBean.setDesc("");
                        }
                        // Reads the tapped tag's state before writing the list entry with the same
                        // id, so the toggle is based on its old value.
                        if (dictionaryBean.getDesc().equals("true")) {
                            dictionaryBeansList.get(i).setDesc("");
                        } else {
                            dictionaryBeansList.get(i).setDesc("true");
                        }
                    } else {
                        dictionaryBeansList.get(i).setDesc("");
                    }
                }
            }
            // Redraws the whole grid, since tags other than the tapped one may have changed.
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Multiple choice. Only the tag whose id matches the tapped one toggles, and the others keep
     * their state. Example: with A marked, tapping B marks both A and B.
     */
    private BaseQuickAdapter.OnItemClickListener tsOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            DictionaryBean dictionaryBean = (DictionaryBean) adapter.getData().get(position);
            if (houseUniqueList != null && dictionaryBean != null) {
                for (int i = 0; i < houseUniqueList.size(); i++) {
                    if (houseUniqueList.get(i) == null) continue;
                    //判断当前Id==id
                    if (dictionaryBean.getId().equals(houseUniqueList.get(i).getId())) {
                        if (dictionaryBean.getDesc() == null) {
                            dictionaryBean.setDesc("");
                        }
                        //判断当前item选中还是没选中
                        if (dictionaryBean.getDesc().equals("true")) {
                            houseUniqueList.get(i).setDesc("");
                        } else {
                            houseUniqueList.get(i).setDesc("true");
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Same multiple-choice toggle as the feature grid, applied to the renovation list.
     */
    private BaseQuickAdapter.OnItemClickListener zxOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            DictionaryBean dictionaryBean = (DictionaryBean) adapter.getData().get(position);
            if (houseRenovationList != null && dictionaryBean != null) {
                for (int i = 0; i < houseRenovationList.size(); i++) {
                    if (houseRenovationList.get(i) == null) continue;
                    if (dictionaryBean.getId().equals(houseRenovationList.get(i).getId())) {
                        if (dictionaryBean.getDesc() == null) {
                            dictionaryBean.setDesc("");
                        }
                        if (dictionaryBean.getDesc().equals("true")) {
                            houseRenovationList.get(i).setDesc("");
                        } else {
                            houseRenovationList.get(i).setDesc("true");
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * 获取 字典数据集合
     *
     * @param choose 字典类型
     */
    public void getZiDian(final String choose, final HouseScreenMoreData houseScreenMoreData) {
        String mark = "";
        if (choose.equals(HOUSE_TESE)) {
            mark = "04b91d6b-44ca-43ee-870a-e078ac2c6771";
        } else if (choose.equals(HOUSE_ZHUANGXIU)) {
            mark = "504884c6-5bef-4693-b1dc-e096f7a9b1e0";
        }
        String url = NetUrl.GET_ZI_DIAN;
        // The request body is a single JSON object holding the chosen mark.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mark", mark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response is handled in the callback below. A missing result or an empty list leaves
        // the current tags unchanged.
        AbHttpManager.getInstance().post(context, url, jsonObject, false, new AbHttpResponseListenerInterface() {
            @Override
            public void onSuccess(String response) {
                try {
                    ResultArray<DictionaryBean> resultArray = new ResultArray();
                    // Parsed with fastjson using the type captured by a Gson TypeToken. Any
                    // exception here is caught and dropped silently, so a bad response leaves the
                    // grid as it was.
                    resultArray = JSON.parseObject(response.toString(), new TypeToken<ResultArray<DictionaryBean>>() {
                    }.getType());
                    if (resultArray.getResult() != null && resultArray.getResult().getList().size() > 0) {
                        if (choose.equals(HOUSE_TESE)) {
                            // Replaces the field reference. From now on the tap listener and the
                            // screen button read the server list, which the adapter also shows.
                            houseUniqueList = resultArray.getResult().getList();
                            teSeAdapter.setNewData(houseUniqueList);
                            //刷新页面
                            if (houseScreenMoreData != null && houseScreenMoreData.getUniqueList() != null && houseScreenMoreData.getUniqueList().size() > 0) {
                                // Marks every server tag whose key equals any saved key. Example:
                                // saved keys {A} and server keys A, B, C mark only A. A saved key
                                // absent from the server list is silently dropped.
                                for (int i = 0; i < houseUniqueList.size(); i++) {
                                    for (int j = 0; j < houseScreenMoreData.getUniqueList().size(); j++) {
                                        if (houseUniqueList.get(i) != null && houseUniqueList.get(i).getKey().equals(houseScreenMoreData.getUniqueList().get(j).getKey())) {
                                            houseUniqueList.get(i).setDesc("true");
                                        }
                                    }
                                }
                                teSeAdapter.notifyDataSetChanged();
                            }
                        } else if (choose.equals(HOUSE_ZHUANGXIU)) {
                            // Same replacement for the renovation list, so later taps and the
                            // screen button see server data.
                            houseRenovationList = resultArray.getResult().getList();
                            zxSeAdapter.setNewData(houseRenovationList);
                            //刷新页面
                            if (houseScreenMoreData != null && houseScreenMoreData.getRenovationList() != null && houseScreenMoreData.getRenovationList().size() > 0) {
                                // Same key-matching restore as the features, applied to the saved
                                // renovation list.
                                for (int i = 0; i < houseRenovationList.size(); i++) {
                                    for (int j = 0; j < houseScreenMoreData.getRenovationList().size(); j++) {
                                        if (houseRenovationList.get(i) != null && houseRenovationList.get(i).getKey().equals(houseScreenMoreData.getRenovationList().get(j).getKey())) {
                                            houseRenovationList.get(i).setDesc("true");
                                        }
                                    }
                                }
                                zxSeAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(String value) {
                // Shows the failure message as a toast. The grid stays as it was, which is empty
                // on first load.
                Utils.showToast(context, value);
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
