/*
 * Binds a service-choose section to its LinearLayout layout: a flow layout for the options plus
 * four text views for title, note, address and guide. inflate creates the views and always hands
 * the root to bind. bind looks up the five children in a fixed order and builds the binding only
 * when all are present; otherwise it throws, naming the first missing id.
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

public final class ViewGoodsDetailCommodityServiceChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowCommoditySpecChoose;

  @NonNull
  public final TextView tvCommoditySpecServiceInevitable;

  @NonNull
  public final TextView tvCommoditySpecTitle;

  @NonNull
  public final TextView tvServiceAddress;

  @NonNull
  public final TextView tvServiceGuide;

  /**
   * Reached only from bind, after all five lookups have succeeded, so every field is non-null.
   */
  private ViewGoodsDetailCommodityServiceChooseBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowCommoditySpecChoose,
      @NonNull TextView tvCommoditySpecServiceInevitable, @NonNull TextView tvCommoditySpecTitle,
      @NonNull TextView tvServiceAddress, @NonNull TextView tvServiceGuide) {
    this.rootView = rootView;
    this.flowCommoditySpecChoose = flowCommoditySpecChoose;
    this.tvCommoditySpecServiceInevitable = tvCommoditySpecServiceInevitable;
    this.tvCommoditySpecTitle = tvCommoditySpecTitle;
    this.tvServiceAddress = tvServiceAddress;
    this.tvServiceGuide = tvServiceGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailCommodityServiceChooseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailCommodityServiceChooseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a given parent only shapes the root's layout params; adding
    // it happens below, and only on request.
    View root = inflater.inflate(R.layout.view_goods_detail_commodity_service_choose, parent, false
    );
    // A null parent with attachToParent true fails here with a NullPointerException, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailCommodityServiceChooseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // A break jumps past the return to the throw, with id holding the id that failed.
    missingId: {
      // Checked first, so a layout missing several of these views is reported by its flow layout
      // id before any text view id.
      id = R.id.flow_commodity_spec_choose;
      FlowLayout flowCommoditySpecChoose = ViewBindings.findChildViewById(rootView, id);
      if (flowCommoditySpecChoose == null) {
        break missingId;
      }

      id = R.id.tv_commodity_spec_service_inevitable;
      TextView tvCommoditySpecServiceInevitable = ViewBindings.findChildViewById(rootView, id);
      if (tvCommoditySpecServiceInevitable == null) {
        break missingId;
      }

      id = R.id.tv_commodity_spec_title;
      TextView tvCommoditySpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommoditySpecTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_address;
      TextView tvServiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAddress == null) {
        break missingId;
      }

      id = R.id.tv_service_guide;
      TextView tvServiceGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceGuide == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups pass; a root of another type throws
      // ClassCastException instead.
      return new ViewGoodsDetailCommodityServiceChooseBinding((LinearLayout) rootView,
          flowCommoditySpecChoose, tvCommoditySpecServiceInevitable, tvCommoditySpecTitle,
          tvServiceAddress, tvServiceGuide);
    }
    // The message carries the full resource name of the failed id, such as
    // package:id/tv_service_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
