/*
 * Holds device and system properties set once in the constructor and exposed through getters and
 * one flat JSON object. The constructor takes systemVersion as an int but stores its decimal
 * string, so getSystemVersion and the system_version JSON value are both strings. The longs
 * diskSize and memorySize go out as JSON numbers.
 */
package com.qiyukf.nimlib.dc.core.app;

import com.qiyukf.nimlib.dc.core.IDataItem;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo implements IDataItem {

    private String brand;

    private String model;

    private String imei;

    private String mac;

    private long diskSize;

    private long memorySize;

    private String systemName;

    private String systemVersion;

    private String rom;

    private String language;

    private String timeZone;

    public DeviceInfo(String brand, String model, String imei, String serialNo, long diskSize, long memorySize,
               String systemName, int systemVersion, String rom, String language, String timeZone) {
        this.brand = brand;
        this.model = model;
        this.imei = imei;
        this.diskSize = diskSize;
        this.memorySize = memorySize;
        this.systemName = systemName;
        // Converting here means a caller passing 30 reads back "30" from getSystemVersion, never
        // an int.
        this.systemVersion = String.valueOf(systemVersion);
        this.rom = rom;
        this.language = language;
        this.timeZone = timeZone;
    }

    @Override
    public JSONObject convertToJsonObject() {
        JSONObject result = new JSONObject();
        // As in the other data items, a JSONException is printed and swallowed, and the keys
        // already put are still returned.
        try {
            result.put("brand", brand);
            result.put("model", model);
            result.put("imei", imei);
            // Both sizes are put as longs, so values past the int range reach the JSON intact.
            result.put("disk_size", diskSize);
            result.put("memory_size", memorySize);
            result.put("system_name", systemName);
            // Written as a string, e.g. "30" rather than 30, so readers of this JSON must not
            // expect a number here.
            result.put("system_version", systemVersion);
            result.put("rom", rom);
            result.put("language", language);
            // The key is timezone in one lowercase word, unlike the camel-case field timeZone.
            result.put("timezone", timeZone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getBrand() {
        return brand;
    }

    public long getDiskSize() {
        return diskSize;
    }

    public String getImei() {
        return imei;
    }

    public String getLanguage() {
        return language;
    }

    public long getMemorySize() {
        return memorySize;
    }

    public String getModel() {
        return model;
    }

    public String getRom() {
        return rom;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getTimeZone() {
        return timeZone;
    }

    @Override
    public String toString() {
        return "DeviceInfo{" +
                "brand='" + brand + '\'' +
                ", model='" + model + '\'' +
                ", imei='" + imei + '\'' +
                ", mac='" + mac + '\'' +
                ", diskSize=" + diskSize +
                ", memorySize=" + memorySize +
                ", systemName='" + systemName + '\'' +
                ", systemVersion='" + systemVersion + '\'' +
                ", rom='" + rom + '\'' +
                ", language='" + language + '\'' +
                ", timeZone='" + timeZone + '\'' +
                '}';
    }
}
