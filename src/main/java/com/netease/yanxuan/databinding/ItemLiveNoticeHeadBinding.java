/*
 * Connects the item_live_notice_head layout to typed fields for its FrameLayout root, two
 * LinearLayout buttons and three TextViews. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up each required child by id and either returns a filled binding
 * or throws, naming the first id it could not find. The fields are final and set once in the
 * private constructor, so a binding stays tied to the tree it was made from.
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

public final class ItemLiveNoticeHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnGoToShopCart;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHeadDivideLine;

  @NonNull
  public final TextView tvTip;

  private ItemLiveNoticeHeadBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnGoToShopCart, @NonNull LinearLayout btnSearch,
      @NonNull TextView tvCount, @NonNull TextView tvHeadDivideLine, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnGoToShopCart = btnGoToShopCart;
    this.btnSearch = btnSearch;
    this.tvCount = tvCount;
    this.tvHeadDivideLine = tvHeadDivideLine;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveNoticeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no ViewGroup to make layout params for the layout's
    // root, and the returned view is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveNoticeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root, which bind needs; it would
    // return the parent if it attached. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_live_notice_head, parent, false);
    // A true attachToParent needs a non-null parent, or addView below is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveNoticeHeadBinding bind(@NonNull View rootView) {
    // id holds the first required view that is looked up, used in the error if it is missing.
    int id;
    missingId: {
      id = R.id.btn_go_to_shop_cart;
      LinearLayout btnGoToShopCart = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToShopCart == null) {
        break missingId;
      }

      id = R.id.btn_search;
      LinearLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_head_divide_line;
      TextView tvHeadDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadDivideLine == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the layout's root to be a
      // FrameLayout.
      return new ItemLiveNoticeHeadBinding((FrameLayout) rootView, btnGoToShopCart, btnSearch,
          tvCount, tvHeadDivideLine, tvTip);
    }
    // Turns the failed id into its resource name, so a missing tv_tip gives a message ending in
    // id/tv_tip instead of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
