/*
 * Holds typed references to the search bar of the live goods list dialog: a cancel label, a
 * divider, a return icon and a LiveGoodsListDialogSearchView, all under a RelativeLayout root. The
 * inflate overloads build R.layout.view_search_bar_live_goods_list_dialog and pass the root to
 * bind. bind finds the four children by id and constructs the binding; a missing child ends in a
 * NullPointerException naming its id.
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
import com.netease.yanxuan.common.talnolor.view.searchview.LiveGoodsListDialogSearchView;

public final class ViewSearchBarLiveGoodsListDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchBarCancel;

  @NonNull
  public final View searchBarLine;

  @NonNull
  public final ImageView searchBarReturn;

  @NonNull
  public final LiveGoodsListDialogSearchView searchBarSearch;

  private ViewSearchBarLiveGoodsListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchBarCancel, @NonNull View searchBarLine,
      @NonNull ImageView searchBarReturn,
      @NonNull LiveGoodsListDialogSearchView searchBarSearch) {
    this.rootView = rootView;
    this.searchBarCancel = searchBarCancel;
    this.searchBarLine = searchBarLine;
    this.searchBarReturn = searchBarReturn;
    this.searchBarSearch = searchBarSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBarLiveGoodsListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for callers with no container: nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBarLiveGoodsListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the attach decision is made by the
    // flag checked next.
    View root = inflater.inflate(R.layout.view_search_bar_live_goods_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBarLiveGoodsListDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The checks run in the order cancel, line, return, search. id is set before each lookup so
    // that the code after the block knows which one failed.
    missingId: {
      id = R.id.search_bar_cancel;
      TextView searchBarCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchBarCancel == null) {
        break missingId;
      }

      id = R.id.search_bar_line;
      View searchBarLine = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLine == null) {
        break missingId;
      }

      id = R.id.search_bar_return;
      ImageView searchBarReturn = ViewBindings.findChildViewById(rootView, id);
      if (searchBarReturn == null) {
        break missingId;
      }

      id = R.id.search_bar_search;
      // The lookup result is assigned to the custom view type, so a view with this id but of
      // another class fails with ClassCastException rather than giving null.
      LiveGoodsListDialogSearchView searchBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchBarSearch == null) {
        break missingId;
      }

      return new ViewSearchBarLiveGoodsListDialogBinding((RelativeLayout) rootView, searchBarCancel,
          searchBarLine, searchBarReturn, searchBarSearch);
    }
    // For example, if only search_bar_search is absent, id still equals R.id.search_bar_search and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
