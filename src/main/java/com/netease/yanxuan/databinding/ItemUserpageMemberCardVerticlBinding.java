/*
 * Binds a member-card layout whose LinearLayout root is also exposed as bannerRootView, with seven
 * further children: a FrameLayout, an arrow ImageView, three TextViews and two SimpleDraweeView
 * images. bind verifies the children in declaration order and builds the binding only when all are
 * found. Otherwise it throws NullPointerException with the first missing resource name. Both
 * inflate overloads end in bind, so any inflated instance has every field set.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemUserpageMemberCardVerticlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as the private root; it has no id lookup of its own.
   */
  @NonNull
  public final LinearLayout bannerRootView;

  @NonNull
  public final FrameLayout goodsF4Bg;

  @NonNull
  public final ImageView memberCardArrow;

  @NonNull
  public final TextView memberCardDescContent;

  @NonNull
  public final TextView memberCardDescTitle;

  @NonNull
  public final SimpleDraweeView memberNotice45dpPic;

  @NonNull
  public final SimpleDraweeView memberNotice52dpPic;

  @NonNull
  public final TextView vipBannerPicTag;

  /**
   * Private so only bind, after its checks, can create instances; each argument is stored
   * unchanged into the matching final field.
   */
  private ItemUserpageMemberCardVerticlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerRootView, @NonNull FrameLayout goodsF4Bg,
      @NonNull ImageView memberCardArrow, @NonNull TextView memberCardDescContent,
      @NonNull TextView memberCardDescTitle, @NonNull SimpleDraweeView memberNotice45dpPic,
      @NonNull SimpleDraweeView memberNotice52dpPic, @NonNull TextView vipBannerPicTag) {
    this.rootView = rootView;
    this.bannerRootView = bannerRootView;
    this.goodsF4Bg = goodsF4Bg;
    this.memberCardArrow = memberCardArrow;
    this.memberCardDescContent = memberCardDescContent;
    this.memberCardDescTitle = memberCardDescTitle;
    this.memberNotice45dpPic = memberNotice45dpPic;
    this.memberNotice52dpPic = memberNotice52dpPic;
    this.vipBannerPicTag = vipBannerPicTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageMemberCardVerticlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as bannerRootView, so it needs no lookup; this cast happens before
      // any child check, so a non-LinearLayout root fails with ClassCastException even when all
      // children exist.
      LinearLayout bannerRootView = (LinearLayout) rootView;

      // A null result stores the id and leaves the block through the break; the return below is
      // reached only when no break happened.
      FrameLayout goodsF4Bg = ViewBindings.findChildViewById(rootView, R.id.goods_f4_bg);
      if (goodsF4Bg == null) {
        id = R.id.goods_f4_bg;
        break missingId;
      }

      ImageView memberCardArrow = ViewBindings.findChildViewById(rootView, R.id.member_card_arrow);
      if (memberCardArrow == null) {
        id = R.id.member_card_arrow;
        break missingId;
      }

      TextView memberCardDescContent = ViewBindings.findChildViewById(rootView, R.id.member_card_desc_content);
      if (memberCardDescContent == null) {
        id = R.id.member_card_desc_content;
        break missingId;
      }

      TextView memberCardDescTitle = ViewBindings.findChildViewById(rootView, R.id.member_card_desc_title);
      if (memberCardDescTitle == null) {
        id = R.id.member_card_desc_title;
        break missingId;
      }

      // Both picture views are required; if either id is missing from the layout, bind fails here
      // rather than returning a partial binding.
      SimpleDraweeView memberNotice45dpPic = ViewBindings.findChildViewById(rootView, R.id.member_notice_45dp_pic);
      if (memberNotice45dpPic == null) {
        id = R.id.member_notice_45dp_pic;
        break missingId;
      }

      SimpleDraweeView memberNotice52dpPic = ViewBindings.findChildViewById(rootView, R.id.member_notice_52dp_pic);
      if (memberNotice52dpPic == null) {
        id = R.id.member_notice_52dp_pic;
        break missingId;
      }

      TextView vipBannerPicTag = ViewBindings.findChildViewById(rootView, R.id.vip_banner_pic_tag);
      if (vipBannerPicTag == null) {
        id = R.id.vip_banner_pic_tag;
        break missingId;
      }

      return new ItemUserpageMemberCardVerticlBinding((LinearLayout) rootView, bannerRootView,
          goodsF4Bg, memberCardArrow, memberCardDescContent, memberCardDescTitle, memberNotice45dpPic,
          memberNotice52dpPic, vipBannerPicTag);
    }
    // id always holds the id of the lookup that broke out, so the message names exactly one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemUserpageMemberCardVerticlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageMemberCardVerticlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; the view is added manually when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_userpage_member_card_verticl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
