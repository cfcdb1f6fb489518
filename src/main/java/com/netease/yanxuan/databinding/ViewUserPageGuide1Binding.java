/*
 * Holds the children of the first user-page guide layout: a RelativeLayout root, a TextView, an
 * ImageView and a second TextView. The inflate overloads create the view and pass its root to
 * bind. bind looks up the children in a fixed order and either builds the holder or throws, naming
 * the first id it could not find. The shape matches the other two guide bindings in this document;
 * only the layout and the third child's id differ.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewUserPageGuide1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guide;

  @NonNull
  public final ImageView guideArrow;

  @NonNull
  public final TextView guideText1;

  /**
   * This is private, so fields are filled only from bind, after all three lookups have returned
   * non-null views.
   */
  private ViewUserPageGuide1Binding(@NonNull RelativeLayout rootView, @NonNull TextView guide,
      @NonNull ImageView guideArrow, @NonNull TextView guideText1) {
    this.rootView = rootView;
    this.guide = guide;
    this.guideArrow = guideArrow;
    this.guideText1 = guideText1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserPageGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserPageGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; the manual addView
    // that follows means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_page_guide_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserPageGuide1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guide;
      TextView guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.guide_arrow;
      ImageView guideArrow = ViewBindings.findChildViewById(rootView, id);
      if (guideArrow == null) {
        break missingId;
      }

      id = R.id.guide_text1;
      TextView guideText1 = ViewBindings.findChildViewById(rootView, id);
      if (guideText1 == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; a different root type fails with
      // ClassCastException after all lookups pass.
      return new ViewUserPageGuide1Binding((RelativeLayout) rootView, guide, guideArrow,
          guideText1);
    }
    // Lookups stop at the first miss. If guide and guide_arrow exist but guide_text1 does not, id
    // is R.id.guide_text1 and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
