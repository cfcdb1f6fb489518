/*
 * Binds the redemption tab view layout, exposing its two text views and its root. inflate hands
 * the new tree to bind, which looks up condition_title and then title and throws, naming the first
 * one missing. The root must be a LinearLayout, and it is exposed both through getRoot() and as
 * redemptionTabRootLayout.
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
import com.netease.yanxuan.comp.font.YxTextView;

/**
 * A view binding for {@link R.layout#dialog_redemption_tab_view}.
 */
public final class DialogRedemptionTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YxTextView conditionTitle;

  /**
   * Same object as rootView: bind fills it with the cast root rather than with a child lookup.
   */
  @NonNull
  public final LinearLayout redemptionTabRootLayout;

  @NonNull
  public final YxTextView title;

  private DialogRedemptionTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull YxTextView conditionTitle, @NonNull LinearLayout redemptionTabRootLayout,
      @NonNull YxTextView title) {
    this.rootView = rootView;
    this.conditionTitle = conditionTitle;
    this.redemptionTabRootLayout = redemptionTabRootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedemptionTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false, because the attach branch calls
   * addView on parent without a check.
   */
  @NonNull
  public static DialogRedemptionTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_redemption_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedemptionTabViewBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out here with id set to its resource id, so the exception after the
    // block reports exactly that view.
    missingId: {
      id = R.id.condition_title;
      YxTextView conditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (conditionTitle == null) {
        break missingId;
      }

      LinearLayout redemptionTabRootLayout = (LinearLayout) rootView;

      id = R.id.title;
      YxTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogRedemptionTabViewBinding((LinearLayout) rootView, conditionTitle,
          redemptionTabRootLayout, title);
    }
    // If title is absent but condition_title is present, id holds R.id.title at this point and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
