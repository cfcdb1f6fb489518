/*
 * Binds R.layout.fragment_suggestion, whose root is an AddViewObservableLayout with two required
 * FrameLayout children. bind looks up bt_qualification, then fl_suggestion, and throws a
 * NullPointerException naming the first absent id. flHome is not looked up; it is the root view
 * cast to its type, so getRoot and flHome return the same object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.view.AddViewObservableLayout;

public final class FragmentSuggestionBinding implements ViewBinding {
  @NonNull
  private final AddViewObservableLayout rootView;

  @NonNull
  public final FrameLayout btQualification;

  @NonNull
  public final AddViewObservableLayout flHome;

  @NonNull
  public final FrameLayout flSuggestion;

  private FragmentSuggestionBinding(@NonNull AddViewObservableLayout rootView,
      @NonNull FrameLayout btQualification, @NonNull AddViewObservableLayout flHome,
      @NonNull FrameLayout flSuggestion) {
    this.rootView = rootView;
    this.btQualification = btQualification;
    this.flHome = flHome;
    this.flSuggestion = flSuggestion;
  }

  @Override
  @NonNull
  public AddViewObservableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the return value is the layout's own root; attaching, if
    // asked, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestionBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.bt_qualification;
      FrameLayout btQualification = ViewBindings.findChildViewById(rootView, id);
      if (btQualification == null) {
        break missingId;
      }

      // Taken from the root itself rather than by lookup, because findChildViewById only searches
      // descendants; no null check is needed, but the cast fails if the root has another type.
      AddViewObservableLayout flHome = (AddViewObservableLayout) rootView;

      // Checked after flHome, so if this child is missing the error still names fl_suggestion,
      // since id was reassigned here.
      id = R.id.fl_suggestion;
      FrameLayout flSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (flSuggestion == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts refer to the same object as
      // flHome.
      return new FragmentSuggestionBinding((AddViewObservableLayout) rootView, btQualification,
          flHome, flSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
