package sdk.net.dns.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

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

    /** The DNS servers of a server-list answer: a JSON array of {host, port}; null when it is not one. */
    public static List<ServerRecord> parseList(String text) {
        try {
            JSONArray array = JSONArray.parseArray(text);
            if (array == null) {
                return null;
            }
            List<ServerRecord> records = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                JSONObject json = array.getJSONObject(i);
                records.add(new ServerRecord(json.getString("host"), json.getString("port")));
            }
            return records;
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
