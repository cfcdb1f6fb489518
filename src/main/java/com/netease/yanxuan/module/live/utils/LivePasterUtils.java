/*
 * Shows, sizes and handles clicks on a live-room overlay image (paster) in a LiveFragment, and
 * picks the initial pull URL for the player. bindPaster scales the overlay from its declared size,
 * loads it as an animated or a static image, records an exposure and wires clicks to
 * onPasterClick. The click handler sends the link to a tip dialog, a web page or the scheme
 * router, depending on the paster type.
 */
package com.netease.yanxuan.module.live.utils;

import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.netease.yanxuan.R;
import com.netease.yanxuan.databinding.FragmentLiveLayoutBinding;
import com.netease.yanxuan.module.base.webview.YXRefreshBrateRelActivity;
import com.netease.talnolor.module.live.model.LivePasterBean;
import com.netease.talnolor.module.live.model.PullUrl;
import com.netease.yanxuan.module.live.player.LiveFragment;

import app.live.tracking.LiveTracker;
import router.SchemeRouter;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.util3.CollectionUtils;
import ui.image.ImageLoadHelper;

import java.util.List;

//直播间贴片view
public final class LivePasterUtils {
    /**
     * These constants are computed once, when the class loads, from the screen and resources of
     * that moment.
     */
    public static final int PASTER_SCREEN_WIDTH = (int) Math.round(ScreenUtils2.getScreenWidth() * 0.27);
    public static final int PASTER_MAX_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.size_200dp);
    public static final int PASTER_MAX_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.size_100dp);

    public static void bindPaster(LiveFragment liveFragment, LivePasterBean pasterBean) {
        if (liveFragment == null) {
            return;
        }
        FragmentLiveLayoutBinding binding = liveFragment.binding;
        if (binding == null) {
            return;
        }
        if (pasterBean == null) {
            binding.livePasterLayout.setVisibility(View.GONE);
            return;
        }
        binding.livePasterLayout.setVisibility(View.VISIBLE);
        //计算比例
        int targetWidth = ScreenUtils2.dpToPx(pasterBean.width / 3f * 2f);
        int targetHeight = ScreenUtils2.dpToPx(pasterBean.height / 3f * 2f);

        // When both sides are too large, the fixed 100dp by 200dp box is used without keeping the
        // ratio. When only one side is too large, it is clamped and the other side scaled by the
        // same factor. For example, at density 2 a 300x150 paster gives 400x200 px; the width
        // limit of 200 px halves it to 200x100 px.
        if (targetWidth > PASTER_MAX_WIDTH && targetHeight > PASTER_MAX_HEIGHT) {
            targetWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.size_100dp);
            targetHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_200dp);
        } else if (targetWidth > PASTER_MAX_WIDTH) {
            //按宽设定最大宽度 等比例缩放高度
            int maxWidth = ResourceUtil.getDimensionPixelSize2(R.dimen.size_100dp);
            targetHeight = Math.round(targetHeight * (maxWidth * 1f / targetWidth));
            targetWidth = maxWidth;
        } else if (targetHeight > PASTER_MAX_HEIGHT) {
            //按高设定最大高度 等比例缩放宽度
            int maxHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_200dp);
            targetWidth = Math.round(targetWidth * (maxHeight * 1f / targetHeight));
            targetHeight = maxHeight;
        }
        // The fragment's own layout params are changed in place, and the new size is passed to the
        // image loader below.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) liveFragment.binding.livePaster.getLayoutParams();
        layoutParams.width = targetWidth;
        layoutParams.height = targetHeight;
        if (pasterBean.image != null) {
            if (pasterBean.image.endsWith(".gif")) {
                BaseControllerListener controllerListener = new BaseControllerListener() {
                    @Override
                    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                        if (animatable != null) {
                            animatable.start();
                        }
                    }
                };
                // A GIF whose URL equals the view's tag is not reloaded, which keeps a running
                // animation from restarting when the same paster is bound again.
                Object pasterTag = liveFragment.binding.livePaster.getTag();
                if (pasterTag != null && pasterTag.equals(pasterBean.image)) {
                    //相同图片 不需要处理
                } else {
                    liveFragment.binding.livePaster.setVisibility(View.GONE);
                    GenericDraweeHierarchy hierarchy = liveFragment.binding.livePaster.getHierarchy();
                    if (hierarchy != null) {
                        hierarchy.reset();
                    }
                    // The view is hidden and its hierarchy reset before loading, and the listener
                    // starts the animation once the final image is set.
                    ImageLoadHelper.loadTransparentWithListener(liveFragment.binding.livePaster, pasterBean.image, layoutParams.width, layoutParams.height, controllerListener);
                    liveFragment.binding.livePaster.setVisibility(View.VISIBLE);
                }
            } else {
                // A corner radius of 0 loads the static image with square corners.
                ImageLoadHelper.loadRoundedUniform(liveFragment.binding.livePaster, pasterBean.image, layoutParams.width, layoutParams.height, 0.0F);
            }
            //资源曝光
            LiveTracker.showResource(liveFragment.getLiveId(), pasterBean.link, pasterBean.type);
        }
        // The click listener is set even without an image; onPasterClick ignores empty links.
        liveFragment.binding.livePaster.setOnClickListener(v -> onPasterClick(pasterBean, liveFragment, v));
    }

    public static PullUrl pickUrl(List<PullUrl> pullUrls) {
        PullUrl pullUrl = null;
        // With no break in the loop, the last ytud match wins. Without any match, the last element
        // is used, and an empty list returns null.
        for (PullUrl localUrl : pullUrls) {
            //优先超清
            if (LiveDegradationStrategy.Quality.YTUD.getTemplate().equals(localUrl.template)) {
                pullUrl = localUrl;
            }
        }
        //没有超清，取最后一个
        if (pullUrl == null && !CollectionUtils.isEmpty(pullUrls)) {
            pullUrl = pullUrls.get(pullUrls.size() - 1);
        }
        return pullUrl;
    }

    public static void onPasterClick(LivePasterBean pasterBean, LiveFragment liveFragment, View view) {
        if (TextUtils.isEmpty(pasterBean.link)) {
            return;
        }
        //外链
        if (pasterBean.type == 0) {
            //仅处理http链接
            if (!pasterBean.link.startsWith("http")) {
                return;
            }
            liveFragment.showTipDialog(pasterBean.link);
            //资源点击
            LiveTracker.clickResource(liveFragment.getLiveId(), pasterBean.link, pasterBean.type, false);
        } else if (pasterBean.type == 1) {
            //scheme
            if (pasterBean.link.startsWith("http")) {
                //网页类型链接，新起webactivity
                YXRefreshBrateRelActivity.start(liveFragment.getContext(), pasterBean.link);
            } else {
                SchemeRouter.route(liveFragment.getContext(), pasterBean.link);
            }
            //资源点击
            LiveTracker.clickResource(liveFragment.getLiveId(), pasterBean.link, pasterBean.type, true);
        }
    }
}
