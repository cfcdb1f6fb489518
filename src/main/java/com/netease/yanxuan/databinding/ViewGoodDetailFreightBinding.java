/*
 * Wraps the freight layout in a holder whose fields point straight at its views, so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind finds each required child in turn and throws, naming the id of the first one that is
 * absent. Otherwise it builds the holder, whose fields are final once the constructor returns.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

/**
 * A view binding class for the `view_good_detail_freight.xml` layout file.
 *
 * <p>Provides direct access to the views in the layout.
 */
public final class ViewGoodDetailFreightBinding implements ViewBinding {
  /**
   * Top view of the layout. The same object is also stored in llDetailFreightContainer, because
   * the container id sits on the root rather than on a child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDetailFreightContainer;

  @NonNull
  public final TextView tvGoodsDetailFreeFreight;

  @NonNull
  public final TextView tvGoodsDetailFreeFreightSpmc;

  @NonNull
  public final YxTextView tvGoodsDetailFreightTitle;

  private ViewGoodDetailFreightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDetailFreightContainer, @NonNull TextView tvGoodsDetailFreeFreight,
      @NonNull TextView tvGoodsDetailFreeFreightSpmc,
      @NonNull YxTextView tvGoodsDetailFreightTitle) {
    this.rootView = rootView;
    this.llDetailFreightContainer = llDetailFreightContainer;
    this.tvGoodsDetailFreeFreight = tvGoodsDetailFreeFreight;
    this.tvGoodsDetailFreeFreightSpmc = tvGoodsDetailFreeFreightSpmc;
    this.tvGoodsDetailFreightTitle = tvGoodsDetailFreightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailFreightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailFreightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so parent only supplies layout
    // params; attaching happens on the next lines. When attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_good_detail_freight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailFreightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the lookup that failed, and no later lookup
    // runs. For example, if tv_goods_detail_free_freight_spmc is absent, the first check passes,
    // the second breaks, and the message names that id.
    missingId: {
      // The root doubles as the container. If the root is of another type, this cast throws
      // ClassCastException before any child lookup runs.
      LinearLayout llDetailFreightContainer = (LinearLayout) rootView;

      id = R.id.tv_goods_detail_free_freight;
      TextView tvGoodsDetailFreeFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailFreeFreight == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_free_freight_spmc;
      TextView tvGoodsDetailFreeFreightSpmc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailFreeFreightSpmc == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail_freight_title;
      YxTextView tvGoodsDetailFreightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetailFreightTitle == null) {
        break missingId;
      }

      return new ViewGoodDetailFreightBinding((LinearLayout) rootView, llDetailFreightContainer,
          tvGoodsDetailFreeFreight, tvGoodsDetailFreeFreightSpmc, tvGoodsDetailFreightTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
