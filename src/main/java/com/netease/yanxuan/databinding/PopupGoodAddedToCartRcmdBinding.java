/*
 * Wraps the popup_good_added_to_cart_rcmd layout in one holder of its views. Either inflate method
 * builds the tree from the layout, may add it to a parent, and then hands the root to bind. bind
 * looks up each required child by id, checking them in a fixed order. It stops at the first id it
 * cannot find and throws a NullPointerException that names that resource. Otherwise it stores
 * every view in a public final field, and getRoot returns the top ConstraintLayout.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.rcmd.RcmdsView;

public final class PopupGoodAddedToCartRcmdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnToCart;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageButton close;

  /**
   * bind does not look this up as a child. It fills it with the root itself, so container and
   * getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RcmdsView rcmdsView;

  private PopupGoodAddedToCartRcmdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnToCart, @NonNull LinearLayout buttons, @NonNull ImageButton close,
      @NonNull ConstraintLayout container, @NonNull LinearLayout content, @NonNull TextView desc,
      @NonNull RcmdsView rcmdsView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnToCart = btnToCart;
    this.buttons = buttons;
    this.close = close;
    this.container = container;
    this.content = content;
    this.desc = desc;
    this.rcmdsView = rcmdsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGoodAddedToCartRcmdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGoodAddedToCartRcmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it. False keeps the
    // attach step under this method's control.
    View root = inflater.inflate(R.layout.popup_good_added_to_cart_rcmd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGoodAddedToCartRcmdBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with break, so id still holds the id that was tried
    // last. For example, if btn_close resolves but btn_to_cart does not, the exception names
    // btn_to_cart and no later id is searched.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_to_cart;
      Button btnToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnToCart == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of another type fails here with
      // ClassCastException, not the missing-id exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.rcmds_view;
      RcmdsView rcmdsView = ViewBindings.findChildViewById(rootView, id);
      if (rcmdsView == null) {
        break missingId;
      }

      return new PopupGoodAddedToCartRcmdBinding((ConstraintLayout) rootView, btnClose, btnToCart,
          buttons, close, container, content, desc, rcmdsView);
    }
    // This runs only after a break. It turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
