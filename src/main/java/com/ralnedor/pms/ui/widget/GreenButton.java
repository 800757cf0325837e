/*
 * A text view styled as a green button that reads its text, text size and text color from
 * GreenButton XML attributes, with white as the default color. Calling setClickable(false) swaps
 * the background to gray, and setClickable(true) restores the green one. Only the constructors
 * that take attributes apply this styling; the context-only one leaves a plain text view.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.ralnedor.pms.R;
import com.ralnedor.pms.utils.BaseUtil;
import com.ralnedor.pms.utils.StringUtil;

public class GreenButton extends AppCompatTextView {

    public GreenButton(Context context) {
        super(context);
    }

    public GreenButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GreenButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GreenButton);
        String text = array.getString(R.styleable.GreenButton_gbText);
        // Falls back to the t_30 dimension as resolved by BaseUtil.getCount. The value is read in
        // pixels and later applied with COMPLEX_UNIT_PX, so it is not scaled a second time.
        float size = array.getDimensionPixelSize(R.styleable.GreenButton_gbTextSize, getCount(R.dimen.t_30));
        int textColor = array.getColor(R.styleable.GreenButton_gbTextColor, Color.WHITE);
        // Recycled only after every attribute has been read, since the TypedArray cannot be used
        // afterwards.
        array.recycle();

        setText(StringUtil.isNotEmpty(text) ? "确定" : text);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        setTextColor(textColor);
        setPadding(getCount(R.dimen.px_30), 0, getCount(R.dimen.px_30), getCount(R.dimen.px_20));
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.px_80));
        setBackgroundResource(R.drawable.background_mineinfo_shadow_green);
        setGravity(Gravity.CENTER);
    }

    private static int getCount(int id) {
        return BaseUtil.getCount(id);
    }

    @Override
    public void setClickable(boolean clickable) {
        // The background follows the clickable state and replaces whatever init set: green when
        // clickable, gray when not.
        super.setClickable(clickable);
        if (clickable)
            setBackgroundResource(R.drawable.background_mineinfo_shadow_green);
        else
            setBackgroundResource(R.drawable.background_mineinfo_shadow_gray);
    }
}
