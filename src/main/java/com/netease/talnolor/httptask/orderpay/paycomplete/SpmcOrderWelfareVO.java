/*
 * Holds the member order welfare module, which is a title, a list of welfare items, link text and
 * link, an untyped extra payload and two flags. Every field is private and is reached through
 * plain getter and setter pairs that make no checks and no copies. A caller therefore shares any
 * list instance it passes in. The boolean getters use the get prefix, not is.
 */
package com.netease.talnolor.httptask.orderpay.paycomplete;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.tangram.templates.customviews.solnelor.vo.IndexSuperMemWelfareItemVO;

import java.util.List;

/**
 * 会员订单福利展示
 */
public class SpmcOrderWelfareVO extends BaseModel {

    /**
     * 扩展字段
     */
    private Object extra;

    /**
     * Defaults to false; nothing in this class sets it except setHasShown.
     */
    private boolean hasShown;

    /**
     * 是否展示福利模块
     */
    private boolean showModule;

    /**
     * Null until set, and getItemVOList returns the stored reference, so edits made through it
     * change this object's list.
     */
    private List<IndexSuperMemWelfareItemVO> itemVOList;

    /**
     * 跳转链接文案
     */
    private String linkDesc;

    private String schemeUrl;

    /**
     * 标题
     */
    private String title;

    public Object getExtra() {
        return extra;
    }

    public boolean getHasShown() {
        return hasShown;
    }

    public List<IndexSuperMemWelfareItemVO> getItemVOList() {
        return itemVOList;
    }

    public String getLinkDesc() {
        return linkDesc;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public boolean getShowModule() {
        return showModule;
    }

    public String getTitle() {
        return title;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setHasShown(boolean hasShown) {
        this.hasShown = hasShown;
    }

    public void setItemVOList(List<IndexSuperMemWelfareItemVO> itemVOList) {
        this.itemVOList = itemVOList;
    }

    public void setLinkDesc(String linkDesc) {
        this.linkDesc = linkDesc;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }

    public void setShowModule(boolean showModule) {
        this.showModule = showModule;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
