/*
 * Builds the same kind of dropdown as ConfirmPopWindow, but with a narrower window, 13sp titles
 * when no icons are given, and no centring under the anchor. Its setters take ConfirmPopWindow's
 * listener interfaces. Only the content listener dismisses the popup, so with a position listener
 * alone the popup stays open after a tap. The constructor dims the host Activity at once, and
 * dismissing restores it.
 */
package com.ralnedor.pms.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnedor.pms.R;

import java.util.List;

/**
 * 下拉弹窗
 */
public class ConfirmPopupWindow extends PopupWindow {
    private Context context;
    private List<String> titles;
    private View ll_friend;
    private View ll_chat;
    private ConfirmPopWindow.onPositionListener positionListener;
    private ConfirmPopWindow.onContentListener contentListener;
    private List<Integer> icon;

    public ConfirmPopupWindow(Context context, List<String> titles, List<Integer> icon) {
        super(context);
        this.context = context;
        this.titles = titles;
        this.icon = icon;
        initalize();
    }

    public ConfirmPopupWindow(Context context, List<String> titles) {
        super(context);
        this.context = context;
        this.titles = titles;
        initalize();
    }

    private void initalize() {
        View view = LayoutInflater.from(context).inflate(R.layout.confirm_dialog, null);
        setContentView(view);
        final LinearLayout mllitem = view.findViewById(R.id.ll_pw_item);
        mllitem.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            View view1 = LayoutInflater.from(context).inflate(R.layout.item_popupwindows, mllitem, false);
            TextView mTitle = view1.findViewById(R.id.tv_home_title);
            ImageView mImage = view1.findViewById(R.id.iv_pw_image);
            mTitle.setText(titles.get(i));
            // Without icons each row hides its image and uses 13sp text. With icons nothing is set
            // here, so the image view keeps what the row layout gives it and the icon list is
            // never read.
            if (icon == null) {
                mImage.setVisibility(View.GONE);
                mllitem.setBackgroundColor(Color.WHITE);
                mTitle.setTextSize(13f);
            }
            final int finalI = i;
            final String finalE = titles.get(i);
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position listener does not dismiss; the popup closes only when a content
                    // listener is also set.
                    if (positionListener != null) {
                        positionListener.OnPositionListener(finalI);
                    }
                    if (contentListener != null) {
                        contentListener.OnContentListener(finalE);
                        ConfirmPopupWindow.this.dismiss();
                    }
                }
            });

            mllitem.addView(view1);
        }

        initWindow();


    }


    private void initWindow() {

//设置宽高
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // 27% of the screen width, so 1080 pixels gives 291.6, truncated to 291.
        this.setWidth((int) (d.widthPixels * 0.27));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
//设置弹出窗口可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();

//设置弹出窗口的背景
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
        // Dims the activity as soon as the popup is constructed, not when it is shown; the dismiss
        // listener resets the alpha to 1.0.
        backgroundAlpha((Activity) context, 0.8f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1.0f);
            }
        });

    }

    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    public ConfirmPopupWindow showAtBottom(View view) {
        // Aligns the popup's left edge with the anchor's and places it directly below, with no
        // gap.
        this.showAsDropDown(view, 0, 0);
        return this;
    }

    /**
     * Takes ConfirmPopWindow's listener type, so the same listener objects work with either popup.
     */
    public ConfirmPopupWindow setPositionListener(ConfirmPopWindow.onPositionListener positionListener) {
        this.positionListener = positionListener;
        return this;
    }

    public ConfirmPopupWindow setContentListener(ConfirmPopWindow.onContentListener contentListener) {
        this.contentListener = contentListener;
        return this;
    }

    public interface onPositionListener {
        void OnPositionListener(int position);
    }

    public interface onContentListener {
        void OnContentListener(String position);
    }
}
