/*
 * Binds R.layout.fragment_splash_guide_header, a LinearLayout root with four required children.
 * inflate inflates the layout without attaching it, optionally adds it to a parent, then passes it
 * to bind. bind resolves gift_icon, splash_guide_jump, subtitle and title in that order and throws
 * on the first one absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * Covers the same four ids as four of the fields in FragmentSplashGuide3Binding, but for a layout
 * whose root is a LinearLayout.
 */
public final class FragmentSplashGuideHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final LinearLayout splashGuideJump;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentSplashGuideHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView giftIcon, @NonNull LinearLayout splashGuideJump,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.splashGuideJump = splashGuideJump;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashGuideHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashGuideHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated root is returned rather than the parent, so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_splash_guide_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashGuideHeaderBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by name.
    int id;
    // If gift_icon is missing, the loop breaks with id still equal to R.id.gift_icon, and the
    // message names that id; later ids are never searched.
    missingId: {
      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.splash_guide_jump;
      LinearLayout splashGuideJump = ViewBindings.findChildViewById(rootView, id);
      if (splashGuideJump == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentSplashGuideHeaderBinding((LinearLayout) rootView, giftIcon,
          splashGuideJump, subtitle, title);
    }
    // The exception type is NullPointerException even though the cause is a missing view, so
    // callers catching it see that message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
