/*
 * Gives typed, non-null references to the views of the core sale item layout: a countdown, title
 * and description texts, two goods images each with actual price, origin price and tag texts, a
 * label, and a divider. inflate creates the view tree without attaching it, optionally adds it to
 * the parent, then passes it to bind, which resolves each child and builds the holder. All fields
 * are final and set once in the constructor, so a binding stays tied to the tree it was built
 * from.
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
import com.netease.yanxuan.module.home.newrecommend.view.NewTimeCountDownView;

public final class ItemTangramHomeCoreSaleViewV3Binding implements ViewBinding {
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
  public final TextView tvNewLabel;

  @NonNull
  public final TextView tvOriginPrice1;

  @NonNull
  public final TextView tvOriginPrice2;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final View vDivider;

  /**
   * This is the same object as the root, exposed under its own field name.
   */
  @NonNull
  public final ConstraintLayout viewSuggestTime;

  private ItemTangramHomeCoreSaleViewV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull NewTimeCountDownView suggestSaleCountDown, @NonNull TextView suggestSaleDesc,
      @NonNull SimpleDraweeView suggestSaleGoods1, @NonNull SimpleDraweeView suggestSaleGoods2,
      @NonNull TextView suggestSaleTitle, @NonNull TextView tvActualPrice1,
      @NonNull TextView tvActualPrice2, @NonNull TextView tvNewLabel,
      @NonNull TextView tvOriginPrice1, @NonNull TextView tvOriginPrice2, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2, @NonNull View vDivider,
      @NonNull ConstraintLayout viewSuggestTime) {
    this.rootView = rootView;
    this.suggestSaleCountDown = suggestSaleCountDown;
    this.suggestSaleDesc = suggestSaleDesc;
    this.suggestSaleGoods1 = suggestSaleGoods1;
    this.suggestSaleGoods2 = suggestSaleGoods2;
    this.suggestSaleTitle = suggestSaleTitle;
    this.tvActualPrice1 = tvActualPrice1;
    this.tvActualPrice2 = tvActualPrice2;
    this.tvNewLabel = tvNewLabel;
    this.tvOriginPrice1 = tvOriginPrice1;
    this.tvOriginPrice2 = tvOriginPrice2;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.vDivider = vDivider;
    this.viewSuggestTime = viewSuggestTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramHomeCoreSaleViewV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramHomeCoreSaleViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the addView call below is the single attach
    // point; a true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_tangram_home_core_sale_view_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramHomeCoreSaleViewV3Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each break leaves this block with id still holding the id that just failed, so the code
    // after the block can name it; id must be reassigned before every lookup, or the wrong view
    // would be reported.
    missingId: {
      id = R.id.suggest_sale_count_down;
      // A missing id gives null, not an exception; the assignment also casts to the declared type,
      // so a view of another class fails with ClassCastException.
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

      id = R.id.tv_new_label;
      TextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      id = R.id.tv_origin_price_1;
      TextView tvOriginPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_origin_price_2;
      TextView tvOriginPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root doubles as this container, so it is cast instead of looked up; a root that is not
      // a ConstraintLayout throws ClassCastException.
      ConstraintLayout viewSuggestTime = (ConstraintLayout) rootView;

      // This is reached only when all thirteen lookups succeeded, so no field of the result is
      // null.
      return new ItemTangramHomeCoreSaleViewV3Binding((ConstraintLayout) rootView,
          suggestSaleCountDown, suggestSaleDesc, suggestSaleGoods1, suggestSaleGoods2,
          suggestSaleTitle, tvActualPrice1, tvActualPrice2, tvNewLabel, tvOriginPrice1,
          tvOriginPrice2, tvTag1, tvTag2, vDivider, viewSuggestTime);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_tag1, for example, shows
    // up in the message by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
