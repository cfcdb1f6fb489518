/*
 * Keeps an append-only log file from growing without bound. open creates the file if needed, trims
 * it when it exceeds twice the limit, and caches an appending stream. Each write through that
 * stream adds to a running byte count. Once the count passes twice the limit, the stream is
 * closed, so the next open call trims the file again.
 */
package com.netease.mail.android.log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class LogFile {
    
    private String path;
    private long maxSize;
    /**
     * Holds the file length measured by the last doSlice plus the bytes written since then.
     */
    private long currentSize;

    private OutputStream out;
     
    public LogFile(String file, long limit) {
    	currentSize = 0;
        path = file;
        maxSize = limit;
    }

    private void doSlice(File f) throws IOException {
        
        currentSize = f.length();

        // Example: with a limit of 1000, a 2500-byte file is cut to its last 1000 bytes, while a
        // 2000-byte file is left as it is.
        if(currentSize > maxSize * 2) {
            FileInputStream in = new FileInputStream(f);
            in.skip(currentSize - maxSize);
            byte[] buffer = new byte[(int)maxSize];
            currentSize = in.read(buffer);
            in.close();

            FileOutputStream fout = new FileOutputStream(f);
            fout.write(buffer, 0, (int)currentSize);
            
            fout.flush();
            fout.close();
        }
    }

    public void close() throws IOException {
        if(out != null) {
            out.close();
            out = null;
        }
    }
    
    public void mayBeNeedSlice(int increase) throws IOException {
    	currentSize += increase;
    	if(currentSize > maxSize * 2) {
    		 close();
    	}
    }

    public OutputStream open() {
        if(out != null) {
            return out;
        }

        try{
            File f = new File(path);

            if(!f.exists()) {
                f.createNewFile();
            }

            doSlice(f);
            return out = new CustomFileOutputStream(f, true);
        } catch(Exception e) {
            // When the file cannot be opened, writes go to a stream that discards them. Nothing is
            // cached, so the next call tries again.
            return new FakeOutputStream();
        }
    }
    
    public class CustomFileOutputStream extends FileOutputStream {
    	public CustomFileOutputStream(File file, boolean append) throws FileNotFoundException  {
    		super(path, append);
    	}
    	
    	@Override
    	public void write(byte[] b, int off, int len) throws IOException {
    		super.write(b, off, len);
    		mayBeNeedSlice(len);
    	}
    	
    	@Override
    	public void write(int oneByte) throws IOException {
    		super.write(oneByte);
    		mayBeNeedSlice(1);
    	}
    	
		@Override
		public void write(byte[] buffer) throws IOException {
    		super.write(buffer, 0, buffer.length);
    		mayBeNeedSlice(buffer.length);
		}
    }
    
    public class FakeOutputStream extends OutputStream {
    	@Override
    	public void write(int oneByte) throws IOException {
    	}
    }
}
