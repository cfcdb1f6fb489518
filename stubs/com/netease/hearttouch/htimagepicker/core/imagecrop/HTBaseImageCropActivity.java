// Stand-in for the image picker library's crop screen base: shows the picture started with
// ("crop_src_files") in the subclass's crop view and returns the cropped file as the result.
package com.netease.hearttouch.htimagepicker.core.imagecrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.netease.hearttouch.htimagepicker.core.imagecrop.view.ImageCropView;
import com.netease.hearttouch.htimagepicker.core.util.ContextUtil;

import java.io.File;
import java.util.ArrayList;

import defaults.PickerDefaults;

public abstract class HTBaseImageCropActivity extends AppCompatActivity {

    private String srcPath;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> srcFiles = getIntent().getStringArrayListExtra("crop_src_files");
        srcPath = srcFiles == null || srcFiles.isEmpty() ? null : srcFiles.get(0);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ImageCropView cropView = getImageCropView();
        cropView.setOutput(getIntent().getIntExtra("outputX", 500), getIntent().getIntExtra("outputY", 500));
        cropView.setImageBitmap(decode(srcPath, ContextUtil.INSTANCE.getScreenWidth()));
        findViewById(getCancelViewId()).setOnClickListener(v -> onBackPressed());
        findViewById(getConfirmViewId()).setOnClickListener(this::onConfirm);
    }

    private void onConfirm(View view) {
        File output = new File(PickerDefaults.getOutputDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        if (!getImageCropView().saveCroppedBitmap(output.getAbsolutePath())) {
            onBackPressed();
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(output.getAbsolutePath());
        Intent data = new Intent();
        data.setData(Uri.fromFile(output));
        data.putStringArrayListExtra("photo_paths", paths);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Decodes the file no larger than about maxSide pixels on its longer side.
     */
    private static Bitmap decode(String path, int maxSide) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (maxSide > 0 && Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public abstract int getCancelViewId();

    public abstract int getConfirmViewId();

    public abstract ImageCropView getImageCropView();
}
