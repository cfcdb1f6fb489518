/*
 * Holds the process-wide list of A/B experiments and answers lookups against it. Each lookup reads
 * the field once into a local, so a setExperiments call made mid-lookup does not switch lists
 * under the loop. An experiment's groupId is split on "|" into exactly seven parts. Parts 2-4 form
 * the prefix that findByExperimentId compares, parts 2-3 form the key that getGroupTags matches
 * with NULL as a wildcard, and parts 6-7 form the returned tag. The extend field is parsed as JSON
 * into ExtendsModel for its own groupId and testId.
 */
package abtest;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yanxuan.abtest2.model.AbtExperimentVO;
import com.netease.yanxuan.abtest2.model.ExtendsModel;

import app.util.JsonUtil;
import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A/B 配置获取类
 */
public class AbtConfigHolder {
    /**
     * Becomes true on any setExperiments call, including one with null after a failed query. It
     * therefore means a load attempt finished, not that data exists. Only resetLoaded clears it.
     */
    public boolean loaded = false;
    public static AbtConfigHolder instance;

    public static AbtConfigHolder getInstance() {
        if (instance == null) {
            synchronized (AbtConfigHolder.class) {
                if (instance == null) {
                    instance = new AbtConfigHolder();
                }
            }
        }
        return instance;
    }
    /**
     * Replaced wholesale by setExperiments; may be null.
     */
    public List<AbtExperimentVO> experiments;

    /**
     * 根据服务接口名称或者页面路径获取配置
     * @param filePath  服务接口/页面路径
     * @return 根据指定接口返回的数据
     */
    @Nullable
    public List<AbtExperimentVO> findByPath(String filePath) {
        List<AbtExperimentVO> tmpData = experiments;
        List<AbtExperimentVO> results = new ArrayList<>();
        if (TextUtils.isEmpty(filePath) || CollectionUtils.isEmpty(tmpData)) {
            return results;
        }
        // Example: "home/index.json" becomes "home/index", which must equal a stored path exactly
        // and case-sensitively. A stored path that keeps ".json" therefore does not match.
        String hasSuf = ".json";
        String targetPath = filePath;
        if (filePath.endsWith(hasSuf)) {
            targetPath = filePath.substring(0, filePath.length() - hasSuf.length());
        }

        for (AbtExperimentVO single : tmpData) {
            if (single == null) {
               continue;
            }
            List<String> paths = single.paths;
            if (CollectionUtils.isEmpty(paths)) {
                continue;
            }
            for (String path : paths) {
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                // The break adds each experiment at most once even if it lists the path twice.
                // Results keep the experiment list's order.
                if (path.equals(targetPath)) {
                    results.add(single);
                    break;
                }
            }
        }
        return results;
    }

    /**
     * 根据实验id获取单条配置
     * @param experimentId 完整实验id: 页面路径|模块id|位置id|服务标识
     * @return 实验数据
     */
    @Nullable
    public AbtExperimentVO findByExperimentId(String experimentId) {
        List<AbtExperimentVO> tmpData = experiments;
        if (TextUtils.isEmpty(experimentId) || CollectionUtils.isEmpty(tmpData)) {
            return null;
        }

        // String.split drops trailing empty strings, so "page|mod|pos|" yields three parts and
        // throws. The caller must always supply four non-empty-ended parts.
        String[] keyArr = experimentId.split("\\|");
        if (keyArr.length != 4) {
            throw new IllegalArgumentException("实验id必须包含页面|模块|位置|服务标识4个部分, 并以竖线隔开");
        }

        for (AbtExperimentVO vo : tmpData) {
            if (vo == null) {
                continue;
            }
            String groupId = vo.groupId;
            String extend = vo.extend;
            if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(extend)) {
                continue;
            }
            // extend is parsed on every call; an unparsable value skips that experiment.
            ExtendsModel extendModel = JsonUtil.parseObject(extend, ExtendsModel.class);
            if (extendModel == null) {
                continue;
            }
            String prefix = getGroupPrefix(groupId);
            if (TextUtils.isEmpty(prefix)) {
                continue;
            }
            // Example: groupId "a|page|mod|pos|e|f|g" with extend groupId "svc" gives
            // "page|mod|pos|svc". The first experiment whose value equals experimentId exactly is
            // returned.
            String innerId = prefix + "|" + extendModel.groupId;
            if (innerId.equals(experimentId)) {
                return vo;
            }
        }
        return null;
    }

    /**
     * 获取实验组
     * @param experimentKey 实验key, 以下划线分隔
     * @return 匹配的实验组标识, 多个时使用竖线分隔
     */
    @NonNull
    public String getGroupTags(String experimentKey) {
        List<AbtExperimentVO> tmpData = experiments;
        List<String> results = new ArrayList<>();
        if (TextUtils.isEmpty(experimentKey) || CollectionUtils.isEmpty(tmpData)) {
            return "";
        }

        // Part 0 of the key is ignored. "x_page" gives "page|NULL", "x_page_mod" gives "page|mod",
        // and parts beyond the third are dropped. A key with no "_" gives null, so the method
        // returns "".
        String groupPrefix = parseExperimentKey(experimentKey);
        if (TextUtils.isEmpty(groupPrefix)) {
            return "";
        }

        for (AbtExperimentVO vo : tmpData) {
            if (vo == null) {
                continue;
            }
            String groupId = vo.groupId;
            if (TextUtils.isEmpty(groupId)) {
                continue;
            }
            // For "a|page|mod|pos|e|f|g" this is "page|mod"; groupIds that do not split into seven
            // parts are skipped.
            String groupKey = getGroupKeyPrefix(groupId);
            if (TextUtils.isEmpty(groupKey)) {
                continue;
            }
            //两段key均匹配(NULL 视为通配)时，取实验组标识
            if (matchesKey(groupKey, groupPrefix)) {
                // Same example groupId gives tag "f_g".
                String tagKey = getTagKey(vo.groupId);
                if (TextUtils.isEmpty(tagKey)) {
                    continue;
                }
                results.add(tagKey);
            }
        }
        if (CollectionUtils.isEmpty(results)) {
            return "";
        }
        // Matching tags are joined in list order with "|", duplicates kept. For example, two
        // matches give "f_g|h_i".
        StringBuilder builder = new StringBuilder(16);
        int count = results.size();
        for (int i = 0; i < count; i++) {
            if (i != 0) {
                builder.append("|");
            }
            builder.append(results.get(i));
        }
        return builder.toString();
    }

    /**
     * 获取涵盖所有实验的组内id (groupId)和测试id (testId)的映射
     * @return 映射
     */
    @Nullable
    public Map<String, Object> getTestIdMap() {
        // put overwrites, so when two experiments share an extend groupId the later one's testId
        // wins. No usable entry returns null rather than an empty map.
        Map<String, Object> results = new HashMap<>();
        List<AbtExperimentVO> tmpData = experiments;
        if (CollectionUtils.isEmpty(tmpData)) {
            return null;
        }

        for (AbtExperimentVO vo : tmpData) {
            if (vo == null) {
                continue;
            }
            String extend = vo.extend;
            if (TextUtils.isEmpty(extend)) {
                continue;
            }
            ExtendsModel model = JsonUtil.parseObject(extend, ExtendsModel.class);
            if (model == null) {
                continue;
            }
            if (TextUtils.isEmpty(model.groupId) || TextUtils.isEmpty(model.testId)) {
                continue;
            }
            results.put(model.groupId, model.testId);
        }
        if (CollectionUtils.isMapEmpty(results)) {
            return null;
        }
        return results;
    }

    /**
     * 从竖线分隔的7段id中取第6、7段, 以下划线连接
     * @param entireId 完整的id
     * @return 第6段_第7段, 段数不符时为 null
     */
    private String getTagKey(String entireId) {
        // Indices 5 and 6 are the sixth and seventh parts. Because split drops trailing empty
        // strings, an id ending in "|" has fewer than seven parts and gives null.
        String[] keyArr = entireId.split("\\|");
        if (keyArr.length != 7) {
            return null;
        }
        return keyArr[5] + "_" + keyArr[6];
    }

    /**
     * 从竖线分隔的7段id中取第2、3、4段, 以竖线连接
     * @param entireId 完整的id
     * @return 第2段|第3段|第4段, 段数不符时为 null
     */
    private String getGroupPrefix(String entireId) {
        String[] keyArr = entireId.split("\\|");
        if (keyArr.length != 7) {
            return null;
        }
        return keyArr[1] + "|" + keyArr[2] + "|" + keyArr[3];
    }

    /**
     * 按下划线拆分实验key: 两段时返回 第2段|NULL, 三段及以上返回 第2段|第3段, 否则返回 null
     * @param experimentKey 实验路径
     * @return 键值组合
     */
    private String parseExperimentKey(String experimentKey) {
        // For example, "_page" splits into ["", "page"] and still gives "page|NULL".
        String[] keyArr = experimentKey.split("_");
        if (keyArr.length == 2) {
            return keyArr[1] + "|" + "NULL";
        } else if (keyArr.length < 3) {
            return null;
        } else {
            return keyArr[1] + "|" + keyArr[2];
        }
    }

    /**
     * 从竖线分隔的7段id中取第2、3段, 以竖线连接
     * @param groupKey 完整的实验id
     * @return 第2段|第3段, 段数不符时为 null
     */
    private String getGroupKeyPrefix(String groupKey) {
        String[] keyArr = groupKey.split("\\|");
        if (keyArr.length != 7) {
            return null;
        }
        return keyArr[1] + "|" + keyArr[2];
    }

    /**
     * 比较两个两段式key是否匹配, 每段相等或任一方为NULL即视为匹配
     * @param userKey  竖线分隔的两段key
     * @param dataKey 竖线分隔的两段key
     * @return true 匹配, false 不匹配
     */
    private boolean matchesKey(String userKey, String dataKey) {
        String[] userKeyArr = userKey.split("\\|");
        String[] dataKeyArr = dataKey.split("\\|");
        // Both keys must split into exactly two parts. Example: "page|NULL" against "page|mod"
        // matches, while "page|mod" against "page|x" does not.
        if (userKeyArr.length != dataKeyArr.length || userKeyArr.length != 2) {
            return false;
        }
        int count = 0;
        for (int i = 0; i < 2; i++) {
            if (userKeyArr[i].equals("NULL") || (userKeyArr[i].equals(dataKeyArr[i]))|| dataKeyArr[i].equals("NULL")) {
                count++;
            }
        }
        return count == 2;
    }

    /**
     * The flag is set whatever the value, null included.
     */
    public void setExperiments(List<AbtExperimentVO> experiments) {
        this.experiments = experiments;
        this.loaded = true;
    }

    public List<AbtExperimentVO> getExperiments() {
        return experiments;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Clears only the flag; the experiment list stays as it was.
     */
    public void resetLoaded() {
        loaded = false;
    }
}
