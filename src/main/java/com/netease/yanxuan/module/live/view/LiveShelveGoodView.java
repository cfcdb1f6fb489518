/*
 * A floating card for the latest item put on sale in a live bag: showGood fills in title, prices,
 * tag and picture, records an exposure, and schedules an automatic hide after ten seconds that
 * reports the item through GoodsStateListener.onGoodExpired. Every pending hide goes through one
 * main-looper Handler, and both showGood and cancelHide clear it first, so only the most recently
 * scheduled hide can fire. A null bag or a bag without a last item hides the card without
 * notifying the listener.
 */
package com.netease.yanxuan.module.live.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import app.util3.ResourceUtil;
import util.ScreenUtils2;
import com.netease.yanxuan.common.yanxuan.util.image.ImageLoader;
import com.netease.yanxuan.databinding.ViewLiveShelvGoodBinding;
import com.netease.talnolor.module.live.model.LiveBagVO;
import com.netease.yanxuan.module.live.model.LiveItemInfoVO;
import com.netease.yanxuan.module.live.player.statistics.ExposureTracker;

/**
 * 直播间上架商品的悬浮view
 */
public class LiveShelveGoodView extends FrameLayout {
    ViewLiveShelvGoodBinding binding;
    /**
     * Bound to the main looper so the delayed hide runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private GoodsStateListener listener;


    public LiveShelveGoodView(@NonNull Context context) {
        this(context, null);
    }

    public LiveShelveGoodView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveShelveGoodView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_live_shelv_good, this);
        // The binding is rooted at card_root inside the layout inflated into this view.
        binding = ViewLiveShelvGoodBinding.bind(findViewById(R.id.card_root));
    }

    public void setGoodsViewState(GoodsStateListener listener) {
        this.listener = listener;
    }

    /**
     * 显示对应商品，若商品为空或者没有商品则隐藏。
     */
    public void showGood(long curPosition, final LiveBagVO liveBagVO) {
        // Dropping the previous hide gives the new item its full ten seconds and keeps the old
        // item from being reported as expired.
        mHandler.removeCallbacksAndMessages(null);
        if (liveBagVO == null || liveBagVO.lastItem == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_left_in));

        binding.tvTitle.setText(liveBagVO.lastItem.name);

        // setFlags replaces all paint flags, so anti-aliasing is set together with the
        // strike-through.
        binding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // With no live price, the original price becomes the main price and the struck-through
        // field is made INVISIBLE, which keeps its space in the layout.
        if (TextUtils.isEmpty(liveBagVO.lastItem.livePrice)) {
            binding.tvOriginalPrice.setVisibility(View.INVISIBLE);
            binding.tvPrice.setText(liveBagVO.lastItem.originPrice);
        } else {
            binding.tvOriginalPrice.setText(liveBagVO.lastItem.originPrice);
            binding.tvPrice.setText(liveBagVO.lastItem.livePrice);
            binding.tvOriginalPrice.setVisibility(View.VISIBLE);
        }

        //tag处理
        Drawable drawable = ResourceUtil.getDrawable(liveBagVO.lastItem.hot ? R.drawable.shape_red_bg_live_bottom_right_radius : R.drawable.shape_black_bg_live_bottom_right_radius);
        // A hot item shows the "hot" text on a red background; otherwise its number is shown on
        // black.
        String tagNumber = liveBagVO.lastItem.hot ? ResourceUtil.getString(R.string.hot) : String.valueOf(liveBagVO.lastItem.number);
        binding.tvTag.setText(tagNumber);
        binding.tvTag.setBackground(drawable);

        //曝光
        ExposureTracker.track(curPosition, liveBagVO.lastItem.itemId);

        //加载图片
        ImageLoader.loadImage(binding.sdvGood, liveBagVO.lastItem.picUrl, ScreenUtils2.dpToPx(55), ScreenUtils2.dpToPx(55));
        // Hides after 10,000 ms and reports the bag captured here, even if the caller has since
        // changed its own data.
        mHandler.postDelayed(() -> hideAndNotify(liveBagVO), 10000);
    }

    private void hideAndNotify(final LiveBagVO liveBagVO) {
        setVisibility(GONE);
        if (listener != null) {
            listener.onGoodExpired(liveBagVO.lastItem);
        }
    }

    /**
     * Cancels the pending hide, so the card stays visible until the next showGood call.
     */
    public void cancelHide() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public interface GoodsStateListener {
        /**
         * 商品展示结束隐藏时回调
         */
        void onGoodExpired(LiveItemInfoVO record);
    }
}
