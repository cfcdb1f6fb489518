/*
 * Holds typed references into the activity_size_assistant layout: a LinearLayout root and one
 * ViewPagerForSlider found by R.id.vp_size. Both inflate overloads end in bind, which does the
 * lookup and either returns a new binding or throws when the pager is absent, so every instance
 * has both references set.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;

public final class ActivityCaldeNexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPagerForSlider vpSize;

  private ActivityCaldeNexBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPagerForSlider vpSize) {
    this.rootView = rootView;
    this.vpSize = vpSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaldeNexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaldeNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left false and done by hand below; attachToParent true with a null parent therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_size_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaldeNexBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.vp_size;
      ViewPagerForSlider vpSize = ViewBindings.findChildViewById(rootView, id);
      if (vpSize == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityCaldeNexBinding((LinearLayout) rootView, vpSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
