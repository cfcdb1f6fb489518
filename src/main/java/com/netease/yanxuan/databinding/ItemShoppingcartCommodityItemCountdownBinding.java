/*
 * Binds the item_shoppingcart_commodity_item_countdown layout: a LinearLayout root, two YxTextView
 * labels and a nested countdown child wrapped in
 * ItemShoppingcartCommodityItemCountdownViewBinding. bind resolves that nested binding first. A
 * missing hour or second view inside the countdown therefore fails with the inner id before
 * tv_desc or tv_tag are checked.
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
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemShoppingcartCommodityItemCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by the nested bind, which requires the countdown child to be a CountDownView; through it
   * callers reach the day, hour, minute and second views.
   */
  @NonNull
  public final ItemShoppingcartCommodityItemCountdownViewBinding countdown;

  @NonNull
  public final LinearLayout lvCountdownContainer;

  @NonNull
  public final YxTextView tvDesc;

  @NonNull
  public final YxTextView tvTag;

  private ItemShoppingcartCommodityItemCountdownBinding(@NonNull LinearLayout rootView,
      @NonNull ItemShoppingcartCommodityItemCountdownViewBinding countdown,
      @NonNull LinearLayout lvCountdownContainer, @NonNull YxTextView tvDesc,
      @NonNull YxTextView tvTag) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.lvCountdownContainer = lvCountdownContainer;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingcartCommodityItemCountdownBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingcartCommodityItemCountdownBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach rule as the other bindings: inflate detached, then add to parent only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shoppingcart_commodity_item_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingcartCommodityItemCountdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countdown;
      View countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }
      ItemShoppingcartCommodityItemCountdownViewBinding binding_countdown = ItemShoppingcartCommodityItemCountdownViewBinding.bind(countdown);

      // The container is the root itself, taken by cast rather than by lookup, because
      // findChildViewById searches only below the root. lvCountdownContainer and getRoot therefore
      // return the same object.
      LinearLayout lvCountdownContainer = (LinearLayout) rootView;

      id = R.id.tv_desc;
      YxTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      YxTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Both root arguments are the same LinearLayout; the cast fails with ClassCastException if
      // the layout root is another class.
      return new ItemShoppingcartCommodityItemCountdownBinding((LinearLayout) rootView, binding_countdown,
          lvCountdownContainer, tvDesc, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
