/*
 * Wraps PriceRangeSelectDialog in a DialogFragment. newInstance stores the bounds, starting range
 * and currency symbol in the fragment arguments, and onCreateDialog reads them back, so the values
 * survive the fragment being recreated. A confirmed selection leaves the dialog only as a ConEvent
 * on the default EventBus.
 */
package com.ralnedor.pms.ui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.ralnedor.pms.bean.ConEvent;
import com.ralnedor.pms.interfaces.PriceRangeSelectInter;
import com.ralnedor.pms.ui.dialog.PriceRangeSelectDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 租金区间选择弹框（DialogFragment）。选定的区间通过 EventBus 以 ConEvent 发出。
 */
public class PriceRangePickerDialog extends DialogFragment {

    public static PriceRangePickerDialog newInstance(int min, int max, int startingMin, int startingMax, String currencySymbol) {
        PriceRangePickerDialog dialog = new PriceRangePickerDialog();
        Bundle args = new Bundle();
        args.putInt("min", min);
        args.putInt("max", max);
        args.putInt("startingMin", startingMin);
        args.putInt("startingMax", startingMax);
        args.putString("currencySymbol", currencySymbol);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // These keys must match the ones written in newInstance; a missing int key reads as 0.
        return PriceRangeSelectDialog.builder(getActivity()).createDialog(args.getInt("min"), args.getInt("max"),
                args.getInt("startingMin"), args.getInt("startingMax"), args.getString("currencySymbol"),
                new PriceRangeSelectInter() {
                    @Override
                    public void onSelect(String min, String max) {
                        EventBus.getDefault().post(new ConEvent(min, max));
                    }

                    // Cancelling posts nothing, so subscribers hear only about confirmed ranges.
                    @Override
                    public void onCancel() {
                    }
                });
    }
}
