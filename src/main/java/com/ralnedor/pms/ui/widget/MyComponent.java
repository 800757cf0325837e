/*
 * Builds the view for one highlight-guide step used by the highlightview library: a box holding
 * instruction text and an underlined link, plus an arrow image beside it. The chained setters
 * choose whether the box sits above or below the target and how it aligns. getView reads those
 * fields when it builds the layout, so they need to be set before the library asks for the view.
 * getAnchor and getFitPosition pass the same choices to the library for placement, and a tap on
 * the link goes to ISeeClickListenerInterface.
 */
package com.ralnedor.pms.ui.widget;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.utils.Utils;
import com.guoqi.highlightview.Component;

public class MyComponent implements Component {
    private String showText;

    // 目标view的顶部还是底部 bottom = 4 top = 2
    private int anchor = 2;

    // 基于目标view的中部还是靠左靠右  左边靠右 右边靠左 16 48  默认中部32
    private int fitPosition = 32;

    // 显示框距离左边（相对于屏幕）的距离 dp
    private int marginLeft = 0;

    // 显示框距离右边（相对于屏幕）的距离 dp
    private int marginRight = 0;

    /**
     * Target view width in pixels. It is used only to shift the arrow when gravity is LEFT or
     * RIGHT.
     */
    private int viewWidth = 0;

    private int gravity = Gravity.CENTER;

    private ISeeClickListenerInterface iSeeClickListenerInterface;

    public MyComponent() {
    }

    public MyComponent(String showText) {
        this.showText = showText;
    }

    public MyComponent(String showText, ISeeClickListenerInterface iSeeClickListenerInterface) {
        this.iSeeClickListenerInterface = iSeeClickListenerInterface;
        this.showText = showText;
    }

    public MyComponent setOnDialogClickListener(ISeeClickListenerInterface iSeeClickListenerInterface) {

        this.iSeeClickListenerInterface = iSeeClickListenerInterface;
        return this;
    }

    public MyComponent setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
        return this;
    }

    public MyComponent setMarginRight(int marginRight) {
        this.marginRight = marginRight;
        return this;
    }

    /**
     * LEFT also calls theLeft and RIGHT calls theRight, while any other gravity leaves fitPosition
     * unchanged. viewWidth should be in pixels, because getView combines it with dip2px results.
     */
    public MyComponent setGravity(int gravity, int viewWidth) {
        this.gravity = gravity;
        if (gravity == Gravity.LEFT) {
            theLeft();
        } else if (gravity == Gravity.RIGHT) {
            theRight();
        }
        this.viewWidth = viewWidth;
        return this;
    }

    public MyComponent top() {
        this.anchor = 2;
        return this;
    }

    public MyComponent bottom() {
        this.anchor = 4;
        return this;
    }

    public MyComponent theLeft() {
        this.fitPosition = 16;
        return this;
    }

    public MyComponent theRight() {
        this.fitPosition = 48;
        return this;
    }

    /**
     * Builds a new view tree on each call: a full-width outer column aligned by gravity, holding
     * the content box (text above the link, inset by the dp margins) and the arrow.
     */
    @Override
    public View getView(LayoutInflater inflater) {

        LinearLayout ll = new LinearLayout(inflater.getContext());
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.setMinimumWidth(Constants.SCREEN_WIDTH);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(gravity);
        ll.setLayoutParams(param);

        final LinearLayout contentLL = new LinearLayout(inflater.getContext());
        LinearLayout.LayoutParams contentParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParam.leftMargin = Utils.dip2px(inflater.getContext(), marginLeft);
        contentParam.rightMargin = Utils.dip2px(inflater.getContext(), marginRight);
        contentLL.setOrientation(LinearLayout.VERTICAL);
        contentLL.setBackgroundResource(R.drawable.background_novices_guiding);
        contentLL.setGravity(Gravity.CENTER);
        contentLL.setLayoutParams(contentParam);


        ImageView imageView = new ImageView(inflater.getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = Utils.dip2px(inflater.getContext(), 12);
        layoutParams.height = Utils.dip2px(inflater.getContext(), 17);
        layoutParams.topMargin = Utils.dip2px(inflater.getContext(), 15);
        layoutParams.bottomMargin = Utils.dip2px(inflater.getContext(), 15);
        imageView.setLayoutParams(layoutParams);

        imageView.setImageResource(R.drawable.three_arrows);
        // Shifts the arrow by half the target width minus half of its 12 dp width, to the right
        // for LEFT and to the left for RIGHT. For viewWidth 200 px at density 2 this is 100 - 12 =
        // 88 px; an odd width loses its half pixel through integer division.
        if (gravity == Gravity.LEFT) {
            imageView.setTranslationX((viewWidth / 2 - Utils.dip2px(inflater.getContext(), 6)));
        } else if (gravity == Gravity.RIGHT) {
            imageView.setTranslationX(-viewWidth / 2 + Utils.dip2px(inflater.getContext(), 6));
        }

        final TextView isee = new TextView(inflater.getContext());
        LinearLayout.LayoutParams iseeParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        isee.setLayoutParams(iseeParam);
        isee.setText(inflater.getContext().getString(R.string.I_see));
        isee.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        isee.setTextColor(inflater.getContext().getResources().getColor(R.color.green_style));
        isee.setTextSize(13f);
        isee.setPadding(Utils.dip2px(inflater.getContext(), 12), Utils.dip2px(inflater.getContext(), 6), Utils.dip2px(inflater.getContext(), 12), Utils.dip2px(inflater.getContext(), 12));

        TextView instructionText = new TextView(inflater.getContext());
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        instructionText.setLayoutParams(textParam);
        instructionText.setGravity(Gravity.CENTER);
        instructionText.setText(showText);
        instructionText.setTextColor(Color.WHITE);
        instructionText.setTextSize(17f);
        instructionText.setPadding(Utils.dip2px(inflater.getContext(), 12), Utils.dip2px(inflater.getContext(), 12), Utils.dip2px(inflater.getContext(), 12), Utils.dip2px(inflater.getContext(), 6));

        // Clickability is switched off before the callback so that repeated taps report only once.
        // Without a listener the link stays clickable and does nothing.
        isee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iSeeClickListenerInterface != null) {
                    isee.setClickable(false);
                    iSeeClickListenerInterface.onClickISee();
                }
            }
        });
        contentLL.addView(instructionText);
        contentLL.addView(isee);
        ll.removeAllViews();
        // Anchor 4 puts the arrow above the box unrotated. Any other value puts the box first and
        // turns the arrow 180 degrees so it faces the other way.
        if (anchor == 4) {
            ll.addView(imageView);
            ll.addView(contentLL);
        } else {
            imageView.setRotation(180);
            ll.addView(contentLL);
            ll.addView(imageView);
        }
        return ll;
    }

    @Override
    public int getAnchor() {
        return anchor;
    }

    @Override
    public int getFitPosition() {
        return fitPosition;
    }

    /**
     * Both offsets are zero, so placement comes only from the anchor and fit position.
     */
    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    /**
     * Receives the tap on the link inside the box.
     */
    public interface ISeeClickListenerInterface {
        void onClickISee();
    }
}
