package app.corona

/**
 * Hears what Corona does with crashes: that the crash SDK is being set up, where a crash log was
 * written, and how each report went.
 */
interface CoronaListener {
    fun onReport(logPath: String?, status: String?, errorMsg: String?, isFilePath: Boolean)

    fun onCrash(logPath: String)

    fun onInit()
}
