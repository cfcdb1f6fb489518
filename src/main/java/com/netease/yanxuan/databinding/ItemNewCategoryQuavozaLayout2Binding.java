package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * Same views as ItemNewCategoryQuavozaLayoutBinding, but inflated from
 * item_new_category_quavoza_layout2. quavozaLayout is the root itself.
 */
public final class ItemNewCategoryQuavozaLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView quavoza;

  @NonNull
  public final LinearLayout quavozaLayout;

  private ItemNewCategoryQuavozaLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView quavoza, @NonNull LinearLayout quavozaLayout) {
    this.rootView = rootView;
    this.quavoza = quavoza;
    this.quavozaLayout = quavozaLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCategoryQuavozaLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCategoryQuavozaLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_category_quavoza_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCategoryQuavozaLayout2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.quavoza;
      RecyclerView quavoza = ViewBindings.findChildViewById(rootView, id);
      if (quavoza == null) {
        break missingId;
      }

      // The cast comes after the quavoza lookup. A root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout quavozaLayout = (LinearLayout) rootView;

      // rootView and quavozaLayout are the same object.
      return new ItemNewCategoryQuavozaLayout2Binding((LinearLayout) rootView, quavoza,
          quavozaLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
