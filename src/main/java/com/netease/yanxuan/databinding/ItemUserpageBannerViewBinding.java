/*
 * Wraps the item_userpage_banner_view layout, whose root is itself a UserPageBannerView, so there
 * are no children to look up and both fields point to that one root. Callers inflate through
 * either inflate overload or bind an existing view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.view.UserPageBannerView;

/**
 * item_userpage_banner_view.xml generated binding.
 *
 * Fields: @NonNull UserPageBannerView rootView; @NonNull UserPageBannerView userpageAutoScrollBanner
 *
 * No views to bind.
 */
public final class ItemUserpageBannerViewBinding implements ViewBinding {
  @NonNull
  private final UserPageBannerView rootView;

  /**
   * Same object as rootView, exposed publicly with the UserPageBannerView type.
   */
  @NonNull
  public final UserPageBannerView userpageAutoScrollBanner;

  private ItemUserpageBannerViewBinding(@NonNull UserPageBannerView rootView,
      @NonNull UserPageBannerView userpageAutoScrollBanner) {
    this.rootView = rootView;
    this.userpageAutoScrollBanner = userpageAutoScrollBanner;
  }

  @Override
  @NonNull
  public UserPageBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below when asked, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_userpage_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserpageBannerViewBinding bind(@NonNull View rootView) {
    // With no child lookups this check is the only validation; a root of another class fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemUserpageBannerViewBinding((UserPageBannerView) rootView,
        (UserPageBannerView) rootView);
  }
}
