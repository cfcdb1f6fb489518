/*
 * Binds the activity_userpage_collect layout, whose root is itself a ViewPagerForSlider and its
 * only bound view. inflate builds the tree and bind casts the root, with no child lookups.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;

public final class ActivityUserpageCollectBinding implements ViewBinding {
  @NonNull
  private final ViewPagerForSlider rootView;

  /**
   * Same object as rootView, exposed under its layout name.
   */
  @NonNull
  public final ViewPagerForSlider vpfsCollect;

  private ActivityUserpageCollectBinding(@NonNull ViewPagerForSlider rootView,
      @NonNull ViewPagerForSlider vpfsCollect) {
    this.rootView = rootView;
    this.vpfsCollect = vpfsCollect;
  }

  @Override
  @NonNull
  public ViewPagerForSlider getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserpageCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserpageCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root; the parent only shapes layout
    // params.
    View root = inflater.inflate(R.layout.activity_userpage_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserpageCollectBinding bind(@NonNull View rootView) {
    // An explicit check, so null fails with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ViewPagerForSlider makes this cast throw ClassCastException.
    ViewPagerForSlider vpfsCollect = (ViewPagerForSlider) rootView;

    return new ActivityUserpageCollectBinding((ViewPagerForSlider) rootView, vpfsCollect);
  }
}
