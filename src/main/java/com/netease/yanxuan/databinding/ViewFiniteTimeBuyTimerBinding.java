/*
 * Holds typed references to the hour, minute and second text views of the
 * view_finite_time_buy_timer layout. inflate adds the layout's views straight into a parent
 * supplied by the caller and then hands that parent to bind, so the parent itself becomes the
 * binding's root. bind looks the three views up in a fixed order. It either returns a binding
 * holding all of them or throws an exception naming the first one it could not find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ViewFiniteTimeBuyTimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final YxTextView finiteTimeBuyTimerHour;

  @NonNull
  public final YxTextView finiteTimeBuyTimerMinute;

  @NonNull
  public final YxTextView finiteTimeBuyTimerSecond;

  private ViewFiniteTimeBuyTimerBinding(@NonNull View rootView,
      @NonNull YxTextView finiteTimeBuyTimerHour, @NonNull YxTextView finiteTimeBuyTimerMinute,
      @NonNull YxTextView finiteTimeBuyTimerSecond) {
    this.rootView = rootView;
    this.finiteTimeBuyTimerHour = finiteTimeBuyTimerHour;
    this.finiteTimeBuyTimerMinute = finiteTimeBuyTimerMinute;
    this.finiteTimeBuyTimerSecond = finiteTimeBuyTimerSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFiniteTimeBuyTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a message naming the argument, because the
    // annotation alone does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it, so parent, not a new root, is
    // what bind searches and what getRoot later returns.
    inflater.inflate(R.layout.view_finite_time_buy_timer, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFiniteTimeBuyTimerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each id is stored before its lookup, so when a lookup fails and breaks out, id still names
    // that view. If hour is found but minute is not, the exception names
    // finite_time_buy_timer_minute and second is never searched.
    missingId: {
      id = R.id.finite_time_buy_timer_hour;
      YxTextView finiteTimeBuyTimerHour = ViewBindings.findChildViewById(rootView, id);
      if (finiteTimeBuyTimerHour == null) {
        break missingId;
      }

      id = R.id.finite_time_buy_timer_minute;
      YxTextView finiteTimeBuyTimerMinute = ViewBindings.findChildViewById(rootView, id);
      if (finiteTimeBuyTimerMinute == null) {
        break missingId;
      }

      id = R.id.finite_time_buy_timer_second;
      YxTextView finiteTimeBuyTimerSecond = ViewBindings.findChildViewById(rootView, id);
      if (finiteTimeBuyTimerSecond == null) {
        break missingId;
      }

      return new ViewFiniteTimeBuyTimerBinding(rootView, finiteTimeBuyTimerHour,
          finiteTimeBuyTimerMinute, finiteTimeBuyTimerSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
