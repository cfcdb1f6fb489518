/*
 * Binds the policy dialog layout, whose root is a FrameLayout, to typed fields for a background
 * image, a close ImageButton, a Button, three TextViews and an inner ConstraintLayout. inflate
 * builds the tree and delegates to bind. bind checks each required child by ID, throws on the
 * first one missing, and otherwise returns an instance. fvBackground is not looked up: bind takes
 * it from the root itself, so fvBackground and getRoot return the same object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class DialogPolicyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView content;

  /**
   * Aliases rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final FrameLayout fvBackground;

  @NonNull
  public final ConstraintLayout fvContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DialogPolicyBinding(@NonNull FrameLayout rootView, @NonNull ImageView background,
      @NonNull ImageButton btnClose, @NonNull Button button, @NonNull TextView content,
      @NonNull FrameLayout fvBackground, @NonNull ConstraintLayout fvContainer,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.btnClose = btnClose;
    this.button = button;
    this.content = content;
    this.fvBackground = fvBackground;
    this.fvContainer = fvContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params without attaching; the add
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPolicyBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so a break out of the labeled block carries the
    // ID of the missing view to the error below.
    int id;
    missingId: {
      id = R.id.background;
      // findChildViewById searches the root's children and their subtrees, never the root itself,
      // which is why fvBackground is taken from rootView by a cast instead of by ID.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root view itself serves as the background container.
      FrameLayout fvBackground = (FrameLayout) rootView;

      // The fvBackground cast runs only after the first four lookups pass, so a root that is not a
      // FrameLayout fails with ClassCastException at that point rather than with the missing-ID
      // error.
      id = R.id.fv_container;
      ConstraintLayout fvContainer = ViewBindings.findChildViewById(rootView, id);
      if (fvContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as fvBackground.
      return new DialogPolicyBinding((FrameLayout) rootView, background, btnClose, button, content,
          fvBackground, fvContainer, subtitle, title);
    }
    // For example, if only title is missing, every earlier check passes, id equals R.id.title
    // here, and the message ends with id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
