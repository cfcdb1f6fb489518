/*
 * Binds the partner share lottery dialog layout to typed fields: two TextViews, a SimpleDraweeView
 * image, and the LinearLayout root. inflate turns the layout into a view tree and passes it to
 * bind. bind looks up each child in a fixed order and either throws on the first one missing or
 * builds the binding through the private constructor. Every field of an instance is therefore set
 * and non-null.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class DialogPartnerShareLotteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView partnerShareClose;

  @NonNull
  public final SimpleDraweeView partnerShareImg;

  @NonNull
  public final TextView partnerShareLottery;

  private DialogPartnerShareLotteryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView partnerShareClose, @NonNull SimpleDraweeView partnerShareImg,
      @NonNull TextView partnerShareLottery) {
    this.rootView = rootView;
    this.partnerShareClose = partnerShareClose;
    this.partnerShareImg = partnerShareImg;
    this.partnerShareLottery = partnerShareLottery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartnerShareLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartnerShareLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the add happens below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_partner_share_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartnerShareLotteryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close, img, lottery; a failed check breaks out with id still
    // holding that lookup's ID and skips the constructor.
    missingId: {
      id = R.id.partner_share_close;
      TextView partnerShareClose = ViewBindings.findChildViewById(rootView, id);
      if (partnerShareClose == null) {
        break missingId;
      }

      id = R.id.partner_share_img;
      // If the view under this ID is not a SimpleDraweeView or a subclass of it, the assignment
      // throws ClassCastException before the null check.
      SimpleDraweeView partnerShareImg = ViewBindings.findChildViewById(rootView, id);
      if (partnerShareImg == null) {
        break missingId;
      }

      id = R.id.partner_share_lottery;
      TextView partnerShareLottery = ViewBindings.findChildViewById(rootView, id);
      if (partnerShareLottery == null) {
        break missingId;
      }

      return new DialogPartnerShareLotteryBinding((LinearLayout) rootView, partnerShareClose,
          partnerShareImg, partnerShareLottery);
    }
    // For example, if only partner_share_img is absent, close passes, id is R.id.partner_share_img
    // here, and the message ends with id/partner_share_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
