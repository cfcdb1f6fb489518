/*
 * Gives typed access to four named child views of the view_share_collect layout, whose root is a
 * LinearLayout. inflate creates the layout and passes its root to bind, which also accepts a root
 * built elsewhere. The lookups run in a fixed order, and the first missing id ends binding with a
 * NullPointerException, so a returned holder has no null field.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewShareCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRightBtns;

  @NonNull
  public final TextView rightNavText;

  @NonNull
  public final FrameLayout rightNavTextFl;

  @NonNull
  public final View rightNavTextPopo;

  private ViewShareCollectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRightBtns, @NonNull TextView rightNavText,
      @NonNull FrameLayout rightNavTextFl, @NonNull View rightNavTextPopo) {
    this.rootView = rootView;
    this.llRightBtns = llRightBtns;
    this.rightNavText = rightNavText;
    this.rightNavTextFl = rightNavTextFl;
    this.rightNavTextPopo = rightNavTextPopo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its layout parameters to the root here. The addView below attaches the
    // root, and with attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_share_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareCollectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the first missing one.
    int id;
    // Each exit from this block carries the id of the lookup that failed. If ll_right_btns and
    // right_nav_text exist but right_nav_text_fl does not, right_nav_text_popo is never looked up
    // and the message names right_nav_text_fl.
    missingId: {
      id = R.id.ll_right_btns;
      LinearLayout llRightBtns = ViewBindings.findChildViewById(rootView, id);
      if (llRightBtns == null) {
        break missingId;
      }

      id = R.id.right_nav_text;
      TextView rightNavText = ViewBindings.findChildViewById(rootView, id);
      if (rightNavText == null) {
        break missingId;
      }

      id = R.id.right_nav_text_fl;
      FrameLayout rightNavTextFl = ViewBindings.findChildViewById(rootView, id);
      if (rightNavTextFl == null) {
        break missingId;
      }

      id = R.id.right_nav_text_popo;
      View rightNavTextPopo = ViewBindings.findChildViewById(rootView, id);
      if (rightNavTextPopo == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails this cast with ClassCastException.
      return new ViewShareCollectBinding((LinearLayout) rootView, llRightBtns, rightNavText,
          rightNavTextFl, rightNavTextPopo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
