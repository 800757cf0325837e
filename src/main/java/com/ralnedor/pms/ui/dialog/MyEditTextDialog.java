/*
 * Shows a centred dialog with an edit box, a hint, and cancel and confirm buttons, and reports the
 * outcome to a listener the caller supplies. showMyEditDialog builds a new Dialog on each call.
 * The confirm handler reads the typed text at click time, passes it to onConfirmClicked, then
 * dismisses. The cancel handler calls onCancelClicked, then dismisses.
 */
package com.ralnedor.pms.ui.dialog;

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

public class MyEditTextDialog {

    public void showMyEditDialog(Context context, String hintStirng, final OnDialogButtonClickedListenered listenered) {
        final Dialog dialog = new Dialog(context, R.style.dialogedit);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_edittext);
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER_VERTICAL);
        Display display = window.getWindowManager().getDefaultDisplay();
        // Width is 80% of the display and height is a quarter of it (0.5 × height / 2); on a 1080
        // × 1920 display that gives 864 × 480 pixels.
        attributes.width = (int) (0.8 * display.getWidth());
        attributes.height = (int) ((0.5 * display.getHeight()) / 2);
        Button button_cancel = (Button) window.findViewById(R.id.tv_cancel);
        Button button_confirm = (Button) window.findViewById(R.id.tv_confirm);
        final EditText messageBody = (EditText) window.findViewById(R.id.messageBody);
        messageBody.setHint(hintStirng);

        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenered.onCancelClicked();
                dialog.dismiss();
            }
        });

        button_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = messageBody.getText().toString();   //获取编辑框内容
                listenered.onConfirmClicked(message);
                dialog.dismiss();
            }
        });
        // Whenever focus on the field changes, the window is set to keep the soft keyboard visible
        // and focus is requested again for the field.
        messageBody.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //弹出软键盘
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                messageBody.requestFocus();  //获得编辑框焦点
            }
        });
        dialog.show();
    }

    /**
     * Callers implement both methods; onConfirmClicked receives the raw text, untrimmed and
     * possibly empty.
     */
    public interface OnDialogButtonClickedListenered {
        public void onCancelClicked();

        public void onConfirmClicked(String text);
    }
}
