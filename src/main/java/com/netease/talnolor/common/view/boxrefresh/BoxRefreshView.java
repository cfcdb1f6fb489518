/*
 * Draws an animated box made of a shadow oval, a top face, a back band, two flaps whose swing
 * follows progress, a front face with a bottom line and logo, and eight bitmaps placed along
 * ParabolicTrajectory paths. onMeasure derives every face coordinate from the XML sizes and onDraw
 * reads them, so nothing is positioned before the first measure. setProgress moves the flaps
 * directly. startLoading runs progressAnimator, which pushes animValue from 0 to 1 along the
 * bitmap paths and then starts the endlessly repeating iconAnimator, which bobs each bitmap
 * vertically through frameOffsets. Bitmaps come from a FrameBitmaps holder: either a per-view
 * white set or one static set shared by every view that does not switch to the local holder.
 */
package com.netease.talnolor.common.view.boxrefresh;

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

import com.netease.yxabstract.R;

import app.motion.ParabolicTrajectory;

public class BoxRefreshView extends View {
    /**
     * Chooses between ownTextHolder (white icons) and the static shared holder on every draw;
     * BoxLayouts reads it only once, when first built, to measure icon widths.
     */
    public boolean useLocalHolder = false;

    /**
     * Field initializers run after the View constructor has stored the context, so getContext()
     * works here; the white set is decoded for every instance whether or not useLocalHolder is
     * later set.
     */
    public final FrameBitmaps ownTextHolder = new FrameBitmaps(getContext(), true);
    /**
     * Static and created lazily by getSharedTextHolder with the context of the first view that
     * needs it; every view using normal icons then draws the same bitmaps.
     */
    public static FrameBitmaps sharedTextHolder = null;

    /**
     * Creates only paint and the animators; no attributes are read, so all sizes and colours stay
     * 0.
     */
    public BoxRefreshView(Context context) {
        super(context);
        initAnimators();
    }

    /**
     * Loading progress from 0 to 1, written by progressAnimator; at 0 drawFrames draws nothing.
     */
    public float animValue = 0;

    /**
     * 按帧序号微调各帧的绘制位置
     */

    public final float[] adjustFrameOffset(int index, float[] offset) {
        // Returns an array as long as offset with only the first two slots filled, adding raw
        // pixel nudges to the trajectory point: index 0 is unchanged, 1 to 3 shift x, 4 to 6 shift
        // y, 7 shifts both. Example: index 7 with {100, 50} gives {108, 60}.
        float[] result = new float[offset.length];
        float x = offset[0];
        float y = offset[1];
        if (index == 1) {
            x -= 5;
        }
        if (index == 2) {
            x += 3;
        }
        if (index == 3) {
            x += 11;
        }
        if (index == 4) {
            y += 10;
        }
        if (index == 5) {
            y += 10;
        }
        if (index == 6) {
            y += 16;
        }
        if (index == 7) {
            y += 10;
            x += 8;
        }

        result[0] = x;
        result[1] = y;
        return result;
    }

    /**
     * Vertical pixel offsets written by iconAnimator and added to bitmap i's y in drawFrames; the
     * index order matches normalIconIds.
     */
    public int[] frameOffsets = new int[8];

    /**
     * Point on an ellipse with semi-axes motionWidth and motionHeight around (centerX, centerY),
     * at angle progress × 205 degrees from the +x side. The ellipse equation yields motionHeight ×
     * |sin angle|, so the sign comes from the angle. Example: progress 0 gives (centerX +
     * motionWidth, centerY); 0.5 gives angle 102.5 and x ≈ centerX − 0.22 × motionWidth.
     */
    public final float[] frontEdgePoint(float progress, float motionWidth, float motionHeight,
                                        float centerX, float centerY) {
        float angle = progress * 205;
        float x = (float) (motionWidth * cosDegrees(angle)) + centerX;
        double heightSquare = motionHeight * motionHeight;
        float y = (float) Math.sqrt(heightSquare - (x - centerX) * (x - centerX) * heightSquare / (motionWidth * motionWidth));
        // Up to 180 degrees the point is above the centre; beyond that it sweeps up to 25 degrees
        // below it.
        if (angle <= 180) {
            return new float[]{x, centerY - y};
        }
        return new float[]{x, y + centerY};
    }

    /**
     * Mirror of frontEdgePoint for the right flap: the angle runs from 180 down to −25, so at
     * progress 0 the point lies motionWidth left of centerX, and at 1 it is 25 degrees below the
     * centre on the right.
     */
    public final float[] backEdgePoint(float progress, float motionWidth, float motionHeight,
                                       float centerX, float centerY) {
        float angle = 180 - progress * 205;
        float x = (float) (motionWidth * cosDegrees(angle));
        float y = (float) Math.sqrt(motionHeight * motionHeight - motionHeight * motionHeight / (motionWidth * motionWidth) * x * x);
        if (angle >= 0) {
            return new float[]{x + centerX, centerY - y};
        }
        return new float[]{x + centerX, centerY + y};
    }

    /**
     * Bottom edge is backTop + heightDelta, which equals frontTop, so the band fills exactly the
     * gap between the back edge and the front face.
     */
    public final void drawBackBox(Canvas canvas) {
        paint.setColor(backColor);
        canvas.drawRect(backLeft, backTop, backRight, backTop + heightDelta, paint);
    }

    /**
     * Sets its own stroke width because paint is shared and drawCenterLine leaves it at 1.
     */
    public final void drawBottomLine(Canvas canvas) {
        paint.setColor(bottomColor);
        paint.setStrokeWidth(bottomLineHeight);
        canvas.drawLine(frontLeft, frontBottom, frontRight, frontBottom, paint);
    }

    public float progress = 0;

    public Path leftFacePath, rightFacePath;

    /**
     * Each flap is a quadrilateral from the front hinge to its swinging front point, then the
     * swinging back point, then the back hinge. Progress is capped at 1 so the angle never passes
     * 205 degrees. At progress 0 the front points land on frontLeft + frontWidth/2 and frontRight
     * − frontWidth/2, both the horizontal centre, so the flaps meet there.
     */
    public final void drawSideFaces(Canvas canvas) {
        float progressCut = Math.min(progress, 1f);
        // The paths are created once and reused; reset clears the previous frame's outline.
        if (leftFacePath == null) {
            leftFacePath = new Path();
            rightFacePath = new Path();
        }
        paint.setColor(coverColor);

        leftFacePath.reset();
        rightFacePath.reset();

        // left
        {
            leftFacePath.moveTo(frontLeft, frontTop);
            // leftFrontPoint
            float[] leftFrontPoint = frontEdgePoint(progressCut, frontEdgeX, frontEdgeY, frontLeft, frontTop);
            leftFacePath.lineTo(leftFrontPoint[0], leftFrontPoint[1]);
            // leftBackPoint
            float[] leftBackPoint = frontEdgePoint(progressCut, backEdgeX, backEdgeY, backLeft, backTop);
            leftFacePath.lineTo(leftBackPoint[0], leftBackPoint[1]);
            leftFacePath.lineTo(backLeft, backTop);
            leftFacePath.close();
        }
        // right
        {
            rightFacePath.moveTo(frontRight, frontTop);
            float[] rightFrontPoint = backEdgePoint(progressCut, frontEdgeX, frontEdgeY, frontRight, frontTop);
            rightFacePath.lineTo(rightFrontPoint[0], rightFrontPoint[1]);
            float[] rightBackPoint = backEdgePoint(progressCut, backEdgeX, backEdgeY, backRight, backTop);
            rightFacePath.lineTo(rightBackPoint[0], rightBackPoint[1]);
            rightFacePath.lineTo(backRight, backTop);
            rightFacePath.close();
        }

        canvas.drawPath(leftFacePath, paint);
        canvas.drawPath(rightFacePath, paint);
    }

    public final void drawFrontFace(Canvas canvas) {
        paint.setColor(frontColor);
        canvas.drawRect(frontLeft, frontTop, frontRight, frontBottom, paint);
    }

    /**
     * Draws the seam between the closed flaps only while progress is exactly 0; any opening hides
     * it.
     */
    public final void drawCenterLine(Canvas canvas) {
        if (progress != 0) {
            return;
        }
        paint.setColor(backColor);
        paint.setStrokeWidth(1);
        canvas.drawLine(getMeasuredWidth() / 2f, backTop, getMeasuredWidth() / 2f, frontTop, paint);
    }

    /**
     * Built lazily in drawFrames because it needs getMeasuredWidth and frontTop; it is never
     * rebuilt, so later size changes do not move the trajectories.
     */
    public BoxLayouts boxLayouts;

    /**
     * The only constructor that reads XML sizes and colours.
     */
    public BoxRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimators();
        readAttributes(context, attrs);
    }

    /**
     * Every attribute defaults to 0, so a missing dimension collapses that part of the box and a
     * missing colour draws transparent.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BoxRefreshView);
        frontWidth = array.getDimensionPixelSize(R.styleable.BoxRefreshView_box_front_width, 0);
        backWidth = array.getDimensionPixelSize(R.styleable.BoxRefreshView_box_back_width, 0);
        boxHeight = array.getDimensionPixelSize(R.styleable.BoxRefreshView_box_height, 0);
        heightDelta = array.getDimensionPixelSize(R.styleable.BoxRefreshView_box_height_delta, 0);
        frontColor = array.getColor(R.styleable.BoxRefreshView_box_front_color, 0);
        sideColor = array.getColor(R.styleable.BoxRefreshView_box_side_color, 0);
        coverColor = array.getColor(R.styleable.BoxRefreshView_box_cover_color, 0);
        bottomColor = array.getColor(R.styleable.BoxRefreshView_box_bottom_color, 0);
        backColor = array.getColor(R.styleable.BoxRefreshView_box_back_color, 0);
        shadowColor = array.getColor(R.styleable.BoxRefreshView_box_shadow_color, 0);
        bottomOffset = array.getDimensionPixelSize(R.styleable.BoxRefreshView_box_bottom_offset, 0);
        bottomLineHeight = array.getDimensionPixelSize(R.styleable.BoxRefreshView_box_bottom_line_height, 0);
        ovalWidth = array.getDimensionPixelSize(R.styleable.BoxRefreshView_box_oval_width, 0);
        ovalHeight = array.getDimensionPixelSize(R.styleable.BoxRefreshView_box_oval_height, 0);

        array.recycle();
    }

    public int bottomColor;

    public int bottomLineHeight;
    public int sideColor;
    public int frontColor;
    public int shadowColor;
    /**
     * Used for both the back band and the centre seam.
     */
    public int backColor;
    /**
     * 侧面
     */
    public int coverColor;

    public Path topFacePath;
    /**
     * Size of the shadow oval, which sits centred on the bottom edge of the view.
     */
    public int ovalWidth;
    public int ovalHeight;

    /**
     * Must run before the first draw, because it creates the shared paint as well as both
     * animators.
     */
    public final void initAnimators() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressAnimator = ValueAnimator.ofFloat(0, 1);
        progressAnimator.setDuration(400);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animValue = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                startIconAnimation();
            }
        });
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // Eight int holders, one per bitmap, each ramping from 0 to a ±2 or ±3 pixel target over
        // 300 ms. With infinite repeat in the default restart mode, each bitmap moves to its
        // target and jumps back to 0 every cycle. The names must match the getAnimatedValue keys
        // below.
        iconAnimator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofInt("hao", 0, 2),
                PropertyValuesHolder.ofInt("de", 0, -2),
                PropertyValuesHolder.ofInt("sheng", 0, 3),
                PropertyValuesHolder.ofInt("huo", 0, -2),
                PropertyValuesHolder.ofInt("mei", 0, 3),
                PropertyValuesHolder.ofInt("na", 0, -3),
                PropertyValuesHolder.ofInt("me", 0, 2),
                PropertyValuesHolder.ofInt("gui", 0, -2)
        );
        iconAnimator.setDuration(300);
        iconAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                frameOffsets[0] = (int) animation.getAnimatedValue("hao");
                frameOffsets[1] = (int) animation.getAnimatedValue("de");
                frameOffsets[2] = (int) animation.getAnimatedValue("sheng");
                frameOffsets[3] = (int) animation.getAnimatedValue("huo");
                frameOffsets[4] = (int) animation.getAnimatedValue("mei");
                frameOffsets[5] = (int) animation.getAnimatedValue("na");
                frameOffsets[6] = (int) animation.getAnimatedValue("me");
                frameOffsets[7] = (int) animation.getAnimatedValue("gui");

                invalidate();
            }
        });
        // Keeps running until cancelIconAnimation cancels it.
        iconAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public ValueAnimator progressAnimator;
    public ValueAnimator iconAnimator;

    public Paint paint;
    /**
     * bottomOffset lifts the front face above the view's bottom edge, boxHeight is the front face
     * height, and heightDelta is how far backTop sits above frontTop.
     */
    public int bottomOffset;
    public int boxHeight;
    public int heightDelta;

    public final void drawTopFace(Canvas canvas) {
        // Allocated once on the first draw and rebuilt each frame from the current bounds.
        if (topFacePath == null) {
            topFacePath = new Path();
        }
        topFacePath.reset();
        // Trapezoid joining the front top edge to the back top edge; with heightDelta 0 it
        // flattens into a line.
        topFacePath.moveTo(frontLeft, frontTop);
        topFacePath.lineTo(backLeft, backTop);
        topFacePath.lineTo(backRight, backTop);
        topFacePath.lineTo(frontRight, frontTop);
        topFacePath.close();
        paint.setColor(sideColor);
        canvas.drawPath(topFacePath, paint);
    }

    public final void drawShadow(Canvas canvas) {
        paint.setColor(shadowColor);
        // The left and right edges use integer division, so an odd width difference loses half a
        // pixel.
        canvas.drawOval(new RectF((getMeasuredWidth() - ovalWidth) / 2,
                getMeasuredHeight() - ovalHeight,
                (getMeasuredWidth() + ovalWidth) / 2,
                getMeasuredHeight()
        ), paint);
    }

    /**
     * Bitmap i is placed at its trajectory point for animValue, nudged by adjustFrameOffset, then
     * lowered by frameOffsets[i]. The method creates boxLayouts before the animValue check, so the
     * first draw after measure fixes the layout.
     */
    public final void drawFrames(Canvas canvas) {
        if (boxLayouts == null) {
            boxLayouts = new BoxLayouts();
        }
        if (animValue == 0) {
            return;
        }
        // The frame count comes from the holder's array; boxes and frameOffsets are also 8 long,
        // so all three must stay the same size.
        int frameCount = getTextHolder().frameBitmaps.length;
        for (int displayFrameIndex = 0; displayFrameIndex < frameCount; displayFrameIndex++) {
            float[] displayPosition = adjustFrameOffset(
                    displayFrameIndex,
                    boxLayouts.boxes[displayFrameIndex].pointAt(animValue));
            canvas.drawBitmap(
                    getTextHolder().frameBitmaps[displayFrameIndex],
                    displayPosition[0], displayPosition[1] + frameOffsets[displayFrameIndex],
                    paint);
        }
    }

    public final void drawLogo(Canvas canvas) {
        // The logo is decoded on first use into whichever holder is active, so the shared and
        // local holders each cache their own copy.
        if (getTextHolder().logoBitmap == null) {
            getTextHolder().logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.all_refresh_talnolor_ic);
        }
        Bitmap logo = getTextHolder().logoBitmap;
        // x centres the logo in the view; y centres it on the front face, midway between frontTop
        // and frontBottom.
        canvas.drawBitmap(
                logo,
                (getMeasuredWidth() - logo.getWidth()) / 2f,
                ((frontTop + frontBottom) - logo.getHeight()) / 2f,
                paint
        );
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Painter's order: later calls cover earlier ones. Frames come before the front face so
        // the face hides the parts still inside the box, and the logo goes on top.
        drawShadow(canvas);
        drawTopFace(canvas);
        drawBackBox(canvas);
        drawSideFaces(canvas);
        drawCenterLine(canvas);
        drawFrames(canvas);
        drawFrontFace(canvas);
        drawBottomLine(canvas);
        drawLogo(canvas);
    }

    /**
     * Converts degrees to radians for Math.cos.
     */
    public final double cosDegrees(float angle) {
        return Math.cos(angle * (Math.PI / 180));
    }

    /**
     * Semi-axes of the flap ellipses: X is half the face width and Y is X × cos 15°, about 0.966 ×
     * X, both set in onMeasure.
     */
    public float frontEdgeX;
    public float frontEdgeY;

    public float backEdgeX;
    public float backEdgeY;

    public int backWidth;

    public float frontTop;
    public float frontLeft;
    public float frontRight;
    public int frontWidth;

    public float frontBottom;

    /**
     * 背面盒子的矩形参数
     */
    public float backLeft;
    public float backTop;

    public float backRight;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 盒子为水平居中显示
        // 盒子的其他参数为外部参数，直接读取即可
        // 偏移参数：以底部为参考
        int centerX = getMeasuredWidth();
        int centerY = getMeasuredHeight();
        // 正面盒子的矩形参数
        frontLeft = (centerX - frontWidth) / 2f;
        frontRight = (centerX + frontWidth) / 2f;
        frontBottom = centerY - bottomOffset;
        frontTop = frontBottom - boxHeight;
        // 背面盒子的矩形参数
        backTop = frontTop - heightDelta;
        backLeft = (centerX - backWidth) / 2f;
        backRight = (centerX + backWidth) / 2f;

        frontEdgeX = frontWidth / 2f;
        frontEdgeY = (float) (frontEdgeX * cosDegrees(15));
        backEdgeX = backWidth / 2f;
        backEdgeY = (float) (backEdgeX * cosDegrees(15));
    }

    /**
     * Drives the flap angle directly; an equal value skips the redraw, and values above 1 are
     * accepted but drawSideFaces caps them at 1.
     */
    public void setProgress(float progress) {
        if (this.progress == progress) {
            return;
        }
        this.progress = progress;
        invalidate();
    }

    /**
     * Ignored while a run is active; otherwise animValue restarts from 0, and the bobbing restarts
     * when the run ends.
     */
    public void startLoading() {
        if (progressAnimator.isRunning()) {
            return;
        }
        progressAnimator.start();
    }

    public void startIconAnimation() {

        iconAnimator.start();
    }

    /**
     * Stops the bobbing but leaves frameOffsets at their last values, so the bitmaps keep their
     * current shift.
     */
    public void cancelIconAnimation() {
        if (iconAnimator != null && iconAnimator.isRunning()) {
            iconAnimator.cancel();
        }
        invalidate();
    }

    private FrameBitmaps getTextHolder() {
        return useLocalHolder ? ownTextHolder : getSharedTextHolder(getContext());
    }

    /**
     * Creates the static holder once; later calls return it whatever context they pass.
     */
    public final FrameBitmaps getSharedTextHolder(Context context) {
        if (sharedTextHolder == null) {
            sharedTextHolder = new FrameBitmaps(context, false);
        }
        return sharedTextHolder;
    }

    /**
     * Holds the eight frame bitmaps, decoded eagerly in the constructor, and the logo, which
     * drawLogo decodes later.
     */
    public static class FrameBitmaps {
        public Bitmap[] frameBitmaps = new Bitmap[8];
        public Bitmap logoBitmap;

        public FrameBitmaps(Context context, boolean useLocalHolder) {
            Resources res = context.getResources();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            int[] resIds;
            // The flag picks the white set for a local holder and the normal set for the shared
            // one; both arrays list the same eight frames in the same order.
            if (useLocalHolder) {
                resIds = whiteIconIds;
            } else {
                resIds = normalIconIds;
            }
            for (int i = 0; i < resIds.length; i++) {
                frameBitmaps[i] = BitmapFactory.decodeResource(res, resIds[i], options);
            }
        }
    }

    /**
     * Hides the bitmaps by returning animValue to 0; neither animator is stopped here.
     */
    public void reset() {
        animValue = 0;
        invalidate();
    }

    /**
     * Bitmap lookup follows the new value on the next draw, but BoxLayouts keeps the widths from
     * the set chosen when it was built.
     */
    public void setUseLocalHolder(boolean useLocalHolder) {
        this.useLocalHolder = useLocalHolder;
    }

    public void enableLocalHolder() {
        this.useLocalHolder = true;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public static final int[] normalIconIds = {
            R.mipmap.all_ic_refresh_hao,
            R.mipmap.all_ic_refresh_de,
            R.mipmap.all_ic_refresh_sheng,
            R.mipmap.all_ic_refresh_huo,
            R.mipmap.all_ic_refresh_mei,
            R.mipmap.all_ic_refresh_na,
            R.mipmap.all_ic_refresh_me,
            R.mipmap.all_ic_refresh_gui
    };

    public static final int[] whiteIconIds = {
            R.mipmap.all_ic_refresh_hao_white,
            R.mipmap.all_ic_refresh_de_white,
            R.mipmap.all_ic_refresh_sheng_white,
            R.mipmap.all_ic_refresh_huo_white,
            R.mipmap.all_ic_refresh_mei_white,
            R.mipmap.all_ic_refresh_na_white,
            R.mipmap.all_ic_refresh_me_white,
            R.mipmap.all_ic_refresh_gui_white
    };

    /**
     * Inner class because its constructor reads the view's resources, measured width, frontTop and
     * useLocalHolder.
     */
    public class BoxLayouts {

        public BoxLayouts() {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The same options object is reused, so each decode below overwrites outWidth before
            // that iteration reads it; no pixel memory is allocated.
            options.inJustDecodeBounds = true;
            // Per-frame pixel positions from dimension resources, in the same order as the icon
            // arrays.
            float[][] offsets = {
                    {
                            getResources().getDimensionPixelSize(R.dimen.box_hao_left),
                            getResources().getDimensionPixelSize(R.dimen.box_hao_top)
                    },
                    {
                            getResources().getDimensionPixelSize(R.dimen.box_de_left),
                            getResources().getDimensionPixelSize(R.dimen.box_de_top)
                    },
                    {
                            getResources().getDimensionPixelSize(R.dimen.box_sheng_left),
                            getResources().getDimensionPixelSize(R.dimen.box_sheng_top)
                    },
                    {
                            getResources().getDimensionPixelSize(R.dimen.box_huo_left),
                            getResources().getDimensionPixelSize(R.dimen.box_huo_top)
                    },
                    {
                            getResources().getDimensionPixelSize(R.dimen.box_mei_left),
                            getResources().getDimensionPixelSize(R.dimen.box_mei_top)
                    },
                    {
                            getResources().getDimensionPixelSize(R.dimen.box_na_left),
                            getResources().getDimensionPixelSize(R.dimen.box_na_top)
                    },
                    {
                            getResources().getDimensionPixelSize(R.dimen.box_me_left),
                            getResources().getDimensionPixelSize(R.dimen.box_me_top)
                    },
                    {
                            getResources().getDimensionPixelSize(R.dimen.box_gui_left),
                            getResources().getDimensionPixelSize(R.dimen.box_gui_top)
                    },
            };

            int[] ids;
            if (useLocalHolder) {
                ids = whiteIconIds;
            } else {
                ids = normalIconIds;
            }

            for (int i = 0; i < normalIconIds.length; i++) {
                // 只解码尺寸，用于水平居中
                BitmapFactory.decodeResource(getResources(), ids[i], options);
                // Each trajectory receives the frame's dimension offset and a point at frontTop
                // whose x centres that bitmap in the view.
                boxes[i] = new ParabolicTrajectory(
                        offsets[i][0], offsets[i][1],
                        (getMeasuredWidth() - options.outWidth) / 2f, frontTop);
            }
        }

        public ParabolicTrajectory[] boxes = new ParabolicTrajectory[8];

    }
}
