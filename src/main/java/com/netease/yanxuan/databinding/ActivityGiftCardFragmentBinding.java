/*
 * Binds the gift-card list layout to typed fields. These are two account text views, a close
 * image, a title, a no-card tip, two linear layouts, a refreshable recycler list, and the root
 * itself exposed as `rvContainer`. `inflate` creates the tree from
 * `R.layout.activity_gift_card_fragment` and delegates to `bind`. `bind` resolves each child in a
 * fixed order and throws on the first one it cannot find. The returned object just holds these
 * references for the screen's code.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class ActivityGiftCardFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAccount;

  @NonNull
  public final TextView btnAccountDesc;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView chooseCardTitle;

  @NonNull
  public final TextView giftCardsNoneCardTipTv;

  @NonNull
  public final LinearLayout llBindToCurrentAccount;

  @NonNull
  public final LinearLayout noCardsLayout;

  @NonNull
  public final HTRefreshRecyclerView rcvGiftCardList;

  @NonNull
  public final LinearLayout rvContainer;

  /**
   * Only `bind` calls this, after all eight child lookups have succeeded.
   */
  private ActivityGiftCardFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAccount, @NonNull TextView btnAccountDesc, @NonNull ImageView btnClose,
      @NonNull TextView chooseCardTitle, @NonNull TextView giftCardsNoneCardTipTv,
      @NonNull LinearLayout llBindToCurrentAccount, @NonNull LinearLayout noCardsLayout,
      @NonNull HTRefreshRecyclerView rcvGiftCardList, @NonNull LinearLayout rvContainer) {
    this.rootView = rootView;
    this.btnAccount = btnAccount;
    this.btnAccountDesc = btnAccountDesc;
    this.btnClose = btnClose;
    this.chooseCardTitle = chooseCardTitle;
    this.giftCardsNoneCardTipTv = giftCardsNoneCardTipTv;
    this.llBindToCurrentAccount = llBindToCurrentAccount;
    this.noCardsLayout = noCardsLayout;
    this.rcvGiftCardList = rcvGiftCardList;
    this.rvContainer = rvContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with `attachToRoot` false keeps the returned view equal to the layout root, which
    // is what `bind` expects. The parent, if given, still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_gift_card_fragment, parent, false);
    // A true `attachToParent` with a null parent makes `addView` throw `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order `btn_account` through `rcv_gift_card_list`, updating `id` first
    // each time. A break therefore reports the earliest missing view. For example, with
    // `no_cards_layout` absent, the message names `no_cards_layout` even if `rcv_gift_card_list`
    // is also gone.
    missingId: {
      id = R.id.btn_account;
      TextView btnAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.btn_account_desc;
      TextView btnAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountDesc == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.choose_card_title;
      TextView chooseCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseCardTitle == null) {
        break missingId;
      }

      id = R.id.gift_cards_none_card_tip_tv;
      TextView giftCardsNoneCardTipTv = ViewBindings.findChildViewById(rootView, id);
      if (giftCardsNoneCardTipTv == null) {
        break missingId;
      }

      id = R.id.ll_bind_to_current_account;
      LinearLayout llBindToCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (llBindToCurrentAccount == null) {
        break missingId;
      }

      id = R.id.no_cards_layout;
      LinearLayout noCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCardsLayout == null) {
        break missingId;
      }

      id = R.id.rcv_gift_card_list;
      HTRefreshRecyclerView rcvGiftCardList = ViewBindings.findChildViewById(rootView, id);
      if (rcvGiftCardList == null) {
        break missingId;
      }

      // `rvContainer` is the root view itself, not a looked-up child, so this step cannot fail.
      // `getRoot()` and `rvContainer` return the same object.
      LinearLayout rvContainer = (LinearLayout) rootView;

      // This cast throws `ClassCastException` if the layout root is not a `LinearLayout`.
      return new ActivityGiftCardFragmentBinding((LinearLayout) rootView, btnAccount, btnAccountDesc,
          btnClose, chooseCardTitle, giftCardsNoneCardTipTv, llBindToCurrentAccount, noCardsLayout,
          rcvGiftCardList, rvContainer);
    }
    // Only reached through a break. `id` then holds the failed lookup, and its resource name goes
    // into the `NullPointerException` message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
