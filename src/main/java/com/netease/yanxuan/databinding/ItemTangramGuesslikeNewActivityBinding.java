/*
 * Binds an activity card layout: a topic photo view, title and description text, a goods frame, an
 * alignment space and three plain View children, all under a ConstraintLayout root. Callers either
 * inflate the layout or hand an existing root to bind. bind looks up all eight children in a fixed
 * order and builds the binding only when every one exists. The public fields then give typed
 * access without further searches.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newrecommend.view.HomeTopicPhotoView;

public final class ItemTangramGuesslikeNewActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike some sibling bindings, none of the public fields here are the same
   * object as the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActGoods;

  @NonNull
  public final HomeTopicPhotoView pvTopic;

  @NonNull
  public final Space spaceAlign;

  @NonNull
  public final TextView tvActDesc;

  @NonNull
  public final TextView tvActTitle;

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup, and callers get
   * only base View methods.
   */
  @NonNull
  public final View viewActLine;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewTopBg;

  private ItemTangramGuesslikeNewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActGoods, @NonNull HomeTopicPhotoView pvTopic,
      @NonNull Space spaceAlign, @NonNull TextView tvActDesc, @NonNull TextView tvActTitle,
      @NonNull View viewActLine, @NonNull View viewShadow, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.flActGoods = flActGoods;
    this.pvTopic = pvTopic;
    this.spaceAlign = spaceAlign;
    this.tvActDesc = tvActDesc;
    this.tvActTitle = tvActTitle;
    this.viewActLine = viewActLine;
    this.viewShadow = viewShadow;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTangramGuesslikeNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTangramGuesslikeNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but attaches only if asked. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_tangram_guesslike_new_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTangramGuesslikeNewActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a single exit for every failed lookup. id holds the id last
    // tried, so the error names the first missing child in this order.
    missingId: {
      id = R.id.fl_act_goods;
      FrameLayout flActGoods = ViewBindings.findChildViewById(rootView, id);
      if (flActGoods == null) {
        break missingId;
      }

      id = R.id.pv_topic;
      // The generic lookup result is cast to HomeTopicPhotoView when it is assigned. A child with
      // this id but a different class throws ClassCastException here rather than being reported as
      // missing.
      HomeTopicPhotoView pvTopic = ViewBindings.findChildViewById(rootView, id);
      if (pvTopic == null) {
        break missingId;
      }

      id = R.id.space_align;
      Space spaceAlign = ViewBindings.findChildViewById(rootView, id);
      if (spaceAlign == null) {
        break missingId;
      }

      id = R.id.tv_act_desc;
      TextView tvActDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActDesc == null) {
        break missingId;
      }

      id = R.id.tv_act_title;
      TextView tvActTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActTitle == null) {
        break missingId;
      }

      id = R.id.view_act_line;
      View viewActLine = ViewBindings.findChildViewById(rootView, id);
      if (viewActLine == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a wrong root type would be.
      return new ItemTangramGuesslikeNewActivityBinding((ConstraintLayout) rootView, flActGoods,
          pvTopic, spaceAlign, tvActDesc, tvActTitle, viewActLine, viewShadow, viewTopBg);
    }
    // getResourceName turns the integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
