/*
 * Binds the view_common_resource_banner layout to typed references for its text, image and button
 * views; its FrameLayout root also serves as the resourceContainer field. The inflate overloads
 * create the view tree and pass its root to bind. bind finds each required child by id in a fixed
 * order and stops at the first absent one. Otherwise it returns a binding whose fields all point
 * at views in that tree for the life of the instance.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewCommonResourceBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final SimpleDraweeView actionBtnBg;

  @NonNull
  public final FrameLayout btnContainer;

  @NonNull
  public final SimpleDraweeView resourceBg;

  @NonNull
  public final FrameLayout resourceContainer;

  @NonNull
  public final TextView resourceDesc;

  @NonNull
  public final SimpleDraweeView resourceIcon;

  @NonNull
  public final TextView resourceTitle;

  @NonNull
  public final LinearLayout textDescContainer;

  @NonNull
  public final SimpleDraweeView textDescIcon;

  private ViewCommonResourceBannerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView actionBtn, @NonNull SimpleDraweeView actionBtnBg,
      @NonNull FrameLayout btnContainer, @NonNull SimpleDraweeView resourceBg,
      @NonNull FrameLayout resourceContainer, @NonNull TextView resourceDesc,
      @NonNull SimpleDraweeView resourceIcon, @NonNull TextView resourceTitle,
      @NonNull LinearLayout textDescContainer, @NonNull SimpleDraweeView textDescIcon) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.actionBtnBg = actionBtnBg;
    this.btnContainer = btnContainer;
    this.resourceBg = resourceBg;
    this.resourceContainer = resourceContainer;
    this.resourceDesc = resourceDesc;
    this.resourceIcon = resourceIcon;
    this.resourceTitle = resourceTitle;
    this.textDescContainer = textDescContainer;
    this.textDescIcon = textDescIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonResourceBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to derive the root's layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonResourceBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the addView below does the attaching; parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_common_resource_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonResourceBannerBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    missingId: {
      // Lookups run top to bottom: if actionBtn and actionBtnBg exist but btnContainer does not,
      // id holds R.id.btnContainer at the break, and none of the later lookups run.
      id = R.id.actionBtn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.actionBtnBg;
      SimpleDraweeView actionBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnBg == null) {
        break missingId;
      }

      id = R.id.btnContainer;
      FrameLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.resourceBg;
      SimpleDraweeView resourceBg = ViewBindings.findChildViewById(rootView, id);
      if (resourceBg == null) {
        break missingId;
      }

      // The container is the root itself, and findChildViewById searches only below the root, so
      // the root is cast rather than looked up. A root that is not a FrameLayout throws
      // ClassCastException here, but only after the four earlier lookups succeed.
      FrameLayout resourceContainer = (FrameLayout) rootView;

      id = R.id.resourceDesc;
      TextView resourceDesc = ViewBindings.findChildViewById(rootView, id);
      if (resourceDesc == null) {
        break missingId;
      }

      id = R.id.resourceIcon;
      SimpleDraweeView resourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (resourceIcon == null) {
        break missingId;
      }

      id = R.id.resourceTitle;
      TextView resourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (resourceTitle == null) {
        break missingId;
      }

      id = R.id.textDescContainer;
      LinearLayout textDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (textDescContainer == null) {
        break missingId;
      }

      id = R.id.textDescIcon;
      SimpleDraweeView textDescIcon = ViewBindings.findChildViewById(rootView, id);
      if (textDescIcon == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so getRoot and resourceContainer return the
      // same object.
      return new ViewCommonResourceBannerBinding((FrameLayout) rootView, actionBtn, actionBtnBg,
          btnContainer, resourceBg, resourceContainer, resourceDesc, resourceIcon, resourceTitle,
          textDescContainer, textDescIcon);
    }
    // getResourceName turns the numeric id left by the break into its full package:type/entry
    // name, so the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
