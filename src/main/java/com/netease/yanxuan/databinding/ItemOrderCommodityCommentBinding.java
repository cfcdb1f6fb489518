/*
 * Binds the views of the item_order_commodity_comment layout, whose root is a LinearLayout, to
 * typed final fields, so callers reach each child without doing their own lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind resolves all nineteen child ids in a
 * fixed order, then either builds the binding or throws when any one is absent. The binding holds
 * no other state: each field refers to the same view for the binding's whole life, and getRoot
 * returns the view that was inflated or passed to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.orderform.view.CommodityAppendCommentView;
import com.netease.yanxuan.module.orderform.view.CommodityFirstCommentView;

/**
 * Instances come only from bind, because the constructor is private, so a binding never exists
 * with a null field.
 */
public final class ItemOrderCommodityCommentBinding implements ViewBinding {
  /**
   * The layout's top-level view is kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommodityAppendCommentView append;

  @NonNull
  public final TextView btnCommentShare;

  @NonNull
  public final Button btnDeleteComment;

  @NonNull
  public final Button btnOrderComment;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final LinearLayout customerServiceEntry;

  /**
   * The assignment from the generic findChildViewById in bind is the only type check, so a view of
   * another type under R.id.first fails there with a ClassCastException.
   */
  @NonNull
  public final CommodityFirstCommentView first;

  @NonNull
  public final LinearLayout llCommentOperation;

  @NonNull
  public final LinearLayout llCommentShare;

  @NonNull
  public final LinearLayout lvRewardTipsContent;

  @NonNull
  public final SimpleDraweeView picCommentShare;

  @NonNull
  public final LinearLayout refundRecordEntry;

  @NonNull
  public final TextView remark;

  @NonNull
  public final ConstraintLayout remarkContainer;

  @NonNull
  public final View remarkContainerDivider;

  @NonNull
  public final TextView showComment;

  @NonNull
  public final TextView tvRewardTipsContent;

  @NonNull
  public final View vCommentOperationSeparateLine;

  @NonNull
  public final View vCommentOperationShareLine;

  /**
   * Only stores views that bind has already resolved and does no lookup or checking of its own, so
   * bind must pass the arguments in exactly this order.
   */
  private ItemOrderCommodityCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CommodityAppendCommentView append, @NonNull TextView btnCommentShare,
      @NonNull Button btnDeleteComment, @NonNull Button btnOrderComment,
      @NonNull LinearLayout commentContainer, @NonNull LinearLayout customerServiceEntry,
      @NonNull CommodityFirstCommentView first, @NonNull LinearLayout llCommentOperation,
      @NonNull LinearLayout llCommentShare, @NonNull LinearLayout lvRewardTipsContent,
      @NonNull SimpleDraweeView picCommentShare, @NonNull LinearLayout refundRecordEntry,
      @NonNull TextView remark, @NonNull ConstraintLayout remarkContainer,
      @NonNull View remarkContainerDivider, @NonNull TextView showComment,
      @NonNull TextView tvRewardTipsContent, @NonNull View vCommentOperationSeparateLine,
      @NonNull View vCommentOperationShareLine) {
    this.rootView = rootView;
    this.append = append;
    this.btnCommentShare = btnCommentShare;
    this.btnDeleteComment = btnDeleteComment;
    this.btnOrderComment = btnOrderComment;
    this.commentContainer = commentContainer;
    this.customerServiceEntry = customerServiceEntry;
    this.first = first;
    this.llCommentOperation = llCommentOperation;
    this.llCommentShare = llCommentShare;
    this.lvRewardTipsContent = lvRewardTipsContent;
    this.picCommentShare = picCommentShare;
    this.refundRecordEntry = refundRecordEntry;
    this.remark = remark;
    this.remarkContainer = remarkContainer;
    this.remarkContainerDivider = remarkContainerDivider;
    this.showComment = showComment;
    this.tvRewardTipsContent = tvRewardTipsContent;
    this.vCommentOperationSeparateLine = vCommentOperationSeparateLine;
    this.vCommentOperationShareLine = vCommentOperationShareLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from its layout_ attributes until it is added to
   * a container.
   */
  @NonNull
  public static ItemOrderCommodityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to supply LayoutParams, since attachToRoot is always
   * false here; attaching is done by addView instead. parent must be non-null when attachToParent
   * is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static ItemOrderCommodityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_commodity_comment, parent, false);
    // Attaching after inflation keeps root as the inflated view; letting the inflater attach would
    // make it return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches the layout, including one inflated elsewhere; rootView
   * must itself be a LinearLayout and must contain every required id.
   */
  @NonNull
  public static ItemOrderCommodityCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // This is a labeled block: the first null lookup breaks out with id still holding the failing
    // id, which skips the remaining lookups and the constructor, and only a full run reaches the
    // return inside.
    missingId: {
      id = R.id.append;
      // ViewBindings.findChildViewById searches rootView's children, not rootView itself, and
      // returns null when nothing matches, which is the only failure checked here.
      CommodityAppendCommentView append = ViewBindings.findChildViewById(rootView, id);
      if (append == null) {
        break missingId;
      }

      id = R.id.btn_comment_share;
      TextView btnCommentShare = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentShare == null) {
        break missingId;
      }

      id = R.id.btn_delete_comment;
      Button btnDeleteComment = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteComment == null) {
        break missingId;
      }

      id = R.id.btn_order_comment;
      Button btnOrderComment = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderComment == null) {
        break missingId;
      }

      id = R.id.comment_container;
      LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.customer_service_entry;
      LinearLayout customerServiceEntry = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceEntry == null) {
        break missingId;
      }

      id = R.id.first;
      CommodityFirstCommentView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.ll_comment_operation;
      LinearLayout llCommentOperation = ViewBindings.findChildViewById(rootView, id);
      if (llCommentOperation == null) {
        break missingId;
      }

      id = R.id.ll_comment_share;
      LinearLayout llCommentShare = ViewBindings.findChildViewById(rootView, id);
      if (llCommentShare == null) {
        break missingId;
      }

      id = R.id.lv_reward_tips_content;
      LinearLayout lvRewardTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (lvRewardTipsContent == null) {
        break missingId;
      }

      id = R.id.pic_comment_share;
      SimpleDraweeView picCommentShare = ViewBindings.findChildViewById(rootView, id);
      if (picCommentShare == null) {
        break missingId;
      }

      id = R.id.refund_record_entry;
      LinearLayout refundRecordEntry = ViewBindings.findChildViewById(rootView, id);
      if (refundRecordEntry == null) {
        break missingId;
      }

      // If this id were absent, the twelve lookups above would already have succeeded, and id
      // would be R.id.remark at the break, so the message names remark and none of the later
      // views.
      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remark_container;
      ConstraintLayout remarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (remarkContainer == null) {
        break missingId;
      }

      id = R.id.remark_container_divider;
      View remarkContainerDivider = ViewBindings.findChildViewById(rootView, id);
      if (remarkContainerDivider == null) {
        break missingId;
      }

      id = R.id.show_comment;
      TextView showComment = ViewBindings.findChildViewById(rootView, id);
      if (showComment == null) {
        break missingId;
      }

      id = R.id.tv_reward_tips_content;
      TextView tvRewardTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTipsContent == null) {
        break missingId;
      }

      id = R.id.v_comment_operation_separate_line;
      View vCommentOperationSeparateLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommentOperationSeparateLine == null) {
        break missingId;
      }

      id = R.id.v_comment_operation_share_line;
      View vCommentOperationShareLine = ViewBindings.findChildViewById(rootView, id);
      if (vCommentOperationShareLine == null) {
        break missingId;
      }

      // Nothing above checks this cast, so a root that is not a LinearLayout fails here with a
      // ClassCastException even after all nineteen children were found.
      return new ItemOrderCommodityCommentBinding((LinearLayout) rootView, append, btnCommentShare,
          btnDeleteComment, btnOrderComment, commentContainer, customerServiceEntry, first,
          llCommentOperation, llCommentShare, lvRewardTipsContent, picCommentShare,
          refundRecordEntry, remark, remarkContainer, remarkContainerDivider, showComment,
          tvRewardTipsContent, vCommentOperationSeparateLine, vCommentOperationShareLine);
    }
    // getResourceName turns the stored int into its package:type/entry name, and throws
    // Resources.NotFoundException itself if id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return contract for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
