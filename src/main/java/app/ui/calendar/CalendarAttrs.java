/*
 * Holds the look and date range of a calendar view. The constructor reads styled attributes,
 * falling back to fixed colours and dp sizes, and then records today's date. setRange converts two
 * java.util.Calendar values into the view's own Calendar type and sets displayStartDate to the
 * later of minDate and startDate. startDate, endDate and displayStartDate stay null until setRange
 * runs, and minDate has to be assigned before setRange for it to affect the display start.
 */
package app.ui.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.calendar.Calendar;
import com.netease.yanxuan.common.view.calendar.CalendarView;

import app.util3.ResourceUtil;

import java.util.Date;

/**
 * 日历自定义属性保存
 */
public final class CalendarAttrs {

    public int holidayColor; // 节假日浮标颜色
    public int yearTextSize; // 年份文本大小
    public int rowHeight; // 每一行的高度
    public boolean showHeader; // 是否显示头部
    public int weekStart; // 每周开始的天
    public int mode;
    public int selectedTextColor;
    public int hintColor; // 提示标记颜色
    public int todayTextColor; // 今日文字颜色
    public int weekTextColor; // 星期文字颜色
    public int selectedBgColor; // 选中背景颜色
    public int dayTextSize; // 日字体大小
    public int monthHeight; // 月历高度
    public Calendar startDate; // 开始时间
    public Calendar endDate; // 结束时间
    public int dayTextColor; // 日字体颜色
    public int disabledTextColor; // 禁用文字颜色
    /**
     * 今天
     */
    public Calendar today;
    /**
     * 月份显示的开始时间
     */
    public Calendar displayStartDate;
    /**
     * 用来控制日历最小能翻到什么时候
     */
    public Calendar minDate;
    /**
     * 年份改变监听
     */
    public com.netease.yanxuan.common.view.calendar.CalendarView.OnYearChangeListener yearChangeListener;
    /**
     * 月份改变监听
     */
    public CalendarView.OnCalendarSelectListener monthChangeListener;
    /**
     * 日期改变监听器
     */
    public CalendarView.OnDateChangeListener dateChangeListener;
    public Calendar pickedDate;

    public CalendarAttrs(Context context, @Nullable AttributeSet attrs) {
        // Attributes are read by index into the CalendarView styleable, so every index below must
        // match that array's order; the array is recycled only after the last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);

        // getDimensionPixelSize rounds to whole pixels, while rowHeight and monthHeight below cast
        // getDimension and so truncate.
        yearTextSize = typedArray.getDimensionPixelSize(23,
                CalendarUtil.dpToPx(context, 12));
        rowHeight = (int) typedArray.getDimension(17,
                CalendarUtil.dpToPx(context, 83));
        showHeader = typedArray.getBoolean(6, true);
        weekStart = typedArray.getInt(7, 0);
        mode = typedArray.getInt(21, 1);

        selectedTextColor = typedArray.getColor(16, Color.WHITE);
        // With no attribute set, the hint colour defaults to 0, which is fully transparent in
        // ARGB.
        hintColor = typedArray.getColor(19, 0);

        typedArray.getBoolean(20, true);
        weekTextColor = typedArray.getColor(22, ResourceUtil.getColor(com.qiyukf.unicorn.R.color.gray_33));
        holidayColor = typedArray.getColor(1, 0xFFFF0000);
        todayTextColor = typedArray.getColor(15, Color.RED);
        selectedBgColor = typedArray.getColor(14, Color.WHITE);
        dayTextColor = typedArray.getColor(2, ResourceUtil.getColor(com.qiyukf.unicorn.R.color.gray_33));
        disabledTextColor = typedArray.getColor(8, ResourceUtil.getColor(com.qiyukf.unicorn.R.color.gray_cc));
        dayTextSize = typedArray.getDimensionPixelSize(3,
                CalendarUtil.dpToPx(context, 14));
        monthHeight = (int) typedArray.getDimension(0,
                CalendarUtil.dpToPx(context, 38));
        typedArray.recycle();
        // today is filled only after the array is recycled and depends on no attribute.
        initToday();
    }

    /**
     * 获取月历高度
     *
     * @return 月历高度
     */
    public int getMonthHeight() {
        return monthHeight;
    }

    public int getHolidayColor() {
        return holidayColor;
    }

    public Calendar getToday() {
        return today;
    }

    public int getDayTextColor() {
        return dayTextColor;
    }

    public int getDayTextSize() {
        return dayTextSize;
    }

    public int getDisplayStartMonth() {
        // Requires setRange to have run, since displayStartDate is null until then; the start and
        // end getters below depend on it in the same way.
        return displayStartDate.getMonth();
    }

    public int getDisplayStartYear() {
        return displayStartDate.getYear();
    }

    public int getEndYear() {
        return endDate.getYear();
    }

    public int getEndDay() {
        return endDate.getDay();
    }

    public int getEndMonth() {
        return endDate.getMonth();
    }

    public int getStartYear() {
        return startDate.getYear();
    }

    public int getStartDay() {
        return startDate.getDay();
    }

    public int getStartMonth() {
        return startDate.getMonth();
    }

    public int getWeekStart() {
        return weekStart;
    }

    public int getDisabledTextColor() {
        return disabledTextColor;
    }

    public int getSelectedBgColor() {
        return selectedBgColor;
    }

    public int getTodayTextColor() {
        return todayTextColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public int getRowHeight() {
        return rowHeight;
    }

    public int getHintColor() {
        return hintColor;
    }

    public int getMode() {
        return mode;
    }

    /**
     * 获取星期文字颜色
     *
     * @return 文字颜色
     */
    public int getWeekTextColor() {
        return weekTextColor;
    }

    public int getYearTextSize() {
        return yearTextSize;
    }

    /**
     * 初始化今天
     */
    public final void initToday() {
        today = new Calendar();
        Date date = new Date();
        today.setYear(CalendarUtil.formatDate("yyyy", date));
        today.setMonth(CalendarUtil.formatDate("MM", date));
        today.setDay(CalendarUtil.formatDate("dd", date));
        today.setCurrentDay(true);
    }

    /**
     * 是否显示头布局
     *
     * @return true，显示
     */
    public boolean isShowHeader() {
        return showHeader;
    }

    /**
     * 设置日期范围
     */
    public void setRange(java.util.Calendar startDate, java.util.Calendar endDate) {
        int minYear = startDate.get(java.util.Calendar.YEAR);
        int minMonth = startDate.get(java.util.Calendar.MONTH) + 1;
        int minDay = startDate.get(java.util.Calendar.DAY_OF_MONTH);
        this.startDate = new Calendar();
        this.startDate.setYear(minYear);
        this.startDate.setMonth(minMonth);
        this.startDate.setDay(minDay);

        int maxYear = endDate.get(java.util.Calendar.YEAR);
        int maxMonth = endDate.get(java.util.Calendar.MONTH) + 1;
        int maxDay = endDate.get(java.util.Calendar.DAY_OF_MONTH);
        this.endDate = new Calendar();
        this.endDate.setYear(maxYear);
        this.endDate.setMonth(maxMonth);
        this.endDate.setDay(maxDay);

        // The display starts at the later of minDate and startDate. With startDate in January and
        // minDate in March of the same year, it starts at minDate. It starts at startDate when
        // minDate is null or not after startDate.
        if (minDate != null) {
            if (minDate.isAfter(this.startDate)) {
                // This stores the minDate object itself, not a copy, so later changes to minDate
                // also move the display start.
                this.displayStartDate = minDate;
            } else {
                this.displayStartDate = this.startDate;
            }
        } else {
            this.displayStartDate = this.startDate;
        }
    }
}
