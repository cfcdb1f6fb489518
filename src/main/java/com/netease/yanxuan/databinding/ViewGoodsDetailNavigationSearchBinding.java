/*
 * Binds the navigation search layout, a RelativeLayout root, to typed fields for its search panel,
 * search icon and default-word text. The inflate overloads create the layout and delegate to bind.
 * bind resolves the three children in declaration order and either returns a binding holding them
 * or throws, naming the first absent id.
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

public final class ViewGoodsDetailNavigationSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup, but callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View flPanelSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final TextView searchDefaultWord;

  private ViewGoodsDetailNavigationSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull View flPanelSearch, @NonNull ImageView imgSearch,
      @NonNull TextView searchDefaultWord) {
    this.rootView = rootView;
    this.flPanelSearch = flPanelSearch;
    this.imgSearch = imgSearch;
    this.searchDefaultWord = searchDefaultWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailNavigationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailNavigationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true it is added once by
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_goods_detail_navigation_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailNavigationSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.fl_panel_search;
      // findChildViewById searches below rootView, so an id placed on the root itself would not be
      // found here.
      View flPanelSearch = ViewBindings.findChildViewById(rootView, id);
      if (flPanelSearch == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.search_default_word;
      TextView searchDefaultWord = ViewBindings.findChildViewById(rootView, id);
      if (searchDefaultWord == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three lookups succeed, so a root of another
      // type has its children checked first and then fails with ClassCastException.
      return new ViewGoodsDetailNavigationSearchBinding((RelativeLayout) rootView, flPanelSearch,
          imgSearch, searchDefaultWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
