/*
 * Binds the dialog_new_user_goods_sold_out layout and exposes a title, a service text, a close
 * view and the content background. bind checks four child ids in a fixed order and constructs the
 * binding only when all are present. Any miss ends in a NullPointerException naming that id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogNewUserGoodsSoldOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvService;

  /**
   * Typed as a plain View, so a view of any kind with this id satisfies the lookup.
   */
  @NonNull
  public final View vClose;

  @NonNull
  public final LinearLayout vContentBg;

  @NonNull
  public final TextView vTitle;

  private DialogNewUserGoodsSoldOutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvService, @NonNull View vClose, @NonNull LinearLayout vContentBg,
      @NonNull TextView vTitle) {
    this.rootView = rootView;
    this.tvService = tvService;
    this.vClose = vClose;
    this.vContentBg = vContentBg;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserGoodsSoldOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, since with no container there is nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserGoodsSoldOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params, and inflate returns the root itself. Attaching
    // is done separately so that the returned view stays the layout root.
    View root = inflater.inflate(R.layout.dialog_new_user_goods_sold_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserGoodsSoldOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order follows field order. If vClose and vTitle were both missing, the message would
    // name vClose, because the block is left at its check.
    missingId: {
      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.vClose;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.vContentBg;
      LinearLayout vContentBg = ViewBindings.findChildViewById(rootView, id);
      if (vContentBg == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four views
      // were found.
      return new DialogNewUserGoodsSoldOutBinding((RelativeLayout) rootView, tvService, vClose,
          vContentBg, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
