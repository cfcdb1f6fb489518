/*
 * Wraps a layout whose root is a plain View with no children to find, so the binding carries only
 * that root. inflate creates it from item_goods_list_fake_title and passes it to bind, which
 * accepts any non-null view without a cast.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemGoodsListFakeTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemGoodsListFakeTitleBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsListFakeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsListFakeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_list_fake_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsListFakeTitleBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, despite the annotation, with a NullPointerException naming the
    // parameter. Since no cast follows, any View subclass is accepted as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGoodsListFakeTitleBinding(rootView);
  }
}
