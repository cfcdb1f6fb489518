/*
 * Gives typed access to the item_new_home_topic_two_goods_wrap layout. Its ConstraintLayout root
 * holds a topic photo view, a title and subtitle, a content LinearLayout, a goods container, an
 * alignment space, a colour block, a shadow view and a nested author-info area. Both inflate
 * overloads create the tree and pass it to bind. bind finds every child in a fixed order, wraps
 * the author-info view in its own binding, and builds the holder only when all of them are
 * present. The result keeps final references to those views for as long as the binding lives.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.view.HomeTopicPhotoView;

public final class ItemNewHomeTopicTwoGoodsWrapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGoods;

  @NonNull
  public final ViewNewHomeDiaryAuthorInfoBinding layoutUserArea;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final HomeTopicPhotoView pvTopic;

  @NonNull
  public final Space spaceAlign1;

  /**
   * Not a separate child: bind assigns the root itself, so topic and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout topic;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewColorBlock;

  @NonNull
  public final View viewShadow;

  private ItemNewHomeTopicTwoGoodsWrapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGoods, @NonNull ViewNewHomeDiaryAuthorInfoBinding layoutUserArea,
      @NonNull LinearLayout llContent, @NonNull HomeTopicPhotoView pvTopic,
      @NonNull Space spaceAlign1, @NonNull ConstraintLayout topic, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull View viewColorBlock, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.flGoods = flGoods;
    this.layoutUserArea = layoutUserArea;
    this.llContent = llContent;
    this.pvTopic = pvTopic;
    this.spaceAlign1 = spaceAlign1;
    this.topic = topic;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewColorBlock = viewColorBlock;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHomeTopicTwoGoodsWrapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHomeTopicTwoGoodsWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so this call returns the layout root, not the parent, and bind
    // receives the right view. The optional addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_home_topic_two_goods_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHomeTopicTwoGoodsWrapBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block. Every lookup writes its id first, so a failed lookup can break out
    // and leave id pointing at the missing view for the error after the block.
    missingId: {
      id = R.id.fl_goods;
      FrameLayout flGoods = ViewBindings.findChildViewById(rootView, id);
      if (flGoods == null) {
        break missingId;
      }

      id = R.id.layout_user_area;
      View layoutUserArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserArea == null) {
        break missingId;
      }
      // The nested binding is made right after its view is found, so this bind call runs before
      // ll_content and the later ids are searched.
      ViewNewHomeDiaryAuthorInfoBinding binding_layoutUserArea = ViewNewHomeDiaryAuthorInfoBinding.bind(layoutUserArea);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pv_topic;
      HomeTopicPhotoView pvTopic = ViewBindings.findChildViewById(rootView, id);
      if (pvTopic == null) {
        break missingId;
      }

      id = R.id.space_align_1;
      Space spaceAlign1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceAlign1 == null) {
        break missingId;
      }

      // Taken from the root rather than searched for; it is the same cast applied to rootView in
      // the constructor call below.
      ConstraintLayout topic = (ConstraintLayout) rootView;

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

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

      return new ItemNewHomeTopicTwoGoodsWrapBinding((ConstraintLayout) rootView, flGoods,
          binding_layoutUserArea, llContent, pvTopic, spaceAlign1, topic, tvSubtitle, tvTitle,
          viewColorBlock, viewShadow);
    }
    // If both tv_subtitle and tv_title were missing, id would hold tv_subtitle, because that
    // lookup comes first and breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
