// Stand-in for a piece of the mail team's WZP protocol library that the tree lacks: written from its callers.
package com.netease.mail.wzp.entity;

/**
 * 包体的压缩方式, 其小写名写在COMPRESS_TYPE扩展头中.
 */
public enum CompressType {
	LZ4, DEFLATE, GZIP
}
