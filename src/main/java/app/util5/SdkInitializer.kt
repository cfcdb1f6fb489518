package app.util5

import android.content.Context
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the application context the crash monitor's utilities read (Corona.init hands it over).
 */
object SdkInitializer {
    @JvmField
    val contextHolder = AtomicReference<Context?>()

    @JvmStatic
    fun initialize(context: Context) {
        contextHolder.set(context.applicationContext)
    }

    @JvmStatic
    fun getContext(): Context? = contextHolder.get()

    /** The context handed to initialize (which must have run). */
    val applicationContext: Context
        get() = contextHolder.get()!!
}
