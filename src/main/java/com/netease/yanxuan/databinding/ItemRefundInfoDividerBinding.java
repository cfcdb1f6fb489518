/*
 * Binds the item_refund_info_divider layout, a FrameLayout root with one TextView, to typed
 * fields. inflate creates the layout and passes the root to bind. bind finds the TextView by id
 * and returns the binding, or throws a NullPointerException naming the id if it is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.R;

public final class ItemRefundInfoDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDividerRefundInfo;

  private ItemRefundInfoDividerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDividerRefundInfo) {
    this.rootView = rootView;
    this.tvDividerRefundInfo = tvDividerRefundInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundInfoDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundInfoDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done separately so the FrameLayout
    // root is what bind gets, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_refund_info_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundInfoDividerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_divider_refund_info;
      TextView tvDividerRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDividerRefundInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemRefundInfoDividerBinding((FrameLayout) rootView, tvDividerRefundInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
