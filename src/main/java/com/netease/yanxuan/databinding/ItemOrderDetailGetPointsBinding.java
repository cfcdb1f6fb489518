/*
 * Binds the layout item_order_detail_get_points, whose RelativeLayout root holds one
 * ReceivePointsBar with id rec_card_bar. inflate builds the tree, bind finds the bar, and the
 * private constructor stores it with the root for callers to reach through recCardBar and getRoot.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.view.ReceivePointsBar;

public final class ItemOrderDetailGetPointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ReceivePointsBar recCardBar;

  private ItemOrderDetailGetPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull ReceivePointsBar recCardBar) {
    this.rootView = rootView;
    this.recCardBar = recCardBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailGetPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-generated layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailGetPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_detail_get_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailGetPointsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A missing rec_card_bar breaks out past the return; id then still holds R.id.rec_card_bar,
    // which the exception names.
    missingId: {
      id = R.id.rec_card_bar;
      ReceivePointsBar recCardBar = ViewBindings.findChildViewById(rootView, id);
      if (recCardBar == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of another type throws a ClassCastException.
      return new ItemOrderDetailGetPointsBinding((RelativeLayout) rootView, recCardBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
