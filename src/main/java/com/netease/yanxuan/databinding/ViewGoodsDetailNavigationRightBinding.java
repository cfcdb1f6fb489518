/*
 * Binds the right side of the goods-detail navigation bar: a LinearLayout root holding a back-home
 * button and a share button. inflate creates the views and always calls bind. bind finds both
 * buttons, back-home first, and builds the binding only if both exist; otherwise it throws, naming
 * the missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewGoodsDetailNavigationRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backHomeBtn;

  @NonNull
  public final ImageButton shareBtn;

  private ViewGoodsDetailNavigationRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backHomeBtn, @NonNull ImageButton shareBtn) {
    this.rootView = rootView;
    this.backHomeBtn = backHomeBtn;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsDetailNavigationRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsDetailNavigationRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a non-null parent only sets the root's layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_goods_detail_navigation_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodsDetailNavigationRightBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      // Checked before share_btn, so when both buttons are missing only back_home_btn is named.
      id = R.id.back_home_btn;
      ImageButton backHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (backHomeBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // Built only after both lookups pass, so neither button field is ever null; a root that is
      // not a LinearLayout throws ClassCastException here.
      return new ViewGoodsDetailNavigationRightBinding((LinearLayout) rootView, backHomeBtn,
          shareBtn);
    }
    // Reached only by a break, with id set to the button that was not found; its full resource
    // name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
