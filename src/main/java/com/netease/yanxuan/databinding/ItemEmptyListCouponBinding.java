/*
 * Binds an empty-list layout rooted in a RelativeLayout with one required text view. inflate feeds
 * the root to bind, which finds the text view by id or throws an exception naming tv_blank_view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemEmptyListCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBlankView;

  private ItemEmptyListCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBlankView) {
    this.rootView = rootView;
    this.tvBlankView = tvBlankView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyListCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyListCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent layout params while
    // keeping the returned view the item root; attaching happens below only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_empty_list_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyListCouponBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.tv_blank_view;
      // The lookup searches the descendants of rootView, not rootView itself.
      TextView tvBlankView = ViewBindings.findChildViewById(rootView, id);
      if (tvBlankView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast.
      return new ItemEmptyListCouponBinding((RelativeLayout) rootView, tvBlankView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
