/*
 * Holds a cascading picker read from one JSON object with a "tabs" string array and a tree of
 * "cells" objects carrying "name", "val" and nested "cells". After parseJson, callers call
 * loadCells level by level, passing the name picked one level up. Each call stores that level's
 * name-to-val map in cells and its source array in arrays, which the next level uses to find the
 * picked child. indexOfValue and toResultModels read only levels loaded this way.
 */
package datapicker;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.yanxuan.common.view.datapickview.DataPickResultModel;

import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataPickerStore {

    public static DataPickerStore instance;

    public JSONObject json;
    /**
     * Maps each level to its name-to-val pairs in JSON order; LinkedHashMap keeps key positions
     * equal to array positions as long as names within a level are unique.
     */
    public Map<Integer, Map<String, String>> cells = new LinkedHashMap<>();
    /**
     * Maps each level to the JSON array that level was built from, indexed in parallel with the
     * keys of cells at the same level.
     */
    private final Map<Integer, JSONArray> arrays = new LinkedHashMap<>();
    public ArrayList<String> tabs = new ArrayList<>();

    public static DataPickerStore getInstance() {
        if (instance == null) {
            synchronized (DataPickerStore.class) {
                if (instance == null) {
                    instance = new DataPickerStore();
                }
            }
        }
        return instance;
    }

    public static void loadFromJson(String jsonObject) {
        getInstance().clear();
        getInstance().parseJson(jsonObject);
    }

    public final Map<String, String> getCellsAt(int level) {
        return cells.get(level);
    }

    public int indexOfValue(int level, String value) {
        int index = -1;
        if (level >= 0 && getInstance() != null && json != null && cells != null) {
            Map<String, String> map = cells.get(level);
            if (map != null) {
                // Scans by val, not by name, and when several names share the value the position
                // of the last one wins; example: {A=1, B=2, C=2} with value "2" gives 2, and no
                // match keeps -1.
                for (String key : map.keySet()) {
                    if (TextUtils.equals(map.get(key), value)) {
                        index = new ArrayList<>(map.keySet()).indexOf(key);
                    }
                }
            }
        }
        return index;
    }

    public List<DataPickResultModel> toResultModels(String[] keys) {
        if (keys != null && keys.length > 0) {
            List<DataPickResultModel> list = new ArrayList<>();
            // Position i in keys is the name picked at level i; a level never loaded leaves val
            // null but still adds the model.
            for (int i = 0; i < keys.length; i++) {
                DataPickResultModel model = new DataPickResultModel();
                model.name = keys[i];
                Map<String, String> map = getCellsAt(i);
                if (map != null) {
                    model.val = map.get(keys[i]);
                }
                list.add(model);
            }
            return list;
        } else {
            return null;
        }
    }

    public String[] getTabs() {
        String[] result = new String[tabs.size()];
        for (int i = 0; i < tabs.size(); i++) {
            result[i] = tabs.get(i);
        }
        return result;
    }

    public final void parseJson(String dataPickerJson) {
        try {
            // clear empties cells, arrays and tabs but not json, so an empty string leaves the
            // previous json in place and parseTabs rebuilds tabs from it.
            clear();
            if (!TextUtils.isEmpty(dataPickerJson)) {
                json = JsonUtil.parseJsonObject(dataPickerJson);
            }
            parseTabs();
        } catch (Exception e) {
            LogUtil.reportError("parse data picker json wrong:" + e);
        }
    }

    public Set<String> loadCells(int level, String value) {
        if (level < 0 || getInstance() == null || json == null || cells == null) {
            return null;
        }

        Map<String, String> map = new LinkedHashMap<>();
        try {
            JSONArray array = json.getJSONArray("cells");
            // For level 0 this reads level 0 itself; the copy only serves the index lookup below
            // and is cleared before the new entries go in.
            Map<String, String> parentCells = cells.get(level - 1 >= 0 ? level - 1 : 0);
            if (parentCells != null) {
                map.putAll(parentCells);
            }
            if (level > 0) {
                if (TextUtils.isEmpty(value)) {
                    return null;
                } else {
                    // The picked name's position among the parent keys selects the child object;
                    // example: parent keys [A, B] and value B select element 1 of the parent
                    // array, while an absent name gives -1, which throws and returns null from the
                    // catch.
                    JSONObject parentObject = arrays.get(level - 1).getJSONObject(new ArrayList<>(map.keySet()).indexOf(value));
                    array = parentObject.getJSONArray("cells");
                }
            }
            if (array == null) {
                return null;
            }
            map.clear();
            for (int i = 0; i < array.size(); i++) {
                JSONObject item = array.getJSONObject(i);
                map.put(item.getString("name"), item.getString("val"));
            }
            arrays.put(level, array);
        } catch (Exception e) {
            LogUtil.reportError("load data by position wrong:" + e);
            return null;
        }
        // Only this level is replaced; deeper levels keep whatever an earlier call stored.
        cells.put(level, map);
        return map.keySet();
    }

    public final void parseTabs() {
        if (json != null) {
            // Fastjson returns null for a missing "tabs" key, so size() throws and parseJson logs
            // it.
            JSONArray tabsArray = json.getJSONArray("tabs");
            tabs = new ArrayList<>();
            for (int i = 0; i < tabsArray.size(); i++) {
                tabs.add(tabsArray.getString(i));
            }
        }
    }

    public final void clear() {
        cells.clear();
        arrays.clear();
        tabs.clear();
    }
}
