/*
 * Binds the activity_preemption_manager layout, which has a FrameLayout root, to a code activation
 * view and a slider view pager. The two inflate overloads create the tree and hand it to bind.
 * bind finds cav_code_active_view, then vp_preemption. It either builds the instance or throws a
 * NullPointerException with the resource name of whichever id failed first.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;
import com.netease.yanxuan.common.talnolor.view.codeactiveview.YXCodeActiveView;

public final class ActivityPreemptionManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YXCodeActiveView cavCodeActiveView;

  @NonNull
  public final ViewPagerForSlider vpPreemption;

  private ActivityPreemptionManagerBinding(@NonNull FrameLayout rootView,
      @NonNull YXCodeActiveView cavCodeActiveView, @NonNull ViewPagerForSlider vpPreemption) {
    this.rootView = rootView;
    this.cavCodeActiveView = cavCodeActiveView;
    this.vpPreemption = vpPreemption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreemptionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreemptionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent shape the layout params and leaves the add to the
    // next step. With a null parent and attachToParent true, that add throws.
    View root = inflater.inflate(R.layout.activity_preemption_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreemptionManagerBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cav_code_active_view;
      YXCodeActiveView cavCodeActiveView = ViewBindings.findChildViewById(rootView, id);
      if (cavCodeActiveView == null) {
        break missingId;
      }

      id = R.id.vp_preemption;
      ViewPagerForSlider vpPreemption = ViewBindings.findChildViewById(rootView, id);
      if (vpPreemption == null) {
        break missingId;
      }

      // rootView itself must be a FrameLayout. The lookups search beneath it, so they can succeed
      // and the cast can still throw ClassCastException.
      return new ActivityPreemptionManagerBinding((FrameLayout) rootView, cavCodeActiveView,
          vpPreemption);
    }
    // Example: a tree that lacks only vp_preemption leaves id set to R.id.vp_preemption, and the
    // message ends with id/vp_preemption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
