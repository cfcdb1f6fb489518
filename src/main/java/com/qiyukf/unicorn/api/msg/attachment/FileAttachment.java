/*
 * Holds a file message's metadata and turns it into JSON and back under the keys path, size, md5,
 * url, name and ext. Subclasses extend fromJson and toJsonObject with their own keys and override
 * storageType(). Both the JSON constructor and toJson go through those overridable hooks, so a
 * subclass's fields are filled in the same pass. The local file name comes from fileName(), and
 * only the storage type changes between the full file and its thumbnail.
 */
package com.qiyukf.unicorn.api.msg.attachment;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.basesdk.utils.JSONHelper;
import com.qiyukf.basesdk.utils.string.MD5;
import com.qiyukf.nimlib.util.storage.NimStorageType;
import com.qiyukf.nimlib.util.storage.NimStorageUtil;

import org.json.JSONObject;

/**
 * A file sent as a message: its name, size, MD5, address on the storage server and, once there,
 * its local path.
 */
public class FileAttachment implements MsgAttachment {

    protected String path;
    protected long size;
    protected String md5;
    protected String url;
    protected String displayName;
    protected String extension;

    public FileAttachment() {
    }

    public FileAttachment(String json) {
        // Calls an overridable method from the constructor, so a subclass's fromJson runs before
        // that subclass's own field initializers.
        fromJson(JSONHelper.parse(json));
    }

    protected void fromJson(JSONObject json) {
        // A null object leaves every field at its default.
        if (json == null) {
            return;
        }
        path = JSONHelper.getString(json, "path");
        size = JSONHelper.getLong(json, "size");
        md5 = JSONHelper.getString(json, "md5");
        url = JSONHelper.getString(json, "url");
        displayName = JSONHelper.getString(json, "name");
        extension = JSONHelper.getString(json, "ext");
    }

    protected JSONObject toJsonObject(boolean send) {
        JSONObject json = new JSONObject();
        // The local path only means something on this device, so it is left out when send is true.
        // When send is false it is kept, for local storage, but only if it is non-empty.
        if (!send && !TextUtils.isEmpty(path)) {
            JSONHelper.put(json, "path", path);
        }
        JSONHelper.put(json, "size", size);
        JSONHelper.put(json, "md5", md5);
        JSONHelper.put(json, "url", url);
        JSONHelper.put(json, "name", displayName);
        JSONHelper.put(json, "ext", extension);
        return json;
    }

    @Override
    public String toJson(boolean send) {
        return toJsonObject(send).toString();
    }

    /**
     * Each file message, and each subclass that does not override this, counts toward the unread
     * number.
     */
    @Override
    public boolean countToUnread() {
        return true;
    }

    @Override
    public String getContent(Context context) {
        return displayName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    protected NimStorageType storageType() {
        return NimStorageType.TYPE_FILE;
    }

    private String fileName() {
        // Uses the md5 when there is one, else a hash of the url. The extension is added after a
        // dot when present, so md5 "abc" with extension "jpg" gives "abc.jpg", and with no
        // extension just "abc".
        String name = !TextUtils.isEmpty(md5) ? md5 : MD5.getStringMD5(url);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }

    /**
     * Where the downloaded file is kept.
     */
    public String getPathForSave() {
        // The directory comes from storageType(), which subclasses override, so the same name
        // lands under the image or audio storage type for those kinds.
        return NimStorageUtil.getWritePath(fileName(), storageType());
    }

    public String getThumbPathForSave() {
        // Uses the same file name as the full file but the thumbnail storage type, so the two
        // never collide.
        return NimStorageUtil.getWritePath(fileName(), NimStorageType.TYPE_THUMB_IMAGE);
    }
}
