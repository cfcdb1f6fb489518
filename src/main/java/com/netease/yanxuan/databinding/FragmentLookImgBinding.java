/*
 * Binds a layout that holds an image view and a bottom bar, both required. The inflate methods
 * build the tree and pass its root to bind, which finds both children and builds the binding. If
 * either is missing, bind throws.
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
import com.netease.yanxuan.module.synolor.view.autoscalegallery.LookBottomBar;
import com.netease.yanxuan.module.synolor.view.autoscalegallery.ripplepoints.LookPointsImageView;

@SuppressWarnings("UnusedDeclaration")
public final class FragmentLookImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LookPointsImageView img;

  @NonNull
  public final LookBottomBar lookBar;

  private FragmentLookImgBinding(
      @NonNull FrameLayout rootView,
      @NonNull LookPointsImageView img,
      @NonNull LookBottomBar lookBar) {
    this.rootView = rootView;
    this.img = img;
    this.lookBar = lookBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLookImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLookImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params for that parent
    // without attaching it. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_look_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLookImgBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // The label lets each failed check jump past the return, with id set to the ID that was
    // missing.
    missingId: {
      id = R.id.img;
      LookPointsImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.look_bar;
      LookBottomBar lookBar = ViewBindings.findChildViewById(rootView, id);
      if (lookBar == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentLookImgBinding((FrameLayout) rootView, img, lookBar);
    }
    // If img is missing, id is R.id.img and look_bar is never searched. The message then names img
    // alone, even if both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
