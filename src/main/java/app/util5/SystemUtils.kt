/*
 * Static helpers for device facts, debug-only logging, and zipping a file or directory tree.
 * is64BitRuntime and isDebuggable read the app context from SdkInitializer and fall back to false
 * when it is missing. zipFile opens the archive and hands off to addToZip, which recurses through
 * directories and writes one entry per file.
 */
package app.util5

import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class SystemUtils {
    companion object {
        fun is64Bit(): Boolean {
            // isAvailable returns true, so this takes the Process.is64Bit path.
            if (isAvailable()) {
                return Process.is64Bit()
            } else {
                return is64BitRuntime()
            }
        }

        fun debugLog(tag: String?, value: Any?) {
            if (isDebuggable()) {
                // A null value is logged as the text null, and nothing is logged at all in a build
                // that is not debuggable.
                val message: String = value?.let { it.toString() } ?: "null"
                Log.d(tag, message)
            }
        }

        /**
         * 将文件夹进行打包
         * @param src 待打包文件（文件加）
         * @param toZipFileName 打包文件名
         */
        @Throws(IOException::class)
        fun zipFile(src: File, toZipFileName: String?) {
            // Entries are named relative to src's parent, so zipping /data/logs yields names like
            // logs/a.txt. Closing in finally finishes the archive and releases the file even when
            // adding fails.
            val zos = ZipOutputStream(FileOutputStream(toZipFileName))
            try {
            val srcFileName = src.name
            val dirPath = src.parent
            addToZip(dirPath, srcFileName, zos)
            } finally {
                closeQuietly(zos)
            }
        }

        @Throws(IOException::class)
        fun addToZip(parentPath: String, fileName: String, zos: ZipOutputStream) {
            // fileName is the path inside the archive and grows by one segment per recursion
            // level, so parentPath plus fileName points at the file on disk.
            val file = File(parentPath + File.separator + fileName)
            if (file.isDirectory == false) {
                val zipEntry = ZipEntry(fileName)
                // 获取文件输入流
                val `is` = FileInputStream(file)
                try {
                // 往ZIP包中写文件
                zos.putNextEntry(zipEntry)
                val buf = ByteArray(2048)
                var len: Int
                // The file is copied in 2048-byte chunks until read reports end of stream with -1,
                // and only the bytes actually read are written.
                while (`is`.read(buf).also { len = it } != -1) {
                    zos.write(buf, 0, len)
                }
                zos.closeEntry()
                } finally {
                    closeQuietly(`is`)
                }
            } else {
                val fileList = file.list()
                // 如果文件夹为空时直接进行打包
                if (fileList == null || fileList.size <= 0) {
                    val zipEntry = ZipEntry(fileName + File.separator)
                    zos.putNextEntry(zipEntry)
                    zos.closeEntry()
                } else {
                    // 如果文件夹非空时递归进行文件夹下的文件
                    for (childFileName in fileList) {
                        addToZip(parentPath, fileName + File.separator + childFileName, zos)
                    }
                }
            }
        }

        /**
         * Only IOException is swallowed; other exceptions still propagate to the caller.
         */
        fun closeQuietly(closeable: Closeable?) {
            try {
                closeable?.close()
            } catch (ignored: IOException) {
            }
        }

        fun is64BitRuntime(): Boolean {
            try {
                val ctx: Context? = SdkInitializer.getContext()
                if (ctx != null) {
                    val cl: ClassLoader? = ctx.classLoader
                    if (cl != null) {
                        // Asks the app class loader, through ReflectUtils, where it would load the
                        // art library. A path containing lib64 means a 64-bit runtime, and any
                        // exception or non-string result gives false.
                        val `object`: Any? = ReflectUtils.invokeMethod(
                            ClassLoader::class.java, "findLibrary",
                            arrayOf<Class<*>>(String::class.java),
                            cl,
                            "art")
                        if (`object` is String) {
                            return `object`.contains("lib64")
                        }
                    }
                }
            } catch (e: Exception) {
            }
            return false
        }

        /**
         * Brand, model and OS release are read from Build on every access.
         */
        val brand: String
            get() {
                return Build.BRAND
            }

        val model: String
            get() {
                return Build.MODEL
            }

        val osVersion: String
            get() {
                return Build.VERSION.RELEASE
            }

        fun isDebuggable(): Boolean {
            return DebugChecker.isDebuggable(SdkInitializer.getContext())
        }

        fun isAvailable(): Boolean {
            return true
        }
    }
}
