/*
 * A FrameLayout that keeps the last ResourceIcon added through addView(View) and re-sets its
 * vertical translation whenever a RITranslationVM's translation state changes. One observer
 * instance is registered on that state when a view model is set or the layout attaches. It is
 * removed when the view model is replaced or the layout detaches. Every touch event is also handed
 * to an optional TouchListener before normal dispatch.
 */
package com.netease.yanxuan.module.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.netease.yanxuan.module.festival.icon.RITranslationVM;
import com.netease.yanxuan.module.festival.icon.ResourceIcon;

/**
 * FrameLayout which can observable addView
 */
public class AddViewObservableLayout extends FrameLayout {

    /**
     * Sees each MotionEvent before the layout dispatches it; it has no return value, so it cannot
     * consume the event.
     */
    public interface TouchListener {
        void onTouch(MotionEvent ev);
    }

    /**
     * Overwritten by each ResourceIcon added; stays null until one arrives.
     */
    public ResourceIcon resourceIcon;
    public RITranslationVM translationVM;

    public AddViewObservableLayout(@NonNull Context context) {
        super(context);
    }

    public AddViewObservableLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child) {
        super.addView(child);

        // Only the one-argument addView overload is overridden, so icons added through other
        // overloads are not tracked.
        if (child instanceof ResourceIcon) {
            resourceIcon = (ResourceIcon) child;
            resourceIcon.setTranslationY(getRITranslationY());
        }
    }

    public final void updateIconTranslation() {
        // No-op until an icon has been added.
        if (resourceIcon != null) {
            resourceIcon.setTranslationY(getRITranslationY());
        }
    }

    private int getRITranslationY() {
        return 0;
    }

    public TouchListener listener;

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Called for every event, including ones a child later consumes.
        if (listener != null) {
            listener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Held in a field so the very same instance can be removed later; the emitted value is ignored
     * and the translation is recomputed.
     */
    private final Observer<Integer> translationObserver = new Observer<Integer>() {
        @Override
        public void onChanged(@Nullable Integer integer) {
            updateIconTranslation();
        }
    };

    public void setTranslationVM(RITranslationVM translationVM) {
        // Unhooks the previous view model so its state no longer drives this layout.
        if (this.translationVM != null) {
            this.translationVM.getTranslationState().removeObserver(translationObserver);
        }
        this.translationVM = translationVM;
        updateIconTranslation();
        // translationVM must not be null. The current translation is applied once now, then again
        // on every state change while the layout is attached.
        translationVM.getTranslationState().observeForever(translationObserver);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeForever is not tied to a lifecycle, so registration follows attach and removal
        // follows detach to keep the view model from holding a detached layout.
        if (translationVM != null) {
            translationVM.getTranslationState().observeForever(translationObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (translationVM != null) {
            translationVM.getTranslationState().removeObserver(translationObserver);
        }
    }

}
