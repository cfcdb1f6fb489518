/*
 * Binds a layout whose root is a RelativeLayout, with a required title TextView and a required
 * HTRefreshRecyclerView. The inflate overloads inflate the layout and pass its root to bind, which
 * returns the object only when both children are found, so neither field is ever null.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class DialogRankLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rankListTitle;

  /**
   * Only the reference is held; this class configures nothing on the list, so all setup is left to
   * the caller.
   */
  @NonNull
  public final HTRefreshRecyclerView rankRv;

  private DialogRankLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rankListTitle, @NonNull HTRefreshRecyclerView rankRv) {
    this.rootView = rootView;
    this.rankListTitle = rankListTitle;
    this.rankRv = rankRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout parameters, then added by hand if
    // attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // rank_list_title is checked before rank_rv, so when both are missing, the message names
    // rank_list_title.
    missingId: {
      id = R.id.rank_list_title;
      TextView rankListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankListTitle == null) {
        break missingId;
      }

      id = R.id.rank_rv;
      HTRefreshRecyclerView rankRv = ViewBindings.findChildViewById(rootView, id);
      if (rankRv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a root of another type gets past both lookups and
      // then fails here with ClassCastException.
      return new DialogRankLayoutBinding((RelativeLayout) rootView, rankListTitle, rankRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
