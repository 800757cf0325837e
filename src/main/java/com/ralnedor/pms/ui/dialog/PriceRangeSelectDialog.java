/*
 * Builds a price-range AlertDialog holding a centred label above a MaterialRangeSlider. The slider
 * callbacks write the current pair into a shared two-element array and rewrite the label. The
 * positive button passes that pair to PriceRangeSelectInter.onSelect as strings. The negative
 * button and a cancel by back key or outside touch both call onCancel. onCreateDialog is
 * createDialog with an empty symbol, followed by show.
 */
package com.ralnedor.pms.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.interfaces.PriceRangeSelectInter;
import com.ralnedor.pms.ui.widget.MaterialRangeSlider;

/**
 * 租金区间选择弹框：拖动两个滑块，确定时把最低、最高价（字符串）交给 PriceRangeSelectInter。
 */
public class PriceRangeSelectDialog {

    private Context context;

    private PriceRangeSelectDialog(Context context) {
        this.context = context;
    }

    public static PriceRangeSelectDialog builder(Context context) {
        return new PriceRangeSelectDialog(context);
    }

    /**
     * 创建并显示弹框
     */
    public Dialog onCreateDialog(int min, int max, int startingMin, int startingMax, PriceRangeSelectInter inter) {
        Dialog dialog = createDialog(min, max, startingMin, startingMax, "", inter);
        dialog.show();
        return dialog;
    }

    /**
     * 只创建不显示。symbol 是价格前的货币符号
     */
    public Dialog createDialog(int min, int max, int startingMin, int startingMax, final String symbol, final PriceRangeSelectInter inter) {
        float density = context.getResources().getDisplayMetrics().density;
        // An array rather than locals so the anonymous listeners can change it; index 0 is the low
        // price and index 1 the high price. setStartingMinMax below fires both callbacks, so these
        // entries are replaced with the slider's clamped values before the dialog appears.
        // Example: min 500 with startingMin 0 leaves range[0] at 500.
        final int[] range = {startingMin, startingMax};
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 20dp turned into pixels. There is no bottom padding because the buttons follow.
        int padding = (int) (20 * density);
        layout.setPadding(padding, padding, padding, 0);
        final TextView tv_price = new TextView(context);
        tv_price.setGravity(Gravity.CENTER);
        tv_price.setTextSize(16);
        layout.addView(tv_price);
        MaterialRangeSlider slider = new MaterialRangeSlider(context);
        layout.addView(slider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The listener is attached before the bounds are set, so the reset inside
        // setStartingMinMax fills the label straight away.
        slider.setRangeSliderListener(new MaterialRangeSlider.RangeSliderListener() {
            @Override
            public void onMaxChanged(int newValue) {
                range[1] = newValue;
                // With symbol "$" and values 500 and 3000, the label reads "$500 - $3000".
                tv_price.setText(symbol + range[0] + " - " + symbol + range[1]);
            }

            @Override
            public void onMinChanged(int newValue) {
                range[0] = newValue;
                tv_price.setText(symbol + range[0] + " - " + symbol + range[1]);
            }
        });
        // Order matters: the bounds must be in place before setStartingMinMax, because its reset
        // clamps the starting values to them.
        slider.setMin(min);
        slider.setMax(max);
        slider.setStartingMinMax(startingMin, startingMax);

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("租金范围")
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reports the last slider values. If the user never drags, these are the
                        // clamped starting values.
                        inter.onSelect(String.valueOf(range[0]), String.valueOf(range[1]));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        inter.onCancel();
                    }
                })
                .create();
        // 返回键或点外部关闭也算取消
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                inter.onCancel();
            }
        });
        return dialog;
    }
}
