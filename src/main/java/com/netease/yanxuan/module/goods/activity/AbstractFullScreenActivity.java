package com.netease.yanxuan.module.goods.activity;

import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import backpress.BackPressInterceptHost;

/**
 * Marks action-bar activities that also act as BackPressInterceptHost. It adds no members of its own.
 */
public abstract class AbstractFullScreenActivity extends BaseActionBarActivity
        implements BackPressInterceptHost {
}
