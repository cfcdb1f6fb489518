/*
 * Binds the view_goods_detail_bao layout, a ConstraintLayout root with a RelativeLayout, a
 * FrameLayout and two TextViews beneath it. inflate builds the view tree and hands it to bind,
 * which looks up fv_bao, lv_content, tv_content and tv_title in that order and returns a holder
 * only when all four exist; otherwise it throws naming the first missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewGoodsDetailBaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout fvBao;

  @NonNull
  public final FrameLayout lvContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ViewGoodsDetailBaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout fvBao, @NonNull FrameLayout lvContent, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fvBao = fvBao;
    this.lvContent = lvContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailBaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailBaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching is done by hand below when attachToParent is
    // true, and a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.view_goods_detail_bao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailBaoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup leave through one break to the shared throw
    // below, carrying the id set just before it.
    missingId: {
      id = R.id.fv_bao;
      RelativeLayout fvBao = ViewBindings.findChildViewById(rootView, id);
      if (fvBao == null) {
        break missingId;
      }

      id = R.id.lv_content;
      FrameLayout lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout; otherwise all four children are known non-null here.
      return new ViewGoodsDetailBaoBinding((ConstraintLayout) rootView, fvBao, lvContent,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
