/*
 * Binds the new home page guide dialog layout, whose RelativeLayout root doubles as the container
 * and holds one background image view. Only the view_bg lookup has to succeed before the binding
 * is constructed.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class DialogNewHomePageGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so both names point to one view.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final SimpleDraweeView viewBg;

  private DialogNewHomePageGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull SimpleDraweeView viewBg) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewHomePageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewHomePageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root instead of parent. Attaching
    // afterwards with addView keeps bind working on the right view.
    View root = inflater.inflate(R.layout.dialog_new_home_page_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewHomePageGuideBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    RelativeLayout rlContainer = (RelativeLayout) rootView;

    // The cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException rather than with the missing-view message.
    int id;
    missingId: {
      id = R.id.view_bg;
      SimpleDraweeView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new DialogNewHomePageGuideBinding((RelativeLayout) rootView, rlContainer, viewBg);
    }
    // With only one lookup, this message can only ever name view_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
