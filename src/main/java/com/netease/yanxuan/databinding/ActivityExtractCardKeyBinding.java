/*
 * Gives typed access to the views of the activity_extract_card_key layout: a LinearLayout root
 * holding two buttons, a checkbox inside a FrameLayout, a card list and a tip text. Both inflate
 * overloads end in bind, and bind can also be called directly on a root that is already inflated.
 * bind fills the final fields through the private constructor only after every child lookup has
 * succeeded. So a binding either refers to one complete view tree or is never created.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class ActivityExtractCardKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBindCardToAccount;

  @NonNull
  public final Button btnSendCardToFriend;

  @NonNull
  public final CheckBox cbBottomSelectedNumber;

  @NonNull
  public final FrameLayout flBottomSelectedCbWrap;

  @NonNull
  public final HTRefreshRecyclerView rvCardList;

  @NonNull
  public final TextView tvSelectCardAmountTip;

  private ActivityExtractCardKeyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBindCardToAccount, @NonNull Button btnSendCardToFriend,
      @NonNull CheckBox cbBottomSelectedNumber, @NonNull FrameLayout flBottomSelectedCbWrap,
      @NonNull HTRefreshRecyclerView rvCardList, @NonNull TextView tvSelectCardAmountTip) {
    this.rootView = rootView;
    this.btnBindCardToAccount = btnBindCardToAccount;
    this.btnSendCardToFriend = btnSendCardToFriend;
    this.cbBottomSelectedNumber = cbBottomSelectedNumber;
    this.flBottomSelectedCbWrap = flBottomSelectedCbWrap;
    this.rvCardList = rvCardList;
    this.tvSelectCardAmountTip = tvSelectCardAmountTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtractCardKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no layout params, and nothing attaches the
    // view; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractCardKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is kept separate below, so an attachToParent of true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_extract_card_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractCardKeyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw after this block while id still holds the id that
    // failed. The checks run in field order, so only the first missing view is named.
    missingId: {
      id = R.id.btn_bind_card_to_account;
      Button btnBindCardToAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnBindCardToAccount == null) {
        break missingId;
      }

      id = R.id.btn_send_card_to_friend;
      Button btnSendCardToFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCardToFriend == null) {
        break missingId;
      }

      id = R.id.cb_bottom_selected_number;
      CheckBox cbBottomSelectedNumber = ViewBindings.findChildViewById(rootView, id);
      if (cbBottomSelectedNumber == null) {
        break missingId;
      }

      id = R.id.fl_bottom_selected_cb_wrap;
      FrameLayout flBottomSelectedCbWrap = ViewBindings.findChildViewById(rootView, id);
      if (flBottomSelectedCbWrap == null) {
        break missingId;
      }

      id = R.id.rv_card_list;
      HTRefreshRecyclerView rvCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvCardList == null) {
        break missingId;
      }

      id = R.id.tv_select_card_amount_tip;
      TextView tvSelectCardAmountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCardAmountTip == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityExtractCardKeyBinding((LinearLayout) rootView, btnBindCardToAccount,
          btnSendCardToFriend, cbBottomSelectedNumber, flBottomSelectedCbWrap, rvCardList,
          tvSelectCardAmountTip);
    }
    // getResourceName gives the readable package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
