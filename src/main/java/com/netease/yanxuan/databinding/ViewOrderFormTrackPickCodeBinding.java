/*
 * Holds typed references to the children of the view_order_form_track_pick_code layout, whose root
 * is a RelativeLayout containing a Button, a SimpleDraweeView icon and three TextViews. The
 * inflate methods create the root and delegate to bind, which also accepts an existing root. bind
 * resolves the five children in a fixed order and returns a complete binding, or throws for the
 * first absent id. Fields are final and set only once, in the private constructor.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewOrderFormTrackPickCodeBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns. The RelativeLayout cast in bind runs only after every
   * lookup succeeds, so a wrong root type shows up as ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOftaPickCode;

  @NonNull
  public final SimpleDraweeView sdOftaPickCodeIcon;

  @NonNull
  public final TextView tvOftaPickCodeAddress;

  @NonNull
  public final TextView tvOftaPickCodeDone;

  @NonNull
  public final TextView tvOftaPickCodeName;

  /**
   * The constructor is reachable only through bind, so callers cannot build a binding that holds a
   * null child.
   */
  private ViewOrderFormTrackPickCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOftaPickCode, @NonNull SimpleDraweeView sdOftaPickCodeIcon,
      @NonNull TextView tvOftaPickCodeAddress, @NonNull TextView tvOftaPickCodeDone,
      @NonNull TextView tvOftaPickCodeName) {
    this.rootView = rootView;
    this.btnOftaPickCode = btnOftaPickCode;
    this.sdOftaPickCodeIcon = sdOftaPickCodeIcon;
    this.tvOftaPickCodeAddress = tvOftaPickCodeAddress;
    this.tvOftaPickCodeDone = tvOftaPickCodeDone;
    this.tvOftaPickCodeName = tvOftaPickCodeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderFormTrackPickCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent to supply layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderFormTrackPickCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the root instead of the parent; the parent, when
    // given, only supplies layout params at this point.
    View root = inflater.inflate(R.layout.view_order_form_track_pick_code, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderFormTrackPickCodeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a check breaks out it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btn_ofta_pick_code;
      Button btnOftaPickCode = ViewBindings.findChildViewById(rootView, id);
      if (btnOftaPickCode == null) {
        break missingId;
      }

      id = R.id.sd_ofta_pick_code_icon;
      SimpleDraweeView sdOftaPickCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdOftaPickCodeIcon == null) {
        break missingId;
      }

      id = R.id.tv_ofta_pick_code_address;
      TextView tvOftaPickCodeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOftaPickCodeAddress == null) {
        break missingId;
      }

      id = R.id.tv_ofta_pick_code_done;
      TextView tvOftaPickCodeDone = ViewBindings.findChildViewById(rootView, id);
      if (tvOftaPickCodeDone == null) {
        break missingId;
      }

      id = R.id.tv_ofta_pick_code_name;
      TextView tvOftaPickCodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvOftaPickCodeName == null) {
        break missingId;
      }

      return new ViewOrderFormTrackPickCodeBinding((RelativeLayout) rootView, btnOftaPickCode,
          sdOftaPickCodeIcon, tvOftaPickCodeAddress, tvOftaPickCodeDone, tvOftaPickCodeName);
    }
    // Example: the root has btn_ofta_pick_code and sd_ofta_pick_code_icon but no
    // tv_ofta_pick_code_address. The third check breaks, id equals R.id.tv_ofta_pick_code_address,
    // and the exception message ends with that resource's package:type/entry name. The done and
    // name views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
