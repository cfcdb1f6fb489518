/*
 * Reads a patch package's meta properties through Tinker and keeps its id, its version code and a
 * protected-app flag normalized to a string.
 */
package com.netease.talnolor.common.util.tinker

import com.tencent.tinker.loader.shareutil.ShareTinkerInternals
import java.io.File

class PatchPackageMeta private constructor(
    val tinkerId: String?,
    val versionCode: String?,
    val isProtectedApp: String,
) {
    companion object {
        @JvmStatic
        fun parse(patchFile: File?): PatchPackageMeta {
            val props = ShareTinkerInternals.fastGetPatchPackageMeta(patchFile)
            val tinkerId = props?.getProperty("TINKER_ID")
            val versionCode = props?.getProperty("versionCode")
            // A null property set, a missing flag or a blank value gives "unknown"; "0" gives
            // "false", and any other non-blank value, such as "1", gives "true".
            val isProtectedApp = props?.getProperty("is_protected_app")?.let {
                if (!it.isBlank()) {
                    (it == "0").not().toString()
                } else {
                    null
                }
            } ?: "unknown"
            return PatchPackageMeta(tinkerId, versionCode, isProtectedApp)
        }
    }
}
