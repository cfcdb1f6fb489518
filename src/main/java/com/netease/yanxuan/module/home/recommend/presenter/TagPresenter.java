/*
 * Runs a tag page that shows a paged goods list for the tag id passed in the intent. It also
 * drives the navigation bar's fade from the scroll offset and handles the sort and filter selector
 * and sharing. onCreate reads the tag id and initView binds the adapter to mTAdapterItems.
 * loadData then sends a TagItemRequest with the mLastItemId cursor and the selector state.
 * onHttpSuccessResponse clears the list when a refresh is pending, appends the page through
 * bindData and notifies the adapter. The flags mIsRefresh, isSelectRefresh, mLastItemId and
 * mHasMore are set by onRefresh, onLoadMore and onSelectorRefresh and read when the response
 * arrives. initView must run before any response, because the response handlers call the adapter.
 */
package com.netease.yanxuan.module.home.recommend.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.LoadingDialogHelper;

import app.category.SelectorHelper;
import app.category.SelectorPanel;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.hearttouch.htrefreshrecyclerview.base.HTBaseRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyRecycleViewAdapter;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.category.CategorySimpleVO;
import com.netease.talnolor.httptask.home.TagItemModel;
import com.netease.yanxuan.module.base.presenter.BasePresenter;
import com.netease.yanxuan.module.category.viewholder.CategorySpaceViewHolder;
import com.netease.talnolor.module.category.viewholder.item.CategorySpaceViewHolderItem;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.home.recommend.activity.TagActivity;
import com.netease.yanxuan.module.home.recommend.model.SelectorViewModel;
import com.netease.yanxuan.module.home.recommend.viewholder.TagCateSelectorViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.TagSpaceViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.TagTitleViewHolder;
import com.netease.yanxuan.module.home.recommend.viewholder.item.TagCateSelectorViewHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.item.TagSpaceViewHolderItem;
import com.netease.yanxuan.module.home.recommend.viewholder.item.TagTitleViewHolderItem;
import com.netease.yanxuan.module.selectorview.holder.FilterEmptyViewHolder;
import com.netease.talnolor.share.ShareFrom;
import com.netease.talnolor.share.ShareUtil;
import com.netease.talnolor.share.listener.ShareListener;
import com.netease.yanxuan.common.yanxuan.util.share.model.ShareUrlParamsModel;
import com.netease.yanxuan.common.yanxuan.util.share.view.FragmentShareActivity;

import common.adapter.ItemModel;

import events.EventNames;
import events.EventNotifier;

import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;
import com.netease.hearttouch.htrefreshrecyclerview.OnRefreshListener;

import util.ScreenUtils2;
import app.util.ToastUtils;
import app.util.ResourceUtil;

import intent.IntentUtils;

import app.util3.CollectionUtils;

import app.network.ErrorHandler;

import app.notice2.ManuSubscribeHandler;

import app.track.TrackEvents;

import app.gallery.ImageHelper;

import app.category2.CategoryGoodsBuilder;

import app.filter2.IntegerViewItem;

import app.home.request.TagItemRequest;

import app.ui.StatusBarUtil;

import toast.Toaster;

import java.util.ArrayList;
import java.util.List;

public class TagPresenter extends BasePresenter<TagActivity> implements OnRefreshListener, OnLoadMoreListener, HTBaseRecyclerView.OnScrollListener, EventNotifier, ShareListener, SelectorPanel.SelectorCallback {
    // Height of the empty view filling the screen below the navigation bar and the selector
    private static final int BLANK_VIEW_HEIGHT = ((ScreenUtils2.getScreenHeight() - ScreenUtils2.getStatusBarHeight()) - ResourceUtil.getDimensionPixelSize(R.dimen.action_bar_height)) - ResourceUtil.getDimensionPixelSize(R.dimen.sa_search_result_selector_height) + 1;
    private static final int INVALID_SELECTOR_VIEW_INDEX = -1;
    private static final int ITEM_NUM_PER_GET = 10;
    /**
     * Maps each view type number to the holder class the adapter builds for it. Type 38 matches
     * the IntegerViewItem that bindData adds as the empty view.
     */
    public static final SparseArray<Class<? extends TRecycleViewHolder>> VIEW_HOLDERS = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(13, TagTitleViewHolder.class);
            put(1, CategoryGoodsViewHolder.class);
            put(4, CategorySpaceViewHolder.class);
            put(21, TagSpaceViewHolder.class);
            put(34, TagCateSelectorViewHolder.class);
            put(38, FilterEmptyViewHolder.class);
        }
    };
    /**
     * Set by onSelectorRefresh and copied at the start of a successful response to choose
     * notifyStickyObservers over notifyDataSetChanged; clear() resets it.
     */
    private boolean isSelectRefresh;
    /**
     * Paging cursor sent with each request. 0 asks for the first page, and after each page it
     * takes the value returned by appendCategoryItemsSimple.
     */
    private long mLastItemId;
    private ManuSubscribeHandler mNewWarnWrap;
    protected CategoryGoodsBuilder mCommodityListWrap;
    /**
     * Starts true so the first successful response runs clear() before binding.
     */
    private boolean mIsRefresh = true;
    private boolean mHasMore = true;
    /**
     * The same list instance is handed to the adapter in initView, so changes here show up once
     * the adapter is notified.
     */
    private List<ItemModel> mTAdapterItems = new ArrayList();
    private StickyRecycleViewAdapter mRecyclerViewAdapter = null;
    private long mTagId = 0;
    private int mLastScrollY = 0;
    private String mShareImageUrl = null;
    private String mShareLargeImageUrl = null;
    private TagItemModel mTagItemModel = null;
    private int originTop = 0;
    /**
     * Set to true only in bindData, when a first page has no list picture, and never set back to
     * false in this class. While true, no spacer or selector row is added and no fade is applied.
     */
    private boolean mIsAlwaysBelowTop = false;
    private int mScrollY = 0;
    private SelectorPanel mSelectorModel = new SelectorPanel(SelectorHelper.getFullOptions());
    /**
     * Index of the selector row in mTAdapterItems; stays -1 until bindData adds that row.
     */
    private int mSelectorPosition = -1;
    /**
     * Selector status deferred until an auto-scroll ends; -1 means none is pending.
     */
    private int mAutoScrollRestoredStatus = -1;
    private boolean mHashPicture = false;

    /**
     * Registers this presenter as the selector listener, so choices made in the selector's windows
     * call back into onSelectorClick and onFloatWindowSelectFinish.
     */
    public TagPresenter(TagActivity tagActivity) {
        super(tagActivity);
        this.isSelectRefresh = false;
        this.mSelectorModel.setSelectorListener(this);
        this.mLastItemId = 0L;
        this.mCommodityListWrap = new CategoryGoodsBuilder();
    }

    /**
     * Status 4 opens the category window and 9 opens the price window. Any other status reloads
     * the list at once.
     */
    private void adjustSelector(int status) {
        if (status == 4) {
            this.mSelectorModel.setCategoryVisible(true, 0);
        } else if (status != 9) {
            onSelectorRefresh();
        } else {
            this.mSelectorModel.setPriceVisible(true, 0);
        }
    }

    /**
     * The large variant gets a quality-75 URL and the small one a square thumbnail sized by
     * share_image_size. Either is prefetched into the bitmap cache so it is ready at share time.
     * An empty URL is returned unchanged and not prefetched.
     */
    private String adjustShareImageUrlAndPrefetch(String url, boolean large) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (large) {
            url = UrlGenerator.qualityUrl(url, 75);
        } else {
            int size = ResourceUtil.getDimensionPixelSize(R.dimen.share_image_size);
            url = UrlGenerator.thumbnailUrlX(url, size, size, 100);
        }
        ImageHelper.prefetchToBitmapCache(url);
        return url;
    }

    /**
     * Header rows are built only while the list is empty, meaning the first page or the first page
     * after clear(). For a first page with a picture the list becomes title, spacer, selector, so
     * mSelectorPosition is 2. A goods spacer follows when the page has items or more pages exist.
     */
    private void bindData(TagItemModel tagItemModel) {
        if (tagItemModel == null) {
            return;
        }
        if (this.mTAdapterItems == null) {
            this.mTAdapterItems = new ArrayList();
        }
        if (this.mTAdapterItems.isEmpty()) {
            if (!TextUtils.isEmpty(tagItemModel.getListPicUrl())) {
                ((TagActivity) this.target).setContentViewPaddingTop(0);
                ((TagActivity) this.target).setStickyHeaderViewMargin(true);
                this.mTAdapterItems.add(new TagTitleViewHolderItem(tagItemModel));
                this.mHashPicture = true;
            } else {
                ((TagActivity) this.target).resumeContentViewPaddingTop();
                ((TagActivity) this.target).setStickyHeaderViewMargin(false);
                this.mIsAlwaysBelowTop = true;
                this.mHashPicture = false;
                ((TagActivity) this.target).setSepLineAlpha(1.0f);
                ((TagActivity) this.target).setStatusAlpha(1.0f);
            }
            if (!this.mIsAlwaysBelowTop) {
                this.mTAdapterItems.add(new TagSpaceViewHolderItem());
                this.mTAdapterItems.add(new TagCateSelectorViewHolderItem(new SelectorViewModel(R.color.white, this.mSelectorModel)));
                this.mSelectorPosition = this.mTAdapterItems.size() - 1;
            }
            if (!CollectionUtils.isEmpty(tagItemModel.getItemList()) || tagItemModel.isHasMore()) {
                this.mTAdapterItems.add(new CategorySpaceViewHolderItem());
            }
        }
        ((TagActivity) this.target).setRightView(true ^ this.mIsAlwaysBelowTop);
        this.mHasMore = tagItemModel.isHasMore();
        // The builder appends the page's goods to the shared list and returns the next cursor,
        // which is kept both as mLastItemId and locally.
        long appendCategoryItemsSimple = this.mLastItemId = this.mCommodityListWrap.appendCategoryItemsSimple(this.mTAdapterItems, tagItemModel.getItemList(), this.mHasMore, this.mLastItemId, null);
        if (!this.mHasMore) {
            // On the last page, a returned cursor of 0 adds a type-38 empty view that fills
            // BLANK_VIEW_HEIGHT.
            if (appendCategoryItemsSimple == 0) {
                this.mTAdapterItems.add(new IntegerViewItem(38, BLANK_VIEW_HEIGHT));
            }
            // A trailing spacer closes the list once no more pages remain.
            this.mTAdapterItems.add(new TagSpaceViewHolderItem());
        }
    }

    /**
     * Resets the cursor and flags so the next bind starts from an empty list. mIsRefresh goes
     * false, so later pages append. mSelectorPosition and mIsAlwaysBelowTop are left as they are.
     */
    private void clear() {
        this.mTAdapterItems.clear();
        this.mLastItemId = 0L;
        this.mHasMore = true;
        this.isSelectRefresh = false;
        this.mIsRefresh = false;
    }

    private void getIntentData() {
        // Falls back to -1 when the intent has no "tagid" extra.
        this.mTagId = IntentUtils.getLongExtra(((TagActivity) this.target).getIntent(), "tagid", -1L);
    }

    /**
     * Returns a negative offset so the selector row stops just below the bars. For example, a 48
     * px nav bar and a 24 px status bar give -72, and without status bar support it gives -48.
     */
    private int getScrollDistance() {
        int navBarHeight = -((TagActivity) this.target).getNavBarHeight();
        return StatusBarUtil.isSupported() ? navBarHeight - ScreenUtils2.getStatusBarHeight() : navBarHeight;
    }

    private String getShareUrl() {
        if (this.mTagItemModel == null || this.mTagItemModel.shareModule == null) {
            return null;
        }
        return this.mTagItemModel.shareModule.url;
    }

    /**
     * Keeps the current sort, filter and price choices (unlike onRefresh) and reloads from the
     * first page behind a loading dialog. The list is then cleared when the response arrives.
     */
    private void onSelectorRefresh() {
        this.mHasMore = true;
        this.mLastItemId = 0L;
        this.mIsRefresh = true;
        this.isSelectRefresh = true;
        loadData(true);
    }

    /**
     * Both sizes derive from the same shareImageUrl; with no model or share module the stored URLs
     * keep their previous values.
     */
    private void preFetchShareUrl() {
        if (this.mTagItemModel == null || this.mTagItemModel.shareModule == null) {
            return;
        }
        this.mShareImageUrl = adjustShareImageUrlAndPrefetch(this.mTagItemModel.shareModule.shareImageUrl, false);
        this.mShareLargeImageUrl = adjustShareImageUrlAndPrefetch(this.mTagItemModel.shareModule.shareImageUrl, true);
    }

    /**
     * Uses the image URLs prepared by preFetchShareUrl, which are null until a response with a
     * share module has been bound. Results come back through the ShareListener methods below.
     */
    public void doShare() {
        if (this.mTagItemModel == null || this.mTagItemModel.shareModule == null) {
            return;
        }
        String shareUrl = this.mTagItemModel.shareModule.url;
        String tagName = this.mTagItemModel.getTagName();
        String desc = this.mTagItemModel.shareModule.desc;
        ShareUrlParamsModel shareUrlParamsModel = new ShareUrlParamsModel();
        shareUrlParamsModel.setShareUrl(shareUrl);
        shareUrlParamsModel.setImageUrl(this.mShareImageUrl);
        shareUrlParamsModel.setTitle(tagName);
        shareUrlParamsModel.setContent(desc);
        shareUrlParamsModel.setLargeImageUrl(this.mShareLargeImageUrl);
        FragmentShareActivity.shareUrl(this.target, shareUrlParamsModel, this, null);
    }

    public boolean hasPicture() {
        return this.mHashPicture;
    }

    /**
     * Returns before attaching the selector when no recycler view is given, so the adapter then
     * stays null.
     */
    public void initView(HTRefreshRecyclerView recyclerView, ViewGroup container) {
        if (recyclerView == null) {
            return;
        }
        this.mSelectorModel.attach(this.target, container);
        this.mRecyclerViewAdapter = new StickyRecycleViewAdapter(this.target, VIEW_HOLDERS, this.mTAdapterItems);
        this.mRecyclerViewAdapter.setItemEventListener(this);
        recyclerView.setAdapter(this.mRecyclerViewAdapter);
    }

    /**
     * Requests 10 items after mLastItemId, using the selector's sort, order, filter and price
     * range. Results arrive in onHttpSuccessResponse or onHttpErrorResponse.
     */
    public void loadData(boolean withLoading) {
        if (withLoading) {
            LoadingDialogHelper.showLoading(this.target, true);
        }
        new TagItemRequest(this.mTagId, this.mLastItemId, 10, this.mSelectorModel.getSortType(), this.mSelectorModel.isDescending(), this.mSelectorModel.getFilterValue(), this.mSelectorModel.getMinPrice(), this.mSelectorModel.getMaxPrice()).query(this);
    }

    @Override
    public void onFloatWindowSelectFinish() {
        onSelectorRefresh();
    }

    /**
     * The right navigation container starts a share. A tap on the navigation bar first closes any
     * open selector popup and then scrolls the list to the top.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.nav_right_container) {
            if (id == R.id.navigation_bar_container) {
                if (this.mSelectorModel.isPopupVisible()) {
                    this.mSelectorModel.hideAllPopups();
                }
                ((TagActivity) this.target).scrollToTop();
                return;
            }
            return;
        }
        doShare();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getIntentData();
        this.mNewWarnWrap = new ManuSubscribeHandler(this.target, this.mTagId);
    }

    @Override
    public boolean onEventNotify(String event, View view, int position, Object... args) {
        if (EventNames.isClickEvent(event)) {
            if (args == null || args.length < 1) {
                // A click with an empty argument array on the new-warning view subscribes to this
                // tag.
                if (args != null && args.length == 0 && view.getId() == R.id.tag_new_warning) {
                    this.mNewWarnWrap.subscribe();
                }
            } else if (args[0] instanceof Bundle) {
                // A click whose first argument is a Bundle is tracked only when it carries a
                // positive goodsId.
                long goodsId = ((Bundle) args[0]).getLong("goodsId", -1L);
                if (goodsId > 0) {
                    TrackEvents.clickManuGoods(this.mTagId, goodsId);
                }
            }
        }
        return true;
    }

    @Override
    public void onHttpErrorResponse(int requestId, String requestName, int errorCode, String errorMsg) {
        if (TextUtils.equals(requestName, TagItemRequest.class.getName())) {
            LoadingDialogHelper.dismissLoading(this.target);
            ((TagActivity) this.target).setHasMore(this.mHasMore);
            ErrorHandler.showError(this.target, errorCode, errorMsg, this.mRecyclerViewAdapter.getItemCount() == 0, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TagPresenter.this.loadData(true);
                }
            });
            this.mIsRefresh = false;
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String requestName, Object result) {
        LoadingDialogHelper.dismissLoading(this.target);
        if (TextUtils.equals(requestName, TagItemRequest.class.getName())) {
            ((TagActivity) this.target).showErrorView(false);
            if (result instanceof TagItemModel) {
                // Captured before clear(), which resets isSelectRefresh.
                boolean wasSelectRefresh = this.isSelectRefresh;
                if (this.mIsRefresh) {
                    clear();
                }
                TagItemModel tagItemModel = (TagItemModel) result;
                List<CategorySimpleVO> categories = tagItemModel.categoryL2List;
                // The selector's category list is replaced only when the response carries
                // second-level categories.
                if (!CollectionUtils.isEmpty(categories)) {
                    this.mSelectorModel.showSimpleCategories(categories);
                }
                this.mTagItemModel = tagItemModel;
                bindData(tagItemModel);
                preFetchShareUrl();
                this.mHasMore = tagItemModel.isHasMore();
                ((TagActivity) this.target).setTitle(tagItemModel.getTagName());
                // A selector-driven reload only notifies the sticky observers; other loads rebind
                // the whole adapter.
                if (!wasSelectRefresh) {
                    this.mRecyclerViewAdapter.notifyDataSetChanged();
                } else {
                    this.mRecyclerViewAdapter.notifyStickyObservers();
                }
                ((TagActivity) this.target).setHasMore(this.mHasMore);
                return;
            }
            ((TagActivity) this.target).setHasMore(this.mHasMore);
        }
    }

    @Override
    public void onLoadMore() {
        this.mIsRefresh = false;
        loadData(false);
    }

    @Override
    public void onRefresh() {
        this.mIsRefresh = true;
        this.mLastItemId = 0L;
        this.mHasMore = true;
        ((TagActivity) this.target).setTitleVisible(this.mIsAlwaysBelowTop ? 0 : 4);
        this.mCommodityListWrap.reset();
        this.mSelectorModel.reset();
        loadData(false);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // A status deferred by onSelectorClick runs once the scroll ends and is then cleared.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (((TagActivity) this.target).getStickyHeaderBottom() > 0) {
                int restoredStatus = this.mAutoScrollRestoredStatus;
                if (restoredStatus != -1) {
                    adjustSelector(restoredStatus);
                }
            } else {
                int restoredStatus = this.mAutoScrollRestoredStatus;
                if (restoredStatus != -1) {
                    adjustSelector(restoredStatus);
                }
            }
            this.mAutoScrollRestoredStatus = -1;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // findViewByPosition returns null once item 0 is no longer laid out, so originTop falls to
        // 0 and the offset is then tracked by adding dy.
        View firstView = ((TagActivity) this.target).getRv().getLayoutManager().findViewByPosition(0);
        if (firstView instanceof LinearLayout) {
            this.originTop = firstView.getTop();
        } else {
            this.originTop = 0;
        }
        int top = this.originTop;
        // While the first item is partly scrolled out, its offset gives the exact scroll distance
        if (top < 0) {
            if (Math.abs(top) != this.mScrollY) {
                this.mScrollY = Math.abs(this.originTop);
            }
        } else {
            // Once the first item is gone, offsets add up from the last value; for example a
            // mScrollY of 300 plus dy 20 gives 320.
            int scrollY = this.mScrollY;
            if (scrollY + dy != this.mLastScrollY) {
                this.mScrollY = scrollY + dy;
            }
        }
        ((TagActivity) this.target).changeNavBarAlpha(((TagActivity) this.target).getNavBarAlpha(this.mScrollY), this.mIsAlwaysBelowTop);
        ((TagActivity) this.target).changeTitleTextPosition(this.mScrollY, this.mIsAlwaysBelowTop);
        // Saved so the next call can tell whether the offset changed.
        this.mLastScrollY = this.mScrollY;
    }

    @Override
    public boolean onSelectorClick(int status, boolean selected) {
        if (((TagActivity) this.target).getStickyHeaderBottom() != 0 || this.mTAdapterItems.size() < this.mSelectorPosition + 2 || this.mAutoScrollRestoredStatus != -1 || !SelectorHelper.scrollRecyclerToItem(((TagActivity) this.target).getRv().getRecyclerView(), this.mSelectorPosition, !this.mIsAlwaysBelowTop ? getScrollDistance() : 0)) {
            adjustSelector(status);
        } else {
            this.mAutoScrollRestoredStatus = status;
        }
        return true;
    }

    @Override
    public void onShareBtnClicked(String channel, int type, String url, ShareFrom from) {
        TrackEvents.shareManuTotal(this.mTagId, ShareUtil.getShareTypeName(channel, type), getShareUrl());
    }

    @Override
    public void onShareFailed(String channel, int type, String url, int errorCode, int errorType, String errorMsg) {
        ToastUtils.showToastByResId(R.string.share_failure);
    }

    @Override
    public void onShareSuccess(String channel, int type, String url, int resultCode) {
        Toaster.showResId(R.string.share_success);
        TrackEvents.shareManuSuccess(this.mTagId, ShareUtil.getShareTypeName(channel, type), getShareUrl());
    }

    /**
     * Sends a view-tracking event for this tag id.
     */
    public void viewManuDetail() {
        TrackEvents.viewManu(this.mTagId);
    }
}
