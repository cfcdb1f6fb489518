/*
 * Binds the activity_item_goods_comments layout, a LinearLayout root with a header, a close
 * button, a loading progress bar, a refreshable recycler view and an included layout. bind checks
 * each required child in a fixed order inside a labeled block and wraps the included layout in its
 * own ItemLiveNoGoodsBinding. It builds the binding only when all children are present. The first
 * missing ID ends bind with a NullPointerException naming it.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;

/**
 * A view binding representing an XML layout file. Provides direct and type-safe access to views in that layout file.
 */
public final class ActivityItemGoodsCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View closeBtn;

  @NonNull
  public final ArcProgressbar goodsLoading;

  @NonNull
  public final View holderView;

  @NonNull
  public final HTRefreshRecyclerView hsvGoodsComments;

  @NonNull
  public final RelativeLayout lvHead;

  /**
   * A nested binding rather than a view: its children are reached through its own fields, resolved
   * by its own bind.
   */
  @NonNull
  public final ItemLiveNoGoodsBinding lvNoGood;

  @NonNull
  public final LinearLayout lvRootContainer;

  @NonNull
  public final TextView starDes;

  @NonNull
  public final TextView title;

  private ActivityItemGoodsCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull View closeBtn, @NonNull ArcProgressbar goodsLoading, @NonNull View holderView,
      @NonNull HTRefreshRecyclerView hsvGoodsComments, @NonNull RelativeLayout lvHead,
      @NonNull ItemLiveNoGoodsBinding lvNoGood, @NonNull LinearLayout lvRootContainer,
      @NonNull TextView starDes, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.goodsLoading = goodsLoading;
    this.holderView = holderView;
    this.hsvGoodsComments = hsvGoodsComments;
    this.lvHead = lvHead;
    this.lvNoGood = lvNoGood;
    this.lvRootContainer = lvRootContainer;
    this.starDes = starDes;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemGoodsCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout parameters during inflation. The root joins that parent
   * only when attachToParent is true.
   */
  @NonNull
  public static ActivityItemGoodsCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_item_goods_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemGoodsCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_btn;
      View closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.goods_loading;
      ArcProgressbar goodsLoading = ViewBindings.findChildViewById(rootView, id);
      if (goodsLoading == null) {
        break missingId;
      }

      id = R.id.holder_view;
      View holderView = ViewBindings.findChildViewById(rootView, id);
      if (holderView == null) {
        break missingId;
      }

      id = R.id.hsv_goods_comments;
      HTRefreshRecyclerView hsvGoodsComments = ViewBindings.findChildViewById(rootView, id);
      if (hsvGoodsComments == null) {
        break missingId;
      }

      id = R.id.lv_head;
      RelativeLayout lvHead = ViewBindings.findChildViewById(rootView, id);
      if (lvHead == null) {
        break missingId;
      }

      id = R.id.lv_no_good;
      View lvNoGood = ViewBindings.findChildViewById(rootView, id);
      if (lvNoGood == null) {
        break missingId;
      }
      // The view found under lv_no_good is passed to ItemLiveNoGoodsBinding.bind. Any exception
      // from that call propagates from the nested binding rather than from this method's missingId
      // block.
      ItemLiveNoGoodsBinding binding_lvNoGood = ItemLiveNoGoodsBinding.bind(lvNoGood);

      // This field is the root view itself. It is cast rather than looked up, so it cannot be
      // missing, and id is not updated for it.
      LinearLayout lvRootContainer = (LinearLayout) rootView;

      id = R.id.star_des;
      TextView starDes = ViewBindings.findChildViewById(rootView, id);
      if (starDes == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityItemGoodsCommentsBinding((LinearLayout) rootView, closeBtn, goodsLoading,
          holderView, hsvGoodsComments, lvHead, binding_lvNoGood, lvRootContainer, starDes, title);
    }
    // id still holds the ID whose lookup returned null. For example, it is R.id.star_des if every
    // view before it was found, and getResourceName turns that into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
