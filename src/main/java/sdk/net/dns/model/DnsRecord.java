package sdk.net.dns.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The addresses resolved for one host, with their time to live. toString() is the form that is
 * stored and parse() reads back.
 */
public class DnsRecord {
    public String host;
    public List<String> ips;
    /** Time to live in seconds. */
    public long ttl;
    /** When the addresses were resolved, in milliseconds. */
    public long queryTime = System.currentTimeMillis();

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public List<String> getIps() {
        return ips;
    }

    public void setIps(List<String> ips) {
        this.ips = ips;
        queryTime = System.currentTimeMillis();
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - queryTime >= ttl * 1000;
    }

    /** True from three quarters of the time to live on, so the record is refreshed before it expires. */
    public boolean needsUpdate() {
        return System.currentTimeMillis() - queryTime >= ttl * 750;
    }

    /** Null when the text is not a stored record. */
    public static DnsRecord parse(String text) {
        try {
            JSONObject json = JSONObject.parseObject(text);
            if (json == null) {
                return null;
            }
            DnsRecord record = new DnsRecord();
            record.host = json.getString("host");
            record.ips = json.getJSONArray("ips") == null ? null : json.getJSONArray("ips").toJavaList(String.class);
            record.ttl = json.getLongValue("ttl");
            record.queryTime = json.getLongValue("queryTime");
            return record;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The records of a DNS server answer: a JSON array of {host, ips, ttl}; each is taken as
     * queried now. Null when the text is not such an array.
     */
    public static List<DnsRecord> parseList(String text) {
        try {
            JSONArray array = JSONArray.parseArray(text);
            if (array == null) {
                return null;
            }
            List<DnsRecord> records = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                JSONObject json = array.getJSONObject(i);
                DnsRecord record = new DnsRecord();
                record.host = json.getString("host");
                record.ips = json.getJSONArray("ips") == null ? null : json.getJSONArray("ips").toJavaList(String.class);
                record.ttl = json.getLongValue("ttl");
                records.add(record);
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
        json.put("ips", ips);
        json.put("ttl", ttl);
        json.put("queryTime", queryTime);
        return json.toJSONString();
    }
}
