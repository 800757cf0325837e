package com.ralnedor.pms.ui.dialog;

import android.content.Context;

/**
 * 与 ui.widget.ActionSheetDialog 是同一个底部选项弹框（另一套代码的包名）。
 */
public class ActionSheetDialog extends com.ralnedor.pms.ui.widget.ActionSheetDialog {

    public ActionSheetDialog(Context context) {
        super(context);
    }
}
