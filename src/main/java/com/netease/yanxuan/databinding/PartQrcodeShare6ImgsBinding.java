/*
 * Gives typed access to the part_qrcode_share_6_imgs layout: a ConstraintLayout root and the
 * SimpleDraweeViews with ids sdv_1, sdv_4 and sdv_6. The inflate overloads build the tree and pass
 * it to bind. bind looks the three ids up in that order and stops at the first one it cannot find,
 * so a returned binding always has all three views set.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class PartQrcodeShare6ImgsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sdv1;

  @NonNull
  public final SimpleDraweeView sdv4;

  @NonNull
  public final SimpleDraweeView sdv6;

  private PartQrcodeShare6ImgsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView sdv1, @NonNull SimpleDraweeView sdv4,
      @NonNull SimpleDraweeView sdv6) {
    this.rootView = rootView;
    this.sdv1 = sdv1;
    this.sdv4 = sdv4;
    this.sdv6 = sdv6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartQrcodeShare6ImgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartQrcodeShare6ImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView is called afterwards only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.part_qrcode_share_6_imgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartQrcodeShare6ImgsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in a fixed order and the first failure ends the search. For example, if
      // sdv_1 and sdv_4 are found but sdv_6 is not, id still holds R.id.sdv_6 when control leaves
      // the block.
      id = R.id.sdv_1;
      SimpleDraweeView sdv1 = ViewBindings.findChildViewById(rootView, id);
      if (sdv1 == null) {
        break missingId;
      }

      id = R.id.sdv_4;
      SimpleDraweeView sdv4 = ViewBindings.findChildViewById(rootView, id);
      if (sdv4 == null) {
        break missingId;
      }

      id = R.id.sdv_6;
      SimpleDraweeView sdv6 = ViewBindings.findChildViewById(rootView, id);
      if (sdv6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PartQrcodeShare6ImgsBinding((ConstraintLayout) rootView, sdv1, sdv4, sdv6);
    }
    // Only a break gets here, so the message names the one view that stopped the lookup, not every
    // view that might be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
