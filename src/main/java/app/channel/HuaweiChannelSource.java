/*
 * Reads a channel value from the Huawei app market content provider, passing this app's package
 * name as the selection argument, and adds a prefix to it. When the lookup is empty or fails,
 * control moves to the next source in the chain.
 */
package app.channel;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import app.context.AppContextHolder;

/**
 * 描述：华为渠道提供者
 **/
public class HuaweiChannelSource implements ChannelSource {
    @Override
    public String resolve(ChannelChain chain) {
        String result = "";
        Uri uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
        ContentResolver contentResolver = AppContextHolder.getContext().getContentResolver();
        String[] selectionArgs = { AppContextHolder.getContext().getPackageName() };

        // Try-with-resources closes the cursor. Any exception, such as reading an empty cursor
        // after moveToFirst fails, leaves result empty, so the chain continues.
        try (Cursor cursor = contentResolver.query(uri, null, null, selectionArgs, null)) {
            if (cursor != null) {
                cursor.moveToFirst();
                result = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(result)) {
            return chain.next();
        }

        // For example, a provider value of "abc" gives "aos_market_huawei_abc".
        return "aos_market_huawei_" + result;
    }
}
