/*
 * Holds direct references to the views of a two-record order layout, so callers use fields instead
 * of repeated lookups. The inflate overloads load the layout, optionally add it to a parent, and
 * pass the root to bind. bind finds each of the twelve child views by id and builds the holder
 * only when all of them are present. Each field is final and set once in the private constructor,
 * so a holder always matches one inflated view tree. A missing child stops binding with a
 * NullPointerException that names that view's resource.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.commidityinfo.atmosphere.FormatCountDownTextView;

public final class ItemGoodDetailOrderRecordDualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which applies visibility to the views it references. It is found by
   * id like any other child, so the layout must contain it for bind to succeed.
   */
  @NonNull
  public final Group groupRecordItem2;

  @NonNull
  public final SimpleDraweeView sdvRecordAvatar1;

  @NonNull
  public final SimpleDraweeView sdvRecordAvatar2;

  @NonNull
  public final TextView tvOrderTime1;

  @NonNull
  public final TextView tvOrderTime2;

  @NonNull
  public final TextView tvRecordNickname1;

  @NonNull
  public final TextView tvRecordNickname2;

  @NonNull
  public final TextView tvSingleOrderNow1;

  @NonNull
  public final TextView tvSingleOrderNow2;

  @NonNull
  public final FormatCountDownTextView tvWelfareLeftTime1;

  @NonNull
  public final FormatCountDownTextView tvWelfareLeftTime2;

  @NonNull
  public final View viewDualDivider;

  private ItemGoodDetailOrderRecordDualBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupRecordItem2, @NonNull SimpleDraweeView sdvRecordAvatar1,
      @NonNull SimpleDraweeView sdvRecordAvatar2, @NonNull TextView tvOrderTime1,
      @NonNull TextView tvOrderTime2, @NonNull TextView tvRecordNickname1,
      @NonNull TextView tvRecordNickname2, @NonNull TextView tvSingleOrderNow1,
      @NonNull TextView tvSingleOrderNow2, @NonNull FormatCountDownTextView tvWelfareLeftTime1,
      @NonNull FormatCountDownTextView tvWelfareLeftTime2, @NonNull View viewDualDivider) {
    this.rootView = rootView;
    this.groupRecordItem2 = groupRecordItem2;
    this.sdvRecordAvatar1 = sdvRecordAvatar1;
    this.sdvRecordAvatar2 = sdvRecordAvatar2;
    this.tvOrderTime1 = tvOrderTime1;
    this.tvOrderTime2 = tvOrderTime2;
    this.tvRecordNickname1 = tvRecordNickname1;
    this.tvRecordNickname2 = tvRecordNickname2;
    this.tvSingleOrderNow1 = tvSingleOrderNow1;
    this.tvSingleOrderNow2 = tvSingleOrderNow2;
    this.tvWelfareLeftTime1 = tvWelfareLeftTime1;
    this.tvWelfareLeftTime2 = tvWelfareLeftTime2;
    this.viewDualDivider = viewDualDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodDetailOrderRecordDualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodDetailOrderRecordDualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means LayoutInflater uses parent only to build the root's LayoutParams, and
    // the attach below is done by hand. When attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_good_detail_order_record_dual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodDetailOrderRecordDualBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing child view, leaving its id in id.
    int id;
    missingId: {
      id = R.id.group_record_item_2;
      Group groupRecordItem2 = ViewBindings.findChildViewById(rootView, id);
      if (groupRecordItem2 == null) {
        break missingId;
      }

      id = R.id.sdv_record_avatar_1;
      SimpleDraweeView sdvRecordAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (sdvRecordAvatar1 == null) {
        break missingId;
      }

      id = R.id.sdv_record_avatar_2;
      SimpleDraweeView sdvRecordAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (sdvRecordAvatar2 == null) {
        break missingId;
      }

      // Lookups run in field order, and only the first absent id is reported. For example, if
      // tv_order_time_1 and view_dual_divider are both missing, binding stops here and the message
      // names tv_order_time_1.
      id = R.id.tv_order_time_1;
      TextView tvOrderTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime1 == null) {
        break missingId;
      }

      id = R.id.tv_order_time_2;
      TextView tvOrderTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime2 == null) {
        break missingId;
      }

      id = R.id.tv_record_nickname_1;
      TextView tvRecordNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNickname1 == null) {
        break missingId;
      }

      id = R.id.tv_record_nickname_2;
      TextView tvRecordNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNickname2 == null) {
        break missingId;
      }

      id = R.id.tv_single_order_now_1;
      TextView tvSingleOrderNow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleOrderNow1 == null) {
        break missingId;
      }

      id = R.id.tv_single_order_now_2;
      TextView tvSingleOrderNow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleOrderNow2 == null) {
        break missingId;
      }

      id = R.id.tv_welfare_left_time_1;
      // findChildViewById returns a generic type, so the cast to FormatCountDownTextView happens
      // at this assignment. A view with this id but of another type throws ClassCastException
      // instead of the missing-view error.
      FormatCountDownTextView tvWelfareLeftTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareLeftTime1 == null) {
        break missingId;
      }

      id = R.id.tv_welfare_left_time_2;
      FormatCountDownTextView tvWelfareLeftTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareLeftTime2 == null) {
        break missingId;
      }

      id = R.id.view_dual_divider;
      View viewDualDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDualDivider == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The ConstraintLayout cast comes last, so a
      // root of another type fails with ClassCastException only after every child was found.
      return new ItemGoodDetailOrderRecordDualBinding((ConstraintLayout) rootView, groupRecordItem2,
          sdvRecordAvatar1, sdvRecordAvatar2, tvOrderTime1, tvOrderTime2, tvRecordNickname1,
          tvRecordNickname2, tvSingleOrderNow1, tvSingleOrderNow2, tvWelfareLeftTime1,
          tvWelfareLeftTime2, viewDualDivider);
    }
    // getResourceName turns the stored id into its package:type/entry name, so the message ends
    // with id/ and the entry, such as id/tv_order_time_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
