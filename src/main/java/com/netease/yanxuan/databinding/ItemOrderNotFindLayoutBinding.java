/*
 * Binds a layout with a FrameLayout root and one required text view to typed fields. inflate
 * creates the tree and delegates to bind, which is also the entry point for a view that is already
 * inflated.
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

public final class ItemOrderNotFindLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOrderCannotFind;

  private ItemOrderNotFindLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvOrderCannotFind) {
    this.rootView = rootView;
    this.tvOrderCannotFind = tvOrderCannotFind;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderNotFindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderNotFindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching. The root is added to parent below only
    // when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_not_find_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderNotFindLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_order_cannot_find;
      // The search covers rootView's descendants, not rootView itself, so the text view must be
      // nested inside the frame.
      TextView tvOrderCannotFind = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCannotFind == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here instead of the
      // missing-view error.
      return new ItemOrderNotFindLayoutBinding((FrameLayout) rootView, tvOrderCannotFind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
