/*
 * Plain holder for a banner URL, a front name and an integer id, whose getters and setters only
 * read and write the matching public fields.
 */
package com.netease.talnolor.module.category.model;

public class CategoryHeaderModel {
    public String bannerUrl;
    public String frontName;
    public int id;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getFrontName() {
        return frontName;
    }

    public void setFrontName(String frontName) {
        this.frontName = frontName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
