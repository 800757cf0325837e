/*
 * Shows a bottom sheet for entering a reminder time and text, holding the values in one
 * ResourcePoolRemindBean per instance. The constructor builds the sheet and its handlers; callers
 * chain the setters to prefill or retitle it and then call show. Tapping the time row hides the
 * sheet and opens a time picker; a selection is written into the bean and the time label, and
 * closing the picker shows the sheet again. Submit copies the trimmed text into the bean, checks
 * both fields and passes the bean to onClickSure. Every dismissal tries to hide the keyboard and
 * then calls onDismiss.
 */
package com.ralnedor.pms.ui.dialog;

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
import com.ralnedor.pms.utils.ToastUtil;
import com.ralnedor.pms.utils.Utils;
import com.ralnedor.pms.utils.XunFeiSoundDialog;

import java.util.Calendar;
import java.util.Date;

public class ResourcePoolAddRemindDialog {
    private Dialog dialog;
    private Context mContext;
    private TextView tv_rpar_remind_time;
    private EditText et_rpar_remind_content;
    private View contenView;
    private RemindListenerInterface remindListenerInterface;
    private ResourcePoolRemindBean bean;

    public ResourcePoolAddRemindDialog(Context context, RemindListenerInterface bandDeviceInterface) {
        this.mContext = context;
        this.remindListenerInterface = bandDeviceInterface;

        initView();
    }

    /**
     * Leaves the listener unset; the dismiss and submit handlers call it without a check, so
     * setRemindListenerInterface must be called before the sheet can close.
     */
    public ResourcePoolAddRemindDialog(Context context) {
        this.mContext = context;
        initView();
    }

    /**
     * Both constructors call this; a further call would build a second dialog and a fresh bean,
     * replacing the ones the setters and show work on.
     */
    public void initView() {
        contenView = LayoutInflater.from(mContext).inflate(R.layout.dialog_resource_pool_add_remind, null);
        tv_rpar_remind_time = (TextView) contenView.findViewById(R.id.tv_rpar_remind_time);
        et_rpar_remind_content = (EditText) contenView.findViewById(R.id.et_rpar_remind_content);

        //定制dialog最外层布局
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contenView);
        Window dialogWindow = dialog.getWindow();
        // Pinned to the bottom-left with full width and content height, so the window spans the
        // screen as a bottom sheet.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度
        dialogWindow.setAttributes(lp);

        //定制dialog内部布局
        contenView.setMinimumWidth(Constants.SCREEN_WIDTH);

        dialog.setCancelable(true);
        setCanceledOnTouchOutside(true);

        // This same bean object is later passed to onClickSure, so the caller receives this
        // instance and not a copy.
        bean = new ResourcePoolRemindBean();


        // Runs on every dismiss or cancel. chooseTime only hides the sheet, so opening the time
        // picker does not fire onDismiss.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                try {
                    // The catch keeps a failure while hiding the keyboard from stopping the
                    // onDismiss call below.
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(((EditText) contenView.findViewById(R.id.et_rpar_remind_content)).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //隐藏键盘
                } catch (Exception e) {
                    e.printStackTrace();
                }

                remindListenerInterface.onDismiss();
            }
        });

        contenView.findViewById(R.id.iv_rpar_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XunFeiSoundDialog(mContext, et_rpar_remind_content);
            }
        });

        contenView.findViewById(R.id.ll_rpar_remind_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.closeInPut(mContext, (EditText) contenView.findViewById(R.id.et_rpar_remind_content));
                chooseTime(tv_rpar_remind_time);
            }
        });

        contenView.findViewById(R.id.iv_rpar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        contenView.findViewById(R.id.tv_rpar_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Content is trimmed before the checks, so input made only of whitespace is stored
                // as an empty string.
                bean.setRemindContent(et_rpar_remind_content.getText().toString().trim());
                if (StringUtil.isNotEmpty(bean.getRemindTime())) {
                    ToastUtil.showToast("请选择提醒时间!");
                } else if (StringUtil.isNotEmpty(bean.getRemindContent())) {
                    ToastUtil.showToast("请输入提醒内容!");
                } else {
                    // Dismissing after onClickSure also fires the dismiss listener, so onDismiss
                    // always follows onClickSure.
                    remindListenerInterface.onClickSure(bean);
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * The sheet is hidden while the picker shows. It is shown again when the picker closes,
     * whether or not a time was picked.
     */
    private void chooseTime(final TextView tv) {
        //预约时间选择器的view初始化
        TimePickerView pickerView = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picker offers year to minute only, but the pattern still formats seconds, so
                // stored times have the form yyyy-MM-dd HH:mm:ss.
                String str = DateUtils.toFormatTime(date, "yyyy-MM-dd HH:mm:ss");
                // Any formatted date containing the text 1900 is ignored, and the bean and label
                // keep their previous values.
                if (!str.contains("1900")) {
                    bean.setRemindTime(str);
                    // The label shows dots instead of dashes, e.g. yyyy-MM-dd HH:mm:ss becomes
                    // yyyy.MM.dd HH:mm:ss, while the bean keeps the dashed form.
                    tv.setText(bean.getRemindTime().replace("-", "."));
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分，不显示秒
                .setTitleSize(20)//标题文字大小
                .setTitleText("预约时间")//标题文字
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setSubmitColor(mContext.getResources().getColor(R.color.green_style)).setCancelColor(mContext.getResources().getColor(R.color.green_style))
                .build();

        pickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                show();
            }
        });

        pickerView.returnData();
        // The picker opens on the current time, not on a time chosen earlier or set through
        // setRemindTime.
        pickerView.setDate(Calendar.getInstance());
        pickerView.show();

        // hide does not trigger the dismiss listener, so onDismiss is not called here.
        dialog.hide();
    }

    /**
     * 显示布局
     */
    public ResourcePoolAddRemindDialog show() {
        // Returning this lets show end a chain of setters, e.g. a constructor call followed by
        // setTitle, setRemindTime and then show.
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
     * A null time is stored in the bean but leaves the label as it was; otherwise the label shows
     * the dashes as dots.
     */
    public ResourcePoolAddRemindDialog setRemindTime(String remindTime) {
        bean.setRemindTime(remindTime);
        if (remindTime != null) {
            tv_rpar_remind_time.setText(remindTime.replace("-", "."));
        }
        return this;
    }

    /**
     * The bean value is provisional: submit overwrites it with the field's trimmed text, so edits
     * made after prefilling are what get sent.
     */
    public ResourcePoolAddRemindDialog setRemindContent(String remindContent) {
        bean.setRemindContent(remindContent);
        et_rpar_remind_content.setText(remindContent);
        return this;
    }

    /**
     * initView already calls this with true; callers can turn it off afterwards.
     */
    public ResourcePoolAddRemindDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public interface RemindListenerInterface {
        void onClickSure(ResourcePoolRemindBean bean);

        void onDismiss();
    }

    /**
     * An inner class, so each bean holds a reference to its dialog; both fields start as null
     * until a setter or the picker fills them.
     */
    public class ResourcePoolRemindBean {
        private String remindTime;
        private String remindContent;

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
