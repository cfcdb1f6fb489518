/*
 * Wraps the item_search_activity_card layout, whose only bound view is its SimpleDraweeView root,
 * so the binding holds no child references and bind performs no lookups.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemSearchActivityCardBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  private ItemSearchActivityCardBinding(@NonNull SimpleDraweeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself reaches bind; the parent only supplies
    // layout params unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.item_search_activity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchActivityCardBinding bind(@NonNull View rootView) {
    // A null root fails here with a message of just rootView, before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new ItemSearchActivityCardBinding((SimpleDraweeView) rootView);
  }
}
