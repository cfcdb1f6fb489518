/*
 * Binds the view_title_pick_image layout: a RelativeLayout root holding a left frame with an image
 * and a text, a separator view and a title text. A holder is created through inflate, which hands
 * the new root to bind, or by calling bind directly on an existing view. bind requires all five
 * children and returns a holder whose fields never change.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yxabstract.R;

public final class ViewTitlePickImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout navLeftContainer;

  @NonNull
  public final ImageView navLeftImg;

  @NonNull
  public final TextView navLeftText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View navSepLine;

  @NonNull
  public final TextView tvTitlePickImage;

  private ViewTitlePickImageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout navLeftContainer, @NonNull ImageView navLeftImg,
      @NonNull TextView navLeftText, @NonNull View navSepLine, @NonNull TextView tvTitlePickImage) {
    this.rootView = rootView;
    this.navLeftContainer = navLeftContainer;
    this.navLeftImg = navLeftImg;
    this.navLeftText = navLeftText;
    this.navSepLine = navSepLine;
    this.tvTitlePickImage = tvTitlePickImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitlePickImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitlePickImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout's root, not parent, which is the view
    // bind needs. parent still supplies layout params. addView then attaches it, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_title_pick_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitlePickImageBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view. For
    // example, if nav_left_img is present but nav_left_text is absent, the block is left with id
    // set to nav_left_text.
    missingId: {
      id = R.id.nav_left_container;
      FrameLayout navLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (navLeftContainer == null) {
        break missingId;
      }

      id = R.id.nav_left_img;
      ImageView navLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (navLeftImg == null) {
        break missingId;
      }

      id = R.id.nav_left_text;
      TextView navLeftText = ViewBindings.findChildViewById(rootView, id);
      if (navLeftText == null) {
        break missingId;
      }

      id = R.id.nav_sep_line;
      View navSepLine = ViewBindings.findChildViewById(rootView, id);
      if (navSepLine == null) {
        break missingId;
      }

      id = R.id.tv_title_pick_image;
      TextView tvTitlePickImage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePickImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ViewTitlePickImageBinding((RelativeLayout) rootView, navLeftContainer, navLeftImg,
          navLeftText, navSepLine, tvTitlePickImage);
    }
    // Reached only through a break. The id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
