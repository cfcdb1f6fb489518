/*
 * Wraps the view_goods_detail_recycle_service_item layout and exposes its root and three required
 * children as typed final fields. Both inflate overloads end in bind. bind returns only once every
 * required child has been found below the root, and otherwise throws.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ViewGoodsDetailRecycleServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind stores the cast root in both fields.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageButton recycleArrowRight;

  @NonNull
  public final TextView recycleDesc;

  @NonNull
  public final YxTextView recycleTitle;

  private ViewGoodsDetailRecycleServiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull ImageButton recycleArrowRight,
      @NonNull TextView recycleDesc, @NonNull YxTextView recycleTitle) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.recycleArrowRight = recycleArrowRight;
    this.recycleDesc = recycleDesc;
    this.recycleTitle = recycleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailRecycleServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailRecycleServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params. Attaching is left
    // to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_goods_detail_recycle_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailRecycleServiceItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when all children exist.
    LinearLayout itemContainer = (LinearLayout) rootView;

    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing view. If
    // recycleDesc is absent, id is R.id.recycleDesc and recycleTitle is never searched.
    missingId: {
      id = R.id.recycleArrowRight;
      ImageButton recycleArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (recycleArrowRight == null) {
        break missingId;
      }

      id = R.id.recycleDesc;
      TextView recycleDesc = ViewBindings.findChildViewById(rootView, id);
      if (recycleDesc == null) {
        break missingId;
      }

      id = R.id.recycleTitle;
      YxTextView recycleTitle = ViewBindings.findChildViewById(rootView, id);
      if (recycleTitle == null) {
        break missingId;
      }

      return new ViewGoodsDetailRecycleServiceItemBinding((LinearLayout) rootView, itemContainer,
          recycleArrowRight, recycleDesc, recycleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
