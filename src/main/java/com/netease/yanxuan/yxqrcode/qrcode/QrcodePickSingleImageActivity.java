/*
 * Album picker used by the scanner, which sets it as the pick activity; it builds a single-image
 * pick presenter with the config's selected paths.
 */
package com.netease.yanxuan.yxqrcode.qrcode;

import android.annotation.SuppressLint;

import com.netease.yanxuan.module.image.pick.activity.PickSingleImageActivity;

import app.imagepick3.PickSingleImagePresenter;

@SuppressLint("WrongActivitySuperClass")
public class QrcodePickSingleImageActivity extends PickSingleImageActivity {
    @Override
    public void initPresenter() {
        presenter = new PickSingleImagePresenter(this, false, getConfig().getSelectedPaths());
    }
}
