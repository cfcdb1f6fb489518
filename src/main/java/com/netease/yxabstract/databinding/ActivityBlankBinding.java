/*
 * Gives typed access to the views of the activity_blank layout: a FrameLayout root and its
 * content_view child. inflate inflates the layout unattached, optionally adds it to a parent, then
 * calls bind. bind looks up the child by ID and throws if it is absent.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yxabstract.R;

public final class ActivityBlankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final FrameLayout rootView;

  /**
   * bind passes the same root FrameLayout for both rootView_ and rootView, so getRoot and the
   * public rootView field refer to one view.
   */
  private ActivityBlankBinding(@NonNull FrameLayout rootView_, @NonNull FrameLayout contentView,
      @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.contentView = contentView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the layout's root is inflated without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the new root rather than the parent.
    // The root is then added by hand. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlankBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, control breaks out of this labeled block with id still holding the
    // missing ID. After the block, that ID is turned into its resource name for the exception
    // message.
    missingId: {
      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new ActivityBlankBinding((FrameLayout) rootView, contentView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
