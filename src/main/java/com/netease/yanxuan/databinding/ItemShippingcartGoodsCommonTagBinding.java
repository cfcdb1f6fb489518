/*
 * Binds the item_shippingcart_goods_common_tag layout to typed fields: a FrameLayout root holding
 * a LinearLayout, a TextView and a SimpleDraweeView. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemShippingcartGoodsCommonTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final SimpleDraweeView img;

  private ItemShippingcartGoodsCommonTagBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView desc, @NonNull SimpleDraweeView img) {
    this.rootView = rootView;
    this.container = container;
    this.desc = desc;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingcartGoodsCommonTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingcartGoodsCommonTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout params, then adds the view
    // here; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shippingcart_goods_common_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingcartGoodsCommonTagBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and id still holds
    // the id that was not found. For example, if container is present but desc is absent, the
    // message ends with the resource name of R.id.desc.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img;
      SimpleDraweeView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ItemShippingcartGoodsCommonTagBinding((FrameLayout) rootView, container, desc,
          img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
