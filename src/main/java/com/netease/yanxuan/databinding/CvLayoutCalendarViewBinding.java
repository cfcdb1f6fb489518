/*
 * Binds a calendar layout inflated directly into a parent: a line view, a MonthViewPager and a
 * WeekBar. inflate adds the layout's views to parent and binds parent as the root. bind fails on
 * the first of line, vp_calendar and vp_week_bar that is not found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.calendar.MonthViewPager;
import com.netease.yanxuan.common.view.calendar.WeekBar;

public final class CvLayoutCalendarViewBinding implements ViewBinding {
  /**
   * Whatever view was handed to bind; after inflate it is the parent itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View line;

  @NonNull
  public final MonthViewPager vpCalendar;

  @NonNull
  public final WeekBar vpWeekBar;

  private CvLayoutCalendarViewBinding(@NonNull View rootView, @NonNull View line,
      @NonNull MonthViewPager vpCalendar, @NonNull WeekBar vpWeekBar) {
    this.rootView = rootView;
    this.line = line;
    this.vpCalendar = vpCalendar;
    this.vpWeekBar = vpWeekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CvLayoutCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check gives a null parent a
    // NullPointerException that names it before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cv_layout_calendar_view, parent);
    // Binds parent, which the two-argument inflate both attached the views to and returned.
    return bind(parent);
  }

  @NonNull
  public static CvLayoutCalendarViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Order only matters for the error: a missing line is reported ahead of a missing pager or
    // week bar.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.vp_calendar;
      MonthViewPager vpCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vpCalendar == null) {
        break missingId;
      }

      id = R.id.vp_week_bar;
      WeekBar vpWeekBar = ViewBindings.findChildViewById(rootView, id);
      if (vpWeekBar == null) {
        break missingId;
      }

      return new CvLayoutCalendarViewBinding(rootView, line, vpCalendar, vpWeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
