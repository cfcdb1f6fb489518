/*
 * Holds one crash report as mutable fields that default to empty strings, zero or false. Equality,
 * hashCode and toString use only crashType, so two reports of the same type compare equal whatever
 * their other fields hold, which affects how sets and maps treat them.
 */
package app.monitor2

class CrashModel(
    var crashType: String = "",//crash类型
) {
    var timestamp = 0L
    var isHandled = false
    var processName = ""
    var threadName = ""
    var errorMessage = ""
    var deviceModel = ""
    var osVersion = ""
    var packageName = ""
    var threadId = ""
    var logFile = ""
    var extra: String? = ""
    var fileUrl = ""
    var userInfo = ""
    var processId = ""
    var memoryInfo = ""
    var sdkVersion = ""
    var cpuInfo = ""
    var romInfo = ""
    var stackInfo = ""
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrashModel) return false
        if (crashType != other.crashType) return false
        return true
    }

    override fun hashCode(): Int {
        return crashType.hashCode()
    }

    override fun toString(): String {
        return "CrashModel(crashType=$crashType)"
    }


}
