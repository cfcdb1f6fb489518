/*
 * Binds the glasses features layout: a LinearLayout root holding a GlassFunctionView panel and a
 * GlassRefractivityView panel. Both inflate overloads end in bind, which finds the function panel
 * and then the refractivity panel. It returns a binding with both, or throws an exception that
 * names the first id missing.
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
import com.netease.yanxuan.module.goods.glasses.GlassFunctionView;
import com.netease.yanxuan.module.goods.glasses.GlassRefractivityView;

public final class ViewGlassesFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlassFunctionView funcPanel;

  @NonNull
  public final GlassRefractivityView refractPanel;

  private ViewGlassesFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull GlassFunctionView funcPanel, @NonNull GlassRefractivityView refractPanel) {
    this.rootView = rootView;
    this.funcPanel = funcPanel;
    this.refractPanel = refractPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGlassesFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGlassesFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; parent is needed only when attachToParent is true, where
    // addView uses it.
    View root = inflater.inflate(R.layout.view_glasses_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlassesFeaturesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup is typed by its target variable, so the view with id func_panel must be a
    // GlassFunctionView and refract_panel a GlassRefractivityView. A view of another type fails
    // with a ClassCastException instead of the missing-view exception.
    missingId: {
      id = R.id.func_panel;
      GlassFunctionView funcPanel = ViewBindings.findChildViewById(rootView, id);
      if (funcPanel == null) {
        break missingId;
      }

      id = R.id.refract_panel;
      GlassRefractivityView refractPanel = ViewBindings.findChildViewById(rootView, id);
      if (refractPanel == null) {
        break missingId;
      }

      return new ViewGlassesFeaturesBinding((LinearLayout) rootView, funcPanel, refractPanel);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
