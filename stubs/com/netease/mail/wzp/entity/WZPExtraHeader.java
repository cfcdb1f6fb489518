// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.wzp.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个扩展头: 编码, 名字, 以及零或多个值.
 */
public class WZPExtraHeader {
	private final int code;
	private final String name;
	private final List<Object> values = new ArrayList<Object>(1);

	public WZPExtraHeader(int code, String name) {
		this.code = code;
		this.name = name;
	}

	public WZPExtraHeader(WZPCommEHCode code) {
		this(code.getCode(), code.name());
	}

	public WZPExtraHeader(WZPCommEHCode code, Object value) {
		this(code);
		addValue(value);
	}

	public int getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public WZPExtraHeader addValue(Object value) {
		values.add(value);
		return this;
	}

	public Object getValue(int index) {
		return values.get(index);
	}

	public List<Object> values() {
		return values;
	}

	public boolean isEmpty() {
		return values.isEmpty();
	}

	@Override
	public String toString() {
		return (name != null ? name : String.valueOf(code)) + "=" + values;
	}
}
