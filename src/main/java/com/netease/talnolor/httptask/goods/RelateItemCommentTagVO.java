/*
 * Holds a related-item comment tag: oldItemFlag and oldItemId, tag, title, item name and picture,
 * a good-rate string and ItemCommentVO comments.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.comment.ItemCommentVO;

import java.util.List;

/**
 * 商品详情关联推荐评价tag
 */
public class RelateItemCommentTagVO extends BaseModel {
    public boolean oldItemFlag;
    public String tagDesc;
    public String titleDesc;
    public String itemName;
    public String picUrl;
    public long oldItemId;
    public String goodCmtRate;//好评率
    public List<ItemCommentVO> commentList;
}
