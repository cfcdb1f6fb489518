/*
 * Binds the item_latest_recomd layout, a ConstraintLayout item with a product image, promotion
 * logo, name, original and retail prices, a sale tag and a placeholder view. inflate creates the
 * hierarchy and hands it to bind. bind resolves six children by ID, then captures the root, then
 * resolves sale_tag, and builds the holder only if every lookup succeeds. The root is stored
 * twice, as the private rootLayout returned by getRoot() and as the public rootView field, and
 * both hold the same object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.StrikeThroughTextView;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.yanxuan.module.home.newrecommend.view.GoodsTagView;

public final class ItemLatestRecomdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final SimpleDraweeView promLogo;

  @NonNull
  public final SimpleDraweeView recomdImg;

  @NonNull
  public final YxTextView recomdName;

  @NonNull
  public final StrikeThroughTextView recomdOriginPrice;

  @NonNull
  public final YxTextView recomdRetailPrice;

  /**
   * Public handle to the layout root, set from rootView1 in bind; it is the same object as
   * rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GoodsTagView saleTag;

  private ItemLatestRecomdBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View placeholderView, @NonNull SimpleDraweeView promLogo,
      @NonNull SimpleDraweeView recomdImg, @NonNull YxTextView recomdName,
      @NonNull StrikeThroughTextView recomdOriginPrice, @NonNull YxTextView recomdRetailPrice,
      @NonNull ConstraintLayout rootView, @NonNull GoodsTagView saleTag) {
    this.rootLayout = rootLayout;
    this.placeholderView = placeholderView;
    this.promLogo = promLogo;
    this.recomdImg = recomdImg;
    this.recomdName = recomdName;
    this.recomdOriginPrice = recomdOriginPrice;
    this.recomdRetailPrice = recomdRetailPrice;
    this.rootView = rootView;
    this.saleTag = saleTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLatestRecomdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestRecomdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not forwarded, so inflate yields the root view that bind expects. When
    // attaching, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_latest_recomd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestRecomdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment comes before its search, so a break leaves id on the first absent
      // child. For example, with recomd_name missing, the message names recomd_name and the price
      // and tag lookups never run.
      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.prom_logo;
      SimpleDraweeView promLogo = ViewBindings.findChildViewById(rootView, id);
      if (promLogo == null) {
        break missingId;
      }

      id = R.id.recomd_img;
      SimpleDraweeView recomdImg = ViewBindings.findChildViewById(rootView, id);
      if (recomdImg == null) {
        break missingId;
      }

      id = R.id.recomd_name;
      YxTextView recomdName = ViewBindings.findChildViewById(rootView, id);
      if (recomdName == null) {
        break missingId;
      }

      id = R.id.recomd_origin_price;
      StrikeThroughTextView recomdOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (recomdOriginPrice == null) {
        break missingId;
      }

      id = R.id.recomd_retail_price;
      YxTextView recomdRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (recomdRetailPrice == null) {
        break missingId;
      }

      // The cast happens before the sale_tag lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException even when sale_tag is missing.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.sale_tag;
      GoodsTagView saleTag = ViewBindings.findChildViewById(rootView, id);
      if (saleTag == null) {
        break missingId;
      }

      return new ItemLatestRecomdBinding((ConstraintLayout) rootView, placeholderView, promLogo,
          recomdImg, recomdName, recomdOriginPrice, recomdRetailPrice, rootView1, saleTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
