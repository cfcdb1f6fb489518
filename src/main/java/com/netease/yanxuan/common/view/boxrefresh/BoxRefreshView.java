/*
 * Draws an animated box graphic: a shadow, a body with a lid whose two flaps swing open as
 * progress rises, eight icon bitmaps that move along curves, and a logo on the body. onMeasure
 * turns the sizes and colors read in initAttributes into coordinates, which every draw method then
 * reads from shared public fields. setProgress opens the flaps. startProgressAnimation runs
 * progressAnimator, which moves the icons through boxProgress. When that ends it starts
 * loopAnimator, which bobs each icon a few pixels through boxOffsets until stopLoop. Icon data is
 * sized for exactly eight entries throughout, so the id arrays, curve and bitmap arrays,
 * boxOffsets and loop holders must stay in step.
 */
package com.netease.yanxuan.common.view.boxrefresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.netease.yanxuan.R;

import shared.infra.runtime.app.AppContext;
import app.ui.text.curve.ParabolaCurve;

public class BoxRefreshView extends View {

    /**
     * Index i here is also the index into BoxBitmaps.boxes, BoxItems.boxes and boxOffsets, so
     * order matters.
     */
    public static final int[] ICON_IDS = {
        R.mipmap.all_ic_refresh_hao,
        R.mipmap.all_ic_refresh_de,
        R.mipmap.all_ic_refresh_sheng,
        R.mipmap.all_ic_refresh_huo,
        R.mipmap.all_ic_refresh_mei,
        R.mipmap.all_ic_refresh_na,
        R.mipmap.all_ic_refresh_me,
        R.mipmap.all_ic_refresh_gui,
    };

    /**
     * Used when whiteMode is set; must match ICON_IDS in length and order because both sets are
     * indexed with the same i.
     */
    public static final int[] WHITE_ICON_IDS = {
        R.mipmap.all_ic_refresh_hao_white,
        R.mipmap.all_ic_refresh_de_white,
        R.mipmap.all_ic_refresh_sheng_white,
        R.mipmap.all_ic_refresh_huo_white,
        R.mipmap.all_ic_refresh_mei_white,
        R.mipmap.all_ic_refresh_na_white,
        R.mipmap.all_ic_refresh_me_white,
        R.mipmap.all_ic_refresh_gui_white,
    };

    /**
     * Decoded when the class is first loaded, from the context AppContext returns, and shared by
     * every view not in white mode, including the logo that drawLogo caches into it.
     */
    public static final BoxBitmaps DEFAULT_BITMAPS = new BoxBitmaps(AppContext.getContext(), false);
    /**
     * Decoded for each instance at construction, whether or not useWhiteTheme is ever called.
     */
    public final BoxBitmaps whiteBitmaps = new BoxBitmaps(AppContext.getContext(), true);

    public Paint paint;

    /**
     * Chooses the bitmap set in getTextHolder and the icon widths in BoxItems; only useWhiteTheme
     * changes it.
     */
    public boolean whiteMode = false;

    // 各组件的大小····
    public int bodyWidth;
    /**
     * These sizes and colors come from initAttributes and stay 0 with the Context-only constructor
     * unless set directly.
     */
    public int topWidth;

    public int bodyHeight;
    public int topHeight;

    public int bodyColor;
    public int topColor;
    public int flapColor;

    public int lineColor;
    public int bottomColor;

    public int shadowColor;

    // 盒子离底部的距离
    public int bottomMargin;

    public int lineWidth;

    /**
     * Size of the shadow oval, which drawShadow centers horizontally on the view's bottom edge.
     */
    public int shadowWidth;
    public int shadowHeight;


    // 各组件的坐标······

    public float bodyLeft;
    /**
     * Computed in onMeasure; BoxItems and drawLogo also read bodyTop.
     */
    public float bodyRight;
    public float bodyBottom;
    public float bodyTop;

    /**
     * topY sits topHeight above bodyTop; topLeft and topRight center a span of topWidth.
     */
    public float topY;
    public float topLeft;
    public float topRight;

    // 箱子打开时的关键参数
    public float topRadiusX;
    /**
     * Semi-axes of the ellipses the flap tips travel on; each Y radius is the X radius times cos
     * 15°, about 0.966 of it.
     */
    public float topRadiusY;
    public float flapRadiusX;
    public float flapRadiusY;

    /**
     * Allocated on the first drawFlaps call, then reset and rebuilt every frame.
     */
    public Path leftFlapPath;
    public Path rightFlapPath;
    public Path topPath;

    /**
     * progress is clamped to at most 1 in drawFlaps and at exactly 0 the center seam is drawn; a
     * boxProgress of 0 hides the icons.
     */
    public float progress = 0.0f;    // 箱盖打开进度
    public float boxProgress = 0.0f; // box 动画进度
    /**
     * Extra vertical pixels per icon, written on each loopAnimator update and added to the drawn
     * y; nothing here resets them, so after stopLoop they keep their last values.
     */
    public int[] boxOffsets = new int[8];

    /**
     * 箱子的初始运动参数
     */
    public class BoxItems {
        /**
         * One curve per icon, built once from the measured width and bodyTop at the first
         * drawBoxes call, so later layout changes do not move the curves.
         */
        public ParabolaCurve[] boxes;

        public BoxItems() {
            boxes = new ParabolaCurve[8];
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only bounds are decoded, filling outWidth and outHeight without allocating a bitmap;
            // the width is all that is needed to center each icon.
            options.inJustDecodeBounds = true;
            // Left and top dimensions in pixels, one pair per icon in ICON_IDS order.
            float[][] boxPadding = new float[][]{
                {
                    getResources()
                        .getDimensionPixelSize(R.dimen.box_hao_left),
                    getResources()
                        .getDimensionPixelSize(R.dimen.box_hao_top)
                },
                {
                    getResources()
                        .getDimensionPixelSize(R.dimen.box_de_left),
                    getResources()
                        .getDimensionPixelSize(R.dimen.box_de_top)
                },
                {
                    getResources()
                        .getDimensionPixelSize(R.dimen.box_sheng_left),
                    getResources()
                        .getDimensionPixelSize(R.dimen.box_sheng_top)
                },
                {
                    getResources()
                        .getDimensionPixelSize(R.dimen.box_huo_left),
                    getResources()
                        .getDimensionPixelSize(R.dimen.box_huo_top)
                },
                {
                    getResources()
                        .getDimensionPixelSize(R.dimen.box_mei_left),
                    getResources()
                        .getDimensionPixelSize(R.dimen.box_mei_top)
                },
                {
                    getResources()
                        .getDimensionPixelSize(R.dimen.box_na_left),
                    getResources()
                        .getDimensionPixelSize(R.dimen.box_na_top)
                },
                {
                    getResources()
                        .getDimensionPixelSize(R.dimen.box_me_left),
                    getResources()
                        .getDimensionPixelSize(R.dimen.box_me_top)
                },
                {
                    getResources()
                        .getDimensionPixelSize(R.dimen.box_gui_left),
                    getResources()
                        .getDimensionPixelSize(R.dimen.box_gui_top)
                },
            };
            int[] src;
            // The set is picked once here, so calling useWhiteTheme after this object exists does
            // not change these widths.
            if (isWhiteMode(BoxRefreshView.this)) {
                src = getWhiteIconIds();
            } else {
                src = getIconIds();
            }
            for (int i = 0; i < getIconIds().length; ++i) {
                BitmapFactory.decodeResource(getResources(), src[i], options);
                // For a 400 px wide view and a 60 px icon, x = (400 - 60) / 2 = 170, centering the
                // icon.
                float x = (getMeasuredWidth() - options.outWidth) / 2.0F;
                boxes[i] = new ParabolaCurve(boxPadding[i][0], boxPadding[i][1], x,
                    getBodyTop(BoxRefreshView.this));
            }
        }
    }

    /**
     * Holds the decoded icon bitmaps for one color set plus a logo that drawLogo fills in lazily.
     */
    public static class BoxBitmaps {
        public Bitmap[] boxes;
        public Bitmap logo;

        public BoxBitmaps(Context context, boolean white) {
            boxes = new Bitmap[8];
            Resources resources = context.getResources();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            int[] src;
            if (white) {
                src = getWhiteIconIds();
            } else {
                src = getIconIds();
            }
            // The loop follows src.length but writes into an array fixed at 8 slots, so the id
            // arrays must not grow past 8.
            for (int i = 0; i < src.length; i++) {
                boxes[i] = BitmapFactory.decodeResource(resources, src[i], options);
            }
        }
    }

    /**
     * Created in drawBoxes rather than here, since it reads the measured width and bodyTop, which
     * exist only after measurement.
     */
    public BoxItems boxItems; //初始的 box 位置坐标等参数

    public BoxRefreshView(Context context) {
        super(context);
        initAnimators();
    }

    public BoxRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initAnimators also creates paint, which every draw method uses.
        initAnimators();
        initAttributes(context, attrs);
    }

    private BoxBitmaps getTextHolder() {
        return whiteMode ? whiteBitmaps : DEFAULT_BITMAPS;
    }


    /**
     * 各个盒子的偏差
     */
    public final float[] offsetPoint(int boxId, float[] src) {
        // Returns a fresh array with only the adjusted x and y, leaving src unchanged; index 7 at
        // (100, 50) becomes (108, 60), index 0 is unchanged, and indices 4 to 6 move only down.
        float[] temp = new float[src.length];
        float x = src[0];
        float y = src[1];
        float CHANGE_VALUE = 5.0F;
        if (boxId == 1) { // 中部盒子
            x = x - CHANGE_VALUE;
        }
        if (boxId == 2) { // 中部盒子
            x = x + 3.0F;
        }
        if (boxId == 3) { // 中部盒子
            x = x + 11.0F;
        }
        if (boxId == 4) { // 中部盒子
            y = y + 10.0F;
        }
        if (boxId == 5) { // 中部盒子
            y = y + 10.0F;
        }
        if (boxId == 6) { // 中部盒子
            y = y + 16.0F;
        }
        if (boxId == 7) { // 最后一个盒子
            x = x + 8.0F;
            y = y + 10.0F;
        }
        temp[0] = x;
        temp[1] = y;
        return temp;
    }

    /**
     * 计算左侧襟翼的坐标值，并进行了对称处理
     */
    public final float[] computeLeftFlapPoint(float frac, float a, float b, float ox, float oy) {
        // Sweeps 0° to 205° around the ellipse centered at (ox, oy); y is b·|sin| from the ellipse
        // equation, so the angle picks the sign: up to 180° the point is above oy, past it below.
        // frac 0 gives (ox + a, oy); frac 1 gives about (ox - 0.906a, oy + 0.423b).
        float angle = frac * 205.0f;

        float x = (float) (a * cosDegrees(angle)) + ox;

        float dx = x - ox;

        double bSquared = b * b;
        float y = (float) Math.sqrt(bSquared - dx * dx * bSquared / (a * a));

        if (angle <= 180.0F) {
            return new float[]{x, oy - y};
        } else {
            return new float[]{x, oy + y};
        }
    }

    /**
     * Mirror of the left flap with the angle running from 180° down to -25°: frac 0 gives (ox - a,
     * oy), frac 1 about (ox + 0.906a, oy + 0.423b), below oy once the angle turns negative.
     */
    public final float[] computeRightFlapPoint(float frac, float a, float b, float ox, float oy) {
        float angle = 180.0f - frac * 205.0f;

        // 自变量相对原点的偏差值
        float dx = (float) (a * cosDegrees(angle));

        float y = (float) Math.sqrt(b * b - b * b / (a * a) * dx * dx);

        if (angle >= 0) {
            return new float[]{dx + ox, oy - y};
        } else {
            return new float[]{dx + ox, oy + y};
        }
    }

    /**
     * Converts degrees to radians before Math.cos.
     */
    public final double cosDegrees(float deg) {
        return Math.cos(deg * (Math.PI / 180.0F));
    }

    /**
     * 画上面的顶部····
     */
    public final void drawTopBar(Canvas canvas) {
        // The bar spans topY to topY + topHeight, which onMeasure makes equal to bodyTop, and is
        // drawn over the lid trapezoid from drawTop.
        paint.setColor(bottomColor);
        float ox = topLeft;
        float oy = topY;
        canvas.drawRect(ox, oy, topRight, oy + topHeight, paint);
    }

    /**
     * 绘制盒子底部的线
     */
    public final void drawCenterLine(Canvas canvas) {
        // Both line draws set their own stroke width on the shared paint.
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth);
        canvas.drawLine(bodyLeft, bodyBottom, bodyRight, bodyBottom, paint);
    }

    /**
     * 绘制盖子
     */
    public final void drawFlaps(Canvas canvas) {
        // Values above 1 are clamped, so the flaps stop at 205°.
        float frac = Math.min(progress, 1.0f);
        if (leftFlapPath == null) {
            leftFlapPath = new Path();
            rightFlapPath = new Path();
        }
        paint.setColor(flapColor);
        leftFlapPath.reset();
        rightFlapPath.reset();
        float ox = bodyLeft;
        float oy = bodyTop;
        // Each flap is a quadrilateral: hinge at the body corner, a tip on the body-width ellipse,
        // a tip on the lid-width ellipse around the lid corner, then the lid corner.
        leftFlapPath.moveTo(ox, oy);
        float[] lineToPoint = computeLeftFlapPoint(frac, flapRadiusX, flapRadiusY, ox, oy);
        leftFlapPath.lineTo(lineToPoint[0], lineToPoint[1]);
        lineToPoint = computeLeftFlapPoint(frac, topRadiusX, topRadiusY, topLeft, topY);
        leftFlapPath.lineTo(lineToPoint[0], lineToPoint[1]);
        leftFlapPath.lineTo(topLeft, topY);
        leftFlapPath.close();
        canvas.drawPath(leftFlapPath, paint);

        // 右边的盖子·
        ox = bodyRight;
        // oy is still bodyTop; only the x origin moves to the right body edge.
        rightFlapPath.moveTo(ox, oy);
        lineToPoint = computeRightFlapPoint(frac, flapRadiusX, flapRadiusY, ox, oy);
        rightFlapPath.lineTo(lineToPoint[0], lineToPoint[1]);
        lineToPoint = computeRightFlapPoint(frac, topRadiusX, topRadiusY, topRight, topY);
        rightFlapPath.lineTo(lineToPoint[0], lineToPoint[1]);
        rightFlapPath.lineTo(topRight, topY);
        rightFlapPath.close();
        canvas.drawPath(rightFlapPath, paint);
    }

    /**
     * 绘制盒子
     */
    public final void drawBody(Canvas canvas) {
        // Drawn after drawBoxes in onDraw, so the body hides any part of the icons below bodyTop.
        paint.setColor(bodyColor);
        canvas.drawRect(bodyLeft, bodyTop, bodyRight, bodyBottom, paint);
    }


    /**
     * 绘制中间的缝隙
     */
    public final void drawCenterSeam(Canvas canvas) {
        // The seam shows only while the lid is fully closed; any nonzero progress hides it.
        if (progress != 0.0f) {
            return;
        }
        paint.setColor(bottomColor);
        paint.setStrokeWidth(1.0f);

        float startX = (float) getMeasuredWidth() / 2.0f;
        canvas.drawLine(startX, topY, startX, bodyTop, paint);
    }

    // ---------------------- override methods --------------------

    @Override
    public void onDraw(Canvas canvas) {
        // 盒子的阴影部分
        drawShadow(canvas);
        // 绘制盒子上方部分·
        drawTop(canvas);
        drawTopBar(canvas);
        drawFlaps(canvas);
        drawCenterSeam(canvas);
        // Icons go after the lid and flaps but before the body, center line and logo, which paint
        // over them.
        drawBoxes(canvas);
        drawBody(canvas);
        drawCenterLine(canvas);
        drawLogo(canvas);
    }

    /**
     * Recomputes all coordinates on every measure pass; BoxItems, once created, keeps the values
     * of its first build.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 预先计算各个坐标

        int sw = getMeasuredWidth();
        int sh = getMeasuredHeight();

        // Stacks up from the bottom: a 300 px tall view with bottomMargin 20, bodyHeight 100 and
        // topHeight 30 gives bodyBottom 280, bodyTop 180, topY 150.
        bodyBottom = sh - bottomMargin;
        bodyTop = bodyBottom - this.bodyHeight;
        topY = bodyTop - this.topHeight;

        // A 400 px view with bodyWidth 200 gives bodyLeft 100 and bodyRight 300.
        bodyLeft = (sw - bodyWidth) / 2.0f;
        bodyRight = (sw + bodyWidth) / 2.0f;
        topLeft = (sw - topWidth) / 2.0f;
        topRight = (sw + topWidth) / 2.0f;

        flapRadiusX = bodyWidth / 2.0F;
        flapRadiusY = (float) (bodyWidth / 2.0F * cosDegrees(15.0F));
        topRadiusX = topWidth / 2.0F;
        topRadiusY = (float) (topWidth / 2.0F * cosDegrees(15.0F));
    }

    /**
     * 绘制盒子的阴影部分
     */
    public final void drawShadow(Canvas canvas) {
        paint.setColor(shadowColor);
        // Integer division truncates the left and right edges to whole pixels before they become
        // floats.
        RectF oval = new RectF(
            (getMeasuredWidth() - shadowWidth) / 2,
            getMeasuredHeight() - shadowHeight,
            (getMeasuredWidth() + shadowWidth) / 2,
            getMeasuredHeight());
        canvas.drawOval(oval, paint);
    }

    /**
     * 绘制盒子上方部分·
     */
    public final void drawTop(Canvas canvas) {
        // The path is allocated once and rebuilt every frame from the current coordinates.
        if (topPath == null) {
            topPath = new Path();
        }
        topPath.reset();
        topPath.moveTo(bodyLeft, bodyTop);
        topPath.lineTo(topLeft, topY);
        topPath.lineTo(topRight, topY);
        topPath.lineTo(bodyRight, bodyTop);
        topPath.close();
        paint.setColor(topColor);
        canvas.drawPath(topPath, paint);
    }

    /**
     * 绘制各个盒子
     */
    public final void drawBoxes(Canvas canvas) {
        // Built before the early return, so the first frame creates the curves even while icons
        // are hidden.
        if (boxItems == null) {
            boxItems = new BoxItems();
        }
        // Zero is both the initial state and what resetBoxes restores.
        if (boxProgress == 0.0f) {
            return;
        }
        for (int i = 0; i < getTextHolder().boxes.length; ++i) {
            // 盒子的坐标先后移动
            float[] point = boxItems.boxes[i].getCurvePoint(boxProgress);
            point = offsetPoint(i, point);
            canvas.drawBitmap(getTextHolder().boxes[i], point[0], point[1] + boxOffsets[i], paint);
        }
    }

    /**
     * 绘制 logo
     */
    public final void drawLogo(Canvas canvas) {
        // Cached on the holder, so for the shared default set the logo is decoded once for all
        // such views.
        if (getTextHolder().logo == null) {
            getTextHolder().logo = BitmapFactory.decodeResource(getResources(), R.mipmap.all_refresh_talnolor_ic);
        }
        Bitmap logo = getTextHolder().logo;
        // Centered horizontally in the view and vertically between bodyTop and bodyBottom.
        canvas.drawBitmap(logo, (getMeasuredWidth() - logo.getWidth()) / 2.0F,
            (bodyTop + bodyBottom - logo.getHeight()) / 2.0F, paint);
    }

    public void setProgress(float progress) {
        // Skips a redundant invalidate when the value has not changed.
        if (this.progress == progress) {
            return;
        }
        this.progress = progress;
        invalidate();
    }

    /**
     * Takes effect on the next draw; no invalidate is issued here.
     */
    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void stopLoop() {
        // cancel stops the offsets where they are, and the invalidate below redraws the icons
        // there.
        if (loopAnimator != null && loopAnimator.isRunning()) {
            loopAnimator.cancel();
        }
        invalidate();
    }

    public void resetBoxes() {
        // Only hides the icons; a running progressAnimator sets boxProgress again on its next
        // update.
        boxProgress = 0.0f;
        invalidate();
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // The numeric indices are positions in the R.styleable.BoxRefreshView array, so each field
        // depends on that array's attribute order; missing attributes fall back to 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BoxRefreshView);
        bodyWidth = a.getDimensionPixelSize(7, 0);
        topWidth = a.getDimensionPixelSize(1, 0);
        bodyHeight = a.getDimensionPixelSize(8, 0);
        topHeight = a.getDimensionPixelSize(9, 0);
        bodyColor = a.getColor(6, 0);
        topColor = a.getColor(14, 0);
        flapColor = a.getColor(5, 0);
        lineColor = a.getColor(2, 0);
        bottomColor = a.getColor(0, 0);
        shadowColor = a.getColor(13, 0);
        bottomMargin = a.getDimensionPixelSize(4, 0);
        lineWidth = a.getDimensionPixelSize(3, 0);
        shadowWidth = a.getDimensionPixelSize(11, 0);
        shadowHeight = a.getDimensionPixelSize(10, 0);
        a.recycle();
    }

    public final void initAnimators() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Runs 0 to 1 over 400 ms under an accelerate-decelerate interpolator, feeding
        // boxProgress.
        progressAnimator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(400);
        // 盒子上下运动的原始路径
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator anim) {
                float progress = (Float) anim.getAnimatedValue();
                boxProgress = progress;
                invalidate();
            }
        });
        // When the icons finish their move the bobbing loop begins.
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                startLoop();
            }
        });
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());


        // Each holder name must match the key read back in the update listener; end values are
        // pixel offsets, positive meaning down on the canvas.
        PropertyValuesHolder holderHao = PropertyValuesHolder.ofInt("hao", 0, 2);
        PropertyValuesHolder holderDe = PropertyValuesHolder.ofInt("de", 0, -2);
        PropertyValuesHolder holderSheng = PropertyValuesHolder.ofInt("sheng", 0, 3);
        PropertyValuesHolder holderHuo = PropertyValuesHolder.ofInt("huo", 0, -2);
        PropertyValuesHolder holderMei = PropertyValuesHolder.ofInt("mei", 0, 3);
        PropertyValuesHolder holderNa = PropertyValuesHolder.ofInt("na", 0, -3);
        PropertyValuesHolder holderMe = PropertyValuesHolder.ofInt("me", 0, 2);
        PropertyValuesHolder holderGui = PropertyValuesHolder.ofInt("gui", 0, -2);

        // All eight offsets share one 300 ms cycle, so the icons bob in sync with alternating
        // directions.
        loopAnimator = ValueAnimator
            .ofPropertyValuesHolder(holderHao, holderDe, holderSheng, holderHuo, holderMei, holderNa, holderMe,
                holderGui)
            .setDuration(300);
        loopAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator anim) {
                boxOffsets[0] = (Integer) anim.getAnimatedValue("hao");
                boxOffsets[1] = (Integer) anim.getAnimatedValue("de");
                boxOffsets[2] = (Integer) anim.getAnimatedValue("sheng");
                boxOffsets[3] = (Integer) anim.getAnimatedValue("huo");
                boxOffsets[4] = (Integer) anim.getAnimatedValue("mei");
                boxOffsets[5] = (Integer) anim.getAnimatedValue("na");
                boxOffsets[6] = (Integer) anim.getAnimatedValue("me");
                boxOffsets[7] = (Integer) anim.getAnimatedValue("gui");
                invalidate();
            }
        });
        // -1 is ValueAnimator.INFINITE; with the default restart mode each cycle jumps back to 0
        // until stopLoop cancels it.
        loopAnimator.setRepeatCount(-1 /* LOOP FOREVER */);
    }

    public ValueAnimator loopAnimator;
    public ValueAnimator progressAnimator;

    public void startProgressAnimation() {
        // A call during the move is ignored, so it does not restart from 0 midway.
        if (progressAnimator.isRunning()) {
            return;
        }
        progressAnimator.start();
    }

    public void startLoop() {
        // Called from progressAnimator's end listener as well as directly.
        loopAnimator.start();
    }

    public void useWhiteTheme() {
        // Sets the flag only, with no invalidate; curves already built in BoxItems keep the widths
        // of the earlier set.
        whiteMode = true;
    }

    public static int[] getWhiteIconIds() {
        return WHITE_ICON_IDS;
    }

    public static int[] getIconIds() {
        return ICON_IDS;
    }

    /**
     * Static accessors read by the BoxItems constructor.
     */
    public static boolean isWhiteMode(BoxRefreshView boxRefreshView) {
        return boxRefreshView.whiteMode;
    }

    public static float getBodyTop(BoxRefreshView boxRefreshView) {
        return boxRefreshView.bodyTop;
    }

    /**
     * Returns the live array, so writes through it show on the next draw.
     */
    public static int[] getBoxOffsets(BoxRefreshView boxRefreshView) {
        return boxRefreshView.boxOffsets;
    }

    /**
     * Assigns without invalidating, so the caller must trigger a redraw; returns the assigned
     * value.
     */
    public static float setBoxProgress(BoxRefreshView view, float value) {
        return view.boxProgress = value;
    }
}
