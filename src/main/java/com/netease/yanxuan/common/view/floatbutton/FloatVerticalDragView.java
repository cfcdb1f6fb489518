/*
 * Hosts an inflated image that the user can drag up and down and tap. A gesture is taken only when
 * it starts inside the image's on-screen rectangle; moves then shift the whole view through
 * translationY, clamped between the status bar and its laid-out position, and an up that stayed
 * near the down point becomes performClick. The down and up coordinates and the moved flag carry
 * state between touch cases through fields, so ACTION_DOWN must reset them at the start of each
 * gesture.
 */
package com.netease.yanxuan.common.view.floatbutton;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;

import util.ScreenUtils2;

import ui.image.ImageLoadHelper;

/**
 * 可竖直拖动的浮动视图
 * 只有按下点落在图片区域内时才响应触摸，图片区域使用{@link #getRectOnScreen(View)}来判断
 */
public class FloatVerticalDragView extends FrameLayout {

    public SimpleDraweeView imageView;
    public int statusBarHeight;
    public float downRawX;
    public float downRawY;
    public float upRawX;
    public float upRawY;
    public float downX;
    public float downY;
    public boolean moved;

    public FloatVerticalDragView(@NonNull Context context) {
        super(context);
        init();
    }

    public FloatVerticalDragView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatVerticalDragView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        moved = false;
        // Read once here and used as the upper limit of the drag range in onTouchEvent.
        statusBarHeight = ScreenUtils2.getStatusBarHeight();
        initView();
    }

    /**
     * 获取该view在全屏上的区域
     */
    public static RectF getRectOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Built from screen coordinates so it can be tested directly against the raw coordinates
        // of a MotionEvent.
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_float_view_layout, this, true);
        imageView = findViewById(R.id.iv_float_view);
    }

    public final boolean isClick() {
        // Both axes must stay within 16 px of the down point; e.g. down (100,200) and up (110,212)
        // is a click, up (120,200) is not.
        return Math.abs(upRawX - downRawX) <= 16.0F && Math.abs(upRawY - downRawY) <= 16.0F;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = event.getX();
                downY = event.getY();
                moved = false;
                // Returning false on DOWN declines the whole gesture, so a touch outside the image
                // passes to views below and no MOVE or UP arrives here.
                if (!this.getRectOnScreen(imageView).contains(event.getRawX(), event.getRawY()))
                    return false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Both axes must pass 16 px, so a purely vertical drag leaves moved false and only
                // isClick decides at UP.
                if (Math.abs(event.getRawX() - downRawX) > 16.0F && Math.abs(event.getRawY() - downRawY) > 16.0F) {
                    moved = true;
                }
                // getY() is top plus translationY, so this reduces to the current translation plus
                // the finger's offset from where it went down inside the view.
                float dy = this.getY() + event.getY() - downY - getTop();

                // The most negative translation puts the view's top at the status bar height; e.g.
                // top 1000 and status bar 60 give a range of -940 to 0, so the view never goes
                // below its laid-out position.
                float showingHeight = -getTop() + statusBarHeight;
                if (dy >= showingHeight && dy <= 0) {
                    this.setTranslationY(dy);
                } else if (dy < showingHeight) {
                    this.setTranslationY(showingHeight);
                } else if (dy > 0) {
                    this.setTranslationY(0);
                }
                break;
            case MotionEvent.ACTION_UP:
                upRawX = event.getRawX();
                upRawY = event.getRawY();
                if (isClick() && !moved) {
                    performClick();
                }
                break;
            default:
                break;
        }
        // Every event after an accepted DOWN is consumed.
        return true;
    }

    public void setImageUrl(String url, int w, int h) {
        // An empty or null url leaves the size and the image unchanged.
        if (!TextUtils.isEmpty(url)) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // w and h arrive in dp and are turned into pixels before sizing the image and building
            // the request.
            w = ScreenUtils2.dp2px(w);
            h = ScreenUtils2.dp2px(h);
            lp.width = w;
            lp.height = h;
            imageView.setLayoutParams(lp);
            // Only urls on the recognized image host are rewritten to a crop of the pixel size;
            // other urls load as given.
            if (UrlGenerator.isImageHost(url)) {
                url = UrlGenerator.cropUrl(url, w, h, 75);
            }
            ImageLoadHelper.loadScaled(imageView, url, w, h, 0, null, null);
        }
    }
}
