/*
 * Describes one search keyword: its text, link, color and type codes, an extra JSON object,
 * rcmdVer, suggested words with highlight indexes, and an exposure flag. The private fields go
 * through getters and setters, while sugguestWords, picUrl and highLightIndex are public and have
 * none.
 */
package com.netease.talnolor.httptask.search;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class KeywordVO extends BaseModel{

    private String schemeUrl;

    private String keyword;

    private int colorType;

    /**
     * A fastjson JSONObject kept as given, with no copying or parsing here.
     */
    private JSONObject extra;

    private String rcmdVer;

    private int type;  //1 搜索框默认推荐词, 2 搜索区底部默认推荐词, 3 必买推荐词

    public List<SuggestWordVO> sugguestWords;
    public String picUrl;
    public List<Integer> highLightIndex; //keyword用关键词高亮时，这里是高亮文字的起始位置index，与sugguestWords对应；
                                         //首字一定要进行高亮，若首字推荐词不需要高亮，则不要传输index

    private transient boolean exposed;

    public KeywordVO() {
    }

    /**
     * Sets only the keyword, so every other field keeps its default. For example, type stays 0,
     * which matches none of the listed types 1 to 3.
     */
    public KeywordVO(String keyword) {
        this.keyword = keyword;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public String getKeyword() {
        return keyword;
    }



    public int getColorType() {
        return colorType;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public String getRcmdVer() {
        return rcmdVer;
    }

    public int getType() {
        return type;
    }

    /**
     * The exposed flag is transient, so it is left out wherever transient fields are skipped, and
     * it starts false on every new instance.
     */
    public boolean isExposed() {
        return exposed;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }



    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public void setRcmdVer(String rcmdVer) {
        this.rcmdVer = rcmdVer;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public void setExposed(boolean exposed) {
        this.exposed = exposed;
    }

}
