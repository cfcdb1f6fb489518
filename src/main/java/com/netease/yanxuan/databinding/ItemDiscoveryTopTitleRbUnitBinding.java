/*
 * Binds a title bar layout rooted in a RelativeLayout: a back image and a radio group plus two
 * radio buttons. inflate produces the root and passes it to bind. bind resolves the group, the
 * back icon and both buttons by id and returns them in one holder; any missing view aborts with an
 * exception naming its id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemDiscoveryTopTitleRbUnitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup centerTitle;

  @NonNull
  public final ImageView discoveryBack;

  @NonNull
  public final RadioButton titleDiscovery;

  @NonNull
  public final RadioButton titleSelect;

  private ItemDiscoveryTopTitleRbUnitBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup centerTitle, @NonNull ImageView discoveryBack,
      @NonNull RadioButton titleDiscovery, @NonNull RadioButton titleSelect) {
    this.rootView = rootView;
    this.centerTitle = centerTitle;
    this.discoveryBack = discoveryBack;
    this.titleDiscovery = titleDiscovery;
    this.titleSelect = titleSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoveryTopTitleRbUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoveryTopTitleRbUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discovery_top_title_rb_unit, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoveryTopTitleRbUnitBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Breaking out leaves id at the failed lookup. For example, a layout missing title_select
    // passes the first three checks and reports title_select.
    missingId: {
      id = R.id.center_title;
      RadioGroup centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.discovery_back;
      ImageView discoveryBack = ViewBindings.findChildViewById(rootView, id);
      if (discoveryBack == null) {
        break missingId;
      }

      id = R.id.title_discovery;
      RadioButton titleDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (titleDiscovery == null) {
        break missingId;
      }

      id = R.id.title_select;
      RadioButton titleSelect = ViewBindings.findChildViewById(rootView, id);
      if (titleSelect == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; other root types throw
      // ClassCastException.
      return new ItemDiscoveryTopTitleRbUnitBinding((RelativeLayout) rootView, centerTitle,
          discoveryBack, titleDiscovery, titleSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
