/*
 * Binds the item_search_topic_four_goods layout: a FrameLayout root holding a HomeTopicPhotoView,
 * a title and two plain views. inflate creates the tree and calls bind, which finds the four
 * children by id in a fixed order. It stops at the first one missing and names it in a
 * NullPointerException. The topic field is not looked up, because it is the root itself.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.view.HomeTopicPhotoView;

public final class ItemSearchTopicFourGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HomeTopicPhotoView pvTopic;

  /**
   * This is the same object as rootView, since bind sets both from the root.
   */
  @NonNull
  public final FrameLayout topic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewColorBlock;

  @NonNull
  public final View viewShadow;

  private ItemSearchTopicFourGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull HomeTopicPhotoView pvTopic, @NonNull FrameLayout topic, @NonNull TextView tvTitle,
      @NonNull View viewColorBlock, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.pvTopic = pvTopic;
    this.topic = topic;
    this.tvTitle = tvTitle;
    this.viewColorBlock = viewColorBlock;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTopicFourGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTopicFourGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_topic_four_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTopicFourGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order pv_topic, tv_title, view_color_block, view_shadow. If both tv_title
    // and view_shadow are missing, the block breaks at tv_title, the later ids are never reached,
    // and only tv_title is reported.
    missingId: {
      id = R.id.pv_topic;
      HomeTopicPhotoView pvTopic = ViewBindings.findChildViewById(rootView, id);
      if (pvTopic == null) {
        break missingId;
      }

      // Taken from the root instead of from a child search, so it cannot be missing and it does
      // not change id.
      FrameLayout topic = (FrameLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_color_block;
      View viewColorBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewColorBlock == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      return new ItemSearchTopicFourGoodsBinding((FrameLayout) rootView, pvTopic, topic, tvTitle,
          viewColorBlock, viewShadow);
    }
    // id holds whichever lookup failed, so getResourceName gives that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
