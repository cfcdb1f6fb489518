/*
 * Pairs a model with an event type: tag, photo or like.
 */
package com.netease.yanxuan.module.comment.model;

import com.netease.libs.neimodel.BaseModel;

public class EventTypeModel extends BaseModel {

    public BaseModel model;

    public EventTypeModel.EventType type;

    public enum EventType {
        TAG, PHOTO, LIKE;
    }

}
