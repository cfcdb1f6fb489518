/*
 * Keeps string pairs in a properties file on external storage, with an in-memory map in front of
 * reads and an AES cipher for the encrypted entry points. The encrypted methods encrypt the key,
 * and any value being stored, then go through putValue and getValue. Those two resolve the file
 * path once, load the whole file and, for writes, rewrite it in full. The path and the cache
 * belong to each instance, so two instances with the same file name keep separate caches over one
 * shared file.
 */
package app.prefs;

import android.text.TextUtils;

import com.netease.libs.yxsecurity.encrypt.AES;

import app.feedback.log.FeedbackUtil;
import sdk.common.FileUtils;
import app.util3.LogUtils2;
import com.netease.libs.yxstorage.storage.StorageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Properties;

public class SecureStore {
    public static final String TAG = "a";
    public String fileName = ".yx_default";
    public AES cipher = null;
    public String cachedPath;
    /**
     * Filled only by putValue; values read from the file are not added, so every miss reads the
     * file again.
     */
    public HashMap<String, String> memoryCache = new HashMap<>();

    public SecureStore(String fileName, String seed) {
        this.fileName = fileName;
        // An empty or null seed falls back to one fixed seed, so all such instances share the same
        // key.
        if (TextUtils.isEmpty(seed)) {
            seed = "DEFAULT_SEED_KEY";
        }
        this.cipher = new AES(seed);
    }

    // 返回sd卡上保存数据的文件路径
    public final String getFilePath() {
        // A resolved path is kept for the life of the instance. If storage is unavailable, the
        // root is null or an error occurs, cachedPath stays unset and the next call tries again.
        if (!TextUtils.isEmpty(this.cachedPath)) {
            return this.cachedPath;
        } else {
            try {
                if (StorageManager.getInstance().isAvailable()) {
                    String sdDir = StorageManager.getInstance().getRootPath();
                    if (sdDir != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(sdDir);
                        sb.append("/data/");
                        sdDir = sb.toString();
                        File dir = new File(sdDir);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        this.cachedPath = sdDir + this.fileName;
                    }
                }
            } catch (Exception ex) {
                LogUtils2.error(TAG, "get file path failed !");
            }
            return this.cachedPath;
        }
    }

    public String getValue(String key) {
        if (key == null) {
            LogUtils2.error(TAG, "null value error: get key=null");
            return null;
        }
        String result = memoryCache.get(key);
        // A cache hit skips the file. A null held for a removed key counts as a miss and falls
        // through to the file.
        if (result != null) {
            return result;
        }
        String filePath = getFilePath();
        if (TextUtils.isEmpty(filePath)) {
            LogUtils2.error(TAG, "filePath error: get key=" + key);
            return null;
        }
        File file = new File(filePath);
        if (file.exists()) {
            // A missing or empty file means nothing has been stored, so null is returned without
            // parsing.
            if (file.length() == 0) return null;
        } else {
            return null;
        }
        FileReader fr = null;
        try {
            fr = new FileReader(filePath);
            Properties properties = new Properties();
            properties.load(fr);
            result = (String) properties.get(key);
        } catch (IOException e) {
            LogUtils2.reportException(e);
            return null;
        } finally {
            FileUtils.closeQuietly(fr);
        }
        return result;
    }

    public final Object putValue(String key, String toStore) {
        if (key == null) {
            LogUtils2.error(TAG, "pub null key error: key is null");
            return null;
        }

        Object value = null;
        String filePath = getFilePath();
        if (TextUtils.isEmpty(filePath)) {
            LogUtils2.error(TAG, "filePath error: save key=" + key + "; value=" + toStore);
            return null;
        }
        File file = new File(filePath);
        // The file is created up front so the reader below can open it; if creation fails, nothing
        // is cached or written.
        if (!file.exists()) {
            boolean fileCreated = false;
            try {
                fileCreated = file.createNewFile();
            } catch (IOException e) {
                LogUtils2.error(TAG, e.toString());
            }
            if (!fileCreated) return null;
        }

        FileReader fr = null;
        FileOutputStream fw = null;
        // The cache is updated before the file, so after an IOException below, the cache holds the
        // new value while the file may still hold the old one.
        value = memoryCache.put(key, toStore);
        try {
            fr = new FileReader(filePath);
            Properties properties = new Properties();
            properties.load(fr);
            // A null value removes the key from the file. In either case the previous file value
            // becomes the return value.
            if (toStore != null) {
                value = properties.put(key, toStore);
            } else {
                value = properties.remove(key);
            }
            // Opening the output stream truncates the file, so the full set just loaded is written
            // back together with the change.
            fw = new FileOutputStream(filePath);
            properties.store(fw, "");
        } catch (IOException e) {
            LogUtils2.reportException(e);
        } finally {
            FileUtils.closeQuietly(fr);
            FileUtils.closeQuietly(fw);
        }
        return value;
    }

    public String getEncrypted(String key) {
        String value = null;
        try {
            if (!TextUtils.isEmpty(key)) {
                key = cipher.encrypt(key);
            } else {
                key = null;
            }

            value = getValue(key);

            value = TextUtils.isEmpty(value) ? value : cipher.decrypt(value);
        } catch (AES.CryptoException e) {
            FeedbackUtil.logAndSave(e.toString());
            value = null;
        }
        return value;
    }

    public Object putEncrypted(String key, String value) {
        Object result = null;
        try {
            if (!TextUtils.isEmpty(key)) {
                key = cipher.encrypt(key);
            } else {
                key = null;
            }

            // An empty value becomes null, so putEncrypted(key, "") removes the entry instead of
            // storing ciphertext.
            if (!TextUtils.isEmpty(value)) {
                value = cipher.encrypt(value);
            } else {
                value = null;
            }
            result = putValue(key, value);
            // 返回被替换的旧值（解密后）
            result = TextUtils.isEmpty((String) result) ? result : cipher.decrypt((String) result);
        } catch (AES.CryptoException e) {
            FeedbackUtil.logAndSave(e.toString());
            result = null;
        } catch (Exception e) {
            FeedbackUtil.logAndSave(e.toString());
            result = null;
        }
        return result;
    }
}
