/*
 * Shows a centred dialog with one input field and reports either the typed text or a cancel
 * through OnDialogButtonClickedListenered. Both buttons call the listener first and then dismiss
 * the dialog.
 */
package com.ralnedor.pms.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.ralnedor.pms.R;

/**
 * 输入框
 */
public class MyEditTextDialog {
    public interface OnDialogButtonClickedListenered {
        void onCancelClicked();

        void onConfirmClicked(String messageBody);
    }


    /**
     * l must not be null, because both buttons call it without a check. msg is only used as the
     * hint, so the field starts empty.
     */
    public void showMyEditDialog(Context c, final String msg, final OnDialogButtonClickedListenered l) {
        final Dialog dialog = new Dialog(c, R.style.dialogedit);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_edittext);
        window.setGravity(Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度
        lp.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕宽度的0.8，根据实际情况调整
        // Half of half the screen height, so a quarter: a 1080 x 1920 display gives 864 x 480 px.
        lp.height = (int) (((d.getHeight() * 0.5) / 2));
        Button tv_cancel = (Button) window.findViewById(R.id.tv_cancel);
        Button tv_confirm = (Button) window.findViewById(R.id.tv_confirm);
        final EditText messageBody = (EditText) window.findViewById(R.id.messageBody);

        messageBody.setHint(msg);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onCancelClicked();
                dialog.dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed exactly as typed and may be empty; the listener has to check
                // it.
                String messageBodystr = messageBody.getText().toString();
                l.onConfirmClicked(messageBodystr);
                dialog.dismiss();
            }
        });

        // Runs on both gaining and losing focus. It keeps the soft keyboard requested as visible
        // and pulls focus back to the field.
        messageBody.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                messageBody.requestFocus();
            }
        });
        dialog.show();
    }

}
