/*
 * Binds each TargetManagerEditInfoBean to a row with a department label and three goal fields, hz,
 * zz and jz, and writes accepted edits straight back into the bean. queryType and operateType are
 * fixed at construction and set the mode: when both are non-empty and either is "1", the fields
 * cannot take focus and an empty or "0" goal shows the hint "--". Each field keeps its current
 * TextWatcher in its view tag, so a rebind removes the old watcher, fills the field, and then
 * attaches a new watcher tied to the new bean. Accepted edits call onHzEdit, onZzEdit or onJzEdit,
 * and a tap on the department calls onDepartmentClick.
 */
package com.ralnedor.pms.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnedor.pms.R;
import com.ralnedor.pms.bean.TargetManagerEditInfoBean;
import com.ralnedor.pms.interfaces.TargetManagerDptmClickListenerInterface;
import com.ralnedor.pms.utils.StringUtil;
import com.ralnedor.pms.utils.Utils;

import java.util.List;

public class TargetManagerEditOrInfoDptmAdapter extends BaseQuickAdapter<TargetManagerEditInfoBean, BaseViewHolder> {
    /**
     * Receives the three edit callbacks and the department tap. convert calls it with no null
     * check, so it has to be supplied.
     */
    private TargetManagerDptmClickListenerInterface targetManagerDptmClickListenerInterface;
    private Context mContext;
    /**
     * Both values are compared only with "1", and only after both pass StringUtil.isNotEmpty.
     */
    private String queryType = "", operateType = "";

    public TargetManagerEditOrInfoDptmAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<TargetManagerEditInfoBean> data,
                                              TargetManagerDptmClickListenerInterface targetManagerDptmClickListenerInterface,
                                              String queryType, String operateType) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.targetManagerDptmClickListenerInterface = targetManagerDptmClickListenerInterface;
        this.queryType = queryType;
        this.operateType = operateType;
    }

    @Override
    protected void convert(BaseViewHolder holder, TargetManagerEditInfoBean item) {
        EditText et_ited_hzvalue = holder.getView(R.id.et_ited_hzvalue);
        EditText et_ited_zzvalue = holder.getView(R.id.et_ited_zzvalue);
        EditText et_ited_jzvalue = holder.getView(R.id.et_ited_jzvalue);

        TextView tv_ited_dptm = holder.getView(R.id.tv_ited_dptm);
        // setFlags replaces the whole paint flag set with the underline flag alone, which is why
        // anti-aliasing is switched back on right after it.
        if (StringUtil.isNotEmpty(item.getDepartmentName())) {
            tv_ited_dptm.setText(item.getDepartmentName());
            tv_ited_dptm.setTextColor(mContext.getResources().getColor(R.color.green_25c37a));
            tv_ited_dptm.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_ited_dptm.getPaint().setAntiAlias(true);//抗锯齿
        } else {
            tv_ited_dptm.setText("暂无");
        }

        // The old watcher has to be removed before any setText below. Otherwise, filling the field
        // for this row would fire the previous bean's watcher and copy the value into that bean.
        if (et_ited_hzvalue.getTag() instanceof TextWatcher) {
            et_ited_hzvalue.removeTextChangedListener((TextWatcher) et_ited_hzvalue.getTag());
        }

        // A goal of "0" is treated like an empty one and shown as an empty field with a hint
        // instead of the digit. Any other value is shown as it is.
        if (StringUtil.isNotEmpty(item.getSharedGoalNum())) {
            if (item.getSharedGoalNum().equals("0")) {
                if (StringUtil.isNotEmpty(queryType) && StringUtil.isNotEmpty(operateType)) {
                    if (queryType.equals("1") || operateType.equals("1")) {
                        et_ited_hzvalue.setText("");
                        et_ited_hzvalue.setHint("--");
                    } else {
                        et_ited_hzvalue.setText("");
                        et_ited_hzvalue.setHint("输入");
                    }
                }
            } else {
                et_ited_hzvalue.setText(item.getSharedGoalNum());
            }
        } else {
            if (StringUtil.isNotEmpty(queryType) && StringUtil.isNotEmpty(operateType)) {
                if (queryType.equals("1") || operateType.equals("1")) {
                    et_ited_hzvalue.setText("");
                    et_ited_hzvalue.setHint("--");
                } else {
                    et_ited_hzvalue.setText("");
                    et_ited_hzvalue.setHint("输入");
                }
            }
        }

        // A new watcher is created on each bind so that it closes over this call's item. It is
        // added only after the text is set, so filling the field does not report an edit.
        TextWatcher taTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only text that Utils.isInteger accepts is copied into the item and reported
                // through onHzEdit. Other text shows a toast and is replaced; the watcher is
                // detached while "输入" is written, so it does not reject its own text again.
                if (Utils.isInteger(s.toString())) {
                    // afterTextChanged runs on every change, so the bean's goal follows the text
                    // as it is typed, and the listener is told each time.
                    item.setSharedGoalNum(s.toString());
                    targetManagerDptmClickListenerInterface.onHzEdit();
                } else {
                    Utils.showToast(mContext, "输入非法字符!");
                    // When the bean still holds "0", the field is reset to "0" with the watcher
                    // still attached, so that setText runs this method again on the new text.
                    if ("0".equals(item.getSharedGoalNum())) {
                        et_ited_hzvalue.setText(item.getSharedGoalNum());
                    } else {
                        et_ited_hzvalue.removeTextChangedListener(this);
                        et_ited_hzvalue.setText("输入");
                        et_ited_hzvalue.addTextChangedListener(this);
                    }
                }
            }
        };
        et_ited_hzvalue.addTextChangedListener(taTextWatcher);
        // Storing the watcher in the tag is what lets the next bind of this view find it and
        // remove it.
        et_ited_hzvalue.setTag(taTextWatcher);

        // This is the same remove, fill and attach sequence as the hz field, applied to
        // getFullGoalNum.
        if (et_ited_zzvalue.getTag() instanceof TextWatcher) {
            et_ited_zzvalue.removeTextChangedListener((TextWatcher) et_ited_zzvalue.getTag());
        }
        if (StringUtil.isNotEmpty(item.getFullGoalNum())) {
            if (item.getFullGoalNum().equals("0")) {
                if (StringUtil.isNotEmpty(queryType) && StringUtil.isNotEmpty(operateType)) {
                    if (queryType.equals("1") || operateType.equals("1")) {
                        et_ited_zzvalue.setText("");
                        et_ited_zzvalue.setHint("--");
                    } else {
                        et_ited_zzvalue.setText("");
                        et_ited_zzvalue.setHint("输入");
                    }
                }
            } else {
                et_ited_zzvalue.setText(item.getFullGoalNum());
            }
        } else {
            if (StringUtil.isNotEmpty(queryType)&&StringUtil.isNotEmpty(operateType)) {
                if (queryType.equals("1") || operateType.equals("1")) {
                    et_ited_zzvalue.setText("");
                    et_ited_zzvalue.setHint("--");
                } else {
                    et_ited_zzvalue.setText("");
                    et_ited_zzvalue.setHint("输入");
                }
            }
        }
        // This uses the same validation and reset as the hz watcher; accepted text goes to
        // setFullGoalNum and onZzEdit.
        TextWatcher tbTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Utils.isInteger(s.toString())) {
                    item.setFullGoalNum(s.toString());
                    targetManagerDptmClickListenerInterface.onZzEdit();
                } else {
                    Utils.showToast(mContext, "输入非法字符!");
                    if ("0".equals(item.getFullGoalNum())) {
                        et_ited_zzvalue.setText(item.getFullGoalNum());
                    } else {
                        et_ited_zzvalue.removeTextChangedListener(this);
                        et_ited_zzvalue.setText("输入");
                        et_ited_zzvalue.addTextChangedListener(this);
                    }
                }
            }
        };
        et_ited_zzvalue.addTextChangedListener(tbTextWatcher);
        et_ited_zzvalue.setTag(tbTextWatcher);

        // This is the same remove, fill and attach sequence as the hz field, applied to
        // getFocusGoalNum.
        if (et_ited_jzvalue.getTag() instanceof TextWatcher) {
            et_ited_jzvalue.removeTextChangedListener((TextWatcher) et_ited_jzvalue.getTag());
        }
        if (StringUtil.isNotEmpty(item.getFocusGoalNum())) {
            if (item.getFocusGoalNum().equals("0")) {
                if (StringUtil.isNotEmpty(queryType) && StringUtil.isNotEmpty(operateType)) {
                    if (queryType.equals("1") || operateType.equals("1")) {
                        et_ited_jzvalue.setText("");
                        et_ited_jzvalue.setHint("--");
                    } else {
                        et_ited_jzvalue.setText("");
                        et_ited_jzvalue.setHint("输入");
                    }
                }
            } else {
                et_ited_jzvalue.setText(item.getFocusGoalNum());
            }
        } else {
            if (StringUtil.isNotEmpty(queryType) && StringUtil.isNotEmpty(operateType)) {
                if (queryType.equals("1") || operateType.equals("1")) {
                    et_ited_jzvalue.setText("");
                    et_ited_jzvalue.setHint("--");
                } else {
                    et_ited_jzvalue.setText("");
                    et_ited_jzvalue.setHint("输入");
                }
            }
        }
        // This uses the same validation and reset as the hz watcher; accepted text goes to
        // setFocusGoalNum and onJzEdit.
        TextWatcher tcTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Utils.isInteger(s.toString())) {
                    item.setFocusGoalNum(s.toString());
                    targetManagerDptmClickListenerInterface.onJzEdit();
                } else {
                    Utils.showToast(mContext, "输入非法字符!");
                    if ("0".equals(item.getFocusGoalNum())) {
                        et_ited_jzvalue.setText(item.getFocusGoalNum());
                    } else {
                        et_ited_jzvalue.removeTextChangedListener(this);
                        et_ited_jzvalue.setText("输入");
                        et_ited_jzvalue.addTextChangedListener(this);
                    }
                }
            }
        };
        et_ited_jzvalue.addTextChangedListener(tcTextWatcher);
        et_ited_jzvalue.setTag(tcTextWatcher);

        // setOnClickListener replaces the listener from the earlier bind, so a tap always reports
        // the bean bound to this row last.
        tv_ited_dptm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                targetManagerDptmClickListenerInterface.onDepartmentClick(item);
            }
        });

        // Focusability is set on every branch, so a recycled row never keeps another mode's
        // setting. Turning off both normal and touch-mode focus keeps the fields from taking typed
        // input while they still show their text and hints.
        if (StringUtil.isNotEmpty(queryType) && StringUtil.isNotEmpty(operateType)) {
            if (queryType.equals("1") || operateType.equals("1")) {
                et_ited_hzvalue.setFocusable(false);
                et_ited_hzvalue.setFocusableInTouchMode(false);
                et_ited_zzvalue.setFocusable(false);
                et_ited_zzvalue.setFocusableInTouchMode(false);
                et_ited_jzvalue.setFocusable(false);
                et_ited_jzvalue.setFocusableInTouchMode(false);
            } else {
                et_ited_hzvalue.setFocusable(true);
                et_ited_hzvalue.setFocusableInTouchMode(true);
                et_ited_zzvalue.setFocusable(true);
                et_ited_zzvalue.setFocusableInTouchMode(true);
                et_ited_jzvalue.setFocusable(true);
                et_ited_jzvalue.setFocusableInTouchMode(true);
            }
        } else {
            et_ited_hzvalue.setFocusable(true);
            et_ited_hzvalue.setFocusableInTouchMode(true);
            et_ited_zzvalue.setFocusable(true);
            et_ited_zzvalue.setFocusableInTouchMode(true);
            et_ited_jzvalue.setFocusable(true);
            et_ited_jzvalue.setFocusableInTouchMode(true);
        }

    }
}
