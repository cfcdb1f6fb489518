/*
 * Wraps the item_good_detail_mutl_pack layout: a LinearLayout root, exposed again as fvContainer,
 * holding a SimpleDraweeView and two TextViews. inflate hands the inflated view to bind. bind must
 * find all three children by ID before it constructs the binding; otherwise it throws with the
 * absent child's name.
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

public final class ItemGoodDetailMutlPackBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind passes the cast root for both this field and rootView.
   */
  @NonNull
  public final LinearLayout fvContainer;

  @NonNull
  public final SimpleDraweeView sdvImg;

  @NonNull
  public final TextView tvFirstLine;

  @NonNull
  public final TextView tvSecondLine;

  private ItemGoodDetailMutlPackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fvContainer, @NonNull SimpleDraweeView sdvImg,
      @NonNull TextView tvFirstLine, @NonNull TextView tvSecondLine) {
    this.rootView = rootView;
    this.fvContainer = fvContainer;
    this.sdvImg = sdvImg;
    this.tvFirstLine = tvFirstLine;
    this.tvSecondLine = tvSecondLine;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodDetailMutlPackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodDetailMutlPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_good_detail_mutl_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodDetailMutlPackBinding bind(@NonNull View rootView) {
    // Lookups run in the order sdv_img, tv_first_line, tv_second_line, and id is reassigned before
    // each one. If tv_first_line and tv_second_line are both absent, the exception names
    // tv_first_line.
    int id;
    missingId: {
      LinearLayout fvContainer = (LinearLayout) rootView;

      id = R.id.sdv_img;
      SimpleDraweeView sdvImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvImg == null) {
        break missingId;
      }

      id = R.id.tv_first_line;
      TextView tvFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLine == null) {
        break missingId;
      }

      id = R.id.tv_second_line;
      TextView tvSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLine == null) {
        break missingId;
      }

      return new ItemGoodDetailMutlPackBinding((LinearLayout) rootView, fvContainer, sdvImg,
          tvFirstLine, tvSecondLine);
    }
    // getResourceName yields a name such as package:id/sdv_img, which makes the
    // NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
