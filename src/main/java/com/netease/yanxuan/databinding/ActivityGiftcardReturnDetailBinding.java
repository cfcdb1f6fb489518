/*
 * Binds the gift-card return detail layout to its one refreshable list. `inflate` builds the tree
 * from `R.layout.activity_giftcard_return_detail` and delegates to `bind`. `bind` finds
 * `rv_card_list` under the root and fails with the id's name when it is absent.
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

public final class ActivityGiftcardReturnDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HTRefreshRecyclerView rvCardList;

  private ActivityGiftcardReturnDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HTRefreshRecyclerView rvCardList) {
    this.rootView = rootView;
    this.rvCardList = rvCardList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftcardReturnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftcardReturnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping `attachToRoot` false returns the `LinearLayout` root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_giftcard_return_detail, parent, false);
    // Requires a non-null `parent` when `attachToParent` is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftcardReturnDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting `id` before the search lets the code after the block name this view if the lookup
      // returns null.
      id = R.id.rv_card_list;
      HTRefreshRecyclerView rvCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvCardList == null) {
        break missingId;
      }

      // The layout root must be a `LinearLayout`, or this cast throws `ClassCastException`.
      return new ActivityGiftcardReturnDetailBinding((LinearLayout) rootView, rvCardList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
