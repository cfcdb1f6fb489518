/*
 * Shows a topic's looks in a cover-flow list that seems endless and slides itself every three
 * seconds. refresh fills the shared item list with 500 rounds of the looks and starts near the
 * middle, and onItemSelected appends one more item per selection. startScroll and stopScroll set a
 * focus flag that decides whether a touch release or the window becoming visible restarts the
 * timer. A tap on the centred item opens the gallery and is reported outward; a tap elsewhere
 * scrolls to it.
 */
package com.netease.yanxuan.module.synolor.viewholder.lookcollection.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.adapter.ItemModel;

import events.EventNotifier;

import app.util.HandlerUtil;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.synolor.FindLookVO;
import com.netease.yanxuan.httptask.synolor.TopicVO2;
import com.netease.yanxuan.module.synolor.videoimggallery.VideoImgGalleryActivity;
import com.netease.yanxuan.module.synolor.view.coverflowview.SlideFlowLayoutManger;
import com.netease.yanxuan.module.synolor.view.coverflowview.SlideFlowRecyclerView;
import com.netease.yanxuan.module.synolor.viewholder.lookcollection.LCItemViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.lookcollection.item.LookCollectionItemViewHolderItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LookCollectionView extends FrameLayout implements SlideFlowLayoutManger.OnItemSelectedListener, EventNotifier {
    protected static SparseArray<Class<? extends TRecycleViewHolder>> sViewHolders = new SparseArray<Class<? extends TRecycleViewHolder>>() {
        {
            put(65317, LCItemViewHolder.class);
        }
    };

    private SlideFlowRecyclerView mRvLookContent;
    private Timer mTimer;
    private boolean onFocus;   //判断是在焦点

    private EventNotifier mOuterListener;

    private TRecycleViewAdapter mAdapter;
    private List<ItemModel> mTAdapterItems;

    private TopicVO2 mTopicVO;

    /**
     * Adapter position of the centred item, set by refresh and onItemSelected; taps are compared
     * against it and auto-slide moves one past it.
     */
    private int mCurrentDisplayPos;

    public LookCollectionView(@NonNull Context context) {
        this(context, null);
    }

    public LookCollectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LookCollectionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_discovery_look_collection_view, this);
        mRvLookContent = findViewById(R.id.slide_flow_view);

        mTAdapterItems = new ArrayList<>();
        mAdapter = new TRecycleViewAdapter(getContext(), sViewHolders, mTAdapterItems);
        mRvLookContent.setAdapter(mAdapter);
        mRvLookContent.setGreyItem(true);
        mAdapter.setItemEventListener(this);
        mRvLookContent.setOnItemSelectedListener(this);
    }

    public void setItemEventListener(EventNotifier outerEventListener) {
        mOuterListener = outerEventListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger down stops auto-sliding so it doesn't fight the drag. On release or cancel the
        // timer restarts, but only while the view has focus.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            cancelTimer();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            //松手后重计时
            if (onFocus) {
                autoSlide();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels and drops the timer so no task keeps posting scrolls after the view has left the
        // window.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public boolean onEventNotify(String eventName, View rootView, int adapterPosition, Object... params) {
        // Only a single argument, the tapped item's adapter position as an Integer, is handled;
        // anything else is consumed without action.
        if (params == null || params.length != 1) {
            return true;
        }
        int pos = ((Integer) params[0]).intValue();
        if (pos == mCurrentDisplayPos) {
            // The modulo maps a position in the repeated list back to a look index; with 3 looks,
            // position 1202 opens look 2.
            VideoImgGalleryActivity.start((Activity) getContext(), mTopicVO, pos % mTopicVO.lookList.size());
            if (mOuterListener != null) {
                mOuterListener.onEventNotify("onClick", rootView, adapterPosition, 8,
                        pos % mTopicVO.lookList.size());
            }
        } else {
            // Tapping an item that is not centred only scrolls it to the centre instead of opening
            // it.
            mRvLookContent.smoothScrollToPosition(pos);
        }
        return true;
    }

    private void autoSlide() {
        // A cancelled java.util.Timer cannot schedule again, so each start cancels any previous
        // timer and makes a new one, which keeps a single slide task running.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimer.schedule(new AutoSlideTask(), 3000, 3000);
    }

    private void cancelTimer() {
        // Leaves the cancelled timer in the field; the next autoSlide replaces it with a fresh
        // one.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    /**
     * Runs on the timer's own thread, so the scroll is posted to the main thread where view calls
     * belong.
     */
    public class AutoSlideTask extends TimerTask {
        @Override
        public void run() {
            if (mTopicVO == null || mTopicVO.lookList == null) {
                return;
            }
            HandlerUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mRvLookContent == null) {
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        return;
                    }
                    mRvLookContent.smoothScrollToPosition(mCurrentDisplayPos + 1);
                }
            });
        }
    }

    /**
     * 当前显示的视图
     */
    @Override
    public void onItemSelected(int pos) {
        // Needs refresh to have set mTopicVO first, because its look list supplies the appended
        // item.
        mCurrentDisplayPos = pos;

        /*
         * 这里一次性定一个比较大的总数，用以撑起总的滑块长度
         * 如果需要这玩意一直转下去，就需要很大的tag量
         */
        List<FindLookVO> datas = mTopicVO.lookList;

        int size = mTAdapterItems.size();
        if (size > 100000) {
            return;
        }

        // Each selection appends one item whose index equals the current size and whose look
        // repeats in order; with 3 looks and 1500 items, item 1500 gets look 0.
        LookCollectionItemViewHolderItem item
                = new LookCollectionItemViewHolderItem(datas.get(size % datas.size()), datas, size);
        mTAdapterItems.add(item);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Hiding stops the timer; showing restarts it only while the focus flag from startScroll
        // is set.
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            cancelTimer();
        } else {
            if (onFocus) {
                autoSlide();
            }
        }
    }

    public void refresh(TopicVO2 topicVO) {
        mTopicVO = topicVO;

        List<FindLookVO> datas = topicVO.lookList;
        mTAdapterItems.clear();
        // Builds 500 rounds of the looks, each item carrying its own index and the full list; 3
        // looks give 1500 items.
        for (int i = 0; i < 500 * datas.size(); i++) {
            if (i < datas.size()) {
                LookCollectionItemViewHolderItem item = new LookCollectionItemViewHolderItem(datas.get(i), datas, i);
                mTAdapterItems.add(item);
            } else {
                //填充数据
                LookCollectionItemViewHolderItem item = new LookCollectionItemViewHolderItem(datas.get(i % datas.size()), datas, i);
                mTAdapterItems.add(item);
            }
        }

        //只有在初次进来的时候指定当前
        if (!mTopicVO.refreshed) {
            // Starting at round 400 of 500 leaves room to scroll both ways, and since 400 * size
            // is a multiple of size the first look is centred, e.g. position 1200 for 3 looks; the
            // flag lives on the TopicVO2, so rebinding the same topic keeps the current position.
            mRvLookContent.scrollToPosition(400 * datas.size());
            mCurrentDisplayPos = 400 * datas.size();

            //标识已经初始化过了
            mTopicVO.refreshed = true;
        }

        mAdapter.notifyDataSetChanged();
    }

    public void startScroll() {
        onFocus = true;
        autoSlide();
    }

    public void stopScroll() {
        onFocus = false;
        cancelTimer();
    }
}
