/*
 * Binds the activity_new2_category layout, a FrameLayout root with a ViewPagerForAutoFillSlider
 * and a LinearLayout, to typed fields. inflate passes the inflated root to bind, which requires
 * both children and throws naming the first one missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForAutoFillSlider;

public final class ActivityNew2CategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPagerForAutoFillSlider new2CategoryVp;

  @NonNull
  public final LinearLayout new2RightMask;

  /**
   * The constructor is private, so instances come only from bind and both child fields are always
   * non-null.
   */
  private ActivityNew2CategoryBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPagerForAutoFillSlider new2CategoryVp, @NonNull LinearLayout new2RightMask) {
    this.rootView = rootView;
    this.new2CategoryVp = new2CategoryVp;
    this.new2RightMask = new2RightMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNew2CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNew2CategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here. If the view were attached during inflation,
    // the inflater would return the parent, and bind would receive the parent instead of this
    // layout's root.
    View root = inflater.inflate(R.layout.activity_new2_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNew2CategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // new2CategoryVp is checked first, so when both views are absent the error names only
    // new2CategoryVp. When only new2RightMask is absent, id has already moved on to
    // R.id.new2RightMask before the break.
    missingId: {
      id = R.id.new2CategoryVp;
      ViewPagerForAutoFillSlider new2CategoryVp = ViewBindings.findChildViewById(rootView, id);
      if (new2CategoryVp == null) {
        break missingId;
      }

      id = R.id.new2RightMask;
      LinearLayout new2RightMask = ViewBindings.findChildViewById(rootView, id);
      if (new2RightMask == null) {
        break missingId;
      }

      return new ActivityNew2CategoryBinding((FrameLayout) rootView, new2CategoryVp, new2RightMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
