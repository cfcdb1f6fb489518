/*
 * Empty Serializable root for these data classes; every subclass inherits Java serializability
 * from it.
 */
package com.qiyukf.nim.uikit.session.yxdata;

import java.io.Serializable;

public class YXBaseModel implements Serializable {

}
