/*
 * Wraps one inflated view_dl_tuan layout and exposes its FrameLayout root and six views found
 * beneath it as final fields. Both inflate overloads end in bind, and callers can also call bind
 * on a root they already hold. bind looks up each view once, so later access is a plain field
 * read. It returns a binding only when every required view is present, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ViewDlTuanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnExpand;

  /**
   * Holds the same object as rootView, because bind casts the root for it instead of searching.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout lvContent;

  @NonNull
  public final FrameLayout lvOutContent;

  @NonNull
  public final YxTextView tvCnt;

  @NonNull
  public final YxTextView tvDesc;

  @NonNull
  public final YxTextView tvPrice;

  private ViewDlTuanBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnExpand,
      @NonNull FrameLayout flRoot, @NonNull LinearLayout lvContent,
      @NonNull FrameLayout lvOutContent, @NonNull YxTextView tvCnt, @NonNull YxTextView tvDesc,
      @NonNull YxTextView tvPrice) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.flRoot = flRoot;
    this.lvContent = lvContent;
    this.lvOutContent = lvOutContent;
    this.tvCnt = tvCnt;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDlTuanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDlTuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, not the parent. The parent, when given,
    // only supplies layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.view_dl_tuan, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDlTuanBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be named below.
    int id;
    // A null lookup breaks out of this labeled block to the throw below, with id still set to the
    // lookup that failed. If tv_cnt and tv_price are both absent, id holds tv_cnt's id at the
    // break, so only tv_cnt is reported.
    missingId: {
      id = R.id.btn_expand;
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root and never matches the root itself. A root that is not a FrameLayout throws
      // ClassCastException here, but only after btn_expand was found.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.lv_content;
      LinearLayout lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.lv_out_content;
      FrameLayout lvOutContent = ViewBindings.findChildViewById(rootView, id);
      if (lvOutContent == null) {
        break missingId;
      }

      id = R.id.tv_cnt;
      YxTextView tvCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvCnt == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      YxTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      YxTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ViewDlTuanBinding((FrameLayout) rootView, btnExpand, flRoot, lvContent,
          lvOutContent, tvCnt, tvDesc, tvPrice);
    }
    // Turns the numeric id into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
