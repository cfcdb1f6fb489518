/*
 * Binds the item_suggest_promotion_c4mb layout to a background image and four slots, view_1st to
 * view_4th, each wrapped in a ViewSuggestPromotionMbBinding. inflate builds the tree and always
 * ends in bind. bind walks the five ids in a fixed order and wraps each slot child as soon as it
 * is found. The instance is built only once every view has been located; otherwise a
 * NullPointerException reports the first id that was not found.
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

public final class ItemSuggestPromotionC4mbBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvBackground;

  /**
   * The slot fields are separate ViewSuggestPromotionMbBinding instances, one per child view, in
   * the same nested type the three-slot c3mb binding uses.
   */
  @NonNull
  public final ViewSuggestPromotionMbBinding view1st;

  @NonNull
  public final ViewSuggestPromotionMbBinding view2nd;

  @NonNull
  public final ViewSuggestPromotionMbBinding view3rd;

  @NonNull
  public final ViewSuggestPromotionMbBinding view4th;

  /**
   * The constructor is private and only reached from bind, once all five views are found, so every
   * field it stores is non-null.
   */
  private ItemSuggestPromotionC4mbBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView sdvBackground, @NonNull ViewSuggestPromotionMbBinding view1st,
      @NonNull ViewSuggestPromotionMbBinding view2nd, @NonNull ViewSuggestPromotionMbBinding view3rd,
      @NonNull ViewSuggestPromotionMbBinding view4th) {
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
  public static ItemSuggestPromotionC4mbBinding inflate(@NonNull LayoutInflater inflater) {
    // This calls the full inflate with a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestPromotionC4mbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_suggest_promotion_c4mb, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on parent without
    // a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestPromotionC4mbBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labelled block lets any failed lookup skip straight to the throw below, instead of a
    // nested if for each view.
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
      ViewSuggestPromotionMbBinding binding_view1st = ViewSuggestPromotionMbBinding.bind(view1st);

      id = R.id.view_2nd;
      View view2nd = ViewBindings.findChildViewById(rootView, id);
      if (view2nd == null) {
        break missingId;
      }
      ViewSuggestPromotionMbBinding binding_view2nd = ViewSuggestPromotionMbBinding.bind(view2nd);

      id = R.id.view_3rd;
      View view3rd = ViewBindings.findChildViewById(rootView, id);
      if (view3rd == null) {
        break missingId;
      }
      ViewSuggestPromotionMbBinding binding_view3rd = ViewSuggestPromotionMbBinding.bind(view3rd);

      // Slot four is looked up last, so its absence is reported only when the background and the
      // first three slots all exist.
      id = R.id.view_4th;
      View view4th = ViewBindings.findChildViewById(rootView, id);
      if (view4th == null) {
        break missingId;
      }
      ViewSuggestPromotionMbBinding binding_view4th = ViewSuggestPromotionMbBinding.bind(view4th);

      // The FrameLayout cast ties this binding to a layout whose root is a FrameLayout, the type
      // getRoot returns.
      return new ItemSuggestPromotionC4mbBinding((FrameLayout) rootView, sdvBackground,
          binding_view1st, binding_view2nd, binding_view3rd, binding_view4th);
    }
    // Example: with the background missing, id is still R.id.sdv_background and none of the four
    // slots are looked up, so the message names sdv_background.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
