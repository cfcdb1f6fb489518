/*
 * Mutable BaseModel result object for a Tangram-based screen. It holds Tangram cards in modelList
 * beside a raw JSONArray, two string lists of module names, a new-user flag, an extra string, two
 * background URLs and an image zoom flag. Each field is reached only through a plain getter and
 * setter pair.
 */
package com.netease.yanxuan.module.home.tangram.request;

import com.netease.libs.neimodel.BaseModel;
import com.tmall.wireless.tangram.dataparser.concrete.Card;

import java.util.List;

import org.json.JSONArray;

public class IndexTacRetVO extends BaseModel {

    /**
     * The setter stores the passed reference and the getter returns that same reference, so
     * changes made through either are shared. No copy or parse step links this array to modelList.
     */
    private JSONArray originModelList;

    /**
     * Nothing here relates this list to totalModules; each is set and read on its own, and both
     * stay null until set.
     */
    private List<String> toLoadModules;

    private List<String> totalModules;

    private List<Card> modelList;

    /**
     * Defaults to false with the no-arg constructor; the boolean constructor or setNewUser sets
     * it.
     */
    private boolean newUser;

    private String extStr;

    private String navibarBackgroundUrl;

    private String refreshBackgroundUrl;

    /**
     * Primitive flag, so an unset value reads as false rather than null.
     */
    private boolean zoomInImage;

    /**
     * Leaves every reference field null and both flags false, so callers must null-check lists and
     * strings they did not set.
     */
    public IndexTacRetVO() {

    }

    /**
     * Sets only newUser, so new IndexTacRetVO(true) has newUser true and everything else null or
     * false.
     */
    public IndexTacRetVO(boolean isNewUser) {
        newUser = isNewUser;
    }

    public JSONArray getOriginModelList() {
        return originModelList;
    }

    public void setOriginModelList(JSONArray originModelList) {
        this.originModelList = originModelList;
    }

    public List<String> getToLoadModules() {
        return toLoadModules;
    }

    public void setToLoadModules(List<String> toLoadModules) {
        this.toLoadModules = toLoadModules;
    }

    public List<String> getTotalModules() {
        return totalModules;
    }

    public void setTotalModules(List<String> totalModules) {
        this.totalModules = totalModules;
    }

    public List<Card> getModelList() {
        return modelList;
    }

    public void setModelList(List<Card> modelList) {
        this.modelList = modelList;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public String getExtStr() {
        return extStr;
    }

    public void setExtStr(String extStr) {
        this.extStr = extStr;
    }

    public String getNavibarBackgroundUrl() {
        return navibarBackgroundUrl;
    }

    public void setNavibarBackgroundUrl(String navibarBackgroundUrl) {
        this.navibarBackgroundUrl = navibarBackgroundUrl;
    }

    public String getRefreshBackgroundUrl() {
        return refreshBackgroundUrl;
    }

    public void setRefreshBackgroundUrl(String refreshBackgroundUrl) {
        this.refreshBackgroundUrl = refreshBackgroundUrl;
    }

    public boolean isZoomInImage() {
        return zoomInImage;
    }

    public void setZoomInImage(boolean zoomInImage) {
        this.zoomInImage = zoomInImage;
    }
}
