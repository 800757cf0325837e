package com.ralnedor.pms.ui.dialog;

import android.content.Context;
import android.widget.EditText;

/**
 * 与 utils.XunFeiSoundDialog 是同一个语音输入弹框（另一套代码的包名）。
 */
public class XunFeiSoundDialog extends com.ralnedor.pms.utils.XunFeiSoundDialog {

    public XunFeiSoundDialog(Context context, EditText editText) {
        super(context, editText);
    }
}
