/*
 * Binds a week indicator bar: a LinearLayout root that holds a week row layout and a MonthPaging
 * view. bind looks up ll_week first and month_indicator second. It returns a binding only when
 * both exist and otherwise throws with the missing id's resource name.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.calendar.MonthPaging;

public final class CalendarTopWeekIndicatorBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWeek;

  /**
   * If the view under month_indicator is of another class, bind fails with a ClassCastException
   * when it assigns the lookup result to this type.
   */
  @NonNull
  public final MonthPaging monthIndicator;

  private CalendarTopWeekIndicatorBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWeek, @NonNull MonthPaging monthIndicator) {
    this.rootView = rootView;
    this.llWeek = llWeek;
    this.monthIndicator = monthIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarTopWeekIndicatorBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarTopWeekIndicatorBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_top_week_indicator_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarTopWeekIndicatorBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.month_indicator;
      MonthPaging monthIndicator = ViewBindings.findChildViewById(rootView, id);
      if (monthIndicator == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, after both children are found.
      return new CalendarTopWeekIndicatorBarBinding((LinearLayout) rootView, llWeek,
          monthIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
