/*
 * ViewPager for the guide that ignores all touch, so pages change only through goToNextPage or
 * setCurrentItem. An internal listener, added once in the constructor, forwards page events to a
 * single external listener and tracks scroll state in previousScrollState, edgeScrolling and
 * attached. setAdapter keeps a typed adapter reference used for the item count. A click while the
 * last page is showing is first handed to the click-tracking aspect and then reported as the guide
 * finishing through finishCallback. The static block builds the join point part before any click
 * can use it.
 */
package com.netease.yanxuan.module.splash.guidewidget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.track.ClickHookAspect;

public class GuideViewPager extends ViewPager implements View.OnClickListener {
    // 点击埋点切面所用的 onClick 静态连接点
    public static JoinPoint.StaticPart onClickStaticPart;

    /**
     * The one external listener, set by addOnPageChangeListener and cleared by
     * removeOnPageChangeListener.
     */
    public OnPageChangeListener pageChangeListener;
    /**
     * -1 matches no ViewPager scroll state, so the first SETTLING is not treated as following a
     * drag.
     */
    public int previousScrollState = -1;
    public boolean edgeScrolling;
    public boolean attached = true;

    public GuideFragmentAdapter adapter;
    public GuideFinishCallback finishCallback;

    static {
        initStaticParts();
    }

    public GuideViewPager(Context context) {
        this(context, null);
    }

    public GuideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPageListener();
    }

    public final void initPageListener() {
        // Calls the superclass directly because the override below would store this listener as
        // the external one instead of registering it.
        super.addOnPageChangeListener(new InternalPageListener());
        // Keeps one page on each side of the current one alive.
        setOffscreenPageLimit(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods drops swipes and taps on the pager itself.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (listener == null) {
            return;
        }
        // Replaces rather than adds, so a second call drops the first listener.
        pageChangeListener = listener;
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        if (listener == null) {
            return;
        }
        // Clears the slot whatever listener is passed, as long as it is not null.
        pageChangeListener = null;
    }


    public class InternalPageListener implements OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
            // Holds only while a drag is in progress and the pager both shows and is scrolled at
            // the last page.
            if (edgeScrolling && position >= getCurrentItem() && position == getItemCount() - 1 && getCurrentItem() == getItemCount() - 1) {
                canScrollHorizontally(1);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                    attached = false;
                    edgeScrolling = true;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING: {
                    // Settling right after a drag ends that drag, so both flags reset; settling
                    // from a programmatic move leaves them as they are.
                    if (previousScrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                        attached = true;
                        edgeScrolling = false;
                    }
                    break;
                }
            }
            previousScrollState = state;
        }
    }

    public int getItemCount() {
        // 0 before setAdapter.
        return adapter == null ? 0 : adapter.getCount();
    }

    public void setAdapter(GuideFragmentAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
        // Runs after super.setAdapter so the jump to the first page, without animation, applies to
        // the new adapter.
        setCurrentItem(0, false);
        this.adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
            }
        });
    }

    public void goToNextPage() {
        // Stops at the last page: with 3 pages, current 1 moves to 2 with animation, while current
        // 2 stays put.
        if (getCurrentItem() + 1 < getItemCount()) {
            setCurrentItem(getCurrentItem() + 1, true);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestLayout();
        if (!attached) {
            attached = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (attached) {
            attached = false;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // 先交给点击埋点切面处理
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickHookAspect.getInstance().onClick(joinPoint);
            // Reports the finish only on the last page; with no adapter the last index is -1,
            // which the current item 0 never equals.
            if (null != finishCallback && getCurrentItem() == getItemCount() - 1) {
                finishCallback.onGuideFinished();
            }
        } catch (Throwable thrown) {
            // Any throwable from the aspect or the callback leaves onClick unchanged, without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    public static void initStaticParts() {
        Factory factory = new Factory("GuideViewPager.java", GuideViewPager.class);
        // Describes onClick(View) of this class as a method-execution join point for
        // ClickHookAspect.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.netease.yanxuan.module.splash.guidewidget.GuideViewPager",
                        "android.view.View", "v", "", "void"), 102);
    }

    // 原样抛出异常，无需声明受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns; the RuntimeException return type only lets call sites write throw so the
        // compiler sees that path end.
        throw (T) thrown;
    }


    public interface GuideFinishCallback {
        void onGuideFinished();
    }

    public void setGuideFinishCallback(GuideFinishCallback guideFinishCallback) {
        this.finishCallback = guideFinishCallback;
    }
}
