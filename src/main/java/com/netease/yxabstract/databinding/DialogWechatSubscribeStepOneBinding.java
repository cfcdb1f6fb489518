/*
 * Binds the step-one subscribe dialog layout: a LinearLayout root with a title, a subtitle, an
 * open-action TextView and a cancel ImageView. inflate builds the layout, and bind looks up the
 * four children by id, passing them with the root to the private constructor. A missing child
 * makes bind throw a NullPointerException instead of returning.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yxabstract.R;

public final class DialogWechatSubscribeStepOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView openWechat;

  @NonNull
  public final ImageView openWechatCancel;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private DialogWechatSubscribeStepOneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView openWechat, @NonNull ImageView openWechatCancel,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.openWechat = openWechat;
    this.openWechatCancel = openWechatCancel;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatSubscribeStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatSubscribeStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wechat_subscribe_step_one, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatSubscribeStepOneBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the throw below can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.open_wechat;
      TextView openWechat = ViewBindings.findChildViewById(rootView, id);
      if (openWechat == null) {
        break missingId;
      }

      id = R.id.open_wechat_cancel;
      ImageView openWechatCancel = ViewBindings.findChildViewById(rootView, id);
      if (openWechatCancel == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up last, so a missing title is reported only once the other three views have been
      // found.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogWechatSubscribeStepOneBinding((LinearLayout) rootView, openWechat,
          openWechatCancel, subTitle, title);
    }
    // getResourceName returns package:type/entry, so a missing sub_title gives a message ending in
    // id/sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
