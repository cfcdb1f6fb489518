/*
 * Declares an empty class that has only the implicit public no-argument constructor.
 */
package com.netease.talnolor.tangram.ext;

public class TangramExt {
}
