/*
 * Shows an action sheet built from a parallel pair of arrays, with one item per entry in names and
 * the matching entry in nums as its code. Tapping an item copies the name into a TextView and
 * stores the code as that view's tag, so callers later read the tag as the selected value. The
 * three overloads differ only in what else they update on selection: nothing more, a second label,
 * or a label, hint and unit that depend on the chosen name. A lazily created shared instance is
 * also available through getInstance(), though every display method is static.
 */
package com.ralnedor.pms.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnedor.pms.ui.widget.ActionSheetDialog;

public class StateDialog {

    private static StateDialog statedialog;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static StateDialog getInstance() {
        if (statedialog == null) {
            statedialog = new StateDialog();
        }

        return statedialog;
    }

    public static void showStateDialog(Context context,
                                       final String[] names, final String[] nums, final TextView state) {
        final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(
                context);
        actionSheetDialog.builder().setCancelable(true)
                .setCanceledOnTouchOutside(true);

        // nums must be at least as long as names, because each index i reads nums[i] alongside
        // names[i].
        for (int i = 0; i < names.length; i++) {
            // Per-iteration final copies let each item's listener capture its own name and code
            // rather than the loop index.
            final String name = names[i];
            final String num = nums[i];
            actionSheetDialog.addSheetItem(name,
                    ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {


                        @Override
                        public void onClick(int which) {
                            state.setText(name);
                            state.setTag(num);
                            // Switching to black marks the field as filled once a value is chosen.
                            state.setTextColor(Color.BLACK);
                        }
                    });
        }
        actionSheetDialog.show();
    }

    public static void showStateDialog(Context context,
                                       final String[] names, final String[] nums, final TextView state,
                                       final TextView statetag) {
        final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(
                context);
        actionSheetDialog.builder().setCancelable(true)
                .setCanceledOnTouchOutside(true);

        for (int i = 0; i < names.length; i++) {
            final String name = names[i];
            final String num = nums[i];
            actionSheetDialog.addSheetItem(name,
                    ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {


                        @Override
                        public void onClick(int which) {
                            state.setText(name);
                            // Mirrors the chosen name into a second view; only the first view
                            // receives the tag.
                            statetag.setText(name);
                            state.setTag(num);
                            state.setTextColor(Color.BLACK);
                        }
                    });
        }
        actionSheetDialog.show();
    }

    public static void showStateDialog(Context context,
                                       final String[] names, final String[] nums, final EditText editText,
                                       final TextView state, final TextView tv1, final TextView tv2) {
        final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(
                context);
        actionSheetDialog.builder().setCancelable(true)
                .setCanceledOnTouchOutside(true);

        for (int i = 0; i < names.length; i++) {
            final String name = names[i];
            final String num = nums[i];
            actionSheetDialog.addSheetItem(name,
                    ActionSheetDialog.SheetItemColor.Green_up,
                    new ActionSheetDialog.OnSheetItemClickListener() {


                        @Override
                        public void onClick(int which) {
                            state.setText(name);
                            state.setTag(num);
                            // Picks the label, input hint and unit suffix from the chosen name.
                            // Example: choosing "固定付款日期" sets tv1 to that text, the hint to "请填写"
                            // and tv2 to "号". Any other name becomes the label with an empty unit.
                            if (name.equals("提前付款天数")) {
                                tv1.setText("提前付款天数");
                                editText.setHint("0");
                                tv2.setText("天");
                            } else if (name.equals("固定付款日期")) {
                                tv1.setText("固定付款日期");
                                editText.setHint("请填写");
                                tv2.setText("号");
                            } else {
                                tv1.setText(name);
                                editText.setHint("请填写");
                                tv2.setText("");
                            }
                        }
                    });
        }
        actionSheetDialog.show();
    }
}
