/*
 * Binds the activity_live_feedbak layout, a LinearLayout with a text button, a contents container,
 * a PhotoLayout and two text views. inflate hands the inflated root to bind. bind resolves each
 * child by ID in a fixed order inside a labeled block and calls the private constructor only after
 * all are found, so every field is non-null.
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
import com.netease.yanxuan.common.talnolor.view.photochoser.photo.PhotoLayout;

/**
 * A view binding representing an XML layout file. Provides direct and type-safe access to views in that layout file.
 */
public final class ActivityLiveFeedbakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final LinearLayout llContentsContainer;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final PhotoLayout prvPhotoFeedback;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private ActivityLiveFeedbakBinding(@NonNull LinearLayout rootView, @NonNull TextView button,
      @NonNull LinearLayout llContentsContainer, @NonNull LinearLayout llFeedback,
      @NonNull PhotoLayout prvPhotoFeedback, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.button = button;
    this.llContentsContainer = llContentsContainer;
    this.llFeedback = llFeedback;
    this.prvPhotoFeedback = prvPhotoFeedback;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveFeedbakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveFeedbakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent is used only for layout parameters.
    // Adding happens below when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_live_feedbak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveFeedbakBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the code after this block, and id keeps the failing ID. For
    // example, with button present but ll_contents_container absent, the message names
    // ll_contents_container.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ll_contents_container;
      LinearLayout llContentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContentsContainer == null) {
        break missingId;
      }

      // llFeedback is the root view, cast rather than looked up, so it skips the null check. It
      // and rootView refer to the same LinearLayout.
      LinearLayout llFeedback = (LinearLayout) rootView;

      id = R.id.prv_photo_feedback;
      PhotoLayout prvPhotoFeedback = ViewBindings.findChildViewById(rootView, id);
      if (prvPhotoFeedback == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new ActivityLiveFeedbakBinding((LinearLayout) rootView, button, llContentsContainer,
          llFeedback, prvPhotoFeedback, text1, text2);
    }
    // Only the first missing view is named, because later views are never looked up once a break
    // has happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
