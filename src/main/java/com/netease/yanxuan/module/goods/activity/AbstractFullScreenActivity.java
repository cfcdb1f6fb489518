package com.netease.yanxuan.module.goods.activity;

import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.goods.view.video.view.FullScreenVideoView;

/**
 * Marks action-bar activities that also act as FullScreenVideoView. It adds no members of its own.
 */
public abstract class AbstractFullScreenActivity extends BaseActionBarActivity
        implements FullScreenVideoView {
}
