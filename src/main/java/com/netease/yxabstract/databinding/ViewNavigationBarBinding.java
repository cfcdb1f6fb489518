/*
 * Wraps one inflated copy of the view_navigation_bar layout and exposes its FrameLayout root and
 * thirteen child views as typed final fields. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up every child by id and is the only caller of the private constructor. A
 * binding therefore holds all thirteen views or is never created, because bind throws at the first
 * id it cannot find. The fields never change after construction, so each new view tree needs its
 * own binding.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yxabstract.R;

public final class ViewNavigationBarBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as FrameLayout rather than as
   * a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView navBackground;

  @NonNull
  public final RelativeLayout navContentContainer;

  @NonNull
  public final FrameLayout navLeftContainer;

  @NonNull
  public final ImageView navLeftImg;

  @NonNull
  public final TextView navLeftText;

  @NonNull
  public final FrameLayout navRightContainer;

  @NonNull
  public final ImageView navRightImg;

  @NonNull
  public final LinearLayout navRightLayout;

  @NonNull
  public final TextView navRightText;

  @NonNull
  public final View navSepLine;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final FrameLayout navTitleViewContainer;

  @NonNull
  public final FrameLayout residentLayout;

  /**
   * Private, so instances come only from bind. The arguments arrive in the order bind looked them
   * up, and bind has already turned away every null.
   */
  private ViewNavigationBarBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView navBackground, @NonNull RelativeLayout navContentContainer,
      @NonNull FrameLayout navLeftContainer, @NonNull ImageView navLeftImg,
      @NonNull TextView navLeftText, @NonNull FrameLayout navRightContainer,
      @NonNull ImageView navRightImg, @NonNull LinearLayout navRightLayout,
      @NonNull TextView navRightText, @NonNull View navSepLine, @NonNull TextView navTitle,
      @NonNull FrameLayout navTitleViewContainer, @NonNull FrameLayout residentLayout) {
    this.rootView = rootView;
    this.navBackground = navBackground;
    this.navContentContainer = navContentContainer;
    this.navLeftContainer = navLeftContainer;
    this.navLeftImg = navLeftImg;
    this.navLeftText = navLeftText;
    this.navRightContainer = navRightContainer;
    this.navRightImg = navRightImg;
    this.navRightLayout = navRightLayout;
    this.navRightText = navRightText;
    this.navSepLine = navSepLine;
    this.navTitle = navTitle;
    this.navTitleViewContainer = navTitleViewContainer;
    this.residentLayout = residentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout attributes on the root are not turned into layout
    // params, so the caller must supply params when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false here, so inflate returns the layout root itself rather than
    // the parent. A parent, when given, only supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_navigation_bar, parent, false);
    // When the flag is true the parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the fixed order below, and only the first absent id is reported. For example,
   * if nav_left_img and nav_title were both missing, the message would name nav_left_img.
   */
  @NonNull
  public static ViewNavigationBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.nav_background;
      SimpleDraweeView navBackground = ViewBindings.findChildViewById(rootView, id);
      if (navBackground == null) {
        break missingId;
      }

      id = R.id.nav_content_container;
      RelativeLayout navContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContentContainer == null) {
        break missingId;
      }

      id = R.id.nav_left_container;
      FrameLayout navLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (navLeftContainer == null) {
        break missingId;
      }

      id = R.id.nav_left_img;
      ImageView navLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (navLeftImg == null) {
        break missingId;
      }

      id = R.id.nav_left_text;
      TextView navLeftText = ViewBindings.findChildViewById(rootView, id);
      if (navLeftText == null) {
        break missingId;
      }

      id = R.id.nav_right_container;
      FrameLayout navRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (navRightContainer == null) {
        break missingId;
      }

      id = R.id.nav_right_img;
      ImageView navRightImg = ViewBindings.findChildViewById(rootView, id);
      if (navRightImg == null) {
        break missingId;
      }

      id = R.id.nav_right_layout;
      LinearLayout navRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (navRightLayout == null) {
        break missingId;
      }

      id = R.id.nav_right_text;
      TextView navRightText = ViewBindings.findChildViewById(rootView, id);
      if (navRightText == null) {
        break missingId;
      }

      id = R.id.nav_sep_line;
      View navSepLine = ViewBindings.findChildViewById(rootView, id);
      if (navSepLine == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.nav_titleView_container;
      FrameLayout navTitleViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (navTitleViewContainer == null) {
        break missingId;
      }

      id = R.id.resident_layout;
      FrameLayout residentLayout = ViewBindings.findChildViewById(rootView, id);
      if (residentLayout == null) {
        break missingId;
      }

      // The cast expects the given root to be a FrameLayout. Any other root type fails here with a
      // ClassCastException, even after every child was found.
      return new ViewNavigationBarBinding((FrameLayout) rootView, navBackground, navContentContainer, navLeftContainer, navLeftImg, navLeftText, navRightContainer, navRightImg, navRightLayout, navRightText, navSepLine, navTitle, navTitleViewContainer, residentLayout);
    }
    // getResourceName turns the numeric id of the failed lookup into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
