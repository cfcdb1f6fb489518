/*
 * Describes one product shown in a live room or its bag, and turns its plain string tags into tag
 * objects on first request, caching them in the tag-object list.
 */
package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.neimodel.ItemTagVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 直播商品信息
 */
public class LiveItemInfoVO extends BaseModel {

    public String schemeUrl;

    /**
     * 口袋id，购物车用的id
     */
    public long id;

    /**
     * 商品id
     */
    public long itemId;

    /**
     * 直播id
     */
    public long localLiveId;

    /**
     * 顺序
     */
    public long localSequen;

    /**
     * 商品主图
     */
    public String picUrl;

    /**
     * 商品名称
     */
    public String name;

    /**
     * 直播价格
     */
    public String livePrice;

    /**
     * 原价
     */
    public String originPrice;

    /**
     * 商品卖点
     */
    public String point;

    /**
     * 商品状态
     */
    public int status;

    /**
     * 商品tag
     */
    public List<String> tagList;

    /**
     * 热销标志
     */
    public boolean hot;

    /**
     * 库存
     */
    public long number;

    /**
     * 是否是最后一个商品
     */
    public boolean localLastItem;

    /**
     * 是否已上架展示
     */
    public boolean showed;

    /**
     * 商品标签
     */
    public List<ItemTagVO> itemTagVOS = new ArrayList<>();

    public List<ItemTagVO> getItemTags() {
        // A non-empty list, whether sent by the server or filled by an earlier call, is returned
        // as is, so string tags are never converted twice.
        if (itemTagVOS.size() > 0) {
            return itemTagVOS;
        }
        // With no string tags, the empty list comes back.
        if (tagList == null) {
            return itemTagVOS;
        }
        // Duplicate strings give duplicate tag objects.
        for (String tag : tagList) {
            ItemTagVO vo = new ItemTagVO();
            vo.setName(tag);
            // Every converted tag gets the same fixed type, 201.
            vo.setType(201);
            itemTagVOS.add(vo);
        }
        return itemTagVOS;
    }
}
