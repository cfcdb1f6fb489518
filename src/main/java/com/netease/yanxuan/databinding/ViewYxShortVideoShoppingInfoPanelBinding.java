/*
 * Holds typed references to the child views of the view_yx_short_video_shopping_info_panel layout,
 * so callers can reach them without repeated id lookups. inflate() adds the layout's views to a
 * caller-supplied parent and then binds against that parent. bind() resolves every required id in
 * a fixed order and either builds an instance or throws on the first id it cannot find. Every
 * field is final and is set once in the private constructor, so a binding only exists when all
 * nineteen views were found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.imageloader.YxImageView;
import com.netease.yanxuan.module.shortvideo.view.MaxHeightScrollView;

public final class ViewYxShortVideoShoppingInfoPanelBinding implements ViewBinding {
  /**
   * The view passed to bind(). After inflate() this is the caller's parent ViewGroup, not a view
   * created from the layout.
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
   * The field has a tv prefix but its type is MaxHeightScrollView. Callers must treat it as the
   * container, not as a TextView.
   */
  @NonNull
  public final MaxHeightScrollView tvVideoDescWrap;

  @NonNull
  public final TextView tvVideoLike;

  @NonNull
  public final TextView tvVideoOpen;

  /**
   * The field has a tv prefix but its type is ImageView.
   */
  @NonNull
  public final ImageView tvVideoOpenArrow;

  /**
   * The field has a tv prefix but its type is LinearLayout.
   */
  @NonNull
  public final LinearLayout tvVideoOpenLayout;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final View vFollowClick;

  /**
   * A ComposeView, so its content is supplied as Compose UI by whoever uses this binding rather
   * than by the layout.
   */
  @NonNull
  public final ComposeView videoGoods;

  @NonNull
  public final View viewBottomBg;

  private ViewYxShortVideoShoppingInfoPanelBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clBottomPanel, @NonNull ConstraintLayout clVideoPanel,
      @NonNull ImageView ivFollow, @NonNull ImageView ivVideoComment,
      @NonNull ImageView ivVideoLike, @NonNull LinearLayout llVideoContext,
      @NonNull YxImageView sdvVideoAvatar, @NonNull TextView tvVideoAuthor,
      @NonNull TextView tvVideoComment, @NonNull TextView tvVideoDesc,
      @NonNull MaxHeightScrollView tvVideoDescWrap, @NonNull TextView tvVideoLike,
      @NonNull TextView tvVideoOpen, @NonNull ImageView tvVideoOpenArrow,
      @NonNull LinearLayout tvVideoOpenLayout, @NonNull TextView tvVideoTitle,
      @NonNull View vFollowClick, @NonNull ComposeView videoGoods, @NonNull View viewBottomBg) {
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
    this.vFollowClick = vFollowClick;
    this.videoGoods = videoGoods;
    this.viewBottomBg = viewBottomBg;
  }

  /**
   * Returns the root given to bind(). For an instance made by inflate() this is the parent, which
   * also holds views not owned by this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Builds a binding whose root is the parent itself. Calling it twice on one parent adds the
   * layout's views twice, and the lookups then return whichever match findChildViewById reaches
   * first.
   */
  @NonNull
  public static ViewYxShortVideoShoppingInfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime. This check fails with the argument name before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the new views to parent. That is why
    // bind() can find them under parent.
    inflater.inflate(R.layout.view_yx_short_video_shopping_info_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewYxShortVideoShoppingInfoPanelBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, the throw below still knows which id
    // failed.
    int id;
    // Any break from this block skips the return and falls through to the exception. Lookups run
    // in declaration order, so the first missing id wins.
    missingId: {
      id = R.id.cl_bottom_panel;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches. The returned view is assigned to the declared type.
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

      id = R.id.v_follow_click;
      View vFollowClick = ViewBindings.findChildViewById(rootView, id);
      if (vFollowClick == null) {
        break missingId;
      }

      id = R.id.video_goods;
      ComposeView videoGoods = ViewBindings.findChildViewById(rootView, id);
      if (videoGoods == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded.
      return new ViewYxShortVideoShoppingInfoPanelBinding(rootView, clBottomPanel, clVideoPanel,
          ivFollow, ivVideoComment, ivVideoLike, llVideoContext, sdvVideoAvatar, tvVideoAuthor,
          tvVideoComment, tvVideoDesc, tvVideoDescWrap, tvVideoLike, tvVideoOpen, tvVideoOpenArrow,
          tvVideoOpenLayout, tvVideoTitle, vFollowClick, videoGoods, viewBottomBg);
    }
    // getResourceName turns the int id into its readable "package:type/entry" name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. Ids after it are never checked, so fixing one may
    // reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
