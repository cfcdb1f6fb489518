/*
 * Wraps the item_consult_order_id layout, whose root is a LinearLayout holding one
 * SelectableTextView, so callers get that text view without searching for it. Both inflate
 * overloads end in bind. bind looks the child up by id and either builds the binding or throws
 * when the child is absent. After that, the root and the child stay fixed in final fields.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.SelectableTextView;

public final class ItemConsultOrderIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectableTextView tvConsultOrderId;

  private ItemConsultOrderIdBinding(@NonNull LinearLayout rootView,
      @NonNull SelectableTextView tvConsultOrderId) {
    this.rootView = rootView;
    this.tvConsultOrderId = tvConsultOrderId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultOrderIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultOrderIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false stops the inflater
    // from attaching the view. The addView below attaches it instead, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_consult_order_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultOrderIdBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Success returns from inside this labeled block, so the code after it runs only when a lookup
    // breaks out.
    missingId: {
      id = R.id.tv_consult_order_id;
      SelectableTextView tvConsultOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultOrderId == null) {
        break missingId;
      }

      return new ItemConsultOrderIdBinding((LinearLayout) rootView, tvConsultOrderId);
    }
    // id still holds the id whose lookup failed, so the message names that view in the form
    // package:id/tv_consult_order_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
