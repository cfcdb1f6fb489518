/*
 * Card content that Gson builds from a common card attachment: a name, a description, and lists of
 * buttons, images and progress entries. Two flags, hasShown and openCard, start false and change
 * only through their setters. Because the attachment keeps this single object, a flag set once
 * stays set for later reads of the same message.
 */
package com.qiyukf.unicorn.api2.model;

import java.util.List;

public class CommonCardInfo {

    /**
     * Keeps the buttons in JSON order. It is null when the JSON has no buttons key, because Gson
     * leaves missing fields at their defaults.
     */
    private List<CommonCardButton> buttons;

    /**
     * 卡片描述内容
     */
    private String desc;

    /**
     * 是否已经显示过
     */
    private boolean hasShown = false;

    /**
     * 卡片上展示的图片
     */
    private List<CommonCardImage> images;

    /**
     * 是否已弹出过卡片
     */
    private boolean openCard = false;

    /**
     * 卡片名字
     */
    private String name;

    /**
     * 进度条信息
     */
    private List<CommonCardProgress> progress;

    public List<CommonCardButton> getButtons() {
        return buttons;
    }

    public String getDesc() {
        return desc;
    }

    public List<CommonCardImage> getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public List<CommonCardProgress> getProgress() {
        return progress;
    }

    public boolean isHasShown() {
        return hasShown;
    }

    public boolean isOpenCard() {
        return openCard;
    }

    public void setButtons(List<CommonCardButton> buttons) {
        this.buttons = buttons;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHasShown(boolean hasShown) {
        this.hasShown = hasShown;
    }

    public void setImages(List<CommonCardImage> images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenCard(boolean openCard) {
        this.openCard = openCard;
    }

    public void setProgress(List<CommonCardProgress> progress) {
        this.progress = progress;
    }
}
