/*
 * Holds one serial id, fixed at construction.
 */
package com.netease.mail.android.wzp.handler;

class SerialIdNotify {

	public SerialIdNotify(int id) {
		super();
		this.id = id;
	}

	private final int id;

	public int get() {
		return id;
	}
}
