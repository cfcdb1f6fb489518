/*
 * Carries one page of an item's comments: the star summary, flags for further pages and hidden
 * comments, footer text, tags, ordinary comments and expert reports.
 */
package com.netease.talnolor.httptask.comment;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.goods.RelateItemCommentTagVO;

import java.util.List;

public class GoodsCommentModel extends BaseModel {
    public ItemStarVO itemStarVO;
    public boolean hasMore;
    public boolean hasHideComment;
    public String footerText;
    public List<CommentTagVO> tags;
    public List<ItemCommentVO> result;
    public List<ItemCommentVO> expertReports;
    public RelateItemCommentTagVO relatedItemCommentTag;
}
