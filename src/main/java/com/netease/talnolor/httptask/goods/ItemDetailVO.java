/*
 * Holds a goods item's detail content: an HTML detail link, video info, a picture list, display
 * flags, an scm value and an extra JSON object. Two helpers read the first picture.
 */
package com.netease.talnolor.httptask.goods;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class ItemDetailVO extends BaseModel<Void> {
    public String detailHtml;                           //Web详情h5 Url
    public ItemDetailVideoInfoVO videoInfo;             //实际视频地址信息
    public List<ItemDetailPicInfoVO> picInfoList;                 //图片组信息
    public boolean showCommentTab;                      //是否显示评论tab
    public boolean showLabels;                          //是否显示正品保证等标签
    public String scm;
    public JSONObject extra;

    /**
     * Returns null when picInfoList is null or empty; otherwise it returns the first element
     * through Kotlin's firstOrNull.
     */
    @Nullable
    public ItemDetailPicInfoVO firstPicOrNull() {
        return picInfoList == null ? null : CollectionsKt.firstOrNull(picInfoList);
    }

    /**
     * Builds on firstPicOrNull, so it returns null both when there is no first picture and when
     * that picture's picUrl is null.
     */
    @Nullable
    public String firstPicUrlOrNull() {
        ItemDetailPicInfoVO first = firstPicOrNull();
        return first != null ? first.picUrl : null;
    }
}
