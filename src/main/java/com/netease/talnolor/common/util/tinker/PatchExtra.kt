/*
 * Persists a small JSON sidecar beside a patch file that records whether to restart after the
 * patch succeeds. Load and save both derive the sidecar path from the patch file. Writes go
 * through AtomicFile, so a failed write keeps the previous content. I/O errors come back as null
 * or false rather than being thrown.
 */
package com.netease.talnolor.common.util.tinker

import androidx.core.util.AtomicFile
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.File
import java.io.IOException
import java.nio.charset.Charset

data class PatchExtra(
    val restartWhenSucceeded: Boolean,
) {
    companion object {
        private val gson: Gson = Gson()

        fun extraFileOf(file: File): AtomicFile {
            // The sidecar path is the patch path with a suffix appended, so "a/patch.apk" maps to
            // "a/patch.apk.extra".
            return AtomicFile(File(file.path + ".extra"))
        }

        /**
         * Writes atomically, discarding the partial write on failure
         */
        fun AtomicFile.writeBytes(bytes: ByteArray) {
            val os = startWrite()
            try {
                os.write(bytes)
            } catch (e: Throwable) {
                failWrite(os)
                throw e
            }
            finishWrite(os)
        }

        fun AtomicFile.readText(charset: Charset = Charsets.UTF_8): String {
            val data = readFully()
            return String(data, charset)
        }

        fun AtomicFile.writeText(text: String, charset: Charset = Charsets.UTF_8) {
            writeBytes(text.toByteArray(charset))
        }

        @JvmStatic
        fun loadPatchExtra(patchFile: File): PatchExtra? {
            // A missing sidecar yields null, and so do blank content, malformed JSON and read
            // errors below.
            val extraFile = extraFileOf(patchFile).takeIf { it.baseFile.exists() } ?: return null
            return try {
                extraFile.readText()
                    .takeIf { it.isNotBlank() }
                    ?.let {
                        try {
                            gson.fromJson(it, PatchExtra::class.java)
                        } catch (e: JsonSyntaxException) {
                            null
                        }
                    }
            } catch (e: IOException) {
                null
            }
        }

        @JvmStatic
        fun savePatchExtra(patchFile: File, patchExtra: PatchExtra): Boolean {
            return try {
                extraFileOf(patchFile).writeText(gson.toJson(patchExtra))
                true
            } catch (e: IOException) {
                false
            }
        }
    }
}
