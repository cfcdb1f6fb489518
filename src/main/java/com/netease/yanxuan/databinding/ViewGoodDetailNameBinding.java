/*
 * Binds the product name layout, whose root is a FrameLayout, to a LinearLayout for tags shown
 * before the title and a text view for the product name. inflate builds the tree from
 * R.layout.view_good_detail_name and passes the root to bind. bind looks up both children and
 * throws a NullPointerException naming the first missing id. The root doubles as titleContainer,
 * so that field and getRoot return the same view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ViewGoodDetailNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout preTitleTagContainer;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final TextView tvCommodityName;

  private ViewGoodDetailNameBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout preTitleTagContainer, @NonNull FrameLayout titleContainer,
      @NonNull TextView tvCommodityName) {
    this.rootView = rootView;
    this.preTitleTagContainer = preTitleTagContainer;
    this.titleContainer = titleContainer;
    this.tvCommodityName = tvCommodityName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodDetailNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodDetailNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root; when attachToParent is true,
    // a non-null parent is needed for the addView below.
    View root = inflater.inflate(R.layout.view_good_detail_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoodDetailNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming that view; the error path below turns it into the
    // exception message.
    missingId: {
      id = R.id.preTitleTagContainer;
      LinearLayout preTitleTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (preTitleTagContainer == null) {
        break missingId;
      }

      // titleContainer is the root itself, cast instead of found, so it has no id check. id stays
      // R.id.preTitleTagContainer until the next lookup reassigns it.
      FrameLayout titleContainer = (FrameLayout) rootView;

      id = R.id.tv_commodity_name;
      TextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityName == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as titleContainer; a root that is not a
      // FrameLayout fails at these casts with ClassCastException.
      return new ViewGoodDetailNameBinding((FrameLayout) rootView, preTitleTagContainer,
          titleContainer, tvCommodityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
