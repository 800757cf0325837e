/*
 * Hands a raw MotionEvent to the listener, which returns a boolean result.
 */
package com.ralnedor.pms.interfaces;

import android.view.MotionEvent;

public interface MyOnTouchListener {
    public boolean onTouch(MotionEvent ev);
}
