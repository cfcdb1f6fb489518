package com.netease.yanxuan.common.talnolor.util.yunshangfu;

/**
 * One entry of the user data that YsfManager hands to the customer service SDK as JSON: the key,
 * its value and, for the CRM ids, the label they are grouped under.
 */
public class UserData {
    public String key;
    public String value;
    public String label;

    public UserData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public UserData(String key, String value, String label) {
        this(key, value);
        this.label = label;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
