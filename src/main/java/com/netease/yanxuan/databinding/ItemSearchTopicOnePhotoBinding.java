/*
 * Binds the item_search_topic_one_photo layout: a LinearLayout root with an inner LinearLayout
 * container, a SimpleDraweeView for the photo and a title TextView. inflate creates the tree and
 * calls bind, which looks up the three children by id. bind returns an instance only if each child
 * is found; otherwise it throws a NullPointerException naming the first missing id.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemSearchTopicOnePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate child found by id, distinct from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout containerSearchResult;

  @NonNull
  public final SimpleDraweeView sdvPhotoSearchResult;

  @NonNull
  public final TextView tvTitleSearchResult;

  private ItemSearchTopicOnePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerSearchResult,
      @NonNull SimpleDraweeView sdvPhotoSearchResult, @NonNull TextView tvTitleSearchResult) {
    this.rootView = rootView;
    this.containerSearchResult = containerSearchResult;
    this.sdvPhotoSearchResult = sdvPhotoSearchResult;
    this.tvTitleSearchResult = tvTitleSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTopicOnePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTopicOnePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's root. attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_search_topic_one_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTopicOnePhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Children are checked in the order container, photo, title. id is reassigned before each
    // lookup, so at a break it names the child that was not found; for example, a missing photo
    // leaves id at sdv_photo_search_result.
    missingId: {
      id = R.id.container_search_result;
      LinearLayout containerSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchResult == null) {
        break missingId;
      }

      id = R.id.sdv_photo_search_result;
      SimpleDraweeView sdvPhotoSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (sdvPhotoSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_title_search_result;
      TextView tvTitleSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSearchResult == null) {
        break missingId;
      }

      return new ItemSearchTopicOnePhotoBinding((LinearLayout) rootView, containerSearchResult,
          sdvPhotoSearchResult, tvTitleSearchResult);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
