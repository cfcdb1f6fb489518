/*
 * Binds the item_synolor layout: a banner image, four text views, a subtitle container and an
 * included header, all under a LinearLayout root. inflate builds the tree and calls bind, which
 * looks up each id in order and throws naming the first one it cannot find. The header is not kept
 * as a plain view. Its root is found by id and then wrapped by ItemViewSynoLorHeaderBinding.bind,
 * so the header's children are reached through that nested binding. Field names begin with
 * synoLor, while the ids they come from begin with special_topic, and only the ids matter to the
 * lookups.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;

/**
 * Holds the views of R.layout.item_synolor. Every public field is non-null after bind
 * returns, because bind throws rather than leave a view unset.
 */
public final class ItemSynolorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView synoLorBannerSdv;

  @NonNull
  public final ItemViewSynoLorHeaderBinding synoLorHeader;

  @NonNull
  public final TextView synoLorPriceTv;

  @NonNull
  public final TextView synoLorReadCountTv;

  @NonNull
  public final TextView synoLorSubtitleTv;

  @NonNull
  public final TextView synoLorTitleTv;

  @NonNull
  public final RelativeLayout topicSubtitleContainer;

  private ItemSynolorBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView synoLorBannerSdv,
      @NonNull ItemViewSynoLorHeaderBinding synoLorHeader,
      @NonNull TextView synoLorPriceTv, @NonNull TextView synoLorReadCountTv,
      @NonNull TextView synoLorSubtitleTv, @NonNull TextView synoLorTitleTv,
      @NonNull RelativeLayout topicSubtitleContainer) {
    this.rootView = rootView;
    this.synoLorBannerSdv = synoLorBannerSdv;
    this.synoLorHeader = synoLorHeader;
    this.synoLorPriceTv = synoLorPriceTv;
    this.synoLorReadCountTv = synoLorReadCountTv;
    this.synoLorSubtitleTv = synoLorSubtitleTv;
    this.synoLorTitleTv = synoLorTitleTv;
    this.topicSubtitleContainer = topicSubtitleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynolorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynolorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params. Attaching happens through the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_synolor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynolorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The banner field is filled from special_topic_banner_sdv. Because the field and id names
      // differ, renaming one does not carry over to the other.
      id = R.id.special_topic_banner_sdv;
      SimpleDraweeView synoLorBannerSdv = ViewBindings.findChildViewById(rootView, id);
      if (synoLorBannerSdv == null) {
        break missingId;
      }

      id = R.id.special_topic_header;
      // This is typed only as View because it is the root of an included layout that gets its own
      // binding just below.
      View synoLorHeader = ViewBindings.findChildViewById(rootView, id);
      if (synoLorHeader == null) {
        break missingId;
      }
      // The nested bind runs at once on the header root found above, before any of the later ids
      // are checked.
      ItemViewSynoLorHeaderBinding binding_synoLorHeader = ItemViewSynoLorHeaderBinding.bind(synoLorHeader);

      id = R.id.special_topic_price_tv;
      TextView synoLorPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (synoLorPriceTv == null) {
        break missingId;
      }

      id = R.id.special_topic_read_count_tv;
      TextView synoLorReadCountTv = ViewBindings.findChildViewById(rootView, id);
      if (synoLorReadCountTv == null) {
        break missingId;
      }

      id = R.id.special_topic_subtitle_tv;
      TextView synoLorSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (synoLorSubtitleTv == null) {
        break missingId;
      }

      id = R.id.special_topic_title_tv;
      TextView synoLorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (synoLorTitleTv == null) {
        break missingId;
      }

      id = R.id.topic_subtitle_container;
      // A view with this id that is not a RelativeLayout fails with ClassCastException from the
      // assignment, not with the missing-view message.
      RelativeLayout topicSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicSubtitleContainer == null) {
        break missingId;
      }

      // The header argument is the nested binding, not the View found by id; the other arguments
      // follow the constructor's order.
      return new ItemSynolorBinding((LinearLayout) rootView, synoLorBannerSdv,
          binding_synoLorHeader, synoLorPriceTv, synoLorReadCountTv,
          synoLorSubtitleTv, synoLorTitleTv, topicSubtitleContainer);
    }
    // This is reached only by a break, so id holds the last id tried. For example, if the price
    // view alone is missing, id is special_topic_price_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
