/*
 * Wraps the item_custom_detention_red_envelope layout, a FrameLayout root with four TextViews, in
 * an object that holds direct references to them. inflate creates the view tree and hands it to
 * bind; callers with an existing root can call bind directly. bind checks each child by ID in a
 * fixed order and builds the binding only when all four exist, so the fields are never null
 * afterwards. A layout that lacks any of these IDs makes bind throw, and the message names the
 * first absent ID.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemCustomDetentionRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView condition;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView redEnvelopePostfix;

  @NonNull
  public final TextView redEnvelopeValue;

  private ItemCustomDetentionRedEnvelopeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView condition, @NonNull TextView desc, @NonNull TextView redEnvelopePostfix,
      @NonNull TextView redEnvelopeValue) {
    this.rootView = rootView;
    this.condition = condition;
    this.desc = desc;
    this.redEnvelopePostfix = redEnvelopePostfix;
    this.redEnvelopeValue = redEnvelopeValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomDetentionRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomDetentionRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params. When
    // attachToParent is true, the view is then added explicitly, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_custom_detention_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomDetentionRedEnvelopeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The order condition, desc, red_envelope_postfix, red_envelope_value decides which ID is
    // reported. If both desc and red_envelope_value are absent, the block exits at desc, so only
    // desc appears in the message.
    missingId: {
      id = R.id.condition;
      TextView condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.red_envelope_postfix;
      TextView redEnvelopePostfix = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopePostfix == null) {
        break missingId;
      }

      id = R.id.red_envelope_value;
      TextView redEnvelopeValue = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeValue == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. Binding a root of any other type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new ItemCustomDetentionRedEnvelopeBinding((FrameLayout) rootView, condition, desc,
          redEnvelopePostfix, redEnvelopeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
