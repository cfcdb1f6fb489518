package app.metrics

import com.netease.caesarapm.android.apm.metrics.Field
import com.netease.caesarapm.android.apm.metrics.MetricRecorder
import app.account.UserSession
import app.config.AppEnvironment
import app.device.DeviceInfo

class RequestMetrics {
    companion object {
        /**
         * These values are read once, when the companion first initialises. Later changes to user
         * or environment are not picked up.
         */
        private val commonFields = Field.create()
            .putString("brand", DeviceInfo.getBrand())
            .putString("userid", UserSession.getUserId())
            .putString("username", UserSession.getPrimaryUsername())
            .putString("model", DeviceInfo.getModel())
            .putInt("versionCode", 3910)
            .putString("channel", AppEnvironment.getEnvironmentName())

        fun reportRequestTime(taskUrl: String, from: String) {
            val fields = Field.create()
                .putString("taskUrl", taskUrl)
                .putString("from", from)
                .putAll(commonFields)
            MetricRecorder.recordAsync("RequestTime", null, fields)
        }
    }
}
