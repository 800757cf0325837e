/*
 * Opens a speech-recognition dialog from the com.iflytek.cloud SDK as soon as the object is
 * constructed, and writes the recognised text into the given EditText. Recognition is set to
 * dictation in Mandarin Chinese with plain-text results. Text can arrive over several onResult
 * calls; isReplace chooses whether it replaces the field's content or is inserted at the cursor.
 */
package com.ralnedor.pms.utils;

import android.content.Context;
import android.widget.EditText;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

/**
 * 讯飞语音输入弹框：创建即显示，识别出的文字写入输入框
 */
public class XunFeiSoundDialog {

    private EditText mEditText;
    private boolean isReplace;
    /**
     * Collects the pieces of the current session in replace mode, so "北京" followed by "天气" shows
     * "北京天气". It is reset on the last result so the next session starts empty.
     */
    private StringBuilder mResult = new StringBuilder();

    public XunFeiSoundDialog(Context context, EditText editText) {
        this(context, editText, false);
    }

    /**
     * @param isReplace true：用识别结果替换输入框内容（搜索框）；false：插入到光标处
     */
    public XunFeiSoundDialog(final Context context, EditText editText, boolean isReplace) {
        this.mEditText = editText;
        this.isReplace = isReplace;
        RecognizerDialog dialog = new RecognizerDialog(context, null);
        dialog.setParameter(SpeechConstant.DOMAIN, "iat");
        dialog.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        dialog.setParameter(SpeechConstant.ACCENT, "mandarin");
        dialog.setParameter(SpeechConstant.RESULT_TYPE, "plain");
        dialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult result, boolean isLast) {
                setText(result.getResultString());
                if (isLast) {
                    mResult.setLength(0);
                }
            }

            @Override
            public void onError(SpeechError error) {
                Utils.showToast(context, error.getPlainDescription(true));
            }
        });
        dialog.show();
    }

    private void setText(String text) {
        if (text == null) {
            return;
        }
        if (isReplace) {
            mResult.append(text);
            mEditText.setText(mResult.toString());
            mEditText.setSelection(mEditText.getText().length());
        } else {
            // getSelectionStart is -1 when the field has no selection, so it is clamped to 0 and
            // the text goes in at the start.
            int start = Math.max(mEditText.getSelectionStart(), 0);
            mEditText.getText().insert(start, text);
        }
    }
}
