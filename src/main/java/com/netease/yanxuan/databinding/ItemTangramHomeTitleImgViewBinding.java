/*
 * Binds the title-with-image item layout, whose root is an AspectRatioConstraintLayout, to typed
 * fields for its goods image, subtitle and title. inflate builds the tree unattached, optionally
 * adds it to the parent, then delegates to bind, which looks up the three children in order and
 * throws if one is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.AspectRatioConstraintLayout;

public final class ItemTangramHomeTitleImgViewBinding implements ViewBinding {
  @NonNull
  private final AspectRatioConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvGoods;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemTangramHomeTitleImgViewBinding(@NonNull AspectRatioConstraintLayout rootView,
      @NonNull SimpleDraweeView sdvGoods, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.sdvGoods = sdvGoods;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AspectRatioConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramHomeTitleImgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramHomeTitleImgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is attached below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tangram_home_title_img_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramHomeTitleImgViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id tracks the lookup in progress, so breaking out leaves it naming the absent view for the
    // message after the block.
    missingId: {
      id = R.id.sdv_goods;
      SimpleDraweeView sdvGoods = ViewBindings.findChildViewById(rootView, id);
      if (sdvGoods == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of a different class throws ClassCastException
      // here even though all children were found.
      return new ItemTangramHomeTitleImgViewBinding((AspectRatioConstraintLayout) rootView,
          sdvGoods, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
