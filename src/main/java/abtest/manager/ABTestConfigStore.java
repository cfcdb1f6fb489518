/*
 * Holds the experiment list from the latest config response and answers three lookups over it.
 * They find experiments bound to a page path, the single experiment for a four-part binder key,
 * and a pipe-joined summary of variant names for an underscore-separated parameter string. Each
 * lookup skips null entries and malformed ids instead of failing. Experiment groupIds are expected
 * to have seven pipe-separated parts, which the helper methods slice into prefixes and variant
 * names. setExperiments replaces the whole list and marks the store loaded, even when given null.
 */
package abtest.manager;

import android.text.TextUtils;

import com.netease.yanxuan.abtest2.model.AbtExperimentVO;
import com.netease.yanxuan.abtest2.model.ExtendsModel;

import util.collection.CollectionUtils2;
import app.util3.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * AB测试配置信息存储查询类，用于服务端返回的AB配置信息的存储和查询
 *
 */

public class ABTestConfigStore {

    public static ABTestConfigStore instance;
    /**
     * Becomes true on the first setExperiments call, including a null list after a failed request,
     * and is never reset.
     */
    public boolean loaded = false;

    /**
     * Replaced as a whole, never edited here. Readers copy the reference into a local so that a
     * replacement mid-call cannot change the list they iterate.
     */
    public List<AbtExperimentVO> experiments; //实验结果保存

    public static ABTestConfigStore getInstance() {
        if (instance == null) {
            synchronized (ABTestConfigStore.class) {
                if (instance == null) {
                    instance = new ABTestConfigStore();
                }
            }
        }
        return instance;
    }

    /**
     * 获取path对应的所有相关AB实验数据
     */
    public List<AbtExperimentVO> getExperimentsByPath(String path) {
        List<AbtExperimentVO> experiments = this.experiments;
        List<AbtExperimentVO> result = new ArrayList<>();
        // Returns an empty list, never null, for missing input or config.
        if (TextUtils.isEmpty(path) || CollectionUtils2.isCollectionEmpty(experiments)) {
            return result;
        }

        // Strips a trailing ".json", so "home/index.json" compares equal to a configured path
        // "home/index".
        if (path.endsWith(".json")) {
            path = path.substring(0, path.length() - 5);
        }

        // An experiment is added at most once, on its first exact path match, in list order.
        for (AbtExperimentVO abtExperiment : experiments) {
            if (null == abtExperiment) {
                continue;
            }
            List<String> paths = abtExperiment.paths;
            if (CollectionUtils2.isCollectionEmpty(paths)) {
                continue;
            }

            for (String targetPath : paths) {
                if (TextUtils.isEmpty(targetPath)) {
                    continue;
                }
                if (targetPath.equals(path)) {
                    result.add(abtExperiment);
                    break;
                }
            }

        }
        return result;
    }

    /**
     * 获取key对应的AB实验数据
     */
    public AbtExperimentVO getExperimentByKey(String key) throws IllegalArgumentException {
        List<AbtExperimentVO> experiments = this.experiments;
        // This check runs before key validation, so a malformed key only throws when experiments
        // are present.
        if (TextUtils.isEmpty(key) || CollectionUtils2.isCollectionEmpty(experiments)) {
            return null;
        }

        // String.split drops trailing empty parts, so "a|b|c|" yields three parts and throws.
        String[] keyArr = key.split("\\|"); //key必须包含4个部分
        if (keyArr.length != 4) {
            throw new IllegalArgumentException("实验id必须包含页面|模块|位置|服务标识4个部分, 并以竖线隔开");
        }

        for (AbtExperimentVO abtExperiment : experiments) {
            if (null == abtExperiment) {
                continue;
            }
            String groupId = abtExperiment.groupId;
            String extend = abtExperiment.extend;
            if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(extend)) {
                continue;
            }

            ExtendsModel extendModel = JsonUtil.parseObject(extend, ExtendsModel.class);
            if (null == extendModel) {
                continue;
            }

            // The key is groupId parts 2–4 plus the extend groupId. For example, groupId
            // "p|home|mod|pos|x|v|1" with extend groupId "svc" gives "home|mod|pos|svc". The first
            // experiment in list order whose built key matches is returned.
            String groupPrefix = getGroupPrefix(groupId);
            if (TextUtils.isEmpty(groupPrefix)) {
                continue;
            }

            String generateKey = groupPrefix + "|" + extendModel.groupId;
            if (generateKey.equals(key)) {
                return abtExperiment;
            }
        }
        return null;
    }

    /**
     *
     * @param key 以下划线分隔的AB参数串, 取其第2、3部分与实验groupId进行匹配
     * @return 匹配到的variant名, 以竖线连接
     */
    public String getVariantSummary(String key) {
        List<AbtExperimentVO> experiments = this.experiments;
        List<String> abResult = new ArrayList<>();
        if (TextUtils.isEmpty(key) || CollectionUtils2.isCollectionEmpty(experiments)) {
            return "";
        }

        // Example: "ab_home_banner" gives "home|banner", and "ab_home" gives "home|NULL".
        String keyPrefix = toKeyPrefix(key);
        if (TextUtils.isEmpty(keyPrefix)) {
            return "";
        }

        for (AbtExperimentVO abtExperiment : experiments) {
            if (null == abtExperiment) {
                continue;
            }
            String groupId = abtExperiment.groupId;

            if (TextUtils.isEmpty(groupId)) {
                continue;
            }

            String prefixKey = getPrefixKey(groupId);
            if (TextUtils.isEmpty(prefixKey)) {
                continue;
            }

            // Every matching experiment contributes, in list order, and duplicate names are kept.
            if (keyMatches(prefixKey, keyPrefix)) {
                String variantName = getVariantName(abtExperiment.groupId);
                if (!TextUtils.isEmpty(variantName)) {
                    abResult.add(variantName);
                }
            }

        }

        if (CollectionUtils2.isCollectionEmpty(abResult)) {
            return "";
        }

        // Example: names "v_1" and "w_2" become "v_1|w_2".
        StringBuilder variantBuilder = new StringBuilder(16);
        int size = abResult.size();
        for (int i = 0; i < size; i++) {
            if (0 != i) {
                variantBuilder.append("|");
            }
            variantBuilder.append(abResult.get(i));
        }

        return variantBuilder.toString();
    }

    public List<AbtExperimentVO> getExperiments() {
        return experiments;
    }

    /**
     * 从groupId中截取出variantName, 即第6、7个部分以下划线连接
     */
    public final String getVariantName(String groupId) {
        // Example: "a|b|c|d|e|f|g" gives "f_g". Any other part count gives null.
        String[] groupIdArr = groupId.split("\\|");
        if (groupIdArr.length != 7) {
            return null;
        }
        return groupIdArr[5] + "_" + groupIdArr[6];
    }

    /**
     * 从groupId中截取出第2、3、4个部分
     */
    public final String getGroupPrefix(String groupId) {
        // Example: "a|b|c|d|e|f|g" gives "b|c|d". Callers skip experiments for which this returns
        // null.
        String[] groupIdArr = groupId.split("\\|");
        if (groupIdArr.length != 7) {
            return null;
        }
        return groupIdArr[1] + "|" + groupIdArr[2] + "|" + groupIdArr[3];
    }

    /**
     * 从groupId中截取出第2、3个部分
     */
    public final String getPrefixKey(String groupId) {
        // Example: "a|b|c|d|e|f|g" gives "b|c", the two-part form that keyMatches expects.
        String[] groupIdArr = groupId.split("\\|");
        if (groupIdArr.length != 7) {
            return null;
        }

        return groupIdArr[1] + "|" + groupIdArr[2];
    }

    /**
     * 将以下划线分隔的AB参数串的第2、3部分以竖线连接作为key; 只有2个部分时第二段以NULL占位
     */
    public final String toKeyPrefix(String abParamString) {
        // Parts beyond the third are ignored. "x_y_z_w" gives "y|z", "x_y" gives "y|NULL", and "x"
        // gives null.
        String[] keyArray = abParamString.split("_");

        if (keyArray.length == 2) {
            return keyArray[1] + "|NULL";
        } else if (keyArray.length < 3) {
            return null;
        }
        return keyArray[1] + "|" + keyArray[2];
    }

    /**
     * 两段式key逐段比较, 任一方为NULL的段视为匹配
     */
    public final boolean keyMatches(String str1, String str2) {
        // "NULL" in either side's segment acts as a wildcard, so "home|NULL" matches
        // "home|banner". Any input not split into exactly two parts never matches.
        String[] str1Arr = str1.split("\\|");
        String[] str2Arr = str2.split("\\|");
        if (str1Arr.length == 2 && str2Arr.length == 2) {
            int matchCount = 0;
            for (int i = 0; i < 2; i++) {
                if (str1Arr[i].equals("NULL") || str1Arr[i].equals(str2Arr[i]) || str2Arr[i].equals("NULL")) {
                    matchCount++;
                }
            }
            if (matchCount == 2) {
                return true;
            }
        }
        return false;
    }


    public boolean isLoaded() {
        return loaded;
    }

    public void setExperiments(List<AbtExperimentVO> experiments) {
        // The list is stored as given, so isLoaded means a response arrived, not that experiments
        // exist.
        this.experiments = experiments;
        loaded = true;
    }

}
