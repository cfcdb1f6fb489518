package com.netease.yanxuan.common.talnolor.view.yxwebview;

import com.netease.libs.neimodel.BaseModel;

/**
 * A web page's global trigger: the action ("enter", "return" or "leave") and the page url the
 * trigger dialogs are configured for.
 */
public class TriggerModel extends BaseModel {
    public String action;
    public String page;

    public String getAction() {
        return action;
    }

    public String getPage() {
        return page;
    }
}
