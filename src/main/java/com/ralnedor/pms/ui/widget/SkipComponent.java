/*
 * Supplies a highlight-guide component whose view is an underlined white "skip" TextView that
 * calls a listener when tapped. The stored x and y become negative translations of that view.
 * Before that, y is reduced by the status bar height (when the transparent status bar flags are
 * both set) and by 45 passed through Utils.dip2px. Anchor and fit position are fixed values, and
 * both offsets are zero.
 */
package com.ralnedor.pms.ui.widget;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.utils.Utils;
import com.guoqi.highlightview.Component;

public  class  SkipComponent implements Component{



    //扩展回调接口
    public interface SkipClickListenerInterface {
       void onClickSkip();
    }

    private SkipClickListenerInterface skipClickListenerInterface;

    /**
     * Subtracted from the view's placement as translations; y is also reduced in place each time
     * getView runs.
     */
    private float x;
    private float y;

    /**
     * Leaves x and y at 0 and the listener null, so a tap does nothing until
     * setOnDialogClickListener is called.
     */
    public  SkipComponent(){}
    public  SkipComponent(SkipClickListenerInterface skipClickListenerInterface){
        this.skipClickListenerInterface=skipClickListenerInterface;
    }

    public SkipComponent(float x,float y,SkipClickListenerInterface skipClickListenerInterface) {
        this.x=x;
        this.y=y;
        this.skipClickListenerInterface=skipClickListenerInterface;
    }

    public void  setOnDialogClickListener(SkipClickListenerInterface skipClickListenerInterface){
        this.skipClickListenerInterface=skipClickListenerInterface;
    }

    @Override
    public View getView(LayoutInflater layoutInflater) {

        TextView skip=new TextView(layoutInflater.getContext());
        LinearLayout.LayoutParams iseeParam=new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        skip.setLayoutParams(iseeParam);
        // Gives the label a tappable area of at least 60 by 45, both passed through Utils.dip2px.
        skip.setMinimumHeight(Utils.dip2px(layoutInflater.getContext(),45));
        skip.setMinimumWidth(Utils.dip2px(layoutInflater.getContext(),60));

        skip.setText(layoutInflater.getContext().getString(R.string.skip));
        skip.setGravity(Gravity.CENTER_VERTICAL);

        skip.setTextColor(Color.WHITE);
        skip.setTextSize(15);
        skip.setPadding(Utils.dip2px(layoutInflater.getContext(),15),0,0,0);
        skip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(skipClickListenerInterface!=null){
                    // Disables the view before calling back, so a second tap cannot run
                    // onClickSkip again. With no listener the view stays clickable and the tap is
                    // ignored.
                    skip.setClickable(false);
                    skipClickListenerInterface.onClickSkip();
                }
            }
        });

        //半透明状态栏自适应处理
        if(Constants.STATUS_BAR_CAN_TRANSPARENT && Constants.STATUS_BAR_IS_TRANSPARENT){
            y-=Constants.STATUS_BAR_HEIGHT;
        }
        // Example: y=300, a status bar height of 60 and dip2px(45)=90 give y=150, so the view is
        // moved up by 150.
        y-=Utils.dip2px(layoutInflater.getContext(),45);

        skip.setTranslationY(-y);
        skip.setTranslationX(-x);

        return skip;
    }

    /**
     * Fixed value handed to the highlight library.
     */
    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
