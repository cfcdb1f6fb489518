/*
 * An empty BaseModel subclass that declares no fields of its own.
 */
package com.netease.yanxuan.module.base.model;

import com.netease.libs.neimodel.BaseModel;

public class ErrorModel extends BaseModel {
}
