/*
 * Binds the item_suggest_promotion_c4gb1_tangram layout to a background SimpleDraweeView and one
 * slot under view_1st. That slot is wrapped in a ViewSuggestPromotionC4gb1TangramBigBinding, the
 * nested type the c3gb1 tangram binding uses under view_first. inflate creates the tree and calls
 * bind. bind confirms both views exist and then builds the instance, throwing a
 * NullPointerException with the missing id's name otherwise.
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

public final class ItemSuggestPromotionC4gb1TangramBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvBackground;

  /**
   * The single slot uses the Big nested binding rather than the ViewSuggestPromotionC4gb1Binding
   * used by each of the four slots in the non-tangram variant.
   */
  @NonNull
  public final ViewSuggestPromotionC4gb1TangramBigBinding view1st;

  private ItemSuggestPromotionC4gb1TangramBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView sdvBackground,
      @NonNull ViewSuggestPromotionC4gb1TangramBigBinding view1st) {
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
  public static ItemSuggestPromotionC4gb1TangramBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params, and adding it to a
    // container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestPromotionC4gb1TangramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so that the add is
    // decided by attachToParent alone.
    View root = inflater.inflate(R.layout.item_suggest_promotion_c4gb1_tangram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestPromotionC4gb1TangramBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The background is checked first; if it is missing, the slot lookup never runs and the error
    // names sdv_background.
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
      ViewSuggestPromotionC4gb1TangramBigBinding binding_view1st = ViewSuggestPromotionC4gb1TangramBigBinding.bind(view1st);

      // Reaching this line means both lookups succeeded. The root is cast to FrameLayout, so a
      // different root type would throw ClassCastException.
      return new ItemSuggestPromotionC4gb1TangramBinding((FrameLayout) rootView, sdvBackground,
          binding_view1st);
    }
    // id holds whichever lookup failed last, and getResourceName turns it into a readable id name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
