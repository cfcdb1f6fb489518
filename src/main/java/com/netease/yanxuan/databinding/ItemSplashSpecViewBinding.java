/*
 * Binds the item_splash_spec_view layout, exposing its image, mask, check mark and name views
 * along with the root LinearLayout. inflate builds the tree and hands it to bind. bind looks up
 * four ids and returns the binding, or throws naming the first id it cannot find. The
 * specContainer field is the root itself rather than a looked-up child, so specContainer and
 * getRoot return the same object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ItemSplashSpecViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final FrameLayout mask;

  @NonNull
  public final SimpleDraweeView spec;

  @NonNull
  public final LinearLayout specContainer;

  @NonNull
  public final TextView specName;

  private ItemSplashSpecViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView checked,
      @NonNull FrameLayout mask, @NonNull SimpleDraweeView spec,
      @NonNull LinearLayout specContainer, @NonNull TextView specName) {
    this.rootView = rootView;
    this.checked = checked;
    this.mask = mask;
    this.spec = spec;
    this.specContainer = specContainer;
    this.specName = specName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplashSpecViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplashSpecViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and never attaches. With attachToParent
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_splash_spec_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplashSpecViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.mask;
      FrameLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.spec;
      // The variable's type decides the cast. A view with this id that is not a SimpleDraweeView
      // fails with ClassCastException rather than reaching the missing-view path.
      SimpleDraweeView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
        break missingId;
      }

      // There is no lookup and no change to id here, because the container is the root view. This
      // step cannot fail on a missing view, only on a root that is not a LinearLayout.
      LinearLayout specContainer = (LinearLayout) rootView;

      id = R.id.spec_name;
      TextView specName = ViewBindings.findChildViewById(rootView, id);
      // When spec_name is missing, id was just set to spec_name, so the message names it and not
      // spec.
      if (specName == null) {
        break missingId;
      }

      // rootView is passed twice: once as the binding's root and once as specContainer.
      return new ItemSplashSpecViewBinding((LinearLayout) rootView, checked, mask, spec,
          specContainer, specName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
