// Stand-in for Android-PickerView 3.2.x: OptionsPickerView, a bottom dialog with a NumberPicker (tag "options1")
// over the items given to setPicker; submit or returnData() hands the chosen index on.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener optionsSelectListener;
    private List<T> options1Items = new ArrayList<>();
    private int option1;
    private NumberPicker picker;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public OptionsPickerView(Builder builder) {
        super(builder.context);
        this.optionsSelectListener = builder.optionsSelectListener;
        this.titleText = builder.titleText;
        this.titleColor = builder.titleColor;
        this.outSideCancelable = builder.outSideCancelable;
    }

    public void setPicker(List<T> optionsItems) {
        this.options1Items = optionsItems == null ? new ArrayList<T>() : optionsItems;
        option1 = 0;
        if (picker != null) {
            updatePicker();
        }
    }

    @Override
    public void returnData() {
        if (picker != null) {
            option1 = picker.getValue();
        }
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(option1, 0, 0, clickView);
        }
    }

    @Override
    protected View createPickerContent() {
        picker = new NumberPicker(context);
        picker.setTag("options1");
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        updatePicker();
        return picker;
    }

    private void updatePicker() {
        String[] names = new String[options1Items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(options1Items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, names.length - 1));
        picker.setDisplayedValues(names.length > 0 ? names : null);
        picker.setValue(option1);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private String titleText = "";
        private int titleColor = 0xFF000000;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        /** Wheel styling; the plain NumberPicker keeps its own look. */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            return this;
        }

        public Builder setContentTextSize(int textSize) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
