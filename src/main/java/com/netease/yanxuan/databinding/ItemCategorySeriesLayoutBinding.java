/*
 * Binds a series block laid out in a RelativeLayout, with name and more text views, a title layout
 * and a linear goods area. bind casts the root and looks up four children by id in a fixed order.
 * It stops at the first one absent and reports that child's resource name in a
 * NullPointerException. The root appears twice in the result, as rootView and as seriesLayout.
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

public final class ItemCategorySeriesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout seriesGoodsLayout;

  @NonNull
  public final RelativeLayout seriesLayout;

  @NonNull
  public final YxTextView seriesMore;

  @NonNull
  public final YxTextView seriesName;

  @NonNull
  public final RelativeLayout seriesTitleLayout;

  private ItemCategorySeriesLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static ItemCategorySeriesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySeriesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the view is attached below if requested, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.item_category_series_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySeriesLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first child view that was not found.
    int id;
    missingId: {
      id = R.id.series_goods_layout;
      LinearLayout seriesGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (seriesGoodsLayout == null) {
        break missingId;
      }

      // seriesLayout is the root itself, not a looked-up child. If the root is not a
      // RelativeLayout, this cast throws ClassCastException before the remaining ids are checked.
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

      id = R.id.series_title_layout;
      RelativeLayout seriesTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (seriesTitleLayout == null) {
        break missingId;
      }

      return new ItemCategorySeriesLayoutBinding((RelativeLayout) rootView, seriesGoodsLayout,
          seriesLayout, seriesMore, seriesName, seriesTitleLayout);
    }
    // Suppose series_goods_layout is present but series_more is not. The block exits at the
    // series_more check with id still holding that id, and series_name is never looked up. The
    // message then ends with a name of the form package:id/series_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
