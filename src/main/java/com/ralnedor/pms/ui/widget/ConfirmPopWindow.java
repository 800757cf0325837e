/*
 * Builds a dropdown menu popup with one row per title, and optionally one icon per row, and
 * reports taps through listeners. The constructor inflates the rows, then sizes the window and
 * dims the host activity right away, before showAtBottom is called. Dismissing the popup restores
 * full opacity. The context must be an Activity, since it is cast to one for the dimming.
 * Listeners can be attached after construction because each row's click handler reads the fields
 * only when tapped.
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
public class ConfirmPopWindow extends PopupWindow {
    private Context context;
    private List<String> titles;
    private View ll_friend;
    private View ll_chat;
    private onPositionListener positionListener;
    private onContentListener contentListener;
    /**
     * Parallel to titles: row i uses icon.get(i), so a non-null list needs at least as many
     * drawables as there are titles.
     */
    private List<Integer> icon;

    public ConfirmPopWindow(Context context, List<String> titles, List<Integer> icon) {
        super(context);
        this.context = context;
        this.titles = titles;
        this.icon = icon;
        initalize();
    }

    public ConfirmPopWindow(Context context, List<String> titles) {
        super(context);
        this.context = context;
        this.titles = titles;
        initalize();
    }

    private void initalize() {
        View view = LayoutInflater.from(context).inflate(R.layout.confirm_dialog, null);
        setContentView(view);
        final LinearLayout mllitem = view.findViewById(R.id.ll_pw_item);
        // Clears whatever the layout put in the container, so it holds only the rows added below;
        // an empty titles list leaves it empty.
        mllitem.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            View view1 = LayoutInflater.from(context).inflate(R.layout.item_popupwindows, mllitem, false);
            TextView mTitle = view1.findViewById(R.id.tv_home_title);
            ImageView mImage = view1.findViewById(R.id.iv_pw_image);
            mTitle.setText(titles.get(i));
            if (icon == null) {
                mImage.setVisibility(View.GONE);
                mllitem.setBackgroundColor(Color.WHITE);
            } else {
                // With icons the container gets the brag background and padding, set again with
                // the same values on every pass.
                mllitem.setBackground(context.getResources().getDrawable(R.drawable.brag));
                mllitem.setPadding(0, 30, 0, 20);
                mImage.setImageDrawable(context.getResources().getDrawable(icon.get(i)));
            }
            // Captured per row so each click handler reports its own index and title; tapping the
            // third row reports 2 and titles.get(2).
            final int finalI = i;
            final String finalE = titles.get(i);
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With neither listener set, a tap does nothing and the popup stays open. Each
                    // listener that is set is called and then followed by a dismiss.
                    if (positionListener != null) {
                        positionListener.OnPositionListener(finalI);
                        ConfirmPopWindow.this.dismiss();

                    }
                    if (contentListener != null) {
                        contentListener.OnContentListener(finalE);
                        ConfirmPopWindow.this.dismiss();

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
        // The width is 35% of the screen width, so 1080 pixels gives 378; the height wraps the
        // rows.
        this.setWidth((int) (d.widthPixels * 0.35));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
//设置弹出窗口可点击
        this.setFocusable(true);
        // Together with the background set below, this lets a touch outside the popup dismiss it,
        // which then runs the dismiss listener.
        this.setOutsideTouchable(true);
        this.update();

//设置弹出窗口的背景
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
        backgroundAlpha((Activity) context, 0.8f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1.0f);
            }
        });

    }

    /**
     * Sets the alpha in the activity window's attributes and adds FLAG_DIM_BEHIND; 0.8 fades the
     * screen behind the popup and 1.0 restores it.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    public ConfirmPopWindow showAtBottom(View view) {
        // This centres the popup under the anchor. For example, a 300px anchor and a 378px popup
        // give -78 / 2 = 39px to the left, 10px down.
        this.showAsDropDown(view, (view.getWidth() - getWidth()) / 2, 10);
        return this;
    }

    public ConfirmPopWindow setPositionListener(onPositionListener positionListener) {
        this.positionListener = positionListener;
        return this;
    }

    public ConfirmPopWindow setContentListener(onContentListener contentListener) {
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
