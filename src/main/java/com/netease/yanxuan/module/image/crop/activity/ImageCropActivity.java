/*
 * Crop screen built on the picker library's base crop activity. It supplies the crop layout and a
 * black navigation bar with a back arrow, a white "save" label and a custom-avatar title. It also
 * returns the ids of the crop view and of the bar's left image and right text as the cancel and
 * confirm views.
 */
package com.netease.yanxuan.module.image.crop.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.hearttouch.htimagepicker.core.imagecrop.HTBaseImageCropActivity;
import com.netease.hearttouch.htimagepicker.core.imagecrop.view.ImageCropView;
import com.netease.libs.uibase.NavigationBar;
import com.netease.yanxuan.R;

import app.util3.ResourceUtil;

@SuppressLint("WrongActivitySuperClass")
public class ImageCropActivity extends HTBaseImageCropActivity {

    public NavigationBar navigationBar;
    public FrameLayout navigationBarContainer;
    public View navigationBackground;    // 背景


    /**
     * Creates the bar in code and adds it to the layout's container, so it must run after
     * setContentView, because every view here is looked up with findViewById.
     */
    private void initNavigationBar() {
        navigationBarContainer = (FrameLayout) findViewById(R.id.navigation_bar_container);
        navigationBar = new NavigationBar(this);
        navigationBarContainer.addView(navigationBar);

        navigationBackground = findViewById(R.id.nav_background);
        navigationBar.setLeftBackImage(R.mipmap.nav_back_white_ic);
        navigationBackground.setBackgroundColor(ResourceUtil.getColor3(R.color.black));
        navigationBar.setTitleTextColorRes(R.color.white);
        navigationBar.setRightText(ResourceUtil.getString3(R.string.save));
        navigationBar.setRightTextColor(ResourceUtil.getColor3(R.color.white));
        navigationBar.setTitle(R.string.personal_info_customize_avatar);
    }

    /**
     * Cancel and confirm map to the left back image and the right "save" text set up in
     * initNavigationBar.
     */
    @Override
    public int getCancelViewId() {
        return R.id.nav_left_img;
    }

    @Override
    public int getConfirmViewId() {
        return R.id.nav_right_text;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Base onCreate runs first, then the layout is set, then the bar is built; building the
        // bar before setContentView would find no container.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_crop_image);
        initNavigationBar();
    }

    @Override
    public ImageCropView getImageCropView() {
        // Looked up on each call from the layout set in onCreate, so it returns null before that
        // layout exists.
        return (ImageCropView) findViewById(R.id.cropable_image_view);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
