/*
 * Wraps the item_query_disassemble_goods_divider layout, a FrameLayout with no bound children, so
 * the binding carries only its root. inflate creates the view, and bind wraps it after a null
 * check.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemQueryDisassembleGoodsDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemQueryDisassembleGoodsDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueryDisassembleGoodsDividerBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    return new ItemQueryDisassembleGoodsDividerBinding((FrameLayout) rootView);
  }

  @NonNull
  public static ItemQueryDisassembleGoodsDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueryDisassembleGoodsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_query_disassemble_goods_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
