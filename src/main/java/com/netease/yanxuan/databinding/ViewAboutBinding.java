/*
 * Gives typed access to the view_about layout: three TextViews and three ItemSettingCommonBinding
 * rows under a LinearLayout root. inflate creates the view and passes it to bind. bind looks up
 * each required child by id and throws with the resource name of the first one it cannot find.
 * Each row is found as a plain View and handed to ItemSettingCommonBinding.bind, so its inner
 * views are reached through the nested binding.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutCorpright;

  @NonNull
  public final TextView aboutVersion;

  /**
   * The three row fields are nested bindings built from the views found under their ids, not the
   * row views themselves.
   */
  @NonNull
  public final ItemSettingCommonBinding itemBusinessCooperation;

  @NonNull
  public final ItemSettingCommonBinding itemCheckUpdate;

  @NonNull
  public final ItemSettingCommonBinding itemShareApp;

  @NonNull
  public final TextView privateRights;

  private ViewAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutCorpright,
      @NonNull TextView aboutVersion, @NonNull ItemSettingCommonBinding itemBusinessCooperation,
      @NonNull ItemSettingCommonBinding itemCheckUpdate,
      @NonNull ItemSettingCommonBinding itemShareApp, @NonNull TextView privateRights) {
    this.rootView = rootView;
    this.aboutCorpright = aboutCorpright;
    this.aboutVersion = aboutVersion;
    this.itemBusinessCooperation = itemBusinessCooperation;
    this.itemCheckUpdate = itemCheckUpdate;
    this.itemShareApp = itemShareApp;
    this.privateRights = privateRights;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that this call returns it. It is then added by hand only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAboutBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break out of missingId it still holds the id that
    // failed. Lookups run in field order, so only the first missing child is reported.
    int id;
    missingId: {
      id = R.id.about_corpright;
      TextView aboutCorpright = ViewBindings.findChildViewById(rootView, id);
      if (aboutCorpright == null) {
        break missingId;
      }

      id = R.id.about_version;
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.item_business_cooperation;
      View itemBusinessCooperation = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessCooperation == null) {
        break missingId;
      }
      // The row is checked for presence before it is bound, so a missing row is reported by its
      // own id before the nested bind runs.
      ItemSettingCommonBinding binditemBusinessCooperation = ItemSettingCommonBinding.bind(itemBusinessCooperation);

      id = R.id.item_check_update;
      View itemCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckUpdate == null) {
        break missingId;
      }
      ItemSettingCommonBinding binditemCheckUpdate = ItemSettingCommonBinding.bind(itemCheckUpdate);

      id = R.id.item_share_app;
      View itemShareApp = ViewBindings.findChildViewById(rootView, id);
      if (itemShareApp == null) {
        break missingId;
      }
      ItemSettingCommonBinding binditemShareApp = ItemSettingCommonBinding.bind(itemShareApp);

      id = R.id.private_rights;
      TextView privateRights = ViewBindings.findChildViewById(rootView, id);
      if (privateRights == null) {
        break missingId;
      }

      // Reached only when all six children were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewAboutBinding((LinearLayout) rootView, aboutCorpright, aboutVersion,
          binditemBusinessCooperation, binditemCheckUpdate, binditemShareApp, privateRights);
    }
    // Turns the saved numeric id into its resource name, in package:id/entry form, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
