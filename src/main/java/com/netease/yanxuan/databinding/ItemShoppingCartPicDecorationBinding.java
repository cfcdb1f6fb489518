/*
 * Typed holder for the picture-decoration item layout, a single TextView that is both the root and
 * the space field. inflate creates the view and forwards it to bind, which only null-checks and
 * casts it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class ItemShoppingCartPicDecorationBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView space;

  private ItemShoppingCartPicDecorationBinding(@NonNull TextView rootView,
      @NonNull TextView space) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCartPicDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartPicDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shopping_cart_pic_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartPicDecorationBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null argument is rejected here with
    // a NullPointerException naming the parameter, rather than failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // space and rootView refer to the same view object.
    TextView space = (TextView) rootView;

    return new ItemShoppingCartPicDecorationBinding((TextView) rootView, space);
  }
}
