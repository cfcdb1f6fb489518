/*
 * Adds the "dur" key to the file fields that FileAttachment reads and writes. It shows a fixed
 * summary text, and storageType() makes getPathForSave() resolve the downloaded file under the
 * audio storage type.
 */
package com.qiyukf.unicorn.api.msg.attachment;

import android.content.Context;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.nimlib.util.storage.NimStorageType;

import org.json.JSONObject;

/**
 * A voice message, with its length in milliseconds.
 */
public class AudioAttachment extends FileAttachment {

    /**
     * No initializer on purpose. The super(json) constructor calls the overridden fromJson, which
     * sets duration before this class's field initializers run, so an explicit "= 0" would wipe
     * the parsed value.
     */
    private long duration;

    public AudioAttachment() {
    }

    public AudioAttachment(String json) {
        super(json);
    }

    @Override
    protected void fromJson(JSONObject json) {
        super.fromJson(json);
        duration = JSONHelper.getLong(json, "dur");
    }

    @Override
    protected JSONObject toJsonObject(boolean send) {
        JSONObject json = super.toJsonObject(send);
        JSONHelper.put(json, "dur", duration);
        return json;
    }

    @Override
    public String getContent(Context context) {
        return "[语音]";
    }

    @Override
    protected NimStorageType storageType() {
        return NimStorageType.TYPE_AUDIO;
    }

    public long getDuration() {
        return duration;
    }
}
