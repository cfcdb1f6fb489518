/*
 * One calendar day, compared and hashed by its year, month and day alone; currentDay is a display
 * flag that equals and hashCode ignore. getTimeInMillis turns the day into its local start through
 * java.util.Calendar.
 */
package com.netease.yanxuan.common.view.calendar;

import java.io.Serializable;

/**
 * One day of the calendar views: year, month (1-12) and day of month, and whether it is today.
 */
public class Calendar implements Serializable {
    public int year;
    public int month;
    public int day;
    public boolean currentDay;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    /**
     * The day's start (00:00 local time) in milliseconds.
     */
    public long getTimeInMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // clear() zeroes the hour, minute, second and millisecond fields, so the result is
        // midnight; java.util.Calendar counts months from 0, hence month - 1.
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    public boolean isAfter(Calendar other) {
        // A null other gives false here, while compareTo needs a non-null argument.
        return other != null && compareTo(other) > 0;
    }

    public boolean isBefore(Calendar other) {
        return other != null && compareTo(other) < 0;
    }

    public int compareTo(Calendar other) {
        // Packs each date into one number, e.g. 2024-03-05 becomes 20240305, which orders dates
        // correctly while month and day stay below 100.
        return Integer.compare(year * 10000 + month * 100 + day, other.year * 10000 + other.month * 100 + other.day);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public String toString() {
        // Pads month and day to two digits: year 2024, month 3 and day 5 give 20240305.
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
