/*
 * Marker base type that makes every value object here Java-serializable.
 */
package com.netease.yanxuan.ai.good;

import java.io.Serializable;

public class BaseVO implements Serializable{
}
