/*
 * Lets subclasses auto-play animated images only while their cell is bound. A Fresco controller
 * listener stores each loaded Animatable under its controller id. postBindView sets attached and
 * starts every stored animation, and postUnBindView clears it and stops them. Subclasses pass
 * mImageController to their GIF loads so the animations join this map.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.tmall.wireless.tangram.extend.AsyncInflateView;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.HashMap;

/**
 * 基于新tangram框架的abstract holder，为自动播放GIF图提供生命周期管理，然后具有该需求功能的holder可以继承于此
 */

public abstract class TangramBaseGifHolder extends AsyncInflateView implements ITangramViewLifeCycle {

    /**
     * True from postBindView until postUnBindView; decides whether a freshly loaded animation
     * starts at once or waits for the next bind.
     */
    protected boolean attached = false;
    /**
     * Keyed by controller id, so a reload under the same id replaces its entry; onRelease drops
     * it.
     */
    protected HashMap<String, Animatable> mGifList = new HashMap<>();
    protected BaseControllerListener mImageController = new BaseControllerListener() {
        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            // Static images arrive with a null animatable and are never stored.
            if (animatable != null) {
                mGifList.put(id, animatable);
                if (attached) {
                    animatable.start();
                }
            }
        }

        @Override
        public void onRelease(String id) {
            mGifList.remove(id);
        }
    };

    public TangramBaseGifHolder(Context context) {
        super(context);
    }

    protected void startGifs() {
        if (!attached) {
            return;
        }

        // Only stopped animations are started; running ones are left as they are.
        for (Animatable gif : mGifList.values()) {
            if (gif != null && !gif.isRunning()) {
                gif.start();
            }
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        super.postBindView(cell);
        attached = true;
        startGifs();
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        super.postUnBindView(cell);
        attached = false;
        // Entries stay in the map after stopping, so the next postBindView restarts them.
        for (Animatable gif : mGifList.values()) {
            if (gif != null && gif.isRunning()) {
                gif.stop();
            }
        }
    }

}
