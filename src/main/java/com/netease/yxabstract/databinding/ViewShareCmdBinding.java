/*
 * Holds typed references to the views of the view_share_cmd layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind, which looks up the close image, the tip frame and the share
 * icon row by id and builds a holder of final fields only when all three are found. The root
 * itself also serves as shareCmdLl, so that field and getRoot return the same object.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.talnolor.share.view.HorizontalShareIconsView;
import com.netease.yxabstract.R;

public final class ViewShareCmdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cmdTipClose;

  @NonNull
  public final FrameLayout groupTxtTip;

  @NonNull
  public final HorizontalShareIconsView horizontalShareIcons;

  /**
   * Refers to the root itself, not to a child. No lookup is done for it, and it is always the same
   * instance as rootView.
   */
  @NonNull
  public final LinearLayout shareCmdLl;

  private ViewShareCmdBinding(@NonNull LinearLayout rootView, @NonNull ImageView cmdTipClose,
      @NonNull FrameLayout groupTxtTip, @NonNull HorizontalShareIconsView horizontalShareIcons,
      @NonNull LinearLayout shareCmdLl) {
    this.rootView = rootView;
    this.cmdTipClose = cmdTipClose;
    this.groupTxtTip = groupTxtTip;
    this.horizontalShareIcons = horizontalShareIcons;
    this.shareCmdLl = shareCmdLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareCmdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the layout's root are not turned into
    // layout params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareCmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed but not attached, so it can supply layout params. inflate then returns
    // the layout's own root rather than parent, and bind needs that root. Attaching is left to
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_share_cmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareCmdBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    // Each id is stored before its lookup, so after a break it still names the view that failed.
    // Only the first absent view, in this order, is reported.
    missingId: {
      id = R.id.cmd_tip_close;
      ImageView cmdTipClose = ViewBindings.findChildViewById(rootView, id);
      if (cmdTipClose == null) {
        break missingId;
      }

      id = R.id.group_txt_tip;
      FrameLayout groupTxtTip = ViewBindings.findChildViewById(rootView, id);
      if (groupTxtTip == null) {
        break missingId;
      }

      id = R.id.horizontal_share_icons;
      HorizontalShareIconsView horizontalShareIcons = ViewBindings.findChildViewById(rootView, id);
      if (horizontalShareIcons == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // error.
      LinearLayout shareCmdLl = (LinearLayout) rootView;

      return new ViewShareCmdBinding((LinearLayout) rootView, cmdTipClose, groupTxtTip,
          horizontalShareIcons, shareCmdLl);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
