/*
 * Shows a dialog that asks for a new password and returns the typed text to a
 * ForgetGesturePwdInter callback. builder only constructs the dialog; init then sets the layout,
 * widens the inner gesture panel to the screen width minus 100 px, shows the dialog and attaches
 * the button handlers. The Cancel and Confirm handlers call the listener and dismiss.
 */
package com.ralnedor.pms.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralnedor.pms.R;
import com.ralnedor.pms.interfaces.ForgetGesturePwdInter;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.ToastUtil;

/**
 * 忘记手势密码 修改密码
 */
public class ModifyPasswordDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ForgetGesturePwdInter listenerInterface;
    private EditText newPassword;

    /**
     * The constructor is private, so instances come only from here and still need init before
     * anything appears.
     */
    public static ModifyPasswordDialog builder(Context context) {
        return new ModifyPasswordDialog(context);
    }

    private ModifyPasswordDialog(Context context) {
        super(context, R.style.ShareDialog);
        this.mContext = context;
    }

    /**
     * Stores the listener, builds and shows the dialog, and returns this for chaining.
     */
    public ModifyPasswordDialog init(ForgetGesturePwdInter confirmInter) {

        listenerInterface = confirmInter;

        setContentView(R.layout.dialog_modify_pwd);

        LinearLayout ll_gesture = (LinearLayout) findViewById(R.id.ll_dmp_gesture_pwd_view);
        newPassword = (EditText) findViewById(R.id.et_dmp_password);
        Button btn_cancel = (Button) findViewById(R.id.btn_dmp_cancel);
        Button btn_confirm = (Button) findViewById(R.id.btn_dmp_confirm);
        setCanceledOnTouchOutside(true);
        // 获取对话框宽度
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll_gesture.getLayoutParams();
        try {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            // On a 1080 px wide display the panel becomes 980 px wide, leaving 50 px on each side
            // when it is centered.
            lp.width = outMetrics.widthPixels - 100;
        } catch (Exception e) {
        }
        ll_gesture.setLayoutParams(lp);
        show();

        btn_cancel.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);

        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dmp_cancel:   //取消
                // listenerInterface is dereferenced without a null check, so init must receive a
                // non-null listener.
                listenerInterface.onCancel();
                dismiss();
                break;
            case R.id.btn_dmp_confirm:  //确定
                if(StringUtil.isNotEmpty(newPassword.getText().toString())){
                    ToastUtil.centerToast(R.string.enter_a_new_password);
                    return;
                }
                // Passes the raw field text without trimming.
                listenerInterface.onConfirm(newPassword.getText().toString());
                dismiss();
                break;
        }
    }
}
