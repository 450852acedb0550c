/*
 * Wraps the platform DatePickerDialog: show() creates a fresh dialog each time, opened on the
 * fields of date and bounded by the builder's range.
 */
package com.baidu.bcpoem.libcommon.uiutil.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a date within a range, starting from the date last set; the chosen day is reported on OK.
 */
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    /**
     * Defaults to the moment the picker was built; setDate keeps the caller's Calendar object, so
     * later changes to it show on the next show().
     */
    private Calendar date = Calendar.getInstance();
    /**
     * Replaced on every show(); null until the first.
     */
    public DatePickerDialog dialog;

    private TimePickerView(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        // Months are zero-based in both Calendar and the dialog's callback, so they pass through
        // unchanged.
        dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // Only year, month and day are set, so the reported Date keeps the current time of
            // day.
            picked.set(year, month, dayOfMonth);
            listener.onTimeSelect(picked.getTime(), view);
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Each bound is optional; a null Calendar leaves that side of the range open.
        if (startDate != null) {
            dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        }
        dialog.show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** The platform's date picker keeps its own look. */
        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
