/*
 * A swipeable banner for an item detail page. bindDataModel turns the model's banners into page
 * view providers: video banners go through a factory, and image views are reused from the previous
 * adapter. It can add a trailing "more" page and installs a BannerPagerAdapter on the ViewPager. A
 * page-change listener keeps the number indicator in step, leaving out a leading video banner;
 * dragging past the last banner fires the more trigger and the pager returns to that banner.
 * onFinishInflate must run before any binding, because it sets viewPager, moreItem and
 * indicatorLayout, and the indexes of banners line up with adapter.items.
 */
package com.netease.yanxuan.module.goods.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.bannerindicator.BannerIndicatorNumLayout;
import com.netease.talnolor.httptask.goods.ItemDetailVO;
import com.netease.talnolor.module.goods.model.Banner;
import com.netease.yanxuan.module.goods.model.DataModel;
import com.netease.talnolor.module.goods.model.ImageBanner;
import com.netease.talnolor.module.goods.model.VideoBanner;

import app.util.HandlerUtil;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;

import kotlin.collections.CollectionsKt;

import backpress.BackPressInterceptHost;
import com.netease.yanxuan.module.video.core.VideoPlayer;

import kotlin.Unit;


import javax.inject.Provider;

import app.goods.media.BannerSelectListener;
import app.goods.media.PrimaryAware;
import app.goods.media.VideoPlayerHost;
import com.netease.talnolor.module.goods.view.banner.BannerAnchorsView;

/**
 * 可以滑动的banner展示图
 */
public class GoodsDetailBannerView extends ConstraintLayout {

    /**
     * Receives the whole current banners list together with the image banner that was clicked.
     */
    public interface OnImageBannerClickListener {
        void onClick(List<Banner> banners, ImageBanner target);
    }

    /**
     * banner 的埋点事件
     */
    public interface BannerEventListener {
        /**
         * position is 1-based, and type is 0 for image banners and 1 for any other banner.
         */
        void onBannerExposed(long itemId, int position, int type, String scm, JSONObject jsonObject);

        /**
         * Fired on the first scroll offset past the last banner, then not again until the pager
         * goes idle on that banner.
         */
        void onLastPageReached(long itemId);
    }

    /**
     * Used by bindDataModel whenever videoBannerViewFactory is null.
     */
    public final VideoBannerViewFactory defaultVideoBannerViewFactory = GoodsDetailBannerView::createVideoBannerView;

    public interface MoreTriggerListener {
        void onMoreTrigger();
    }

    /**
     * instantiateItem, setPrimaryItem and destroyItem each call get() again for the same position,
     * so each provider must return the same View every time for adding, removing and primary
     * tracking to match.
     */
    public class BannerPagerAdapter extends PagerAdapter {

        @NonNull
        public final List<Provider<? extends View>> items;

        public BannerPagerAdapter(@NonNull List<Provider<? extends View>> items) {
            this.items = items;
        }

        @NonNull
        @Override
        @SuppressWarnings("ConstantConditions")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = items.get(position).get();
            container.addView(view);
            return view;
        }

        /**
         * Compared by identity, so setPrimary is called only when the primary page actually
         * changes: the old view gets false before the new one gets true.
         */
        public View currentView = null;

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // Reads the outer adapter field, which bindDataModel points at this adapter before
            // handing it to the pager.
            View newView = adapter.items.get(position).get();
            if (newView != currentView) {
                if (currentView instanceof PrimaryAware) {
                    ((PrimaryAware) currentView).setPrimary(false);
                }
                if (newView instanceof PrimaryAware) {
                    ((PrimaryAware) newView).setPrimary(true);
                }
                currentView = newView;
            }
            if (eventListener != null) {
                // getOrNull gives null for the more page, whose index lies past the banners list,
                // so that page raises no exposure event.
                Banner banner = (Banner) CollectionsKt.getOrNull(banners, position);
                if (banner != null && !banner.isExposed()) {
                    // A banner is reported only while isExposed() is false, and markExposed()
                    // follows, so staying on a page does not repeat the event.
                    eventListener.onBannerExposed(banner.itemId, position + 1, !(banner instanceof ImageBanner) ? 1 : 0, scmCode, extraInfo);
                    banner.markExposed();
                }
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(items.get(position).get());
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Only the first page is checked for a player, so a video banner in any other position is
     * never paused here.
     */
    public void pauseVideo() {
        VideoPlayer player = null;
        VideoPlayerHost playerHost = getVideoBannerView();
        // getVideoBannerView may null
        if (playerHost != null) {
            player = playerHost.getPlayer();
        }

        if (player != null) {
            player.pause();
        }
    }

    /**
     * Copied from itemDetail in bindDataModel and passed along with every exposure event.
     */
    @Nullable
    public String scmCode;
    @Nullable
    public JSONObject extraInfo;

    @Nullable
    public BannerEventListener eventListener;


    /**
     * 底部序号指示器
     */
    public BannerIndicatorNumLayout indicatorLayout;
    public ViewPager viewPager;
    public BannerPagerAdapter adapter;
    public BannerItemMore moreItem;
    public BannerAnchorsView anchorsView;

    public DataModel dataModel;

    /**
     * Read only inside bindDataModel, so it must be set before binding to take effect.
     */
    public VideoBannerViewFactory videoBannerViewFactory = null;
    // 是否显示标签
    public boolean showLabels = false;
    public OnImageBannerClickListener onImageBannerClickListener = null;
    public MoreTriggerListener onMoreTriggerListener = null;
    /**
     * Index i is the banner shown on page i; the optional more page comes after the last index.
     */
    public List<Banner> banners = Collections.emptyList();

    public GoodsDetailBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Created once and handed to every new image provider, so providers reused across
     * bindDataModel calls still report to this view.
     */
    public final BannerSelectListener imageBannerClickCallback = this::notifyImageBannerClick;
    public final BannerItemImage.OnRcmdClickListener imageBannerShownCallback = this::addImageBannerAction;
    public final BannerItemImage.OnOperationBarClickListener pageChangeCallback = this::addPageSelectedAction;
    public final BannerItemImage.OnCommentsEntranceClickListener videoBannerActionCallback = this::addVideoBannerAction;

    /**
     * Binds the banner and full-screen handling on a new BannerItemVideo.
     */
    public static View createVideoBannerView(Context context, VideoBanner banner) {
        BannerItemVideo view = new BannerItemVideo(context);
        view.setBanner(banner);
        // The context must implement BackPressInterceptHost, or the cast throws.
        view.bindFullScreenActivity((BackPressInterceptHost) context);
        return view;
    }


    /**
     * Returns Unit.INSTANCE so it can serve as the anchors view listener, which expects a
     * Unit-returning function.
     */
    private Unit selectBannerPage(Integer page) {
        viewPager.setCurrentItem(page);
        return Unit.INSTANCE;
    }

    private void notifyImageBannerClick(Banner banner) {
        if (onImageBannerClickListener != null) {
            // The cast relies on only image banner views calling this callback.
            onImageBannerClickListener.onClick(banners, (ImageBanner) banner);
        }
    }

    private void addImageBannerAction() {
        if (dataModel != null) {
            dataModel.addAction(new DataModel.Action(31));
        }
    }

    private void addPageSelectedAction(Integer position) {
        if (dataModel != null) {
            // Only a position of 1 records the action; all other positions are ignored.
            if (position == 1) {
                dataModel.addAction(new DataModel.Action(35));
            }
        }
    }

    private void addVideoBannerAction() {
        if (dataModel != null) {
            dataModel.addAction(new DataModel.Action(35));
        }

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        viewPager = findViewById(R.id.pager_banner);
        // Keeps every page instantiated so video and reused image views are never destroyed;
        // halving MAX_VALUE keeps current item plus limit from overflowing inside ViewPager's
        // range math.
        viewPager.setOffscreenPageLimit(Integer.MAX_VALUE / 2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Fraction of a page width that must be dragged past the last banner to arm the more
            // trigger: an offset of 0.2 arms it, 0.15 does not.
            private static final float MORE_TRIGGER_PROGRESS = 0.182f;

            public boolean reachedEdge = false; // 记录是否到达了滑动边缘
            public int position = 0;

            public boolean exposed = false;

            @Override
            public void onPageScrolled(int page, float offset, int offsetPixels) {
                // While the more page slides in, page stays at the last banner index and offset
                // grows from 0 toward 1; moreItem shows whether release will trigger.
                if (page == banners.size() - 1) {
                    reachedEdge = offset > MORE_TRIGGER_PROGRESS;
                    moreItem.setState(reachedEdge);
                    // exposed makes onLastPageReached fire once per drag, on the first nonzero
                    // offset.
                    if (!exposed && offset > 0) {
                        exposed = true;
                        if (eventListener != null) {
                            eventListener.onLastPageReached(dataModel.getItemId());
                        }
                    }
                } else {
                    reachedEdge = false;
                }
            }

            @Override
            public void onPageSelected(int page) {
                // Example with a video first and banners [V, I, I]: page 0 hides the indicator,
                // and page 2 shows image index 1, matching the indicator count that
                // updateIndicator set without the video.
                int bannerCount = banners.size();
                if (page < bannerCount) {
                    position = page;
                    if (isVideoFirstBanner()) {
                        indicatorLayout.setVisibility(0 == page ? View.INVISIBLE : View.VISIBLE);
                        if (bannerCount > 1) {
                            indicatorLayout.updateCurrent((page - 1) % bannerCount);
                        }
                    } else {
                        indicatorLayout.setVisibility(View.VISIBLE);
                        indicatorLayout.updateCurrent(page % bannerCount);
                    }
                } else {
                    // 滑到了 more 页，退回最后一个 banner
                    HandlerUtil.postToMainThread(() -> selectPage(bannerCount));
                }

            }

            // Called with bannerCount, so it lands on bannerCount - 1, the last banner; it is
            // posted to the main thread so the pager is not moved from inside its own selection
            // callback.
            private void selectPage(int position) {
                setBannerPosition(position - 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Uses the page recorded by onPageSelected, which is never the more page.
                // Releasing the finger (SETTLING) while armed fires the trigger once and disarms
                // it; IDLE re-allows the last-page event.
                if (position == banners.size() - 1) {
                    if (state == ViewPager.SCROLL_STATE_SETTLING) {
                        if (reachedEdge) {
                            reachedEdge = false;
                            if (onMoreTriggerListener != null) {
                                onMoreTriggerListener.onMoreTrigger();
                            }
                        }
                    } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                        exposed = false;
                    }
                }
            }
        });

        // Inflated against viewPager for layout params but not attached; the adapter adds it only
        // when the more page is instantiated.
        moreItem = (BannerItemMore) LayoutInflater.from(getContext())
                .inflate(R.layout.item_detail_banner_more, viewPager, false);
        indicatorLayout = findViewById(R.id.indicator_banner);
    }

    /**
     * 绑定 Detail 模型
     *
     * @param model         DataModel
     * @param showMoreCover true 显示向左滚动查看更多
     */
    public void bindDataModel(@NonNull DataModel model, boolean showMoreCover) {
        // Each call builds a new adapter, replacing the old one.
        dataModel = model;
        List<Banner> models = model.getBanners();
        ItemDetailVO itemDetail = model.getDetailModel().itemDetail;
        showLabels = itemDetail != null && itemDetail.showLabels;
        scmCode = itemDetail != null ? itemDetail.scm : null;
        extraInfo = itemDetail != null ? itemDetail.extra : null;
        List<Provider<? extends View>> providers = new ArrayList<>();

        // 复用旧 adapter 中的图片 banner
        final Queue<BannerItemImageProvider> imageRecycle = adapter != null
                ? new ArrayDeque<>(CollectionsKt.filterIsInstance(adapter.items, BannerItemImageProvider.class))
                : new ArrayDeque<>();

        // Image providers from the old adapter are polled in order and rebound, and new ones are
        // made only once the queue is empty; video views are always created fresh.
        for (Banner banner : models) {
            if (banner instanceof VideoBanner) {
                VideoBannerViewFactory factory = videoBannerViewFactory;
                if (factory == null) {
                    factory = defaultVideoBannerViewFactory;
                }
                View view = factory.createView(getContext(), ((VideoBanner) banner));
                // The lambda captures this single view, so every get() returns the same instance.
                providers.add(() -> wrapView(view));
            } else if (banner instanceof ImageBanner) {
                BannerItemImageProvider itemView = imageRecycle.poll();
                if (itemView == null) {
                    itemView = new BannerItemImageProvider(viewPager,
                            imageBannerClickCallback,
                            imageBannerShownCallback,
                            pageChangeCallback,
                            videoBannerActionCallback);
                }
                itemView.setBanner(((ImageBanner) banner));
                providers.add(itemView);
            }
        }

        // With no banner pages, no lone more page is added even when showMoreCover is true.
        if (!providers.isEmpty() && showMoreCover) {
            providers.add(this::getMoreItemView);
        }

        // Assigned before setAdapter so listeners fired during adapter installation see the new
        // list.
        banners = models;

        adapter = new BannerPagerAdapter(providers);
        viewPager.setAdapter(adapter);
        // The count passed includes the more page; updateIndicator removes it.
        updateIndicator(adapter.getCount(), showMoreCover);
    }


    private View getMoreItemView() {
        return moreItem;
    }

    public final boolean isVideoFirstBanner() {
        return (CollectionsKt.firstOrNull(banners) instanceof VideoBanner);
    }

    /**
     * count includes the more page. With a video first and 4 pages plus more, the indicator shows
     * 2 images and starts hidden because page 0 is the video; with no video and 3 pages plus more,
     * it shows 2.
     */
    public final void updateIndicator(int count, boolean hasMore) {
        final boolean videoFirst = isVideoFirstBanner();
        indicatorLayout.setVisibility(View.VISIBLE);
        if (videoFirst) {
            indicatorLayout.setVisibility(View.INVISIBLE);
            if (count > 1) {
                indicatorLayout.setCountAndPosition(count - (hasMore ? 2 : 1), 0);
            }
        } else {
            indicatorLayout.setCountAndPosition(count - (hasMore ? 1 : 0), 0);
        }
        updateAnchors();
    }

    public void addPageChangeListener(@NonNull ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * 选择初始展示的页面
     */
    public void selectInitialPage() {
        int startIndex = 0;
        // Starts on the first image, skipping the video, only when a spec was clicked locally and
        // a SKU is selected.
        if (isVideoFirstBanner() && dataModel.isLocalSpecClicked() && dataModel.getSelectSku() != null) {
            startIndex = 1;
        }
        viewPager.setCurrentItem(startIndex);
    }

    /**
     * pos counts image banners only, so it moves one page forward past a leading video; any
     * exception is dropped and the page stays unchanged.
     */
    public void setImageBannerPosition(int pos) {
        try {
            // 第一个是视频时，需要+1
            if (isVideoFirstBanner()) {
                setBannerPosition(pos + 1, false);
            } else {
                setBannerPosition(pos, false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 刷新banner数据
     */
    public void refreshBanners(DataModel dataModel) {
        // Rebinds image pages in place without a new adapter, so it relies on the new banner list
        // having the same order and page kinds as the adapter; video pages are left unchanged.
        banners = dataModel.getBanners();
        for (int i = 0; i < banners.size(); i++) {
            Banner banner = banners.get(i);
            Provider<? extends View> provider = adapter.items.get(i);
            if (banner instanceof ImageBanner && provider instanceof BannerItemImageProvider) {
                ((BannerItemImageProvider) provider).get().bindBanner(((ImageBanner) banner));
            }
        }
    }

    @Nullable
    public VideoPlayerHost getVideoBannerView() {
        // Only the first page can be returned; null when it is not a VideoPlayerHost.
        Provider<? extends View> provider = (Provider<? extends View>) CollectionsKt.firstOrNull(adapter.items);
        View view = provider != null ? provider.get() : null;
        if (view instanceof VideoPlayerHost) {
            return (VideoPlayerHost) view;
        } else {
            return null;
        }
    }

    /**
     * Returns the view unchanged; each video provider passes its view through here.
     */
    public static View wrapView(View view) {
        return view;
    }

    /**
     * 设置轮播图
     */
    public void setBannerPosition(int position) {
        // 默认加动画
        setBannerPosition(position, true);
    }

    /**
     * Goes straight to the pager, so a position past the last page is handled by ViewPager's own
     * bounds.
     */
    public void setBannerPosition(int position, boolean animate) {
        viewPager.setCurrentItem(position, animate);
    }

    /**
     * 配指示器
     */
    public void setupWithAnchorsView(BannerAnchorsView view) {
        // Two-way sync: page changes select the matching anchor, and tapping an anchor moves the
        // pager to that page.
        anchorsView = view;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                view.setSelectedPosition(position);
            }
        });
        view.setListener(this::selectBannerPage);
    }

    public void setOnImageBannerClickListener(OnImageBannerClickListener onImageBannerClickListener) {
        this.onImageBannerClickListener = onImageBannerClickListener;
    }

    public void setOnMoreTriggerListener(MoreTriggerListener onMoreTriggerListener) {
        this.onMoreTriggerListener = onMoreTriggerListener;
    }

    public void setOffscreenPageLimit(int limit) {
        this.viewPager.setOffscreenPageLimit(limit);
    }

    public void setVideoBannerViewFactory(VideoBannerViewFactory videoBannerViewFactory) {
        this.videoBannerViewFactory = videoBannerViewFactory;
    }

    public void setMoreItemText(@StringRes int stringRes1, @StringRes int stringRes2) {
        moreItem.setText(stringRes1, stringRes2);
    }

    /**
     * 视频banner的定制化视图工厂，用于需要自己选择视频banner具体实现的情况
     */
    public interface VideoBannerViewFactory {
        /**
         * Called once per video banner on each bindDataModel.
         */
        View createView(Context context, VideoBanner videoBanner);
    }

    /**
     * Needs dataModel to be set whenever an anchors view is attached. Without labels, the anchors
     * get an empty list, which clears them.
     */
    public final void updateAnchors() {
        if (anchorsView != null) {
            if (showLabels) {
                anchorsView.updateAnchors(dataModel.getItemId(), banners);
                anchorsView.setSelectedPosition(viewPager.getCurrentItem());
            } else {
                anchorsView.updateAnchors(dataModel.getItemId(), Collections.emptyList());
            }
        }
    }

}
