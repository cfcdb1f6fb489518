/*
 * Binds the view_good_detail_atmosphere_build layout, a LinearLayout root holding a title TextView
 * and an AdapterViewFlipper, to typed fields. The binding only hands back the views. Any text,
 * adapter or flipping is set by callers after bind returns. Both inflate overloads end in bind,
 * which either finds both children or throws a NullPointerException naming the first missing one.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewGoodDetailAtmosphereBuildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAtmosphereTitle;

  @NonNull
  public final AdapterViewFlipper vfAtmosphereOrderRecord;

  private ViewGoodDetailAtmosphereBuildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAtmosphereTitle,
      @NonNull AdapterViewFlipper vfAtmosphereOrderRecord) {
    this.rootView = rootView;
    this.tvAtmosphereTitle = tvAtmosphereTitle;
    this.vfAtmosphereOrderRecord = vfAtmosphereOrderRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailAtmosphereBuildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailAtmosphereBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the return value; attaching is done below, and
    // only on request.
    View root = inflater.inflate(R.layout.view_good_detail_atmosphere_build, parent, false);
    // A non-null parent is required when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailAtmosphereBuildBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be named below.
    int id;
    // The title is looked up before the flipper. If both are missing, only tv_atmosphere_title is
    // reported, because id is not reassigned after the break.
    missingId: {
      id = R.id.tv_atmosphere_title;
      TextView tvAtmosphereTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAtmosphereTitle == null) {
        break missingId;
      }

      id = R.id.vf_atmosphere_order_record;
      AdapterViewFlipper vfAtmosphereOrderRecord = ViewBindings.findChildViewById(rootView, id);
      if (vfAtmosphereOrderRecord == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children were found. A root of another type
      // throws ClassCastException here.
      return new ViewGoodDetailAtmosphereBuildBinding((LinearLayout) rootView, tvAtmosphereTitle,
          vfAtmosphereOrderRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
