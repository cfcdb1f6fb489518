/*
 * Binds the item_latest_recomd_layout layout: a LinearLayout root holding a GridLayout and a title
 * TextView. inflate builds the view and passes it to bind. bind resolves recomd_item_gv, then
 * recomd_title, and throws with the resource name of the first missing ID. The root appears twice,
 * as the private rootLayout for getRoot() and as the public rootView, both pointing at one view.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class ItemLatestRecomdLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot(); this is the same object as rootView.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final GridLayout recomdItemGv;

  @NonNull
  public final TextView recomdTitle;

  @NonNull
  public final LinearLayout rootView;

  private ItemLatestRecomdLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull GridLayout recomdItemGv, @NonNull TextView recomdTitle,
      @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.recomdItemGv = recomdItemGv;
    this.recomdTitle = recomdTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLatestRecomdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestRecomdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view equal to the layout root. Attaching follows
    // only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_latest_recomd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestRecomdLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recomd_item_gv;
      GridLayout recomdItemGv = ViewBindings.findChildViewById(rootView, id);
      if (recomdItemGv == null) {
        break missingId;
      }

      id = R.id.recomd_title;
      TextView recomdTitle = ViewBindings.findChildViewById(rootView, id);
      if (recomdTitle == null) {
        break missingId;
      }

      // Reached only after both children are found. This cast and the one in the constructor call
      // target the same object, so rootLayout and rootView end up identical.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new ItemLatestRecomdLayoutBinding((LinearLayout) rootView, recomdItemGv, recomdTitle,
          rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
