/*
 * Wraps the item_pay_complete_pro_welfare_item layout in a holder with typed fields. The layout is
 * a LinearLayout with an image, two price text views, an image label and a StrikeThroughTextView.
 * inflate builds the tree from that layout and passes it to bind, which checks the four child ids
 * in order. bind either returns the holder or throws, naming the first id it could not find. The
 * root is reachable twice, through getRoot() and as payCompleteProHolder.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.StrikeThroughTextView;

public final class ItemPayCompleteSolneLorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout payCompleteProHolder;

  @NonNull
  public final SimpleDraweeView sdvGoodImg;

  @NonNull
  public final TextView tvCurPrice;

  @NonNull
  public final TextView tvImgLabel;

  @NonNull
  public final StrikeThroughTextView tvOrgPrice;

  private ItemPayCompleteSolneLorItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout payCompleteProHolder, @NonNull SimpleDraweeView sdvGoodImg,
      @NonNull TextView tvCurPrice, @NonNull TextView tvImgLabel,
      @NonNull StrikeThroughTextView tvOrgPrice) {
    this.rootView = rootView;
    this.payCompleteProHolder = payCompleteProHolder;
    this.sdvGoodImg = sdvGoodImg;
    this.tvCurPrice = tvCurPrice;
    this.tvImgLabel = tvImgLabel;
    this.tvOrgPrice = tvOrgPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayCompleteSolneLorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayCompleteSolneLorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. When attachToParent is true it is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_complete_pro_welfare_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayCompleteSolneLorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // payCompleteProHolder is the root itself, so it is cast rather than looked up, because
      // ViewBindings.findChildViewById searches only below the view it is given. A root that is
      // not a LinearLayout throws ClassCastException here, before any child is checked.
      LinearLayout payCompleteProHolder = (LinearLayout) rootView;

      id = R.id.sdv_good_img;
      SimpleDraweeView sdvGoodImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvGoodImg == null) {
        break missingId;
      }

      id = R.id.tv_cur_price;
      TextView tvCurPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPrice == null) {
        break missingId;
      }

      id = R.id.tv_img_label;
      TextView tvImgLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImgLabel == null) {
        break missingId;
      }

      id = R.id.tv_org_price;
      StrikeThroughTextView tvOrgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgPrice == null) {
        break missingId;
      }

      return new ItemPayCompleteSolneLorItemBinding((LinearLayout) rootView,
          payCompleteProHolder, sdvGoodImg, tvCurPrice, tvImgLabel, tvOrgPrice);
    }
    // This is reached only through a break, with id holding the first absent view's id.
    // getResourceName turns that id into a package:id/name string for the message. For example,
    // the message ends in id/tv_img_label when that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
