/*
 * Reads mock JSON as text from fixed files on external storage. Without read permission it starts
 * a permission request and returns an empty string at once. With permission it returns the file's
 * contents, or an empty string when the file does not exist.
 */
package app.tangram.tac.mock;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class MockDataReader {

    public static String readFile(Context context, String path) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Casts context to Activity, so a non-Activity context without the permission throws
            // here. The result arrives later under request code 1, and this call does not wait for
            // it.
            ActivityCompat.requestPermissions(
                    (Activity) context,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
            return "";
        }
        File file = new File(path);
        StringBuilder builder = new StringBuilder();
        // A missing file is not an error; the empty builder gives "".
        if (file.exists()) {
            FileReader reader = null;
            try {
                reader = new FileReader(file);
                char buf[] = new char[1024];
                int read;
                // Reads in 1024-char chunks. FileReader decodes with the platform default charset.
                while ((read = reader.read(buf)) != -1) {
                    String subStr = new String(buf, 0, read);
                    builder.append(subStr);
                }
            } catch (FileNotFoundException e) {
                // Errors are only printed, so a failure partway through returns whatever was read
                // before it.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The reader is closed in every case once it has been opened.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return builder.toString();
    }

    public static String readFrontPageMock(Context context) {
        return readFile(context, "/sdcard/tangram_front_page_mock_data.json");
    }

    public static String readRcmdMock(Context context) {
        return readFile(context, "/sdcard/mock_rcmd.json");
    }
}
