/*
 * A zoomable preview image view built on FrescoPhotoView that loads images through ImageLoader2
 * into itself, fitted to the view. setImageUri requests a padded thumbnail at a given size and
 * forwards load success or failure to an optional ImageLoadListener, converting the loader's
 * ImageSize into a Fresco ImageInfo. setOnViewTapListener turns confirmed single taps into
 * ViewTapListener calls.
 */
package com.netease.yanxuan.module.image.preview.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;

import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.netease.frescophotoview.FrescoPhotoView;
import com.netease.talnolor.http.UrlGenerator;

import app.imagepipeline.ImageLoader2;
import app.imagepipeline.ImageSize;

import java.util.Collections;
import java.util.Map;

public class PreviewPhotoView extends FrescoPhotoView {

    /**
     * Read when each load finishes, so one set after a load starts is still notified.
     */
    public ImageLoadListener imageLoadListener;

    public void setImageLoadListener(ImageLoadListener imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }

    public PreviewPhotoView(Context context) {
        this(context, null);
    }

    public PreviewPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Lets horizontal scrolling be shared with a scrolling parent; the black background fills
        // the space left around the fitted image.
        setHorizontalNestedScrollEnabled(true);
        setBackgroundResource(android.R.color.black);
    }

    public void setImageUrl(String url) {
        // Plain load with no size, padding or load listener.
        ImageLoader2.with(getContext()).setScaleType(ImageView.ScaleType.FIT_CENTER).setUrl(url).into(this);
    }

    public void setImageUri(final String imageUrl, final int imageWidth, final int imageHeight, @ColorInt int paddingColor) {
        // The URL asks for a thumbnail of exactly imageWidth by imageHeight, padded with
        // paddingColor.
        String realUrl = UrlGenerator.paddedThumbnailUrl(imageUrl, imageWidth, imageHeight, 100, paddingColor);
        // The same size goes to the loader so the request matches the thumbnail URL.
        ImageLoader2.with(getContext()).setScaleType(ImageView.ScaleType.FIT_CENTER).setSize(imageWidth, imageHeight).setUrl(realUrl).setLoadListener(new app.imagepipeline.ImageLoadListener() {
            @Override
            public void onStart(long requestId) {
            }

            @Override
            public void onFailure(long requestId, Throwable throwable) {
                if (imageLoadListener != null) {
                    // The second argument is the request id turned into a string, not the URL.
                    imageLoadListener.onLoadFailure(PreviewPhotoView.this, requestId + "", throwable);
                }
            }

            @Override
            public void onSuccess(long requestId, ImageSize imageSize, Animatable animatable) {
                if (imageLoadListener != null) {
                    imageLoadListener.onLoadSuccess(PreviewPhotoView.this, requestId + "", createImageInfo(imageSize), animatable);
                }
            }
        }).into(this);
    }

    /**
     * Wraps the loader's ImageSize as a Fresco ImageInfo; width and height are read from imageSize
     * on each call rather than copied.
     */
    public ImageInfo createImageInfo(final ImageSize imageSize) {
        return new ImageInfo() {
            @Override
            public int getWidth() {
                return imageSize.getWidth();
            }

            @Override
            public int getHeight() {
                return imageSize.getHeight();
            }

            @Override
            public QualityInfo getQualityInfo() {
                // No quality data comes from ImageSize, so none is reported.
                return null;
            }

            @Override
            public Map<String, Object> getExtras() {
                return Collections.emptyMap();
            }
        };
    }

    /**
     * In this class both callbacks receive the load request id as their String argument.
     */
    public interface ImageLoadListener {

        void onLoadSuccess(PreviewPhotoView view, String imageUrl, ImageInfo imageInfo, Animatable animatable);

        void onLoadFailure(PreviewPhotoView view, String remoteUrl, Throwable throwable);
    }

    public interface ViewTapListener {
        void onViewTap(View view, MotionEvent ev);
    }

    /**
     * Allows control over what happens when the {@link View#onTouchEvent}
     * triggers a tap event.
     */
    public void setOnViewTapListener(final ViewTapListener listener) {
        // Replaces any previously set tap listener; listener must not be null, as it is called
        // without a check.
        setTapListener(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the gesture detector rules out a double tap; returning super's
                // result reports the event as not consumed.
                listener.onViewTap(PreviewPhotoView.this, e);
                return super.onSingleTapConfirmed(e);
            }
        });
    }

}
