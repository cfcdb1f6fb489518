/*
 * Filters log calls by level and location before sending them to Tracing. A send that throws is
 * logged again with the LOCAL location, which this logger skips, so that failure is not sent back
 * through here.
 */
package com.netease.mail.android.log;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.mail.android.WirelessZProtocol;
import com.netease.mail.android.wzp.logger.Tracing;
import com.netease.mobimail.log.ILogger;
import com.netease.mobimail.log.LogLocation;
import com.netease.mobimail.log.Logger2;

/**
 * 将日志上报至远程 Tracing；非 WiFi 网络下仅上报 ERROR 及以上等级
 */
public class WZPLogger2 implements ILogger {
	
	protected ILogger.LogLevel minLevel = ILogger.LogLevel.ERROR;
  
    @Override
	public void writeLog(ILogger.LogLevel level, String tag, String log) {
		// The short form has no category and uses the DEFAULT location, so it passes the LOCAL
		// check.
		this.writeLog(level, tag, null, LogLocation.DEFAULT, log);
	}

    @Override
	public void writeLog(ILogger.LogLevel level, String tag, String category,
                         LogLocation location, String log) {
		if (level.getValue() < minLevel.getValue()) {
			return;
		}
    	
		if(location == LogLocation.LOCAL){
			return;
		}

        ConnectivityManager cm = (ConnectivityManager)
                WirelessZProtocol.INSTANCE().getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);

        NetworkInfo nif = cm.getActiveNetworkInfo();

        // With no active network nothing is sent, whatever the level.
        if (nif != null && (nif.getType() == ConnectivityManager.TYPE_WIFI ||
                level.compareTo(ILogger.LogLevel.ERROR) >= 0)) {
            try {
            	Tracing.INSTANCE().remoteMessage(level, category, log);
            } catch (Exception e) {
                Logger2.logThrowable(tag, category, LogLocation.LOCAL, e);
            }
        }
    }
    
	public void quit() {
	}

	public void setMinLogLevel(ILogger.LogLevel lvl) {
		// Setting a level below ERROR lets those lower messages through only while on WiFi.
		minLevel  = lvl;
	}
}
