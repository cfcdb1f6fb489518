/*
 * Renders the "BigPromMain" Tangram cell: a full-width material GIF, a promotion countdown and one
 * goods thumbnail with its prices, which cycles through the first cell's items with a
 * shrink-and-grow animation when there are two or more. onAsyncViewCreated runs bindViews2 to find
 * and size the views, and onBindModelData relies on those views being bound. On bind, the holder
 * joins a TimerInterceptorHub taken from the cell's WeakObjectCache service, and each onIntercept
 * tick refreshes the countdown from the CellCache entry keyed by consumerId. postUnBindView leaves
 * the hub, clears the CellCache flag and sets detached so that late ticks are ignored.
 */
package com.netease.yanxuan.tangram.templates.customviews.bigpromotion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorCellVO;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.talnolor.module.home.newrecommend.model.HomePromotionCellModel;
import com.netease.talnolor.module.home.newrecommend.view.BaseAnimationController;
import com.netease.yanxuan.module.home.newrecommend.view.GifDraweeView;
import com.netease.yanxuan.module.home.newrecommend.view.PromotionCountDownView;
import com.netease.yanxuan.module.home.newrecommend.view.PromotionGoodsView;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.BigPromotionFloorVOViewModel;
import com.tmall.wireless.tangram.structure.BaseCell;

import app.util.CountDownManager;
import app.util.ResourceUtil;
import util.ScreenUtils2;
import app.util.TimerInterceptorHub;

import app.tangram.timer.CellCache;

import app.cache.WeakObjectCache;

import app.util3.CollectionUtils;

import app.aspect.core.AntiFastClick;

import app.home.widget.RoundRectDrawable;

import app.scm.ScmTracker;

import router.SchemeRouter;

import ui.image.ImageLoadHelper;

import java.lang.ref.Reference;
import java.util.List;

@TangramCellParam("BigPromMain")
public class TangramHomeBigPromMainHolder extends TBasePromotionHolder implements View.OnClickListener, CountDownManager.CountDownListener {

    /**
     * Hub that delivers timer ticks to onIntercept; the holder adds itself on bind and removes
     * itself on unbind.
     */
    public TimerInterceptorHub promotionListenerHub;

    /**
     * Index and item of the goods thumbnail now on screen; the switcher updates both, and both
     * click handlers read selectedItem to choose where to navigate.
     */
    public int itemIndex;
    public SimpleItemVO selectedItem;

    /**
     * Cached countdown data for consumerId; its leftTime decides whether the countdown view is
     * shown.
     */
    public BigPromotionFloorCellVO floorCell;
    public String consumerId;
    /**
     * Set false on bind and true on unbind, so ticks that arrive after unbind change no views.
     */
    public boolean detached;


    public static final int goodsContainerWidth;
    public static final int goodsImageSize;
    public static final int priceContainerWidth;
    public static final int retailTextSize;
    public static final int retailTextSizeLong;
    public static final int originTextSize;
    public static final int originTextSizeLong;
    public static final int countDownWidth;
    public static final int countDownHeight;

    public PromotionCountDownView countDownView;
    public FrameLayout goodsContainer;
    public SimpleDraweeView goodsImage;
    public TextView retailPriceView;
    public TextView originPriceView;
    public View priceContainer;

    public BaseAnimationController animationController;
    public WeakObjectCache listenerService;

    static {
        goodsContainerWidth = (int) Math.ceil(ScreenUtils2.getScreenWidth() * 0.224);
        goodsImageSize = (int) Math.ceil(ScreenUtils2.getScreenWidth() * 0.18666666666666668);
        priceContainerWidth = (int) Math.ceil(ScreenUtils2.getScreenWidth() * 0.176);
        retailTextSize = ResourceUtil.getDimensionPixelSize(R.dimen.size_10dp);
        retailTextSizeLong = ResourceUtil.getDimensionPixelSize(R.dimen.size_9dp);
        originTextSize = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);
        originTextSizeLong = ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp);


        countDownWidth = (int) (ScreenUtils2.getScreenWidth() * 0.62133336F);
        // Derived from the truncated width rather than the screen, which keeps the countdown's
        // aspect ratio fixed.
        countDownHeight = (int) (countDownWidth * 0.09012876F);
    }


    @Override
    public int layoutId() {
        return R.layout.item_suggest_promotion_main;
    }

    public TangramHomeBigPromMainHolder(@NonNull Context context) {
        super(context);
        setType("BigPromMain");
    }

    @Override
    public boolean shouldResizeOnScreenSizeChanged() {
        return true;
    }

    @Override
    public void onScreenSizeChanged() {
        super.onScreenSizeChanged();

        // Stretches the single material GIF to the full display width at the current cell height.
        if (gifViews != null && gifViews.length > 0) {
            gifViews[0].setSize(ScreenUtils2.getDisplayWidth(getContext()), getCellHeight());//宽度通栏
        }
    }

    @Override
    public void calculateSize(Context context) {
        super.calculateSize(context);
    }

    /**
     * Returns empty arrays; this layout shows its one goods thumbnail through goodsContainer
     * instead.
     */
    @Override
    public PromotionGoodsView[] getGoodsViews() {
        return new PromotionGoodsView[0];
    }

    @Override
    public TextView[] getTitles() {
        return new TextView[0];
    }

    @Override
    public TextView[] getBenefits() {
        return new TextView[0];
    }

    /**
     * Must run after asyncView exists, which is why onAsyncViewCreated calls it. It makes the
     * goods container and image square and gives the price box a fixed width and a rounded
     * translucent background.
     */
    public void bindViews2() {
        goodsContainer = asyncView.findViewById(R.id.fl_goods);
        goodsContainer.getLayoutParams().width = goodsContainer.getLayoutParams().height = goodsContainerWidth;
        countDownView = asyncView.findViewById(R.id.tv_count_down);

        goodsImage = goodsContainer.findViewById(R.id.sdv_goods);
        // Only the goods image gets this holder as its click listener, so onClick handles taps on
        // the thumbnail alone.
        goodsImage.setOnClickListener(this);
        goodsImage.getLayoutParams().width = goodsImage.getLayoutParams().height = goodsImageSize;
        retailPriceView = goodsContainer.findViewById(R.id.tv_retail);
        originPriceView = goodsContainer.findViewById(R.id.tv_origin);
        // ORs in the strike-through flag so that flags already set on the paint, such as
        // anti-aliasing, are kept.
        originPriceView.getPaint().setFlags(originPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        priceContainer = goodsContainer.findViewById(R.id.ll_price);
        float radius = ResourceUtil.getDimensionPixelSize(R.dimen.radius_8dp);
        priceContainer.setBackground(new RoundRectDrawable(radius, radius, radius, radius, ResourceUtil.getColor(R.color.yellow_alpha95)));
        priceContainer.getLayoutParams().width = priceContainerWidth;
    }

    private int getGoodsSize() {
        return goodsImageSize;
    }

    /**
     * Builds a new one-element array on each call; element 0 is the material view that layoutViews
     * and onScreenSizeChanged resize.
     */
    @Override
    public GifDraweeView[] getGifViews() {
        return new GifDraweeView[]{
                asyncView.findViewById(R.id.sdv_material)
        };
    }

    @Override
    public void trackCells(HomePromotionCellModel cellModel) {
        super.trackCells(cellModel);
        if (cellModel != null && cellModel.floorVO != null && !CollectionUtils.isEmpty(cellModel.floorVO.cells)
                && cellModel.floorVO.cells.get(0) != null && !CollectionUtils.isEmpty(cellModel.floorVO.cells.get(0).itemList)) {
            reportItemExposure(cellModel.floorVO.cells.get(0).itemList.get(0));
        }
    }

    /**
     * The true flag marks an exposure event, while the click paths pass false.
     */
    public final void reportItemExposure(SimpleItemVO simpleItemVO) {
        if (simpleItemVO != null && simpleItemVO.nesScmExtra != null) {
            ScmTracker.trackScmEvent(simpleItemVO.nesScmExtra, true);
        }
    }

    @Override
    public void onBindModelData(BigPromotionFloorVOViewModel data) {
        super.onBindModelData(data);
        if (cellModel == null) {
            return;
        }
        // The service is looked up once and kept across later binds.
        if (listenerService == null && mCell.serviceManager != null) {
            listenerService = mCell.serviceManager.getService(WeakObjectCache.class);
        }

        if (listenerService != null) {
            Reference<TimerInterceptorHub> promotionListener = listenerService.getByClass(TimerInterceptorHub.class);
            if (promotionListener != null) {
                promotionListenerHub = promotionListener.get();
            }
            // Reads the first cell, if any, before the emptiness check further down.
            consumerId = (cellModel.floorVO == null || CollectionUtils.isEmpty(cellModel.floorVO.cells)) ? null : cellModel.floorVO.cells.get(0).consumerId;
            // Marks this consumerId as bound in CellCache; postUnBindView clears the mark. The key
            // is null when the floor has no cells.
            CellCache.putFlag(consumerId, true);
            // Loaded before layoutViews runs, because layoutViews shows the countdown only when
            // this cell has leftTime above zero.
            floorCell = CellCache.getBigPromotionCell(consumerId);
            if (promotionListenerHub != null) {
                promotionListenerHub.addListener(this);
            }
        }
        String countDownBack = (cellModel.floorVO == null || CollectionUtils.isEmpty(cellModel.floorVO.cells)) ? null : cellModel.floorVO.cells.get(0).countDownPicUrl;
        // Requests the background image at the exact countdown size, for example 671x60 on a
        // 1080px screen.
        if (!TextUtils.isEmpty(countDownBack)) {
            countDownBack = UrlGenerator.defaultQualityUrl(countDownBack, countDownWidth, countDownHeight);
        }
        countDownView.setBackgroundUrl(countDownBack);
        countDownView.setSize(countDownWidth, countDownHeight);
        countDownView.getLayoutParams().width = countDownWidth;
        countDownView.getLayoutParams().height = countDownHeight;

        layoutViews();
        detached = false;
        // Stops the switcher left over from an earlier bind, so a reused holder does not keep
        // cycling the old item list.
        if (animationController != null) {
            animationController.release();
            animationController = null;
        }

        // With no floor, no cells or an empty item list, the thumbnail is hidden and no item is
        // selected, so taps on the GIF fall back to its own link.
        if (cellModel.floorVO == null || CollectionUtils.isEmpty(cellModel.floorVO.cells) || CollectionUtils.sizeOf(cellModel.floorVO.cells.get(0).itemList) < 1) {
            goodsContainer.setVisibility(View.GONE);
            selectedItem = null;
            itemIndex = 0;
        } else {
            goodsContainer.setVisibility(View.VISIBLE);
            SimpleItemVO item = cellModel.floorVO.cells.get(0).itemList.get(0);
            ImageLoadHelper.loadWithDefaultQuality(goodsImage, item.picUrl, getGoodsSize(), getGoodsSize());
            setPriceText(retailPriceView, item.activityPrice, retailTextSize, retailTextSizeLong);
            setPriceText(originPriceView, item.originPrice, originTextSize, originTextSizeLong);
            updatePriceVisibility();

            // A single item stays still; only two or more items start the 3-second cycle.
            if (CollectionUtils.sizeOf(cellModel.floorVO.cells.get(0).itemList) >= 2) {
                animationController = new PromotionItemSwitcher(cellModel.floorVO.cells.get(0).itemList, asyncView, scrollHandleService.getRecyclerView());
            }
            selectedItem = item;
            itemIndex = 0;
        }
    }

    /**
     * Hides the yellow price box when both prices are hidden. It must run after both setPriceText
     * calls, since it reads their visibility.
     */
    public final void updatePriceVisibility() {
        if (retailPriceView.getVisibility() != View.VISIBLE && originPriceView.getVisibility() != View.VISIBLE) {
            priceContainer.setVisibility(View.GONE);
        } else {
            priceContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty text hides the view and leaves its old text. Text of six or more characters
     * uses the smaller size: "199.00" gets longSize while "99.00" gets defaultSize. Both
     * original-price sizes are 8dp, so only the retail price changes size.
     */
    public final void setPriceText(TextView textView, String text, float defaultSize, float longSize) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.length() >= 6 ? longSize : defaultSize);
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    @Override
    public void onAsyncViewCreated(View asyncView) {
        super.onAsyncViewCreated(asyncView);
        bindViews2();
    }

    /**
     * Taps first check the popup of the first cell: if showToast returns true, the click is
     * tracked and no page opens. An item with an empty scheme URL opens nothing and is not
     * tracked.
     */
    @AntiFastClick
    @Override
    public void onClick(final View v) {
        if (selectedItem != null && cellModel != null && cellModel.floorVO != null && !CollectionUtils.isEmpty(cellModel.floorVO.cells)) {
            if (showToast(cellModel.floorVO.cells.get(0).popupUrl)) {
                if (selectedItem.nesScmExtra != null) {
                    ScmTracker.trackScmEvent(selectedItem.nesScmExtra, false);
                }
                return;
            }
            String schemeUrl = selectedItem.schemeUrl;
            if (TextUtils.isEmpty(schemeUrl)) {
                return;
            }
            SchemeRouter.open(getContext(), schemeUrl);
            if (selectedItem.nesScmExtra != null) {
                ScmTracker.trackScmEvent(selectedItem.nesScmExtra, false);
            }
        }
    }

    /**
     * Inner class, so it acts directly on the outer holder's goods views and selection. Its item
     * list is the first cell's item list, which holds at least two items when this is created.
     */
    public class PromotionItemSwitcher extends BaseAnimationController {
        public int currentIndex = 0;
        public List<SimpleItemVO> items;

        public PromotionItemSwitcher(List<SimpleItemVO> items, View asyncView, RecyclerView recyclerView) {
            super(asyncView, recyclerView);
            // Scales about the point (goodsImageSize/2, goodsImageSize/2), which is (101, 101) for
            // a 202px image.
            goodsContainer.setPivotX(getGoodsSize() / 2.0F);
            goodsContainer.setPivotY(getGoodsSize() / 2.0F);
            this.items = items;
        }

        @Override
        public AnimatorSet createAnimator() {
            AnimatorSet animatorSet = new AnimatorSet();
            ValueAnimator closeAnimator = ValueAnimator.ofFloat(1, 0);
            closeAnimator.setInterpolator(new AccelerateInterpolator());
            closeAnimator.setDuration(300);
            ValueAnimator.AnimatorUpdateListener listener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float factor = (float) animation.getAnimatedValue();
                    goodsContainer.setScaleX(factor);
                    goodsContainer.setScaleY(factor);
                }
            };
            closeAnimator.addUpdateListener(listener);
            closeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Wraps around the list: with three items the index goes 0, 1, 2, 0.
                    currentIndex = (currentIndex + 1) % items.size();
                    SimpleItemVO itemVO = items.get(currentIndex);
                    ImageLoadHelper.loadWithDefaultQuality(goodsImage, itemVO.picUrl, getGoodsSize(), getGoodsSize());
                    setPriceText(retailPriceView, itemVO.activityPrice, retailTextSize, retailTextSizeLong);
                    setPriceText(originPriceView, itemVO.originPrice, originTextSize, originTextSizeLong);
                    updatePriceVisibility();
                    // Exposure for a switched-in item is reported only when hasCheckMore() is true
                    // and the floor still has cells.
                    if (hasCheckMore() && cellModel != null && cellModel.floorVO != null && CollectionUtils.sizeOf(cellModel.floorVO.cells) > 0) {
                        reportItemExposure(items.get(currentIndex));
                    }
                    // Keeps the selection in step with the visible item, so a tap opens whatever
                    // item is on screen.
                    selectedItem = items.get(currentIndex);
                    itemIndex = currentIndex;
                }
            });
            ValueAnimator openAnimator = ValueAnimator.ofFloat(0, 1);
            openAnimator.setDuration(300);
            openAnimator.setInterpolator(new DecelerateInterpolator());
            openAnimator.addUpdateListener(listener);
            animatorSet.playSequentially(closeAnimator, openAnimator);
            return animatorSet;
        }

        @Override
        public int getIntervalMs() {
            // Delay in milliseconds between item switches.
            return 3000;
        }
    }


    @Override
    public void onIntercept(long currentTime) {
        if (cellModel == null || detached) {
            return;
        }

        if (floorCell == null || floorCell.leftTime == 0) {
            floorCell = CellCache.getBigPromotionCell(consumerId);
        }

        if (floorCell != null && floorCell.leftTime > 0 && cellModel.cdUiData != null) {
            countDownView.setVisibility(View.VISIBLE);
            countDownView.updateTime(floorCell.leftTime);
        } else {
            countDownView.setVisibility(View.GONE);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        super.postUnBindView(cell);
        detached = true;
        CellCache.putFlag(consumerId, false);
        consumerId = null;
        if (promotionListenerHub != null) {
            promotionListenerHub.removeListener(this);
        }
    }

    /**
     * Places the goods container using the model's gravities. LEFT or RIGHT adds a margin of 10%
     * of the screen width on that side (108px at 1080px). Any vertical gravity other than
     * CENTER_VERTICAL adds a top margin of 14% of realHeight, for example 70px for 500px.
     */
    public final void applyGravityMargins(FrameLayout.LayoutParams layoutParams) {
        int verticalGravity = cellModel.verticalGravity;
        int horizontalGravity = cellModel.horizontalGravity;
        layoutParams.gravity = verticalGravity | horizontalGravity;

        int leftMargin = horizontalGravity == Gravity.LEFT ? (int) (ScreenUtils2.getScreenWidth() * 0.1F) : 0;
        int rightMargin = cellModel.horizontalGravity == Gravity.RIGHT ? (int) (ScreenUtils2.getScreenWidth() * 0.1F) : 0;
        int topMargin = verticalGravity == Gravity.CENTER_VERTICAL ? 0 : (int) (cellModel.realHeight * 0.14F);
        layoutParams.leftMargin = leftMargin;
        layoutParams.rightMargin = rightMargin;
        layoutParams.topMargin = topMargin;
    }

    /**
     * Sets the root and background heights to the cell height, places the countdown from cdUiData
     * when time remains, positions the goods container and resizes the material GIF to full width.
     */
    public final void layoutViews() {
        int totalWidth = ScreenUtils2.getScreenWidth();
        if (asyncView.getLayoutParams() == null) {
            asyncView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        asyncView.getLayoutParams().height = getCellHeight();

        if (cellModel.cdUiData != null && floorCell != null && floorCell.leftTime > 0) {
            countDownView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) countDownView.getLayoutParams();
            layoutParams.gravity = cellModel.cdUiData.backGravity;
            countDownView.setTimeGravity(cellModel.cdUiData.timeGravity);
            // The left margin is a fraction of the screen width and applies only to LEFT gravity;
            // for example 0.05 of 1080 gives 54px.
            layoutParams.leftMargin = cellModel.cdUiData.backGravity == Gravity.LEFT ? (int) (totalWidth * cellModel.cdUiData.backMarginLeft) : 0;
            // For these three layout keys the countdown is centered vertically with no top margin.
            // Other keys take backMarginTop as a fraction of the cell height, for example 0.2 of
            // 400px gives 80px.
            if ("115".equals(cellModel.cdUiData.key) || "116".equals(cellModel.cdUiData.key) || "117".equals(cellModel.cdUiData.key)) {
                layoutParams.topMargin = 0;
                layoutParams.gravity |= Gravity.CENTER_VERTICAL;
            } else {
                //边距字段是比例值
                layoutParams.topMargin = (int) (cellModel.cdUiData.backMarginTop * getCellHeight());
            }
            countDownView.setLayoutParams(layoutParams);
        } else {
            countDownView.setVisibility(View.GONE);
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) goodsContainer.getLayoutParams();
        applyGravityMargins(layoutParams);
        goodsContainer.setLayoutParams(layoutParams);



        if (backgroundView.getLayoutParams() == null) {
            backgroundView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        backgroundView.getLayoutParams().height = getCellHeight();
        gifViews[0].setSize(totalWidth, getCellHeight());
    }

    @Override
    public int getMinHeightPx() {
        return getCellHeight();
    }

    @Override
    public void bindGif(final int iconIndex, final BigPromotionFloorCellVO iconData) {
        if (gifViews == null || iconData == null) {
            return;
        }
        GifDraweeView gifView = gifViews[iconIndex];
        if (gifView == null) {
            return;
        }
        gifView.setOuterController(controllerListener);
        gifView.setUrl(iconData.picUrl);
        gifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showToast(iconData.popupUrl)) {
                    trackClick(cellModel, iconData, iconIndex + 1);
                    return;
                }

                String schemeUrl;
                if (selectedItem != null) {
                    schemeUrl = selectedItem.schemeUrl;//用当前展示的商品地址
                } else {
                    schemeUrl = iconData.schemeUrl;
                }
                if (TextUtils.isEmpty(schemeUrl)) {
                    return;
                }
                SchemeRouter.open(getContext(), schemeUrl);
                trackClick(cellModel, iconData, iconIndex + 1);
            }
        });
    }

}
