/*
 * Wraps the item_category_l1_title layout: a LinearLayout root containing a title icon, a title
 * TextView, and a LinearLayout with a TextView of its own. inflate builds the tree and bind
 * collects all four views by id. The binding is returned only when every one of them is present.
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

public final class ItemCategoryL1TitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotSale;

  @NonNull
  public final LinearLayout hotSaleLayout;

  @NonNull
  public final SimpleDraweeView ivTitleIcon;

  @NonNull
  public final TextView tvCategoryTitle;

  private ItemCategoryL1TitleBinding(@NonNull LinearLayout rootView, @NonNull TextView hotSale,
      @NonNull LinearLayout hotSaleLayout, @NonNull SimpleDraweeView ivTitleIcon,
      @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.hotSale = hotSale;
    this.hotSaleLayout = hotSaleLayout;
    this.ivTitleIcon = ivTitleIcon;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryL1TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryL1TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so parent only supplies layout params. Attaching happens
    // afterwards, only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_l1_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryL1TitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Four lookups run in a fixed order: hot_sale, hot_sale_layout, iv_title_icon,
    // tv_category_title. The first absent view ends the block with id still set to its id.
    missingId: {
      id = R.id.hot_sale;
      TextView hotSale = ViewBindings.findChildViewById(rootView, id);
      if (hotSale == null) {
        break missingId;
      }

      id = R.id.hot_sale_layout;
      // Found by id like the others rather than through hot_sale, so its place in the tree does
      // not affect the lookup as long as it sits below the root.
      LinearLayout hotSaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotSaleLayout == null) {
        break missingId;
      }

      id = R.id.iv_title_icon;
      SimpleDraweeView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      return new ItemCategoryL1TitleBinding((LinearLayout) rootView, hotSale, hotSaleLayout,
          ivTitleIcon, tvCategoryTitle);
    }
    // Turns the saved id into its resource name for the message. For example, an absent title
    // TextView reports a name ending in id/tv_category_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
