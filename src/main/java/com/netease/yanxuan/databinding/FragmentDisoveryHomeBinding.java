/*
 * Binds the fragment_disovery_home layout, whose root is a DiscoveryHomeLayout, to typed fields
 * for an app bar, a container, a top title layout and a separator line. inflate builds the view
 * tree and passes it to bind. bind looks up four child ids in a fixed order and casts the root
 * between the second and third. It throws a NullPointerException naming the first missing id, so
 * every field of a returned binding is non-null. discoveryHomeView and getRoot return the same
 * object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.recommend.view.DiscoveryTopTitleLayout;
import com.netease.yanxuan.module.synolor.view.DiscoveryHomeLayout;

public final class FragmentDisoveryHomeBinding implements ViewBinding {
  @NonNull
  private final DiscoveryHomeLayout rootView;

  @NonNull
  public final LinearLayout discoveryAppBar;

  @NonNull
  public final FrameLayout discoveryContainer;

  /**
   * The root itself, filled by a cast in bind rather than an id lookup; it is the same object as
   * rootView.
   */
  @NonNull
  public final DiscoveryHomeLayout discoveryHomeView;

  @NonNull
  public final DiscoveryTopTitleLayout discoveryTopLayout;

  @NonNull
  public final View separateLine;

  private FragmentDisoveryHomeBinding(@NonNull DiscoveryHomeLayout rootView,
      @NonNull LinearLayout discoveryAppBar, @NonNull FrameLayout discoveryContainer,
      @NonNull DiscoveryHomeLayout discoveryHomeView,
      @NonNull DiscoveryTopTitleLayout discoveryTopLayout, @NonNull View separateLine) {
    this.rootView = rootView;
    this.discoveryAppBar = discoveryAppBar;
    this.discoveryContainer = discoveryContainer;
    this.discoveryHomeView = discoveryHomeView;
    this.discoveryTopLayout = discoveryTopLayout;
    this.separateLine = separateLine;
  }

  @Override
  @NonNull
  public DiscoveryHomeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisoveryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisoveryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView below throws.
    View root = inflater.inflate(R.layout.fragment_disovery_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisoveryHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.discovery_app_bar;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when the id is absent.
      LinearLayout discoveryAppBar = ViewBindings.findChildViewById(rootView, id);
      if (discoveryAppBar == null) {
        break missingId;
      }

      id = R.id.discovery_container;
      FrameLayout discoveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (discoveryContainer == null) {
        break missingId;
      }

      // The cast sits after two lookups, so a missing discovery_app_bar or discovery_container is
      // reported before a wrong root type could raise ClassCastException.
      DiscoveryHomeLayout discoveryHomeView = (DiscoveryHomeLayout) rootView;

      id = R.id.discovery_top_layout;
      DiscoveryTopTitleLayout discoveryTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (discoveryTopLayout == null) {
        break missingId;
      }

      id = R.id.separate_line;
      // Bound as a plain View, so any view type with this id is accepted.
      View separateLine = ViewBindings.findChildViewById(rootView, id);
      if (separateLine == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new FragmentDisoveryHomeBinding((DiscoveryHomeLayout) rootView, discoveryAppBar,
          discoveryContainer, discoveryHomeView, discoveryTopLayout, separateLine);
    }
    // Example: if discovery_top_layout and separate_line are both absent, the third check breaks
    // first, so the message names discovery_top_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
