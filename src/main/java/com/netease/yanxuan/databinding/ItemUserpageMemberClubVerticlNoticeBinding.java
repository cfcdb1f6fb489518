/*
 * Binds a notice layout whose LinearLayout root doubles as memberClubTextLayout and holds two
 * required TextViews, a description and a title. inflate delegates to bind. bind resolves the
 * description first and the title second, and throws NullPointerException with the resource name
 * of the first one absent.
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

import com.netease.yanxuan.R;

public final class ItemUserpageMemberClubVerticlNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout memberClubTextLayout;

  @NonNull
  public final TextView tvMemberClubDesc;

  @NonNull
  public final TextView tvMemberClubTitle;

  private ItemUserpageMemberClubVerticlNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout memberClubTextLayout, @NonNull TextView tvMemberClubDesc,
      @NonNull TextView tvMemberClubTitle) {
    this.rootView = rootView;
    this.memberClubTextLayout = memberClubTextLayout;
    this.tvMemberClubDesc = tvMemberClubDesc;
    this.tvMemberClubTitle = tvMemberClubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserpageMemberClubVerticlNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast instead of a lookup, since findChildViewById searches only
      // below the root; the cast fails for a root that is not a LinearLayout.
      LinearLayout memberClubTextLayout = (LinearLayout) rootView;

      TextView tvMemberClubDesc = ViewBindings.findChildViewById(rootView, R.id.tv_member_club_desc);
      if (tvMemberClubDesc == null) {
        id = R.id.tv_member_club_desc;
        break missingId;
      }

      // Reached only when the description was found; a missing title alone gives a message naming
      // tv_member_club_title.
      TextView tvMemberClubTitle = ViewBindings.findChildViewById(rootView, R.id.tv_member_club_title);
      if (tvMemberClubTitle == null) {
        id = R.id.tv_member_club_title;
        break missingId;
      }

      return new ItemUserpageMemberClubVerticlNoticeBinding((LinearLayout) rootView,
          memberClubTextLayout, tvMemberClubDesc, tvMemberClubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemUserpageMemberClubVerticlNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserpageMemberClubVerticlNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterward keeps the returned view the new root, which bind
    // expects.
    View root = inflater.inflate(R.layout.item_userpage_member_club_verticl_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
