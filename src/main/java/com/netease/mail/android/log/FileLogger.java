/*
 * Adapts a size-limited LogFile to StreamLogger. It hands out the file's lazily opened stream and
 * closes that stream on quit, ignoring any close error.
 */
package com.netease.mail.android.log;

import com.netease.mobimail.log.StreamLogger;

import java.io.OutputStream;

public class FileLogger extends StreamLogger {
  
    private LogFile file; 
    
    public FileLogger(String file, long limit) {
        super();
        this.file  = new LogFile(file, limit);
    }
    
    @Override
    public OutputStream getOut() {
        return file.open();
    }
    
    @Override
    public void quit() {
        try {
            file.close();
        } catch (Exception e) {}
    }
}
