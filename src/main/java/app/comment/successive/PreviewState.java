/*
 * Mutable holder for the list context handed to the photo preview: the goods, sort, paging
 * position, loaded items and the comment and view that were tapped. CommentPreviewPresenter
 * advances pageIndex and hasMore on it after each loaded page. The items list is stored as passed
 * in, not copied.
 */
package app.comment.successive;

import android.view.View;

import com.netease.talnolor.httptask.comment.ItemCommentVO;

import common.adapter.ItemModel;

import java.util.List;

public class PreviewState {

    public long goodsId;
    /**
     * Page sent by the next request, increased by one after each page completes.
     */
    public int pageIndex;
    public String sortType;
    public boolean hasMore;
    public List<ItemModel> items;
    public ItemCommentVO firstComment;
    public int index;
    public boolean fromTop;
    public View anchorView;

    public PreviewState() {
        //remain empty, fields are public so can be accessed.
    }

    public PreviewState(long goodsId, int pageIndex, String sortType,
                        boolean hasMore, List<ItemModel> items, ItemCommentVO firstComment,
                        int index, boolean fromTop, View anchorView) {
        this.goodsId = goodsId;
        this.pageIndex = pageIndex;
        this.sortType = sortType;
        this.hasMore = hasMore;
        this.items = items;
        this.firstComment = firstComment;
        this.index = index;
        this.fromTop = fromTop;
        this.anchorView = anchorView;
    }
}
