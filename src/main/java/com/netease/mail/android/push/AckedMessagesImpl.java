/*
 * Persists acknowledged push entries in a file. load reads the file line by line into the
 * inherited collection through put. store rewrites the whole file with the given text, encoded
 * with StringUtils.CHARSET_GBK.
 */
package com.netease.mail.android.push;

import com.netease.mail.android.wzp.push.AckedMessages;
import com.netease.mail.backend.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class AckedMessagesImpl extends AckedMessages {

	String path = null;
	File file = null;
	private boolean newFile;

	public AckedMessagesImpl(File f) {

		this.file = f;
		if (!f.exists()) {
			try {
				f.createNewFile();
				path = f.getAbsolutePath();
			} catch (Throwable e) {

			}
		}
	}

	@Override
	public void load() {
		if (file != null && file.exists()) {
			try {
				InputStream is = new FileInputStream(file);

				Scanner s = new Scanner(is);
				while (s.hasNext()) {
					// Each line becomes one entry, and any error ends loading quietly, keeping
					// whatever was already read.
					this.put(s.nextLine());
				}
			} catch (Throwable e) {

			}
		}
	}

	@Override
	public synchronized void store(String messages) {

		if (file != null) {
			FileOutputStream fos = null;
			try {
				// write to a temporary file first, then replace the original
				File f = new File(file.getAbsolutePath() + ".tmp");
				f.delete();
				fos = new FileOutputStream(f);
				fos.write(messages.getBytes(StringUtils.CHARSET_GBK));
				fos.flush();
				String p = file.getAbsolutePath();
				file.delete();
				f.renameTo(file);
			} catch (Exception e) {
				// After a failed write file is null, so later store and load calls do nothing.
				file = null;
			} finally {
				try {
					if (fos != null)
						fos.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
