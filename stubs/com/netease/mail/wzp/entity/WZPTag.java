// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.wzp.entity;

/**
 * 单元头中tag字段的各个标志位.
 */
public enum WZPTag {
	HAS_RESPONSE_CODE(0x0001),
	HAS_EXTRA_HEADER(0x0002),
	HAS_BODY(0x0004),
	COMPRESSED(0x0008),
	ENCRYPTED(0x0010),
	CHUNKED(0x0020);

	private final int mask;

	WZPTag(int mask) {
		this.mask = mask;
	}

	public int getMask() {
		return mask;
	}

	public boolean isTagged(int tag) {
		return (tag & mask) != 0;
	}
}
