/*
 * Wraps an inflated step-indicator layout whose root is a RelativeLayout and exposes its ten child
 * views as final fields. Either inflate overload loads the layout resource and hands the root to
 * bind. bind looks up each child by id in a fixed order, then builds the binding through the
 * private constructor, or throws a NullPointerException naming the first id it could not find.
 * Callers keep the binding and reach the views through its fields; getRoot returns the same root
 * that was bound.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewDeliveryMethodChooseBookTimeStepViewBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, which declares RelativeLayout so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View leftBottomIndicator;

  @NonNull
  public final LinearLayout leftStep;

  @NonNull
  public final TextView leftStepDate;

  @NonNull
  public final TextView leftStepOne;

  @NonNull
  public final ImageView middleArrow;

  @NonNull
  public final View middleBottomIndicator;

  @NonNull
  public final View rightBottomIndicator;

  @NonNull
  public final LinearLayout rightStep;

  @NonNull
  public final TextView rightStepTime;

  @NonNull
  public final TextView rightStepTwo;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewDeliveryMethodChooseBookTimeStepViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View leftBottomIndicator, @NonNull LinearLayout leftStep,
      @NonNull TextView leftStepDate, @NonNull TextView leftStepOne, @NonNull ImageView middleArrow,
      @NonNull View middleBottomIndicator, @NonNull View rightBottomIndicator,
      @NonNull LinearLayout rightStep, @NonNull TextView rightStepTime,
      @NonNull TextView rightStepTwo) {
    this.rootView = rootView;
    this.leftBottomIndicator = leftBottomIndicator;
    this.leftStep = leftStep;
    this.leftStepDate = leftStepDate;
    this.leftStepOne = leftStepOne;
    this.middleArrow = middleArrow;
    this.middleBottomIndicator = middleBottomIndicator;
    this.rightBottomIndicator = rightBottomIndicator;
    this.rightStep = rightStep;
    this.rightStepTime = rightStepTime;
    this.rightStepTwo = rightStepTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveryMethodChooseBookTimeStepViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false returns the view detached and without parent layout params, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliveryMethodChooseBookTimeStepViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than the parent, while still using the parent to build layout params;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_delivery_method_choose_book_time_step_view, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeliveryMethodChooseBookTimeStepViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.left_bottom_indicator;
      // findChildViewById searches beneath the root, not the root itself, and returns null when
      // the root is not a ViewGroup, so such a root fails at this first id.
      View leftBottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomIndicator == null) {
        break missingId;
      }

      // Example: if left_step and middle_arrow are both absent, left_bottom_indicator passes, id
      // becomes R.id.left_step, this lookup returns null, and the message names only left_step.
      id = R.id.left_step;
      LinearLayout leftStep = ViewBindings.findChildViewById(rootView, id);
      if (leftStep == null) {
        break missingId;
      }

      id = R.id.left_step_date;
      TextView leftStepDate = ViewBindings.findChildViewById(rootView, id);
      if (leftStepDate == null) {
        break missingId;
      }

      id = R.id.left_step_one;
      TextView leftStepOne = ViewBindings.findChildViewById(rootView, id);
      if (leftStepOne == null) {
        break missingId;
      }

      id = R.id.middle_arrow;
      ImageView middleArrow = ViewBindings.findChildViewById(rootView, id);
      if (middleArrow == null) {
        break missingId;
      }

      id = R.id.middle_bottom_indicator;
      View middleBottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (middleBottomIndicator == null) {
        break missingId;
      }

      id = R.id.right_bottom_indicator;
      View rightBottomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomIndicator == null) {
        break missingId;
      }

      id = R.id.right_step;
      LinearLayout rightStep = ViewBindings.findChildViewById(rootView, id);
      if (rightStep == null) {
        break missingId;
      }

      id = R.id.right_step_time;
      TextView rightStepTime = ViewBindings.findChildViewById(rootView, id);
      if (rightStepTime == null) {
        break missingId;
      }

      id = R.id.right_step_two;
      TextView rightStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (rightStepTwo == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout, so a missing child is reported before a wrong root type.
      return new ViewDeliveryMethodChooseBookTimeStepViewBinding((RelativeLayout) rootView,
          leftBottomIndicator, leftStep, leftStepDate, leftStepOne, middleArrow,
          middleBottomIndicator, rightBottomIndicator, rightStep, rightStepTime, rightStepTwo);
    }
    // Turns the numeric id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
