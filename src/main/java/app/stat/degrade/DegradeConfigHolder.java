/*
 * Holds the downgrade settings read from a JSON config string. parseConfig replaces degradeConfig
 * only when the string parses into a config list whose appVersion collection is non-empty.
 * Otherwise the earlier value stays, including null. isUploadDegraded reads the uploadDegrade flag
 * of whatever value is current and gives false while none has been parsed.
 */
package app.stat.degrade;

import android.text.TextUtils;

import com.netease.libs.collector.model.YXSFixConfigListVO;
import com.netease.libs.collector.model.YXSFixDegradeVO;

import collector.resource.ScratchCollections;
import app.stat.util.JsonUtils;
import util.collection.CollectionUtils2;
import yxs.core.Tracker;

public class DegradeConfigHolder {
    public YXSFixDegradeVO degradeConfig;

    public DegradeConfigHolder(Tracker tracker){
        new ScratchCollections();
    }

    public void parseConfig(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        YXSFixConfigListVO configListVO = JsonUtils.parseJson(json, YXSFixConfigListVO.class);
        if (configListVO == null || CollectionUtils2.isCollectionEmpty(configListVO.appVersion)) {
            return;
        }
        degradeConfig = configListVO.degradeEvents;
    }

    public boolean isUploadDegraded() {
        return degradeConfig != null && degradeConfig.uploadDegrade;
    }

    public YXSFixDegradeVO getDegradeConfig() {
        return degradeConfig;
    }
}
