/*
 * Static helpers for the file system: recursive delete, copy and move of files and folders,
 * writing whole streams or text to a file, UTF-8 reads, and small path and name helpers. Failures
 * come back as false or null, except in writeText and writeFile, which throw IOException. Copying
 * passes through copyRecursive, copyFileByPath, copyFile and writeStreamToFile in turn, and move
 * then deletes the source recursively. The methods from readAssetFile on wrap the helpers above
 * under other names, and add asset reading, bundle placement and MD5 hashing.
 */
package app.file;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

import app.cache.StreamUtils;
import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import core.storage.StorageUtil;
import app.log.LogFacade;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class FileUtils {

    private FileUtils() {

    }

    /**
     * 删除文件及文件夹
     * @param file 待删除文件
     * @return 是否删除成功
     */
    public static boolean deleteRecursive(File file) {
        // Starts true, so a null or missing file counts as already deleted. With &=, any failure
        // sticks, but the walk still tries every sibling.
        boolean ret = true;
        if(file!=null&&file.exists()) {
            if(file.isDirectory())
            {
                File[] childFiles = file.listFiles();
                // listFiles returns null on an I/O error or a denied listing. The children are
                // then skipped and only the folder delete is tried, which fails if the folder is
                // not empty.
                if(childFiles!=null)
                {
                    for (File childFile : childFiles) {
                        ret  &= deleteRecursive(childFile);
                    }
                }
                // The folder goes last because File.delete removes only empty directories.
                ret &= file.delete();
            }else{
                ret = file.delete();
            }
        }
        return ret;
    }

    /**
     * 文件和文件（夹）和文件（夹）递归复制
     * @param sourcePath 资源路径
     * @param destPath 目标路径
     * @param isOverWrite 是否覆盖
     * @return 是否复制成功
     */
    public static boolean copyRecursive(String sourcePath, String destPath
            , boolean isOverWrite) {
        boolean ret;
        File srcFile = new File(sourcePath);
        if(!srcFile.exists())
        {
            // A missing source counts as nothing to copy and is reported as success.
            return true;
        }
        if(srcFile.isFile())
        {
            File dstFile = new File(destPath);
            if(dstFile.exists()) // 目标文件存在
            {
                // 判断是否覆盖
                if(!isOverWrite)
                {
                    // Keeping an existing target still reports success, so a skipped file looks
                    // the same to callers as a copied one.
                    return true;
                } else {
                    // The existing target, file or folder, is removed first, so a folder sitting
                    // at destPath is replaced by the file.
                    ret = deleteRecursive(dstFile);
                }
            }else {
                ret = true;
            }
            // copy
            return ret && copyFileByPath(srcFile.getAbsolutePath(), destPath);
        }else if (srcFile.isDirectory()){
            // 遍历目录
            File[] childFiles = srcFile.listFiles();
            if(childFiles!=null)
            {
                for(File childFile:childFiles)
                {
                    String childPath = String.format(Locale.CHINA, "%s%s%s", destPath,
                            File.separator, childFile.getName());
                    if(!copyRecursive(childFile.getAbsolutePath()
                            , childPath, isOverWrite)) // 递归拷贝
                    {
                        // Stops at the first failed child; children copied before it stay in
                        // place.
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 拷贝文件
     * @param s      源文件
     * @param t      目标文件
     * @return 是否拷贝成功
     */
    public static boolean copyFile(File s, File t) {
        if(!s.exists())
        {
            // A missing source fails here, while copyRecursive returns true for it.
            return false;
        }
        FileInputStream fi = null;
        try {
            fi = new FileInputStream(s);
            return writeStreamToFile(fi, t);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            StreamUtils.closeQuietly(fi);
        }
    }

    /**
     * 将stream文件写入文件中
     * @param is   文件流
     * @param t    目标文件
     * @return 是否写入成功
     */
    public static boolean writeStreamToFile(InputStream is, File t) {
        if(is==null)
        {
            return false;
        }
        FileOutputStream fo = null;
        try {
            File tParent = t.getParentFile();
            if (tParent!=null && !tParent.exists()) {
                // The mkdirs result is ignored; a failure shows up as an IOException when the
                // output is opened.
                tParent.mkdirs();
            }
            // FileOutputStream truncates an existing file, so the target holds only the stream's
            // bytes.
            fo = new FileOutputStream(t);
            byte[] bt = new byte[1024 * 4];
            int i;
            while ((i = is.read(bt)) != -1) {
                fo.write(bt, 0, i);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The caller's stream is closed here too, so it must not be reused after this call.
            StreamUtils.closeQuietly(is);
            StreamUtils.closeQuietly(fo);
        }
    }

    /**
     * 通过路径拷贝文件
     * @param sourcePath 源文件地址
     * @param destPath   目标文件地址
     * @return 是否拷贝成功
     */
    public static boolean copyFileByPath(String sourcePath,String destPath){
        return !TextUtils.isEmpty(sourcePath) && !TextUtils.isEmpty(destPath)
                && copyFile(new File(sourcePath), new File(destPath));
    }

    /**
     * 获取已经存在的文件
     * @param path 文件地址
     * @return 返回存在的文件，不存在则返回null
     */
    @Nullable
    public static File getExistingFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File retFile = new File(path);
        return retFile.exists() ? retFile : null;
    }

    /**
     * 获取没有扩展名的文件名
     * @param fileName 全文件名
     * @return 文件名
     */
    public static String stripExtension(String fileName) {
        if (fileName != null && fileName.length() > 0) {
            // Cuts at the last dot anywhere in the string: "a.b.txt" gives "a.b", ".hidden" gives
            // "", and "dir.v1/file" gives "dir". A name with no dot comes back unchanged, as do
            // null and "".
            int i = fileName.lastIndexOf(".");
            if (i > -1 && i < fileName.length()) {
                return fileName.substring(0, i);
            }
        }
        return fileName;
    }

    /**
     * 获取文件父路径
     * @param filePath 文件完整路径
     * @return 返回父路径(不存在则返回null)
     */
    @Nullable
    public static String getParentPath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            Log.e("Commone_FileUtil", "getFileParentPath, filePath is empty");
            return null;
        }
        // getParent is null when the path has no separator, e.g. "a.txt" gives null while
        // "/sdcard/a.txt" gives "/sdcard".
        return new File(filePath).getParent();
    }

    /**
     * 获取文件的MimeType
     * @param file 文件
     * @return   mimeType
     */
    public static String getMimeType(File file) {
        // The extension is read from the file: URI form of the path and looked up in the platform
        // MIME table; no match yields null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * 检查文件存在且有内容不为空
     * @param filePath 文件全路径
     * @return 是否存在且文件不为空
     */
    public static boolean isNonEmptyFile(String filePath) {
        if (!fileExists(filePath)) {
            return false;
        }

        File f = new File(filePath);
        return f.length() > 0;
    }

    /**
     * 将文本写入文件中
     * @param path     文件地址
     * @param content  文件文本内容
     */
    public static void writeText(String path, String content) throws IOException {
        // An empty path or empty content returns without touching the file, so an empty string
        // cannot clear a file.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(content)) {
            return;
        }
        // getBytes uses the platform default charset; a false result from writeStreamToPath
        // becomes an IOException.
        if (!writeStreamToPath(path, new ByteArrayInputStream(content.getBytes()))) {
            throw new IOException("Cannot write " + path);
        }
    }

    /**
     * 将stream写入到文件中
     * @param path        文件地址
     * @param inputStream 待写入流
     * @return 是否写入成功
     */
    public static boolean writeStreamToPath(String path, InputStream inputStream) {
        if (TextUtils.isEmpty(path) || inputStream == null) {
            return false;
        }

        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(path);
            // The folders and the file are created only when the file is missing, and both results
            // are ignored; a failure surfaces when the stream opens and is returned as false.
            if (!file.exists()) {
                File parentFile = file.getParentFile();
                if (null != parentFile) {
                    //noinspection ResultOfMethodCallIgnored
                    parentFile.mkdirs();
                }
                //noinspection ResultOfMethodCallIgnored
                file.createNewFile();
            }

            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[16 * 1024];
            int length = -1;
            while (-1 != (length = inputStream.read(buffer))) {
                fileOutputStream.write(buffer, 0, length);
            }
            return true;
        } catch (IOException e) {
            LogFacade.error("Base_FileUtil", e);
            return false;
        } finally {
            StreamUtils.closeQuietly(fileOutputStream);
            // The passed stream is closed as well, even after a failure.
            StreamUtils.closeQuietly(inputStream);
        }
    }

    /**
     * 通过路径删除文件或文件夹
     * @param path 待删除的路径
     * @return 是否删除成功
     */
    public static boolean deleteByPath(String path) {
        // deleteRecursive reports a missing file as deleted, so a non-empty path that does not
        // exist returns true.
        return !TextUtils.isEmpty(path) && deleteRecursive(new File(path));
    }

    /**
     * 文件是否存在
     * @param path 文件地址
     * @return 是否存在
     */
    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * 文件内容（UTF-8）
     * @param path 文件地址
     * @return 文件内容，文件不存在或读取失败时为null
     */
    public static String readText(String path) {
        if (!fileExists(path)) {
            return null;
        }
        try {
            // A missing path and a read error both give null, so callers cannot tell them apart.
            return StreamUtils.readUtf8(new FileInputStream(path));
        } catch (IOException e) {
            LogFacade.error("Base_FileUtil", e);
            return null;
        }
    }

    /**
     * 移动文件或文件夹：复制到目标路径后删除源路径
     * @param sourcePath 源路径
     * @param destPath 目标路径
     * @param isOverWrite 是否覆盖
     * @return 是否移动成功
     */
    public static boolean move(String sourcePath, String destPath, boolean isOverWrite) {
        if (TextUtils.isEmpty(sourcePath) || TextUtils.isEmpty(destPath)) {
            return false;
        }
        // The source is deleted only after copyRecursive reports success. That includes an
        // existing target kept because isOverWrite is false, so the source is deleted in that case
        // too.
        return copyRecursive(sourcePath, destPath, isOverWrite) && deleteByPath(sourcePath);
    }

    /**
     * 可作文件名的字符串：字母、数字、点、下划线和横线以外的字符换成下划线
     * @param name 名称
     * @return 文件名
     */
    public static String toSafeName(String name) {
        // Each character outside the set becomes one underscore, spaces and non-ASCII letters
        // included: "my file(1).txt" gives "my_file_1_.txt".
        return name == null ? "" : name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    // The names the weex bundle cache, the media uploader and the recorders call.

    /**
     * An asset's text (UTF-8); null when it can't be read.
     */
    public static String readAssetFile(String assetPath, Context context) {
        try {
            // AssetManager.open throws IOException for a missing asset, which is logged and gives
            // null.
            return StreamUtils.readUtf8(context.getAssets().open(assetPath));
        } catch (IOException e) {
            LogFacade.error("Base_FileUtil", e);
            return null;
        }
    }

    public static String readFile(String path, Context context) {
        return readText(path);
    }

    public static void writeFile(String path, String content) throws IOException {
        writeText(path, content);
    }

    /**
     * Moves a downloaded weex bundle to its place in the bundle folder, named by its id.
     */
    public static boolean saveBundleFile(String downloadedPath, String bundleId) {
        // The bundle id is appended straight onto the base directory path with no separator added,
        // and an existing bundle there is overwritten.
        return move(downloadedPath, StorageUtil.getBaseDirPath() + bundleId, true);
    }

    public static String getFileHash(File file) {
        return CryptoUtil.getInstance().getFileMd5(file);
    }

    public static boolean exists(String path) {
        return fileExists(path);
    }

    @Nullable
    public static File toFile(String path) {
        return getExistingFile(path);
    }

    public static boolean deleteFile(File file) {
        return deleteRecursive(file);
    }

    public static boolean deleteFile(String path) {
        return deleteByPath(path);
    }
}
