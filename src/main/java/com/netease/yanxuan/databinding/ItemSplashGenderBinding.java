/*
 * Exposes the ten views of the item_splash_gender layout as typed fields on one binding object,
 * five for each side and built the same way. inflate builds the tree from the layout and hands it
 * to bind, and bind can also wrap a tree built elsewhere. bind checks the ids in a fixed order,
 * female side first, and stops at the first one it cannot find. The error therefore names only
 * that view, even if several are missing. The root itself is taken as the FrameLayout and never
 * looked up by id.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.viewholder.view.RoundImageView;

public final class ItemSplashGenderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView female;

  @NonNull
  public final TextView femaleEn;

  @NonNull
  public final LinearLayout femaleLl;

  @NonNull
  public final LinearLayout femaleShadow;

  @NonNull
  public final TextView femaleText;

  @NonNull
  public final RoundImageView male;

  @NonNull
  public final TextView maleEn;

  @NonNull
  public final LinearLayout maleLl;

  @NonNull
  public final LinearLayout maleShadow;

  @NonNull
  public final TextView maleText;

  private ItemSplashGenderBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView female,
      @NonNull TextView femaleEn, @NonNull LinearLayout femaleLl,
      @NonNull LinearLayout femaleShadow, @NonNull TextView femaleText,
      @NonNull RoundImageView male, @NonNull TextView maleEn, @NonNull LinearLayout maleLl,
      @NonNull LinearLayout maleShadow, @NonNull TextView maleText) {
    this.rootView = rootView;
    this.female = female;
    this.femaleEn = femaleEn;
    this.femaleLl = femaleLl;
    this.femaleShadow = femaleShadow;
    this.femaleText = femaleText;
    this.male = male;
    this.maleEn = maleEn;
    this.maleLl = maleLl;
    this.maleShadow = maleShadow;
    this.maleText = maleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplashGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplashGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach and uses parent only for layout params. The addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_splash_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplashGenderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the code after it, so reaching the return
    // means all ten views were found.
    missingId: {
      id = R.id.female;
      // The variable's type decides the cast. A view with this id but of another class fails with
      // ClassCastException, not with the missing-view message.
      RoundImageView female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.female_en;
      TextView femaleEn = ViewBindings.findChildViewById(rootView, id);
      if (femaleEn == null) {
        break missingId;
      }

      id = R.id.female_ll;
      LinearLayout femaleLl = ViewBindings.findChildViewById(rootView, id);
      if (femaleLl == null) {
        break missingId;
      }

      id = R.id.female_shadow;
      LinearLayout femaleShadow = ViewBindings.findChildViewById(rootView, id);
      if (femaleShadow == null) {
        break missingId;
      }

      id = R.id.female_text;
      TextView femaleText = ViewBindings.findChildViewById(rootView, id);
      if (femaleText == null) {
        // For example, if female_text is missing, id is female_text at this point, so the message
        // names it and none of the male views is looked up.
        break missingId;
      }

      id = R.id.male;
      RoundImageView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.male_en;
      TextView maleEn = ViewBindings.findChildViewById(rootView, id);
      if (maleEn == null) {
        break missingId;
      }

      id = R.id.male_ll;
      LinearLayout maleLl = ViewBindings.findChildViewById(rootView, id);
      if (maleLl == null) {
        break missingId;
      }

      id = R.id.male_shadow;
      LinearLayout maleShadow = ViewBindings.findChildViewById(rootView, id);
      if (maleShadow == null) {
        break missingId;
      }

      id = R.id.male_text;
      TextView maleText = ViewBindings.findChildViewById(rootView, id);
      if (maleText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // so a swap would still compile but bind the wrong views.
      return new ItemSplashGenderBinding((FrameLayout) rootView, female, femaleEn, femaleLl,
          femaleShadow, femaleText, male, maleEn, maleLl, maleShadow, maleText);
    }
    // getResourceName turns the id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException instead for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
