/*
 * Binds a layout whose FrameLayout root acts as its own wrapper and holds two ImageView children,
 * which are exposed as final fields. Only bind is offered, so callers supply an already inflated
 * root; bind succeeds when both children are found and otherwise throws with the missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ActivityGoodsWxPayafterordersEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView wxPayafterordersEntryExpanded;

  @NonNull
  public final ImageView wxPayafterordersEntryFolded;

  /**
   * Same object as rootView, exposed publicly under the wrapper's name.
   */
  @NonNull
  public final FrameLayout wxPayafterordersEntryWrapper;

  /**
   * Parameter order differs from field declaration order, with the wrapper before the two images;
   * call sites must follow this order.
   */
  private ActivityGoodsWxPayafterordersEntryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout wxPayafterordersEntryWrapper,
      @NonNull ImageView wxPayafterordersEntryExpanded,
      @NonNull ImageView wxPayafterordersEntryFolded) {
    this.rootView = rootView;
    this.wxPayafterordersEntryExpanded = wxPayafterordersEntryExpanded;
    this.wxPayafterordersEntryFolded = wxPayafterordersEntryFolded;
    this.wxPayafterordersEntryWrapper = wxPayafterordersEntryWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsWxPayafterordersEntryBinding bind(@NonNull View rootView) {
    // The root view doubles as the wrapper; each required child is looked up in turn
    // and a missing one breaks out with its id.
    FrameLayout wxPayafterordersEntryWrapper = (FrameLayout) rootView;
    int id;
    missingId: {
      id = R.id.wx_payafterorders_entry_expanded;
      ImageView wxPayafterordersEntryExpanded = rootView.findViewById(id);
      if (wxPayafterordersEntryExpanded == null) {
        break missingId;
      }

      id = R.id.wx_payafterorders_entry_folded;
      ImageView wxPayafterordersEntryFolded = rootView.findViewById(id);
      if (wxPayafterordersEntryFolded == null) {
        break missingId;
      }

      // The root is cast a second time for the private root field, so rootView and the wrapper
      // field point at the same FrameLayout.
      return new ActivityGoodsWxPayafterordersEntryBinding((FrameLayout) rootView,
          wxPayafterordersEntryWrapper, wxPayafterordersEntryExpanded, wxPayafterordersEntryFolded);
    }
    // Reached only after a break, when id still holds the expanded or folded image id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
