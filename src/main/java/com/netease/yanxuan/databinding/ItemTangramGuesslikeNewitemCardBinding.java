/*
 * Binds a new-item card layout: a tag image, title and description text, two product images, a
 * label text view and a gradient background view. The ConstraintLayout root is also exposed as
 * viewSuggestTime. bind checks seven child ids in a fixed order and then reuses the root for the
 * last field. A complete binding therefore depends only on those seven children existing.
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

public final class ItemTangramGuesslikeNewitemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivTagPic;

  @NonNull
  public final TextView suggestSaleDesc;

  @NonNull
  public final SimpleDraweeView suggestSaleGoods1;

  @NonNull
  public final SimpleDraweeView suggestSaleGoods2;

  @NonNull
  public final TextView suggestSaleTitle;

  @NonNull
  public final TextView tvNewLabel;

  @NonNull
  public final View viewGradientBg;

  /**
   * This field holds the same object as rootView: bind assigns the root here instead of looking up
   * a child. Changes made through either reference affect the same view.
   */
  @NonNull
  public final ConstraintLayout viewSuggestTime;

  private ItemTangramGuesslikeNewitemCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivTagPic, @NonNull TextView suggestSaleDesc,
      @NonNull SimpleDraweeView suggestSaleGoods1, @NonNull SimpleDraweeView suggestSaleGoods2,
      @NonNull TextView suggestSaleTitle, @NonNull TextView tvNewLabel,
      @NonNull View viewGradientBg, @NonNull ConstraintLayout viewSuggestTime) {
    this.rootView = rootView;
    this.ivTagPic = ivTagPic;
    this.suggestSaleDesc = suggestSaleDesc;
    this.suggestSaleGoods1 = suggestSaleGoods1;
    this.suggestSaleGoods2 = suggestSaleGoods2;
    this.suggestSaleTitle = suggestSaleTitle;
    this.tvNewLabel = tvNewLabel;
    this.viewGradientBg = viewGradientBg;
    this.viewSuggestTime = viewSuggestTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramGuesslikeNewitemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramGuesslikeNewitemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_tangram_guesslike_newitem_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramGuesslikeNewitemCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in the order written, and id keeps the last one tried. The first missing
    // child is the one named in the exception.
    missingId: {
      id = R.id.iv_tag_pic;
      SimpleDraweeView ivTagPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTagPic == null) {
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

      id = R.id.tv_new_label;
      TextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      id = R.id.viewGradientBg;
      View viewGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientBg == null) {
        break missingId;
      }

      // The root is cast after all seven lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only once every child was found.
      ConstraintLayout viewSuggestTime = (ConstraintLayout) rootView;

      return new ItemTangramGuesslikeNewitemCardBinding((ConstraintLayout) rootView, ivTagPic,
          suggestSaleDesc, suggestSaleGoods1, suggestSaleGoods2, suggestSaleTitle, tvNewLabel,
          viewGradientBg, viewSuggestTime);
    }
    // This line is reached only through a break. The integer id is turned into its resource name
    // so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
