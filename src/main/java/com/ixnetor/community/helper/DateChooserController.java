/*
 * Turns three wheel views into a year, month and day picker. Row indexes map to values by offset:
 * year row 0 is FIRST_YEAR and month row 0 is January. The day wheel has no fixed adapter;
 * updateDays rebuilds it from the selected year and month whenever either wheel changes. Call init
 * after newInstance, before setTime or getDateString, because init installs the adapters and
 * listeners.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import java.util.Calendar;
import java.util.Locale;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Drives three wheels as a year, month and day picker for a birthday: years from 1918 to this
 * year; a month change or a year change fits the days to that month. The chosen date never lies
 * after today.
 */
public class DateChooserController {
    private static final int FIRST_YEAR = 1918;

    private final Context context;
    private final WheelView yearView, monthView, dayView;
    /**
     * Read once when the controller is built, so the year range does not grow while one controller
     * lives.
     */
    private final int lastYear = Calendar.getInstance().get(Calendar.YEAR);

    private DateChooserController(Context context, WheelView yearView, WheelView monthView, WheelView dayView) {
        this.context = context;
        this.yearView = yearView;
        this.monthView = monthView;
        this.dayView = dayView;
    }

    public static DateChooserController newInstance(Context context, WheelView yearView, WheelView monthView, WheelView dayView) {
        return new DateChooserController(context, yearView, monthView, dayView);
    }

    public void init() {
        // The count includes both ends, so the last row reads lastYear.
        yearView.setViewAdapter(new NumberAdapter(context, FIRST_YEAR, lastYear - FIRST_YEAR + 1));
        monthView.setViewAdapter(new NumberAdapter(context, 1, 12));
        yearView.addChangingListener((wheel, oldValue, newValue) -> updateDays());
        monthView.addChangingListener((wheel, oldValue, newValue) -> updateDays());
        // Without this first call the day wheel would have no adapter until the user moves a
        // wheel.
        updateDays();
    }

    private int year() {
        return FIRST_YEAR + yearView.getCurrentItem();
    }

    private int month() {
        return monthView.getCurrentItem() + 1;
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based. Setting the day to 1 keeps a leftover day such as 31
        // from rolling the month forward before the maximum is taken.
        calendar.set(year(), month() - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The old day row is kept and clamped. Day 31 (row 30) becomes row 29, day 30, when the
        // new month has 30 days.
        int day = dayView.getCurrentItem();
        dayView.setViewAdapter(new NumberAdapter(context, 1, days));
        dayView.setCurrentItem(Math.min(day, days - 1));
    }

    public void setTime(int year, int month, int day) {
        // Years after lastYear select the last row, and years before FIRST_YEAR give a negative
        // index that is raised to row 0. Months are clamped the same way into rows 0 to 11.
        yearView.setCurrentItem(Math.max(0, Math.min(year, lastYear) - FIRST_YEAR));
        monthView.setCurrentItem(Math.max(0, Math.min(month, 12) - 1));
        // Runs before the day is set so the day adapter already fits the new month.
        updateDays();
        dayView.setCurrentItem(Math.max(0, day - 1));
    }

    /** The chosen date as year-month-day (two-digit month and day), at most today. */
    public String getDateString() {
        Calendar chosen = Calendar.getInstance();
        // Both calendars carry the current clock time, so only a later calendar day counts as
        // after today; picking today keeps today.
        chosen.set(year(), month() - 1, dayView.getCurrentItem() + 1);
        Calendar today = Calendar.getInstance();
        if (chosen.after(today)) {
            chosen = today;
        }
        // Locale.US keeps ASCII digits on any device locale. For example, the 5th of March gives
        // "-03-05".
        return String.format(Locale.US, "%d-%02d-%02d", chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH) + 1, chosen.get(Calendar.DAY_OF_MONTH));
    }

    /** Rows first, first + 1, ... (count rows). */
    private static class NumberAdapter extends AbstractWheelTextAdapter {
        private final int first, count;

        NumberAdapter(Context context, int first, int count) {
            super(context);
            this.first = first;
            this.count = count;
        }

        @Override
        public int getItemsCount() {
            return count;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Row index 0 shows first.
            return String.valueOf(first + index);
        }
    }
}
