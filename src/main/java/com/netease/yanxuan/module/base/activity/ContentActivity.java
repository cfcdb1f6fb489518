package com.netease.yanxuan.module.base.activity;

import android.content.Intent;
import android.widget.FrameLayout;

/**
 * A page whose content area can host entrance buttons: the coupon entrance adds its button to the
 * content view and reads the target url from the intent.
 */
public interface ContentActivity {

    FrameLayout getContentView();

    Intent getIntent();
}
