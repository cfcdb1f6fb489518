/*
 * Binds the views of the after-sale record item layout to typed fields, so callers can reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass the new root to
 * bind. bind looks up each required child by ID in a fixed order and builds the instance through
 * the private constructor, so every public field is non-null once an instance exists. If any child
 * is absent, bind throws instead of returning a partial binding. The root must be a
 * ConstraintLayout, and it is exposed both through getRoot and as personRefundGoodsRootView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * Instances come only from bind, because the constructor is private; all fields are final and set
 * once there.
 */
public final class ItemAfterSaleRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentBtn;

  @NonNull
  public final View divider1;

  @NonNull
  public final View dividerCommentEntrance;

  @NonNull
  public final View dividerMoneyRefundRecord;

  @NonNull
  public final LinearLayout imgLl;

  @NonNull
  public final ImageView ivQuickRefundRecord;

  /**
   * Not found by ID lookup: bind fills it with the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout personRefundGoodsRootView;

  @NonNull
  public final LinearLayout refundStatusDesc;

  @NonNull
  public final SimpleDraweeView sdvSku1RefundRecord;

  @NonNull
  public final SimpleDraweeView sdvSku2RefundRecord;

  @NonNull
  public final SimpleDraweeView sdvSku3RefundRecord;

  @NonNull
  public final TextView skuCount;

  @NonNull
  public final LinearLayout skuCountLl;

  @NonNull
  public final TextView skuDesc;

  @NonNull
  public final LinearLayout skuInfoLl;

  @NonNull
  public final TextView skuRefundMoney;

  @NonNull
  public final TextView skuTitle;

  @NonNull
  public final TextView tvApplyIdRefundRecord;

  @NonNull
  public final TextView tvMoneyRefundRecord;

  @NonNull
  public final TextView tvStatusRefundRecord;

  @NonNull
  public final TextView tvStatusRefundRecordDesc;

  @NonNull
  public final TextView tvTimeRefundRecord;

  @NonNull
  public final TextView tvTypeRefundRecord;

  /**
   * Stores each argument unchanged; bind is the only caller, and it passes only views it has
   * already checked for null.
   */
  private ItemAfterSaleRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentBtn, @NonNull View divider1, @NonNull View dividerCommentEntrance,
      @NonNull View dividerMoneyRefundRecord, @NonNull LinearLayout imgLl,
      @NonNull ImageView ivQuickRefundRecord, @NonNull ConstraintLayout personRefundGoodsRootView,
      @NonNull LinearLayout refundStatusDesc, @NonNull SimpleDraweeView sdvSku1RefundRecord,
      @NonNull SimpleDraweeView sdvSku2RefundRecord,
      @NonNull SimpleDraweeView sdvSku3RefundRecord, @NonNull TextView skuCount,
      @NonNull LinearLayout skuCountLl, @NonNull TextView skuDesc,
      @NonNull LinearLayout skuInfoLl, @NonNull TextView skuRefundMoney,
      @NonNull TextView skuTitle, @NonNull TextView tvApplyIdRefundRecord,
      @NonNull TextView tvMoneyRefundRecord, @NonNull TextView tvStatusRefundRecord,
      @NonNull TextView tvStatusRefundRecordDesc, @NonNull TextView tvTimeRefundRecord,
      @NonNull TextView tvTypeRefundRecord) {
    this.rootView = rootView;
    this.commentBtn = commentBtn;
    this.divider1 = divider1;
    this.dividerCommentEntrance = dividerCommentEntrance;
    this.dividerMoneyRefundRecord = dividerMoneyRefundRecord;
    this.imgLl = imgLl;
    this.ivQuickRefundRecord = ivQuickRefundRecord;
    this.personRefundGoodsRootView = personRefundGoodsRootView;
    this.refundStatusDesc = refundStatusDesc;
    this.sdvSku1RefundRecord = sdvSku1RefundRecord;
    this.sdvSku2RefundRecord = sdvSku2RefundRecord;
    this.sdvSku3RefundRecord = sdvSku3RefundRecord;
    this.skuCount = skuCount;
    this.skuCountLl = skuCountLl;
    this.skuDesc = skuDesc;
    this.skuInfoLl = skuInfoLl;
    this.skuRefundMoney = skuRefundMoney;
    this.skuTitle = skuTitle;
    this.tvApplyIdRefundRecord = tvApplyIdRefundRecord;
    this.tvMoneyRefundRecord = tvMoneyRefundRecord;
    this.tvStatusRefundRecord = tvStatusRefundRecord;
    this.tvStatusRefundRecordDesc = tvStatusRefundRecordDesc;
    this.tvTimeRefundRecord = tvTimeRefundRecord;
    this.tvTypeRefundRecord = tvTypeRefundRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAfterSaleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAfterSaleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build matching LayoutParams while
    // inflate returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_after_sale_record, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; with attachToParent true, parent must be
      // non-null or this call throws NullPointerException.
      parent.addView(root);
    }
    // bind may throw if the layout lacks a required view; when attachToParent is true, the root
    // has already been added to parent by that point.
    return bind(root);
  }

  @NonNull
  public static ItemAfterSaleRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Each lookup sets id before searching, so a break always leaves the ID of the view that
    // failed. Because checks run in this fixed order, only the first missing view is reported: if
    // sku_count and sku_title are both absent, the block exits at sku_count.
    missingId: {
      id = R.id.comment_btn;
      // Returns null when no descendant has this ID; a view of another class under the ID fails at
      // this assignment with ClassCastException instead.
      TextView commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_comment_entrance;
      View dividerCommentEntrance = ViewBindings.findChildViewById(rootView, id);
      if (dividerCommentEntrance == null) {
        break missingId;
      }

      id = R.id.divider_money_refund_record;
      View dividerMoneyRefundRecord = ViewBindings.findChildViewById(rootView, id);
      if (dividerMoneyRefundRecord == null) {
        break missingId;
      }

      id = R.id.img_ll;
      LinearLayout imgLl = ViewBindings.findChildViewById(rootView, id);
      if (imgLl == null) {
        break missingId;
      }

      id = R.id.iv_quick_refund_record;
      ImageView ivQuickRefundRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickRefundRecord == null) {
        break missingId;
      }

      // The root itself serves as this view, since findChildViewById searches only the root's
      // children and would not match the root. The cast throws ClassCastException if the root is
      // not a ConstraintLayout, but only after the six lookups above have passed.
      ConstraintLayout personRefundGoodsRootView = (ConstraintLayout) rootView;

      id = R.id.refund_status_desc;
      LinearLayout refundStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (refundStatusDesc == null) {
        break missingId;
      }

      id = R.id.sdv_sku1_refund_record;
      SimpleDraweeView sdvSku1RefundRecord = ViewBindings.findChildViewById(rootView, id);
      if (sdvSku1RefundRecord == null) {
        break missingId;
      }

      id = R.id.sdv_sku2_refund_record;
      SimpleDraweeView sdvSku2RefundRecord = ViewBindings.findChildViewById(rootView, id);
      if (sdvSku2RefundRecord == null) {
        break missingId;
      }

      id = R.id.sdv_sku3_refund_record;
      SimpleDraweeView sdvSku3RefundRecord = ViewBindings.findChildViewById(rootView, id);
      if (sdvSku3RefundRecord == null) {
        break missingId;
      }

      id = R.id.sku_count;
      TextView skuCount = ViewBindings.findChildViewById(rootView, id);
      if (skuCount == null) {
        break missingId;
      }

      id = R.id.sku_count_ll;
      LinearLayout skuCountLl = ViewBindings.findChildViewById(rootView, id);
      if (skuCountLl == null) {
        break missingId;
      }

      id = R.id.sku_desc;
      TextView skuDesc = ViewBindings.findChildViewById(rootView, id);
      if (skuDesc == null) {
        break missingId;
      }

      id = R.id.sku_info_ll;
      LinearLayout skuInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (skuInfoLl == null) {
        break missingId;
      }

      id = R.id.sku_refund_money;
      TextView skuRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (skuRefundMoney == null) {
        break missingId;
      }

      id = R.id.sku_title;
      TextView skuTitle = ViewBindings.findChildViewById(rootView, id);
      if (skuTitle == null) {
        break missingId;
      }

      id = R.id.tv_apply_id_refund_record;
      TextView tvApplyIdRefundRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyIdRefundRecord == null) {
        break missingId;
      }

      id = R.id.tv_money_refund_record;
      TextView tvMoneyRefundRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyRefundRecord == null) {
        break missingId;
      }

      id = R.id.tv_status_refund_record;
      TextView tvStatusRefundRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusRefundRecord == null) {
        break missingId;
      }

      id = R.id.tv_status_refund_record_desc;
      TextView tvStatusRefundRecordDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusRefundRecordDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_refund_record;
      TextView tvTimeRefundRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRefundRecord == null) {
        break missingId;
      }

      id = R.id.tv_type_refund_record;
      TextView tvTypeRefundRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeRefundRecord == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; the root is passed twice, as rootView and as
      // personRefundGoodsRootView.
      return new ItemAfterSaleRecordBinding((ConstraintLayout) rootView, commentBtn, divider1,
          dividerCommentEntrance, dividerMoneyRefundRecord, imgLl, ivQuickRefundRecord,
          personRefundGoodsRootView, refundStatusDesc, sdvSku1RefundRecord, sdvSku2RefundRecord,
          sdvSku3RefundRecord, skuCount, skuCountLl, skuDesc, skuInfoLl, skuRefundMoney, skuTitle,
          tvApplyIdRefundRecord, tvMoneyRefundRecord, tvStatusRefundRecord,
          tvStatusRefundRecordDesc, tvTimeRefundRecord, tvTypeRefundRecord);
    }
    // Turns the numeric ID into its full name of the form package:id/entry; for a missing
    // sku_count, the message ends in id/sku_count.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the message even though no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
