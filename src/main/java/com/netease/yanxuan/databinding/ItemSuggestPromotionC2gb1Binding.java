/*
 * Binds item_suggest_promotion_c2gb1, whose FrameLayout root holds a background image and two
 * sub-views, left and right, each wrapped in its own ViewSuggestPromotionC2gb1Binding. bind looks
 * up the background, then each side's view. It passes each found side straight to the nested
 * binding's bind before moving on. Any absent view stops the process and throws with its resource
 * name.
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

public final class ItemSuggestPromotionC2gb1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvBackground;

  @NonNull
  public final ViewSuggestPromotionC2gb1Binding viewLeft;

  @NonNull
  public final ViewSuggestPromotionC2gb1Binding viewRight;

  private ItemSuggestPromotionC2gb1Binding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView sdvBackground,
      @NonNull ViewSuggestPromotionC2gb1Binding viewLeft,
      @NonNull ViewSuggestPromotionC2gb1Binding viewRight) {
    this.rootView = rootView;
    this.sdvBackground = sdvBackground;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestPromotionC2gb1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestPromotionC2gb1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; addView attaches the root
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_suggest_promotion_c2gb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestPromotionC2gb1Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first one not found.
    int id;
    missingId: {
      id = R.id.sdv_background;
      SimpleDraweeView sdvBackground = ViewBindings.findChildViewById(rootView, id);
      if (sdvBackground == null) {
        break missingId;
      }

      id = R.id.view_left;
      // Typed as plain View because this binding keeps the nested
      // ViewSuggestPromotionC2gb1Binding, not the view itself.
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }
      // The left side is bound before view_right is even looked up, so anything this nested bind
      // throws surfaces ahead of a missing right view.
      ViewSuggestPromotionC2gb1Binding binding_viewLeft = ViewSuggestPromotionC2gb1Binding.bind(viewLeft);

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }
      ViewSuggestPromotionC2gb1Binding binding_viewRight = ViewSuggestPromotionC2gb1Binding.bind(viewRight);

      return new ItemSuggestPromotionC2gb1Binding((FrameLayout) rootView, sdvBackground,
          binding_viewLeft, binding_viewRight);
    }
    // Reached only through a break. id then names whichever of sdv_background, view_left or
    // view_right was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
