/*
 * Gives typed access to the double status item layout: a FrameLayout root with a single text view
 * child, selector_item. inflate builds the layout unattached, adds it to the parent only when
 * asked, and passes it to bind. bind looks up that child within this root only, so another layout
 * using the same ID name does not interfere.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/** View selector item double status for ViewBinding. */
public final class ViewSelectorItemDoubleStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView selectorItem;

  private ViewSelectorItemDoubleStatusBinding(@NonNull FrameLayout rootView,
      @NonNull TextView selectorItem) {
    this.rootView = rootView;
    this.selectorItem = selectorItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorItemDoubleStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorItemDoubleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only provides layout params. A true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_selector_item_double_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorItemDoubleStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selector_item;
      TextView selectorItem = ViewBindings.findChildViewById(rootView, id);
      if (selectorItem == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException even after the
      // lookup succeeds.
      return new ViewSelectorItemDoubleStatusBinding((FrameLayout) rootView, selectorItem);
    }
    // selector_item is the only lookup, so it is the only name this message can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
