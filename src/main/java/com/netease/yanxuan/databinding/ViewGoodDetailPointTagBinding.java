/*
 * Binds the point-tag layout, rooted at a LinearLayout, into a holder for its rule image, prefix
 * text and tag text. Either inflate overload inflates the layout and hands the root to bind. bind
 * looks up three children in turn and throws, naming the first one that is absent.
 * pointTagContainer is the root itself, cast partway through the sequence.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

/**
 * A view binding class for the `view_good_detail_point_tag.xml` layout file.
 *
 * <p>Provides direct access to the views in the layout.
 */
public final class ViewGoodDetailPointTagBinding implements ViewBinding {
  /**
   * Top view of the layout. pointTagContainer holds the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pointRule;

  @NonNull
  public final YxTextView pointTag;

  @NonNull
  public final LinearLayout pointTagContainer;

  @NonNull
  public final YxTextView pointTagPrefix;

  private ViewGoodDetailPointTagBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pointRule, @NonNull YxTextView pointTag,
      @NonNull LinearLayout pointTagContainer, @NonNull YxTextView pointTagPrefix) {
    this.rootView = rootView;
    this.pointRule = pointRule;
    this.pointTag = pointTag;
    this.pointTagContainer = pointTagContainer;
    this.pointTagPrefix = pointTagPrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailPointTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailPointTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; parent only supplies layout params. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_good_detail_point_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailPointTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id naming the failed lookup. For example, if point_tag is absent, point_rule
    // passes, the second check breaks, and point_tag_prefix is never looked up.
    missingId: {
      id = R.id.point_rule;
      ImageView pointRule = ViewBindings.findChildViewById(rootView, id);
      if (pointRule == null) {
        break missingId;
      }

      id = R.id.point_tag;
      YxTextView pointTag = ViewBindings.findChildViewById(rootView, id);
      if (pointTag == null) {
        break missingId;
      }

      // Reached only after point_rule and point_tag are found. A root that is not a LinearLayout
      // throws ClassCastException here, before point_tag_prefix is checked.
      LinearLayout pointTagContainer = (LinearLayout) rootView;

      id = R.id.point_tag_prefix;
      YxTextView pointTagPrefix = ViewBindings.findChildViewById(rootView, id);
      if (pointTagPrefix == null) {
        break missingId;
      }

      return new ViewGoodDetailPointTagBinding((LinearLayout) rootView, pointRule, pointTag,
          pointTagContainer, pointTagPrefix);
    }
    // Reached only through a break. The message carries the full resource name of the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
