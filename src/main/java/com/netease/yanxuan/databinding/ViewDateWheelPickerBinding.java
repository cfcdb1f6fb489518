/*
 * Binds the view_date_wheel_picker layout, a LinearLayout holding cancel and complete buttons and
 * three WheelView columns for day, month and year. inflate builds the root without attaching it,
 * adds it to the parent only on request, and passes it to bind. bind checks each required child in
 * a fixed order and creates the binding only when all five are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.wheelpicker.WheelView;

public final class ViewDateWheelPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateCancelButton;

  @NonNull
  public final TextView dateCompleteButton;

  /**
   * The three WheelView fields are distinct instances found by separate ids; nothing in this class
   * links their values together.
   */
  @NonNull
  public final WheelView dayWheelPicker;

  @NonNull
  public final WheelView monthWheelPicker;

  @NonNull
  public final WheelView yearWheelPicker;

  private ViewDateWheelPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateCancelButton, @NonNull TextView dateCompleteButton,
      @NonNull WheelView dayWheelPicker, @NonNull WheelView monthWheelPicker,
      @NonNull WheelView yearWheelPicker) {
    this.rootView = rootView;
    this.dateCancelButton = dateCancelButton;
    this.dateCompleteButton = dateCompleteButton;
    this.dayWheelPicker = dayWheelPicker;
    this.monthWheelPicker = monthWheelPicker;
    this.yearWheelPicker = yearWheelPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateWheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams generated for it, yet the call returns
    // the root rather than the parent.
    View root = inflater.inflate(R.layout.view_date_wheel_picker, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateWheelPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run buttons first, then day, month and year, so with both the day and year wheels
    // missing only day_wheel_picker is reported.
    missingId: {
      id = R.id.date_cancel_button;
      TextView dateCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dateCancelButton == null) {
        break missingId;
      }

      id = R.id.date_complete_button;
      TextView dateCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (dateCompleteButton == null) {
        break missingId;
      }

      id = R.id.day_wheel_picker;
      // The WheelView type is inferred from the variable, so a matching id on another class throws
      // ClassCastException instead of being treated as missing.
      WheelView dayWheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayWheelPicker == null) {
        break missingId;
      }

      id = R.id.month_wheel_picker;
      WheelView monthWheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthWheelPicker == null) {
        break missingId;
      }

      id = R.id.year_wheel_picker;
      WheelView yearWheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearWheelPicker == null) {
        break missingId;
      }

      // The root is cast last; a non-LinearLayout root throws ClassCastException only after every
      // child lookup has passed.
      return new ViewDateWheelPickerBinding((LinearLayout) rootView, dateCancelButton,
          dateCompleteButton, dayWheelPicker, monthWheelPicker, yearWheelPicker);
    }
    // getResourceName expands the stored id to package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
