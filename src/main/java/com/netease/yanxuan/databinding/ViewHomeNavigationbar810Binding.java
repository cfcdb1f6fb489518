/*
 * Holds typed references to the views of the home navigation bar layout, so callers reach them
 * without repeated id lookups. Instances come only from bind, and both inflate overloads end
 * there. Bind checks every required child id in a fixed order and stops at the first absent one
 * with a NullPointerException naming it. The root FrameLayout is also the search-bar container, so
 * getRoot and rlSearchBar return the same view. Every field is final and set once in the private
 * constructor.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.imageloader.YxImageView;
import com.netease.yanxuan.module.home.view.SearchHintView;

public final class ViewHomeNavigationbar810Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its FrameLayout return type narrows the View that
   * the ViewBinding interface declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ivHomeSearchButton;

  @NonNull
  public final ImageView ivHomeSearchIcon;

  @NonNull
  public final ImageView ivMessageCenterIcon;

  @NonNull
  public final RelativeLayout rlMessageCenterEntrance;

  /**
   * Bind assigns this the same object as rootView rather than a looked-up child, so anything done
   * through it acts on the whole inflated root.
   */
  @NonNull
  public final FrameLayout rlSearchBar;

  @NonNull
  public final LinearLayout rlSearchBarObscuration;

  @NonNull
  public final LinearLayout rlSearchBarObscuration1;

  @NonNull
  public final YxImageView sdvSearchBarBg;

  @NonNull
  public final YxImageView sdvSignEntry;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final View searchLayoutStroke;

  @NonNull
  public final SearchHintView tvHomeSearch;

  @NonNull
  public final TextView tvMessageCenter;

  @NonNull
  public final TextView txtMessageSubscribePopo;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found; the constructor only stores them.
   */
  private ViewHomeNavigationbar810Binding(@NonNull FrameLayout rootView,
      @NonNull TextView ivHomeSearchButton, @NonNull ImageView ivHomeSearchIcon,
      @NonNull ImageView ivMessageCenterIcon, @NonNull RelativeLayout rlMessageCenterEntrance,
      @NonNull FrameLayout rlSearchBar, @NonNull LinearLayout rlSearchBarObscuration,
      @NonNull LinearLayout rlSearchBarObscuration1, @NonNull YxImageView sdvSearchBarBg,
      @NonNull YxImageView sdvSignEntry, @NonNull LinearLayout searchLayout,
      @NonNull View searchLayoutStroke, @NonNull SearchHintView tvHomeSearch,
      @NonNull TextView tvMessageCenter, @NonNull TextView txtMessageSubscribePopo) {
    this.rootView = rootView;
    this.ivHomeSearchButton = ivHomeSearchButton;
    this.ivHomeSearchIcon = ivHomeSearchIcon;
    this.ivMessageCenterIcon = ivMessageCenterIcon;
    this.rlMessageCenterEntrance = rlMessageCenterEntrance;
    this.rlSearchBar = rlSearchBar;
    this.rlSearchBarObscuration = rlSearchBarObscuration;
    this.rlSearchBarObscuration1 = rlSearchBarObscuration1;
    this.sdvSearchBarBg = sdvSearchBarBg;
    this.sdvSignEntry = sdvSignEntry;
    this.searchLayout = searchLayout;
    this.searchLayoutStroke = searchLayoutStroke;
    this.tvHomeSearch = tvHomeSearch;
    this.tvMessageCenter = tvMessageCenter;
    this.txtMessageSubscribePopo = txtMessageSubscribePopo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeNavigationbar810Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the
    // returned root is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeNavigationbar810Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching stays
    // false here and is done separately below, so one path serves both cases.
    View root = inflater.inflate(R.layout.view_home_navigationbar_810, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent then throws NullPointerException
      // here, so a caller asking to attach must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeNavigationbar810Binding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each lookup writes its id first and breaks out of this block on null, so the throw below
    // reports the first view found missing. For example, if only tv_message_center is absent,
    // eleven lookups succeed, the twelfth breaks with id still holding that value, and the message
    // names it.
    missingId: {
      id = R.id.iv_home_search_button;
      // The generic result is cast to the declared type on assignment, so an id that names a view
      // of another class throws ClassCastException instead of reaching the null check.
      TextView ivHomeSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSearchButton == null) {
        break missingId;
      }

      id = R.id.iv_home_search_icon;
      ImageView ivHomeSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_message_center_icon;
      ImageView ivMessageCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageCenterIcon == null) {
        break missingId;
      }

      id = R.id.rl_message_center_entrance;
      RelativeLayout rlMessageCenterEntrance = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageCenterEntrance == null) {
        break missingId;
      }

      // The root itself is taken as the search-bar FrameLayout, with no id lookup. This cast runs
      // before the remaining lookups, so a root of another type fails with ClassCastException even
      // if later views are also missing.
      FrameLayout rlSearchBar = (FrameLayout) rootView;

      id = R.id.rl_search_bar_obscuration;
      LinearLayout rlSearchBarObscuration = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchBarObscuration == null) {
        break missingId;
      }

      id = R.id.rl_search_bar_obscuration1;
      LinearLayout rlSearchBarObscuration1 = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchBarObscuration1 == null) {
        break missingId;
      }

      id = R.id.sdv_search_bar_bg;
      YxImageView sdvSearchBarBg = ViewBindings.findChildViewById(rootView, id);
      if (sdvSearchBarBg == null) {
        break missingId;
      }

      id = R.id.sdv_sign_entry;
      YxImageView sdvSignEntry = ViewBindings.findChildViewById(rootView, id);
      if (sdvSignEntry == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_layout_stroke;
      View searchLayoutStroke = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutStroke == null) {
        break missingId;
      }

      id = R.id.tv_home_search;
      SearchHintView tvHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeSearch == null) {
        break missingId;
      }

      id = R.id.tv_message_center;
      TextView tvMessageCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCenter == null) {
        break missingId;
      }

      id = R.id.txt_message_subscribe_popo;
      TextView txtMessageSubscribePopo = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageSubscribePopo == null) {
        break missingId;
      }

      return new ViewHomeNavigationbar810Binding((FrameLayout) rootView, ivHomeSearchButton,
          ivHomeSearchIcon, ivMessageCenterIcon, rlMessageCenterEntrance, rlSearchBar,
          rlSearchBarObscuration, rlSearchBarObscuration1, sdvSearchBarBg, sdvSignEntry,
          searchLayout, searchLayoutStroke, tvHomeSearch, tvMessageCenter, txtMessageSubscribePopo);
    }
    // getResourceName gives the full package:type/entry form, so the message points at the exact
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
