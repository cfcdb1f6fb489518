/*
 * Wraps the inflated activity_live_replay layout in an object whose final fields hold its required
 * child views, including a nested binding for the included state layout. Both inflate overloads
 * inflate the layout and pass its root to bind, and bind can also be called on a root that already
 * exists. bind looks up each child in a fixed order and constructs the object only when all of
 * them are found. Otherwise it throws an error that names the first missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.live.widget.popupgoods.LivePopupGoodsView;
import com.netease.yanxuan.module.video.core.YXVideoView;

/**
 * Instances exist only through bind because the constructor is private, so every field of an
 * instance that exists is non-null.
 */
public final class ActivityLiveReplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnMoreLive;

  @NonNull
  public final ImageButton closeLive;

  @NonNull
  public final LinearLayout goBackLiveBtn;

  @NonNull
  public final SimpleDraweeView goBackLiveIcon;

  @NonNull
  public final ImageView liveControlBtn;

  @NonNull
  public final LivePopupGoodsView livePopupGoodsView;

  @NonNull
  public final SimpleDraweeView liveUserImg;

  @NonNull
  public final LinearLayout liveUserLayout;

  @NonNull
  public final TextView liveUserName;

  @NonNull
  public final TextView liveViewsCount;

  @NonNull
  public final LinearLayout replayControlLayout;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Holds a binding, not a view. bind finds the state_layout child and hands it to
   * LiveStateLayoutBinding.bind, so the included layout's views are reached through this field.
   */
  @NonNull
  public final LiveStateLayoutBinding stateLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final YXVideoView viewVideo;

  private ActivityLiveReplayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnMoreLive, @NonNull ImageButton closeLive,
      @NonNull LinearLayout goBackLiveBtn, @NonNull SimpleDraweeView goBackLiveIcon,
      @NonNull ImageView liveControlBtn, @NonNull LivePopupGoodsView livePopupGoodsView,
      @NonNull SimpleDraweeView liveUserImg, @NonNull LinearLayout liveUserLayout,
      @NonNull TextView liveUserName, @NonNull TextView liveViewsCount,
      @NonNull LinearLayout replayControlLayout, @NonNull SeekBar seekBar,
      @NonNull LiveStateLayoutBinding stateLayout, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvDuration, @NonNull YXVideoView viewVideo) {
    this.rootView = rootView;
    this.btnMoreLive = btnMoreLive;
    this.closeLive = closeLive;
    this.goBackLiveBtn = goBackLiveBtn;
    this.goBackLiveIcon = goBackLiveIcon;
    this.liveControlBtn = liveControlBtn;
    this.livePopupGoodsView = livePopupGoodsView;
    this.liveUserImg = liveUserImg;
    this.liveUserLayout = liveUserLayout;
    this.liveUserName = liveUserName;
    this.liveViewsCount = liveViewsCount;
    this.replayControlLayout = replayControlLayout;
    this.seekBar = seekBar;
    this.stateLayout = stateLayout;
    this.topLayout = topLayout;
    this.tvDuration = tvDuration;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams generated by a parent and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams for the root
    // without adding it. It also keeps the return value as this layout's root rather than the
    // parent, which bind needs. Adding happens below only when attachToParent is true, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveReplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block works as a forward jump. Each null lookup breaks out while id still holds
    // the failed id, and only the path where everything succeeds reaches the return inside.
    missingId: {
      id = R.id.btn_more_live;
      LinearLayout btnMoreLive = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreLive == null) {
        break missingId;
      }

      id = R.id.close_live;
      ImageButton closeLive = ViewBindings.findChildViewById(rootView, id);
      if (closeLive == null) {
        break missingId;
      }

      id = R.id.go_back_live_btn;
      LinearLayout goBackLiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBackLiveBtn == null) {
        break missingId;
      }

      id = R.id.go_back_live_icon;
      SimpleDraweeView goBackLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (goBackLiveIcon == null) {
        break missingId;
      }

      id = R.id.live_control_btn;
      ImageView liveControlBtn = ViewBindings.findChildViewById(rootView, id);
      if (liveControlBtn == null) {
        break missingId;
      }

      id = R.id.live_popup_goods_view;
      LivePopupGoodsView livePopupGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (livePopupGoodsView == null) {
        break missingId;
      }

      id = R.id.live_user_img;
      SimpleDraweeView liveUserImg = ViewBindings.findChildViewById(rootView, id);
      if (liveUserImg == null) {
        break missingId;
      }

      id = R.id.live_user_layout;
      LinearLayout liveUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveUserLayout == null) {
        break missingId;
      }

      id = R.id.live_user_name;
      TextView liveUserName = ViewBindings.findChildViewById(rootView, id);
      if (liveUserName == null) {
        break missingId;
      }

      id = R.id.live_views_count;
      TextView liveViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (liveViewsCount == null) {
        break missingId;
      }

      id = R.id.replay_control_layout;
      LinearLayout replayControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (replayControlLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.state_layout;
      // Looked up as a plain View because only its binding is kept. The lookups after this one run
      // only once the included layout has been bound.
      View stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }
      LiveStateLayoutBinding binding_stateLayout = LiveStateLayoutBinding.bind(stateLayout);

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.view_video;
      YXVideoView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters because several share a type.
      // Swapping liveUserName and liveViewsCount, both TextView, would still compile but would
      // bind each field to the other view.
      return new ActivityLiveReplayBinding((RelativeLayout) rootView, btnMoreLive, closeLive,
          goBackLiveBtn, goBackLiveIcon, liveControlBtn, livePopupGoodsView, liveUserImg,
          liveUserLayout, liveUserName, liveViewsCount, replayControlLayout, seekBar,
          binding_stateLayout, topLayout, tvDuration, viewVideo);
    }
    // Reached only through a break. For example, if btn_more_live is present but close_live is
    // not, id still holds R.id.close_live, and the message ends with that id's full resource name
    // in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
