/*
 * Shows a Tangram "CardBannerCell" as an auto-scrolling image pager inside the guess-like feed.
 * Once the view is inflated asynchronously, initViews wires the pager and indicator, the holder
 * joins the event bus, and a MainPageActivity lifecycle observer unregisters it on destroy.
 * Binding stores the card data in cardData, which the inner BannerAdapter reads for its page count
 * and for each page's image and click target. Auto scroll is started or stopped both by tab change
 * events and by the scroll listener from invokeShow, which honours scrollEnabled. Exposure
 * tracking runs on page selection and on each qualifying scroll.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.PageSelectable;
import com.netease.yanxuan.eventbus.GuessLikeTabChangeEvent;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdCardDataVO;
import com.netease.talnolor.httptask.home.recommend.IndexFocusVO;
import com.netease.talnolor.module.home.newrecommend.view.AsyncAutoScrollPagerAdapter;
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollViewPager;
import com.netease.yanxuan.module.home.newrecommend.view.DigitalPagerIndicator;
import com.netease.talnolor.tangram.ext.TangramCellParam;
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangrameHomeIndexRecCardHolderVO;
import com.tmall.wireless.tangram.structure.BaseCell;

import app.util.ResourceUtil;

import ht.org.greenrobot.eventbus2.ThreadMode;

import app.util3.CollectionUtils;

import app.scm.ScmTracker;

import app.cache.EventNotifier;
import home.tangram.TangramEventBridge;

import ui.image.ImageLoadHelper;

import callback.ResultCallback;

import ht.org.greenrobot.eventbus2.Subscribe;

import router.SchemeRouter;

import app.aspect.core.AntiFastClick;

/**
 * 猜你喜欢 -> 焦点图卡片
 */
@TangramCellParam("CardBannerCell")
public class TangramGuessLikeBannerHolder extends TangramGuessLikeBaseHolder<TangrameHomeIndexRecCardHolderVO> implements PageSelectable, LifecycleObserver {

    public DigitalPagerIndicator pageIndicator;
    public AutoScrollViewPager viewPager;
    public int currentPosition;
    public IndexRcmdCardDataVO cardData;
    public TangrameHomeIndexRecCardHolderVO boundModel;
    public AsyncAutoScrollPagerAdapter pagerAdapter;
    public EventNotifier service;
    public boolean scrollEnabled = true;
    public int imageHeight, cardWidth, cardHeight;

    @Override
    public void calculateSize(Context context) {
        super.calculateSize(context);
        // Card height equals the aligned image width, so the card and each banner page are as tall
        // as the image; getItemSize and onScreenSizeChanged reuse these values.
        cardWidth = GuessLikeDimens.cellWidth;
        imageHeight = GuessLikeDimens.imageWidthAligned;
        cardHeight = imageHeight;
    }

    @Override
    public int layoutId() {
        return R.layout.item_card_banner;
    }

    public TangramGuessLikeBannerHolder(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getMinHeightPx() {
        // Overrides the base's zero so the cell reserves the banner's height before content is
        // bound.
        return cardHeight;
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        // service stays null when the cell has no service manager; it goes into the adapter's
        // event bridge when the adapter is first created in bindCardData.
        if (cell.serviceManager != null) {
            service = cell.serviceManager.getService(EventNotifier.class);
        }
    }

    @Override
    public void onBindModelData(@Nullable TangrameHomeIndexRecCardHolderVO model) {
        bindCardData(this, model);
    }

    public final void bindCardData(@NonNull View rootView, TangrameHomeIndexRecCardHolderVO model) {
        // Models without a focus card are ignored and the earlier data stays in place; this also
        // means cardData.focusCard is non-null whenever cardData is set, which getRealSize and
        // bindInflatedView rely on.
        if (model == null || model.getYxData() == null || model.getYxData().focusCard == null) {
            return;
        }
        cardData = model.getYxData();
        // The adapter is created once per holder and reused; the pager resets to page 0 only on
        // first bind or when a different model instance arrives (reference comparison), so
        // rebinding the same instance keeps the current page.
        if (pagerAdapter == null || boundModel != model) {
            boundModel = model;
            if (pagerAdapter == null) {
                pagerAdapter = new BannerAdapter(rootView.getContext(), service);
            }
            currentPosition = 0;
            viewPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(0, false);
        }
        // Refreshed on every bind, e.g. page 2 of 5 after rebinding the same model; the indicator
        // is hidden when there are zero or one focus items.
        pageIndicator.setCurrentPosition(currentPosition, pagerAdapter.getRealSize());
        pageIndicator.setVisibility(CollectionUtils.sizeOf(cardData.focusCard.focusList) <= 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAsyncViewCreated(View asyncView) {
        super.onAsyncViewCreated(asyncView);
        initViews(asyncView);
        // Registered after initViews because the tab-change handler uses viewPager.
        EventBusManager.getInstance().register(this);
        addLifecycleObserver(this);
    }

    public final void initViews(@NonNull View holderView) {
        viewPager = holderView.findViewById(R.id.vp_banner);
        // Pages advance every 3000 ms while auto scroll runs.
        viewPager.setScrollTimeMs(3000);
        viewPager.getLayoutParams().height = cardHeight;
        viewPager.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        pageIndicator = holderView.findViewById(R.id.dp_indicator);
        viewPager.setPageIndicator(pageIndicator);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Page 0 is not tracked here; its exposure comes from onInvokeShow, which tracks
                // whichever page is current. The bounds check guards against positions past the
                // list end.
                if (hasValidCurrentItem() && currentPosition != 0) {
                    ScmTracker.trackScmEvent(cardData.focusCard.focusList.get(currentPosition).getNesScmExtra(), true);
                }
            }
        });
    }

    @Override
    public void onScreenSizeChanged() {
        super.onScreenSizeChanged();
        // Resizes only children already added to the pager, using the sizes last computed in
        // calculateSize; does nothing before initViews has run.
        if (viewPager != null) {
            int childrenCount = viewPager.getChildCount();

            for (int j = 0; j < childrenCount; ++j) {
                ViewGroup.LayoutParams lp = viewPager.getChildAt(j).getLayoutParams();
                lp.height = cardHeight;
                lp.width = cardWidth;
                viewPager.getChildAt(j).setLayoutParams(lp);
            }
        }
    }

    public final boolean hasValidCurrentItem() {
        // True only with a non-empty list, currentPosition inside [0, size) and a non-null entry
        // there; for a 3-item list, position 3 gives false.
        return cardData != null && cardData.focusCard != null && !CollectionUtils.isEmpty(cardData.focusCard.focusList) && currentPosition >= 0 && currentPosition < cardData.focusCard.focusList.size() && cardData.focusCard.focusList.get(currentPosition) != null;
    }

    /**
     * The pager reports its item events to the cell's Tangram event service through a bridge.
     */
    public static TangramEventBridge bridgeTo(EventNotifier service) {
        // Each call makes a new bridge, so each adapter reports through its own one.
        TangramEventBridge bridge = new TangramEventBridge();
        bridge.setListener(service);
        return bridge;
    }

    public class BannerAdapter extends AsyncAutoScrollPagerAdapter {
        public Context context;

        public BannerAdapter(Context context, EventNotifier s) {
            super(context, bridgeTo(s));
            this.context = context;
        }

        @Override
        public int getRealSize() {
            // Returns 0 before any bind; focusCard needs no null check because bindCardData sets
            // cardData only when focusCard exists.
            return cardData == null ? 0 : CollectionUtils.sizeOf(cardData.focusCard.focusList);
        }

        @Override
        public int getLayoutId() {
            return R.layout.view_card_banner_item;
        }

        @Override
        public void bindInflatedView(int position, View convertView) {
            // Item views whose layout lacks the image view are left unbound after this lookup.
            final IndexFocusVO focusVo = cardData.focusCard.focusList.get(position);
            SimpleDraweeView imageView = convertView.findViewById(R.id.sdv_banner);
            if (imageView == null) {
                return;
            }
            // Requests the image at the card's width and image height so the served size matches
            // the view.
            final String finalImageUrl = UrlGenerator.buildUrlWithMode(focusVo.picUrl, cardWidth, imageHeight, 75, "y");
            // The watermark drawable is loaded asynchronously and, once it arrives, passed as the
            // placeholder of the real image load; the gray colour below is set on the hierarchy
            // directly.
            ResourceUtil.loadDrawableAsync(R.mipmap.all_water_mark_least_solid_ic, new ResultCallback<Drawable>() {
                @Override
                public void onResult(Drawable value) {
                    ImageLoadHelper.loadWithPlaceholderDrawable(imageView, finalImageUrl, cardWidth, imageHeight, 0f, value);
                }
            });
            imageView.getHierarchy().setPlaceholderImage(R.color.gray_f4);
            // A new listener is set on every bind, replacing the previous one, so a reused page
            // view always routes to its current item.
            imageView.setOnClickListener(new BannerClickListener(this, focusVo));
        }

        @Override
        public int[] getItemSize() {
            // Index 0 is width, index 1 is height.
            int[] imageSize = new int[2];
            imageSize[0] = cardWidth;
            imageSize[1] = cardHeight;
            return imageSize;
        }
    }

    /**
     * Static, so it holds no reference to the holder; the adapter is kept only for its context.
     */
    private static class BannerClickListener implements View.OnClickListener {
        private final IndexFocusVO focusVo;
        private final BannerAdapter adapter;

        /**
         * @param adapter  持有外层的BannerAdapter
         * @param focusVo  这是当前的VO
         */
        public BannerClickListener(BannerAdapter adapter, IndexFocusVO focusVo) {
            this.adapter = adapter;
            this.focusVo = focusVo;
        }

        @AntiFastClick
        @Override
        public void onClick(View v) {
            // Items without a scheme are neither routed nor tracked; the tracking below passes
            // false for a click, while exposures pass true.
            if (TextUtils.isEmpty(focusVo.schemeUrl)) {
                return;
            }
            SchemeRouter.route(adapter.context, focusVo.schemeUrl);
            if (focusVo.getNesScmExtra() != null) {
                ScmTracker.trackScmEvent(focusVo.getNesScmExtra(), false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GuessLikeTabChangeEvent event) {
        // Only tab id 1 enables auto scroll; every other tab disables it and clears scrollEnabled
        // so the scroll listener in invokeShow will not restart it.
        if (event.tabId == 1) {
            scrollEnabled = true;
            viewPager.startAutoScroll();
        } else {
            scrollEnabled = false;
            viewPager.stopAutoScroll();
        }
    }

    /**
     * Runs only when addLifecycleObserver could attach to a MainPageActivity lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void unRegister() {
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    public void invokeShow(View v) {
        if (v == null) {
            return;
        }
        // Adds to the base behaviour: auto scroll runs only while the card's top is above the tab
        // bar. The listener is registered only while the view is attached.
        ViewTreeObserver.OnScrollChangedListener listener = () -> {
            // Screen position of the card's top edge, compared with tabHostY from the base holder.
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            int y = location[1];
            // A top of exactly 0 counts as not shown; e.g. with tabHostY 1753, y 1200 starts
            // scrolling and y 1800 stops it.
            if (y < tabHostY && y != 0) {
                if (scrollEnabled) {
                    viewPager.startAutoScroll();
                }
                // Exposure tracking fires on every such scroll, even when auto scroll is disabled
                // by the tab.
                onInvokeShow();
            } else {
                viewPager.stopAutoScroll();
            }
        };
        // super.invokeShow is not called, so only this listener is registered for the view.
        listenWhileAttached(v, listener);
    }

    @Override
    public void onInvokeShow() {
        // Tracks only the current page as an exposure (true); nothing is tracked before valid data
        // is bound.
        if (hasValidCurrentItem()) {
            ScmTracker.trackScmEvent(cardData.focusCard.focusList.get(currentPosition).getNesScmExtra(), true);
        }
    }

    @Override
    public boolean shouldResizeOnScreenSizeChanged() {
        return true;
    }
}
