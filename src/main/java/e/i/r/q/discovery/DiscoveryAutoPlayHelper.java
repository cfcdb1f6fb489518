/*
 * Decides which visible feed rows in a RecyclerView should play video or auto-scroll, and starts
 * or stops them. findVisibleVideoHolders walks the on-screen adapter positions and pairs each with
 * the ItemModel at the same index. It collects the qualifying holders in a SparseArray keyed by
 * position, so keys come out in ascending order. The start, stop and scroll-idle entry points all
 * build on that map: playMostCentered picks one holder by the models' marginCenter, and
 * toggleHolderPlay sends start or stop to the matching holder type. The items list must be indexed
 * by adapter position.
 */
package e.i.r.q.discovery;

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

import common.adapter.ItemModel;

import java.util.List;

public class DiscoveryAutoPlayHelper {

    /**
     * Starts only the qualifying holder with the lowest adapter position, which is the first key
     * of the ascending SparseArray. Other visible candidates are left as they are, and nothing
     * happens when none qualify.
     */
    public void startVisibleVideos(RecyclerView rv, List<ItemModel> items) {
        SparseArray<RecyclerView.ViewHolder> targets = findVisibleVideoHolders(rv, items);
        if (targets.size() < 1) {
            return;
        }
        toggleHolderPlay(true, targets.get(targets.keyAt(0)));
    }

    /**
     * Never returns null; an empty SparseArray means no visible row qualifies. The layout manager
     * must be a LinearLayoutManager, otherwise the cast throws ClassCastException.
     */
    @NonNull
    public final SparseArray<RecyclerView.ViewHolder> findVisibleVideoHolders(RecyclerView rv, List<ItemModel> items) {
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        int firstIndex = lm.findFirstVisibleItemPosition();
        int lastIndex = lm.findLastVisibleItemPosition();
        SparseArray<RecyclerView.ViewHolder> targets = new SparseArray<>();
        for (int i = firstIndex; i <= lastIndex; i++) {
            // Layout manager children are indexed from the first visible one, so position i maps
            // to child i - firstIndex; for positions 12 to 14, children 0 to 2 are read.
            // getChildAt returns null past the last child, which the next check skips.
            int left = i - firstIndex;
            if (lm.getChildAt(left) != null) {
                RecyclerView.ViewHolder holder = rv.getChildViewHolder(lm.getChildAt(left));
                // Banner, topic and single-look rows qualify only when their model has the
                // expected type and hasVideo set. A model of another type, or a null model, fails
                // the instanceof check and the row is skipped.
                if (holder instanceof AdBannerViewHolder) {
                    if (items.get(i).getDataModel() instanceof FindBannerVO2) {
                        FindBannerVO2 modelData = (FindBannerVO2) items.get(i).getDataModel();
                        if (modelData != null) {
                            if (modelData.hasVideo) {
                                targets.put(i, holder);
                            }
                        }
                    }
                } else if (holder instanceof SpRcmdViewHolder || holder instanceof SelectMasterViewHolder || holder instanceof YXHomeViewHolder) {
                    if (items.get(i).getDataModel() instanceof TopicVO2) {
                        TopicVO2 modelData = (TopicVO2) items.get(i).getDataModel();
                        if (modelData != null) {
                            if (modelData.hasVideo) {
                                targets.put(i, holder);
                            }
                        }
                    }
                } else if (holder instanceof NewLookViewHolder) {
                    if (items.get(i).getDataModel() instanceof SingleLookModel) {
                        SingleLookModel modelData = (SingleLookModel) items.get(i).getDataModel();
                        if (modelData != null) {
                            if (modelData.hasVideo) {
                                targets.put(i, holder);
                            }
                        }
                    }
                } else if (holder instanceof LookCollectionViewHolder) {
                    // Look-collection rows are added without any model or hasVideo check;
                    // toggleHolderPlay drives them through auto-scroll rather than video playback.
                    targets.put(i, holder);
                }
            }
        }
        return targets;
    }

    /**
     * Dispatches on the holder's concrete type. Banner, topic and look holders get startPlay or
     * stopPlay, look-collection holders get startAutoScroll or stopAutoScroll, and any other
     * holder, including null, is ignored.
     */
    public final void toggleHolderPlay(boolean play, RecyclerView.ViewHolder holder) {
        if (play) {
            if (holder instanceof AdBannerViewHolder) {
                ((AdBannerViewHolder) holder).startPlay();
            } else if (holder instanceof SpRcmdViewHolder) {
                ((SpRcmdViewHolder) holder).startPlay();
            } else if (holder instanceof SelectMasterViewHolder) {
                ((SelectMasterViewHolder) holder).startPlay();
            }else if (holder instanceof YXHomeViewHolder) {
                ((YXHomeViewHolder) holder).startPlay();
            } else if (holder instanceof NewLookViewHolder) {
                ((NewLookViewHolder) holder).startPlay();
            } else if (holder instanceof LookCollectionViewHolder) {
                ((LookCollectionViewHolder) holder).startAutoScroll();
            }
        } else {
            if (holder instanceof AdBannerViewHolder) {
                ((AdBannerViewHolder) holder).stopPlay();
            } else if (holder instanceof SpRcmdViewHolder) {
                ((SpRcmdViewHolder) holder).stopPlay();
            } else if (holder instanceof SelectMasterViewHolder) {
                ((SelectMasterViewHolder) holder).stopPlay();
            } else if (holder instanceof YXHomeViewHolder) {
                ((YXHomeViewHolder) holder).stopPlay();
            } else if (holder instanceof NewLookViewHolder) {
                ((NewLookViewHolder) holder).stopPlay();
            } else if (holder instanceof LookCollectionViewHolder) {
                ((LookCollectionViewHolder) holder).stopAutoScroll();
            }
        }
    }

    /**
     * Only the change to SCROLL_STATE_IDLE triggers a choice, so playback is re-evaluated once per
     * settled scroll, not during dragging or settling.
     */
    public void onScrollStateChanged(RecyclerView rv, int newState, List<ItemModel> items) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            SparseArray<RecyclerView.ViewHolder> targets = findVisibleVideoHolders(rv, items);
            if (targets.size() < 1) {
                return;
            }
            playMostCentered(items, targets);
        }
    }

    /**
     * Stops every qualifying visible holder. New-look holders are stopped only when onlyStopLook
     * is true; all other types are stopped regardless of the flag.
     */
    public void stopVisibleVideos(RecyclerView rv, List<ItemModel> items, boolean onlyStopLook) {
        SparseArray<RecyclerView.ViewHolder> targets = findVisibleVideoHolders(rv, items);
        for (int i = 0; i < targets.size(); i++) {
            RecyclerView.ViewHolder holder = targets.get(targets.keyAt(i));
            if (holder instanceof AdBannerViewHolder) {
                ((AdBannerViewHolder) holder).stopPlay();
            } else if (holder instanceof SpRcmdViewHolder) {
                ((SpRcmdViewHolder) holder).stopPlay();
            } else if (holder instanceof SelectMasterViewHolder) {
                ((SelectMasterViewHolder) holder).stopPlay();
            }else if (holder instanceof YXHomeViewHolder) {
                ((YXHomeViewHolder) holder).stopPlay();
            } else if (holder instanceof NewLookViewHolder) {
                if (onlyStopLook) {
                    ((NewLookViewHolder) holder).stopPlay();
                }
            } else if (holder instanceof LookCollectionViewHolder) {
                ((LookCollectionViewHolder) holder).stopAutoScroll();
            }
        }
    }

    /**
     * With a single candidate, that holder is started directly and no stop calls are made.
     * Otherwise the candidate with the smallest marginCenter is started and every other candidate
     * is stopped.
     */
    public final void playMostCentered(List<ItemModel> items, SparseArray<RecyclerView.ViewHolder> targets) {
        if (targets.size() == 1) {
            toggleHolderPlay(true, targets.get(targets.keyAt(0)));
        } else {
            // The search is seeded with the candidate at the highest adapter position and its
            // margin. Among equal smallest margins, the candidate with the higher position
            // therefore wins.
            int mostCenteredIndex = targets.size() - 1;
            int key = targets.keyAt(mostCenteredIndex);
            for (int i = 0; i < targets.size(); i++) {
                RecyclerView.ViewHolder holder = targets.get(targets.keyAt(i));
                if (holder instanceof AdBannerViewHolder) {
                    FindBannerVO2 modelData = (FindBannerVO2) items.get(targets.keyAt(i)).getDataModel();
                } else if (holder instanceof SelectMasterViewHolder || holder instanceof SpRcmdViewHolder || holder instanceof YXHomeViewHolder) {
                    TopicVO2 modelData = (TopicVO2) items.get(targets.keyAt(i)).getDataModel();
                }
            }
            RecyclerView.ViewHolder centeredHolder = targets.get(key);
            int margin = 0;
            // marginCenter is read from whichever model type matches the holder; look-collection
            // holders have their model read as TopicVO2 here.
            if (centeredHolder instanceof AdBannerViewHolder) {
                FindBannerVO2 modelData = (FindBannerVO2) items.get(key).getDataModel();
                margin = modelData.marginCenter;
            } else if (centeredHolder instanceof SelectMasterViewHolder || centeredHolder instanceof SpRcmdViewHolder || centeredHolder instanceof YXHomeViewHolder || centeredHolder instanceof LookCollectionViewHolder) {
                TopicVO2 modelData = (TopicVO2) items.get(key).getDataModel();
                margin = modelData.marginCenter;
            } else if (centeredHolder instanceof NewLookViewHolder) {
                SingleLookModel modelData = (SingleLookModel) items.get(key).getDataModel();
                margin = modelData.marginCenter;
            }

            // the holder with the smallest distance to the center wins
            for (int i = targets.size() - 1; i >= 0; i--) {
                int visibleKey = targets.keyAt(i);
                RecyclerView.ViewHolder visibleHolder = targets.get(visibleKey);
                int visibleMargin = 0;
                if (visibleHolder instanceof AdBannerViewHolder) {
                    FindBannerVO2 modelData = (FindBannerVO2) items.get(visibleKey).getDataModel();
                    visibleMargin = modelData.marginCenter;
                } else if (visibleHolder instanceof SelectMasterViewHolder || visibleHolder instanceof SpRcmdViewHolder || visibleHolder instanceof YXHomeViewHolder || visibleHolder instanceof LookCollectionViewHolder) {
                    TopicVO2 modelData = (TopicVO2) items.get(visibleKey).getDataModel();
                    visibleMargin = modelData.marginCenter;
                } else if (visibleHolder instanceof NewLookViewHolder) {
                    SingleLookModel modelData = (SingleLookModel) items.get(visibleKey).getDataModel();
                    visibleMargin = modelData.marginCenter;
                }
                // The strict less-than keeps the earlier pick on ties. Example: positions 3, 5 and
                // 7 with margins 120, 30 and 80 start at position 7 with 80. Position 5 lowers the
                // margin to 30 and position 3 does not, so position 5 plays.
                if (visibleMargin < margin) {
                    margin = visibleMargin;
                    mostCenteredIndex = i;
                }
            }

            // Visits all candidates so that the chosen one is started and each other one is
            // stopped, leaving only the chosen candidate started among them.
            for (int i = targets.size() - 1; i >= 0; i--) {
                if (i == mostCenteredIndex) {
                    toggleHolderPlay(true, targets.get(targets.keyAt(mostCenteredIndex)));
                } else {
                    toggleHolderPlay(false, targets.get(targets.keyAt(i)));
                }
            }
        }
    }

}
