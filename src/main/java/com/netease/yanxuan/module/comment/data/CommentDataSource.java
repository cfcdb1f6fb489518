/*
 * Loads a goods item's comments page by page, plus hidden comments and per-comment like data, and
 * hands each result to the registered CommentListener callbacks. One instance per goodsId is
 * cached in the static sources map and dropped by release on ON_DESTROY. Callers set spuId,
 * filterFlag and, if needed, topCommentId, then call refreshWithFilter or loadFirstPage.
 * loadNextPage and loadHiddenComments need commentModel from a first page and append to its result
 * list. The shared loading flag lets only one comment request run at a time, while like requests
 * run alongside and write likes into commentModel.result after each page.
 */
package com.netease.yanxuan.module.comment.data;

import comment.GoodsCommentListRequest;
import comment.HideCommentByTagRequest;
import comment.CommentLikeListRequest;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.comment.CommentLikeVO;
import com.netease.talnolor.httptask.comment.CommentLikeVOModel;
import com.netease.talnolor.httptask.comment.GoodsCommentModel;
import com.netease.talnolor.httptask.comment.ItemCommentVO;

import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util3.CollectionUtils;

public class CommentDataSource implements LifecycleObserver {

    /**
     * Cache of instances keyed by goodsId; an entry stays until release removes it.
     */
    public static HashMap<Integer, CommentDataSource> sources = new HashMap<>();

    public int goodsId;

    /**
     * Set while a first-page, next-page or hidden request is in flight; each loader returns early
     * while it is true, and each clears it in both its success and error callbacks.
     */
    public boolean loading = false;

    /**
     * Number of the last normal page loaded; loadNextPage requests page + 1 and increments it on
     * success.
     */
    public int page = 1;

    public GoodsCommentModel commentModel;

    public long spuId = 0L;

    public boolean filterFlag = false;

    public ArrayList<CommentListener> listeners = new ArrayList<>();

    public String tag;

    /**
     * -1 means no comment is pinned.
     */
    public long topCommentId = -1L;

    public String filterKey;

    public int filterType;

    /**
     * Next hidden page to request; starts at 1 and is reset by refreshWithFilter.
     */
    public int hiddenPage = 1;

    public static CommentDataSource getInstance(int goodsId) {
        // Creates an instance only on a cache miss, records goodsId and stores it, so repeated
        // calls with the same id share state and listeners.
        CommentDataSource source = sources.get(goodsId);
        if (source == null) {
            synchronized (CommentDataSource.class) {
                source = new CommentDataSource();
                source.goodsId = goodsId;
                sources.put(goodsId, source);
            }
        }

        return source;
    }

    public boolean isAllTag() {
        // True when no tag is selected or the tag text contains the localized all-category string.
        return tag == null || tag.contains(ResourceUtil.getString2(R.string.recommend_category_all));
    }

    public void addListener(CommentListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CommentListener listener) {
        listeners.remove(listener);
    }

    /**
     * 评论数据及点赞数据的加载回调
     */
    public interface CommentListener {
        void onCommentLoadedFail(String className, int errorCode, String errorDetail);

        void onCommentLoaded(GoodsCommentModel commentModel, int offset, int count, boolean isHidden);

        /**
         * 点赞数据已经加载完
         *
         * @param offset 填充点赞数据后的下一个位置
         * @param count  点赞数据的个数
         */
        void onLikeLoaded(int offset, int count);

        void onLikeLoadedFail();
    }

    /**
     * 设置需要置顶的评论id
     *
     * @param topCommentId 置顶评论的id
     */
    public void setTopCommentId(long topCommentId) {
        this.topCommentId = topCommentId;
    }

    /**
     * 将置顶评论移到列表最前面
     */
    public final void moveTopCommentToFront(List<ItemCommentVO> result) {
        try {
            // Does nothing unless a top id is set. Example: ids [3, 7, 9] with topCommentId 7
            // become [7, 3, 9], and the others keep their order. If no id matches, the list is
            // rebuilt in its original order. With several matches only the last is kept.
            if (topCommentId != -1 && result != null) {
                List<ItemCommentVO> remain = new ArrayList<>(result.size());
                ItemCommentVO top = null;
                for (ItemCommentVO it : result) {
                    if (it.getCommentId() == topCommentId) {
                        top = it;
                    } else {
                        remain.add(it);
                    }
                }

                result.clear();
                if (top != null) {
                    result.add(top);
                }

                result.addAll(remain);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the ids of model.result in list order; loadLikeData sends them in one like request.
     */
    public final List<Long> collectCommentIds(GoodsCommentModel model) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < model.result.size(); i++) {
            ItemCommentVO itemCommentVO = model.result.get(i);
            ids.add(itemCommentVO.getCommentId());
        }
        return ids;
    }

    public final void fillCommentLocalData(GoodsCommentModel model) {
        List<ItemCommentVO> comments = model.result;
        // Null or empty result lists are left alone; otherwise each comment runs fillLocalData
        // before it is merged or shown.
        if (CollectionUtils.isEmpty(comments)) {
            return;
        }

        for (int i = 0; i < comments.size(); i++) {
            ItemCommentVO commentVO = comments.get(i);
            commentVO.fillLocalData();
        }
    }

    /**
     * @param oldTag    选中的标签   编目详情的选中标签
     * @param filterKey keyword
     * @param sortMode  排序方式
     */
    public void refreshWithFilter(String oldTag, String filterKey, int sortMode) {
        // While a request is running the call is dropped entirely, so the new tag, keyword and
        // sort mode are not stored.
        if (loading) {
            return;
        }

        this.tag = oldTag;
        this.filterKey = filterKey;
        this.filterType = sortMode;
        // Both counters go back to 1 because the filtered list starts over.
        page = 1;
        hiddenPage = 1;
        loadFirstPage();
    }

    /**
     * Does not reset page or hiddenPage itself; refreshWithFilter does that before calling here.
     */
    public void loadFirstPage() {
        if (loading) {
            return;
        }

        loading = true;
        GoodsCommentListRequest request = new GoodsCommentListRequest(spuId, 1, 20
                , tag, filterKey, filterFlag, true, filterType);


        request.query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int tid, String className, Object modelObject) {
                if (modelObject != null) {
                    GoodsCommentModel newComment = (GoodsCommentModel) modelObject;

                    fillCommentLocalData(newComment);
                    // commentModel is replaced, not appended to, and is set before loadLikeData so
                    // the like callback searches this new list.
                    commentModel = newComment;
                    // Runs before loadLikeData, so the ids in the like request follow the
                    // reordered list.
                    moveTopCommentToFront(newComment.result);

                    loadLikeData(newComment);
                    for (CommentListener listener : listeners) {
                        // Offset 0 with the full count tells listeners the whole list is new.
                        listener.onCommentLoaded(commentModel, 0, commentModel.result.size(), false);
                    }
                }
                // Cleared even when modelObject is null, so a later call can try again.
                loading = false;
            }

            @Override
            public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
                for (CommentListener listener : listeners) {
                    listener.onCommentLoadedFail(className, errorCode, errorMsg);
                }
                loading = false;
            }
        });
    }

    public void loadHiddenComments() {
        // Precondition: commentModel was set by a successful first page. Because && binds tighter
        // than ||, the request runs only when not loading and either hasMore or hasHideComment is
        // true.
        if (loading || !commentModel.hasMore && !commentModel.hasHideComment) {
            return;
        }

        loading = true;
        HideCommentByTagRequest hiddenCall = new HideCommentByTagRequest(spuId, hiddenPage, 20, tag, filterKey, filterFlag, false, filterType );

        hiddenCall.query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int tid, String className, Object modelObject) {
                if (modelObject != null) {
                    GoodsCommentModel newComment = (GoodsCommentModel) modelObject;

                    fillCommentLocalData(newComment);
                    // oldSize is the offset of the first appended item. For example, 20 existing
                    // rows plus 15 hidden ones give offset 20 and count 15.
                    int oldSize = commentModel.result.size();
                    commentModel.result.addAll(newComment.result);
                    int addCount = newComment.result.size();
                    // hasHideComment is not taken from this response, unlike in loadNextPage.
                    commentModel.hasMore = newComment.hasMore;
                    commentModel.footerText = newComment.footerText;
                    commentModel.relatedItemCommentTag = newComment.relatedItemCommentTag;

                    loadLikeData(newComment);
                    for (CommentListener listener : listeners) {
                        listener.onCommentLoaded(commentModel, oldSize, addCount, true);
                    }
                }
                // Advances on success even if modelObject is null. On error it does not advance, so the
                // same hidden page is requested again.
                hiddenPage++;
                loading = false;
            }

            @Override
            public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
                for (CommentListener listener : listeners) {
                    listener.onCommentLoadedFail(className, errorCode, errorMsg);
                }

                loading = false;
            }
        });
    }

    public final void loadLikeData(GoodsCommentModel newComment) {
        // Has no loading guard, so like requests can overlap with later page loads.
        CommentLikeListRequest likeList = new CommentLikeListRequest(collectCommentIds(newComment));
        likeList.query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int tid, String className, Object modelObject) {
                if (modelObject != null) {
                    CommentLikeVOModel model = (CommentLikeVOModel) modelObject;

                    List<CommentLikeVO> likeVOS = model.data;
                    if (!CollectionUtils.isEmpty(likeVOS)) {
                        // Only the first like's commentId is matched by id. The rest are assigned
                        // by position after it, so the response order must match the order of the
                        // ids sent.
                        CommentLikeVO it = likeVOS.get(0);
                        int firstCommentIndex = -1;
                        List<ItemCommentVO> result = commentModel.result;
                        // Searches all of commentModel.result, which already holds the newly
                        // appended page.
                        for (int j = 0; j < result.size(); j++) {
                            ItemCommentVO iVo = result.get(j);
                            if (iVo.getCommentId() == it.commentId) {
                                firstCommentIndex = j;
                                break;
                            }
                        }

                        // If the first like matches no comment, nothing is filled and listeners
                        // are not told.
                        if (firstCommentIndex != -1) {
                            for (int j = 0; j < likeVOS.size(); j++) {
                                // Example: result ids [10, 11, 12, 13] and likes for 12 and 13
                                // give firstCommentIndex 2 and fill indices 2 and 3. Listeners
                                // then get onLikeLoaded(4, 2), where 4 is the index after the last
                                // filled one.
                                result.get(firstCommentIndex++).setCommentLikeVO(likeVOS.get(j));
                            }

                            for (CommentListener listener : listeners) {
                                listener.onLikeLoaded(firstCommentIndex, likeVOS.size());
                            }
                        }
                    }
                }
            }

            @Override
            public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
                // Only failures are reported here; a null or empty like response notifies no one.
                for (CommentListener listener : listeners) {
                    listener.onLikeLoadedFail();
                }
            }
        });
    }

    public void loadNextPage() {
        // Also needs commentModel from the first page, and stops once the server reports no more
        // pages.
        if (loading || !commentModel.hasMore) {
            return;
        }

        loading = true;
        GoodsCommentListRequest request = new GoodsCommentListRequest(spuId, page + 1, 20
                , tag, filterKey, filterFlag, false, filterType);
        request.query(new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int tid, String className, Object modelObject) {
                if (modelObject != null) {
                    GoodsCommentModel newComment = (GoodsCommentModel) modelObject;

                    fillCommentLocalData(newComment);
                    int oldSize = commentModel.result.size();
                    commentModel.result.addAll(newComment.result);
                    int addCount = newComment.result.size();
                    commentModel.hasMore = newComment.hasMore;
                    // This also refreshes hasHideComment, which decides whether loadHiddenComments
                    // may run after the normal pages end.
                    commentModel.hasHideComment = newComment.hasHideComment;
                    commentModel.footerText = newComment.footerText;
                    commentModel.relatedItemCommentTag = newComment.relatedItemCommentTag;

                    loadLikeData(newComment);
                    for (CommentListener listener : listeners) {
                        listener.onCommentLoaded(commentModel, oldSize, addCount, false);
                    }
                }

                // page advances on any success, even with a null body; on error it stays, so the
                // same page is requested again.
                page++;
                loading = false;
            }

            @Override
            public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
                for (CommentListener listener : listeners) {
                    listener.onCommentLoadedFail(className, errorCode, errorMsg);
                }

                loading = false;
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        // Once removed, the next getInstance for this goodsId builds a fresh instance with empty
        // state and no listeners.
        sources.remove(goodsId);
    }

    public void setFilterFlag(boolean filterFlag) {
        this.filterFlag = filterFlag;
    }

    public void setSpuId(long spuId) {
        // Zero or negative ids are ignored, keeping the previous value, which is 0 by default.
        if (spuId <= 0) {
            return;
        }
        this.spuId = spuId;
    }
}
