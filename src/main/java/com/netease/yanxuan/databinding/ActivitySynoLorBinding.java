/*
 * Binds the activity_special_topic layout, whose root LinearLayout is the single view it exposes.
 * inflate builds the tree and bind casts the root, with no child lookups.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

/**
 * Binding whose root LinearLayout is also its only bound view, so rootView and
 * fragmentSynoLor are the same object.
 */
public final class ActivitySynoLorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentSynoLor;

  private ActivitySynoLorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentSynoLor) {
    this.rootView = rootView;
    this.fragmentSynoLor = fragmentSynoLor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySynoLorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySynoLorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource here is activity_special_topic. Its root is bound as a LinearLayout.
    View root = inflater.inflate(R.layout.activity_special_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySynoLorBinding bind(@NonNull View rootView) {
    // This check makes a null argument fail with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    LinearLayout fragmentSynoLor = (LinearLayout) rootView;

    return new ActivitySynoLorBinding((LinearLayout) rootView, fragmentSynoLor);
  }
}
