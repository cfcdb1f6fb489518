/*
 * Exposes the item_notice_list_item layout, a FrameLayout root holding one TextView for the notice
 * content. inflate creates the tree and hands it to bind, which finds notice_content and either
 * builds the holder or throws when that view is missing.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemNoticeListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noticeContent;

  private ItemNoticeListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView noticeContent) {
    this.rootView = rootView;
    this.noticeContent = noticeContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a container, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the layout params. Attaching is done separately, so the returned
    // view is always the layout root.
    View root = inflater.inflate(R.layout.item_notice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      return new ItemNoticeListItemBinding((FrameLayout) rootView, noticeContent);
    }
    // getResourceName turns the failed id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
