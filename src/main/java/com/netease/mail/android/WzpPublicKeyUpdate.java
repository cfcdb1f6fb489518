/*
 * Replaces the stored public-key file `wzp.res` with a new key string, written as UTF-8 to a
 * temporary file in app-private storage and then renamed over the old file. An atomic flag lets
 * only one update run at a time; overlapping calls return without writing.
 */
package com.netease.mail.android;

import android.content.Context;

import com.netease.mail.wzp.encrypt.PubkeyUpdate;
import com.netease.mobimail.log.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicBoolean;

public class WzpPublicKeyUpdate extends PubkeyUpdate {

    private final static String TAG = "WzpPublicKeyUpdate" ;

    public  Context mContext;

    private AtomicBoolean mIsUpdating = new AtomicBoolean(false);//更新wzp文件时候当并发调用updatePubkeyFile方法时只允许第一次有效，后续忽略

    public WzpPublicKeyUpdate(Context context) {
        mContext = context;
    }

    @Override
    public void updatePubkeyFile(String key) throws Exception {
        // Only the caller that flips the flag from false to true writes; the `finally` below
        // clears it even when writing throws, so later updates are not blocked.
        if(mIsUpdating.compareAndSet(false,true)){
            try {

                // Writing to a separate file first means `wzp.res` is only replaced by a fully
                // written file.
                File tmpFile = mContext.getFileStreamPath("wzp.res.new");

                if (tmpFile.exists()) {
                    tmpFile.delete();
                }

                FileOutputStream fos = new FileOutputStream(tmpFile);
                try {
                    fos.write(key.getBytes(Charset.forName("utf-8")));
                    fos.flush();
                } finally {
                    fos.close();
                }


                tmpFile.renameTo(mContext.getFileStreamPath("wzp.res"));
                // A logging failure is swallowed so that it cannot turn a completed update into an
                // exception.
                try {
                    Logger2.info(TAG, "update wzp key: " + key);
                }catch (Exception e){

                }
            } finally {
                mIsUpdating.set(false);
            }
        }
    }
}
