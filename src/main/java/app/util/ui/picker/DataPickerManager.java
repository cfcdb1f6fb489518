/*
 * Holds the data for a multi-level picker parsed from one JSON string: a "tabs" array of level
 * titles and a tree of "cells", each with a name, a val and optionally nested "cells". loadCells
 * loads levels one at a time, each deeper level chosen by the name picked in the level above. The
 * name-to-val maps it records per level serve index lookups and result building. One shared
 * instance keeps this state, so loading new JSON clears what the previous picker loaded.
 */
package app.util.ui.picker;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.yanxuan.common.view.datapickview.DataPickResultModel;

import app.util3.JsonUtil;
import app.util3.LogUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataPickerManager {
    public static DataPickerManager instance;

    public ArrayList<String> tabTitles = new ArrayList<>();
    public JSONObject rootJson;
    /**
     * Per level, the cell names in JSON order mapped to their vals; filled by loadCells and read
     * by index and result lookups.
     */
    public Map<Integer, Map<String, String>> cellsByLevel = new LinkedHashMap<>();
    /**
     * Per level, the JSON array the level was built from, so the next level can pick a child array
     * by position.
     */
    private final Map<Integer, JSONArray> arraysByLevel = new LinkedHashMap<>();

    /**
     * Created lazily on the first call and shared by all callers.
     */
    public static DataPickerManager getInstance() {
        if (instance == null) {
            synchronized (DataPickerManager.class) {
                if (instance == null) {
                    instance = new DataPickerManager();
                }
            }
        }
        return instance;
    }

    public static void loadJson(String locationJson) {
        DataPickerManager.getInstance().clearData();
        DataPickerManager.getInstance().parseJson(locationJson);
    }

    public final Map<String, String> getCellsByLevel(int level) {
        return cellsByLevel.get(level);
    }

    /**
     * 获取某一级中当前index
     *
     * @param level 级数 从0开始
     * @param value 当前的值
     * @return 某一级中当前index
     */
    public int indexOfValue(int level, String value) {
        int index = -1;
        if (level < 0 || getInstance() == null || rootJson == null || cellsByLevel == null) {
            return index;
        }
        Map<String, String> stringStringMap = cellsByLevel.get(level);
        if (stringStringMap == null) {
            return index;
        }
        Iterator levelCellsIterator = stringStringMap.keySet().iterator();
        while (levelCellsIterator.hasNext()) {
            String key = (String) levelCellsIterator.next();
            // Matches by val, not name, and returns the key's position in insertion order; for
            // example, {"A":"1","B":"2"} with value "2" gives 1. If several cells share the val
            // the last one wins; no match gives -1.
            if (TextUtils.equals(stringStringMap.get(key), value)) {
                index = new ArrayList<>(stringStringMap.keySet()).indexOf(key);
            }
        }
        return index;
    }

    /**
     * 按照当前选中的下标，将数据包装进 DataPickResultModel
     *
     * @param nameArray 当前按照 level 排列的文字数据
     * @return 封装的 DataPickResultModel
     */
    public List<DataPickResultModel> buildResultModels(String[] nameArray) {
        if (nameArray == null || nameArray.length <= 0) {
            return null;
        }
        List<DataPickResultModel> resultModels = new ArrayList<>();
        // Entry i is looked up in level i's map, so the names must be ordered by level and each
        // level must already be loaded; an unloaded level leaves val null.
        for (int i = 0; i < nameArray.length; i++) {
            DataPickResultModel pickResultModel = new DataPickResultModel();
            pickResultModel.name = nameArray[i];
            Map<String, String> levelCellsMap = getCellsByLevel(i);
            if (levelCellsMap != null) {
                pickResultModel.val = levelCellsMap.get(nameArray[i]);
            }
            resultModels.add(pickResultModel);
        }
        return resultModels;
    }

    public String[] getTabNames() {
        String[] tabNames = new String[tabTitles.size()];
        for (int i = 0; i < tabTitles.size(); i++) {
            tabNames[i] = tabTitles.get(i);
        }
        return tabNames;
    }

    public final void parseJson(String locationJson) {
        try {
            clearData();
            if (!TextUtils.isEmpty(locationJson)) {
                rootJson = JsonUtil.parseJsonObject(locationJson);
            }
            parseTabs();
        } catch (Exception e) {
            LogUtils2.reportError("parse data picker json wrong:" + e);
        }
    }

    /**
     * 根据level加载数据，这里仅加载层级和当前层级的当前下标
     *
     * @param level 级数 从0开始
     * @param value 当前的值
     * @return 某一级的 cells
     */
    @Nullable
    public Set<String> loadCells(int level, String value) {
        if (level < 0 || getInstance() == null || rootJson == null || cellsByLevel == null) {
            return null;
        }
        Map<String, String> cells = new LinkedHashMap<>();
        try {
            // Level 0 reads the root's cells directly; deeper levels replace this array below.
            JSONArray array = rootJson.getJSONArray("cells");
            // The map from the level above is copied so that value, a name chosen there, can be
            // turned into a position; for level 0 this copies level 0's own earlier map, which is
            // cleared before use.
            Map<String, String> lastLevelCellsMap = cellsByLevel.get(level - 1 < 0 ? 0 : level - 1);
            if (lastLevelCellsMap != null) {
                cells.putAll(lastLevelCellsMap);
            }
            if (level <= 0) {
                // do nothing
            } else {
                if (TextUtils.isEmpty(value)) {
                    return null;
                }
                // Example: level 0 names A, B, C and value "B" give index 1, so level 1 comes from
                // the second level-0 object's "cells". An unknown name gives -1, the lookup
                // throws, and null is returned.
                int currentIndex = new ArrayList<>(cells.keySet()).indexOf(value);
                array = arraysByLevel.get(level - 1).getJSONObject(currentIndex).getJSONArray("cells");
            }

            if (array == null) {
                return null;
            }
            // 加载当前数据
            cells.clear();
            // Names are keys, so duplicate names in one array keep a single entry carrying the
            // later val.
            for (int i = 0; i < array.size(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                cells.put(jsonObject.getString("name"), jsonObject.getString("val"));
            }
            arraysByLevel.put(level, array);
        } catch (Exception e) {
            LogUtils2.reportError("load data by position wrong:" + e);
            return null;
        }

        // Reached only on success; a failed load leaves the level's previous map in place.
        cellsByLevel.put(level, cells);
        // The key set is a view of the stored map, in JSON order.
        return cells.keySet();
    }

    public final void parseTabs() {
        if (rootJson == null) {
            return;
        }
        JSONArray array = rootJson.getJSONArray("tabs");
        // A new list replaces the old one; a missing "tabs" array throws, which parseJson catches
        // and reports.
        tabTitles = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            String tabTitle = array.getString(i);
            tabTitles.add(tabTitle);
        }
    }

    public final void clearData() {
        cellsByLevel.clear();
        arraysByLevel.clear();
        tabTitles.clear();
    }
}
