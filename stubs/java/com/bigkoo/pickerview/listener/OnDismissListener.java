// Stand-in for Android-PickerView 3.2.x: dismiss callback of a picker.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
