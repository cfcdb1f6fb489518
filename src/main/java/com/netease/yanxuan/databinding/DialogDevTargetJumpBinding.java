/*
 * Binds the view tree of dialog_dev_target_jump: an EditText, an ImageView and four TextViews
 * found by id under a LinearLayout root. inflate builds the tree and passes it to bind, which
 * checks each view before the private constructor stores it, so a returned binding never has a
 * null field.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogDevTargetJumpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText; the view with id ed_urls must be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText edUrls;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvClipboard;

  @NonNull
  public final TextView tvJumpClipboard;

  @NonNull
  public final TextView tvJumpInput;

  @NonNull
  public final TextView tvJumpWebview;

  private DialogDevTargetJumpBinding(@NonNull LinearLayout rootView, @NonNull EditText edUrls,
      @NonNull ImageView ivClose, @NonNull TextView tvClipboard,
      @NonNull TextView tvJumpClipboard, @NonNull TextView tvJumpInput,
      @NonNull TextView tvJumpWebview) {
    this.rootView = rootView;
    this.edUrls = edUrls;
    this.ivClose = ivClose;
    this.tvClipboard = tvClipboard;
    this.tvJumpClipboard = tvJumpClipboard;
    this.tvJumpInput = tvJumpInput;
    this.tvJumpWebview = tvJumpWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent for layout params, nothing attached.
   */
  @NonNull
  public static DialogDevTargetJumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDevTargetJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the result is the layout's own LinearLayout
    // root, not the parent, which is what bind casts.
    View root = inflater.inflate(R.layout.dialog_dev_target_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Records each id before its lookup and breaks out on the first null, so the code after the
   * block names the missing view. When several views are missing, only the first in this order is
   * reported; ed_urls is checked before iv_close.
   */
  @NonNull
  public static DialogDevTargetJumpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ed_urls;
      EditText edUrls = ViewBindings.findChildViewById(rootView, id);
      if (edUrls == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_clipboard;
      TextView tvClipboard = ViewBindings.findChildViewById(rootView, id);
      if (tvClipboard == null) {
        break missingId;
      }

      id = R.id.tv_jump_clipboard;
      TextView tvJumpClipboard = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpClipboard == null) {
        break missingId;
      }

      id = R.id.tv_jump_input;
      TextView tvJumpInput = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpInput == null) {
        break missingId;
      }

      id = R.id.tv_jump_webview;
      TextView tvJumpWebview = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpWebview == null) {
        break missingId;
      }

      // Runs only after all six lookups pass; a root of any type other than LinearLayout throws
      // ClassCastException here.
      return new DialogDevTargetJumpBinding((LinearLayout) rootView, edUrls, ivClose, tvClipboard,
          tvJumpClipboard, tvJumpInput, tvJumpWebview);
    }
    // Builds the message from the resource name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
