/*
 * Plain data holder for one banner entry: a title, a link, a type number, an arbitrary data
 * payload and JSON extras. The shorter constructors leave the omitted fields null, and no
 * constructor sets itemType, so it stays 0 until assigned.
 */
package ui.banner;

import com.alibaba.fastjson.JSONObject;

public class BannerItem {
    public String title;
    public String link;
    public int itemType;
    public Object data;
    public JSONObject extras;

    public BannerItem(){
    }

    public BannerItem(String title, String link, Object data, JSONObject extras) {
        this.title = title;
        this.link = link;
        this.data = data;
        this.extras = extras;
    }

    public BannerItem(String title, String link, Object data) {
        this.title = title;
        this.link = link;
        this.data = data;
    }

    public BannerItem(String title, String link) {
        this.title = title;
        this.link = link;
    }
}
