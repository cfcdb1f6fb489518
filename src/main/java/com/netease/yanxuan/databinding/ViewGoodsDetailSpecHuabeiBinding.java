/*
 * Binds the view_goods_detail_spec_huabei layout to typed fields: the ConstraintLayout root, a
 * RecyclerView and two TextViews. Instances come only through bind, which is reached from either
 * inflate overload or called on an existing view. bind throws unless all three children are found
 * below the root.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewGoodsDetailSpecHuabeiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child: bind casts the root itself into this field, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout linearCommodityFormatAmountChoose;

  @NonNull
  public final RecyclerView rvHuabeiItems;

  @NonNull
  public final TextView tvHuabeiDescLabel;

  @NonNull
  public final TextView tvHuabeiTitle;

  private ViewGoodsDetailSpecHuabeiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearCommodityFormatAmountChoose,
      @NonNull RecyclerView rvHuabeiItems, @NonNull TextView tvHuabeiDescLabel,
      @NonNull TextView tvHuabeiTitle) {
    this.rootView = rootView;
    this.linearCommodityFormatAmountChoose = linearCommodityFormatAmountChoose;
    this.rvHuabeiItems = rvHuabeiItems;
    this.tvHuabeiDescLabel = tvHuabeiDescLabel;
    this.tvHuabeiTitle = tvHuabeiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailSpecHuabeiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailSpecHuabeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout params. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.view_goods_detail_spec_huabei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailSpecHuabeiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout linearCommodityFormatAmountChoose = (ConstraintLayout) rootView;

      id = R.id.rv_huabei_items;
      RecyclerView rvHuabeiItems = ViewBindings.findChildViewById(rootView, id);
      if (rvHuabeiItems == null) {
        break missingId;
      }

      id = R.id.tv_huabei_desc_label;
      TextView tvHuabeiDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHuabeiDescLabel == null) {
        break missingId;
      }

      id = R.id.tv_huabei_title;
      TextView tvHuabeiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHuabeiTitle == null) {
        break missingId;
      }

      return new ViewGoodsDetailSpecHuabeiBinding((ConstraintLayout) rootView,
          linearCommodityFormatAmountChoose, rvHuabeiItems, tvHuabeiDescLabel, tvHuabeiTitle);
    }
    // getResourceName turns the int id left by the failing lookup into its resource name, so the
    // thrown NullPointerException names the view. For example, it names rv_huabei_items when the
    // list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
