package sdk.net.dns.model;

import com.alibaba.fastjson.JSONObject;

/**
 * One HTTPDNS server: its host and HTTPS port (plain HTTP goes to port 80). toString() is the form
 * that is stored and parse() reads back.
 */
public class ServerRecord {
    public String host;
    public String port;

    public ServerRecord(String host, String port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public String getAddress(boolean useHttps) {
        return useHttps ? host + ":" + port : host + ":" + 80;
    }

    /** Null when the text is not a stored record. */
    public static ServerRecord parse(String text) {
        try {
            JSONObject json = JSONObject.parseObject(text);
            return json == null ? null : new ServerRecord(json.getString("host"), json.getString("port"));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        json.put("host", host);
        json.put("port", port);
        return json.toJSONString();
    }
}
