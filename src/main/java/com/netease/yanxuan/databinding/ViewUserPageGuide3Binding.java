/*
 * Binds the third user-page guide layout: a RelativeLayout root with the guide text, an arrow
 * image and the text view guide_text3. Callers use the inflate overloads, or call bind on an
 * existing view. Each route checks every child before building the holder, so a fully built holder
 * never has a null field. A failed lookup ends in an exception that carries the resource name of
 * the id that was not found.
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

public final class ViewUserPageGuide3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guide;

  @NonNull
  public final ImageView guideArrow;

  @NonNull
  public final TextView guideText3;

  /**
   * Private so that the only way in is through bind, which supplies views already checked for
   * null.
   */
  private ViewUserPageGuide3Binding(@NonNull RelativeLayout rootView, @NonNull TextView guide,
      @NonNull ImageView guideArrow, @NonNull TextView guideText3) {
    this.rootView = rootView;
    this.guide = guide;
    this.guideArrow = guideArrow;
    this.guideText3 = guideText3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserPageGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserPageGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params, and attaching is left
    // to the branch below.
    View root = inflater.inflate(R.layout.view_user_page_guide_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserPageGuide3Binding bind(@NonNull View rootView) {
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

      id = R.id.guide_text3;
      TextView guideText3 = ViewBindings.findChildViewById(rootView, id);
      if (guideText3 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws even though every child was found.
      return new ViewUserPageGuide3Binding((RelativeLayout) rootView, guide, guideArrow,
          guideText3);
    }
    // getResourceName turns the int id that failed into its full resource name. If only
    // guide_text3 is absent, the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
