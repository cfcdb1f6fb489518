/*
 * Binds the item_order_form_package_operator layout, whose ConstraintLayout root holds nineteen
 * required views: twelve Buttons, three LinearLayouts, a nested ConstraintLayout, a
 * SimpleDraweeView, a Space and a TextView. Callers obtain an instance through either inflate
 * overload, which both end in bind, or through bind on an existing tree. bind resolves every child
 * by id in sequence and stops at the first absent one, throwing a NullPointerException that names
 * its resource. Only when all nineteen are found does the constructor run, so every public field
 * is non-null on any instance.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.R;

public final class ItemOrderFormPackageOperatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOrderFormOperatorAccept;

  @NonNull
  public final Button btnOrderFormOperatorComment;

  @NonNull
  public final Button btnOrderFormOperatorGetGift;

  @NonNull
  public final Button btnOrderFormOperatorGetRebate;

  @NonNull
  public final Button btnOrderFormOperatorGetRedEnvelope;

  @NonNull
  public final Button btnOrderFormOperatorRebuy;

  @NonNull
  public final Button btnOrderFormOperatorReturn;

  @NonNull
  public final Button btnOrderFormOperatorReturnProgress;

  @NonNull
  public final Button btnOrderFormOperatorServiceProgress;

  @NonNull
  public final Button btnOrderFormOperatorTrack;

  @NonNull
  public final Button btnOrderFromOperatorCancel;

  @NonNull
  public final Button btnOrderUrgeOrder;

  @NonNull
  public final LinearLayout itemOrderFormButtonLl;

  @NonNull
  public final LinearLayout lvAnchor;

  @NonNull
  public final LinearLayout lvRewardTipsContent;

  /**
   * A ConstraintLayout found by id below the root. It is a different view from rootView even
   * though both share the type.
   */
  @NonNull
  public final ConstraintLayout orderDetailRefundCl;

  /**
   * Typed as the drawee view class, so a view with this id of any other class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView refundBtnBubble;

  /**
   * This is the androidx.legacy Space, not android.widget.Space. The layout must declare this
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Space spaceHelp;

  @NonNull
  public final TextView tvRewardTipsContent;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ItemOrderFormPackageOperatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOrderFormOperatorAccept, @NonNull Button btnOrderFormOperatorComment,
      @NonNull Button btnOrderFormOperatorGetGift, @NonNull Button btnOrderFormOperatorGetRebate,
      @NonNull Button btnOrderFormOperatorGetRedEnvelope, @NonNull Button btnOrderFormOperatorRebuy,
      @NonNull Button btnOrderFormOperatorReturn, @NonNull Button btnOrderFormOperatorReturnProgress,
      @NonNull Button btnOrderFormOperatorServiceProgress, @NonNull Button btnOrderFormOperatorTrack,
      @NonNull Button btnOrderFromOperatorCancel, @NonNull Button btnOrderUrgeOrder,
      @NonNull LinearLayout itemOrderFormButtonLl, @NonNull LinearLayout lvAnchor,
      @NonNull LinearLayout lvRewardTipsContent, @NonNull ConstraintLayout orderDetailRefundCl,
      @NonNull SimpleDraweeView refundBtnBubble, @NonNull Space spaceHelp,
      @NonNull TextView tvRewardTipsContent) {
    // Plain assignments only. No view is touched or reconfigured, so each view keeps whatever
    // state the layout or the caller gave it.
    this.rootView = rootView;
    this.btnOrderFormOperatorAccept = btnOrderFormOperatorAccept;
    this.btnOrderFormOperatorComment = btnOrderFormOperatorComment;
    this.btnOrderFormOperatorGetGift = btnOrderFormOperatorGetGift;
    this.btnOrderFormOperatorGetRebate = btnOrderFormOperatorGetRebate;
    this.btnOrderFormOperatorGetRedEnvelope = btnOrderFormOperatorGetRedEnvelope;
    this.btnOrderFormOperatorRebuy = btnOrderFormOperatorRebuy;
    this.btnOrderFormOperatorReturn = btnOrderFormOperatorReturn;
    this.btnOrderFormOperatorReturnProgress = btnOrderFormOperatorReturnProgress;
    this.btnOrderFormOperatorServiceProgress = btnOrderFormOperatorServiceProgress;
    this.btnOrderFormOperatorTrack = btnOrderFormOperatorTrack;
    this.btnOrderFromOperatorCancel = btnOrderFromOperatorCancel;
    this.btnOrderUrgeOrder = btnOrderUrgeOrder;
    this.itemOrderFormButtonLl = itemOrderFormButtonLl;
    this.lvAnchor = lvAnchor;
    this.lvRewardTipsContent = lvRewardTipsContent;
    this.orderDetailRefundCl = orderDetailRefundCl;
    this.refundBtnBubble = refundBtnBubble;
    this.spaceHelp = spaceHelp;
    this.tvRewardTipsContent = tvRewardTipsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type narrows to ConstraintLayout, so callers need no cast. It is the same view
    // that bind was given.
    return rootView;
  }

  @NonNull
  public static ItemOrderFormPackageOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root is neither attached nor given parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderFormPackageOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the inflated root rather than the
    // parent, which bind needs. Attaching, when requested, is done by addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_order_form_package_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderFormPackageOperatorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name, so when several views are missing the first
    // alphabetically is reported. For example, if both btn_order_urge_order and space_help are
    // absent, the message names btn_order_urge_order.
    missingId: {
      id = R.id.btn_order_form_operator_accept;
      Button btnOrderFormOperatorAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderFormOperatorAccept == null) {
        break missingId;
      }

      id = R.id.btn_order_form_operator_comment;
      // The lookup is generic, so the cast to the declared type happens at this assignment. A view
      // of the wrong class under this id throws ClassCastException instead of yielding null.
      Button btnOrderFormOperatorComment = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderFormOperatorComment == null) {
        break missingId;
      }

      id = R.id.btn_order_form_operator_get_gift;
      Button btnOrderFormOperatorGetGift = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderFormOperatorGetGift == null) {
        break missingId;
      }

      id = R.id.btn_order_form_operator_get_rebate;
      Button btnOrderFormOperatorGetRebate = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderFormOperatorGetRebate == null) {
        break missingId;
      }

      id = R.id.btn_order_form_operator_get_red_envelope;
      Button btnOrderFormOperatorGetRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderFormOperatorGetRedEnvelope == null) {
        break missingId;
      }

      id = R.id.btn_order_form_operator_rebuy;
      Button btnOrderFormOperatorRebuy = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderFormOperatorRebuy == null) {
        break missingId;
      }

      id = R.id.btn_order_form_operator_return;
      Button btnOrderFormOperatorReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderFormOperatorReturn == null) {
        break missingId;
      }

      id = R.id.btn_order_form_operator_return_progress;
      Button btnOrderFormOperatorReturnProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderFormOperatorReturnProgress == null) {
        break missingId;
      }

      id = R.id.btn_order_form_operator_service_progress;
      Button btnOrderFormOperatorServiceProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderFormOperatorServiceProgress == null) {
        break missingId;
      }

      id = R.id.btn_order_form_operator_track;
      Button btnOrderFormOperatorTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderFormOperatorTrack == null) {
        break missingId;
      }

      // btn_order_from_operator_cancel sorts after btn_order_form_operator_track, which is why it
      // is checked after the track button rather than among the other form-operator buttons.
      id = R.id.btn_order_from_operator_cancel;
      Button btnOrderFromOperatorCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderFromOperatorCancel == null) {
        break missingId;
      }

      id = R.id.btn_order_urge_order;
      Button btnOrderUrgeOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderUrgeOrder == null) {
        break missingId;
      }

      id = R.id.item_order_form_button_ll;
      LinearLayout itemOrderFormButtonLl = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderFormButtonLl == null) {
        break missingId;
      }

      id = R.id.lv_anchor;
      LinearLayout lvAnchor = ViewBindings.findChildViewById(rootView, id);
      if (lvAnchor == null) {
        break missingId;
      }

      id = R.id.lv_reward_tips_content;
      LinearLayout lvRewardTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (lvRewardTipsContent == null) {
        break missingId;
      }

      id = R.id.order_detail_refund_cl;
      ConstraintLayout orderDetailRefundCl = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailRefundCl == null) {
        break missingId;
      }

      id = R.id.refund_btn_bubble;
      SimpleDraweeView refundBtnBubble = ViewBindings.findChildViewById(rootView, id);
      if (refundBtnBubble == null) {
        break missingId;
      }

      id = R.id.space_help;
      Space spaceHelp = ViewBindings.findChildViewById(rootView, id);
      if (spaceHelp == null) {
        break missingId;
      }

      id = R.id.tv_reward_tips_content;
      TextView tvRewardTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTipsContent == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Twelve of them share the Button
      // type, so swapping two would still compile yet wire each field to the wrong view.
      return new ItemOrderFormPackageOperatorBinding((ConstraintLayout) rootView,
          btnOrderFormOperatorAccept, btnOrderFormOperatorComment, btnOrderFormOperatorGetGift,
          btnOrderFormOperatorGetRebate, btnOrderFormOperatorGetRedEnvelope,
          btnOrderFormOperatorRebuy, btnOrderFormOperatorReturn,
          btnOrderFormOperatorReturnProgress, btnOrderFormOperatorServiceProgress,
          btnOrderFormOperatorTrack, btnOrderFromOperatorCancel, btnOrderUrgeOrder,
          itemOrderFormButtonLl, lvAnchor, lvRewardTipsContent, orderDetailRefundCl, refundBtnBubble,
          spaceHelp, tvRewardTipsContent);
    }
    // getResourceName yields the id in its package:type/entry form, which the exception message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
