/*
 * Combines a result image, inflated from a layout, with a ForegroundMask added on top of it. While
 * the mask is unscratched, touches go to the mask and parents are told not to intercept. Clicks on
 * the result image reach the listener only once the mask reports it is scratched. setListener
 * passes the same EventNotifier and position to the mask, so scratch completion and later clicks
 * both report to it.
 */
package com.netease.yanxuan.common.view.scratchcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import events.EventNotifier;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import ui.image.ImageLoadHelper;

/**
 * 刮刮卡
 */
public class ScratchCard extends FrameLayout implements View.OnClickListener {

    public SimpleDraweeView resultView;
    public ForegroundMask foregroundMask;

    public EventNotifier listener;
    public int position;
    public String url;

    /**
     * Screen width minus two 30dp margins and two yx_margin margins. For example, with 30dp at 90
     * px and yx_margin at 45 px, a 1080 px screen gives 1080 − 180 − 90 = 810.
     */
    public static final int cardWidth = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize(R.dimen.size_30dp) * 2 - ResourceUtil.getDimensionPixelSize(R.dimen.yx_margin) * 2;
    public static final int cardHeight = ResourceUtil.getDimensionPixelSize(R.dimen.pca_scratch_card_height);

    public ScratchCard(Context context) {
        this(context, null);
    }

    public ScratchCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout();
        initResultView();
        // The mask is added after inflation, so it is the last child and draws over the result
        // image. It receives the same attrs, so the card's XML attributes configure the mask.
        foregroundMask = new ForegroundMask(context, attrs);
        addView(foregroundMask);
    }

    public final void initLayout() {
        // 添加子view
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.view_scartch_card, this, true);
    }

    public final void initResultView() {
        resultView = findViewById(R.id.scratch_card_result);
        resultView.setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 如果刮奖子View没刮成功，需要刮奖卡拦截touch事件，不允许响应上级的滑动事件
        // 直接获取前景view判断是否抽奖成功（前提是刮奖子view必定铺满整个刮奖卡，否则要用触摸点坐标判断）
        boolean scratchingChild = !foregroundMask.isScratched();

        // Rechecked on every event, so once scratched the parent may intercept again, for example
        // to scroll.
        getParent().requestDisallowInterceptTouchEvent(scratchingChild);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        // Clicks before scratching are ignored. The url set by setSchemeUrl is passed along.
        if (foregroundMask.isScratched() && listener != null) {
            listener.onEventNotify("onClick", v, position, url);
        }
    }

    public void setListener(EventNotifier listener, int position) {
        this.listener = listener;
        this.position = position;
        if (this.foregroundMask != null) {
            this.foregroundMask.setListener(listener, position);
        }

    }

    /**
     * @param prize     奖券图片
     * @param label     备选的奖券图片
     * @param useLabel  为 true 时使用 prize 图片
     */
    public void setPrizeUrl(String prize, String label, boolean useLabel) {
        String url;
        // useLabel true selects prize and false selects label. Either way, a NOS image URL is
        // cropped to the card size at quality 75, and any other URL is used unchanged.
        if (useLabel) {
            url = prize;
            if (UrlGenerator.isNosImage(prize)) {
                url = UrlGenerator.cropUrl(prize, cardWidth, cardHeight, 75);
            }
        } else {
            if (!UrlGenerator.isNosImage(label)) {
                url = label;
            } else {
                url = UrlGenerator.cropUrl(label, cardWidth, cardHeight, 75);
            }
        }
        // Loaded at card size with all four corners rounded by 4dp.
        ImageLoadHelper.loadRoundedCorners(resultView, url, cardWidth, cardHeight,
                ResourceUtil.getDimensionPixelSize(R.dimen.radius_4dp), ResourceUtil.getDimensionPixelSize(R.dimen.radius_4dp), ResourceUtil.getDimensionPixelSize(R.dimen.radius_4dp), ResourceUtil.getDimensionPixelSize(R.dimen.radius_4dp));

    }

    public void setResult(String resultUrl) {
        String url = null;
        // Only a NOS image URL is turned into a request, cropped to full screen width and card
        // height. Any other URL leaves null as the value passed to loadSimple.
        if (UrlGenerator.isNosImage(resultUrl)) {
            url = UrlGenerator.cropUrl(resultUrl, ScreenUtils2.getScreenWidth(), cardHeight, 75);
        }
        ImageLoadHelper.loadSimple(resultView, url);
    }

    /**
     * Stored only to be passed as the last argument of the click notification.
     */
    public void setSchemeUrl(String url) {
        this.url = url;
    }
}
