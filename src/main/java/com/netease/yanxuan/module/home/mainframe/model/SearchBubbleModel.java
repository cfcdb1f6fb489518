/*
 * Holds a search box bubble's reset version string and how often it has been shown;
 * plusDisplayCount adds one to that count on each call.
 */
package com.netease.yanxuan.module.home.mainframe.model;

/**
 * 搜索框气泡model
 */
public class SearchBubbleModel {
    private String resetVersion;
    private int displayCount;

    public String getResetVersion() {
        return resetVersion;
    }

    public void setResetVersion(String resetVersion) {
        this.resetVersion = resetVersion;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }

    public void plusDisplayCount(){
        this.displayCount+=1;
    }
}
