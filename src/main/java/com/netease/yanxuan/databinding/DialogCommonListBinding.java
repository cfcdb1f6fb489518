/*
 * Binds a list dialog layout: a RelativeLayout root holding an ImageButton, two LinearLayouts, a
 * RecyclerView and a TextView. inflate builds that layout and hands the root to bind, which may
 * also receive a root inflated elsewhere. bind finds five children by id and takes the sixth
 * field, rvContainer, from the root itself. It returns once every lookup succeeds and otherwise
 * throws for the first id it could not find.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class DialogCommonListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibCommodityChooseCancel;

  @NonNull
  public final LinearLayout lvActivityEntrance;

  @NonNull
  public final LinearLayout lvActivityEntranceContent;

  @NonNull
  public final RecyclerView rcyActivityList;

  /**
   * Holds the same view as the root, because bind fills it from rootView rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rvContainer;

  @NonNull
  public final TextView tvDes;

  private DialogCommonListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibCommodityChooseCancel, @NonNull LinearLayout lvActivityEntrance,
      @NonNull LinearLayout lvActivityEntranceContent, @NonNull RecyclerView rcyActivityList,
      @NonNull RelativeLayout rvContainer, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.ibCommodityChooseCancel = ibCommodityChooseCancel;
    this.lvActivityEntrance = lvActivityEntrance;
    this.lvActivityEntranceContent = lvActivityEntranceContent;
    this.rcyActivityList = rcyActivityList;
    this.rvContainer = rvContainer;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and the layout_ attributes on its XML root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; addView below does that when asked, and throws if parent
    // is null at that point.
    View root = inflater.inflate(R.layout.dialog_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ib_commodity_choose_cancel;
      ImageButton ibCommodityChooseCancel = ViewBindings.findChildViewById(rootView, id);
      if (ibCommodityChooseCancel == null) {
        break missingId;
      }

      id = R.id.lv_activity_entrance;
      LinearLayout lvActivityEntrance = ViewBindings.findChildViewById(rootView, id);
      if (lvActivityEntrance == null) {
        break missingId;
      }

      id = R.id.lv_activity_entrance_content;
      LinearLayout lvActivityEntranceContent = ViewBindings.findChildViewById(rootView, id);
      if (lvActivityEntranceContent == null) {
        break missingId;
      }

      id = R.id.rcy_activity_list;
      RecyclerView rcyActivityList = ViewBindings.findChildViewById(rootView, id);
      if (rcyActivityList == null) {
        break missingId;
      }

      // The root itself carries this view, and findChildViewById searches only the root's
      // children, so it is cast directly instead of looked up. id is not updated here because no
      // break can follow. The cast runs before tv_des is checked, so a root that is not a
      // RelativeLayout throws ClassCastException even when tv_des is missing.
      RelativeLayout rvContainer = (RelativeLayout) rootView;

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // rvContainer and the root argument are the same object; the root is passed twice to fill
      // both fields.
      return new DialogCommonListBinding((RelativeLayout) rootView, ibCommodityChooseCancel,
          lvActivityEntrance, lvActivityEntranceContent, rcyActivityList, rvContainer, tvDes);
    }
    // id holds the first id not found. For example, if only tv_des is missing, id was reset to
    // tv_des after rcy_activity_list was found, and the message names tv_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
