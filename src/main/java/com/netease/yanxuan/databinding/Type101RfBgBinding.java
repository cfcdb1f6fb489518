/*
 * Wraps the type101_rf_bg layout: a FrameLayout root and one child view with id left. bind takes
 * the root as container and looks up left among its descendants. If left is absent, bind throws a
 * NullPointerException naming it. Otherwise it returns a holder that exposes both views.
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

public final class Type101RfBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as getRoot, taken from the root instead of found by id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View left;

  private Type101RfBgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull View left) {
    this.rootView = rootView;
    this.container = container;
    this.left = left;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Type101RfBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Type101RfBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.type101_rf_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Type101RfBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the only lookup. A non-FrameLayout root throws ClassCastException
      // before any id is searched.
      FrameLayout container = (FrameLayout) rootView;

      // This is the only id that can trigger the missing-view exception in this binding.
      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      return new Type101RfBgBinding((FrameLayout) rootView, container, left);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
