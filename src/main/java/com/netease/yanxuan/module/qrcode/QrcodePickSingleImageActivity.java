/*
 * Album picker opened from the scanner's album button; it differs from PickSingleImageActivity
 * only in building its SingleImagePickPresenter with false and the params from getConfig().
 */
package com.netease.yanxuan.module.qrcode;

import com.netease.yanxuan.module.image.pick.activity.PickSingleImageActivity;
import com.netease.yanxuan.module.image.pick.presenter.SingleImagePickPresenter;

/**
 * 相册选择Activity
 */
public class QrcodePickSingleImageActivity extends PickSingleImageActivity {

    @Override
    protected void initPresenter() {
        presenter = new SingleImagePickPresenter(this, false, getConfig().buildParams());
    }
}
