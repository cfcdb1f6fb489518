/*
 * Exposes the indicator image and title text of a popup title row, with the LinearLayout root also
 * available as titleLayout. Inflation goes through bind, which looks up the two children and
 * throws naming the first one absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewPopupTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Reached only from bind, once both children are found.
   */
  private ViewPopupTitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView indicator,
      @NonNull TextView title, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with no parent layout params applied.
   */
  @NonNull
  public static ViewPopupTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be given when attachToParent is true, because it is the target of addView.
   */
  @NonNull
  public static ViewPopupTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. That keeps the inflated root as the value handed to bind.
    View root = inflater.inflate(R.layout.view_popup_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the casts to succeed. indicator is checked before title,
   * so if both are missing, only indicator is named.
   */
  @NonNull
  public static ViewPopupTitleLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself serves as titleLayout. Nothing is searched for this field.
      LinearLayout titleLayout = (LinearLayout) rootView;

      return new ViewPopupTitleLayoutBinding((LinearLayout) rootView, indicator, title,
          titleLayout);
    }
    // The message carries the entry name of the id that failed, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
