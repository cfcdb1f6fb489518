/*
 * Binds a dialog layout whose root is a LinearLayout and which has twenty-six required children,
 * each exposed as a final field. Most of them share a naming pattern: five prefixes, top, middle,
 * bottom, left and right, each with a LinearLayout, a Title and a Desc TextView, and a Pic
 * SimpleDraweeView from the Fresco library. The rest are the dialog title, a button row, the
 * button proRenewBtn, the ImageView plus and two RelativeLayouts. The inflate overloads feed the
 * inflated root to bind, which looks up every child and calls the private constructor only when
 * all are present, so no field is ever null.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class DialogProRenewInfoBinding implements ViewBinding {
  /**
   * The root as bind received it, cast to LinearLayout; getRoot hands it out so the caller can
   * install the whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView bottomDesc;

  /**
   * Like the other Pic fields, this holds only the reference; this class loads no image into it
   * and sets nothing on it.
   */
  @NonNull
  public final SimpleDraweeView bottomPic;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final TextView leftDesc;

  @NonNull
  public final SimpleDraweeView leftPic;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final LinearLayout middle;

  @NonNull
  public final TextView middleDesc;

  @NonNull
  public final SimpleDraweeView middlePic;

  @NonNull
  public final TextView middleTitle;

  /**
   * Uses the same R.id.plus constant as the plus-item binding, but lookups run beneath the root
   * passed to bind, so each binding finds the view in its own layout.
   */
  @NonNull
  public final ImageView plus;

  /**
   * privilegeAll and privilegeLess are separate required lookups, so the layout must contain both;
   * dropping either makes bind throw.
   */
  @NonNull
  public final RelativeLayout privilegeAll;

  @NonNull
  public final RelativeLayout privilegeLess;

  @NonNull
  public final Button proRenewBtn;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView rightDesc;

  @NonNull
  public final SimpleDraweeView rightPic;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView topDesc;

  @NonNull
  public final SimpleDraweeView topPic;

  @NonNull
  public final TextView topTitle;

  /**
   * Twenty-seven positional parameters, many of them TextView or SimpleDraweeView, so the argument
   * list in bind must follow this exact order; a swapped pair of same-typed arguments still
   * compiles but binds the wrong view.
   */
  private DialogProRenewInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull TextView bottomDesc, @NonNull SimpleDraweeView bottomPic,
      @NonNull TextView bottomTitle, @NonNull LinearLayout btnContainer,
      @NonNull TextView dialogTitle, @NonNull LinearLayout left, @NonNull TextView leftDesc,
      @NonNull SimpleDraweeView leftPic, @NonNull TextView leftTitle, @NonNull LinearLayout middle,
      @NonNull TextView middleDesc, @NonNull SimpleDraweeView middlePic,
      @NonNull TextView middleTitle, @NonNull ImageView plus, @NonNull RelativeLayout privilegeAll,
      @NonNull RelativeLayout privilegeLess, @NonNull Button proRenewBtn,
      @NonNull LinearLayout right, @NonNull TextView rightDesc,
      @NonNull SimpleDraweeView rightPic, @NonNull TextView rightTitle,
      @NonNull LinearLayout top, @NonNull TextView topDesc, @NonNull SimpleDraweeView topPic,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomDesc = bottomDesc;
    this.bottomPic = bottomPic;
    this.bottomTitle = bottomTitle;
    this.btnContainer = btnContainer;
    this.dialogTitle = dialogTitle;
    this.left = left;
    this.leftDesc = leftDesc;
    this.leftPic = leftPic;
    this.leftTitle = leftTitle;
    this.middle = middle;
    this.middleDesc = middleDesc;
    this.middlePic = middlePic;
    this.middleTitle = middleTitle;
    this.plus = plus;
    this.privilegeAll = privilegeAll;
    this.privilegeLess = privilegeLess;
    this.proRenewBtn = proRenewBtn;
    this.right = right;
    this.rightDesc = rightDesc;
    this.rightPic = rightPic;
    this.rightTitle = rightTitle;
    this.top = top;
    this.topDesc = topDesc;
    this.topPic = topPic;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This form passes no parent, so the root's layout_* attributes are not resolved against any
   * parent, and the view is left detached for the caller.
   */
  @NonNull
  public static DialogProRenewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProRenewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // what bind needs; attaching, if asked for, happens on the next step.
    View root = inflater.inflate(R.layout.dialog_pro_renew_info, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProRenewInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Lookups follow the IDs' alphabetical order, from bottom to top_title, and each stores its ID
    // in id first; so if left_pic and top are both missing, the message names left_pic, the
    // earlier of the two.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom_desc;
      TextView bottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (bottomDesc == null) {
        break missingId;
      }

      id = R.id.bottom_pic;
      SimpleDraweeView bottomPic = ViewBindings.findChildViewById(rootView, id);
      if (bottomPic == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.btn_container;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.left_desc;
      TextView leftDesc = ViewBindings.findChildViewById(rootView, id);
      if (leftDesc == null) {
        break missingId;
      }

      id = R.id.left_pic;
      SimpleDraweeView leftPic = ViewBindings.findChildViewById(rootView, id);
      if (leftPic == null) {
        break missingId;
      }

      id = R.id.left_title;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.middle;
      LinearLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.middle_desc;
      TextView middleDesc = ViewBindings.findChildViewById(rootView, id);
      if (middleDesc == null) {
        break missingId;
      }

      id = R.id.middle_pic;
      SimpleDraweeView middlePic = ViewBindings.findChildViewById(rootView, id);
      if (middlePic == null) {
        break missingId;
      }

      id = R.id.middle_title;
      TextView middleTitle = ViewBindings.findChildViewById(rootView, id);
      if (middleTitle == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.privilege_all;
      RelativeLayout privilegeAll = ViewBindings.findChildViewById(rootView, id);
      if (privilegeAll == null) {
        break missingId;
      }

      id = R.id.privilege_less;
      RelativeLayout privilegeLess = ViewBindings.findChildViewById(rootView, id);
      if (privilegeLess == null) {
        break missingId;
      }

      id = R.id.pro_renew_btn;
      Button proRenewBtn = ViewBindings.findChildViewById(rootView, id);
      if (proRenewBtn == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right_desc;
      TextView rightDesc = ViewBindings.findChildViewById(rootView, id);
      if (rightDesc == null) {
        break missingId;
      }

      id = R.id.right_pic;
      SimpleDraweeView rightPic = ViewBindings.findChildViewById(rootView, id);
      if (rightPic == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_desc;
      TextView topDesc = ViewBindings.findChildViewById(rootView, id);
      if (topDesc == null) {
        break missingId;
      }

      id = R.id.top_pic;
      SimpleDraweeView topPic = ViewBindings.findChildViewById(rootView, id);
      if (topPic == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups have returned non-null views; the cast then
      // requires the root to be a LinearLayout, or a ClassCastException is thrown here instead of
      // the missing-view error.
      return new DialogProRenewInfoBinding((LinearLayout) rootView, bottom, bottomDesc, bottomPic,
          bottomTitle, btnContainer, dialogTitle, left, leftDesc, leftPic, leftTitle, middle,
          middleDesc, middlePic, middleTitle, plus, privilegeAll, privilegeLess, proRenewBtn,
          right, rightDesc, rightPic, rightTitle, top, topDesc, topPic, topTitle);
    }
    // Converts the failing numeric ID to its package:type/entry resource name, so the error shows,
    // for example, a name ending in id/pro_renew_btn rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the fixed prefix followed by that
    // resource name, so callers that catch other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
