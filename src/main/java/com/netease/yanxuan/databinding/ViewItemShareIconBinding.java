/*
 * Binds the share-icon item layout: a LinearLayout root holding two SimpleDraweeView images and a
 * text label inside its own container. Both inflate overloads end in bind, which looks up the four
 * child ids in order and throws a NullPointerException naming the first one that is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewItemShareIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView popIcon;

  @NonNull
  public final TextView popText;

  @NonNull
  public final LinearLayout popTextContainer;

  @NonNull
  public final SimpleDraweeView shareIcon;

  private ViewItemShareIconBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView popIcon, @NonNull TextView popText,
      @NonNull LinearLayout popTextContainer, @NonNull SimpleDraweeView shareIcon) {
    this.rootView = rootView;
    this.popIcon = popIcon;
    this.popText = popText;
    this.popTextContainer = popTextContainer;
    this.shareIcon = shareIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemShareIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller is responsible for adding the returned root
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemShareIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_share_icon, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at the addView below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemShareIconBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in declaration order and the block breaks at the first null. So if both pop_text
    // and share_icon are missing, only pop_text is reported.
    missingId: {
      id = R.id.pop_icon;
      SimpleDraweeView popIcon = ViewBindings.findChildViewById(rootView, id);
      if (popIcon == null) {
        break missingId;
      }

      id = R.id.pop_text;
      TextView popText = ViewBindings.findChildViewById(rootView, id);
      if (popText == null) {
        break missingId;
      }

      id = R.id.pop_text_container;
      LinearLayout popTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (popTextContainer == null) {
        break missingId;
      }

      id = R.id.share_icon;
      SimpleDraweeView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all four children were found.
      return new ViewItemShareIconBinding((LinearLayout) rootView, popIcon, popText,
          popTextContainer, shareIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
