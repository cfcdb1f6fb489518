/*
 * Binds a LinearLayout-rooted item layout that holds an avatar-and-name row, a picture with a play
 * icon, a scroll-aware video container, an arc progress bar and a text body. Both inflate
 * overloads end in bind. bind finds the eight children by id in field order and returns a holder
 * only if each one is present; otherwise the thrown exception reports the first absent id. Callers
 * then fill or toggle these views through the public final fields.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.progressdialog.ArcProgressbar;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.yanxuan.module.synolor.view.DiscoveryScrollChangedContainer;

public final class ItemDiscoverySpRcmdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout avatarNickNameContainer;

  @NonNull
  public final SimpleDraweeView discoveryItemPic;

  @NonNull
  public final ImageView discoveryItemPlayIcon;

  @NonNull
  public final DiscoveryScrollChangedContainer discoveryItemVideoContainer;

  @NonNull
  public final ArcProgressbar discoveryProgressBar;

  @NonNull
  public final SimpleDraweeView imgRcmdAvatar;

  /**
   * Filled from the view whose id is special_topic_text_content, not an id named after this field;
   * the layout must keep that id for bind to succeed.
   */
  @NonNull
  public final TextView synoLorTextContent;

  /**
   * Typed as YxTextView, so the view with id tv_rcmd_name must be that class or a subclass;
   * otherwise the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final YxTextView tvRcmdName;

  private ItemDiscoverySpRcmdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout avatarNickNameContainer, @NonNull SimpleDraweeView discoveryItemPic,
      @NonNull ImageView discoveryItemPlayIcon,
      @NonNull DiscoveryScrollChangedContainer discoveryItemVideoContainer,
      @NonNull ArcProgressbar discoveryProgressBar, @NonNull SimpleDraweeView imgRcmdAvatar,
      @NonNull TextView synoLorTextContent, @NonNull YxTextView tvRcmdName) {
    this.rootView = rootView;
    this.avatarNickNameContainer = avatarNickNameContainer;
    this.discoveryItemPic = discoveryItemPic;
    this.discoveryItemPlayIcon = discoveryItemPlayIcon;
    this.discoveryItemVideoContainer = discoveryItemVideoContainer;
    this.discoveryProgressBar = discoveryProgressBar;
    this.imgRcmdAvatar = imgRcmdAvatar;
    this.synoLorTextContent = synoLorTextContent;
    this.tvRcmdName = tvRcmdName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverySpRcmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverySpRcmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from parent while the
    // attach step stays under attachToParent; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_discovery_sp_rcmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverySpRcmdBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in field order, and the first null breaks here with id still set to that lookup,
    // so only one missing id is ever reported. For example, a layout lacking both img_rcmd_avatar
    // and tv_rcmd_name names only img_rcmd_avatar.
    missingId: {
      id = R.id.avatar_nick_name_container;
      LinearLayout avatarNickNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarNickNameContainer == null) {
        break missingId;
      }

      id = R.id.discovery_item_pic;
      SimpleDraweeView discoveryItemPic = ViewBindings.findChildViewById(rootView, id);
      if (discoveryItemPic == null) {
        break missingId;
      }

      id = R.id.discovery_item_play_icon;
      ImageView discoveryItemPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (discoveryItemPlayIcon == null) {
        break missingId;
      }

      id = R.id.discovery_item_video_container;
      DiscoveryScrollChangedContainer discoveryItemVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (discoveryItemVideoContainer == null) {
        break missingId;
      }

      id = R.id.discovery_progress_bar;
      ArcProgressbar discoveryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (discoveryProgressBar == null) {
        break missingId;
      }

      id = R.id.img_rcmd_avatar;
      SimpleDraweeView imgRcmdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgRcmdAvatar == null) {
        break missingId;
      }

      id = R.id.special_topic_text_content;
      TextView synoLorTextContent = ViewBindings.findChildViewById(rootView, id);
      if (synoLorTextContent == null) {
        break missingId;
      }

      id = R.id.tv_rcmd_name;
      YxTextView tvRcmdName = ViewBindings.findChildViewById(rootView, id);
      if (tvRcmdName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ItemDiscoverySpRcmdBinding((LinearLayout) rootView, avatarNickNameContainer,
          discoveryItemPic, discoveryItemPlayIcon, discoveryItemVideoContainer, discoveryProgressBar,
          imgRcmdAvatar, synoLorTextContent, tvRcmdName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
