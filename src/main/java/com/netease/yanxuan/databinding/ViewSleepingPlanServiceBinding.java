/*
 * Binds the sleeping-plan service layout, a LinearLayout root holding three TextViews, to typed
 * fields. Both inflate overloads inflate the layout and pass the result to bind, which finds the
 * three views by id and throws a NullPointerException naming the first one absent; only a complete
 * set produces an instance.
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

public final class ViewSleepingPlanServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final TextView serviceDesc;

  @NonNull
  public final TextView serviceTip;

  /**
   * Reachable only from bind, so every argument it receives has already passed the null checks
   * there.
   */
  private ViewSleepingPlanServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionBtn, @NonNull TextView serviceDesc, @NonNull TextView serviceTip) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.serviceDesc = serviceDesc;
    this.serviceTip = serviceTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSleepingPlanServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSleepingPlanServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; the root is added with addView afterwards, and in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.view_sleeping_plan_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSleepingPlanServiceBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    missingId: {
      // Lookups run actionBtn, serviceDesc, serviceTip; if two are missing, the error names the
      // earlier one in this order.
      id = R.id.actionBtn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.serviceDesc;
      TextView serviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (serviceDesc == null) {
        break missingId;
      }

      id = R.id.serviceTip;
      TextView serviceTip = ViewBindings.findChildViewById(rootView, id);
      if (serviceTip == null) {
        break missingId;
      }

      // The root is cast only after all three are found, so a wrong root type fails here with
      // ClassCastException rather than as a missing id.
      return new ViewSleepingPlanServiceBinding((LinearLayout) rootView, actionBtn, serviceDesc,
          serviceTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
