/*
 * Holds the float-view item layout: inflate builds the tree from R.layout.item_float_view_layout
 * and passes its root to bind, which finds the one image child and returns a holder for the
 * FrameLayout root and that SimpleDraweeView. If the child is absent, bind throws a
 * NullPointerException that names the resource.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemFloatViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView ivFloatView;

  private ItemFloatViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView ivFloatView) {
    this.rootView = rootView;
    this.ivFloatView = ivFloatView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, while parent
    // still supplies layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_float_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still set to the failing ID, so the
    // throw below names exactly that view.
    missingId: {
      id = R.id.iv_float_view;
      SimpleDraweeView ivFloatView = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemFloatViewLayoutBinding((FrameLayout) rootView, ivFloatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
