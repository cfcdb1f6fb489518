/*
 * Base view holder that keeps animated images playing in step with list scrolling. The Fresco
 * controller listener stores each animatable by image id when its final image is set, and removes
 * it on release. A RecyclerView scroll listener and a view attach listener share that map. When
 * scrolling leaves the settling state, or the view attaches again, every stopped animatable in the
 * map is started. Subclasses must call inflate() so that both listeners are installed.
 */
package com.netease.yanxuan.module.home.newrecommend.viewholder;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.netease.talnolor.module.home.newrecommend.opt.BaseAsyncViewHolder;

import java.util.HashMap;

public abstract class BaseGifHolder<T> extends BaseAsyncViewHolder<T> {
    // gif
    protected HashMap<String, Animatable> mGifList = new HashMap<>();
    protected int mDesignedHeight;
    protected BaseControllerListener mImageController = new BaseControllerListener() {
        @Override
        public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
            if (animatable != null) {
                mGifList.put(id, animatable);
                // An image that arrives during a fling is stored but not started; the scroll
                // listener starts it once the state changes.
                if (getScrollState() != RecyclerView.SCROLL_STATE_SETTLING) {
                    animatable.start();
                }
            }
        }

        @Override
        public void onRelease(String id) {
            mGifList.remove(id);
        }
    };

    public BaseGifHolder(Context context, RecyclerView recycleView) {
        super(context, recycleView);
    }

    public BaseGifHolder(View view, Context context, RecyclerView recycleView) {
        super(view, context, recycleView);
    }

    /**
     * Tracks registration so the attach callback adds the scroll listener again only after a
     * detach has removed it.
     */
    private boolean mScrollListenerAdded = false;

    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (mGifList.isEmpty()) {
                return;
            }
            startGif(newState);
        }
    };

    private void startGif(int scrollState) {
        // Idle and dragging both pass; only SETTLING holds animations back. Animations already
        // running are skipped, so start() is not called on them again.
        if (scrollState != RecyclerView.SCROLL_STATE_SETTLING) {
            for (Animatable animatable : mGifList.values()) {
                if (animatable != null && !animatable.isRunning()) {
                    animatable.start();
                }
            }
        }
    }

    @CallSuper
    @Override
    public void inflate() {
        getRecycleView().addOnScrollListener(mScrollListener);
        mScrollListenerAdded = true;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View v) {
                if (getRecycleView() == null) {
                    return;
                }

                if (!mScrollListenerAdded) {
                    getRecycleView().addOnScrollListener(mScrollListener);
                    mScrollListenerAdded = true;
                }
                if (mGifList.isEmpty()) {
                    return;
                }

                // When the view returns to the window, stopped animations restart according to the
                // list's current scroll state.
                startGif(getRecycleView().getScrollState());
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull View v) {
                // The null check on the list guards removal, and the flag is cleared so the next
                // attach registers the listener again.
                if (mScrollListenerAdded && getRecycleView() != null) {
                    getRecycleView().removeOnScrollListener(mScrollListener);
                    mScrollListenerAdded = false;
                }
            }
        });
    }
}
