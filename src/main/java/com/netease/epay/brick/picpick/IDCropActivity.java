/*
 * IDCropActivity builds its layout in code, with no resource file. A frame holds the picture
 * filling the frame at FIT_CENTER and a confirm button at bottom center.
 */
package com.netease.epay.brick.picpick;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows the picked picture; confirming hands its path back to the picker, back leaves it for
 * another pick.
 */
public class IDCropActivity extends FragmentActivity {
    /**
     * Same key that IDTakePhotoActivity.backToPicker writes for the picker.
     */
    private static final String EXTRA_PATH = "extra_image_path";

    public static void start(Activity activity, String path) {
        Intent intent = new Intent(activity, IDCropActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String path = getIntent().getStringExtra(EXTRA_PATH);
        FrameLayout root = new FrameLayout(this);
        ImageView picture = new ImageView(this);
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // With no path, or a file BitmapFactory cannot decode, the image view is left empty.
        picture.setImageBitmap(path == null ? null : BitmapFactory.decodeFile(path));
        root.addView(picture);
        Button confirm = new Button(this);
        confirm.setText("确定");
        // Confirm sends path back, even when it is null, and finishes this activity through
        // backToPicker.
        confirm.setOnClickListener(v -> IDTakePhotoActivity.backToPicker(this, path));
        root.addView(confirm, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }
}
