/*
 * Gives typed access to the part_qrcode_share_9_imgs layout, whose root is a GridLayout, and to
 * the SimpleDraweeViews with ids sdv_1, sdv_4 and sdv_6. The inflate overloads build the tree and
 * pass it to bind. bind resolves those three ids in order and builds the binding only when all of
 * them exist, otherwise it throws.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class PartQrcodeShare9ImgsBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final SimpleDraweeView sdv1;

  @NonNull
  public final SimpleDraweeView sdv4;

  @NonNull
  public final SimpleDraweeView sdv6;

  private PartQrcodeShare9ImgsBinding(@NonNull GridLayout rootView, @NonNull SimpleDraweeView sdv1,
      @NonNull SimpleDraweeView sdv4, @NonNull SimpleDraweeView sdv6) {
    this.rootView = rootView;
    this.sdv1 = sdv1;
    this.sdv4 = sdv4;
    this.sdv6 = sdv6;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartQrcodeShare9ImgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartQrcodeShare9ImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView runs afterwards only when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.part_qrcode_share_9_imgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartQrcodeShare9ImgsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids are checked in the order sdv_1, sdv_4, sdv_6. If sdv_1 is absent, the search stops
      // at once and the message names sdv_1, even when the other two are also absent.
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

      // This cast, unlike the one in the sibling image layouts, expects a GridLayout and throws
      // ClassCastException for any other root type.
      return new PartQrcodeShare9ImgsBinding((GridLayout) rootView, sdv1, sdv4, sdv6);
    }
    // Reached only through break, so id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
