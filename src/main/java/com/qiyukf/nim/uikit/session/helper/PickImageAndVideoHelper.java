package com.qiyukf.nim.uikit.session.helper;

import android.content.Intent;
import android.provider.MediaStore;

import com.qiyukf.nim.uikit.common.fragment.TFragment;

/**
 * Starts the camera for a chat action. Without a file provider registered for the SDK, the camera
 * returns its picture as the small preview bitmap in the result's "data" extra, which
 * SendImageHelper.onPickImageActivityResult saves to a file and sends.
 */
public final class PickImageAndVideoHelper {

    private PickImageAndVideoHelper() {
    }

    /**
     * The result comes back to the fragment's onActivityResult under requestCode. Does nothing
     * when the fragment is gone or no camera app can take the request.
     */
    public static void chooseVideoFromCamera(TFragment fragment, int requestCode) {
        if (fragment == null || !fragment.isAdded() || fragment.getContext() == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(fragment.getContext().getPackageManager()) == null) {
            return;
        }
        fragment.startActivityForResultSafely(intent, requestCode);
    }
}
