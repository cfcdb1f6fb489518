/*
 * Wraps the item_refund_progress_pre_comment layout, exposing three parallel view groups (good,
 * justSoSo and noGood), each a LinearLayout, an ImageView and a TextView. It also exposes an
 * included time section, preCommentLl, refundTimeLl and textDesc. Either inflate overload passes
 * the inflated root to bind. bind finds thirteen views by id, wraps the time section in
 * ViewTimeRefundProgressBinding and reuses the root as llRefundProgressPreComment. A returned
 * object has no null field, since any missing id makes bind throw instead.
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

public final class ItemRefundProgressPreCommentBinding implements ViewBinding {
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
   * A nested binding for the included time section, built by ViewTimeRefundProgressBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final ViewTimeRefundProgressBinding layoutTimeRefundProgress;

  /**
   * Not found by id; bind assigns it the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llRefundProgressPreComment;

  @NonNull
  public final ImageView noGoodImg;

  @NonNull
  public final LinearLayout noGoodLl;

  @NonNull
  public final TextView noGoodTv;

  @NonNull
  public final LinearLayout preCommentLl;

  /**
   * Typed as a FrameLayout; if the view with id refund_time_ll is some other type, the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout refundTimeLl;

  @NonNull
  public final TextView textDesc;

  /**
   * Reached only from bind, after all thirteen lookups and the nested bind have succeeded.
   */
  private ItemRefundProgressPreCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView goodImg, @NonNull LinearLayout goodLl, @NonNull TextView goodTv,
      @NonNull ImageView justSoSoImg, @NonNull LinearLayout justSoSoLl,
      @NonNull TextView justSoSoTv, @NonNull ViewTimeRefundProgressBinding layoutTimeRefundProgress,
      @NonNull LinearLayout llRefundProgressPreComment, @NonNull ImageView noGoodImg,
      @NonNull LinearLayout noGoodLl, @NonNull TextView noGoodTv,
      @NonNull LinearLayout preCommentLl, @NonNull FrameLayout refundTimeLl,
      @NonNull TextView textDesc) {
    this.rootView = rootView;
    this.goodImg = goodImg;
    this.goodLl = goodLl;
    this.goodTv = goodTv;
    this.justSoSoImg = justSoSoImg;
    this.justSoSoLl = justSoSoLl;
    this.justSoSoTv = justSoSoTv;
    this.layoutTimeRefundProgress = layoutTimeRefundProgress;
    this.llRefundProgressPreComment = llRefundProgressPreComment;
    this.noGoodImg = noGoodImg;
    this.noGoodLl = noGoodLl;
    this.noGoodTv = noGoodTv;
    this.preCommentLl = preCommentLl;
    this.refundTimeLl = refundTimeLl;
    this.textDesc = textDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundProgressPreCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller must add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundProgressPreCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout parameters only; the view is attached on the next lines,
    // and only if requested.
    View root = inflater.inflate(R.layout.item_refund_progress_pre_comment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws for the first id, in the order below, that has no view under rootView; later ids are
   * not checked once one fails.
   */
  @NonNull
  public static ItemRefundProgressPreCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw after this block with id still set to the
    // failed lookup.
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

      id = R.id.layout_time_refund_progress;
      View layoutTimeRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeRefundProgress == null) {
        break missingId;
      }
      // The nested bind runs between the justSoSo and noGood lookups, and an exception it throws
      // is not caught here.
      ViewTimeRefundProgressBinding binding_layoutTimeRefundProgress = ViewTimeRefundProgressBinding.bind(layoutTimeRefundProgress);

      // No lookup, so id is untouched; a root that is not a LinearLayout fails this cast with a
      // ClassCastException.
      LinearLayout llRefundProgressPreComment = (LinearLayout) rootView;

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

      id = R.id.pre_comment_ll;
      LinearLayout preCommentLl = ViewBindings.findChildViewById(rootView, id);
      if (preCommentLl == null) {
        break missingId;
      }

      id = R.id.refund_time_ll;
      FrameLayout refundTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (refundTimeLl == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      return new ItemRefundProgressPreCommentBinding((LinearLayout) rootView, goodImg, goodLl,
          goodTv, justSoSoImg, justSoSoLl, justSoSoTv, binding_layoutTimeRefundProgress,
          llRefundProgressPreComment, noGoodImg, noGoodLl, noGoodTv, preCommentLl, refundTimeLl,
          textDesc);
    }
    // Example: if no_good_img and text_desc are both absent, no_good_img is checked first, so only
    // its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
