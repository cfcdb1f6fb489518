/*
 * Draws expanding, fading rings around a filled center circle to show a heartbeat pulse. start
 * begins a self-reposting runnable that adds a Pulse every interval milliseconds. Each Pulse
 * computes its radius and alpha from elapsed wall-clock time. onDraw paints the live pulses, drops
 * those older than duration, and keeps redrawing every 10 ms while any remain. stop clears both
 * the flag and the list, which ends both loops.
 */
package com.netease.yanxuan.module.image.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.netease.yanxuan.R;

import app.util3.ResourceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HeartBeatView extends View {

    public float fillRadius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_25dp);

    /**
     * 初始半径
     */
    public float startRadius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_22dp);
    /**
     * 开始渐变时半径
     */
    public float fadeStartRadius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_28dp);
    /**
     * 最终半径
     */
    public float endRadius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_38dp);
    /**
     * 颜色
     */
    public int strokeColor = ResourceUtil.getColor3(R.color.white);
    /**
     * 动画持续时间
     */
    public long duration = 1600;
    /**
     * 是否循环
     */
    public boolean beating;
    /**
     * 循环间隔
     */
    public int interval = 1300;
    /**
     * 动画插值器
     */
    public Interpolator interpolator;

    /**
     * Pulses are kept in creation order. With duration 1600 and interval 1300, at most two
     * overlap: a pulse lives 1600 ms and a new one arrives every 1300 ms.
     */
    public List<Pulse> pulses = new ArrayList<>();
    public Paint strokePaint;
    public Paint fillPaint;
    /**
     * Wall-clock time of the last added pulse. Because it starts at 0, the first addPulse call
     * passes the throttle.
     */
    public long lastBeatTime;

    /**
     * Reposts itself only while beating is true, so once stop clears the flag, the pending
     * callback runs one last time and ends.
     */
    public Runnable beatRunnable = new Runnable() {
        @Override
        public void run() {
            if (beating) {
                addPulse();
                postDelayed(beatRunnable, interval);
            }
        }
    };

    public HeartBeatView(Context context) {
        this(context, null);
    }

    public HeartBeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        interpolator = new LinearInterpolator();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp));
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(ResourceUtil.getColor3(R.color.white));
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public final void addPulse() {
        long current = System.currentTimeMillis();
        // Drops calls that come less than interval ms after the last pulse, so extra calls cannot
        // stack rings.
        if (current - lastBeatTime < interval) return;
        Pulse pulse = new Pulse();
        pulses.add(pulse);
        invalidate();
        lastBeatTime = current;
    }

    public void start() {
        // The guard keeps a second start call from launching a second runnable chain.
        if (!beating) {
            beating = true;
            beatRunnable.run();
        }
    }

    public void stop() {
        beating = false;
        pulses.clear();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Iterator<Pulse> iterator = pulses.iterator();
        while (iterator.hasNext()) {
            Pulse pulse = iterator.next();
            float radius = pulse.getRadius();
            // Age is measured against the same duration that getRadius uses, so a pulse is removed
            // as its time fraction reaches 1.
            if (System.currentTimeMillis() - pulse.startTime < duration) {
                strokePaint.setAlpha(pulse.getAlpha());
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, strokePaint);
                // The fill circle is drawn once per live pulse, and not at all when the list is
                // empty.
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, fillRadius, fillPaint);
            } else {
                iterator.remove();
            }
        }
        if (pulses.size() > 0) {
            postInvalidateDelayed(10);
        }
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        // A null argument falls back to linear timing, so getRadius and getAlpha always have an
        // interpolator to call.
        if (interpolator == null) {
            this.interpolator = new LinearInterpolator();
        }
    }

    public class Pulse {

        public long startTime = System.currentTimeMillis();

        public int getAlpha() {
            // Example with linear timing, startRadius 22, fadeStartRadius 28, endRadius 38 and
            // duration 1600: at 800 ms the radius is 30, so fraction is (30-28)/10 = 0.2 and alpha
            // is (int)(76.5-15.3) = 61. Below radius 28, alpha stays at 76.
            if (getRadius() < fadeStartRadius) {
                return 76;
            }
            float fraction = (getRadius() - fadeStartRadius) / (endRadius - fadeStartRadius);
            int alpha = (int) (76.5 - 76.5 * interpolator.getInterpolation(fraction));
            return alpha;
        }

        public float getRadius() {
            // Elapsed share of duration; for example, 400 ms of 1600 gives 0.25.
            float fraction = 1.0f * (System.currentTimeMillis() - startTime) / duration;
            float radius = startRadius + interpolator.getInterpolation(fraction) * (endRadius - startRadius);
            return radius;
        }
    }

}
