/*
 * Opens an action sheet with one green item per name and, when one is picked, writes the chosen
 * name into the given views. In the basic form, the matching entry of the index array goes into
 * the first view's tag. Every overload is static. Each builds a new cancelable ActionSheetDialog
 * that also closes on an outside touch, and the methods share no state.
 */
package com.ralnedor.pms.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

public class StateDialog {
    private static StateDialog statedialog = null;

    /**
     * Returns one shared instance, created on the first call under the class lock. None of the
     * show methods need it.
     */
    public static synchronized StateDialog getInstance(){
        if(statedialog == null){
            statedialog = new StateDialog();
        }
        return statedialog;
    }

    /**
     * sheetItemIndexs must have at least as many entries as sheetItemNames, or the loop fails with
     * an index error. Example: names {"A","B"} and indexes {"1","2"}: picking B sets the text to
     * "B", the tag to "2" and the colour to black.
     */
    public static void showStateDialog(Context context, String[] sheetItemNames,String[] sheetItemIndexs, final TextView textView) {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for(int i=0;i<sheetItemNames.length;i++){
            // The name and index are copied into final locals so each item's listener keeps its
            // own pair.
            final String name = sheetItemNames[i];
            final String num = sheetItemIndexs[i];
            dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText(name);
                    textView.setTag(num);
                    textView.setTextColor(Color.BLACK);
                }
            });
        }
        dialog.show();
    }

    /**
     * Same as the basic form, but the name is also copied into textView2. Only the first view gets
     * the tag and the black colour.
     */
    public static void showStateDialog(Context context, String[] sheetItemNames, String[] sheetItemIndexs, final TextView textView,final TextView textView2) {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for(int i=0;i<sheetItemNames.length;i++){
            final String name = sheetItemNames[i];
            final String num = sheetItemIndexs[i];
            dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    textView.setText(name);
                    textView2.setText(name);
                    textView.setTag(num);
                    textView.setTextColor(Color.BLACK);
                }
            });
        }
        dialog.show();
    }

    /**
     * The name and tag go into text1. Two specific names switch the field caption in text2 and the
     * unit label in text3: the first also sets editText to "0", and the second sets a hint. Any
     * other name becomes the caption, with a hint and an empty unit.
     */
    public static void showStateDialog(Context context, String[] sheetItemNames, String[] sheetItemIndexs, final EditText editText, final TextView text1, final TextView text2,final TextView text3) {
        ActionSheetDialog dialog = new ActionSheetDialog(context);
        dialog.builder().setCancelable(true).setCanceledOnTouchOutside(true);
        for(int i=0;i<sheetItemNames.length;i++){
            final String name = sheetItemNames[i];
            final String num = sheetItemIndexs[i];
            dialog.addSheetItem(name, ActionSheetDialog.SheetItemColor.Green_up, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    text1.setText(name);
                    text1.setTag(num);
                    if(name.equals("提前付款天数")){
                        text2.setText("提前付款天数");
                        editText.setText("0");
                        text3.setText("天");
                    }else if(name.equals("固定付款日期")){
                        text2.setText("固定付款日期");
                        editText.setHint("请填写");
                        text3.setText("号");
                    }else{
                        text2.setText(name);
                        editText.setHint("请填写");
                        text3.setText("");
                    }
                }
            });
        }
        dialog.show();
    }
}
