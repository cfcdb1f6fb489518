/*
 * Enumerates the transfer protocols HTTP, PUSH and WZP, with no data or behavior.
 */
package com.netease.mail.android.wzp.handler;

public enum TransferProtocol {
	HTTP, PUSH, WZP
}
