/*
 * Binds the gift-cards manager layout, whose root is a `FrameLayout`, to its single
 * `ViewPagerForSlider` child. `inflate` creates the tree and `bind` resolves the pager by id,
 * throwing if it is absent.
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
import com.netease.yanxuan.common.view.viewpagerforslider.ViewPagerForSlider;

public final class ActivityGiftCardsManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPagerForSlider giftCardPage;

  private ActivityGiftCardsManagerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPagerForSlider giftCardPage) {
    this.rootView = rootView;
    this.giftCardPage = giftCardPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because `attachToRoot` is false, the returned view is the `FrameLayout` root that `bind`
    // casts. Any attaching is done explicitly next.
    View root = inflater.inflate(R.layout.activity_gift_cards_manager, parent, false);
    // A null parent with `attachToParent` true makes `addView` throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardsManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // `gift_card_page` is the only id looked up, so it is the only name the error message below
      // can contain.
      id = R.id.gift_card_page;
      ViewPagerForSlider giftCardPage = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a `FrameLayout`, else `ClassCastException`.
      return new ActivityGiftCardsManagerBinding((FrameLayout) rootView, giftCardPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
