/*
 * Binds a layout whose root is itself a RecyclerView, so bind does no id lookup. It casts the root
 * and stores it both as the root and as addBuyDialogRv.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class DialogAddBuyLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, not a child of it.
   */
  @NonNull
  public final RecyclerView addBuyDialogRv;

  private DialogAddBuyLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView addBuyDialogRv) {
    this.rootView = rootView;
    this.addBuyDialogRv = addBuyDialogRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_buy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBuyLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView". A non-null root that is not a
    // RecyclerView throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView addBuyDialogRv = (RecyclerView) rootView;

    return new DialogAddBuyLayoutBinding((RecyclerView) rootView, addBuyDialogRv);
  }
}
