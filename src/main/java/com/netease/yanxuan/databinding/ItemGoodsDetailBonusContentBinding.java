/*
 * Binds the bonus content layout, whose root is itself a single YxTextView, so the holder exposes
 * that one view as both tvBonusContent and getRoot. inflate loads the layout and optionally
 * attaches it, and bind casts the root without looking up any children.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemGoodsDetailBonusContentBinding implements ViewBinding {
  @NonNull
  private final YxTextView rootView;

  @NonNull
  public final YxTextView tvBonusContent;

  private ItemGoodsDetailBonusContentBinding(@NonNull YxTextView rootView,
      @NonNull YxTextView tvBonusContent) {
    this.rootView = rootView;
    this.tvBonusContent = tvBonusContent;
  }

  @Override
  @NonNull
  public YxTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailBonusContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailBonusContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_detail_bonus_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailBonusContentBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than at the cast. The layout has no
    // children to search, so the only other failure is a ClassCastException when the root is
    // another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    YxTextView tvBonusContent = (YxTextView) rootView;

    return new ItemGoodsDetailBonusContentBinding((YxTextView) rootView, tvBonusContent);
  }
}
