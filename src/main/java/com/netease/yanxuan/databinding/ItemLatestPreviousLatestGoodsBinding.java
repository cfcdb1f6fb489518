/*
 * Binds the item_latest_previous_latest_goods layout, exposing an ImageView, a TextView and a
 * background View inside a ConstraintLayout root. inflate builds the hierarchy and delegates to
 * bind, which resolves image_view, text_view and view_bg in that order. All three must exist. The
 * first one not found stops the chain, and its resource name goes into the thrown
 * NullPointerException.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemLatestPreviousLatestGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View viewBg;

  private ItemLatestPreviousLatestGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView textView, @NonNull View viewBg) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestPreviousLatestGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestPreviousLatestGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater, so the root is returned rather than the
    // parent. addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_latest_previous_latest_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestPreviousLatestGoodsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that, on a break, it identifies exactly the view that
    // was not found; for example, a missing text_view skips the view_bg lookup.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ItemLatestPreviousLatestGoodsBinding((ConstraintLayout) rootView, imageView,
          textView, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
