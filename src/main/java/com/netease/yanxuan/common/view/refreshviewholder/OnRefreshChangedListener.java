/*
 * Callback receiving pull progress, from 0 to 1, together with an offset.
 */
package com.netease.yanxuan.common.view.refreshviewholder;

import androidx.annotation.FloatRange;

public interface OnRefreshChangedListener {
    void onRefreshChanged(@FloatRange(from = 0.0, to = 1.0) float percent, float offset);
}
