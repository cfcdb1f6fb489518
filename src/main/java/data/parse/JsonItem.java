/*
 * Turns JSON objects into JsonItem records, keeping the source object along with its type, flag
 * and optional info. parseList walks a JSON array string and keeps only the elements that parse
 * accepts. A bad element is dropped, and a bad array yields an empty list rather than an
 * exception.
 */
package data.parse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonItem {
    public JSONObject json;
    public String type;
    public boolean flag;
    public String info;

    /**
     * Returns null instead of throwing when type or flag is missing or not convertible; info stays
     * null when absent.
     */
    public static JsonItem parse(JSONObject json) {
        try{
            JsonItem item = new JsonItem();
            item.json = json;
            item.type = json.getString("type");
            item.flag = json.getBoolean("flag");

            if(json.has("info")){
                item.info = json.getString("info");
            }

            return item;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A non-object element throws out of the loop, so items parsed before it are kept and later
     * ones are lost.
     */
    public static List<JsonItem> parseList(String data) {
        List<JsonItem> list = new ArrayList<>();

        try {
            JSONArray array = new JSONArray(data);
            for(int i=0;i<array.length();i++){
                JsonItem item = JsonItem.parse(array.getJSONObject(i));
                if(item != null)
                    list.add(item);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }
}
