package com.netease.libs.uibase.event;

import app.http.model.SourceInfo;

/**
 * A SourceInfo whose description is set to a fixed text when created.
 */
public class EventFinishAllActivities extends SourceInfo {

    public EventFinishAllActivities() {
        setDesc("finish all activities, exit");
    }
}
