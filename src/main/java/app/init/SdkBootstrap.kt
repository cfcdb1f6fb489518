package app.init

import android.app.Application
import android.util.Log
import app.account.UserSession
import app.config.AppEnvironment
import app.corona.Corona
import app.corona.CoronaListener
import app.corona.NetworkClient
import app.util.DeviceUtil
import com.netease.talnolor.http.OkHttpHelper
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * The only instance is created in SingletonHolder, so init() builds Corona once per call on that
 * shared object.
 */
class SdkBootstrap {

    fun init(application: Application) {
        Corona.newBuilder()
            .withContext(application)
            .withAppName("talnolor")
            .withAppVersion("9.7.0")
            .withUserId(UserSession.getUserId() ?: "")
            .withBuildVer("123")
            .withChannel(AppEnvironment.getEnvironmentName() ?: "")
            .withDeviceId(DeviceUtil.getDeviceId() ?: "")
            .withListener(object : CoronaListener {
                override fun onReport(logPath: String?, status: String?, errorMsg: String?, isFilePath: Boolean) {
                    // no-op
                }

                override fun onCrash(logPath: String) {
                    // no-op
                }

                override fun onInit() {
                    // no-op
                }
            })
            .withNetworkClient(object : NetworkClient {
                override fun post(url: String, content: String, contentType: String): String =
                    OkHttpHelper.getInstance().postForString(url, content)

                @Throws(InterruptedException::class)
                override fun uploadFile(path: String): String? {
                    Log.i("CoronaUpload", "uploadFile : path is $path , File(path).exists() is ${File(path).exists()}")
                    // Blocks the calling thread until NosUploader counts the latch down, or until
                    // upload() returns without a running upload (no suffix, no token, or startUpload
                    // failed), which no callback would count down.
                    // getResultUrl is read only after that, so it sees the value the upload thread
                    // set.
                    val latch = CountDownLatch(1)
                    val task = NosUploader(application, path, latch)
                    Thread { task.upload(); if (task.uploadTask == null) latch.countDown() }.start()
                    latch.await()
                    return task.getResultUrl()
                }
            })
            .build()
    }

    companion object {
        fun getInstance(): SdkBootstrap = SingletonHolder.getInstance()
    }

    object SingletonHolder {
        private val instance = SdkBootstrap()

        fun getInstance(): SdkBootstrap = instance
    }
}
