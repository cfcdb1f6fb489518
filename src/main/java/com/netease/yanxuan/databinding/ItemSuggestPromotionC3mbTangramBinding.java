/*
 * Binds the item_suggest_promotion_c3mb_tangram layout to a background SimpleDraweeView and a
 * single slot found under view_1st, wrapped in a ViewSuggestPromotionMbBinding. inflate creates
 * the tree and calls bind. bind checks that both views exist before building the instance. A
 * missing view raises a NullPointerException that names the absent id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemSuggestPromotionC3mbTangramBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvBackground;

  /**
   * Unlike the three-slot variant, only one slot binding is held here, even though the same nested
   * type is used.
   */
  @NonNull
  public final ViewSuggestPromotionMbBinding view1st;

  private ItemSuggestPromotionC3mbTangramBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView sdvBackground, @NonNull ViewSuggestPromotionMbBinding view1st) {
    this.rootView = rootView;
    this.sdvBackground = sdvBackground;
    this.view1st = view1st;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestPromotionC3mbTangramBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attach; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestPromotionC3mbTangramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is never added twice. An add happens only
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.item_suggest_promotion_c3mb_tangram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestPromotionC3mbTangramBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup jumps past the return to the throw, which reads the id last stored to build
    // its message.
    missingId: {
      id = R.id.sdv_background;
      SimpleDraweeView sdvBackground = ViewBindings.findChildViewById(rootView, id);
      if (sdvBackground == null) {
        break missingId;
      }

      id = R.id.view_1st;
      View view1st = ViewBindings.findChildViewById(rootView, id);
      if (view1st == null) {
        break missingId;
      }
      // The slot child is bound only after it is found, so the nested bind always receives a
      // non-null view.
      ViewSuggestPromotionMbBinding binding_view1st = ViewSuggestPromotionMbBinding.bind(view1st);

      return new ItemSuggestPromotionC3mbTangramBinding((FrameLayout) rootView, sdvBackground,
          binding_view1st);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id such as the view_1st entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
