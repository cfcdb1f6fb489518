/*
 * Adds the pixel size to the file fields under the keys "w" and "h". It shows a fixed summary text
 * and keeps its files under the image storage type.
 */
package com.qiyukf.unicorn.api.msg.attachment;

import android.content.Context;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.nimlib.util.storage.NimStorageType;

import org.json.JSONObject;

/**
 * A picture sent as a message, with its size in pixels.
 */
public class ImageAttachment extends FileAttachment {

    /**
     * No initializers on purpose. super(json) calls the overridden fromJson, which sets width and
     * height before this class's field initializers would run, and an explicit initializer would
     * reset them.
     */
    private int width;
    private int height;

    public ImageAttachment() {
    }

    public ImageAttachment(String json) {
        super(json);
    }

    @Override
    protected void fromJson(JSONObject json) {
        super.fromJson(json);
        // Read after super.fromJson; a null json reaching this point depends on JSONHelper.
        width = JSONHelper.getInt(json, "w");
        height = JSONHelper.getInt(json, "h");
    }

    @Override
    protected JSONObject toJsonObject(boolean send) {
        JSONObject json = super.toJsonObject(send);
        JSONHelper.put(json, "w", width);
        JSONHelper.put(json, "h", height);
        return json;
    }

    @Override
    public String getContent(Context context) {
        return "[图片]";
    }

    @Override
    protected NimStorageType storageType() {
        return NimStorageType.TYPE_IMAGE;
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
