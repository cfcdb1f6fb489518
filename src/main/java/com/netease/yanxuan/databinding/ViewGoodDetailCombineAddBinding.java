/*
 * Binds the combination add-to-cart layout, whose root is a CombinationAddCartView, to typed
 * fields for an add-to-cart text, a title and a RecyclerView. inflate builds the tree from
 * R.layout.view_good_detail_combine_add and hands the root to bind. bind checks each child lookup
 * in turn and throws a NullPointerException naming the first missing id. The root is reachable two
 * ways, through getRoot and through combineAddContainer, and both refer to the same object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.goods.view.commidityinfo.CombinationAddCartView;

public final class ViewGoodDetailCombineAddBinding implements ViewBinding {
  @NonNull
  private final CombinationAddCartView rootView;

  @NonNull
  public final TextView addToCart;

  @NonNull
  public final CombinationAddCartView combineAddContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private ViewGoodDetailCombineAddBinding(@NonNull CombinationAddCartView rootView,
      @NonNull TextView addToCart, @NonNull CombinationAddCartView combineAddContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.combineAddContainer = combineAddContainer;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public CombinationAddCartView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailCombineAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailCombineAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.view_good_detail_combine_add, parent, false);
    // This branch calls addView on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailCombineAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the code after this block with id set to the view that was not
    // found.
    missingId: {
      id = R.id.addToCart;
      TextView addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast instead of looked up and can never be
      // reported missing. id keeps R.id.addToCart here, but no break can occur before id is
      // reassigned.
      CombinationAddCartView combineAddContainer = (CombinationAddCartView) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed both as rootView and as combineAddContainer, so getRoot() and the field
      // return the same view.
      return new ViewGoodDetailCombineAddBinding((CombinationAddCartView) rootView, addToCart,
          combineAddContainer, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
