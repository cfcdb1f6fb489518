/*
 * Binds the empty-state gift card item, a FrameLayout holding one tip TextView. inflate creates
 * R.layout.item_gift_cards_none_card, optionally attaches it, and calls bind. bind returns the
 * holder when the tip view is found and throws a NullPointerException naming its ID when it is
 * not.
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

public final class ItemGiftCardsNoneCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView giftCardsNoneCardTipTv;

  /**
   * The constructor is reachable only from bind, which has already checked giftCardsNoneCardTipTv
   * for null.
   */
  private ItemGiftCardsNoneCardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView giftCardsNoneCardTipTv) {
    this.rootView = rootView;
    this.giftCardsNoneCardTipTv = giftCardsNoneCardTipTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCardsNoneCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftCardsNoneCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so the returned root is the item itself; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_cards_none_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCardsNoneCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gift_cards_none_card_tip_tv;
      // With a single child there is one possible failure, so the message can only name
      // gift_cards_none_card_tip_tv.
      TextView giftCardsNoneCardTipTv = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsNoneCardTipTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemGiftCardsNoneCardBinding((FrameLayout) rootView, giftCardsNoneCardTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
