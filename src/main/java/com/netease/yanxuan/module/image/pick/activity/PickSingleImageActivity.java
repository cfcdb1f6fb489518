/*
 * Single-image pick screen on the app's base pick activity. Its presenter receives this activity,
 * the flag true and the config's selected paths. selfInit hides the bottom bar, and needCrop
 * returns the picker's crop setting, so crop behaviour comes entirely from the picker
 * configuration.
 */
package com.netease.yanxuan.module.image.pick.activity;

import android.annotation.SuppressLint;
import android.view.View;

import app.imagepick3.PickSingleImagePresenter;
import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.talnolor.module.image.pick.activity.YXBaseImagePickActivity;

/**
 * 用于单选结束后是否需要进行裁剪操作。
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

    // 是否需要裁剪
    public boolean needCrop() {
        // Cropping is driven entirely by the picker's settings.
        return HTImagePicker.INSTANCE.getPicker().isCropEnabled();
    }
}
