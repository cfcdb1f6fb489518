/*
 * Checked exception type that adds no members to Exception.
 */
package com.netease.libs.yxcommonbase.base;

public class CommonException extends Exception {

}
