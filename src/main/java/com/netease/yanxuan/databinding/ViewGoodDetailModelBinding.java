/*
 * Binds the 3D model layout, whose root is a ModelView, to a loading text view, a ModelSurfaceView
 * from the android_3d_model_engine library and a placeholder image view. inflate builds the tree
 * from R.layout.view_good_detail_model and passes the root to bind. bind looks up the three
 * children in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.module.goods.view.model.ModelView;

import org.andresoviedo.android_3d_model_engine.view.ModelSurfaceView;

public final class ViewGoodDetailModelBinding implements ViewBinding {
  @NonNull
  private final ModelView rootView;

  @NonNull
  public final TextView loading;

  @NonNull
  public final ModelSurfaceView modelSurfaceView;

  @NonNull
  public final SimpleDraweeView placeholder;

  private ViewGoodDetailModelBinding(@NonNull ModelView rootView, @NonNull TextView loading,
      @NonNull ModelSurfaceView modelSurfaceView, @NonNull SimpleDraweeView placeholder) {
    this.rootView = rootView;
    this.loading = loading;
    this.modelSurfaceView = modelSurfaceView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public ModelView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false so that the returned view
    // is the ModelView root that bind expects.
    View root = inflater.inflate(R.layout.view_good_detail_model, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break from this block reaches the error path with id set to the missing view. For
    // example, a layout without model_surface_view fails with id equal to R.id.model_surface_view,
    // after loading has already been found.
    missingId: {
      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.model_surface_view;
      ModelSurfaceView modelSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (modelSurfaceView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      SimpleDraweeView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The root must be a ModelView; any other type throws ClassCastException here.
      return new ViewGoodDetailModelBinding((ModelView) rootView, loading, modelSurfaceView,
          placeholder);
    }
    // The thrown message combines a fixed prefix with the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
