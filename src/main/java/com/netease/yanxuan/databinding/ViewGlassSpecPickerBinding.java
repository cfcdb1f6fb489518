/*
 * Binds the glass spec picker layout, a LinearLayout root holding one text view for the spec.
 * inflate builds the root and passes it to bind, which returns the binding when tv_spec is found
 * and otherwise throws an exception naming that id.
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

public final class ViewGlassSpecPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpec;

  private ViewGlassSpecPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGlassSpecPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGlassSpecPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. parent, if given, only supplies layout params, and a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_glass_spec_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlassSpecPickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // The cast runs only after tvSpec is found; a root that is not a LinearLayout throws here.
      return new ViewGlassSpecPickerBinding((LinearLayout) rootView, tvSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
