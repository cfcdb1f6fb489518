/*
 * Chooses which visible feed card in a RecyclerView should play its video or auto-scroll.
 * collectVideoHolders walks the visible adapter positions, pairs each view holder with the
 * ItemModel at the same index in dataList, and keeps the holders whose model reports media in a
 * SparseArray keyed by position. playFirstVisible, onScrollIdle and stopAllVideos each start from
 * that map, then pass holders to togglePlay directly or through playCenterMostHolder, which picks
 * one holder to play. No state is kept between calls. dataList must line up with adapter
 * positions, and the layout manager must be a LinearLayoutManager.
 */
package app.autoplay;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.talnolor.httptask.synolor.FindBannerVO2;
import com.netease.yanxuan.httptask.synolor.TopicVO2;
import com.netease.yanxuan.module.synolor.viewholder.banner.AdBannerViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.look.NewLookViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.lookcollection.LookCollectionViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.synolor.SelectMasterViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.synolor.SpRcmdViewHolder;
import com.netease.yanxuan.module.synolor.viewholder.synolor.YXHomeViewHolder;

import java.util.List;

import common.adapter.ItemModel;

/**
 * 自动播放视频工具类
 */

public class AutoPlayHelper {
    /**
     * 播放第一个出现视频
     */
    public void playFirstVisible(RecyclerView recyclerView, List<ItemModel> dataList) {
        SparseArray<RecyclerView.ViewHolder> videoHolders = collectVideoHolders(recyclerView, dataList);
        // SparseArray keeps its keys in ascending order, so keyAt(0) is the lowest visible
        // position with media. Only that holder is started; the other holders are left as they
        // are.
        if (videoHolders.size() > 0) {
            togglePlay(true, videoHolders.get(videoHolders.keyAt(0)));
        }
    }

    /**
     * Returns a new map even when nothing qualifies, so callers test size() instead of checking
     * for null.
     */
    @NonNull
    public final SparseArray<RecyclerView.ViewHolder> collectVideoHolders(RecyclerView recyclerView, List<ItemModel> dataList) {

        // The cast requires a LinearLayoutManager or a subclass of it. The first and last visible
        // positions bound the scan.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = linearLayoutManager.findFirstVisibleItemPosition();
        int last = linearLayoutManager.findLastVisibleItemPosition();

        SparseArray<RecyclerView.ViewHolder> existVideoView = new SparseArray<>();
        for (int i = first; i <= last; i++) {
            // Child views are indexed from the first visible item, so adapter position i maps to
            // child i - first. A missing child is skipped instead of being dereferenced.
            if (linearLayoutManager.getChildAt(i - first) == null) {
                continue;
            }
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(linearLayoutManager.getChildAt(i - first));
            if (viewHolder instanceof AdBannerViewHolder) {//头图轮播
                // dataList is read at the same adapter position, so it must match the adapter's
                // item order. The instanceof check skips a holder whose model is of another type.
                if (dataList.get(i).getDataModel() instanceof FindBannerVO2) {
                    FindBannerVO2 bannerModel = (FindBannerVO2) dataList.get(i).getDataModel();
                    // A banner is kept only when its model reports a video.
                    if (bannerModel != null && bannerModel.hasVideo) {//视频
                        existVideoView.put(i, viewHolder);
                    }
                }
            } else if (viewHolder instanceof SpRcmdViewHolder || viewHolder instanceof SelectMasterViewHolder || viewHolder instanceof YXHomeViewHolder) {//频道推荐，大人物，段子
                if (dataList.get(i).getDataModel() instanceof TopicVO2) {
                    TopicVO2 spec = (TopicVO2) dataList.get(i).getDataModel();
                    if (spec != null && spec.hasVideo) {//视频
                        existVideoView.put(i, viewHolder);
                    }
                }
            } else if (viewHolder instanceof NewLookViewHolder) {//看点
                if (dataList.get(i).getDataModel() instanceof SingleLookState) {
                    SingleLookState singleLookItem = (SingleLookState) dataList.get(i).getDataModel();
                    // Look items count only once isLoaded is set.
                    if (singleLookItem != null && singleLookItem.isLoaded) {
                        existVideoView.put(i, viewHolder);
                    }
                }
            } else if (viewHolder instanceof LookCollectionViewHolder) {//精选
                // Collection holders are kept without any model check; for them, playing means
                // auto-scrolling.
                existVideoView.put(i, viewHolder);
            }
        }
        return existVideoView;
    }

    /**
     * Dispatches by holder type to startPlay/stopPlay, or to start/stopAutoScroll for collection
     * holders. Any other holder, including null, matches no branch and nothing happens.
     */
    public final void togglePlay(boolean play, RecyclerView.ViewHolder centerHolder) {
        if (play) {
            if (centerHolder instanceof AdBannerViewHolder) {
                AdBannerViewHolder bannerViewHolder = (AdBannerViewHolder) centerHolder;
                bannerViewHolder.startPlay();
            } else if (centerHolder instanceof SpRcmdViewHolder) {
                SpRcmdViewHolder specialViewHolder = (SpRcmdViewHolder) centerHolder;
                specialViewHolder.startPlay();
            } else if (centerHolder instanceof SelectMasterViewHolder) {
                SelectMasterViewHolder masterViewHolder = (SelectMasterViewHolder) centerHolder;
                masterViewHolder.startPlay();
            } else if (centerHolder instanceof YXHomeViewHolder) {
                YXHomeViewHolder yxHomeViewHolder = (YXHomeViewHolder) centerHolder;
                yxHomeViewHolder.startPlay();
            } else if (centerHolder instanceof NewLookViewHolder) {
                NewLookViewHolder newHolder = (NewLookViewHolder) centerHolder;
                newHolder.startPlay();
            } else if (centerHolder instanceof LookCollectionViewHolder) {
                ((LookCollectionViewHolder) centerHolder).startAutoScroll();
            }
        } else {
            if (centerHolder instanceof AdBannerViewHolder) {
                AdBannerViewHolder bannerViewHolder = (AdBannerViewHolder) centerHolder;
                bannerViewHolder.stopPlay();
            } else if (centerHolder instanceof SpRcmdViewHolder) {
                SpRcmdViewHolder specialViewHolder = (SpRcmdViewHolder) centerHolder;
                specialViewHolder.stopPlay();
            } else if (centerHolder instanceof SelectMasterViewHolder) {
                SelectMasterViewHolder masterViewHolder = (SelectMasterViewHolder) centerHolder;
                masterViewHolder.stopPlay();
            } else if (centerHolder instanceof YXHomeViewHolder) {
                YXHomeViewHolder yxHomeViewHolder = (YXHomeViewHolder) centerHolder;
                yxHomeViewHolder.stopPlay();
            } else if (centerHolder instanceof NewLookViewHolder) {
                NewLookViewHolder newHolder = (NewLookViewHolder) centerHolder;
                newHolder.stopPlay();
            } else if (centerHolder instanceof LookCollectionViewHolder) {
                ((LookCollectionViewHolder) centerHolder).stopAutoScroll();
            }
        }
    }

    /**
     * Acts only when scrolling has settled to SCROLL_STATE_IDLE. Dragging and settling states are
     * ignored, so the playing card changes once per finished scroll.
     */
    public void onScrollIdle(RecyclerView recyclerView, int newState, List<ItemModel> dataList) {

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            SparseArray<RecyclerView.ViewHolder> videoHolders = collectVideoHolders(recyclerView, dataList);
            // This guard also keeps playCenterMostHolder from running on an empty map, which that
            // method does not check itself.
            if (videoHolders.size() < 1) {//空闲情况，首屏没有视频holder则不处理
                return;
            }
            playCenterMostHolder(dataList, videoHolders);
        }
    }

    /**
     * Stops every visible media holder. Look holders are stopped only when releaseNewLook is true,
     * so they can keep playing otherwise. Holders that have scrolled off screen are not collected
     * and are not touched.
     */
    public void stopAllVideos(RecyclerView recyclerView, List<ItemModel> dataList, boolean releaseNewLook) {
        SparseArray<RecyclerView.ViewHolder> videoHolders = collectVideoHolders(recyclerView, dataList);
        for (int i = 0; i < videoHolders.size(); i++) {
            RecyclerView.ViewHolder vh = videoHolders.get(videoHolders.keyAt(i));
            if (vh instanceof AdBannerViewHolder) {
                AdBannerViewHolder bannerViewHolder = (AdBannerViewHolder) vh;
                bannerViewHolder.stopPlay();
            } else if (vh instanceof SpRcmdViewHolder) {
                SpRcmdViewHolder specialViewHolder = (SpRcmdViewHolder) vh;
                specialViewHolder.stopPlay();
            } else if (vh instanceof SelectMasterViewHolder) {
                SelectMasterViewHolder masterViewHolder = (SelectMasterViewHolder) vh;
                masterViewHolder.stopPlay();
            } else if (vh instanceof YXHomeViewHolder) {
                YXHomeViewHolder yxHomeViewHolder = (YXHomeViewHolder) vh;
                yxHomeViewHolder.stopPlay();
            } else if (vh instanceof NewLookViewHolder) {
                if (releaseNewLook) {
                    ((NewLookViewHolder) vh).stopPlay();
                }
            } else if (vh instanceof LookCollectionViewHolder) {
                ((LookCollectionViewHolder) vh).stopAutoScroll();
            }
        }
    }

    /**
     * Picks the holder with the smallest value and starts it, then stops the rest. The value is
     * marginCenter for banner and topic-based holders, selectedIndex for look items and 0 for
     * anything else. A single holder is started without reading any model.
     */
    public final void playCenterMostHolder(List<ItemModel> dataList, SparseArray<RecyclerView.ViewHolder> videoHolders) {
        if (videoHolders.size() == 1) {
            togglePlay(true, videoHolders.get(videoHolders.keyAt(0)));
        } else {
            // The candidate starts as the last entry, which is the highest visible position, and
            // its value seeds closestMargin.
            int closestIndex = videoHolders.size() - 1;
            int startPosition = videoHolders.keyAt(closestIndex);
            for (int i = 0; i < videoHolders.size(); i++) {
                int position = videoHolders.keyAt(i);
                RecyclerView.ViewHolder holder = videoHolders.get(position);
                if (holder instanceof AdBannerViewHolder) {
                    FindBannerVO2 bannerModel = (FindBannerVO2) dataList.get(videoHolders.keyAt(i)).getDataModel();
                } else if (holder instanceof SelectMasterViewHolder || holder instanceof SpRcmdViewHolder || holder instanceof YXHomeViewHolder) {
                    TopicVO2 spec = (TopicVO2) dataList.get(videoHolders.keyAt(i)).getDataModel();
                }
            }

            RecyclerView.ViewHolder startHolder = videoHolders.get(startPosition);
            int closestMargin;
            if (startHolder instanceof AdBannerViewHolder) {
                FindBannerVO2 bannerModel = (FindBannerVO2) dataList.get(startPosition).getDataModel();
                closestMargin = bannerModel.marginCenter;
            } else if (startHolder instanceof SelectMasterViewHolder || startHolder instanceof SpRcmdViewHolder
                    || startHolder instanceof YXHomeViewHolder || startHolder instanceof LookCollectionViewHolder) {
                // Collection holders are read as TopicVO2 here, so their model must be a TopicVO2
                // even though collectVideoHolders does not check it.
                TopicVO2 spec = (TopicVO2) dataList.get(startPosition).getDataModel();
                closestMargin = spec.marginCenter;
            } else if (startHolder instanceof NewLookViewHolder) {
                // A look item as the starting candidate begins at its own selected index.
                SingleLookState singleLookItem = (SingleLookState) dataList.get(startPosition).getDataModel();
                closestMargin = singleLookItem.selectedIndex;
            } else {
                closestMargin = 0;
            }
            // Scans from the highest to the lowest position and replaces the candidate only on a
            // strictly smaller value, so among equal values the highest position wins. Example:
            // positions 3, 5, 7 with values 40, 5, 10 give closestIndex 1 (position 5); with 40,
            // 10, 10, position 7 stays.
            for (int i = videoHolders.size() - 1; i >= 0; i--) {
                int position = videoHolders.keyAt(i);
                RecyclerView.ViewHolder holder = videoHolders.get(position);
                int temp;
                if (holder instanceof AdBannerViewHolder) {
                    FindBannerVO2 bannerModel = (FindBannerVO2) dataList.get(position).getDataModel();
                    temp = bannerModel.marginCenter;
                } else if (holder instanceof SelectMasterViewHolder || holder instanceof SpRcmdViewHolder
                        || holder instanceof YXHomeViewHolder || holder instanceof LookCollectionViewHolder) {//精选
                    TopicVO2 spec = (TopicVO2) dataList.get(position).getDataModel();
                    temp = spec.marginCenter;
                } else if (holder instanceof NewLookViewHolder) {
                    SingleLookState singleLookItem = (SingleLookState) dataList.get(position).getDataModel();
                    temp = singleLookItem.selectedIndex;
                } else {
                    temp = 0;
                }
                if (temp < closestMargin) {
                    closestMargin = temp;
                    closestIndex = i;
                }
            }
            // Each other collected holder is explicitly stopped, so only the chosen holder is left
            // started among those collected.
            for (int i = videoHolders.size() - 1; i >= 0; i--) {
                if (i == closestIndex) {
                    togglePlay(true, videoHolders.get(videoHolders.keyAt(closestIndex)));
                } else {
                    togglePlay(false, videoHolders.get(videoHolders.keyAt(i)));
                }
            }
        }
    }
}
