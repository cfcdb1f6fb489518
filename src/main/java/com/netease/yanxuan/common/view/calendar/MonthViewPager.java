/*
 * Pages through the calendar's months, one month view per page, and keeps the pager's own height
 * matched to the month on screen. setupPager derives the page count from the CalendarAttrs range
 * and installs the adapter and a page listener. The scroll methods map a year and month to a page
 * index and set suppressSelect so the onPageSelected that follows skips the date callback.
 * computeHeights fills prevHeight, currentHeight and nextHeight, which the listener blends during
 * a drag when the week start is nonzero. Pages are tagged with their position so findViewWithTag
 * can reach a live month view.
 */
package com.netease.yanxuan.common.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.calendar.CalendarAttrs;
import app.ui.calendar.CalendarUtil;

public final class MonthViewPager extends ViewPager {

    public CalendarAttrs delegate;
    public WeekBar weekBar;
    /**
     * 上个月的高度
     */
    public int prevHeight;
    /**
     * 当前月的高度
     */
    public int currentHeight;
    /**
     * 下个月的高度
     */
    public int nextHeight;
    /**
     * 是否取消选择事件
     */
    public boolean suppressSelect = false;
    /**
     * Number of month pages, set by setupPager and returned by the adapter's getCount.
     */
    public int pageCount;

    public MonthViewPager(Context context) {
        this(context, null);
    }

    public MonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 配置月份数量
     */
    public final void setupPager() {
        // Counts months from the display start month through the end month inclusive: with display
        // start month 11 of one year and end month 2 of the next, 1 * 12 - 11 + 1 + 2 = 4 pages.
        pageCount = (delegate.getEndYear() - delegate.getDisplayStartYear()) * 12 -
                delegate.getDisplayStartMonth() + 1 + delegate.getEndMonth();
        setAdapter(new MonthPagerAdapter());
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // A week start of 0 means every month uses the fixed six-row height from
                // computeHeights, so there is nothing to blend.
                if (delegate.getWeekStart() == 0) {
                    return;
                }

                int height;
                // Dragging back gives a position one below the current item, with the offset
                // falling from 1 to 0, so the height moves from currentHeight to prevHeight.
                // Otherwise it moves from currentHeight toward nextHeight: 300 and 360 at offset
                // 0.5 give 330.
                if (position < getCurrentItem()) {
                    height = (int) (prevHeight * (1 - positionOffset) + currentHeight
                            * positionOffset);
                } else {
                    height = (int) (currentHeight * (1 - positionOffset) + nextHeight
                            * positionOffset);
                }
                ViewGroup.LayoutParams layoutParams = MonthViewPager.this.getLayoutParams();
                layoutParams.height = height;
                MonthViewPager.this.setLayoutParams(layoutParams);

            }

            @Override
            public void onPageSelected(int position) {
                Calendar calendar = new Calendar();
                // Same position-to-month mapping as the adapter: with display start month 11,
                // position 2 gives (2 + 10) / 12 = 1 year past the display start year and 12 % 12
                // + 1 = month 1.
                calendar.setYear((position + delegate.getDisplayStartMonth() - 1) / 12 +
                        delegate.getDisplayStartYear());
                calendar.setMonth((position + delegate.getDisplayStartMonth() - 1) % 12 + 1);
                if (delegate.yearChangeListener != null) {
                    delegate.yearChangeListener.onYearChange(calendar.getYear(), calendar.getMonth());
                }

                if (delegate.getWeekStart() != 0 && MonthViewPager.this.getVisibility() !=
                        VISIBLE) {
                    computeHeights(calendar.getYear(), calendar.getMonth());
                }

                // suppressSelect is true when the page change came from scrollToDate or
                // scrollToSelected, so those programmatic scrolls do not report a date selection.
                if (delegate.dateChangeListener != null && !suppressSelect) {
                    delegate.dateChangeListener.onDateSelected(delegate.pickedDate, false, delegate);
                }
                // The page for this position may not be attached yet, hence the null check.
                MonthView monthView = (MonthView) findViewWithTag(position);
                if (monthView != null) {
                    monthView.selectedIndex = monthView.indexOf(delegate.pickedDate);
                }

                // Refreshes the three cached heights around the new month so the next drag
                // interpolates from the right values. The flag is then cleared so a later user
                // swipe reports selections again.
                computeHeights(calendar.getYear(), calendar.getMonth());
                suppressSelect = false;
            }
        });
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Jumps of more than one page skip the animation, so moving from page 3 to page 7 is never
        // smooth even when requested.
        if (Math.abs(getCurrentItem() - item) > 1) {
            super.setCurrentItem(item, false);
        } else {
            super.setCurrentItem(item, smoothScroll);
        }
    }

    /**
     * 滚动到某一天
     */
    public void scrollToDate(int year, int month, int day, boolean smoothScroll) {
        suppressSelect = true;
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentDay(calendar.equals(delegate.getToday()));
        // Page index counted from the display start month: target month 2 one year after the start
        // year, with display start month 11, gives 12 + 2 - 11 = 3.
        int currentItem = (calendar.getYear() - delegate.getStartYear()) * 12 + calendar.getMonth() -
                delegate.getDisplayStartMonth();
        // When the whole range is a single month and it is the target, the last page is used
        // instead of the computed index.
        if (year == delegate.getStartYear() && month == delegate.getStartMonth()
                && delegate.getStartYear() == delegate.getEndYear() && delegate.getStartMonth()
                == delegate.getEndMonth()) {
            currentItem = pageCount - 1;
        }
        // If the pager is already on the target page, no onPageSelected fires to clear the flag,
        // so it is cleared here.
        if (getCurrentItem() == currentItem) {
            suppressSelect = false;
        }
        setCurrentItem(currentItem, smoothScroll);
        MonthView monthView = (MonthView) findViewWithTag(currentItem);
        if (monthView != null) {
            monthView.setSelectedCalendar(delegate.pickedDate);
            monthView.invalidate();
        }
        if (delegate.monthChangeListener != null) {
            delegate.monthChangeListener.onMonthChange(calendar, false);
        }
        // Pushes the picked date to every attached page, not only the target one.
        updateChildViews();
    }

    /**
     * 滚动到当前日期
     */
    public void scrollToSelected(boolean smoothScroll) {
        suppressSelect = true;
        int currentItem = (delegate.getToday().getYear() - delegate.getStartYear()) * 12 + delegate
                .getToday().getMonth() - delegate.getDisplayStartMonth();
        // Same flag handling as scrollToDate: cleared at once when no page change will follow.
        if (getCurrentItem() == currentItem) {
            suppressSelect = false;
        }
        setCurrentItem(currentItem, smoothScroll);
        MonthView monthView = (MonthView) findViewWithTag(currentItem);
        if (monthView != null) {
            monthView.setSelectedCalendar(delegate.getToday());
            monthView.invalidate();
        }
    }

    /**
     * 更新控件
     */
    public void refreshPager() {
        // Falls back to the display start month when no date has been picked yet.
        if (delegate.pickedDate == null) {
            computeHeights(delegate.displayStartDate.getYear(), delegate.displayStartDate.getMonth());
        } else {
            computeHeights(delegate.pickedDate.getYear(), delegate.pickedDate.getMonth());
        }
        // The pager is sized to the current month's height before setupPager rebuilds the adapter.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = currentHeight;
        setLayoutParams(layoutParams);
        setupPager();
    }

    /**
     * 计算月视图高度
     */
    public final void computeHeights(int year, int month) {
        // With week start 0 only currentHeight is set, to six rows; prevHeight and nextHeight keep
        // their old values, which onPageScrolled does not read in that case.
        if (delegate.getWeekStart() == 0) {
            currentHeight = delegate.getMonthHeight() * 6;
            return;
        }
        currentHeight = CalendarUtil.getMonthViewHeight(year, month, delegate.getMonthHeight(), delegate
                .getMode());

        // January and December wrap into the neighbouring year: month 1 of year Y takes its
        // previous height from month 12 of Y - 1, and month 12 takes its next height from month 1
        // of Y + 1.
        if (month == 1) {
            prevHeight = CalendarUtil.getMonthViewHeight(year - 1, 12, delegate.getMonthHeight(), delegate
                    .getMode());
            nextHeight = CalendarUtil.getMonthViewHeight(year, 2, delegate.getMonthHeight(), delegate
                    .getMode());
        } else {
            prevHeight = CalendarUtil.getMonthViewHeight(year, month - 1,
                    delegate.getMonthHeight(), delegate.getMode());
            if (month == 12) {
                nextHeight = CalendarUtil.getMonthViewHeight(year + 1, 1,
                        delegate.getMonthHeight(), delegate.getMode());
            } else {
                nextHeight = CalendarUtil.getMonthViewHeight(year, month + 1,
                        delegate.getMonthHeight(), delegate.getMode());
            }
        }
    }

    /**
     * 更新选中日期
     */
    public void updateChildViews() {
        MonthView monthView;
        // Casts every child to MonthView, so the pager must hold only month pages.
        for (int i = 0; i < getChildCount(); ++i) {
            monthView = (MonthView) getChildAt(i);
            monthView.setSelectedCalendar(delegate.pickedDate);
            monthView.invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touch handling, and with it swiping between months, is off unless the header is shown.
        return delegate.isShowHeader() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return delegate.isShowHeader() && super.onTouchEvent(ev);
    }

    public void setDelegate(CalendarAttrs delegate) {
        this.delegate = delegate;
    }

    public class MonthPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view.equals(object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Position 0 is the display start month, and the year advances each time the month
            // count rolls past 12.
            int year = (position + delegate.getDisplayStartMonth() - 1) / 12 +
                    delegate.getDisplayStartYear();
            int month = (position + delegate.getDisplayStartMonth() - 1) % 12 + 1;

            DeliveryMonthView monthView = new DeliveryMonthView(getContext());
            monthView.monthViewPager = MonthViewPager.this;
            monthView.setup(delegate);
            // The tag is the page position, which onPageSelected and the scroll methods use to
            // find this view.
            monthView.setTag(position);
            monthView.initMonth(year, month);
            container.addView(monthView);
            return monthView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,
                                @NonNull Object object) {
            // Discarded pages are removed from the container, so updateChildViews only reaches
            // live pages.
            container.removeView((View) object);
        }
    }
}
