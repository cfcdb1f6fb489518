/*
 * An ILogger that forwards messages at or above a minimum level, INFO by default, to the remote
 * Tracing service unless the location is LOCAL; send failures are logged through Logger2.
 */
package com.netease.mail.android.wzp.logger;

import com.netease.mobimail.log.ILogger;
import com.netease.mobimail.log.LogLocation;
import com.netease.mobimail.log.Logger2;

public class WZPLogger implements ILogger {

	protected LogLevel minLevel = LogLevel.INFO;

	public void quit() {
	}

	public void setMinLogLevel(LogLevel level) {
		minLevel = level;
	}

	@Override
	public void writeLog(LogLevel level, String tag, String content) {
		writeLog(level, tag, null, LogLocation.DEFAULT, content);
	}

	@Override
	public void writeLog(LogLevel level, String tag, String username, LogLocation location, String content) {
		// Compares by getValue; with the default INFO minimum, any level whose value is below
		// INFO's is dropped.
		if (level.getValue() < minLevel.getValue())
			return;
		if (location != LogLocation.LOCAL) {
			try {
				// Uses the "main" category and waits only for levels above ERROR; the tag is not
				// sent.
				Tracing.INSTANCE().remoteMessage(level, username, content);
			} catch (Exception e) {				
				// Passing LOCAL means that if this report comes back to this logger, the location
				// check above skips the remote send.
				Logger2.logThrowable(tag, username, LogLocation.LOCAL, e);
			}
		}
	}

}
