/*
 * Shows a horizontal gallery: a ViewPager the size of one item sits in the centre of a wider
 * frame, and because children are not clipped, neighbouring pages show at its sides, scaled by
 * ScalePageTransformer. dispatchTouchEvent sends every touch to both a GestureDetector and the
 * pager, so a tap anywhere in the frame selects the item under the finger and a fast fling can
 * jump several pages. The fling state is shared between callbacks: onFling records it, onDown
 * clears it, and the page-change listener uses it on the next selection. Selections are reported
 * through OnGalleryPageSelectListener.
 */
package com.netease.yanxuan.module.synolor.view.autoscalegallery;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.yanxuan.R;

import pager.ScalePageTransformer;

public class AutoScaleViewPagerGallery extends FrameLayout {
    public int itemHeight;
    /**
     * Pixel width of one item. It sizes the pager and turns tap offsets and fling velocities into
     * page counts, so it must be non-zero before a tap or a fling is handled.
     */
    public int itemWidth;
    /**
     * Set by onFling only for a fling faster than the screen width per second. It is cleared by
     * onDown or when onPageSelected uses it.
     */
    public boolean flinging = false;
    /**
     * Horizontal velocity in pixels per second from the last fast fling. It stays after flinging
     * is cleared and is overwritten only by the next fast fling.
     */
    public float flingVelocity = 0.0f;
    /**
     * When false, onPageSelected never adds the extra fling jump, though the pager's own swipe
     * still moves it.
     */
    public boolean supportFling = true;

    public interface OnGalleryPageSelectListener {
        void onGalleryPageSelected(int position);
    }

    public AutoScaleViewPagerGallery(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    public AutoScaleViewPagerGallery(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet, 0);
    }

    public AutoScaleViewPagerGallery(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet, defStyleAttr);
    }

    public ViewPager viewPager;
    public OnGalleryPageSelectListener onGalleryPageSelectListener;
    public GestureDetector gestureDetector;

    /**
     * Jumps by a tenth of the fling's speed measured in item widths, against the fling's sign,
     * because a leftward (negative) fling moves to later pages.
     */
    public final void scrollByFlingVelocity() {
        if (this.viewPager == null || this.viewPager.getAdapter() == null) {
            return;
        }
        // Example: itemWidth 300 and velocity -6000 give -20, then -2, so the target is current +
        // 2. Integer division truncates toward zero, so 2000 gives 6, then 0, and no jump.
        int currentItem = this.viewPager.getCurrentItem() - (((int) (this.flingVelocity / this.itemWidth)) / 10);
        setSelection(currentItem);
    }

    /**
     * Maps a tap x-coordinate to the item drawn there, counting item widths from the frame's
     * centre and rounding to the nearest one.
     */
    public final void selectItemAtX(float x) {
        float centreOffset = x - (getWidth() / 2.0f);
        boolean toRight = centreOffset >= 0.0f;
        // Example: frame 1080, itemWidth 300, tap at 900 gives an offset of 360, then (360 + 150)
        // / 300 = 1, the next item. A tap at 640 gives (100 + 150) / 300 = 0, so a tap within half
        // an item of the centre selects nothing.
        int itemOffset = ((int) (Math.abs(centreOffset) + (this.itemWidth / 2.0f))) / this.itemWidth;
        int currentItem = this.viewPager.getCurrentItem();
        if (!toRight) {
            itemOffset = -itemOffset;
        }
        int targetItem = currentItem + itemOffset;
        // Taps beyond the first or last item and taps on the current item are ignored. This needs
        // an adapter, which dispatchTouchEvent checks before it feeds the detector.
        if (targetItem < 0 || targetItem >= this.viewPager.getAdapter().getCount() || this.viewPager.getCurrentItem() == targetItem) {
            return;
        }
        this.viewPager.setCurrentItem(targetItem, true);
        if (this.onGalleryPageSelectListener != null) {
            this.onGalleryPageSelectListener.onGalleryPageSelected(targetItem);
        }
    }

    public final void initView(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AutoScaleViewPagerGallery, defStyleAttr, 0);
        // If an attribute is absent, -1 is stored, which FrameLayout.LayoutParams reads as
        // MATCH_PARENT.
        this.itemWidth = typedArray.getDimensionPixelOffset(1, -1);
        this.itemHeight = typedArray.getDimensionPixelOffset(0, -1);
        typedArray.recycle();
        this.viewPager = new ViewPager(context);
        // Together with setClipChildren on the frame, this lets the pages to each side draw
        // outside the pager's narrow bounds.
        this.viewPager.setClipChildren(false);
        this.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.viewPager.setHorizontalScrollBarEnabled(false);
        this.viewPager.setId(R.id.gallery_viewpager_view);
        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override // androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener, androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageSelected(int position) {
                // Same jump as in scrollByFlingVelocity. A selection caused by a strong fling is
                // not reported. Instead the flag is cleared and the pager jumps again, and the
                // selection that follows is the one reported, or this one if the jump stays here.
                int pageJump = (int) (AutoScaleViewPagerGallery.this.flingVelocity / AutoScaleViewPagerGallery.this.itemWidth) / 10;
                if (!AutoScaleViewPagerGallery.this.flinging || !AutoScaleViewPagerGallery.this.supportFling || pageJump == 0) {
                    if (AutoScaleViewPagerGallery.this.onGalleryPageSelectListener != null) {
                        AutoScaleViewPagerGallery.this.onGalleryPageSelectListener.onGalleryPageSelected(position);
                        return;
                    }
                    return;
                }
                // Clearing the flag before the jump makes the nested onPageSelected that the jump
                // triggers take the reporting branch rather than jump again.
                AutoScaleViewPagerGallery.this.flinging = false;
                AutoScaleViewPagerGallery.this.scrollByFlingVelocity();
                if (AutoScaleViewPagerGallery.this.viewPager.getCurrentItem() == position && AutoScaleViewPagerGallery.this.onGalleryPageSelectListener != null) {
                    AutoScaleViewPagerGallery.this.onGalleryPageSelectListener.onGalleryPageSelected(position);
                }
            }
        });
        this.pageTransformer = new ScalePageTransformer();
        this.pageTransformer.setScaleFactor(1.25f);
        // The default factor of 1.25 can be changed later through setScaleSize.
        this.viewPager.setPageTransformer(true, this.pageTransformer);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.itemWidth, this.itemHeight);
        // Keeps the pager in the middle of the frame.
        layoutParams.gravity = Gravity.CENTER;
        addView(this.viewPager, layoutParams);
        setClipChildren(false);
        // Receives events only from dispatchTouchEvent, and only while the adapter has items.
        this.gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override // android.view.GestureDetector.SimpleOnGestureListener
            public boolean onDown(MotionEvent motionEvent) {
                AutoScaleViewPagerGallery.this.flinging = false;
                return super.onDown(motionEvent);
            }

            public boolean onSingleTapUp(MotionEvent motionEvent) {
                AutoScaleViewPagerGallery.this.selectItemAtX(motionEvent.getX());
                return super.onSingleTapUp(motionEvent);
            }

            @Override // android.view.GestureDetector.SimpleOnGestureListener
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
                // Example: on a 1080-pixel-wide screen, only flings faster than 1080 px/s count.
                // With itemWidth 300, a fling still needs 3000 px/s to jump one page.
                if (Math.abs(velocityX) > AutoScaleViewPagerGallery.this.getContext().getResources().getDisplayMetrics().widthPixels) {
                    AutoScaleViewPagerGallery.this.flinging = true;
                    AutoScaleViewPagerGallery.this.flingVelocity = velocityX;
                }
                return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
            }
        });
    }

    public int getCurrentItem() {
        return this.viewPager.getCurrentItem();
    }

    @Override // android.view.ViewGroup, android.view.View
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        super.dispatchTouchEvent(motionEvent);
        if (this.viewPager.getAdapter() != null && this.viewPager.getAdapter().getCount() != 0) {
            this.gestureDetector.onTouchEvent(motionEvent);
            this.viewPager.dispatchTouchEvent(motionEvent);
        }
        return true;
    }

    public void setAdapter(PagerAdapter pagerAdapter) {
        this.viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Only stores the values for the tap and fling math. The pager's layout size stays as set in
     * initView.
     */
    public void setItemParams(int width, int height) {
        this.itemHeight = height;
        this.itemWidth = width;
    }

    public void setOnGalleryPageSelectListener(OnGalleryPageSelectListener galleryPageSelectListener) {
        this.onGalleryPageSelectListener = galleryPageSelectListener;
    }

    public void setPageOffscreenLimit(int limit) {
        this.viewPager.setOffscreenPageLimit(limit);
    }

    public void setPagerMargin(int margin) {
        this.viewPager.setPageMargin(margin);
    }

    public ScalePageTransformer pageTransformer;

    public void setScaleSize(float scaleFactor) {
        this.pageTransformer.setScaleFactor(scaleFactor);
    }

    /**
     * Animates to the position. ViewPager clamps positions outside the adapter's range, so a large
     * fling jump stops at the first or last page.
     */
    public void setSelection(int position) {
        if (position != this.viewPager.getCurrentItem()) {
            this.viewPager.setCurrentItem(position, true);
        }
    }

    public void setSupportFling(boolean supportFling) {
        this.supportFling = supportFling;
    }
}
