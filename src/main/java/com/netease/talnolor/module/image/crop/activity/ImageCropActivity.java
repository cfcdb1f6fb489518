/*
 * Crop screen built on the image picker library's base crop activity. onCreate runs the base
 * setup, sets the crop layout and only then builds a black navigation bar with a white back icon,
 * white title and a white save text. The base class finds its cancel view, confirm view and crop
 * view through the ids this class returns, so those ids must resolve in the view hierarchy once
 * the layout and bar exist.
 */
package com.netease.talnolor.module.image.crop.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.hearttouch.htimagepicker.core.imagecrop.HTBaseImageCropActivity;
import com.netease.hearttouch.htimagepicker.core.imagecrop.view.ImageCropView;
import com.netease.libs.uibase.NavigationBar;
import com.netease.yxabstract.R;

import app.util.ResourceUtil;

@SuppressLint("WrongActivitySuperClass")
public class ImageCropActivity extends HTBaseImageCropActivity {

    protected FrameLayout navigationBarContainer;
    protected NavigationBar navigationBar;
    protected View navigationBackground;


    /**
     * Looks up the container and background by id, so it only works after setContentView has run.
     */
    private void initNavigationBar() {
        navigationBarContainer = findViewById(R.id.navigation_bar_container);
        navigationBar = new NavigationBar(this);
        navigationBarContainer.addView(navigationBar);
        navigationBackground = findViewById(R.id.nav_background);
        navigationBar.setLeftBackImage(R.mipmap.nav_back_white_ic);
        navigationBackground.setBackgroundColor(ResourceUtil.getColor2(R.color.black));
        navigationBar.setTitleTextColorRes(R.color.white);
        navigationBar.setRightText(ResourceUtil.getString2(R.string.save));
        navigationBar.setRightTextColor(ResourceUtil.getColor2(R.color.white));
        navigationBar.setTitle(R.string.personal_info_customize_avatar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_crop_image);
        // Runs after setContentView, because the bar needs the layout's navigation container.
        this.initNavigationBar();
    }

    @Override
    public int getCancelViewId() {
        // The back image of the navigation bar acts as cancel, and the right text as confirm.
        return R.id.nav_left_img;
    }

    @Override
    public int getConfirmViewId() {
        return R.id.nav_right_text;
    }

    @Override
    public ImageCropView getImageCropView() {
        // The view is looked up on every call rather than kept in a field.
        return (ImageCropView) findViewById(R.id.cropable_image_view);
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
