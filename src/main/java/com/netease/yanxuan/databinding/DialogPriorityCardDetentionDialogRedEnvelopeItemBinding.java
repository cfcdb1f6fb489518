/*
 * Binds an item layout whose root is a LinearLayout and which has three required children, two
 * TextViews and a ConstraintLayout. Both inflate overloads end in bind, which builds the object
 * only after all three lookups succeed, so each field is non-null once the object exists.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogPriorityCardDetentionDialogRedEnvelopeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView condition;

  /**
   * Looked up by the ID parent; in the three-argument inflate, the name parent means the ViewGroup
   * argument instead, since that static method cannot see this field.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView totalPrice;

  /**
   * condition and totalPrice are both TextViews, so exchanging them in the call inside bind still
   * compiles but swaps what the two fields show.
   */
  private DialogPriorityCardDetentionDialogRedEnvelopeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView condition, @NonNull ConstraintLayout parent,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.condition = condition;
    this.parent = parent;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriorityCardDetentionDialogRedEnvelopeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriorityCardDetentionDialogRedEnvelopeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added by hand only if attachToParent is set, so bind gets
    // the item root, not the parent; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_priority_card_detention_dialog_red_envelope_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriorityCardDetentionDialogRedEnvelopeItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.condition;
      TextView condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      return new DialogPriorityCardDetentionDialogRedEnvelopeItemBinding((LinearLayout) rootView,
          condition, parent, totalPrice);
    }
    // id holds the first absent child in the order condition, parent, totalPrice, and its resource
    // name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
