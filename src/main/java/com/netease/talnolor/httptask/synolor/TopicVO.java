/*
 * Topic card model whose data sits in public fields that plain getters and setters also reach.
 * Every accessor reads or writes its field directly except setPriceInfo, which parses a numeric
 * string and stores formatted text in priceInfo. isCollect and isOnline have no accessors and are
 * used only as fields. List fields are held by reference, so getters return the stored lists and
 * setters keep the caller's lists.
 */
package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

import text.StringUtils2;

import java.util.List;

/**
 * 专题实体
 */
public class TopicVO extends BaseModel {
    public int showType;// 卡片类型
    public long topicId;// 专题Id
    public String title;// 专题标题
    public String subtitle;// 标题副标题
    public String avatar;// 头像
    public String nickname;// 昵称
    public String content;// 简介文本
    public List<String> picList;// 专题Banner
    public String schemeUrl; //专题跳转 协议地址
    public String scenePicUrl;
    public String readCount;  // 专题阅读
    /**
     * Holds the text produced by setPriceInfo, not the raw price; assigning the field directly
     * skips that formatting.
     */
    public String priceInfo;  // 格式化后的价格
    public int type;        // 专题类型
    public List<PositionVO> labelPositionList;
    public String moduleName;
    public boolean isCollect;       // 是否已经收藏
    public int position;      // 位置
    public List<SimpleMediaVO> mediaList;
    public int imgHeight;   // 图片的高度 用于计算高度
    public int imgWidth;    // 图片的宽度
    /**
     * Starts false and changes only through this field or setShowDivider; isShowDivider reads it
     * back.
     */
    public boolean isShowDivider = false; // 卡片顶部分割线
    public String leftTopTag;
    public boolean isOnline;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public List<PositionVO> getLabelPositionList() {
        return labelPositionList;
    }

    public String getLeftTopTag() {
        return leftTopTag;
    }

    public List<SimpleMediaVO> getMediaList() {
        return mediaList;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getNickname() {
        return nickname;
    }

    public List<String> getPicList() {
        return picList;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Returns the formatted text, or null until setPriceInfo has received a non-null price or the
     * field has been assigned directly.
     */
    public String getPriceInfo() {
        return priceInfo;
    }

    public String getReadCount() {
        return readCount;
    }

    public String getScenePicUrl() {
        return scenePicUrl;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public int getShowType() {
        return showType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public long getTopicId() {
        return topicId;
    }

    public int getType() {
        return type;
    }

    public boolean isShowDivider() {
        return isShowDivider;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    /**
     * As with setPicList and setMediaList, the caller's list is kept as it is, so later edits to
     * that list show through the getter.
     */
    public void setLabelPositionList(List<PositionVO> labelPositionList) {
        this.labelPositionList = labelPositionList;
    }

    public void setLeftTopTag(String leftTopTag) {
        this.leftTopTag = leftTopTag;
    }

    public void setMediaList(List<SimpleMediaVO> mediaList) {
        this.mediaList = mediaList;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Stores the reference passed in, not a copy, so getPicList returns the same list object.
     */
    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    // 将数值价格格式化后保存
    public void setPriceInfo(String price) {
        // A null price returns early and leaves any earlier priceInfo in place instead of clearing
        // it.
        if (price == null) {
            return;
        }
        // Float.valueOf parses the text first, so "12.5" becomes 12.5f before
        // StringUtils2.formatPrice runs; an empty or non-numeric string throws
        // NumberFormatException to the caller, and priceInfo keeps its old value.
        priceInfo = StringUtils2.formatPrice(Float.valueOf(price));
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public void setScenePicUrl(String scenePicUrl) {
        this.scenePicUrl = scenePicUrl;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is needed to assign the
     * field.
     */
    public void setShowDivider(boolean isShowDivider) {
        this.isShowDivider = isShowDivider;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    /**
     * Stores any int unchanged, like the other plain setters; type is separate from showType,
     * which has its own setter.
     */
    public void setType(int type) {
        this.type = type;
    }
}
