/*
 * Binds the shopping-guide service row, a LinearLayout root holding a description, an arrow icon
 * and a title drawn with YxTextView. Inflation goes through bind, which looks up the description,
 * the arrow and the title in that order. It builds the binding only when all three are present;
 * otherwise it throws with the first missing resource name.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ViewGoodsDetailShoppingGuideServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imgArrowIndicator;

  /**
   * Declared as YxTextView, so the view carrying R.id.title must be that class or a subclass; the
   * generic lookup takes its type from this assignment, which fails with ClassCastException
   * otherwise.
   */
  @NonNull
  public final YxTextView title;

  private ViewGoodsDetailShoppingGuideServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView desc, @NonNull ImageView imgArrowIndicator, @NonNull YxTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.imgArrowIndicator = imgArrowIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailShoppingGuideServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailShoppingGuideServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params only; the view is attached once, by addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_goods_detail_shopping_guide_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailShoppingGuideServiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img_arrow_indicator;
      ImageView imgArrowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      YxTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewGoodsDetailShoppingGuideServiceBinding((LinearLayout) rootView, desc,
          imgArrowIndicator, title);
    }
    // For example, if desc and the arrow are found but no title exists, id still holds R.id.title
    // when the block is left, so that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
