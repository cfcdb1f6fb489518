/*
 * Holds typed references to the views of the item_user_size layout so callers can reach them
 * without repeated lookups. The root is a ConstraintLayout, and twenty-five children are found by
 * ID: ten key/value TextView pairs, a default label, a username label, an edit ImageView and two
 * plain Views. Callers either inflate the layout through one of the inflate overloads, which hand
 * the new root to bind, or pass an existing root straight to bind. bind resolves every child
 * before building the object, so an instance exists only when all of them were found, and its
 * final fields never change afterwards.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;
import com.netease.yanxuan.R;

/**
 * item_user_size.xml generated binding.
 *
 * Fields: @NonNull ConstraintLayout rootView; @NonNull ConstraintLayout itemUserSize; @NonNull TextView sizeBustKeyTv;
 *         @NonNull TextView sizeBustValueTv; @NonNull TextView sizeDefaultTv; @NonNull ImageView sizeEditImg;
 *         @NonNull TextView sizeFootCircumferenceKeyTv; @NonNull TextView sizeFootCircumferenceValueTv;
 *         @NonNull TextView sizeFootLengthKeyTv; @NonNull TextView sizeFootLengthValueTv; @NonNull TextView sizeGenderKeyTv;
 *         @NonNull TextView sizeGenderValueTv; @NonNull TextView sizeHeightKeyTv; @NonNull TextView sizeHeightValueTv;
 *         @NonNull TextView sizeHipCircumferenceKeyTv; @NonNull TextView sizeHipCircumferenceValueTv; @NonNull View sizeSelectedTag;
 *         @NonNull TextView sizeShoulderBreadthKeyTv; @NonNull TextView sizeShoulderBreadthValueTv; @NonNull View sizeSplit;
 *         @NonNull TextView sizeUnderBustKeyTv; @NonNull TextView sizeUnderBustValueTv; @NonNull TextView sizeUsername;
 *         @NonNull TextView sizeWaistCircumferenceKeyTv; @NonNull TextView sizeWaistCircumferenceValueTv;
 *         @NonNull TextView sizeWeightKeyTv; @NonNull TextView sizeWeightValueTv
 *
 * Views: sizeBustKeyTv, sizeBustValueTv, sizeDefaultTv, sizeEditImg, sizeFootCircumferenceKeyTv,
 *        sizeFootCircumferenceValueTv, sizeFootLengthKeyTv, sizeFootLengthValueTv, sizeGenderKeyTv, sizeGenderValueTv,
 *        sizeHeightKeyTv, sizeHeightValueTv, sizeHipCircumferenceKeyTv, sizeHipCircumferenceValueTv, sizeSelectedTag,
 *        sizeShoulderBreadthKeyTv, sizeShoulderBreadthValueTv, sizeSplit, sizeUnderBustKeyTv, sizeUnderBustValueTv,
 *        sizeUsername, sizeWaistCircumferenceKeyTv, sizeWaistCircumferenceValueTv, sizeWeightKeyTv, sizeWeightValueTv
 */
public final class ItemUserSizeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very object bind received, cast to ConstraintLayout, so it is
   * the same reference as itemUserSize.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout root itself rather than a child: bind casts rootView and stores it here as well, so
   * changes through this field and through getRoot touch the same view.
   */
  @NonNull
  public final ConstraintLayout itemUserSize;

  /**
   * First of ten key/value TextView pairs; each *KeyTv field has a matching *ValueTv field, and
   * bind resolves each pair one after the other, key first.
   */
  @NonNull
  public final TextView sizeBustKeyTv;

  @NonNull
  public final TextView sizeBustValueTv;

  @NonNull
  public final TextView sizeDefaultTv;

  /**
   * The only ImageView child; because bind assigns the lookup result to an ImageView, a view of
   * another class under this ID fails with ClassCastException there.
   */
  @NonNull
  public final ImageView sizeEditImg;

  @NonNull
  public final TextView sizeFootCircumferenceKeyTv;

  @NonNull
  public final TextView sizeFootCircumferenceValueTv;

  @NonNull
  public final TextView sizeFootLengthKeyTv;

  @NonNull
  public final TextView sizeFootLengthValueTv;

  @NonNull
  public final TextView sizeGenderKeyTv;

  @NonNull
  public final TextView sizeGenderValueTv;

  @NonNull
  public final TextView sizeHeightKeyTv;

  @NonNull
  public final TextView sizeHeightValueTv;

  @NonNull
  public final TextView sizeHipCircumferenceKeyTv;

  @NonNull
  public final TextView sizeHipCircumferenceValueTv;

  /**
   * Typed as a plain View, so only the View API is available here without a cast, and bind accepts
   * any view class under this ID.
   */
  @NonNull
  public final View sizeSelectedTag;

  @NonNull
  public final TextView sizeShoulderBreadthKeyTv;

  @NonNull
  public final TextView sizeShoulderBreadthValueTv;

  /**
   * Also a plain View, looked up without any narrower type, like sizeSelectedTag.
   */
  @NonNull
  public final View sizeSplit;

  @NonNull
  public final TextView sizeUnderBustKeyTv;

  @NonNull
  public final TextView sizeUnderBustValueTv;

  @NonNull
  public final TextView sizeUsername;

  @NonNull
  public final TextView sizeWaistCircumferenceKeyTv;

  @NonNull
  public final TextView sizeWaistCircumferenceValueTv;

  @NonNull
  public final TextView sizeWeightKeyTv;

  @NonNull
  public final TextView sizeWeightValueTv;

  /**
   * Private so every instance comes from bind, which has already checked that none of the children
   * is null; the constructor only stores them.
   */
  private ItemUserSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemUserSize, @NonNull TextView sizeBustKeyTv,
      @NonNull TextView sizeBustValueTv, @NonNull TextView sizeDefaultTv,
      @NonNull ImageView sizeEditImg, @NonNull TextView sizeFootCircumferenceKeyTv,
      @NonNull TextView sizeFootCircumferenceValueTv, @NonNull TextView sizeFootLengthKeyTv,
      @NonNull TextView sizeFootLengthValueTv, @NonNull TextView sizeGenderKeyTv,
      @NonNull TextView sizeGenderValueTv, @NonNull TextView sizeHeightKeyTv,
      @NonNull TextView sizeHeightValueTv, @NonNull TextView sizeHipCircumferenceKeyTv,
      @NonNull TextView sizeHipCircumferenceValueTv, @NonNull View sizeSelectedTag,
      @NonNull TextView sizeShoulderBreadthKeyTv, @NonNull TextView sizeShoulderBreadthValueTv,
      @NonNull View sizeSplit, @NonNull TextView sizeUnderBustKeyTv,
      @NonNull TextView sizeUnderBustValueTv, @NonNull TextView sizeUsername,
      @NonNull TextView sizeWaistCircumferenceKeyTv,
      @NonNull TextView sizeWaistCircumferenceValueTv, @NonNull TextView sizeWeightKeyTv,
      @NonNull TextView sizeWeightValueTv) {
    this.rootView = rootView;
    this.itemUserSize = itemUserSize;
    this.sizeBustKeyTv = sizeBustKeyTv;
    this.sizeBustValueTv = sizeBustValueTv;
    this.sizeDefaultTv = sizeDefaultTv;
    this.sizeEditImg = sizeEditImg;
    this.sizeFootCircumferenceKeyTv = sizeFootCircumferenceKeyTv;
    this.sizeFootCircumferenceValueTv = sizeFootCircumferenceValueTv;
    this.sizeFootLengthKeyTv = sizeFootLengthKeyTv;
    this.sizeFootLengthValueTv = sizeFootLengthValueTv;
    this.sizeGenderKeyTv = sizeGenderKeyTv;
    this.sizeGenderValueTv = sizeGenderValueTv;
    this.sizeHeightKeyTv = sizeHeightKeyTv;
    this.sizeHeightValueTv = sizeHeightValueTv;
    this.sizeHipCircumferenceKeyTv = sizeHipCircumferenceKeyTv;
    this.sizeHipCircumferenceValueTv = sizeHipCircumferenceValueTv;
    this.sizeSelectedTag = sizeSelectedTag;
    this.sizeShoulderBreadthKeyTv = sizeShoulderBreadthKeyTv;
    this.sizeShoulderBreadthValueTv = sizeShoulderBreadthValueTv;
    this.sizeSplit = sizeSplit;
    this.sizeUnderBustKeyTv = sizeUnderBustKeyTv;
    this.sizeUnderBustValueTv = sizeUnderBustValueTv;
    this.sizeUsername = sizeUsername;
    this.sizeWaistCircumferenceKeyTv = sizeWaistCircumferenceKeyTv;
    this.sizeWaistCircumferenceValueTv = sizeWaistCircumferenceValueTv;
    this.sizeWeightKeyTv = sizeWeightKeyTv;
    this.sizeWeightValueTv = sizeWeightValueTv;
  }

  /**
   * Returns the same ConstraintLayout that bind was given; the narrower return type spares callers
   * a cast from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and is not
   * attached; the caller must add it to a view tree itself.
   */
  @NonNull
  public static ItemUserSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass the future parent even when attachToParent is false so the root's layout attributes
   * become LayoutParams for that parent; parent must be non-null whenever attachToParent is true,
   * because it is dereferenced then.
   */
  @NonNull
  public static ItemUserSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than the parent,
    // which is the view bind needs to search.
    View root = inflater.inflate(R.layout.item_user_size, parent, false);
    // Attaching is done by hand after inflating, which keeps root as the returned view while still
    // placing it under parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the IDs in a fixed order and stops at the first one whose view cannot be found, so an
   * error names the earliest missing ID in that order even if later ones are absent too.
   */
  @NonNull
  public static ItemUserSizeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // below with a single break; only the return inside it leaves bind normally.
    missingId: {
      // The cast runs before any lookup, so a root of another class fails here with
      // ClassCastException instead of the missing-ID error.
      ConstraintLayout itemUserSize = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the ID of the view
      // that was not found; the error code below reads it.
      id = R.id.size_bust_key_tv;
      // Searches the children of rootView for this ID, returns null when none matches, and the
      // result is cast to the declared local type.
      TextView sizeBustKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeBustKeyTv == null) {
        break missingId;
      }

      id = R.id.size_bust_value_tv;
      TextView sizeBustValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeBustValueTv == null) {
        break missingId;
      }

      id = R.id.size_default_tv;
      TextView sizeDefaultTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeDefaultTv == null) {
        break missingId;
      }

      id = R.id.size_edit_img;
      ImageView sizeEditImg = ViewBindings.findChildViewById(rootView, id);
      if (sizeEditImg == null) {
        break missingId;
      }

      id = R.id.size_foot_circumference_key_tv;
      TextView sizeFootCircumferenceKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeFootCircumferenceKeyTv == null) {
        break missingId;
      }

      id = R.id.size_foot_circumference_value_tv;
      TextView sizeFootCircumferenceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeFootCircumferenceValueTv == null) {
        break missingId;
      }

      id = R.id.size_foot_length_key_tv;
      TextView sizeFootLengthKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeFootLengthKeyTv == null) {
        break missingId;
      }

      id = R.id.size_foot_length_value_tv;
      TextView sizeFootLengthValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeFootLengthValueTv == null) {
        break missingId;
      }

      id = R.id.size_gender_key_tv;
      TextView sizeGenderKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeGenderKeyTv == null) {
        break missingId;
      }

      id = R.id.size_gender_value_tv;
      TextView sizeGenderValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeGenderValueTv == null) {
        break missingId;
      }

      id = R.id.size_height_key_tv;
      TextView sizeHeightKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeHeightKeyTv == null) {
        break missingId;
      }

      id = R.id.size_height_value_tv;
      TextView sizeHeightValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeHeightValueTv == null) {
        break missingId;
      }

      id = R.id.size_hip_circumference_key_tv;
      TextView sizeHipCircumferenceKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeHipCircumferenceKeyTv == null) {
        break missingId;
      }

      id = R.id.size_hip_circumference_value_tv;
      TextView sizeHipCircumferenceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeHipCircumferenceValueTv == null) {
        break missingId;
      }

      // Kept as a plain View, so any view class with this ID is accepted.
      id = R.id.size_selected_tag;
      View sizeSelectedTag = ViewBindings.findChildViewById(rootView, id);
      if (sizeSelectedTag == null) {
        break missingId;
      }

      id = R.id.size_shoulder_breadth_key_tv;
      TextView sizeShoulderBreadthKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeShoulderBreadthKeyTv == null) {
        break missingId;
      }

      id = R.id.size_shoulder_breadth_value_tv;
      TextView sizeShoulderBreadthValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeShoulderBreadthValueTv == null) {
        break missingId;
      }

      id = R.id.size_split;
      View sizeSplit = ViewBindings.findChildViewById(rootView, id);
      if (sizeSplit == null) {
        break missingId;
      }

      id = R.id.size_under_bust_key_tv;
      TextView sizeUnderBustKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeUnderBustKeyTv == null) {
        break missingId;
      }

      id = R.id.size_under_bust_value_tv;
      TextView sizeUnderBustValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeUnderBustValueTv == null) {
        break missingId;
      }

      id = R.id.size_username;
      TextView sizeUsername = ViewBindings.findChildViewById(rootView, id);
      if (sizeUsername == null) {
        break missingId;
      }

      id = R.id.size_waist_circumference_key_tv;
      TextView sizeWaistCircumferenceKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeWaistCircumferenceKeyTv == null) {
        break missingId;
      }

      id = R.id.size_waist_circumference_value_tv;
      TextView sizeWaistCircumferenceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeWaistCircumferenceValueTv == null) {
        break missingId;
      }

      id = R.id.size_weight_key_tv;
      TextView sizeWeightKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeWeightKeyTv == null) {
        break missingId;
      }

      id = R.id.size_weight_value_tv;
      TextView sizeWeightValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeWeightValueTv == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null; rootView is passed twice,
      // once as the root and once as itemUserSize.
      return new ItemUserSizeBinding((ConstraintLayout) rootView, itemUserSize, sizeBustKeyTv,
          sizeBustValueTv, sizeDefaultTv, sizeEditImg, sizeFootCircumferenceKeyTv,
          sizeFootCircumferenceValueTv, sizeFootLengthKeyTv, sizeFootLengthValueTv,
          sizeGenderKeyTv, sizeGenderValueTv, sizeHeightKeyTv, sizeHeightValueTv,
          sizeHipCircumferenceKeyTv, sizeHipCircumferenceValueTv, sizeSelectedTag,
          sizeShoulderBreadthKeyTv, sizeShoulderBreadthValueTv, sizeSplit, sizeUnderBustKeyTv,
          sizeUnderBustValueTv, sizeUsername, sizeWaistCircumferenceKeyTv,
          sizeWaistCircumferenceValueTv, sizeWeightKeyTv, sizeWeightValueTv);
    }
    // Turns the numeric ID left by the failed lookup into its resource name. Example: if
    // size_gender_value_tv is absent, the nine lookups before it succeed, the tenth breaks, and
    // the exception message ends with id/size_gender_value_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException instead of a null result, so callers of
    // bind and inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
