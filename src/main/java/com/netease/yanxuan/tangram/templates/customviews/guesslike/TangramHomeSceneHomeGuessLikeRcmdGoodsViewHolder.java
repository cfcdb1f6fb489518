/*
 * Shows one recommended goods item as a Tangram "SkuCell" card in a guess-you-like feed, with an
 * optional cover video, an option menu and a one-time highlight flash. onAsyncViewCreated keeps
 * the inflated view, sizes the image and video and installs a rounded highlight background.
 * onBindModelData passes the card data to bindCard, which converts the item and hands it to
 * CategoryGoodsItemHelper, then runs startEntryAnimation. That animation reads a flag from the
 * per-page WeakObjectCache fetched in cellInited. Binding also registers a network listener, and
 * release, run on unbind or ON_DESTROY, removes it and frees the player.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.libs.neimodel.ScmExtra;
import com.netease.yanxuan.R;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdCardDataVO;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdItemCardVO;
import com.netease.talnolor.httptask.home.newrecommend.OptionMenuItemVO;
import com.netease.talnolor.httptask.home.newrecommend.OptionMenuVO;
import com.netease.yanxuan.module.category.viewholder.CategoryRadiusUtil;
import com.netease.yanxuan.module.commoditylist.CategoryGoodsItemHelper;
import com.netease.yanxuan.module.userpage.findsimilar.activity.FindSimilarActivity;
import com.netease.yanxuan.module.video.core.YXVideoView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangrameHomeIndexRecCardHolderVO;
import com.tmall.wireless.tangram.core.service.ServiceManager;
import com.tmall.wireless.tangram.structure.BaseCell;

import app.util.HandlerUtil;
import app.util.ResourceUtil;

import app.cache.WeakObjectCache;
import app.aspect.core.AntiFastClick;
import app.feed.GuessLikeDynamicCardManager;
import app.home.widget.RoundRectDrawable;
import app.option.NetworkChangeListener;
import app.playback.NetworkMonitor;
import router.SchemeRouter;
import app.scm.ScmTracker;
import app.track.TrackEvents;

import player.PlayerFactory;
import com.netease.yanxuan.module.video.core.VideoPlayer;

/**
 * 为你推荐的商品卡片
 */
@TangramCellParam("SkuCell")
public class TangramHomeSceneHomeGuessLikeRcmdGoodsViewHolder extends TangramGuessLikeCellOptionBaseHolder<TangrameHomeIndexRecCardHolderVO> implements View.OnClickListener, NetworkChangeListener, LifecycleObserver {

    /**
     * Inflated card view, set in onAsyncViewCreated; initViews and every binding method expect it
     * to be non-null by then.
     */
    public View rootView;

    /**
     * Last bound data, null until bindCard sees a card whose itemCard is non-null; bindCard
     * compares it by identity to skip rebinding the same object.
     */
    public IndexRcmdCardDataVO cardData;

    public TextView priceText;

    public YXVideoView videoView;
    /**
     * Created in initViews; startEntryAnimation switches its overlay on and animates its alpha.
     */
    public HighlightDrawable highlightDrawable;
    /**
     * Cache shared through the cell's ServiceManager; its "KEY_FOR_NEED_ANIMATION" entry is read
     * and reset by whichever card binds first, so one flag yields one flash.
     */
    public WeakObjectCache cellStateService;

    public TangramHomeSceneHomeGuessLikeRcmdGoodsViewHolder(@NonNull Context context) {
        super(context);
    }

    @Override
    public void cellInited(final BaseCell cell) {
        super.cellInited(cell);
        // Without a ServiceManager the cache stays null, and startEntryAnimation then only clears
        // the highlight.
        ServiceManager serviceManager = cell.serviceManager;
        if (serviceManager != null) {
            cellStateService = serviceManager.getService(WeakObjectCache.class);
        }
    }

    /**
     * Rounded-rectangle background that can paint a tinted overlay over the same path, with the
     * overlay's opacity held apart from the base fill.
     */
    public static class HighlightDrawable extends RoundRectDrawable {

        public final int highlightColor;
        public final Paint highlightPaint;
        public boolean highlighted;

        public HighlightDrawable(float leftTop, float rightTop, float leftBottom, float rightBottom) {
            super(leftTop, rightTop, leftBottom, rightBottom);
            highlightColor = Color.parseColor("#FFF8D8");
            highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            highlighted = false;
            initPaint();
        }

        public final void initPaint() {
            highlightPaint.setColor(highlightColor);
            // Paint.setColor also sets alpha from the colour, so alpha is zeroed afterwards to
            // keep the overlay invisible until animated.
            highlightPaint.setAlpha(0);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            super.draw(canvas);
            if (highlighted) {
                // The overlay fills the inherited rounded path, so it follows the same corners as
                // the base background.
                canvas.drawPath(path, highlightPaint);
            }
        }

        public void setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
        }

        /**
         * Only the overlay paint changes here; the base fill keeps its opacity, and nothing here
         * redraws, so callers must invalidate the view.
         */
        @Override
        public void setAlpha(int alpha) {
            highlightPaint.setAlpha(alpha);
        }
    }

    /**
     * Flashes the card once when the shared flag is TRUE. Trace: 0 to 255 over 250 ms, repeated 3
     * times in reverse, gives four passes (0→255→0→255→0) lasting 1000 ms, starting 300 ms after
     * the post, and ending fully transparent.
     */
    public final void startEntryAnimation() {
        if (cardData == null) {
            return;
        }
        if (cellStateService != null && cellStateService.getByName("KEY_FOR_NEED_ANIMATION") instanceof Boolean && (Boolean) cellStateService.getByName("KEY_FOR_NEED_ANIMATION")) {
            // The flag is cleared before the delayed post, so later cards bound in the meantime
            // take the else branch and do not flash.
            cellStateService.putByName("KEY_FOR_NEED_ANIMATION", Boolean.FALSE);
            HandlerUtil.postDelayedOnMain(new Runnable() {
                @Override
                public void run() {
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 255);
                    valueAnimator.setDuration(250L);
                    valueAnimator.setRepeatCount(3);
                    valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    // The overlay stays switched on after the animation ends, but at alpha 0 it
                    // draws nothing visible.
                    highlightDrawable.setHighlighted(true);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            highlightDrawable.setAlpha((int) animation.getAnimatedValue());
                            // The overridden setAlpha does not trigger a redraw itself, so each
                            // frame invalidates the root view.
                            rootView.invalidate();
                        }
                    });
                    // Resets any alpha left from an earlier flash so the first frame starts
                    // invisible.
                    highlightDrawable.setAlpha(0);
                    valueAnimator.start();
                }
            }, 300L);
        } else {
            // Clears the overlay on a reused view that flashed for an earlier card.
            highlightDrawable.setHighlighted(false);
        }
    }

    /**
     * Runs once from onAsyncViewCreated after rootView is set; it assumes rootView already has
     * layout params.
     */
    public void initViews() {
        int radius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp);
        // 设置圆角背景
        highlightDrawable = new HighlightDrawable(radius, radius, radius, radius);
        rootView.setBackground(highlightDrawable);
        rootView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        rootView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        rootView.setPadding(0, 0, 0, ResourceUtil.getDimensionPixelSize2(R.dimen.size_12dp));
        // The minimum height keeps the card from collapsing before its content is bound.
        rootView.setMinimumHeight(getMinimumHeight());
        // 设置尺寸
        SimpleDraweeView imgGoods = rootView.findViewById(R.id.img_goods);
        ViewGroup.LayoutParams imgParams = imgGoods.getLayoutParams();
        // Cover image is a square of cellWidth on each side, and the video below is given the same
        // square.
        imgParams.height = GuessLikeDimens.cellWidth;
        imgGoods.getLayoutParams().width = GuessLikeDimens.cellWidth;

        videoView = rootView.findViewById(R.id.video_view_goods);
        // Each card owns a new player; release stops and frees it.
        videoView.setPlayer(PlayerFactory.create());
        // 播放器尺寸与封面大小对齐
        videoView.getLayoutParams().height = GuessLikeDimens.cellWidth;
        videoView.getLayoutParams().width = GuessLikeDimens.cellWidth;

        rootView.setOnClickListener(this);

        priceText = rootView.findViewById(R.id.tv_goods_price);

        requestLayout();
    }

    @Override
    public void loadOptionMenuData(TangrameHomeIndexRecCardHolderVO data, LinearLayout llBottomMenus, TextView tvScan) {
        // Does nothing unless the data, its option menu and the button container are all present.
        if (data.getYxData() == null || ((IndexRcmdCardDataVO) data.getYxData()).optionMenu == null
                || llBottomMenus == null) {
            return;
        }

        OptionMenuVO optionMenuVO = ((IndexRcmdCardDataVO) data.getYxData()).optionMenu;
        int margin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_120dp);
        int marginHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_28dp);
        int bottomMargin = ResourceUtil.getDimensionPixelSize2(R.dimen.size_16dp);
        boolean first = true;
        // Clears earlier buttons so rebinding the same container does not stack duplicates.
        llBottomMenus.removeAllViews();
        if (optionMenuVO.menus != null && optionMenuVO.menus.size() > 0) {
            for (OptionMenuItemVO menu : optionMenuVO.menus) {
                TextView textView = new TextView(getContext());
                textView.setBackgroundResource(R.drawable.shape_bg_white_cicle);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(ResourceUtil.getColor2(R.color.yx_text_common));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setText(menu.name);
                // The ScmExtra tag is what reportOptionClick reads when the button is tapped.
                textView.setTag(menu.getNesScmExtra());
                // Each button is 120dp by 28dp; the first has no top margin and each later one
                // gets 16dp, so three menus stack as 0, 16 and 16dp gaps.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(margin, marginHeight);
                params.topMargin = first ? 0 : bottomMargin;
                llBottomMenus.addView(textView, params);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click is reported only when removeThisCell returns true.
                        if (removeThisCell()) {
                            reportOptionClick(v);
                        }
                    }
                });

                first = false;
            }
        }

        if (tvScan != null) {
            tvScan.setText(optionMenuVO.find != null ? optionMenuVO.find.name : null);
            tvScan.setTag(optionMenuVO.find != null ? optionMenuVO.find.getNesScmExtra() : null);
            // A missing find entry sets null text, so isEmpty is true and the scan button is
            // hidden.
            tvScan.setVisibility(TextUtils.isEmpty(tvScan.getText()) ? View.GONE : View.VISIBLE);
        }
    }

    public void bindCard(IndexRcmdCardDataVO data) {
        // Rebinds only when the object differs from the last one, or when it has no item. With a
        // null item, cardData keeps the earlier card and only the animation logic runs.
        if (cardData != data || data.itemCard == null) {
            final IndexRcmdItemCardVO itemVO = data.itemCard;
            if (itemVO == null) {
                startEntryAnimation();
                return;
            }

            cardData = data;

            // The item is converted so the shared goods-list helpers can render it like a category
            // card.
            final CategoryItemVO categoryItemVO = toCategoryItem(itemVO);
            CategoryGoodsItemHelper.bindGoodsCard(rootView, categoryItemVO, GuessLikeDimens.cellWidth, CategoryRadiusUtil.RADIUS_8_DP);
            CategoryGoodsItemHelper.bindRecommendCard(rootView, itemVO);
            CategoryGoodsItemHelper.bindClickCallback(rootView, categoryItemVO, () -> trackGoodsClick(categoryItemVO));
            // Applied after the helper binding so these backgrounds replace whatever the helper
            // set: a placeholder colour behind the image and a transparent container over the
            // highlight drawable.
            applyPlaceholderBackground(rootView);
        }
        startEntryAnimation();
    }

    private void trackGoodsClick(CategoryItemVO itemVO) {
        TrackEvents.clickDefaultRanking(itemVO.id, 2, getExtra());
    }


    private Object getExtra() {
        // Returns the "extra" entry from the card's scm params, or null when there are no params;
        // it expects cardData to be set, as it is once the click callback has been bound.
        if (cardData.nesScmExtra == null || cardData.nesScmExtra.params == null) {
            return null;
        }
        return cardData.nesScmExtra.params.get("extra");
    }

    public final void reportOptionClick(View view) {
        if (view != null && (view.getTag() instanceof ScmExtra)) {
            ScmExtra scmExtra = (ScmExtra) view.getTag();
            if (scmExtra.params != null) {
                // Writes "from" into the tag's own params: 1 when the menu was opened by long
                // press, otherwise 2.
                scmExtra.params.put("from", isMenuStartWithLongPress() ? 1 : 2);
            }
            ScmTracker.trackScmEvent(scmExtra, false);
        }
    }

    @Override
    public void onAsyncViewCreated(View view) {
        super.onAsyncViewCreated(view);
        // rootView must be assigned before initViews, which reads it; the lifecycle observer lets
        // ON_DESTROY call release.
        rootView = view;
        initViews();
        addLifecycleObserver(this);
    }

    private void refreshCardState() {
        // Rebinds only the video part of the card; with no card bound it passes a null item.
        CategoryGoodsItemHelper.bindCardVideo(rootView, cardData == null ? null : cardData.itemCard, false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching stops the player, so the video binding is redone on reattach when an item is
        // bound.
        if (rootView != null && cardData != null && cardData.itemCard != null) {
            CategoryGoodsItemHelper.bindCardVideo(rootView, cardData.itemCard, false);
        }
    }

    @AntiFastClick
    @Override
    public void onClick(View v) {
        if (cardData != null) {
            // Nothing happens on click when the item has no scheme URL; otherwise it routes,
            // tracks, and may save state for the dynamic card manager.
            if (!TextUtils.isEmpty(cardData.itemCard.schemeUrl)) {
                SchemeRouter.route(getContext(), cardData.itemCard.schemeUrl);
                ScmTracker.trackScmEvent(cardData.getNesScmExtra(), false);
                // State is saved only for non-dynamic cards whose tab is the manager's current
                // category.
                if (!getDynamicFlag() && GuessLikeDynamicCardManager.getInstance().isCurrentCategory(getBelongTabId())) {
                    GuessLikeDynamicCardManager.getInstance().saveState(cardData.itemCard.id, getCellPosition(), cardData.itemCard.schemeUrl);
                }
                // 商品有视频且处于wifi网络时，统计为有播放视频
                long hasVideo = (cardData != null && cardData.itemCard != null
                        && cardData.itemCard.video != null
                        && !TextUtils.isEmpty(cardData.itemCard.video.videoUrl)
                        && NetworkMonitor.getInstance().isWifiConnected()) ? 1 : 0;
                // Falls back to an empty id when no item is bound.
                String id = cardData != null && cardData.itemCard != null ? cardData.itemCard.id : "";
                ScmTracker.clickGoodsCard(hasVideo, id);
            }
        }
    }

    @Override
    public void onBindModelData(@Nullable TangrameHomeIndexRecCardHolderVO data) {
        // Binds only when the data carries an item; the network listener is registered on every
        // bind and removed in release.
        if (data != null && data.getYxData() != null && ((IndexRcmdCardDataVO) data.getYxData()).itemCard != null) {
            bindCard((IndexRcmdCardDataVO) data.getYxData());
        }
        NetworkMonitor.getInstance().addListener(this);
    }

    @Override
    public void onInvokeShow() {
        // hasVideo is 1 only for a non-empty video URL while on Wi-Fi, the same rule as onClick;
        // cardData must be bound before the card is shown.
        long hasVideo = (cardData.itemCard != null && cardData.itemCard.video != null
                && !TextUtils.isEmpty(cardData.itemCard.video.videoUrl)
                && NetworkMonitor.getInstance().isWifiConnected()) ? 1 : 0;
        ScmTracker.showGoodsCard(cardData, hasVideo, cardData.itemCard != null ? cardData.itemCard.id : "");
        invoke(cardData);
    }

    @Override
    public void onDetachedFromWindow() {
        if (videoView != null) {
            // Stops playback without releasing the player, so the card can play again after
            // reattaching; release frees it.
            videoView.getPlayer().stop();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public int getMinHeightPx() {
        // The minimum height equals the padded cell width.
        return GuessLikeDimens.cellPaddedWidth;
    }

    @Override
    public void onOptionBottomClicked(View view) {
        // A hidden or missing button, or no bound item, makes the click a no-op, so the GONE scan
        // button cannot open the similar-goods page.
        if (cardData == null || cardData.itemCard == null || view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        FindSimilarActivity.start(getContext(), toCategoryItem(cardData.itemCard));
        reportOptionClick(view);
    }

    /**
     * Copies display fields into a CategoryItemVO. The id is parsed as a long; a non-numeric or
     * null id such as "abc" throws NumberFormatException, which is swallowed and leaves the id at
     * its default.
     */
    public final CategoryItemVO toCategoryItem(IndexRcmdItemCardVO itemVO) {
        CategoryItemVO categoryItem = new CategoryItemVO();
        try {
            categoryItem.id = Long.parseLong(itemVO.id);
        } catch (NumberFormatException exception) {
        }

        categoryItem.schemeUrl = itemVO.schemeUrl;
        categoryItem.primaryPicUrl = itemVO.primaryPicUrl;
        categoryItem.name = itemVO.name;
        categoryItem.localRetailPrice = itemVO.showRetailPrice;
        categoryItem.originPrice = itemVO.showOriginPrice;
        categoryItem.itemTagList = itemVO.itemTagList;
        categoryItem.extra = itemVO.extra;
        categoryItem.simpleDesc = itemVO.simpleDesc;
        categoryItem.promLogo = itemVO.promLogo;
        categoryItem.highLightWord = itemVO.highLightWord;
        categoryItem.productPlace = itemVO.productPlace;
        categoryItem.specification = itemVO.specification;
        categoryItem.cmtCountStr = itemVO.cmtCountStr;
        categoryItem.goodCmtRateStr = itemVO.goodCmtRateStr;
        categoryItem.preLogo = itemVO.preLogo;
        categoryItem.topLogo = itemVO.topLogo;
        categoryItem.rankVO = itemVO.rankVO;
        categoryItem.saleDesc = itemVO.saleDesc;
        categoryItem.finalPriceInfoVO = itemVO.finalPriceInfoVO;

        return categoryItem;
    }

    @Override
    public int layoutId() {
        return R.layout.view_one_goods;
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        // Frees the player and the listener before the base class unbinds the cell.
        release();
        super.postUnBindView(cell);
    }

    /**
     * Reached from postUnBindView and from the lifecycle ON_DESTROY event, so it can run more than
     * once for a card.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void release() {
        if (videoView != null) {
            VideoPlayer player = videoView.getPlayer();
            player.stop();
            player.releasePlayer();
        }
        NetworkMonitor.getInstance().removeListener(this);
    }

    public final void applyPlaceholderBackground(View view) {
        int bgColor = ResourceUtil.getColor2(R.color.suggest_rcmd_goods_bg);
        ((SimpleDraweeView) view.findViewById(R.id.img_goods)).setBackgroundColor(bgColor);
        view.findViewById(R.id.rl_goods).setBackgroundColor(Color.TRANSPARENT);
    }

    public final boolean hasOptionMenu() {
        return cardData != null && cardData.optionMenu != null;
    }

    @Override
    public boolean needOptionPanel() {
        // The option panel is turned off when GlobalInfo reports privacy tourist mode.
        return !GlobalInfo.isPrivacyTourist();
    }

    @Override
    public boolean showOptionPanel(boolean longPress) {
        // Without an option menu no panel is shown and nothing is tracked.
        if (!hasOptionMenu()) {
            return false;
        }
        boolean success = super.showOptionPanel(longPress);
        // Only a panel that actually opened is reported: "from" is 1 for long press and 2
        // otherwise, then an exposure event is tracked with true.
        if (success && cardData.optionMenu != null && cardData.optionMenu.getNesScmExtra() != null) {
            if (cardData.optionMenu.getNesScmExtra().params != null) {
                cardData.optionMenu.getNesScmExtra().params.put("from", longPress ? 1 : 2);
            }
            ScmTracker.trackScmEvent(cardData.optionMenu.getNesScmExtra(), true);
        }
        return success;
    }

    @Override
    public void onNetworkChanged(boolean connected, int type) {
        // Only a connection to Wi-Fi refreshes the video; other network changes are ignored. post
        // defers the rebind to the view's message queue.
        if (connected && ConnectivityManager.TYPE_WIFI == type) {
            TangramHomeSceneHomeGuessLikeRcmdGoodsViewHolder.this.post(() -> refreshCardState());
        }
    }

}
