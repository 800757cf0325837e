/*
 * Shows a full-width drop-down PopupWindow under an anchor for choosing a state filter, optionally
 * dimming a caller-supplied background view while open. init fills a six-column grid of state
 * entries, picked by the isScreen mode, and wires three fixed text buttons that report "", "1" or
 * "0" through MyListener and close the popup. Grid taps report the entry's id and name through
 * StateSelectListenerInterface; five labels keep the popup open and reveal an extra section, the
 * rest close it. Both listeners must be set before the user taps.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.ClickBean;
import com.ralnedor.pms.interfaces.StateSelectListenerInterface;
import com.ralnedor.pms.ui.adapter.StateSelectAdapter;
import com.ralnedor.pms.utils.GridSpacingItemDecoration;
import com.ralnedor.pms.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HouseStateShowStateSelectPopupWindow extends PopupWindow implements
        BaseQuickAdapter.OnItemClickListener
{

    private List<ClickBean> stateList = new ArrayList<>();
    private  Context  context;
    private StateSelectListenerInterface stateSelectListenerInterface;
    private LinearLayout mLl_view;
    /**
     * Picks which state entries init adds: null or empty gives the full list, "1" gives a shorter
     * list, and any other value adds none.
     */
    private String isScreen;

    public HouseStateShowStateSelectPopupWindow(Context context)
    {
        this.context = context;
    }

    public HouseStateShowStateSelectPopupWindow(Context context,String isScreen)
    {
        this.context = context;
        this.isScreen = isScreen;
    }

    public HouseStateShowStateSelectPopupWindow setSelectListener
            (StateSelectListenerInterface stateSelectListenerInterface)
    {
        this.stateSelectListenerInterface = stateSelectListenerInterface;
        return this;
    }

    /**
     * Must be called after the listeners are set; it shows the popup itself and returns this for
     * chaining.
     */
    public HouseStateShowStateSelectPopupWindow init(View anchor, View background)
    {
        if(background != null)
        {
            // Fades a black background from alpha 0 to 0.5 over 250 ms to dim the content behind
            // the popup.
            background.setBackgroundColor(Color.BLACK);
            background.setAlpha(0);
            background.setVisibility(View.VISIBLE);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(background,"alpha",0,0.5f);
            objectAnimator.setDuration(250);
            objectAnimator.start();
        }

        View view = LayoutInflater.from(context).inflate(R.layout.layout_popup_state_select, null);

        RecyclerView rv_pss_recycler = (RecyclerView) view.findViewById(R.id.rv_pss_recycler);
        mLl_view = (LinearLayout) view.findViewById(R.id.ll_popup_view);
        TextView mQuanbu = (TextView) view.findViewById(R.id.tv_popup_quanbu);
        TextView mYuding = (TextView) view.findViewById(R.id.tv_popup_yuding);
        TextView mWeiyuding = (TextView) view.findViewById(R.id.tv_popup_weiyuding);
        mQuanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three buttons pass "", "1" and "0" respectively to the MyListener set by
                // setOnListener, then close the popup.
                myListener.getData("");
                dismiss();
            }
        });
        mYuding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myListener.getData("1");
                dismiss();
            }
        });
        mWeiyuding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myListener.getData("0");
                dismiss();
            }
        });

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null but empty background drawable; PopupWindow on older platform versions needs a
        // background before outside touches and the back key dismiss it.
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        setContentView(view);
        setAnimationStyle(R.style.popwin_anim_style);

        showAsDropDown(anchor);

        // The first entry of either list has an empty id; for isScreen "1" the list holds six
        // entries, otherwise twelve.
        if (StringUtil.isNotEmpty(isScreen)) {
            if ("1".equals(isScreen)) {
                stateList.add(new ClickBean("", "状态"));
                stateList.add(new ClickBean("25", "已到期"));
                stateList.add(new ClickBean("21", "空置"));
                stateList.add(new ClickBean("22", "转租"));
                stateList.add(new ClickBean("24", "申退"));
                stateList.add(new ClickBean("23", "预到期"));
            }
        } else {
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
        }
        // Six columns, with a spacing decoration built for the same column count.
        GridLayoutManager sourceTypeManager = new GridLayoutManager(context, 6);
            rv_pss_recycler.setLayoutManager(sourceTypeManager);
            StateSelectAdapter sourceTypeDepAdapter =
                    new StateSelectAdapter(R.layout.item_state_select, stateList);
            rv_pss_recycler.setAdapter(sourceTypeDepAdapter);
            rv_pss_recycler.addItemDecoration(new GridSpacingItemDecoration(6, 25, false));
            sourceTypeDepAdapter.setOnItemClickListener(this);

        // Without a background view no dismiss listener is set, so
        // stateSelectListenerInterface.onDismiss is reached only through this fade-out.
        if(background != null)
        {
            setOnDismissListener(new OnDismissListener()
            {
                @Override
                public void onDismiss()
                {
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(background,"alpha",0.5f,0);
                    objectAnimator.setDuration(250);
                    objectAnimator.start();
                    objectAnimator.addListener(new Animator.AnimatorListener()
                    {
                        @Override
                        public void onAnimationStart(Animator animation)
                        {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation)
                        {
                            // The view is hidden and the dismiss callback fires only when the 250
                            // ms fade back to alpha 0 ends, not at the moment the popup closes.
                            background.setVisibility(View.GONE);
                            stateSelectListenerInterface.onDismiss();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation)
                        {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation)
                        {

                        }
                    });
                }
            });
        }

        return this;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClickBean bean = (ClickBean) adapter.getData().get(position);
        // Hides the extra section first and shows it again for five labels; whether it ends up
        // visible decides whether the popup stays open.
        mLl_view.setVisibility(View.GONE);
        switch (bean.getName()) {
            case "已到期":
                mLl_view.setVisibility(View.VISIBLE);
                break;
            case "预到期":
                mLl_view.setVisibility(View.VISIBLE);
                break;
            case "转租":
                mLl_view.setVisibility(View.VISIBLE);
                break;
            case "申退":
                mLl_view.setVisibility(View.VISIBLE);
                break;
            case "成租":
                mLl_view.setVisibility(View.VISIBLE);
                break;
        }
        // Any other label, including the first entry, closes the popup; the selection is reported
        // below in both cases.
        if (mLl_view.getVisibility() == View.GONE) {
            dismiss();
        }
        stateSelectListenerInterface.onSelect(bean.getId(), bean.getName());
    }



    /**
     * Set through setOnListener; the three fixed buttons call it directly when tapped.
     */
    private MyListener myListener;
    public interface MyListener{
        void getData(String data);
    }

    public void setOnListener(MyListener mListener){
        this.myListener = mListener;
    }

}
