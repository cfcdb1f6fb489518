/*
 * Wraps the view_register_privacy_bar layout: a FrameLayout root with a text view, a check box and
 * a linear layout, all required. bind resolves them in that order by id and throws on the first
 * absent one, so callers learn of only one missing view per failure; inflate builds the tree and
 * passes it to bind, attaching it to a parent only when asked.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewRegisterPrivacyBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnOnestepService;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout lvPrivacyAgree;

  private ViewRegisterPrivacyBarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnOnestepService, @NonNull CheckBox checkBox,
      @NonNull LinearLayout lvPrivacyAgree) {
    this.rootView = rootView;
    this.btnOnestepService = btnOnestepService;
    this.checkBox = checkBox;
    this.lvPrivacyAgree = lvPrivacyAgree;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegisterPrivacyBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Example: if check_box and lv_privacy_agree are both absent, the break at the check box
    // leaves id set to check_box, and the message names only that resource.
    missingId: {
      id = R.id.btn_onestep_service;
      TextView btnOnestepService = ViewBindings.findChildViewById(rootView, id);
      if (btnOnestepService == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.lv_privacy_agree;
      LinearLayout lvPrivacyAgree = ViewBindings.findChildViewById(rootView, id);
      if (lvPrivacyAgree == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast runs only after all three lookups succeed.
      return new ViewRegisterPrivacyBarBinding((FrameLayout) rootView, btnOnestepService, checkBox,
          lvPrivacyAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewRegisterPrivacyBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegisterPrivacyBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below attaches when requested and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_register_privacy_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
