/*
 * Gives typed access to the views of the item_tangram_guesslike_two_module_card layout. Either
 * inflate overload creates the tree and delegates to bind, which finds each required child by id
 * in a fixed order and builds the binding through the private constructor. If any lookup fails,
 * bind throws and no binding is created. The root ConstraintLayout is stored twice, as rootView
 * and as viewSuggestTime.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemTangramGuesslikeTwoModuleCardBinding implements ViewBinding {
  /**
   * The card's root; the same object is also exposed publicly as viewSuggestTime.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivLiveTag;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final TextView suggestSaleDescOne;

  @NonNull
  public final TextView suggestSaleDescTwo;

  @NonNull
  public final SimpleDraweeView suggestSaleGoods1;

  @NonNull
  public final SimpleDraweeView suggestSaleGoods2;

  @NonNull
  public final TextView suggestSaleTitleOne;

  @NonNull
  public final TextView suggestSaleTitleTwo;

  /**
   * Filled by bind with the root view rather than a looked-up child, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout viewSuggestTime;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ItemTangramGuesslikeTwoModuleCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivLiveTag, @NonNull Space spaceLeft, @NonNull Space spaceRight,
      @NonNull TextView suggestSaleDescOne, @NonNull TextView suggestSaleDescTwo,
      @NonNull SimpleDraweeView suggestSaleGoods1, @NonNull SimpleDraweeView suggestSaleGoods2,
      @NonNull TextView suggestSaleTitleOne, @NonNull TextView suggestSaleTitleTwo,
      @NonNull ConstraintLayout viewSuggestTime) {
    this.rootView = rootView;
    this.ivLiveTag = ivLiveTag;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.suggestSaleDescOne = suggestSaleDescOne;
    this.suggestSaleDescTwo = suggestSaleDescTwo;
    this.suggestSaleGoods1 = suggestSaleGoods1;
    this.suggestSaleGoods2 = suggestSaleGoods2;
    this.suggestSaleTitleOne = suggestSaleTitleOne;
    this.suggestSaleTitleTwo = suggestSaleTitleTwo;
    this.viewSuggestTime = viewSuggestTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramGuesslikeTwoModuleCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramGuesslikeTwoModuleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the card's own root, not the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_tangram_guesslike_two_module_card, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramGuesslikeTwoModuleCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // If both the live tag and a later child are missing, the live tag's id is the one reported,
      // because it is checked first.
      id = R.id.iv_live_tag;
      SimpleDraweeView ivLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTag == null) {
        break missingId;
      }

      id = R.id.space_left;
      Space spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.suggest_sale_desc_one;
      TextView suggestSaleDescOne = ViewBindings.findChildViewById(rootView, id);
      if (suggestSaleDescOne == null) {
        break missingId;
      }

      id = R.id.suggest_sale_desc_two;
      TextView suggestSaleDescTwo = ViewBindings.findChildViewById(rootView, id);
      if (suggestSaleDescTwo == null) {
        break missingId;
      }

      id = R.id.suggest_sale_goods1;
      SimpleDraweeView suggestSaleGoods1 = ViewBindings.findChildViewById(rootView, id);
      if (suggestSaleGoods1 == null) {
        break missingId;
      }

      id = R.id.suggest_sale_goods2;
      SimpleDraweeView suggestSaleGoods2 = ViewBindings.findChildViewById(rootView, id);
      if (suggestSaleGoods2 == null) {
        break missingId;
      }

      id = R.id.suggest_sale_title_one;
      TextView suggestSaleTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (suggestSaleTitleOne == null) {
        break missingId;
      }

      id = R.id.suggest_sale_title_two;
      TextView suggestSaleTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (suggestSaleTitleTwo == null) {
        break missingId;
      }

      // The root is not searched for by id; it is used directly, which makes this field an alias
      // of rootView.
      ConstraintLayout viewSuggestTime = (ConstraintLayout) rootView;

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before the
      // constructor runs.
      return new ItemTangramGuesslikeTwoModuleCardBinding((ConstraintLayout) rootView, ivLiveTag,
          spaceLeft, spaceRight, suggestSaleDescOne, suggestSaleDescTwo, suggestSaleGoods1,
          suggestSaleGoods2, suggestSaleTitleOne, suggestSaleTitleTwo, viewSuggestTime);
    }
    // Only a break reaches this line, and id is whatever was assigned last. For example, a missing
    // suggest_sale_title_two leaves id at R.id.suggest_sale_title_two, which getResourceName turns
    // into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
