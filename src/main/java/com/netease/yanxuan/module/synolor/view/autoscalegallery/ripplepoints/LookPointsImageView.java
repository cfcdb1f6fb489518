/*
 * Shows a look picture scaled to fit the screen area below the status bar and places a
 * BasePointItemView at each of its tag positions. setData rebuilds everything: it clears old views
 * and pending callbacks, adds the image, converts each tag's coordinates into a margin from the
 * image's top-left corner, and flips points that face left. A click on the image toggles the
 * shared playing flag; while it is set, a main-thread runnable grows every point's ripple every 50
 * ms and the tag panels are hidden, and when it is cleared the callbacks are removed and the
 * panels are shown again. The attach and detach callbacks pause and resume the runnable so it
 * never runs while the view is off screen.
 */
package com.netease.yanxuan.module.synolor.view.autoscalegallery.ripplepoints;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.synolor.FindLookVO;
import com.netease.talnolor.httptask.synolor.FindTagVO;

import app.track.ClickHookAspect;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.util.ViewMeasureUtil;
import app.util3.CollectionUtils;

import ui.image.ImageLoadHelper;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

/**
 * 带标签点的图片控件，点击图片切换标签点的波纹动画与标签内容的显示
 */
public class LookPointsImageView extends RelativeLayout implements View.OnClickListener {
    public LookPointsImageView(@NonNull Context context) {
        super(context);
    }

    public LookPointsImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LookPointsImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Filled by setData in tag order and read by the ripple runnable and the click toggle.
     */
    public List<BasePointItemView> pointViews = new ArrayList<>();
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Keeps the image's aspect ratio inside the usable area. Example: a 1080 by 1920 area and a
     * 750 by 1000 image give s1 about 1.78 and s2 about 1.33, so the image fits the width and
     * becomes 1080 by 1440, centred. If either image dimension is 0, the image fills the whole
     * area.
     */
    public final RelativeLayout.LayoutParams buildImageParams(FindLookVO vo) {
        float screenWidth = ScreenUtils2.getScreenWidth();
        float screenHeight = ScreenUtils2.getScreenHeight() - ScreenUtils2.getStatusBarHeight();
        float s1 = screenHeight / screenWidth;//屏幕高宽比
        if (vo.imgHeight != 0 && vo.imgWidth != 0) {
            float s2 = vo.imgHeight * 1f / vo.imgWidth;
            if (s1 > s2) {//按宽度自适应
                screenHeight = (int) (s2 * screenWidth);
            } else {//按高度自适应
                screenWidth = (int) (screenHeight / s2);
            }
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) screenWidth, (int) screenHeight);
        params.addRule(CENTER_IN_PARENT);
        return params;
    }

    /**
     * Repeats the sizing in buildImageParams to find where the image starts on screen. With the
     * example above, top is (1920 - 1440) / 2 = 240 and left is 0. A tag at (375, 500) in image
     * pixels gives right = 375 * 1080 / 750 = 540 and bottom = 240 + 500 * 1440 / 1000 = 960.
     * Callers subtract left and top to get the position relative to the image.
     */
    public final Rect computePointRect(FindLookVO vo, FindTagVO tag) {
        float left, right, top, bottom;
        float screenWidth = ScreenUtils2.getScreenWidth();
        float screenHeight = ScreenUtils2.getScreenHeight() - ScreenUtils2.getStatusBarHeight();
        float s1 = screenHeight / screenWidth;//屏幕高宽比
        left = 0;
        top = 0;
        if (vo.imgHeight != 0 && vo.imgWidth != 0) {
            float s2 = vo.imgHeight * 1f / vo.imgWidth;
            if (s1 > s2) {//按宽度自适应
                screenHeight = (int) (s2 * screenWidth);
                top = (ScreenUtils2.getScreenHeight() - ScreenUtils2.getStatusBarHeight() - screenHeight) / 2; //图片上边在屏幕坐标系的最小剪切
            } else {//按高度自适应
                screenWidth = (int) (screenHeight / s2);
                left = (ScreenUtils2.getScreenWidth() - screenWidth) / 2; //图片左边在屏幕坐标系的最小剪切
            }
            right = left + (tag.left * screenWidth / vo.imgWidth);
            bottom = top + (tag.top * screenHeight / vo.imgHeight);
        } else {
            right = tag.left;
            bottom = tag.top;
        }
        // left/top 为图片偏移，right/bottom 为标签点坐标
        Rect rect = new Rect();
        rect.set((int) left, (int) top, (int) right, (int) bottom);
        return rect;
    }

    public void setData(FindLookVO vo) {
        // Resetting views, the list, pending callbacks and the flag together lets the view be
        // bound again without an old ripple runnable still touching removed points.
        removeAllViews();
        pointViews.clear();
        handler.removeCallbacksAndMessages(null);
        playing = false;

        SimpleDraweeView imageView = new SimpleDraweeView(getContext());
        imageView.setId(R.id.gallery_ripple_img_view);
        LayoutParams params = buildImageParams(vo);
        addView(imageView, params);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoadHelper.loadWithFallback(imageView, vo.picUrl, params.width, params.height, 0f, ResourceUtil.getDrawable2(R.mipmap.goods_detail_ic_watermark), ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic), false);

        List<FindTagVO> findTagVOList = vo.findTagVOList;
        if (CollectionUtils.isEmpty(findTagVOList)) {
            return;
        }
        for (FindTagVO tagVO : findTagVOList) {
            BasePointItemView view = new BasePointItemView(getContext());
            RelativeLayout.LayoutParams pointParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            FindTagVO newTag = new FindTagVO();
            // Tag coordinates are in units where the image is 750 wide, so both axes are scaled by
            // imgWidth / 750 into image pixels; for a 750-wide image they are unchanged.
            newTag.left = tagVO.left * vo.imgWidth / 750; //转化屏幕坐标系
            newTag.top = tagVO.top * vo.imgWidth / 750;

            Rect rect = computePointRect(vo, newTag);
            // The margins are measured from the image's corner because the point is aligned to the
            // image's top and left. The small dp offsets move the point up and to the left of the
            // exact tag position, and the clamp keeps margins from going negative near the edges.
            pointParams.setMargins(Math.max(rect.right - rect.left - ResourceUtil.getDimensionPixelSize2(R.dimen.size_3dp), 0),
                    Math.max(rect.bottom - rect.top - ResourceUtil.getDimensionPixelSize2(R.dimen.size_6dp), 0), 0, 0);
            pointParams.addRule(ALIGN_TOP, R.id.gallery_ripple_img_view);
            pointParams.addRule(ALIGN_LEFT, R.id.gallery_ripple_img_view);
            addView(view, pointParams);
            // Binding before adjustPointMargin fills in the price and name text, so the width
            // measured there includes that text.
            view.bindData(vo, tagVO);

            adjustPointMargin(view, tagVO);
            pointViews.add(view);
        }
        // The toggle is only installed when the look has tags; an image without tags has no click
        // handling.
        setOnClickListener(this);
    }

    public final void adjustPointMargin(BasePointItemView view, FindTagVO tagVO) {
        //标签点朝左时，先左移自身宽度再翻转
        if (tagVO.position == 1) {
            LayoutParams params = (LayoutParams) view.getLayoutParams();
            params.setMargins(Math.max(params.leftMargin - ViewMeasureUtil.measureWidth(view, 0) + ResourceUtil.getDimensionPixelSize2(R.dimen.size_20dp), 0), params.topMargin, params.rightMargin, params.bottomMargin);
            view.setLayoutParams(params);
            view.flipViews();
        }
    }

    public static JoinPoint.StaticPart joinPointStaticPart;

    static {
        initJoinPointStaticPart();
    }

    public static void initJoinPointStaticPart() {
        Factory factory = new Factory("LookPointsImageView.java", LookPointsImageView.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.netease.yanxuan.module.synolor.view.autoscalegallery.ripplepoints.LookPointsImageView", "android.view.View", "v", "", "void"), 154);
    }

    public boolean playing;
    /**
     * Reposts itself every 50 ms on the main looper, advancing each point's ripple by one step,
     * until its callbacks are removed.
     */
    public Runnable rippleRunnable = new Runnable() {
        @Override
        public void run() {
            for (BasePointItemView viewm : pointViews) {
                viewm.animateRipple();
            }
            handler.postDelayed(this, 50);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes an animation that was stopped when the view was detached while still playing.
        if (playing) {
            handler.post(rippleRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(rippleRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        tracePointClickAction(Factory.makeJP(joinPointStaticPart, this, this, v));
    }

    private final void tracePointClickAction(final JoinPoint joinPoint) {
        ClickHookAspect.getInstance().onClick(joinPoint);
        // Starting hides every panel, so taps on the points pass through to this view. Stopping
        // clears all handler callbacks and calls showContent on each point, which resets the
        // ripples and records a tracking event.
        playing = !playing;
        if (playing) {
            handler.post(rippleRunnable);
            for (BasePointItemView viewm : pointViews) {
                viewm.hideContent();
            }
        } else {
            handler.removeCallbacksAndMessages(null);
            for (BasePointItemView viewm : pointViews) {
                viewm.showContent();
            }
        }
    }


}
