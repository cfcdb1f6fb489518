/*
 * Extends FileAttachment with a video's duration, width and height. These are written to and read
 * from the attachment JSON under the keys dur, w and h alongside the parent's file fields, and the
 * video is kept under the video storage type.
 */
package com.qiyukf.nimlib.sdk.msg.attachment;

import android.content.Context;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.nimlib.util.storage.NimStorageType;
import com.qiyukf.unicorn.api.msg.attachment.FileAttachment;

import org.json.JSONObject;

/**
 * A video sent as a message, with its length (milliseconds) and size in pixels.
 */
public class VideoAttachment extends FileAttachment {

    private long duration;
    private int width;
    private int height;

    public VideoAttachment() {
    }

    public VideoAttachment(String json) {
        super(json);
    }

    @Override
    protected void fromJson(JSONObject json) {
        // The parent reads its file fields first, and the video keys are then taken from the same
        // object.
        super.fromJson(json);
        duration = JSONHelper.getLong(json, "dur");
        width = JSONHelper.getInt(json, "w");
        height = JSONHelper.getInt(json, "h");
    }

    @Override
    protected JSONObject toJsonObject(boolean send) {
        // The three video keys are added to the parent's object whatever the send flag, which only
        // reaches the parent's fields.
        JSONObject json = super.toJsonObject(send);
        JSONHelper.put(json, "dur", duration);
        JSONHelper.put(json, "w", width);
        JSONHelper.put(json, "h", height);
        return json;
    }

    @Override
    public String getContent(Context context) {
        // Returns a fixed label for video messages, whatever the context.
        return "[视频]";
    }

    @Override
    protected NimStorageType storageType() {
        return NimStorageType.TYPE_VIDEO;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
