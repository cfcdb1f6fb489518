/*
 * Binds a layout whose root is a ConstraintLayout and whose only required child is the ImageView
 * plus. Either inflate overload inflates the layout and passes its root to bind, which returns the
 * object only if that child is found beneath the root.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogPriorityCardDetentionDialogRedEnvelopePlusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView plus;

  private DialogPriorityCardDetentionDialogRedEnvelopePlusItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView plus) {
    this.rootView = rootView;
    this.plus = plus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriorityCardDetentionDialogRedEnvelopePlusItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriorityCardDetentionDialogRedEnvelopePlusItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflated root comes back detached for the caller to add; with
    // it true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.dialog_priority_card_detention_dialog_red_envelope_plus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriorityCardDetentionDialogRedEnvelopePlusItemBinding bind(
      @NonNull View rootView) {
    // Looks up the required child view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      // The cast means bind also needs the given root to be a ConstraintLayout; a root of another
      // type fails here with ClassCastException even when plus is present.
      return new DialogPriorityCardDetentionDialogRedEnvelopePlusItemBinding((ConstraintLayout) rootView, plus);
    }
    // Reached only when plus is absent, so the message always names that single ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
