/*
 * Binds the item_red_envelope_list layout, whose root must be a FrameLayout, to final references
 * for eight required descendant views plus the root itself. inflate builds the view tree and
 * passes its root to bind. bind looks up each child by ID in a fixed order and returns a fully
 * populated instance, or throws naming the first ID it could not find. The root is exposed twice,
 * through getRoot and through the public redEnvelopeItemRoot field, and both refer to the same
 * object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.viewholder.view.RedEnvelopeTitleView;

public final class ItemRedEnvelopeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout allContainer;

  @NonNull
  public final FrameLayout flSuitableGoods;

  @NonNull
  public final TextView redEnvelopeItemCondition;

  @NonNull
  public final LinearLayout redEnvelopeItemConditionContainer;

  @NonNull
  public final ImageView redEnvelopeItemConditionMore;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it, so it has no
   * lookup of its own.
   */
  @NonNull
  public final FrameLayout redEnvelopeItemRoot;

  @NonNull
  public final View redEnvelopeItemSelected;

  @NonNull
  public final TextView redEnvelopeItemUnuseReason;

  @NonNull
  public final RedEnvelopeTitleView redEnvelopeTitleView;

  /**
   * Private, so instances come only from bind; arguments must stay in the order bind passes them.
   */
  private ItemRedEnvelopeListBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout allContainer, @NonNull FrameLayout flSuitableGoods,
      @NonNull TextView redEnvelopeItemCondition,
      @NonNull LinearLayout redEnvelopeItemConditionContainer,
      @NonNull ImageView redEnvelopeItemConditionMore, @NonNull FrameLayout redEnvelopeItemRoot,
      @NonNull View redEnvelopeItemSelected, @NonNull TextView redEnvelopeItemUnuseReason,
      @NonNull RedEnvelopeTitleView redEnvelopeTitleView) {
    this.rootView = rootView;
    this.allContainer = allContainer;
    this.flSuitableGoods = flSuitableGoods;
    this.redEnvelopeItemCondition = redEnvelopeItemCondition;
    this.redEnvelopeItemConditionContainer = redEnvelopeItemConditionContainer;
    this.redEnvelopeItemConditionMore = redEnvelopeItemConditionMore;
    this.redEnvelopeItemRoot = redEnvelopeItemRoot;
    this.redEnvelopeItemSelected = redEnvelopeItemSelected;
    this.redEnvelopeItemUnuseReason = redEnvelopeItemUnuseReason;
    this.redEnvelopeTitleView = redEnvelopeTitleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedEnvelopeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedEnvelopeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the call returns the inflated root rather than the parent;
    // a non-null parent still supplies its layout params, and attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_red_envelope_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedEnvelopeListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw, with id holding
    // the ID of the failed lookup.
    missingId: {
      id = R.id.all_container;
      RelativeLayout allContainer = ViewBindings.findChildViewById(rootView, id);
      if (allContainer == null) {
        break missingId;
      }

      id = R.id.fl_suitable_goods;
      FrameLayout flSuitableGoods = ViewBindings.findChildViewById(rootView, id);
      if (flSuitableGoods == null) {
        break missingId;
      }

      id = R.id.red_envelope_item_condition;
      TextView redEnvelopeItemCondition = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeItemCondition == null) {
        break missingId;
      }

      id = R.id.red_envelope_item_condition_container;
      LinearLayout redEnvelopeItemConditionContainer = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeItemConditionContainer == null) {
        break missingId;
      }

      id = R.id.red_envelope_item_condition_more;
      ImageView redEnvelopeItemConditionMore = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeItemConditionMore == null) {
        break missingId;
      }

      // The root is reused directly, so this reference needs no null check and can never be
      // reported as missing; the cast throws ClassCastException if the layout root is not a
      // FrameLayout.
      FrameLayout redEnvelopeItemRoot = (FrameLayout) rootView;

      id = R.id.red_envelope_item_selected;
      View redEnvelopeItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeItemSelected == null) {
        break missingId;
      }

      id = R.id.red_envelope_item_unuse_reason;
      TextView redEnvelopeItemUnuseReason = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeItemUnuseReason == null) {
        break missingId;
      }

      // A lookup result is cast to its declared type when assigned, so a view with this ID that is
      // not a RedEnvelopeTitleView fails here with ClassCastException.
      id = R.id.red_envelope_title_view;
      RedEnvelopeTitleView redEnvelopeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeTitleView == null) {
        break missingId;
      }

      return new ItemRedEnvelopeListBinding((FrameLayout) rootView, allContainer, flSuitableGoods,
          redEnvelopeItemCondition, redEnvelopeItemConditionContainer, redEnvelopeItemConditionMore,
          redEnvelopeItemRoot, redEnvelopeItemSelected, redEnvelopeItemUnuseReason,
          redEnvelopeTitleView);
    }
    // Converts the integer ID to a readable name of the form package:id/entry; for example, if
    // all_container is absent the message ends in id/all_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
