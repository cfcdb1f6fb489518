/*
 * Binds the item_suggest_promotion_c3gb1_tangram layout to typed fields. inflate builds the view
 * tree and hands its root to bind. bind finds the sdv_background image and the view_first child,
 * wraps that child in a ViewSuggestPromotionC4gb1TangramBigBinding, and stores all three in one
 * instance whose fields never change. The constructor is private, so every instance comes through
 * bind and holds only views that were found.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemSuggestPromotionC3gb1TangramBinding implements ViewBinding {
  /**
   * This is the layout's own root, kept private and handed out through getRoot, while the child
   * views are public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvBackground;

  @NonNull
  public final ViewSuggestPromotionC4gb1TangramBigBinding viewFirst;

  private ItemSuggestPromotionC3gb1TangramBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView sdvBackground,
      @NonNull ViewSuggestPromotionC4gb1TangramBigBinding viewFirst) {
    this.rootView = rootView;
    this.sdvBackground = sdvBackground;
    this.viewFirst = viewFirst;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestPromotionC3gb1TangramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestPromotionC3gb1TangramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false for attaching lets the root get layout params built
    // for that parent without being added yet. The add happens below, and only when the caller
    // asks for it.
    View root = inflater.inflate(R.layout.item_suggest_promotion_c3gb1_tangram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestPromotionC3gb1TangramBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A lookup that finds nothing breaks out of this block to the throw below, and no later
    // lookups run. Reaching the return means both views were found.
    missingId: {
      id = R.id.sdv_background;
      SimpleDraweeView sdvBackground = ViewBindings.findChildViewById(rootView, id);
      if (sdvBackground == null) {
        break missingId;
      }

      id = R.id.view_first;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }
      ViewSuggestPromotionC4gb1TangramBigBinding binding_viewFirst = ViewSuggestPromotionC4gb1TangramBigBinding.bind(viewFirst);

      // The cast assumes the layout's root is a FrameLayout; any other root type raises
      // ClassCastException here.
      return new ItemSuggestPromotionC3gb1TangramBinding((FrameLayout) rootView, sdvBackground,
          binding_viewFirst);
    }
    // Example: if sdv_background is found but view_first is not, id still holds R.id.view_first,
    // so the message names view_first in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
