/*
 * Binds the dialog_spc_spmc_postagefree layout so callers reach its views through typed final
 * fields. Either inflate overload builds the view tree and passes it to bind. bind looks up each
 * required child by id and stops at the first one it cannot find, throwing with that id's name.
 * When all are found, bind hands them to the private constructor, so a binding always refers to
 * the views of the tree it was built from.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogSpcSpmcPostagefreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final Button closeButton;

  /**
   * Typed as a plain View rather than a Button, so button-specific calls need a cast.
   */
  @NonNull
  public final View confirmButton;

  @NonNull
  public final ConstraintLayout fvContainer;

  private DialogSpcSpmcPostagefreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull Button closeButton, @NonNull View confirmButton,
      @NonNull ConstraintLayout fvContainer) {
    this.rootView = rootView;
    this.background = background;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.fvContainer = fvContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpcSpmcPostagefreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpcSpmcPostagefreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added afterwards, which keeps the parent's
    // layout params while leaving the attach choice to the caller; passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_spc_spmc_postagefree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpcSpmcPostagefreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      View confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // This view is not looked up: the root itself is reused, so fvContainer and getRoot() return
      // the same object, and a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout fvContainer = (ConstraintLayout) rootView;

      return new DialogSpcSpmcPostagefreeBinding((ConstraintLayout) rootView, background,
          closeButton, confirmButton, fvContainer);
    }
    // id still holds the lookup that failed, so a missing close_button produces a message ending
    // in ":id/close_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
