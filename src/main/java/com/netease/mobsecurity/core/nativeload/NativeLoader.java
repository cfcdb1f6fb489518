/*
 * Loads a native library by name, first from the system library path and, failing that, from a
 * copy in the app's private "lib" directory. When that copy is missing, extractLibrary opens the
 * installed APK as a zip, finds the library under lib/<abi>/ and writes it out, retrying on
 * failure, before System.load runs. closeQuietly and copyStream are the stream helpers the
 * extraction uses.
 */
package com.netease.mobsecurity.core.nativeload;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import com.netease.mobsecurity.SecException;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLoader {
    public static final int BUFFER_SIZE = 4096;
    public static final String LIB_DIR = "lib";
    /**
     * Caps both the attempts to open the APK and the attempts to write the extracted file.
     */
    public static final int MAX_RETRIES = 5;

    /**
     * Swallows IOException on close, so cleanup in catch paths never throws.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Copies until read returns -1; neither stream is closed here, so the caller owns both.
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        while (true) {
            int n = in.read(buffer);
            if (n == -1) {
                return;
            }
            out.write(buffer, 0, n);
        }
    }

    //释放lib文件
    public static void extractLibrary(Context context, String name) {
        // Opening the APK and writing the file are each tried up to MAX_RETRIES times. If the APK
        // never opens, the method returns quietly and leaves no file behind.
        ZipFile zipFile = null;
        int retries = 0;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            while (true) {
                // nextRetries is computed before the check so that a failed attempt can advance
                // the counter inside the catch.
                int nextRetries = retries + 1;
                if (retries >= MAX_RETRIES) {
                    zipFile = null;
                    break;
                }
                try {
                    // sourceDir is the path of the installed APK, which holds the packaged native
                    // libraries.
                    zipFile = new ZipFile(new File(applicationInfo.sourceDir), ZipFile.OPEN_READ);
                    break;
                } catch (IOException e) {
                    retries = nextRetries;
                }
            }
            if (zipFile == null) {
                return;
            }
            // The counter restarts, giving the extraction loop its own five attempts.
            retries = 0;
            while (true) {
                int nextRetries = retries + 1;
                if (retries >= MAX_RETRIES) {
                    return;
                }
                String entryName = null;
                ZipEntry entry;
                // Before Lollipop, or when the ABI list is empty, only CPU_ABI is tried. Otherwise
                // ABIs are tried in the device's preference order and the first match wins. For
                // example, name "foo" on an arm64-v8a device looks up lib/arm64-v8a/libfoo.so.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || Build.SUPPORTED_ABIS.length <= 0) {
                    entryName = "lib/" + Build.CPU_ABI + "/" + System.mapLibraryName(name);
                    entry = zipFile.getEntry(entryName);
                } else {
                    entry = null;
                    for (String abi : Build.SUPPORTED_ABIS) {
                        entryName = "lib/" + abi + "/" + System.mapLibraryName(name);
                        entry = zipFile.getEntry(entryName);
                        if (entry != null) {
                            break;
                        }
                    }
                }
                // A missing entry throws at once rather than retrying, since the zip contents do
                // not change between attempts.
                if (entry == null) {
                    if (entryName != null) {
                        throw new NativeLibraryException(entryName);
                    }
                    throw new NativeLibraryException(name);
                }
                File file = getLibFile(context, name);
                // Deletes any stale copy so that createNewFile can succeed; if createNewFile still
                // returns false, the attempt is counted and the loop tries again.
                file.delete();
                try {
                    if (file.createNewFile()) {
                        InputStream inputStream = null;
                        OutputStream outputStream = null;
                        try {
                            inputStream = zipFile.getInputStream(entry);
                            outputStream = new FileOutputStream(file);
                            copyStream(inputStream, outputStream);
                            closeQuietly(inputStream);
                            closeQuietly(outputStream);
                            // Streams are closed before permissions change. Readable and
                            // executable are set for all users, writable for the owner only, and
                            // the first success returns.
                            file.setReadable(true, false);
                            file.setExecutable(true, false);
                            file.setWritable(true);
                            return;
                        } catch (IOException e) {
                            // 复制失败，重试
                            closeQuietly(inputStream);
                            closeQuietly(outputStream);
                            // The partial file is removed so the next attempt starts from scratch.
                            file.delete();
                        } catch (Throwable throwable) {
                            // Errors other than IOException close the streams and propagate, and
                            // the finally block still closes the zip.
                            closeQuietly(inputStream);
                            closeQuietly(outputStream);
                            throw throwable;
                        }
                    }
                } catch (IOException e) {
                    //文件创建失败
                }
                // Reached after a failed copy or a failed create; five failures end the method
                // without throwing.
                retries = nextRetries;
            }
        } finally {
            // The zip is closed on every exit path, including the throws above.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Mode 0 asks for a directory private to the app.
     */
    public static File getLibDir(Context context) {
        return context.getDir(LIB_DIR, 0);
    }

    /**
     * For example, libraryName "foo" maps to libfoo.so inside that directory.
     */
    public static File getLibFile(Context context, String libraryName) {
        return new File(getLibDir(context), System.mapLibraryName(libraryName));
    }

    /**
     * 加载so
     */
    public static void loadLibrary(Context context, String name) throws SecException {
        // Codes 101 and 102 flag a null context and an empty name.
        if (context == null) {
            throw new SecException(101);
        } else if (TextUtils.isEmpty(name)) {
            throw new SecException(102);
        } else {
            try {
                // The system library path is tried first, and only an UnsatisfiedLinkError falls
                // back to the private copy.
                System.loadLibrary(name);
            } catch (UnsatisfiedLinkError e) {
                File file = getLibFile(context, name);
                //如果文件内lib的so不存在，进行释放动作
                if (!file.exists()) {
                    extractLibrary(context, name);
                }
                // Runs even when extraction produced no file, so the load error then reaches the
                // caller.
                System.load(file.getAbsolutePath());
            }
        }
    }
}
