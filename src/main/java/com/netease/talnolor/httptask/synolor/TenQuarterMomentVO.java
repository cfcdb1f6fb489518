/*
 * Moment entry: position, join count text, name, avatar list, link, title, theme name and
 * subtitle.
 */
package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class TenQuarterMomentVO extends BaseModel {
    public int position;
    public String joinCount;
    public String name;
    public List<String> avatarList;
    public String schemeUrl;
    public String title;
    public String themeName;
    public String subtitle;
}
