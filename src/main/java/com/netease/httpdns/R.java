package com.netease.httpdns;

/**
 * 占位用的空 R 类
 */
public final class R {
}
