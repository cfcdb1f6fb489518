/*
 * A FrameLayout that shows the preview page of an upcoming or ended live: the background, a
 * countdown, header and footer rows, and either a forecast image or a paged goods list. bindIndex
 * fills the shared items list from the index response. After that, scrolling to the end calls
 * onLoadMore, which requests the next page; a successful response goes through appendItems, and
 * paging stops once hasMore is false. For a not-yet-started live, CountDownManager ticks
 * onIntercept, which counts liveInfo down and redraws row 1. When the count reaches zero it stops
 * the ticks and tells the NoticeStateListener. Back, share and more-live buttons are handled by
 * onClick and the more-live lambda.
 */
package com.netease.yanxuan.module.live.notice;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrefreshrecyclerview.HTRefreshRecyclerView;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.recyclerview.stickyheader.StickyHeadersLinearLayoutManager;
import com.netease.yanxuan.databinding.ViewLiveEndBinding;
import com.netease.yanxuan.databinding.ViewLiveNoticeBinding;
import com.netease.yanxuan.module.live.model.LiveIndexVO;
import com.netease.yanxuan.module.live.model.LiveInfoVO;
import com.netease.yanxuan.module.live.model.LiveItemInfoVO;
import com.netease.talnolor.module.live.model.LiveNoticeItemVO;
import com.netease.yanxuan.module.live.more.MoreLiveDialog;
import com.netease.yanxuan.module.live.notice.holder.EmptyDividerData;
import com.netease.yanxuan.module.live.notice.holder.EmptyPlaceholderData;
import com.netease.yanxuan.module.live.notice.holder.LiveInfoBannerData;
import com.netease.yanxuan.module.live.notice.holder.LiveInfoFooterData;
import com.netease.yanxuan.module.live.notice.holder.LiveInfoHeaderData;
import com.netease.yanxuan.module.live.notice.holder.LiveItemInfoData;
import com.netease.yanxuan.module.live.notice.holder.LiveNoticeBannerViewHolder;
import com.netease.yanxuan.module.live.notice.holder.LiveNoticeCountdownViewHolder;
import com.netease.yanxuan.module.live.notice.holder.LiveNoticeFooterViewHolder;
import com.netease.yanxuan.module.live.notice.holder.LiveNoticeForecastImgViewHolder;
import com.netease.yanxuan.module.live.notice.holder.LiveNoticeGoodItemViewHolder;
import com.netease.yanxuan.module.live.notice.holder.LiveNoticeHeadViewHolder;
import com.netease.yanxuan.module.live.notice.holder.LiveNoticeNoGoodViewHolder;
import com.netease.yanxuan.module.live.notice.holder.StringHeadData;

import common.adapter.ItemModel;
import events.EventNotifier;
import com.netease.hearttouch.htrefreshrecyclerview.OnLoadMoreListener;

import app.util.CountDownManager;
import app.util.ResourceUtil;
import ui.image.ImageLoadHelper;
import app.util3.CollectionUtils;
import app.network.ErrorHandler;
import app.live.request.LiveNoticeItemListRequest;
import app.live.tracking.LiveTracker;
import router.SchemeRouter;
import app.track.ClickHookAspect;
import org.aspectj.lang.JoinPoint;
import aspect.JoinPointFactory;

import java.util.ArrayList;
import java.util.List;

public class LiveNoticeView extends FrameLayout implements OnLoadMoreListener, EventNotifier, HttpCallback, CountDownManager.CountDownListener, View.OnClickListener {

    static {
        // Runs when the class loads, so onClickJoinPoint is ready before any click.
        // onClickJoinPoint is declared without an initializer, so this assignment is not
        // overwritten later in static initialization.
        initJoinPoints();
    }

    public static final int itemSpacing = ResourceUtil.getDimensionPixelSize(R.dimen.size_36dp);
    /**
     * Built on items, so rows appear only after a notify call on this adapter.
     */
    public StickyLiveGoodListAdapter adapter;

    public HTRefreshRecyclerView refreshRecyclerView;
    public ViewLiveNoticeBinding binding;
    public ViewLiveEndBinding liveEndBinding;

    /**
     * Row order set up by bindIndex: header at 0, footer at 1, then the banner, divider or goods
     * rows.
     */
    public List<ItemModel> items = new ArrayList<>();

    /**
     * The goods that bindIndex shows come before this page, so the first load-more asks for page
     * 2. Each successful response raises it by one, and a failure leaves it unchanged so a retry
     * asks for the same page.
     */
    public int page = 2;

    /**
     * View type to holder class. Type 1 is the good item that onEventNotify opens.
     */
    public static final SparseArray<Class<? extends TRecycleViewHolder>> viewHolderTypes = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(1, LiveNoticeGoodItemViewHolder.class);
            put(2, LiveNoticeHeadViewHolder.class);
            put(6, LiveNoticeCountdownViewHolder.class);
            put(3, LiveNoticeBannerViewHolder.class);
            put(4, LiveNoticeFooterViewHolder.class);
            put(5, LiveNoticeNoGoodViewHolder.class);
            put(7, LiveNoticeForecastImgViewHolder.class);
        }
    };

    public LiveInfoVO liveInfo;

    /**
     * Taken from the latest goods response. appendItems and the error path both pass it to
     * setRefreshCompleted.
     */
    public boolean hasMore;

    public LiveNoticeView(@NonNull Context context) {
        this(context, null);
    }

    public LiveNoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveNoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Inflated without attaching, then added by hand, so the binding has the inflated root
        // before it goes into this FrameLayout.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_live_notice, this, false);
        binding = ViewLiveNoticeBinding.bind(rootView);
        liveEndBinding = binding.lvLiveEnd;
        addView(rootView);
        initRecyclerView();
        binding.btnNoticeBack.setOnClickListener(this);
        binding.btnShare.setOnClickListener(this);
    }

    public final void initRecyclerView() {
        refreshRecyclerView = findViewById(R.id.recyclerView);
        RecyclerView.ItemAnimator animator = refreshRecyclerView.getRecyclerView().getItemAnimator();
        if (animator != null) {
            // With no change animation, the notifyItemChanged(1) call every second for the
            // countdown redraws in place instead of animating.
            animator.setChangeDuration(0);
        }
        StickyHeadersLinearLayoutManager layoutManager = new StickyHeadersLinearLayoutManager<>(getContext(), LinearLayoutManager.VERTICAL, false);
        refreshRecyclerView.setLayoutManager(layoutManager);
        refreshRecyclerView.setOnLoadMoreListener(this);
        // The load-more footer is shown from the start. bindIndex or appendItems removes the
        // listener when no further pages exist.
        refreshRecyclerView.setLoadMoreViewShow(true);
        adapter = new StickyLiveGoodListAdapter(getContext(), viewHolderTypes, items);
        adapter.setItemEventListener(this);
        refreshRecyclerView.setAdapter(adapter);
    }

// -------------------------------- 加载更多 -------------------------------- //

    public final void loadMore() {
        // Needs liveInfo, which is set only by a bindIndex call with a non-null liveDetail.
        new LiveNoticeItemListRequest(liveInfo.liveId, page).query(this);
    }

    /**
     * 绑定数据
     */
    public void bindIndex(LiveIndexVO index) {
        // A missing index or missing liveDetail hides the whole view and adds no rows.
        if (index == null || index.liveDetail == null) {
            setVisibility(GONE);
        } else {
            liveInfo = index.liveDetail;
            ImageLoadHelper.loadImage(binding.sdvBg, liveInfo.bgPic, 0, 0);
            // Only status 1 starts the countdown, and status 3 shows the live-ended overlay.
            if (liveInfo.status == 1) {
                CountDownManager.register(this);
            }
            liveEndBinding.getRoot().setVisibility(liveInfo.status == 3 ? View.VISIBLE : View.GONE);
            // Rows are appended, not replaced, so header and footer reach positions 0 and 1 only
            // if items starts empty. onIntercept relies on position 1.
            items.add(new LiveInfoHeaderData(liveInfo));
            items.add(new LiveInfoFooterData(liveInfo));
            // A forecast image takes precedence over goods. In that case, and when the goods list
            // is empty, paging is switched off and marked as having no more data.
            if (hasForecastImage()) {
                //只显示预告图
                items.add(new LiveInfoBannerData(liveInfo));
                items.add(new EmptyPlaceholderData());
                refreshRecyclerView.setOnLoadMoreListener(null);
                refreshRecyclerView.setRefreshCompleted(false);
            } else if (isItemListEmpty(index.itemList)) {
                items.add(new EmptyDividerData());
                refreshRecyclerView.setOnLoadMoreListener(null);
                refreshRecyclerView.setRefreshCompleted(false);
            } else {
                // A header row with empty text comes before the goods.
                items.add(new StringHeadData(""));
                appendItems(index.itemList);
            }
            adapter.notifyDataSetChanged();
            setMoreLiveButton(index);
        }
    }

    public final boolean isItemListEmpty(LiveNoticeItemVO itemVO) {
        // itemVO must be non-null, because it is dereferenced before the list checks.
        List<LiveItemInfoVO> itemList = itemVO.itemList;
        return itemList == null || CollectionUtils.isEmpty(itemList);
    }

    public final boolean hasForecastImage() {
        // True only for a non-empty image URL with a positive width and a positive height.
        return !TextUtils.isEmpty(liveInfo.itemForePic) && liveInfo.itemForePicWidth > 0 && liveInfo.itemForePicHeight > 0;
    }

    @Override
    public void onLoadMore() {
        loadMore();
    }

    /**
     * Each good is stamped with the live id and with localSequen, its 1-based index within this
     * response, which onEventNotify later sends as the click sequence.
     */
    public final void appendItems(@NonNull LiveNoticeItemVO data) {
        this.hasMore = data.hasMore;
        LiveItemInfoVO item = null;
        int idx = 0;
        for (LiveItemInfoVO elem : data.itemList) {
            item = elem;
            elem.localLiveId = liveInfo.liveId;
            idx++;
            elem.localSequen = idx;
            LiveItemInfoData itemInfoData = new LiveItemInfoData(elem);
            items.add(itemInfoData);
        }
        // On the last page, the final good is marked and a placeholder row is added. The load-more
        // listener is also removed, so no further requests are made.
        if (!hasMore) {
            if (item != null) {
                item.localLastItem = true;
            }
            items.add(new EmptyPlaceholderData());
            refreshRecyclerView.setOnLoadMoreListener(null);
        }
        // Tells the refresh view whether more pages remain, which also ends the current load-more
        // state.
        refreshRecyclerView.setRefreshCompleted(data.hasMore);
        adapter.notifyDataSetChanged();
    }

    public NoticeStateListener noticeStateListener;

    public void setNoticeStateListener(NoticeStateListener noticeStateListener) {
        this.noticeStateListener = noticeStateListener;
    }

    public static JoinPoint.StaticPart onClickJoinPoint;

    public static void initJoinPoints() {
        // Describes onClick as a method-execution join point on this class, so each click can be
        // handed to ClickHookAspect.
        JoinPointFactory factory = new JoinPointFactory("LiveNoticeView.java", LiveNoticeView.class);
        onClickJoinPoint = factory.makeStaticPart("method-execution",
                factory.makeMethodSignature("1", "onClick", "com.netease.yanxuan.module.live.notice.LiveNoticeView", "android.view.View", "v", "", "void"), 272);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(onClickJoinPoint, this, this, v);
            // The click hook runs before the button is identified, so every click passes through
            // it.
            ClickHookAspect.getInstance().onClick(joinPoint);
            int vId = v.getId();
            // Back closes the host only when the context is an Activity. Otherwise the tap does
            // nothing.
            if (vId == R.id.btn_notice_back) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            } else if (vId == R.id.btn_share) {
                if (noticeStateListener != null) {
                    noticeStateListener.OnShareClick();
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the throw keyword here only ends the method for the
            // compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks once the view leaves the window, so onIntercept no longer touches
        // liveInfo or the adapter.
        CountDownManager.unregister(this);
    }

    @Override
    public boolean onEventNotify(String eventName, View view, int position, Object... args) {
        // Negative positions are consumed without doing anything. Out-of-range positions and rows
        // that are not goods are ignored.
        if (position < 0) {
            return true;
        }
        if (items.size() > position) {
            if (items.get(position).getViewType() == 1) {
                LiveItemInfoVO data = (LiveItemInfoVO) items.get(position).getDataModel();
                SchemeRouter.open(getContext(), data.schemeUrl);
                LiveTracker.clickPredictItem(data.localSequen, liveInfo.liveId, data.itemId);
            }
        }
        return true;
    }

    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
        // Responses to the item list request are told apart by the request class name.
        if (LiveNoticeItemListRequest.class.getName().equals(className)) {
            ErrorHandler.showErrorCode(errorCode, errorMsg);
            refreshRecyclerView.setRefreshCompleted(hasMore);
        }
    }

    @Override
    public void onHttpSuccessResponse(int tid, String className, Object result) {
        if (LiveNoticeItemListRequest.class.getName().equals(className)) {
            LiveNoticeItemVO data = (LiveNoticeItemVO) result;
            // page moves on before the items are appended. For example, a success for page 2 sets
            // page to 3 for the next load.
            page++;
            appendItems(data);
        }
    }

    @Override
    public void onIntercept(long tickTime) {
        // Each tick takes 1000 ms off countdownTime. A value of 2500, for example, is still
        // positive after one tick at 1500, and reaches zero or below on the third tick.
        liveInfo.countdownTime -= 1000L;
        if (liveInfo.countdownTime <= 0L) {
            //倒计时结束
            CountDownManager.unregister(this);
            if (noticeStateListener != null) {
                noticeStateListener.OnTickEnd();
            }
        }
        // Position 1 is the row bindIndex filled with LiveInfoFooterData. It is redrawn on every
        // tick, including the final one.
        adapter.notifyItemChanged(1);         //更新倒计时
    }

// --------------------support more live -------------------- //

    public interface NoticeStateListener {
        //当倒计时结束
        void OnTickEnd();

        //点击分享
        void OnShareClick();
    }

    private void onMoreLiveClick(View v) {
        // Needs a FragmentActivity context to host the dialog and a bound liveInfo for its id.
        // Otherwise the tap is ignored.
        if (v.getContext() instanceof FragmentActivity) {
            if (liveInfo != null) {
                MoreLiveDialog
                        .createForLive(liveInfo.liveId)
                        .requestLives((FragmentActivity) v.getContext());
                LiveTracker.clickMoreLiveEntry(liveInfo.liveId, 0);
            }
        }
    }

    private void setMoreLiveButton(LiveIndexVO data) {
        // The button, its exposure tracking and its click handler are all driven by the moreLive
        // flag. When the flag is false, the button is hidden and gets no listener.
        binding.btnMoreLive.setVisibility(data.moreLive ? View.VISIBLE : View.GONE);

        if (data.moreLive) {
            if (liveInfo != null) {
                LiveTracker.showMoreLiveEntry(liveInfo.liveId, 0);
            }
            binding.btnMoreLive.setOnClickListener((v) -> {
                onMoreLiveClick(v);
            });
        }
    }

    public void setShareVisibility(int visibility) {
        binding.btnShare.setVisibility(visibility);
    }
}
