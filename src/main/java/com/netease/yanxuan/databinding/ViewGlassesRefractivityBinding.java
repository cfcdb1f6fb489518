/*
 * Wraps the view_glasses_refractivity layout, exposing its root LinearLayout, a FlowLayout and a
 * TextView as typed fields. inflate creates the view tree and hands it to bind. bind resolves the
 * two children in declaration order and builds the binding only when both are found. Otherwise it
 * throws with the resource name of the first id that was not found.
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
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

/**
 * A view binding class for the view_glasses_refractivity layout file.
 */
public final class ViewGlassesRefractivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowRefractivityChoose;

  @NonNull
  public final TextView tvCommoditySpecTitle;

  /**
   * Private, so instances come only from bind, which ensures every field is non-null.
   */
  private ViewGlassesRefractivityBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowRefractivityChoose, @NonNull TextView tvCommoditySpecTitle) {
    this.rootView = rootView;
    this.flowRefractivityChoose = flowRefractivityChoose;
    this.tvCommoditySpecTitle = tvCommoditySpecTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGlassesRefractivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGlassesRefractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_glasses_refractivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlassesRefractivityBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it identifies the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.flow_refractivity_choose;
      FlowLayout flowRefractivityChoose = ViewBindings.findChildViewById(rootView, id);
      if (flowRefractivityChoose == null) {
        break missingId;
      }

      id = R.id.tv_commodity_spec_title;
      TextView tvCommoditySpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommoditySpecTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top element is not a LinearLayout fails
      // here with ClassCastException.
      return new ViewGlassesRefractivityBinding((LinearLayout) rootView, flowRefractivityChoose,
          tvCommoditySpecTitle);
    }
    // getResourceName gives the full package:type/entry form, for example ending in
    // id/tv_commodity_spec_title if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
