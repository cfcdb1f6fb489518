/*
 * Binds the view_new_home_time_count_down_view layout: three text views and four plain views found
 * by id. There is only one inflate method, and it requires a parent. The layout is inflated into
 * that parent, and the parent itself becomes the binding's root, so getRoot returns the caller's
 * ViewGroup rather than a view created here. bind then resolves every id under that root and fails
 * with a NullPointerException that names the first id not found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewNewHomeTimeCountDownViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final View vHourToMinBottom;

  @NonNull
  public final View vHourToMinTop;

  @NonNull
  public final View vMinToSecBottom;

  @NonNull
  public final View vMinToSecTop;

  private ViewNewHomeTimeCountDownViewBinding(@NonNull View rootView, @NonNull TextView tvHour,
      @NonNull TextView tvMin, @NonNull TextView tvSec, @NonNull View vHourToMinBottom,
      @NonNull View vHourToMinTop, @NonNull View vMinToSecBottom, @NonNull View vMinToSecTop) {
    this.rootView = rootView;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvSec = tvSec;
    this.vHourToMinBottom = vHourToMinBottom;
    this.vHourToMinTop = vHourToMinTop;
    this.vMinToSecBottom = vMinToSecBottom;
    this.vMinToSecTop = vMinToSecTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewHomeTimeCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time. This explicit check turns a null parent
    // into an immediate NullPointerException with the message parent, before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent. That is why bind is then called on parent and not on the return value.
    inflater.inflate(R.layout.view_new_home_time_count_down_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNewHomeTimeCountDownViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. If several ids are absent, only the first one in this order is
    // reported, for example tv_min ahead of tv_sec.
    missingId: {
      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_sec;
      TextView tvSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSec == null) {
        break missingId;
      }

      id = R.id.v_hour_to_min_bottom;
      View vHourToMinBottom = ViewBindings.findChildViewById(rootView, id);
      if (vHourToMinBottom == null) {
        break missingId;
      }

      id = R.id.v_hour_to_min_top;
      View vHourToMinTop = ViewBindings.findChildViewById(rootView, id);
      if (vHourToMinTop == null) {
        break missingId;
      }

      id = R.id.v_min_to_sec_bottom;
      View vMinToSecBottom = ViewBindings.findChildViewById(rootView, id);
      if (vMinToSecBottom == null) {
        break missingId;
      }

      id = R.id.v_min_to_sec_top;
      View vMinToSecTop = ViewBindings.findChildViewById(rootView, id);
      if (vMinToSecTop == null) {
        break missingId;
      }

      return new ViewNewHomeTimeCountDownViewBinding(rootView, tvHour, tvMin, tvSec,
          vHourToMinBottom, vHourToMinTop, vMinToSecBottom, vMinToSecTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
