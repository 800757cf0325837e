/*
 * A bottom action sheet built entirely in code. builder creates a grey column with a scrollable
 * item list and a separate cancel row, and puts it in a title-less Dialog pinned to the
 * bottom-left and stretched to screen width. builder must run first, because setCancelable,
 * setCanceledOnTouchOutside, addSheetItem and show all use the views and dialog it creates.
 * addSheetItem numbers items from one in call order, and show caps the list at half the screen
 * height before showing.
 */
package com.ralnedor.pms.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralnedor.pms.R;

/**
 * 底部弹出的选项列表。用法：new ActionSheetDialog(ctx).builder()，再 addSheetItem 若干项，最后 show()。
 * 点击一项时以它的序号（从 1 开始，按添加顺序）回调 onClick(which)，然后关闭弹框。
 */
public class ActionSheetDialog {

    /**
     * Text colour for an item. Each constant holds a colour resource id that addSheetItem
     * resolves.
     */
    public enum SheetItemColor {
        Green_up(R.color.green_style);

        private int colorRes;

        SheetItemColor(int colorRes) {
            this.colorRes = colorRes;
        }

        public int getColorRes() {
            return colorRes;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private Context context;
    private Dialog dialog;
    private ScrollView sLayout_content;
    private LinearLayout lLayout_content;
    /**
     * Number of items added so far, which is also the number given to the newest item. Example:
     * the third addSheetItem call sets it to 3, and that item reports which = 3.
     */
    private int itemCount = 0;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // This grey shows through the 1-pixel gaps between items and the 8dp gap above cancel, so
        // the gaps act as dividers.
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));

        sLayout_content = new ScrollView(context);
        lLayout_content = new LinearLayout(context);
        lLayout_content.setOrientation(LinearLayout.VERTICAL);
        sLayout_content.addView(lLayout_content);
        root.addView(sLayout_content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView txt_cancel = newItemView("取消", Color.DKGRAY, density);
        // Rows are 48dp tall; at density 2 that is 96 px.
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density));
        cancelParams.topMargin = (int) (8 * density);
        root.addView(txt_cancel, cancelParams);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel row only closes the dialog and calls no item listener.
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Bottom-left gravity with x and y at 0 and full-screen width makes the sheet span the
        // bottom edge.
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, final OnSheetItemClickListener listener) {
        float density = context.getResources().getDisplayMetrics().density;
        itemCount++;
        // Copied into a final local so each click listener keeps its own number instead of reading
        // itemCount later.
        final int which = itemCount;
        TextView textView = newItemView(strItem, context.getResources().getColor(color.getColorRes()), density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density));
        // The first item gets no top margin. Later items get a 1-pixel margin (raw pixels, not dp)
        // that exposes the grey background as a divider.
        if (itemCount > 1) {
            params.topMargin = 1;
        }
        lLayout_content.addView(textView, params);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener runs before the dialog closes. With a null listener the click
                    // only closes the dialog.
                    listener.onClick(which);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        // 选项较多时列表只占半屏，其余滚动查看
        int maxHeight = context.getResources().getDisplayMetrics().heightPixels / 2;
        // The list is measured at exact screen width with unbounded height to get its full height
        // before layout. Example: a 1920 px screen gives maxHeight 960. Twelve 96 px items plus 11
        // one-pixel gaps measure 1163, so the ScrollView is fixed at 960 and the rest scrolls.
        lLayout_content.measure(View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        if (lLayout_content.getMeasuredHeight() > maxHeight) {
            // The ScrollView is only ever shrunk here; otherwise it keeps its WRAP_CONTENT height.
            sLayout_content.getLayoutParams().height = maxHeight;
        }
        dialog.show();
    }

    /**
     * Shared row style for items and the cancel row: 16sp centred text on white with 10dp side
     * padding.
     */
    private TextView newItemView(String text, int textColor, float density) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(16);
        textView.setTextColor(textColor);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.WHITE);
        textView.setPadding((int) (10 * density), 0, (int) (10 * density), 0);
        return textView;
    }
}
