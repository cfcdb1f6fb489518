/*
 * Holds the data for one carousel entry: a title, a link, an arbitrary payload and optional JSON.
 */
package app.cart.dialog.banner;

import com.alibaba.fastjson.JSONObject;

/**
 * 轮播的item
 */
public class BannerItem {
    public String title;
    public String linkUrl;
    public Object data;
    public JSONObject jsonData;
    /**
     * No constructor sets this, so it stays 0 unless assigned directly.
     */
    public int itemType;

    public BannerItem() {
    }

    public BannerItem(String title, String linkUrl, Object data, JSONObject jsonData) {
        this.title = title;
        this.linkUrl = linkUrl;
        this.data = data;
        this.jsonData = jsonData;
    }

    public BannerItem(String title, String linkUrl, Object data) {
        this.title = title;
        this.linkUrl = linkUrl;
        this.data = data;
    }
}
