/*
 * Binds the dialog_model layout: a buy button, a close button, a content area and an included
 * model section, with the root itself serving as the container. bind resolves the direct views in
 * order. It then wraps the included view in its own ViewGoodDetailModelBinding, so callers reach
 * its inner views through the model field.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyNow;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout content;

  /**
   * This is a nested binding for the included section rather than a plain view, and its fields
   * come from ViewGoodDetailModelBinding.bind.
   */
  @NonNull
  public final ViewGoodDetailModelBinding model;

  private DialogModelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buyNow,
      @NonNull ImageButton close, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout content, @NonNull ViewGoodDetailModelBinding model) {
    this.rootView = rootView;
    this.buyNow = buyNow;
    this.close = close;
    this.container = container;
    this.content = content;
    this.model = model;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buy_now;
      TextView buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and cannot be missing. A root that
      // is not a ConstraintLayout throws ClassCastException here, before content is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.model;
      View model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }
      // Runs only after the model view is found. An exception thrown inside this bind passes
      // straight out and skips the missing-id report below.
      ViewGoodDetailModelBinding modelBinding = ViewGoodDetailModelBinding.bind(model);

      return new DialogModelBinding((ConstraintLayout) rootView, buyNow, close, container, content,
          modelBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
