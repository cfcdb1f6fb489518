/*
 * Binds the item_view_pager_tip_tab layout to its two text views. inflate adds the layout's views
 * directly into a caller-supplied parent and then binds against that parent, so getRoot returns
 * the parent rather than a separate item view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemViewPagerTipTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTabTip;

  @NonNull
  public final TextView tvTabTitle;

  private ItemViewPagerTipTabBinding(@NonNull View rootView, @NonNull TextView tvTabTip,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTip = tvTabTip;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerTipTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check turns a null parent into
    // an immediate, named failure.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent. Its return value is
    // ignored because binding starts from parent.
    inflater.inflate(R.layout.item_view_pager_tip_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemViewPagerTipTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tab_tip;
      TextView tvTabTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // rootView is stored uncast, since it may be any View; after inflate it is the parent.
      return new ItemViewPagerTipTabBinding(rootView, tvTabTip, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
