/*
 * Wraps the view_rippler_lv layout: a FrameLayout root holding a linear layout, a RippleView and
 * two text views, all required. bind looks the four children up in field order, stopping at the
 * first missing one and throwing a NullPointerException that names its id; otherwise it builds the
 * binding around the root. The inflate overloads create the tree, attach it to a parent only on
 * request, and route it through bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.synolor.view.autoscalegallery.ripplepoints.RippleView;

public final class ViewRipplerLvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout lvContent;

  @NonNull
  public final RippleView ripple;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ViewRipplerLvBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lvContent,
      @NonNull RippleView ripple, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.lvContent = lvContent;
    this.ripple = ripple;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRipplerLvBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.lv_content;
      LinearLayout lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.ripple;
      RippleView ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup; after ripple is found, a missing tv_name leaves
      // id as tv_name, not ripple.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all four lookups found views; the root cast then requires a FrameLayout.
      return new ViewRipplerLvBinding((FrameLayout) rootView, lvContent, ripple, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewRipplerLvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRipplerLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the tree detached; the addView below attaches it when requested and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_rippler_lv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
