/*
 * Single-choice image picker: its presenter gets true and the config's selected paths, selfInit
 * hides the bottom bar with count and confirm button, and needCrop reports the picker's crop
 * setting.
 */
package com.netease.talnolor.module.image.pick.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.netease.hearttouch.htimagepicker.core.HTImagePicker;

import app.imagepick3.PickSingleImagePresenter;

/**
 * 单选图片Activity
 */
@SuppressLint("WrongActivitySuperClass")
public class PickSingleImageActivity extends YXBaseImagePickActivity<PickSingleImagePresenter> {

    @Override
    public void initPresenter() {
        presenter = new PickSingleImagePresenter(this, true, getConfig().getSelectedPaths());
    }

    @Override
    public void selfInit() {
        mBottomView.setVisibility(View.GONE);
    }

    @Override
    public String getStatisticsPageName() {
        return null;
    }

    public boolean needCrop() {
        return HTImagePicker.INSTANCE.getPicker().isCropEnabled();
    }
}
