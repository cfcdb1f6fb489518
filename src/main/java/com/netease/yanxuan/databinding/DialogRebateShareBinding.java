/*
 * Binds the rebate share dialog layout, a LinearLayout root with five TextViews and one background
 * ImageView, to typed fields. inflate builds the tree and passes it to bind. bind finds each child
 * by ID in a fixed order and throws on the first one absent, or returns an instance whose fields
 * are all non-null. getRoot returns the same root that bind received.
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

import com.netease.yanxuan.R;

public final class DialogRebateShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payCompleteBoxClose;

  @NonNull
  public final TextView rebateReturnContent;

  @NonNull
  public final ImageView rebateShareBg;

  @NonNull
  public final TextView rebateShareTotalGetMoney;

  @NonNull
  public final TextView shareToFriends;

  @NonNull
  public final TextView validShareMoney;

  /**
   * Five of the parameters are TextViews, so arguments swapped among them still compile; the call
   * in bind must keep this declared order.
   */
  private DialogRebateShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView payCompleteBoxClose, @NonNull TextView rebateReturnContent,
      @NonNull ImageView rebateShareBg, @NonNull TextView rebateShareTotalGetMoney,
      @NonNull TextView shareToFriends, @NonNull TextView validShareMoney) {
    this.rootView = rootView;
    this.payCompleteBoxClose = payCompleteBoxClose;
    this.rebateReturnContent = rebateReturnContent;
    this.rebateShareBg = rebateShareBg;
    this.rebateShareTotalGetMoney = rebateShareTotalGetMoney;
    this.shareToFriends = shareToFriends;
    this.validShareMoney = validShareMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRebateShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRebateShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params; the add
    // below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rebate_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRebateShareBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on a break from the labeled block it identifies the
    // missing view.
    int id;
    missingId: {
      id = R.id.pay_complete_box_close;
      TextView payCompleteBoxClose = ViewBindings.findChildViewById(rootView, id);
      if (payCompleteBoxClose == null) {
        break missingId;
      }

      id = R.id.rebate_return_content;
      TextView rebateReturnContent = ViewBindings.findChildViewById(rootView, id);
      if (rebateReturnContent == null) {
        break missingId;
      }

      id = R.id.rebate_share_bg;
      // Any ImageView subclass under this ID is accepted, since the only type check is the cast at
      // this assignment; a view of another class throws ClassCastException.
      ImageView rebateShareBg = ViewBindings.findChildViewById(rootView, id);
      if (rebateShareBg == null) {
        break missingId;
      }

      id = R.id.rebate_share_total_get_money;
      TextView rebateShareTotalGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (rebateShareTotalGetMoney == null) {
        break missingId;
      }

      id = R.id.share_to_friends;
      TextView shareToFriends = ViewBindings.findChildViewById(rootView, id);
      if (shareToFriends == null) {
        break missingId;
      }

      id = R.id.valid_share_money;
      TextView validShareMoney = ViewBindings.findChildViewById(rootView, id);
      if (validShareMoney == null) {
        break missingId;
      }

      // Reached only after all six lookups pass; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogRebateShareBinding((LinearLayout) rootView, payCompleteBoxClose,
          rebateReturnContent, rebateShareBg, rebateShareTotalGetMoney, shareToFriends,
          validShareMoney);
    }
    // For example, if only valid_share_money is absent, the last check fails with the five before
    // it passed, id equals R.id.valid_share_money, the constructor never runs, and the message
    // ends with id/valid_share_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
