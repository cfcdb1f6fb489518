/*
 * Shows one look entry as a horizontal pager of picture and video pages inside a recycler list,
 * sizing the pager to the tallest page and the outer frame to the current page. refresh binds the
 * state object, registers this holder as its resume listener, builds the adapter and two page
 * listeners once, and resets the pager only when a different picture list arrives. Attaching the
 * frame hooks a scroll listener that re-applies heights and writes position data into the shared
 * state, and detaching removes it. Video pages start only when at least half the holder is visible
 * and the network type code is 1, and clicks, plays and tag taps are passed on to the list
 * listener.
 */
package com.netease.yanxuan.module.synolor.viewholder.look;

import android.content.Context;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util3.CollectionUtils;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.view.bannerindicator.BannerIndicatorNumLayout;
import com.netease.talnolor.httptask.synolor.LookPicVO;
import com.netease.talnolor.httptask.synolor.LookVO;
import com.netease.yanxuan.module.synolor.view.DiscoveryScrollChangedContainer;
import com.netease.yanxuan.module.synolor.viewholder.base.BaseDiscoveryVideoViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.look.item.NewLookViewHolderItem;

import app.autoplay.DiscoveryResumeListener;
import app.autoplay.SingleLookState;
import app.autoplay.RecognitionTracker;

import events.EventNames;
import events.EventNotifier;

import java.util.List;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import router.SchemeRouter;

import util.ScreenUtils2;

@ViewHolderParams(params = NewLookViewHolder.Params.class)
public class NewLookViewHolder extends BaseDiscoveryVideoViewHolder<SingleLookState> implements EventNotifier, View.OnAttachStateChangeListener, DiscoveryResumeListener {
    private NewLookAdapter mAdapter;
    private List<LookPicVO> mList;
    private String mSchemeUrl;
    private SingleLookState mLookModel;
    private DiscoveryScrollChangedContainer mScrollChangedView;
    private ViewPager mViewPager;
    /**
     * Reused buffer for every getGlobalVisibleRect call, so scroll callbacks do not allocate a new
     * Rect.
     */
    private Rect mVisibleRect = new Rect();
    private FrameLayout mFlContainer;
    private BannerIndicatorNumLayout mIndicator;
    private boolean mCanPlay = false;
    /**
     * Top of the visible rect from the previous scroll callback; going from 0 or less to a
     * non-zero top counts as the holder coming back on screen.
     */
    private int mLastTop = 0;
    private ViewPager.SimpleOnPageChangeListener mChangeListener1;
    private ViewPager.SimpleOnPageChangeListener mChangeListener2;
    /**
     * Taken from the NewLookViewHolderItem in refresh and sent with click, refresh and tag
     * tracking events.
     */
    private int mModuleSequence;
    private ViewTreeObserver.OnScrollChangedListener mScrollChangedListener;

    /**
     * Supplies the layout resource used to inflate this holder's item view.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_discovery_look_viewpager;
        }
    }

    public NewLookViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    /**
     * Height a page takes once scaled to screen width; pictures and videos are scaled the same
     * way.
     */
    private int getMediaHeight(LookPicVO lookPicVO) {
        if (lookPicVO.hasVideo) {
            return getScaledHeight(lookPicVO.imgWidth, lookPicVO.imgHeight);
        } else {
            return getScaledHeight(lookPicVO.imgWidth, lookPicVO.imgHeight);
        }
    }

    /**
     * Integer division sets the threshold, e.g. a measured height of 801 needs 400 visible pixels;
     * a hidden holder reports 0, so it passes only when its measured height is 0 or 1.
     */
    private boolean canPlay() {
        int measuredHeight = view.getMeasuredHeight();
        return getVisibleHeight() >= measuredHeight / 2;
    }

    /**
     * A visible rect whose top is exactly 0 counts as no visible height; otherwise the rect's
     * height in pixels is returned.
     */
    private int getVisibleHeight() {
        view.getGlobalVisibleRect(mVisibleRect);
        if (mVisibleRect.top == 0) {
            return 0;
        }
        return mVisibleRect.height();
    }

    @Override
    public void inflate() {
        mFlContainer = view.findViewById(R.id.fl_container_look);
        mScrollChangedView = view.findViewById(R.id.scroll_changed_view);
        mViewPager = view.findViewById(R.id.vp_look);
        // Keeps up to two pages on each side of the current one attached, so adapter lookups of
        // neighbouring pages can find their views.
        mViewPager.setOffscreenPageLimit(2);
        mIndicator = view.findViewById(R.id.indicator_banner);
        // The frame's attach and detach callbacks add and remove the scroll listener below, so it
        // runs only while the frame is in a window.
        mFlContainer.addOnAttachStateChangeListener(this);
        mScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (mViewPager == null) {
                    return;
                }
                view.getGlobalVisibleRect(mVisibleRect);
                // Re-applies page heights on the way back on screen, e.g. last top -120 followed
                // by a top of 340.
                if (mLastTop <= 0 && mVisibleRect.top != 0) {
                    restoreHeight();
                }
                mLastTop = mVisibleRect.top;
                int currentItem = mViewPager.getCurrentItem();
                // isLoaded ends up true only when the current page's view carries a VideoHolder
                // tag; a missing view or an ImageHolder tag leaves it false.
                View childAt = mAdapter.getChildAt(currentItem);
                boolean isAdScrollEventEnd = false;
                if (childAt != null) {
                    Object tag = childAt.getTag();
                    if (tag instanceof ImageHolder) {
                        isAdScrollEventEnd = false;
                    } else if (tag instanceof VideoHolder) {
                        isAdScrollEventEnd = true;
                    }
                }
                if (mLookModel != null) {
                    // Distance between screen height and the midpoint of the visible rect, e.g.
                    // screen 2000 with top 800 and bottom 1400 gives |2000 - 1100| = 900.
                    mLookModel.selectedIndex = Math.abs((ScreenUtils2.getScreenHeight() - (mVisibleRect.top + mVisibleRect.bottom) / 2));
                    mLookModel.isLoaded = isAdScrollEventEnd;
                }
            }
        };
    }

    @Override
    public void onDiscoveryResume() {
        // On resume, restarts the current page only when it is not a picture, at least half the
        // holder shows and the network type code is 1.
        View childAt = mAdapter.getChildAt(mViewPager.getCurrentItem());
        if (childAt != null) {
            Object tag = childAt.getTag();
            if (!(tag instanceof ImageHolder) && canPlay()) {
                if (1 == NetworkUtil.getNetworkTypeCode()) {
                    ((VideoHolder) tag).start(true);
                }
            }
        }
    }

    @Override
    public boolean onEventNotify(String event, View view, int childPosition, Object... params) {
        // An unbound scheme URL makes a click return false; otherwise the listener gets the click
        // with type 5 and the look's content, topic id and extra before the router opens the URL.
        if (EventNames.isClickEvent(event)) {
            if (TextUtils.isEmpty(mSchemeUrl)) {
                return false;
            }
            if (listener != null) {
                listener.onEventNotify("onClick", view, getAdapterPosition(), 5, mModuleSequence, mLookModel.look.content, mLookModel.look.topicId, mLookModel.look.extra);
            }
            SchemeRouter.open(context, mSchemeUrl);
        } else if (TextUtils.equals(event, VideoHolder.EVENT_PLAY_VIDEO)) {
            if (listener != null) {
                listener.onEventNotify(event, view, childPosition);
            }
        } else if (TextUtils.equals(event, "single_look_tag")) {
            // params must hold a Long item id and then an Integer tag index, or these casts throw.
            long itemId = (long) params[0];
            int tagIndex = (int) params[1];

            int moduleSequence = mModuleSequence;
            LookVO lookVO = mLookModel.look;

            RecognitionTracker.trackSingleLookTagClick(moduleSequence, tagIndex, itemId, lookVO.topicId, lookVO.extra);
        }

        // Every event except a click without a scheme URL is reported as handled.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // The scroll listener is added before the empty-list check, so it is registered even when
        // no pictures are bound.
        view.getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
        if (CollectionUtils.isEmpty(mList)) {
            return;
        }
        final int current = mViewPager.getCurrentItem();
        if (mList.get(current).hasVideo) {
            if (1 == NetworkUtil.getNetworkTypeCode()) {
                // Deferred with post so the page view lookup and the half-visible check run on a
                // later main-thread pass, after the current layout work.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        View childAt = mAdapter.getChildAt(current);
                        if (childAt != null) {
                            Object tag = childAt.getTag();
                            if (!(tag instanceof ImageHolder)) {
                                if (!canPlay()) {
                                    return;
                                }
                                ((VideoHolder) tag).start(true);
                            }
                        }
                    }
                });
            }
        }
        if (listener != null) {
            // Reports the shown page as a 1-based position and a media type of 2 for video or 1
            // for picture.
            listener.onEventNotify("show_with_title", view, getAdapterPosition(), mLookModel.look.content, current + 1, mLookModel.look.schemeUrl, mLookModel.look.topicId, mList.get(current).hasVideo ? 2 : 1);
        }
        restoreHeight();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        view.getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
    }

    @Override
    public void refresh(ItemModel<SingleLookState> dataModel) {
        super.refresh(dataModel);

        mLookModel = dataModel.getDataModel();
        // Lets holders of the state object reach onDiscoveryResume on this view holder.
        dataModel.getDataModel().discoveryListener = this;
        LookVO lookVO = dataModel.getDataModel().look;

        List<LookPicVO> lookPics = lookVO.lookPics;
        // maxHeight is the tallest scaled page, e.g. scaled heights 500, 820 and 640 give 820,
        // which later sizes the pager so every page fits.
        int maxHeight = 0;
        for (LookPicVO lookPicVO : lookPics) {
            int scaledHeight = getMediaHeight(lookPicVO);
            maxHeight = maxHeight > scaledHeight ? maxHeight : scaledHeight;
        }

        // The adapter and both page listeners are made once per holder; later refreshes reuse them
        // with new data.
        if (mAdapter == null) {
            mAdapter = new NewLookAdapter(this);
            mChangeListener1 = new LookPageChangeImpl(mViewPager, mAdapter, mFlContainer);
            mChangeListener2 = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    // A single page cannot be swiped, so drag and idle handling is skipped.
                    if (mAdapter.getCount() == 1) {
                        return;
                    }
                    // Starting a drag pauses the current video with manual set to true, which
                    // onPause in VideoHolder reads.
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        View currentView = mAdapter.getChildAt(mViewPager.getCurrentItem());
                        if (currentView != null) {
                            Object tag = currentView.getTag();
                            if (tag instanceof VideoHolder) {
                                ((VideoHolder) tag).pause(true, true);
                            }
                        }
                    } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                        // Settling on a picture shows the indicator; settling on a video starts it
                        // when the network code is 1 and half the holder shows, notifying the
                        // single look listener first, or else shows its paused overlay.
                        View currentView = mAdapter.getChildAt(mViewPager.getCurrentItem());
                        if (currentView != null) {
                            Object tag = currentView.getTag();
                            if (tag instanceof ImageHolder) {
                                mIndicator.setVisibility(View.VISIBLE);
                            } else {
                                if (1 == NetworkUtil.getNetworkTypeCode() && canPlay()) {
                                    if (mLookModel.singleLookListener != null) {
                                        mLookModel.singleLookListener.onSingleLookChanged();
                                    }
                                    ((VideoHolder) tag).start(true);
                                } else {
                                    ((VideoHolder) tag).showPausedView();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    mIndicator.updateCurrent(position);
                }
            };
            mViewPager.addOnPageChangeListener(mChangeListener1);
            mViewPager.addOnPageChangeListener(mChangeListener2);
        }
        mAdapter.update(lookPics);
        mAdapter.notifyDataSetChanged();
        // Compared by reference: a different list object resets the adapter, sizes the frame to
        // the first page and the pager to the tallest page, and returns to page 0; the same list
        // keeps the current page.
        if (mList != lookPics) {
            mViewPager.setAdapter(mAdapter);
            // The picture list must hold at least one entry, or this get throws.
            mFlContainer.getLayoutParams().height = getMediaHeight(lookPics.get(0));
            mViewPager.getLayoutParams().height = maxHeight;
            view.requestLayout();
            mViewPager.setCurrentItem(0);
        }

        mList = lookPics;

        // The number indicator appears only for two or more pages.
        if (lookPics.size() > 1) {
            mIndicator.setVisibility(View.VISIBLE);
            mIndicator.setCountAndPosition(lookPics.size(), mViewPager.getCurrentItem());
        } else {
            mIndicator.setVisibility(View.GONE);
        }
        mSchemeUrl = lookVO.schemeUrl;

        restoreHeight();

        // The model must be a NewLookViewHolderItem, or this cast throws.
        mModuleSequence = ((NewLookViewHolderItem) dataModel).getModuleSequence();
        if (listener != null) {
            listener.onEventNotify("itemRefresh", view, getAdapterPosition(), 2, mModuleSequence, mLookModel.look.content, mLookModel.look.topicId, mLookModel.look.extra);
        }
    }

    /**
     * Sizes the frame to the current page's height from the adapter, then asks that page's holder
     * to resize its own views; it stops after the frame when the page view or its holder tag is
     * not yet available.
     */
    private void restoreHeight() {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem());
        mFlContainer.getLayoutParams().height = mAdapter.getHeight(mViewPager.getCurrentItem());
        mFlContainer.requestLayout();
        View childAt = mAdapter.getChildAt(mViewPager.getCurrentItem());
        if (childAt == null) {
            return;
        }
        BaseLookHolder tag = (BaseLookHolder) childAt.getTag();
        if (tag == null) {
            return;
        }

        tag.restoreHeight(mAdapter.getHeight(mViewPager.getCurrentItem()));
        mViewPager.requestLayout();
    }

    //向下取整，如果32.5向下取整是32
    private int getScaledHeight(int width, int height) {
        // Scales height so the width fills the screen, e.g. width 540 on a 1080-wide screen gives
        // a factor of 0.5 and height 700 becomes 1400; a width of 0 makes the division infinite,
        // which the cast turns into Integer.MAX_VALUE.
        return (int) (height / (width * 1.0f / ScreenUtils2.getScreenWidth()));
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Returns false for every info event, taking no action on them.
        return false;
    }

    /**
     * Plays or pauses the current video page by visibility: under half visible pauses with manual
     * false, otherwise it starts when the network type code is 1.
     */
    public void startPlay() {
        int currentItem = mViewPager.getCurrentItem();
        View currentView = mAdapter.getChildAt(currentItem);
        if (currentView != null) {
            Object tag = currentView.getTag();
            if (!(tag instanceof ImageHolder)) {
                mCanPlay = canPlay();
                VideoHolder videoHolder = (VideoHolder) tag;
                if (!canPlay()) {
                    videoHolder.pause(true, false);
                } else {
                    if (1 == NetworkUtil.getNetworkTypeCode()) {
                        videoHolder.start(true);
                    }
                }
            }
        }
    }

    /**
     * Pauses the current page with manual false whenever it is not a picture page.
     */
    public void stopPlay() {
        int currentItem = mViewPager.getCurrentItem();
        View currentView = mAdapter.getChildAt(currentItem);
        if (currentView != null) {
            Object tag = currentView.getTag();
            if (!(tag instanceof ImageHolder)) {
                ((VideoHolder) tag).pause(true, false);
            }
        }
    }

}
