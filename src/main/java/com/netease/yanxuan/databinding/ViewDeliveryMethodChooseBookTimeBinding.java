/*
 * Binds the view_delivery_method_choose_book_time layout, whose FrameLayout root holds a step bar,
 * a calendar, a container and hour-range row, two text views and a plain spacer view. Both inflate
 * overloads inflate the root without attaching it, add it to the parent only when asked, then hand
 * it to bind. bind resolves the seven children by id in a fixed order, and the first one it cannot
 * find stops the build with a NullPointerException naming that id. All fields are final, so a
 * binding keeps the views it was built with.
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
import com.netease.yanxuan.common.view.calendar.CalendarView;
import com.netease.yanxuan.common.view.stepbar.DeliveryStepBar;

public final class ViewDeliveryMethodChooseBookTimeBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is private and reached only through getRoot, typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bookContainer;

  /**
   * Typed as plain View, so only View methods such as visibility and layout params are available
   * without a cast.
   */
  @NonNull
  public final View bookTimeMarginTop7dp;

  /**
   * This is the project's own CalendarView, not android.widget.CalendarView; a framework calendar
   * with this id fails the lookup with ClassCastException.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView dateChooseDesc;

  @NonNull
  public final LinearLayout deliveryHourRange;

  @NonNull
  public final DeliveryStepBar deliveryStepBar;

  @NonNull
  public final TextView unfoldDescSubtitle;

  private ViewDeliveryMethodChooseBookTimeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bookContainer, @NonNull View bookTimeMarginTop7dp,
      @NonNull CalendarView calendarView, @NonNull TextView dateChooseDesc,
      @NonNull LinearLayout deliveryHourRange, @NonNull DeliveryStepBar deliveryStepBar,
      @NonNull TextView unfoldDescSubtitle) {
    this.rootView = rootView;
    this.bookContainer = bookContainer;
    this.bookTimeMarginTop7dp = bookTimeMarginTop7dp;
    this.calendarView = calendarView;
    this.dateChooseDesc = dateChooseDesc;
    this.deliveryHourRange = deliveryHourRange;
    this.deliveryStepBar = deliveryStepBar;
    this.unfoldDescSubtitle = unfoldDescSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveryMethodChooseBookTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_* attributes are not turned into LayoutParams, so
    // whoever adds the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliveryMethodChooseBookTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the root itself; attaching is handled separately below
    // so bind always receives that root.
    View root = inflater.inflate(R.layout.view_delivery_method_choose_book_time, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException before any
      // lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeliveryMethodChooseBookTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any check leaves id set to the failed lookup's id; book_container is checked
    // first, so it is reported whenever it is missing.
    missingId: {
      id = R.id.book_container;
      LinearLayout bookContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookContainer == null) {
        break missingId;
      }

      id = R.id.book_time_margin_top_7dp;
      View bookTimeMarginTop7dp = ViewBindings.findChildViewById(rootView, id);
      if (bookTimeMarginTop7dp == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.date_choose_desc;
      TextView dateChooseDesc = ViewBindings.findChildViewById(rootView, id);
      if (dateChooseDesc == null) {
        break missingId;
      }

      id = R.id.delivery_hour_range;
      LinearLayout deliveryHourRange = ViewBindings.findChildViewById(rootView, id);
      if (deliveryHourRange == null) {
        break missingId;
      }

      id = R.id.delivery_step_bar;
      // The DeliveryStepBar type comes from the variable, so a view of another class under this id
      // throws ClassCastException rather than reaching the null check.
      DeliveryStepBar deliveryStepBar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStepBar == null) {
        break missingId;
      }

      id = R.id.unfold_desc_subtitle;
      TextView unfoldDescSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (unfoldDescSubtitle == null) {
        break missingId;
      }

      // Casting a root that is not a FrameLayout throws ClassCastException here, after all seven
      // lookups have passed.
      return new ViewDeliveryMethodChooseBookTimeBinding((FrameLayout) rootView, bookContainer,
          bookTimeMarginTop7dp, calendarView, dateChooseDesc, deliveryHourRange, deliveryStepBar,
          unfoldDescSubtitle);
    }
    // For a missing calendar_view the message becomes "Missing required view with ID: " followed
    // by the package name and id/calendar_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
