/*
 * Wraps the view tree inflated from the share-first-card banner layout and exposes its ten views
 * as typed final fields. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated tree to bind directly. bind looks
 * up each required view by id in a fixed order and throws a NullPointerException naming the first
 * id it cannot find, so a built binding holds a non-null reference in every field. The save-money
 * container field and the root field refer to the same LinearLayout object.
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
import com.netease.yanxuan.comp.font.YxTextView;

public final class ViewShareFirstCardBannerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the passed view to LinearLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardLogo;

  @NonNull
  public final View cardSep;

  @NonNull
  public final LinearLayout descContainer;

  /**
   * Not found by id: bind fills this with the root view itself, so it is the same object as
   * rootView and gets no missing-id check.
   */
  @NonNull
  public final LinearLayout saveMoneyContainer;

  @NonNull
  public final LinearLayout shareFirstCardBannerItem;

  @NonNull
  public final FrameLayout shareFirstCardBannerMoreIc;

  @NonNull
  public final YxTextView shareFirstCardBannerTips;

  @NonNull
  public final TextView shareFirstCardBannerTitle;

  @NonNull
  public final TextView shareFirstCardBtnOpen;

  @NonNull
  public final FrameLayout shareFirstCardHeader;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private ViewShareFirstCardBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardLogo, @NonNull View cardSep, @NonNull LinearLayout descContainer,
      @NonNull LinearLayout saveMoneyContainer, @NonNull LinearLayout shareFirstCardBannerItem,
      @NonNull FrameLayout shareFirstCardBannerMoreIc, @NonNull YxTextView shareFirstCardBannerTips,
      @NonNull TextView shareFirstCardBannerTitle, @NonNull TextView shareFirstCardBtnOpen,
      @NonNull FrameLayout shareFirstCardHeader) {
    this.rootView = rootView;
    this.cardLogo = cardLogo;
    this.cardSep = cardSep;
    this.descContainer = descContainer;
    this.saveMoneyContainer = saveMoneyContainer;
    this.shareFirstCardBannerItem = shareFirstCardBannerItem;
    this.shareFirstCardBannerMoreIc = shareFirstCardBannerMoreIc;
    this.shareFirstCardBannerTips = shareFirstCardBannerTips;
    this.shareFirstCardBannerTitle = shareFirstCardBannerTitle;
    this.shareFirstCardBtnOpen = shareFirstCardBtnOpen;
    this.shareFirstCardHeader = shareFirstCardHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareFirstCardBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and addView
    // is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareFirstCardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by the explicit addView below; the
    // parent is still passed so the root's layout params are generated from it. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_share_first_card_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareFirstCardBannerBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that was not found.
    int id;
    // Each step sets id before searching, so a break carries the id of the view just missed;
    // reaching the return means all nine lookups succeeded.
    missingId: {
      id = R.id.card_logo;
      // findChildViewById searches the views below rootView, so the root's own id is not matched
      // by these lookups.
      TextView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.card_sep;
      View cardSep = ViewBindings.findChildViewById(rootView, id);
      if (cardSep == null) {
        break missingId;
      }

      id = R.id.desc_container;
      LinearLayout descContainer = ViewBindings.findChildViewById(rootView, id);
      if (descContainer == null) {
        break missingId;
      }

      // This cast runs before the later lookups, so a root that is not a LinearLayout throws
      // ClassCastException even when later ids are also missing.
      LinearLayout saveMoneyContainer = (LinearLayout) rootView;

      id = R.id.share_first_card_banner_item;
      LinearLayout shareFirstCardBannerItem =
          ViewBindings.findChildViewById(rootView, id);
      if (shareFirstCardBannerItem == null) {
        break missingId;
      }

      id = R.id.share_first_card_banner_more_ic;
      FrameLayout shareFirstCardBannerMoreIc =
          ViewBindings.findChildViewById(rootView, id);
      if (shareFirstCardBannerMoreIc == null) {
        break missingId;
      }

      id = R.id.share_first_card_banner_tips;
      YxTextView shareFirstCardBannerTips =
          ViewBindings.findChildViewById(rootView, id);
      if (shareFirstCardBannerTips == null) {
        break missingId;
      }

      id = R.id.share_first_card_banner_title;
      TextView shareFirstCardBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareFirstCardBannerTitle == null) {
        break missingId;
      }

      id = R.id.share_first_card_btn_open;
      TextView shareFirstCardBtnOpen = ViewBindings.findChildViewById(rootView, id);
      if (shareFirstCardBtnOpen == null) {
        break missingId;
      }

      id = R.id.share_first_card_header;
      FrameLayout shareFirstCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (shareFirstCardHeader == null) {
        break missingId;
      }

      // Second cast of the same root; it succeeds whenever the earlier cast did.
      return new ViewShareFirstCardBannerBinding((LinearLayout) rootView, cardLogo, cardSep,
          descContainer, saveMoneyContainer, shareFirstCardBannerItem, shareFirstCardBannerMoreIc,
          shareFirstCardBannerTips, shareFirstCardBannerTitle, shareFirstCardBtnOpen,
          shareFirstCardHeader);
    }
    // getResourceName turns the numeric id into its full package:id/name form, for example ending
    // in card_sep when the separator is absent, so the message names the missing layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
