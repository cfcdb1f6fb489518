/*
 * Binds the pro-union item layout to a holder with its LinearLayout root, a description text view
 * and an image. inflate produces the view tree and hands it to bind. bind casts the root, then
 * searches for the two children, and throws an exception naming the first absent id instead of
 * returning a partly filled holder.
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

public final class ItemUserpageProUnionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout proUnionLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final SimpleDraweeView unionPic;

  private ItemUserpageProUnionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout proUnionLayout, @NonNull TextView tvDesc,
      @NonNull SimpleDraweeView unionPic) {
    this.rootView = rootView;
    this.proUnionLayout = proUnionLayout;
    this.tvDesc = tvDesc;
    this.unionPic = unionPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageProUnionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageProUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params based on the parent while
    // leaving insertion to addView. That call needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_userpage_pro_union, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserpageProUnionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as proUnionLayout; the cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      LinearLayout proUnionLayout = (LinearLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only after tv_desc was found, so a failure here leaves id equal to R.id.union_pic
      // for the error message.
      id = R.id.union_pic;
      SimpleDraweeView unionPic = ViewBindings.findChildViewById(rootView, id);
      if (unionPic == null) {
        break missingId;
      }

      return new ItemUserpageProUnionBinding((LinearLayout) rootView, proUnionLayout, tvDesc,
          unionPic);
    }
    // Turns the id left by the failing lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
