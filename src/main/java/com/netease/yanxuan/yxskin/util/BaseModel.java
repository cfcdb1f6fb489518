/*
 * Serializable base type that carries an ScmExtra value in nesScmExtra for its subclasses.
 */
package com.netease.yanxuan.yxskin.util;

import java.io.Serializable;

import com.netease.libs.neimodel.ScmExtra;

public class BaseModel<PAYLOAD> implements Serializable {

    public ScmExtra nesScmExtra;
}
