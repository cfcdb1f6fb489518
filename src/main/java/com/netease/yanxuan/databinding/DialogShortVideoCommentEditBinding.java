/*
 * Binds the comment-edit dialog, a ConstraintLayout root with a bottom background view, an
 * EditText and a send text view. inflate creates the root and passes it to bind. bind resolves the
 * three children by id and fails with the first one missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogShortVideoCommentEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View commentBottomBg;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final TextView sendComment;

  private DialogShortVideoCommentEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull View commentBottomBg, @NonNull EditText editComment, @NonNull TextView sendComment) {
    this.rootView = rootView;
    this.commentBottomBg = commentBottomBg;
    this.editComment = editComment;
    this.sendComment = sendComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortVideoCommentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortVideoCommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for parent while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.dialog_short_video_comment_edit, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortVideoCommentEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing child. For example, an
    // absent edit_comment leaves id at R.id.edit_comment.
    missingId: {
      id = R.id.comment_bottom_bg;
      View commentBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (commentBottomBg == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.send_comment;
      TextView sendComment = ViewBindings.findChildViewById(rootView, id);
      if (sendComment == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogShortVideoCommentEditBinding((ConstraintLayout) rootView, commentBottomBg,
          editComment, sendComment);
    }
    // Converts the integer id kept at the break into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
