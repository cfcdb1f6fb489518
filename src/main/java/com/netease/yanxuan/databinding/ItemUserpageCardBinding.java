/*
 * Binds the item_userpage_card layout, whose root FrameLayout is also exposed as entranceLl, and
 * wires in three included sub-layouts. bind finds each include by id in a fixed order and passes
 * it to that sub-layout's own bind. The returned object therefore gives typed access to the nested
 * views as well. The usual path is inflate then bind; bind alone works on a view that is already
 * inflated.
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

public final class ItemUserpageCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final FrameLayout entranceLl;

  /**
   * Holds the nested binding rather than the raw include view; call getRoot on it to reach the
   * container itself.
   */
  @NonNull
  public final UserPageOneCardBinding oneCardLl;

  @NonNull
  public final UserPageOneCardRebateBinding oneCardRebateLl;

  @NonNull
  public final UserPageTwoCardBinding twoCardLl;

  private ItemUserpageCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout entranceLl,
      @NonNull UserPageOneCardBinding oneCardLl,
      @NonNull UserPageOneCardRebateBinding oneCardRebateLl,
      @NonNull UserPageTwoCardBinding twoCardLl) {
    this.rootView = rootView;
    this.entranceLl = entranceLl;
    this.oneCardLl = oneCardLl;
    this.oneCardRebateLl = oneCardRebateLl;
    this.twoCardLl = twoCardLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_userpage_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserpageCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout entranceLl = (FrameLayout) rootView;
      // Lookups run in the order one card, rebate card, two card, and id is overwritten before
      // each so that a failure reports the first id not found. For example, if one_card_ll is
      // found but one_card_rebate_ll is not, the exception names one_card_rebate_ll and
      // two_card_ll is never searched.
      id = R.id.one_card_ll;
      View oneCardLl = ViewBindings.findChildViewById(rootView, id);
      if (oneCardLl != null) {
        // An exception from a nested bind propagates unchanged and names the missing id inside
        // that sub-layout, not one of this layout's ids.
        UserPageOneCardBinding binding_oneCardLl = UserPageOneCardBinding.bind(oneCardLl);
        id = R.id.one_card_rebate_ll;
        View oneCardRebateLl = ViewBindings.findChildViewById(rootView, id);
        if (oneCardRebateLl != null) {
          UserPageOneCardRebateBinding binding_oneCardRebateLl = UserPageOneCardRebateBinding.bind(oneCardRebateLl);
          id = R.id.two_card_ll;
          View twoCardLl = ViewBindings.findChildViewById(rootView, id);
          if (twoCardLl != null) {
            UserPageTwoCardBinding binding_twoCardLl = UserPageTwoCardBinding.bind(twoCardLl);
            return new ItemUserpageCardBinding((FrameLayout) rootView, entranceLl, binding_oneCardLl, binding_oneCardRebateLl, binding_twoCardLl);
          }
        }
      }
      // Reached only when one of the three lookups returned null; a full success returns from
      // inside the nested ifs.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
