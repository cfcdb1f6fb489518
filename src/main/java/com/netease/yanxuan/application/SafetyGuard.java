/*
 * Singleton that runs a runtime safety check, reports dangerous states as metrics, and ends the
 * process when a non-debug build's signature is invalid.
 */
package com.netease.yanxuan.application;

import com.netease.caesarapm.android.apm.metrics.MetricRecorder;
import com.netease.caesarapm.android.apm.metrics.Tag;
import com.netease.security.key.YxKeyUtil;

import app.context.AppContextHolder;
import app.config.AppEnvironment;
import app.performance.PerformanceReporter;
import app.security.RuntimeGuard;

public class SafetyGuard {

    public boolean dangerous;

    /**
     * Reports unless the previous call left dangerous set. For example, types 3, 1, 2 report 3,
     * suppress 1, then report 2, because the call with type 1 cleared the flag.
     */
    private void reportDangerousState(int nDangerousType) {
        if (!dangerous) {
            Tag tag = Tag.createSized(1).addTag("nDangerousType", String.valueOf(nDangerousType));
            MetricRecorder.recordAsync("performance_dangerous_state", tag, PerformanceReporter.commonFields);
        }

        // Only type 3 keeps the state flagged, so later reports are suppressed
        dangerous = nDangerousType == 3;
    }

    public void checkSecurity() {
        RuntimeGuard.enforceSafety(AppContext.getContext(), false, this::reportDangerousState);

        // Debug builds skip the signature check; elsewhere an invalid signature exits with status
        // 0.
        if (!AppEnvironment.isDebugBuild() && !YxKeyUtil.isSignatureValid(AppContextHolder.getContext())) {
            System.exit(0);
        }
    }

    public static class InstanceHolder {
        public static final SafetyGuard INSTANCE = new SafetyGuard();

        public static SafetyGuard getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static SafetyGuard getInstance() {
        return InstanceHolder.getInstance();
    }

    private SafetyGuard() {

    }
}
