/*
 * Gives typed access to the item_new_home_topic_four_goods_wrap layout. Its ConstraintLayout root
 * carries a topic photo view, a title, a goods container, an alignment space, a colour block, a
 * shadow view and a nested author-info area. bind looks up each child in a fixed order and wraps
 * the author-info view in its own binding before going on. The inflate overloads only create the
 * tree and hand it to bind, so both entry points run the same checks.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.view.HomeTopicPhotoView;

public final class ItemNewHomeTopicFourGoodsWrapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGoods;

  /**
   * A nested binding for the author-info sub-layout, so its inner views are reached through this
   * object rather than looked up again.
   */
  @NonNull
  public final ViewNewHomeDiaryAuthorInfoBinding layoutUserArea;

  @NonNull
  public final HomeTopicPhotoView pvTopic;

  @NonNull
  public final Space spaceAlign1;

  /**
   * This is the same object that getRoot returns; bind takes it from the root instead of looking
   * it up by id.
   */
  @NonNull
  public final ConstraintLayout topic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewColorBlock;

  @NonNull
  public final View viewShadow;

  private ItemNewHomeTopicFourGoodsWrapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGoods, @NonNull ViewNewHomeDiaryAuthorInfoBinding layoutUserArea,
      @NonNull HomeTopicPhotoView pvTopic, @NonNull Space spaceAlign1,
      @NonNull ConstraintLayout topic, @NonNull TextView tvTitle, @NonNull View viewColorBlock,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.flGoods = flGoods;
    this.layoutUserArea = layoutUserArea;
    this.pvTopic = pvTopic;
    this.spaceAlign1 = spaceAlign1;
    this.topic = topic;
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
  public static ItemNewHomeTopicFourGoodsWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHomeTopicFourGoodsWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root that bind requires. When
    // attachToParent is true, the parent must be non-null, because it receives the view on the
    // next line.
    View root = inflater.inflate(R.layout.item_new_home_topic_four_goods_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHomeTopicFourGoodsWrapBinding bind(@NonNull View rootView) {
    int id;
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
      // The author area is found as a plain view and then bound through
      // ViewNewHomeDiaryAuthorInfoBinding, before any of the later ids are checked.
      ViewNewHomeDiaryAuthorInfoBinding binding_layoutUserArea = ViewNewHomeDiaryAuthorInfoBinding.bind(layoutUserArea);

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

      // The root doubles as the topic field, so no lookup is needed. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout topic = (ConstraintLayout) rootView;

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

      return new ItemNewHomeTopicFourGoodsWrapBinding((ConstraintLayout) rootView, flGoods,
          binding_layoutUserArea, pvTopic, spaceAlign1, topic, tvTitle, viewColorBlock, viewShadow);
    }
    // Reached only by a break above. id names the first view in lookup order that was not found;
    // for example, it is view_shadow when every earlier child exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
