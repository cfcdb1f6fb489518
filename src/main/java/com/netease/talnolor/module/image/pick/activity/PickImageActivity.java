/*
 * Multi-select image picker screen. initPresenter builds a PickImagePresenter from the paths the
 * config already marks as selected. selfInit copies the video duration limits, the maximum file
 * size and the compress and hide-shoot flags out of the config's extras into fields, which callers
 * read back through plain getters. These fields hold their defaults until the base onCreate has
 * called initPresenter, built the bar and content view, and then called selfInit.
 */
package com.netease.talnolor.module.image.pick.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import app.imagepick2.ImagePickConfig;

import app.imagepick3.PickImagePresenter;

@SuppressLint("WrongActivitySuperClass")
public class PickImageActivity
        extends YXBaseImagePickActivity<PickImagePresenter> {

    private boolean hideFirstShootViewHolder;

    /**
     * Stays false until selfInit reads the flag from the config.
     */
    private boolean videoCompress = false;

    private int videoSelectMaxDuration;

    private long videoEditMaxDuration;

    private long maxFileSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result before the base class handles it.
        presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initPresenter() {
        presenter = new PickImagePresenter(this, getConfig().getSelectedPaths());
    }

    @Override
    public void selfInit() {
        hideFirstShootViewHolder = ImagePickConfig.getHideFirstShootViewHolder(getConfig().getExtras());
        // Narrowed to int here, while the edit limit stays a long.
        videoSelectMaxDuration = (int) ImagePickConfig.getVideoSelectMaxDuration(getConfig().getExtras());
        videoEditMaxDuration = ImagePickConfig.getVideoEditMaxDuration(getConfig().getExtras());
        maxFileSize = ImagePickConfig.getMaxFileSize(getConfig().getExtras());
        videoCompress = ImagePickConfig.getVideoNeedCompress(getConfig().getExtras());
    }

    public boolean isHideFirstShootViewHolder() {
        return hideFirstShootViewHolder;
    }

    public long getEditVideoMaxDuration() {
        return videoEditMaxDuration;
    }

    public int getSelectVideoMaxDuration() {
        return videoSelectMaxDuration;
    }

    public boolean isVideoCompress() {
        return videoCompress;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    @Override
    public String getStatisticsPageName() {
        return null;
    }
}
