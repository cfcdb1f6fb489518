/*
 * A span record whose constructor starts it with three empty maps. clone copies every scalar field
 * but gives tgs and fds fresh empty maps, while ants stays shared with the source object.
 */
package com.netease.caesarapm.android.upload;

import com.netease.libs.neimodel.BaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Real object of one span
 */
public final class TraceModel extends BaseModel implements Cloneable {
    public String tid;
    /**
     * Starts as "-1" until a caller assigns an id.
     */
    public String sid = "-1";
    /**
     * Final and always 0, and clone keeps that value.
     */
    public final long psid = 0;
    public long seq;
    public Map<String, Object> tgs;
    public Map<String, Object> fds;
    public String spn;
    public String rpc;
    public Map<String, Object> ants;
    public long st;
    public long et;
    public boolean err;


    public TraceModel() {
        tgs = new HashMap<>();
        fds = new HashMap<>();
        ants = new HashMap<>();
    }

    @Override
    public TraceModel clone() {
        TraceModel model = null;
        try {
            model = (TraceModel) super.clone();
            // The copy starts with empty tgs and fds maps rather than the source's entries, so
            // changes to either object's maps stay separate.
            model.tgs = new HashMap<>();
            model.fds = new HashMap<>();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // This is null if super.clone threw.
        return model;
    }

    public static TraceModel of() {
        return new TraceModel();
    }
}
