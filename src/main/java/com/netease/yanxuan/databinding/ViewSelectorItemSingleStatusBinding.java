/*
 * Binds the view_selector_item_single_status layout, whose only required child is the
 * selector_item TextView, to a typed holder. With a single lookup, bind checks it directly instead
 * of using a labeled block. It either throws naming that id or returns a holder whose root is cast
 * to FrameLayout.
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

import com.netease.yanxuan.R;

public final class ViewSelectorItemSingleStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView selectorItem;

  private ViewSelectorItemSingleStatusBinding(@NonNull FrameLayout rootView,
      @NonNull TextView selectorItem) {
    this.rootView = rootView;
    this.selectorItem = selectorItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorItemSingleStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorItemSingleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_selector_item_single_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorItemSingleStatusBinding bind(@NonNull View rootView) {
    TextView selectorItem = ViewBindings.findChildViewById(rootView, R.id.selector_item);
    if (selectorItem == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.selector_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ViewSelectorItemSingleStatusBinding((FrameLayout) rootView, selectorItem);
  }
}
