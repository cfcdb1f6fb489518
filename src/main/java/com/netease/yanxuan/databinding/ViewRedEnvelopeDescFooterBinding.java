/*
 * Holds typed references to the two required child views of the view_red_envelope_desc_footer
 * layout, an image button and a text view, under a FrameLayout root. Both inflate overloads build
 * the view tree and hand it to bind, which looks up each child by id and either builds the binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewRedEnvelopeDescFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton descArrow;

  @NonNull
  public final TextView reDesc;

  private ViewRedEnvelopeDescFooterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton descArrow, @NonNull TextView reDesc) {
    this.rootView = rootView;
    this.descArrow = descArrow;
    this.reDesc = reDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRedEnvelopeDescFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order, and the first null breaks out of this block, so only one missing
    // view is reported per failure.
    missingId: {
      id = R.id.desc_arrow;
      ImageButton descArrow = ViewBindings.findChildViewById(rootView, id);
      if (descArrow == null) {
        break missingId;
      }

      id = R.id.re_desc;
      TextView reDesc = ViewBindings.findChildViewById(rootView, id);
      if (reDesc == null) {
        break missingId;
      }

      // The cast means bind throws ClassCastException if handed a root that is not a FrameLayout,
      // even when both children were found.
      return new ViewRedEnvelopeDescFooterBinding((FrameLayout) rootView, descArrow, reDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewRedEnvelopeDescFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRedEnvelopeDescFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute the root's layout params from it, while false
    // defers attaching to the addView below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_red_envelope_desc_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
