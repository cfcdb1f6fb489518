/*
 * Floating coupon entrance button. bindCouponInfo sizes it to a third of the image's given width
 * and height in dp, then loads the picture, starting the animation when it is a GIF. A click opens
 * UngetCouponActivity with the model url. curUrl, set by the caller, is looked up in pageNameByUrl
 * to get a tracking page name, and tracking fires only for pages in that map, on reused shows and
 * on clicks.
 */
package com.netease.yanxuan.module.activitydlg.getcoupon;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.track.TrackEvents;
import app.util.ResourceUtil;

import com.facebook.drawee.controller.BaseControllerListener;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.home.activitylist.UngetCouponListVO;
import com.netease.yanxuan.module.activitydlg.newgift.NewUserGiftButton;
import com.tmall.wireless.tangram.dataparser.concrete.Style;

import ui.image.ImageLoadHelper;

import java.util.HashMap;

public class UngetCouponsEntranceButton extends NewUserGiftButton<String> {
    /**
     * Maps page urls to tracking page names; a url missing here yields null, so no tracking event
     * is sent for it.
     */
    public static final HashMap<String,String>  pageNameByUrl = new HashMap<String, String>() {
        {
            put("talnolor://homepage", "index");
            put("talnolor://mine", "mypage");
            put("talnolor://categorytab", "catelist");
            put("talnolor://search", "searchresult");
        }
    };

    public String curUrl="";
    public UngetCouponsEntranceButton(Context context) {
        super(context);
    }

    @Override
    public void onStateChanged(boolean show, boolean showWithLoading, boolean isReused) {
        // Only a reused button being shown reports an exposure; the visibility change itself goes
        // through showWithAnimation in every case.
        if (show && isReused) {
            String pageName = pageNameByUrl.get(curUrl);
            if(!TextUtils.isEmpty(pageName))
                TrackEvents.trackFloatButton(pageName, false);
        }
        showWithAnimation(show, showWithLoading);
    }

    public void bindCouponInfo(UngetCouponListVO couponInfo) {
        if (couponInfo == null) {
            return;
        }
        final String url = couponInfo.picUrl;
        float gifWidth = couponInfo.width;
        float gifHeight = couponInfo.height;
        // A zero width or height makes the product zero, so the button keeps its current size and
        // image; for example width 180 and height 0 stops here.
        if (TextUtils.isEmpty(url) || gifWidth * gifHeight == 0) {
            return;
        }
        // Sizes are a third of the given values, read as dp: a width of 180 gives dp2px(60).
        int iconSideLength = Style.dp2px(gifWidth / 3);
        int iconSideHeight = Style.dp2px(gifHeight / 3);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        layoutParams.height = iconSideHeight;
        layoutParams.width = iconSideLength;
        setLayoutParams(layoutParams);
        //去掉背景
        setBackground(null);
        giftIcon.setBackground(null);
        // The icon is resized only when it already has layout params; otherwise it keeps its own
        // sizing.
        if (giftIcon.getLayoutParams() != null) {
            giftIcon.getLayoutParams().width = iconSideLength;
            giftIcon.getLayoutParams().height = iconSideHeight;
        }
        // Only urls ending in all-lowercase or all-uppercase .gif take the listener path that
        // starts the animation; a mixed-case .Gif goes to the static path below.
        if (url.endsWith(".gif") || url.endsWith(".GIF")) {
            ImageLoadHelper.loadTransparentWithListener(
                    giftIcon,
                    url,
                    iconSideLength,
                    iconSideHeight,
                    new BaseControllerListener() {
                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            super.onFailure(id, throwable);
                            // A failed load falls back to the default gift background as the
                            // placeholder.
                            giftIcon.getHierarchy().setPlaceholderImage(R.drawable.selector_btn_newer_gift_bg);
                        }

                        @Override
                        public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable anim) {
                            super.onFinalImageSet(id, imageInfo, anim);
                            if (anim != null) {
                                anim.start();
                            }
                        }
                    });
        } else {
            // Zero radius on all four corners draws the image unrounded, with the gift background
            // as placeholder.
            ImageLoadHelper.loadRoundedWithPlaceholder(giftIcon, url, iconSideLength, iconSideHeight,
                    0f, 0f, 0f, 0f,
                    ResourceUtil.getDrawable2(R.drawable.selector_btn_newer_gift_bg));
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the button is hidden or gone.
        if (getVisibility() != VISIBLE) {
            return;
        }
        // start returns without navigating when model is empty.
        UngetCouponActivity.start(v.getContext(), model);
  String pageName = pageNameByUrl.get(curUrl);
  if(!TextUtils.isEmpty(pageName)){
                HashMap<String, Object> map = new HashMap();
                map.put("url",model);
                TrackEvents.clickOrShowFloatButton(pageName,true,map);
            }
    }

    public void setCurUrl(String curUrl) {
        this.curUrl = curUrl;
    }
}
