/*
 * Binds a LinearLayout holding a RecyclerView, an RvSlideIndicator and a FrameLayout divider.
 * inflate builds the tree, and bind resolves three views by lookup and one by casting the root.
 * The binding stores these references only; connecting the indicator to the list and filling the
 * list are not done here.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.view.RvSlideIndicator;

/**
 * Holds the indicator, list and divider views of the item_category_quavoza_layout layout. Its
 * LinearLayout root is also exposed as quavozaLayout.
 */
public final class ItemCategoryQuavozaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RvSlideIndicator indicatorQuavoza;

  @NonNull
  public final RecyclerView quavoza;

  @NonNull
  public final LinearLayout quavozaLayout;

  @NonNull
  public final FrameLayout shadowDivide;

  private ItemCategoryQuavozaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RvSlideIndicator indicatorQuavoza, @NonNull RecyclerView quavoza,
      @NonNull LinearLayout quavozaLayout, @NonNull FrameLayout shadowDivide) {
    this.rootView = rootView;
    this.indicatorQuavoza = indicatorQuavoza;
    this.quavoza = quavoza;
    this.quavozaLayout = quavozaLayout;
    this.shadowDivide = shadowDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryQuavozaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryQuavozaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so parent supplies only layout params. It is added afterwards
    // when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_category_quavoza_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryQuavozaLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run indicator, then list, then divider, with the root cast in between. A missing
    // view stops the block with id holding that view's id.
    missingId: {
      id = R.id.indicator_quavoza;
      RvSlideIndicator indicatorQuavoza = ViewBindings.findChildViewById(rootView, id);
      if (indicatorQuavoza == null) {
        break missingId;
      }

      id = R.id.quavoza;
      // bind sets nothing on the list; it is returned as inflated.
      RecyclerView quavoza = ViewBindings.findChildViewById(rootView, id);
      if (quavoza == null) {
        break missingId;
      }

      // The root carries this id itself, so it is taken by cast rather than looked up.
      // quavozaLayout and getRoot() return the same view.
      LinearLayout quavozaLayout = (LinearLayout) rootView;

      // The divider is checked last, so it is reported only if the indicator and the list were
      // both found.
      id = R.id.shadow_divide;
      FrameLayout shadowDivide = ViewBindings.findChildViewById(rootView, id);
      if (shadowDivide == null) {
        break missingId;
      }

      return new ItemCategoryQuavozaLayoutBinding((LinearLayout) rootView, indicatorQuavoza,
          quavoza, quavozaLayout, shadowDivide);
    }
    // getResourceName turns the saved id into its full name, so a missing divider gives a message
    // ending in id/shadow_divide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
