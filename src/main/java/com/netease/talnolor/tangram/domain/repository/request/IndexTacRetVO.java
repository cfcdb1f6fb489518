/*
 * Carries one async Tangram result: the parsed card list, the raw JSON behind it, per-page display
 * values, a new-user flag and two lists of module names. Plain getters and setters read and write
 * these fields without copying. clone copies the three lists so list edits on the copy stay apart
 * from the source, while every other object reference stays shared.
 */
package com.netease.talnolor.tangram.domain.repository.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.config.IndexHeaderConfigVO;
import com.tmall.wireless.tangram.dataparser.concrete.Card;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 首页tangram异步数据结构
 */
public class IndexTacRetVO extends BaseModel {
    /**
     * Parsed cards. A null value means no list was set, which is different from an empty list.
     */
    private List<Card> modelList;
    /**
     * Raw JSON that goes with modelList. clone shares it instead of copying it.
     */
    private JSONArray originModelList;
    private String navibarBackgroundUrl;
    private boolean zoomInImage;
    private String refreshBackgroundUrl;
    private boolean newUser;
    private String extStr;
    private String atmosphereTopPicUrl;
    private String atmosphereWholeBackgroundColor;
    private String atmosphereSearchBorderColor;
    /**
     * Plain int that defaults to 0 until a setter runs, so 0 can mean either unset or a real mode
     * of 0.
     */
    private int atmosphereTopMode;
    private String complianceUrl;
    private IndexHeaderConfigVO headerConfig;
    private String personalizedFactor;
    private boolean abtRefresh;

    /**
     * Module names. The getter returns this same list, so a caller's edits show up here until
     * clone makes a separate copy.
     */
    private List<String> totalModules;

    /**
     * Second list of module names. clone and the getter treat it the same way as totalModules.
     */
    private List<String> toLoadModules;

    /**
     * Leaves every reference null, both booleans false and atmosphereTopMode at 0. clone relies on
     * this constructor.
     */
    public IndexTacRetVO() {

    }

    /**
     * Sets only newUser. Every other field keeps its default, just as the no-arg constructor
     * leaves it.
     */
    public IndexTacRetVO(boolean isNewUser) {
        this.newUser = isNewUser;
    }


    public List<Card> getModelList() {
        return modelList;
    }

    public JSONArray getOriginModelList() {
        return originModelList;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public String getExtStr() {
        return extStr;
    }

    public String getNavibarBackgroundUrl() {
        return navibarBackgroundUrl;
    }

    public String getRefreshBackgroundUrl() {
        return refreshBackgroundUrl;
    }

    public boolean isZoomInImage() {
        return zoomInImage;
    }

    /**
     * Returns the stored list itself and not a copy, so adding to the result changes this object.
     */
    public List<String> getTotalModules() {
        return totalModules;
    }

    public List<String> getToLoadModules() {
        return toLoadModules;
    }

    public String getAtmosphereTopPicUrl() {
        return atmosphereTopPicUrl;
    }

    public String getAtmosphereWholeBackgroundColor() {
        return atmosphereWholeBackgroundColor;
    }

    public String getAtmosphereSearchBorderColor() {
        return atmosphereSearchBorderColor;
    }

    public int getAtmosphereTopMode() {
        return atmosphereTopMode;
    }

    public String getComplianceUrl() {
        return complianceUrl;
    }

    public String getPersonalizedFactor() {
        return personalizedFactor;
    }

    public IndexHeaderConfigVO getHeaderConfig() {
        return headerConfig;
    }

    public boolean isAbtRefresh() {
        return abtRefresh;
    }

    public void setModelList(List<Card> modelList) {
        this.modelList = modelList;
    }

    public void setOriginModelList(JSONArray originModelList) {
        this.originModelList = originModelList;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setExtStr(String extStr) {
        this.extStr = extStr;
    }

    public void setNavibarBackgroundUrl(String navibarBackgroundUrl) {
        this.navibarBackgroundUrl = navibarBackgroundUrl;
    }

    public void setRefreshBackgroundUrl(String refreshBackgroundUrl) {
        this.refreshBackgroundUrl = refreshBackgroundUrl;
    }

    public void setZoomInImage(boolean zoomInImage) {
        this.zoomInImage = zoomInImage;
    }

    public void setTotalModules(List<String> totalModules) {
        this.totalModules = totalModules;
    }

    public void setAtmosphereTopPicUrl(String atmosphereTopPicUrl) {
        this.atmosphereTopPicUrl = atmosphereTopPicUrl;
    }

    public void setAtmosphereWholeBackgroundColor(String atmosphereWholeBackgroundColor) {
        this.atmosphereWholeBackgroundColor = atmosphereWholeBackgroundColor;
    }

    public void setAtmosphereSearchBorderColor(String atmosphereSearchBorderColor) {
        this.atmosphereSearchBorderColor = atmosphereSearchBorderColor;
    }

    public void setAtmosphereTopMode(int atmosphereTopMode) {
        this.atmosphereTopMode = atmosphereTopMode;
    }

    public void setPersonalizedFactor(String personalizedFactor) {
        this.personalizedFactor = personalizedFactor;
    }

    public void setComplianceUrl(String complianceUrl) {
        this.complianceUrl = complianceUrl;
    }

    public void setHeaderConfig(IndexHeaderConfigVO headerConfig) {
        this.headerConfig = headerConfig;
    }

    /**
     * Stores the list passed in, so later changes the caller makes to it are still seen here.
     */
    public void setToLoadModules(List<String> newModules) {
        this.toLoadModules = newModules;
    }

    public void setAbtRefresh(boolean abtRefresh) {
        this.abtRefresh = abtRefresh;
    }

    /**
     * Copies all fields one by one. A field that is added to this class but not to this method
     * comes back as its default in every clone.
     */
    @Override
    public IndexTacRetVO clone() {
        IndexTacRetVO cloneIndexTacRetVO = new IndexTacRetVO();
        // New ArrayList over the same Card objects. Removing a card from the copy keeps the
        // source's size, but changing a card's state affects both objects.
        if (this.modelList != null) {
            cloneIndexTacRetVO.modelList = new ArrayList<>(this.modelList);
        }
        // The JSONArray is shared, not copied, so changes made through either object are seen by
        // both.
        if (this.originModelList != null) {
            cloneIndexTacRetVO.originModelList = this.originModelList;
        }
        cloneIndexTacRetVO.newUser = this.newUser;
        cloneIndexTacRetVO.extStr = this.extStr;
        cloneIndexTacRetVO.navibarBackgroundUrl = this.navibarBackgroundUrl;
        cloneIndexTacRetVO.refreshBackgroundUrl = this.refreshBackgroundUrl;
        cloneIndexTacRetVO.zoomInImage = this.zoomInImage;
        cloneIndexTacRetVO.atmosphereTopPicUrl = this.atmosphereTopPicUrl;
        cloneIndexTacRetVO.atmosphereWholeBackgroundColor = this.atmosphereWholeBackgroundColor;
        cloneIndexTacRetVO.atmosphereSearchBorderColor = this.atmosphereSearchBorderColor;
        cloneIndexTacRetVO.atmosphereTopMode = this.atmosphereTopMode;
        cloneIndexTacRetVO.complianceUrl = this.complianceUrl;
        // headerConfig is shared by reference, like the Strings. Strings cannot change, so sharing
        // them is harmless.
        cloneIndexTacRetVO.headerConfig = this.headerConfig;
        cloneIndexTacRetVO.personalizedFactor = this.personalizedFactor;
        cloneIndexTacRetVO.abtRefresh = this.abtRefresh;
        // If the source holds 5 names and one is removed from the copy, the copy has 4 and the
        // source keeps 5. Null stays null on the copy.
        if (this.totalModules != null) {
            cloneIndexTacRetVO.totalModules = new ArrayList<>(this.totalModules);
        }
        if (this.toLoadModules != null) {
            cloneIndexTacRetVO.toLoadModules = new ArrayList<>(this.toLoadModules);
        }
        return cloneIndexTacRetVO;
    }
}
