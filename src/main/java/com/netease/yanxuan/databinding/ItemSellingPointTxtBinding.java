/*
 * Binds the item_selling_point_txt layout, a FrameLayout root holding one required TextView.
 * inflate builds the tree and passes its root to bind. bind looks up selling_point among the
 * root's descendants and either returns the binding or throws naming that ID.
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

public final class ItemSellingPointTxtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView sellingPoint;

  private ItemSellingPointTxtBinding(@NonNull FrameLayout rootView,
      @NonNull TextView sellingPoint) {
    this.rootView = rootView;
    this.sellingPoint = sellingPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellingPointTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellingPointTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root, not the parent; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_selling_point_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellingPointTxtBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // With a single lookup, a break here can only mean selling_point was absent, so the message
    // always names that ID.
    missingId: {
      id = R.id.selling_point;
      TextView sellingPoint = ViewBindings.findChildViewById(rootView, id);
      if (sellingPoint == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemSellingPointTxtBinding((FrameLayout) rootView, sellingPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
