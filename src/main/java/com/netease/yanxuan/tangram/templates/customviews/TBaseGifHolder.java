/*
 * Base holder for Tangram cards that may show animated GIFs. loadImage sends URLs ending in .gif
 * through a Fresco controller listener, which stores each Animatable by controller id, and sends
 * other URLs through a plain quality load. An animation starts once its image is set, unless the
 * list is settling after a fling. Animations are started again when the async view reattaches or
 * when the scroll service reports an exposure whose key contains this holder's type. The exposure
 * listener is registered with the scroll service under type plus cell position and removed on
 * detach, and the attached flag stops the attach and detach callbacks from repeating that step.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.tangram.extend.YxRecyclerViewScrollHandleService;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.TangramGuessLikeBaseHolder;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import app.cache.EventNotifier;

import app.recyclerlistener.RecyclerExposureListener;

import ui.image.ImageLoadHelper;

import java.util.HashMap;

/**
 * gif显示基础方案
 * <p>
 */
public abstract class TBaseGifHolder<T extends YxTangramBaseViewModel> extends TangramGuessLikeBaseHolder<T> implements ITangramViewLifeCycle {
    public EventNotifier imageService;
    public YxRecyclerViewScrollHandleService scrollHandleService;
    public View asyncView;
    public String type;

    /**
     * Animations keyed by Fresco controller id. An entry is added when a GIF's final image is set
     * and dropped when its controller is released, so the map holds only animations that still
     * have a live controller.
     */
    public HashMap<String, Animatable> animatableMap = new HashMap<>();
    public BaseControllerListener controllerListener = new BaseControllerListener() {
        @Override
        public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
            if (animatable != null) {
                animatableMap.put(id, animatable);
                // Skips the start only during SCROLL_STATE_SETTLING, while a fling coasts;
                // resumeGifs can start the animation later.
                if (scrollHandleService.getRecyclerView().getScrollState() != RecyclerView.SCROLL_STATE_SETTLING) {
                    animatable.start();
                }
            }
        }

        @Override
        public void onRelease(String id) {
            animatableMap.remove(id);
        }
    };

    public TBaseGifHolder(@NonNull Context context) {
        super(context);
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        // Without a service manager neither service is fetched and attached stays false; the
        // attach callback then returns early because scrollHandleService is null, so no exposure
        // listener is registered.
        if (cell.serviceManager != null) {
            imageService = cell.serviceManager.getService(EventNotifier.class);
            scrollHandleService = cell.serviceManager.getService(YxRecyclerViewScrollHandleService.class);
            // The key joins type and cell position, e.g. type "banner" at position 3 gives
            // "banner3". Detach removes the listener with the same expression, so setType should
            // run before this; a null type yields "null3".
            scrollHandleService.addListener(type + mCell.pos, scrollListener);
            attached = true;
        }
    }

    /**
     * @param draweeView  必须
     * @param url         必须
     * @return 是否触发图片加载
     */
    public boolean loadImage(SimpleDraweeView draweeView, String url, int width, int height) {
        // Returns false without loading anything when the view is missing or the URL is empty.
        if (draweeView == null || TextUtils.isEmpty(url)) {
            return false;
        }
        // Only URLs ending in .gif get the controller listener, so only those enter animatableMap;
        // a URL with a query string after .gif takes the static path.
        if (url.endsWith(".gif")) {
            ImageLoadHelper.loadTransparentWithListener(draweeView, url, width, height, controllerListener);
        } else {
            ImageLoadHelper.loadWithDefaultQuality(draweeView, url, width, height);
        }
        return true;
    }


    @Override
    @CallSuper
    public void onAsyncViewCreated(View asyncRealView) {
        // Subclasses overriding this must call super, or no attach listener is installed and the
        // registration never follows the view.
        this.asyncView = asyncRealView;
        this.asyncView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (scrollHandleService == null) {
                    return;
                }
                if (scrollHandleService.getRecyclerView() == null) {
                    return;
                }
                // Registers again after a detach removed the exposure listener.
                if (!attached) {
                    scrollHandleService.addListener(type + mCell.pos, scrollListener);
                    attached = true;
                }

                if (animatableMap.isEmpty()) {
                    return;
                }
                resumeGifs(scrollHandleService.getRecyclerView().getScrollState());
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Skips when not registered, so each registration is removed at most once.
                if (!attached) {
                    return;
                }
                if (scrollHandleService.getRecyclerView() == null) {
                    return;
                }
                scrollHandleService.removeListener(type + mCell.pos, scrollListener);
                attached = false;
            }
        });
    }

    @Override
    @CallSuper
    public void onBindCellData(BaseCell mCell) {
        super.onBindCellData(mCell);
        // Keeps the bound cell so the exposure key is built from the current position.
        this.mCell = mCell;
    }

    /**
     * True while scrollListener is registered with the scroll service under type plus position.
     */
    public boolean attached = false;
    public RecyclerExposureListener scrollListener = new RecyclerExposureListener() {
        @Override
        public void onItemExposed(String key, RecyclerView recyclerView, int position) {
            if (animatableMap.isEmpty()) {
                return;
            }
            // An empty type would match every key, because any string contains "", so no resume
            // happens without a type.
            if (TextUtils.isEmpty(type)) {
                return;
            }
            // Matches by substring, so a type "ad" also matches a key such as "header2".
            if (key != null && key.contains(String.valueOf(type))) {
                resumeGifs(position);
            }
        }
    };


    public void setType(String type) {
        this.type = type;
    }


    /**
     * Starts every stored animation that is not already running, unless newState equals
     * SCROLL_STATE_SETTLING.
     */
    private void resumeGifs(int newState) {
        if (newState != RecyclerView.SCROLL_STATE_SETTLING) {
            for (Animatable animatable : animatableMap.values()) {
                if (animatable != null) {
                    if (!animatable.isRunning()) {
                        animatable.start();
                    }
                }
            }
        }
    }

}
