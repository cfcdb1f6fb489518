/*
 * Binds the item_search_topic_three_photos layout: a LinearLayout root holding a RelativeLayout
 * container, three SimpleDraweeView images (one big, two small) and a title TextView. Both inflate
 * overloads end in bind, which resolves the five children by id in a fixed order. It returns an
 * instance only when every child is found, so each public field is non-null. A missing child ends
 * bind with a NullPointerException naming its resource.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemSearchTopicThreePhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view with this id is not a RelativeLayout, the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout containerSearchResult;

  @NonNull
  public final SimpleDraweeView sdvBigSearchResult;

  @NonNull
  public final SimpleDraweeView sdvSmallBottomSearchResult;

  @NonNull
  public final SimpleDraweeView sdvSmallTopSearchResult;

  @NonNull
  public final TextView tvTitleSearchResult;

  private ItemSearchTopicThreePhotosBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerSearchResult,
      @NonNull SimpleDraweeView sdvBigSearchResult,
      @NonNull SimpleDraweeView sdvSmallBottomSearchResult,
      @NonNull SimpleDraweeView sdvSmallTopSearchResult, @NonNull TextView tvTitleSearchResult) {
    this.rootView = rootView;
    this.containerSearchResult = containerSearchResult;
    this.sdvBigSearchResult = sdvBigSearchResult;
    this.sdvSmallBottomSearchResult = sdvSmallBottomSearchResult;
    this.sdvSmallTopSearchResult = sdvSmallTopSearchResult;
    this.tvTitleSearchResult = tvTitleSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTopicThreePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTopicThreePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's own root reaches bind. It is added to parent by
    // hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_topic_three_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTopicThreePhotosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order container, big image, small bottom image, small top image, title. A
    // layout lacking both small images reports sdv_small_bottom_search_result, because the block
    // exits there before the top image is tried.
    missingId: {
      id = R.id.container_search_result;
      RelativeLayout containerSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchResult == null) {
        break missingId;
      }

      id = R.id.sdv_big_search_result;
      SimpleDraweeView sdvBigSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (sdvBigSearchResult == null) {
        break missingId;
      }

      id = R.id.sdv_small_bottom_search_result;
      SimpleDraweeView sdvSmallBottomSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (sdvSmallBottomSearchResult == null) {
        break missingId;
      }

      id = R.id.sdv_small_top_search_result;
      SimpleDraweeView sdvSmallTopSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (sdvSmallTopSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_title_search_result;
      TextView tvTitleSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSearchResult == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast throws ClassCastException if
      // the view is not a LinearLayout.
      return new ItemSearchTopicThreePhotosBinding((LinearLayout) rootView, containerSearchResult,
          sdvBigSearchResult, sdvSmallBottomSearchResult, sdvSmallTopSearchResult,
          tvTitleSearchResult);
    }
    // id is the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
