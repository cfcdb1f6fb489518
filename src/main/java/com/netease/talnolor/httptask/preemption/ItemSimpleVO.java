package com.netease.talnolor.httptask.preemption;

import com.netease.libs.neimodel.BaseModel;

/**
 * A goods item in short form: id, name, picture, one-line description, retail price and the page it
 * opens. Lists of these come with a home hot-sell category and with a preemption entry.
 */
public class ItemSimpleVO extends BaseModel {

    public long id;

    public String name;

    public String picUrl;

    public String simpleDesc;

    public String retailPrice;

    public String schemeUrl;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }
}
