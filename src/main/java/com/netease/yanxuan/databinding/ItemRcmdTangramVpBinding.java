/*
 * Binds the item_rcmd_tangram_vp layout, a LinearLayout root holding a plain View, a ViewPager2, a
 * FrameLayout and a ViewPagerIndicator. bind resolves these four children in that order and stops
 * at the first one absent, throwing with its resource name. inflate builds the tree and routes it
 * through bind, so each returned binding has all four fields non-null.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.ViewPagerIndicator;

public final class ItemRcmdTangramVpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vTitleShadow;

  @NonNull
  public final ViewPager2 vpContent;

  @NonNull
  public final FrameLayout vpTab;

  @NonNull
  public final ViewPagerIndicator vpiTabindicator;

  private ItemRcmdTangramVpBinding(@NonNull LinearLayout rootView, @NonNull View vTitleShadow,
      @NonNull ViewPager2 vpContent, @NonNull FrameLayout vpTab,
      @NonNull ViewPagerIndicator vpiTabindicator) {
    this.rootView = rootView;
    this.vTitleShadow = vTitleShadow;
    this.vpContent = vpContent;
    this.vpTab = vpTab;
    this.vpiTabindicator = vpiTabindicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcmdTangramVpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.v_title_shadow;
      // The field is typed only as View, so any view class carrying v_title_shadow satisfies this
      // lookup.
      View vTitleShadow = ViewBindings.findChildViewById(rootView, id);
      if (vTitleShadow == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // The generic result is cast to the declared type on assignment, so a view with this id that
      // is not a ViewPager2 throws ClassCastException instead of breaking out.
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.vp_tab;
      FrameLayout vpTab = ViewBindings.findChildViewById(rootView, id);
      if (vpTab == null) {
        break missingId;
      }

      id = R.id.vpi_tabindicator;
      ViewPagerIndicator vpiTabindicator = ViewBindings.findChildViewById(rootView, id);
      if (vpiTabindicator == null) {
        break missingId;
      }

      // This line is reached only once all four lookups succeed; the cast requires a LinearLayout
      // root.
      return new ItemRcmdTangramVpBinding((LinearLayout) rootView, vTitleShadow, vpContent, vpTab,
          vpiTabindicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRcmdTangramVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcmdTangramVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only provides layout params for the root; attachment happens
    // afterwards through addView.
    View root = inflater.inflate(R.layout.item_rcmd_tangram_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
