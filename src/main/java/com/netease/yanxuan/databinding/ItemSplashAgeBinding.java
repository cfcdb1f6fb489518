/*
 * Wraps the views of the item_splash_age layout so callers get its two text views as typed,
 * non-null fields without doing their own lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind finds both children and builds the binding, or throws if one is
 * absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemSplashAgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agesLeft;

  @NonNull
  public final TextView agesRight;

  private ItemSplashAgeBinding(@NonNull LinearLayout rootView, @NonNull TextView agesLeft,
      @NonNull TextView agesRight) {
    this.rootView = rootView;
    this.agesLeft = agesLeft;
    this.agesRight = agesRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplashAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplashAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // done by hand below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_splash_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplashAgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ages_left;
      TextView agesLeft = ViewBindings.findChildViewById(rootView, id);
      if (agesLeft == null) {
        // Jumps past the return to the error path with id still holding ages_left, so ages_right
        // is never looked up.
        break missingId;
      }

      id = R.id.ages_right;
      TextView agesRight = ViewBindings.findChildViewById(rootView, id);
      if (agesRight == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ItemSplashAgeBinding((LinearLayout) rootView, agesLeft, agesRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
