/*
 * Counts down from a given duration and forwards each tick, as whole seconds remaining, and the
 * finish to a callback. The timer starts as soon as it is constructed, and close stops it.
 */
package com.ralnedor.pms.utils;

import android.os.CountDownTimer;

import com.ralnedor.pms.interfaces.TimeCountDownInter;

/*
* 倒计时
* */
public class TimeCountDownUtil extends CountDownTimer {

    private TimeCountDownInter countDownInterface;

    public TimeCountDownUtil(long millisInFuture, long countDownInterval, TimeCountDownInter countDownInterface) {
        super(millisInFuture, countDownInterval);
        this.countDownInterface = countDownInterface;
        // Starting inside the constructor means callers never call start themselves.
        start();
    }

    public void close() {
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59999 ms reports 59.
        long leftTimes = millisUntilFinished / 1000L;
        countDownInterface.onTick(leftTimes);
    }

    @Override
    public void onFinish() {
        countDownInterface.onFinish();
    }

}
