/*
 * Binds the share dialog layout: a RelativeLayout root that also serves as the share container, a
 * cancel ImageButton, an icons RelativeLayout and a ViewStub. inflate builds
 * R.layout.dialog_share_dynamic_layout, and bind looks up the three children by id, throwing if
 * any is missing.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yxabstract.R;

public final class DialogShareDynamicLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCancelShare;

  @NonNull
  public final RelativeLayout layoutIcons;

  @NonNull
  public final RelativeLayout rlvShareContainer;

  /**
   * Holds the stub object itself. bind needs the stub still in the tree, since a ViewStub removes
   * itself from its parent once inflated.
   */
  @NonNull
  public final ViewStub shareAgainStub;

  private DialogShareDynamicLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCancelShare, @NonNull RelativeLayout layoutIcons,
      @NonNull RelativeLayout rlvShareContainer, @NonNull ViewStub shareAgainStub) {
    this.rootView = rootView;
    this.btnCancelShare = btnCancelShare;
    this.layoutIcons = layoutIcons;
    this.rlvShareContainer = rlvShareContainer;
    this.shareAgainStub = shareAgainStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareDynamicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout root; it is added to parent below
    // only on request.
    View root = inflater.inflate(R.layout.dialog_share_dynamic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareDynamicLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel_share;
      ImageButton btnCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelShare == null) {
        break missingId;
      }

      id = R.id.layout_icons;
      RelativeLayout layoutIcons = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcons == null) {
        break missingId;
      }

      // The container is the root itself, which child lookup by id cannot return, so it is cast
      // directly. A root of another type throws ClassCastException before the stub lookup runs.
      RelativeLayout rlvShareContainer = (RelativeLayout) rootView;

      id = R.id.share_again_stub;
      ViewStub shareAgainStub = ViewBindings.findChildViewById(rootView, id);
      if (shareAgainStub == null) {
        break missingId;
      }

      return new DialogShareDynamicLayoutBinding((RelativeLayout) rootView, btnCancelShare,
          layoutIcons, rlvShareContainer, shareAgainStub);
    }
    // Names the first view not found, checked in the order btn_cancel_share, layout_icons,
    // share_again_stub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
