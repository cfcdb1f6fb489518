/*
 * Binds the view_conflict_user_used_first_layout layout to typed fields. The layout is a
 * LinearLayout root holding a SimpleDraweeView, a nested LinearLayout, a RecyclerView and five
 * TextViews. Both inflate overloads build the view tree and delegate to bind. bind resolves the
 * eight children one at a time and constructs the binding only after all of them are found. A
 * missing child stops the remaining lookups and is reported by resource name, so no field is ever
 * left null.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

public final class ViewConflictUserUsedFirstLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView avatarImgUsed;

  @NonNull
  public final LinearLayout llAccountInfo;

  /**
   * Only the RecyclerView itself is bound here; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvUserInfo;

  @NonNull
  public final TextView titleH1;

  @NonNull
  public final TextView tvAccountInfo;

  @NonNull
  public final TextView tvAccountTag;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNameUsed;

  private ViewConflictUserUsedFirstLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView avatarImgUsed, @NonNull LinearLayout llAccountInfo,
      @NonNull RecyclerView rvUserInfo, @NonNull TextView titleH1, @NonNull TextView tvAccountInfo,
      @NonNull TextView tvAccountTag, @NonNull TextView tvDesc, @NonNull TextView tvNameUsed) {
    this.rootView = rootView;
    this.avatarImgUsed = avatarImgUsed;
    this.llAccountInfo = llAccountInfo;
    this.rvUserInfo = rvUserInfo;
    this.titleH1 = titleH1;
    this.tvAccountInfo = tvAccountInfo;
    this.tvAccountTag = tvAccountTag;
    this.tvDesc = tvDesc;
    this.tvNameUsed = tvNameUsed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConflictUserUsedFirstLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConflictUserUsedFirstLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only informs layout parameters; the addView below attaches,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_conflict_user_used_first_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConflictUserUsedFirstLayoutBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id is missing.
    int id;
    missingId: {
      // With avatar_img_used, llAccountInfo and rvUserInfo present but title_h1 absent, the fourth
      // check breaks with id set to R.id.title_h1, and the last four lookups never run.
      id = R.id.avatar_img_used;
      SimpleDraweeView avatarImgUsed = ViewBindings.findChildViewById(rootView, id);
      if (avatarImgUsed == null) {
        break missingId;
      }

      id = R.id.llAccountInfo;
      LinearLayout llAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAccountInfo == null) {
        break missingId;
      }

      id = R.id.rvUserInfo;
      RecyclerView rvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvUserInfo == null) {
        break missingId;
      }

      id = R.id.title_h1;
      TextView titleH1 = ViewBindings.findChildViewById(rootView, id);
      if (titleH1 == null) {
        break missingId;
      }

      id = R.id.tv_account_info;
      TextView tvAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountInfo == null) {
        break missingId;
      }

      id = R.id.tv_account_tag;
      TextView tvAccountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTag == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name_used;
      TextView tvNameUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvNameUsed == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new ViewConflictUserUsedFirstLayoutBinding((LinearLayout) rootView, avatarImgUsed,
          llAccountInfo, rvUserInfo, titleH1, tvAccountInfo, tvAccountTag, tvDesc, tvNameUsed);
    }
    // The id left by the break is resolved to its full resource name so the exception identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
