/*
 * Gives typed access to R.layout.item_size_cube, whose root is a FrameLayout holding two
 * TextViews. inflate creates the layout and hands its root to bind, which resolves both children
 * by id or throws a NullPointerException naming the first one it cannot find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemSizeCubeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRecommendIcon;

  private ItemSizeCubeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvRecommendIcon) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvRecommendIcon = tvRecommendIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSizeCubeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes have no LayoutParams to be applied to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSizeCubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; adding the view is left to addView below.
    View root = inflater.inflate(R.layout.item_size_cube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSizeCubeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The order of the lookups matters only for the error: with both views absent the message
      // names tv_content, not tv_recommend_icon.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_recommend_icon;
      TextView tvRecommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ItemSizeCubeBinding((FrameLayout) rootView, tvContent, tvRecommendIcon);
    }
    // Reached only by a break, so id holds the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
