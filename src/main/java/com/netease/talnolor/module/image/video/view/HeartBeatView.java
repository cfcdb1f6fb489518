/*
 * Draws a pulsing ring animation around a solid centre dot. While running, beatRunnable adds a
 * Ripple every interval ms and reposts itself, and onDraw redraws about every 10 ms while any
 * ripple is alive. Each Ripple derives its radius and alpha from the wall-clock time since it was
 * created, so no per-frame state is stored. Ripples older than duration are dropped during
 * drawing. start begins the loop once, and stop ends it and clears all ripples.
 */
package com.netease.talnolor.module.image.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.netease.yxabstract.R;

import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HeartBeatView extends View {
    public long lastRippleTime;
    public float centerRadius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_25dp);//实心原点半径
    public float startRadius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_22dp);//波纹开始需要半径
    public float fadeStartRadius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_28dp);//开始淡出的半径
    public float endRadius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_38dp);//波纹结束半径

    public int ringColor = ResourceUtil.getColor2(R.color.white);//波纹颜色
    public long duration = 1600;//波纹从内到外的时间

    public Paint ringPaint, fillPaint;
    public Interpolator interpolator;
    public List<Ripple> ripples;
    /**
     * Guards the self-reposting beatRunnable. Clearing it in stop makes the next scheduled run do
     * nothing, which ends the chain.
     */
    public boolean running;
    public int interval = 1300; //波纹产生的间隔时间

    public Runnable beatRunnable = new Runnable() {
        @Override
        public void run() {
            if (running) {
                addRipple();
                postDelayed(beatRunnable, interval);
            }
        }
    };

    /**
     * 波纹实体类
     */
    public class Ripple {

        public int getAlpha() {
            if (getRadius() < fadeStartRadius) {
                // Full ring alpha, about 30% of 255, until the ring passes fadeStartRadius.
                return 76;
            } else {
                // Fraction of the fade band already crossed. For example, with a fade band from 28
                // to 38 px, a radius of 33 gives 0.5, and the linear interpolator yields an alpha
                // of about 38.
                float value = (getRadius() - fadeStartRadius) / (endRadius - fadeStartRadius);
                return (int) (76.5 - 76.5 * (interpolator.getInterpolation(value)));
            }
        }

        public float getRadius() {
            // Fraction of duration elapsed. For example, 800 ms into a 1600 ms ripple gives 0.5,
            // so the radius is halfway from startRadius to endRadius. The value is not clamped,
            // but onDraw only draws ripples younger than duration.
            float value = (System.currentTimeMillis() - startTime) * 1.0f / duration;
            return startRadius + (interpolator.getInterpolation(value) * (endRadius - startRadius));
        }

        public long startTime;

        public Ripple() {
            startTime = System.currentTimeMillis();
        }
    }

    public HeartBeatView(Context context) {
        this(context, null);
    }

    public HeartBeatView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ripples = new ArrayList<>();
        interpolator = new LinearInterpolator();
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ringPaint.setColor(ringColor);
        ringPaint.setStrokeWidth(ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp));
        ringPaint.setStyle(Paint.Style.STROKE);

        fillPaint.setColor(ResourceUtil.getColor2(R.color.white));
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public final void addRipple() {
        long now = System.currentTimeMillis();
        // Calls made within interval ms of the previous ripple are ignored, so rings never spawn
        // closer together than interval.
        if (now - lastRippleTime < interval) {
            return;
        }
        Ripple ripple = new Ripple();
        ripples.add(ripple);
        // Starts the onDraw loop, which keeps itself going via postInvalidateDelayed while ripples
        // remain.
        invalidate();
        lastRippleTime = now;
    }

    public void start() {
        if (!running) {
            running = true;
            // Runs the first beat synchronously. It then reposts itself every interval ms through
            // the view's message queue.
            beatRunnable.run();
        }
    }

    public void stop() {
        running = false;
        // With the list empty, onDraw stops scheduling further frames.
        ripples.clear();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Iterator<Ripple> ite = ripples.iterator();
        while (ite.hasNext()) {
            Ripple ripple = ite.next();
            //抬头的波纹
            float radius = ripple.getRadius();
            // Ripples at or past duration are removed through the iterator, so the list only holds
            // visible rings.
            if ((System.currentTimeMillis() - ripple.startTime) < duration) {
                ringPaint.setAlpha(ripple.getAlpha());
                //渲染波纹
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, ringPaint);
                //渲染实心圆
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, centerRadius, fillPaint);
            } else {
                ite.remove();
            }
        }
        // Keeps redrawing only while ripples exist. With interval 1300 and duration 1600, at most
        // two rings are alive at once.
        if (ripples.size() > 0) {
            postInvalidateDelayed(10);
        }
    }

    /**
     * @param interpolator 设置动画插值器
     */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        // A null argument falls back to linear, because Ripple calls the interpolator on every
        // frame.
        if (null == this.interpolator) {
            this.interpolator = new LinearInterpolator();
        }
    }
}
