// Stand-in for the image picker library's camera screen base. The device camera is not rebuilt:
// the preview is an empty view and a shot reports a save error; the photo list, its limit and the
// result handed back to HTCameraActivity ("photo_paths", data = first photo) are kept.
package com.netease.hearttouch.htimagepicker.core.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;

import ht.com.commonsware.cwac.camera.SimpleCameraHost;

public abstract class HTBaseCameraFragment extends Fragment {

    public int maxPhotoCount = 1;
    public String outputDir;
    public final ArrayList<String> photoPaths = new ArrayList<>();
    public SimpleCameraHost cameraHost;
    public boolean flashLightOn;
    public boolean frontCamera;

    public static class DefaultCameraHost extends SimpleCameraHost {
        public DefaultCameraHost(Context context) {
            super(context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            maxPhotoCount = args.getInt("camera_photo_limit", 1);
            outputDir = args.getString("camera_output_dir");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        cameraHost = createCameraHost();
        return createContentView(new View(inflater.getContext()), inflater, container, savedInstanceState);
    }

    public abstract SimpleCameraHost createCameraHost();

    public abstract View createContentView(View cameraPreview, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void onCaptureStateChanged(boolean result);

    public abstract void onPhotoTaken(String photoPath);

    public abstract void onPhotoSaveError();

    /**
     * No camera is there to take the picture: the capture fails.
     */
    public void takePicture() {
        onCaptureStateChanged(false);
        onPhotoSaveError();
    }

    public void setFlashLightOn(boolean on) {
        flashLightOn = on;
    }

    public void switchCamera(ViewGroup previewContainer, boolean front) {
        frontCamera = front;
    }

    public void deletePhoto(String path) {
        photoPaths.remove(path);
        if (path != null) {
            new File(path).delete();
        }
    }

    public void handleBack(boolean cancel) {
        finishCamera(cancel);
    }

    /**
     * Ends the camera screen, with the photos taken unless cancel.
     */
    public void finishCamera(boolean cancel) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (cancel || photoPaths.isEmpty()) {
            activity.setResult(Activity.RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.setData(Uri.fromFile(new File(photoPaths.get(0))));
            data.putStringArrayListExtra("photo_paths", new ArrayList<>(photoPaths));
            activity.setResult(Activity.RESULT_OK, data);
        }
        activity.finish();
    }
}
