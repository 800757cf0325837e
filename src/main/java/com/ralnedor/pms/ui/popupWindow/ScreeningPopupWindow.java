/*
 * Shows a filter popup whose layout depends on `isdDetails`. With "3" it offers a price-range
 * slider plus preset price buttons. With any other value it offers room-count buttons next to the
 * slider. Every choice is reported through `OnListListenerInterface.onListType(min, max, type)`.
 * The room buttons only record a code in `isType`; the slider only rewrites the min/max labels.
 * The confirm buttons then parse those labels back to digits and send them with either `isType` or
 * the price code 7. When a dimming background view is supplied, it fades in on construction and
 * fades out on dismiss, and the listener's `onDismiss` is called after the fade ends.
 */
package com.ralnedor.pms.ui.popupWindow;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.ClickBean;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.ui.adapter.TextMenuAdapter;
import com.ralnedor.pms.ui.widget.MaterialRangeSlider;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Implementing the slider listener lets thumb movements land in `onMaxChanged`/`onMinChanged`,
 * which keep the two price labels current for the confirm handlers to read.
 */
public class ScreeningPopupWindow extends PopupWindow implements MaterialRangeSlider.RangeSliderListener {

    private View view;
    private TextMenuAdapter mAdapter;
    private String selectId;
    private RecyclerView mRecyclerView;
    private final MaterialRangeSlider priceSlider;
    private OnListListenerInterface listListenerInterface;
    private final TextView mMax;
    private final TextView mMin;
    private final TextView mQuanbu;
    private final TextView mYiju;
    private final TextView mErju;
    private final TextView mSanju;
    private final TextView mSiju;
    private final TextView mWuju;
    private final TextView mReset;
    private final TextView mScreen;
    private Context mContext;
    private List<ClickBean> mList = new ArrayList<>();
    /**
     * Room-type code from 1 to 6 sent by the filter button. The constructor sets it to 6 through
     * `setTvBackgroud(6)`, so it is never 0 once the popup exists.
     */
    private int isType;
    /**
     * Scratch strings rebuilt from the labels on each confirm click. They are not read anywhere
     * else in this class.
     */
    private String max;
    private String iMax;
    private String iMin;
    /**
     * Initial thumb positions handed to the slider, covering its whole 0–10000 range.
     */
    int startingMin = 0 ;
    int startingMax = 10000;

    @SuppressLint("ResourceAsColor")
    public ScreeningPopupWindow(final Context context, final View background, String isdDetails, OnListListenerInterface onListListenerInterface) {
        mContext = context;
        this.listListenerInterface=onListListenerInterface;

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Gives the popup a non-null but empty background drawable, which `PopupWindow` needs on
        // older platform versions for outside touches and the back key to dismiss it.
        setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap) null));
        // Shows the caller's overlay as black at alpha 0 and animates it to 0.5 over 350 ms; the
        // dismiss listener below reverses this.
        if (background != null) {
            background.setBackgroundColor(Color.BLACK);
            background.setAlpha(0);
            background.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(background, "alpha", 0f, 0.5f).setDuration(350).start();
        }
        view = LayoutInflater.from(context).inflate(R.layout.layout_popup_jiage, null);
        setContentView(view);
        mMax = (TextView) view.findViewById(R.id.tv_max);
        mMin = (TextView) view.findViewById(R.id.tv_min);
        mQuanbu = (TextView)view.findViewById(R.id.tv_quanbu);
        mYiju = (TextView)view.findViewById(R.id.tv_yiju);
        mErju = (TextView)view.findViewById(R.id.tv_erju);
        mSanju = (TextView)view.findViewById(R.id.tv_sanju);
        mSiju = (TextView)view.findViewById(R.id.tv_siju);
        mWuju = (TextView)view.findViewById(R.id.tv_wuju);
        mReset = (TextView)view.findViewById(R.id.tv_hp_reset);
        mScreen = (TextView)view.findViewById(R.id.tv_hp_screen);
        TextView mJiage = (TextView)view.findViewById(R.id.tv_jz_buxian);//不限
        TextView mJiage15 = (TextView)view.findViewById(R.id.tv_jz_15);//1500以下
        LinearLayout mJiage1520 = (LinearLayout) view.findViewById(R.id.ll_jz_15_20);
        LinearLayout mJiage2030 = (LinearLayout) view.findViewById(R.id.ll_jz_20_30);
        LinearLayout mJiage3050 = (LinearLayout) view.findViewById(R.id.ll_jz_30_50);
        LinearLayout llHzZZ = (LinearLayout) view.findViewById(R.id.ll_hz_zz);
        LinearLayout llJz = (LinearLayout) view.findViewById(R.id.ll_jz);
        TextView tvOk = (TextView)view.findViewById(R.id.tv_ok);
        TextView tvHeng = (TextView)view.findViewById(R.id.tv_heng);
        priceSlider = (MaterialRangeSlider) view.findViewById(R.id.price_slider);
        //"3" 时显示价格区间选择，否则显示居室筛选
        if(isdDetails.equals("3")){
            llHzZZ.setVisibility(View.GONE);
            tvOk.setVisibility(View.VISIBLE);
            llJz.setVisibility(View.VISIBLE);
            // In price mode the range labels and dash are black; otherwise they take the title
            // color.
            mMax.setTextColor(context.getResources().getColor(R.color.black));
            mMin.setTextColor(context.getResources().getColor(R.color.black));
            tvHeng.setTextColor(context.getResources().getColor(R.color.black));
        }else{
            llHzZZ.setVisibility(View.VISIBLE);
            tvOk.setVisibility(View.GONE);
            llJz.setVisibility(View.GONE);
            mMax.setTextColor(context.getResources().getColor(R.color.title));
            mMin.setTextColor(context.getResources().getColor(R.color.title));
            tvHeng.setTextColor(context.getResources().getColor(R.color.title));
        }
        // Highlights the "all" button and sets `isType` to 6, so filtering without touching a room
        // button sends 6.
        setTvBackgroud(6);
        //确定，按滑块选定的价格区间筛选
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The max label reads "不限" when the slider sits at 10000 (see `onMaxChanged`). It
                // is mapped back to "10000" because `fetchDigits` would otherwise return an empty
                // string.
                if (mMax.getText().toString().equals("不限")){
                    max = "10000";
                }else {
                    max = mMax.getText().toString();
                }
                // Labels carry a "元" suffix, so "3500元" becomes "3500" here.
                iMax = fetchDigits(max);
                iMin = fetchDigits(mMin.getText().toString());
                // Type 7 marks a price-only filter whatever room button is highlighted.
                listListenerInterface.onListType(iMin,iMax,7);
                dismiss();
            }
        });
        //不限
        mJiage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preset buttons send fixed bounds as strings and neither read nor move the
                // slider.
                listListenerInterface.onListType("0","10000",7);
                dismiss();
            }
        });
        //1500以下
        mJiage15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listListenerInterface.onListType("0","1500",7);
                dismiss();
            }
        });
        //15-20
        mJiage1520.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listListenerInterface.onListType("1500","2000",7);
                dismiss();
            }
        });
        //20-30
        mJiage2030.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listListenerInterface.onListType("2000","3000",7);
                dismiss();
            }
        });
        //30-50
        mJiage3050.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listListenerInterface.onListType("3000","5000",7);
                dismiss();
            }
        });
        mQuanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("ResourceAsColor")
            public void onClick(View v) {
                // Room buttons only change the highlight and `isType`; nothing reaches the
                // listener until the filter button is pressed.
                isType = 6;
                setTvBackgroud(isType);
            }
        });
        mYiju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//一居
                isType = 1;
                setTvBackgroud(isType);

            }
        });
        mErju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//二居
                isType = 2;
                setTvBackgroud(isType);

            }
        });
        mSanju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//三居
                isType = 3;
                setTvBackgroud(isType);

            }
        });
        mSiju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//四居
                isType = 4;
                setTvBackgroud(isType);
            }
        });
        mWuju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//五居
                isType = 5;
                setTvBackgroud(isType);
            }
        });
        mReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//重置
                // Restores the "all" highlight (type 6) and asks the slider to reset its thumbs.
                setTvBackgroud(6);
                priceSlider.reset();
            }
        });
        mScreen.setOnClickListener(new View.OnClickListener() {//筛选
            @Override
            public void onClick(View v) {
                if (mMax.getText().toString().equals("不限")){
                    max = "10000";
                }else {
                    max = mMax.getText().toString();
                }
                iMax = fetchDigits(max);
                iMin = fetchDigits(mMin.getText().toString());
                // Sends the slider bounds together with the selected room code from 1 to 6.
                listListenerInterface.onListType(iMin,iMax,isType);
                dismiss();

            }
        });
        priceSlider.setRangeSliderListener(this);
        // The 0–10000 range matches the 10000 sentinel that `onMaxChanged` shows as "不限" and that
        // the confirm handlers substitute back.
        priceSlider.setMin(0);
        priceSlider.setMax(10000);
        priceSlider.setStartingMinMax(startingMin,startingMax);
        view.setMinimumWidth(Constants.SCREEN_WIDTH);
        setCanceledOnTouchOutside(true);
        if (background != null) {
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Fades the overlay from 0.5 back to 0 over 250 ms. Only when the animation
                    // ends is the overlay hidden and the listener told the popup is gone.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(background, "alpha", 0.5f, 0f);//背景渐隐
                    animator.setDuration(250);
                    animator.start();
                    animator.addListener(new Animator.AnimatorListener() {       //开启监听者
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            background.setVisibility(View.GONE);
                            listListenerInterface.onDismiss();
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
     * Stores the id and, only when an adapter exists, forwards it and refreshes the list. Returns
     * this for chaining.
     */
    public ScreeningPopupWindow setSelectId(String selectId) {
        this.selectId = selectId;
        if (mAdapter != null) {
            mAdapter.setSelectId(selectId);
            mAdapter.notifyDataSetChanged();
        }
        return this;
    }

    //提取数字
    public String fetchDigits(String value) {
        // Removes every character that is not 0–9, e.g. "1500元" → "1500". Input with no digits,
        // such as "不限", yields "".
        return Pattern.compile("[^0-9]").matcher(value).replaceAll("").trim();
    }
    /**
     * Sets `isType` and paints the matching button green with white text and the other five in the
     * neutral style with black text. Codes 1–5 are room counts and 6 is "all"; any other value
     * changes `isType` but no styling.
     */
    private void setTvBackgroud(int i) {
        isType = i;
        switch (isType) {
            case 1:
                mYiju.setBackgroundResource(R.drawable.background_button_green1);
                mErju.setBackgroundResource(R.drawable.background_button_unlimited);
                mSanju.setBackgroundResource(R.drawable.background_button_unlimited);
                mSiju.setBackgroundResource(R.drawable.background_button_unlimited);
                mWuju.setBackgroundResource(R.drawable.background_button_unlimited);
                mQuanbu.setBackgroundResource(R.drawable.background_button_unlimited);
                mYiju.setTextColor(Color.WHITE);
                mErju.setTextColor(Color.BLACK);
                mSanju.setTextColor(Color.BLACK);
                mSiju.setTextColor(Color.BLACK);
                mWuju.setTextColor(Color.BLACK);
                mQuanbu.setTextColor(Color.BLACK);
                break;
            case 2:
                mYiju.setTextColor(Color.BLACK);
                mErju.setTextColor(Color.WHITE);
                mSanju.setTextColor(Color.BLACK);
                mSiju.setTextColor(Color.BLACK);
                mWuju.setTextColor(Color.BLACK);
                mQuanbu.setTextColor(Color.BLACK);
                mYiju.setBackgroundResource(R.drawable.background_button_unlimited);
                mErju.setBackgroundResource(R.drawable.background_button_green1);
                mSanju.setBackgroundResource(R.drawable.background_button_unlimited);
                mSiju.setBackgroundResource(R.drawable.background_button_unlimited);
                mWuju.setBackgroundResource(R.drawable.background_button_unlimited);
                mQuanbu.setBackgroundResource(R.drawable.background_button_unlimited);
                break;
            case 3:
                mYiju.setTextColor(Color.BLACK);
                mErju.setTextColor(Color.BLACK);
                mSanju.setTextColor(Color.WHITE);
                mSiju.setTextColor(Color.BLACK);
                mWuju.setTextColor(Color.BLACK);
                mQuanbu.setTextColor(Color.BLACK);
                mYiju.setBackgroundResource(R.drawable.background_button_unlimited);
                mErju.setBackgroundResource(R.drawable.background_button_unlimited);
                mSanju.setBackgroundResource(R.drawable.background_button_green1);
                mSiju.setBackgroundResource(R.drawable.background_button_unlimited);
                mWuju.setBackgroundResource(R.drawable.background_button_unlimited);
                mQuanbu.setBackgroundResource(R.drawable.background_button_unlimited);
                break;
            case 4:
                mYiju.setTextColor(Color.BLACK);
                mErju.setTextColor(Color.BLACK);
                mSanju.setTextColor(Color.BLACK);
                mSiju.setTextColor(Color.WHITE);
                mWuju.setTextColor(Color.BLACK);
                mQuanbu.setTextColor(Color.BLACK);
                mYiju.setBackgroundResource(R.drawable.background_button_unlimited);
                mErju.setBackgroundResource(R.drawable.background_button_unlimited);
                mSanju.setBackgroundResource(R.drawable.background_button_unlimited);
                mSiju.setBackgroundResource(R.drawable.background_button_green1);
                mWuju.setBackgroundResource(R.drawable.background_button_unlimited);
                mQuanbu.setBackgroundResource(R.drawable.background_button_unlimited);
                break;
            case 5://五居室以及以上
                mYiju.setTextColor(Color.BLACK);
                mErju.setTextColor(Color.BLACK);
                mSanju.setTextColor(Color.BLACK);
                mSiju.setTextColor(Color.BLACK);
                mWuju.setTextColor(Color.WHITE);
                mQuanbu.setTextColor(Color.BLACK);
                mYiju.setBackgroundResource(R.drawable.background_button_unlimited);
                mErju.setBackgroundResource(R.drawable.background_button_unlimited);
                mSanju.setBackgroundResource(R.drawable.background_button_unlimited);
                mSiju.setBackgroundResource(R.drawable.background_button_unlimited);
                mWuju.setBackgroundResource(R.drawable.background_button_green1);
                mQuanbu.setBackgroundResource(R.drawable.background_button_unlimited);
                break;
            case 6://全部
                mYiju.setTextColor(Color.BLACK);
                mErju.setTextColor(Color.BLACK);
                mSanju.setTextColor(Color.BLACK);
                mSiju.setTextColor(Color.BLACK);
                mWuju.setTextColor(Color.BLACK);
                mQuanbu.setTextColor(Color.WHITE);
                mYiju.setBackgroundResource(R.drawable.background_button_unlimited);
                mErju.setBackgroundResource(R.drawable.background_button_unlimited);
                mSanju.setBackgroundResource(R.drawable.background_button_unlimited);
                mSiju.setBackgroundResource(R.drawable.background_button_unlimited);
                mWuju.setBackgroundResource(R.drawable.background_button_unlimited);
                mQuanbu.setBackgroundResource(R.drawable.background_button_green1);
                break;

        }
    }


    /**
     * Delegates to `setOutsideTouchable` and returns this so it can be chained.
     */
    public ScreeningPopupWindow setCanceledOnTouchOutside(boolean touch) {
        setOutsideTouchable(touch);
        return this;
    }

    /**
     * Appends every entry of the given list to `mList`, keeping earlier entries and any
     * duplicates.
     */
    public ScreeningPopupWindow addItem(List<ClickBean> list) {
        mList.addAll(list);
        return this;
    }

    public ScreeningPopupWindow addItem(String text, String id) {
        // `ClickBean` takes the id first and the text second, the reverse of this method's
        // parameters.
        mList.add(new ClickBean(id, text));
        return this;
    }

    /**
     * Only selects the bottom animation style; it does not display the popup.
     */
    public ScreeningPopupWindow show() {
        setAnimationStyle(R.style.popwin_bottom_anim_style);
        return this;
    }

    /**
     * Uses the drop-down animation style and shows the popup directly below `v`.
     */
    public ScreeningPopupWindow show(View v) {
        setAnimationStyle(R.style.popwin_anim_style);
        showAsDropDown(v);
        return this;
    }
    //当前要显示的类型
    public  interface OnListListenerInterface {
        //1.一居 2.二居3.三居4.四居5,五居+  6 全部 7 价格筛选
        void onListType(String min,String max, int type);
        /**
         * Called after the overlay fade-out ends, and only for popups built with a non-null
         * background.
         */
        void onDismiss();
    }

    /**
     * The click and dismiss handlers built in the constructor read this field, so a listener set
     * here receives their later results.
     */
    public void setOnDialogClickListener(OnListListenerInterface listListenerInterface) {
        this.listListenerInterface = listListenerInterface;
    }

    @Override
    public void onMaxChanged(int position) {
        // The slider's top value 10000 shows as "不限"; any other position shows as "N元", e.g. 4200
        // → "4200元", which the confirm handlers reduce back to "4200".
        String startingMin = String.valueOf(position);
        if(startingMin.equals("10000")){
            mMax.setText("不限");

        }else{
            mMax.setText(startingMin+"元");

        }
    }

    @Override
    public void onMinChanged(int position) {
        String startingMax = String.valueOf(position);
            // The min label always gets the "元" suffix, so position 0 shows "0元" and is sent as
            // "0".
            mMin.setText(startingMax + "元");
    }
}
