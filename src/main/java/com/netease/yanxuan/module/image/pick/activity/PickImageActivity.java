/*
 * Image-pick screen on the app's base pick activity, driven by a PickImagePresenter built from
 * this activity and the config's y() value. It holds settings that callers can change: whether to
 * hide the first shooting holder, plus the video selection and video edit duration limits in
 * milliseconds, each exposed through a getter and a setter.
 */
package com.netease.yanxuan.module.image.pick.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import pick.image.presenter.PickImagePresenter;

@SuppressLint("WrongActivitySuperClass")

public class PickImageActivity extends YXBaseImagePickActivity<PickImagePresenter> {

    public boolean hideFirstShootViewHolder = false;

    public int VIDEO_SELECT_MAX_DURATION = 30 * 1000;// 视频选择的最大时长（毫秒）

    public long VIDEO_EDIT_MAX_DURATION = 10 * 1000L;// 视频编辑的最大时长（毫秒），默认为10s

    /**
     * The duration setters write these fields directly with no range check, so zero or negative
     * values come back unchanged from the getters.
     */
    public long getEditVideoMaxDuration() {
        return VIDEO_EDIT_MAX_DURATION;
    }

    public int getSelectVideoMaxDuration() {
        return VIDEO_SELECT_MAX_DURATION;
    }

    @Override
    public void initPresenter() {
        // Creates the presenter that onActivityResult forwards results to.
        presenter = new PickImagePresenter(this, getConfig().y());
    }

    public boolean isHideFirstShootViewHolder() {
        return hideFirstShootViewHolder;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The presenter sees each result before the base class handles it.
        presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setEditVideoMaxDuration(long timeMills) {
        VIDEO_EDIT_MAX_DURATION = timeMills;
    }

    public void setHideFirstShootViewHolder(final boolean hideFirstShootViewHolder) {
        this.hideFirstShootViewHolder = hideFirstShootViewHolder;
    }

    public void setSelectVideoMaxDuration(final int timeMills) {
        VIDEO_SELECT_MAX_DURATION = timeMills;
    }

    @Override
    public void selfInit() {
    }

    @Override
    public String getStatisticsPageName() {
        return null;
    }
}
