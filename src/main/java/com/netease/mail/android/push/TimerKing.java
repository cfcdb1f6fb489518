/*
 * Defines a class with no members besides the implicit default constructor.
 */
package com.netease.mail.android.push;

public class TimerKing {
	
}
