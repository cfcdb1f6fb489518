/*
 * Binds the item_refund_progress_already_comment layout, a LinearLayout root. It holds three
 * parallel groups of image, layout and text (good, just_so_so, no_good), a FlowLayout, framed and
 * linear containers, two TextViews and an included time block. bind makes fifteen child lookups in
 * field order, wraps the include in ViewTimeRefundProgressBinding and reuses the root as
 * llRefundProgress. Any missing id aborts the chain before construction, so the exception names
 * the first absent view and no partly filled binding is ever built.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

public final class ItemRefundProgressAlreadyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goodImg;

  @NonNull
  public final LinearLayout goodLl;

  @NonNull
  public final TextView goodTv;

  @NonNull
  public final ImageView justSoSoImg;

  @NonNull
  public final LinearLayout justSoSoLl;

  @NonNull
  public final TextView justSoSoTv;

  /**
   * Nested binding for the included time layout, not a raw View; its children are reached through
   * its own fields.
   */
  @NonNull
  public final ViewTimeRefundProgressBinding layoutTimeRefundProgress;

  /**
   * Same object as the root returned by getRoot; no separate child lookup backs it.
   */
  @NonNull
  public final LinearLayout llRefundProgress;

  @NonNull
  public final ImageView noGoodImg;

  @NonNull
  public final LinearLayout noGoodLl;

  @NonNull
  public final TextView noGoodTv;

  @NonNull
  public final FlowLayout reasonContainer;

  @NonNull
  public final FrameLayout refundTimeLl;

  @NonNull
  public final LinearLayout starToComment;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView userComment;

  private ItemRefundProgressAlreadyCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView goodImg, @NonNull LinearLayout goodLl, @NonNull TextView goodTv,
      @NonNull ImageView justSoSoImg, @NonNull LinearLayout justSoSoLl, @NonNull TextView justSoSoTv,
      @NonNull ViewTimeRefundProgressBinding layoutTimeRefundProgress,
      @NonNull LinearLayout llRefundProgress, @NonNull ImageView noGoodImg,
      @NonNull LinearLayout noGoodLl, @NonNull TextView noGoodTv,
      @NonNull FlowLayout reasonContainer, @NonNull FrameLayout refundTimeLl,
      @NonNull LinearLayout starToComment, @NonNull TextView textDesc,
      @NonNull TextView userComment) {
    this.rootView = rootView;
    this.goodImg = goodImg;
    this.goodLl = goodLl;
    this.goodTv = goodTv;
    this.justSoSoImg = justSoSoImg;
    this.justSoSoLl = justSoSoLl;
    this.justSoSoTv = justSoSoTv;
    this.layoutTimeRefundProgress = layoutTimeRefundProgress;
    this.llRefundProgress = llRefundProgress;
    this.noGoodImg = noGoodImg;
    this.noGoodLl = noGoodLl;
    this.noGoodTv = noGoodTv;
    this.reasonContainer = reasonContainer;
    this.refundTimeLl = refundTimeLl;
    this.starToComment = starToComment;
    this.textDesc = textDesc;
    this.userComment = userComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundProgressAlreadyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundProgressAlreadyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params. The manual add below runs only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_refund_progress_already_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundProgressAlreadyCommentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.good_img;
      ImageView goodImg = ViewBindings.findChildViewById(rootView, id);
      if (goodImg == null) {
        break missingId;
      }

      id = R.id.good_ll;
      LinearLayout goodLl = ViewBindings.findChildViewById(rootView, id);
      if (goodLl == null) {
        break missingId;
      }

      id = R.id.good_tv;
      TextView goodTv = ViewBindings.findChildViewById(rootView, id);
      if (goodTv == null) {
        break missingId;
      }

      id = R.id.just_so_so_img;
      ImageView justSoSoImg = ViewBindings.findChildViewById(rootView, id);
      if (justSoSoImg == null) {
        break missingId;
      }

      id = R.id.just_so_so_ll;
      LinearLayout justSoSoLl = ViewBindings.findChildViewById(rootView, id);
      if (justSoSoLl == null) {
        break missingId;
      }

      id = R.id.just_so_so_tv;
      TextView justSoSoTv = ViewBindings.findChildViewById(rootView, id);
      if (justSoSoTv == null) {
        break missingId;
      }

      // For the include, the lookup finds the included layout's root by the include id. Only its
      // presence is checked here before it is handed to the nested bind.
      id = R.id.layout_time_refund_progress;
      View layoutTimeRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeRefundProgress == null) {
        break missingId;
      }
      // Wrapping happens mid-chain, so the lookups after this point run only if the include was
      // found.
      ViewTimeRefundProgressBinding binding_layoutTimeRefundProgress = ViewTimeRefundProgressBinding.bind(layoutTimeRefundProgress);

      // The root is cast here rather than looked up, because llRefundProgress is the layout's
      // top-level view itself. A non-LinearLayout root fails here with ClassCastException.
      LinearLayout llRefundProgress = (LinearLayout) rootView;

      id = R.id.no_good_img;
      ImageView noGoodImg = ViewBindings.findChildViewById(rootView, id);
      if (noGoodImg == null) {
        break missingId;
      }

      id = R.id.no_good_ll;
      LinearLayout noGoodLl = ViewBindings.findChildViewById(rootView, id);
      if (noGoodLl == null) {
        break missingId;
      }

      id = R.id.no_good_tv;
      TextView noGoodTv = ViewBindings.findChildViewById(rootView, id);
      if (noGoodTv == null) {
        break missingId;
      }

      id = R.id.reason_container;
      FlowLayout reasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (reasonContainer == null) {
        break missingId;
      }

      id = R.id.refund_time_ll;
      FrameLayout refundTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (refundTimeLl == null) {
        break missingId;
      }

      id = R.id.star_to_comment;
      LinearLayout starToComment = ViewBindings.findChildViewById(rootView, id);
      if (starToComment == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.user_comment;
      TextView userComment = ViewBindings.findChildViewById(rootView, id);
      if (userComment == null) {
        break missingId;
      }

      // Example: if good_tv and user_comment are both missing, the chain breaks at good_tv, the
      // third lookup, and the message names that id. user_comment is never looked up.
      return new ItemRefundProgressAlreadyCommentBinding((LinearLayout) rootView, goodImg, goodLl,
          goodTv, justSoSoImg, justSoSoLl, justSoSoTv, binding_layoutTimeRefundProgress,
          llRefundProgress, noGoodImg, noGoodLl, noGoodTv, reasonContainer, refundTimeLl,
          starToComment, textDesc, userComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
