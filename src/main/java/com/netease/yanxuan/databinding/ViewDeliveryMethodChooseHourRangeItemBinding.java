/*
 * Binds the hour-range item layout, a LinearLayout root whose six required children (two
 * TextViews, two ImageViews and two FrameLayouts) are exposed as final fields. inflate loads the
 * layout and passes its root to bind. bind resolves the ids in a fixed order, then either
 * constructs the binding or throws a NullPointerException naming the first id not found. The
 * binding holds no state beyond these references, and views are read and changed through the
 * public fields.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewDeliveryMethodChooseHourRangeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hourRangeLeft;

  @NonNull
  public final ImageView hourRangeLeftSelected;

  @NonNull
  public final TextView hourRangeRight;

  @NonNull
  public final ImageView hourRangeRightSelected;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  /**
   * Private, so every instance comes from bind with all six views already checked non-null.
   */
  private ViewDeliveryMethodChooseHourRangeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hourRangeLeft, @NonNull ImageView hourRangeLeftSelected,
      @NonNull TextView hourRangeRight, @NonNull ImageView hourRangeRightSelected,
      @NonNull FrameLayout leftContainer, @NonNull FrameLayout rightContainer) {
    this.rootView = rootView;
    this.hourRangeLeft = hourRangeLeft;
    this.hourRangeLeftSelected = hourRangeLeftSelected;
    this.hourRangeRight = hourRangeRight;
    this.hourRangeRightSelected = hourRangeRightSelected;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveryMethodChooseHourRangeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false returns the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliveryMethodChooseHourRangeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; the parent
    // still supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.view_delivery_method_choose_hour_range_item, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeliveryMethodChooseHourRangeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The check order decides which id is reported. Example: if both hour_range_right and
      // left_container are missing, the third check fails first, so the message names
      // hour_range_right.
      id = R.id.hour_range_left;
      TextView hourRangeLeft = ViewBindings.findChildViewById(rootView, id);
      if (hourRangeLeft == null) {
        break missingId;
      }

      id = R.id.hour_range_left_selected;
      ImageView hourRangeLeftSelected = ViewBindings.findChildViewById(rootView, id);
      if (hourRangeLeftSelected == null) {
        break missingId;
      }

      id = R.id.hour_range_right;
      TextView hourRangeRight = ViewBindings.findChildViewById(rootView, id);
      if (hourRangeRight == null) {
        break missingId;
      }

      id = R.id.hour_range_right_selected;
      ImageView hourRangeRightSelected = ViewBindings.findChildViewById(rootView, id);
      if (hourRangeRightSelected == null) {
        break missingId;
      }

      id = R.id.left_container;
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.right_container;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a non-LinearLayout root throws
      // ClassCastException here instead of the missing-view error.
      return new ViewDeliveryMethodChooseHourRangeItemBinding((LinearLayout) rootView, hourRangeLeft,
          hourRangeLeftSelected, hourRangeRight, hourRangeRightSelected, leftContainer,
          rightContainer);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
