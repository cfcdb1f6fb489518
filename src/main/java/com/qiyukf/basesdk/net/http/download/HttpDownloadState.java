/*
 * Holds the running byte progress of one download together with the HTTPDownload object doing it.
 */
package com.qiyukf.basesdk.net.http.download;

/**
 * 网络请求下载状态
 */

public class HttpDownloadState {

	public long progress;
	public HTTPDownload downloader;
	
	public HttpDownloadState(HTTPDownload downloader) {
		this.downloader = downloader;
	}

	public void updateProgress(long progress) {
		this.progress = progress;
	}
}
