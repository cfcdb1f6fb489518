/*
 * Holds a tag, a list of description lines, a window type int, a scheme URL and a button name.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 分享赚VO
 *
 */
public class BonusBanner extends BaseModel {
    public String tag;
    public List<String> descList;
    public int windowType;
    public String jumpSchemeUrl;
    public String buttonName;
}
