/*
 * Binds the gift-cards layout to a refreshable list and two nested add-button bindings. `bind`
 * looks up each included view by id, wraps it with `ViewCommonAddButtonBinding.bind`, then finds
 * the list. `inflate` produces the tree from `R.layout.activity_gift_cards` and delegates to
 * `bind`.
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

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class ActivityGiftCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the included view, not the view itself. Its root is the view found
   * under `gift_cards_add_new_layout`.
   */
  @NonNull
  public final ViewCommonAddButtonBinding giftCardsAddNewLayout;

  @NonNull
  public final ViewCommonAddButtonBinding giftCardsAddNewLayoutBatchBind;

  @NonNull
  public final HTRefreshRecyclerView giftCardsList;

  private ActivityGiftCardsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewCommonAddButtonBinding giftCardsAddNewLayout,
      @NonNull ViewCommonAddButtonBinding giftCardsAddNewLayoutBatchBind,
      @NonNull HTRefreshRecyclerView giftCardsList) {
    this.rootView = rootView;
    this.giftCardsAddNewLayout = giftCardsAddNewLayout;
    this.giftCardsAddNewLayoutBatchBind = giftCardsAddNewLayoutBatchBind;
    this.giftCardsList = giftCardsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false so the returned view is the layout root. Attaching, when asked for,
    // happens just below.
    View root = inflater.inflate(R.layout.activity_gift_cards, parent, false);
    // `parent` must be non-null whenever `attachToParent` is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gift_cards_add_new_layout;
      View giftCardsAddNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsAddNewLayout == null) {
        break missingId;
      }
      // The nested `bind` runs before the next id is set, so any exception it throws propagates
      // before `gift_cards_add_new_layout_batch_bind` or `gift_cards_list` are looked up.
      ViewCommonAddButtonBinding binding_giftCardsAddNewLayout = ViewCommonAddButtonBinding.bind(giftCardsAddNewLayout);

      id = R.id.gift_cards_add_new_layout_batch_bind;
      View giftCardsAddNewLayoutBatchBind = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsAddNewLayoutBatchBind == null) {
        break missingId;
      }
      ViewCommonAddButtonBinding binding_giftCardsAddNewLayoutBatchBind = ViewCommonAddButtonBinding.bind(giftCardsAddNewLayoutBatchBind);

      id = R.id.gift_cards_list;
      HTRefreshRecyclerView giftCardsList = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsList == null) {
        break missingId;
      }

      // A non-`LinearLayout` root makes this cast throw `ClassCastException`.
      return new ActivityGiftCardsBinding((LinearLayout) rootView, binding_giftCardsAddNewLayout,
          binding_giftCardsAddNewLayoutBatchBind, giftCardsList);
    }
    // Reached only by a break, with `id` holding the lookup that returned null. It is reported by
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
