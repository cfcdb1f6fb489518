/*
 * Binds a panel made of two ConstraintLayout sections: follow, like and comment icons with their
 * counts, an avatar and author name, title, topic, a description inside a MaxHeightScrollView, an
 * open row, a follow click area, a bottom background and a nested goods card. The layout is
 * inflated straight into a caller-supplied parent, and that parent becomes the root the binding
 * holds. bind checks twenty ids in a fixed order. For the goods card it passes the found view to
 * ViewVideoGoodsBinding.bind and keeps that nested binding rather than the raw view, so one
 * missing child in either class stops the whole bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.imageloader.YxImageView;
import com.netease.yanxuan.module.shortvideo.view.MaxHeightScrollView;

public final class ViewVideoShoppingInfoPanelBinding implements ViewBinding {
  /**
   * Typed as a plain View rather than a layout class because it is whatever parent the caller
   * inflated into, or whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clBottomPanel;

  @NonNull
  public final ConstraintLayout clVideoPanel;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivVideoComment;

  @NonNull
  public final ImageView ivVideoLike;

  @NonNull
  public final LinearLayout llVideoContext;

  @NonNull
  public final YxImageView sdvVideoAvatar;

  @NonNull
  public final TextView tvVideoAuthor;

  @NonNull
  public final TextView tvVideoComment;

  @NonNull
  public final TextView tvVideoDesc;

  /**
   * Although the name starts with tv, this holds the MaxHeightScrollView found under
   * tv_video_desc_wrap; it is looked up separately from tvVideoDesc.
   */
  @NonNull
  public final MaxHeightScrollView tvVideoDescWrap;

  @NonNull
  public final TextView tvVideoLike;

  @NonNull
  public final TextView tvVideoOpen;

  /**
   * This is an ImageView and tvVideoOpenLayout below is a LinearLayout, despite the shared tv
   * prefix; only tvVideoOpen is a TextView.
   */
  @NonNull
  public final ImageView tvVideoOpenArrow;

  @NonNull
  public final LinearLayout tvVideoOpenLayout;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView tvVideoTopic;

  @NonNull
  public final View vFollowClick;

  /**
   * Holds a nested binding, not a view. Its fields reach the goods card's image and text, and its
   * getRoot returns the view found under video_goods.
   */
  @NonNull
  public final ViewVideoGoodsBinding videoGoods;

  @NonNull
  public final View viewBottomBg;

  /**
   * Private, so every instance comes from bind with all twenty children already resolved,
   * including the nested goods binding.
   */
  private ViewVideoShoppingInfoPanelBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clBottomPanel, @NonNull ConstraintLayout clVideoPanel,
      @NonNull ImageView ivFollow, @NonNull ImageView ivVideoComment,
      @NonNull ImageView ivVideoLike, @NonNull LinearLayout llVideoContext,
      @NonNull YxImageView sdvVideoAvatar, @NonNull TextView tvVideoAuthor,
      @NonNull TextView tvVideoComment, @NonNull TextView tvVideoDesc,
      @NonNull MaxHeightScrollView tvVideoDescWrap, @NonNull TextView tvVideoLike,
      @NonNull TextView tvVideoOpen, @NonNull ImageView tvVideoOpenArrow,
      @NonNull LinearLayout tvVideoOpenLayout, @NonNull TextView tvVideoTitle,
      @NonNull TextView tvVideoTopic, @NonNull View vFollowClick,
      @NonNull ViewVideoGoodsBinding videoGoods, @NonNull View viewBottomBg) {
    this.rootView = rootView;
    this.clBottomPanel = clBottomPanel;
    this.clVideoPanel = clVideoPanel;
    this.ivFollow = ivFollow;
    this.ivVideoComment = ivVideoComment;
    this.ivVideoLike = ivVideoLike;
    this.llVideoContext = llVideoContext;
    this.sdvVideoAvatar = sdvVideoAvatar;
    this.tvVideoAuthor = tvVideoAuthor;
    this.tvVideoComment = tvVideoComment;
    this.tvVideoDesc = tvVideoDesc;
    this.tvVideoDescWrap = tvVideoDescWrap;
    this.tvVideoLike = tvVideoLike;
    this.tvVideoOpen = tvVideoOpen;
    this.tvVideoOpenArrow = tvVideoOpenArrow;
    this.tvVideoOpenLayout = tvVideoOpenLayout;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVideoTopic = tvVideoTopic;
    this.vFollowClick = vFollowClick;
    this.videoGoods = videoGoods;
    this.viewBottomBg = viewBottomBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag: the layout always goes into parent.
   */
  @NonNull
  public static ViewVideoShoppingInfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation only guides tools, so this runtime check makes a null parent fail with a
    // named exception before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated children to it. The inflater's return value
    // is ignored because bind then searches parent itself.
    inflater.inflate(R.layout.view_video_shopping_info_panel, parent);
    // Because bind receives the parent, the lookups search the parent's subtree as a whole, not
    // only the views just inflated.
    return bind(parent);
  }

  /**
   * Can also be called directly on any view whose subtree already contains all of the panel's ids.
   */
  @NonNull
  public static ViewVideoShoppingInfoPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_bottom_panel;
      ConstraintLayout clBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (clBottomPanel == null) {
        break missingId;
      }

      id = R.id.cl_video_panel;
      ConstraintLayout clVideoPanel = ViewBindings.findChildViewById(rootView, id);
      if (clVideoPanel == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_video_comment;
      ImageView ivVideoComment = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoComment == null) {
        break missingId;
      }

      id = R.id.iv_video_like;
      ImageView ivVideoLike = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLike == null) {
        break missingId;
      }

      id = R.id.ll_video_context;
      LinearLayout llVideoContext = ViewBindings.findChildViewById(rootView, id);
      if (llVideoContext == null) {
        break missingId;
      }

      id = R.id.sdv_video_avatar;
      YxImageView sdvVideoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvVideoAvatar == null) {
        break missingId;
      }

      id = R.id.tv_video_author;
      TextView tvVideoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAuthor == null) {
        break missingId;
      }

      id = R.id.tv_video_comment;
      TextView tvVideoComment = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoComment == null) {
        break missingId;
      }

      id = R.id.tv_video_desc;
      TextView tvVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDesc == null) {
        break missingId;
      }

      id = R.id.tv_video_desc_wrap;
      MaxHeightScrollView tvVideoDescWrap = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDescWrap == null) {
        break missingId;
      }

      id = R.id.tv_video_like;
      TextView tvVideoLike = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLike == null) {
        break missingId;
      }

      id = R.id.tv_video_open;
      TextView tvVideoOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoOpen == null) {
        break missingId;
      }

      id = R.id.tv_video_open_arrow;
      ImageView tvVideoOpenArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoOpenArrow == null) {
        break missingId;
      }

      id = R.id.tv_video_open_layout;
      LinearLayout tvVideoOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoOpenLayout == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_topic;
      TextView tvVideoTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTopic == null) {
        break missingId;
      }

      id = R.id.v_follow_click;
      View vFollowClick = ViewBindings.findChildViewById(rootView, id);
      if (vFollowClick == null) {
        break missingId;
      }

      id = R.id.video_goods;
      // The view is taken as a plain View because its concrete type is checked by the nested bind
      // below.
      View videoGoods = ViewBindings.findChildViewById(rootView, id);
      if (videoGoods == null) {
        break missingId;
      }
      // The nested bind runs its own checks. If the goods card lacks its image or text it throws
      // with that child's id, and view_bottom_bg is never looked up.
      ViewVideoGoodsBinding binding_videoGoods = ViewVideoGoodsBinding.bind(videoGoods);

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      // rootView is stored without a cast, unlike the other bindings here, so any view type is
      // accepted as the root.
      return new ViewVideoShoppingInfoPanelBinding(rootView, clBottomPanel, clVideoPanel, ivFollow,
          ivVideoComment, ivVideoLike, llVideoContext, sdvVideoAvatar, tvVideoAuthor,
          tvVideoComment, tvVideoDesc, tvVideoDescWrap, tvVideoLike, tvVideoOpen, tvVideoOpenArrow,
          tvVideoOpenLayout, tvVideoTitle, tvVideoTopic, vFollowClick, binding_videoGoods,
          viewBottomBg);
    }
    // Lookups stop at the first miss, so id names the earliest missing view in the order above.
    // With iv_follow and tv_video_title both absent, for example, the message names iv_follow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
