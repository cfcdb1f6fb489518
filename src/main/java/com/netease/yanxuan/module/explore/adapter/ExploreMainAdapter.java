/*
 * Extends TRecycleViewAdapter with playback bookkeeping for ExploreBaseTopicViewHolder items. Each
 * such holder gets the shared playStateListener when it is created, and a completion or
 * interruption marks its position done in the ListAutoPlayHelper. A holder that leaves the window
 * has its playback stopped and its position cleared. The helper is supplied through
 * setAutoPlayHelper, and every helper call is skipped while it is null.
 */
package com.netease.yanxuan.module.explore.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.module.explore.viewholder.ListAutoPlayHelper;
import com.netease.yanxuan.module.explore.viewholder.base.ExploreBaseTopicViewHolder;

import java.util.List;

public class ExploreMainAdapter extends TRecycleViewAdapter {
    public ListAutoPlayHelper autoPlayHelper;

    //监听播放状态，处理需要同步的数据
    public ExploreBaseTopicViewHolder.OnPlayStateChangedListener playStateListener = new ExploreBaseTopicViewHolder.OnPlayStateChangedListener() {
        @Override
        public void onPlayCompleted(int position) {
            if (autoPlayHelper != null) {
                autoPlayHelper.setCompleted(position);
            }
        }

        // An interruption is recorded the same way as a completion; interruptType is not used.
        @Override
        public void onPlayInterrupt(int position, int interruptType) {
            if (autoPlayHelper != null) {
                autoPlayHelper.setCompleted(position);
            }
        }
    };

    public ExploreMainAdapter(Context context, SparseArray holderRelationMap, List dataList) {
        super(context, holderRelationMap, dataList);
    }

    public void stopAllPlayback() {
        //停止当前播放内容，同时会自动改变实际重置播放位置
        if (autoPlayHelper != null) {
            autoPlayHelper.stopAndResetAll();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stopping here means an item scrolled off screen does not keep playing.
        if (holder instanceof ExploreBaseTopicViewHolder) {
            stopHolderPlayback((ExploreBaseTopicViewHolder) holder);
        }
    }

    @Override
    public TRecycleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        TRecycleViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);
        if (holder instanceof ExploreBaseTopicViewHolder) {
            ((ExploreBaseTopicViewHolder) holder).setPlayStateListener(playStateListener);
        }
        return holder;
    }

    public final void stopHolderPlayback(ExploreBaseTopicViewHolder holder) {
        if (holder != null) {
            holder.stopPlay(true);
            if (autoPlayHelper != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) for a holder already
                // removed from the data; that value is passed to clearPosition unchanged.
                autoPlayHelper.clearPosition(holder.getAdapterPosition());
            }
        }
    }

    /**
     * Starts playback through the helper; does nothing until setAutoPlayHelper has been called.
     */
    public void autoPlayVisible() {
        if (autoPlayHelper != null) {
            autoPlayHelper.autoPlay();
        }
    }

    public void setAutoPlayHelper(ListAutoPlayHelper autoPlayHelper) {
        this.autoPlayHelper = autoPlayHelper;
    }
}
