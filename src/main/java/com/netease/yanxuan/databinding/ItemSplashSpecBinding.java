/*
 * Binds the item_splash_spec layout, whose root FrameLayout holds three SpecView children exposed
 * as spec1, spec2 and spec3. Both inflate overloads end in bind, which is the only place a binding
 * is built because the constructor is private. bind looks up the three ids in order. It either
 * returns a binding holding all of them or throws, naming the first one not found.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.splash.guidewidget.vh.SpecView;

public final class ItemSplashSpecBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SpecView spec1;

  @NonNull
  public final SpecView spec2;

  @NonNull
  public final SpecView spec3;

  private ItemSplashSpecBinding(@NonNull FrameLayout rootView, @NonNull SpecView spec1,
      @NonNull SpecView spec2, @NonNull SpecView spec3) {
    this.rootView = rootView;
    this.spec1 = spec1;
    this.spec2 = spec2;
    this.spec3 = spec3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplashSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplashSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params here. When attaching is requested, the addView below does
    // it, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_splash_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplashSpecBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break means a lookup failed; on the normal path the block is left only
    // through the return.
    missingId: {
      id = R.id.spec1;
      SpecView spec1 = ViewBindings.findChildViewById(rootView, id);
      if (spec1 == null) {
        break missingId;
      }

      id = R.id.spec2;
      SpecView spec2 = ViewBindings.findChildViewById(rootView, id);
      if (spec2 == null) {
        break missingId;
      }

      id = R.id.spec3;
      SpecView spec3 = ViewBindings.findChildViewById(rootView, id);
      if (spec3 == null) {
        // If spec1 and spec2 are found but spec3 is not, id still holds spec3, so the message
        // names it.
        break missingId;
      }

      return new ItemSplashSpecBinding((FrameLayout) rootView, spec1, spec2, spec3);
    }
    // getResourceName gives the full package:type/entry name for the message. It throws
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
