/*
 * Binds the hot list item layout: a LinearLayout root with a title, a description and a list. Both
 * inflate overloads build the view tree and always finish in bind. bind resolves the three
 * children in order and constructs the binding only when all of them exist, so callers can use
 * every field without null checks.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.R;

public final class ItemAllWatchingHotListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both text fields are plain TextViews found by id under the root; bind looks up the description
   * first, then the title.
   */
  @NonNull
  public final TextView hotListDescription;

  @NonNull
  public final TextView hotListTitle;

  @NonNull
  public final RecyclerView list;

  private ItemAllWatchingHotListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hotListDescription, @NonNull TextView hotListTitle,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.hotListDescription = hotListDescription;
    this.hotListTitle = hotListTitle;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllWatchingHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllWatchingHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only by the explicit addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_all_watching_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllWatchingHotListBinding bind(@NonNull View rootView) {
    int id;
    // Because the description is checked before the title, a layout missing both reports
    // hot_list_description; id is reassigned before each search so the message names the right
    // view.
    missingId: {
      id = R.id.hot_list_description;
      TextView hotListDescription = ViewBindings.findChildViewById(rootView, id);
      if (hotListDescription == null) {
        break missingId;
      }

      id = R.id.hot_list_title;
      TextView hotListTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotListTitle == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ItemAllWatchingHotListBinding((LinearLayout) rootView, hotListDescription,
          hotListTitle, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
