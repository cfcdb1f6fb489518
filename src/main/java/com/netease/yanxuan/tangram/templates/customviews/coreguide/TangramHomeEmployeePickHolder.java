/*
 * Shows an auto-scrolling image banner as the Tangram cell registered as "SubBannerCell". The view
 * is inflated asynchronously: onAsyncViewCreated runs init, which finds the pager and indicator
 * and sizes them to the card height. onBindModelData later passes the model's image list to
 * refreshBanner. The inner ImageAdapter reads the holder's imageCells for its pages and loads GIF
 * pages through imageListener, which collects their Animatables so the holder can start them on
 * bind and stop them on unbind. Tracking runs each time a page becomes current and on each click
 * that routes to a page's scheme URL.
 */
package com.netease.yanxuan.tangram.templates.customviews.coreguide;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;


import app.util3.CollectionUtils;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.module.home.newrecommend.view.AsyncAutoScrollPagerAdapter;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollPagerAdapter;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager;
import com.netease.yanxuan.module.home.newrecommend.view.CirclePageIndicator;
import com.netease.yanxuan.module.home.view.RoundRectLayout;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView;
import com.netease.yanxuan.tangram.templates.customviews.coreguide.vo.EmployeeRecViewModel;
import com.netease.talnolor.tangram.templates.customviews.datas.SimpleImageBeanVO;
import com.netease.yanxuan.tangram.templates.customviews.datas.TangramEmployeeRecBannerData;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import app.cache.EventNotifier;

import ui.image.ImageLoadHelper;

import router.SchemeRouter;

import app.scm.ScmTracker;

import home.tangram.TangramEventBridge;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@TangramCellParam("SubBannerCell")
public class TangramHomeEmployeePickHolder extends AsyncInflateModelView<EmployeeRecViewModel> implements ITangramViewLifeCycle {
    /**
     * Fixed when the class loads: screen width minus the card's left margin on both sides.
     */
    public static final int cardWidth = ScreenUtils2.getScreenWidth() - 2 * ResourceUtil.getDimensionPixelSize2(R.dimen.suggest_card_margin_left);

    /**
     * Derived from the width and truncated by the int cast: for a 1000 px width, 1000 × 0.16901408
     * = 169.01, giving 169.
     */
    public static final int cardHeight = (int) (TangramHomeEmployeePickHolder.getCardWidth() * 0.16901408F);
    public static int defaultPage = 1;

    /**
     * Index of the current page. invokeShow reads it, so it must stay within imageCells.
     */
    public int currentIndex;

    /**
     * Shared with ImageAdapter, which reads it for the page count and for binding each page.
     */
    public List<SimpleImageBeanVO> imageCells;

    /**
     * Created on the first refreshBanner and reused afterwards.
     */
    public AutoScrollPagerAdapter pagerAdapter;

    public CirclePageIndicator pageIndicator;

    public AutoScrollViewPager bannerPager;

    public View container;

    public RoundRectLayout roundRectLayout;

    /**
     * GIF animations keyed by the image controller id, added by onFinalImageSet and removed by
     * onRelease.
     */
    public HashMap<String, Animatable> animatables = new HashMap<>();

    public EventNotifier service;

    public int cellPos;

    public TangramHomeEmployeePickHolder(Context context) {
        super(context);
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        // Without a service manager no EventNotifier is looked up and service stays null.
        if (cell.serviceManager != null) {
            service = cell.serviceManager.getService(EventNotifier.class);
            helper.setListener(service);
        }
    }

    @Override
    public void onBindModelData(@Nullable EmployeeRecViewModel baseModel) {
        // The model's data is cast to TangramEmployeeRecBannerData to reach its image list.
        // Animations already stored are then started again.
        cellPos = mCell.pos;
        List<SimpleImageBeanVO> data = ((TangramEmployeeRecBannerData) baseModel.getYxData()).getImageCells();
        refreshBanner(data);
        startAnimations(2);
    }

    /**
     * A null list keeps the previous images. Otherwise the index resets to 0, and the first image
     * is tracked before the adapter is attached, so an empty list tracks nothing. The indicator
     * restarts at position 0 with the new size and shows only for two or more images. init must
     * already have run so that bannerPager and pageIndicator exist.
     */
    public void refreshBanner(List<SimpleImageBeanVO> newData) {
        if (newData == null) {
            return;
        }
        imageCells = newData;
        currentIndex = 0;
        if (!imageCells.isEmpty()) {
            invokeShow();
        }
        if (pagerAdapter == null) {
            pagerAdapter = new ImageAdapter(getContext(), helper);
        }
        // Setting the adapter again on each bind makes the pager rebuild its pages from the new
        // list.
        bannerPager.setAdapter(pagerAdapter);
        pageIndicator.setCurrentPosition(0, pagerAdapter.getRealSize());
        pagerAdapter.notifyDataSetChanged();
        pageIndicator.setVisibility(CollectionUtils.sizeOf(imageCells) > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Passed to ImageAdapter as its event provider. cellInited sets its listener.
     */
    public TangramEventBridge helper = new TangramEventBridge();

    /**
     * Starts each stored animation that is not already running and skips null entries.
     */
    public final void startAnimations(final int cellPos) {
        Iterator iterator = animatables.values().iterator();
        while (iterator.hasNext()) {
            Animatable animatable = (Animatable) iterator.next();
            if (animatable != null && !animatable.isRunning()) {
                animatable.start();
            }
        }
    }

    /**
     * Stops each stored running animation. postUnBindView calls it so GIFs do not keep animating
     * after the cell is unbound.
     */
    public final void stopAnimations() {
        Iterator iterator = animatables.values().iterator();
        while (iterator.hasNext()) {
            Animatable animatable = (Animatable) iterator.next();
            if (animatable != null && animatable.isRunning()) {
                animatable.stop();
            }
        }
    }

    /**
     * Only GIF pages load with this listener. A final image that animates is stored under its id
     * and started at once, and releasing the image drops it from the map so it is not restarted
     * later.
     */
    public BaseControllerListener imageListener = new BaseControllerListener() {
        @Override
        public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
            if (animatable != null) {
                animatables.put(id, animatable);
                animatable.start();
            }

        }

        @Override
        public void onRelease(String id) {
            animatables.remove(id);
        }
    };

    /**
     * Must run after onAsyncViewCreated has set container. The rounded layout gets 8dp for its
     * first two radius arguments and 0 for the last two, and its side margins are cleared. The
     * pager and the container both take the card height, and the pager drives the indicator with a
     * scroll time of 6000 ms.
     */
    public final void init() {
        roundRectLayout = container.findViewById(R.id.rr_layout);
        roundRectLayout.setRadius(ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp),
                ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp), 0, 0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) roundRectLayout.getLayoutParams();
        params.leftMargin = 0;
        params.rightMargin = 0;

        bannerPager = container.findViewById(R.id.vp_banner);
        pageIndicator = container.findViewById(R.id.cp_indicator);
        bannerPager.getLayoutParams().height = getCardHeight();
        bannerPager.setPageIndicator(pageIndicator);
        container.getLayoutParams().height = getCardHeight();
        // Each newly selected page updates currentIndex and is tracked.
        bannerPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                invokeShow();
            }
        });
        bannerPager.setScrollTimeMs(6000);
        pageIndicator.setColor(ResourceUtil.getColor2(R.color.white_alpha50), ResourceUtil.getColor2(R.color.suggest_red));
    }

    /**
     * Tracks the current page's ScmExtra with true, while the click handler tracks with false.
     * currentIndex must be a valid index into imageCells.
     */
    public final void invokeShow() {
        ScmTracker.trackScmEvent(imageCells.get(currentIndex).getNesScmExtra(), true);
    }

    @Override
    public int layoutId() {
        return R.layout.item_new_home_boss_suggest;
    }

    /**
     * Called when async inflation finishes. container is the root that every lookup in init uses.
     */
    @Override
    public void onAsyncViewCreated(View inflatedView) {
        container = inflatedView.findViewById(R.id.fl_container);
        init();
    }

    public static int getCardWidth() {
        return cardWidth;
    }

    public static int getCardHeight() {
        return cardHeight;
    }

    /**
     * Reports the card height, the same height init gives the banner.
     */
    @Override
    public int getMinHeightPx() {
        return getCardHeight();
    }

    public int getHolderMinHeight() {
        return getCardHeight();
    }

    @Override
    public void postUnBindView(BaseCell cell) {
        super.postUnBindView(cell);
        stopAnimations();
    }

    /**
     * Pager adapter over the holder's imageCells, with every page sized to the card.
     */
    public class ImageAdapter extends AsyncAutoScrollPagerAdapter {
        public ImageAdapter(Context context, events.EventNotifier provider) {
            super(context, provider);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_new_home_employee_recomend_img;
        }

        @Override
        public int getRealSize() {
            // A null list counts as zero pages.
            return imageCells == null ? 0 : CollectionUtils.sizeOf(imageCells);
        }

        @Override
        public int[] getItemSize() {
            return new int[]{TangramHomeEmployeePickHolder.getCardWidth(), getCardHeight()};
        }

        @Override
        public void bindInflatedView(int position, View inflatedView) {
            final SimpleImageBeanVO bean = imageCells.get(position);
            final SimpleDraweeView imageView = (SimpleDraweeView) inflatedView.findViewById(R.id.sdv_image);
            imageView.getLayoutParams().width = TangramHomeEmployeePickHolder.getCardWidth();
            imageView.getLayoutParams().height = getCardHeight();
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A ".gif" suffix (case-sensitive, as endsWith is) selects the transparent loader with
            // imageListener so the animation is registered. Other URLs load at default quality
            // with no listener.
            if (bean.getPicUrl().endsWith(".gif")) {
                ImageLoadHelper.loadTransparentWithListener(imageView, bean.getPicUrl(),
                        TangramHomeEmployeePickHolder.getCardWidth(), getCardHeight(), imageListener);
            } else {
                ImageLoadHelper
                        .loadWithDefaultQuality(imageView, bean.getPicUrl(), getCardWidth(), getCardHeight());
            }
            imageView.getHierarchy().setPlaceholderImage(R.color.gray_f4);

            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            // An empty scheme URL makes a click do nothing, not even tracking. Otherwise the click
            // routes first, then tracks.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(bean.getSchemeUrl())) {
                        return;
                    }
                    SchemeRouter.route(ImageAdapter.this.mContext, bean.getSchemeUrl());
                    ScmTracker.trackScmEvent(bean.getNesScmExtra(), false);
                }
            });
        }
    }
}
