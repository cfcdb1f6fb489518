/*
 * Wraps a reason picker layout: a wheel view plus cancel and complete text views under a
 * LinearLayout root. inflate produces the root and passes it to bind. bind finds the three
 * children in order and either returns the holder or throws with the name of the first missing id.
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

public final class ViewReasonWheelPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView reasonWheelPickerRefundInfo;

  @NonNull
  public final TextView tvCancelRefundInfo;

  @NonNull
  public final TextView tvCompleteRefundInfo;

  /**
   * Called only from bind, after the three lookups have succeeded.
   */
  private ViewReasonWheelPickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView reasonWheelPickerRefundInfo, @NonNull TextView tvCancelRefundInfo,
      @NonNull TextView tvCompleteRefundInfo) {
    this.rootView = rootView;
    this.reasonWheelPickerRefundInfo = reasonWheelPickerRefundInfo;
    this.tvCancelRefundInfo = tvCancelRefundInfo;
    this.tvCompleteRefundInfo = tvCompleteRefundInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller attaches the root and supplies its layout params.
   */
  @NonNull
  public static ViewReasonWheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false.
   */
  @NonNull
  public static ViewReasonWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent instead of the layout root.
    View root = inflater.inflate(R.layout.view_reason_wheel_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast in the return throws. The wheel is checked first,
   * then cancel, then complete. Only the first gap is reported.
   */
  @NonNull
  public static ViewReasonWheelPickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.reason_wheel_picker_refund_info;
      WheelView reasonWheelPickerRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (reasonWheelPickerRefundInfo == null) {
        break missingId;
      }

      id = R.id.tv_cancel_refund_info;
      TextView tvCancelRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRefundInfo == null) {
        break missingId;
      }

      id = R.id.tv_complete_refund_info;
      TextView tvCompleteRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteRefundInfo == null) {
        break missingId;
      }

      // All three views were found, so no field in the holder is null.
      return new ViewReasonWheelPickerBinding((LinearLayout) rootView, reasonWheelPickerRefundInfo,
          tvCancelRefundInfo, tvCompleteRefundInfo);
    }
    // Gives the exception the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
