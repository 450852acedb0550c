/*
 * Builds the dialog anew on each show: one NumberPicker per level present, filled from the lists
 * given to setPicker, with value listeners on the first two wheels that refill the lower wheels
 * from the current indexes. Wheel values are indexes into the lists, not the items.
 */
package com.baidu.bcpoem.libcommon.uiutil.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.baidu.bcpoem.libcommon.listener.IPickerViewData;

import java.util.List;

/**
 * Picks one item of a list, or of up to three linked levels (the second level depends on the
 * first, the third on both): one wheel per level in a dialog, the chosen indexes reported on OK.
 */
public class OptionsPickerView {
    private final Context context;
    private final OnOptionsSelectListener listener;
    /**
     * Level lists: options2.get(i) belongs to item i of the first level, options3.get(i).get(j) to
     * item j of that.
     */
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;
    /**
     * Set by show(); null before it, and wheel2 or wheel3 stay null when their level was not
     * given.
     */
    public NumberPicker wheel1;
    public NumberPicker wheel2;
    public NumberPicker wheel3;

    private OptionsPickerView(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        wheel1 = addWheel(layout);
        wheel2 = options2 == null ? null : addWheel(layout);
        wheel3 = options3 == null ? null : addWheel(layout);
        fill(wheel1, options1);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillLower());
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fillLower());
        }
        // Fills the lower wheels for the starting position once, since the listeners fire only on
        // a change.
        fillLower();
        // OK reports the three indexes, 0 for a missing level, and the wheel layout as the view.
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onOptionsSelect(wheel1.getValue(),
                        wheel2 == null ? 0 : wheel2.getValue(), wheel3 == null ? 0 : wheel3.getValue(), layout))
                .show();
    }

    private NumberPicker addWheel(LinearLayout layout) {
        NumberPicker wheel = new NumberPicker(context);
        layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void fillLower() {
        if (wheel2 != null) {
            // Order matters: wheel2 is refilled first so its value is clamped to the new list
            // before wheel3 uses it.
            fill(wheel2, options2.get(wheel1.getValue()));
        }
        if (wheel3 != null) {
            fill(wheel3, options3.get(wheel1.getValue()).get(wheel2.getValue()));
        }
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        // At least one slot: an empty list still shows a single blank entry at index 0.
        String[] texts = new String[Math.max(items.size(), 1)];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        // Cleared before the range changes, since the picker would otherwise read labels from the
        // old, possibly shorter, array while resizing.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        // Keeps the previous index when it still fits: index 4 on a new 3-item list becomes 2.
        wheel.setValue(Math.min(wheel.getValue(), texts.length - 1));
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, android.view.View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** The wheels are the platform's; divider, colour and size settings keep its look. */
        public Builder setDividerType(WheelView.DividerType dividerType) {
            // Stores nothing; returns the builder so calls can be chained.
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setContentTextSize(int size) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
