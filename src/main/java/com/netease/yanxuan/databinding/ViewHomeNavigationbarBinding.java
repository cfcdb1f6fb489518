/*
 * Binds the view_home_navigationbar layout into one object holding a public field per view.
 * inflate builds the view tree and hands its root to bind, which looks up each required child by
 * id. The root FrameLayout itself serves as both rootView and rlSearchBar. bind walks the ids in a
 * fixed order and stops at the first one it can't find, reporting that id's resource name in a
 * NullPointerException, so a binding is never built with a null field.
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

public final class ViewHomeNavigationbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ivHomeSearchButton;

  @NonNull
  public final ImageView ivHomeSearchIcon;

  @NonNull
  public final ImageView ivMessageCenterIcon;

  @NonNull
  public final ImageView ivScanQcode;

  @NonNull
  public final LinearLayout llScanQcode;

  @NonNull
  public final RelativeLayout rlMessageCenterEntrance;

  /**
   * Refers to the same FrameLayout as rootView, not to a separate child view.
   */
  @NonNull
  public final FrameLayout rlSearchBar;

  @NonNull
  public final RelativeLayout rlSearchBarObscuration;

  @NonNull
  public final YxImageView sdvSearchBarBg;

  @NonNull
  public final YxImageView sdvSignEntry;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Declared as a plain View, so any view class at that id is accepted.
   */
  @NonNull
  public final View searchLayoutStroke;

  @NonNull
  public final SearchHintView tvHomeSearch;

  @NonNull
  public final TextView tvMessageCenter;

  @NonNull
  public final TextView tvScanQcode;

  @NonNull
  public final TextView txtMessageSubscribePopo;

  @NonNull
  public final YxImageView yxBrandNameImg;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewHomeNavigationbarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ivHomeSearchButton, @NonNull ImageView ivHomeSearchIcon,
      @NonNull ImageView ivMessageCenterIcon, @NonNull ImageView ivScanQcode,
      @NonNull LinearLayout llScanQcode, @NonNull RelativeLayout rlMessageCenterEntrance,
      @NonNull FrameLayout rlSearchBar, @NonNull RelativeLayout rlSearchBarObscuration,
      @NonNull YxImageView sdvSearchBarBg, @NonNull YxImageView sdvSignEntry,
      @NonNull LinearLayout searchLayout, @NonNull View searchLayoutStroke,
      @NonNull SearchHintView tvHomeSearch, @NonNull TextView tvMessageCenter,
      @NonNull TextView tvScanQcode, @NonNull TextView txtMessageSubscribePopo,
      @NonNull YxImageView yxBrandNameImg) {
    this.rootView = rootView;
    this.ivHomeSearchButton = ivHomeSearchButton;
    this.ivHomeSearchIcon = ivHomeSearchIcon;
    this.ivMessageCenterIcon = ivMessageCenterIcon;
    this.ivScanQcode = ivScanQcode;
    this.llScanQcode = llScanQcode;
    this.rlMessageCenterEntrance = rlMessageCenterEntrance;
    this.rlSearchBar = rlSearchBar;
    this.rlSearchBarObscuration = rlSearchBarObscuration;
    this.sdvSearchBarBg = sdvSearchBarBg;
    this.sdvSignEntry = sdvSignEntry;
    this.searchLayout = searchLayout;
    this.searchLayoutStroke = searchLayoutStroke;
    this.tvHomeSearch = tvHomeSearch;
    this.tvMessageCenter = tvMessageCenter;
    this.tvScanQcode = tvScanQcode;
    this.txtMessageSubscribePopo = txtMessageSubscribePopo;
    this.yxBrandNameImg = yxBrandNameImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeNavigationbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving layout params to whoever adds the view
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeNavigationbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so inflate returns the layout root rather than the parent. The
    // root is added to parent by hand afterwards, and bind then searches beneath it.
    View root = inflater.inflate(R.layout.view_home_navigationbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeNavigationbarBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // which the code after the block turns into a name.
    int id;
    // Each lookup sets id first, then breaks out of the block on null, so reaching the return
    // means every view was found. For example, if search_layout is absent, id equals
    // R.id.search_layout at the break and the exception names that resource.
    missingId: {
      id = R.id.iv_home_search_button;
      // findChildViewById is generic and its result is cast to the variable's type, so a view of
      // another class at this id fails with ClassCastException instead of breaking out.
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

      id = R.id.iv_scan_qcode;
      ImageView ivScanQcode = ViewBindings.findChildViewById(rootView, id);
      if (ivScanQcode == null) {
        break missingId;
      }

      id = R.id.ll_scan_qcode;
      LinearLayout llScanQcode = ViewBindings.findChildViewById(rootView, id);
      if (llScanQcode == null) {
        break missingId;
      }

      id = R.id.rl_message_center_entrance;
      RelativeLayout rlMessageCenterEntrance = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageCenterEntrance == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is the search bar container, cast to FrameLayout, so
      // this one can never be missing.
      FrameLayout rlSearchBar = (FrameLayout) rootView;

      id = R.id.rl_search_bar_obscuration;
      RelativeLayout rlSearchBarObscuration = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchBarObscuration == null) {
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

      id = R.id.tv_scan_qcode;
      TextView tvScanQcode = ViewBindings.findChildViewById(rootView, id);
      if (tvScanQcode == null) {
        break missingId;
      }

      id = R.id.txt_message_subscribe_popo;
      TextView txtMessageSubscribePopo = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageSubscribePopo == null) {
        break missingId;
      }

      id = R.id.yx_brand_name_img;
      YxImageView yxBrandNameImg = ViewBindings.findChildViewById(rootView, id);
      if (yxBrandNameImg == null) {
        break missingId;
      }

      // The root is cast to FrameLayout again for the rootView field, so rootView and rlSearchBar
      // reference one view.
      return new ViewHomeNavigationbarBinding((FrameLayout) rootView, ivHomeSearchButton,
          ivHomeSearchIcon, ivMessageCenterIcon, ivScanQcode, llScanQcode, rlMessageCenterEntrance,
          rlSearchBar, rlSearchBarObscuration, sdvSearchBarBg, sdvSignEntry, searchLayout,
          searchLayoutStroke, tvHomeSearch, tvMessageCenter, tvScanQcode, txtMessageSubscribePopo,
          yxBrandNameImg);
    }
    // Turns the failing id into its full resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, keeping the @NonNull return; binding a layout that lacks
    // any of these ids ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
