package com.ralnedor.pms.ui.widget;

import android.content.Context;

/**
 * 底部选项弹框，与 ActionSheetDialog 相同。
 */
public class BottomDialog extends ActionSheetDialog {

    public BottomDialog(Context context) {
        super(context);
    }
}
