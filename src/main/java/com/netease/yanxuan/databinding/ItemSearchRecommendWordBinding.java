/*
 * Wraps the item_search_recommend_word layout, whose root is a FlowLayout with no bound children.
 * inflate creates it and calls bind, which checks for null and casts the root.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

public final class ItemSearchRecommendWordBinding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root view for both, so changes
   * made through it apply to the root.
   */
  @NonNull
  public final FlowLayout flWords;

  private ItemSearchRecommendWordBinding(@NonNull FlowLayout rootView,
      @NonNull FlowLayout flWords) {
    this.rootView = rootView;
    this.flWords = flWords;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecommendWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecommendWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_recommend_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecommendWordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done here because the root itself is the words layout. This step fails only
    // with ClassCastException, when the root is not a FlowLayout.
    FlowLayout flWords = (FlowLayout) rootView;

    return new ItemSearchRecommendWordBinding((FlowLayout) rootView, flWords);
  }
}
