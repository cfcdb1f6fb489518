/*
 * Builds the view binding for R.layout.fragment_splash_guide_3, whose root is a CoordinatorLayout
 * holding twelve required child views. Both inflate overloads funnel into bind, which looks up
 * each child by id in a fixed order and stops at the first one that is absent. Only when every
 * lookup succeeds does bind call the private constructor, so an instance always holds twelve
 * non-null children plus the root. A layout that lacks any listed id fails with a
 * NullPointerException naming that id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.yanxuan.R;

/**
 * Immutable holder: every public field is final and assigned once, so callers read the same view
 * objects for the binding's lifetime.
 */
public final class FragmentSplashGuide3Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CoordinatorLayout
   * rather than plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout choosePage;

  @NonNull
  public final TextView chooseTitle;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final RecyclerView guideList;

  @NonNull
  public final TextView indicatorPrefix;

  @NonNull
  public final Button splashBtn;

  @NonNull
  public final FrameLayout splashBtnContainer;

  @NonNull
  public final LinearLayout splashGuideJump;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout subtitleContainer;

  @NonNull
  public final TextView title;

  /**
   * Private so that bind is the only way in; bind reaches this call only after all twelve lookups
   * returned non-null views.
   */
  private FragmentSplashGuide3Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout choosePage,
      @NonNull TextView chooseTitle, @NonNull ImageView giftIcon, @NonNull RecyclerView guideList,
      @NonNull TextView indicatorPrefix, @NonNull Button splashBtn,
      @NonNull FrameLayout splashBtnContainer, @NonNull LinearLayout splashGuideJump,
      @NonNull TextView subtitle, @NonNull LinearLayout subtitleContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.choosePage = choosePage;
    this.chooseTitle = chooseTitle;
    this.giftIcon = giftIcon;
    this.guideList = guideList;
    this.indicatorPrefix = indicatorPrefix;
    this.splashBtn = splashBtn;
    this.splashBtnContainer = splashBtnContainer;
    this.splashGuideJump = splashGuideJump;
    this.subtitle = subtitle;
    this.subtitleContainer = subtitleContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to build the root's LayoutParams from, so the
    // root's layout_* attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent instead
    // of the inflated root when it attaches, and bind needs the inflated root; the parent is still
    // passed so it can supply LayoutParams.
    View root = inflater.inflate(R.layout.fragment_splash_guide_3, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashGuide3Binding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by name.
    int id;
    // The labeled block replaces nested ifs: each failed lookup breaks out to the throw below, and
    // falling through to the return means everything was found.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that was
      // not found; if both splash_btn and title are absent, splash_btn is reported because it is
      // checked first.
      id = R.id.app_bar;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view has the id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.choose_page;
      LinearLayout choosePage = ViewBindings.findChildViewById(rootView, id);
      if (choosePage == null) {
        break missingId;
      }

      id = R.id.choose_title;
      TextView chooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseTitle == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.guide_list;
      RecyclerView guideList = ViewBindings.findChildViewById(rootView, id);
      if (guideList == null) {
        break missingId;
      }

      id = R.id.indicator_prefix;
      TextView indicatorPrefix = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPrefix == null) {
        break missingId;
      }

      id = R.id.splash_btn;
      Button splashBtn = ViewBindings.findChildViewById(rootView, id);
      if (splashBtn == null) {
        break missingId;
      }

      id = R.id.splash_btn_container;
      FrameLayout splashBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashBtnContainer == null) {
        break missingId;
      }

      id = R.id.splash_guide_jump;
      LinearLayout splashGuideJump = ViewBindings.findChildViewById(rootView, id);
      if (splashGuideJump == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_container;
      LinearLayout subtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout, which
      // is separate from the missing-id check.
      return new FragmentSplashGuide3Binding((CoordinatorLayout) rootView, appBar, choosePage,
          chooseTitle, giftIcon, guideList, indicatorPrefix, splashBtn, splashBtnContainer,
          splashGuideJump, subtitle, subtitleContainer, title);
    }
    // getResourceName turns the int id into its full resource name, for example a name ending in
    // id/gift_icon, so the message is readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
