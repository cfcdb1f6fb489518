/*
 * Binds a camera screen layout rooted in a ConstraintLayout through ten lookups by ID, one of
 * which is wrapped in a nested binding for an included toolbar layout. Both inflate overloads
 * funnel into bind, which checks the IDs in a fixed order and throws at the first one missing.
 * When every view is present, it builds the binding with all fields non-null. The toolbar's own
 * child views are reached only through the nested ViewVideoRecordTopToolBarBinding, not through
 * fields of this class.
 */
package com.netease.yxabstract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.comp.font.YxTextView;
import com.netease.yxabstract.R;

public final class FragmentCustomCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final YxTextView btnCameraTip;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final ImageView btnTakePhoto;

  @NonNull
  public final SimpleDraweeView photoPreview;

  @NonNull
  public final FrameLayout ppCamera;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final RecyclerView rvCameraGallery;

  /**
   * A nested binding for the included toolbar layout rather than a raw View; its root is the view
   * found under R.id.tool_bar.
   */
  @NonNull
  public final ViewVideoRecordTopToolBarBinding toolBar;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private FragmentCustomCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull YxTextView btnCameraTip,
      @NonNull ImageView btnCancel, @NonNull ImageView btnConfirm, @NonNull ImageView btnTakePhoto,
      @NonNull SimpleDraweeView photoPreview, @NonNull FrameLayout ppCamera,
      @NonNull FrameLayout previewContainer, @NonNull RecyclerView rvCameraGallery,
      @NonNull ViewVideoRecordTopToolBarBinding toolBar) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnCameraTip = btnCameraTip;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnTakePhoto = btnTakePhoto;
    this.photoPreview = photoPreview;
    this.ppCamera = ppCamera;
    this.previewContainer = previewContainer;
    this.rvCameraGallery = rvCameraGallery;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so bind always gets the inflated root rather than
    // the parent. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_custom_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so a break leaves id holding the ID that
    // failed. For example, if everything up to pp_camera exists but preview_container does not,
    // the exception names preview_container and the later lookups are skipped.
    missingId: {
      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_camera_tip;
      YxTextView btnCameraTip = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraTip == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      ImageView btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.photo_preview;
      SimpleDraweeView photoPreview = ViewBindings.findChildViewById(rootView, id);
      if (photoPreview == null) {
        break missingId;
      }

      id = R.id.pp_camera;
      FrameLayout ppCamera = ViewBindings.findChildViewById(rootView, id);
      if (ppCamera == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.rv_camera_gallery;
      RecyclerView rvCameraGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvCameraGallery == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Looked up as a plain View because it is the root of an included layout; it is wrapped by
      // the nested binding below instead of being cast.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only after the toolbar root has been found, so a missing tool_bar is reported under
      // its own ID before anything inside the included layout is touched.
      ViewVideoRecordTopToolBarBinding binding_toolBar = ViewVideoRecordTopToolBarBinding.bind(toolBar);

      // The cast assumes the layout root is a ConstraintLayout; passing a root of another type
      // throws ClassCastException here.
      return new FragmentCustomCameraBinding((ConstraintLayout) rootView, bottomContainer,
          btnCameraTip, btnCancel, btnConfirm, btnTakePhoto, photoPreview, ppCamera,
          previewContainer, rvCameraGallery, binding_toolBar);
    }
    // getResourceName maps the failing numeric id back to its resource name; it throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
