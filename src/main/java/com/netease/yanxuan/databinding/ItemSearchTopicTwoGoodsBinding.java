/*
 * Binds the item_search_topic_two_goods layout: a FrameLayout root with a content LinearLayout, a
 * HomeTopicPhotoView, title and subtitle texts, and two plain views. inflate builds the tree and
 * calls bind, which finds six children by id in a fixed order. bind either returns a fully filled
 * instance or throws a NullPointerException naming the first missing id. The topic field is the
 * root itself rather than a found child.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.view.HomeTopicPhotoView;

public final class ItemSearchTopicTwoGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final HomeTopicPhotoView pvTopic;

  /**
   * This is the same object as rootView, and no id lookup is made for it.
   */
  @NonNull
  public final FrameLayout topic;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewColorBlock;

  @NonNull
  public final View viewShadow;

  private ItemSearchTopicTwoGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContent, @NonNull HomeTopicPhotoView pvTopic,
      @NonNull FrameLayout topic, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull View viewColorBlock, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.pvTopic = pvTopic;
    this.topic = topic;
    this.tvSubtitle = tvSubtitle;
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
  public static ItemSearchTopicTwoGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTopicTwoGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_search_topic_two_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTopicTwoGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order ll_content, pv_topic, tv_subtitle, tv_title, view_color_block,
    // view_shadow. If only tv_title is missing, the block breaks right after tv_subtitle succeeds,
    // and id is R.id.tv_title at the throw.
    missingId: {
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

      // Set from the root between the pv_topic and tv_subtitle lookups. It cannot fail a lookup
      // and leaves id unchanged.
      FrameLayout topic = (FrameLayout) rootView;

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

      return new ItemSearchTopicTwoGoodsBinding((FrameLayout) rootView, llContent, pvTopic, topic,
          tvSubtitle, tvTitle, viewColorBlock, viewShadow);
    }
    // getResourceName converts the last assigned id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
