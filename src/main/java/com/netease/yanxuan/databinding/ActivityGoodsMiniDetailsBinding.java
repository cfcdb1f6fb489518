/*
 * Gives typed access to the activity_goods_mini_details layout, whose ConstraintLayout root holds
 * three ImageViews, a header ConstraintLayout, an HTRefreshRecyclerView and a plain View anchor.
 * inflate builds the tree and passes it to bind, or bind is run on an existing tree. bind finds
 * all six children in a fixed order and builds the instance only if none is null. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;

public final class ActivityGoodsMiniDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cartIv;

  @NonNull
  public final ImageView exitIv;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final HTRefreshRecyclerView recyclerView;

  @NonNull
  public final ImageView searchIv;

  /**
   * It is typed only as View, so any view class given the spec_window_anchor id satisfies the
   * lookup.
   */
  @NonNull
  public final View specWindowAnchor;

  /**
   * The constructor is private; instances come only from bind, after all six children are
   * confirmed non-null.
   */
  private ActivityGoodsMiniDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cartIv, @NonNull ImageView exitIv,
      @NonNull ConstraintLayout headerContainer, @NonNull HTRefreshRecyclerView recyclerView,
      @NonNull ImageView searchIv, @NonNull View specWindowAnchor) {
    this.rootView = rootView;
    this.cartIv = cartIv;
    this.exitIv = exitIv;
    this.headerContainer = headerContainer;
    this.recyclerView = recyclerView;
    this.searchIv = searchIv;
    this.specWindowAnchor = specWindowAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsMiniDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsMiniDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView rather than the inflater, so a non-null parent still provides
    // layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_goods_mini_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsMiniDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order, and id is updated before each one. If cart_iv and exit_iv
    // are found but header_container is missing, id equals R.id.header_container at the break, and
    // the last three ids are never searched.
    missingId: {
      id = R.id.cart_iv;
      ImageView cartIv = ViewBindings.findChildViewById(rootView, id);
      if (cartIv == null) {
        break missingId;
      }

      id = R.id.exit_iv;
      ImageView exitIv = ViewBindings.findChildViewById(rootView, id);
      if (exitIv == null) {
        break missingId;
      }

      id = R.id.header_container;
      // The result is cast to ConstraintLayout on assignment, so a header with this id but another
      // class throws ClassCastException rather than breaking.
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // HTRefreshRecyclerView is checked by the same cast on assignment; any other class
      // registered under recycler_view fails here.
      HTRefreshRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.spec_window_anchor;
      View specWindowAnchor = ViewBindings.findChildViewById(rootView, id);
      if (specWindowAnchor == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityGoodsMiniDetailsBinding((ConstraintLayout) rootView, cartIv, exitIv,
          headerContainer, recyclerView, searchIv, specWindowAnchor);
    }
    // This runs only after a failed lookup; the int id is expanded to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
