/*
 * Shows an image from a URL in two stacked Fresco views that fill this container, a static one
 * below and an animated one above, both scaled with FIT_XY. A URL ending in ".gif" loads into both
 * views. The static load reports to a listener that shows the animated view on submit and hides it
 * once an intermediate or final image is set, and that forwards every callback to an optional
 * outer listener. Other URLs hide the animated view and load only the static one. The size set by
 * setSize or setHeight is used as the load size and for measuring and layout.
 */
package com.netease.yanxuan.module.home.newrecommend.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import ui.image.ImageLoadHelper;

public class GifDraweeView extends ViewGroup {

    /**
     * -1 means unset; while both sizes are negative, measuring falls back to the ViewGroup
     * default.
     */
    public int viewWidth = -1;
    public int viewHeight = -1;
    public SimpleDraweeView staticView;
    public SimpleDraweeView animatedView;
    public BaseControllerListener outerController;


    public GifDraweeView(Context context) {
        super(context);
        initViews(context, null);
    }


    public GifDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }


    public final void initViews(Context context, AttributeSet attrs) {
        // Both children get the same attributes, so XML attributes apply to each.
        staticView = new SimpleDraweeView(context, attrs);
        animatedView = new SimpleDraweeView(context, attrs);
        staticView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        animatedView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        // Added first, so it is drawn below animatedView.
        this.addView(staticView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.addView(animatedView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Must be called before setUrl, which passes the current size to the image loader.
     */
    public void setSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public void setHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    /**
     * Applies the same radius to all four corners of both views.
     */
    public void setRadius(float radius) {
        animatedView.getHierarchy().setRoundingParams(new RoundingParams().setCornersRadii(radius, radius, radius, radius));
        staticView.getHierarchy().setRoundingParams(new RoundingParams().setCornersRadii(radius, radius, radius, radius));
    }

    public void setUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // String.endsWith is case-sensitive, so a name ending in ".GIF", or one with a query after
        // ".gif", goes to the static branch.
        if (url.endsWith(".gif")) {
            ImageLoadHelper.loadWithDefaultQuality(animatedView, url, viewWidth, viewHeight);
            ImageLoadHelper.loadTransparentWithListener(staticView, url, viewWidth, viewHeight, loadListener);
        } else {
            //非动图
            animatedView.setVisibility(GONE);
            // animatedView was hidden just above, and only onSubmit of the static view's listener
            // shows it again, during a later gif load.
            ImageLoadHelper.loadWithDefaultQuality(staticView, url, viewWidth, viewHeight);
        }
    }

    public BaseControllerListener loadListener = new BaseControllerListener() {
        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            if (outerController != null) {
                outerController.onFinalImageSet(id, imageInfo, animatable);
            }
            animatedView.setVisibility(GONE);
        }

        @Override
        public void onRelease(String id) {
            if (outerController != null) {
                outerController.onRelease(id);
            }
        }

        @Override
        public void onSubmit(String id, Object callerContext) {
            if (outerController != null) {
                outerController.onSubmit(id, callerContext);
            }
            animatedView.setVisibility(VISIBLE);
        }

        @Override
        public void onIntermediateImageSet(String id, Object imageInfo) {
            if (outerController != null) {
                outerController.onIntermediateImageSet(id, imageInfo);
            }
            animatedView.setVisibility(GONE);
        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {
            if (outerController != null) {
                outerController.onIntermediateImageFailed(id, throwable);
            }
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            if (outerController != null) {
                outerController.onFailure(id , throwable);
            }
        }
    };

    public void setOuterController(BaseControllerListener controller) {
        this.outerController = controller;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed at the fixed size from the top-left corner, ignoring the bounds
        // passed in; a hidden animated view is not laid out.
        staticView.layout(0, 0, viewWidth, viewHeight);
        if (animatedView.getVisibility() == VISIBLE) {
            animatedView.layout(0, 0, viewWidth, viewHeight);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If either size is non-negative, this fixed branch is taken, and both children are
        // measured exactly to that size.
        if (viewWidth < 0 && viewHeight < 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(viewWidth, viewHeight);
            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY);
            int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
            staticView.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            animatedView.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }
    }
}
