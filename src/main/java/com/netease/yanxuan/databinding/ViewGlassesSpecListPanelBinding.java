/*
 * Binds the view_glasses_spec_list_panel layout, a LinearLayout holding seven GlassedSpecItemView
 * children: left and right sph, cyl and axis entries plus gsv_pd. inflate builds the tree and
 * passes it to bind, which resolves the seven ids in a fixed order and constructs the binding only
 * when all are present. The first absent id stops the search and is reported by resource name in a
 * NullPointerException, so later ids are never checked.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.glasses.GlassedSpecItemView;

/**
 * A view binding class for the view_glasses_spec_list_panel layout file.
 */
public final class ViewGlassesSpecListPanelBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the panel, which getRoot hands out for adding to a hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlassedSpecItemView gsvLeftAxis;

  @NonNull
  public final GlassedSpecItemView gsvLeftCyl;

  @NonNull
  public final GlassedSpecItemView gsvLeftSph;

  @NonNull
  public final GlassedSpecItemView gsvPd;

  @NonNull
  public final GlassedSpecItemView gsvRightAxis;

  @NonNull
  public final GlassedSpecItemView gsvRightCyl;

  @NonNull
  public final GlassedSpecItemView gsvRightSph;

  /**
   * Receives views already checked by bind, so none of the arguments is null when called from
   * there.
   */
  private ViewGlassesSpecListPanelBinding(@NonNull LinearLayout rootView,
      @NonNull GlassedSpecItemView gsvLeftAxis, @NonNull GlassedSpecItemView gsvLeftCyl,
      @NonNull GlassedSpecItemView gsvLeftSph, @NonNull GlassedSpecItemView gsvPd,
      @NonNull GlassedSpecItemView gsvRightAxis, @NonNull GlassedSpecItemView gsvRightCyl,
      @NonNull GlassedSpecItemView gsvRightSph) {
    this.rootView = rootView;
    this.gsvLeftAxis = gsvLeftAxis;
    this.gsvLeftCyl = gsvLeftCyl;
    this.gsvLeftSph = gsvLeftSph;
    this.gsvPd = gsvPd;
    this.gsvRightAxis = gsvRightAxis;
    this.gsvRightCyl = gsvRightCyl;
    this.gsvRightSph = gsvRightSph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGlassesSpecListPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and addView is called separately only when attachToParent
   * is true; either way the view tree goes through bind.
   */
  @NonNull
  public static ViewGlassesSpecListPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_glasses_spec_list_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlassesSpecListPanelBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it is the first missing one: for
    // example R.id.gsv_pd, if the three left views were found but that one was not.
    int id;
    missingId: {
      id = R.id.gsv_left_axis;
      GlassedSpecItemView gsvLeftAxis = ViewBindings.findChildViewById(rootView, id);
      if (gsvLeftAxis == null) {
        break missingId;
      }

      id = R.id.gsv_left_cyl;
      GlassedSpecItemView gsvLeftCyl = ViewBindings.findChildViewById(rootView, id);
      if (gsvLeftCyl == null) {
        break missingId;
      }

      id = R.id.gsv_left_sph;
      GlassedSpecItemView gsvLeftSph = ViewBindings.findChildViewById(rootView, id);
      if (gsvLeftSph == null) {
        break missingId;
      }

      id = R.id.gsv_pd;
      GlassedSpecItemView gsvPd = ViewBindings.findChildViewById(rootView, id);
      if (gsvPd == null) {
        break missingId;
      }

      id = R.id.gsv_right_axis;
      GlassedSpecItemView gsvRightAxis = ViewBindings.findChildViewById(rootView, id);
      if (gsvRightAxis == null) {
        break missingId;
      }

      id = R.id.gsv_right_cyl;
      GlassedSpecItemView gsvRightCyl = ViewBindings.findChildViewById(rootView, id);
      if (gsvRightCyl == null) {
        break missingId;
      }

      id = R.id.gsv_right_sph;
      GlassedSpecItemView gsvRightSph = ViewBindings.findChildViewById(rootView, id);
      if (gsvRightSph == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root cast requires the layout's
      // top element to be a LinearLayout.
      return new ViewGlassesSpecListPanelBinding((LinearLayout) rootView, gsvLeftAxis, gsvLeftCyl,
          gsvLeftSph, gsvPd, gsvRightAxis, gsvRightCyl, gsvRightSph);
    }
    // Converts the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
