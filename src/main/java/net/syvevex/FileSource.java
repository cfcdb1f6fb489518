/*
 * Exposes a local File as a PartSource for multipart uploads. Each openStream call opens a fresh
 * FileInputStream, and the content type is derived from the file extension.
 */
package net.syvevex;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileSource implements PartSource{
	public File file;
	
	
	public FileSource(File file) {
		super();
		this.file = file;
	}

	public String mimeType;
	
	@Override
	public String getContentType() {
		// A found MIME type is cached, but a null result for an unknown extension is not, so the
		// lookup repeats on each call.
		if (mimeType == null) {
			String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
			mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		}
		return mimeType;
	}

	@Override
	public InputStream openStream() throws IOException {
		return new FileInputStream(file);
	}
	
	public String getAbsolutePath() {
		return file.getAbsolutePath();
	}

	@Override
	public boolean isValid() {
		return file != null && file.exists();
	}
	
	@Override
	public long length() {
		return file.length();
	}

	@Override
	public String name() {
		return file.getName();
	}
	
}
