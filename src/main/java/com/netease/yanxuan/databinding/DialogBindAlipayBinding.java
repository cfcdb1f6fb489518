/*
 * Binds the views of the dialog_bind_alipay layout, whose root is a LinearLayout, to typed fields.
 * inflate creates the tree and passes its root to bind. bind looks up seven required children in a
 * fixed order and builds the binding through the private constructor. A tree inflated elsewhere
 * can be passed to bind directly, but its root must be a LinearLayout. The first id that cannot be
 * found ends the lookups, and its resource name is reported in a NullPointerException instead of a
 * binding with a null field.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class DialogBindAlipayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTipDesc;

  @NonNull
  public final TextView actionTipTitle;

  @NonNull
  public final TextView bindBtn;

  @NonNull
  public final LinearLayout bindBtnContainer;

  @NonNull
  public final SimpleDraweeView bindIcon;

  /**
   * Typed as plain View, so the lookup accepts any kind of view with the close id.
   */
  @NonNull
  public final View close;

  @NonNull
  public final LinearLayout top;

  private DialogBindAlipayBinding(@NonNull LinearLayout rootView, @NonNull TextView actionTipDesc,
      @NonNull TextView actionTipTitle, @NonNull TextView bindBtn,
      @NonNull LinearLayout bindBtnContainer, @NonNull SimpleDraweeView bindIcon, @NonNull View close,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.actionTipDesc = actionTipDesc;
    this.actionTipTitle = actionTipTitle;
    this.bindBtn = bindBtn;
    this.bindBtnContainer = bindBtnContainer;
    this.bindIcon = bindIcon;
    this.close = close;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindAlipayBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in field order. Any miss breaks here with id still set to that view's id, and
    // the views after it are skipped. For example, a layout without bindIcon fails with
    // R.id.bindIcon in id, and close and top are never searched for.
    missingId: {
      id = R.id.actionTipDesc;
      TextView actionTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (actionTipDesc == null) {
        break missingId;
      }

      id = R.id.actionTipTitle;
      TextView actionTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTipTitle == null) {
        break missingId;
      }

      id = R.id.bindBtn;
      TextView bindBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.bindBtnContainer;
      LinearLayout bindBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (bindBtnContainer == null) {
        break missingId;
      }

      id = R.id.bindIcon;
      SimpleDraweeView bindIcon = ViewBindings.findChildViewById(rootView, id);
      if (bindIcon == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout, even if all
      // seven children were found.
      return new DialogBindAlipayBinding((LinearLayout) rootView, actionTipDesc, actionTipTitle,
          bindBtn, bindBtnContainer, bindIcon, close, top);
    }
    // The failing id is resolved through the root's resources to its full name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogBindAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout params from the parent
    // without being added. The addView below does the adding only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_bind_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
