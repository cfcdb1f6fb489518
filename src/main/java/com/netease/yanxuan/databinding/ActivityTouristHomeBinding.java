/*
 * Binds the activity_tourist_home layout, a LinearLayout root holding a FrameLayout fragment
 * container and three tab groups named home, cart and user. Each tab group is made of a
 * LinearLayout, an ImageView and a YxTextView. The layout also has a LinearLayout holding the tabs
 * and a border View. inflate builds the tree and passes it to bind. bind finds the twelve child
 * views in alphabetical field order and throws on the first one missing, so a built instance holds
 * all twelve.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ActivityTouristHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabCart;

  @NonNull
  public final ImageView ivTabHome;

  @NonNull
  public final ImageView ivTabUser;

  @NonNull
  public final LinearLayout layoutCartTab;

  @NonNull
  public final FrameLayout layoutFragmentContainer;

  @NonNull
  public final LinearLayout layoutHomeTab;

  @NonNull
  public final LinearLayout layoutHomeTabContainer;

  @NonNull
  public final LinearLayout layoutUserTab;

  @NonNull
  public final YxTextView tvTabCart;

  @NonNull
  public final YxTextView tvTabHome;

  @NonNull
  public final YxTextView tvTabUser;

  @NonNull
  public final View viewTabBorder;

  /**
   * Private, so callers obtain instances through bind or inflate. Each argument is stored in the
   * final field of the same name.
   */
  private ActivityTouristHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTabCart,
      @NonNull ImageView ivTabHome, @NonNull ImageView ivTabUser,
      @NonNull LinearLayout layoutCartTab, @NonNull FrameLayout layoutFragmentContainer,
      @NonNull LinearLayout layoutHomeTab, @NonNull LinearLayout layoutHomeTabContainer,
      @NonNull LinearLayout layoutUserTab, @NonNull YxTextView tvTabCart,
      @NonNull YxTextView tvTabHome, @NonNull YxTextView tvTabUser, @NonNull View viewTabBorder) {
    this.rootView = rootView;
    this.ivTabCart = ivTabCart;
    this.ivTabHome = ivTabHome;
    this.ivTabUser = ivTabUser;
    this.layoutCartTab = layoutCartTab;
    this.layoutFragmentContainer = layoutFragmentContainer;
    this.layoutHomeTab = layoutHomeTab;
    this.layoutHomeTabContainer = layoutHomeTabContainer;
    this.layoutUserTab = layoutUserTab;
    this.tvTabCart = tvTabCart;
    this.tvTabHome = tvTabHome;
    this.tvTabUser = tvTabUser;
    this.viewTabBorder = viewTabBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouristHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouristHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false. Attaching happens below, so bind sees the
    // inflated root either way, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tourist_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouristHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, and the first null breaks out with id naming that view. A
    // layout lacking tv_tab_home reports it after the nine views before it have been found.
    missingId: {
      id = R.id.iv_tab_cart;
      ImageView ivTabCart = ViewBindings.findChildViewById(rootView, id);
      if (ivTabCart == null) {
        break missingId;
      }

      id = R.id.iv_tab_home;
      ImageView ivTabHome = ViewBindings.findChildViewById(rootView, id);
      if (ivTabHome == null) {
        break missingId;
      }

      id = R.id.iv_tab_user;
      ImageView ivTabUser = ViewBindings.findChildViewById(rootView, id);
      if (ivTabUser == null) {
        break missingId;
      }

      id = R.id.layout_cart_tab;
      LinearLayout layoutCartTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutCartTab == null) {
        break missingId;
      }

      id = R.id.layout_fragment_container;
      FrameLayout layoutFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_home_tab;
      LinearLayout layoutHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTab == null) {
        break missingId;
      }

      id = R.id.layout_home_tab_container;
      LinearLayout layoutHomeTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTabContainer == null) {
        break missingId;
      }

      id = R.id.layout_user_tab;
      LinearLayout layoutUserTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserTab == null) {
        break missingId;
      }

      id = R.id.tv_tab_cart;
      // The three tab labels are declared as YxTextView, so a plain TextView under these ids would
      // fail the assignment with ClassCastException.
      YxTextView tvTabCart = ViewBindings.findChildViewById(rootView, id);
      if (tvTabCart == null) {
        break missingId;
      }

      id = R.id.tv_tab_home;
      YxTextView tvTabHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHome == null) {
        break missingId;
      }

      id = R.id.tv_tab_user;
      YxTextView tvTabUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTabUser == null) {
        break missingId;
      }

      id = R.id.view_tab_border;
      View viewTabBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewTabBorder == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top-level view. The twelve found views follow in the
      // constructor's parameter order.
      return new ActivityTouristHomeBinding((LinearLayout) rootView, ivTabCart, ivTabHome, ivTabUser,
          layoutCartTab, layoutFragmentContainer, layoutHomeTab, layoutHomeTabContainer,
          layoutUserTab, tvTabCart, tvTabHome, tvTabUser, viewTabBorder);
    }
    // Only a break reaches here; the resource name of the missing id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
