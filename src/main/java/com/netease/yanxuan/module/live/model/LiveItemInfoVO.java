/*
 * Holds one product shown in a live room, along with int codes for product kinds and states.
 * getItemTags turns the two string tag lists into ItemTagVO objects for display, tagList entries
 * first with type 201, then subTagList entries with type 202, refilling one internal list each
 * time.
 */
package com.netease.yanxuan.module.live.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.libs.neimodel.ItemTagVO;

import java.util.ArrayList;
import java.util.List;

import app.util3.CollectionUtils;

public class LiveItemInfoVO extends BaseModel<Void> {

    public static class ItemType {
        public static final int NORMAL_GOODS = 0;//普通单品
        public static final int CROWDFUNDING_GOODS = 1;//录友贷单品
        public static final int AUCTION_GOODS = 2;//竞拍单品
    }

    public static class ItemStateType {
        public static final int REMAINING_GOODS = 1;//剩余x件（投票）
        public static final int SELL_OUT = 2;//已抢光（投票 录友贷 竞拍）
        public static final int ORIGINAL_PRICE = 3;//原价x元购买（录友贷单品详情页）
    }

    public long id;
    public String businessFrom; //关联直播间业务标识
    public long itemId; //单品id 供前端跳详情
    public long auctionItemId;
    public String name; //单品名称
    public String picUrl; //单品首图
    public boolean hot; //是否爆品
    public long number; //单品抽取序号
    public String simpleDesc; //单品文案
    public String originPrice; //单品原价
    public String livePrice; //单品直播价
    public List<String> tagList;//单品属性
    public List<String> subTagList;//单品属性
    public int simpleDescStyle;//预告态文案文本颜色
    public String schemeUrl; //单品详情页scheme
    public String replayUrl;
    public int status; //单品状态
    public String priceText;//录友贷价格文案
    public String buttonText;//录友贷按钮文案
    public String point;
    public boolean showed;
    public long localLiveId; //临时属性
    public long localSequen; //临时属性 该单品所属直播间的序列
    public boolean localLastItem; //临时属性 记录是否是直播间最后一个单品

    /**
     * Owned by this object and refilled by every getItemTags call, so a list returned earlier
     * changes on the next call.
     */
    private final List<ItemTagVO> itemTagVOS = new ArrayList<>();//for UI

    /**
     * Builds a single tag with the given display name and numeric type.
     */
    private ItemTagVO buildItemTag(String name, int tagType) {
        ItemTagVO tagVO = new ItemTagVO();
        tagVO.setName(name);
        tagVO.setType(tagType);
        return tagVO;
    }

    public List<ItemTagVO> getItemTags() {
        // Clearing first keeps tags from doubling when getItemTags runs more than once. Example:
        // tagList [a, b] and subTagList [c] yield a/201, b/201, c/202; null or empty lists add
        // nothing.
        itemTagVOS.clear();
        if (!CollectionUtils.isEmpty(tagList)) {
            for (String tag : tagList) {
                itemTagVOS.add(buildItemTag(tag, 201));
            }
        }
        if (!CollectionUtils.isEmpty(subTagList)) {
            for (String tag : subTagList) {
                itemTagVOS.add(buildItemTag(tag, 202));
            }
        }
        return itemTagVOS;
    }

    //for UI
    public int itemType = -1;//单品类型
}
