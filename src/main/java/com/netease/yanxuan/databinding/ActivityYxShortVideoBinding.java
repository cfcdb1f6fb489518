/*
 * Wraps the activity_yx_short_video layout, whose root view is itself the FragmentContainerView,
 * so no child lookups are needed. inflate creates the view and passes it to bind, which stores the
 * same object as both the root and the container field.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ActivityYxShortVideoBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView shortVideoFragmentContainerView;

  private ActivityYxShortVideoBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView shortVideoFragmentContainerView) {
    this.rootView = rootView;
    this.shortVideoFragmentContainerView = shortVideoFragmentContainerView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYxShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYxShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated container, not the parent, as the returned view, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_yx_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYxShortVideoBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for lookups; a non-null root that is not a
    // FragmentContainerView fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView shortVideoFragmentContainerView = (FragmentContainerView) rootView;

    return new ActivityYxShortVideoBinding((FragmentContainerView) rootView,
        shortVideoFragmentContainerView);
  }
}
