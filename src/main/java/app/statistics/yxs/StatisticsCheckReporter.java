/*
 * Sends statistics-check warnings to MetricRecorder as "statistics_check" metrics. Each metric
 * carries type, event name and page name plus a shared set of device and user fields. A warning
 * with a mark is checked after 50 ms and reported only if the mark's page is empty. A warning
 * without a mark is reported at once.
 */
package app.statistics.yxs;

import android.text.TextUtils;

import com.netease.caesarapm.android.apm.metrics.Field;
import com.netease.caesarapm.android.apm.metrics.MetricRecorder;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.statistics.yxs.YXSMarkVO;

import app.account.UserSession;
import app.config.AppEnvironment;
import app.device.DeviceInfo;
import app.util.HandlerUtil;

import dialog.WarnModel;

public class StatisticsCheckReporter {
    /**
     * Built once when the class loads, so the user id and username stay those seen at first use.
     * versionCode is fixed at 3910.
     */
    public static final Field commonFields = Field.create()
            .addString("brand", DeviceInfo.getBrand())
            .addString("userid", UserSession.getUserId())
            .addString("username", UserSession.getPrimaryUsername())
            .addString("model", DeviceInfo.getModel())
            .addInt("versionCode", 3910)
            .addString("channel", AppEnvironment.getEnvironmentName());

    public static void checkMark(YXSMarkVO mark, WarnModel model) {
        boolean isError = false;
        if (TextUtils.isEmpty(mark.page)) {
            // The title is stored on the model only. The report sends type, event name and page
            // name, not the title.
            model.title = "mark的page为空9.7.0";
            isError = true;
        }

        if (isError) {
            reportStatisticsCheck(model.type, model.eventName, model.pageName);
        }
    }

    public static void reportWarn(WarnModel warnModel) {
        // Without an application context the warning is dropped.
        if (AppContext.getContext() == null) {
            return;
        }
        if (warnModel.mark != null) {
            YXSMarkVO mark = (YXSMarkVO) warnModel.mark;
            // checkMark runs later on the handler, so it reads the model's fields as they are at
            // that time.
            HandlerUtil.postDelayed2(() -> checkMark(mark, warnModel), 50L);
        } else {
            reportStatisticsCheck(warnModel.type, warnModel.eventName, warnModel.pageName);
        }
    }

    public static void reportStatisticsCheck(String type, String eventName, String pageName) {
        Field field = Field.create();
        field.addString("type", type);
        field.addString("eventName", eventName);
        field.addString("pageName", pageName);
        // The common fields are merged after the three per-warning fields.
        field.merge(commonFields);
        MetricRecorder.recordAsync("statistics_check", null, field);
    }
}
