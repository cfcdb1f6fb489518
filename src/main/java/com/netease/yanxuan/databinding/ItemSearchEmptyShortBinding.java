/*
 * Gives typed access to the views of the item_search_empty_short layout: a RelativeLayout root
 * holding an image and a result text. Both inflate overloads end in bind, which finds each child
 * by id and returns an instance only when all of them are present, so the public fields are never
 * null.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemSearchEmptyShortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvEmptySearchResult;

  private ItemSearchEmptyShortBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView tvEmptySearchResult) {
    this.rootView = rootView;
    this.image = image;
    this.tvEmptySearchResult = tvEmptySearchResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchEmptyShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchEmptyShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned root is the layout's own view and
    // not the parent. The parent only supplies layout params, and the view is added to it by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_empty_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchEmptyShortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Children are checked in order, image first and then the text. If the image is absent, id
    // still holds R.id.image at the break, so the error names that id.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_empty_search_result;
      TextView tvEmptySearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySearchResult == null) {
        break missingId;
      }

      return new ItemSearchEmptyShortBinding((RelativeLayout) rootView, image, tvEmptySearchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
