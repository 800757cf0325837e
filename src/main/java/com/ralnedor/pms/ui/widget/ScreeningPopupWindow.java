/*
 * Shows a filter popup with a price range slider, six selectable chips and two sections that
 * statusType switches between, and reports the chosen filter through
 * OnListListenerInterface.onListType(min, max, type). The constructor does all of the setup:
 * window flags, an optional dimming fade on a background view supplied by the caller, layout
 * inflation and every click listener. The slider writes its values into the mMin and mMax labels
 * through onMinChanged and onMaxChanged. The submit handlers later read those labels back through
 * fetchDigits, so the label text is the only place the price range is kept. Chip taps only update
 * isType, and callers display the window with show(View).
 */
package com.ralnedor.pms.ui.widget;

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
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.ClickBean;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.ui.adapter.TextMenuAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 筛选PopupWindow
 */

public class ScreeningPopupWindow extends PopupWindow implements MaterialRangeSlider.RangeSliderListener{

    /**
     * Both addItem overloads append to this list, and duplicates are kept because add and addAll
     * never check for existing entries.
     */
    private List<ClickBean> mList = new ArrayList<>();
    private View view;
    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Only setSelectId reads this field, and it forwards the id and refreshes only while the field
     * is non-null.
     */
    private TextMenuAdapter mAdapter;
    /**
     * mMax and mMin show the slider's current bounds as text, for example "1500元" or "不限". The OK
     * and screen handlers parse this text back, so any change to its format must stay readable by
     * fetchDigits.
     */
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
    private final TextView tv_house_label;
    private final MaterialRangeSlider priceSlider;
    /**
     * These starting thumb positions are handed to priceSlider.setStartingMinMax and cover the
     * full 0 to 10000 range set on the slider.
     */
    int startingMin = 0;
    int startingMax = 10000;
    /**
     * Holds the raw max label text, or "10000" when the label reads "不限", just before its digits
     * are extracted into iMax.
     */
    private String max;
    /**
     * Holds the selected chip code, 1 to 6, with 6 as the default set through setTvBackgroud(6).
     * Only the mScreen handler sends it; the OK button and the presets send 7 instead.
     */
    private int isType ;
    /**
     * iMax and iMin hold the digit-only strings last passed to onListType by the OK and screen
     * handlers.
     */
    private String iMax;
    private String iMin;
    private OnTagClickListener mOnTagClickListener;
    private OnListListenerInterface listListenerInterface;

    /**
     * statusType must be non-null because equals is called on it. Both listener fields must be set
     * before any handler runs, since every handler calls them without a null check. A null
     * background skips both the fade-in and the dismiss listener.
     */
    @SuppressLint("ResourceAsColor")
    public ScreeningPopupWindow(Context context, final View background, String statusType, final OnListListenerInterface onListListenerInterface) {
        this.mContext =context;
        this.listListenerInterface = onListListenerInterface;
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null background drawable is installed even though it wraps no bitmap, because
        // PopupWindow relies on having a background to dismiss on outside touches and the back key
        // on older platform levels.
        setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));

        // The background view serves as a scrim: it is made black, set fully transparent and
        // visible, then faded to half opacity over 350 ms.
        if (background != null) {
            background.setBackgroundColor(Color.BLACK);
            background.setAlpha(0f);
            background.setVisibility(View.VISIBLE);
            ObjectAnimator.ofFloat(background,"alpha",0,0.5f).setDuration(350).start();
        }

        // The layout is inflated with a null parent, so the root's XML layout parameters are not
        // applied; its width is forced later through setMinimumWidth.
        view = LayoutInflater.from(context).inflate(R.layout.layout_popup_jiage,null);
        setContentView(view);
        mMax = (TextView) view.findViewById(R.id.tv_max);
        mMin = (TextView) view.findViewById(R.id.tv_min);
        mQuanbu = (TextView) view.findViewById(R.id.tv_quanbu);
        mYiju = (TextView) view.findViewById(R.id.tv_yiju);
        mErju = (TextView) view.findViewById(R.id.tv_erju);
        mSanju = (TextView) view.findViewById(R.id.tv_sanju);
        mSiju = (TextView) view.findViewById(R.id.tv_siju);
        mWuju = (TextView) view.findViewById(R.id.tv_wuju);
        mReset = (TextView) view.findViewById(R.id.tv_hp_reset);
        mScreen = (TextView) view.findViewById(R.id.tv_hp_screen);
        TextView mJz_BX = (TextView) view.findViewById(R.id.tv_jz_buxian);
        TextView mJz_15 = (TextView) view.findViewById(R.id.tv_jz_15);
        LinearLayout mJz_15_20 = (LinearLayout) view.findViewById(R.id.ll_jz_15_20);
        LinearLayout mJz_20_30 = (LinearLayout) view.findViewById(R.id.ll_jz_20_30);
        LinearLayout mJz_30_50 = (LinearLayout) view.findViewById(R.id.ll_jz_30_50);
        LinearLayout mHz_Zz = (LinearLayout) view.findViewById(R.id.ll_hz_zz);
        LinearLayout mJz = (LinearLayout) view.findViewById(R.id.ll_jz);
        TextView mTv_OK = (TextView) view.findViewById(R.id.tv_ok);
        TextView mHeng = (TextView) view.findViewById(R.id.tv_heng);
        priceSlider = (MaterialRangeSlider) view.findViewById(R.id.price_slider);
        tv_house_label = (TextView) view.findViewById(R.id.tv_house_label);

        // Tapping the label forwards to mOnTagClickListener, which comes only from
        // setOnItemClickListener and must be registered before the popup is shown.
        tv_house_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnTagClickListener.onClick();
            }
        });

        // statusType "3" shows mJz and the OK button, hides mHz_Zz and colors the price labels
        // black. Any other value reverses the visibility and uses the title color.
        if (statusType.equals("3")) {
            mHz_Zz.setVisibility(View.GONE);
            mTv_OK.setVisibility(View.VISIBLE);
            mJz.setVisibility(View.VISIBLE);
            mMax.setTextColor(mContext.getResources().getColor(R.color.black));
            mMin.setTextColor(mContext.getResources().getColor(R.color.black));
            mHeng.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            mHz_Zz.setVisibility(View.VISIBLE);
            mTv_OK.setVisibility(View.GONE);
            mJz.setVisibility(View.GONE);
            mMax.setTextColor(mContext.getResources().getColor(R.color.title));
            mMin.setTextColor(mContext.getResources().getColor(R.color.title));
            mHeng.setTextColor(mContext.getResources().getColor(R.color.title));
        }
        // 默认全部
        setTvBackgroud(6);

        // The OK button submits the slider range with type 7, whatever chip is selected. Example:
        // labels "1500元" and "不限" give max "10000", then iMin "1500" and iMax "10000", sent as
        // onListType("1500", "10000", 7).
        mTv_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // fetchDigits("不限") would return an empty string, so the unlimited label is
                // replaced with "10000" first. iMin is computed the same way in both branches.
                if (mMax.getText().toString().equals("不限")) {
                    max ="10000";
                    iMax = fetchDigits(max);
                    iMin = fetchDigits(mMin.getText().toString());
                } else {
                    max = mMax.getText().toString();

                    iMax = fetchDigits(max);
                    iMin = fetchDigits(mMin.getText().toString());

                }
                listListenerInterface.onListType(iMin, iMax,7);
                // dismiss runs after the callback, so onListType arrives before the fade-out
                // starts and well before onDismiss.
                dismiss();
            }
        });
        // The preset buttons bypass the slider and the labels: each sends fixed string bounds with
        // type 7 and closes the popup. This one sends "0" to "10000", the same as the unlimited
        // case of the OK button.
        mJz_BX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listListenerInterface.onListType("0","10000",7);
                dismiss();
            }
        });
        mJz_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listListenerInterface.onListType("0","1500",7);
                dismiss();
            }
        });
        // Sends 1500 to 2000. The presets join without gaps, because each lower bound equals the
        // previous preset's upper bound.
        mJz_15_20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listListenerInterface.onListType("1500","2000",7);
                dismiss();
            }
        });
        mJz_20_30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listListenerInterface.onListType("2000","3000",7);
                dismiss();
            }
        });
        // Chip taps only move the highlight and change isType. Nothing is sent until mScreen is
        // tapped.
        mQuanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("ResourceAsColor")
            public void onClick(View v) {
                isType = 6;
                setTvBackgroud(isType);
            }
        });
        mYiju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isType = 1;
                setTvBackgroud(isType);
            }
        });
        mJz_30_50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listListenerInterface.onListType("3000","5000",7);
                dismiss();
            }
        });
        mErju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isType = 2;
                setTvBackgroud(isType);
            }
        });
        mSanju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isType = 3;
                setTvBackgroud(isType);
            }
        });
        mSiju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isType = 4;
                setTvBackgroud(isType);
            }
        });
        mWuju.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isType = 5;
                setTvBackgroud(isType);
            }
        });
        // Reset returns the chips to 6, which also sets isType to 6, then calls the tag listener's
        // reset and resets the slider. The popup stays open.
        mReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTvBackgroud(6);
                mOnTagClickListener.reset();
                priceSlider.reset();
            }
        });
        // Parses the labels the same way as the OK button, but passes the chip code as the third
        // argument. Example: chip 3 with labels "0元" and "不限" sends onListType("0", "10000", 3).
        mScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMax.getText().toString().equals("不限")) {
                    max ="10000";
                    iMax = fetchDigits(max);
                    iMin = fetchDigits(mMin.getText().toString());
                } else {
                    max = mMax.getText().toString();

                    iMax = fetchDigits(max);
                    iMin = fetchDigits(mMin.getText().toString());

                }
                listListenerInterface.onListType(iMin,iMax,isType);
                dismiss();
            }
        });

        // The listener is registered before the range and starting values are set, so the labels
        // receive any change callbacks those setters raise. The 0 to 10000 range must agree with
        // the "10000" literals used for the unlimited label.
        priceSlider.setRangeSliderListener(this);
        priceSlider.setMin(0);
        priceSlider.setMax(10000);
        priceSlider.setStartingMinMax(startingMin, startingMax);
        // Forces the content to at least the full screen width, since the inflated root kept no
        // width from XML.
        view.setMinimumWidth(Constants.SCREEN_WIDTH);
        setCanceledOnTouchOutside(true);
        if (background != null) {
            // The dismiss listener is installed only when a background is given.
            // listListenerInterface.onDismiss then runs only after the 250 ms fade ends, and
            // never when background is null.
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Reverses the fade-in, taking alpha from 0.5 back to 0.
                    ObjectAnimator objectAnimator= ObjectAnimator.ofFloat(background,"alpha",0.5F,0);
                    objectAnimator.setDuration(250);
                    objectAnimator.start();
                    // The listener is attached after start, which still works because the
                    // animation only ends on later frames, after this method has returned.
                    objectAnimator.addListener(new Animator.AnimatorListener() {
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


    /**  选择的Id*/
    public ScreeningPopupWindow setSelectId(String selectId) {
        // Stores the id even when no adapter exists. When one does, the id is pushed to it and
        // every row is redrawn. Returns this for chaining.
        this.selectId = selectId;
        if (mAdapter != null) {
            mAdapter.setSelectId(selectId);
            mAdapter.notifyDataSetChanged();
        }
        return this;
    }
    private String selectId;

    /**
     * Only replaces the label text; tapping the label still goes to OnTagClickListener.onClick.
     */
    public void setText(String text) {
        tv_house_label.setText(text);
    }

    /**
     * Deletes every non-digit character: "3000元" becomes "3000", "-50" becomes "50", and a label
     * with no digits becomes an empty string. The pattern is compiled on each call, and a null msg
     * throws NullPointerException from matcher.
     */
    public String fetchDigits(String msg) {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        return p.matcher(msg).replaceAll("").trim();
    }

    /**
     * Stores the code and restyles all six chips so that exactly one has the green background and
     * white text. The other five get the unlimited background and black text. A code outside 1 to
     * 6, such as 7, matches no case: isType changes but every chip keeps its previous look.
     */
    private void setTvBackgroud(int isType) {
        this.isType = isType;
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
            case 5:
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
            case 6:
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
     * 设置是否点击外部区域退出
     */
    public ScreeningPopupWindow setCanceledOnTouchOutside(boolean cancel) {
        // Only delegates to setOutsideTouchable, then returns this for chaining.
        setOutsideTouchable(cancel);
        return this;
    }
    /**
     * 设置数据源
     */
    public ScreeningPopupWindow addItem(List<ClickBean> list) {
        // Appends the whole list; a null list throws NullPointerException.
        mList.addAll(list);

        return this;
    }
    /**
     * 添加数据源
     */
    public ScreeningPopupWindow addItem(String text,String id) {
        // ClickBean receives id first and text second, the reverse of this method's parameter
        // order.
        mList.add(new ClickBean(id,text));
        return this;
    }
    /**
     *  设置底部弹出动画
     */
    public ScreeningPopupWindow show() {
        // Only sets the bottom slide-in animation style and returns. It does not display the
        // window, so show(View) or another show call must follow.
        setAnimationStyle(R.style.popwin_bottom_anim_style);
        return this;
    }
    /***显示到下边*/
    public ScreeningPopupWindow show(View view) {
        // The drop-down animation style is set before showAsDropDown because the style must be in
        // place when the window appears; the popup is then anchored below view.
        setAnimationStyle(R.style.popwin_anim_style);
        showAsDropDown(view);
        return this;
    }

    public void setOnDialogClickListener(OnListListenerInterface dialogClickListenerInterface) {
        // Replaces the listener given to the constructor. Every handler reads the field at click
        // time, so the new listener receives all later callbacks, including onDismiss.
        this.listListenerInterface = dialogClickListenerInterface;
    }

    @Override
    public void onMaxChanged(int newValue) {
        String maxPrice = String.valueOf(newValue);
        // Only exactly 10000 reads "不限". Any other value gets the "元" suffix (3000 becomes
        // "3000元"), which fetchDigits later strips off.
        if (maxPrice.equals("10000")) {
            mMax.setText("不限");
        } else {
            mMax.setText(maxPrice + "元");
        }

    }

    @Override
    public void onMinChanged(int newValue) {
        String minPrice = String.valueOf(newValue);
        // The "元" suffix is removed again by fetchDigits before the value is sent.
        mMin.setText(minPrice + "元");
    }

    //点击事件的回调
    public void setOnItemClickListener(OnTagClickListener onTagClickListener){
        mOnTagClickListener = onTagClickListener;
    }
    //定义点击的接口
    public interface OnTagClickListener {
         /**
          * onClick comes from tv_house_label, and reset comes from mReset just before the slider
          * is reset.
          */
         void onClick();
         void reset();
    }

    public interface OnListListenerInterface {
         void onDismiss();
         /**
          * str1 is the lower bound and str2 the upper bound, both as digit-only strings. type is
          * the chip code 1 to 6 from mScreen, or 7 from the OK button and the presets.
          */
         void onListType(String str1,String str2,int type);
    }

}
