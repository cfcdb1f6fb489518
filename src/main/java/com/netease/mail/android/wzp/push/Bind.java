/*
 * Holds one user's bind or unbind request: a uid, a subscribe type, an opaque auth value and
 * optional push sources. toMapObject turns it into the map that PushChannel.heartbeatObject places
 * under "bind" or "unbind".
 */
package com.netease.mail.android.wzp.push;

import com.netease.mail.android.wzp.WZP;
import com.netease.mail.android.wzp.json.JSONHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Bind {

    private String subscribeType;

    private String uid;

    private Object auth;

    private List<PushSource> channels;

    /**
     * Prints the JSON of a sample bind, after first calling WZP.INSTANCE().
     */
    public static void main(String[] args) {
        WZP.INSTANCE();

        Bind bind = new Bind();
        bind.setAuth("auth str");
        bind.setPushSource(PushSource.xiaomi, PushSource.huawei);
        bind.setUid("demo_user");
        bind.setSubscribeType("yy");
        System.out.println(JSONHelper.toJSONString(bind.toMapObject()));
    }

    /**
     * Null entries are skipped, and an empty result stores null so that toMapObject leaves out
     * "channel". If any entry is smart, the method returns at once and keeps the previous
     * channels; for example, passing (smart, huawei) changes nothing.
     */
    public void setPushSource(PushSource... channel) {
        List<PushSource> tempChannels = new ArrayList<PushSource>();
        if (channel != null && channel.length > 0){
            for (PushSource cItem : channel) {
                if (cItem == PushSource.smart) {
                    return;
                }
                if (cItem != null) {
                    tempChannels.add(cItem);
                }
            }
        }
        if(tempChannels.size() > 0) {
            this.channels = tempChannels;
        }else{
            this.channels = null;
        }
    }

    /**
     * The uid, subscribeType and auth keys are always present, possibly with null values; channel
     * appears only when sources were set.
     */
    public Map<String, Object> toMapObject() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("uid", getUid());
        map.put("subscribeType", subscribeType);
        map.put("auth", auth);
        if (channels != null){
            map.put("channel", channels);
        }

        return map;
    }

    public Object getAuth() {
        return auth;
    }

    public List<PushSource> getPushSources() {
        return channels;
    }

    public String getSubscribeType() {
        return subscribeType;
    }

    public String getUid() {
        return uid;
    }

    public void setAuth(Object auth) {
        this.auth = auth;
    }

    public void setSubscribeType(String manager) {
        this.subscribeType = manager;
    }

    public void setUid(String owner) {
        this.uid = owner;
    }
}
