/*
 * Binds view_pay_complete_point_place_holder: a LinearLayout root, also exposed as
 * consumeGetPoint, with a point-amount TextView and a check TextView. Inflation goes through bind,
 * which checks the two children in order and throws naming the first missing one.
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

public final class ViewPayCompletePointPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView and the result of getRoot(), not a looked-up child.
   */
  @NonNull
  public final LinearLayout consumeGetPoint;

  @NonNull
  public final TextView pointAmount;

  @NonNull
  public final TextView pointCheck;

  private ViewPayCompletePointPlaceHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout consumeGetPoint, @NonNull TextView pointAmount,
      @NonNull TextView pointCheck) {
    this.rootView = rootView;
    this.consumeGetPoint = consumeGetPoint;
    this.pointAmount = pointAmount;
    this.pointCheck = pointCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPayCompletePointPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayCompletePointPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_pay_complete_point_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPayCompletePointPlaceHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before either child is checked. id is assigned before every break, so
      // it is always set when read below.
      LinearLayout consumeGetPoint = (LinearLayout) rootView;

      id = R.id.point_amount;
      TextView pointAmount = ViewBindings.findChildViewById(rootView, id);
      if (pointAmount == null) {
        break missingId;
      }

      id = R.id.point_check;
      TextView pointCheck = ViewBindings.findChildViewById(rootView, id);
      if (pointCheck == null) {
        break missingId;
      }

      return new ViewPayCompletePointPlaceHolderBinding((LinearLayout) rootView, consumeGetPoint,
          pointAmount, pointCheck);
    }
    // Example: if point_amount is missing, the first check breaks with id equal to
    // R.id.point_amount, and point_check is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
