/*
 * Connects the item_lottery_record layout to typed fields for its ConstraintLayout root and six
 * children: a plain View, a LinearLayout, a Fresco SimpleDraweeView and three TextViews. The
 * inflate overloads create the tree, attach it to a parent only on request, and then call bind.
 * bind finds the children one by one and builds the binding, or throws on the first id it cannot
 * find. Callers reach the children only through the public final fields.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemLotteryRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id and callers get only
   * View methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout noMoreHint;

  @NonNull
  public final TextView prizeHint;

  @NonNull
  public final SimpleDraweeView prizeImg;

  @NonNull
  public final TextView prizeName;

  @NonNull
  public final TextView tag;

  /**
   * The parameter order here must match the argument order in bind, since four parameters share
   * the TextView and View types.
   */
  private ItemLotteryRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull LinearLayout noMoreHint, @NonNull TextView prizeHint,
      @NonNull SimpleDraweeView prizeImg, @NonNull TextView prizeName, @NonNull TextView tag) {
    this.rootView = rootView;
    this.line = line;
    this.noMoreHint = noMoreHint;
    this.prizeHint = prizeHint;
    this.prizeImg = prizeImg;
    this.prizeName = prizeName;
    this.tag = tag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root, not the parent, reaches bind; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_lottery_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryRecordBinding bind(@NonNull View rootView) {
    // id holds the first required view that is looked up, used in the error if it is missing.
    int id;
    missingId: {
      // Lookups run in field order. If prize_img is absent, line, no_more_hint and prize_hint have
      // already been found, and id is left at prize_img for the error.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.no_more_hint;
      LinearLayout noMoreHint = ViewBindings.findChildViewById(rootView, id);
      if (noMoreHint == null) {
        break missingId;
      }

      id = R.id.prize_hint;
      TextView prizeHint = ViewBindings.findChildViewById(rootView, id);
      if (prizeHint == null) {
        break missingId;
      }

      id = R.id.prize_img;
      SimpleDraweeView prizeImg = ViewBindings.findChildViewById(rootView, id);
      if (prizeImg == null) {
        break missingId;
      }

      id = R.id.prize_name;
      TextView prizeName = ViewBindings.findChildViewById(rootView, id);
      if (prizeName == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The only successful exit; the root is cast to ConstraintLayout, which the layout's root
      // must be.
      return new ItemLotteryRecordBinding((ConstraintLayout) rootView, line, noMoreHint, prizeHint,
          prizeImg, prizeName, tag);
    }
    // The message carries the resource name of the failed id rather than its number, which makes a
    // layout mismatch easy to spot in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
