/*
 * Gson-mapped connection record whose JSON keys match the field names. Only authCode has a getter;
 * deviceId, ip, name and port have setters.
 */
package app.serverconfig;

import com.google.gson.annotations.SerializedName;

public final class ServerConnectionInfo {

    @SerializedName("ip")
    public String ip;

    /**
     * Because this is a primitive int, a JSON object without this key leaves port at 0.
     */
    @SerializedName("port")
    public int port;

    @SerializedName("authCode")
    public String authCode;

    @SerializedName("deviceId")
    public String deviceId;

    @SerializedName("name")
    public String name;

    public final String getAuthCode() {
        return authCode;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setIp(String ip) {
        this.ip = ip;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPort(int port) {
        this.port = port;
    }
}
