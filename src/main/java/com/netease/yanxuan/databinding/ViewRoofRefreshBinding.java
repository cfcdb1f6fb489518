/*
 * Wraps the view_roof_refresh layout: a FrameLayout root with an inner FrameLayout, two
 * SimpleDraweeViews and a text view, all required. bind resolves the four children by id in order
 * and either constructs the binding or throws a NullPointerException naming the first id it could
 * not find. The inflate overloads build the tree, optionally attach it to a parent, and always
 * finish in bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewRoofRefreshBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flInner;

  @NonNull
  public final SimpleDraweeView sdvRoofBg;

  @NonNull
  public final SimpleDraweeView sdvRoofIndex;

  @NonNull
  public final TextView tvRoof;

  private ViewRoofRefreshBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flInner,
      @NonNull SimpleDraweeView sdvRoofBg, @NonNull SimpleDraweeView sdvRoofIndex,
      @NonNull TextView tvRoof) {
    this.rootView = rootView;
    this.flInner = flInner;
    this.sdvRoofBg = sdvRoofBg;
    this.sdvRoofIndex = sdvRoofIndex;
    this.tvRoof = tvRoof;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoofRefreshBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.fl_inner;
      FrameLayout flInner = ViewBindings.findChildViewById(rootView, id);
      if (flInner == null) {
        break missingId;
      }

      id = R.id.sdv_roof_bg;
      // sdv_roof_bg and sdv_roof_index share a type, so only their ids tell them apart; each
      // lookup sets id first so a miss names the right one.
      SimpleDraweeView sdvRoofBg = ViewBindings.findChildViewById(rootView, id);
      if (sdvRoofBg == null) {
        break missingId;
      }

      id = R.id.sdv_roof_index;
      SimpleDraweeView sdvRoofIndex = ViewBindings.findChildViewById(rootView, id);
      if (sdvRoofIndex == null) {
        break missingId;
      }

      id = R.id.tv_roof;
      TextView tvRoof = ViewBindings.findChildViewById(rootView, id);
      if (tvRoof == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only after all four children are found.
      return new ViewRoofRefreshBinding((FrameLayout) rootView, flInner, sdvRoofBg, sdvRoofIndex,
          tvRoof);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewRoofRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoofRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind then casts;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_roof_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
