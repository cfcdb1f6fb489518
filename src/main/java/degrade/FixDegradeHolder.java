/*
 * Holds the current fix-degrade config and a checked flag; uploads count as degraded only when a
 * config is set and its uploadDegrade flag is true.
 */
package degrade;

import com.netease.libs.collector.model.YXSFixDegradeVO;

import app.config5.ConfigBundle;

import analytics.EventTracker;

/**
 * Holds the fix-degrade config.
 */
public class FixDegradeHolder {
    public boolean                   degradeChecked = false;
    public YXSFixDegradeVO           degradeInfo;
    public ConfigBundle degradeListener = new ConfigBundle();

    public FixDegradeHolder(EventTracker eventTracker) {

    }

    /**
     * Whether the current degrade config turns uploads off.
     */
    public boolean isUploadDegraded() {
        // A null config means uploads are not degraded.
        return degradeInfo != null && degradeInfo.uploadDegrade;
    }

    public YXSFixDegradeVO getDegradeInfo() {
        return degradeInfo;
    }
}
