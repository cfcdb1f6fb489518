package app.corona

/**
 * Hears what Corona does with a crash log: where it wrote it, how its report went, and that it is done.
 */
interface CoronaListener {
    fun onReport(logPath: String?, status: String?, errorMsg: String?, isFilePath: Boolean)

    fun onLogPath(logPath: String)

    fun onComplete()
}
