package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * Binding for latest_type_view. The private rootView_ is the LinearLayout returned by getRoot. The
 * public rootView is a RelativeLayout child with id root_view, not the root.
 */
public final class LatestTypeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final View itemDivide;

  @NonNull
  public final SimpleDraweeView latestTypeImg;

  @NonNull
  public final TextView latestTypeTxt;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View viewRedDot;

  private LatestTypeViewBinding(@NonNull LinearLayout rootView_, @NonNull View itemDivide,
      @NonNull SimpleDraweeView latestTypeImg, @NonNull TextView latestTypeTxt,
      @NonNull RelativeLayout rootView, @NonNull View viewRedDot) {
    this.rootView_ = rootView_;
    this.itemDivide = itemDivide;
    this.latestTypeImg = latestTypeImg;
    this.latestTypeTxt = latestTypeTxt;
    this.rootView = rootView;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LatestTypeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_divide;
      // Ids are checked in field order, and the first absent one is the id reported in the
      // exception.
      View itemDivide = ViewBindings.findChildViewById(rootView, id);
      if (itemDivide == null) {
        break missingId;
      }

      id = R.id.latest_type_img;
      SimpleDraweeView latestTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (latestTypeImg == null) {
        break missingId;
      }

      id = R.id.latest_type_txt;
      TextView latestTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (latestTypeTxt == null) {
        break missingId;
      }

      id = R.id.root_view;
      // The local is named rootViewLayout so it does not shadow the rootView parameter. It ends up
      // in the public rootView field.
      RelativeLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      View viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a LinearLayout, even
      // after every child was found.
      return new LatestTypeViewBinding((LinearLayout) rootView, itemDivide, latestTypeImg,
          latestTypeTxt, rootViewLayout, viewRedDot);
    }
    // Turns the failing id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate the view and get an object which can be used to access the children
   * with an id.
   *
   * @param layoutInflater used to inflate the view
   * @return LatestTypeViewBinding with views accessible via ids.
   */
  @NonNull
  public static LatestTypeViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate the view into a ViewGroup.
   *
   * @param layoutInflater used to inflate the view
   * @param viewGroup to inflate the view into
   * @return LatestTypeViewBinding with views accessible via ids.
   */
  @NonNull
  public static LatestTypeViewBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // Passes viewGroup only for layout params. addView throws if attachToRoot is true and
    // viewGroup is null.
    @NonNull
    View root = layoutInflater.inflate(R.layout.latest_type_view, viewGroup, false);
    if (attachToRoot) {
      viewGroup.addView(root);
    }
    return bind(root);
  }
}
