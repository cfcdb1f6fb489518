/*
 * Builds a year/month/day picker from three wheels in an inflated layout and keeps the wheels
 * consistent with each other and with today's date. Year choices run from minYear to the current
 * year. When the current year is selected, the month list comes from DateUtils bounded by the
 * current month, and today's year and month bound the day list by today. Finishing a scroll on the
 * year wheel refills months and then days, and finishing on the month wheel refills days. Confirm
 * records the wheel indices so resetSelection can return to them, while the getters read the live,
 * clamped wheel positions.
 */
package com.netease.yanxuan.common.view.wheelpicker.specificwheelpick;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.wheelpicker.WheelView;

import wheeladapter.ArrayWheelAdapter;

import app.util.DateUtils;
import app.util.ResourceUtil;
import util.ScreenUtils2;

import app.wheelpicker.OnWheelScrollingListener;

import java.util.Calendar;
import java.util.Date;

public class DateWheelPicker extends ViewGroup implements View.OnClickListener {
    /**
     * Root of the inflated layout; it is this view's only child and receives the measure and
     * layout passes.
     */
    private ViewGroup pickerView;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    @Nullable
    private Date initialDate;

    /**
     * Values shown by the year wheel; item i of the year wheel maps to years[i]. It is built in
     * initView before initWheels, because setDate and the getters index into it.
     */
    private int[] years;
    /**
     * Lower bound of the year range; it stays 1900 unless the three-argument constructor sets it.
     */
    private int minYear = 1900;
    /**
     * Today's year, month (1-12, since Calendar.MONTH counts from 0) and day, taken at
     * construction; they decide when the month and day lists are cut short.
     */
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    private int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    /**
     * Indices saved by setDate and by confirm; resetSelection moves the wheels back to them.
     */
    private int selectedYearIndex = 0;
    private int selectedMonthIndex = 0;
    private int selectedDayIndex = 0;

    private View.OnClickListener confirmButtonListener = null;
    private View.OnClickListener cancelButtonListener = null;

    /**
     * minYear, initialDate and today's date must be set before initView, because it builds the
     * year range and selects the initial date from them.
     */
    public DateWheelPicker(Context context, int minYear, @Nullable Date initialDate) {
        super(context);
        this.minYear = minYear;
        this.initialDate = initialDate;
        final Date date = new Date();
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        this.currentYear = calendar.get(Calendar.YEAR);
        this.currentMonth = calendar.get(Calendar.MONTH) + 1;
        this.currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        this.initView();
    }

    /**
     * Uses minYear 1900, today's date from the field initializers and no initial date, so the
     * first year, month and day are selected.
     */
    public DateWheelPicker(Context context) {
        super(context);
        this.initView();
    }

    public DateWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public DateWheelPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView();
    }

    /**
     * 确认与取消按钮点击
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.date_cancel_button) {
            notifyCancel(v);
        } else if (id == R.id.date_complete_button) {
            notifyConfirm(v);
        }
    }

    private void notifyCancel(View v) {
        if (this.cancelButtonListener != null) {
            this.cancelButtonListener.onClick(v);
        }
    }

    /**
     * The indices are recorded after the listener runs, and only when a confirm listener is set.
     */
    private void notifyConfirm(View v) {
        if (this.confirmButtonListener != null) {
            this.confirmButtonListener.onClick(v);

            this.selectedYearIndex = this.yearWheel.getCurrentItem();
            this.selectedMonthIndex = this.monthWheel.getCurrentItem();
            this.selectedDayIndex = this.dayWheel.getCurrentItem();
        }
    }

    /**
     * Years must exist before initWheels, because setDate, called at its end, indexes into them.
     */
    private void initView() {
        pickerView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_date_wheel_picker, null);
        this.years = DateUtils.getDescendingRange(minYear, currentYear);
        this.initWheels();

        TextView completeButton = pickerView.findViewById(R.id.date_complete_button);
        TextView cancelButton = pickerView.findViewById(R.id.date_cancel_button);

        completeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        this.addView(pickerView);

        requestLayout();
    }

    private void initWheels() {
        yearWheel = pickerView.findViewById(R.id.year_wheel_picker);
        styleWheel(yearWheel);
        monthWheel = pickerView.findViewById(R.id.month_wheel_picker);
        styleWheel(monthWheel);
        dayWheel = pickerView.findViewById(R.id.day_wheel_picker);
        styleWheel(dayWheel);

        // 利用 yearWheel 的选择决定 monthWheel 里数据是否可能改变，滚动完成的时候触发改变
        yearWheel.addScrollingListener(new OnWheelScrollingListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Months are refilled before days so that refreshDays reads a month wheel already
                // matched to the new year. Keeping the current item index means a slot past the
                // end of the new list falls back to index 0.
                fillMonths(monthWheel, getSelectedYear(), monthWheel.getCurrentItem());
                refreshDays(dayWheel, getSelectedYear(), dayWheel.getCurrentItem());
            }
        });

        monthWheel.addScrollingListener(new OnWheelScrollingListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The same day slot is kept when it still fits the new month's list; otherwise the
                // wheel moves to the first day.
                fillDays(dayWheel, getSelectedYear(), getSelectedMonth(), dayWheel.getCurrentItem());
            }
        });

        // Rebuilds the same range as initView and boxes it, because ArrayWheelAdapter takes an
        // object array.
        int[] years = DateUtils.getDescendingRange(this.minYear, this.currentYear);
        Integer[] yearsObj = new Integer[years.length];
        for (int i = 0; i < years.length; i++) {
            yearsObj[i] = years[i];
        }
        ArrayWheelAdapter yearAdapter = new ArrayWheelAdapter<>(getContext(), yearsObj);
        styleAdapter(yearAdapter);
        yearWheel.setViewAdapter(yearAdapter);

        // Runs last, once all three wheels are found and styled and the year wheel has its
        // adapter; it also fills the month and day wheels.
        setDate(initialDate);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        pickerView.layout(l, t, r, b);
    }

    /**
     * Returns the wheels to the last confirmed or initial indices. The month wheel is refilled for
     * the restored year.
     */
    public void resetSelection() {
        // fillMonths checks the saved month index against the restored year's list. The day wheel
        // is refilled only when the saved year index lies inside years.
        this.yearWheel.setCurrentItem(selectedYearIndex);
        this.fillMonths(this.monthWheel, this.getSelectedYear(), selectedMonthIndex);

        if (this.selectedYearIndex >= 0 && this.years != null && this.selectedYearIndex < this.years.length) {
            this.fillDays(dayWheel, this.getSelectedYear(), this.getSelectedMonth(), selectedDayIndex);
        }
    }

    /**
     * Clamps index into 0..length-1. For example, 7 on a 5-entry array gives 4, and -1 gives 0; an
     * empty array gives 0.
     */
    private int clampIndex(int index, int[] array) {
        final int count = array.length;
        if (index >= count) {
            index = count - 1;
        }
        if (index < 0) {
            index = 0;
        }
        return index;
    }

    /**
     * Reads the live wheel position, not the saved index, so the value reflects the wheels even
     * before confirm.
     */
    public int getSelectedYear() {
        int yearIndex = yearWheel.getCurrentItem();
        yearIndex = this.clampIndex(yearIndex, this.years);
        return years[yearIndex];
    }

    public int getSelectedMonth() {
        int monthIndex = monthWheel.getCurrentItem();
        // Maps the wheel index through the full DateUtils.getMonths list rather than the list the
        // wheel shows, and returns -1 when that list is null.
        int[] months = DateUtils.getMonths();
        if (months == null) {
            return -1;
        }
        monthIndex = this.clampIndex(monthIndex, months);
        return months[monthIndex];
    }

    public int getSelectedDay() {
        final int year = this.getSelectedYear();
        final int month = this.getSelectedMonth();
        int dayIndex = dayWheel.getCurrentItem();
        // Uses DateUtils.getDaysOfMonth for the selected year and month, not the today-bounded
        // list fillDays may have shown, and returns -1 when it is null.
        int[] days = DateUtils.getDaysOfMonth(year, month);
        if (days == null) {
            return -1;
        }
        dayIndex = this.clampIndex(dayIndex, days);
        return days[dayIndex];
    }

    /**
     * Takes the month from the month wheel, so after a year change the months must be refilled
     * first.
     */
    private void refreshDays(WheelView dayWheel, int year, int currentDayIndex) {
        int month = this.getSelectedMonth();
        this.fillDays(dayWheel, year, month, currentDayIndex);
    }

    public void setConfirmButtonListener(View.OnClickListener confirmButtonListener) {
        this.confirmButtonListener = confirmButtonListener;
    }

    public void setOnCancelButtonListener(OnClickListener listener) {
        cancelButtonListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets this view's own size from the specs; the same specs go to pickerView so it
        // can fill the area it is given in onLayout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        pickerView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * For today's year and month, the list comes from DateUtils.getDaysUntil(currentDay);
     * otherwise it comes from getDaysOfMonth, and a null list becomes empty. The requested index
     * is kept only if it fits: index 30 on a 28-entry list selects index 0, and an empty list
     * leaves the selection untouched.
     */
    private void fillDays(WheelView dayWheel, int year, int month, int currentDay) {
        int[] days = null;
        if (year == this.currentYear && month == this.currentMonth) {
            days = DateUtils.getDaysUntil(this.currentDay);
        } else {
            days = DateUtils.getDaysOfMonth(year, month);
        }
        if (days == null) {
            days = new int[0];
        }

        int count = days.length;
        Integer[] daysObj = new Integer[count];
        for (int i = 0; i < count; i++) {
            daysObj[i] = days[i];
        }
        ArrayWheelAdapter dayAdapter = new ArrayWheelAdapter<>(getContext(), daysObj);
        styleAdapter(dayAdapter);
        dayWheel.setViewAdapter(dayAdapter);
        if (currentDay >= 0 && currentDay < days.length) {
            dayWheel.setCurrentItem(currentDay);
        } else if (days.length > 0) {
            dayWheel.setCurrentItem(0);
        }
    }

    /**
     * Follows the same pattern as fillDays: the current year uses getMonthsUntil(currentMonth),
     * any other year uses getMonths, and an index outside the list falls back to 0.
     */
    private void fillMonths(WheelView monthWheel, int year, int currentMonth) {
        int[] months;
        if (year == currentYear) {
            months = DateUtils.getMonthsUntil(this.currentMonth);
        } else {
            months = DateUtils.getMonths();
        }

        if (months == null) {
            months = new int[0];
        }

        Integer[] monthsObj = new Integer[months.length];
        for (int i = 0; i < months.length; i++) {
            monthsObj[i] = months[i];
        }

        ArrayWheelAdapter monthsAdapter = new ArrayWheelAdapter<>(getContext(), monthsObj);
        styleAdapter(monthsAdapter);
        monthWheel.setViewAdapter(monthsAdapter);
        if (currentMonth >= 0 && currentMonth < months.length) {
            monthWheel.setCurrentItem(currentMonth);
        } else if (months.length > 0) {
            monthWheel.setCurrentItem(0);
        }
    }

    /**
     * Turns the date into indices within years, the full month list and that month's day list. It
     * then selects the year, fills the months and refreshes the days in that order, saving each
     * index. A negative year index is replaced by 0. With null, the first year and its first month
     * and day are selected, and the saved indices are not changed.
     */
    private void setDate(Date date) {
        if (date != null) {
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int yearIndex = DateUtils.indexOf(calendar.get(Calendar.YEAR), this.years);
            int monthIndex = DateUtils.indexOf(calendar.get(Calendar.MONTH) + 1, DateUtils.getMonths());
            int dayIndex = DateUtils.indexOf(calendar.get(Calendar.DAY_OF_MONTH), DateUtils.getDaysOfMonth(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1));

            if (yearIndex < 0 || yearIndex > this.years.length) {
                yearIndex = 0;
            }
            if (monthIndex < 0 && monthIndex > 11) {
                monthIndex = 0;
            }
            if (dayIndex < 0 && dayIndex > 30) {
                dayIndex = 0;
            }

            if (yearIndex < this.years.length && yearIndex >= 0) {
                this.yearWheel.setCurrentItem(yearIndex);
                this.selectedYearIndex = yearIndex;
                this.fillMonths(this.monthWheel, this.getSelectedYear(), monthIndex);
                this.selectedMonthIndex = monthIndex;
                this.refreshDays(dayWheel, this.years[yearIndex], dayIndex);
                this.selectedDayIndex = dayIndex;
            }
        } else {
            if (this.years.length > 0) {
                this.yearWheel.setCurrentItem(0);
            }
            this.fillMonths(monthWheel, this.getSelectedYear(), 0);
            if (this.years.length > 0) {
                this.refreshDays(dayWheel, this.years[0], 0);
            }
        }
    }

    /**
     * Wheel look shared by all three wheels: five visible items, no shadows, and separate colors
     * for the selected item and the others.
     */
    private void styleWheel(WheelView wheelView) {
        wheelView.setShowShadows(false);
        wheelView.setVisibleItems(5);
        wheelView.setSelectedItemTextColor(ResourceUtil.getColor(R.color.wheelpick_select_item_color));
        wheelView.setItemTextColor(ResourceUtil.getColor(R.color.wheelpick_unselect_item_color));
    }

    /**
     * Item look shared by every adapter: text size 18, transparent background and 14dp of padding
     * converted to pixels.
     */
    private void styleAdapter(ArrayWheelAdapter adapter) {
        adapter.setTextSize(18);
        adapter.setBackgroundColor(Color.TRANSPARENT);
        adapter.setPadding(ScreenUtils2.dpToPx(14.0F));
    }
}
