/*
 * Binds the item_try_search_list layout, rooted at a CardView, to an image view and a text view.
 * inflate builds the tree and calls bind. bind looks up both children by id and constructs the
 * binding, or throws naming the first id it could not find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemTrySearchListBinding implements ViewBinding {
  /**
   * Typed as CardView. bind casts the root only after both lookups succeed, so a root of another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView searchImg;

  @NonNull
  public final TextView searchText;

  private ItemTrySearchListBinding(@NonNull CardView rootView, @NonNull SimpleDraweeView searchImg,
      @NonNull TextView searchText) {
    this.rootView = rootView;
    this.searchImg = searchImg;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true it must be non-null.
    View root = inflater.inflate(R.layout.item_try_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrySearchListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With search_img missing, the break leaves id at search_img and search_text is never looked
    // up.
    missingId: {
      id = R.id.search_img;
      SimpleDraweeView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      return new ItemTrySearchListBinding((CardView) rootView, searchImg, searchText);
    }
    // The numeric id becomes its resource name, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
