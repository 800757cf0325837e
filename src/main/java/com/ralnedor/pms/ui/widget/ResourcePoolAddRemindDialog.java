/*
 * Shows a bottom-anchored, full-width reminder form where the user picks a time and types or
 * dictates text, then hands both back through RemindListenerInterface. One ResourcePoolRemindBean
 * per instance holds the state: the time picker writes its time, submit writes its trimmed
 * content, and the setters can prefill both. Picking a time hides this dialog while the picker
 * shows, and shows it again when the picker closes. A successful submit calls onClickSure and then
 * dismisses, so the listener's onDismiss always follows onClickSure.
 */
package com.ralnedor.pms.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.ralnedor.pms.R;
import com.ralnedor.pms.global.Constants;
import com.ralnedor.pms.utils.DateUtils;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;

import java.util.Calendar;
import java.util.Date;

public class ResourcePoolAddRemindDialog {
    private Context mContext;
    private View contenView;
    private Dialog dialog;
    /**
     * Null when the one-argument constructor is used; setRemindListenerInterface must then be
     * called before the dialog is closed or submitted, because both paths call it.
     */
    private RemindListenerInterface remindListenerInterface;
    private TextView tv_rpar_remind_time;
    private EditText et_rpar_remind_content;
    /**
     * Created once in initView and reused, so every onClickSure receives this same instance.
     */
    private ResourcePoolRemindBean bean;

    public ResourcePoolAddRemindDialog(Context context) {
        this.mContext = context;
        initView();
    }

    public ResourcePoolAddRemindDialog(Context context, RemindListenerInterface remindListenerInterface) {
        this.mContext = context;
        this.remindListenerInterface = remindListenerInterface;
        initView();
    }

    public void initView() {
        contenView = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_resource_pool_add_remind, null);
        tv_rpar_remind_time = (TextView) contenView.findViewById(R.id.tv_rpar_remind_time);
        et_rpar_remind_content = (EditText) contenView.findViewById(R.id.et_rpar_remind_content);

        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contenView);
        Window dialogWindow = dialog.getWindow();
        // With full width and wrapped height, this pins the window to the bottom edge of the
        // screen.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        contenView.setMinimumWidth(Constants.SCREEN_WIDTH);
        dialog.setCancelable(true);
        // Goes through this class's wrapper so the dialog can also be closed by tapping outside
        // it.
        setCanceledOnTouchOutside(true);
        bean = new ResourcePoolRemindBean();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The field is looked up again from the content view, so the keyboard is
                    // hidden even if focus moved elsewhere; any failure here is printed and the
                    // listener below still runs.
                    imm.hideSoftInputFromWindow(((EditText) contenView.findViewById(R.id.et_rpar_remind_content)).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // chooseTime only hides the dialog, so this runs on close or submit alone.
                remindListenerInterface.onDismiss();
            }
        });
        contenView.findViewById(R.id.iv_rpar_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voice input writes into the content field, not into the bean; the bean gets it
                // only at submit.
                new XunFeiSoundDialog(mContext, et_rpar_remind_content);
            }
        });
        contenView.findViewById(R.id.ll_rpar_remind_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提醒时间
                Utils.closeInPut(mContext, (EditText) contenView.findViewById(R.id.et_rpar_remind_content));
                // The keyboard is closed before the picker opens so it does not cover the picker.
                chooseTime(tv_rpar_remind_time);
            }
        });
        contenView.findViewById(R.id.iv_rpar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//关闭
                dialog.dismiss();
            }
        });
        contenView.findViewById(R.id.tv_rpar_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//确定
                // Content is always read from the field at submit, overwriting anything set
                // through setRemindContent.
                bean.setRemindContent(et_rpar_remind_content.getText().toString().trim());
                // Time is checked before content, so with both empty only the time toast appears
                // and nothing is sent.
                if (!(StringUtil.isNotEmpty(bean.getRemindTime()))) {
                    Utils.showToast(mContext, "请选择提醒时间!");
                } else if (!(StringUtil.isNotEmpty(bean.getRemindContent()))) {
                    Utils.showToast(mContext, "请输入提醒内容!");
                } else {
                    remindListenerInterface.onClickSure(bean);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * The picked time goes into the bean and into the given label.
     */
    private void chooseTime(final TextView textView) {
        TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Seconds are always part of the stored string even though the picker offers no
                // seconds wheel.
                String time = DateUtils.toFormatTime(date, "yyyy-MM-dd HH:mm:ss");
                // A formatted time containing the text 1900 is ignored, keeping the earlier time
                // in both the bean and the label.
                if (!time.contains("1900")) {
                    bean.setRemindTime(time);
                    // Dashes become dots for display only; the bean keeps the yyyy-MM-dd form.
                    textView.setText(bean.getRemindTime().replace("-", "."));
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleSize(20)
                .setTitleText("预约时间")//标题文字
                .isCenterLabel(false)//是否显示标签
                .setSubmitColor(mContext.getResources().getColor(R.color.green_style))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.green_style))//取消按钮文字颜色
                .build();

        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Runs on both confirm and cancel, so the form comes back either way.
                show();
            }
        });
        pvTime.returnData();
        Calendar calendar = Calendar.getInstance();
        // The picker always opens at the current moment, not at a time already chosen.
        pvTime.setDate(calendar);
        pvTime.show();
        // hide() keeps the dialog, so the dismiss listener set in initView does not fire here.
        dialog.hide();
    }

    public ResourcePoolAddRemindDialog show() {
        dialog.show();
        return this;
    }

    public ResourcePoolAddRemindDialog setTitle(String title) {
        ((TextView) contenView.findViewById(R.id.tv_rpar_title)).setText(title);
        return this;
    }

    public ResourcePoolAddRemindDialog setRemindListenerInterface(RemindListenerInterface remindListenerInterface) {
        this.remindListenerInterface = remindListenerInterface;
        return this;
    }

    /**
     * A null time clears the bean's value but leaves the label as it was.
     */
    public ResourcePoolAddRemindDialog setRemindTime(String remindTime) {
        bean.setRemindTime(remindTime);
        if (remindTime != null) {
            tv_rpar_remind_time.setText(remindTime.replace("-", "."));
        }
        return this;
    }

    public ResourcePoolAddRemindDialog setRemindContent(String remindContent) {
        bean.setRemindContent(remindContent);
        et_rpar_remind_content.setText(remindContent);
        return this;
    }

    public ResourcePoolAddRemindDialog setCanceledOnTouchOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    public interface RemindListenerInterface {
        void onClickSure(ResourcePoolRemindBean bean);

        void onDismiss();
    }

    /**
     * Inner, non-static class, so instances exist only through a dialog; both fields stay null
     * until set.
     */
    public class ResourcePoolRemindBean {
        private String remindTime;//提醒时间
        private String remindContent;//提醒内容

        public String getRemindTime() {
            return remindTime;
        }

        public void setRemindTime(String remindTime) {
            this.remindTime = remindTime;
        }

        public String getRemindContent() {
            return remindContent;
        }

        public void setRemindContent(String remindContent) {
            this.remindContent = remindContent;
        }
    }
}
