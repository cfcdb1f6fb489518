/*
 * Wraps the popup_good_sold_out_rcmd layout: inflate builds the tree and passes its root to bind,
 * which gathers the close button, content, recommendations view and title. The lookups run in the
 * order close, content, rcmds_view, title. The first one that is missing ends bind with a
 * NullPointerException naming that id. Otherwise the views go into public final fields beside the
 * root ConstraintLayout.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.rcmd.RcmdsView;

public final class PopupGoodSoldOutRcmdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton close;

  /**
   * Set to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RcmdsView rcmdsView;

  @NonNull
  public final TextView title;

  private PopupGoodSoldOutRcmdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton close, @NonNull ConstraintLayout container,
      @NonNull LinearLayout content, @NonNull RcmdsView rcmdsView, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.content = content;
    this.rcmdsView = rcmdsView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGoodSoldOutRcmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGoodSoldOutRcmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, but the inflater never attaches
    // it. Attachment happens only through addView below.
    View root = inflater.inflate(R.layout.popup_good_sold_out_rcmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGoodSoldOutRcmdBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed check skips the return and falls through to the exception below,
    // with id naming the view that could not be found.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this step cannot break out of the block.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rcmds_view;
      RcmdsView rcmdsView = ViewBindings.findChildViewById(rootView, id);
      if (rcmdsView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopupGoodSoldOutRcmdBinding((ConstraintLayout) rootView, close, container, content,
          rcmdsView, title);
    }
    // If both content and title were missing, only content would be reported, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
