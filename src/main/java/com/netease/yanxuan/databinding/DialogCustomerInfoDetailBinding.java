/*
 * Wraps the view tree inflated from dialog_customer_info_detail and holds a non-null, typed
 * reference to each of sixteen views found in it by id, plus the root LinearLayout. Either inflate
 * method builds the tree and passes it to bind, or a caller hands an existing tree to bind
 * directly. bind is the only way to reach the private constructor, so every instance has all its
 * fields filled. A view absent from the tree ends binding with a NullPointerException naming the
 * first missing id, and no partial binding is returned.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the tree it
 * was bound from for its whole life.
 */
public final class DialogCustomerInfoDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are read and changed directly by callers; each was found under the root
   * by its matching R.id in bind.
   */
  @NonNull
  public final LinearLayout astigmatismContainer;

  @NonNull
  public final LinearLayout axialContainer;

  /**
   * Typed as Button, so the view with id customer_confirm_btn must be a Button or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button customerConfirmBtn;

  @NonNull
  public final TextView odaGlassFunctionValue;

  @NonNull
  public final TextView odaGlassRefractiveDesc;

  @NonNull
  public final TextView odaGlassRefractiveTitle;

  @NonNull
  public final TextView odaGlassRefractiveValue;

  @NonNull
  public final TextView overseaFreightTitle;

  @NonNull
  public final LinearLayout pupilDistanceContainer;

  @NonNull
  public final TextView tvGlassLeftDegree;

  @NonNull
  public final TextView tvGlassPupilDistance;

  @NonNull
  public final TextView tvGlassRightDegree;

  @NonNull
  public final TextView tvLeftAstigmatism;

  @NonNull
  public final TextView tvLeftAxial;

  @NonNull
  public final TextView tvRightAstigmatism;

  @NonNull
  public final TextView tvRightAxial;

  /**
   * Private so that bind, which checks every view first, is the only way to create an instance;
   * each argument is stored in the field of the same name.
   */
  private DialogCustomerInfoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout astigmatismContainer, @NonNull LinearLayout axialContainer,
      @NonNull Button customerConfirmBtn, @NonNull TextView odaGlassFunctionValue,
      @NonNull TextView odaGlassRefractiveDesc, @NonNull TextView odaGlassRefractiveTitle,
      @NonNull TextView odaGlassRefractiveValue, @NonNull TextView overseaFreightTitle,
      @NonNull LinearLayout pupilDistanceContainer, @NonNull TextView tvGlassLeftDegree,
      @NonNull TextView tvGlassPupilDistance, @NonNull TextView tvGlassRightDegree,
      @NonNull TextView tvLeftAstigmatism, @NonNull TextView tvLeftAxial,
      @NonNull TextView tvRightAstigmatism, @NonNull TextView tvRightAxial) {
    this.rootView = rootView;
    this.astigmatismContainer = astigmatismContainer;
    this.axialContainer = axialContainer;
    this.customerConfirmBtn = customerConfirmBtn;
    this.odaGlassFunctionValue = odaGlassFunctionValue;
    this.odaGlassRefractiveDesc = odaGlassRefractiveDesc;
    this.odaGlassRefractiveTitle = odaGlassRefractiveTitle;
    this.odaGlassRefractiveValue = odaGlassRefractiveValue;
    this.overseaFreightTitle = overseaFreightTitle;
    this.pupilDistanceContainer = pupilDistanceContainer;
    this.tvGlassLeftDegree = tvGlassLeftDegree;
    this.tvGlassPupilDistance = tvGlassPupilDistance;
    this.tvGlassRightDegree = tvGlassRightDegree;
    this.tvLeftAstigmatism = tvLeftAstigmatism;
    this.tvLeftAxial = tvLeftAxial;
    this.tvRightAstigmatism = tvRightAstigmatism;
    this.tvRightAxial = tvRightAxial;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root's layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent to build layout params from
   * and stays detached.
   */
  @NonNull
  public static DialogCustomerInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls the inflater with attachToRoot always false and adds the root itself when attachToParent
   * is true, so bind always gets the layout's own root rather than the parent. A non-null parent
   * still lets the inflater make layout params for the root. Passing attachToParent true with a
   * null parent makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static DialogCustomerInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_customer_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order; the first lookup that returns null breaks out of
   * the labeled block while id still holds that view's resource id. Example: if tv_left_axial is
   * absent, the thirteen lookups before it succeed, the break leaves with id = R.id.tv_left_axial,
   * and the exception names that id.
   */
  @NonNull
  public static DialogCustomerInfoDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The id is set before every lookup so the code after the block can report which view was
      // missing; a lookup moved without its id assignment would name the wrong view.
      id = R.id.astigmatism_container;
      LinearLayout astigmatismContainer = ViewBindings.findChildViewById(rootView, id);
      if (astigmatismContainer == null) {
        break missingId;
      }

      id = R.id.axial_container;
      LinearLayout axialContainer = ViewBindings.findChildViewById(rootView, id);
      if (axialContainer == null) {
        break missingId;
      }

      id = R.id.customer_confirm_btn;
      Button customerConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerConfirmBtn == null) {
        break missingId;
      }

      id = R.id.oda_glass_function_value;
      TextView odaGlassFunctionValue = ViewBindings.findChildViewById(rootView, id);
      if (odaGlassFunctionValue == null) {
        break missingId;
      }

      id = R.id.oda_glass_refractive_desc;
      TextView odaGlassRefractiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (odaGlassRefractiveDesc == null) {
        break missingId;
      }

      id = R.id.oda_glass_refractive_title;
      TextView odaGlassRefractiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (odaGlassRefractiveTitle == null) {
        break missingId;
      }

      id = R.id.oda_glass_refractive_value;
      TextView odaGlassRefractiveValue = ViewBindings.findChildViewById(rootView, id);
      if (odaGlassRefractiveValue == null) {
        break missingId;
      }

      id = R.id.oversea_freight_title;
      TextView overseaFreightTitle = ViewBindings.findChildViewById(rootView, id);
      if (overseaFreightTitle == null) {
        break missingId;
      }

      id = R.id.pupil_distance_container;
      LinearLayout pupilDistanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (pupilDistanceContainer == null) {
        break missingId;
      }

      id = R.id.tv_glass_left_degree;
      TextView tvGlassLeftDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvGlassLeftDegree == null) {
        break missingId;
      }

      id = R.id.tv_glass_pupil_distance;
      TextView tvGlassPupilDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvGlassPupilDistance == null) {
        break missingId;
      }

      id = R.id.tv_glass_right_degree;
      TextView tvGlassRightDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvGlassRightDegree == null) {
        break missingId;
      }

      id = R.id.tv_left_astigmatism;
      TextView tvLeftAstigmatism = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftAstigmatism == null) {
        break missingId;
      }

      id = R.id.tv_left_axial;
      TextView tvLeftAxial = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftAxial == null) {
        break missingId;
      }

      id = R.id.tv_right_astigmatism;
      TextView tvRightAstigmatism = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAstigmatism == null) {
        break missingId;
      }

      id = R.id.tv_right_axial;
      TextView tvRightAxial = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAxial == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast throws ClassCastException
      // if the tree is not rooted at a LinearLayout.
      return new DialogCustomerInfoDetailBinding((LinearLayout) rootView, astigmatismContainer,
          axialContainer, customerConfirmBtn, odaGlassFunctionValue, odaGlassRefractiveDesc,
          odaGlassRefractiveTitle, odaGlassRefractiveValue, overseaFreightTitle,
          pupilDistanceContainer, tvGlassLeftDegree, tvGlassPupilDistance, tvGlassRightDegree,
          tvLeftAstigmatism, tvLeftAxial, tvRightAstigmatism, tvRightAxial);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message;
    // it throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
