/*
 * One config entry, used in two ways. Gson fills it from the server's configKey, configValueHash
 * and configValue fields, and the DiamondConfig table stores it through its key, hash and val
 * columns.
 */
package com.netease.epay.sdk.base.qconfig;

import com.google.gson.annotations.SerializedName;
import com.netease.epay.sdk.base.db.DataSupport;
import com.netease.epay.sdk.base.db.anno.ColumnField;
import com.netease.epay.sdk.base.db.anno.PrimaryKey;
import com.netease.epay.sdk.base.db.anno.TableName;

@TableName("DiamondConfig")
public class ConfigObj extends DataSupport {
    @PrimaryKey("key")
    @SerializedName("configKey")
    public String key;
    @ColumnField("hash")
    @SerializedName("configValueHash")
    public String hash;
    @ColumnField("val")
    @SerializedName("configValue")
    public String value;

    public ConfigObj(){}

    /**
     * The argument order is key, value, hash, which differs from the order of the assignments;
     * preInit builds its default entries this way with an empty hash.
     */
    public ConfigObj(String key, String value, String hash) {
        this.key = key;
        this.hash = hash;
        this.value = value;
    }

    @Override
    public String toString() {
        return "ConfigObj{" +
                "hash='" + hash + '\'' +
                ", val='" + value + '\'' +
                ", key='" + key + '\'' +
                '}';
    }
}
