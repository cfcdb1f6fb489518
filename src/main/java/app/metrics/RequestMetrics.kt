/*
 * Sends a RequestTime metric for each reported request, tagged with the task URL and caller plus
 * shared device, user, version and environment fields.
 */
package app.metrics

import com.netease.caesarapm.android.apm.metrics.Field
import com.netease.caesarapm.android.apm.metrics.MetricRecorder
import app.account.UserSession
import app.config.AppEnvironment
import app.device.DeviceInfo

class RequestMetrics {
    companion object {
        /**
         * Built once when the companion is initialized, so the user id and name reflect that
         * moment, not the time of each report.
         */
        private val commonFields = Field.create()
            .addString("brand", DeviceInfo.getBrand())
            .addString("userid", UserSession.getUserId())
            .addString("username", UserSession.getPrimaryUsername())
            .addString("model", DeviceInfo.getModel())
            .addInt("versionCode", 3910)
            .addString("channel", AppEnvironment.getEnvironmentName())

        fun reportRequestTime(taskUrl: String, from: String) {
            val fields = Field.create()
                .addString("taskUrl", taskUrl)
                .addString("from", from)
                .merge(commonFields)
            MetricRecorder.recordAsync("RequestTime", null, fields)
        }
    }
}
