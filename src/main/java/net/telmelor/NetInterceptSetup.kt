/*
 * In debug builds, hooks the app's HTTP responses so the Charles and Chrome intercept managers can
 * inspect or replace JSON results. install registers a shared InterceptConfig with
 * InspectorManager, sets the response handler on ExecutorDelivery, and starts each manager only
 * when its test preference is on. The handler packs each response's result and error into a
 * NamePair, passes that pair through both managers in turn, and writes it back onto the response.
 */
package net.telmelor

import android.app.Application
import app.account.TestPrefs
import app.config.AppEnvironment
import app.serverconfig.NamePair
import app.util.DeviceUtil
import app.util.JsonUtil
import com.netease.hearttouch.hthttp.JsonBodyRequest
import com.netease.hearttouch.hthttp.ResponseInterceptor
import com.netease.libs.yxcommonbase.net.NetworkUtil
import com.netease.volley.ExecutorDelivery
import com.netease.volley.Request
import com.netease.volley.Response
import com.netease.yanxuan.application.AppContext
import com.netease.talnolor.db.talnolor.GlobalInfo
import com.netease.yanxuan.wzptools.manager.CharlesInterceptManager
import com.netease.yanxuan.wzptools.manager.ChromeInterceptManger
import inspector.InspectorManager
import inspectorapi.InterceptConfig
import model.RequestInfo

class NetInterceptSetup {

    companion object Installer {
        /**
         * Built once when the companion is first used; its getters read the preferences on every
         * call, so later toggles show through without rebuilding it.
         */
        private var config: InterceptConfig = createConfig()

        fun install() {
            // Release builds get no registration, no handler and no started managers.
            if (AppEnvironment.isDebugBuild()) {
                InspectorManager.register(currentConfig())
                ExecutorDelivery.setInterceptHandler(ResponseInterceptHandler())
                if (TestPrefs.isCharlesIntercept()) {
                    CharlesInterceptManager.INSTANCE.start()
                }
                if (TestPrefs.isChromeIntercept()) {
                    ChromeInterceptManger.INSTANCE.start()
                }
            }
        }

        private fun createConfig(): InterceptConfig {
            return ConfigProvider()
        }

        fun currentConfig(): InterceptConfig {
            return config
        }

        class ConfigProvider : InterceptConfig {

            override fun isCharlesIntercept(): Boolean {
                return TestPrefs.isCharlesIntercept()
            }

            override fun isCharlesInterceptMock(): Boolean {
                return TestPrefs.isCharlesInterceptMock()
            }

            override fun isChromeIntercept(): Boolean {
                return TestPrefs.isChromeIntercept()
            }

            override fun application(): Application {
                return AppContext.getApplication()
            }

            override fun localIpAddress(): String {
                // Without the privacy flag the address is withheld as an empty string; a null
                // device address also becomes empty.
                return if (GlobalInfo.isHomePrivacyFlag()) {
                    NetworkUtil.getDeviceIpAddress(AppContext.getContext()) ?: ""
                } else ""
            }

            override fun serverPort(): Int = 8889

            override fun mockPort(): Int = 33445

            override fun inspectorPort(): Int = 8890

            override fun baseUrl(): String {
                return "http://10.219.49.87:8890"
            }

            override fun deviceId(): String = DeviceUtil.getDeviceId()

            override fun phoneType(): String = DeviceUtil.getModel()

            override fun manufacturer(): String = DeviceUtil.getManufacturer()
        }
    }

    class ResponseInterceptHandler : ResponseInterceptor {
        @Suppress("UNCHECKED_CAST")
        override fun onResponseReceived(request: Request<*>?, originResponse: Response<*>) {
            // Only JSON body requests expose the query, body and header maps needed here; any
            // other response passes through unchanged.
            if (request !is JsonBodyRequest) {
                return
            }
            // Body values are stringified, so a body of {page=2} becomes {page="2"}; a null body
            // map stays null.
            val adapterConfig: RequestInfo = RequestInfo.builder.create(request.queryMap, request.bodyMap?.mapValues { it.value.toString() }, request.headMap, request.headers, request.url)
            val pair = NamePair()
            pair.setSecond(JsonUtil.toJsonString(originResponse.error, true))
            pair.setFirst(originResponse.result as String?)

            // Both managers get the same pair in this order, so the Chrome manager receives
            // whatever the Charles manager left in it.
            CharlesInterceptManager.INSTANCE.intercept(adapterConfig, pair)
            ChromeInterceptManger.INSTANCE.intercept(adapterConfig, pair)

            // A null second clears the error; otherwise the original error object stays on the
            // response, not the JSON text. The result is then always overwritten with the pair's
            // first, even if neither manager changed it.
            if (pair.getSecond() == null) {
                originResponse.error = null
            }
            //追加自定义后的接口
            (originResponse as Response<Any?>).result = pair.getFirst()
        }
    }
}
