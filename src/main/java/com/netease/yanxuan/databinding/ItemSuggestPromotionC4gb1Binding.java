/*
 * Binds the item_suggest_promotion_c4gb1 layout to typed fields: a background image and four
 * slots, view_1st through view_4th, each wrapped in a ViewSuggestPromotionC4gb1Binding. inflate
 * builds the tree and passes the root to bind. bind looks up the five views in order and wraps
 * each slot child. It builds the instance only when all of them are present, and otherwise throws
 * a NullPointerException naming the first missing id.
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

public final class ItemSuggestPromotionC4gb1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvBackground;

  /**
   * The four slot fields share one nested binding type but each wraps a separate child view, so
   * each one covers only its own subtree.
   */
  @NonNull
  public final ViewSuggestPromotionC4gb1Binding view1st;

  @NonNull
  public final ViewSuggestPromotionC4gb1Binding view2nd;

  @NonNull
  public final ViewSuggestPromotionC4gb1Binding view3rd;

  @NonNull
  public final ViewSuggestPromotionC4gb1Binding view4th;

  private ItemSuggestPromotionC4gb1Binding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView sdvBackground, @NonNull ViewSuggestPromotionC4gb1Binding view1st,
      @NonNull ViewSuggestPromotionC4gb1Binding view2nd,
      @NonNull ViewSuggestPromotionC4gb1Binding view3rd,
      @NonNull ViewSuggestPromotionC4gb1Binding view4th) {
    this.rootView = rootView;
    this.sdvBackground = sdvBackground;
    this.view1st = view1st;
    this.view2nd = view2nd;
    this.view3rd = view3rd;
    this.view4th = view4th;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestPromotionC4gb1Binding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attach. The root then has no
    // parent-based layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestPromotionC4gb1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_suggest_promotion_c4gb1, parent, false);
    // If attachToParent is true, parent has to be non-null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestPromotionC4gb1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labelled block collects five lookups. Any null result breaks to the throw after the
    // block, so the return inside is reached only when all five views exist.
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
      // Each slot is wrapped right after its lookup, so a missing later slot discards the nested
      // bindings already made.
      ViewSuggestPromotionC4gb1Binding binding_view1st = ViewSuggestPromotionC4gb1Binding.bind(view1st);

      id = R.id.view_2nd;
      View view2nd = ViewBindings.findChildViewById(rootView, id);
      if (view2nd == null) {
        break missingId;
      }
      ViewSuggestPromotionC4gb1Binding binding_view2nd = ViewSuggestPromotionC4gb1Binding.bind(view2nd);

      id = R.id.view_3rd;
      View view3rd = ViewBindings.findChildViewById(rootView, id);
      if (view3rd == null) {
        break missingId;
      }
      ViewSuggestPromotionC4gb1Binding binding_view3rd = ViewSuggestPromotionC4gb1Binding.bind(view3rd);

      id = R.id.view_4th;
      View view4th = ViewBindings.findChildViewById(rootView, id);
      if (view4th == null) {
        break missingId;
      }
      ViewSuggestPromotionC4gb1Binding binding_view4th = ViewSuggestPromotionC4gb1Binding.bind(view4th);

      // The cast requires the layout's root to be a FrameLayout, matching the type getRoot
      // declares.
      return new ItemSuggestPromotionC4gb1Binding((FrameLayout) rootView, sdvBackground,
          binding_view1st, binding_view2nd, binding_view3rd, binding_view4th);
    }
    // Example: if view_1st and view_2nd exist but view_3rd is missing, id is R.id.view_3rd and
    // view_4th is never looked up. The message therefore reports view_3rd even if view_4th is also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
