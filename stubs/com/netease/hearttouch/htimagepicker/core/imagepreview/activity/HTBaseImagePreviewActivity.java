// Stand-in for the image picker library's preview screen base: a plain activity; subclasses show the pictures.
package com.netease.hearttouch.htimagepicker.core.imagepreview.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class HTBaseImagePreviewActivity extends AppCompatActivity {

    /**
     * The paths the screen was started with ("img_paths").
     */
    public List<String> getImagePaths() {
        return getIntent().getStringArrayListExtra("img_paths");
    }

    public abstract ArrayList<PhotoInfo> getSelectedPhotos();
}
