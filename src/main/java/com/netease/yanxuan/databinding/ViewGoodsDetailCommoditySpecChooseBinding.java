/*
 * Binds a spec-choose section: a LinearLayout root with a title text view and a flow layout for
 * the choices. inflate creates the views and hands the root to bind; bind looks up the two
 * children, flow layout first, and builds the binding only if both exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

public final class ViewGoodsDetailCommoditySpecChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowCommoditySpecChoose;

  @NonNull
  public final TextView tvCommoditySpecTitle;

  private ViewGoodsDetailCommoditySpecChooseBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowCommoditySpecChoose, @NonNull TextView tvCommoditySpecTitle) {
    this.rootView = rootView;
    this.flowCommoditySpecChoose = flowCommoditySpecChoose;
    this.tvCommoditySpecTitle = tvCommoditySpecTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailCommoditySpecChooseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailCommoditySpecChooseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a given parent only supplies layout params, and adding the root
    // is up to attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.view_goods_detail_commodity_spec_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailCommoditySpecChooseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // A break from inside skips the return; id then still holds the failed lookup, so the throw
    // below can name it.
    missingId: {
      id = R.id.flow_commodity_spec_choose;
      FlowLayout flowCommoditySpecChoose = ViewBindings.findChildViewById(rootView, id);
      if (flowCommoditySpecChoose == null) {
        break missingId;
      }

      // Runs only if the flow layout was found, so when both views are missing only
      // flow_commodity_spec_choose is reported.
      id = R.id.tv_commodity_spec_title;
      TextView tvCommoditySpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommoditySpecTitle == null) {
        break missingId;
      }

      // The cast happens after both lookups succeed; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ViewGoodsDetailCommoditySpecChooseBinding((LinearLayout) rootView,
          flowCommoditySpecChoose, tvCommoditySpecTitle);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
