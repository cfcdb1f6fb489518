/*
 * Binds view_good_detail_ranking_entry, whose root is a ConstraintLayout, to typed references for
 * a description text and an image. bind looks up the two children in order, reuses the root cast
 * as rankingEntry, and throws naming the first missing child. inflate creates the tree and routes
 * it through bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewGoodDetailRankingEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rankingDesc;

  /**
   * Same object as rootView, taken from the root cast rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout rankingEntry;

  /**
   * Typed as ImageView by the lookup in bind; a view of another type at this ID fails the
   * assignment there with ClassCastException.
   */
  @NonNull
  public final ImageView tvGoodsDetailFreightTitle;

  private ViewGoodDetailRankingEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rankingDesc, @NonNull ConstraintLayout rankingEntry,
      @NonNull ImageView tvGoodsDetailFreightTitle) {
    this.rootView = rootView;
    this.rankingDesc = rankingDesc;
    this.rankingEntry = rankingEntry;
    this.tvGoodsDetailFreightTitle = tvGoodsDetailFreightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailRankingEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailRankingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attachToParent true adds the root to it and needs it
    // non-null.
    View root = inflater.inflate(R.layout.view_good_detail_ranking_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailRankingEntryBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so if ranking_desc is found but tv_goods_detail_freight_title
    // is not, the message names tv_goods_detail_freight_title.
    int id;
    missingId: {
      id = R.id.ranking_desc;
      TextView rankingDesc = ViewBindings.findChildViewById(rootView, R.id.ranking_desc);
      if (rankingDesc == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once ranking_desc is found; if ranking_desc is missing, the
      // missing-view message comes first.
      ConstraintLayout rankingEntry = (ConstraintLayout) rootView;

      id = R.id.tv_goods_detail_freight_title;
      ImageView tvGoodsDetailFreightTitle = ViewBindings.findChildViewById(rootView, R.id.tv_goods_detail_freight_title);
      if (tvGoodsDetailFreightTitle == null) {
        break missingId;
      }

      return new ViewGoodDetailRankingEntryBinding((ConstraintLayout) rootView, rankingDesc,
          rankingEntry, tvGoodsDetailFreightTitle);
    }
    // Reached only through a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
