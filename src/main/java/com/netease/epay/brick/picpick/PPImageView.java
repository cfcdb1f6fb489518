/*
 * Grid cell for one picker image, drawn as a square of the size given at bind time. At
 * construction it looks up the presenter of its host ImagePickerActivity. bind passes the view and
 * item to that presenter, and any detach, temporary or final, unbinds the item again.
 */
package com.netease.epay.brick.picpick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.picker.gallery.presenter.ImagePresenter;
import app.picker.gallery.util.ImageUtils;

public class PPImageView extends ImageView {

    public ImagePresenter presenter;
    public ImageItem item;
    public int size;
    public Paint paint;

    public PPImageView(Context context) {
        super(context);
        init(context);
    }

    public PPImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PPImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * presenter stays null when the host is not an ImagePickerActivity or its presenter has not
     * been created yet.
     */
    public final void init(Context context) {
        Activity activity = ImageUtils.getActivity(this);
        if (activity instanceof ImagePickerActivity) {
            presenter = ((ImagePickerActivity) activity).getPresenter();
        }
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    /**
     * Stores the size on both the view and the item before handing them to the presenter. From
     * then on, onMeasure forces a square of that size.
     */
    public void bind(ImageItem item, int imageSize) {
        this.size = imageSize;
        item.setSize(imageSize);
        this.item = item;
        presenter.bindView(this, item);
    }

    /**
     * Tied to both temporary and final detach, so the presenter is told to stop working for this
     * item whenever the cell leaves the window.
     */
    public final void unbind() {
        presenter.unbindView(item);
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        unbind();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unbind();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Any Throwable raised while drawing is printed and swallowed instead of propagating.
     */
    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Once bound with a positive size, for example 240, the view measures exactly 240×240
        // whatever the parent asks. Before bind, size is 0 and normal measuring applies.
        if (size > 0) {
            int targetSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            setMeasuredDimension(targetSpec, targetSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
