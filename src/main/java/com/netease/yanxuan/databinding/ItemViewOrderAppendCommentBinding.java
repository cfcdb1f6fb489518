/*
 * Binds the item_view_order_append_comment layout, a LinearLayout root with nineteen bound child
 * views, into public final fields. These include a MediaChooseLayout, a ServiceReplyTextView, a
 * ComposeView, an EditText, six TextViews, two ImageViews, containers and a plain separator View.
 * Both inflate overloads end in bind, which looks each child up in a fixed order and calls the
 * private constructor only after all nineteen are found. The first missing id stops the lookups
 * and is reported in a NullPointerException, so removing or renaming any bound id in the layout
 * makes every bind call throw.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.photochoser.media.MediaChooseLayout;
import com.netease.yanxuan.module.comment.view.ServiceReplyTextView;

public final class ItemViewOrderAppendCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediaChooseLayout appendCommentPhotoLayout;

  @NonNull
  public final TextView appendFuncTipFirst;

  @NonNull
  public final RelativeLayout buCommentContainer;

  @NonNull
  public final LinearLayout buCommentHelpContainer;

  @NonNull
  public final ServiceReplyTextView buCommentReplay;

  /**
   * A ComposeView can host Compose UI content inside this view-based layout.
   */
  @NonNull
  public final ComposeView composeAppendCommentInspire;

  @NonNull
  public final EditText edtAppendComment;

  @NonNull
  public final TextView helpful;

  @NonNull
  public final LinearLayout helpfullContainer;

  @NonNull
  public final ImageView helpfullIcon;

  @NonNull
  public final TextView helpless;

  @NonNull
  public final LinearLayout helplessContainer;

  @NonNull
  public final ImageView helplessIcon;

  @NonNull
  public final LinearLayout llAppendCommentedLayout;

  @NonNull
  public final RelativeLayout rlAppendComment;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separateLine;

  @NonNull
  public final TextView tvAppendComment;

  @NonNull
  public final TextView tvCommentAppendDate;

  @NonNull
  public final TextView tvCommodityAppendComment;

  /**
   * Private, so bind is the only caller. Several parameters share a type (six TextView, four
   * LinearLayout, two RelativeLayout, two ImageView), so swapping two of them in bind's call would
   * still compile and would silently bind the wrong views.
   */
  private ItemViewOrderAppendCommentBinding(@NonNull LinearLayout rootView,
      @NonNull MediaChooseLayout appendCommentPhotoLayout, @NonNull TextView appendFuncTipFirst,
      @NonNull RelativeLayout buCommentContainer, @NonNull LinearLayout buCommentHelpContainer,
      @NonNull ServiceReplyTextView buCommentReplay,
      @NonNull ComposeView composeAppendCommentInspire, @NonNull EditText edtAppendComment,
      @NonNull TextView helpful, @NonNull LinearLayout helpfullContainer,
      @NonNull ImageView helpfullIcon, @NonNull TextView helpless,
      @NonNull LinearLayout helplessContainer, @NonNull ImageView helplessIcon,
      @NonNull LinearLayout llAppendCommentedLayout, @NonNull RelativeLayout rlAppendComment,
      @NonNull View separateLine, @NonNull TextView tvAppendComment,
      @NonNull TextView tvCommentAppendDate, @NonNull TextView tvCommodityAppendComment) {
    this.rootView = rootView;
    this.appendCommentPhotoLayout = appendCommentPhotoLayout;
    this.appendFuncTipFirst = appendFuncTipFirst;
    this.buCommentContainer = buCommentContainer;
    this.buCommentHelpContainer = buCommentHelpContainer;
    this.buCommentReplay = buCommentReplay;
    this.composeAppendCommentInspire = composeAppendCommentInspire;
    this.edtAppendComment = edtAppendComment;
    this.helpful = helpful;
    this.helpfullContainer = helpfullContainer;
    this.helpfullIcon = helpfullIcon;
    this.helpless = helpless;
    this.helplessContainer = helplessContainer;
    this.helplessIcon = helplessIcon;
    this.llAppendCommentedLayout = llAppendCommentedLayout;
    this.rlAppendComment = rlAppendComment;
    this.separateLine = separateLine;
    this.tvAppendComment = tvAppendComment;
    this.tvCommentAppendDate = tvCommentAppendDate;
    this.tvCommodityAppendComment = tvCommodityAppendComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewOrderAppendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewOrderAppendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params, and the addView below
    // attaches the root. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_view_order_append_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewOrderAppendCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the failing lookup's id. For example, if
    // edt_append_comment is missing, the first six lookups succeed, id becomes
    // R.id.edt_append_comment, the break skips the remaining twelve, and the message names that
    // id.
    missingId: {
      id = R.id.append_comment_photo_layout;
      // The generic result is cast to the declared type on assignment. A view found under this id
      // but of another class throws ClassCastException instead of taking the missing-view path.
      MediaChooseLayout appendCommentPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (appendCommentPhotoLayout == null) {
        break missingId;
      }

      id = R.id.append_func_tip_first;
      TextView appendFuncTipFirst = ViewBindings.findChildViewById(rootView, id);
      if (appendFuncTipFirst == null) {
        break missingId;
      }

      id = R.id.bu_comment_container;
      RelativeLayout buCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (buCommentContainer == null) {
        break missingId;
      }

      id = R.id.bu_comment_help_container;
      LinearLayout buCommentHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (buCommentHelpContainer == null) {
        break missingId;
      }

      id = R.id.bu_comment_replay;
      ServiceReplyTextView buCommentReplay = ViewBindings.findChildViewById(rootView, id);
      if (buCommentReplay == null) {
        break missingId;
      }

      id = R.id.compose_append_comment_inspire;
      ComposeView composeAppendCommentInspire = ViewBindings.findChildViewById(rootView, id);
      if (composeAppendCommentInspire == null) {
        break missingId;
      }

      id = R.id.edt_append_comment;
      EditText edtAppendComment = ViewBindings.findChildViewById(rootView, id);
      if (edtAppendComment == null) {
        break missingId;
      }

      id = R.id.helpful;
      TextView helpful = ViewBindings.findChildViewById(rootView, id);
      if (helpful == null) {
        break missingId;
      }

      id = R.id.helpfull_container;
      LinearLayout helpfullContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpfullContainer == null) {
        break missingId;
      }

      id = R.id.helpfull_icon;
      ImageView helpfullIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpfullIcon == null) {
        break missingId;
      }

      id = R.id.helpless;
      TextView helpless = ViewBindings.findChildViewById(rootView, id);
      if (helpless == null) {
        break missingId;
      }

      id = R.id.helpless_container;
      LinearLayout helplessContainer = ViewBindings.findChildViewById(rootView, id);
      if (helplessContainer == null) {
        break missingId;
      }

      id = R.id.helpless_icon;
      ImageView helplessIcon = ViewBindings.findChildViewById(rootView, id);
      if (helplessIcon == null) {
        break missingId;
      }

      id = R.id.ll_append_commented_layout;
      LinearLayout llAppendCommentedLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAppendCommentedLayout == null) {
        break missingId;
      }

      id = R.id.rl_append_comment;
      RelativeLayout rlAppendComment = ViewBindings.findChildViewById(rootView, id);
      if (rlAppendComment == null) {
        break missingId;
      }

      id = R.id.separate_line;
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      id = R.id.tv_append_comment;
      TextView tvAppendComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppendComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_append_date;
      TextView tvCommentAppendDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentAppendDate == null) {
        break missingId;
      }

      id = R.id.tv_commodity_append_comment;
      TextView tvCommodityAppendComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityAppendComment == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout. The argument order
      // must match the constructor's parameter list exactly.
      return new ItemViewOrderAppendCommentBinding((LinearLayout) rootView, appendCommentPhotoLayout,
          appendFuncTipFirst, buCommentContainer, buCommentHelpContainer, buCommentReplay,
          composeAppendCommentInspire, edtAppendComment, helpful, helpfullContainer, helpfullIcon,
          helpless, helplessContainer, helplessIcon, llAppendCommentedLayout, rlAppendComment,
          separateLine, tvAppendComment, tvCommentAppendDate, tvCommodityAppendComment);
    }
    // Converts the id recorded at the failing lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
