/*
 * Declares an empty interface with no methods, so implementing it requires no code.
 */
package com.netease.talnolor.tangram.ext;

public interface ITangramGen {
}
