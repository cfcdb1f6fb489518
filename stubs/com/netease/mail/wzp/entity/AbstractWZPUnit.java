// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.wzp.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个WZP协议单元: 版本, tag, appId, serviceId, serialId, 响应码, 扩展头和包体.
 */
public abstract class AbstractWZPUnit {
	private byte version;
	private int tag;
	private int appId;
	private int serviceId;
	private int serialId;
	private int responseCode;
	private ExtraHeaders extraHeaders;
	private Object body;
	private CompressType needCompressType;
	private boolean forcePlainText;

	/**
	 * 单元的扩展头, 按加入的顺序.
	 */
	public static class ExtraHeaders {
		private final List<WZPExtraHeader> headers = new ArrayList<WZPExtraHeader>();

		public List<WZPExtraHeader> headers() {
			return headers;
		}

		public boolean isEmpty() {
			return headers.isEmpty();
		}
	}

	public byte getVersion() {
		return version;
	}

	public AbstractWZPUnit setVersion(byte version) {
		this.version = version;
		return this;
	}

	public int getTag() {
		return tag;
	}

	public AbstractWZPUnit setTag(int tag) {
		this.tag = tag;
		return this;
	}

	public AbstractWZPUnit markTag(WZPTag t) {
		this.tag |= t.getMask();
		return this;
	}

	public AbstractWZPUnit unmarkTag(WZPTag t) {
		this.tag &= ~t.getMask();
		return this;
	}

	public int getAppId() {
		return appId;
	}

	public AbstractWZPUnit setAppId(int appId) {
		this.appId = appId;
		return this;
	}

	public int getServiceId() {
		return serviceId;
	}

	public AbstractWZPUnit setServiceId(int serviceId) {
		this.serviceId = serviceId;
		return this;
	}

	public int getSerialId() {
		return serialId;
	}

	public AbstractWZPUnit setSerialId(int serialId) {
		this.serialId = serialId;
		return this;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public AbstractWZPUnit setResponseCode(int responseCode) {
		this.responseCode = responseCode;
		return this;
	}

	public Object getBody() {
		return body;
	}

	public void setBody(Object body) {
		this.body = body;
	}

	public CompressType getNeedCompressType() {
		return needCompressType;
	}

	public void setNeedCompressType(CompressType needCompressType) {
		this.needCompressType = needCompressType;
	}

	public boolean isForcePlainText() {
		return forcePlainText;
	}

	public void setForcePlainText(boolean forcePlainText) {
		this.forcePlainText = forcePlainText;
	}

	public ExtraHeaders getExtraHeaders() {
		return extraHeaders;
	}

	public void addExtraHeader(WZPExtraHeader header) {
		if (extraHeaders == null) {
			extraHeaders = new ExtraHeaders();
		}
		extraHeaders.headers.add(header);
	}

	public boolean hasExtraHeader(int code) {
		return getExtraHeader(code) != null;
	}

	/**
	 * @return 编码为code的第一个扩展头, 没有时返回null.
	 */
	public WZPExtraHeader getExtraHeader(int code) {
		if (extraHeaders != null) {
			for (WZPExtraHeader h : extraHeaders.headers) {
				if (h.getCode() == code) {
					return h;
				}
			}
		}
		return null;
	}

	public WZPExtraHeader getExtraHeader(WZPCommEHCode code) {
		return getExtraHeader(code.getCode());
	}

	/**
	 * 复制单元头(版本, tag, appId, serviceId, serialId, 响应码, 压缩方式)和扩展头, 不复制包体.
	 */
	public AbstractWZPUnit createSimpleCopy() {
		WZPUnit copy = new WZPUnit();
		copy.setVersion(version);
		copy.setTag(tag);
		copy.setAppId(appId);
		copy.setServiceId(serviceId);
		copy.setSerialId(serialId);
		copy.setResponseCode(responseCode);
		copy.setNeedCompressType(needCompressType);
		copy.setForcePlainText(forcePlainText);
		if (extraHeaders != null) {
			for (WZPExtraHeader h : extraHeaders.headers) {
				copy.addExtraHeader(h);
			}
		}
		return copy;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[app=" + appId + ",service=" + serviceId + ",serial=" + serialId
				+ ",tag=" + tag + ",code=" + responseCode + ",eh=" + (extraHeaders == null ? "[]" : extraHeaders.headers) + "]";
	}
}
