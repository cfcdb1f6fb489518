/*
 * Binds an edit-size screen layout to typed fields; the private constructor means the two inflate
 * overloads and bind are the only ways to get an instance. inflate turns the layout resource into
 * a view tree and passes its root to bind. bind looks up thirty-two child views by id in a fixed
 * order and hands them all to the constructor, or throws on the first one it cannot find. After
 * that the object only holds final references and never changes which views they point to, so
 * callers read and write the views directly through the public fields.
 */
package com.netease.yanxuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yanxuan.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot() without knowing this
 * concrete binding type.
 */
public final class ActivityEditSizeBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ScrollView there; it stays private and is exposed
   * only through getRoot(), whose return type is narrowed to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clSize;

  /**
   * Rows come as pairs of a TextView field ending in Key and an EditText field ending in Value:
   * bust here, and below foot circumference, foot length, height, hip, role name, shoulder,
   * under-bust, waist and weight.
   */
  @NonNull
  public final TextView editSizeBustKey;

  @NonNull
  public final EditText editSizeBustValue;

  /**
   * The field is typed only as View, so callers need a cast to use any subclass method; the same
   * holds for editSizeHeader.
   */
  @NonNull
  public final View editSizeCenter;

  @NonNull
  public final CheckBox editSizeDefaultCb;

  @NonNull
  public final TextView editSizeFootCircumferenceKey;

  @NonNull
  public final EditText editSizeFootCircumferenceValue;

  @NonNull
  public final TextView editSizeFootLengthKey;

  @NonNull
  public final EditText editSizeFootLengthValue;

  @NonNull
  public final View editSizeHeader;

  @NonNull
  public final TextView editSizeHeightKey;

  @NonNull
  public final EditText editSizeHeightValue;

  @NonNull
  public final TextView editSizeHipCircumferenceKey;

  @NonNull
  public final EditText editSizeHipCircumferenceValue;

  @NonNull
  public final TextView editSizeMeasureReference;

  @NonNull
  public final ImageView editSizeReferenceImg;

  @NonNull
  public final TextView editSizeRoleNameKey;

  @NonNull
  public final EditText editSizeRoleNameValue;

  @NonNull
  public final TextView editSizeShoulderBreadthKey;

  @NonNull
  public final EditText editSizeShoulderBreadthValue;

  @NonNull
  public final TextView editSizeTips;

  @NonNull
  public final TextView editSizeUnderBustBreadthKey;

  @NonNull
  public final EditText editSizeUnderBustBreadthValue;

  @NonNull
  public final TextView editSizeWaistCircumferenceKey;

  @NonNull
  public final EditText editSizeWaistCircumferenceValue;

  @NonNull
  public final TextView editSizeWeightKey;

  @NonNull
  public final EditText editSizeWeightValue;

  /**
   * The three gender RadioButtons and sizeGenderRg are bound as separate fields; the binding sets
   * no checked state or listener on any of them.
   */
  @NonNull
  public final RadioButton rbGenderChild;

  @NonNull
  public final RadioButton rbGenderFemale;

  @NonNull
  public final RadioButton rbGenderMale;

  @NonNull
  public final RadioGroup sizeGenderRg;

  @NonNull
  public final TextView tvSizeGender;

  /**
   * The argument order here must match the call at the end of bind. Many neighbouring parameters
   * share a type, such as the TextView and EditText pairs, so a swap would still compile but wire
   * the wrong views.
   */
  private ActivityEditSizeBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clSize,
      @NonNull TextView editSizeBustKey, @NonNull EditText editSizeBustValue,
      @NonNull View editSizeCenter, @NonNull CheckBox editSizeDefaultCb,
      @NonNull TextView editSizeFootCircumferenceKey,
      @NonNull EditText editSizeFootCircumferenceValue, @NonNull TextView editSizeFootLengthKey,
      @NonNull EditText editSizeFootLengthValue, @NonNull View editSizeHeader,
      @NonNull TextView editSizeHeightKey, @NonNull EditText editSizeHeightValue,
      @NonNull TextView editSizeHipCircumferenceKey,
      @NonNull EditText editSizeHipCircumferenceValue, @NonNull TextView editSizeMeasureReference,
      @NonNull ImageView editSizeReferenceImg, @NonNull TextView editSizeRoleNameKey,
      @NonNull EditText editSizeRoleNameValue, @NonNull TextView editSizeShoulderBreadthKey,
      @NonNull EditText editSizeShoulderBreadthValue, @NonNull TextView editSizeTips,
      @NonNull TextView editSizeUnderBustBreadthKey,
      @NonNull EditText editSizeUnderBustBreadthValue,
      @NonNull TextView editSizeWaistCircumferenceKey,
      @NonNull EditText editSizeWaistCircumferenceValue, @NonNull TextView editSizeWeightKey,
      @NonNull EditText editSizeWeightValue, @NonNull RadioButton rbGenderChild,
      @NonNull RadioButton rbGenderFemale, @NonNull RadioButton rbGenderMale,
      @NonNull RadioGroup sizeGenderRg, @NonNull TextView tvSizeGender) {
    // These are plain assignments with no checks, so non-null fields depend entirely on bind
    // having rejected missing views.
    this.rootView = rootView;
    this.clSize = clSize;
    this.editSizeBustKey = editSizeBustKey;
    this.editSizeBustValue = editSizeBustValue;
    this.editSizeCenter = editSizeCenter;
    this.editSizeDefaultCb = editSizeDefaultCb;
    this.editSizeFootCircumferenceKey = editSizeFootCircumferenceKey;
    this.editSizeFootCircumferenceValue = editSizeFootCircumferenceValue;
    this.editSizeFootLengthKey = editSizeFootLengthKey;
    this.editSizeFootLengthValue = editSizeFootLengthValue;
    this.editSizeHeader = editSizeHeader;
    this.editSizeHeightKey = editSizeHeightKey;
    this.editSizeHeightValue = editSizeHeightValue;
    this.editSizeHipCircumferenceKey = editSizeHipCircumferenceKey;
    this.editSizeHipCircumferenceValue = editSizeHipCircumferenceValue;
    this.editSizeMeasureReference = editSizeMeasureReference;
    this.editSizeReferenceImg = editSizeReferenceImg;
    this.editSizeRoleNameKey = editSizeRoleNameKey;
    this.editSizeRoleNameValue = editSizeRoleNameValue;
    this.editSizeShoulderBreadthKey = editSizeShoulderBreadthKey;
    this.editSizeShoulderBreadthValue = editSizeShoulderBreadthValue;
    this.editSizeTips = editSizeTips;
    this.editSizeUnderBustBreadthKey = editSizeUnderBustBreadthKey;
    this.editSizeUnderBustBreadthValue = editSizeUnderBustBreadthValue;
    this.editSizeWaistCircumferenceKey = editSizeWaistCircumferenceKey;
    this.editSizeWaistCircumferenceValue = editSizeWaistCircumferenceValue;
    this.editSizeWeightKey = editSizeWeightKey;
    this.editSizeWeightValue = editSizeWeightValue;
    this.rbGenderChild = rbGenderChild;
    this.rbGenderFemale = rbGenderFemale;
    this.rbGenderMale = rbGenderMale;
    this.sizeGenderRg = sizeGenderRg;
    this.tvSizeGender = tvSizeGender;
  }

  /**
   * Returns the same view that bind received, with its type narrowed to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so layout parameters on the layout's root
   * element are not resolved against any container. The caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityEditSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static ActivityEditSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout parameters suited to that container.
    // attachToRoot is always false, so the returned view is the layout's own root rather than
    // parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_edit_size, parent, false);
    // Attaching after inflation keeps root pointing at the layout root. addView keeps the layout
    // parameters the inflater already set on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so both inflate paths and a caller wrapping an existing tree
    // fail the same way on a missing id.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ScrollView and whose descendants carry all thirty-two
   * ids, including a tree inflated elsewhere.
   */
  @NonNull
  public static ActivityEditSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // This is a labelled block. Each failed lookup breaks out to the throw below with id still
    // holding the failing id, while success returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      id = R.id.cl_size;
      // findChildViewById searches below the root and infers its return type from the variable. A
      // view with the right id but an incompatible class therefore fails at this assignment with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout clSize = ViewBindings.findChildViewById(rootView, id);
      if (clSize == null) {
        break missingId;
      }

      id = R.id.edit_size_bust_key;
      TextView editSizeBustKey = ViewBindings.findChildViewById(rootView, id);
      if (editSizeBustKey == null) {
        break missingId;
      }

      id = R.id.edit_size_bust_value;
      EditText editSizeBustValue = ViewBindings.findChildViewById(rootView, id);
      if (editSizeBustValue == null) {
        break missingId;
      }

      id = R.id.edit_size_center;
      View editSizeCenter = ViewBindings.findChildViewById(rootView, id);
      if (editSizeCenter == null) {
        break missingId;
      }

      id = R.id.edit_size_default_cb;
      CheckBox editSizeDefaultCb = ViewBindings.findChildViewById(rootView, id);
      if (editSizeDefaultCb == null) {
        break missingId;
      }

      id = R.id.edit_size_foot_circumference_key;
      TextView editSizeFootCircumferenceKey = ViewBindings.findChildViewById(rootView, id);
      if (editSizeFootCircumferenceKey == null) {
        break missingId;
      }

      id = R.id.edit_size_foot_circumference_value;
      EditText editSizeFootCircumferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (editSizeFootCircumferenceValue == null) {
        break missingId;
      }

      id = R.id.edit_size_foot_length_key;
      TextView editSizeFootLengthKey = ViewBindings.findChildViewById(rootView, id);
      if (editSizeFootLengthKey == null) {
        break missingId;
      }

      id = R.id.edit_size_foot_length_value;
      EditText editSizeFootLengthValue = ViewBindings.findChildViewById(rootView, id);
      if (editSizeFootLengthValue == null) {
        break missingId;
      }

      id = R.id.edit_size_header;
      View editSizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (editSizeHeader == null) {
        break missingId;
      }

      id = R.id.edit_size_height_key;
      TextView editSizeHeightKey = ViewBindings.findChildViewById(rootView, id);
      if (editSizeHeightKey == null) {
        break missingId;
      }

      id = R.id.edit_size_height_value;
      EditText editSizeHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (editSizeHeightValue == null) {
        break missingId;
      }

      id = R.id.edit_size_hip_circumference_key;
      TextView editSizeHipCircumferenceKey = ViewBindings.findChildViewById(rootView, id);
      if (editSizeHipCircumferenceKey == null) {
        break missingId;
      }

      id = R.id.edit_size_hip_circumference_value;
      EditText editSizeHipCircumferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (editSizeHipCircumferenceValue == null) {
        break missingId;
      }

      id = R.id.edit_size_measure_reference;
      TextView editSizeMeasureReference = ViewBindings.findChildViewById(rootView, id);
      if (editSizeMeasureReference == null) {
        break missingId;
      }

      id = R.id.edit_size_reference_img;
      ImageView editSizeReferenceImg = ViewBindings.findChildViewById(rootView, id);
      if (editSizeReferenceImg == null) {
        break missingId;
      }

      id = R.id.edit_size_role_name_key;
      TextView editSizeRoleNameKey = ViewBindings.findChildViewById(rootView, id);
      if (editSizeRoleNameKey == null) {
        break missingId;
      }

      id = R.id.edit_size_role_name_value;
      EditText editSizeRoleNameValue = ViewBindings.findChildViewById(rootView, id);
      if (editSizeRoleNameValue == null) {
        break missingId;
      }

      id = R.id.edit_size_shoulder_breadth_key;
      TextView editSizeShoulderBreadthKey = ViewBindings.findChildViewById(rootView, id);
      if (editSizeShoulderBreadthKey == null) {
        break missingId;
      }

      id = R.id.edit_size_shoulder_breadth_value;
      EditText editSizeShoulderBreadthValue = ViewBindings.findChildViewById(rootView, id);
      if (editSizeShoulderBreadthValue == null) {
        break missingId;
      }

      // Worked case: if the tree had no edit_size_tips view, the twenty earlier lookups succeed
      // and this one returns null. The break then skips the eleven remaining lookups, so the
      // exception names only this first missing id.
      id = R.id.edit_size_tips;
      TextView editSizeTips = ViewBindings.findChildViewById(rootView, id);
      if (editSizeTips == null) {
        break missingId;
      }

      id = R.id.edit_size_under_bust_breadth_key;
      TextView editSizeUnderBustBreadthKey = ViewBindings.findChildViewById(rootView, id);
      if (editSizeUnderBustBreadthKey == null) {
        break missingId;
      }

      id = R.id.edit_size_under_bust_breadth_value;
      EditText editSizeUnderBustBreadthValue = ViewBindings.findChildViewById(rootView, id);
      if (editSizeUnderBustBreadthValue == null) {
        break missingId;
      }

      id = R.id.edit_size_waist_circumference_key;
      TextView editSizeWaistCircumferenceKey = ViewBindings.findChildViewById(rootView, id);
      if (editSizeWaistCircumferenceKey == null) {
        break missingId;
      }

      id = R.id.edit_size_waist_circumference_value;
      EditText editSizeWaistCircumferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (editSizeWaistCircumferenceValue == null) {
        break missingId;
      }

      id = R.id.edit_size_weight_key;
      TextView editSizeWeightKey = ViewBindings.findChildViewById(rootView, id);
      if (editSizeWeightKey == null) {
        break missingId;
      }

      id = R.id.edit_size_weight_value;
      EditText editSizeWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (editSizeWeightValue == null) {
        break missingId;
      }

      id = R.id.rb_gender_child;
      RadioButton rbGenderChild = ViewBindings.findChildViewById(rootView, id);
      if (rbGenderChild == null) {
        break missingId;
      }

      id = R.id.rb_gender_female;
      RadioButton rbGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbGenderFemale == null) {
        break missingId;
      }

      id = R.id.rb_gender_male;
      RadioButton rbGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (rbGenderMale == null) {
        break missingId;
      }

      // The RadioGroup is found by its own id after its buttons. Lookup order matters only for
      // which id gets reported when several are absent.
      id = R.id.size_gender_rg;
      RadioGroup sizeGenderRg = ViewBindings.findChildViewById(rootView, id);
      if (sizeGenderRg == null) {
        break missingId;
      }

      id = R.id.tv_size_gender;
      TextView tvSizeGender = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeGender == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The ScrollView cast comes after all
      // lookups, so a root of another type with missing children reports the missing id first, and
      // otherwise throws ClassCastException here.
      return new ActivityEditSizeBinding((ScrollView) rootView, clSize, editSizeBustKey,
          editSizeBustValue, editSizeCenter, editSizeDefaultCb, editSizeFootCircumferenceKey,
          editSizeFootCircumferenceValue, editSizeFootLengthKey, editSizeFootLengthValue,
          editSizeHeader, editSizeHeightKey, editSizeHeightValue, editSizeHipCircumferenceKey,
          editSizeHipCircumferenceValue, editSizeMeasureReference, editSizeReferenceImg,
          editSizeRoleNameKey, editSizeRoleNameValue, editSizeShoulderBreadthKey,
          editSizeShoulderBreadthValue, editSizeTips, editSizeUnderBustBreadthKey,
          editSizeUnderBustBreadthValue, editSizeWaistCircumferenceKey,
          editSizeWaistCircumferenceValue, editSizeWeightKey, editSizeWeightValue, rbGenderChild,
          rbGenderFemale, rbGenderMale, sizeGenderRg, tvSizeGender);
    }
    // This is reachable only through a break, so id is always assigned. getResourceName turns the
    // integer into its full name of the form package:type/entry to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatched layout therefore surfaces as NullPointerException from inflate or bind, and
    // callers that want to survive it must catch it around those calls.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
