/*
 * Holds two YXSPageModel instances: cYPM always starts as a new empty page model, and vYPM is
 * built from an event only by the event constructor, staying null otherwise.
 */
package com.netease.talnolor.statistics.yxs;

import com.netease.libs.collector.model.YXSEvent;
import com.netease.libs.collector.model.YXSPageModel;
import com.netease.libs.neimodel.BaseModel;

public class EventPathModel extends BaseModel {
    public YXSPageModel cYPM;
    public YXSPageModel vYPM;

    public EventPathModel() {
        cYPM = new YXSPageModel();
    }

    public EventPathModel(YXSEvent event) {
        this();
        YXSPageModel eventPageModel = new YXSPageModel(event);
        this.vYPM = eventPageModel;
    }
}
