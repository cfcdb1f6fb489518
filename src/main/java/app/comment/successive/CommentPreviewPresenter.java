/*
 * Pages further comments into the successive photo preview. applyState loads the cached list items
 * into photoModel. requestNextPage then fetches the comment page at state.pageIndex, 20 per page.
 * Each page takes two requests: the comment list, whose result is held in commentModel, and then a
 * like list for its comment ids. When the like response arrives it is merged by position, the page
 * is added to photoModel, and the callback is told. canLoad stays false from the first request
 * until the like response or an error, which keeps pages from overlapping.
 */
package app.comment.successive;

import android.app.Activity;
import android.os.Build;

import app.comment.CommentByTagRequest;
import app.comment.CommentLikeListRequest;
import app.http.request.ResponseCallback;

import com.netease.talnolor.httptask.comment.CommentLikeVOModel;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import com.netease.talnolor.httptask.comment.GoodsCommentModel;
import com.netease.talnolor.httptask.comment.ItemCommentVO;
import com.netease.yanxuan.module.comment.successivepreview.PreviewPhotoModel;
import com.netease.yanxuan.module.comment.successivepreview.SuccessivePhotoStructure;
import com.netease.talnolor.module.comment.viewholder.item.GoodsCommentViewHolderItem;
import com.netease.yanxuan.module.image.preview.activity.SuccessivePreviewActivity;

import common.adapter.ItemModel;

import util.collection.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentPreviewPresenter implements ResponseCallback {

    public PreviewPhotoModel photoModel;
    public PreviewState state;
    /**
     * Holds the comment page between its own response and the like response, which writes into it
     * by position.
     */
    public GoodsCommentModel commentModel; //临时存储评论请求
    public PreviewCallback callback;
    public Activity activity;
    public boolean canLoad = true;//下一页请求保护
    /**
     * Counts consecutive pages that added nothing to photoModel; it is reset to 0 by a page that
     * adds something or by an HTTP error.
     */
    public int errorCount;

    public interface PreviewCallback {
        void onSuccess(List<CommentMediaVO> pendingMedias, boolean isEnd);

        void onFail();
    }

    public CommentPreviewPresenter(PreviewState state, SuccessivePreviewActivity activity) {
        this.activity = activity;
        this.state = state;
        photoModel = new PreviewPhotoModel();
    }

    public final List<ItemCommentVO> toItemComments(List<ItemModel> items) {
        List<ItemCommentVO> itemComments = new ArrayList<>(items.size() / 2);
        // Keeps only GoodsCommentViewHolderItem entries, in adapter order, and drops every other
        // item type.
        for (ItemModel item : items) {
            if (item instanceof GoodsCommentViewHolderItem) {
                itemComments.add(((GoodsCommentViewHolderItem) item).getDataModel());
            }
        }
        return itemComments;
    }

    public ArrayList<CommentMediaVO> getAllMedias() {
        // The cast throws ClassCastException unless photoModel returns an ArrayList.
        return (ArrayList<CommentMediaVO>) photoModel.getAllMedias();
    }

    public int getCurrentIndex() {
        return photoModel.getIndex();
    }

    public Map<Integer, SuccessivePhotoStructure> getPicUrlMapping() {
        return photoModel.getPicUrlMapping();
    }

    /**
     * 从网络进行下一页的流程
     */
    public void requestNextPage() {
        // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so on older systems the
        // destroyed check is skipped.
        boolean activityDestroy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
        // Every blocked case reports onFail, including a call made while an earlier request is
        // still in flight.
        if (activity == null || !state.hasMore || !canLoad || (activityDestroy && activity.isDestroyed())) {
            if (callback != null) {
                callback.onFail();
            }
            return;
        }
        // Cleared before the query, so a second call made before the response arrives fails fast
        // instead of loading the same page twice.
        canLoad = false;
        CommentByTagRequest request = new CommentByTagRequest(state.goodsId, state.pageIndex,
                20, state.sortType, null, false, false);
        request.query(this);
    }

    public void setCallback(PreviewCallback callback) {
        this.callback = callback;
    }

    /**
     * Reads the items and anchor from the argument and not from the state field. Existing comment
     * data is cleared first, so calling this again replaces the comments instead of adding to
     * them.
     */
    public void applyState(PreviewState state) {
        List<ItemCommentVO> itemComments = toItemComments(state.items);
        photoModel.clearCommentData();
        photoModel.addCommentData(itemComments, state.firstComment, state.index,
                state.fromTop, state.anchorView);
    }

    @Override
    public void onHttpErrorResponse(int code, String url, int resultCode, String msg) {
        // Reopens loading so a later requestNextPage can retry the same pageIndex, which is only
        // advanced on success.
        canLoad = true;
        errorCount = 0;
        if (callback != null) {
            callback.onFail();
        }
    }

    @Override
    public void onHttpSuccessResponse(int code, String url, Object obj) {
        // Responses are routed by url, which holds the request class name. A comment page falls
        // through to the end of the method; only a CommentLikeVOModel from CommentLikeListRequest
        // is handled in this branch, and any other response is dropped.
        if (obj == null
                || !url.equals(CommentByTagRequest.class.getName())
                || !(obj instanceof GoodsCommentModel)) {

            if (obj != null
                    && url.equals(CommentLikeListRequest.class.getName())
                    && obj instanceof CommentLikeVOModel) {
                CommentLikeVOModel model = (CommentLikeVOModel) obj;

                if (!CollectionUtils2.isCollectionEmpty(model.data)) {
                    // Like i is attached to comment i, so the like list must follow the order of
                    // the ids sent and must not be longer than commentModel.result.
                    for (int i = 0; i < model.data.size(); i++) {
                        commentModel.result.get(i).setCommentLikeVO(model.data.get(i));
                    }
                }

                canLoad = true;
                // hasMore comes from the comment page held in commentModel, not from the like
                // response.
                state.hasMore = commentModel.hasMore;
                state.pageIndex = state.pageIndex + 1;
                boolean added;
                // pageIndex has just been advanced, so this matches the response to the request
                // made with pageIndex 1. For example, 1 is sent, it becomes 2 here, and
                // result.get(0) is removed before the page is added.
                if (state.pageIndex == 2 && commentModel.result.size() > 0) {
                    //第二页去掉第一条数据
                    commentModel.result.remove(0);
                    added = photoModel.addCommentByHttp(commentModel);
                    if (!added) {
                        errorCount++;
                    } else {
                        errorCount = 0;
                    }
                } else {
                    added = photoModel.addCommentByHttp(commentModel);
                    if (!added) {
                        errorCount++;
                    } else {
                        errorCount = 0;
                    }
                }
                // A page that adds nothing triggers another request. After 10 such pages in a row
                // the loop stops and onSuccess is called.
                if (errorCount > 0 && errorCount < 10) {
                    //小于10 继续请求，达到10 直接跳出循环请求
                    requestNextPage();
                } else {
                    // Reached when the page added media, with errorCount at 0, or on the tenth
                    // empty page in a row. If a run of empty pages ends because hasMore turns
                    // false, requestNextPage reports onFail instead.
                    if (callback != null) {
                        // The second argument is whether no more pages remain.
                        callback.onSuccess(photoModel.getAllMedias(), !state.hasMore);
                    }
                }
            }
            return;
        }
        // Kept until the like response arrives. canLoad stays false, so no new page can start
        // while the likes are still loading.
        commentModel = (GoodsCommentModel) obj;
        //开始查询点赞数据
        List<Long> idList = new ArrayList<>();
        for (int i = 0; i < commentModel.result.size(); i++) {
            idList.add(commentModel.result.get(i).getCommentId());
        }
        new CommentLikeListRequest(idList).query(this);

    }
}
