/*
 * Limits an EditText to unsigned decimals with at most two fraction digits. A shared stateless
 * instance sets the numeric input type and replaces all of the field's filters with one that
 * checks the text as it would look after each edit.
 */
package com.ralnedor.pms.utils;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 输入框工具
 */
public class EditTextUtil {

    private static EditTextUtil mInstance = new EditTextUtil();

    public static EditTextUtil getInstance() {
        return mInstance;
    }

    /**
     * 只能输入数字，最多两位小数（金额、面积等）
     */
    public void setEditTextNum(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Builds the proposed text: everything before dstart, then the inserted
                // characters, then everything after dend.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // null keeps the edit and "" drops it. "12.3" and "" pass, while "12.345" or a
                // second dot are rejected.
                return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
            }
        }});
    }
}
