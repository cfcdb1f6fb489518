/*
 * Binds the expert experience layout, whose root is an ExpertExperienceView, to fourteen typed
 * fields. These cover an avatar, a badge, text views for content, title, tag, count, suffix and
 * user name, a header, a content container, an image ViewPager with its BannerIndicatorLayout, and
 * a video-play icon. inflate builds the tree from R.layout.view_good_detail_expert_experience and
 * hands the root to bind. bind resolves the children one by one in a fixed order, and the first
 * miss ends the walk with a NullPointerException naming that id. The root fills both getRoot and
 * expertExperienceContainer.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.bannerindicator.BannerIndicatorLayout;
import com.netease.yanxuan.module.goods.view.commidityinfo.ExpertExperienceView;

public final class ViewGoodDetailExpertExperienceBinding implements ViewBinding {
  @NonNull
  private final ExpertExperienceView rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView content;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ExpertExperienceView expertExperienceContainer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final BannerIndicatorLayout indicator;

  @NonNull
  public final ViewPager pics;

  @NonNull
  public final TextView purchaseTag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalNum;

  @NonNull
  public final TextView tvSuffix;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView videoPlay;

  /**
   * Parameters arrive in the order bind passes them. Six of them are TextViews, so swapping two
   * would still compile but put the wrong view in a field.
   */
  private ViewGoodDetailExpertExperienceBinding(@NonNull ExpertExperienceView rootView,
      @NonNull SimpleDraweeView avatar, @NonNull ImageView badge, @NonNull TextView content,
      @NonNull ConstraintLayout contentContainer, @NonNull ExpertExperienceView expertExperienceContainer,
      @NonNull LinearLayout header, @NonNull BannerIndicatorLayout indicator, @NonNull ViewPager pics,
      @NonNull TextView purchaseTag, @NonNull TextView title, @NonNull TextView totalNum,
      @NonNull TextView tvSuffix, @NonNull TextView userName, @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.content = content;
    this.contentContainer = contentContainer;
    this.expertExperienceContainer = expertExperienceContainer;
    this.header = header;
    this.indicator = indicator;
    this.pics = pics;
    this.purchaseTag = purchaseTag;
    this.title = title;
    this.totalNum = totalNum;
    this.tvSuffix = tvSuffix;
    this.userName = userName;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public ExpertExperienceView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailExpertExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailExpertExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself, which bind needs;
    // adding it to the parent is done separately.
    View root = inflater.inflate(R.layout.view_good_detail_expert_experience, parent, false);
    // parent.addView is called here, so attachToParent true with a null parent fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailExpertExperienceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and only the first missing view is reported. For example,
    // if header and title are both absent, the message names R.id.header, because the walk stops
    // before it reaches title.
    missingId: {
      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // expertExperienceContainer is the root view, cast rather than looked up, so it cannot fail.
      // id still holds R.id.content_container until the header lookup reassigns it.
      ExpertExperienceView expertExperienceContainer = (ExpertExperienceView) rootView;

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.indicator;
      BannerIndicatorLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pics;
      ViewPager pics = ViewBindings.findChildViewById(rootView, id);
      if (pics == null) {
        break missingId;
      }

      id = R.id.purchaseTag;
      TextView purchaseTag = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalNum;
      TextView totalNum = ViewBindings.findChildViewById(rootView, id);
      if (totalNum == null) {
        break missingId;
      }

      id = R.id.tv_suffix;
      TextView tvSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.videoPlay;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly; rootView appears
      // twice, once as the root and once as expertExperienceContainer.
      return new ViewGoodDetailExpertExperienceBinding((ExpertExperienceView) rootView, avatar,
          badge, content, contentContainer, expertExperienceContainer, header, indicator, pics,
          purchaseTag, title, totalNum, tvSuffix, userName, videoPlay);
    }
    // id holds the id of the lookup that broke out of the block. getResourceName turns it into the
    // resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
