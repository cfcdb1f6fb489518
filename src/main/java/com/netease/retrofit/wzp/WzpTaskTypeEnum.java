/*
 * Two-value enumeration that marks a task as either WZP or HTTP.
 */
package com.netease.retrofit.wzp;

public enum WzpTaskTypeEnum {
    WZP,
    HTTP
}
