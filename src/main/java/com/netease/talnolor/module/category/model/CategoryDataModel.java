/*
 * A ViewModel that loads and caches the product lists of one first-level category's
 * sub-categories. init requests the category index and keeps its itemIds, which every later
 * item-list request sends. fetch returns a cached first page or starts one request per
 * sub-category, and loadMore appends the next page to that cache, using the last item's id as the
 * cursor. In-flight requests and a replacement callback are tracked per sub-category, so duplicate
 * fetches merge and all requests can be cancelled. A keyword rotator supplies search hints for the
 * current category id.
 */
package com.netease.talnolor.module.category.model;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.volley.Request;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryL1DataVO;
import com.netease.talnolor.httptask.category.SubCategoryDataVO;
import com.netease.talnolor.httptask.search.KeywordVO;
import com.netease.yanxuan.module.home.KeywordRotator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.category3.CategoryIndexRequest;
import app.category3.SubCategoryItemListRequest;
import app.request.search.SearchInitRequest;
import app.util3.CollectionUtils;
import com.netease.yanxuan.module.category.model.ICategoryDataModel;

public class CategoryDataModel extends ViewModel implements ICategoryDataModel {

    /**
     * Set through setCategoryId before init, fetch or keyword loading. Each request built
     * afterwards uses the value current at that time.
     */
    private long mCategoryId;
    /**
     * Maps a sub-category id to its accumulated pages. An entry exists only after a first page
     * returned at least one item.
     */
    private final LongSparseArray<SubCategoryData> mDataMap = new LongSparseArray<>();
    private Request mInitRequest;
    /**
     * The last recommendation string returned for each sub-category, sent back with the next
     * request for it. clearData does not empty this map.
     */
    private Map<Long, String> mRcmdIdsStrMap = new HashMap<>();

    @Override
    public void setCategoryId(long categoryId) {
        mCategoryId = categoryId;
    }

    /**
     * Cursor and items for one sub-category. lastItemId is the id of the last loaded item,
     * itemList grows with each loadMore, and hasMore mirrors the latest response.
     */
    public static class SubCategoryData {
        long lastItemId;
        List<CategoryItemVO> itemList;
        boolean hasMore;

        public SubCategoryData(long lastItemId, List<CategoryItemVO> itemList, boolean hasMore) {
            this.lastItemId = lastItemId;
            this.itemList = itemList;
            this.hasMore = hasMore;
        }
    }


    /**
     * The running request for each sub-category, whether started by fetch or by loadMore.
     */
    private final Map<Long, Request> mRequesting = new HashMap<>();
    /**
     * Holds only a callback passed by a later fetch while a request for the same id was still
     * running. The first caller's callback lives in the request's closure.
     */
    private final Map<Long, FetchCallback> mRequestingCallback = new HashMap<>();
    private final KeywordRotator searchHintViewModel;
    /**
     * itemIds from the init response, null until init succeeds.
     */
    private String mItemIds;

    public CategoryDataModel() {
        // The supplier calls getCategoryId on each keyword load, so it follows later setCategoryId
        // calls.
        searchHintViewModel = new KeywordRotator(() -> SearchInitRequest.ofCategoryWord(getCategoryId()));
    }

    private void cancelInit() {
        if (mInitRequest != null) {
            mInitRequest.cancel();
            mInitRequest = null;
        }
    }

    @Override
    public void cancelItemList() {
        // Cancels every tracked request, including pending loadMore ones, then forgets both
        // requests and replacement callbacks.
        for (Map.Entry<Long, Request> pair : mRequesting.entrySet()) {
            pair.getValue().cancel();
        }
        mRequesting.clear();
        mRequestingCallback.clear();
    }

    @Override
    public void clearData() {
        // Drops the cached pages after cancelling, so the next fetch goes to the network.
        cancelItemList();
        mDataMap.clear();
    }

    @Override
    public void fetch(final long subCategoryId, FetchCallback callback) {
        final FetchCallback fetchCallback = callback;
        // A cache hit is answered synchronously with a new VO that carries only the cached list
        // and hasMore; rcmdIdsStr is not set on it.
        if (mDataMap.indexOfKey(subCategoryId) >= 0) {
            SubCategoryData subCategoryData = mDataMap.get(subCategoryId);
            if (subCategoryData != null) {
                SubCategoryDataVO responseVO = new SubCategoryDataVO();
                responseVO.itemList = subCategoryData.itemList;
                responseVO.hasMore = subCategoryData.hasMore;
                if (fetchCallback != null) {
                    fetchCallback.onDataFetched(responseVO);
                }
            }
        } else {
            // A second fetch for an id that is still loading starts no request. Its callback
            // replaces any earlier replacement and receives the result in place of the first
            // caller.
            if (mRequesting.containsKey(subCategoryId)) {
                //更新callbacks
                mRequestingCallback.put(subCategoryId, fetchCallback);
            } else {

                // Starts with 0 in the slot where loadMore passes its cursor, along with the
                // stored itemIds and recommendation string.
                Request<String> request = new SubCategoryItemListRequest(subCategoryId, mCategoryId, 0, 20, mItemIds, mRcmdIdsStrMap.get(subCategoryId))
                        .query(new HttpCallback() {

                            @Override
                            public void onHttpErrorResponse(int code, String responseMsg, int errorCode, String msg) {
                                mRequesting.remove(subCategoryId);
                                // A replacement callback, if present, takes the result, and the
                                // original caller hears back only when no duplicate fetch arrived.
                                FetchCallback tmpCallback = mRequestingCallback.remove(subCategoryId);
                                if (tmpCallback != null) {
                                    tmpCallback.onDataFailed(errorCode, msg);
                                } else if (fetchCallback != null) {
                                    fetchCallback.onDataFailed(errorCode, msg);
                                }
                            }

                            @Override
                            public void onHttpSuccessResponse(int code, String responseMsg, Object result) {
                                FetchCallback tmpCallback = mRequestingCallback.remove(subCategoryId);
                                mRequesting.remove(subCategoryId);
                                SubCategoryDataVO responseVO = (SubCategoryDataVO) result;
                                mRcmdIdsStrMap.put(subCategoryId, responseVO.rcmdIdsStr);
                                if (tmpCallback != null) {
                                    tmpCallback.onDataFetched(responseVO);
                                } else if (fetchCallback != null) {
                                    fetchCallback.onDataFetched(responseVO);
                                }
                                // An empty page is not cached, so a later fetch for this id
                                // requests again and loadMore fails until a non-empty page
                                // arrives.
                                if (CollectionUtils.isEmpty(responseVO.itemList)) {
                                    return;
                                }
                                // The cache is written after the callbacks have run, so a loadMore
                                // called from inside a callback still finds no entry. For items
                                // with ids 101, 205 and 330, the stored cursor is 330.
                                SubCategoryData subCategoryData = new SubCategoryData(responseVO.itemList.get(responseVO.itemList.size() - 1).id, responseVO.itemList, responseVO.hasMore);
                                mDataMap.put(subCategoryId, subCategoryData);
                            }
                        });

                // Registered once query returns. The callbacks remove this entry when they run.
                mRequesting.put(subCategoryId, request);
            }
        }
    }

    @Override
    public void loadMore(long subCategoryId, final FetchCallback callback) {
        // Without a cached first page, it fails at once with code 0 and an empty message instead
        // of sending a request.
        if (mDataMap.indexOfKey(subCategoryId) < 0) {
            callback.onDataFailed(0, "");
            return;
        }
        final SubCategoryData subCategoryData = mDataMap.get(subCategoryId);
        if (subCategoryData != null) {
            // Continues after the cached cursor, with the same itemIds and the latest
            // recommendation string.
            Request<String> request = new SubCategoryItemListRequest(subCategoryId, mCategoryId, subCategoryData.lastItemId, 20, mItemIds, mRcmdIdsStrMap.get(subCategoryId))
                    .query(new HttpCallback() {

                        @Override
                        public void onHttpErrorResponse(int statusCode, String responseMsg, int errorCode, String msg) {
                            mRequesting.remove(subCategoryId);
                            callback.onDataFailed(errorCode, msg);
                        }

                        @Override
                        public void onHttpSuccessResponse(int statusCode, String responseMsg, Object result) {
                            mRequesting.remove(subCategoryId);
                            SubCategoryDataVO responseVO = (SubCategoryDataVO) result;
                            if (responseVO.itemList != null) {
                                // Appends into the cached list itself, the same list object
                                // earlier fetch results handed out.
                                subCategoryData.itemList.addAll(responseVO.itemList);
                            }
                            // hasMore is updated even for an empty page, while the cursor below
                            // moves only when items arrived.
                            subCategoryData.hasMore = responseVO.hasMore;
                            mRcmdIdsStrMap.put(subCategoryId, responseVO.rcmdIdsStr);
                            callback.onDataFetched(responseVO);
                            if (CollectionUtils.isEmpty(responseVO.itemList)) {
                                return;
                            }
                            subCategoryData.lastItemId = responseVO.itemList.get(responseVO.itemList.size() - 1).id;
                        }
                    });
            // Shares mRequesting with fetch, so cancelItemList also cancels a pending loadMore.
            mRequesting.put(subCategoryId, request);
        }
    }

    /**
     * When the ViewModel is discarded, it cancels the index and item requests, drops the cache and
     * stops the keyword rotation.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        clearData();
        cancelInit();
        cancelItemList();
        searchHintViewModel.stopRotation();
    }

    @Override
    public void fetchKeyword() {
        searchHintViewModel.loadKeywords();
    }

    public long getCategoryId() {
        return mCategoryId;
    }

    public LiveData<KeywordVO> getKeyword() {
        return searchHintViewModel.getKeywordObservable();
    }

    /**
     * Keeps the running index request so onCleared can cancel it, and either outcome releases it.
     */
    @Override
    public void init(InitCallback callback) {
        final InitCallback initCallback = callback;
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public void onHttpSuccessResponse(int statusCode, String responseMsg, Object result) {
                CategoryL1DataVO responseVO = (CategoryL1DataVO) result;
                // Saved before the callback runs, so fetches started from onInitComplete already
                // send these ids.
                mItemIds = responseVO.itemIds;
                initCallback.onInitComplete(responseVO);
                mInitRequest = null;
            }

            @Override
            public void onHttpErrorResponse(int statusCode, String responseMsg, int errorCode, String msg) {
                initCallback.onInitFailed(errorCode, msg);
                mInitRequest = null;
            }
        };
        mInitRequest = new CategoryIndexRequest(mCategoryId).query(httpCallback);
    }
}
