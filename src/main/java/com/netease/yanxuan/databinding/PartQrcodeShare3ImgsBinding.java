/*
 * Gives typed access to the part_qrcode_share_3_imgs layout: its ConstraintLayout root and the
 * SimpleDraweeView with id sdv_1. Both inflate overloads hand the new tree to bind, which looks
 * the child up and either builds the binding or throws.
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

public final class PartQrcodeShare3ImgsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sdv1;

  private PartQrcodeShare3ImgsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView sdv1) {
    this.rootView = rootView;
    this.sdv1 = sdv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartQrcodeShare3ImgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartQrcodeShare3ImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; attachment happens through addView only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.part_qrcode_share_3_imgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartQrcodeShare3ImgsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sdv_1;
      SimpleDraweeView sdv1 = ViewBindings.findChildViewById(rootView, id);
      // A failed lookup breaks out of the block, leaving R.id.sdv_1 in id for the error message.
      if (sdv1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PartQrcodeShare3ImgsBinding((ConstraintLayout) rootView, sdv1);
    }
    // Reached only by break, so the id is always set; getResourceName turns it into the full
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
