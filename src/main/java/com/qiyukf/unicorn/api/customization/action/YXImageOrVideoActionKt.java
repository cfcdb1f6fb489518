/*
 * Declares a final class with no fields or methods.
 */
package com.qiyukf.unicorn.api.customization.action;

public final class YXImageOrVideoActionKt {
}
