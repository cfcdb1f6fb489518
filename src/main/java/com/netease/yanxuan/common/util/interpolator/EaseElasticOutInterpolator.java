/*
 * Elastic ease-out curve: output starts at 0, overshoots and swings around 1 with amplitude
 * halving every tenth of input, and ends exactly at 1; the duration sets the swing period.
 */
package com.netease.yanxuan.common.util.interpolator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import math.MathConsts;

public class EaseElasticOutInterpolator implements Interpolator {

    public float mDuration = 0;

    /**
     * 创建动画插值器
     *
     * @param duration time in millisecond
     */
    public EaseElasticOutInterpolator(float duration) {
        if (duration < 0) {
            throw new IllegalArgumentException("Animation duration cannot be negative");
        }
        // Converts milliseconds to seconds; 1000 ms gives 1.0, so p = 0.3 and s = 0.075.
        mDuration = duration / 1000.f;
    }

    @Override
    public float getInterpolation(float time) {
        if (time == 0) return 0;
        if (time == 1) return 1;

        float p = mDuration * .3f;
        float s = p / 4f;

        return (float) (Math.pow(2, -10 * time) * Math.sin((time * mDuration - s) * MathConsts.TAU / p) + 1 + 0.0);
    }

    public EaseElasticOutInterpolator(Context context, AttributeSet attrs) {}
}
