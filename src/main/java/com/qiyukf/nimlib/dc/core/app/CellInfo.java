/*
 * Value object for three int readings (lac, cid, strength) that it serializes into one flat JSON
 * object; cid goes out under the key cell_id while the other two keep their field names.
 */
package com.qiyukf.nimlib.dc.core.app;

import com.qiyukf.nimlib.dc.core.IDataItem;

import org.json.JSONException;
import org.json.JSONObject;

public class CellInfo implements IDataItem {

    private int lac;

    private int cid;

    private int strength;

    public CellInfo(int lac, int cid, int strength) {
        this.lac = lac;
        this.cid = cid;
        this.strength = strength;
    }

    @Override
    public JSONObject convertToJsonObject() {
        JSONObject result = new JSONObject();
        // Exceptions from put are printed, not rethrown, so this method always returns a non-null
        // object.
        try {
            result.put("cell_id", cid);
            result.put("lac", lac);
            result.put("strength", strength);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public int getCID() {
        return cid;
    }

    public int getLAC() {
        return lac;
    }

    public int getStrength() {
        return strength;
    }

    @Override
    public String toString() {
        return "CellInfo{" +
                "lac=" + lac +
                ", cid=" + cid +
                ", strength=" + strength +
                '}';
    }
}
