/*
 * Gives typed access to the views of the item_tangram_guesslike_timebuy_card layout, so callers
 * can reach them without repeated id lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves every required child by id, casts the root to ConstraintLayout
 * and hands everything to the private constructor. A binding therefore exists only when every
 * child was found; otherwise bind throws before any object is built. The root also fills
 * viewSuggestTime, so that field and getRoot return the same layout.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.StrikeThroughTextView;
import com.netease.yanxuan.module.home.newrecommend.view.NewTimeCountDownView;

public final class ItemTangramGuesslikeTimebuyCardBinding implements ViewBinding {
  /**
   * Root of the card; getRoot returns it, and bind stores the same object in viewSuggestTime.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewTimeCountDownView suggestSaleCountDown;

  @NonNull
  public final TextView suggestSaleDesc;

  @NonNull
  public final SimpleDraweeView suggestSaleGoods1;

  @NonNull
  public final SimpleDraweeView suggestSaleGoods2;

  @NonNull
  public final TextView suggestSaleTitle;

  @NonNull
  public final TextView tvActualPrice1;

  @NonNull
  public final TextView tvActualPrice2;

  @NonNull
  public final StrikeThroughTextView tvOriginPrice1;

  @NonNull
  public final StrikeThroughTextView tvOriginPrice2;

  @NonNull
  public final View viewGradientBg;

  @NonNull
  public final View viewPriceCoverLeft;

  /**
   * Not a separate child: bind assigns the root view itself here, so visibility or padding set
   * through this field applies to the whole card.
   */
  @NonNull
  public final ConstraintLayout viewSuggestTime;

  /**
   * Private, so bind is the only way to get an instance, and every field has been null-checked
   * before it is stored.
   */
  private ItemTangramGuesslikeTimebuyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewTimeCountDownView suggestSaleCountDown, @NonNull TextView suggestSaleDesc,
      @NonNull SimpleDraweeView suggestSaleGoods1, @NonNull SimpleDraweeView suggestSaleGoods2,
      @NonNull TextView suggestSaleTitle, @NonNull TextView tvActualPrice1,
      @NonNull TextView tvActualPrice2, @NonNull StrikeThroughTextView tvOriginPrice1,
      @NonNull StrikeThroughTextView tvOriginPrice2, @NonNull View viewGradientBg,
      @NonNull View viewPriceCoverLeft, @NonNull ConstraintLayout viewSuggestTime) {
    this.rootView = rootView;
    this.suggestSaleCountDown = suggestSaleCountDown;
    this.suggestSaleDesc = suggestSaleDesc;
    this.suggestSaleGoods1 = suggestSaleGoods1;
    this.suggestSaleGoods2 = suggestSaleGoods2;
    this.suggestSaleTitle = suggestSaleTitle;
    this.tvActualPrice1 = tvActualPrice1;
    this.tvActualPrice2 = tvActualPrice2;
    this.tvOriginPrice1 = tvOriginPrice1;
    this.tvOriginPrice2 = tvOriginPrice2;
    this.viewGradientBg = viewGradientBg;
    this.viewPriceCoverLeft = viewPriceCoverLeft;
    this.viewSuggestTime = viewSuggestTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramGuesslikeTimebuyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramGuesslikeTimebuyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so inflate returns the card's own
    // root rather than the parent; the parent, if any, still supplies the layout params.
    View root = inflater.inflate(R.layout.item_tangram_guesslike_timebuy_card, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails; the one-argument
    // overload passes false and never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramGuesslikeTimebuyCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several children are missing: the
      // earliest one in this sequence wins.
      id = R.id.suggest_sale_count_down;
      NewTimeCountDownView suggestSaleCountDown = ViewBindings.findChildViewById(rootView, id);
      if (suggestSaleCountDown == null) {
        break missingId;
      }

      id = R.id.suggest_sale_desc;
      TextView suggestSaleDesc = ViewBindings.findChildViewById(rootView, id);
      if (suggestSaleDesc == null) {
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

      id = R.id.suggest_sale_title;
      TextView suggestSaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestSaleTitle == null) {
        break missingId;
      }

      id = R.id.tv_actual_price_1;
      TextView tvActualPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_actual_price_2;
      TextView tvActualPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_origin_price_1;
      StrikeThroughTextView tvOriginPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_origin_price_2;
      StrikeThroughTextView tvOriginPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice2 == null) {
        break missingId;
      }

      id = R.id.viewGradientBg;
      View viewGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientBg == null) {
        break missingId;
      }

      id = R.id.view_price_cover_left;
      View viewPriceCoverLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceCoverLeft == null) {
        break missingId;
      }

      // The root is never looked up by id, because it is not one of its own children; it is reused
      // as viewSuggestTime instead.
      ConstraintLayout viewSuggestTime = (ConstraintLayout) rootView;

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout, such as the root of another layout.
      return new ItemTangramGuesslikeTimebuyCardBinding((ConstraintLayout) rootView,
          suggestSaleCountDown, suggestSaleDesc, suggestSaleGoods1, suggestSaleGoods2,
          suggestSaleTitle, tvActualPrice1, tvActualPrice2, tvOriginPrice1, tvOriginPrice2,
          viewGradientBg, viewPriceCoverLeft, viewSuggestTime);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if the
    // description text is absent, id is R.id.suggest_sale_desc, and the message ends with that
    // id's full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
