/*
 * Shows a prompt dialog with a message, a close icon, a cancel button and an OK button, through a
 * lazily created shared instance. Each showDialog overload stores its listener and clears the
 * other kind. initView then inflates the layout, sizes the cancel area to the screen, shows a new
 * Dialog and wires the three buttons. With an OnClickListenerInterface only OK reports back. With
 * a ConfirmOrCancelInter, OK calls onConfirm and both close and cancel call onCancel. Every button
 * dismisses before notifying.
 */
package com.ralnedor.pms.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.interfaces.ConfirmOrCancelInter;
import com.ralnedor.pms.interfaces.OnClickListenerInterface;

/**
 * One shared instance. Each showDialog inflates a new Dialog, and each Dialog keeps the listener
 * it was shown with.
 */
public class PromptDialog {

    private static PromptDialog mPromptDialog;
    private OnClickListenerInterface onClickListenerInterface;

    private ConfirmOrCancelInter confirmOrCancelInter;

    /**
     * Creates the instance on the first call under a lock on the class, checking again inside the
     * lock so that two callers that both pass the outer check do not each create one.
     */
    public static PromptDialog getInstance() {
        if (null == mPromptDialog) {
            synchronized (PromptDialog.class) {
                if (null == mPromptDialog) {
                    mPromptDialog = new PromptDialog();
                }
            }
        }
        return mPromptDialog;
    }

    public PromptDialog showDialog(Context context, Boolean isRead, String promptStr, OnClickListenerInterface onClickListenerInterface) {
        this.onClickListenerInterface = onClickListenerInterface;
        // Clearing the other listener matters because initView copies both fields; a
        // ConfirmOrCancelInter left over from an earlier call would otherwise receive onCancel
        // from this dialog.
        this.confirmOrCancelInter = null;

        initView(context, isRead, promptStr);

        return this;
    }

    public PromptDialog showDialog(Context context, Boolean isRead, String promptStr, ConfirmOrCancelInter confirmOrCancelInter) {
        this.confirmOrCancelInter = confirmOrCancelInter;
        // In the same way, a leftover OnClickListenerInterface would take precedence on OK and
        // onConfirm would never be reached.
        this.onClickListenerInterface = null;

        initView(context, isRead, promptStr);

        return this;
    }

    /**
     * The click handlers use the listeners copied when built, not the fields when clicked. A later
     * showDialog call therefore does not change which listener an earlier, still-open dialog calls.
     */
    private void initView(Context context, Boolean isRead, String promptStr) {
        final OnClickListenerInterface onClickListenerInterface = this.onClickListenerInterface;
        final ConfirmOrCancelInter confirmOrCancelInter = this.confirmOrCancelInter;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_remindpaymentprompt, null); //view区域
        LinearLayout llQuxiaobuju = (LinearLayout) view.findViewById(R.id.ll_dyny_quxiaobuju);//取消布局
        TextView lv_dyny_text = (TextView) view.findViewById(R.id.lv_dyny_text);//提示内容
        final Dialog dialog = new Dialog(context, R.style.ShareDialog);//defining the style of the dialog box
        dialog.setCanceledOnTouchOutside(isRead);//设置点击对话框外部是否关闭对话框，true为关闭
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) llQuxiaobuju.getLayoutParams();//取控件llQuxiaobuju当前的布局参数
        //需要注意的是,拿到父控件的布局属性会根据父控件的样式给出父控件当前可显示的区域的大小,
        // 也就是说setMargins()要根据对应的父控件属性来调整自己边框相对父控件的位置,
        // 比如如果父控件是LinearLayout,那就应该调整linearParams对应的童属性
        try {
            //按屏幕宽度设置控件宽度
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics out = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(out);
            int window_width = out.widthPixels;
            // Width becomes the screen width less 100 pixels, e.g. 1080 → 980; if reading the
            // metrics throws, the width from the layout is kept.
            linearParams.width = window_width - 100;
        } catch (Exception e) {
        }
        //控制控件的大小
        linearParams.setMargins(20, 0, 20, 0);//设置要显示控件的范围(left, top, right, bottom)
        llQuxiaobuju.setLayoutParams(linearParams);//使设置好的布局参数应用到控件中
        lv_dyny_text.setText(promptStr);
        dialog.setContentView(view); // 将自定义的布局文件设置给dialog
        dialog.show();

        // The close icon and the cancel button behave the same way: they dismiss and then call
        // onCancel, but only when a ConfirmOrCancelInter was given; otherwise they just close the
        // dialog.
        view.findViewById(R.id.iv_dyny_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                if (confirmOrCancelInter != null) {
                    confirmOrCancelInter.onCancel();
                }
            }
        });

        view.findViewById(R.id.tv_dyny_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                if (confirmOrCancelInter != null) {
                    confirmOrCancelInter.onCancel();
                }
            }
        });

        view.findViewById(R.id.tv_dyny_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                if (null != onClickListenerInterface) {
                    // The view passed on is the OK button itself, because the handler's parameter
                    // shadows the inflated layout view.
                    onClickListenerInterface.onClick(view);
                } else if (confirmOrCancelInter != null) {
                    confirmOrCancelInter.onConfirm();
                }
            }
        });
    }
}
