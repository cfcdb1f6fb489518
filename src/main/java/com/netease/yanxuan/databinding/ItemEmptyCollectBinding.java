/*
 * Binds an empty-state layout whose FrameLayout root also serves as the blankView field, alongside
 * one text child. bind searches only for the text view; the root is reused as blankView without a
 * lookup.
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

public final class ItemEmptyCollectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout blankView;

  @NonNull
  public final TextView tvBlankView;

  private ItemEmptyCollectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout blankView,
      @NonNull TextView tvBlankView) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.tvBlankView = tvBlankView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_collect, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyCollectBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The root is taken as blankView directly, because child lookup searches below rootView and
      // would not match the root itself; the cast needs a FrameLayout root.
      FrameLayout blankView = (FrameLayout) rootView;

      id = R.id.tv_blank_view;
      TextView tvBlankView = ViewBindings.findChildViewById(rootView, id);
      if (tvBlankView == null) {
        break missingId;
      }

      // blankView and rootView are the same object here, so changes made through either field
      // touch the same view.
      return new ItemEmptyCollectBinding((FrameLayout) rootView, blankView, tvBlankView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
