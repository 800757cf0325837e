// Stand-in for the iFlytek MSC SDK dictation dialog. There is no microphone or speech service here: show() reports,
// posted on the main thread, the text a test/run put in nextResult (once, as the last result, exactly as given), or
// else an ERROR_AUDIO_RECORD SpeechError.
package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public class RecognizerDialog {
    /** Text the next show() hands to the listener as if it had been spoken; cleared when used. */
    public static String nextResult;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, final InitListener initListener) {
        if (initListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    initListener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
    }

    public void setParameter(String key, String value) {
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        final RecognizerDialogListener l = listener;
        final String text = nextResult;
        nextResult = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (l == null) {
                    return;
                }
                if (text != null) {
                    l.onResult(new RecognizerResult(text), true);
                } else {
                    l.onError(new SpeechError(ErrorCode.ERROR_AUDIO_RECORD, "no microphone here"));
                }
            }
        });
    }
}
