/*
 * Sends log records to a remote tracing service over a WZP channel. A single shared instance holds
 * the connection, which is reopened when it is no longer valid, the OS code set by init, and an
 * enable flag. Every remoteMessage overload funnels into the seven-argument one. That method wraps
 * the bytes in a LogObject and builds a compressed, secured WzpObject. It then either waits up to
 * ten seconds for the reply or sends with no callback. LogObject turns its own fields, plus
 * runtime values, into the unit's extra headers. Until init runs, os stays 0, the same code as
 * iOS.
 */
package com.netease.mail.android.wzp.logger;

import com.netease.mail.android.wzp.TransferMessage;
import com.netease.mail.android.wzp.WZP;
import com.netease.mail.android.wzp.WZPChannel;
import com.netease.mail.android.wzp.WZPRuntime;
import com.netease.mail.android.wzp.WzpObject;
import com.netease.mail.android.wzp.handler.TransferProtocol;
import com.netease.mail.backend.utils.ByteUtils;
import com.netease.mail.backend.utils.StringUtils;
import com.netease.mail.wzp.entity.WZPExtraHeader;
import com.netease.mail.wzp.entity.WZPUnit;
import com.netease.mobimail.log.ILogger.LogLevel;
import com.netease.mobimail.log.Logger2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class Tracing {

	/**
	 * Used both to open the channel and to address every WzpObject sent on it.
	 */
	private static int TRACING_LOG_SERVICE_ID = 16;

	private static Tracing TRACE_OBJ = new Tracing();

	private boolean enable;

	private int os;

	/**
	 * Read and replaced only inside the synchronized getChannel and invalidChannel.
	 */
	private WZPChannel mychannel;

	/**
	 * Holds either a code/name/value triple, turned into a header at send time, or a prebuilt
	 * WZPExtraHeader passed through unchanged; a non-null realData selects the second.
	 */
	public static class OneExtraHeader {
		private int code;
		private String name;
		private Object value;

		private WZPExtraHeader realData;

		public OneExtraHeader(int code, String name, Object value) {
			super();
			this.code = code;
			this.name = name;
			this.value = value;
		}

		public OneExtraHeader(WZPExtraHeader realData) {
			super();
			this.realData = realData;
		}

	}

	public static class LogObject implements TransferMessage {

		private byte[] payLoadBytes;
		private String filename ;
		private String category;
		private int logLevel;
		private String username;

		private List<OneExtraHeader> extraHeaders;
		
		public LogObject(String category, int log_level, String username, String filename, byte[] content, List<OneExtraHeader> extra) {
			this.username = username;
			this.logLevel = log_level;			
			this.payLoadBytes = content;
			// A null or blank category becomes "main"; for example "  " trims to length 0 and is
			// stored as "main".
			this.category = category == null||category.trim().length() == 0?"main":category;
			this.filename = filename;
			this.extraHeaders = extra;
		}

		/**
		 * Null values and values that are neither String nor Integer are silently dropped; strings
		 * go as UTF-8 bytes and integers through ByteUtils.getAsBytes.
		 */
		private static void addOneExtra(int code, String name, Object value, WZPUnit unit) {
			if(value == null)
				return;
			WZPExtraHeader exHeader = new WZPExtraHeader(code, name);
			if(value instanceof String) {
				exHeader.addValue(value.toString().getBytes(StringUtils.CHARSET_UTF8));
			}else if(value instanceof Integer) {
				exHeader.addValue(ByteUtils.getAsBytes(((Integer)value).intValue()));
			}else {
				return;
			}
			unit.addExtraHeader(exHeader);
		}
		
		@Override
		public void addExtraHeader(WZPUnit dataUnit) {
			// Headers are added in a fixed order: OS, OS version, level, optional username,
			// category, filename, device id, then the caller's extras in list order.
			addOneExtra(TraceSemanticDefine.EXTRA_HEADER_OS, "", Tracing.INSTANCE().os,dataUnit);			
			addOneExtra(TraceSemanticDefine.EXTRA_HEADER_OS_VERSION, "", WZPRuntime.instance().getOsVersion(),dataUnit);
			addOneExtra(TraceSemanticDefine.EXTRA_HEADER_LOG_LEVEL, "", logLevel,dataUnit);
			if(StringUtils.isNotEmpty(username))
				addOneExtra(TraceSemanticDefine.EXTRA_HEADER_USERNAME, "", username,dataUnit);
			// The default category "main" is left implicit by sending no category header.
			if(category!=null&&!category.equals("main")){
				addOneExtra(TraceSemanticDefine.EXTRA_HEADER_CATEGORY, "", category, dataUnit);
			}
			if(StringUtils.isNotEmpty(filename)){
				addOneExtra(TraceSemanticDefine.EXTRA_HEADER_FILENAME, "", filename, dataUnit);
			}
			addOneExtra(TraceSemanticDefine.EXTRA_HEADER_DEVICE_TOKEN, "", WZPRuntime.instance().getDeviceId(),dataUnit);			
			if(extraHeaders!=null){
				for(OneExtraHeader exHeader : extraHeaders){
					if(exHeader.realData == null)
						addOneExtra(exHeader.code, exHeader.name, exHeader.value,dataUnit);
					else
						dataUnit.addExtraHeader(exHeader.realData);
				}
			}
		}

		@Override
		public InputStream getContentAsStream() {			
			// payLoadBytes must be non-null; the content methods here dereference or wrap it
			// without a check.
			return new ByteArrayInputStream(payLoadBytes);
		}

		@Override
		public int getContentLength() {
			return payLoadBytes.length;
		}

		@Override
		public byte[] getContenteAsBytes() {
			// Returns the stored array itself.
			return payLoadBytes;
		}
	}

	
	/**
	 * Synchronized so that concurrent senders share one connect; an existing but invalid channel
	 * is closed before being replaced.
	 */
	private synchronized WZPChannel getChannel() throws IOException, TimeoutException {
		if (mychannel != null && mychannel.isValid())
			return mychannel;
		if (mychannel != null && !mychannel.isValid()) {
			mychannel.close();
		}
		mychannel = WZP.INSTANCE().connect(WZPRuntime.instance().getAppid(), TRACING_LOG_SERVICE_ID, "", 2000, TransferProtocol.WZP);
		return mychannel;
	}

	/**
	 * Codes sent in the OS header: iOS 0, Android 1, Windows 2, and 3 for Unknonwn or anything
	 * else.
	 */
	public void init() {
		switch (WZPRuntime.instance().getOsType()) {
		case iOS:
			os = 0;
			break;
		case Android:
			os = 1;
			break;
		case Windows:
			os = 2;
			break;
		case Unknonwn:
			os = 3;
			break;
		default:
			os = 3;
			break;
		}
	}

	/**
	 * Closes only a channel that is still valid; the reference stays in mychannel, and getChannel
	 * decides from isValid whether to reuse it.
	 */
	public synchronized void invalidChannel() {
		if (mychannel != null && mychannel.isValid()) {
			mychannel.close();
		}
	}

	public WZPUnit remoteMessage(String category, LogLevel level,String username, String filename, String content, List<OneExtraHeader> extra) throws Exception{		
		// content must be non-null; this path always waits for the reply.
		return remoteMessage(category, level, username, filename, content.getBytes(StringUtils.CHARSET_UTF8), extra,true);
	}
	
	/**
	 * Sends to the "bugs" category at ERROR without waiting, and swallows every exception so a
	 * failed report never reaches the caller.
	 */
	public void reportANR(String username, String content){
		try {
			remoteMessage("bugs", LogLevel.ERROR, username, null, content.getBytes(StringUtils.CHARSET_UTF8), null,false);
		} catch (Exception e) {
		}
	}


	public synchronized void setTraceEnable(boolean b) {
		this.enable = b;
	}

	public synchronized boolean traceEnabled() {
		return this.enable;
	}

	/**
	 * remote message for the given username in the "main" category
	 * 
	 * @param level
	 * @param username
	 * @param content
	 * @throws Exception 
	 */	
	public WZPUnit remoteMessage(LogLevel level, String username, String content) throws Exception {
		// Goes through the six-argument String overload, which always waits for the reply.
		return remoteMessage("main", level, username, null, content, null);
	}


	/**
	 * remote the content of a file for the given username
	 * 
	 * @param level
	 *            log level
	 * @param username
	 *            username
	 * @param filename
	 *            file whose content is sent
	 * @throws Exception 
	 */	
	public WZPUnit remoteMessage(LogLevel level, String username, File filename) throws Exception {
		// The null extras make this call resolve to the File overload below.
		return remoteMessage("main", level, username, filename, null);
	}

	public WZPUnit remoteMessage(String category, LogLevel level, String username, String content,
			List<OneExtraHeader> extras) throws Exception {
		// Waits for a reply only when level compares greater than ERROR; ERROR itself and lower
		// levels are sent without waiting.
		return remoteMessage(category, level, username, null, content.getBytes(StringUtils.CHARSET_UTF8),extras,level.compareTo(LogLevel.ERROR) > 0);
	}

	public WZPUnit remoteMessage(String category, LogLevel level, String username, File filename,
			List<OneExtraHeader> extras) throws Exception {
		// Reads the whole file into one array sized by its length cast to int. A missing file is
		// logged and yields null, other I/O errors propagate, and the file is closed in every
		// case. Only the short file name is sent.
		RandomAccessFile raf = null;
		try {
			String shortName = filename.getName();
			raf = new RandomAccessFile(filename, "r");
			int bytesLength = (int) raf.length();
			byte[] bs = new byte[bytesLength];
			raf.readFully(bs, 0, bytesLength);
			return remoteMessage(category, level,username,shortName, bs, extras, true);
		} catch (FileNotFoundException fex) {
			Logger2.error("logger.Tracing", fex.toString());
		} finally {
			if (raf != null)
				raf.close();
		}
		return null;
	}

	/**
	 * sends a log record to the tracing service; waits for the reply only when wait is true
	 * 
	 * @param category
	 * @param level
	 * @param username
	 * @param filename
	 * @param content
	 * @param extras
	 * @param wait
	 */	
	public WZPUnit remoteMessage(String category, LogLevel level, String username, 
			String filename, byte[] content, List<OneExtraHeader> extras, boolean wait) throws Exception {
		// getChannel throws if connecting fails, so a failed connect ends here with that
		// exception.
		WZPChannel channel = getChannel();
		if (channel == null)
			throw new IOException("Log failed, can't connect to remote server");

		// The level is carried as its int value.
		WzpObject.WzpObjectBuilder wb = WzpObject.newBuilder(new LogObject(category, level.getValue(), username, filename,  content, extras));
		wb.setApplication(WZPRuntime.instance().getAppid());
		wb.setService(TRACING_LOG_SERVICE_ID);
		wb.setCompress(true);
		wb.asSecurity();

		if (wait){
						
			// Blocks up to ten seconds for the service's reply unit.
			return channel.sendRequestSync(wb.build(),10, TimeUnit.SECONDS);
		}else{
			// No response callback is given, so the caller gets null and never learns the outcome.
			channel.sendRequest(wb.asSecurity().build(), null);			
			return null;
		}
	}

	/**
	 * All callers share this one instance and therefore one channel.
	 */
	public static Tracing INSTANCE() {
		return TRACE_OBJ;
	}

}
