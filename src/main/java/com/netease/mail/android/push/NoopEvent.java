/*
 * Defines a class with no fields, methods or explicit constructors.
 */
package com.netease.mail.android.push;

public class NoopEvent {
}
