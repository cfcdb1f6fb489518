/*
 * Ties the countdown banner layout to typed fields so callers need no id lookups. The inflate
 * methods build the tree from R.layout.view_fund_banner_countdown and pass its root to bind. bind
 * finds an inner LinearLayout and the hour, minute, second and pre-tips text views, and keeps them
 * with the root. If a view is missing, bind throws a NullPointerException that names the first id
 * it could not find, so it never returns a binding with a null field.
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

import com.netease.yanxuan.R;

public final class ViewFundBannerCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fundBannerCountdown;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView preTips;

  @NonNull
  public final TextView second;

  private ViewFundBannerCountdownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fundBannerCountdown, @NonNull TextView hour, @NonNull TextView minute,
      @NonNull TextView preTips, @NonNull TextView second) {
    this.rootView = rootView;
    this.fundBannerCountdown = fundBannerCountdown;
    this.hour = hour;
    this.minute = minute;
    this.preTips = preTips;
    this.second = second;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFundBannerCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // returned without being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFundBannerCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view, so bind gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_fund_banner_countdown, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFundBannerCountdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block skips to the error path below, with id still holding the lookup that
    // failed; for example, if hour is absent, id is R.id.hour and the message names that resource.
    missingId: {
      id = R.id.fund_banner_countdown;
      LinearLayout fundBannerCountdown = ViewBindings.findChildViewById(rootView, id);
      if (fundBannerCountdown == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.pre_tips;
      TextView preTips = ViewBindings.findChildViewById(rootView, id);
      if (preTips == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes bind
      // throw ClassCastException.
      return new ViewFundBannerCountdownBinding((LinearLayout) rootView, fundBannerCountdown, hour,
          minute, preTips, second);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
