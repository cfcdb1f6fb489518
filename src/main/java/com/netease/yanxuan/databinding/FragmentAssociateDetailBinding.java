/*
 * Binds fragment_associate_detail, whose five child views each get an ItemAssociateDetailBinding
 * rather than a plain view field. bind finds each child by id and immediately binds it with
 * ItemAssociateDetailBinding.bind, so each field gives access to the views inside one row. The
 * outer binding is built only after all five children are found and bound. inflate feeds into bind
 * the same way as the other bindings.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

public final class FragmentAssociateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five fields share one binding type, so code written to fill one row works unchanged for
   * lvMail, lvMobile, lvQq, lvWb or lvWx.
   */
  @NonNull
  public final ItemAssociateDetailBinding lvMail;

  @NonNull
  public final ItemAssociateDetailBinding lvMobile;

  @NonNull
  public final ItemAssociateDetailBinding lvQq;

  @NonNull
  public final ItemAssociateDetailBinding lvWb;

  @NonNull
  public final ItemAssociateDetailBinding lvWx;

  private FragmentAssociateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ItemAssociateDetailBinding lvMail, @NonNull ItemAssociateDetailBinding lvMobile,
      @NonNull ItemAssociateDetailBinding lvQq, @NonNull ItemAssociateDetailBinding lvWb,
      @NonNull ItemAssociateDetailBinding lvWx) {
    this.rootView = rootView;
    this.lvMail = lvMail;
    this.lvMobile = lvMobile;
    this.lvQq = lvQq;
    this.lvWb = lvWb;
    this.lvWx = lvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssociateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssociateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent-derived layout params on the
    // returned root. A true attachToParent adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_associate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssociateDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.lv_mail;
      // Looked up as a plain View, because checking the row's contents is left to
      // ItemAssociateDetailBinding.bind.
      View lvMail = ViewBindings.findChildViewById(rootView, id);
      if (lvMail == null) {
        break missingId;
      }
      // The nested bind runs before lv_mobile is looked up, so any exception it throws surfaces
      // ahead of a missing lv_mobile. That exception leaves this method unchanged, since nothing
      // here catches it.
      ItemAssociateDetailBinding binding_lvMail = ItemAssociateDetailBinding.bind(lvMail);

      id = R.id.lv_mobile;
      View lvMobile = ViewBindings.findChildViewById(rootView, id);
      if (lvMobile == null) {
        break missingId;
      }
      ItemAssociateDetailBinding binding_lvMobile = ItemAssociateDetailBinding.bind(lvMobile);

      id = R.id.lv_qq;
      View lvQq = ViewBindings.findChildViewById(rootView, id);
      if (lvQq == null) {
        break missingId;
      }
      ItemAssociateDetailBinding binding_lvQq = ItemAssociateDetailBinding.bind(lvQq);

      id = R.id.lv_wb;
      View lvWb = ViewBindings.findChildViewById(rootView, id);
      if (lvWb == null) {
        break missingId;
      }
      ItemAssociateDetailBinding binding_lvWb = ItemAssociateDetailBinding.bind(lvWb);

      id = R.id.lv_wx;
      View lvWx = ViewBindings.findChildViewById(rootView, id);
      if (lvWx == null) {
        break missingId;
      }
      ItemAssociateDetailBinding binding_lvWx = ItemAssociateDetailBinding.bind(lvWx);

      return new FragmentAssociateDetailBinding((LinearLayout) rootView, binding_lvMail,
          binding_lvMobile, binding_lvQq, binding_lvWb, binding_lvWx);
    }
    // This message covers only the five outer ids; failures inside a row come from the nested bind
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
