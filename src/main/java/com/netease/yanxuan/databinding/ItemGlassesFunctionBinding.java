/*
 * Binds the layout's single CheckBox, radio, under a LinearLayout root. inflate creates the layout
 * and hands the root to bind. bind either returns a binding whose radio field is non-null, or
 * throws NullPointerException naming the radio id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemGlassesFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox radio;

  /**
   * Only bind reaches this, after the radio lookup succeeds.
   */
  private ItemGlassesFunctionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox radio) {
    this.rootView = rootView;
    this.radio = radio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlassesFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlassesFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; the attach step below requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_glasses_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlassesFunctionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.radio;
      // Bound as CheckBox, so a layout that declares a different widget under this id fails here
      // with ClassCastException rather than the missing-view error.
      CheckBox radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws at this point.
      return new ItemGlassesFunctionBinding((LinearLayout) rootView, radio);
    }
    // The only id this can name is radio, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
