/*
 * Image cell for a Tangram list, registered under the type Image, that sizes itself from the
 * width, height and aspect ratio in its data and then loads the picture. On bind, postBindView
 * parses the cell extras into TangramImageData. If the cell already holds saved reuse sizes for
 * its typeKey, it applies them directly; otherwise updateLayoutParams computes the size. When only
 * the ratio is known, a layout listener derives the height from the measured width. Once a size is
 * fixed, saveReuseParams stores it on the cell, so a later bind of the same cell skips the
 * measuring. Unbinding removes the listener, drops the data and stops any GIF.
 */
package com.netease.yanxuan.tangram.templates.customviews;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.drawable.ScalingUtils;
import com.netease.talnolor.tangram.domain.YXTangramDraweeView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramImageData;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.ImageViewModel;
import com.tmall.wireless.tangram.dataparser.concrete.Style;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import app.cache.EventNotifier;

import app.scm.ScmTracker;

import app.tangram.support.TangramLog;
import app.tangram.support.TangramStyles;

import home.tangram.TangramEventBridge;

import router.SchemeRouter;

@TangramCellParam("Image")
public class TangramImageHolder extends YXTangramDraweeView implements ITangramViewLifeCycle {
    /**
     * Ratio of width to height; -1 means none is set, and the layout listener ignores any value of
     * 0 or below.
     */
    public float aspectRatio = -1;
    /**
     * True when the data gives no aspect ratio, so the image keeps the size it is laid out with.
     */
    public boolean isWHAdaptable;
    public EventNotifier imageService;
    public TangramImageData imageData;
    /**
     * Receives the event notifier on the first bind that has a service manager.
     */
    public TangramEventBridge imageHelper = new TangramEventBridge();
    public BaseCell cell;

    public TangramImageHolder(Context context) {
        super(context);
        // Crops to fill the computed box rather than letterboxing.
        scaleType = ScalingUtils.ScaleType.CENTER_CROP;
        initLayoutParams();
    }

    @Override
    public void cellInited(BaseCell baseCell) {
        cell = baseCell;
    }

    /**
     * Fills the parent until data arrives and updateLayoutParams replaces the params.
     */
    public final void initLayoutParams() {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);
    }

    public final void updateLayoutParams() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // A holder not yet attached to a parent has no params, so it starts from full width and
        // wrapped height.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        float ratio = -1;
        try {
            // Sizes are given in dp and converted to px; a missing width fills the parent and a
            // missing height wraps.
            if (!TextUtils.isEmpty(imageData.getWidth())) {
                float width = Float.valueOf(imageData.getWidth());
                lp.width = Style.dp2px(width);
            } else {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (!TextUtils.isEmpty(imageData.getHeight())) {
                float height = Float.valueOf(imageData.getHeight());
                lp.height = Style.dp2px(height);
            } else {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            if (!TextUtils.isEmpty(imageData.getAspectRatio())) {
                ratio = Float.valueOf(imageData.getAspectRatio());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Log.e("Tangram", "invalid w h , data : " + JSON.toJSONString(imageData));
        }
        setLayoutParams(lp);
        // A positive ratio fills in whichever side is missing. For example, width 720 px with
        // ratio 2 gives height 360, and height 200 px with ratio 1.5 gives width 300.
        if (ratio > 0) {
            isWHAdaptable = false;
            aspectRatio = ratio;
            if (lp.height > 0 || lp.width > 0) {
                if (lp.height > 0 && lp.width <= 0) {
                    lp.width = (int) (lp.height * ratio);
                    saveReuseParams();
                    loadImage();
                } else if (lp.width > 0 && lp.height <= 0) {
                    lp.height = (int) (lp.width / ratio);
                    saveReuseParams();
                    loadImage();
                } else {
                    saveReuseParams();
                    loadImage();
                }
            } else {
                addLayoutListener();
                loadImage();
            }
        } else {
            isWHAdaptable = true;
            aspectRatio = -1;
            loadImage();
        }
    }

    /**
     * Saves the final px size under the cell's typeKey; postBindView reuses it only while the key
     * still matches.
     */
    public final void saveReuseParams() {
        if (cell != null && !cell.typeKey.isEmpty()) {
            cell.addBizParam("Image_key_reuseId", cell.typeKey);
            cell.addBizParam("Image_key_reuse_width", getLayoutParams().width);
            cell.addBizParam("Image_key_reuse_height", getLayoutParams().height);
        }
    }

    public final void addLayoutListener() {
        addOnLayoutChangeListener(layoutChangeListener);
    }

    public final OnLayoutChangeListener layoutChangeListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Acts only when a positive ratio is set and one side is still unresolved.
            if (aspectRatio <= 0) {
                return;
            }
            if (getLayoutParams().height > 0 && getLayoutParams().width > 0) {
                return;
            }
            int width = getMeasuredWidth();
            if (width <= 0) {
                return;
            }
            // Skips when the measured width is already the width in the params.
            if (getMeasuredWidth() == getLayoutParams().width) {
                return;
            }
            // For example, a measured width of 1080 with ratio 2.0 gives height 540.
            int newHeight = (int) (width / aspectRatio);
            getLayoutParams().width = width;
            getLayoutParams().height = newHeight;
            // A relayout asked for while the window lays out can be dropped, so it is posted.
            post(() -> requestLayout());
            TangramLog.logDebug("onlayout w h : " + width + "\t" + newHeight + "aspect" + aspectRatio);
            saveReuseParams();
            loadImage();
        }
    };

    /**
     * 各种情况下的加载
     */
    public final void loadImage() {
        if (imageData == null) {
            return;
        }
        // The array is read at indexes 0 to 3, so it needs at least four entries, each in dp.
        int[] roundCorner = imageData.getRoundCorner();
        if (roundCorner != null) { //新的圆角设置了各个圆角的大小
            if (!TextUtils.isEmpty(imageData.getPicUrl())) {
                setImageURI(imageData.getPicUrl(), Style.dp2px(roundCorner[0]), Style.dp2px(roundCorner[1]), Style.dp2px(roundCorner[2]), Style.dp2px(roundCorner[3]));
            } else if (!TextUtils.isEmpty(imageData.getBgColor())) {
                // Without a URL, the rounded shape is painted with the background colour instead.
                setBackground(TangramStyles.createPaddingStyleWithColor(imageData.getRoundCorners(), imageData.getBgColor()));
            }
        } else {
            if (!TextUtils.isEmpty(imageData.getBgColor())) {
                try {
                    // An unparsable colour is swallowed and the previous background stays.
                    setBackgroundColor(Color.parseColor(imageData.getBgColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Clears a background left over from an earlier bind of this reused view.
                setBackground(null);
            }
            // Stays null when the quality is missing or not an integer.
            Integer quality = null;
            if (!TextUtils.isEmpty(imageData.getQuality())) {
                try {
                    quality = Integer.parseInt(imageData.getQuality());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            setImageURI(imageData.getPicUrl(), quality);
        }
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {
        // Removing the listener keeps a recycled view from being resized with an earlier binding's
        // ratio.
        removeOnLayoutChangeListener(layoutChangeListener);
        imageData = null;
        stopGif();
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        TangramLog.logDebug(baseCell.extras.toString());
        // The service is fetched once per holder and reused on later binds.
        if (imageService == null && baseCell.serviceManager != null) {
            imageService = baseCell.serviceManager.getService(EventNotifier.class);
            imageHelper.setListener(imageService);
        }
        ImageViewModel imageViewModel =
                JSON.parseObject(baseCell.extras.toString(), ImageViewModel.class);
        final TangramImageData data = imageData = imageViewModel.getYxData();
        // Reuse needs the saved id to equal this cell's typeKey and both saved sizes to be
        // present; the stored size then replaces parsing and measuring.
        if (baseCell.getAllBizParams().get("Image_key_reuseId") != null && ((String) baseCell.getAllBizParams().get("Image_key_reuseId")).equals(baseCell.typeKey) && baseCell.getAllBizParams().get("Image_key_reuse_width") != null && baseCell.getAllBizParams().get("Image_key_reuse_height") != null) {
            int width = (int) baseCell.getAllBizParams().get("Image_key_reuse_width");
            int height = (int) baseCell.getAllBizParams().get("Image_key_reuse_height");
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            lp.width = width;
            lp.height = height;
            setLayoutParams(lp);
            loadImage();
        } else {
            updateLayoutParams();
        }
        // With no scheme URL the click listener is cleared, so a recycled view does not keep an
        // earlier target.
        if (!TextUtils.isEmpty(data.getSchemeUrl())) {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SchemeRouter.route(getContext(), data.getSchemeUrl());
                    // Clicks report the SCM extra with false, while each bind reports it with
                    // true.
                    ScmTracker.trackScmEvent(imageData.getNesScmExtra(), false);
                }
            });
        } else {
            setOnClickListener(null);
        }
        ScmTracker.trackScmEvent(imageData.getNesScmExtra(), true);
        startGif();
    }

    /**
     * Starts the animation held by gifListener, if one has been set; stopGif stops the same
     * object.
     */
    public final void startGif() {
        if (gifListener.animatable != null) {
            gifListener.animatable.start();
        }
    }

    public final void stopGif() {
        if (gifListener.animatable != null) {
            gifListener.animatable.stop();
        }
    }
}
