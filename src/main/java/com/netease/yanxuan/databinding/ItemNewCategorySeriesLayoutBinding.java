/*
 * Binds the item_new_category_series_layout layout: a RelativeLayout root, also exposed as
 * seriesLayout, plus a goods container, two YxTextView labels and a title RelativeLayout found by
 * ID. The inflate overloads inflate the layout, optionally attach it, then pass the root to bind.
 * bind mixes the root cast in among the child lookups and builds the instance only when all four
 * lookups succeed, so every field is non-null.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ItemNewCategorySeriesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout seriesGoodsLayout;

  /**
   * Same object as rootView and getRoot; it is not looked up by ID.
   */
  @NonNull
  public final RelativeLayout seriesLayout;

  @NonNull
  public final YxTextView seriesMore;

  @NonNull
  public final YxTextView seriesName;

  @NonNull
  public final RelativeLayout seriesTitleLayout;

  private ItemNewCategorySeriesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout seriesGoodsLayout, @NonNull RelativeLayout seriesLayout,
      @NonNull YxTextView seriesMore, @NonNull YxTextView seriesName,
      @NonNull RelativeLayout seriesTitleLayout) {
    this.rootView = rootView;
    this.seriesGoodsLayout = seriesGoodsLayout;
    this.seriesLayout = seriesLayout;
    this.seriesMore = seriesMore;
    this.seriesName = seriesName;
    this.seriesTitleLayout = seriesTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCategorySeriesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCategorySeriesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A given parent only contributes layout params, and attaching is
    // left to addView below.
    View root = inflater.inflate(R.layout.item_new_category_series_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCategorySeriesLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.series_goods_layout;
      LinearLayout seriesGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (seriesGoodsLayout == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a RelativeLayout and lacks
      // series_goods_layout reports that missing ID, while one that has it throws
      // ClassCastException here before series_more is checked.
      RelativeLayout seriesLayout = (RelativeLayout) rootView;

      id = R.id.series_more;
      YxTextView seriesMore = ViewBindings.findChildViewById(rootView, id);
      if (seriesMore == null) {
        break missingId;
      }

      id = R.id.series_name;
      YxTextView seriesName = ViewBindings.findChildViewById(rootView, id);
      if (seriesName == null) {
        break missingId;
      }

      // series_title_layout is checked last, so it is named only when the three views before it
      // were all found.
      id = R.id.series_title_layout;
      RelativeLayout seriesTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (seriesTitleLayout == null) {
        break missingId;
      }

      return new ItemNewCategorySeriesLayoutBinding((RelativeLayout) rootView, seriesGoodsLayout,
          seriesLayout, seriesMore, seriesName, seriesTitleLayout);
    }
    // id holds the last ID assigned before the break, never a value from the cast above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
