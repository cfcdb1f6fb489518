/*
 * Binds the view_good_dltj layout: a FrameLayout root with one ImageView and three TextViews.
 * inflate delegates to bind, which resolves the four children in order and either returns a holder
 * with every field non-null or throws naming the first id not found. Callers read the public
 * fields directly after inflate or bind.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewGoodDltjBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSeeMore;

  private ViewGoodDltjBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconArrow,
      @NonNull TextView tvBg, @NonNull TextView tvContent, @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.tvBg = tvBg;
    this.tvContent = tvContent;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDltjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDltjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets layout params come from parent while attaching stays
    // under the flag; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_good_dltj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDltjBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so on a break id names exactly the missing view; e.g.
    // with icon_arrow and tv_bg present and tv_content absent, the break at the third check leaves
    // id at tv_content and tv_see_more is never searched.
    missingId: {
      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout.
      return new ViewGoodDltjBinding((FrameLayout) rootView, iconArrow, tvBg, tvContent,
          tvSeeMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
