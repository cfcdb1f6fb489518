/*
 * Describes one evaluation category read from an attachment: its value, its name, whether a
 * comment or tags must be given, and its tag list. Only the tag list has a setter, so the other
 * values come from the public tagged fields.
 */
package com.qiyukf.unicorn.protocol.attach.model;

import com.qiyukf.unicorn.protocol.attach.AttachObject;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;

import java.util.List;

public class EvaluationEntry implements AttachObject {

    /**
     * 分类值
     */
    @AttachTag("value")
    public int value;

    /**
     * 评价分类名
     */
    @AttachTag("name")
    public String name;

    /**
     * 评论内容是否必填
     */
    @AttachTag("commentRequired")
    public int commentRequired;

    /**
     * 标签是否必填
     */
    @AttachTag("tagRequired")
    public int tagRequired;

    /**
     * 标签列表
     */
    @AttachTag("tagList")
    public List<String> tagList;

    /**
     * The required flag is kept as an int rather than a boolean and is passed through unchanged.
     */
    public int getCommentRequired() {
        return commentRequired;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, which stays null if no tags were set.
     */
    public List<String> getTagList() {
        return tagList;
    }

    public int getTagRequired() {
        return tagRequired;
    }

    public int getValue() {
        return value;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

}
