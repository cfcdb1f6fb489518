/*
 * Wraps the textview_tag_comment_normal layout, whose root is a single TextView. bind checks that
 * the root is not null and then stores it twice, as the root returned by getRoot and as the
 * commentTagId field.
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

public final class TextviewTagCommentNormalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the root TextView itself, so changes made through this field show on getRoot as well.
   */
  @NonNull
  public final TextView commentTagId;

  private TextviewTagCommentNormalBinding(@NonNull TextView rootView,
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
  public static TextviewTagCommentNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewTagCommentNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.textview_tag_comment_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewTagCommentNormalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup takes place. A root that is not a TextView fails on this cast with
    // ClassCastException.
    TextView commentTagId = (TextView) rootView;

    return new TextviewTagCommentNormalBinding((TextView) rootView, commentTagId);
  }
}
