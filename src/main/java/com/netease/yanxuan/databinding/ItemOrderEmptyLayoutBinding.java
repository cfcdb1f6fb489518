/*
 * Binds the item_order_empty_layout layout: a FrameLayout root holding two required TextViews that
 * callers reach through public final fields. Callers either inflate, which builds the view tree
 * and hands it to bind, or call bind on a tree they already have. bind looks up each child by id
 * and throws before construction if any is absent, so a finished instance never holds a null view.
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

public final class ItemOrderEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOrderEmpty;

  @NonNull
  public final TextView tvSwitchAccount;

  private ItemOrderEmptyLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView tvOrderEmpty,
      @NonNull TextView tvSwitchAccount) {
    this.rootView = rootView;
    this.tvOrderEmpty = tvOrderEmpty;
    this.tvSwitchAccount = tvSwitchAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container, and attachToParent
    // must stay false because there is nothing to add it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only supplies layout params, and the view is
    // added afterwards only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderEmptyLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_order_empty;
      TextView tvOrderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderEmpty == null) {
        break missingId;
      }

      id = R.id.tv_switch_account;
      TextView tvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAccount == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here,
      // after both children were found.
      return new ItemOrderEmptyLayoutBinding((FrameLayout) rootView, tvOrderEmpty,
          tvSwitchAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
