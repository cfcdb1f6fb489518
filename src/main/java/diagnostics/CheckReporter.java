/*
 * Collects CheckError objects from SdkCheck runs and turns them into a text warning report.
 * Building the report also uploads each error through SentryUploadUtil and then empties the list,
 * so each collected error is reported once. Null errors are ignored on the way in.
 */
package diagnostics;

import com.netease.epay.sdk.base.core.SdkConfig;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.base.util.SentryUploadUtil;
import com.netease.epay.sdk.host.HostChecker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CheckReporter implements CheckCollector {

    public List<CheckError> errors = new ArrayList<>();

    @Override
    public void addError(CheckError error) {
        if (error != null) {
            errors.add(error);
        }
    }

    /**
     * The upload is titled with error.message. The JSON adds the test-URL flag, the host
     * targetSdkVersion as a string, a fixed snapshot false and checkType "runtime".
     */
    public final void reportToSentry(CheckError error) {
        JSONObject json = new JSONObject();

        LogicUtil.jsonPut(json, "testEnv", SdkConfig.isTestUrl());

        LogicUtil.jsonPut(json, "targetVerEnv", String.valueOf(HostChecker.targetSdkVersion));

        LogicUtil.jsonPut(json, "snapshot", Boolean.FALSE);

        LogicUtil.jsonPut(json, "errorCode", error.code);

        LogicUtil.jsonPut(json, "errorMsg", error.message);

        LogicUtil.jsonPut(json, "errorTip", error.tip);

        LogicUtil.jsonPut(json, "checkType", "runtime");

        SentryUploadUtil.send2Sentry(error.message, json);
    }

    @Override
    public String buildReport() {
        // Returns null when there are no errors. For example, two errors give the header line and
        // then "- " plus each error's toString(), one line each.
        if (errors.isEmpty()) {
            return null;
        }

        StringBuilder builder = new StringBuilder();

        builder.append("⚠ Warning!!! \n");

        for (CheckError error : errors) {
            builder.append("- ").append(error.toString()).append("\n");

            reportToSentry(error);
        }

        errors.clear();

        return builder.toString();
    }

}
