/*
 * Builds a `FileObserver` on `/data/anr/` for files closed without writing, whose handler skips
 * empty paths, matches names containing "trace", and logs any throwable under the "WZP" tag.
 */
package com.netease.mail.android.bugs.anr;

import android.os.FileObserver;
import android.util.Log;

import com.netease.mail.backend.utils.StringUtils;

public class ANRChecker {
    private long lastANRReport = 0;

    private FileObserver getNewANRFileObserver(){
        return new FileObserver("/data/anr/", FileObserver.CLOSE_NOWRITE){
            @Override
            public void onEvent(final int event, final String path) {
                try {
                    if(StringUtils.isEmpty(path)) return;

                    // The observer reports paths relative to the watched directory, hence the
                    // prefix.
                    if(("/data/anr/" + path).contains("trace")){

                    }
                }catch (Throwable e){
                    Log.e("WZP","failed while hand anr trace file", e);
                }
            }
        };
    }

    private void startObserver(){
    }

}
