/*
 * Chooses which visible comment row plays its video in a RecyclerView laid out by a
 * LinearLayoutManager. findVideoHolders maps each visible adapter position to its holder when that
 * row's comment, or for append rows its append comment, contains video. startFirstVideo starts the
 * lowest such position. After scrolling settles, onScrollIdle plays the row with the smallest
 * marginCenter and stops the other rows found. stopAllVideos stops every row found. The datas list
 * must be in the same order as the adapter positions.
 */
package app.comment.video;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.yanxuan.module.comment.viewholder.GoodsAppendCommentViewHolder;
import com.netease.yanxuan.module.comment.viewholder.GoodsCommentViewHolder;

import common.adapter.ItemModel;

import java.util.List;

/**
 * 控制播放的ViewHolder
 */
public class VideoPlayManager {

    /**
     * 开始播放第一个视频
     */
    public  void startFirstVideo(RecyclerView recyclerView, List<ItemModel> datas) {
        // SparseArray keys are kept in ascending order, so keyAt(0) is the topmost visible video
        // row. No other row is stopped here.
        SparseArray<RecyclerView.ViewHolder> holderHashMap = findVideoHolders(recyclerView, datas);
        if (holderHashMap.size() < 1) {
            return;
        }
        setHolderPlaying(true, holderHashMap.get(holderHashMap.keyAt(0)));
    }

    @NonNull
    public final SparseArray<RecyclerView.ViewHolder> findVideoHolders(RecyclerView recyclerView, List<ItemModel> datas) {
        // The cast throws if the RecyclerView uses any other layout manager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        SparseArray<RecyclerView.ViewHolder> holderHashMap = new SparseArray<>();
        for (int i = firstPosition; i <= lastPosition; i++) {
            // Positions at or past the end of datas are skipped; for example, with 10 items and
            // positions 8 to 10 visible, position 10 is never read.
            if (i == datas.size()) {
                break;
            }
            // The child index is the position minus the first visible position; for example,
            // position 12 with first visible 10 reads child 2.
            if (layoutManager.getChildAt(i - firstPosition) != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(layoutManager.getChildAt(i - firstPosition));
                if (holder instanceof GoodsCommentViewHolder) {
                    ItemCommentVO itemCommentVO = (ItemCommentVO) datas.get(i).getDataModel();
                    if (itemCommentVO != null && itemCommentVO.isContainVideo()) {
                        holderHashMap.put(i, holder);
                    }
                } else if (holder instanceof GoodsAppendCommentViewHolder) {
                    ItemCommentVO itemCommentVO = (ItemCommentVO) datas.get(i).getDataModel();
                    // An append row qualifies only if its append comment itself has a video,
                    // whatever the main comment holds.
                    if (itemCommentVO != null && itemCommentVO.getAppendCommentVO() != null && itemCommentVO.getAppendCommentVO().isContainVideo) {
                        holderHashMap.put(i, holder);
                    }
                }
            }
        }
        return holderHashMap;
    }

    /**
     * Holders of any other type are ignored in both the start and the stop case.
     */
    public final void setHolderPlaying(boolean isPlaying, RecyclerView.ViewHolder holder) {
        if (isPlaying) {
            if (holder instanceof GoodsCommentViewHolder) {
                ((GoodsCommentViewHolder) holder).startPlay();
            } else if (holder instanceof GoodsAppendCommentViewHolder) {
                ((GoodsAppendCommentViewHolder) holder).startPlay();
            }
        } else {
            if (holder instanceof GoodsCommentViewHolder) {
                ((GoodsCommentViewHolder) holder).stopPlay();
            } else if (holder instanceof GoodsAppendCommentViewHolder) {
                ((GoodsAppendCommentViewHolder) holder).stopPlay();
            }
        }
    }

    public  void onScrollIdle(RecyclerView recyclerView, int state, List<ItemModel> datas) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            SparseArray<RecyclerView.ViewHolder> holderHashMap = findVideoHolders(recyclerView, datas);
            // With no visible video rows, nothing is started or stopped.
            if (holderHashMap == null || holderHashMap.size() < 1) {
                return;
            }
            playCenterVideo(datas, holderHashMap);
        }
    }

    /**
     * 停止所有正在播放的视频
     */
    public  void stopAllVideos(RecyclerView recyclerView, List<ItemModel> datas) {

        SparseArray<RecyclerView.ViewHolder> holderHashMap = findVideoHolders(recyclerView, datas);
        int listSize = holderHashMap.size();
        RecyclerView.ViewHolder holder;
        for (int i = 0; i < listSize; i++) {
            // Goes through the positions in ascending order, using keyAt rather than the loop
            // index as the position.
            holder = holderHashMap.get(holderHashMap.keyAt(i));
            if (holder instanceof GoodsCommentViewHolder) {
                ((GoodsCommentViewHolder) holder).stopPlay();
            } else if (holder instanceof GoodsAppendCommentViewHolder) {
                ((GoodsAppendCommentViewHolder) holder).stopPlay();
            }
        }
    }

    /**
     * 播放最中间item中的视频
     *
     * @param holderHashMap ViewHolder的集合
     */
    public final void playCenterVideo(List<ItemModel> datas, SparseArray<RecyclerView.ViewHolder> holderHashMap) {
        int index = 0;
        RecyclerView.ViewHolder viewHolder;
        ItemCommentVO itemCommentVO;
        int distance = 0;
        int size = holderHashMap.size();
        // A lone video row is started, and no other holder is touched.
        if (size == 1) {
            setHolderPlaying(true, holderHashMap.get(holderHashMap.keyAt(0)));
        } else {
            // The last position starts as the candidate. Any holder that is not a
            // GoodsCommentViewHolder reads its distance from the append comment.
            index = size - 1;
            int key = holderHashMap.keyAt(size - 1);
            viewHolder = holderHashMap.get(key);
            itemCommentVO = (ItemCommentVO) datas.get(key).getDataModel();
            distance = viewHolder instanceof GoodsCommentViewHolder ? itemCommentVO.getMarginCenter() : itemCommentVO.getAppendCommentVO().marginCenter;
            // Scans from the highest position down, and only a strictly smaller marginCenter
            // replaces the candidate, so ties go to the higher position. For example, margins 40,
            // 10 and 10 at positions 3, 5 and 7 choose position 7.
            for (int i = holderHashMap.size() - 1; i >= 0; i--) {
                int keyAt = holderHashMap.keyAt(i);
                itemCommentVO = (ItemCommentVO) datas.get(keyAt).getDataModel();
                if (holderHashMap.get(keyAt) instanceof GoodsAppendCommentViewHolder) {
                    if (itemCommentVO.getAppendCommentVO().marginCenter < distance) {
                        distance = itemCommentVO.getAppendCommentVO().marginCenter;
                        index = i;
                    }
                } else {
                    if (itemCommentVO.getMarginCenter() < distance) {
                        distance = itemCommentVO.getMarginCenter();
                        index = i;
                    }
                }
            }
            // Starts the chosen holder and stops every other holder found, so at most one row
            // plays afterwards.
            for (int i = holderHashMap.size() - 1; i >= 0; i--) {
                if (i == index) {
                    setHolderPlaying(true, holderHashMap.get(holderHashMap.keyAt(index)));
                } else {
                    setHolderPlaying(false, holderHashMap.get(holderHashMap.keyAt(i)));
                }
            }
        }
    }
}
