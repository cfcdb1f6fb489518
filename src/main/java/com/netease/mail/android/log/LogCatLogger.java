/*
 * Sends log lines straight to Android logcat instead of writing them to a stream. Each level maps
 * to the matching Log call, and levels below the inherited minimum are dropped.
 */
package com.netease.mail.android.log;

import android.util.Log;

import com.netease.mobimail.log.ILogger;
import com.netease.mobimail.log.StreamLogger;

import java.io.OutputStream;

public class LogCatLogger extends StreamLogger {
  
    @Override
    public void writeLog(ILogger.LogLevel level, String tag, String log) {
        
        if (level.getValue() < minLevel.getValue()) return;
        
        // Concatenating with an empty string turns a null message into the text "null".
        log = log + "";
        
        switch(level) {
        case TRACE:
            Log.v(tag, log);
            break;
        case DEBUG:
            Log.d(tag, log);
            break;
        case INFO:
            Log.i(tag, log);
            break;
        case WARN:
            Log.w(tag, log);
            break;
        case ERROR:
            Log.e(tag, log);
            break;
        // Any level other than the five listed is ignored.
        default:
        }
    }
    
    @Override
    public OutputStream getOut() {
        return null;
    }
}
