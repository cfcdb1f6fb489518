/*
 * Reads a whole asset file into one string, line by line, using the platform default charset.
 */
package app.util;

import com.netease.talnolor.common.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetUtil{

    public static String readAssetFile(String assetName) {
        StringBuilder builder = new StringBuilder();

        InputStream is = null;
        try {
            is = ResourceUtil.getResources3().getAssets().open(assetName);
            BufferedReader r = new BufferedReader(new InputStreamReader(is));
            String tmp;
            while ((tmp = r.readLine()) != null) {
                // readLine drops line terminators and none are added back, so a file with lines a
                // and b returns ab.
                builder.append(tmp);
            }
        } catch (IOException e) {
            // On a read failure the error is reported, and whatever was read so far is returned,
            // which may be an empty string.
            LogUtil.reportException(e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    LogUtil.reportException(e);
                }
            }
        }

        return builder.toString();
    }

}
