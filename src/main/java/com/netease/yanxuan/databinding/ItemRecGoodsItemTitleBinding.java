/*
 * Binds the item_rec_goods_item_title layout, a RelativeLayout root whose only bound child is a
 * BannerView under the v_auto_scroll_banner id. inflate builds the tree and hands the root to
 * bind. bind looks the banner up below the root and throws a NullPointerException naming the id if
 * it is absent.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.banner.BannerView;

public final class ItemRecGoodsItemTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerView vAutoScrollBanner;

  private ItemRecGoodsItemTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerView vAutoScrollBanner) {
    this.rootView = rootView;
    this.vAutoScrollBanner = vAutoScrollBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecGoodsItemTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.v_auto_scroll_banner;
      // A view with this id that is not a BannerView makes the assignment throw ClassCastException
      // rather than break out.
      BannerView vAutoScrollBanner = ViewBindings.findChildViewById(rootView, id);
      if (vAutoScrollBanner == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a FrameLayout root, the type the other banner binding
      // expects, throws here.
      return new ItemRecGoodsItemTitleBinding((RelativeLayout) rootView, vAutoScrollBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRecGoodsItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecGoodsItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rec_goods_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
