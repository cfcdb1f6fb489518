/*
 * Wraps the textview_tag_comment_algorithm layout, whose root is one TextView. bind rejects a null
 * root and then exposes that same TextView both through getRoot and through commentTagId.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;

public final class TextviewTagCommentAlgorithmBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This refers to the same object as the root, not to a separate child view.
   */
  @NonNull
  public final TextView commentTagId;

  private TextviewTagCommentAlgorithmBinding(@NonNull TextView rootView,
      @NonNull TextView commentTagId) {
    this.rootView = rootView;
    this.commentTagId = commentTagId;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewTagCommentAlgorithmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewTagCommentAlgorithmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.textview_tag_comment_algorithm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewTagCommentAlgorithmBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView" before any cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView commentTagId = (TextView) rootView;

    return new TextviewTagCommentAlgorithmBinding((TextView) rootView, commentTagId);
  }
}
