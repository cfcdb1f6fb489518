/*
 * Binds the brand info card layout. inflate builds the view tree and passes its root to bind,
 * which resolves ten required child views by id and keeps them with the ConstraintLayout root in
 * final public fields. Lookups run in a fixed sequence and stop at the first absent view, so a
 * layout that drops several ids reports only the earliest one in that sequence. Callers get a
 * fully populated holder or an exception, never a partial one.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.imageloader.YxImageView;
import com.netease.yanxuan.module.goods.view.commidityinfo.view.BrandLogoDecorLayout;

public final class ItemBrandInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YxImageView brandAvatar;

  @NonNull
  public final BrandLogoDecorLayout brandAvatarContainer;

  @NonNull
  public final FrameLayout brandCoverLayout;

  @NonNull
  public final TextView brandIntro;

  @NonNull
  public final View brandIntroCover;

  @NonNull
  public final ImageView brandIntroExpand;

  @NonNull
  public final TextView brandSubtitle;

  @NonNull
  public final TextView brandTitle;

  @NonNull
  public final ImageButton moreBrandButton;

  @NonNull
  public final TextView moreBrandText;

  /**
   * Private, so only bind in this class creates instances, and it passes views it has already
   * null-checked.
   */
  private ItemBrandInfoBinding(@NonNull ConstraintLayout rootView, @NonNull YxImageView brandAvatar,
      @NonNull BrandLogoDecorLayout brandAvatarContainer,
      @NonNull FrameLayout brandCoverLayout, @NonNull TextView brandIntro,
      @NonNull View brandIntroCover, @NonNull ImageView brandIntroExpand,
      @NonNull TextView brandSubtitle, @NonNull TextView brandTitle,
      @NonNull ImageButton moreBrandButton, @NonNull TextView moreBrandText) {
    this.rootView = rootView;
    this.brandAvatar = brandAvatar;
    this.brandAvatarContainer = brandAvatarContainer;
    this.brandCoverLayout = brandCoverLayout;
    this.brandIntro = brandIntro;
    this.brandIntroCover = brandIntroCover;
    this.brandIntroExpand = brandIntroExpand;
    this.brandSubtitle = brandSubtitle;
    this.brandTitle = brandTitle;
    this.moreBrandButton = moreBrandButton;
    this.moreBrandText = moreBrandText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root's layout params are left for
    // whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so attachment happens only through the flag below, after
    // inflation. With attachToParent true, a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_brand_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.brand_avatar;
      // findChildViewById searches the whole subtree under rootView, so these views may sit at any
      // depth, not only as direct children.
      YxImageView brandAvatar = ViewBindings.findChildViewById(rootView, id);
      if (brandAvatar == null) {
        break missingId;
      }

      id = R.id.brand_avatar_container;
      BrandLogoDecorLayout brandAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandAvatarContainer == null) {
        break missingId;
      }

      id = R.id.brand_cover_layout;
      FrameLayout brandCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandCoverLayout == null) {
        break missingId;
      }

      id = R.id.brand_intro;
      TextView brandIntro = ViewBindings.findChildViewById(rootView, id);
      if (brandIntro == null) {
        break missingId;
      }

      id = R.id.brand_intro_cover;
      // Typed as a plain View, so any view class may carry this id in the layout.
      View brandIntroCover = ViewBindings.findChildViewById(rootView, id);
      if (brandIntroCover == null) {
        break missingId;
      }

      id = R.id.brand_intro_expand;
      ImageView brandIntroExpand = ViewBindings.findChildViewById(rootView, id);
      if (brandIntroExpand == null) {
        break missingId;
      }

      id = R.id.brand_subtitle;
      TextView brandSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (brandSubtitle == null) {
        break missingId;
      }

      id = R.id.brand_title;
      TextView brandTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandTitle == null) {
        break missingId;
      }

      id = R.id.more_brand_button;
      ImageButton moreBrandButton = ViewBindings.findChildViewById(rootView, id);
      if (moreBrandButton == null) {
        break missingId;
      }

      id = R.id.more_brand_text;
      TextView moreBrandText = ViewBindings.findChildViewById(rootView, id);
      if (moreBrandText == null) {
        break missingId;
      }

      // Casting the root here means a layout whose top element is not a ConstraintLayout fails
      // with ClassCastException, but only after all ten lookups succeed.
      return new ItemBrandInfoBinding((ConstraintLayout) rootView, brandAvatar, brandAvatarContainer,
          brandCoverLayout, brandIntro, brandIntroCover, brandIntroExpand, brandSubtitle,
          brandTitle, moreBrandButton, moreBrandText);
    }
    // id still holds the value assigned just before the failed lookup. For example, if brand_title
    // is missing, the message names brand_title even when more_brand_button is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
