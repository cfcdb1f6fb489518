/*
 * Binds a promotion item layout whose linear root holds a container plus type and content text
 * views. inflate passes the inflated root to bind. bind looks up the three children in field order
 * and either returns a holder with all of them or throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemBuyNowPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvPromotionContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvType;

  private ItemBuyNowPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lvPromotionContainer, @NonNull TextView tvContent,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.lvPromotionContainer = lvPromotionContainer;
    this.tvContent = tvContent;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyNowPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyNowPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so parent may be null only when attachToParent is false; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_buy_now_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyNowPromotionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break carries the failing id out of the block; if only tv_type is absent, the first two
    // lookups succeed and the message names tv_type.
    missingId: {
      id = R.id.lv_promotion_container;
      LinearLayout lvPromotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (lvPromotionContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's outer view is not a LinearLayout.
      return new ItemBuyNowPromotionBinding((LinearLayout) rootView, lvPromotionContainer,
          tvContent, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
