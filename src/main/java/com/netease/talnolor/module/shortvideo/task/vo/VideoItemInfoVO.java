/*
 * One goods item linked to a video, with prices kept as strings, and a getter that turns the raw
 * tag strings into ItemTagVO objects and caches them.
 */
package com.netease.talnolor.module.shortvideo.task.vo;

import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.neimodel.ItemTagVO;

import java.util.ArrayList;
import java.util.List;

public class VideoItemInfoVO extends BaseModel {

    public int id;//关联主键ID
    public int itemId;//商品ID
    public String picUrl;// 商品图片url
    public String name;//商品名称
    public String originPrice;//原价
    public String videoPrice;//视频价
    public List<String> tagList;//标签
    public String schemeUrl;//跳转链接
    public int status;//item状态

    /**
     * Cache filled by getItemTags and handed out directly, so every caller shares and can change
     * this list.
     */
    private List<ItemTagVO> itemTagVOS = new ArrayList<>();

    public List<ItemTagVO> getItemTags() {
        // Once the cache is filled it wins, so later changes to tagList never show up.
        if (itemTagVOS.size() > 0) {
            return itemTagVOS;
        }
        // A null or empty tagList leaves the cache empty, so this check runs again on each call.
        if (tagList == null) {
            return itemTagVOS;
        }
        for (String tag : tagList) {
            ItemTagVO itemTag = new ItemTagVO();
            itemTag.setName(tag);
            // Every tag gets the fixed type 201, so tagList ["a","a"] yields two tags named "a",
            // both of type 201, in order.
            itemTag.setType(201);
            itemTagVOS.add(itemTag);
        }
        return itemTagVOS;
    }
}
