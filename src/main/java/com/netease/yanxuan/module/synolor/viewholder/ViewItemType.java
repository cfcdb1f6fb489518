/*
 * Integer view-type ids that tell the list which item layout each row uses. Ids with the 0xFF00
 * prefix are for locally added rows; 0, 3, 39 and 40 sit outside that range. Each id must stay
 * distinct from every other.
 */
package com.netease.yanxuan.module.synolor.viewholder;

/**
 * 条目类型；用来标识条目是哪种类型的
 * <p>
 * 本地新增的条目类型使用0xFF00作为前缀。
 */
public interface ViewItemType {
    /**
     * Small, unprefixed values such as this one cannot collide with the 0xFFxx block.
     */
    int ITEM_COMMON_TOPIC_VIEW = 0; // 最普通的捷径（最下面，讨论）
    int ITEM_CATEGORY_TOPIC_BEHIND_YX = 3;// 类分类样式，例如潮流女鞋，分类风尚等
    int ITEM_CATEGORY_CONTAINER = 0xff02;//分类容器
    int ITEM_BANNER = 0xff01;//banner

    int ITEM_CATEGORY_ITEM = 0xff03;//分类单个元素
    int ITEM_30PX_MARGIN = 0xff04;// 固定高度=30px的view
    int ITEM_15DP_WHITE_SPACE = 0xff05;//固定高度15dp的view

    int ITEM_20DP_WHITE_SPACE = 0xff06;//固定高度20dp的view
    int ITEM_RCMD_MAIN = 0xff08; //为你推荐两张图
    int ITEM_RCMD_SECONDARY = 0xff09;// 那种长条
    int ITEM_WITHOUT_JUMP_TITLE = 0xff07; // 不带跳转标题bar
    /**
     * 0xff0A to 0xff0E continue the hex sequence after 0xff09.
     */
    int ITEM_SPECIAL_TIME_CONTAINER = 0xff0A; // 每日上新，容器，分页卡
    int ITEM_SPECIAL_TIME_ITEM = 0xff0B; // 每日上新中具体的item
    int ITEM_SPECIAL_TIME_TIME_MORE = 0xff0C;// 每日上新更多时间 的view
    int ITEM_SELECTION_MAIN = 0xff0D; // 有货
    int ITEM_SELECTION_SECONDARY = 0xff0E;//有货
    int ITEM_FLOAT_PANEL_TRIGGER = 40;//浮层面板的实体
    int ITEM_SINGLE_LOOK_READ_COUND = 39;//看统计计数item

    int ITEM_WEEK_BROWSER_CONTAINER = 0xff10;
    int ITEM_WEEK_BROWSER_ITEM = 0xff11;

    int ITEM_GLOBAL = 0xff12;

    int ITEM_LOOK = 0xff13;
    int ITEM_MORE = 0xff14;
    int ITEM_MORE_TOPIC_ONE_PHOTO = 0xff15;//更多话题，一个图片的
    int ITEM_MORE_TOPIC_THREE_PHOTOS = 0xff16;//更多话题，三个图片的显示
    int ITEM_NEW_YX_LOOK = 0xff17;

    int ITEM_NEW_YX_LOOK_COMMENT = 0xff18;
    int ITEM_AD_BANNER = 0xff19; //频道页发现的广告式banner
    /**
     * 0xff20 follows 0xff19 as a hex value, so 0xff1A to 0xff1F are unassigned.
     */
    int ITEM_NEW_SCREENING_ROOM = 0xff20; //新版放映室
    int ITEM_NEW_SCREENING_ROOM_ITEM = 0xff21;//新版放映室的列表条目
    int ITEM_RCMD = 0xff22;//为你推荐
    int ITEM_LOOK_COLLECTION = 0xff24; //种草精选
    int ITEM_LOOK_COLLECTION_ITEM = 0xff25; //种草精选的item

    /**
     * 0xff23 fills the gap between 0xff22 and 0xff24 listed above, and a new id must not reuse it.
     */
    int ITEM_SELECT_MASTER = 0xff23;//选品师

    int ITEM_YX_HOME = 0xff26; //百科


}
