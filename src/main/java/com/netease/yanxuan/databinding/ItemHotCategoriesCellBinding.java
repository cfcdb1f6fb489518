/*
 * Binds the item_hot_categories_cell layout, giving typed handles to its name text, outline view
 * and pic image under a ConstraintLayout root. The inflate overloads create the view and pass it
 * to bind. You can also call bind directly on a view that is already inflated. bind builds the
 * holder only when all three children are found; otherwise it throws, naming the first missing ID.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemHotCategoriesCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final View outline;

  @NonNull
  public final SimpleDraweeView pic;

  private ItemHotCategoriesCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull View outline, @NonNull SimpleDraweeView pic) {
    this.rootView = rootView;
    this.name = name;
    this.outline = outline;
    this.pic = pic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotCategoriesCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotCategoriesCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so inflate returns the new root rather than the parent, and
    // the parent only supplies layout params. Attaching happens below, and a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_hot_categories_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotCategoriesCellBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves id on the first missing view. For example,
    // if outline is missing, the pic lookup never runs and the message names outline.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.outline;
      View outline = ViewBindings.findChildViewById(rootView, id);
      if (outline == null) {
        break missingId;
      }

      id = R.id.pic;
      SimpleDraweeView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemHotCategoriesCellBinding((ConstraintLayout) rootView, name, outline, pic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
