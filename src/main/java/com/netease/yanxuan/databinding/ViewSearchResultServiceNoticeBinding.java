/*
 * Holds typed references to the search result service notice layout, whose root is a
 * ServiceNoticeView containing a content text and an icon. The inflate overloads build
 * R.layout.view_search_result_service_notice and pass its root to bind. bind looks up the two
 * children and reuses the root itself as serviceNoticeView, so that field and getRoot return one
 * object.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.search.view.ServiceNoticeView;

public final class ViewSearchResultServiceNoticeBinding implements ViewBinding {
  @NonNull
  private final ServiceNoticeView rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final ServiceNoticeView serviceNoticeView;

  private ViewSearchResultServiceNoticeBinding(@NonNull ServiceNoticeView rootView,
      @NonNull TextView content, @NonNull SimpleDraweeView icon,
      @NonNull ServiceNoticeView serviceNoticeView) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.serviceNoticeView = serviceNoticeView;
  }

  @Override
  @NonNull
  public ServiceNoticeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchResultServiceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchResultServiceNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. It is attached only by the addView below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_search_result_service_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchResultServiceNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Only content and icon are searched for; a failure at content skips icon, and id then names
    // content.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root of another type throws ClassCastException, not the
      // NullPointerException used for missing children.
      ServiceNoticeView serviceNoticeView = (ServiceNoticeView) rootView;

      return new ViewSearchResultServiceNoticeBinding((ServiceNoticeView) rootView, content, icon,
          serviceNoticeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
