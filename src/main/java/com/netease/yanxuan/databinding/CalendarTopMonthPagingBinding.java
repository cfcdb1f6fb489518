/*
 * Binds a month paging header: a LinearLayout root holding the current month text and, for the
 * previous and next months, a FrameLayout plus a text view each. bind checks five ids in a fixed
 * order and builds the binding only when all are found; the first missing one is named in a
 * NullPointerException. Callers reach the header either through an inflate method, which loads the
 * layout and then calls bind, or by passing an already inflated root to bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class CalendarTopMonthPagingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentMonth;

  /**
   * The FrameLayout found by next_month, bound apart from the tvNextMonth text view; preMonth and
   * tvPreMonth pair up the same way.
   */
  @NonNull
  public final FrameLayout nextMonth;

  @NonNull
  public final FrameLayout preMonth;

  @NonNull
  public final TextView tvNextMonth;

  @NonNull
  public final TextView tvPreMonth;

  private CalendarTopMonthPagingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentMonth, @NonNull FrameLayout nextMonth,
      @NonNull FrameLayout preMonth, @NonNull TextView tvNextMonth, @NonNull TextView tvPreMonth) {
    this.rootView = rootView;
    this.currentMonth = currentMonth;
    this.nextMonth = nextMonth;
    this.preMonth = preMonth;
    this.tvNextMonth = tvNextMonth;
    this.tvPreMonth = tvPreMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarTopMonthPagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarTopMonthPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so passing true with a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.calendar_top_month_paging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarTopMonthPagingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With a root lacking both pre_month and tv_pre_month, the block exits at pre_month, the third
    // lookup, so only that id appears in the error.
    missingId: {
      id = R.id.current_month;
      TextView currentMonth = ViewBindings.findChildViewById(rootView, id);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.next_month;
      FrameLayout nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.pre_month;
      FrameLayout preMonth = ViewBindings.findChildViewById(rootView, id);
      if (preMonth == null) {
        break missingId;
      }

      id = R.id.tv_next_month;
      TextView tvNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMonth == null) {
        break missingId;
      }

      id = R.id.tv_pre_month;
      TextView tvPreMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPreMonth == null) {
        break missingId;
      }

      return new CalendarTopMonthPagingBinding((LinearLayout) rootView, currentMonth, nextMonth,
          preMonth, tvNextMonth, tvPreMonth);
    }
    // Only reached through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
