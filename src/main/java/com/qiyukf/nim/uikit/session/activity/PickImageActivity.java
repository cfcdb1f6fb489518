package com.qiyukf.nim.uikit.session.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Opens the picture picker for a chat action. The SDK's own album screen is not rebuilt: the
 * system picker (ACTION_GET_CONTENT, image/*) stands in for it, with several pictures allowed when
 * multiSelect is set and maxCount is above 1. The pictures come back to the fragment's
 * onActivityResult under requestCode, where SendImageHelper.onPickImageActivityResult reads them.
 */
public final class PickImageActivity {

    public static final int FROM_LOCAL = 1;
    public static final int FROM_CAMERA = 2;

    private PickImageActivity() {
    }

    /**
     * outPath, supportOriginal, crop, outX and outY belong to the SDK's own picker (where to put a
     * cropped picture and its size) and are not used by the system picker.
     */
    public static void start(Fragment fragment, int requestCode, int from, String outPath, boolean multiSelect,
                             int maxCount, boolean supportOriginal, boolean crop, int outX, int outY) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect && maxCount > 1);
        fragment.startActivityForResult(intent, requestCode);
    }
}
