/*
 * Sets up a process-wide reporting client through a builder and then runs reporting.
 * `Builder.build` checks its fields, initializes `SdkInitializer`, packs the values into an
 * `AppInfo` and calls `initialize`, which stores a new `Corona` in the companion's `instance`.
 * Constructing a `Corona` creates the `CrashMonitor` and calls `initXCrash` at once, so crash
 * capture starts at build time. The active report and tombstone scan only run when
 * `startReporting` is called, normally through `requireInstance()`, which throws if no build has
 * succeeded.
 */
package app.corona

import android.content.Context
import android.util.Log
import app.monitor2.AppInfo
import app.util5.SdkInitializer
import app.util5.SystemUtils
import com.netease.cloudmusic.android.corona.monitor.CrashMonitor
import com.netease.cloudmusic.android.corona.statistic.ActiveReporter

/**
 * Corona是一个辅助库，用于上报一些基本信息，比如crash信息，应用的启动激活信息等.
 *
 *
 * 这个类为Corona的核心类，也是Client接入层级之后需要使用到的外观类.
 *
 *
 * 通过newBuilder()设置参数后调用build()完成初始化:
 * <pre>
 * Corona.newBuilder().build()
 * </pre>
 */
class Corona private constructor(
    context: Context,
    networkClient: NetworkClient,
    listener: CoronaListener?,
    propertyMap: HashMap<String, String>,
    appInfo: AppInfo
) {
    private val activeReporter: ActiveReporter
    private val crashMonitor: CrashMonitor
    private val appContext: Context
    private val networkClient: NetworkClient
    private val appInfo: AppInfo

    /**
     * `initXCrash` runs in the constructor, so each successful `build` sets it up again on a new
     * `CrashMonitor`.
     */
    init {
        appContext = context
        this.networkClient = networkClient
        this.appInfo = appInfo
        activeReporter = ActiveReporter()
        crashMonitor =
            CrashMonitor(context, networkClient, listener, propertyMap, appInfo)

        // 初始化XCrash
        crashMonitor.initXCrash(context)
    }

    /**
     * 启动Corona的上报和扫描任务.
     */
    fun startReporting() {
        // Sends the active report first, then schedules the tombstone scan with `false`.
        activeReporter.report(appContext, appInfo, networkClient)
        crashMonitor.scheduleTombstoneScan(false)
    }

    class Builder {
        private var context: Context? = null
        private var appKey = ""
        private var appVersion: String? = null
        private var appBuildVer: String? = null
        private var channel: String = ""
        private var userId: String? = null
        private var deviceId: String = ""
        private var appName: String? = null
        private var networkClient: NetworkClient? = null
        private var listener: CoronaListener? = null
        private val propertyMap: HashMap<String, String> = HashMap(4) // 用于保存初始化过程中设置的其它配置
        /**
         * Returns nothing and only records the result in the companion's `instance`. `context` and
         * `networkClient` are checked first, and missing either throws in every build type.
         */
        fun build() {
            if (context == null || networkClient == null) {
                throw IllegalArgumentException("context and networkClient must not be null")
            }

            // Missing values throw only in a debuggable build. Otherwise the error is logged and
            // `build` returns early, so `instance` stays as it was and a later `requireInstance()`
            // throws if no earlier build succeeded.
            if (appVersion == null || appBuildVer == null || userId == null || appName == null) {
                if (SystemUtils.isDebuggable()) {
                    throw IllegalArgumentException("Parameter appVersion, appBuildVer, userId, appName must not be null")
                } else {
                    Log.e("Corona", "Parameter appVersion, appBuildVer, userId, appName must not be null")
                    return
                }
            }
            // Runs before `AppInfo` and `Corona` are created, so the crash monitor is built after
            // this setup.
            SdkInitializer.initialize(context!!)
            val appInfo = AppInfo(
                appVersion!!,
                appKey,
                appBuildVer!!,
                deviceId,
                userId!!,
                channel,
                appName!!
            )
            // Replaces any existing instance, so calling `build` twice leaves only the second
            // client reachable.
            initialize(context!!, networkClient!!, listener, propertyMap, appInfo)
        }

        fun withBuildVer(buildVer: String): Builder {
            this.appBuildVer = buildVer
            return this
        }

        fun withAppName(appName: String): Builder {
            this.appName = appName
            return this
        }

        fun withAppVersion(appVersion: String): Builder {
            this.appVersion = appVersion
            return this
        }

        fun withChannel(channel: String): Builder {
            this.channel = channel
            return this
        }

        fun withContext(applicationContext: Context): Builder {
            this.context = applicationContext
            return this
        }

        fun withListener(listener: CoronaListener): Builder {
            this.listener = listener
            return this
        }

        fun withDeviceId(deviceId: String): Builder {
            this.deviceId = deviceId
            return this
        }

        fun withNetworkClient(networkClient: NetworkClient): Builder {
            this.networkClient = networkClient
            return this
        }

        fun withUserId(userId: String): Builder {
            this.userId = userId
            return this
        }
    }

    companion object {
        /**
         * Null until `initialize` runs; only `initialize` assigns it.
         */
        private var instance: Corona? = null

        /**
         * Throws `RuntimeException` instead of returning null, so callers need no null check after
         * a successful build.
         */
        fun requireInstance(): Corona {
            if (instance == null) {
                throw RuntimeException("Corona not initialized")
            }
            return instance!!
        }

        fun initialize(
            context: Context,
            networkClient: NetworkClient,
            listener: CoronaListener?,
            propertyMap: HashMap<String, String>,
            appInfo: AppInfo
        ) {
            instance = Corona(context, networkClient, listener, propertyMap, appInfo)
        }

        /**
         * 创建Builder对象.
         */
        fun newBuilder(): Builder {
            return Builder()
        }
    }
}
