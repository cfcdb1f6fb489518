/*
 * Keeps string pairs in a Java Properties file whose keys and values are both AES-encrypted with
 * the cipher made from the constructor key. putEncrypted encrypts both sides and hands them to
 * writeProperty, which records the encrypted pair in memoryCache and rewrites the whole file.
 * readValue encrypts the key, asks readProperty (memory first, then file) and decrypts what comes
 * back. getFilePath resolves the file path lazily and keeps it in cachePath; while no path can be
 * resolved, reads and writes return null.
 */
package app.setting;

import android.text.TextUtils;

import com.netease.libs.yxsecurity.encrypt.AES;

import app.storage.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Properties;

/**
 * 加密的properties缓存文件
 */
public class EncryptedPropsCache {
    public String fileName = ".yx_default";
    /**
     * Set by the first getFilePath call that finds storage available, then reused; null until
     * then.
     */
    public String cachePath;

    public AES cipher = null;

    // 增加缓存，减少IO
    public HashMap<String, String> memoryCache = new HashMap<String, String>();

    /**
     * @param file 文件名
     */
    public EncryptedPropsCache(String file, String key) {
        fileName = file;
        // A null or empty key falls back to a fixed seed, so cipher is never null.
        if (TextUtils.isEmpty(key)) {
            key = "DEFAULT_SEED_KEY";
        }
        cipher = new AES(key);
    }

    /**
     * Returns the decrypted value, or null when the key is empty, not stored or fails to decrypt.
     * An empty stored value is returned as is.
     */
    public String readValue(String key) {
        String encryptedValue = null;
        try {
            String newKey = null;
            if (!TextUtils.isEmpty(key)) {
                newKey = cipher.encrypt(key);
            }

            encryptedValue = readProperty(newKey);
            if(!TextUtils.isEmpty(encryptedValue)) {
                encryptedValue = cipher.decrypt(encryptedValue);
            }
        } catch (AES.CryptoException e) {
            encryptedValue = null;
        }
        return encryptedValue;
    }


    /**
     * Builds <storage root>/data/<fileName> and creates the directory along the way, e.g. root R
     * and file name F give R/data/F. If storage is unavailable, the root is null or anything
     * throws, it returns null and the next call tries again.
     */
    public final String getFilePath() {
        if(!TextUtils.isEmpty(cachePath)){
            return cachePath;
        }else{
            try{
                if(com.netease.libs.yxstorage.storage.StorageManager.getInstance().isAvailable()){
                    String dir = com.netease.libs.yxstorage.storage.StorageManager.getInstance().getRootPath();
                    if(dir != null){
                        dir = dir + "/data/";
                        File dirFile = new File(dir);
                        if(!dirFile.exists()){
                            dirFile.mkdirs();
                        }
                        cachePath = dir + fileName;
                    }
                }
            }catch(Exception e){
            }

            return cachePath;
        }
    }

    /**
     * Returns the key's previous value, decrypted, or null if there was none or anything failed.
     * An empty value is passed on as null, which makes writeProperty delete the entry.
     */
    public Object putEncrypted(String key, String value) {
        String encryptedValue = null;
        try {
            String newKey = null;
            if (!TextUtils.isEmpty(key)) {
                newKey = cipher.encrypt(key);
            }

            String newValue = null;
            if (!TextUtils.isEmpty(value)) {
                newValue = cipher.encrypt(value);
            }
            encryptedValue = (String) writeProperty(newKey, newValue);
            if(!TextUtils.isEmpty(encryptedValue)) {
                encryptedValue = cipher.decrypt(encryptedValue);
            }
        } catch (Exception e) {
            encryptedValue = null;
        }

        return encryptedValue;
    }

    /**
     * Takes an encrypted key and returns the stored encrypted text. A null key, no path, a missing
     * or empty file, or a read error give null.
     */
    public String readProperty(String key) {
        if (key == null) {
            return null;
        }
        // 优先从缓存中读取
        String value = memoryCache.get(key);
        // Deleted entries are cached as null, so they fall through to the file, from which
        // writeProperty has also removed them.
        if(value != null){
            return value;
        }
        // 缓存里没有在从文件里面读取
        String filePath = getFilePath();
        if(TextUtils.isEmpty(filePath)){
            return value;
        }
        File currentFile = new File(filePath);

        // 文件不存在或文件大小为0是直接返回。
        if(!currentFile.exists() || currentFile.length() == 0){
            return null;
        }

        FileReader fileIs = null;
        try {
            fileIs = new FileReader(filePath);
            Properties p = new Properties();
            p.load(fileIs);
            value = (String) p.get(key);
        } catch (IOException e) {
        } finally{
            FileUtils.closeQuietly(fileIs);
        }

        return value;
    }

    /**
     * If the file is missing and can't be created, it returns null before touching memoryCache.
     * Otherwise the cache is updated first, then the whole file is loaded, changed (a null value
     * removes the key) and written back. The result is the previous value from the file, or the
     * previous cached one if loading fails.
     */
    public final Object writeProperty(String key, String value) {
        if (key == null) {
            return null;
        }
        Object retObj = null;
        // 缓存里面更新
        String filePath = getFilePath();
        if(TextUtils.isEmpty(filePath)){
            return retObj;
        }

        File currentFile = new File(filePath);

        boolean fileExist = true;
        if(!currentFile.exists()){
            fileExist = false;
            try {
                fileExist = currentFile.createNewFile();
            } catch (IOException e) {
            }
        }

        if(!fileExist){
            return retObj;
        }

        retObj = memoryCache.put(key, value);
        FileReader fileIs = null;
        FileOutputStream fileStream = null;
        try {
            fileIs = new FileReader(filePath);
            Properties p = new Properties();
            p.load(fileIs);
            if (value != null) {
                retObj = p.put(key, value);
            } else {
                retObj = p.remove(key);
            }

            // Opened only after load has finished, since FileOutputStream empties the file when it
            // opens.
            fileStream = new FileOutputStream(filePath);
            p.store(fileStream, "");
        } catch (IOException e) {
        } finally {
            FileUtils.closeQuietly(fileIs);
            FileUtils.closeQuietly(fileStream);
        }
        return retObj;
    }


}
