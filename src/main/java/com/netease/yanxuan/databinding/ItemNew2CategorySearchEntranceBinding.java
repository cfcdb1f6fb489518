/*
 * Binds the item_new2_category_search_entrance layout. Its LinearLayout root is exposed twice,
 * through getRoot and as new2CategoryLayout, alongside an ImageView and a SearchHintView found
 * under it by ID. Both inflate overloads end in bind, which builds the instance only when both
 * child lookups succeed.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.view.SearchHintView;

public final class ItemNew2CategorySearchEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout new2CategoryLayout;

  @NonNull
  public final ImageView new2SearchIcon;

  @NonNull
  public final SearchHintView new2SearchView;

  private ItemNew2CategorySearchEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout new2CategoryLayout, @NonNull ImageView new2SearchIcon,
      @NonNull SearchHintView new2SearchView) {
    this.rootView = rootView;
    this.new2CategoryLayout = new2CategoryLayout;
    this.new2SearchIcon = new2SearchIcon;
    this.new2SearchView = new2SearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNew2CategorySearchEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNew2CategorySearchEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new2_category_search_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNew2CategorySearchEntranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before either ID lookup runs.
      LinearLayout new2CategoryLayout = (LinearLayout) rootView;

      // From here on, id tracks the current lookup. The cast above never sets it, so a failure can
      // only name new2SearchIcon or new2SearchView.
      id = R.id.new2SearchIcon;
      ImageView new2SearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (new2SearchIcon == null) {
        break missingId;
      }

      id = R.id.new2SearchView;
      SearchHintView new2SearchView = ViewBindings.findChildViewById(rootView, id);
      if (new2SearchView == null) {
        break missingId;
      }

      return new ItemNew2CategorySearchEntranceBinding((LinearLayout) rootView, new2CategoryLayout,
          new2SearchIcon, new2SearchView);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
