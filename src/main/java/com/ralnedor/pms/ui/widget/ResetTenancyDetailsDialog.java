/*
 * Shows a confirmation dialog for approving one of four tenancy requests. It has a note field that
 * can also be filled through a voice dialog, and it hands the note text back through
 * OnResetTypeData. It is reached through a lazily created shared instance whose view fields are
 * reassigned on each showDialog call, so they always refer to the views of the most recently shown
 * dialog. The dialog is shown first, and its title and body text are set from type afterwards.
 */
package com.ralnedor.pms.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnedor.pms.R;
import com.ralnedor.pms.utils.XunFeiSoundDialog;

public class ResetTenancyDetailsDialog {
    private static ResetTenancyDetailsDialog mPromptDialog = null;

    private TextView tv_title;
    private ImageView iv_dyny_delete;
    private TextView tv_body;
    private EditText lv_dyny_text;
    private ImageView iv_rpar_voice;
    private TextView tv_dyny_quxiao;
    private TextView tv_dyny_ok;
    private View view;
    private OnResetTypeData onResetTypeDatal;

    /**
     * Double-checked locking, the same as in the other dialog helper: the inner null test stops
     * two racing threads from each creating an instance.
     */
    public static ResetTenancyDetailsDialog getInstance() {
        if (mPromptDialog == null) {
            synchronized (ResetTenancyDetailsDialog.class) {
                if (mPromptDialog == null)
                    mPromptDialog = new ResetTenancyDetailsDialog();
            }
        }
        return mPromptDialog;
    }

    /**
     * type is switched on as a String, so it must be non-null; any value other than "1" to "4"
     * leaves the title and body as the layout defines them. onResetTypeData is called without a
     * null check when either bottom button is clicked.
     */
    public ResetTenancyDetailsDialog showDialog(final Context mContext, String type, final OnResetTypeData onResetTypeData) {
        // type：1 退租申请 2 转租申请 3 续租申请 4 换房申请
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_resettenancy, null);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        iv_dyny_delete = (ImageView) view.findViewById(R.id.iv_dyny_delete);
        tv_body = (TextView) view.findViewById(R.id.tv_body);
        lv_dyny_text = (EditText) view.findViewById(R.id.lv_dyny_text);
        iv_rpar_voice = (ImageView) view.findViewById(R.id.iv_rpar_voice);
        tv_dyny_quxiao = (TextView) view.findViewById(R.id.tv_dyny_quxiao);
        tv_dyny_ok = (TextView) view.findViewById(R.id.tv_dyny_ok);
        final Dialog dialog = new Dialog(mContext, R.style.ShareDialog);
        // Touching outside closes the dialog without calling either callback, just as the close
        // icon does.
        dialog.setCanceledOnTouchOutside(true);

        dialog.setContentView(view);
        dialog.show();

        switch (type) {
            case "1":
                tv_title.setText("是否要通过退租申请？");
                tv_body.setText("通过后会自动将房源标记为“申退”状态");
                tv_body.setVisibility(View.VISIBLE);
                break;
            case "2":
                tv_title.setText("是否要通过转租申请？");
                tv_body.setVisibility(View.VISIBLE);
                tv_body.setText("通过后会自动将房源标记为“转租”状态");
                break;
            case "3":
                tv_title.setText("是否要通过续租申请？");
                // Types "3" and "4" hide the body text with GONE, which removes its space as well.
                tv_body.setVisibility(View.GONE);
                break;
            case "4":
                tv_title.setText("是否要通过换房申请？");
                tv_body.setVisibility(View.GONE);
                break;
        }

        iv_dyny_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        iv_rpar_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new XunFeiSoundDialog with the context and the note field.
                new XunFeiSoundDialog(mContext, lv_dyny_text);
            }
        });

        tv_dyny_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons pass the note's current text, which may be empty, to the listener
                // before dismissing: the left button calls onNoData and the right button calls
                // onData.
                onResetTypeData.onNoData(lv_dyny_text.getText().toString());
                dialog.dismiss();
            }
        });
        tv_dyny_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResetTypeData.onData(lv_dyny_text.getText().toString());
                dialog.dismiss();
            }
        });
        return ResetTenancyDetailsDialog.this;
    }

    /**
     * Receives the note text when one of the bottom buttons is clicked: onNoData for the left
     * button and onData for the right one.
     */
    public interface OnResetTypeData {
        void onNoData(String text);

        void onData(String text);
    }
}
