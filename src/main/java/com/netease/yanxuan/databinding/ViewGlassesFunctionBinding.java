/*
 * Wraps the view_glasses_function layout so callers get its root LinearLayout and its FlowLayout
 * child as typed fields instead of repeated lookups. Both inflate overloads end in bind, which
 * looks up the child by id and either builds the binding or throws an error naming the missing id.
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
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.view.flowlayout.FlowLayout;

/**
 * A view binding class for the view_glasses_function layout file.
 */
public final class ViewGlassesFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowFunctionChoose;

  private ViewGlassesFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowFunctionChoose) {
    this.rootView = rootView;
    this.flowFunctionChoose = flowFunctionChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ViewGlassesFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGlassesFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets the parent supply layout params
    // during inflation, while attaching stays under the flag.
    View root = inflater.inflate(R.layout.view_glasses_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlassesFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, and id still holds the id that failed, so the
    // error below names it.
    missingId: {
      id = R.id.flow_function_choose;
      FlowLayout flowFunctionChoose = ViewBindings.findChildViewById(rootView, id);
      if (flowFunctionChoose == null) {
        break missingId;
      }

      return new ViewGlassesFunctionBinding((LinearLayout) rootView, flowFunctionChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
