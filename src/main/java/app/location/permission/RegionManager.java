/*
 * Loads a region dataset as JSON, from the downloaded district config file when it exists or else
 * from the bundled location.json asset. It answers name-to-code lookups for provinces, cities,
 * districts and streets, and gives each country's English name and area code. All state is static:
 * jsonData holds the parsed JSON, levelNameCodes maps levels 0 to 3 to name-to-code maps, and
 * areaInfoMap holds per-country info. Levels are rebuilt on demand and each holds only the
 * children of the last parent loaded, so deeper lookups work only after the level above was loaded
 * with the right parent name. ensureInstance triggers the first load through the constructor, and
 * loadAsync reloads on a background thread.
 */
package app.location.permission;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;

import app.util.ResourceUtil;
import app.config.ConfigStore;
import app.config.VersionComparator;
import app.config3.LocationDistrictConfig;
import app.storage.FileUtils;
import app.task.BackgroundExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class RegionManager {
    public static RegionManager instance;

    public static final String otherText = ResourceUtil.getString2(R.string.address_other);
    //用于存储省市区名对应的城市编码
    public static Map<Integer, LinkedHashMap<String, Long>> levelNameCodes = new LinkedHashMap<>();
    //用于存储国家code和国家信息的映射关系
    public static Map<String, Map<String, String>> areaInfoMap = new LinkedHashMap<>();
    //用于存储城市信息的json
    public static JSONObject jsonData = new JSONObject();

    /**
     * Counts failed loads and is reset only by the constructor, so reloads started through
     * loadAsync share whatever retry budget is left from earlier failures.
     */
    public static int retryCount = 0;

    /**
     * Set while a background load is queued or running, so a second loadAsync call made during
     * that time is rejected.
     */
    public static AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Loads synchronously on the calling thread, so constructing the instance blocks until the
     * JSON has been read and parsed.
     */
    public RegionManager() {
        retryCount = 0;
        loadData(false);
    }

    /**
     * Returns false without scheduling anything when a load is already in flight, and otherwise
     * queues one and returns true. With no instance yet, the constructor does the load; otherwise
     * the existing instance reloads.
     */
    public static boolean loadAsync() {
        if (!loading.compareAndSet(false, true)) {
            return false;
        }
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                RegionManager instance = RegionManager.getInstance();
                if (instance == null) {
                    ensureInstance();
                } else {
                    instance.loadData(false);
                }
                // Cleared only after the load returns, so the in-flight guard covers the whole
                // read and parse.
                loading.set(false);
            }
        });
        return true;
    }

    /**
     * Creating the instance loads the data, so the first caller blocks on the read and parse and
     * later callers return at once.
     */
    public static void ensureInstance() {
        if (instance == null) {
            synchronized (RegionManager.class) {
                if (instance == null) {
                    instance = new RegionManager();
                }
            }
        }
    }

    /**
     * Keeps jsonData and empties the derived maps, so entries from a previous data set cannot
     * survive a reload.
     */
    public static void clearCache() {
        levelNameCodes.clear();
        areaInfoMap.clear();
    }

    /**
     * clearFile true forces the bundled asset even when a downloaded file exists. On any exception
     * it reports the failure, deletes the downloaded file and retries with the asset. It returns
     * the retry's result, or false once retries are used up.
     */
    public final boolean loadData(boolean clearFile) {
        InputStream inputStream = null;
        try {
            LocationDistrictConfig.getInstance().verifyLocalConfig();
            // 优先读取最新地区数据，没有的话，读取默认地区数据
            File localFile = LocationDistrictConfig.getInstance().getConfigFile();
            if (localFile.exists() && !clearFile) {
                //优先使用最新地区数据
                inputStream = new FileInputStream(localFile);
            }
            if (inputStream == null) {
                //使用客户端自带的地区数据
                inputStream = AppContext.getInstance().getAssets().open("location.json");
            }
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            String json = new String(buffer, "UTF-8");
            JSONObject temp = JSON.parseObject(json);
            // A null parse result returns false without retrying, leaving the previous jsonData
            // and caches in place.
            if (temp == null) {
                return false;
            }
            // jsonData is replaced and the caches cleared only after a successful parse, so the
            // lazy level loaders read the new data from here on.
            jsonData = temp;
            clearCache();
            // Each countryMap key is a country id string, so getEnName(86) later looks up the key
            // "86". enName, areaCode and chName are copied into a small map for that key.
            JSONObject jsonObject = jsonData.getJSONObject("countryMap");
            if (jsonObject != null) {
                for (String key : jsonObject.keySet()) {
                    JSONObject countryJson = jsonObject.getJSONObject(key);
                    String enName = countryJson.getString("enName");
                    String areaCode = countryJson.getString("areaCode");
                    String chName = countryJson.getString("chName");
                    Map<String, String> enInfoMap = new HashMap<>();
                    enInfoMap.put("enName", enName);
                    enInfoMap.put("areaCode", areaCode);
                    enInfoMap.put("chName", chName);
                    areaInfoMap.put(key, enInfoMap);
                }
            }
            return true;
        } catch (Throwable e) {
            FeedbackLog.reportCrash("load location data failed:" + e.toString());
            // Deleting the downloaded file makes this retry, and later loads, fall back to the
            // bundled asset until a new file appears.
            deleteCacheFile();
            retryCount++;
            // The retry runs from inside this catch, so retryCount goes 1 then 2 on the retries
            // and stops at 3, which makes three attempts in all after construction.
            if (retryCount <= 2) {
                return loadData(true);
            }
        } finally {
            // Each nested retry opens and closes its own stream; this one closes after the retry
            // returns.
            FileUtils.closeQuietly(inputStream);
        }
        return false;
    }

    /**
     * 删除本地配置文件
     */
    public final void deleteCacheFile() {
        // Only the downloaded file is removed; the bundled asset stays available as the fallback.
        File localFile = LocationDistrictConfig.getInstance().getConfigFile();
        if (localFile.exists()) {
            localFile.delete();
        }
    }

    /**
     * 获得所有省
     */
    public static Set<String> getProvinceNames() {
        // Rebuilds level 0 on every call. The result is the live key view of the level-0 map, in
        // the order of the JSON "prov" array, and it changes when provinces are reloaded.
        ensureInstance();
        loadProvinces();
        if (levelNameCodes.get(0) != null) {
            return levelNameCodes.get(0).keySet();
        }
        return new HashSet<>();
    }

    /**
     * 按照省获得城市
     */
    public static Set<String> getCityNames(String provinceName) {
        // Returns null when provinces were never loaded, so getProvinceNames or getProvinceCode
        // must have run first.
        if (TextUtils.isEmpty(provinceName) || levelNameCodes.get(0) == null) {
            return null;
        }
        ensureInstance();
        // Replaces the whole level-1 map, so any city set returned for an earlier province now
        // reflects this province.
        loadCities(provinceName);
        if (levelNameCodes.get(1) != null) {
            return levelNameCodes.get(1).keySet();
        }
        return new HashSet<>();
    }

    /**
     * 加载城市信息
     */
    public static void loadCities(String provinceName) {
        // Level 1 is emptied before the parent lookup, so an unknown province leaves it empty
        // rather than stale. For province code 11, names come from "prov11" and codes from
        // "code11", paired by index and trimmed to the shorter array.
        if (levelNameCodes.get(1) == null) {
            levelNameCodes.put(1, new LinkedHashMap<String, Long>());
        } else {
            levelNameCodes.get(1).clear();
        }
        if (levelNameCodes.get(0) == null) {
            return;
        }
        Long pCode = levelNameCodes.get(0).get(provinceName);
        if (pCode == null) {
            return;
        }
        JSONArray citieNames = jsonData.getJSONArray("prov" + pCode);
        JSONArray cityCodes = jsonData.getJSONArray("code" + pCode);
        if (citieNames == null) {
            return;
        }
        int len = Math.min(citieNames.size(), cityCodes.size());
        for (int i = 0; i < len; i++) {
            String name = citieNames.getString(i);
            Long code = cityCodes.getLong(i);
            levelNameCodes.get(1).put(name, code);
        }
    }

    /**
     * 加载区县信息
     */
    public static void loadDistricts(String provinceName, String cityName) {
        // Resolves both parent codes from the currently loaded levels 0 and 1. For province 11 and
        // city 1101 it reads names from "prov11city1101" and codes from "codeprov11city1101",
        // paired by index over the name array's length.
        if (levelNameCodes.get(2) == null) {
            levelNameCodes.put(2, new LinkedHashMap<String, Long>());
        } else {
            levelNameCodes.get(2).clear();
        }
        if (levelNameCodes.get(0) == null || levelNameCodes.get(1) == null) {
            return;
        }
        Long pCode = levelNameCodes.get(0).get(provinceName);
        Long cCode = levelNameCodes.get(1).get(cityName);
        if (pCode == null || cCode == null) {
            return;
        }
        JSONArray distNames = jsonData.getJSONArray("prov" + pCode + "city" + cCode);
        JSONArray distCodes = jsonData.getJSONArray("codeprov" + pCode + "city" + cCode);
        if (distNames == null) {
            return;
        }
        int len = distNames.size();
        for (int i = 0; i < len; i++) {
            String name = distNames.getString(i);
            Long code = distCodes.getLong(i);
            levelNameCodes.get(2).put(name, code);
        }
    }

    /**
     * 加载街道信息
     */
    public static void loadStreets(String cityName, String districtName) {
        // Resolves city and district codes from the currently loaded levels 1 and 2, so the
        // districts of that city must have been loaded before. City 1101 and district 110101 read
        // "city1101district110101" and "codecity1101district110101".
        if (levelNameCodes.get(3) == null) {
            levelNameCodes.put(3, new LinkedHashMap<String, Long>());
        } else {
            levelNameCodes.get(3).clear();
        }
        if (levelNameCodes.get(1) == null || levelNameCodes.get(2) == null) {
            return;
        }
        Long cCode = levelNameCodes.get(1).get(cityName);
        Long dCode = levelNameCodes.get(2).get(districtName);
        if (cCode == null || dCode == null) {
            return;
        }
        JSONArray streetNames = jsonData.getJSONArray("city" + cCode + "district" + dCode);
        JSONArray streetCodes = jsonData.getJSONArray("codecity" + cCode + "district" + dCode);
        if (streetNames == null) {
            return;
        }
        int len = Math.min(streetNames.size(), streetCodes.size());
        for (int i = 0; i < len; i++) {
            String name = streetNames.getString(i);
            Long code = streetCodes.getLong(i);
            levelNameCodes.get(3).put(name, code);
        }
    }

    /**
     * 参数：省
     * 获得省编码
     */
    public static long getProvinceCode(String provinceName) {
        // Returns -1 for an empty or unknown name, and reloads level 0 on each call.
        if (TextUtils.isEmpty(provinceName)) {
            return -1;
        }
        ensureInstance();
        loadProvinces();
        if (levelNameCodes.get(0) != null) {
            Long pCode = levelNameCodes.get(0).get(provinceName);
            return pCode == null ? -1 : pCode;
        } else {
            return -1;
        }
    }

    /**
     * 参数：省 市
     * 获得城市编码
     */
    public static long getCityCode(String provinceName, String cityName) {
        // Returns -1 unless provinces were loaded earlier. It then reloads level 1 for this
        // province, replacing any previous city list.
        if (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName) || levelNameCodes.get(0) == null) {
            return -1;
        }
        ensureInstance();
        loadCities(provinceName);
        Map<String, Long> cities = levelNameCodes.get(1);
        // loadCities always creates level 1 first, so cities cannot be null here.
        if (cities.containsKey(cityName)) {
            return cities.get(cityName);
        } else {
            return -1;
        }
    }

    /**
     * 参数：省 市 区
     * 获得区编码
     */
    public static long getDistrictCode(String provinceName, String cityName, String districtName) {
        // provinceName is not checked for emptiness. loadDistricts resolves codes from levels 0
        // and 1 as they stand, so an unloaded province or city yields an empty level 2 and -1.
        if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(districtName)) {
            return -1;
        }
        ensureInstance();
        loadDistricts(provinceName, cityName);
        Map<String, Long> districts = levelNameCodes.get(2);
        if (districts == null) {
            return -1;
        }
        Long cCode = districts.get(districtName);
        return cCode == null ? -1 : cCode;
    }

    /**
     * 参数：省 市
     * 获得城市下所有区县
     */
    public static Set<String> getDistrictNames(String provinceName, String cityName) {
        // Needs level 1 already loaded, or it returns null. Level 2 always exists after
        // loadDistricts, so an unknown city gives an empty set rather than null.
        if (TextUtils.isEmpty(cityName) || levelNameCodes.get(1) == null) {
            return null;
        }
        ensureInstance();
        loadDistricts(provinceName, cityName);
        Map<String, Long> districts = levelNameCodes.get(2);
        if (districts == null) {
            return null;
        }
        return districts.keySet();
    }

    /**
     * 参数：市 区
     * 获得地区下所有地址
     */
    public static Set<String> getStreetNames(String cityName, String districtName) {
        // Depends on levels 1 and 2 already holding this city and district, for example after
        // getDistrictNames for the same city. Otherwise it returns an empty set.
        if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(districtName)) {
            return null;
        }
        ensureInstance();
        loadStreets(cityName, districtName);
        Map<String, Long> streets = levelNameCodes.get(3);
        if (streets == null) {
            return null;
        }
        return streets.keySet();
    }

    /**
     * 参数：市 区 街道
     * 获得街道编码
     */
    public static long getStreetCode(String cityName, String districtName, String streetName) {
        // Returns -1 for an empty argument, or when the street is not found under the district
        // resolved from the current levels.
        if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(districtName) || TextUtils.isEmpty(streetName)) {
            return -1;
        }
        ensureInstance();
        loadStreets(cityName, districtName);
        Map<String, Long> streets = levelNameCodes.get(3);
        if (streets == null) {
            return -1;
        }
        Long sCode = streets.get(streetName);
        return sCode == null ? -1 : sCode;
    }

    /**
     * True only when the country entry exists and its enName is non-empty. ensureInstance loads
     * the data first if needed.
     */
    public static boolean hasEnName(long countryId) {
        ensureInstance();
        if (areaInfoMap.get(String.valueOf(countryId)) != null) {
            String enName = areaInfoMap.get(String.valueOf(countryId)).get("enName");
            if (!TextUtils.isEmpty(enName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据国家id获取国家英文名
     */
    public static String getEnName(long countryId) {
        // Returns "" when the country id has no entry. When the entry exists, it returns the
        // stored value as countryMap supplied it.
        ensureInstance();
        if (areaInfoMap.get(String.valueOf(countryId)) != null) {
            return areaInfoMap.get(String.valueOf(countryId)).get("enName");
        }
        return "";
    }

    /**
     * 根据国家id获取国家区号
     */
    public static String getAreaCode(long countryId) {
        // Same lookup as getEnName, but for the area code value.
        ensureInstance();
        if (areaInfoMap.get(String.valueOf(countryId)) != null) {
            return areaInfoMap.get(String.valueOf(countryId)).get("areaCode");
        }
        return "";
    }

    /**
     * Needs no loaded data; it is true only when compareNumeric returns 1 for the stored config
     * value compared with "8".
     */
    public static boolean isOverseasEnabled() {
        String value = ConfigStore.getValue(LocationDistrictConfig.getInstance().getConfigName());
        return VersionComparator.compareNumeric(value, "8") == 1;
    }

    /**
     * 加载省份信息
     */
    public static void loadProvinces() {
        // Level 0 pairs the top-level "prov" names with "code" values by index, up to the shorter
        // array. For example, prov [A, B, C] with code [11, 12] gives A→11 and B→12.
        if (levelNameCodes.get(0) != null) {
            levelNameCodes.get(0).clear();
        } else {
            levelNameCodes.put(0, new LinkedHashMap<String, Long>());
        }
        JSONArray provinceNames = jsonData.getJSONArray("prov");
        JSONArray provCodes = jsonData.getJSONArray("code");
        if (provinceNames == null) {
            return;
        }
        int len = Math.min(provinceNames.size(), provCodes.size());
        for (int i = 0; i < len; i++) {
            String pName = provinceNames.getString(i);
            Long code = provCodes.getLong(i);
            levelNameCodes.get(0).put(pName, code);
        }
    }

    /**
     * May return null before ensureInstance has run; loadAsync uses that to decide between
     * constructing and reloading.
     */
    public static RegionManager getInstance() {
        return instance;
    }
}
