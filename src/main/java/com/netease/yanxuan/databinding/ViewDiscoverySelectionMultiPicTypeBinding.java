/*
 * Binds a LinearLayout-rooted layout with a FrameLayout container, a YxTextView and three
 * SimpleDraweeView image views. Both inflate overloads delegate to bind, which resolves the five
 * children by id one after another. The first null ends the search, and the method throws a
 * NullPointerException carrying that view's resource name, so a binding only exists when all five
 * were found. Callers then reach the views through the public final fields, and getRoot returns
 * the LinearLayout.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.comp.font.YxTextView;

public final class ViewDiscoverySelectionMultiPicTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout multiContainer;

  @NonNull
  public final YxTextView selectionCateName;

  /**
   * Each of the three SimpleDraweeView fields is resolved under its own id, so the binding holds
   * three distinct image views.
   */
  @NonNull
  public final SimpleDraweeView selectionSecondaryMultiPic;

  @NonNull
  public final SimpleDraweeView selectionSecondaryPic;

  @NonNull
  public final SimpleDraweeView selectionSecondaryPicCircle;

  private ViewDiscoverySelectionMultiPicTypeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout multiContainer, @NonNull YxTextView selectionCateName,
      @NonNull SimpleDraweeView selectionSecondaryMultiPic,
      @NonNull SimpleDraweeView selectionSecondaryPic,
      @NonNull SimpleDraweeView selectionSecondaryPicCircle) {
    this.rootView = rootView;
    this.multiContainer = multiContainer;
    this.selectionCateName = selectionCateName;
    this.selectionSecondaryMultiPic = selectionSecondaryMultiPic;
    this.selectionSecondaryPic = selectionSecondaryPic;
    this.selectionSecondaryPicCircle = selectionSecondaryPicCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoverySelectionMultiPicTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiscoverySelectionMultiPicTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root directly. When attachToParent is true the root is added
    // to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_discovery_selection_multi_pic_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiscoverySelectionMultiPicTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters only for error reporting. If, for example, selection_cate_name and
    // selection_secondary_pic are both absent, id is left at selection_cate_name when the break
    // fires, and that name appears in the message.
    missingId: {
      FrameLayout multiContainer = ViewBindings.findChildViewById(rootView, id = R.id.multi_container);
      if (multiContainer == null) {
        break missingId;
      }

      YxTextView selectionCateName = ViewBindings.findChildViewById(rootView, id = R.id.selection_cate_name);
      if (selectionCateName == null) {
        break missingId;
      }

      SimpleDraweeView selectionSecondaryMultiPic = ViewBindings.findChildViewById(rootView, id = R.id.selection_secondary_multi_pic);
      if (selectionSecondaryMultiPic == null) {
        break missingId;
      }

      SimpleDraweeView selectionSecondaryPic = ViewBindings.findChildViewById(rootView, id = R.id.selection_secondary_pic);
      if (selectionSecondaryPic == null) {
        break missingId;
      }

      SimpleDraweeView selectionSecondaryPicCircle = ViewBindings.findChildViewById(rootView, id = R.id.selection_secondary_pic_circle);
      if (selectionSecondaryPicCircle == null) {
        break missingId;
      }

      // Reaching here means all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewDiscoverySelectionMultiPicTypeBinding((LinearLayout) rootView, multiContainer,
          selectionCateName, selectionSecondaryMultiPic, selectionSecondaryPic,
          selectionSecondaryPicCircle);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the crash message
    // shows a readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
